/*
 * Stand-in of the IATA NDC 18.2 message class PenaltyType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getter only; xjc-generated classes also have a setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PenaltyType", propOrder = {
    "penaltyAmount"
})
public class PenaltyType {

    @XmlElement(name = "PenaltyAmount")
    protected AmountType penaltyAmount;

    public AmountType getPenaltyAmount() {
        return penaltyAmount;
    }
}
