package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Details of origin departure criteria.
 *
 * <p>Java class for OriginDepCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDepCriteriaType", propOrder = {"depDate", "iataLocationCode"})
public class OriginDepCriteriaType {

    // The field is bound to xs:date, so only the date part and an optional timezone are written.
    // Time fields set on the calendar should stay undefined, or output may not match the date
    // form.
    @XmlElement(name = "DepDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar depDate;
    // Required by the schema, like in DestArrivalCriteriaType. The same LocationCodeType is shared
    // with that class.
    @XmlElement(name = "IATA_LocationCode", required = true)
    protected LocationCodeType iataLocationCode;

    /**
     * Gets the value of the depDate property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDepDate() {
        return depDate;
    }

    /**
     * Sets the value of the depDate property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setDepDate(XMLGregorianCalendar value) {
        this.depDate = value;
    }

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
