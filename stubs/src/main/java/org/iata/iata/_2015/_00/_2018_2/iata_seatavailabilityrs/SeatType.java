/*
 * Stand-in of the IATA NDC 18.2 message class SeatType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatType", propOrder = {
    "columnID",
    "seatCharacteristicCode",
    "occupationStatusCode",
    "offerItemRefID"
})
public class SeatType {

    @XmlElement(name = "ColumnID")
    protected String columnID;
    @XmlElement(name = "SeatCharacteristicCode")
    protected List<String> seatCharacteristicCode;
    @XmlElement(name = "OccupationStatusCode")
    protected String occupationStatusCode;
    @XmlElement(name = "OfferItemRefID")
    protected List<String> offerItemRefID;

    public String getColumnID() {
        return columnID;
    }

    public List<String> getSeatCharacteristicCode() {
        if (seatCharacteristicCode == null) {
            seatCharacteristicCode = new ArrayList<>();
        }
        return this.seatCharacteristicCode;
    }

    public String getOccupationStatusCode() {
        return occupationStatusCode;
    }

    public List<String> getOfferItemRefID() {
        if (offerItemRefID == null) {
            offerItemRefID = new ArrayList<>();
        }
        return this.offerItemRefID;
    }
}
