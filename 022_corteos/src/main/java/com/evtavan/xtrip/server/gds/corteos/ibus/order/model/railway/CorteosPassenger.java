/*
 * Holds one railway passenger listed on a ticket blank: first, last and middle names, document
 * type and number, and birthday. fromXML is called by CorteosOrderBlank for each
 * Passengers/OrderBlankPassenger element and reads every value from an attribute of that element.
 * The getters only return what it stored.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class CorteosPassenger {
    private String firstName;
    private String lastName;
    private String middleName;
    private String ufsDocumentType;
    private String documentNumber;
    private Date birthday;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getUfsDocumentType() {
        return ufsDocumentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Date getBirthday() {
        return birthday;
    }
    /**
     * Assigns the fields one at a time, so an exception part-way leaves the earlier fields updated
     * and the later ones unchanged.
     */
    void fromXML(Element elm) throws Exception {
        firstName = CorteosModelHelper.readString(elm, "@FirstName");
        lastName = CorteosModelHelper.readString(elm, "@LastName");
        middleName = CorteosModelHelper.readString(elm, "@MiddleName");
        ufsDocumentType = CorteosModelHelper.readString(elm, "@UfsDocumentType");
        documentNumber = CorteosModelHelper.readString(elm, "@DocumentNumber");
        birthday = CorteosModelHelper.readDateTime(elm, "@Birthday");
    }
}
