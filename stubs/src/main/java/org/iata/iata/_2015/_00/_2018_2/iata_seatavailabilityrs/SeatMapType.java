/*
 * Stand-in of the IATA NDC 18.2 message class SeatMapType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatMapType", propOrder = {
    "paxSegmentRefID",
    "cabinCompartment",
    "datedOperatingLegRefID"
})
public class SeatMapType {

    @XmlElement(name = "PaxSegmentRefID")
    protected String paxSegmentRefID;
    @XmlElement(name = "CabinCompartment")
    protected List<SeatMapType.CabinCompartment> cabinCompartment;
    @XmlElement(name = "DatedOperatingLegRefID")
    protected String datedOperatingLegRefID;

    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    public List<SeatMapType.CabinCompartment> getCabinCompartment() {
        if (cabinCompartment == null) {
            cabinCompartment = new ArrayList<>();
        }
        return this.cabinCompartment;
    }

    public String getDatedOperatingLegRefID() {
        return datedOperatingLegRefID;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "seatRow",
        "deckCode"
    })
    public static class CabinCompartment {

        @XmlElement(name = "SeatRow")
        protected List<SeatRowType> seatRow;
        @XmlElement(name = "DeckCode")
        protected String deckCode;

        public List<SeatRowType> getSeatRow() {
            if (seatRow == null) {
                seatRow = new ArrayList<>();
            }
            return this.seatRow;
        }

        public String getDeckCode() {
            return deckCode;
        }
    }
}
