/*
 * Stand-in of the IATA NDC 18.2 message class OffersGroupType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OffersGroupType", propOrder = {
    "carrierOffers"
})
public class OffersGroupType {

    @XmlElement(name = "CarrierOffers")
    protected List<CarrierOffersType> carrierOffers;

    public List<CarrierOffersType> getCarrierOffers() {
        if (carrierOffers == null) {
            carrierOffers = new ArrayList<>();
        }
        return this.carrierOffers;
    }
}
