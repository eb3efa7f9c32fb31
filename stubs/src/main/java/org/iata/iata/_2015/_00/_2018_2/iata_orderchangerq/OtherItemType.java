/*
 * Stand-in of the IATA NDC 18.2 message class OtherItemType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * DescText has a setter but no getter, unlike xjc-generated JAXB classes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherItemType", propOrder = {
    "descText",
    "price"
})
public class OtherItemType {

    @XmlElement(name = "DescText")
    protected String descText;
    @XmlElement(name = "Price")
    protected PriceType price;

    public void setDescText(String value) {
        this.descText = value;
    }

    public PriceType getPrice() {
        return price;
    }

    public void setPrice(PriceType value) {
        this.price = value;
    }
}
