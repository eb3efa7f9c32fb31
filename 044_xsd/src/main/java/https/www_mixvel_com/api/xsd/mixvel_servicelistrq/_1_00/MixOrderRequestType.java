package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Order request
 *
 * <p>Java class for MixOrderRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixOrderRequestType", propOrder = {
    "mixOrderID",
    "order"
})
public class MixOrderRequestType {

    // Required and collapsed as a token on read; a null here leaves the element out of the output.
    @XmlElement(name = "MixOrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixOrderID;
    // Order is optional, so a request may carry only MixOrderID.
    @XmlElement(name = "Order")
    protected ShoppingRequestOrderType order;

    /**
     * Gets the value of the mixOrderID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMixOrderID() {
        return mixOrderID;
    }

    /**
     * Sets the value of the mixOrderID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMixOrderID(String value) {
        this.mixOrderID = value;
    }

    /**
     * Gets the value of the order property.
     *
     * @return
     *     possible object is
     *     {@link ShoppingRequestOrderType }
     *
     */
    public ShoppingRequestOrderType getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     *
     * @param value
     *     allowed object is
     *     {@link ShoppingRequestOrderType }
     *
     */
    public void setOrder(ShoppingRequestOrderType value) {
        this.order = value;
    }

}
