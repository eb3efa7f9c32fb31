package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *                 Information on the penalty applied by the airline, if the passenger after booking did not arrive on a flight
 * 
 * <p>Java class for NoShowPolicyType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoShowPolicyType", propOrder = {
    "noShowAmount"
})
public class NoShowPolicyType {

    // The element name is capitalised as NOShowAmount, and the accessors keep that spelling, so
    // the getter is getNOShowAmount.
    @XmlElement(name = "NOShowAmount")
    protected AmountType noShowAmount;

    /**
     * Gets the value of the noShowAmount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getNOShowAmount() {
        return noShowAmount;
    }

    /**
     * Sets the value of the noShowAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setNOShowAmount(AmountType value) {
        this.noShowAmount = value;
    }

}
