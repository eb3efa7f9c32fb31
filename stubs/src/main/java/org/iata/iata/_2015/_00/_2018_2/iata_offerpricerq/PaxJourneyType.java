/*
 * Stand-in of the IATA NDC 18.2 message class PaxJourneyType (IATA_OfferPriceRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxJourneyType", propOrder = {
    "paxJourneyID",
    "paxSegmentRefID"
})
public class PaxJourneyType {

    @XmlElement(name = "PaxJourneyID")
    protected String paxJourneyID;
    @XmlElement(name = "PaxSegmentRefID")
    protected List<String> paxSegmentRefID;

    // No getPaxJourneyID here, unlike the JAXB-generated class with both accessors.
    public void setPaxJourneyID(String value) {
        this.paxJourneyID = value;
    }

    public List<String> getPaxSegmentRefID() {
        if (paxSegmentRefID == null) {
            paxSegmentRefID = new ArrayList<>();
        }
        return this.paxSegmentRefID;
    }
}
