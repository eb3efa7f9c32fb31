/*
 * Stand-in of the IATA NDC 18.2 message class PriceType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceType", propOrder = {
    "equivAmount",
    "taxSummary",
    "fee"
})
public class PriceType {

    @XmlElement(name = "EquivAmount")
    protected AmountType equivAmount;
    @XmlElement(name = "TaxSummary")
    protected List<TaxSummaryType> taxSummary;
    @XmlElement(name = "Fee")
    protected List<FeeType> fee;

    public AmountType getEquivAmount() {
        return equivAmount;
    }

    public List<TaxSummaryType> getTaxSummary() {
        if (taxSummary == null) {
            taxSummary = new ArrayList<>();
        }
        return this.taxSummary;
    }

    public List<FeeType> getFee() {
        if (fee == null) {
            fee = new ArrayList<>();
        }
        return this.fee;
    }
}
