/*
 * Pairs a reference to an entity with a byte array and carries both through XML after the
 * BaseIdentity state, under the keys "reference" and "content" in the same order for writing and
 * reading. ExportDocument holds instances of it for its object, for the previous version of that
 * object and for its referenced entities.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * An entity stored in an export document: its reference and its gzipped serialized container.
 */
public class EntityCompressedData extends BaseIdentity {

    private static final long serialVersionUID = 4412986519022371645L;

    private EntityReference<BaseEntity> reference;
    private byte[] content;

    public EntityReference<BaseEntity> getReference() {
        return reference;
    }

    /**
     * The unchecked cast only drops the wildcard for storage; generics are erased, so the entity
     * type is not checked at run time.
     */
    @SuppressWarnings("unchecked")
    public void setReference(EntityReference<? extends BaseEntity> value) {
        reference = (EntityReference<BaseEntity>) value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "reference", reference);
        XHelper.writeBytes(elm, "content", content);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        reference = XHelper.readObject(elm, "reference");
        content = XHelper.readBytes(elm, "content");
    }
}
