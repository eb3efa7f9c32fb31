/*
 * Identifies a stored entity container by uid, with the entity class and a display caption carried
 * along. Equality and hash code use only the uid, so references that differ only in caption or
 * type are equal and collapse in sets and map keys. The type is written to XML as its class name
 * and resolved back to a Class on read, in both the DOM form and the stream form.
 * readReferenceElement is package-visible so a subclass's stream reader can hand it the three
 * shared elements while it handles its own.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Reference to a stored entity container: its uid, the entity class and a caption shown instead
 * of loading the entity. Two references are equal when their uids are.
 */
public class EntityReference<E extends BaseEntity> implements Identity, XSerializable, XSSerializable, Serializable {

    private static final long serialVersionUID = -1919466021426467466L;

    private String uid;
    private Class<E> type;
    private String caption;

    public EntityReference() {
    }

    public EntityReference(String uid, Class<E> type, String caption) {
        this.uid = uid;
        this.type = type;
        this.caption = caption;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public Class<E> getType() {
        return type;
    }

    public void setType(Class<E> value) {
        type = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "uid", uid);
        // A null type is written as a null string instead of failing on getName, and fromXML turns
        // it back into null.
        XHelper.writeString(elm, "type", type == null ? null : type.getName());
        XHelper.writeString(elm, "caption", caption);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        uid = XHelper.readString(elm, "uid");
        String typeName = XHelper.readString(elm, "type");
        type = typeName == null ? null : XHelper.getClass(typeName);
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
        // Stops at the first END_ELEMENT not consumed by a child read, which is the reference's
        // own closing tag. The reader is left on that tag for the caller.
        while (reader.hasNext()) {
            int event = reader.next();
            if (event == XMLStreamConstants.END_ELEMENT) {
                return;
            }
            if (event != XMLStreamConstants.START_ELEMENT) {
                continue;
            }
            // Elements are matched by local name only. Any element the shared reader does not
            // claim is skipped with its content.
            if (!readReferenceElement(reader)) {
                BaseIdentity.skipElement(reader);
            }
        }
    }

    /**
     * Reads the uid, type or caption element the reader stands on; false for other elements.
     */
    boolean readReferenceElement(XMLStreamReader reader) throws Exception {
        // Precondition: the reader stands on a START_ELEMENT. Returning false means nothing was
        // consumed, so the caller can still handle or skip that element. NestedEntityReference
        // relies on this for its extra fields.
        String tag = reader.getLocalName();
        if ("uid".equals(tag)) {
            uid = XSHelper.readString(reader);
        } else if ("type".equals(tag)) {
            String typeName = XSHelper.readString(reader);
            type = typeName == null ? null : XSHelper.getClass(typeName);
        } else if ("caption".equals(tag)) {
            caption = XSHelper.readString(reader);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test keeps a plain reference from equaling a NestedEntityReference with
        // the same uid. This keeps equals symmetric with the subclass's stricter override.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        EntityReference<?> other = (EntityReference<?>) obj;
        // Two references with null uids are equal, which matches hashCode returning 0 for both.
        return uid == null ? other.uid == null : uid.equals(other.uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    /**
     * The caption; the uid when there is none.
     */
    @Override
    public String toString() {
        return caption != null ? caption : uid;
    }
}
