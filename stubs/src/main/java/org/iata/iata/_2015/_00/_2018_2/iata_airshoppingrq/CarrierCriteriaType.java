/*
 * Stand-in of the IATA NDC 18.2 message class CarrierCriteriaType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierCriteriaType", propOrder = {
    "carrier"
})
public class CarrierCriteriaType {

    @XmlElement(name = "Carrier")
    protected CarrierType carrier;

    public void setCarrier(CarrierType value) {
        this.carrier = value;
    }
}
