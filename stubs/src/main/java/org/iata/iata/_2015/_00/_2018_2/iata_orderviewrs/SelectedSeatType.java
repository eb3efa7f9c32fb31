/*
 * Stand-in of the IATA NDC 18.2 message class SelectedSeatType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also have setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedSeatType", propOrder = {
    "seat",
    "datedOperatingLegRefID"
})
public class SelectedSeatType {

    @XmlElement(name = "Seat")
    protected SeatType seat;
    @XmlElement(name = "DatedOperatingLegRefID")
    protected String datedOperatingLegRefID;

    public SeatType getSeat() {
        return seat;
    }

    public String getDatedOperatingLegRefID() {
        return datedOperatingLegRefID;
    }
}
