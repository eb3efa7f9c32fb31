/*
 * Describes one tax line for JAXB binding: a required amount plus optional codes, name,
 * description, currency conversion and an operation from TaxOperationType. Fields are bound
 * directly and marshalled in propOrder sequence, so reordering that list changes element order in
 * the output XML.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxType", propOrder = {
    "addlTaxCode",
    "amount",
    "descText",
    "qualifierCode",
    "curConversion",
    "taxCode",
    "taxName",
    "taxOperation"
})
public class TaxType {

    // Plain string with no adapter, so whitespace around the value is kept as read, unlike taxCode
    // and taxName.
    @XmlElement(name = "AddlTaxCode")
    protected String addlTaxCode;
    // Marked required in the mapping, but the setter itself accepts null without checking.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;
    @XmlElement(name = "DescText")
    protected String descText;
    @XmlElement(name = "QualifierCode")
    protected String qualifierCode;
    @XmlElement(name = "CurConversion")
    protected CurConversionType curConversion;
    // Collapsed on unmarshal, so runs of tabs or newlines inside the code become single spaces and
    // both ends are trimmed.
    @XmlElement(name = "TaxCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String taxCode;
    @XmlElement(name = "TaxName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String taxName;
    // Bound through the XmlEnumValue strings of TaxOperationType, so the text Move becomes MOVE.
    // Null means the element is absent.
    @XmlElement(name = "TaxOperation")
    protected TaxOperationType taxOperation;

    public String getAddlTaxCode() {
        return addlTaxCode;
    }

    public void setAddlTaxCode(String value) {
        this.addlTaxCode = value;
    }

    public AmountType getAmount() {
        return amount;
    }

    public void setAmount(AmountType value) {
        this.amount = value;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String value) {
        this.descText = value;
    }

    public String getQualifierCode() {
        return qualifierCode;
    }

    public void setQualifierCode(String value) {
        this.qualifierCode = value;
    }

    public CurConversionType getCurConversion() {
        return curConversion;
    }

    public void setCurConversion(CurConversionType value) {
        this.curConversion = value;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String value) {
        this.taxName = value;
    }

    public TaxOperationType getTaxOperation() {
        return taxOperation;
    }

    public void setTaxOperation(TaxOperationType value) {
        this.taxOperation = value;
    }

}
