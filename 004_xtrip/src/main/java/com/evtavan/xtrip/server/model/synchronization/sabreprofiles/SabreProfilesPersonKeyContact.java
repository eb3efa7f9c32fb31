/*
 * Describes a person's key contact: name, position, phone and email, plus an enum type for the
 * email and another for the phone. toXML writes each field under the "keyContact/" path formed
 * from ROOT_SLASH, and fromXML reads each field by its bare name from the element it is given. The
 * remaining methods are plain getters and setters with no checks.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.profile.SabreKeyContactEmailType;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class SabreProfilesPersonKeyContact implements XSerializable {
    /**
     * Prefix added to each written path, so the email field is written at "keyContact/email".
     */
    private static final String ROOT_SLASH = "keyContact/";

    private String firstName;
    private String lastName;
    private String position;
    private String phone;
    private String email;
    /**
     * The email type uses an enum specific to Sabre key contacts, while the phone type below uses
     * the general CommunicationType dictionary enum.
     */
    private SabreKeyContactEmailType emailType;
    private CommunicationType phoneType;

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, ROOT_SLASH + "firstName", firstName);
        XHelper.writeString(elm, ROOT_SLASH + "lastName", lastName);
        XHelper.writeString(elm, ROOT_SLASH + "position", position);
        XHelper.writeString(elm, ROOT_SLASH + "phone", phone);
        XHelper.writeString(elm, ROOT_SLASH + "email", email);
        // The two enum fields go through writeEnum rather than writeString; readEnum is given each
        // enum's class so it can convert the stored value back.
        XHelper.writeEnum(elm, ROOT_SLASH + "emailType", emailType);
        XHelper.writeEnum(elm, ROOT_SLASH + "phoneType", phoneType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        firstName = XHelper.readString(elm, "firstName");
        lastName = XHelper.readString(elm, "lastName");
        position = XHelper.readString(elm, "position");
        phone = XHelper.readString(elm, "phone");
        email = XHelper.readString(elm, "email");
        emailType = XHelper.readEnum(elm, "emailType", SabreKeyContactEmailType.class);
        phoneType = XHelper.readEnum(elm, "phoneType", CommunicationType.class);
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SabreKeyContactEmailType getEmailType() {
        return emailType;
    }

    public void setEmailType(SabreKeyContactEmailType emailType) {
        this.emailType = emailType;
    }

    public CommunicationType getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(CommunicationType phoneType) {
        this.phoneType = phoneType;
    }
}
