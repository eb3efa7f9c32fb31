package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a change
 * of a location: deleted or moved to another.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoLocationLog {

    private Operation operation;
    private String systemCode;
    private XMLGregorianCalendar operationDate;
    private String targetSystemCode;

    public Operation getOperation() {
        return operation;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public XMLGregorianCalendar getOperationDate() {
        return operationDate;
    }

    public String getTargetSystemCode() {
        return targetSystemCode;
    }
}
