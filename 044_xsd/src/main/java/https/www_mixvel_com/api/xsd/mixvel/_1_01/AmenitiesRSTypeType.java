/*
 * Wraps a list of amenities records for a response. The list has no setter: its getter creates it
 * on first use and returns the live field, so records are added to it directly. Although the
 * element is marked required, an empty list still marshals to no AmenitiesRecord elements.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmenitiesRSTypeType", propOrder = {
    "amenitiesRecord"
})
public class AmenitiesRSTypeType {

    @XmlElement(name = "AmenitiesRecord", required = true)
    protected List<AmenitiesRecordType> amenitiesRecord;

    public List<AmenitiesRecordType> getAmenitiesRecord() {
        if (amenitiesRecord == null) {
            amenitiesRecord = new ArrayList<AmenitiesRecordType>();
        }
        return this.amenitiesRecord;
    }

}
