package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for RateType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateType")
public class RateType {

    /**
     * The rate is the element's text. BigDecimal keeps scale, so "1.50" and "1.5" differ under
     * equals.
     */
    @XmlValue
    protected BigDecimal value;

    /**
     * Gets the value of the value property.
     */
    public BigDecimal getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

}
