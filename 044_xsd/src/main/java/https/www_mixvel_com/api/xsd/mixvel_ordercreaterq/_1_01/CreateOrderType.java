package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectedOfferType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Create order
 * 
 * <p>Java class for CreateOrderType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CreateOrderType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ExternalBookingRef" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}ExternalBookingRefType" minOccurs="0"/>
 *         &lt;element name="SelectedOffer" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}SelectedOfferType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateOrderType", propOrder = {
    "externalBookingRef",
    "selectedOffer"
})
public class CreateOrderType {

    // ExternalBookingRef is optional and written before SelectedOffer because of the propOrder
    // sequence.
    @XmlElement(name = "ExternalBookingRef")
    protected ExternalBookingRefType externalBookingRef;
    // At least one SelectedOffer is required; the binding allows an empty list, and only
    // validation catches it.
    @XmlElement(name = "SelectedOffer", required = true)
    protected List<SelectedOfferType> selectedOffer;

    /**
     * Gets the value of the externalBookingRef property.
     * 
     * @return
     *     possible object is
     *     {@link ExternalBookingRefType }
     *     
     */
    public ExternalBookingRefType getExternalBookingRef() {
        return externalBookingRef;
    }

    /**
     * Sets the value of the externalBookingRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExternalBookingRefType }
     *     
     */
    public void setExternalBookingRef(ExternalBookingRefType value) {
        this.externalBookingRef = value;
    }

    /**
     * Gets the value of the selectedOffer property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the selectedOffer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSelectedOffer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SelectedOfferType }
     * 
     * 
     * @return
     *     The value of the selectedOffer property.
     */
    public List<SelectedOfferType> getSelectedOffer() {
        // The first access creates the list, so getSelectedOffer() never returns null.
        if (selectedOffer == null) {
            selectedOffer = new ArrayList<>();
        }
        return this.selectedOffer;
    }

}
