package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RichContentParametersRQType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RichContentParametersRQType", propOrder = {"amenitiesRQ"})
public class RichContentParametersRQType {

    // Required by the schema; a null value is only reported when schema validation is in effect.
    @XmlElement(name = "AmenitiesRQ", required = true)
    protected AmenitiesRQType amenitiesRQ;

    /**
     * Gets the value of the amenitiesRQ property.
     *
     * @return possible object is {@link AmenitiesRQType }
     */
    public AmenitiesRQType getAmenitiesRQ() {
        return amenitiesRQ;
    }

    /**
     * Sets the value of the amenitiesRQ property.
     *
     * @param value allowed object is {@link AmenitiesRQType }
     */
    public void setAmenitiesRQ(AmenitiesRQType value) {
        // Setting null omits AmenitiesRQ from the output, which makes the document invalid against
        // the schema.
        this.amenitiesRQ = value;
    }

}
