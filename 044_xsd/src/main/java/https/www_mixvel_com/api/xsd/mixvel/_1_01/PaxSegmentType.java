package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.Duration;

/**
 * <p>Java class for PaxSegmentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
    "arrival",
    "datedOperatingLeg",
    "dep",
    "duration",
    "distance",
    "marketingCarrierInfo",
    "operatingCarrierInfo",
    "paxSegmentID"
})
public class PaxSegmentType {

    // propOrder writes Arrival before Dep. Moving fields in Java does not change output order, but
    // a renamed field must be updated in propOrder too.
    @XmlElement(name = "Arrival", required = true)
    protected TransportDepArrivalType arrival;

    // Optional and repeatable; the lazy getter is the only way to add legs.
    @XmlElement(name = "DatedOperatingLeg")
    protected List<DatedOperatingLegType> datedOperatingLeg;

    // Arrival, Dep and MarketingCarrierInfo are required by the schema but may be null here;
    // nothing checks them before marshalling.
    @XmlElement(name = "Dep", required = true)
    protected TransportDepArrivalType dep;

    // xs:duration such as "PT1H45M". It is stored apart from Dep and Arrival, and nothing keeps it
    // consistent with their times.
    @XmlElement(name = "Duration")
    protected Duration duration;

    @XmlElement(name = "Distance")
    protected DistanceType distance;

    @XmlElement(name = "MarketingCarrierInfo", required = true)
    protected DatedMarketingSegmentType marketingCarrierInfo;

    // Optional; null omits OperatingCarrierInfo entirely.
    @XmlElement(name = "OperatingCarrierInfo")
    protected DatedOperatingSegmentType operatingCarrierInfo;

    // Collapsed on read, so surrounding and repeated whitespace in the ID is dropped.
    @XmlElement(name = "PaxSegmentID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentID;

    /**
     * Gets the value of the arrival property.
     */
    public TransportDepArrivalType getArrival() {
        return arrival;
    }

    /**
     * Sets the value of the arrival property.
     */
    public void setArrival(TransportDepArrivalType value) {
        this.arrival = value;
    }

    /**
     * Gets the value of the datedOperatingLeg property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<DatedOperatingLegType> getDatedOperatingLeg() {
        // Live list: changes made through it appear in the next marshal.
        if (datedOperatingLeg == null) {
            datedOperatingLeg = new ArrayList<DatedOperatingLegType>();
        }
        return this.datedOperatingLeg;
    }

    /**
     * Gets the value of the dep property.
     */
    public TransportDepArrivalType getDep() {
        return dep;
    }

    /**
     * Sets the value of the dep property.
     */
    public void setDep(TransportDepArrivalType value) {
        this.dep = value;
    }

    /**
     * Gets the value of the duration property.
     */
    public Duration getDuration() {
        return duration;
    }

    /**
     * Sets the value of the duration property.
     */
    public void setDuration(Duration value) {
        this.duration = value;
    }

    /**
     * Gets the value of the distance property.
     */
    public DistanceType getDistance() {
        return distance;
    }

    /**
     * Sets the value of the distance property.
     */
    public void setDistance(DistanceType value) {
        this.distance = value;
    }

    /**
     * Gets the value of the marketingCarrierInfo property.
     */
    public DatedMarketingSegmentType getMarketingCarrierInfo() {
        return marketingCarrierInfo;
    }

    /**
     * Sets the value of the marketingCarrierInfo property.
     */
    public void setMarketingCarrierInfo(DatedMarketingSegmentType value) {
        this.marketingCarrierInfo = value;
    }

    /**
     * Gets the value of the operatingCarrierInfo property.
     */
    public DatedOperatingSegmentType getOperatingCarrierInfo() {
        return operatingCarrierInfo;
    }

    /**
     * Sets the value of the operatingCarrierInfo property.
     */
    public void setOperatingCarrierInfo(DatedOperatingSegmentType value) {
        this.operatingCarrierInfo = value;
    }

    /**
     * Gets the value of the paxSegmentID property.
     */
    public String getPaxSegmentID() {
        return paxSegmentID;
    }

    /**
     * Sets the value of the paxSegmentID property.
     */
    public void setPaxSegmentID(String value) {
        this.paxSegmentID = value;
    }

}
