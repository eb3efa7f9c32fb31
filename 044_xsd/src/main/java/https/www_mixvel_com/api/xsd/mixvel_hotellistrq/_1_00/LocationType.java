/*
 * Binds a location given only by a city identifier, which is written as a single CityID element.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="LocationType", propOrder={"cityID"})
public class LocationType {

    // CollapsedStringAdapter trims the token on unmarshal and squeezes inner whitespace runs. For
    // example, "  A   B " becomes "A B".
    @XmlElement(name="CityID", required=true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name="token")
    protected String cityID;

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String value) {
        cityID = value;
    }
}
