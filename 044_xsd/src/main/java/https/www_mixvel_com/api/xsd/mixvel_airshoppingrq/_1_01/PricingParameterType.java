package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Сведения о параметрах ценообразования на стороне Mixvel.
 * 		
 * 
 * <p>Java class for PricingParameterType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PricingParameterType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CommissionIncluded" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01}CommissionIncludedType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingParameterType", propOrder = {
    "commissionIncluded"
})
public class PricingParameterType {

    // Optional: null means no commission data is sent, which is not the same as an empty
    // CommissionIncluded element.
    @XmlElement(name = "CommissionIncluded")
    protected CommissionIncludedType commissionIncluded;

    /**
     * Сведения о комиссионном вознаграждении, включаемом в цены предложений.
     * 			
     * 
     * @return
     *     possible object is
     *     {@link CommissionIncludedType }
     *     
     */
    public CommissionIncludedType getCommissionIncluded() {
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
