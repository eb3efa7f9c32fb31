package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FeeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Типы для указания актуальной цены возврата, обновляет цену для бронирования
 * 
 * <p>Java class for RequestPriceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="RequestPriceType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="BaseAmount" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}AmountType"/>
 *         <element name="Commission" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}CommissionType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="EquivAmount" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}AmountType" minOccurs="0"/>
 *         <element name="Fee" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}FeeType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="Tax" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}RequestTaxType" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestPriceType", propOrder = {
    "baseAmount",
    "commission",
    "equivAmount",
    "fee",
    "tax"
})
public class RequestPriceType {

    // Required by the schema, but not enforced here; if null, the element is omitted.
    @XmlElement(name = "BaseAmount", required = true)
    protected AmountType baseAmount;
    // The getter creates the list lazily and never returns null. An empty list writes no
    // Commission elements.
    @XmlElement(name = "Commission")
    protected List<CommissionType> commission;
    // Optional. Null means no EquivAmount element.
    @XmlElement(name = "EquivAmount")
    protected AmountType equivAmount;
    // Optional and repeatable. Items are written in list order.
    @XmlElement(name = "Fee")
    protected List<FeeType> fee;
    // Optional and repeatable. Items are written in list order, after Fee, as set by propOrder.
    @XmlElement(name = "Tax")
    protected List<RequestTaxType> tax;

    /**
     * Gets the value of the baseAmount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getBaseAmount() {
        return baseAmount;
    }

    /**
     * Sets the value of the baseAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setBaseAmount(AmountType value) {
        this.baseAmount = value;
    }

    /**
     * Gets the value of the commission property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the commission property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCommission().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommissionType }
     * 
     * 
     */
    public List<CommissionType> getCommission() {
        // Lazy creation means this getter never returns null; absent elements give an empty list.
        if (commission == null) {
            commission = new ArrayList<CommissionType>();
        }
        return this.commission;
    }

    /**
     * Gets the value of the equivAmount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getEquivAmount() {
        return equivAmount;
    }

    /**
     * Sets the value of the equivAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setEquivAmount(AmountType value) {
        this.equivAmount = value;
    }

    /**
     * Gets the value of the fee property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fee property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFee().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FeeType }
     * 
     * 
     */
    public List<FeeType> getFee() {
        // Lazy creation means this getter never returns null.
        if (fee == null) {
            fee = new ArrayList<FeeType>();
        }
        return this.fee;
    }

    /**
     * Gets the value of the tax property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tax property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTax().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RequestTaxType }
     * 
     * 
     */
    public List<RequestTaxType> getTax() {
        // Lazy creation means this getter never returns null.
        if (tax == null) {
            tax = new ArrayList<RequestTaxType>();
        }
        // Returns the live list; modifications are marshalled directly.
        return this.tax;
    }

}
