package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of flight criteria.
 *
 * <p>Java class for FlightCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightCriteriaType", propOrder = {"rbd"})
public class FlightCriteriaType {

    // This element is required, but a null value simply omits RBD when marshalling unless a schema
    // is attached to the marshaller.
    @XmlElement(name = "RBD", required = true)
    protected RBDType rbd;

    /**
     * Gets the value of the rbd property.
     *
     * @return possible object is {@link RBDType }
     */
    public RBDType getRBD() {
        return rbd;
    }

    /**
     * Sets the value of the rbd property.
     *
     * @param value allowed object is {@link RBDType }
     */
    public void setRBD(RBDType value) {
        this.rbd = value;
    }

}
