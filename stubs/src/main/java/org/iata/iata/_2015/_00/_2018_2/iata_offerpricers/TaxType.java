/*
 * Stand-in of the IATA NDC 18.2 message class TaxType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxType", propOrder = {
    "taxCode",
    "amount"
})
public class TaxType {

    @XmlElement(name = "TaxCode")
    protected String taxCode;
    @XmlElement(name = "Amount")
    protected AmountType amount;

    public String getTaxCode() {
        return taxCode;
    }

    public AmountType getAmount() {
        return amount;
    }
}
