/*
 * Stand-in of the IATA NDC 18.2 message class FarePriceTypeType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FarePriceTypeType", propOrder = {
    "price"
})
public class FarePriceTypeType {

    @XmlElement(name = "Price")
    protected PriceType price;

    public PriceType getPrice() {
        return price;
    }
}
