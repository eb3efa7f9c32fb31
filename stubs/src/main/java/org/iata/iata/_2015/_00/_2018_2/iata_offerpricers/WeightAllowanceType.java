/*
 * Stand-in of the IATA NDC 18.2 message class WeightAllowanceType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WeightAllowanceType", propOrder = {
    "maximumWeightMeasure"
})
public class WeightAllowanceType {

    @XmlElement(name = "MaximumWeightMeasure")
    protected MeasureType maximumWeightMeasure;

    public MeasureType getMaximumWeightMeasure() {
        return maximumWeightMeasure;
    }
}
