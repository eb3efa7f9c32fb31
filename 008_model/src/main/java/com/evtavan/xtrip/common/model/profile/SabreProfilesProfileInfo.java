/*
 * Describes one Sabre profile by name, unique id, pcc, kind and description, and carries it
 * through XML. Unlike most classes around it, it uses the typed string and enum helpers of XHelper
 * instead of writeObject and readObject. The load task configuration keeps a list of these.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * SabreProfilesProfileInfo
 */
public class SabreProfilesProfileInfo extends BaseIdentity {

    private static final long serialVersionUID = 479929096518608369L;

    /**
     * Name and uniqueId are independent strings; nothing here ties one to the other.
     */
    private String name;
    private String uniqueId;
    private String pcc;
    /**
     * One of AGY, CRP or TVL, or null while unset.
     */
    private SabreProfilesProfileType type;
    private String description;

    public SabreProfilesProfileInfo() {
        super();
    }

    public SabreProfilesProfileInfo(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String value) {
        uniqueId = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public SabreProfilesProfileType getType() {
        return type;
    }

    public void setType(SabreProfilesProfileType value) {
        type = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "uniqueId", uniqueId);
        XHelper.writeString(elm, "pcc", pcc);
        // The enum is written with writeEnum and read with readEnum, so the two calls must stay
        // matched.
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeString(elm, "description", description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        uniqueId = XHelper.readString(elm, "uniqueId");
        pcc = XHelper.readString(elm, "pcc");
        // The enum class passed here names the type the stored value is read as.
        type = XHelper.readEnum(elm, "type", SabreProfilesProfileType.class);
        description = XHelper.readString(elm, "description");
    }
}
