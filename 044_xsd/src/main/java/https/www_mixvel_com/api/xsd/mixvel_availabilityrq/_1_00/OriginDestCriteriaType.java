package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingRequestCabinTypeType;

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
 * The type of OriginDestCriteriaType.
 * 
 * <p>Java class for OriginDestCriteriaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OriginDestCriteriaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CabinType" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}ShoppingRequestCabinTypeType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="CarrierPrefRefID" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}AZ_NonEmptyStringWithoutPrefixSuffixWhitespacesType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="DestArrivalCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}DestArrivalCriteriaType"/&gt;
 *         &lt;element name="OriginDepCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}OriginDepCriteriaType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestCriteriaType", propOrder = {
    "cabinType",
    "carrierPrefRefID",
    "destArrivalCriteria",
    "originDepCriteria"
})
public class OriginDestCriteriaType {

    // Both lists may hold any number of entries, including none; an empty list writes no elements.
    @XmlElement(name = "CabinType")
    protected List<ShoppingRequestCabinTypeType> cabinType;
    // Each list entry is trimmed and collapsed on read by the adapter.
    @XmlElement(name = "CarrierPrefRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> carrierPrefRefID;
    // Note that propOrder puts DestArrivalCriteria before OriginDepCriteria on the wire.
    @XmlElement(name = "DestArrivalCriteria", required = true)
    protected DestArrivalCriteriaType destArrivalCriteria;
    @XmlElement(name = "OriginDepCriteria", required = true)
    protected OriginDepCriteriaType originDepCriteria;

    /**
     * Gets the value of the cabinType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cabinType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCabinType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ShoppingRequestCabinTypeType }
     * 
     * 
     * @return
     *     The value of the cabinType property.
     */
    public List<ShoppingRequestCabinTypeType> getCabinType() {
        // The list is built on first access, so this never returns null and no setter exists;
        // replace contents by clearing and adding.
        if (cabinType == null) {
            cabinType = new ArrayList<ShoppingRequestCabinTypeType>();
        }
        // Changes to the returned list change this object directly.
        return this.cabinType;
    }

    /**
     * Gets the value of the carrierPrefRefID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the carrierPrefRefID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCarrierPrefRefID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the carrierPrefRefID property.
     */
    public List<String> getCarrierPrefRefID() {
        // Same lazy creation: callers get an empty list, never null.
        if (carrierPrefRefID == null) {
            carrierPrefRefID = new ArrayList<String>();
        }
        // Returned list is live, not a copy.
        return this.carrierPrefRefID;
    }

    /**
     * Gets the value of the destArrivalCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link DestArrivalCriteriaType }
     *     
     */
    public DestArrivalCriteriaType getDestArrivalCriteria() {
        // Null when not set.
        return destArrivalCriteria;
    }

    /**
     * Sets the value of the destArrivalCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link DestArrivalCriteriaType }
     *     
     */
    public void setDestArrivalCriteria(DestArrivalCriteriaType value) {
        this.destArrivalCriteria = value;
    }

    /**
     * Gets the value of the originDepCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link OriginDepCriteriaType }
     *     
     */
    public OriginDepCriteriaType getOriginDepCriteria() {
        // Null when not set.
        return originDepCriteria;
    }

    /**
     * Sets the value of the originDepCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link OriginDepCriteriaType }
     *     
     */
    public void setOriginDepCriteria(OriginDepCriteriaType value) {
        this.originDepCriteria = value;
    }

}
