/*
 * Stand-in of the IATA NDC 18.2 message class OfferType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferType", propOrder = {
    "aLaCarteOfferItem"
})
public class OfferType {

    @XmlElement(name = "ALaCarteOfferItem")
    protected List<ALaCarteOfferItemType> aLaCarteOfferItem;

    public List<ALaCarteOfferItemType> getALaCarteOfferItem() {
        if (aLaCarteOfferItem == null) {
            aLaCarteOfferItem = new ArrayList<>();
        }
        return this.aLaCarteOfferItem;
    }
}
