package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Сведения об атрибутах ответного сообщения по транзакциям поставки цен и запасов.
 * 		
 * 
 * <p>Java class for ResponseParametersRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseParametersRequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ResponseParametersRequestType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PricingParameter" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01}PricingParameterType" minOccurs="0"/&gt;
 *         &lt;element name="SingleTicket" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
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

    // These elements follow the inherited base-type elements in the XML, because the schema
    // declares them as an extension of that type.
    @XmlElement(name = "PricingParameter")
    protected PricingParameterType pricingParameter;
    // A Boolean object, not a primitive, so three states are possible: null (absent), true or
    // false. isSingleTicket() can therefore return null, and unboxing it directly throws
    // NullPointerException.
    @XmlElement(name = "SingleTicket")
    protected Boolean singleTicket;

    /**
     * 
     * 				Сведения о параметрах ценообразования на стороне Mixvel.
     * 			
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
     * Признак запроса как услуга Single Ticket.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSingleTicket() {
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
