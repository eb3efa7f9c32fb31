package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for OriginDepCriteriaType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OriginDepCriteriaType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Date" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="IATA_LocationCode" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}LocationCodeType" minOccurs="0"/>
 *         &lt;element name="Mixvel_LocationID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="TimeRangeStart" type="{http://www.w3.org/2001/XMLSchema}time" minOccurs="0"/>
 *         &lt;element name="TimeRangeEnd" type="{http://www.w3.org/2001/XMLSchema}time" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OriginDepCriteriaType",
        propOrder = {
                "date",
                "iataLocationCode",
                "mixvelLocationID",
                "timeRangeStart",
                "timeRangeEnd"
        }
)
public class OriginDepCriteriaType {

    // Date uses xs:date, so only year, month, day and an optional timezone are meaningful; time
    // fields set on the calendar do not belong in this element.
    @XmlElement(name = "Date", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;
    // Location can be given either as an IATA code or as a Mixvel_LocationID; the schema makes
    // both optional and does not require either one.
    @XmlElement(name = "IATA_LocationCode")
    protected LocationCodeType iataLocationCode;
    @XmlElement(name = "Mixvel_LocationID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelLocationID;
    // TimeRangeStart and TimeRangeEnd use xs:time and hold only the time of day; no order between
    // them is checked here.
    @XmlElement(name = "TimeRangeStart")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar timeRangeStart;
    @XmlElement(name = "TimeRangeEnd")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar timeRangeEnd;

    /**
     * Gets the value of the date property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    /**
     * Gets the value of the iataLocationCode property.
     *
     * @return possible object is
     * {@link LocationCodeType }
     */
    public LocationCodeType getIATALocationCode() {
        // Accessor names use IATA in capitals while the field is iataLocationCode; the XML element
        // name stays IATA_LocationCode.
        return iataLocationCode;
    }

    /**
     * Sets the value of the iataLocationCode property.
     *
     * @param value allowed object is
     *              {@link LocationCodeType }
     */
    public void setIATALocationCode(LocationCodeType value) {
        this.iataLocationCode = value;
    }

    /**
     * Gets the value of the mixvelLocationID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMixvelLocationID() {
        return mixvelLocationID;
    }

    /**
     * Sets the value of the mixvelLocationID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMixvelLocationID(String value) {
        this.mixvelLocationID = value;
    }

    /**
     * Gets the value of the timeRangeStart property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTimeRangeStart() {
        return timeRangeStart;
    }

    /**
     * Sets the value of the timeRangeStart property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setTimeRangeStart(XMLGregorianCalendar value) {
        this.timeRangeStart = value;
    }

    /**
     * Gets the value of the timeRangeEnd property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTimeRangeEnd() {
        return timeRangeEnd;
    }

    /**
     * Sets the value of the timeRangeEnd property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setTimeRangeEnd(XMLGregorianCalendar value) {
        this.timeRangeEnd = value;
    }
}
