package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The point/date/time of arrival.
 *
 * <p>Java class for DestArrivalType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DestArrivalType", propOrder = {
    "date",
    "iataLocationCode",
    "mixvelLocationID",
    "time"
})
public class DestArrivalType {

    // Date is optional for arrival, unlike OriginDepType, where Date is required.
    @XmlElement(name = "Date")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;
    // Either IATA_LocationCode or Mixvel_LocationID may be set, or both, or neither; this class
    // does not enforce that one is present.
    @XmlElement(name = "IATA_LocationCode")
    protected LocationCodeType iataLocationCode;
    // As a token, the value is collapsed on read, so surrounding whitespace is dropped before it
    // reaches the getter.
    @XmlElement(name = "Mixvel_LocationID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelLocationID;
    // Time is bound as an XML dateTime, not time, so it carries a full date and time, separate
    // from the Date field.
    @XmlElement(name = "Time")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar time;

    /**
     * Gets the value of the date property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setDate(XMLGregorianCalendar value) {
        // The calendar is stored by reference, so changing it after set also changes this object.
        this.date = value;
    }

    /**
     * Gets the value of the iataLocationCode property.
     *
     * @return
     *     possible object is
     *     {@link LocationCodeType }
     *
     */
    public LocationCodeType getIATALocationCode() {
        return iataLocationCode;
    }

    /**
     * Sets the value of the iataLocationCode property.
     *
     * @param value
     *     allowed object is
     *     {@link LocationCodeType }
     *
     */
    public void setIATALocationCode(LocationCodeType value) {
        this.iataLocationCode = value;
    }

    /**
     * Gets the value of the mixvelLocationID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMixvelLocationID() {
        return mixvelLocationID;
    }

    /**
     * Sets the value of the mixvelLocationID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMixvelLocationID(String value) {
        this.mixvelLocationID = value;
    }

    /**
     * Gets the value of the time property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTime() {
        return time;
    }

    /**
     * Sets the value of the time property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setTime(XMLGregorianCalendar value) {
        this.time = value;
    }

}
