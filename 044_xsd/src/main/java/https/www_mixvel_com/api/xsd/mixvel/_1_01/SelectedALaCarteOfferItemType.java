package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SelectedALaCarteOfferItemType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedALaCarteOfferItemType", propOrder = {
    "offerItemRefID",
    "qty"
})
public class SelectedALaCarteOfferItemType {

    // Whitespace is collapsed on read: " OI   1 " becomes "OI 1".
    @XmlElement(name = "OfferItemRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String offerItemRefID;

    // Optional, and null omits Qty. No minimum is applied here, so zero or negative counts pass
    // through.
    @XmlElement(name = "Qty")
    protected Integer qty;

    /**
     * Gets the value of the offerItemRefID property.
     */
    public String getOfferItemRefID() {
        return offerItemRefID;
    }

    /**
     * Sets the value of the offerItemRefID property.
     */
    public void setOfferItemRefID(String value) {
        this.offerItemRefID = value;
    }

    /**
     * Gets the value of the qty property.
     */
    public Integer getQty() {
        return qty;
    }

    /**
     * Sets the value of the qty property.
     */
    public void setQty(Integer value) {
        this.qty = value;
    }

}
