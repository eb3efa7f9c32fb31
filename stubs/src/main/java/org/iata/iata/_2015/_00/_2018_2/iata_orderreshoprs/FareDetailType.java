/*
 * Stand-in of the IATA NDC 18.2 message class FareDetailType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareDetailType", propOrder = {
    "fareComponent",
    "farePriceType"
})
public class FareDetailType {

    @XmlElement(name = "FareComponent")
    protected List<FareComponentType> fareComponent;
    @XmlElement(name = "FarePriceType")
    protected List<FarePriceTypeType> farePriceType;

    public List<FareComponentType> getFareComponent() {
        if (fareComponent == null) {
            fareComponent = new ArrayList<>();
        }
        return this.fareComponent;
    }

    public List<FarePriceTypeType> getFarePriceType() {
        if (farePriceType == null) {
            farePriceType = new ArrayList<>();
        }
        return this.farePriceType;
    }
}
