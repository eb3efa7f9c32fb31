package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Order request.
 *
 * <p>Java class for OrderRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderRequestType", propOrder = {
    "mixOrder"
})
public class OrderRequestType {

    // Required; OrderRequest holds only this one MixOrder element.
    @XmlElement(name = "MixOrder", required = true)
    protected MixOrderRequestType mixOrder;

    /**
     * Gets the value of the mixOrder property.
     *
     * @return
     *     possible object is
     *     {@link MixOrderRequestType }
     *
     */
    public MixOrderRequestType getMixOrder() {
        return mixOrder;
    }

    /**
     * Sets the value of the mixOrder property.
     *
     * @param value
     *     allowed object is
     *     {@link MixOrderRequestType }
     *
     */
    public void setMixOrder(MixOrderRequestType value) {
        this.mixOrder = value;
    }

}
