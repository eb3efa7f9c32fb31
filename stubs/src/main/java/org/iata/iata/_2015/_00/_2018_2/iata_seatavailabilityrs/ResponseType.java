/*
 * Stand-in of the IATA NDC 18.2 message class ResponseType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "aLaCarteOffer",
    "seatMap"
})
public class ResponseType {

    @XmlElement(name = "ALaCarteOffer")
    protected OfferType aLaCarteOffer;
    @XmlElement(name = "SeatMap")
    protected List<SeatMapType> seatMap;

    // No setALaCarteOffer exists in this stub, unlike the generated class.
    public OfferType getALaCarteOffer() {
        return aLaCarteOffer;
    }

    public List<SeatMapType> getSeatMap() {
        if (seatMap == null) {
            seatMap = new ArrayList<>();
        }
        return this.seatMap;
    }
}
