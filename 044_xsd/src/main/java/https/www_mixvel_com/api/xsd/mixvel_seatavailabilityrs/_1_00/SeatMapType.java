package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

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
 * <p>Java class for SeatMapType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatMapType", propOrder = {
    "cabinCompartment",
    "paxSegmentRefID"
})
public class SeatMapType {

    // The schema requires at least one CabinCompartment, but the getter returns an empty list when
    // none was read, so an empty list after reading means the input lacked it.
    @XmlElement(name = "CabinCompartment", required = true)
    protected List<CabinCompartmentType> cabinCompartment;

    // There is one PaxSegmentRefID per seat map, stored whitespace-collapsed.
    @XmlElement(name = "PaxSegmentRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;

    /**
     * Gets the value of the cabinCompartment property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<CabinCompartmentType> getCabinCompartment() {
        if (cabinCompartment == null) {
            cabinCompartment = new ArrayList<CabinCompartmentType>();
        }
        return this.cabinCompartment;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     */
    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    /**
     * Sets the value of the paxSegmentRefID property.
     */
    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

}
