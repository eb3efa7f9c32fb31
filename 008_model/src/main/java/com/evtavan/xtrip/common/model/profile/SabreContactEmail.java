/*
 * E-mail contact entry of a Sabre profile, made of a type, a sense, a contact name and a first
 * name. All four are plain strings with getters and setters. They are written to XML and read back
 * under their own names, after the base identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * E-mail contact of a Sabre profile.
 */
public class SabreContactEmail extends BaseIdentity {

    private static final long serialVersionUID = 161955938642449295L;

    /**
     * A free String rather than an enum, so any value is stored and written back as given.
     */
    private String type;
    private String sense;
    private String contactName;
    private String contactFirstName;

    public SabreContactEmail() {
        super();
    }

    public SabreContactEmail(String uid) {
        super(uid);
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getSense() {
        return sense;
    }

    public void setSense(String value) {
        sense = value;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String value) {
        contactName = value;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public void setContactFirstName(String value) {
        contactFirstName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Calls super first, so the base identity elements come before the four contact fields.
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "sense", sense);
        XHelper.writeObject(elm, "contactName", contactName);
        XHelper.writeObject(elm, "contactFirstName", contactFirstName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        sense = XHelper.readObject(elm, "sense");
        contactName = XHelper.readObject(elm, "contactName");
        contactFirstName = XHelper.readObject(elm, "contactFirstName");
    }
}
