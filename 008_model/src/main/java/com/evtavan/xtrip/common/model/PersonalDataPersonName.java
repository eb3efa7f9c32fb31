/*
 * Value object with a first and a last name, written to and read from XML as two string elements
 * after the BaseIdentity superclass fields.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Name of a person searched for by a personal data request.
 */
public class PersonalDataPersonName extends BaseIdentity {

    private static final long serialVersionUID = 5329076710835513278L;

    /**
     * Either name may be null; nothing here checks that one of them is set.
     */
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass is written first, and fromXML reads in the same order.
        super.toXML(elm);
        XHelper.writeString(elm, "firstName", firstName);
        XHelper.writeString(elm, "lastName", lastName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        firstName = XHelper.readString(elm, "firstName");
        lastName = XHelper.readString(elm, "lastName");
    }
}
