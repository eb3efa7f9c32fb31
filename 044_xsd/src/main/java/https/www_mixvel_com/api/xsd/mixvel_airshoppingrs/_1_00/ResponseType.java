package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferPaymentProcessingDetailsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingResponseType;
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
 *         &lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRS/1_00}DataListsType" minOccurs="0"/>
 *         &lt;element name="Offer" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OfferType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="PriceCalendar" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRS/1_00}PriceCalendarType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="PaymentFunctions" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OfferPaymentProcessingDetailsType" minOccurs="0"/>
 *         &lt;element name="ShoppingResponse" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ShoppingResponseType" minOccurs="0"/>
 *         &lt;element name="Warning" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}WarningType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "ResponseType",
        propOrder = {"dataLists", "offer", "priceCalendar", "paymentFunctions", "shoppingResponse", "warning"})
public class ResponseType {

    // DataLists is optional. Offers may reference entries in it, but this class does not check
    // those links.
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // Offer, PriceCalendar and Warning are repeatable and exposed only through lazily created live
    // lists.
    @XmlElement(name = "Offer")
    protected List<OfferType> offer;
    @XmlElement(name = "PriceCalendar")
    protected List<PriceCalendarType> priceCalendar;
    @XmlElement(name = "PaymentFunctions")
    protected OfferPaymentProcessingDetailsType paymentFunctions;
    // ShoppingResponse comes after PaymentFunctions in the schema sequence. propOrder keeps that
    // order on output.
    @XmlElement(name = "ShoppingResponse")
    protected ShoppingResponseType shoppingResponse;
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the dataLists property.
     *
     * @return possible object is {@link DataListsType }
     */
    public DataListsType getDataLists() {
        // Null when DataLists was absent.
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
     * Gets the value of the offer property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the offer property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getOffer().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link OfferType }
     */
    public List<OfferType> getOffer() {
        // Never returns null. An absent Offer sequence reads as an empty list.
        if (offer == null) {
            offer = new ArrayList<OfferType>();
        }
        return offer;
    }

    /**
     * Gets the value of the priceCalendar property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the priceCalendar property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPriceCalendar().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link PriceCalendarType }
     */
    public List<PriceCalendarType> getPriceCalendar() {
        // Adding here changes the object. The list is created on first access.
        if (priceCalendar == null) {
            priceCalendar = new ArrayList<PriceCalendarType>();
        }
        return priceCalendar;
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
     * Gets the value of the shoppingResponse property.
     *
     * @return possible object is {@link ShoppingResponseType }
     */
    public ShoppingResponseType getShoppingResponse() {
        return shoppingResponse;
    }

    /**
     * Sets the value of the shoppingResponse property.
     *
     * @param value allowed object is {@link ShoppingResponseType }
     */
    public void setShoppingResponse(ShoppingResponseType value) {
        this.shoppingResponse = value;
    }

    /**
     * Gets the value of the warning property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the warning property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link WarningType }
     */
    public List<WarningType> getWarning() {
        // Warnings can appear next to a Response. An empty list means none were present.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return warning;
    }
}
