package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of FlightCriteriaType.
 * 
 * <p>Java class for FlightCriteriaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FlightCriteriaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RBD" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}RBDType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightCriteriaType", propOrder = {
    "rbd"
})
public class FlightCriteriaType {

    /**
     * The booking codes which should be honored when processing the request.
     */
    @XmlElement(name = "RBD", required = true)
    protected RBDType rbd;

    /**
     * Gets the value of the rbd property.
     * 
     * @return
     *     possible object is
     *     {@link RBDType }
     *     
     */
    public RBDType getRBD() {
        // Null until set or unmarshalled, even though the element is required.
        return rbd;
    }

    /**
     * Sets the value of the rbd property.
     * 
     * @param value
     *     allowed object is
     *     {@link RBDType }
     *     
     */
    public void setRBD(RBDType value) {
        // Stores the reference as given.
        this.rbd = value;
    }

}
