package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersChangeRequestType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Запрос на возврат
 * 
 * <p>Java class for RequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="RequestType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="ChangeOrder" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}ChangeOrderType" minOccurs="0"/>
 *         <element name="DataLists" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}DataListsType" minOccurs="0"/>
 *         <element name="MixOrder" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}MixOrderRefType"/>
 *         <element name="ResponseParameters" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}ResponseParametersChangeRequestType" minOccurs="0"/>
 *         <element name="PaymentFunctions" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}PaymentFunctionsChangeType" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "changeOrder",
    "dataLists",
    "mixOrder",
    "responseParameters",
    "paymentFunctions"
})
public class RequestType {

    // Element order follows propOrder, and MixOrder comes third even though it is the only
    // required element.
    @XmlElement(name = "ChangeOrder")
    protected ChangeOrderType changeOrder;
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // Required by the schema; a null value omits the element without error here.
    @XmlElement(name = "MixOrder", required = true)
    protected MixOrderRefType mixOrder;
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersChangeRequestType responseParameters;
    // Optional. Null means no PaymentFunctions element.
    @XmlElement(name = "PaymentFunctions")
    protected PaymentFunctionsChangeType paymentFunctions;

    /**
     * Gets the value of the changeOrder property.
     * 
     * @return
     *     possible object is
     *     {@link ChangeOrderType }
     *     
     */
    public ChangeOrderType getChangeOrder() {
        return changeOrder;
    }

    /**
     * Sets the value of the changeOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChangeOrderType }
     *     
     */
    public void setChangeOrder(ChangeOrderType value) {
        this.changeOrder = value;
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
     * Gets the value of the mixOrder property.
     * 
     * @return
     *     possible object is
     *     {@link MixOrderRefType }
     *     
     */
    public MixOrderRefType getMixOrder() {
        return mixOrder;
    }

    /**
     * Sets the value of the mixOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link MixOrderRefType }
     *     
     */
    public void setMixOrder(MixOrderRefType value) {
        this.mixOrder = value;
    }

    /**
     * Gets the value of the responseParameters property.
     * 
     * @return
     *     possible object is
     *     {@link ResponseParametersChangeRequestType }
     *     
     */
    public ResponseParametersChangeRequestType getResponseParameters() {
        return responseParameters;
    }

    /**
     * Sets the value of the responseParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResponseParametersChangeRequestType }
     *     
     */
    public void setResponseParameters(ResponseParametersChangeRequestType value) {
        this.responseParameters = value;
    }

    /**
     * Gets the value of the paymentFunctions property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentFunctionsChangeType }
     *     
     */
    public PaymentFunctionsChangeType getPaymentFunctions() {
        // Returns null when the element was absent.
        return paymentFunctions;
    }

    /**
     * Sets the value of the paymentFunctions property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentFunctionsChangeType }
     *     
     */
    public void setPaymentFunctions(PaymentFunctionsChangeType value) {
        this.paymentFunctions = value;
    }

}
