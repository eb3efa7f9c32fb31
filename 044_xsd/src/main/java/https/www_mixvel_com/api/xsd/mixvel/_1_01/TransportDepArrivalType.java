package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for TransportDepArrivalType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TransportDepArrivalType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="OpenSegmentInd" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="ScheduledDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="DateShift" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *         &lt;element name="IATA_LocationCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}LocationCodeType"/&gt;
 *         &lt;element name="Mixvel_LocationID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="StationName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="TerminalName" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportDepArrivalType", propOrder = {
    "openSegmentInd",
    "scheduledDateTime",
    "dateShift",
    "iataLocationCode",
    "mixvelLocationID",
    "stationName",
    "terminalName"
})
public class TransportDepArrivalType {

    // Optional element: null means it was absent from the XML and it is then left out when
    // marshalling; keep the Boolean wrapper so absent stays distinct from false.
    @XmlElement(name = "OpenSegmentInd")
    protected Boolean openSegmentInd;
    // Required by the schema, but JAXB does not enforce this on its own; a null here marshals with
    // no element unless schema validation is switched on.
    @XmlElement(name = "ScheduledDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar scheduledDateTime;
    // Optional integer with no bounds in the schema, so it is held as a BigInteger; null means
    // absent, and negative values are not ruled out by this type.
    @XmlElement(name = "DateShift")
    protected BigInteger dateShift;
    // Required element; the element name holds an underscore, so the Java name differs from the
    // XML name and the annotation keeps them tied.
    @XmlElement(name = "IATA_LocationCode", required = true)
    protected LocationCodeType iataLocationCode;
    // Token content: CollapsedStringAdapter trims leading and trailing whitespace and folds inner
    // runs into single spaces when unmarshalling, so "  A   B " reads as "A B".
    @XmlElement(name = "Mixvel_LocationID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelLocationID;
    // Although the schema type is plain string, this field also goes through the collapsing
    // adapter, so inner line breaks and double spaces do not survive unmarshalling.
    @XmlElement(name = "StationName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String stationName;
    // Optional token, collapsed like the other string fields; null means the element is absent.
    @XmlElement(name = "TerminalName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String terminalName;

    /**
     * Gets the value of the openSegmentInd property.
     * 
     */
    public Boolean isOpenSegmentInd() {
        return openSegmentInd;
    }

    /**
     * Sets the value of the openSegmentInd property.
     * 
     */
    public void setOpenSegmentInd(Boolean value) {
        this.openSegmentInd = value;
    }

    /**
     * Gets the value of the scheduledDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getScheduledDateTime() {
        return scheduledDateTime;
    }

    /**
     * Sets the value of the scheduledDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setScheduledDateTime(XMLGregorianCalendar value) {
        this.scheduledDateTime = value;
    }

    /**
     * Gets the value of the dateShift property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDateShift() {
        return dateShift;
    }

    /**
     * Sets the value of the dateShift property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDateShift(BigInteger value) {
        this.dateShift = value;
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
     * Gets the value of the stationName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStationName() {
        return stationName;
    }

    /**
     * Sets the value of the stationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStationName(String value) {
        this.stationName = value;
    }

    /**
     * Gets the value of the terminalName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTerminalName() {
        return terminalName;
    }

    /**
     * Sets the value of the terminalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTerminalName(String value) {
        this.terminalName = value;
    }

}
