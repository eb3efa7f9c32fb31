package https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderIDRefType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * критерии выбора для фильтрации при отборе заказов.
 * 
 * <p>Java class for OrderFilterCriteriaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OrderFilterCriteriaType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BookingRefFilterCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderRetrieveRQ/1_00}BookingInfoType" minOccurs="0"/>
 *         &lt;element name="DocFilterCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderRetrieveRQ/1_00}AccountableDocType" minOccurs="0"/>
 *         &lt;element name="ExternalOrder" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderRetrieveRQ/1_00}ExternalOrderType" minOccurs="0"/>
 *         &lt;element name="MixOrder" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderRetrieveRQ/1_00}MixOrderIDRefType" minOccurs="0"/>
 *         &lt;element name="Order" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OrderIDRefType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderFilterCriteriaType", propOrder = {
    "bookingRefFilterCriteria",
    "docFilterCriteria",
    "externalOrder",
    "mixOrder",
    "order"
})
public class OrderFilterCriteriaType {

    // Every criterion is optional, so the schema also accepts a filter with no criteria. The code
    // enforces no rule on how many are set, and marshalling all-null fields yields an empty
    // OrderFilterCriteria element.
    @XmlElement(name = "BookingRefFilterCriteria")
    protected BookingInfoType bookingRefFilterCriteria;
    // Null when no accountable-document criterion was given.
    @XmlElement(name = "DocFilterCriteria")
    protected AccountableDocType docFilterCriteria;
    // Set fields are written in propOrder sequence, whatever order the setters were called in.
    @XmlElement(name = "ExternalOrder")
    protected ExternalOrderType externalOrder;
    // The MixOrder element uses the local MixOrderIDRefType, which holds a single token.
    @XmlElement(name = "MixOrder")
    protected MixOrderIDRefType mixOrder;
    // The Order element uses OrderIDRefType from the shared 1_01 namespace package, not this one,
    // so its element names follow that schema.
    @XmlElement(name = "Order")
    protected OrderIDRefType order;

    /**
     * Gets the value of the bookingRefFilterCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link BookingInfoType }
     *     
     */
    public BookingInfoType getBookingRefFilterCriteria() {
        // Null means this criterion was not sent.
        return bookingRefFilterCriteria;
    }

    /**
     * Sets the value of the bookingRefFilterCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingInfoType }
     *     
     */
    public void setBookingRefFilterCriteria(BookingInfoType value) {
        this.bookingRefFilterCriteria = value;
    }

    /**
     * Gets the value of the docFilterCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link AccountableDocType }
     *     
     */
    public AccountableDocType getDocFilterCriteria() {
        return docFilterCriteria;
    }

    /**
     * Sets the value of the docFilterCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountableDocType }
     *     
     */
    public void setDocFilterCriteria(AccountableDocType value) {
        this.docFilterCriteria = value;
    }

    /**
     * Gets the value of the externalOrder property.
     * 
     * @return
     *     possible object is
     *     {@link ExternalOrderType }
     *     
     */
    public ExternalOrderType getExternalOrder() {
        return externalOrder;
    }

    /**
     * Sets the value of the externalOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExternalOrderType }
     *     
     */
    public void setExternalOrder(ExternalOrderType value) {
        this.externalOrder = value;
    }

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
        this.mixOrder = value;
    }

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link OrderIDRefType }
     *     
     */
    public OrderIDRefType getOrder() {
        // Null when the Order element was absent.
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderIDRefType }
     *     
     */
    public void setOrder(OrderIDRefType value) {
        this.order = value;
    }

}
