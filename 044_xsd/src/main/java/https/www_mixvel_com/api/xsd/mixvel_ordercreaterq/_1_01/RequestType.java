package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentFunctionsCreateType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Телевой узел.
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
 *         &lt;element name="CreateOrder" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}CreateOrderType"/>
 *         &lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}DataListsType" minOccurs="0"/>
 *         &lt;element name="PaymentFunctions" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaymentFunctionsCreateType" minOccurs="0"/>
 *         &lt;element name="PaxGroup" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}PaxGroupType" minOccurs="0"/>
 *         &lt;element name="ResponseParameters" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}ResponseParametersRequestType" minOccurs="0"/>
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
    "createOrder",
    "dataLists",
    "paymentFunctions",
    "paxGroup",
    "responseParameters"
})
public class RequestType {

    // CreateOrder is the only required child. The others may be null, and each null omits its
    // element. propOrder keeps the output order CreateOrder, DataLists, PaymentFunctions,
    // PaxGroup, ResponseParameters.
    @XmlElement(name = "CreateOrder", required = true)
    protected CreateOrderType createOrder;
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // This type comes from the shared Mixvel 1_01 package, not this one. Its element still carries
    // this package's namespace.
    @XmlElement(name = "PaymentFunctions")
    protected PaymentFunctionsCreateType paymentFunctions;
    @XmlElement(name = "PaxGroup")
    protected PaxGroupType paxGroup;
    // This is the subclass declared in this package, not the like-named base class in the shared
    // Mixvel package.
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersRequestType responseParameters;

    /**
     * Gets the value of the createOrder property.
     * 
     * @return
     *     possible object is
     *     {@link CreateOrderType }
     *     
     */
    public CreateOrderType getCreateOrder() {
        // This can still be null, because required = true is not checked when objects are built in
        // code.
        return createOrder;
    }

    /**
     * Sets the value of the createOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateOrderType }
     *     
     */
    public void setCreateOrder(CreateOrderType value) {
        // Setting null here makes the marshalled request invalid against the schema, but the
        // marshaller does not fail by default.
        this.createOrder = value;
    }

    /**
     * Gets the value of the dataLists property.
     * 
     * @return
     *     possible object is
     *     {@link DataListsType }
     *     
     */
    public DataListsType getDataLists() {
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataListsType }
     *     
     */
    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    /**
     * Gets the value of the paymentFunctions property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentFunctionsCreateType }
     *     
     */
    public PaymentFunctionsCreateType getPaymentFunctions() {
        return paymentFunctions;
    }

    /**
     * Sets the value of the paymentFunctions property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentFunctionsCreateType }
     *     
     */
    public void setPaymentFunctions(PaymentFunctionsCreateType value) {
        this.paymentFunctions = value;
    }

    /**
     * Gets the value of the paxGroup property.
     * 
     * @return
     *     possible object is
     *     {@link PaxGroupType }
     *     
     */
    public PaxGroupType getPaxGroup() {
        return paxGroup;
    }

    /**
     * Sets the value of the paxGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxGroupType }
     *     
     */
    public void setPaxGroup(PaxGroupType value) {
        this.paxGroup = value;
    }

    /**
     * Gets the value of the responseParameters property.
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

}
