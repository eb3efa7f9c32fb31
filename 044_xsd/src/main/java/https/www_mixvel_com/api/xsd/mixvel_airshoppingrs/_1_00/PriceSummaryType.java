package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PriceSummaryType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PriceSummaryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TotalAmount" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AmountType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "PriceSummaryType",
        propOrder = {"totalAmount"})
public class PriceSummaryType {

    // The only field, and optional. A PriceSummary element can be present with no TotalAmount,
    // leaving this null.
    @XmlElement(name = "TotalAmount")
    protected AmountType totalAmount;

    /**
     * Gets the value of the totalAmount property.
     *
     * @return possible object is {@link AmountType }
     */
    public AmountType getTotalAmount() {
        // Null when TotalAmount was absent.
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     *
     * @param value allowed object is {@link AmountType }
     */
    public void setTotalAmount(AmountType value) {
        this.totalAmount = value;
    }
}
