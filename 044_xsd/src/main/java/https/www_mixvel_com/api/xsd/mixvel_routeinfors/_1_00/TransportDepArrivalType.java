package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for TransportDepArrivalType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TransportDepArrivalType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ScheduledTime" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DateShift" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="Mixvel_LocationID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="StationName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TerminalName" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportDepArrivalType", propOrder = {
    "scheduledTime",
    "dateShift",
    "mixvelLocationID",
    "stationName",
    "terminalName"
})
public class TransportDepArrivalType {

    // ScheduledTime is a plain string rather than a dateTime, so no format is checked when it is
    // read.
    @XmlElement(name = "ScheduledTime", required = true)
    protected String scheduledTime;
    // DateShift is an unbounded xs:integer and may be negative. It is null when absent, which
    // differs from zero.
    @XmlElement(name = "DateShift")
    protected BigInteger dateShift;
    @XmlElement(name = "Mixvel_LocationID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelLocationID;
    // Unlike StationRouteType, this StationName is collapsed even though its schema type is
    // string.
    @XmlElement(name = "StationName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String stationName;
    @XmlElement(name = "TerminalName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String terminalName;

    /**
     * Gets the value of the scheduledTime property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getScheduledTime() {
        return scheduledTime;
    }

    /**
     * Sets the value of the scheduledTime property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setScheduledTime(String value) {
        this.scheduledTime = value;
    }

    /**
     * Gets the value of the dateShift property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getDateShift() {
        return dateShift;
    }

    /**
     * Sets the value of the dateShift property.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setDateShift(BigInteger value) {
        this.dateShift = value;
    }

    /**
     * Gets the value of the mixvelLocationID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMixvelLocationID() {
        return mixvelLocationID;
    }

    /**
     * Sets the value of the mixvelLocationID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMixvelLocationID(String value) {
        this.mixvelLocationID = value;
    }

    /**
     * Gets the value of the stationName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStationName() {
        return stationName;
    }

    /**
     * Sets the value of the stationName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStationName(String value) {
        this.stationName = value;
    }

    /**
     * Gets the value of the terminalName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTerminalName() {
        return terminalName;
    }

    /**
     * Sets the value of the terminalName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTerminalName(String value) {
        this.terminalName = value;
    }

}
