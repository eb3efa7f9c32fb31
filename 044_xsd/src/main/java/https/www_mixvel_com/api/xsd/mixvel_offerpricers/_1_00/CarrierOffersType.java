package https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00;

import java.util.ArrayList;
import java.util.List;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferALaCarteType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CarrierOffersType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierOffersType", propOrder = {
    "aLaCarteOffer",
    "offer"
})
public class CarrierOffersType {

    // propOrder writes all ALaCarteOffer elements before any Offer. Both are optional, so either
    // list may be empty.
    @XmlElement(name = "ALaCarteOffer")
    protected List<OfferALaCarteType> aLaCarteOffer;

    @XmlElement(name = "Offer")
    protected List<OfferType> offer;

    /**
     * Gets the value of the aLaCarteOffer property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<OfferALaCarteType> getALaCarteOffer() {
        // There is no setter. The list is created on first access and stays the same instance.
        if (aLaCarteOffer == null) {
            aLaCarteOffer = new ArrayList<OfferALaCarteType>();
        }
        return this.aLaCarteOffer;
    }

    /**
     * Gets the value of the offer property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<OfferType> getOffer() {
        // The list is created lazily like the one above; entries are added through the returned
        // reference.
        if (offer == null) {
            offer = new ArrayList<OfferType>();
        }
        return this.offer;
    }

}
