package https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferPaymentProcessingDetailsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for ResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
        "dataLists",
        "otherOffers",
        "paymentFunctions",
        "pricedOffer",
        "warning"
})
public class ResponseType {

    // Optional, so null when the reply has no DataLists.
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "OtherOffers")
    protected CarrierOffersType otherOffers;
    @XmlElement(name = "PaymentFunctions")
    protected OfferPaymentProcessingDetailsType paymentFunctions;
    // The priced offer is optional. It may be null even when no Error is present.
    @XmlElement(name = "PricedOffer")
    protected OfferType pricedOffer;
    // This is a repeating element with no setter. It stays null until getWarning() is first called
    // or JAXB fills it.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the dataLists property.
     *
     * @return possible object is {@link DataListsType }
     */
    public DataListsType getDataLists() {
        // The DataLists object holds the shared reference lists for this reply.
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     *
     * @param value allowed object is {@link DataListsType }
     */
    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    /**
     * Gets the value of the otherOffers property.
     *
     * @return possible object is {@link CarrierOffersType }
     */
    public CarrierOffersType getOtherOffers() {
        return otherOffers;
    }

    /**
     * Sets the value of the otherOffers property.
     *
     * @param value allowed object is {@link CarrierOffersType }
     */
    public void setOtherOffers(CarrierOffersType value) {
        this.otherOffers = value;
    }

    /**
     * Gets the value of the paymentFunctions property.
     *
     * @return possible object is {@link OfferPaymentProcessingDetailsType }
     */
    public OfferPaymentProcessingDetailsType getPaymentFunctions() {
        return paymentFunctions;
    }

    /**
     * Sets the value of the paymentFunctions property.
     *
     * @param value allowed object is {@link OfferPaymentProcessingDetailsType }
     */
    public void setPaymentFunctions(OfferPaymentProcessingDetailsType value) {
        this.paymentFunctions = value;
    }

    /**
     * Gets the value of the pricedOffer property.
     *
     * @return possible object is {@link OfferType }
     */
    public OfferType getPricedOffer() {
        // Returns null when PricedOffer was absent.
        return pricedOffer;
    }

    /**
     * Sets the value of the pricedOffer property.
     *
     * @param value allowed object is {@link OfferType }
     */
    public void setPricedOffer(OfferType value) {
        this.pricedOffer = value;
    }

    /**
     * Gets the value of the warning property.
     * <p>
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the warning property.
     * <p>
     * <p> For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     * <p> Objects of the following type(s) are allowed
     * in the list {@link WarningType }
     */
    public List<WarningType> getWarning() {
        // The list is created lazily, so an absent Warning element reads as an empty list, never
        // null.
        if (warning == null) {
            // The new list is stored in the field, so items added through the returned reference
            // are marshalled.
            warning = new ArrayList<>();
        }
        // Returns the live list, so clearing it removes the warnings from the output.
        return this.warning;
    }

}
