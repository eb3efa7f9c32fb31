package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of FlightRequestOriginDestinationsCriteriaType.
 * 
 * <p>Java class for FlightRequestOriginDestinationsCriteriaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FlightRequestOriginDestinationsCriteriaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="OriginDestCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}OriginDestCriteriaType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightRequestOriginDestinationsCriteriaType", propOrder = {
    "originDestCriteria"
})
public class FlightRequestOriginDestinationsCriteriaType {

    // Exactly one OriginDestCriteria is expected; the field is not a list, so a second element in
    // the input would not be kept alongside the first.
    @XmlElement(name = "OriginDestCriteria", required = true)
    protected OriginDestCriteriaType originDestCriteria;

    /**
     * Gets the value of the originDestCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link OriginDestCriteriaType }
     *     
     */
    public OriginDestCriteriaType getOriginDestCriteria() {
        // May be null on a freshly built object.
        return originDestCriteria;
    }

    /**
     * Sets the value of the originDestCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link OriginDestCriteriaType }
     *     
     */
    public void setOriginDestCriteria(OriginDestCriteriaType value) {
        // Stores the reference with no copy or check.
        this.originDestCriteria = value;
    }

}
