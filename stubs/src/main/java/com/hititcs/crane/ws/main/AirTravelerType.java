package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a traveller of a
 * booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AirTravelerType {

    private String travelerReferenceID;
    private PersonNameType personName;
    private String passportNumber;
    private XMLGregorianCalendar birthDate;
    private String gender;
    private LocationType nationality;
    private String passengerTypeCode;

    public String getTravelerReferenceID() {
        return travelerReferenceID;
    }

    public PersonNameType getPersonName() {
        return personName;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public XMLGregorianCalendar getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public LocationType getNationality() {
        return nationality;
    }

    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }
}
