package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxOperationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Тип для задания актуальной суммы налога в запросе для возврата
 * 
 * <p>Java class for RequestTaxType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="RequestTaxType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="Amount" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}AmountType"/>
 *         <element name="TaxCode" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}TokenString"/>
 *         <element name="TaxOperation" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}TaxOperationType"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestTaxType", propOrder = {
    "amount",
    "taxCode",
    "taxOperation"
})
public class RequestTaxType {

    // All three fields are required by the schema, but none is enforced here. Null fields are
    // omitted on marshal.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;
    // Whitespace is collapsed on unmarshal, so " XY " reads back as "XY".
    @XmlElement(name = "TaxCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String taxCode;
    @XmlElement(name = "TaxOperation", required = true)
    protected TaxOperationType taxOperation;

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setAmount(AmountType value) {
        this.amount = value;
    }

    /**
     * Gets the value of the taxCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Sets the value of the taxCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaxCode(String value) {
        // The setter does not collapse whitespace; only unmarshalling through the adapter does.
        this.taxCode = value;
    }

    /**
     * Gets the value of the taxOperation property.
     * 
     * @return
     *     possible object is
     *     {@link TaxOperationType }
     *     
     */
    public TaxOperationType getTaxOperation() {
        return taxOperation;
    }

    /**
     * Sets the value of the taxOperation property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxOperationType }
     *     
     */
    public void setTaxOperation(TaxOperationType value) {
        this.taxOperation = value;
    }

}
