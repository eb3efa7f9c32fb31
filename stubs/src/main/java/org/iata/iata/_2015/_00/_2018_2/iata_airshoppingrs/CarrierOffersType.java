/*
 * Stand-in of the IATA NDC 18.2 message class CarrierOffersType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierOffersType", propOrder = {
    "offer"
})
public class CarrierOffersType {

    @XmlElement(name = "Offer")
    protected List<Offer1Type> offer;

    public List<Offer1Type> getOffer() {
        if (offer == null) {
            offer = new ArrayList<>();
        }
        return this.offer;
    }
}
