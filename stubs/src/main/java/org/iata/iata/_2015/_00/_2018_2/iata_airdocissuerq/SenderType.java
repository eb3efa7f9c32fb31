/*
 * Stand-in of the IATA NDC 18.2 message class SenderType (IATA_AirDocIssueRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airdocissuerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SenderType", propOrder = {
    "travelAgency"
})
public class SenderType {

    @XmlElement(name = "TravelAgency")
    protected TravelAgencyType travelAgency;

    public void setTravelAgency(TravelAgencyType value) {
        this.travelAgency = value;
    }
}
