/*
 * Stand-in of the IATA NDC 18.2 message class FlightCriteriaType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightCriteriaType", propOrder = {
    "flightCharacteristicsCriteria"
})
public class FlightCriteriaType {

    @XmlElement(name = "FlightCharacteristicsCriteria")
    protected List<FlightCharacteristicsCriteriaType> flightCharacteristicsCriteria;

    public List<FlightCharacteristicsCriteriaType> getFlightCharacteristicsCriteria() {
        if (flightCharacteristicsCriteria == null) {
            flightCharacteristicsCriteria = new ArrayList<>();
        }
        return this.flightCharacteristicsCriteria;
    }
}
