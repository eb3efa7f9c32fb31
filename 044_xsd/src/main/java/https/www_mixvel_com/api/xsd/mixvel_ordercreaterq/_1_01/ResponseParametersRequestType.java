package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Параметры ответа.
 * 
 * <p>Java class for ResponseParametersRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseParametersRequestType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ResponseParametersRequestType">
 *       &lt;sequence>
 *         &lt;element name="PricingParameter" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}PricingParameterType" minOccurs="0"/>
 *         &lt;element name="SingleTicket" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersRequestType", propOrder = {
    "pricingParameter",
    "singleTicket"
})
public class ResponseParametersRequestType
    extends https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType
{

    // These two elements follow the base class's elements. Both are optional and are omitted when
    // null.
    @XmlElement(name = "PricingParameter")
    protected PricingParameterType pricingParameter;
    // This is a boxed Boolean, so there are three states: null means absent, which differs from
    // false.
    @XmlElement(name = "SingleTicket")
    protected Boolean singleTicket;

    /**
     * Gets the value of the pricingParameter property.
     * 
     * @return
     *     possible object is
     *     {@link PricingParameterType }
     *     
     */
    public PricingParameterType getPricingParameter() {
        return pricingParameter;
    }

    /**
     * Sets the value of the pricingParameter property.
     * 
     * @param value
     *     allowed object is
     *     {@link PricingParameterType }
     *     
     */
    public void setPricingParameter(PricingParameterType value) {
        this.pricingParameter = value;
    }

    /**
     * Gets the value of the singleTicket property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSingleTicket() {
        // The getter is named isSingleTicket with a Boolean return, so bean tools that expect getX
        // for wrapper types may not see it. Unboxing a null here throws NullPointerException.
        return singleTicket;
    }

    /**
     * Sets the value of the singleTicket property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSingleTicket(Boolean value) {
        this.singleTicket = value;
    }

}
