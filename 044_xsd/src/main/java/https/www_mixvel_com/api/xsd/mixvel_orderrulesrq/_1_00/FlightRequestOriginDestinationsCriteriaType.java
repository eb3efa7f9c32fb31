package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of flight.
 *
 * <p>Java class for FlightRequestOriginDestinationsCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightRequestOriginDestinationsCriteriaType", propOrder = {"originDestCriteria"})
public class FlightRequestOriginDestinationsCriteriaType {

    // This is the single required child, with no list, so the type holds exactly one origin and
    // destination pair.
    @XmlElement(name = "OriginDestCriteria", required = true)
    protected OriginDestCriteriaType originDestCriteria;

    /**
     * Gets the value of the originDestCriteria property.
     *
     * @return possible object is {@link OriginDestCriteriaType }
     */
    public OriginDestCriteriaType getOriginDestCriteria() {
        return originDestCriteria;
    }

    /**
     * Sets the value of the originDestCriteria property.
     *
     * @param value allowed object is {@link OriginDestCriteriaType }
     */
    public void setOriginDestCriteria(OriginDestCriteriaType value) {
        this.originDestCriteria = value;
    }

}
