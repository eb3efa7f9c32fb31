/*
 * Stand-in of the IATA NDC 18.2 message class TaxType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxType", propOrder = {
    "descText",
    "amount"
})
public class TaxType {

    @XmlElement(name = "DescText")
    protected String descText;
    @XmlElement(name = "Amount")
    protected AmountType amount;

    public void setDescText(String value) {
        this.descText = value;
    }

    public void setAmount(AmountType value) {
        this.amount = value;
    }
}
