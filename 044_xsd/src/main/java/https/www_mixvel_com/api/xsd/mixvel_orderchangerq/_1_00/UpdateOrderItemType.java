package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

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
 * Update Order Item
 * 
 * <p>Java class for UpdateOrderItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UpdateOrderItemType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice>
 *         &lt;element name="AcceptOffer" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}AcceptOfferType"/>
 *         &lt;element name="AgentDiscount">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;choice>
 *                   &lt;element name="SetAgentDiscount" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="DiscountPercent" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *                             &lt;element name="DiscountCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="PaxRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To256" maxOccurs="unbounded" minOccurs="0"/>
 *                             &lt;element name="PaxSegmentRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To256" maxOccurs="unbounded" minOccurs="0"/>
 *                             &lt;element name="OrderRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To64"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="DeleteAgentDiscount" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="OrderRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To64"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/choice>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="DeleteOrderItemList" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}DeleteOrderItemListType"/>
 *         &lt;element name="DeletePaxSegment" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}DeletePaxSegmentType"/>
 *         &lt;element name="RefundAlaCarteOrderItem" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}RefundALaCarteType"/>
 *         &lt;element name="ManualALaCarteOrderItem" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00}ManualALaCarteOrderItemType"/>
 *       &lt;/choice>
 *       &lt;element name="ResponseParameters" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ResponseParametersRequestType" minOccurs="0"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateOrderItemType", propOrder = {
    "acceptOffer",
    "agentDiscount",
    "deleteOrderItemList",
    "deletePaxSegment",
    "refundAlaCarteOrderItem",
    "manualALaCarteOrderItem",
    "responseParameters"
})
public class UpdateOrderItemType {

    // The schema puts these six elements in an xs:choice, so a valid request sets exactly one of
    // them, yet nothing here stops a caller from setting several or none; whatever is set is
    // written in propOrder order.
    @XmlElement(name = "AcceptOffer")
    protected AcceptOfferType acceptOffer;
    // AgentDiscount is the nested static class below, not a separate top-level type, so it is
    // created with new UpdateOrderItemType.AgentDiscount().
    @XmlElement(name = "AgentDiscount")
    protected AgentDiscount agentDiscount;
    @XmlElement(name = "DeleteOrderItemList")
    protected DeleteOrderItemListType deleteOrderItemList;
    @XmlElement(name = "DeletePaxSegment")
    protected DeletePaxSegmentType deletePaxSegment;
    @XmlElement(name = "RefundAlaCarteOrderItem")
    protected RefundALaCarteType refundAlaCarteOrderItem;
    @XmlElement(name = "ManualALaCarteOrderItem")
    protected ManualALaCarteOrderItemType manualALaCarteOrderItem;
    // ResponseParameters sits outside the choice and is optional, so it can accompany whichever
    // choice element is set; it comes from the shared 1_01 package, hence the fully qualified
    // type.
    @XmlElement(name = "ResponseParameters")
    protected https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType responseParameters;

    /**
     * Gets the value of the acceptOffer property.
     * 
     * @return
     *     possible object is
     *     {@link AcceptOfferType }
     *     
     */
    public AcceptOfferType getAcceptOffer() {
        // Returns null when AcceptOffer was absent from the parsed XML; there is no lazy default
        // for single-valued properties.
        return acceptOffer;
    }

    /**
     * Sets the value of the acceptOffer property.
     * 
     * @param value
     *     allowed object is
     *     {@link AcceptOfferType }
     *     
     */
    public void setAcceptOffer(AcceptOfferType value) {
        this.acceptOffer = value;
    }

    /**
     * Gets the value of the agentDiscount property.
     * 
     * @return
     *     possible object is
     *     {@link AgentDiscount }
     *     
     */
    public AgentDiscount getAgentDiscount() {
        return agentDiscount;
    }

    /**
     * Sets the value of the agentDiscount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AgentDiscount }
     *     
     */
    public void setAgentDiscount(AgentDiscount value) {
        this.agentDiscount = value;
    }

    /**
     * Gets the value of the deleteOrderItemList property.
     * 
     * @return
     *     possible object is
     *     {@link DeleteOrderItemListType }
     *     
     */
    public DeleteOrderItemListType getDeleteOrderItemList() {
        return deleteOrderItemList;
    }

    /**
     * Sets the value of the deleteOrderItemList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeleteOrderItemListType }
     *     
     */
    public void setDeleteOrderItemList(DeleteOrderItemListType value) {
        this.deleteOrderItemList = value;
    }

    /**
     * Gets the value of the deletePaxSegment property.
     * 
     * @return
     *     possible object is
     *     {@link DeletePaxSegmentType }
     *     
     */
    public DeletePaxSegmentType getDeletePaxSegment() {
        return deletePaxSegment;
    }

    /**
     * Sets the value of the deletePaxSegment property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeletePaxSegmentType }
     *     
     */
    public void setDeletePaxSegment(DeletePaxSegmentType value) {
        this.deletePaxSegment = value;
    }

    /**
     * Gets the value of the refundAlaCarteOrderItem property.
     * 
     * @return
     *     possible object is
     *     {@link RefundALaCarteType }
     *     
     */
    public RefundALaCarteType getRefundAlaCarteOrderItem() {
        return refundAlaCarteOrderItem;
    }

    /**
     * Sets the value of the refundAlaCarteOrderItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefundALaCarteType }
     *     
     */
    public void setRefundAlaCarteOrderItem(RefundALaCarteType value) {
        this.refundAlaCarteOrderItem = value;
    }

    /**
     * Gets the value of the manualALaCarteOrderItem property.
     * 
     * @return
     *     possible object is
     *     {@link ManualALaCarteOrderItemType }
     *     
     */
    public ManualALaCarteOrderItemType getManualALaCarteOrderItem() {
        return manualALaCarteOrderItem;
    }

    /**
     * Sets the value of the manualALaCarteOrderItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link ManualALaCarteOrderItemType }
     *     
     */
    public void setManualALaCarteOrderItem(ManualALaCarteOrderItemType value) {
        this.manualALaCarteOrderItem = value;
    }

    /**
     * Gets the value of the responseParameters property.
     * 
     * @return
     *     possible object is
     *     {@link https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType }
     *     
     */
    public https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType getResponseParameters() {
        return responseParameters;
    }

    /**
     * Sets the value of the responseParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType }
     *     
     */
    public void setResponseParameters(https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType value) {
        this.responseParameters = value;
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
     *       &lt;choice>
     *         &lt;element name="SetAgentDiscount" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="DiscountPercent" type="{http://www.w3.org/2001/XMLSchema}float"/>
     *                   &lt;element name="DiscountCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="PaxRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To256" maxOccurs="unbounded" minOccurs="0"/>
     *                   &lt;element name="PaxSegmentRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To256" maxOccurs="unbounded" minOccurs="0"/>
     *                   &lt;element name="OrderRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To64"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="DeleteAgentDiscount" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="OrderRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To64"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/choice>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "setAgentDiscount",
        "deleteAgentDiscount"
    })
    public static class AgentDiscount {

        // Set and Delete form an xs:choice in the schema, so a valid AgentDiscount carries entries
        // in only one of these lists, though both may be filled in code.
        @XmlElement(name = "SetAgentDiscount")
        protected List<SetAgentDiscount> setAgentDiscount;
        // Both lists have minOccurs 0, so an AgentDiscount with two empty lists marshals as an
        // empty element.
        @XmlElement(name = "DeleteAgentDiscount")
        protected List<DeleteAgentDiscount> deleteAgentDiscount;

        /**
         * Gets the value of the setAgentDiscount property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a {@code set} method for the setAgentDiscount property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getSetAgentDiscount().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link SetAgentDiscount }
         * 
         * 
         * @return
         *     The value of the setAgentDiscount property.
         */
        public List<SetAgentDiscount> getSetAgentDiscount() {
            // Lazy creation means callers never see null, but an untouched list and an empty list
            // both marshal to no elements, so emptiness cannot signal anything.
            if (setAgentDiscount == null) {
                // The list is created on first access and then owned by this object; callers
                // mutate it in place because there is no setter.
                setAgentDiscount = new ArrayList<>();
            }
            return this.setAgentDiscount;
        }

        /**
         * Gets the value of the deleteAgentDiscount property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a {@code set} method for the deleteAgentDiscount property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDeleteAgentDiscount().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DeleteAgentDiscount }
         * 
         * 
         * @return
         *     The value of the deleteAgentDiscount property.
         */
        public List<DeleteAgentDiscount> getDeleteAgentDiscount() {
            // Same lazy creation as the set list; calling this getter alone leaves the XML
            // unchanged while the list stays empty.
            if (deleteAgentDiscount == null) {
                deleteAgentDiscount = new ArrayList<>();
            }
            return this.deleteAgentDiscount;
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
         *         &lt;element name="OrderRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To64"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "orderRefID"
        })
        public static class DeleteAgentDiscount {

            // CollapsedStringAdapter trims and collapses internal whitespace on read, so "  A   B
            // " arrives as "A B"; the schema limits it to 1 to 64 characters, which is not checked
            // here.
            @XmlElement(name = "OrderRefID", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "token")
            protected String orderRefID;

            /**
             * Gets the value of the orderRefID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getOrderRefID() {
                return orderRefID;
            }

            /**
             * Sets the value of the orderRefID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setOrderRefID(String value) {
                this.orderRefID = value;
            }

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
         *         &lt;element name="DiscountPercent" type="{http://www.w3.org/2001/XMLSchema}float"/>
         *         &lt;element name="DiscountCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="PaxRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To256" maxOccurs="unbounded" minOccurs="0"/>
         *         &lt;element name="PaxSegmentRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To256" maxOccurs="unbounded" minOccurs="0"/>
         *         &lt;element name="OrderRefID" type="{http://www.iata.org/IATA/EDIST}String_Length1To64"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "discountPercent",
            "discountCode",
            "paxRefID",
            "paxSegmentRefID",
            "orderRefID"
        })
        public static class SetAgentDiscount {

            // A primitive float defaults to 0.0, so a missing DiscountPercent cannot be told apart
            // from an explicit zero, and the value is always written.
            @XmlElement(name = "DiscountPercent")
            protected float discountPercent;
            // DiscountCode is a plain xs:string with no adapter, so surrounding whitespace is kept
            // as sent.
            @XmlElement(name = "DiscountCode", required = true)
            protected String discountCode;
            // Each pax reference is whitespace-collapsed on read; an empty list writes no PaxRefID
            // elements at all.
            @XmlElement(name = "PaxRefID")
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "token")
            protected List<String> paxRefID;
            @XmlElement(name = "PaxSegmentRefID")
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "token")
            protected List<String> paxSegmentRefID;
            // OrderRefID is required and comes last in propOrder; marshalling does not reject null
            // here unless schema validation is turned on.
            @XmlElement(name = "OrderRefID", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "token")
            protected String orderRefID;

            /**
             * Gets the value of the discountPercent property.
             * 
             */
            public float getDiscountPercent() {
                return discountPercent;
            }

            /**
             * Sets the value of the discountPercent property.
             * 
             */
            public void setDiscountPercent(float value) {
                this.discountPercent = value;
            }

            /**
             * Gets the value of the discountCode property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDiscountCode() {
                return discountCode;
            }

            /**
             * Sets the value of the discountCode property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDiscountCode(String value) {
                this.discountCode = value;
            }

            /**
             * Gets the value of the paxRefID property.
             * 
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a {@code set} method for the paxRefID property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getPaxRefID().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link String }
             * 
             * 
             * @return
             *     The value of the paxRefID property.
             */
            public List<String> getPaxRefID() {
                // Lazily created so add() always works; this list and the PaxSegmentRefID list are
                // independent and may differ in length.
                if (paxRefID == null) {
                    paxRefID = new ArrayList<>();
                }
                return this.paxRefID;
            }

            /**
             * Gets the value of the paxSegmentRefID property.
             * 
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a {@code set} method for the paxSegmentRefID property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getPaxSegmentRefID().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link String }
             * 
             * 
             * @return
             *     The value of the paxSegmentRefID property.
             */
            public List<String> getPaxSegmentRefID() {
                if (paxSegmentRefID == null) {
                    paxSegmentRefID = new ArrayList<>();
                }
                return this.paxSegmentRefID;
            }

            /**
             * Gets the value of the orderRefID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getOrderRefID() {
                return orderRefID;
            }

            /**
             * Sets the value of the orderRefID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setOrderRefID(String value) {
                this.orderRefID = value;
            }

        }

    }

}
