/*
 * Wraps a single optional Boolean flag as a JAXB-bound element.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingParameterType", propOrder = {
    "autoExchInd"
})
public class PricingParameterType {

    // The schema default of true is not put into the field here, so isAutoExchInd returns null
    // when the element is absent, and callers must read null as that default themselves.
    @XmlElement(name = "AutoExchInd", defaultValue = "true")
    protected Boolean autoExchInd;

    
    public Boolean isAutoExchInd() {
        return autoExchInd;
    }

    
    public void setAutoExchInd(Boolean value) {
        this.autoExchInd = value;
    }

}
