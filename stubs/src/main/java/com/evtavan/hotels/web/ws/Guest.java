package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a guest
 * of a reservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Guest {

    private String firstName;
    private String lastName;
    private String fullName;
    private XMLGregorianCalendar birthDate;
    private boolean child;
    private Title title;
    private String citizenship;
    private String phone;
    private PhoneInfo phoneInfo;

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

    public String getFullName() {
        return fullName;
    }

    public XMLGregorianCalendar getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(XMLGregorianCalendar value) {
        birthDate = value;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean value) {
        child = value;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title value) {
        title = value;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String value) {
        citizenship = value;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public void setPhoneInfo(PhoneInfo value) {
        phoneInfo = value;
    }
}
