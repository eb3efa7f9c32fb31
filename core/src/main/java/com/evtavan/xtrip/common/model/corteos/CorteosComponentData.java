package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The id in Corteos of one component of a person's profile there (a document, a contact, a bonus
 * card), with the Corteos id of the profile that holds it.
 */
public class CorteosComponentData extends BaseIdentity {

    private static final long serialVersionUID = 3217840185163625079L;

    /**
     * The Corteos id of the profile that holds the component. It is boxed, so it may be null.
     */
    private Integer profileId;
    /**
     * Kept as text, unlike the numeric profile id.
     */
    private String componentId;

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer value) {
        profileId = value;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String value) {
        componentId = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "profileId", profileId);
        XHelper.writeString(elm, "componentId", componentId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Element names must stay the same as in toXML, or saved ids are lost.
        profileId = XHelper.readObject(elm, "profileId");
        componentId = XHelper.readString(elm, "componentId");
    }
}
