/*
 * Wraps one optional flag, AutoExchInd, used inside the reshop response parameters.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PricingParameterType", propOrder = {
        "autoExchInd"
})
public class PricingParameterType {

    // JAXB applies defaultValue only to an element that is present but empty; an absent element
    // leaves the field null, so callers must handle null separately.
    @XmlElement(name = "AutoExchInd", defaultValue = "true")
    protected Boolean autoExchInd;

    public Boolean isAutoExchInd() {
        return autoExchInd;
    }

    public void setAutoExchInd(Boolean value) {
        this.autoExchInd = value;
    }

}
