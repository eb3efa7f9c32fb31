/*
 * Carries an optional CommissionIncluded element that lists commissions.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingParameterType", propOrder = {
    "commissionIncluded"
})
public class PricingParameterType {

    @XmlElement(name = "CommissionIncluded")
    protected CommissionIncludedType commissionIncluded;

    
    // Returns null until a value is set. Unlike the list getters, it creates nothing, so check for
    // null before calling getCommission on the result.
    public CommissionIncludedType getCommissionIncluded() {
        return commissionIncluded;
    }

    
    public void setCommissionIncluded(CommissionIncludedType value) {
        this.commissionIncluded = value;
    }

}
