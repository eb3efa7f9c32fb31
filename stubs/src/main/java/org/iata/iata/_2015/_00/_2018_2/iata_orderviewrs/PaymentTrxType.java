/*
 * Stand-in of the IATA NDC 18.2 message class PaymentTrxType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also give descText a setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTrxType", propOrder = {
    "descText",
    "trxDataText"
})
public class PaymentTrxType {

    @XmlElement(name = "DescText")
    protected String descText;
    @XmlElement(name = "TrxDataText")
    protected List<String> trxDataText;

    public String getDescText() {
        return descText;
    }

    public List<String> getTrxDataText() {
        if (trxDataText == null) {
            trxDataText = new ArrayList<>();
        }
        return this.trxDataText;
    }
}
