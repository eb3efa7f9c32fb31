package https.www_mixvel_com.api.xsd.mixvel_invguaranteerq._1_00;

import java.util.ArrayList;
import java.util.List;

import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectedOfferItemType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SelectedOfferType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedOfferType", propOrder = {
    "offerRefID",
    "selectedOfferItem"
})
public class SelectedOfferType {

    // OfferRefID is written before every SelectedOfferItem. Only the ID is whitespace-collapsed
    // here; item content is bound by its own type.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;

    @XmlElement(name = "SelectedOfferItem", required = true)
    protected List<SelectedOfferItemType> selectedOfferItem;

    /**
     * Gets the value of the offerRefID property.
     */
    public String getOfferRefID() {
        return offerRefID;
    }

    /**
     * Sets the value of the offerRefID property.
     */
    public void setOfferRefID(String value) {
        this.offerRefID = value;
    }

    /**
     * Gets the value of the selectedOfferItem property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<SelectedOfferItemType> getSelectedOfferItem() {
        // There is no setter. The list is created on first access and filled through the returned
        // reference. An empty list writes no items.
        if (selectedOfferItem == null) {
            selectedOfferItem = new ArrayList<SelectedOfferItemType>();
        }
        return this.selectedOfferItem;
    }

}
