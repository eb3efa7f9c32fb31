package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Ответ
 * 
 * <p>Java class for ResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}DataLists" minOccurs="0"/&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}Hotels" minOccurs="0"/&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}Warning" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "dataLists",
    "hotels",
    "warning"
})
public class ResponseType {

    // DataLists, Hotels and Warning are all optional. Warnings can appear without any data.
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // Hotels holds the per-hotel price items, which link to DataLists entries via HotelRefID,
    // going by the field names.
    @XmlElement(name = "Hotels")
    protected HotelItemListType hotels;
    // Warning elements use the shared _1_01 type, and any number of them may appear.
    @XmlElement(name = "Warning", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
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
     * Gets the value of the hotels property.
     * 
     * @return
     *     possible object is
     *     {@link HotelItemListType }
     *     
     */
    public HotelItemListType getHotels() {
        return hotels;
    }

    /**
     * Sets the value of the hotels property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelItemListType }
     *     
     */
    public void setHotels(HotelItemListType value) {
        this.hotels = value;
    }

    /**
     * Gets the value of the warning property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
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
        // The lazy list means the getter never returns null. Zero warnings reads as an empty list.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        // Returns the live list, and adding to it adds Warning elements on output.
        return this.warning;
    }

}
