package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LayoutAmenitiesRSType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayoutAmenitiesRSType", propOrder = {
    "displayText",
    "properties"
})
public class LayoutAmenitiesRSType {

    // DisplayText is required but not collapsed, so its spacing is kept. The setter still accepts
    // null.
    @XmlElement(name = "DisplayText", required = true)
    protected String displayText;

    // Properties is optional. LayoutPropertiesRSType extends BaseAmenitiesRSType, so this element
    // also carries whatever the base class binds.
    @XmlElement(name = "Properties")
    protected LayoutPropertiesRSType properties;

    /**
     * Gets the value of the displayText property.
     */
    public String getDisplayText() {
        return displayText;
    }

    /**
     * Sets the value of the displayText property.
     */
    public void setDisplayText(String value) {
        this.displayText = value;
    }

    /**
     * Gets the value of the properties property.
     */
    public LayoutPropertiesRSType getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     */
    public void setProperties(LayoutPropertiesRSType value) {
        this.properties = value;
    }

}
