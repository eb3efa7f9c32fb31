/*
 * Pairs a modified item with the groups it belongs to. Null groups mean the groups are unknown,
 * while an empty list means none. The constructors copy the groups into a new list, XML output
 * writes them as one pipe-delimited string, and DOM input parses that string back. Equality and
 * hashing use both item and groups, so the same item with different groups gives distinct keys.
 * The uid is taken from the item, which must implement Identity.
 */
package com.evtavan.xtrip.common.model.cache.common;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Изменённый объект (ссылка на него) и группы, в которые он входит (null - группы неизвестны)
 */
public class ModificationData<A> implements Identity, XSerializable, XSSerializable, Serializable {

	private static final long serialVersionUID = 1L;

	private A item;

	private Collection<String> groups;

	public ModificationData() {
		super();
	}

	public ModificationData(A item, Collection<String> groups) {
		this.item = item;
		// The copy keeps later changes to the caller's collection out of this record, which
		// matters because groups take part in equals and hashCode.
		this.groups = groups == null ? null : new ArrayList<>(groups);
	}

	public ModificationData(A item, String[] groups) {
		// An array is viewed as a list, then copied by the other constructor.
		this(item, groups == null ? null : Arrays.asList(groups));
	}

	public A getItem() {
		return item;
	}

	public Collection<String> getGroups() {
		return groups;
	}

	@Override
	public String getUid() {
		// The item is cast, so an item that is not an Identity throws ClassCastException and a
		// null item throws NullPointerException.
		return ((Identity) item).getUid();
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeObject(elm, "item", item);
		// Groups are wrapped in leading and trailing pipes, e.g. [a, b] becomes |a|b|. An empty
		// list becomes ||, which parses back to an empty list rather than null.
		XHelper.writeString(elm, "groups", groups == null ? null : "|" + String.join("|", groups) + "|");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fromXML(Element elm) throws Exception {
		item = (A) XHelper.readObject(elm, "item");
		groups = parseGroups(XHelper.readString(elm, "groups"));
	}

	@Override
	public void toXML(XMLStreamWriter writer) throws Exception {
		XSHelper.writeObject(writer, "item", item);
		XSHelper.writeString(writer, "groups", groups == null ? null : "|" + String.join("|", groups) + "|");
	}

	@Override
	public void fromXML(XMLStreamReader reader) throws Exception {
		throw new UnsupportedOperationException();
	}

	private static Collection<String> parseGroups(String value) {
		// A missing value restores null, meaning unknown groups.
		if (value == null) {
			return null;
		}
		Collection<String> result = new ArrayList<>();
		// For |a|b| the split gives "", "a", "b"; the leading empty element is skipped below. An
		// empty group name is dropped the same way, so it does not survive a round trip.
		for (String group : value.split("\\|")) {
			if (!group.isEmpty()) {
				result.add(group);
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ModificationData)) {
			return false;
		}
		ModificationData<?> other = (ModificationData<?>) obj;
		return Objects.equals(item, other.item) && Objects.equals(groups, other.groups);
	}

	@Override
	public int hashCode() {
		return Objects.hash(item, groups);
	}

	@Override
	public String toString() {
		return "ModificationData [item=" + item + ", groups=" + groups + "]";
	}
}
