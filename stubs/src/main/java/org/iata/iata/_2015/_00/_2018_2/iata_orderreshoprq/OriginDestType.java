/*
 * Stand-in of the IATA NDC 18.2 message class OriginDestType (IATA_OrderReshopRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestType", propOrder = {
    "originStationCode",
    "destStationCode",
    "paxJourney"
})
public class OriginDestType {

    @XmlElement(name = "OriginStationCode")
    protected String originStationCode;
    @XmlElement(name = "DestStationCode")
    protected String destStationCode;
    @XmlElement(name = "PaxJourney")
    protected List<PaxJourneyType> paxJourney;

    // This stub sets the two station codes but cannot read them back, while an xjc-generated class
    // has getters for them too.
    public void setOriginStationCode(String value) {
        this.originStationCode = value;
    }

    public void setDestStationCode(String value) {
        this.destStationCode = value;
    }

    public List<PaxJourneyType> getPaxJourney() {
        if (paxJourney == null) {
            paxJourney = new ArrayList<>();
        }
        return this.paxJourney;
    }
}
