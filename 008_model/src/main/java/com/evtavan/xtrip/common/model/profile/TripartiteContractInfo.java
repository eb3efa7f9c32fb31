/*
 * Lightweight summary of a tripartite contract that serializes itself to and from a DOM element
 * after the BaseIdentity fields handled by super. It holds a name, a product type, the agency as a
 * plain string and a client-setting flag.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * TripartiteContractInfo
 */
public class TripartiteContractInfo extends BaseIdentity {

    private static final long serialVersionUID = 219380560819178591L;

    private String name;
    private TripartiteContractType type;
    private String agency;
    /**
     * Boxed so it can be null when unknown; getHasAnyClientSetting returns that null as is, and
     * unboxing it to boolean would throw NullPointerException.
     */
    private Boolean hasAnyClientSetting;

    public TripartiteContractInfo() {
        super();
    }

    public TripartiteContractInfo(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public TripartiteContractType getType() {
        return type;
    }

    public void setType(TripartiteContractType value) {
        type = value;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String value) {
        agency = value;
    }

    public Boolean getHasAnyClientSetting() {
        return hasAnyClientSetting;
    }

    public void setHasAnyClientSetting(Boolean value) {
        hasAnyClientSetting = value;
    }

    /**
     * Null-safe view of the flag: null and FALSE both give false, and only TRUE gives true.
     */
    public boolean isHasAnyClientSetting() {
        return Boolean.TRUE.equals(hasAnyClientSetting);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeString(elm, "agency", agency);
        XHelper.writeObject(elm, "hasAnyClientSetting", hasAnyClientSetting);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        // The enum class is passed so the stored value can be turned back into a
        // TripartiteContractType constant; the element names read here must match those written in
        // toXML.
        type = XHelper.readEnum(elm, "type", TripartiteContractType.class);
        agency = XHelper.readString(elm, "agency");
        hasAnyClientSetting = XHelper.readObject(elm, "hasAnyClientSetting");
    }
}
