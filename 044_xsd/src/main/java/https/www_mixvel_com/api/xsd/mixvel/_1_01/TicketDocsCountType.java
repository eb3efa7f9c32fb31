package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for TicketDocsCountType complex type.
 * <p>
 *  <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="TicketDocsCountType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>int">
 *       &lt;attribute name="TicketCount" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="EMDCount" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketDocsCountType", propOrder = {
    "value"
})
public class TicketDocsCountType {

    // The element's text content is bound to a primitive int. When no content is read it defaults
    // to 0, and it can never be null.
    @XmlValue
    protected int value;
    // The attributes are boxed types, so a missing attribute stays null rather than 0. Null
    // attributes are omitted when marshalling.
    @XmlAttribute(name = "TicketCount")
    protected Integer ticketCount;
    // The Java field is named emdCount, but the XML attribute name stays EMDCount. The accessors
    // are named getEMDCount and setEMDCount.
    @XmlAttribute(name = "EMDCount")
    protected Integer emdCount;

    /**
     * Gets the value of the value property.
     * 
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Gets the value of the ticketCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTicketCount() {
        return ticketCount;
    }

    /**
     * Sets the value of the ticketCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTicketCount(Integer value) {
        this.ticketCount = value;
    }

    /**
     * Gets the value of the emdCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEMDCount() {
        return emdCount;
    }

    /**
     * Sets the value of the emdCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEMDCount(Integer value) {
        this.emdCount = value;
    }

}
