package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CabinTypeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for PaxSegmentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
    "cabinType",
    "marketingCarrierInfo",
    "paxSegmentID",
    "rbd"
})
public class PaxSegmentType {

    @XmlElement(name = "CabinType")
    protected CabinTypeType cabinType;

    // The only required element in this type. The others may be null, and nothing in this class
    // stops this one from being null either.
    @XmlElement(name = "MarketingCarrierInfo", required = true)
    protected DatedMarketingSegmentType marketingCarrierInfo;

    // Whitespace is collapsed when read from XML but not when set here, so IDs from the two
    // sources can differ only in spacing.
    @XmlElement(name = "PaxSegmentID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String paxSegmentID;

    // propOrder refers to the field name rbd, while the element is RBD and the accessors are
    // getRBD and setRBD.
    @XmlElement(name = "RBD")
    protected RBDType rbd;

    /**
     * Gets the value of the cabinType property.
     */
    public CabinTypeType getCabinType() {
        return cabinType;
    }

    /**
     * Sets the value of the cabinType property.
     */
    public void setCabinType(CabinTypeType value) {
        this.cabinType = value;
    }

    /**
     * Gets the value of the marketingCarrierInfo property.
     */
    public DatedMarketingSegmentType getMarketingCarrierInfo() {
        return marketingCarrierInfo;
    }

    /**
     * Sets the value of the marketingCarrierInfo property.
     */
    public void setMarketingCarrierInfo(DatedMarketingSegmentType value) {
        this.marketingCarrierInfo = value;
    }

    /**
     * Gets the value of the paxSegmentID property.
     */
    public String getPaxSegmentID() {
        return paxSegmentID;
    }

    /**
     * Sets the value of the paxSegmentID property.
     */
    public void setPaxSegmentID(String value) {
        this.paxSegmentID = value;
    }

    /**
     * Gets the value of the rbd property.
     */
    public RBDType getRBD() {
        return rbd;
    }

    /**
     * Sets the value of the rbd property.
     */
    public void setRBD(RBDType value) {
        this.rbd = value;
    }

}
