package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CurConversionType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurConversionType", propOrder = {
    "amount",
    "conversionRate",
    "localAmount"
})
public class CurConversionType {

    // The three values are stored independently. Nothing here derives localAmount from amount and
    // conversionRate or checks that they agree.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;

    @XmlElement(name = "ConversionRate", required = true)
    protected BigDecimal conversionRate;

    @XmlElement(name = "LocalAmount", required = true)
    protected AmountType localAmount;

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
     * Gets the value of the conversionRate property.
     */
    public BigDecimal getConversionRate() {
        return conversionRate;
    }

    /**
     * Sets the value of the conversionRate property.
     */
    public void setConversionRate(BigDecimal value) {
        this.conversionRate = value;
    }

    /**
     * Gets the value of the localAmount property.
     */
    public AmountType getLocalAmount() {
        return localAmount;
    }

    /**
     * Sets the value of the localAmount property.
     */
    public void setLocalAmount(AmountType value) {
        this.localAmount = value;
    }

}
