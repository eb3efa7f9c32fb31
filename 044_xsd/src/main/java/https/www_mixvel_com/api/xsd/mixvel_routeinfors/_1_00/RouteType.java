package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for RouteType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RouteType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StationRoute" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}StationRouteType" maxOccurs="unbounded"/>
 *         &lt;element name="PaxSegmentRefID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RouteType", propOrder = {
    "stationRoute",
    "paxSegmentRefID"
})
public class RouteType {

    // The schema requires at least one StationRoute, which is not enforced here. Entries keep the
    // order in which they appear in the XML.
    @XmlElement(name = "StationRoute", required = true)
    protected List<StationRouteType> stationRoute;
    // This holds the ID of a PaxSegment in DataLists. Nothing here checks that the segment it
    // names exists.
    @XmlElement(name = "PaxSegmentRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;

    /**
     * Gets the value of the stationRoute property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the stationRoute property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getStationRoute().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link StationRouteType }
     *
     *
     */
    public List<StationRouteType> getStationRoute() {
        // The list is created on first access, so this getter never returns null.
        if (stationRoute == null) {
            stationRoute = new ArrayList<StationRouteType>();
        }
        return this.stationRoute;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    /**
     * Sets the value of the paxSegmentRefID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

}
