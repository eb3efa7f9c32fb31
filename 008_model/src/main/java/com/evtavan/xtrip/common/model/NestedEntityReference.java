/*
 * Extends EntityReference with the uid and class of an object nested inside the referenced
 * container. The inherited uid and type still name the container, while the caption describes the
 * nested object. Every constructor ends in the five-argument one. Those that take the nested
 * object read its uid and runtime class, and some default the caption to its toString. Equality
 * and hash use both the container uid and the nested uid. The DOM form appends the two nested
 * elements to the parent's. The stream form writes all five flat, and its reader hands the shared
 * ones to readReferenceElement.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Reference to an object nested in a stored entity: the reference to the entity container plus
 * the uid and class of the nested object. getUid and getType describe the container, the caption
 * the nested object.
 */
public class NestedEntityReference<E extends BaseEntity, T extends BaseIdentity> extends EntityReference<E> {

    private static final long serialVersionUID = 4309721158742616377L;

    private String nestedEntityUid;
    private Class<T> nestedEntityType;

    public NestedEntityReference() {
    }

    public NestedEntityReference(EntityReference<E> entityReference, String nestedEntityUid, Class<T> nestedEntityType, String caption) {
        // Only uid and type are taken from the given reference. Its caption is dropped in favour
        // of the caption argument.
        this(entityReference.getUid(), entityReference.getType(), nestedEntityUid, nestedEntityType, caption);
    }

    public NestedEntityReference(String uid, Class<E> type, String nestedEntityUid, Class<T> nestedEntityType, String caption) {
        super(uid, type, caption);
        this.nestedEntityUid = nestedEntityUid;
        this.nestedEntityType = nestedEntityType;
    }

    @SuppressWarnings("unchecked")
    public NestedEntityReference(EntityContainer<E> container, T nestedEntity, String caption) {
        // container.toReference() supplies the container uid and type. The nested object's runtime
        // class is stored, so a subclass instance records the subclass even when T is wider.
        this(container.toReference(), nestedEntity.getUid(), (Class<T>) nestedEntity.getClass(), caption);
    }

    @SuppressWarnings("unchecked")
    public NestedEntityReference(EntityReference<E> entityReference, T nestedEntity) {
        // The caption is fixed from the nested object's toString at construction; later changes to
        // the object do not update it.
        this(entityReference, nestedEntity.getUid(), (Class<T>) nestedEntity.getClass(), nestedEntity.toString());
    }

    @SuppressWarnings("unchecked")
    public NestedEntityReference(EntityReference<E> entityReference, T nestedEntity, String caption) {
        this(entityReference, nestedEntity.getUid(), (Class<T>) nestedEntity.getClass(), caption);
    }

    public NestedEntityReference(EntityContainer<E> container, T nestedEntity) {
        this(container, nestedEntity, nestedEntity.toString());
    }

    /**
     * Plain reference to the entity container holding the nested object.
     */
    public EntityReference<E> getEntityReference() {
        // Builds a new reference on every call. The caption is null because the caption here
        // belongs to the nested object. The result equals any reference with the same container
        // uid.
        return new EntityReference<>(getUid(), getType(), null);
    }

    public String getNestedEntityUid() {
        return nestedEntityUid;
    }

    public void setNestedEntityUid(String value) {
        nestedEntityUid = value;
    }

    /**
     * There is no setter; only the constructors and fromXML assign the nested type.
     */
    public Class<T> getNestedEntityType() {
        return nestedEntityType;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The parent writes uid, type and caption first; the nested uid and class name follow.
        super.toXML(elm);
        XHelper.writeString(elm, "nestedEntityUid", nestedEntityUid);
        XHelper.writeString(elm, "nestedEntityType", nestedEntityType == null ? null : nestedEntityType.getName());
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        nestedEntityUid = XHelper.readString(elm, "nestedEntityUid");
        String typeName = XHelper.readString(elm, "nestedEntityType");
        nestedEntityType = typeName == null ? null : XHelper.getClass(typeName);
    }

    /**
     * The stream form is flat: uid and type of the container, then the nested uid, type and the
     * caption.
     */
    @Override
    public void toXML(XMLStreamWriter writer) throws Exception {
        // The parent's stream writer is not called, so the nested fields sit between type and
        // caption. The order does not matter for reading, because the reader matches by tag.
        XSHelper.writeString(writer, "uid", getUid());
        XSHelper.writeString(writer, "type", getType() == null ? null : getType().getName());
        XSHelper.writeString(writer, "nestedEntityUid", nestedEntityUid);
        XSHelper.writeString(writer, "nestedEntityType", nestedEntityType == null ? null : nestedEntityType.getName());
        XSHelper.writeString(writer, "caption", getCaption());
    }

    @Override
    public void fromXML(XMLStreamReader reader) throws Exception {
        while (reader.hasNext()) {
            int event = reader.next();
            if (event == XMLStreamConstants.END_ELEMENT) {
                break;
            }
            if (event != XMLStreamConstants.START_ELEMENT) {
                continue;
            }
            String tag = reader.getLocalName();
            // Nested tags are checked first. Anything else goes to readReferenceElement, which
            // takes uid, type or caption. Elements it rejects are skipped.
            if ("nestedEntityUid".equals(tag)) {
                nestedEntityUid = XSHelper.readString(reader);
            } else if ("nestedEntityType".equals(tag)) {
                String typeName = XSHelper.readString(reader);
                nestedEntityType = typeName == null ? null : XSHelper.getClass(typeName);
            } else if (!readReferenceElement(reader)) {
                BaseIdentity.skipElement(reader);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        NestedEntityReference<?, ?> other = (NestedEntityReference<?, ?>) obj;
        // Caption and both types are ignored. For example, container "C1" with nested "N1" equals
        // another "C1"/"N1" with a different caption, but "C2"/"N1" is not equal.
        return java.util.Objects.equals(getUid(), other.getUid()) && java.util.Objects.equals(nestedEntityUid, other.nestedEntityUid);
    }

    @Override
    public int hashCode() {
        // Built from the same two uids as equals. Objects.hash accepts nulls.
        return java.util.Objects.hash(getUid(), nestedEntityUid);
    }

    @Override
    public String toString() {
        // Falls back to the nested uid, where EntityReference falls back to the container uid.
        return getCaption() != null ? getCaption() : nestedEntityUid;
    }
}
