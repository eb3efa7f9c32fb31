/*
 * Stand-in of the IATA NDC 18.2 message class OriginDestType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestType", propOrder = {
    "destStationCode",
    "originStationCode",
    "paxJourney"
})
public class OriginDestType {

    @XmlElement(name = "DestStationCode")
    protected String destStationCode;
    @XmlElement(name = "OriginStationCode")
    protected String originStationCode;
    @XmlElement(name = "PaxJourney")
    protected PaxJourneyType paxJourney;

    public void setDestStationCode(String value) {
        this.destStationCode = value;
    }

    public void setOriginStationCode(String value) {
        this.originStationCode = value;
    }

    public void setPaxJourney(PaxJourneyType value) {
        this.paxJourney = value;
    }
}
