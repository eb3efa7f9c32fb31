package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="HotelCType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}DictionaryBaseCType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Name" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}ShortNameCType" maxOccurs="unbounded"/&gt;
 *         &lt;element name="IsActive" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="Address" type="{http://www.w3.org/TR/html4/types.html}String" minOccurs="0"/&gt;
 *         &lt;element name="EngAddress" type="{http://www.w3.org/TR/html4/types.html}String" minOccurs="0"/&gt;
 *         &lt;element name="CityID" type="{http://www.w3.org/TR/html4/types.html}String" minOccurs="0"/&gt;
 *         &lt;element name="GPS" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GPSu421Type" minOccurs="0"/&gt;
 *         &lt;element name="StarCategory" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelCType", propOrder = {
    "name",
    "isActive",
    "address",
    "engAddress",
    "cityID",
    "gps",
    "starCategory"
})
public class HotelCType
    extends DictionaryBaseCType
{

    // Name can repeat, and each ShortNameCType entry becomes its own Name element. The order
    // follows propOrder, so Name always comes first, before IsActive.
    @XmlElement(name = "Name", required = true)
    protected List<ShortNameCType> name;
    // This is a primitive boolean, so a missing IsActive element reads as false and false is
    // always written back. Absence cannot be told apart from an explicit false.
    @XmlElement(name = "IsActive")
    protected boolean isActive;
    // Address, EngAddress and CityID are optional. A null value omits the element on output.
    @XmlElement(name = "Address")
    protected String address;
    @XmlElement(name = "EngAddress")
    protected String engAddress;
    @XmlElement(name = "CityID")
    protected String cityID;
    // GPS is optional, and null means no GPS element is present.
    @XmlElement(name = "GPS")
    protected GPSu421Type gps;
    // StarCategory is an Integer rather than a primitive, so null can mean the element was absent,
    // as distinct from 0.
    @XmlElement(name = "StarCategory")
    protected Integer starCategory;

    /**
     * Gets the value of the name property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the name property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ShortNameCType }
     * 
     * 
     * @return
     *     The value of the name property.
     */
    public List<ShortNameCType> getName() {
        // The name list is initialised lazily, so it is empty rather than null when no Name
        // elements were read.
        if (name == null) {
            name = new ArrayList<ShortNameCType>();
        }
        // Callers add names through this live list, because there is no setter for name.
        return this.name;
    }

    /**
     * Gets the value of the isActive property.
     * 
     */
    public boolean isIsActive() {
        // This returns false both when IsActive was false and when it was missing from the input.
        return isActive;
    }

    /**
     * Sets the value of the isActive property.
     * 
     */
    public void setIsActive(boolean value) {
        this.isActive = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the engAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEngAddress() {
        return engAddress;
    }

    /**
     * Sets the value of the engAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEngAddress(String value) {
        this.engAddress = value;
    }

    /**
     * Gets the value of the cityID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCityID() {
        return cityID;
    }

    /**
     * Sets the value of the cityID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCityID(String value) {
        this.cityID = value;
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
     * Gets the value of the starCategory property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getStarCategory() {
        // This may return null when no StarCategory element was present.
        return starCategory;
    }

    /**
     * Sets the value of the starCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setStarCategory(Integer value) {
        this.starCategory = value;
    }

}
