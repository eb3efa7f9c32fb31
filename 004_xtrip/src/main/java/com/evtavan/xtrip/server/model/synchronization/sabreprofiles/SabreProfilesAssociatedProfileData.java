/*
 * Holds one associated profile's identifiers, profile type, retail-client flag and PNR builder
 * list, and converts them to and from a DOM element through XHelper. toXML writes every scalar
 * under an associatedProfile child of the given element. fromXML reads unprefixed names, so the
 * element it receives is expected to be that associatedProfile element. PNR builders go into a
 * pnrBuilders wrapper holding one pnrBuildersItem per entry.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class SabreProfilesAssociatedProfileData implements XSerializable {

    /**
     * Prefix for every scalar path in toXML; "associatedProfile/name", for example, places name
     * inside an associatedProfile child of elm.
     */
    private static final String ROOT_SLASH = "associatedProfile/";

    private String name;

    private String description;

    private String sabreProfilesCTP;

    private String uniqueID;

    private String pcc;

    private String assocID;

    private SabreProfilesProfileType profileType;

    private boolean retailClient = false;

    /**
     * Final and filled in place through getPnrBuilders; fromXML appends to it without clearing, so
     * it expects a fresh instance.
     */
    private final List<PNRBuilder> pnrBuilders = new ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, ROOT_SLASH + "name", name);
        XHelper.writeString(elm, ROOT_SLASH + "description", description);
        XHelper.writeString(elm, ROOT_SLASH + "uniqueID", uniqueID);
        XHelper.writeString(elm, ROOT_SLASH + "pcc", pcc);
        XHelper.writeString(elm, ROOT_SLASH + "assocID", assocID);
        XHelper.writeString(elm, ROOT_SLASH + "sabreProfilesCTP", sabreProfilesCTP);
        XHelper.writeBoolean(elm, ROOT_SLASH + "retailClient", retailClient);
        XHelper.writeEnum(elm, ROOT_SLASH + "profileType", profileType);
        // Skipped for an empty list, so no pnrBuilders wrapper is written and fromXML then leaves
        // the list empty.
        if (!pnrBuilders.isEmpty()) {
            Element elmForBuilders = elm.getOwnerDocument().createElement("pnrBuilders");
            for (PNRBuilder filter : pnrBuilders) {
                XHelper.writeObject(elmForBuilders, "pnrBuildersItem", filter);
            }
            // Attaches the wrapper to elm's first child. This relies on elm having no other child
            // before toXML runs, so that the first child is the node produced by the prefixed
            // writes above.
            elm.getFirstChild().appendChild(elmForBuilders);
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        name = XHelper.readString(elm, "name");
        description = XHelper.readString(elm, "description");
        uniqueID = XHelper.readString(elm, "uniqueID");
        pcc = XHelper.readString(elm, "pcc");
        assocID = XHelper.readString(elm, "assocID");
        sabreProfilesCTP = XHelper.readString(elm, "sabreProfilesCTP");
        retailClient = XHelper.readBoolean(elm, "retailClient");
        profileType = XHelper.readEnum(elm, "profileType", SabreProfilesProfileType.class);
        // The path is relative to the element passed in, matching the wrapper toXML placed inside
        // the associatedProfile child.
        XHelper.addListElements(elm, "pnrBuilders/pnrBuildersItem", pnrBuilders, PNRBuilder.class);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String pcc) {
        this.pcc = pcc;
    }

    public SabreProfilesProfileType getProfileType() {
        return profileType;
    }

    public void setProfileType(SabreProfilesProfileType profileType) {
        this.profileType = profileType;
    }

    public List<PNRBuilder> getPnrBuilders() {
        return pnrBuilders;
    }

    public boolean isRetailClient() {
        return retailClient;
    }

    public void setRetailClient(boolean retailClient) {
        this.retailClient = retailClient;
    }

    public String getSabreProfilesCTP() {
        return sabreProfilesCTP;
    }

    public void setSabreProfilesCTP(String sabreProfilesCTP) {
        this.sabreProfilesCTP = sabreProfilesCTP;
    }

    public String getAssocID() {
        return assocID;
    }

    public void setAssocID(String assocID) {
        this.assocID = assocID;
    }
}
