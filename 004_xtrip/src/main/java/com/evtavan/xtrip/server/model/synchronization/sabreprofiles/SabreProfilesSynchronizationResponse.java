/*
 * Carries the result of one profile synchronization and converts it to and from an XML element,
 * using the same XHelper conventions as the request. The fields cover an outcome type,
 * identifiers, a profile name and update date, loaded profile data, builders and found profiles.
 * fromXML clears both lists before refilling them, so reading into an existing instance replaces
 * their earlier contents. Callers fill both lists through the live lists the getters return, since
 * neither list has a setter.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileInfo;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class SabreProfilesSynchronizationResponse implements XSerializable {

    /**
     * Written and read as an enum by name through XHelper, which puts it first in the element.
     */
    private SabreProfilesSynchronizationResponseType responseType;
    private String uniqueID;
    private String assocID;
    private String profileName;
    private Date updateDate;
    private SabreProfilesLoadProfileData loadProfileData;
    private final List<PNRBuilder> pnrBuilders = new ArrayList<>();

    private final List<SabreProfilesProfileInfo> foundProfiles = new ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeEnum(elm, "responseType", responseType);
        XHelper.writeString(elm, "uniqueID", uniqueID);
        XHelper.writeString(elm, "assocID", assocID);
        XHelper.writeString(elm, "profileName", profileName);
        XHelper.writeDate(elm, "updateDate", updateDate);
        // Builders go under a "pnrBuilders" wrapper that is written only when the list is
        // non-empty. fromXML reads the "pnrBuilderItem" children of that wrapper, so an absent
        // wrapper simply leaves the list empty.
        if(!pnrBuilders.isEmpty()){
            Element elmForBuilders = elm.getOwnerDocument().createElement("pnrBuilders");
            for(PNRBuilder filter:pnrBuilders){
                XHelper.writeObject(elmForBuilders, "pnrBuilderItem", filter);
            }
            elm.appendChild(elmForBuilders);
        }
        XHelper.writeObject(elm, "loadProfileData", loadProfileData);

        // Found profiles use writeCollection under one name, with no hand-built wrapper like the
        // one used for builders.
        XHelper.writeCollection(elm, "foundProfiles", foundProfiles);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        responseType = XHelper.readEnum(elm, "responseType", SabreProfilesSynchronizationResponseType.class);
        uniqueID = XHelper.readString(elm, "uniqueID");
        assocID = XHelper.readString(elm, "assocID");
        profileName = XHelper.readString(elm, "profileName");
        updateDate = XHelper.readDate(elm, "updateDate");
        // Clearing first keeps builders from an earlier read from mixing with the ones in this
        // element.
        pnrBuilders.clear();
        XHelper.addListElements(elm, "pnrBuilders/pnrBuilderItem", pnrBuilders, PNRBuilder.class);

        // The element name must match the one toXML uses for the loaded profile data.
        loadProfileData = XHelper.readObject(elm,"loadProfileData");
        foundProfiles.clear();
        foundProfiles.addAll(XHelper.readCollection(elm, "foundProfiles"));
    }

    public SabreProfilesSynchronizationResponseType getResponseType() {
        return responseType;
    }

    public void setResponseType(SabreProfilesSynchronizationResponseType responseType) {
        this.responseType = responseType;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    /**
     * Returns the live list. Builders added here are written by toXML, and fromXML replaces them.
     */
    public List<PNRBuilder> getPnrBuilders() {
        return pnrBuilders;
    }

    public String getAssocID() {
        return assocID;
    }

    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public SabreProfilesLoadProfileData getLoadProfileData() {
        return loadProfileData;
    }

    public void setLoadProfileData(SabreProfilesLoadProfileData loadProfileData) {
        this.loadProfileData = loadProfileData;
    }

    /**
     * Returns the live list, which fromXML clears and refills from the foundProfiles collection.
     */
    public List<SabreProfilesProfileInfo> getFoundProfiles() {
        return foundProfiles;
    }
}
