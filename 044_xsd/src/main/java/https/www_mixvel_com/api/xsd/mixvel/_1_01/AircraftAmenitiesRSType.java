/*
 * Pairs a required display text with optional aircraft properties for an amenities response; JAXB
 * binds both fields directly and writes DisplayText before Properties.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AircraftAmenitiesRSType", propOrder = {
    "displayText",
    "properties"
})
public class AircraftAmenitiesRSType {

    // A plain string with no adapter, so whitespace in the display text is preserved as received.
    @XmlElement(name = "DisplayText", required = true)
    protected String displayText;
    // Null when the Properties element is absent, so callers must check it before reading the
    // model or cabin pressure.
    @XmlElement(name = "Properties")
    protected AircraftPropertiesRSType properties;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String value) {
        this.displayText = value;
    }

    public AircraftPropertiesRSType getProperties() {
        return properties;
    }

    public void setProperties(AircraftPropertiesRSType value) {
        this.properties = value;
    }

}
