package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for OfferItemType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferItemType", propOrder = {
    "fareDetail",
    "mandatoryInd",
    "offerItemID",
    "paymentTimeLimitDateTime",
    "returnTimelimitUtc",
    "price",
    "service",
    "carInfo",
    "refundStatus",
    "availableTariffs"
})
public class OfferItemType {

    // FareDetail is optional and repeatable; when absent after unmarshalling the field stays null
    // until getFareDetail creates an empty list.
    @XmlElement(name = "FareDetail")
    protected List<FareDetailType> fareDetail;
    // The schema default of false is applied by JAXB only when the element is present but empty;
    // an absent MandatoryInd leaves this null, so callers must treat null as "not stated".
    @XmlElement(name = "MandatoryInd", defaultValue = "false")
    protected Boolean mandatoryInd;
    // CollapsedStringAdapter trims the token and collapses inner whitespace runs to one space on
    // unmarshal, so an ID read back may differ from the raw XML text.
    @XmlElement(name = "OfferItemID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerItemID;
    // Optional; null means the element was absent. Any timezone is kept as given in the XML.
    @XmlElement(name = "PaymentTimeLimitDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar paymentTimeLimitDateTime;
    // Unlike its name suggests, nothing here forces UTC; the calendar carries whatever offset the
    // XML held.
    @XmlElement(name = "ReturnTimelimitUtc")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar returnTimelimitUtc;
    // Marked required, but JAXB does not reject a missing Price by default, so this can still be
    // null after unmarshalling.
    @XmlElement(name = "Price", required = true)
    protected PriceType price;
    // Required and repeatable; schema validation, not this class, enforces at least one Service.
    @XmlElement(name = "Service", required = true)
    protected List<ServiceType> service;
    @XmlElement(name = "CarInfo")
    protected CarInfoType carInfo;
    // The "Unresolved" default applies only to an empty element; a missing RefundStatus gives null
    // despite required = true.
    @XmlElement(name = "RefundStatus", required = true, defaultValue = "Unresolved")
    protected RefundStatusEnum refundStatus;
    @XmlElement(name = "AvailableTariffs")
    protected AvailableTariffsType availableTariffs;

    /**
     * Gets the value of the fareDetail property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the fareDetail property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getFareDetail().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FareDetailType }
     *
     *
     * @return The value of the fareDetail property.
     */
    public List<FareDetailType> getFareDetail() {
        // Lazy creation means the getter never returns null, and a list created here is marshalled
        // as zero FareDetail elements.
        if (fareDetail == null) {
            fareDetail = new ArrayList<FareDetailType>();
        }
        return this.fareDetail;
    }

    /**
     * Gets the value of the mandatoryInd property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isMandatoryInd() {
        // May return null, so unboxing into a boolean without a check throws NullPointerException.
        return mandatoryInd;
    }

    /**
     * Sets the value of the mandatoryInd property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setMandatoryInd(Boolean value) {
        this.mandatoryInd = value;
    }

    /**
     * Gets the value of the offerItemID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOfferItemID() {
        return offerItemID;
    }

    /**
     * Sets the value of the offerItemID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOfferItemID(String value) {
        this.offerItemID = value;
    }

    /**
     * Gets the value of the paymentTimeLimitDateTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getPaymentTimeLimitDateTime() {
        return paymentTimeLimitDateTime;
    }

    /**
     * Sets the value of the paymentTimeLimitDateTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setPaymentTimeLimitDateTime(XMLGregorianCalendar value) {
        this.paymentTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the returnTimelimitUtc property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getReturnTimelimitUtc() {
        return returnTimelimitUtc;
    }

    /**
     * Sets the value of the returnTimelimitUtc property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setReturnTimelimitUtc(XMLGregorianCalendar value) {
        this.returnTimelimitUtc = value;
    }

    /**
     * Gets the value of the price property.
     *
     * @return possible object is {@link PriceType }
     *
     */
    public PriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     *
     * @param value allowed object is {@link PriceType }
     *
     */
    public void setPrice(PriceType value) {
        this.price = value;
    }

    /**
     * Gets the value of the service property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the service property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getService().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ServiceType }
     *
     *
     * @return The value of the service property.
     */
    public List<ServiceType> getService() {
        // Creating the list on first access keeps callers from needing a null check; an empty list
        // still breaks the schema's required Service.
        if (service == null) {
            service = new ArrayList<ServiceType>();
        }
        return this.service;
    }

    /**
     * Gets the value of the carInfo property.
     *
     * @return possible object is {@link CarInfoType }
     *
     */
    public CarInfoType getCarInfo() {
        return carInfo;
    }

    /**
     * Sets the value of the carInfo property.
     *
     * @param value allowed object is {@link CarInfoType }
     *
     */
    public void setCarInfo(CarInfoType value) {
        this.carInfo = value;
    }

    /**
     * Gets the value of the refundStatus property.
     *
     * @return possible object is {@link RefundStatusEnum }
     *
     */
    public RefundStatusEnum getRefundStatus() {
        return refundStatus;
    }

    /**
     * Sets the value of the refundStatus property.
     *
     * @param value allowed object is {@link RefundStatusEnum }
     *
     */
    public void setRefundStatus(RefundStatusEnum value) {
        this.refundStatus = value;
    }

    /**
     * Gets the value of the availableTariffs property.
     *
     * @return possible object is {@link AvailableTariffsType }
     *
     */
    public AvailableTariffsType getAvailableTariffs() {
        return availableTariffs;
    }

    /**
     * Sets the value of the availableTariffs property.
     *
     * @param value allowed object is {@link AvailableTariffsType }
     *
     */
    public void setAvailableTariffs(AvailableTariffsType value) {
        this.availableTariffs = value;
    }

}
