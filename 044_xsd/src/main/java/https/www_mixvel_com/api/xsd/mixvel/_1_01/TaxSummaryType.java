/*
 * Groups a repeated Tax list with an optional total amount. Nothing here computes the total from
 * the list, so the two are set independently.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxSummaryType", propOrder = {
    "tax",
    "totalTaxAmount"
})
public class TaxSummaryType {

    @XmlElement(name = "Tax")
    protected List<TaxType> tax;
    @XmlElement(name = "TotalTaxAmount")
    protected AmountType totalTaxAmount;

    // No setter exists: the list is created empty on the first call and returned live, so callers
    // add entries to it directly.
    public List<TaxType> getTax() {
        if (tax == null) {
            tax = new ArrayList<TaxType>();
        }
        return this.tax;
    }

    public AmountType getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(AmountType value) {
        this.totalTaxAmount = value;
    }

}
