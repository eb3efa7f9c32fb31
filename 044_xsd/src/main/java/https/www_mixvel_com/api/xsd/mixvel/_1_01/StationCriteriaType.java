package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StationCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StationCriteriaType", propOrder = {
    "station"
})
public class StationCriteriaType {

    // Repeated Station elements map to this list in document order.
    @XmlElement(name = "Station", required = true)
    protected List<StationType> station;

    /**
     * Gets the value of the station property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<StationType> getStation() {
        // Created on the first call and kept. There is no setter, so stations are added through
        // the returned list.
        if (station == null) {
            station = new ArrayList<StationType>();
        }
        return this.station;
    }

}
