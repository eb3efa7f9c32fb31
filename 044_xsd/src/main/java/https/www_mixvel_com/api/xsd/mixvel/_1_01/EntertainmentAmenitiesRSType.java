/*
 * Pairs the required display text of an entertainment amenity with optional structured properties.
 * The text and the properties object are set independently, so callers that want both in the
 * output must set both. The properties type carries the cost and the presence flag.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntertainmentAmenitiesRSType", propOrder = {
    "displayText",
    "properties"
})
public class EntertainmentAmenitiesRSType {

    // Required in the binding only: the setter accepts null, and nothing here rejects it.
    @XmlElement(name = "DisplayText", required = true)
    protected String displayText;
    @XmlElement(name = "Properties")
    protected EntertainmentPropertiesRSType properties;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String value) {
        this.displayText = value;
    }

    public EntertainmentPropertiesRSType getProperties() {
        return properties;
    }

    public void setProperties(EntertainmentPropertiesRSType value) {
        this.properties = value;
    }

}
