/*
 * Identifies an asset by uid and concrete class and carries a display caption, with DOM and
 * streaming XML output and DOM input. Equality and hash code use uid and type only, so two
 * references to one asset with different captions are equal and act as one map key. toString
 * returns the caption. Reading from a streaming reader throws UnsupportedOperationException.
 */
package com.evtavan.xtrip.common.model.cache.common;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Ссылка на ресурс: идентификатор, класс и представление
 */
public class AssetReference<A extends BaseAsset> implements Identity, XSerializable, XSSerializable, Serializable {

	private static final long serialVersionUID = 1L;

	private String uid;

	private Class<A> type;

	private String caption;

	public AssetReference() {
		super();
	}

	@SuppressWarnings("unchecked")
	public AssetReference(String uid, Class<?> type, String caption) {
		this.uid = uid;
		this.type = (Class<A>) type;
		this.caption = caption;
	}

	public AssetReference(A asset) {
		// The type is the asset's runtime class and the caption its toString. A subclass instance
		// therefore yields a reference that is not equal to one built with the base class for the
		// same uid.
		this(asset.getUid(), asset.getClass(), asset.toString());
	}

	@Override
	public String getUid() {
		return uid;
	}

	public Class<A> getType() {
		return type;
	}

	public String getCaption() {
		return caption;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "uid", uid);
		// A null type is written as null rather than a name, and fromXML turns a missing name back
		// into a null type.
		XHelper.writeString(elm, "type", type == null ? null : type.getName());
		XHelper.writeString(elm, "caption", caption);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fromXML(Element elm) throws Exception {
		uid = XHelper.readString(elm, "uid");
		String typeName = XHelper.readString(elm, "type");
		// The class is looked up by its stored name; a missing name leaves type null.
		type = typeName == null ? null : (Class<A>) XHelper.getClass(typeName);
		caption = XHelper.readString(elm, "caption");
	}

	@Override
	public void toXML(XMLStreamWriter writer) throws Exception {
		XSHelper.writeString(writer, "uid", uid);
		XSHelper.writeString(writer, "type", type == null ? null : type.getName());
		XSHelper.writeString(writer, "caption", caption);
	}

	@Override
	public void fromXML(XMLStreamReader reader) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof AssetReference)) {
			return false;
		}
		AssetReference<?> other = (AssetReference<?>) obj;
		// Caption takes no part: uid "a1" with type X equals another "a1" with type X even when
		// their captions differ.
		return Objects.equals(uid, other.uid) && Objects.equals(type, other.type);
	}

	@Override
	public int hashCode() {
		return Objects.hash(uid, type);
	}

	@Override
	public String toString() {
		return caption;
	}
}
