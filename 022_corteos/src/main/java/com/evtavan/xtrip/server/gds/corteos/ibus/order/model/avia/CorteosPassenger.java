/*
 * Holds one passenger read from a Corteos order's XML element. fromXML reads attributes of the
 * element and values under its Document, Email, MobilePhone and MileCard children, and the getters
 * only return the stored fields. Every field is assigned on each fromXML call, so a second call
 * replaces everything the first one read.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia;

import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * A passenger of an itinerary: the key the tickets refer to, its ids in Corteos, its latin names,
 * birth date and gender, document, contacts and mile card. Gender is M or F.
 */
public class CorteosPassenger {
    private String key;
    private Integer idPassenger;
    private Integer idPerson;
    private String lastName;
    private String firstName;
    private String middleName;
    private Gender gender;
    private Date date;
    private String documentNumber;
    private Date documentValid;
    private String citizenshipCode;
    private String email;
    private String mobilePhone;
    private String mileCardNumber;
    private String mileCardAirline;

    public String getKey() {
        return key;
    }

    public Integer getIdPassenger() {
        return idPassenger;
    }

    public Integer getIdPerson() {
        return idPerson;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public Gender getGender() {
        return gender;
    }

    /**
     * The birth date.
     */
    public Date getDate() {
        return date;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Date getDocumentValid() {
        return documentValid;
    }

    public String getCitizenshipCode() {
        return citizenshipCode;
    }

    public String getEmail() {
        return email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMileCardNumber() {
        return mileCardNumber;
    }

    public String getMileCardAirline() {
        return mileCardAirline;
    }

    /**
     * Must run before the getters mean anything, because until then every field of a new instance
     * is null.
     */
    void fromXML(Element elm) throws Exception {
        key = CorteosModelHelper.readString(elm, "@Key");
        idPassenger = XHelper.readInt(elm, "@id_Passenger");
        idPerson = XHelper.readInt(elm, "@id_Person");
        lastName = CorteosModelHelper.readString(elm, "@LastName");
        firstName = CorteosModelHelper.readString(elm, "@FirstName");
        middleName = CorteosModelHelper.readString(elm, "@MiddleName");
        // The raw gender text is kept only long enough to map it and is not stored.
        String genderCode = CorteosModelHelper.readString(elm, "@Gender");
        // Case is ignored, so "f" gives FEMALE just as "F" does. Any other code, such as "X",
        // gives null instead of failing, and so does a missing one, because equalsIgnoreCase on
        // null is false.
        gender = "M".equalsIgnoreCase(genderCode) ? Gender.MALE : "F".equalsIgnoreCase(genderCode) ? Gender.FEMALE : null;
        date = CorteosModelHelper.readDateTime(elm, "@Date");
        documentNumber = CorteosModelHelper.readString(elm, "Document@Number");
        documentValid = CorteosModelHelper.readDateTime(elm, "Document@Valid");
        citizenshipCode = CorteosModelHelper.readString(elm, "Document@CitizenshipCode");
        email = CorteosModelHelper.readString(elm, "Email");
        mobilePhone = CorteosModelHelper.readString(elm, "MobilePhone");
        mileCardNumber = CorteosModelHelper.readString(elm, "MileCard@Number");
        mileCardAirline = CorteosModelHelper.readString(elm, "MileCard@Airline");
    }
}
