package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaxSegmentListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentListType", propOrder = {
    "paxSegment"
})
public class PaxSegmentListType {

    // Optional list; an empty list and an untouched null field both marshal to no PaxSegment
    // elements.
    @XmlElement(name = "PaxSegment")
    protected List<PaxSegmentType> paxSegment;

    /**
     * Gets the value of the paxSegment property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<PaxSegmentType> getPaxSegment() {
        // Callers add segments through the returned list because no setter exists.
        if (paxSegment == null) {
            paxSegment = new ArrayList<PaxSegmentType>();
        }
        return this.paxSegment;
    }

}
