/*
 * Holds one cost code entry of a Sabre profile: a SabreProfilesCostCodeType kind, a name, a field
 * code, a value and additional text. All fields are nullable and set through plain setters. toXML
 * and fromXML store them under matching keys after the superclass fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Cost code (UDID) value of a Sabre profile: its kind, name or field code, value and additional text.
 */
public class CostCodeInfo extends BaseIdentity {

    private static final long serialVersionUID = 43887326203785607L;

    /**
     * The kind is an enum, and it is the only field serialized through the enum helpers.
     */
    private SabreProfilesCostCodeType type;
    private String name;
    private String field;
    private String value;
    private String additionalInformation;

    public CostCodeInfo() {
        super();
    }

    public CostCodeInfo(String uid) {
        super(uid);
    }

    public SabreProfilesCostCodeType getType() {
        return type;
    }

    public void setType(SabreProfilesCostCodeType value) {
        type = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getField() {
        return field;
    }

    public void setField(String value) {
        field = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String value) {
        additionalInformation = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Written with writeEnum, so it must be read back with readEnum and the enum class, as
        // fromXML does. Switching only one side to writeObject or readObject would break
        // round-tripping.
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "field", field);
        XHelper.writeObject(elm, "value", value);
        XHelper.writeObject(elm, "additionalInformation", additionalInformation);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readEnum needs the class token SabreProfilesCostCodeType.class to rebuild the constant
        // from its stored form.
        type = XHelper.readEnum(elm, "type", SabreProfilesCostCodeType.class);
        name = XHelper.readObject(elm, "name");
        field = XHelper.readObject(elm, "field");
        value = XHelper.readObject(elm, "value");
        additionalInformation = XHelper.readObject(elm, "additionalInformation");
    }
}
