package https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRetrieveRequestType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OrderFilterCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderRetrieveRQ/1_00}OrderFilterCriteriaType"/>
 *         &lt;element name="ResponseParameters" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ResponseParametersRetrieveRequestType" minOccurs="0"/>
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
    "orderFilterCriteria",
    "responseParameters"
})
public class RequestType {

    // Mandatory in the schema. Without validation a null is accepted on unmarshal and left out on
    // marshal.
    @XmlElement(name = "OrderFilterCriteria", required = true)
    protected OrderFilterCriteriaType orderFilterCriteria;
    // Optional; this type comes from the shared 1_01 package.
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersRetrieveRequestType responseParameters;

    /**
     * Gets the value of the orderFilterCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link OrderFilterCriteriaType }
     *     
     */
    public OrderFilterCriteriaType getOrderFilterCriteria() {
        // Check for null before reading criteria when input was not validated.
        return orderFilterCriteria;
    }

    /**
     * Sets the value of the orderFilterCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderFilterCriteriaType }
     *     
     */
    public void setOrderFilterCriteria(OrderFilterCriteriaType value) {
        this.orderFilterCriteria = value;
    }

    /**
     * Gets the value of the responseParameters property.
     * 
     * @return
     *     possible object is
     *     {@link ResponseParametersRetrieveRequestType }
     *     
     */
    public ResponseParametersRetrieveRequestType getResponseParameters() {
        // Null when the caller sent no ResponseParameters.
        return responseParameters;
    }

    /**
     * Sets the value of the responseParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResponseParametersRetrieveRequestType }
     *     
     */
    public void setResponseParameters(ResponseParametersRetrieveRequestType value) {
        this.responseParameters = value;
    }

}
