/*
 * Stand-in of the IATA NDC 18.2 message class OtherItemType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherItemType", propOrder = {
    "price",
    "descText"
})
public class OtherItemType {

    @XmlElement(name = "Price")
    protected PriceType price;
    @XmlElement(name = "DescText")
    protected String descText;

    public void setPrice(PriceType value) {
        this.price = value;
    }

    public void setDescText(String value) {
        this.descText = value;
    }
}
