/*
 * Holds the id and name a profile has in Sabre Profiles under one pcc, and writes them to and
 * reads them from XML with the string helpers after the base identity data. All three values are
 * independent strings that may be null.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Id of a profile in Sabre Profiles under a pcc.
 */
public class SabreProfilesUniqueIDSettings extends BaseIdentity {

    private static final long serialVersionUID = 387023349216618305L;

    private String pcc;
    /**
     * Spelled uniqueID here, with a capital D, while the profile info class uses uniqueId; the XML
     * names follow each class's own spelling.
     */
    private String uniqueID;
    private String profileName;

    public SabreProfilesUniqueIDSettings() {
        super();
    }

    public SabreProfilesUniqueIDSettings(String uid) {
        super(uid);
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String value) {
        uniqueID = value;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String value) {
        profileName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "pcc", pcc);
        XHelper.writeString(elm, "uniqueID", uniqueID);
        XHelper.writeString(elm, "profileName", profileName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each name must equal its counterpart in toXML.
        pcc = XHelper.readString(elm, "pcc");
        uniqueID = XHelper.readString(elm, "uniqueID");
        profileName = XHelper.readString(elm, "profileName");
    }
}
