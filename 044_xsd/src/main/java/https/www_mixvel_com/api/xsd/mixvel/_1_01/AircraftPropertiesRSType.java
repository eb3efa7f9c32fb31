/*
 * Extends BaseAmenitiesRSType with an aircraft model and an optional cabin pressure. In the XML,
 * the inherited elements come first, followed by Model and then CabinPressure as propOrder sets.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AircraftPropertiesRSType", propOrder = {
    "model",
    "cabinPressure"
})
public class AircraftPropertiesRSType
    extends BaseAmenitiesRSType
{

    // Model is marked required and kept verbatim, with no whitespace collapsing; CabinPressure
    // stays null when its element is absent.
    @XmlElement(name = "Model", required = true)
    protected String model;
    @XmlElement(name = "CabinPressure")
    protected CabinPressureType cabinPressure;

    public String getModel() {
        return model;
    }

    public void setModel(String value) {
        this.model = value;
    }

    public CabinPressureType getCabinPressure() {
        return cabinPressure;
    }

    public void setCabinPressure(CabinPressureType value) {
        this.cabinPressure = value;
    }

}
