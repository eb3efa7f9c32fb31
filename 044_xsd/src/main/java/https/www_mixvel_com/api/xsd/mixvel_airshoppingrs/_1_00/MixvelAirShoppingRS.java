package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ErrorType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element name="Error" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ErrorType" minOccurs="0"/>
 *         &lt;element name="Response" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRS/1_00}ResponseType" minOccurs="0"/>
 *         &lt;element name="AugmentationPoint" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AugmentationPoint" minOccurs="0"/>
 *         &lt;element name="PayloadAttributes" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}IATA_PayloadStandardAttributesType" minOccurs="0"/>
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
        propOrder = {"error", "response", "augmentationPoint", "payloadAttributes"})
@XmlRootElement(name = "Mixvel_AirShoppingRS")
public class MixvelAirShoppingRS {

    // Error and Response are both optional. The shown code does not force exactly one of them, so
    // a reader should handle both being null or both being set.
    @XmlElement(name = "Error")
    protected ErrorType error;
    // ResponseType belongs to this package's namespace, while the other three fields use types
    // from the shared 1_01 namespace.
    @XmlElement(name = "Response")
    protected ResponseType response;
    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    // The schema type IATA_PayloadStandardAttributesType maps to the Java name
    // IATAPayloadStandardAttributesType.
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;

    /**
     * Gets the value of the error property.
     *
     * @return possible object is {@link ErrorType }
     */
    public ErrorType getError() {
        // Null when no Error element was present. Check this before reading the response.
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value allowed object is {@link ErrorType }
     */
    public void setError(ErrorType value) {
        this.error = value;
    }

    /**
     * Gets the value of the response property.
     *
     * @return possible object is {@link ResponseType }
     */
    public ResponseType getResponse() {
        // Null when the Response element was absent, for example in an error-only document.
        return response;
    }

    /**
     * Sets the value of the response property.
     *
     * @param value allowed object is {@link ResponseType }
     */
    public void setResponse(ResponseType value) {
        // Null removes the Response element on marshalling.
        this.response = value;
    }

    /**
     * Gets the value of the augmentationPoint property.
     *
     * @return possible object is {@link AugmentationPoint }
     */
    public AugmentationPoint getAugmentationPoint() {
        return augmentationPoint;
    }

    /**
     * Sets the value of the augmentationPoint property.
     *
     * @param value allowed object is {@link AugmentationPoint }
     */
    public void setAugmentationPoint(AugmentationPoint value) {
        this.augmentationPoint = value;
    }

    /**
     * Gets the value of the payloadAttributes property.
     *
     * @return possible object is {@link IATAPayloadStandardAttributesType }
     */
    public IATAPayloadStandardAttributesType getPayloadAttributes() {
        return payloadAttributes;
    }

    /**
     * Sets the value of the payloadAttributes property.
     *
     * @param value allowed object is {@link IATAPayloadStandardAttributesType }
     */
    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        this.payloadAttributes = value;
    }
}
