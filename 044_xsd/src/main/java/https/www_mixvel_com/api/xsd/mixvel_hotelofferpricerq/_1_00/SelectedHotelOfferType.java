package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SelectedHotelOfferType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedHotelOfferType", propOrder = {
    "offerRefID",
    "selectedOfferItemRefID"
})
public class SelectedHotelOfferType {

    // This class shares its XML type name with the hotelordercreaterq class of the same name, but
    // the two are separate Java classes. OfferRefID is written before all item IDs, and both are
    // whitespace-collapsed on unmarshal.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;

    @XmlElement(name = "SelectedOfferItemRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> selectedOfferItemRefID;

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
     * Gets the value of the selectedOfferItemRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getSelectedOfferItemRefID() {
        // There is no setter. The list is created on first access and filled through the returned
        // reference.
        if (selectedOfferItemRefID == null) {
            selectedOfferItemRefID = new ArrayList<String>();
        }
        return this.selectedOfferItemRefID;
    }

}
