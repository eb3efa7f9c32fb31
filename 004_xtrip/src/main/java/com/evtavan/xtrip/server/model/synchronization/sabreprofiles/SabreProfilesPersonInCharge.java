/*
 * Holds the name, title and position of a person in charge and moves these four strings to and
 * from XML.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Serializable record of a person in charge of an organization: name, title and position.
 */
public class SabreProfilesPersonInCharge implements XSerializable {
    /**
     * Prefix that makes toXML write each field under a personInCharge child of the element it is
     * given.
     */
    private static final String ROOT_SLASH = "personInCharge/";

    private String firstName;
    private String lastName;
    private String title;
    private String position;

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, ROOT_SLASH + "firstName", firstName);
        XHelper.writeString(elm, ROOT_SLASH + "lastName", lastName);
        XHelper.writeString(elm, ROOT_SLASH + "title", title);
        XHelper.writeString(elm, ROOT_SLASH + "position", position);
    }

    /**
     * Reads the four values as children of the element it is given, without the personInCharge
     * prefix that toXML writes, so a field missing from the XML is left to whatever
     * XHelper.readString returns for it.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        firstName = XHelper.readString(elm, "firstName");
        lastName = XHelper.readString(elm, "lastName");
        title = XHelper.readString(elm, "title");
        position = XHelper.readString(elm, "position");
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
