/*
 * Stand-in of the IATA NDC 18.2 message class PriceType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceType", propOrder = {
    "baseAmount",
    "totalAmount"
})
public class PriceType {

    @XmlElement(name = "BaseAmount")
    protected AmountType baseAmount;
    @XmlElement(name = "TotalAmount")
    protected AmountType totalAmount;

    public AmountType getBaseAmount() {
        return baseAmount;
    }

    public AmountType getTotalAmount() {
        return totalAmount;
    }
}
