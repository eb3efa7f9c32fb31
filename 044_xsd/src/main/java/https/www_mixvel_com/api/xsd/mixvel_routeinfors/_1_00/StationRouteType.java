package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for StationRouteType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="StationRouteType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Time" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}TimeType" minOccurs="0"/>
 *         &lt;element name="StationName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TerminalName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CountryCode" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="LocationCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}LocationCodeType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StationRouteType", propOrder = {
    "time",
    "stationName",
    "terminalName",
    "countryCode",
    "locationCode"
})
public class StationRouteType {

    @XmlElement(name = "Time")
    protected TimeType time;
    // StationName is an xs:string with no adapter, so its whitespace is kept exactly as received.
    // This differs from the token fields here.
    @XmlElement(name = "StationName", required = true)
    protected String stationName;
    // TerminalName is optional and uncollapsed here, while TransportDepArrivalType maps its
    // TerminalName as a collapsed token.
    @XmlElement(name = "TerminalName")
    protected String terminalName;
    // The country code is collapsed, so " RU " would read as "RU".
    @XmlElement(name = "CountryCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String countryCode;
    // This type comes from the shared 1_01 namespace. It is required by the schema but may be null
    // after reading.
    @XmlElement(name = "LocationCode", required = true)
    protected LocationCodeType locationCode;

    /**
     * Gets the value of the time property.
     *
     * @return possible object is {@link TimeType }
     *
     */
    public TimeType getTime() {
        return time;
    }

    /**
     * Sets the value of the time property.
     *
     * @param value allowed object is {@link TimeType }
     *
     */
    public void setTime(TimeType value) {
        this.time = value;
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

    /**
     * Gets the value of the countryCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Sets the value of the countryCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    /**
     * Gets the value of the locationCode property.
     *
     * @return possible object is {@link LocationCodeType }
     *
     */
    public LocationCodeType getLocationCode() {
        return locationCode;
    }

    /**
     * Sets the value of the locationCode property.
     *
     * @param value allowed object is {@link LocationCodeType }
     *
     */
    public void setLocationCode(LocationCodeType value) {
        this.locationCode = value;
    }

}
