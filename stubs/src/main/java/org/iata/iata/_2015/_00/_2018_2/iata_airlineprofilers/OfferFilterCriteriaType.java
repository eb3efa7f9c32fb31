/*
 * Stand-in of the IATA NDC 18.2 message class OfferFilterCriteriaType (IATA_AirlineProfileRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike an xjc-generated JAXB class, this stub has only getters, so neither point can be set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferFilterCriteriaType", propOrder = {
    "offerDestPoint",
    "offerOriginPoint"
})
public class OfferFilterCriteriaType {

    @XmlElement(name = "OfferDestPoint")
    protected OfferDestPointType offerDestPoint;
    @XmlElement(name = "OfferOriginPoint")
    protected OfferOriginPointType offerOriginPoint;

    public OfferDestPointType getOfferDestPoint() {
        return offerDestPoint;
    }

    public OfferOriginPointType getOfferOriginPoint() {
        return offerOriginPoint;
    }
}
