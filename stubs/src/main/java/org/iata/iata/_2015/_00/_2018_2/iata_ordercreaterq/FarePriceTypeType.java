/*
 * Stand-in of the IATA NDC 18.2 message class FarePriceTypeType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FarePriceTypeType", propOrder = {
    "farePriceTypeCode",
    "price"
})
public class FarePriceTypeType {

    @XmlElement(name = "FarePriceTypeCode")
    protected String farePriceTypeCode;
    @XmlElement(name = "Price")
    protected PriceType price;

    public void setFarePriceTypeCode(String value) {
        this.farePriceTypeCode = value;
    }

    public void setPrice(PriceType value) {
        this.price = value;
    }
}
