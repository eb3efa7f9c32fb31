package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OffersSummaryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OffersSummaryType", propOrder = {
    "matchedOfferQty",
    "offerQty"
})
public class OffersSummaryType {

    // Both counts are boxed and optional, so missing elements read as null and unboxing without a
    // check throws NullPointerException. No relation between the two counts is enforced.
    @XmlElement(name = "MatchedOfferQty")
    protected Integer matchedOfferQty;

    @XmlElement(name = "OfferQty")
    protected Integer offerQty;

    /**
     * Gets the value of the matchedOfferQty property.
     */
    public Integer getMatchedOfferQty() {
        return matchedOfferQty;
    }

    /**
     * Sets the value of the matchedOfferQty property.
     */
    public void setMatchedOfferQty(Integer value) {
        this.matchedOfferQty = value;
    }

    /**
     * Gets the value of the offerQty property.
     */
    public Integer getOfferQty() {
        return offerQty;
    }

    /**
     * Sets the value of the offerQty property.
     */
    public void setOfferQty(Integer value) {
        this.offerQty = value;
    }

}
