package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for FareRuleType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareRuleType", propOrder = {
    "ruleCode",
    "ruleText"
})
public class FareRuleType {

    // RuleCode is collapsed on unmarshal. RuleText has no adapter, so its line breaks and spacing
    // are kept exactly as read.
    @XmlElement(name = "RuleCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ruleCode;

    @XmlElement(name = "RuleText")
    protected List<String> ruleText;

    /**
     * Gets the value of the ruleCode property.
     */
    public String getRuleCode() {
        return ruleCode;
    }

    /**
     * Sets the value of the ruleCode property.
     */
    public void setRuleCode(String value) {
        this.ruleCode = value;
    }

    /**
     * Gets the value of the ruleText property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getRuleText() {
        // The list is created on first access. Each RuleText element becomes one entry in document
        // order, and callers add or remove entries directly.
        if (ruleText == null) {
            ruleText = new ArrayList<String>();
        }
        return this.ruleText;
    }

}
