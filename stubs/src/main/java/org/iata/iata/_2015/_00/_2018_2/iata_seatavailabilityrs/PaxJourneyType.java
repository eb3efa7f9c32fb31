/*
 * Stand-in of the IATA NDC 18.2 message class PaxJourneyType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxJourneyType", propOrder = {
    "paxJourneyID"
})
public class PaxJourneyType {

    @XmlElement(name = "PaxJourneyID")
    protected String paxJourneyID;

    public String getPaxJourneyID() {
        return paxJourneyID;
    }
}
