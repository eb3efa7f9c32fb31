package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseAmountsType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="BaseAmountsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BaseAmount" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AmountType" minOccurs="0"/>
 *         &lt;element name="ServiceAmount" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AmountType" minOccurs="0"/>
 *         &lt;element name="BaseAmountRange" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AmountRangeType" minOccurs="0"/>
 *         &lt;element name="ServiceAmountRange" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AmountRangeType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseAmountsType", propOrder = {
    "baseAmount",
    "serviceAmount",
    "baseAmountRange",
    "serviceAmountRange"
})
public class BaseAmountsType {

    // All four elements are optional and independent, so a single amount and a range for the same
    // item may both be set or both be null. Nothing here makes them exclusive.
    @XmlElement(name = "BaseAmount")
    protected AmountType baseAmount;
    @XmlElement(name = "ServiceAmount")
    protected AmountType serviceAmount;
    // The ranges use AmountRangeType, whose Min and Max may themselves be null. Having a range
    // object does not guarantee that either bound is present.
    @XmlElement(name = "BaseAmountRange")
    protected AmountRangeType baseAmountRange;
    @XmlElement(name = "ServiceAmountRange")
    protected AmountRangeType serviceAmountRange;

    /**
     * Gets the value of the baseAmount property.
     *
     * @return
     *     possible object is
     *     {@link AmountType }
     *
     */
    public AmountType getBaseAmount() {
        return baseAmount;
    }

    /**
     * Sets the value of the baseAmount property.
     *
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *
     */
    public void setBaseAmount(AmountType value) {
        this.baseAmount = value;
    }

    /**
     * Gets the value of the serviceAmount property.
     *
     * @return
     *     possible object is
     *     {@link AmountType }
     *
     */
    public AmountType getServiceAmount() {
        return serviceAmount;
    }

    /**
     * Sets the value of the serviceAmount property.
     *
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *
     */
    public void setServiceAmount(AmountType value) {
        this.serviceAmount = value;
    }

    /**
     * Gets the value of the baseAmountRange property.
     *
     * @return
     *     possible object is
     *     {@link AmountRangeType }
     *
     */
    public AmountRangeType getBaseAmountRange() {
        return baseAmountRange;
    }

    /**
     * Sets the value of the baseAmountRange property.
     *
     * @param value
     *     allowed object is
     *     {@link AmountRangeType }
     *
     */
    public void setBaseAmountRange(AmountRangeType value) {
        this.baseAmountRange = value;
    }

    /**
     * Gets the value of the serviceAmountRange property.
     *
     * @return
     *     possible object is
     *     {@link AmountRangeType }
     *
     */
    public AmountRangeType getServiceAmountRange() {
        return serviceAmountRange;
    }

    /**
     * Sets the value of the serviceAmountRange property.
     *
     * @param value
     *     allowed object is
     *     {@link AmountRangeType }
     *
     */
    public void setServiceAmountRange(AmountRangeType value) {
        this.serviceAmountRange = value;
    }

}
