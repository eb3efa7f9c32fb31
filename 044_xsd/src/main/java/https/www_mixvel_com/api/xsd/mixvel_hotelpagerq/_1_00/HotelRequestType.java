package https.www_mixvel_com.api.xsd.mixvel_hotelpagerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CheckInCheckOutType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ConfirmationModeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ProviderCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Входные данные для запроса предложений выбранной гостиницы
 * 
 * <p>Java class for HotelRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="HotelRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConfirmationMode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ConfirmationModeType" minOccurs="0"/>
 *         &lt;element name="HotelID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="Period" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}CheckInCheckOutType"/>
 *         &lt;element name="ProviderCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ProviderCodeType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelRequestType", propOrder = {
    "confirmationMode",
    "hotelID",
    "period",
    "providerCode"
})
public class HotelRequestType {

    // ConfirmationMode is optional (minOccurs 0), so this stays null when the element is absent,
    // and nothing is written for it on marshal.
    @XmlElement(name = "ConfirmationMode")
    protected ConfirmationModeType confirmationMode;
    // CollapsedStringAdapter trims the token and collapses internal whitespace on unmarshal, so an
    // ID sent as "  A   1 " reads back as "A 1". Compare IDs after that normalisation, not against
    // the raw text.
    @XmlElement(name = "HotelID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String hotelID;
    // Period and ProviderCode are marked required, but JAXB does not reject a missing value by
    // default. They can still be null unless schema validation is switched on.
    @XmlElement(name = "Period", required = true)
    protected CheckInCheckOutType period;
    @XmlElement(name = "ProviderCode", required = true)
    protected ProviderCodeType providerCode;

    /**
     * Gets the value of the confirmationMode property.
     * 
     * @return
     *     possible object is
     *     {@link ConfirmationModeType }
     *     
     */
    public ConfirmationModeType getConfirmationMode() {
        // Returns null when the optional ConfirmationMode element was absent.
        return confirmationMode;
    }

    /**
     * Sets the value of the confirmationMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConfirmationModeType }
     *     
     */
    public void setConfirmationMode(ConfirmationModeType value) {
        this.confirmationMode = value;
    }

    /**
     * Gets the value of the hotelID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelID() {
        return hotelID;
    }

    /**
     * Sets the value of the hotelID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelID(String value) {
        // The value is stored as given. Whitespace collapsing by the adapter happens only during
        // unmarshalling, not in this setter.
        this.hotelID = value;
    }

    /**
     * Gets the value of the period property.
     * 
     * @return
     *     possible object is
     *     {@link CheckInCheckOutType }
     *     
     */
    public CheckInCheckOutType getPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckInCheckOutType }
     *     
     */
    public void setPeriod(CheckInCheckOutType value) {
        this.period = value;
    }

    /**
     * Gets the value of the providerCode property.
     * 
     * @return
     *     possible object is
     *     {@link ProviderCodeType }
     *     
     */
    public ProviderCodeType getProviderCode() {
        return providerCode;
    }

    /**
     * Sets the value of the providerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProviderCodeType }
     *     
     */
    public void setProviderCode(ProviderCodeType value) {
        this.providerCode = value;
    }

}
