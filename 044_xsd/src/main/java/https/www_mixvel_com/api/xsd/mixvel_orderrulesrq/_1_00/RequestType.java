package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of Request.
 *
 * <p>Java class for RequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {"rulesCoreRequest"})
public class RequestType {

    // This is the only child of Request and is required. An empty RequestType marshals as an empty
    // Request element.
    @XmlElement(name = "RulesCoreRequest", required = true)
    protected RulesCoreRequestType rulesCoreRequest;

    /**
     * Gets the value of the rulesCoreRequest property.
     *
     * @return possible object is {@link RulesCoreRequestType }
     */
    public RulesCoreRequestType getRulesCoreRequest() {
        return rulesCoreRequest;
    }

    /**
     * Sets the value of the rulesCoreRequest property.
     *
     * @param value allowed object is {@link RulesCoreRequestType }
     */
    public void setRulesCoreRequest(RulesCoreRequestType value) {
        this.rulesCoreRequest = value;
    }

}
