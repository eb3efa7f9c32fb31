package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PTCOfferParametersType;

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
 * <p>Java class for PriceCalendarType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PriceCalendarType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LeadPriceInd" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="PriceCalendarDate" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRS/1_00}PriceCalendarDateType" maxOccurs="unbounded"/>
 *         &lt;element name="PriceCalendarSegmentRef" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="FareBasisCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *                   &lt;element name="PaxSegmentRefID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *                   &lt;element name="RBD_Code" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *                   &lt;element name="ValidatingPartyRefID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="PricedPTC" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PTCOfferParametersType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="TotalPriceAmount" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AmountType"/>
 *         &lt;element name="OwnerCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OwnerCodeType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "PriceCalendarType",
        propOrder = {"leadPriceInd", "priceCalendarDate", "priceCalendarSegmentRef", "pricedPTC", "totalPriceAmount", "ownerCode"})
public class PriceCalendarType {

    // Boolean rather than boolean, so null can stand for the absent optional element instead of
    // false.
    @XmlElement(name = "LeadPriceInd")
    protected Boolean leadPriceInd;
    // The schema requires at least one PriceCalendarDate. The list may still be empty in Java and
    // would then produce invalid output.
    @XmlElement(name = "PriceCalendarDate", required = true)
    protected List<PriceCalendarDateType> priceCalendarDate;
    // Elements of the nested anonymous type. Zero or more are allowed.
    @XmlElement(name = "PriceCalendarSegmentRef")
    protected List<PriceCalendarSegmentRef> priceCalendarSegmentRef;
    @XmlElement(name = "PricedPTC")
    protected List<PTCOfferParametersType> pricedPTC;
    // Required by the schema, but null until set. Marshalling with null omits the element.
    @XmlElement(name = "TotalPriceAmount", required = true)
    protected AmountType totalPriceAmount;
    // Also required, with the same caveat as totalPriceAmount: null is not rejected here.
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;

    /**
     * Gets the value of the leadPriceInd property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isLeadPriceInd() {
        // The getter is named "is" because the schema type is boolean. It can return null when
        // LeadPriceInd was absent.
        return leadPriceInd;
    }

    /**
     * Sets the value of the leadPriceInd property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setLeadPriceInd(Boolean value) {
        this.leadPriceInd = value;
    }

    /**
     * Gets the value of the priceCalendarDate property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the priceCalendarDate property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPriceCalendarDate().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link PriceCalendarDateType }
     */
    public List<PriceCalendarDateType> getPriceCalendarDate() {
        // Lazily creates an empty list, so the getter never returns null. Read emptiness from
        // size(), not from null.
        if (priceCalendarDate == null) {
            priceCalendarDate = new ArrayList<PriceCalendarDateType>();
        }
        return priceCalendarDate;
    }

    /**
     * Gets the value of the priceCalendarSegmentRef property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the priceCalendarSegmentRef property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPriceCalendarSegmentRef().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link
     * PriceCalendarType.PriceCalendarSegmentRef }
     */
    public List<PriceCalendarSegmentRef> getPriceCalendarSegmentRef() {
        // Same lazy creation as the other list getters. Modifying the returned list changes this
        // object.
        if (priceCalendarSegmentRef == null) {
            priceCalendarSegmentRef = new ArrayList<PriceCalendarSegmentRef>();
        }
        return priceCalendarSegmentRef;
    }

    /**
     * Gets the value of the pricedPTC property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the pricedPTC property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPricedPTC().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link PTCOfferParametersType }
     */
    public List<PTCOfferParametersType> getPricedPTC() {
        // PricedPTC is optional. An empty list marshals to no elements.
        if (pricedPTC == null) {
            pricedPTC = new ArrayList<PTCOfferParametersType>();
        }
        return pricedPTC;
    }

    /**
     * Gets the value of the totalPriceAmount property.
     *
     * @return possible object is {@link AmountType }
     */
    public AmountType getTotalPriceAmount() {
        return totalPriceAmount;
    }

    /**
     * Sets the value of the totalPriceAmount property.
     *
     * @param value allowed object is {@link AmountType }
     */
    public void setTotalPriceAmount(AmountType value) {
        this.totalPriceAmount = value;
    }

    /**
     * Gets the value of the ownerCode property.
     *
     * @return possible object is {@link OwnerCodeType }
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     *
     * @param value allowed object is {@link OwnerCodeType }
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="FareBasisCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
     *         &lt;element name="PaxSegmentRefID" type="{http://www.w3.org/2001/XMLSchema}token"/>
     *         &lt;element name="RBD_Code" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
     *         &lt;element name="ValidatingPartyRefID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(
            name = "",
            propOrder = {"fareBasisCode", "paxSegmentRefID", "rbdCode", "validatingPartyRefID"})
    public static class PriceCalendarSegmentRef {

        // CollapsedStringAdapter trims the value and collapses internal whitespace runs to a
        // single space on unmarshal, matching xs:token. For example, "  Y  OW " becomes "Y OW".
        @XmlElement(name = "FareBasisCode")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String fareBasisCode;
        // The only required child. It is expected to reference a PaxSegment id, but this class
        // does not check that.
        @XmlElement(name = "PaxSegmentRefID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String paxSegmentRefID;
        // The XML name RBD_Code differs from the field name rbdCode, so the explicit name is
        // required. The accessors use the form getRBDCode.
        @XmlElement(name = "RBD_Code")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String rbdCode;
        // Optional token. Null when absent.
        @XmlElement(name = "ValidatingPartyRefID")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String validatingPartyRefID;

        /**
         * Gets the value of the fareBasisCode property.
         *
         * @return possible object is {@link String }
         */
        public String getFareBasisCode() {
            return fareBasisCode;
        }

        /**
         * Sets the value of the fareBasisCode property.
         *
         * @param value allowed object is {@link String }
         */
        public void setFareBasisCode(String value) {
            this.fareBasisCode = value;
        }

        /**
         * Gets the value of the paxSegmentRefID property.
         *
         * @return possible object is {@link String }
         */
        public String getPaxSegmentRefID() {
            // Null is possible despite required=true when built in code and never set.
            return paxSegmentRefID;
        }

        /**
         * Sets the value of the paxSegmentRefID property.
         *
         * @param value allowed object is {@link String }
         */
        public void setPaxSegmentRefID(String value) {
            this.paxSegmentRefID = value;
        }

        /**
         * Gets the value of the rbdCode property.
         *
         * @return possible object is {@link String }
         */
        public String getRBDCode() {
            return rbdCode;
        }

        /**
         * Sets the value of the rbdCode property.
         *
         * @param value allowed object is {@link String }
         */
        public void setRBDCode(String value) {
            this.rbdCode = value;
        }

        /**
         * Gets the value of the validatingPartyRefID property.
         *
         * @return possible object is {@link String }
         */
        public String getValidatingPartyRefID() {
            return validatingPartyRefID;
        }

        /**
         * Sets the value of the validatingPartyRefID property.
         *
         * @param value allowed object is {@link String }
         */
        public void setValidatingPartyRefID(String value) {
            this.validatingPartyRefID = value;
        }
    }
}
