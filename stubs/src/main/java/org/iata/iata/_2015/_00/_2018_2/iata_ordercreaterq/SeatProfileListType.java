/*
 * Stand-in of the IATA NDC 18.2 message class SeatProfileListType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatProfileListType", propOrder = {
    "seatProfile"
})
public class SeatProfileListType {

    @XmlElement(name = "SeatProfile")
    protected List<SeatProfileType> seatProfile;

    public List<SeatProfileType> getSeatProfile() {
        if (seatProfile == null) {
            seatProfile = new ArrayList<>();
        }
        return this.seatProfile;
    }
}
