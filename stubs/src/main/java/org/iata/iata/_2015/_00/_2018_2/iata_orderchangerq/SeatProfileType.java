/*
 * Stand-in of the IATA NDC 18.2 message class SeatProfileType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatProfileType", propOrder = {
    "seatProfileID"
})
public class SeatProfileType {

    @XmlElement(name = "SeatProfileID")
    protected String seatProfileID;

    public void setSeatProfileID(String value) {
        this.seatProfileID = value;
    }
}
