package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of origin destination criteria.
 *
 * <p>Java class for OriginDestCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestCriteriaType", propOrder = {"destArrivalCriteria", "cabinType", "originDepCriteria"})
public class OriginDestCriteriaType {

    // The XML order is DestArrivalCriteria, then CabinType, then OriginDepCriteria, as propOrder
    // sets. Destination comes before origin, so don't reorder propOrder to match reading sense.
    // Destination and origin are required, and cabin is optional.
    @XmlElement(name = "DestArrivalCriteria", required = true)
    protected DestArrivalCriteriaType destArrivalCriteria;
    @XmlElement(name = "CabinType")
    protected CabinTypeType cabinType;
    @XmlElement(name = "OriginDepCriteria", required = true)
    protected OriginDepCriteriaType originDepCriteria;

    /**
     * Gets the value of the destArrivalCriteria property.
     *
     * @return possible object is {@link DestArrivalCriteriaType }
     */
    public DestArrivalCriteriaType getDestArrivalCriteria() {
        return destArrivalCriteria;
    }

    /**
     * Sets the value of the destArrivalCriteria property.
     *
     * @param value allowed object is {@link DestArrivalCriteriaType }
     */
    public void setDestArrivalCriteria(DestArrivalCriteriaType value) {
        this.destArrivalCriteria = value;
    }

    /**
     * Gets the value of the cabinType property.
     *
     * @return possible object is {@link CabinTypeType }
     */
    public CabinTypeType getCabinType() {
        return cabinType;
    }

    /**
     * Sets the value of the cabinType property.
     *
     * @param value allowed object is {@link CabinTypeType }
     */
    public void setCabinType(CabinTypeType value) {
        this.cabinType = value;
    }

    /**
     * Gets the value of the originDepCriteria property.
     *
     * @return possible object is {@link OriginDepCriteriaType }
     */
    public OriginDepCriteriaType getOriginDepCriteria() {
        return originDepCriteria;
    }

    /**
     * Sets the value of the originDepCriteria property.
     *
     * @param value allowed object is {@link OriginDepCriteriaType }
     */
    public void setOriginDepCriteria(OriginDepCriteriaType value) {
        this.originDepCriteria = value;
    }

}
