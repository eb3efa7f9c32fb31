/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_AirlineProfileRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "airlineProfileFilterCriteria"
})
public class RequestType {

    @XmlElement(name = "AirlineProfileFilterCriteria")
    protected AirlineProfileFilterCriteriaType airlineProfileFilterCriteria;

    public void setAirlineProfileFilterCriteria(AirlineProfileFilterCriteriaType value) {
        this.airlineProfileFilterCriteria = value;
    }
}
