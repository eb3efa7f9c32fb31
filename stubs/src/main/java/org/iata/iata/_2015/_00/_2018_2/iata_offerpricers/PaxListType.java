/*
 * Stand-in of the IATA NDC 18.2 message class PaxListType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxListType", propOrder = {
    "pax"
})
public class PaxListType {

    @XmlElement(name = "Pax")
    protected List<PaxType> pax;

    public List<PaxType> getPax() {
        if (pax == null) {
            pax = new ArrayList<>();
        }
        return this.pax;
    }
}
