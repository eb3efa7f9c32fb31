/*
 * Maps CommissionType: an amount, a commission code token and the operation applied with it. All
 * three are marked required and are written in the order Amount, CommissionCode,
 * CommissionOperation. The accessors only store and return references.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommissionType", propOrder = {
        "amount",
        "commissionCode",
        "commissionOperation"
})
public class CommissionType {

    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;
    // Leading and trailing whitespace and inner runs are collapsed on unmarshal, so a padded code
    // read from XML equals its trimmed form.
    @XmlElement(name = "CommissionCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String commissionCode;
    // Reuses the common package's TaxOperationType for the commission operation.
    @XmlElement(name = "CommissionOperation", required = true)
    protected TaxOperationType commissionOperation;


    public AmountType getAmount() {
        return amount;
    }


    public void setAmount(AmountType value) {
        this.amount = value;
    }


    public String getCommissionCode() {
        return commissionCode;
    }


    public void setCommissionCode(String value) {
        this.commissionCode = value;
    }


    public TaxOperationType getCommissionOperation() {
        return commissionOperation;
    }


    public void setCommissionOperation(TaxOperationType value) {
        this.commissionOperation = value;
    }

}
