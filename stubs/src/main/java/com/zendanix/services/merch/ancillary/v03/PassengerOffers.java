package com.zendanix.services.merch.ancillary.v03;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlList;

/**
 * Stand-in for the Sabre web service message part class PassengerOffers, with only the members
 * this project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class PassengerOffers {

    @XmlIDREF @XmlList @XmlAttribute(name = "OfferRefs")
    private List<Offers> offerRefs = new ArrayList<>();
    @XmlElement(name = "PassengerReference")
    private PassengerOffers.PassengerReference passengerReference;

    public List<Offers> getOfferRefs() {
        return offerRefs;
    }

    public PassengerOffers.PassengerReference getPassengerReference() {
        return passengerReference;
    }

    public static class PassengerReference {

        @XmlAttribute(name = "PassengerType")
        private String passengerType;

        public String getPassengerType() {
            return passengerType;
        }
    }
}
