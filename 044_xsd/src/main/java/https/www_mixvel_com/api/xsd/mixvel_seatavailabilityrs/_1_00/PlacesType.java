package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Information about the allocation of places.
 *
 * <p>Java class for PlacesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlacesType", propOrder = {
    "places",
    "offerItemRefID"
})
public class PlacesType {

    // Places is required and has no CollapsedStringAdapter, so its whitespace is kept as received,
    // unlike OfferItemRefID.
    @XmlElement(name = "Places", required = true)
    protected String places;
    // As a token, the value is run through CollapsedStringAdapter on read: leading and trailing
    // whitespace is removed and inner runs become one space, so "  a   b " reads as "a b".
    @XmlElement(name = "OfferItemRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerItemRefID;

    /**
     * Gets the value of the places property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPlaces() {
        return places;
    }

    /**
     * Sets the value of the places property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPlaces(String value) {
        // Setting null leaves out the required Places element on marshalling; JAXB does not reject
        // it unless schema validation is on.
        this.places = value;
    }

    /**
     * Gets the value of the offerItemRefID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOfferItemRefID() {
        return offerItemRefID;
    }

    /**
     * Sets the value of the offerItemRefID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOfferItemRefID(String value) {
        this.offerItemRefID = value;
    }

}
