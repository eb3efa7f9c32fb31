/*
 * Stand-in of the IATA NDC 18.2 message class OriginDestType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * OriginDestID can be set but not read, unlike xjc-generated JAXB classes, which give each
 * single-valued field a getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestType", propOrder = {
    "destCode",
    "originCode",
    "paxJourneyRefID",
    "originDestID"
})
public class OriginDestType {

    @XmlElement(name = "DestCode")
    protected String destCode;
    @XmlElement(name = "OriginCode")
    protected String originCode;
    @XmlElement(name = "PaxJourneyRefID")
    protected List<String> paxJourneyRefID;
    @XmlElement(name = "OriginDestID")
    protected String originDestID;

    public String getDestCode() {
        return destCode;
    }

    public void setDestCode(String value) {
        this.destCode = value;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String value) {
        this.originCode = value;
    }

    public List<String> getPaxJourneyRefID() {
        if (paxJourneyRefID == null) {
            paxJourneyRefID = new ArrayList<>();
        }
        return this.paxJourneyRefID;
    }

    public void setOriginDestID(String value) {
        this.originDestID = value;
    }
}
