/*
 * Stand-in of the IATA NDC 18.2 message class EligibilityType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EligibilityType", propOrder = {
    "paxRefID"
})
public class EligibilityType {

    @XmlElement(name = "PaxRefID")
    protected String paxRefID;

    public String getPaxRefID() {
        return paxRefID;
    }
}
