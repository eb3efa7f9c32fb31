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
 * <p>Java class for ServiceDefinitionType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceDefinitionType", propOrder = {"bilateralTimeLimit", "bookingInstructions",
        "depositTimeLimitDateTime", "desc", "emDtype", "name", "ownerCode", "productID", "rfic",
        "rfisc", "serviceCategory", "serviceCode", "serviceGroup", "serviceType", "qty",
        "serviceDefinitionAssociation", "serviceDefinitionID"})
public class ServiceDefinitionType {

    // Repeating element; JAXB fills this list directly through field access, and it stays null
    // until the getter or unmarshalling creates it.
    @XmlElement(name = "BilateralTimeLimit")
    protected List<BilateralTimeLimitType> bilateralTimeLimit;
    @XmlElement(name = "BookingInstructions")
    protected BookingInstructionsType bookingInstructions;
    // Mapped to xs:dateTime; an XMLGregorianCalendar keeps the timezone offset only if the input
    // had one, so an absent zone stays undefined rather than local.
    @XmlElement(name = "DepositTimeLimitDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar depositTimeLimitDateTime;
    @XmlElement(name = "Desc")
    protected List<DescType> desc;
    // The getter and setter are named EMDtype while the field is emDtype; field access means the
    // field name, not the accessor, drives the mapping.
    @XmlElement(name = "EMDtype")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String emDtype;
    // Required name and identifier are not checked on unmarshal; callers must handle null when the
    // element is missing.
    @XmlElement(name = "Name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    // Plain string without the collapse adapter, so whitespace in ProductID, RFIC and RFISC is
    // kept as sent.
    @XmlElement(name = "ProductID")
    protected String productID;
    @XmlElement(name = "RFIC")
    protected String rfic;
    @XmlElement(name = "RFISC")
    protected String rfisc;
    @XmlElement(name = "ServiceCategory")
    protected ServiceCategoryType serviceCategory;
    @XmlElement(name = "ServiceCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceCode;
    @XmlElement(name = "ServiceGroup")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceGroup;
    @XmlElement(name = "ServiceType")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceType;
    // Boxed Integer so an absent Qty stays null instead of reading as 0.
    @XmlElement(name = "Qty")
    protected Integer qty;
    @XmlElement(name = "ServiceDefinitionAssociation")
    protected ServiceDefinitionAssociationType serviceDefinitionAssociation;
    // Required token identifier; whitespace is collapsed on read, so lookups against it should use
    // the collapsed form.
    @XmlElement(name = "ServiceDefinitionID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceDefinitionID;

    /**
     * Gets the value of the bilateralTimeLimit property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bilateralTimeLimit property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBilateralTimeLimit().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BilateralTimeLimitType }
     */
    public List<BilateralTimeLimitType> getBilateralTimeLimit() {
        // Lazy creation means this getter never returns null; calling it on an object with no
        // entries allocates an empty list.
        if (bilateralTimeLimit == null) {
            bilateralTimeLimit = new ArrayList<BilateralTimeLimitType>();
        }
        return this.bilateralTimeLimit;
    }

    /**
     * Gets the value of the bookingInstructions property.
     *
     * @return possible object is
     * {@link BookingInstructionsType }
     */
    public BookingInstructionsType getBookingInstructions() {
        return bookingInstructions;
    }

    /**
     * Sets the value of the bookingInstructions property.
     *
     * @param value allowed object is
     *              {@link BookingInstructionsType }
     */
    public void setBookingInstructions(BookingInstructionsType value) {
        this.bookingInstructions = value;
    }

    /**
     * Gets the value of the depositTimeLimitDateTime property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDepositTimeLimitDateTime() {
        return depositTimeLimitDateTime;
    }

    /**
     * Sets the value of the depositTimeLimitDateTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDepositTimeLimitDateTime(XMLGregorianCalendar value) {
        this.depositTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the desc property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the desc property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDesc().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescType }
     */
    public List<DescType> getDesc() {
        // Same lazy rule as the other lists: an empty list here marshals to no Desc elements at
        // all.
        if (desc == null) {
            desc = new ArrayList<DescType>();
        }
        return this.desc;
    }

    /**
     * Gets the value of the emDtype property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEMDtype() {
        return emDtype;
    }

    /**
     * Sets the value of the emDtype property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEMDtype(String value) {
        this.emDtype = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the ownerCode property.
     *
     * @return possible object is
     * {@link OwnerCodeType }
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     *
     * @param value allowed object is
     *              {@link OwnerCodeType }
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    /**
     * Gets the value of the productID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProductID() {
        return productID;
    }

    /**
     * Sets the value of the productID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProductID(String value) {
        this.productID = value;
    }

    /**
     * Gets the value of the rfic property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRFIC() {
        return rfic;
    }

    /**
     * Sets the value of the rfic property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRFIC(String value) {
        this.rfic = value;
    }

    /**
     * Gets the value of the rfisc property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRFISC() {
        return rfisc;
    }

    /**
     * Sets the value of the rfisc property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRFISC(String value) {
        this.rfisc = value;
    }

    /**
     * Gets the value of the serviceCategory property.
     *
     * @return possible object is
     * {@link ServiceCategoryType }
     */
    public ServiceCategoryType getServiceCategory() {
        return serviceCategory;
    }

    /**
     * Sets the value of the serviceCategory property.
     *
     * @param value allowed object is
     *              {@link ServiceCategoryType }
     */
    public void setServiceCategory(ServiceCategoryType value) {
        this.serviceCategory = value;
    }

    /**
     * Gets the value of the serviceCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * Sets the value of the serviceCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceCode(String value) {
        this.serviceCode = value;
    }

    /**
     * Gets the value of the serviceGroup property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceGroup() {
        return serviceGroup;
    }

    /**
     * Sets the value of the serviceGroup property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceGroup(String value) {
        this.serviceGroup = value;
    }

    /**
     * Gets the value of the serviceType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Sets the value of the serviceType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceType(String value) {
        this.serviceType = value;
    }

    /**
     * Gets the value of the qty property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getQty() {
        return qty;
    }

    /**
     * Sets the value of the qty property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setQty(Integer value) {
        this.qty = value;
    }

    /**
     * Gets the value of the serviceDefinitionAssociation property.
     *
     * @return possible object is
     * {@link ServiceDefinitionAssociationType }
     */
    public ServiceDefinitionAssociationType getServiceDefinitionAssociation() {
        return serviceDefinitionAssociation;
    }

    /**
     * Sets the value of the serviceDefinitionAssociation property.
     *
     * @param value allowed object is
     *              {@link ServiceDefinitionAssociationType }
     */
    public void setServiceDefinitionAssociation(ServiceDefinitionAssociationType value) {
        this.serviceDefinitionAssociation = value;
    }

    /**
     * Gets the value of the serviceDefinitionID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceDefinitionID() {
        return serviceDefinitionID;
    }

    /**
     * Sets the value of the serviceDefinitionID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceDefinitionID(String value) {
        this.serviceDefinitionID = value;
    }

}
