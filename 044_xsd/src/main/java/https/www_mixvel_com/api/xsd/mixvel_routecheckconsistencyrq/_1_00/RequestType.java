package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "mixOrder"
})
public class RequestType {

    // Required by the schema, but a null value is simply left out when written.
    @XmlElement(name = "MixOrder", required = true)
    protected MixOrderIDRefType mixOrder;

    /**
     * Gets the value of the mixOrder property.
     * 
     * @return
     *     possible object is
     *     {@link MixOrderIDRefType }
     *     
     */
    public MixOrderIDRefType getMixOrder() {
        return mixOrder;
    }

    /**
     * Sets the value of the mixOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link MixOrderIDRefType }
     *     
     */
    public void setMixOrder(MixOrderIDRefType value) {
        // Replaces the reference object held here; it is not copied.
        this.mixOrder = value;
    }

}
