/*
 * Stand-in of the IATA NDC 18.2 message class FlightItemType (IATA_OfferPriceRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightItemType", propOrder = {
    "fareDetail",
    "originDestRefID"
})
public class FlightItemType {

    @XmlElement(name = "FareDetail")
    protected FareDetailType fareDetail;
    @XmlElement(name = "OriginDestRefID")
    protected List<String> originDestRefID;

    // No getFareDetail here, unlike the JAXB-generated class, which pairs each setter with a
    // getter.
    public void setFareDetail(FareDetailType value) {
        this.fareDetail = value;
    }

    public List<String> getOriginDestRefID() {
        if (originDestRefID == null) {
            originDestRefID = new ArrayList<>();
        }
        return this.originDestRefID;
    }
}
