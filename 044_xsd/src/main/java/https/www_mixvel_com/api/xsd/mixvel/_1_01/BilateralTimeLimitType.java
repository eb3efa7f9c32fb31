package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BilateralTimeLimitType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BilateralTimeLimitType", propOrder = {
    "name",
    "timeLimitText"
})
public class BilateralTimeLimitType {

    // Both elements are optional plain strings, so unlike token fields their whitespace is kept as
    // sent.
    @XmlElement(name = "Name")
    protected String name;

    // Free text, kept as received and not parsed as a date or duration.
    @XmlElement(name = "TimeLimitText")
    protected String timeLimitText;

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the timeLimitText property.
     */
    public String getTimeLimitText() {
        return timeLimitText;
    }

    /**
     * Sets the value of the timeLimitText property.
     */
    public void setTimeLimitText(String value) {
        this.timeLimitText = value;
    }

}
