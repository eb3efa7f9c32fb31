/*
 * Holds one subsidy record as a JAXB-bound bean with two required token strings and an optional
 * quota balance. Binding reads and writes the fields directly, and output follows the propOrder
 * sequence.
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
@XmlType(name = "SubsidyInformationType", propOrder = {
    "subsidyProgram",
    "subsidyType",
    "quotaBalance"
})
public class SubsidyInformationType {

    // On unmarshal the adapter collapses whitespace, so "  A   B " arrives as "A B". Values set
    // through the setter are written out as given.
    @XmlElement(name = "SubsidyProgram", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String subsidyProgram;
    @XmlElement(name = "SubsidyType", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String subsidyType;
    // Optional element; a null value leaves QuotaBalance out of the output.
    @XmlElement(name = "QuotaBalance")
    protected QuotaBalanceType quotaBalance;

    public String getSubsidyProgram() {
        return subsidyProgram;
    }

    public void setSubsidyProgram(String value) {
        this.subsidyProgram = value;
    }

    public String getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(String value) {
        this.subsidyType = value;
    }

    public QuotaBalanceType getQuotaBalance() {
        return quotaBalance;
    }

    public void setQuotaBalance(QuotaBalanceType value) {
        this.quotaBalance = value;
    }

}
