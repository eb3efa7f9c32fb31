package com.zendanix.services.merch.ancillary.offer.v03;

import com.zendanix.services.merch.ancillary.v03.Offers;
import com.zendanix.services.merch.ancillary.v03.PassengerOffers;
import com.zendanix.services.merch.products.v03.Ancillary;
import com.zendanix.services.merch.products.v03.ProductDefinition;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the Sabre web service message class GetAncillaryOffersRS, with only the members
 * this project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
@XmlRootElement(name = "GetAncillaryOffersRS")
public class GetAncillaryOffersRS {

    @XmlElement(name = "Ancillary")
    private List<Ancillary> ancillary = new ArrayList<>();
    @XmlElement(name = "AncillaryDefinition")
    private List<ProductDefinition> ancillaryDefinition = new ArrayList<>();
    @XmlElement(name = "Offers")
    private List<Offers> offers = new ArrayList<>();
    @XmlElement(name = "PassengerOffers")
    private List<PassengerOffers> passengerOffers = new ArrayList<>();

    public List<Ancillary> getAncillary() {
        return ancillary;
    }

    public List<ProductDefinition> getAncillaryDefinition() {
        return ancillaryDefinition;
    }

    public List<Offers> getOffers() {
        return offers;
    }

    public List<PassengerOffers> getPassengerOffers() {
        return passengerOffers;
    }
}
