package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FreshFoodtAmenitiesRSType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreshFoodtAmenitiesRSType", propOrder = {
    "displayText",
    "properties"
})
public class FreshFoodtAmenitiesRSType {

    // Required in the schema, but the field is null until set or unmarshalled.
    @XmlElement(name = "DisplayText", required = true)
    protected String displayText;
    // Optional; null when the Properties element is absent.
    @XmlElement(name = "Properties")
    protected FreshFoodPropertiesRSType properties;

    /**
     * Gets the value of the displayText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayText() {
        return displayText;
    }

    /**
     * Sets the value of the displayText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayText(String value) {
        this.displayText = value;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link FreshFoodPropertiesRSType }
     *     
     */
    public FreshFoodPropertiesRSType getProperties() {
        // May be null, so callers must check before reading cost or exists.
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link FreshFoodPropertiesRSType }
     *     
     */
    public void setProperties(FreshFoodPropertiesRSType value) {
        this.properties = value;
    }

}
