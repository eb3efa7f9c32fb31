package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.DatedMarketingSegmentType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for PaxSegmentType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PaxSegmentType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Arrival" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}TransportDepArrivalType"/>
 *         &lt;element name="Dep" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}TransportDepArrivalType"/>
 *         &lt;element name="MarketingCarrierInfo" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}DatedMarketingSegmentType"/>
 *         &lt;element name="PaxSegmentID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
    "arrival",
    "dep",
    "marketingCarrierInfo",
    "paxSegmentID"
})
public class PaxSegmentType {

    // All four fields are mandatory in the schema. Unmarshalling still leaves any missing one as
    // null, so readers should not assume they are present.
    @XmlElement(name = "Arrival", required = true)
    protected TransportDepArrivalType arrival;
    @XmlElement(name = "Dep", required = true)
    protected TransportDepArrivalType dep;
    @XmlElement(name = "MarketingCarrierInfo", required = true)
    protected DatedMarketingSegmentType marketingCarrierInfo;
    // This ID is a collapsed token. A RouteType refers to it through PaxSegmentRefID, so both
    // should be compared after the same whitespace collapsing.
    @XmlElement(name = "PaxSegmentID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentID;

    /**
     * Gets the value of the arrival property.
     *
     * @return possible object is {@link TransportDepArrivalType }
     *
     */
    public TransportDepArrivalType getArrival() {
        return arrival;
    }

    /**
     * Sets the value of the arrival property.
     *
     * @param value allowed object is {@link TransportDepArrivalType }
     *
     */
    public void setArrival(TransportDepArrivalType value) {
        this.arrival = value;
    }

    /**
     * Gets the value of the dep property.
     *
     * @return possible object is {@link TransportDepArrivalType }
     *
     */
    public TransportDepArrivalType getDep() {
        return dep;
    }

    /**
     * Sets the value of the dep property.
     *
     * @param value allowed object is {@link TransportDepArrivalType }
     *
     */
    public void setDep(TransportDepArrivalType value) {
        this.dep = value;
    }

    /**
     * Gets the value of the marketingCarrierInfo property.
     *
     * @return possible object is {@link DatedMarketingSegmentType }
     *
     */
    public DatedMarketingSegmentType getMarketingCarrierInfo() {
        return marketingCarrierInfo;
    }

    /**
     * Sets the value of the marketingCarrierInfo property.
     *
     * @param value allowed object is {@link DatedMarketingSegmentType }
     *
     */
    public void setMarketingCarrierInfo(DatedMarketingSegmentType value) {
        this.marketingCarrierInfo = value;
    }

    /**
     * Gets the value of the paxSegmentID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPaxSegmentID() {
        return paxSegmentID;
    }

    /**
     * Sets the value of the paxSegmentID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPaxSegmentID(String value) {
        this.paxSegmentID = value;
    }

}
