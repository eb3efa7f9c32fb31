/*
 * Stand-in of the IATA NDC 18.2 message class PricingParameterType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingParameterType", propOrder = {
    "taxExemption"
})
public class PricingParameterType {

    @XmlElement(name = "TaxExemption")
    protected List<TaxSummaryType> taxExemption;

    public List<TaxSummaryType> getTaxExemption() {
        if (taxExemption == null) {
            taxExemption = new ArrayList<>();
        }
        return this.taxExemption;
    }
}
