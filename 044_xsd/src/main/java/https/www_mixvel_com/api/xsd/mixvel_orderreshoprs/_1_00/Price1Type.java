package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Price1Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Price1Type", propOrder = {
    "baseAmount",
    "totalAmount"
})
public class Price1Type {

    @XmlElement(name = "BaseAmount")
    protected AmountType baseAmount;

    // Only the total is required. BaseAmount may be null, so arithmetic that combines the two must
    // handle a missing base.
    @XmlElement(name = "TotalAmount", required = true)
    protected AmountType totalAmount;

    /**
     * Gets the value of the baseAmount property.
     */
    public AmountType getBaseAmount() {
        return baseAmount;
    }

    /**
     * Sets the value of the baseAmount property.
     */
    public void setBaseAmount(AmountType value) {
        this.baseAmount = value;
    }

    /**
     * Gets the value of the totalAmount property.
     */
    public AmountType getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     */
    public void setTotalAmount(AmountType value) {
        this.totalAmount = value;
    }

}
