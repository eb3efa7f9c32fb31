package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps CommissionType. Amount and CommissionCode are required by the schema, but nothing here
 * enforces that.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommissionType", propOrder = {
    "amount",
    "commissionCode",
    "commissionName",
    "commissionOperation"
})
public class CommissionType {

    // This is a nested AmountType object. A null value is left out on output and does not cause an
    // error here.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;
    // The commission code is collapsed as a token, so lookups compare normalized text.
    @XmlElement(name = "CommissionCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String commissionCode;
    // Optional display name, collapsed in the same way as the code.
    @XmlElement(name = "CommissionName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String commissionName;
    // The field reuses TaxOperationType under the element name CommissionOperation. Only the
    // element name differs from the tax usage.
    @XmlElement(name = "CommissionOperation")
    protected TaxOperationType commissionOperation;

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
     * Gets the value of the commissionCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommissionCode() {
        return commissionCode;
    }

    /**
     * Sets the value of the commissionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommissionCode(String value) {
        this.commissionCode = value;
    }

    /**
     * Gets the value of the commissionName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommissionName() {
        return commissionName;
    }

    /**
     * Sets the value of the commissionName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommissionName(String value) {
        this.commissionName = value;
    }

    /**
     * Gets the value of the commissionOperation property.
     * 
     * @return
     *     possible object is
     *     {@link TaxOperationType }
     *     
     */
    public TaxOperationType getCommissionOperation() {
        return commissionOperation;
    }

    /**
     * Sets the value of the commissionOperation property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxOperationType }
     *     
     */
    public void setCommissionOperation(TaxOperationType value) {
        this.commissionOperation = value;
    }

}
