/*
 * Wraps one required EnabledSystemType child as a JAXB-bound element. The setter stores null
 * without complaint, and a null value is left out when marshalling.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecipientType", propOrder = {
    "enabledSystem"
})
public class RecipientType {

    @XmlElement(name = "EnabledSystem", required = true)
    protected EnabledSystemType enabledSystem;

    
    public EnabledSystemType getEnabledSystem() {
        return enabledSystem;
    }

    
    public void setEnabledSystem(EnabledSystemType value) {
        this.enabledSystem = value;
    }

}
