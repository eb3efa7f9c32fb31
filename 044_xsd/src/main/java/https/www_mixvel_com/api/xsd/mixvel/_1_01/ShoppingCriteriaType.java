package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ShoppingCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingCriteriaType", propOrder = {"baggagePricingCriteria", "carrierCriteria",
        "connectionCriteria", "fareCriteria", "flightCriteria", "ownerCodeCriteria",
        "priceClassCriteria", "pricingMethodCriteria", "programCriteria", "serviceCriteria",
        "specialAgreementCriteria", "specialNeedsCriteria", "refundCriteria", "contentType"})
public class ShoppingCriteriaType {

    // Optional single criteria; null means the element is left out of the request.
    @XmlElement(name = "BaggagePricingCriteria")
    protected BaggagePricingCriteriaType baggagePricingCriteria;
    // The repeating criteria lists are all created lazily by their getters and have no setters;
    // replace contents through the returned list.
    @XmlElement(name = "CarrierCriteria")
    protected List<CarrierCriteriaType> carrierCriteria;
    @XmlElement(name = "ConnectionCriteria")
    protected List<ConnectionCriteriaType> connectionCriteria;
    @XmlElement(name = "FareCriteria")
    protected List<FareCriteriaType> fareCriteria;
    @XmlElement(name = "FlightCriteria")
    protected FlightCriteriaType flightCriteria;
    @XmlElement(name = "OwnerCodeCriteria")
    protected OwnerCodeCriteriaType ownerCodeCriteria;
    @XmlElement(name = "PriceClassCriteria")
    protected List<PriceClassCriteriaType> priceClassCriteria;
    @XmlElement(name = "PricingMethodCriteria")
    protected PricingMethodCriteriaType pricingMethodCriteria;
    @XmlElement(name = "ProgramCriteria")
    protected List<ProgramCriteriaType> programCriteria;
    @XmlElement(name = "ServiceCriteria")
    protected List<ServiceCriteriaType> serviceCriteria;
    // Uses the nested static class below, since the schema defines this element with an anonymous
    // type.
    @XmlElement(name = "SpecialAgreementCriteria")
    protected SpecialAgreementCriteria specialAgreementCriteria;
    @XmlElement(name = "SpecialNeedsCriteria")
    protected SpecialServiceType specialNeedsCriteria;
    // Enum list; a value not in RefundStatusEnum cannot be held here, and unknown input values are
    // not kept as strings.
    @XmlElement(name = "RefundCriteria")
    protected List<RefundStatusEnum> refundCriteria;
    @XmlElement(name = "ContentType")
    protected ContentType contentType;

    /**
     * Gets the value of the baggagePricingCriteria property.
     *
     * @return possible object is
     * {@link BaggagePricingCriteriaType }
     */
    public BaggagePricingCriteriaType getBaggagePricingCriteria() {
        return baggagePricingCriteria;
    }

    /**
     * Sets the value of the baggagePricingCriteria property.
     *
     * @param value allowed object is
     *              {@link BaggagePricingCriteriaType }
     */
    public void setBaggagePricingCriteria(BaggagePricingCriteriaType value) {
        this.baggagePricingCriteria = value;
    }

    /**
     * Gets the value of the carrierCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the carrierCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCarrierCriteria().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CarrierCriteriaType }
     */
    public List<CarrierCriteriaType> getCarrierCriteria() {
        // Lazy creation keeps the getter non-null; an empty list and an absent list marshal the
        // same way, with no CarrierCriteria elements.
        if (carrierCriteria == null) {
            carrierCriteria = new ArrayList<CarrierCriteriaType>();
        }
        return this.carrierCriteria;
    }

    /**
     * Gets the value of the connectionCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the connectionCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConnectionCriteria().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConnectionCriteriaType }
     */
    public List<ConnectionCriteriaType> getConnectionCriteria() {
        if (connectionCriteria == null) {
            connectionCriteria = new ArrayList<ConnectionCriteriaType>();
        }
        return this.connectionCriteria;
    }

    /**
     * Gets the value of the fareCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fareCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFareCriteria().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FareCriteriaType }
     */
    public List<FareCriteriaType> getFareCriteria() {
        if (fareCriteria == null) {
            fareCriteria = new ArrayList<FareCriteriaType>();
        }
        return this.fareCriteria;
    }

    /**
     * Gets the value of the flightCriteria property.
     *
     * @return possible object is
     * {@link FlightCriteriaType }
     */
    public FlightCriteriaType getFlightCriteria() {
        return flightCriteria;
    }

    /**
     * Sets the value of the flightCriteria property.
     *
     * @param value allowed object is
     *              {@link FlightCriteriaType }
     */
    public void setFlightCriteria(FlightCriteriaType value) {
        this.flightCriteria = value;
    }

    /**
     * Gets the value of the ownerCodeCriteria property.
     *
     * @return possible object is
     * {@link OwnerCodeCriteriaType }
     */
    public OwnerCodeCriteriaType getOwnerCodeCriteria() {
        return ownerCodeCriteria;
    }

    /**
     * Sets the value of the ownerCodeCriteria property.
     *
     * @param value allowed object is
     *              {@link OwnerCodeCriteriaType }
     */
    public void setOwnerCodeCriteria(OwnerCodeCriteriaType value) {
        this.ownerCodeCriteria = value;
    }

    /**
     * Gets the value of the priceClassCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the priceClassCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPriceClassCriteria().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PriceClassCriteriaType }
     */
    public List<PriceClassCriteriaType> getPriceClassCriteria() {
        if (priceClassCriteria == null) {
            priceClassCriteria = new ArrayList<PriceClassCriteriaType>();
        }
        return this.priceClassCriteria;
    }

    /**
     * Gets the value of the pricingMethodCriteria property.
     *
     * @return possible object is
     * {@link PricingMethodCriteriaType }
     */
    public PricingMethodCriteriaType getPricingMethodCriteria() {
        return pricingMethodCriteria;
    }

    /**
     * Sets the value of the pricingMethodCriteria property.
     *
     * @param value allowed object is
     *              {@link PricingMethodCriteriaType }
     */
    public void setPricingMethodCriteria(PricingMethodCriteriaType value) {
        this.pricingMethodCriteria = value;
    }

    /**
     * Gets the value of the programCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the programCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProgramCriteria().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProgramCriteriaType }
     */
    public List<ProgramCriteriaType> getProgramCriteria() {
        if (programCriteria == null) {
            programCriteria = new ArrayList<ProgramCriteriaType>();
        }
        return this.programCriteria;
    }

    /**
     * Gets the value of the serviceCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getServiceCriteria().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServiceCriteriaType }
     */
    public List<ServiceCriteriaType> getServiceCriteria() {
        if (serviceCriteria == null) {
            serviceCriteria = new ArrayList<ServiceCriteriaType>();
        }
        return this.serviceCriteria;
    }

    /**
     * Gets the value of the specialAgreementCriteria property.
     *
     * @return possible object is
     * {@link SpecialAgreementCriteria }
     */
    public SpecialAgreementCriteria getSpecialAgreementCriteria() {
        return specialAgreementCriteria;
    }

    /**
     * Sets the value of the specialAgreementCriteria property.
     *
     * @param value allowed object is
     *              {@link SpecialAgreementCriteria }
     */
    public void setSpecialAgreementCriteria(SpecialAgreementCriteria value) {
        this.specialAgreementCriteria = value;
    }

    /**
     * Gets the value of the specialNeedsCriteria property.
     *
     * @return possible object is
     * {@link SpecialServiceType }
     */
    public SpecialServiceType getSpecialNeedsCriteria() {
        return specialNeedsCriteria;
    }

    /**
     * Sets the value of the specialNeedsCriteria property.
     *
     * @param value allowed object is
     *              {@link SpecialServiceType }
     */
    public void setSpecialNeedsCriteria(SpecialServiceType value) {
        this.specialNeedsCriteria = value;
    }

    /**
     * Gets the value of the refundCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the refundCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRefundCriteria().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RefundStatusEnum }
     */
    public List<RefundStatusEnum> getRefundCriteria() {
        // Same lazy pattern as the other criteria lists; the returned list is the live field.
        if (refundCriteria == null) {
            refundCriteria = new ArrayList<RefundStatusEnum>();
        }
        return this.refundCriteria;
    }

    /**
     * Gets the value of the contentType property.
     *
     * @return possible object is
     * {@link ContentType }
     */
    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Sets the value of the contentType property.
     *
     * @param value allowed object is
     *              {@link ContentType }
     */
    public void setContentType(ContentType value) {
        this.contentType = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"specialAgreementCode"})
    public static class SpecialAgreementCriteria {

        // Required child of the anonymous type; still null after unmarshal if missing.
        @XmlElement(name = "SpecialAgreementCode", required = true)
        protected AllianceCodeType specialAgreementCode;

        /**
         * Gets the value of the specialAgreementCode property.
         *
         * @return possible object is
         * {@link AllianceCodeType }
         */
        public AllianceCodeType getSpecialAgreementCode() {
            return specialAgreementCode;
        }

        /**
         * Sets the value of the specialAgreementCode property.
         *
         * @param value allowed object is
         *              {@link AllianceCodeType }
         */
        public void setSpecialAgreementCode(AllianceCodeType value) {
            this.specialAgreementCode = value;
        }

    }

}
