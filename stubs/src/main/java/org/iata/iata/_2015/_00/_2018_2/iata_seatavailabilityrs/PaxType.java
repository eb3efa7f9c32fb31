/*
 * Stand-in of the IATA NDC 18.2 message class PaxType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxType", propOrder = {
    "paxID"
})
public class PaxType {

    @XmlElement(name = "PaxID")
    protected String paxID;

    public String getPaxID() {
        return paxID;
    }
}
