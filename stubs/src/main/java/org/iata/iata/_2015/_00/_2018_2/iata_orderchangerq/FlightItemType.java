/*
 * Stand-in of the IATA NDC 18.2 message class FlightItemType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightItemType", propOrder = {
    "price",
    "originDestRefID",
    "fareDetail"
})
public class FlightItemType {

    // Unlike the generated class, price has a getter here but no setter.
    @XmlElement(name = "Price")
    protected PriceType price;
    @XmlElement(name = "OriginDestRefID")
    protected List<String> originDestRefID;
    @XmlElement(name = "FareDetail")
    protected FareDetailType fareDetail;

    public PriceType getPrice() {
        return price;
    }

    public List<String> getOriginDestRefID() {
        if (originDestRefID == null) {
            originDestRefID = new ArrayList<>();
        }
        return this.originDestRefID;
    }

    public FareDetailType getFareDetail() {
        return fareDetail;
    }

    public void setFareDetail(FareDetailType value) {
        this.fareDetail = value;
    }
}
