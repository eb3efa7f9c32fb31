package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a reference of a
 * booking: its record locator (ID) and number (ReferenceID).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BookingReferenceIDType {

    private String ID;
    private String referenceID;

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        ID = value;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String value) {
        referenceID = value;
    }
}
