package https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ExternalOrderRequestType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalOrderRequestType", propOrder = {
    "airlineDesigCode",
    "bookingRefID",
    "carrierFlightNumber",
    "forceImport",
    "surname",
    "systemCode"
})
public class ExternalOrderRequestType {

    // Optional; whitespace is collapsed on unmarshal, but no length or pattern is checked here.
    @XmlElement(name = "AirlineDesigCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String airlineDesigCode;
    // Required token; spaces are collapsed the same way as in BookingRefType, so compare values
    // after unmarshalling, not raw input.
    @XmlElement(name = "BookingRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String bookingRefID;
    // Kept as a String, so leading zeros and any letters survive unchanged.
    @XmlElement(name = "CarrierFlightNumber")
    protected String carrierFlightNumber;
    // The default applies only when the element is present but empty; when it is absent the getter
    // returns null, so callers must treat null as false themselves.
    @XmlElement(name = "ForceImport", defaultValue = "false")
    protected Boolean forceImport;
    // Required; whitespace inside the name is collapsed to single spaces on unmarshal.
    @XmlElement(name = "Surname", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String surname;
    // Unmarshalling a value other than Tch or Leonardo leaves this field null rather than failing,
    // since JAXB maps unknown enum text to null.
    @XmlElement(name = "SystemCode", required = true)
    protected SystemCodeType systemCode;

    /**
     * Gets the value of the airlineDesigCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAirlineDesigCode() {
        return airlineDesigCode;
    }

    /**
     * Sets the value of the airlineDesigCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAirlineDesigCode(String value) {
        this.airlineDesigCode = value;
    }

    /**
     * Gets the value of the bookingRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookingRefID() {
        return bookingRefID;
    }

    /**
     * Sets the value of the bookingRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookingRefID(String value) {
        this.bookingRefID = value;
    }

    /**
     * Gets the value of the carrierFlightNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierFlightNumber() {
        return carrierFlightNumber;
    }

    /**
     * Sets the value of the carrierFlightNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierFlightNumber(String value) {
        this.carrierFlightNumber = value;
    }

    /**
     * Gets the value of the forceImport property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceImport() {
        // Returns a Boolean, not a boolean; unboxing a null result throws NullPointerException.
        return forceImport;
    }

    /**
     * Sets the value of the forceImport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceImport(Boolean value) {
        this.forceImport = value;
    }

    /**
     * Gets the value of the surname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Sets the value of the surname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSurname(String value) {
        this.surname = value;
    }

    /**
     * Gets the value of the systemCode property.
     * 
     * @return
     *     possible object is
     *     {@link SystemCodeType }
     *     
     */
    public SystemCodeType getSystemCode() {
        return systemCode;
    }

    /**
     * Sets the value of the systemCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemCodeType }
     *     
     */
    public void setSystemCode(SystemCodeType value) {
        this.systemCode = value;
    }

}
