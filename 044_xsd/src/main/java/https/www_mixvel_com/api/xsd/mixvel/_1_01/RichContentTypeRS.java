package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RichContentTypeRS complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RichContentTypeRS", propOrder = {"amenities"})
public class RichContentTypeRS {

    // Optional element, so getAmenities can return null for a response without it.
    @XmlElement(name = "Amenities")
    protected AmenitiesRSTypeType amenities;

    /**
     * Gets the value of the amenities property.
     *
     * @return possible object is {@link AmenitiesRSTypeType }
     */
    public AmenitiesRSTypeType getAmenities() {
        return amenities;
    }

    /**
     * Sets the value of the amenities property.
     *
     * @param value allowed object is {@link AmenitiesRSTypeType }
     */
    public void setAmenities(AmenitiesRSTypeType value) {
        this.amenities = value;
    }

}
