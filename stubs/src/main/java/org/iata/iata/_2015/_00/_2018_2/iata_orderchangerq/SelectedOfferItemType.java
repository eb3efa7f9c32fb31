/*
 * Stand-in of the IATA NDC 18.2 message class SelectedOfferItemType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedOfferItemType", propOrder = {
    "offerItemRefID",
    "paxRefID"
})
public class SelectedOfferItemType {

    @XmlElement(name = "OfferItemRefID")
    protected String offerItemRefID;
    @XmlElement(name = "PaxRefID")
    protected List<String> paxRefID;

    public void setOfferItemRefID(String value) {
        this.offerItemRefID = value;
    }

    public List<String> getPaxRefID() {
        if (paxRefID == null) {
            paxRefID = new ArrayList<>();
        }
        return this.paxRefID;
    }
}
