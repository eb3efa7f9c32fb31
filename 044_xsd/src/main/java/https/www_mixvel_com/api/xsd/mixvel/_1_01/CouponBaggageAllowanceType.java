/*
 * Pairs an optional piece-count allowance with an optional weight allowance for a coupon. Either,
 * both or neither may be set, and JAXB writes the piece allowance first.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CouponBaggageAllowanceType", propOrder = {
    "pieceAllowance",
    "weightAllowance"
})
public class CouponBaggageAllowanceType {

    // Nothing here ties the two fields together, so code reading this object must handle null in
    // each one separately.
    @XmlElement(name = "PieceAllowance")
    protected PieceAllowanceType pieceAllowance;

    @XmlElement(name = "WeightAllowance")
    protected WeightAllowanceType weightAllowance;

    public PieceAllowanceType getPieceAllowance() {
        return pieceAllowance;
    }

    public void setPieceAllowance(PieceAllowanceType value) {
        this.pieceAllowance = value;
    }

    public WeightAllowanceType getWeightAllowance() {
        return weightAllowance;
    }

    public void setWeightAllowance(WeightAllowanceType value) {
        this.weightAllowance = value;
    }
    
}
