package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDictionaryStationsRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryStationsRSCType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Station" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}StationCtype" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryStationsRSCType", propOrder = {
    "station"
})
public class GetDictionaryStationsRSCType
    extends GetDictionaryRSCType
{

    // Each entry becomes one Station element, in list order. An empty list produces no Station
    // elements, despite the required flag.
    @XmlElement(name = "Station", required = true)
    protected List<StationCtype> station;

    /**
     * Gets the value of the station property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the station property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StationCtype }
     * 
     * 
     * @return
     *     The value of the station property.
     */
    public List<StationCtype> getStation() {
        // The list is created lazily, so a response with no stations yields an empty list rather
        // than null.
        if (station == null) {
            station = new ArrayList<StationCtype>();
        }
        // Callers modify this live list directly, because there is no setter for station.
        return this.station;
    }

}
