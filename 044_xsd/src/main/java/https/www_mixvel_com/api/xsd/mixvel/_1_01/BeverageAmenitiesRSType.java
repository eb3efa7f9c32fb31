package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BeverageAmenitiesRSType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="BeverageAmenitiesRSType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DisplayText" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Properties" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}BeveragePropertiesRSType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BeverageAmenitiesRSType", propOrder = {
    "displayText",
    "properties"
})
public class BeverageAmenitiesRSType {

    // DisplayText is required by the schema, while Properties may be absent. A null from
    // getProperties() means no detail was sent, not that an error occurred.
    @XmlElement(name = "DisplayText", required = true)
    protected String displayText;
    @XmlElement(name = "Properties")
    protected BeveragePropertiesRSType properties;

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
     *     {@link BeveragePropertiesRSType }
     *
     */
    public BeveragePropertiesRSType getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value
     *     allowed object is
     *     {@link BeveragePropertiesRSType }
     *
     */
    public void setProperties(BeveragePropertiesRSType value) {
        this.properties = value;
    }

}
