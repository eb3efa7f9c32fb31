/*
 * Holds one passenger of a mask: three numeric identifiers, plus names in two forms, the plain
 * fields and their Latin counterparts. CorteosRestMask builds each passenger from a
 * Passengers/Passenger child through readObject and this fromXML. This fromXML reads only child
 * elements and keeps no lists.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosRestPassenger {
    /**
     * The three id fields are boxed Integers read with XHelper.readInt, so each can hold null.
     */
    private Integer corteosPersonId;
    private Integer corteosDocumentId;
    private Integer corteosCardId;
    private String lastName;
    private String firstName;
    private String lastNameLatin;
    private String firstNameLatin;
    private String middleName;
    private String middleNameLatin;

    public Integer getCorteosPersonId() {
        return corteosPersonId;
    }

    public Integer getCorteosDocumentId() {
        return corteosDocumentId;
    }

    public Integer getCorteosCardId() {
        return corteosCardId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastNameLatin() {
        return lastNameLatin;
    }

    public String getFirstNameLatin() {
        return firstNameLatin;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMiddleNameLatin() {
        return middleNameLatin;
    }

    /**
     * Every field is assigned on each call, so a re-parse replaces all nine values. Plain and
     * Latin names are read separately, and neither form is filled in from the other.
     */
    void fromXML(Element elm) throws Exception {
        corteosPersonId = XHelper.readInt(elm, "CorteosPersonId");
        corteosDocumentId = XHelper.readInt(elm, "CorteosDocumentId");
        corteosCardId = XHelper.readInt(elm, "CorteosCardId");
        lastName = CorteosModelHelper.readString(elm, "LastName");
        firstName = CorteosModelHelper.readString(elm, "FirstName");
        lastNameLatin = CorteosModelHelper.readString(elm, "LastNameLatin");
        firstNameLatin = CorteosModelHelper.readString(elm, "FirstNameLatin");
        middleName = CorteosModelHelper.readString(elm, "MiddleName");
        middleNameLatin = CorteosModelHelper.readString(elm, "MiddleNameLatin");
    }
}
