/*
 * Stand-in of the IATA NDC 18.2 message class PaxJourneyListType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxJourneyListType", propOrder = {
    "paxJourney"
})
public class PaxJourneyListType {

    @XmlElement(name = "PaxJourney")
    protected List<PaxJourneyType> paxJourney;

    public List<PaxJourneyType> getPaxJourney() {
        if (paxJourney == null) {
            paxJourney = new ArrayList<>();
        }
        return this.paxJourney;
    }
}
