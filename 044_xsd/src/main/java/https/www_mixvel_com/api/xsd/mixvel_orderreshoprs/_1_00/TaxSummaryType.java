package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import java.util.ArrayList;
import java.util.List;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaxSummaryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxSummaryType", propOrder = {
    "tax",
    "totalTaxAmount"
})
public class TaxSummaryType {

    // Field access means JAXB fills these fields directly, so the getters and setters are not
    // called while XML is read.
    @XmlElement(name = "Tax")
    protected List<TaxType> tax;

    @XmlElement(name = "TotalTaxAmount")
    protected AmountType totalTaxAmount;

    /**
     * Gets the value of the tax property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<TaxType> getTax() {
        // If no Tax element is read, the field stays null. This getter then creates an empty list
        // and keeps it, and callers add to it because there is no setter.
        if (tax == null) {
            tax = new ArrayList<TaxType>();
        }
        return this.tax;
    }

    /**
     * Gets the value of the totalTaxAmount property.
     */
    public AmountType getTotalTaxAmount() {
        return totalTaxAmount;
    }

    /**
     * Sets the value of the totalTaxAmount property.
     */
    public void setTotalTaxAmount(AmountType value) {
        this.totalTaxAmount = value;
    }

}
