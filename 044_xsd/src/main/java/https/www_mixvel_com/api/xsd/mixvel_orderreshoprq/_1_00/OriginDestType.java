/*
 * Binds one origin-destination pair of the reshop request: required destination and origin
 * location codes, an optional collapsed-token identifier, and zero or more passenger journeys.
 * Marshalling follows propOrder, so DestCode is written before OriginCode, then OriginDestID, then
 * each PaxJourney. Each journey in turn holds its own list of segments.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestType", propOrder = {
    "destCode",
    "originCode",
    "originDestID",
    "paxJourney"
})
public class OriginDestType {

    @XmlElement(name = "DestCode", required = true)
    protected LocationCodeType destCode;
    @XmlElement(name = "OriginCode", required = true)
    protected LocationCodeType originCode;
    @XmlElement(name = "OriginDestID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String originDestID;
    // There is no setter; callers and JAXB add journeys through the live list that getPaxJourney
    // returns.
    @XmlElement(name = "PaxJourney")
    protected List<ShoppingRequestPaxJourneyType> paxJourney;

    public LocationCodeType getDestCode() {
        return destCode;
    }

    public void setDestCode(LocationCodeType value) {
        this.destCode = value;
    }

    public LocationCodeType getOriginCode() {
        return originCode;
    }

    public void setOriginCode(LocationCodeType value) {
        this.originCode = value;
    }

    public String getOriginDestID() {
        return originDestID;
    }

    public void setOriginDestID(String value) {
        this.originDestID = value;
    }

    // Creates the list on the first call, so it never returns null. An absent PaxJourney and an
    // empty list both marshal to no elements.
    public List<ShoppingRequestPaxJourneyType> getPaxJourney() {
        if (paxJourney == null) {
            paxJourney = new ArrayList<ShoppingRequestPaxJourneyType>();
        }
        return this.paxJourney;
    }

}
