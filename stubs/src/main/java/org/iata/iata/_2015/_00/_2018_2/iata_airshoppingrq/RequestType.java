/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only setters in this stub; the library class pairs each with a getter, so reading these fields
 * back needs that class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "flightCriteria",
    "paxs",
    "responseParameters",
    "shoppingCriteria"
})
public class RequestType {

    @XmlElement(name = "FlightCriteria")
    protected FlightRequestType flightCriteria;
    @XmlElement(name = "Paxs")
    protected PaxsType paxs;
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersType responseParameters;
    @XmlElement(name = "ShoppingCriteria")
    protected ShoppingCriteriaType shoppingCriteria;

    public void setFlightCriteria(FlightRequestType value) {
        this.flightCriteria = value;
    }

    public void setPaxs(PaxsType value) {
        this.paxs = value;
    }

    public void setResponseParameters(ResponseParametersType value) {
        this.responseParameters = value;
    }

    public void setShoppingCriteria(ShoppingCriteriaType value) {
        this.shoppingCriteria = value;
    }
}
