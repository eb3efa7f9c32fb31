package https.www_mixvel_com.api.xsd.mixvel_hotelpagerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.HotelResponseParametersType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RoomsSearchDetailsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Тело запроса отельной страницы
 * 
 * <p>Java class for RequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="HotelRequest" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelPageRQ/1_00}HotelRequestType"/>
 *         &lt;element name="ResponseParameters" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}HotelResponseParametersType" minOccurs="0"/>
 *         &lt;element name="RoomsSearchDetails" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}RoomsSearchDetailsType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "hotelRequest",
    "responseParameters",
    "roomsSearchDetails"
})
public class RequestType {

    // The propOrder of this class fixes the element order as HotelRequest, ResponseParameters,
    // RoomsSearchDetails, matching the schema sequence. Reordering the fields alone does not
    // change the output.
    @XmlElement(name = "HotelRequest", required = true)
    protected HotelRequestType hotelRequest;
    // ResponseParameters is optional and may be null. The other two children are required by the
    // schema.
    @XmlElement(name = "ResponseParameters")
    protected HotelResponseParametersType responseParameters;
    @XmlElement(name = "RoomsSearchDetails", required = true)
    protected RoomsSearchDetailsType roomsSearchDetails;

    /**
     * Gets the value of the hotelRequest property.
     * 
     * @return
     *     possible object is
     *     {@link HotelRequestType }
     *     
     */
    public HotelRequestType getHotelRequest() {
        // Can be null if the element was missing and no schema validation ran.
        return hotelRequest;
    }

    /**
     * Sets the value of the hotelRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelRequestType }
     *     
     */
    public void setHotelRequest(HotelRequestType value) {
        this.hotelRequest = value;
    }

    /**
     * Gets the value of the responseParameters property.
     * 
     * @return
     *     possible object is
     *     {@link HotelResponseParametersType }
     *     
     */
    public HotelResponseParametersType getResponseParameters() {
        return responseParameters;
    }

    /**
     * Sets the value of the responseParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelResponseParametersType }
     *     
     */
    public void setResponseParameters(HotelResponseParametersType value) {
        this.responseParameters = value;
    }

    /**
     * Gets the value of the roomsSearchDetails property.
     * 
     * @return
     *     possible object is
     *     {@link RoomsSearchDetailsType }
     *     
     */
    public RoomsSearchDetailsType getRoomsSearchDetails() {
        return roomsSearchDetails;
    }

    /**
     * Sets the value of the roomsSearchDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoomsSearchDetailsType }
     *     
     */
    public void setRoomsSearchDetails(RoomsSearchDetailsType value) {
        this.roomsSearchDetails = value;
    }

}
