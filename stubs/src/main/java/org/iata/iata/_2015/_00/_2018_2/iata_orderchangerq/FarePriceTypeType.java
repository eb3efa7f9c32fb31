/*
 * Stand-in of the IATA NDC 18.2 message class FarePriceTypeType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FarePriceTypeType", propOrder = {
    "price",
    "farePriceTypeCode"
})
public class FarePriceTypeType {

    @XmlElement(name = "Price")
    protected PriceType price;
    // Unlike the generated class, farePriceTypeCode has a setter but no getter here.
    @XmlElement(name = "FarePriceTypeCode")
    protected String farePriceTypeCode;

    public PriceType getPrice() {
        return price;
    }

    public void setPrice(PriceType value) {
        this.price = value;
    }

    public void setFarePriceTypeCode(String value) {
        this.farePriceTypeCode = value;
    }
}
