package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferPaymentProcessingDetailsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PayloadRestrictionsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RichContentParametersRQType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingCriteriaType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Сведения о запрашиваемых данных о предложениях.
 * 		
 * 
 * <p>Java class for RequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FlightRequest" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01}FlightRequestType"/&gt;
 *         &lt;element name="Paxs" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01}PaxsType" minOccurs="0"/&gt;
 *         &lt;element name="PayloadRestrictions" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PayloadRestrictionsType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="ResponseParameters" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01}ResponseParametersRequestType" minOccurs="0"/&gt;
 *         &lt;element name="ShoppingCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ShoppingCriteriaType" minOccurs="0"/&gt;
 *         &lt;element name="PaymentFunctions" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OfferPaymentProcessingDetailsType" minOccurs="0"/&gt;
 *         &lt;element name="RichContentParameters" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}RichContentParametersRQType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "flightRequest",
    "paxs",
    "payloadRestrictions",
    "responseParameters",
    "shoppingCriteria",
    "paymentFunctions",
    "richContentParameters"
})
public class RequestType {

    // The only required child of Request. Every other field may be null, or an empty list in the
    // case of payloadRestrictions.
    @XmlElement(name = "FlightRequest", required = true)
    protected FlightRequestType flightRequest;
    @XmlElement(name = "Paxs")
    protected PaxsType paxs;
    // The element type lives in the shared Mixvel package; only the element name comes from this
    // class.
    @XmlElement(name = "PayloadRestrictions")
    protected List<PayloadRestrictionsType> payloadRestrictions;
    // Typed with this package's subclass, not the base type of the same simple name in the shared
    // package.
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersRequestType responseParameters;
    @XmlElement(name = "ShoppingCriteria")
    protected ShoppingCriteriaType shoppingCriteria;
    @XmlElement(name = "PaymentFunctions")
    protected OfferPaymentProcessingDetailsType paymentFunctions;
    @XmlElement(name = "RichContentParameters")
    protected RichContentParametersRQType richContentParameters;

    /**
     * 
     * 				Сведения о запрашиваемом перелете.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link FlightRequestType }
     *     
     */
    public FlightRequestType getFlightRequest() {
        return flightRequest;
    }

    /**
     * Sets the value of the flightRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlightRequestType }
     *     
     */
    public void setFlightRequest(FlightRequestType value) {
        this.flightRequest = value;
    }

    /**
     * 
     * 				Сведения о запрашиваемых пассажирах.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link PaxsType }
     *     
     */
    public PaxsType getPaxs() {
        return paxs;
    }

    /**
     * Sets the value of the paxs property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxsType }
     *     
     */
    public void setPaxs(PaxsType value) {
        this.paxs = value;
    }

    /**
     * Gets the value of the payloadRestrictions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the payloadRestrictions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPayloadRestrictions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PayloadRestrictionsType }
     * 
     * 
     */
    public List<PayloadRestrictionsType> getPayloadRestrictions() {
        // Never returns null; it returns the backing list, not a copy.
        if (payloadRestrictions == null) {
            payloadRestrictions = new ArrayList<PayloadRestrictionsType>();
        }
        return this.payloadRestrictions;
    }

    /**
     * 
     * 				Сведения о запрашиваемых параметрах ответа..
     * 			
     * 
     * @return
     *     possible object is
     *     {@link ResponseParametersRequestType }
     *     
     */
    public ResponseParametersRequestType getResponseParameters() {
        return responseParameters;
    }

    /**
     * Sets the value of the responseParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResponseParametersRequestType }
     *     
     */
    public void setResponseParameters(ResponseParametersRequestType value) {
        this.responseParameters = value;
    }

    /**
     * 
     * 				Критерии перелета.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link ShoppingCriteriaType }
     *     
     */
    public ShoppingCriteriaType getShoppingCriteria() {
        return shoppingCriteria;
    }

    /**
     * Sets the value of the shoppingCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShoppingCriteriaType }
     *     
     */
    public void setShoppingCriteria(ShoppingCriteriaType value) {
        this.shoppingCriteria = value;
    }

    /**
     * 
     * 				Сведения об операциях по оплате и подтверждении договорных отношений
     * 				относительно выставленных предложений, оказываемых Mixvel, в случае, если такие функции не
     * 				реализуются иной системой, взаимодействующей с Customer напрямую.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link OfferPaymentProcessingDetailsType }
     *     
     */
    public OfferPaymentProcessingDetailsType getPaymentFunctions() {
        return paymentFunctions;
    }

    /**
     * Sets the value of the paymentFunctions property.
     * 
     * @param value
     *     allowed object is
     *     {@link OfferPaymentProcessingDetailsType }
     *     
     */
    public void setPaymentFunctions(OfferPaymentProcessingDetailsType value) {
        this.paymentFunctions = value;
    }

    /**
     * Параметры сообщения, касающиеся обеспечение возможности дополнительной загрузки контента
     * 			в ходе автоматизации дополнительных элементов представления о продуктах (иллюстраций, иконок, текстовок и т.д.).
     * 		
     * 
     * @return
     *     possible object is
     *     {@link RichContentParametersRQType }
     *     
     */
    public RichContentParametersRQType getRichContentParameters() {
        return richContentParameters;
    }

    /**
     * Sets the value of the richContentParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link RichContentParametersRQType }
     *     
     */
    public void setRichContentParameters(RichContentParametersRQType value) {
        this.richContentParameters = value;
    }

}
