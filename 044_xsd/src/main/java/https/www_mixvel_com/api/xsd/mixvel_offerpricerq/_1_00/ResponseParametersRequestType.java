/*
 * Extends the shared response parameters type from the common 1_01 package, adding pricing
 * parameters, subsidy quota passengers and a single-ticket flag. The superclass name is fully
 * qualified because both classes share the same simple name.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersRequestType", propOrder = {
    "pricingParameter",
    "includeSubsidyQuota",
    "singleTicket"
})
public class ResponseParametersRequestType
    extends https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType
{

    // JAXB writes the inherited elements first, then these three in propOrder order.
    @XmlElement(name = "PricingParameter")
    protected PricingParameterType pricingParameter;
    @XmlElement(name = "IncludeSubsidyQuota")
    protected IncludeSubsidyQuotaType includeSubsidyQuota;
    @XmlElement(name = "SingleTicket")
    protected Boolean singleTicket;

    
    public PricingParameterType getPricingParameter() {
        return pricingParameter;
    }

    
    
    
    
    
    
    
    public void setPricingParameter(PricingParameterType value) {
        this.pricingParameter = value;
    }

     
    public IncludeSubsidyQuotaType getIncludeSubsidyQuota() {
        return includeSubsidyQuota;
    }

    
    
    
    
    
    
    
    public void setIncludeSubsidyQuota(IncludeSubsidyQuotaType value) {
        this.includeSubsidyQuota = value;
    }

     
    // Returns the Boolean wrapper: null means the element was absent, and unboxing a null to
    // boolean throws NullPointerException.
    public Boolean isSingleTicket() {
        return singleTicket;
    }

    
    
    
    
    
    
    
    public void setSingleTicket(Boolean value) {
        this.singleTicket = value;
    }

}
