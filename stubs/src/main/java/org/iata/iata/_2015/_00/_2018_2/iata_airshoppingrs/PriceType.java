/*
 * Stand-in of the IATA NDC 18.2 message class PriceType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TotalAmount and EquivAmount have only getters here; the generated class also has setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceType", propOrder = {
    "totalAmount",
    "equivAmount",
    "taxSummary"
})
public class PriceType {

    @XmlElement(name = "TotalAmount")
    protected AmountType totalAmount;
    @XmlElement(name = "EquivAmount")
    protected AmountType equivAmount;
    @XmlElement(name = "TaxSummary")
    protected List<TaxSummaryType> taxSummary;

    public AmountType getTotalAmount() {
        return totalAmount;
    }

    public AmountType getEquivAmount() {
        return equivAmount;
    }

    public List<TaxSummaryType> getTaxSummary() {
        if (taxSummary == null) {
            taxSummary = new ArrayList<>();
        }
        return this.taxSummary;
    }
}
