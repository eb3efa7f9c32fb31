package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixOfferListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixOfferListType", propOrder = {
    "mixOffer"
})
public class MixOfferListType {

    // The required flag only mirrors the schema. An empty list still marshals with no MixOffer
    // children.
    @XmlElement(name = "MixOffer", required = true)
    protected List<MixOfferType> mixOffer;

    /**
     * Gets the value of the mixOffer property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<MixOfferType> getMixOffer() {
        // The list is created lazily. Add offers to the returned list, since there is no setter.
        if (mixOffer == null) {
            mixOffer = new ArrayList<MixOfferType>();
        }
        return this.mixOffer;
    }

}
