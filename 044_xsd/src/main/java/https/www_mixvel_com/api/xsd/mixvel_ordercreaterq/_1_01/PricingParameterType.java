package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Параметры расчета цен.
 * 
 * <p>Java class for PricingParameterType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PricingParameterType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CommissionIncluded" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}CommissionIncludedType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingParameterType", propOrder = {
    "commissionIncluded"
})
public class PricingParameterType {

    // This is optional. Null omits CommissionIncluded from the PricingParameter element.
    @XmlElement(name = "CommissionIncluded")
    protected CommissionIncludedType commissionIncluded;

    /**
     * Gets the value of the commissionIncluded property.
     * 
     * @return
     *     possible object is
     *     {@link CommissionIncludedType }
     *     
     */
    public CommissionIncludedType getCommissionIncluded() {
        // Null means the element was absent. Callers must handle the unset case.
        return commissionIncluded;
    }

    /**
     * Sets the value of the commissionIncluded property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommissionIncludedType }
     *     
     */
    public void setCommissionIncluded(CommissionIncludedType value) {
        this.commissionIncluded = value;
    }

}
