/*
 * Carries pricing-method criteria as a JAXB bean: one optional option-text object and two optional
 * Boolean flags. Each is bound by field access to a child element, written in propOrder order.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingMethodCriteriaType", propOrder = {
    "bestPricingOptionText",
    "adultRateForChildInd",
    "carrierMixInd"
})
public class PricingMethodCriteriaType {

    @XmlElement(name = "BestPricingOptionText")
    protected BestPricingOptionTextType bestPricingOptionText;
    // Boolean wrappers let an omitted flag stay null, distinct from false. A caller that unboxes
    // isAdultRateForChildInd or isCarrierMixInd straight into a boolean gets a
    // NullPointerException when the element was absent.
    @XmlElement(name = "AdultRateForChildInd")
    protected Boolean adultRateForChildInd;
    @XmlElement(name = "CarrierMixInd")
    protected Boolean carrierMixInd;

    
    public BestPricingOptionTextType getBestPricingOptionText() {
        return bestPricingOptionText;
    }

    
    public void setBestPricingOptionText(BestPricingOptionTextType value) {
        this.bestPricingOptionText = value;
    }

    
    public Boolean isAdultRateForChildInd() {
        return adultRateForChildInd;
    }

    
    public void setAdultRateForChildInd(Boolean value) {
        this.adultRateForChildInd = value;
    }

    
    public Boolean isCarrierMixInd() {
        return carrierMixInd;
    }

    
    public void setCarrierMixInd(Boolean value) {
        this.carrierMixInd = value;
    }

}
