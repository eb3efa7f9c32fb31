/*
 * Stand-in of the IATA NDC 18.2 message class SeatRowType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatRowType", propOrder = {
    "rowNumber",
    "seat"
})
public class SeatRowType {

    @XmlElement(name = "RowNumber")
    protected BigInteger rowNumber;
    @XmlElement(name = "Seat")
    protected List<SeatType> seat;

    public BigInteger getRowNumber() {
        return rowNumber;
    }

    public List<SeatType> getSeat() {
        if (seat == null) {
            seat = new ArrayList<>();
        }
        return this.seat;
    }
}
