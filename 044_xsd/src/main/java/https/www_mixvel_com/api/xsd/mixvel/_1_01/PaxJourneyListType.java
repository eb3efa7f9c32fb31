package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaxJourneyListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxJourneyListType", propOrder = {
    "paxJourney"
})
public class PaxJourneyListType {

    // FIELD access means JAXB fills this field directly, so it stays null when no PaxJourney
    // element was read.
    @XmlElement(name = "PaxJourney", required = true)
    protected List<PaxJourneyType> paxJourney;

    /**
     * Gets the value of the paxJourney property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<PaxJourneyType> getPaxJourney() {
        // There is no setter, so callers add journeys to the returned list.
        if (paxJourney == null) {
            paxJourney = new ArrayList<PaxJourneyType>();
        }
        return this.paxJourney;
    }

}
