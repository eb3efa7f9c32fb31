package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaxSegmentRemarkListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentRemarkListType", propOrder = {
    "paxSegmentRemark"
})
public class PaxSegmentRemarkListType {

    // The schema expects at least one PaxSegmentRemark. This class does not enforce it, so an
    // empty list simply emits no remark elements.
    @XmlElement(name = "PaxSegmentRemark", required = true)
    protected List<PaxSegmentRemarkType> paxSegmentRemark;

    /**
     * Gets the value of the paxSegmentRemark property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<PaxSegmentRemarkType> getPaxSegmentRemark() {
        if (paxSegmentRemark == null) {
            paxSegmentRemark = new ArrayList<PaxSegmentRemarkType>();
        }
        return this.paxSegmentRemark;
    }

}
