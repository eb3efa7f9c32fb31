/*
 * Carries a bag allowance for XML binding: an optional text label, then a piece count.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PieceAllowanceType", propOrder = {
        "applicableBagText",
        "totalQty"
})
public class PieceAllowanceType {

    @XmlElement(name = "ApplicableBagText")
    protected String applicableBagText;

    // Primitive int, so it defaults to 0 and cannot be null. getTotalQty gives the same result for
    // a missing TotalQty element as for an explicit 0, and the element is always written.
    @XmlElement(name = "TotalQty")
    protected int totalQty;

    public String getApplicableBagText() {
        return applicableBagText;
    }

    public void setApplicableBagText(String value) {
        this.applicableBagText = value;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int value) {
        this.totalQty = value;
    }

}
