package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of destination arrival criteria.
 *
 * <p>Java class for DestArrivalCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DestArrivalCriteriaType", propOrder = {"iataLocationCode"})
public class DestArrivalCriteriaType {

    // Marked required, but JAXB does not enforce this on its own. A null here marshals with no
    // IATA_LocationCode element unless schema validation is turned on.
    @XmlElement(name = "IATA_LocationCode", required = true)
    protected LocationCodeType iataLocationCode;

    /**
     * Gets the value of the iataLocationCode property.
     *
     * @return possible object is {@link LocationCodeType }
     */
    public LocationCodeType getIATALocationCode() {
        return iataLocationCode;
    }

    /**
     * Sets the value of the iataLocationCode property.
     *
     * @param value allowed object is {@link LocationCodeType }
     */
    public void setIATALocationCode(LocationCodeType value) {
        this.iataLocationCode = value;
    }

}
