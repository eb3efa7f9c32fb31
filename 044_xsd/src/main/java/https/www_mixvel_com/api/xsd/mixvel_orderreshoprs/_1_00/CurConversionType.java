package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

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
    "conversionRate"
})
public class CurConversionType {

    // Both parts are required, but neither setter checks for null, so a half-filled instance can
    // be built and marshalled.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;

    // The rate is a RateType wrapper; read the number through getConversionRate().getValue().
    @XmlElement(name = "ConversionRate", required = true)
    protected RateType conversionRate;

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
    public RateType getConversionRate() {
        return conversionRate;
    }

    /**
     * Sets the value of the conversionRate property.
     */
    public void setConversionRate(RateType value) {
        this.conversionRate = value;
    }

}
