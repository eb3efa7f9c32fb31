package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentProcessingDetailsType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Параметры запроса транзакции платежа для изменения заказа
 * 
 * <p>Java class for PaymentFunctionsChangeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="PaymentFunctionsChangeType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="PaymentMethodCriteria" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}PaymentMethodCriteriaType" minOccurs="0"/>
 *         <element name="PaymentProcessingDetails" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}PaymentProcessingDetailsType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="PaymentOperation" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}PaymentOperationEnum" default="Required"/>
 *         <element name="PaymentUnchangedInd" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentFunctionsChangeType", propOrder = {
    "paymentMethodCriteria",
    "paymentProcessingDetails",
    "paymentOperation",
    "paymentUnchangedInd"
})
public class PaymentFunctionsChangeType {

    // The fields are written in propOrder, which must match the schema sequence. Reordering
    // propOrder changes the element order in the output.
    @XmlElement(name = "PaymentMethodCriteria")
    protected PaymentMethodCriteriaType paymentMethodCriteria;
    @XmlElement(name = "PaymentProcessingDetails")
    protected List<PaymentProcessingDetailsType> paymentProcessingDetails;
    // The defaultValue only applies when the element is present but empty. If the element is
    // absent, the field stays null, so callers must treat null as REQUIRED.
    @XmlElement(name = "PaymentOperation", defaultValue = "Required")
    protected PaymentOperationEnum paymentOperation;
    // This is a Boolean wrapper, not a primitive, so "absent" (null) can be told apart from false.
    // Callers must treat null as the schema default, which is true.
    @XmlElement(name = "PaymentUnchangedInd", defaultValue = "true")
    protected Boolean paymentUnchangedInd;

    /**
     * Gets the value of the paymentMethodCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentMethodCriteriaType }
     *     
     */
    public PaymentMethodCriteriaType getPaymentMethodCriteria() {
        return paymentMethodCriteria;
    }

    /**
     * Sets the value of the paymentMethodCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentMethodCriteriaType }
     *     
     */
    public void setPaymentMethodCriteria(PaymentMethodCriteriaType value) {
        this.paymentMethodCriteria = value;
    }

    /**
     * Gets the value of the paymentProcessingDetails property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paymentProcessingDetails property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPaymentProcessingDetails().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaymentProcessingDetailsType }
     * 
     * 
     */
    public List<PaymentProcessingDetailsType> getPaymentProcessingDetails() {
        // Lazily created, so this getter never returns null. An empty list produces no
        // PaymentProcessingDetails elements.
        if (paymentProcessingDetails == null) {
            paymentProcessingDetails = new ArrayList<PaymentProcessingDetailsType>();
        }
        return this.paymentProcessingDetails;
    }

    /**
     * Gets the value of the paymentOperation property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentOperationEnum }
     *     
     */
    public PaymentOperationEnum getPaymentOperation() {
        // May be null even though the schema declares a default. See the note on the field.
        return paymentOperation;
    }

    /**
     * Sets the value of the paymentOperation property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentOperationEnum }
     *     
     */
    public void setPaymentOperation(PaymentOperationEnum value) {
        this.paymentOperation = value;
    }

    /**
     * Gets the value of the paymentUnchangedInd property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPaymentUnchangedInd() {
        // Returns a Boolean, not a boolean. Unboxing a null result throws NullPointerException.
        return paymentUnchangedInd;
    }

    /**
     * Sets the value of the paymentUnchangedInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPaymentUnchangedInd(Boolean value) {
        this.paymentUnchangedInd = value;
    }

}
