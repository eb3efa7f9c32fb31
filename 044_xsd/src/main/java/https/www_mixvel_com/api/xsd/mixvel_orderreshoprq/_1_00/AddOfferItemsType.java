package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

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

 Complex type fo defining Add Offer Items

 <p>Java class for AddOfferItemsType complex type.

 <p>The following schema fragment specifies the expected content contained within this class.

 <pre>
 &lt;complexType name="AddOfferItemsType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="OriginDestCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRQ/1_00}ExchangeOriginDestCriteriaType" maxOccurs="unbounded"/&gt;
 &lt;element name="PaxSegmentRefID" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}MixPaxRefType" maxOccurs="unbounded"/&gt;
 &lt;element name="ShoppingCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRQ/1_00}ExchangeShoppingCriteriaType" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddOfferItemsType", propOrder = {
                                                  "originDestCriteria",
                                                  "paxSegmentRefID",
                                                  "shoppingCriteria"
})
public class AddOfferItemsType
{

    // Required with at least one item in the schema, but the list may still be empty in memory;
    // nothing here enforces the minimum.
    @XmlElement(name = "OriginDestCriteria", required = true)
    protected List<ExchangeOriginDestCriteriaType> originDestCriteria;
    // Each reference ID is collapsed by the adapter; at least one is expected by the schema.
    @XmlElement(name = "PaxSegmentRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxSegmentRefID;
    // Optional single element, written after both lists.
    @XmlElement(name = "ShoppingCriteria")
    protected ExchangeShoppingCriteriaType shoppingCriteria;

    /**
     * Gets the value of the originDestCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the originDestCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getOriginDestCriteria().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExchangeOriginDestCriteriaType }
     *
     *
     */
    public List<ExchangeOriginDestCriteriaType> getOriginDestCriteria() {
        // Lazily created so callers can add items directly; the returned list is the live field.
        if (originDestCriteria == null) {
            originDestCriteria = new ArrayList<ExchangeOriginDestCriteriaType>();
        }
        return this.originDestCriteria;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paxSegmentRefID property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getPaxSegmentRefID().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getPaxSegmentRefID() {
        // Same lazy pattern; changes to the returned list go straight into the object.
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<String>();
        }
        return this.paxSegmentRefID;
    }

    /**

     * @return
     *     possible object is
     *     {@link ExchangeShoppingCriteriaType }
     *
     */
    public ExchangeShoppingCriteriaType getShoppingCriteria() {
        return shoppingCriteria;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link ExchangeShoppingCriteriaType }
     *
     */
    public void setShoppingCriteria(ExchangeShoppingCriteriaType value) {
        this.shoppingCriteria = value;
    }

}
