/*
 * Pairs a required display text for a power amenity with an optional PowerPropertiesRSType holding
 * its details, in that XML order.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PowerAmenitiesRSType", propOrder = {
        "displayText",
        "properties"
})
public class PowerAmenitiesRSType {

    @XmlElement(name = "DisplayText", required = true)
    protected String displayText;

    // A null value leaves Properties out, so only DisplayText is written. The setter stores the
    // given object by reference.
    @XmlElement(name = "Properties")
    protected PowerPropertiesRSType properties;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String value) {
        this.displayText = value;
    }

    public PowerPropertiesRSType getProperties() {
        return properties;
    }

    public void setProperties(PowerPropertiesRSType value) {
        this.properties = value;
    }

}
