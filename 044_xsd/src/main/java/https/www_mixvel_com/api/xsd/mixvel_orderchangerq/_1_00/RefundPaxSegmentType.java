package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Параметры возврата
 * 
 * <p>Java class for RefundPaxSegmentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="RefundPaxSegmentType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="OfferRefID" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}TokenString"/>
 *         <element name="ReturnSeats" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *         <element name="UpdatePriceOrderItem" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}UpdatePriceOrderItemType" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefundPaxSegmentType", propOrder = {
    "offerRefID",
    "returnSeats",
    "updatePriceOrderItem"
})
public class RefundPaxSegmentType {

    // Required by the schema, but null is not rejected here; a null value just omits the element.
    // Whitespace is collapsed on unmarshal.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;
    // This is a wrapper Boolean, so null means the element was absent. The schema default of true
    // is not filled in for absent elements, so callers must map null to true.
    @XmlElement(name = "ReturnSeats", defaultValue = "true")
    protected Boolean returnSeats;
    // Optional. Null means no price update is sent.
    @XmlElement(name = "UpdatePriceOrderItem")
    protected UpdatePriceOrderItemType updatePriceOrderItem;

    /**
     * Gets the value of the offerRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOfferRefID() {
        return offerRefID;
    }

    /**
     * Sets the value of the offerRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOfferRefID(String value) {
        this.offerRefID = value;
    }

    /**
     * Gets the value of the returnSeats property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isReturnSeats() {
        // Unboxing a null result into a boolean throws NullPointerException.
        return returnSeats;
    }

    /**
     * Sets the value of the returnSeats property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnSeats(Boolean value) {
        this.returnSeats = value;
    }

    /**
     * Gets the value of the updatePriceOrderItem property.
     * 
     * @return
     *     possible object is
     *     {@link UpdatePriceOrderItemType }
     *     
     */
    public UpdatePriceOrderItemType getUpdatePriceOrderItem() {
        return updatePriceOrderItem;
    }

    /**
     * Sets the value of the updatePriceOrderItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpdatePriceOrderItemType }
     *     
     */
    public void setUpdatePriceOrderItem(UpdatePriceOrderItemType value) {
        this.updatePriceOrderItem = value;
    }

}
