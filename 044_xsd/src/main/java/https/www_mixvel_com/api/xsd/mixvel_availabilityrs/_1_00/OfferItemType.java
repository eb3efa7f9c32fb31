package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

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
 * Info and amount of offer elements.
 * 
 * <p>Java class for OfferItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OfferItemType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FareDetail" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00}FareDetailType"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OfferItemID"/>
 *         &lt;element name="Service" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00}ServiceType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferItemType", propOrder = {
    "fareDetail",
    "offerItemID",
    "service"
})
public class OfferItemType {

    // FareDetail, OfferItemID and Service are all required. Service must have at least one entry
    // under the schema, but nothing here enforces that.
    @XmlElement(name = "FareDetail", required = true)
    protected FareDetailType fareDetail;
    // The ID is read whitespace-collapsed as an xs:token, so a value like " A  1 " comes in as "A
    // 1".
    @XmlElement(name = "OfferItemID", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerItemID;
    // This is a list because the element may repeat without limit. It starts null and is created
    // on demand by getService.
    @XmlElement(name = "Service", required = true)
    protected List<ServiceType> service;

    /**
     * Gets the value of the fareDetail property.
     * 
     * @return
     *     possible object is
     *     {@link FareDetailType }
     *     
     */
    public FareDetailType getFareDetail() {
        return fareDetail;
    }

    /**
     * Sets the value of the fareDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link FareDetailType }
     *     
     */
    public void setFareDetail(FareDetailType value) {
        this.fareDetail = value;
    }

    /**
     * Gets the value of the offerItemID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOfferItemID() {
        return offerItemID;
    }

    /**
     * Sets the value of the offerItemID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOfferItemID(String value) {
        this.offerItemID = value;
    }

    /**
     * Gets the value of the service property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the service property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getService().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ServiceType }
     * 
     * 
     * @return
     *     The value of the service property.
     */
    public List<ServiceType> getService() {
        // The list is created lazily so that getService never returns null. Marshalling an empty
        // list writes no Service elements, which does not meet the schema's minimum of one.
        if (service == null) {
            service = new ArrayList<ServiceType>();
        }
        return this.service;
    }

}
