package https.www_mixvel_com.api.xsd.mixvel_orderhistoryrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Телевой узел.
 * 
 * <p>Java class for RequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MixOrder" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderHistoryRQ/1_00}MixOrderIDRefType"/>
 *         &lt;element name="Order" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderHistoryRQ/1_00}OrderType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "mixOrder",
    "order"
})
public class RequestType {

    // Both children are required and are written in the order MixOrder then Order. Nulls are
    // omitted silently rather than rejected.
    @XmlElement(name = "MixOrder", required = true)
    protected MixOrderIDRefType mixOrder;
    @XmlElement(name = "Order", required = true)
    protected OrderType order;

    /**
     * Gets the value of the mixOrder property.
     * 
     * @return
     *     possible object is
     *     {@link MixOrderIDRefType }
     *     
     */
    public MixOrderIDRefType getMixOrder() {
        // This may be null, because the required flag is not enforced on unmarshal without a
        // schema.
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
        this.mixOrder = value;
    }

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link OrderType }
     *     
     */
    public OrderType getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderType }
     *     
     */
    public void setOrder(OrderType value) {
        this.order = value;
    }

}
