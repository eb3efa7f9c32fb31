/*
 * Stand-in of the IATA NDC 18.2 message class ShoppingCriteriaType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingCriteriaType", propOrder = {
    "carrierCriteria",
    "flightCriteria",
    "cabinTypeCriteria"
})
public class ShoppingCriteriaType {

    @XmlElement(name = "CarrierCriteria")
    protected List<CarrierCriteriaType> carrierCriteria;
    @XmlElement(name = "FlightCriteria")
    protected FlightCriteriaType flightCriteria;
    @XmlElement(name = "CabinTypeCriteria")
    protected List<CabinTypeType> cabinTypeCriteria;

    public List<CarrierCriteriaType> getCarrierCriteria() {
        if (carrierCriteria == null) {
            carrierCriteria = new ArrayList<>();
        }
        return this.carrierCriteria;
    }

    // This stub has no getFlightCriteria, unlike the library class, which pairs this setter with a
    // getter.
    public void setFlightCriteria(FlightCriteriaType value) {
        this.flightCriteria = value;
    }

    public List<CabinTypeType> getCabinTypeCriteria() {
        if (cabinTypeCriteria == null) {
            cabinTypeCriteria = new ArrayList<>();
        }
        return this.cabinTypeCriteria;
    }
}
