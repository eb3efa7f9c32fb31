package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник аэропортов (городов)
 * 
 * <p>Java class for CityCtype complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CityCtype">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}DictionaryBaseCType">
 *       &lt;sequence>
 *         &lt;element name="Code" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CodeCType" maxOccurs="unbounded"/>
 *         &lt;element name="Name" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}ShortNameCType" maxOccurs="unbounded"/>
 *         &lt;element name="CountryId" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}id-u10-type" minOccurs="0"/>
 *         &lt;element name="GPS" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GPSu421Type"/>
 *         &lt;element name="TimeZone" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}TimeZoneType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CityCtype", propOrder = {
    "code",
    "name",
    "countryId",
    "gps",
    "timeZone"
})
@XmlSeeAlso({
    // Listing the subclass lets JAXB bind and recognise HotelCityCType wherever a CityCtype is
    // expected.
    HotelCityCType.class
})
public class CityCtype
    extends DictionaryBaseCType
{

    // A required list may still be left empty; JAXB does not enforce the minimum of one item.
    @XmlElement(name = "Code", required = true)
    protected List<CodeCType> code;
    // The XML element is Name, but its items are ShortNameCType.
    @XmlElement(name = "Name", required = true)
    protected List<ShortNameCType> name;
    // Optional; a null value leaves the CountryId element out.
    @XmlElement(name = "CountryId")
    protected String countryId;
    // Required in the schema, but a null value is marshalled silently without a GPS element, which
    // gives an invalid document.
    @XmlElement(name = "GPS", required = true)
    protected GPSu421Type gps;
    // Optional and repeatable, so the list can stay empty; an empty list writes no TimeZone
    // element.
    @XmlElement(name = "TimeZone")
    protected List<TimeZoneType> timeZone;

    /**
     * Gets the value of the code property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the code property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCode().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CodeCType }
     * 
     * 
     */
    public List<CodeCType> getCode() {
        // The list is created lazily, so callers never get null even when no Code was parsed.
        if (code == null) {
            code = new ArrayList<CodeCType>();
        }
        return this.code;
    }

    /**
     * Gets the value of the name property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the name property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getName().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ShortNameCType }
     * 
     * 
     */
    public List<ShortNameCType> getName() {
        // Same lazy creation for Name.
        if (name == null) {
            name = new ArrayList<ShortNameCType>();
        }
        return this.name;
    }

    /**
     * Gets the value of the countryId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountryId() {
        return countryId;
    }

    /**
     * Sets the value of the countryId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountryId(String value) {
        this.countryId = value;
    }

    /**
     * Gets the value of the gps property.
     * 
     * @return
     *     possible object is
     *     {@link GPSu421Type }
     *     
     */
    public GPSu421Type getGPS() {
        // Returns null when the GPS element was missing from the input.
        return gps;
    }

    /**
     * Sets the value of the gps property.
     * 
     * @param value
     *     allowed object is
     *     {@link GPSu421Type }
     *     
     */
    public void setGPS(GPSu421Type value) {
        this.gps = value;
    }

    /**
     * Gets the value of the timeZone property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the timeZone property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTimeZone().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TimeZoneType }
     * 
     * 
     */
    public List<TimeZoneType> getTimeZone() {
        // Same lazy creation; no TimeZone elements gives an empty list.
        if (timeZone == null) {
            timeZone = new ArrayList<TimeZoneType>();
        }
        return this.timeZone;
    }

}
