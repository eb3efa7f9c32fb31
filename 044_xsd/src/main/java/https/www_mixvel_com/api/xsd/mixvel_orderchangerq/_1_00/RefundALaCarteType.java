package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Параметры возврата активной услуги
 * 
 * <p>Java class for RefundALaCarteType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="RefundALaCarteType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="OfferRefID" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}TokenString"/>
 *         <element name="ManualRefundALaCarteOrderItem" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}ManualRefundALaCarteOrderItemType" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefundALaCarteType", propOrder = {
    "offerRefID",
    "manualRefundALaCarteOrderItem"
})
public class RefundALaCarteType {

    // Required by the schema. Whitespace is collapsed on unmarshal, so surrounding spaces in an ID
    // are dropped.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;
    // Optional and repeatable. Empty or absent both give an empty list through the getter.
    @XmlElement(name = "ManualRefundALaCarteOrderItem")
    protected List<ManualRefundALaCarteOrderItemType> manualRefundALaCarteOrderItem;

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
     * Gets the value of the manualRefundALaCarteOrderItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the manualRefundALaCarteOrderItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getManualRefundALaCarteOrderItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ManualRefundALaCarteOrderItemType }
     * 
     * 
     */
    public List<ManualRefundALaCarteOrderItemType> getManualRefundALaCarteOrderItem() {
        // Created on first access, so this getter never returns null.
        if (manualRefundALaCarteOrderItem == null) {
            manualRefundALaCarteOrderItem = new ArrayList<ManualRefundALaCarteOrderItemType>();
        }
        // Returns the live list; changes made to it are marshalled.
        return this.manualRefundALaCarteOrderItem;
    }

}
