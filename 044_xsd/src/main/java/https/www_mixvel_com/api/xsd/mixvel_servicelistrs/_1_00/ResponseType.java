package https.www_mixvel_com.api.xsd.mixvel_servicelistrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferALaCarteType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ALaCarteOffer" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}OfferALaCarteType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_ServiceListRS/1_00}DataListsType" minOccurs="0"/>
 *         &lt;element name="Warning" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}WarningType" maxOccurs="unbounded" minOccurs="0"/>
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
    "aLaCarteOffer",
    "dataLists",
    "warning"
})
public class ResponseType {

    // Field access binds this list directly; it stays null after unmarshal when no ALaCarteOffer
    // elements are present.
    @XmlElement(name = "ALaCarteOffer")
    protected List<OfferALaCarteType> aLaCarteOffer;
    // Single optional element written between the offers and the warnings.
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // Warnings may sit alongside offers; nothing here ties their presence to an empty offer list.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the aLaCarteOffer property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the aLaCarteOffer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getALaCarteOffer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OfferALaCarteType }
     * 
     * 
     */
    public List<OfferALaCarteType> getALaCarteOffer() {
        // A null field and an empty list both mean no offers and both marshal to no elements.
        if (aLaCarteOffer == null) {
            aLaCarteOffer = new ArrayList<OfferALaCarteType>();
        }
        // The live list is returned; adding to it is the only way to set offers.
        return this.aLaCarteOffer;
    }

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
     * Gets the value of the warning property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warning property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     * 
     * 
     */
    public List<WarningType> getWarning() {
        // Lazily created like the offer list, so reading warnings on a response without any
        // allocates an empty list.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
