/*
 * Stand-in of the IATA NDC 18.2 message class TaxSummaryType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxSummaryType", propOrder = {
    "totalTaxAmount"
})
public class TaxSummaryType {

    @XmlElement(name = "TotalTaxAmount")
    protected AmountType totalTaxAmount;

    public AmountType getTotalTaxAmount() {
        return totalTaxAmount;
    }
}
