package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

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
 *         &lt;element name="OfferPage" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRS/1_00}OfferPageType" minOccurs="0"/>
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
    "offerPage",
    "warning"
})
public class ResponseType {

    // Optional; null when no offer page was returned.
    @XmlElement(name = "OfferPage")
    protected OfferPageType offerPage;
    // Zero or more warnings; null until the getter first creates the list.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the offerPage property.
     * 
     * @return
     *     possible object is
     *     {@link OfferPageType }
     *     
     */
    public OfferPageType getOfferPage() {
        return offerPage;
    }

    /**
     * Sets the value of the offerPage property.
     * 
     * @param value
     *     allowed object is
     *     {@link OfferPageType }
     *     
     */
    public void setOfferPage(OfferPageType value) {
        this.offerPage = value;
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
        // Created on first access, so callers never see null.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        // Live list; items added are written back on marshal.
        return this.warning;
    }

}
