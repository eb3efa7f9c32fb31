/*
 * Describes one change to a cached object, stored as an asset: the object's uid, type and caption,
 * when the record was made, its groups, whether it is an asset or an entity, and the operation
 * type. The asset constructor records ContentType.ASSET and the asset's runtime class. The
 * container constructor records ContentType.ENTITY and the container's entity type. Both stamp
 * refModified with the current time and copy the groups. In both XML formats refType travels as a
 * class name resolved through XHelper.getClass, and groups travel as one pipe-delimited string
 * that keeps null apart from empty.
 */
package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.cache.common.ContentType;
import com.evtavan.xtrip.common.model.cache.common.OperationType;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Отметка об изменении (удалении) кэшируемого объекта: ссылка на объект, момент изменения и группы
 * объекта; по отметкам узлы актуализируют свои кэши
 */
public class ModifiedObjectReference extends BaseAsset {

	private static final long serialVersionUID = 1L;

	private String refUid;

	/**
	 * Held as a Class, written as its getName and turned back into a Class through
	 * XHelper.getClass when read.
	 */
	private Class<?> refType;

	private String refCaption;

	private Date refModified;

	/**
	 * null and an empty collection are distinct values and both survive serialization, as
	 * groupsToString and stringToGroups show.
	 */
	private Collection<String> groups;

	private ContentType contentType;

	private OperationType operationType;

	public ModifiedObjectReference() {
		super();
	}

	public ModifiedObjectReference(String uid) {
		super(uid);
	}

	public ModifiedObjectReference(BaseAsset asset, Collection<String> groups, OperationType operationType) {
		// Uses the asset's runtime class, so a subclass is recorded as itself.
		this(asset.getUid(), asset.getClass(), asset.toString(), ContentType.ASSET, groups, operationType);
	}

	public ModifiedObjectReference(EntityContainer<?> ctr, Collection<String> groups, OperationType operationType) {
		// Uses the container's entity type rather than the container's own class, together with
		// the container's uid and caption.
		this(ctr.getUid(), ctr.getEntityType(), ctr.toString(), ContentType.ENTITY, groups, operationType);
	}

	private ModifiedObjectReference(String refUid, Class<?> refType, String refCaption, ContentType contentType, Collection<String> groups,
			OperationType operationType) {
		super();
		this.refUid = refUid;
		this.refType = refType;
		this.refCaption = refCaption;
		// The timestamp is taken when the record is built, not read from the object.
		this.refModified = new Date();
		this.contentType = contentType;
		// Copies the groups into a new list so later changes to the caller's collection do not
		// alter the record; null stays null.
		this.groups = groups == null ? null : new ArrayList<>(groups);
		this.operationType = operationType;
	}

	public String getRefUid() {
		return refUid;
	}

	public void setRefUid(String value) {
		refUid = value;
	}

	public Class<?> getRefType() {
		return refType;
	}

	public void setRefType(Class<?> value) {
		refType = value;
	}

	public String getRefCaption() {
		return refCaption;
	}

	public void setRefCaption(String value) {
		refCaption = value;
	}

	public Date getRefModified() {
		return refModified;
	}

	public void setRefModified(Date value) {
		refModified = value;
	}

	public Collection<String> getGroups() {
		return groups;
	}

	public void setGroups(Collection<String> value) {
		groups = value;
	}

	public ContentType getContentType() {
		return contentType;
	}

	public void setContentType(ContentType value) {
		contentType = value;
	}

	public OperationType getOperationType() {
		return operationType;
	}

	public void setOperationType(OperationType value) {
		operationType = value;
	}

	public enum Property {
		refUid, refType, refCaption, refModified, groups, contentType, operationType
	}

	@Override
	public void toXML(Element elm) throws Exception {
		super.toXML(elm);
		XHelper.writeString(elm, "refUid", refUid);
		// A null type is written as a null string, and fromXML maps it back to null without
		// calling getClass.
		XHelper.writeString(elm, "refType", refType == null ? null : refType.getName());
		XHelper.writeString(elm, "refCaption", refCaption);
		XHelper.writeDate(elm, "refModified", refModified);
		// Written as a single string, e.g. [A, B] becomes "|A|B|".
		XHelper.writeString(elm, "groups", groupsToString(groups));
		XHelper.writeEnum(elm, "contentType", contentType);
		XHelper.writeEnum(elm, "operationType", operationType);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		super.fromXML(elm);
		refUid = XHelper.readString(elm, "refUid");
		String type = XHelper.readString(elm, "refType");
		refType = type == null ? null : XHelper.getClass(type);
		refCaption = XHelper.readString(elm, "refCaption");
		refModified = XHelper.readDate(elm, "refModified");
		groups = stringToGroups(XHelper.readString(elm, "groups"));
		contentType = XHelper.readEnum(elm, "contentType", ContentType.class);
		operationType = XHelper.readEnum(elm, "operationType", OperationType.class);
	}

	@Override
	protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
		XSHelper.writeString(writer, "refUid", refUid);
		XSHelper.writeString(writer, "refType", refType == null ? null : refType.getName());
		XSHelper.writeString(writer, "refCaption", refCaption);
		XSHelper.writeDate(writer, "refModified", refModified);
		XSHelper.writeString(writer, "groups", groupsToString(groups));
		XSHelper.writeEnum(writer, "contentType", contentType);
		XSHelper.writeEnum(writer, "operationType", operationType);
	}

	@Override
	protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
		switch (reader.getLocalName()) {
			case "refUid":
				refUid = XSHelper.readString(reader);
				return true;
			case "refType":
				// The switch shares one scope, so the local type variable is declared only in this
				// case.
				String type = XSHelper.readString(reader);
				refType = type == null ? null : XHelper.getClass(type);
				return true;
			case "refCaption":
				refCaption = XSHelper.readString(reader);
				return true;
			case "refModified":
				refModified = XSHelper.readDate(reader);
				return true;
			case "groups":
				// Parsed back with the same rules as fromXML, so both formats give the same
				// groups.
				groups = stringToGroups(XSHelper.readString(reader));
				return true;
			case "contentType":
				contentType = XSHelper.readEnum(reader, ContentType.class);
				return true;
			case "operationType":
				operationType = XSHelper.readEnum(reader, OperationType.class);
				return true;
			default:
				return false;
		}
	}

	@Override
	protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
		ModifiedObjectReference source = (ModifiedObjectReference) sourceAsset;
		refUid = source.refUid;
		refType = source.refType;
		refCaption = source.refCaption;
		// Date is mutable, so it is cloned to keep the copy independent of the source.
		refModified = source.refModified == null ? null : (Date) source.refModified.clone();
		// A new list keeps the copy's groups separate from the source's.
		groups = source.groups == null ? null : new ArrayList<>(source.groups);
		contentType = source.contentType;
		operationType = source.operationType;
	}

	/**
	 * null и пустой набор групп различаются: null - групп нет, "" - набор пуст
	 */
	private static String groupsToString(Collection<String> value) {
		if (value == null) {
			return null;
		}
		// Worked values: null gives null, an empty collection gives "", and [A, B] gives "|A|B|".
		return value.isEmpty() ? "" : "|" + String.join("|", value) + "|";
	}

	/**
	 * null stays null, so a record without groups reads back as null rather than empty.
	 */
	private static Collection<String> stringToGroups(String value) {
		if (value == null) {
			return null;
		}
		Collection<String> result = new ArrayList<>();
		// Splitting "|A|B|" on the pipe gives "", "A", "B" (Java drops the trailing empty piece).
		// Skipping empty pieces yields [A, B], and "" yields an empty list.
		for (String item : value.split("\\|")) {
			if (!item.isEmpty()) {
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public String toString() {
		// Returns the caption copied from the object when the record was built; null for a record
		// made with a uid-only or no-argument constructor.
		return refCaption;
	}
}
