package com.hititcs.crane.ws.main;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the elements of
 * the service's messages, for a JAXB context of this package.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName READ_BOOKING_RESPONSE = new QName("http://main.ws.crane.hititcs.com/", "ReadBookingResponse");

    @XmlElementDecl(namespace = "http://main.ws.crane.hititcs.com/", name = "ReadBookingResponse")
    public JAXBElement<ReadBookingResponse> createReadBookingResponse(ReadBookingResponse value) {
        return new JAXBElement<>(READ_BOOKING_RESPONSE, ReadBookingResponse.class, value);
    }
}
