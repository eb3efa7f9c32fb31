/*
 * Holds one hotel guest's identity data (citizenship, document number, last and first name, gender
 * and birth date), filled from an XML element by fromXML and exposed read-only through getters.
 * Every value is read from a child element, not an attribute. Gender is a Boolean, so it holds
 * true, false or null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class CorteosPerson {
    private String citizenship;
    private String documentNumber;
    private String lastName;
    private String firstName;
    private Boolean gender;
    private Date dateBirth;

    public String getCitizenship() {
        return citizenship;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getGender() {
        return gender;
    }

    public Date getDateBirth() {
        return dateBirth;
    }

    /**
     * Must run before the getters return any data. Fields are assigned in order, so a read that
     * throws leaves the earlier fields updated and the later ones unchanged.
     */
    void fromXML(Element elm) throws Exception {
        citizenship = CorteosModelHelper.readString(elm, "Citizenship");
        documentNumber = CorteosModelHelper.readString(elm, "DocumentNumber");
        lastName = CorteosModelHelper.readString(elm, "LastName");
        firstName = CorteosModelHelper.readString(elm, "FirstName");
        gender = XHelper.readBoolean(elm, "Gender");
        dateBirth = CorteosModelHelper.readDateTime(elm, "DateBirth");
    }
}
