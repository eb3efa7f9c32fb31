package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Provides a container for the response data.
 * 
 * <p>Java class for ResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00}DataListsType" minOccurs="0"/>
 *         &lt;element name="Offer" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00}OfferType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Warning" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}WarningType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "dataLists",
    "offer",
    "warning"
})
public class ResponseType {

    // DataLists is optional. When the offers refer to segments, those segments are found through
    // these lists, so they may be absent even when offers are present.
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // This list starts null and is created by getOffer. After unmarshalling, an empty list and a
    // missing Offer element look the same to callers.
    @XmlElement(name = "Offer")
    protected List<OfferType> offer;
    // Warnings can appear alongside offers. This list is also created lazily by its getter.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the dataLists property.
     * 
     * @return
     *     possible object is
     *     {@link DataListsType }
     *     
     */
    public DataListsType getDataLists() {
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataListsType }
     *     
     */
    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    /**
     * Gets the value of the offer property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the offer property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOffer().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OfferType }
     * 
     * 
     * @return
     *     The value of the offer property.
     */
    public List<OfferType> getOffer() {
        // The list is created on first access so callers can add items without a null check. The
        // getter never returns null.
        if (offer == null) {
            offer = new ArrayList<OfferType>();
        }
        return this.offer;
    }

    /**
     * Gets the value of the warning property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warning property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     * 
     * 
     * @return
     *     The value of the warning property.
     */
    public List<WarningType> getWarning() {
        // This lazy creation works the same way as for offers. Simply reading the warnings never
        // adds any Warning elements to the output.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
