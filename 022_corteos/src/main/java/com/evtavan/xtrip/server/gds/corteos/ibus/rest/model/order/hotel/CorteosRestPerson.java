/*
 * Holds a person's last and first name. The package-private fromXML fills them from the LastName
 * and FirstName children of an XML element, and the getters return what that call stored.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosRestPerson {

    private String lastName;
    private String firstName;

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    void fromXML(Element elm) throws Exception {
        lastName = CorteosModelHelper.readString(elm, "LastName");
        firstName = CorteosModelHelper.readString(elm, "FirstName");
    }

}
