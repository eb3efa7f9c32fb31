/*
 * Binds one passenger journey within an origin-destination entry: an optional collapsed journey
 * ID, then the required passenger segments, written in that order.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingRequestPaxJourneyType", propOrder = {
        "paxJourneyID",
        "paxSegment"
})
public class ShoppingRequestPaxJourneyType {

    @XmlElement(name = "PaxJourneyID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String paxJourneyID;
    // Required, so the marshalled XML needs at least one PaxSegment. Since there is no setter, add
    // segments to the list from getPaxSegment, which creates it on the first call.
    @XmlElement(name = "PaxSegment", required = true)
    protected List<PaxSegmentType> paxSegment;

    public String getPaxJourneyID() {
        return paxJourneyID;
    }

    public void setPaxJourneyID(String value) {
        this.paxJourneyID = value;
    }

    public List<PaxSegmentType> getPaxSegment() {
        if (paxSegment == null) {
            paxSegment = new ArrayList<PaxSegmentType>();
        }
        return this.paxSegment;
    }

}
