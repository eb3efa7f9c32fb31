/*
 * Stand-in of the IATA NDC 18.2 message class BaggageDisclosureListType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaggageDisclosureListType", propOrder = {
    "baggageDisclosure"
})
public class BaggageDisclosureListType {

    @XmlElement(name = "BaggageDisclosure")
    protected List<BaggageDisclosureType> baggageDisclosure;

    public List<BaggageDisclosureType> getBaggageDisclosure() {
        if (baggageDisclosure == null) {
            baggageDisclosure = new ArrayList<>();
        }
        return this.baggageDisclosure;
    }
}
