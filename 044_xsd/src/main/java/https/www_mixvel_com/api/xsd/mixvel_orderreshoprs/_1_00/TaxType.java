package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for TaxType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxType", propOrder = {
    "amount",
    "curConversion",
    "taxCode"
})
public class TaxType {

    // required only records the schema rule that Amount must appear. Plain unmarshalling still
    // leaves the field null when the element is missing.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;

    @XmlElement(name = "CurConversion")
    protected CurConversionType curConversion;

    // The collapsing adapter trims the value and turns each run of inner whitespace into one
    // space, so " AB  12 " is read as "AB 12".
    @XmlElement(name = "TaxCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String taxCode;

    /**
     * Gets the value of the amount property.
     */
    public AmountType getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     */
    public void setAmount(AmountType value) {
        this.amount = value;
    }

    /**
     * Gets the value of the curConversion property.
     */
    public CurConversionType getCurConversion() {
        return curConversion;
    }

    /**
     * Sets the value of the curConversion property.
     */
    public void setCurConversion(CurConversionType value) {
        this.curConversion = value;
    }

    /**
     * Gets the value of the taxCode property.
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Sets the value of the taxCode property.
     */
    public void setTaxCode(String value) {
        this.taxCode = value;
    }

}
