/*
 * Holds one commission entry: an amount, a code, an optional name and a passenger type code,
 * written in that order.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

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
    "commissionName",
    "ptc"
})
public class CommissionType {

    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;
    // On reading, CollapsedStringAdapter trims the text and turns each run of whitespace into one
    // space, so "  AG  01 " is stored as "AG 01"; on writing, the value goes out unchanged.
    @XmlElement(name = "CommissionCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String commissionCode;
    @XmlElement(name = "CommissionName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String commissionName;
    // Unlike the code and the name, this field has no adapter, so any surrounding whitespace read
    // from the XML is kept.
    @XmlElement(name = "PTC", required = true)
    protected String ptc;

    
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

     
    public String getCommissionName() {
        return commissionName;
    }

     
    public void setCommissionName(String value) {
        this.commissionName = value;
    }

    // The accessor names use PTC in capitals while the field is ptc; JAXB binds the field, so
    // these method names have no effect on the XML.
    public String getPTC() {
        return ptc;
    }

    
    public void setPTC(String value) {
        this.ptc = value;
    }

}
