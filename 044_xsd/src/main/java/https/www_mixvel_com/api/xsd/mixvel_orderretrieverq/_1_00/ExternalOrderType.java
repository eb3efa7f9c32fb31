package https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Идентификация заказа в связанной КС
 * 
 * <p>Java class for ExternalOrderType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ExternalOrderType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AirlineDesigCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BookingRefID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="CarrierFlightNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Surname" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalOrderType", propOrder = {
    "airlineDesigCode",
    "bookingRefID",
    "carrierFlightNumber",
    "surname"
})
public class ExternalOrderType {

    // Required here, unlike the optional code in BookingInfoType; whitespace is collapsed on
    // unmarshal.
    @XmlElement(name = "AirlineDesigCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String airlineDesigCode;
    // Token element with collapsed whitespace; matching against stored references should use the
    // collapsed form.
    @XmlElement(name = "BookingRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String bookingRefID;
    // The only field in this type without an adapter, so its whitespace is kept verbatim; it is
    // also optional.
    @XmlElement(name = "CarrierFlightNumber")
    protected String carrierFlightNumber;
    // Required; inner runs of spaces are collapsed to one, so a two-part surname typed with double
    // spaces reads back with a single space.
    @XmlElement(name = "Surname", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String surname;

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
        // Null when the optional element was absent.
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
     * Gets the value of the surname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSurname() {
        // Collapsed form when read from XML; a value set in code is not normalised before
        // marshalling.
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

}
