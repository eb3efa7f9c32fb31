/*
 * Adds three things to the base communication: an optional organization reference, a list of
 * CorteosComponentData entries and a sendToGds flag. toXML writes them after the base fields, and
 * fromXML reads them back by the same element names.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Phone, e-mail or other communication of a person, optionally tied to an organization the person works for.
 */
public class PersonCommunication extends Communication {

    private static final long serialVersionUID = 603102463747887931L;

    private EntityReference<Organization> organization;
    /**
     * The list is final, and fromXML clears and refills this same instance, so a reference taken
     * from getCorteosSettings stays valid across reads.
     */
    private final List<CorteosComponentData> corteosSettings = new ArrayList<>();
    private boolean sendToGds;

    public PersonCommunication() {
        super();
    }

    public PersonCommunication(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public List<CorteosComponentData> getCorteosSettings() {
        return corteosSettings;
    }

    public boolean isSendToGds() {
        return sendToGds;
    }

    public void setSendToGds(boolean value) {
        sendToGds = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
        XHelper.writeCollection(elm, "corteosSettings", corteosSettings);
        XHelper.writeBoolean(elm, "sendToGds", sendToGds);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readObject(elm, "organization");
        corteosSettings.clear();
        corteosSettings.addAll(XHelper.<CorteosComponentData>readCollection(elm, "corteosSettings"));
        // false is passed as the default, matching the field's initial value for a new object.
        sendToGds = XHelper.readBoolean(elm, "sendToGds", false);
    }
}
