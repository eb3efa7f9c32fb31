/*
 * Pairs a metadata key reference with a value of any type and serializes both after the identity
 * fields that BaseIdentity handles. fromXML reads the same keys that toXML writes, so the two must
 * change together.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Metadata element: a value under a key of the metadata key dictionary.
 */
public class Metadata extends BaseIdentity {

    private static final long serialVersionUID = -7161583370954284807L;

    private MetadataKeyDescriptorReference key;
    private Object value;

    public Metadata() {
        super();
    }

    public Metadata(String uid) {
        super(uid);
    }

    public MetadataKeyDescriptorReference getKey() {
        return key;
    }

    public void setKey(MetadataKeyDescriptorReference value) {
        key = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "key", key);
        // The value is written as a generic object because its type is Object; what can round trip
        // depends on the types XHelper can write and read.
        XHelper.writeObject(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        key = XHelper.readObject(elm, "key");
        value = XHelper.readObject(elm, "value");
    }
}
