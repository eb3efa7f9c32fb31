/*
 * Links a profile to one person as its key contact, together with the Sabre profile line type and
 * e-mail type for that contact. The person reference and both enum values go to and from XML
 * through XHelper, after the base identity data. The same three element names are used in both
 * directions.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Key contact person of a profile.
 */
public class ProfileKeyContactPerson extends BaseIdentity {

    private static final long serialVersionUID = 592014872462358739L;

    /**
     * Points to the person entity rather than holding the person's data itself.
     */
    private EntityReference<Person> person;
    private SabreProfileLineType lineType;
    private SabreKeyContactEmailType emailType;

    public ProfileKeyContactPerson() {
        super();
    }

    public ProfileKeyContactPerson(String uid) {
        super(uid);
    }

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> value) {
        person = value;
    }

    public SabreProfileLineType getLineType() {
        return lineType;
    }

    public void setLineType(SabreProfileLineType value) {
        lineType = value;
    }

    public SabreKeyContactEmailType getEmailType() {
        return emailType;
    }

    public void setEmailType(SabreKeyContactEmailType value) {
        emailType = value;
    }

    /**
     * Calls super first, so the base identity elements come before these three fields.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "person", person);
        XHelper.writeObject(elm, "lineType", lineType);
        XHelper.writeObject(elm, "emailType", emailType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        person = XHelper.readObject(elm, "person");
        // Both enum fields are read back with the same generic readObject call that is used for
        // the person reference.
        lineType = XHelper.readObject(elm, "lineType");
        emailType = XHelper.readObject(elm, "emailType");
    }
}
