package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompartmentType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="CompartmentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Number"/>
 *         &lt;element name="Places" type="{https://www.mixvel.com/API/XSD/Mixvel_SeatAvailabilityRS/1_00}PlacesType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompartmentType", propOrder = {
        "number",
        "places"
})
public class CompartmentType {

    // Schema gives no type, so the number is kept as a String with its whitespace intact.
    @XmlElement(name = "Number", required = true)
    protected String number;
    // Optional; null means the compartment carries no Places element.
    @XmlElement(name = "Places")
    protected PlacesType places;

    /**
     * Gets the value of the number property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the places property.
     *
     * @return
     *     possible object is
     *     {@link PlacesType }
     *
     */
    public PlacesType getPlaces() {
        return places;
    }

    /**
     * Sets the value of the places property.
     *
     * @param value
     *     allowed object is
     *     {@link PlacesType }
     *
     */
    public void setPlaces(PlacesType value) {
        this.places = value;
    }

}
