package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Изменения в регистрации
 * 
 * <p>Java class for RegistrationUpdateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="RegistrationUpdateType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Order" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}OrderRegType" minOccurs="0"/>
 *         <element name="Tickets" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}TicketsType" minOccurs="0"/>
 *         <element name="RegistrationFilter" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}RegistrationFilterType"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistrationUpdateType", propOrder = {
    "order",
    "tickets",
    "registrationFilter"
})
public class RegistrationUpdateType {

    // Optional. Null means no Order element.
    @XmlElement(name = "Order")
    protected OrderRegType order;
    // Optional. Null means no Tickets element.
    @XmlElement(name = "Tickets")
    protected TicketsType tickets;
    // Required by the schema, but a new object holds null here. Callers must set it before
    // marshalling, or the required element will be missing from the output.
    @XmlElement(name = "RegistrationFilter", required = true)
    protected RegistrationFilterType registrationFilter;

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link OrderRegType }
     *     
     */
    public OrderRegType getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderRegType }
     *     
     */
    public void setOrder(OrderRegType value) {
        this.order = value;
    }

    /**
     * Gets the value of the tickets property.
     * 
     * @return
     *     possible object is
     *     {@link TicketsType }
     *     
     */
    public TicketsType getTickets() {
        return tickets;
    }

    /**
     * Sets the value of the tickets property.
     * 
     * @param value
     *     allowed object is
     *     {@link TicketsType }
     *     
     */
    public void setTickets(TicketsType value) {
        this.tickets = value;
    }

    /**
     * Gets the value of the registrationFilter property.
     * 
     * @return
     *     possible object is
     *     {@link RegistrationFilterType }
     *     
     */
    public RegistrationFilterType getRegistrationFilter() {
        // Returns null if RegistrationFilter was absent in the input or never set.
        return registrationFilter;
    }

    /**
     * Sets the value of the registrationFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link RegistrationFilterType }
     *     
     */
    public void setRegistrationFilter(RegistrationFilterType value) {
        this.registrationFilter = value;
    }

}
