package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AmenitiesTablesRS complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="AmenitiesTablesRS">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Aircraft" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AircraftAmenitiesRSType"/>
 *         &lt;element name="Seat" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}SeatAmenitiesRSType"/>
 *         &lt;element name="Beverages" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}BeverageAmenitiesRSType"/>
 *         &lt;element name="Entertainment" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}EntertainmentAmenitiesRSType"/>
 *         &lt;element name="FreshFood" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}FreshFoodtAmenitiesRSType"/>
 *         &lt;element name="Layout" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}LayoutAmenitiesRSType"/>
 *         &lt;element name="Power" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}PowerAmenitiesRSType"/>
 *         &lt;element name="Wifi" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}WifiAmenitiesRSType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmenitiesTablesRS", propOrder = {
    "aircraft",
    "seat",
    "beverages",
    "entertainment",
    "freshFood",
    "layout",
    "power",
    "wifi"
})
public class AmenitiesTablesRS {

    // The order of the eight fields is fixed by propOrder and must match the schema sequence, so
    // reordering the declarations does not change the XML order, but renaming a field without
    // updating propOrder breaks the JAXB context.
    @XmlElement(name = "Aircraft", required = true)
    protected AircraftAmenitiesRSType aircraft;
    // The required flag here, as on every element of this class, only affects schema generation
    // and validation. Unmarshalling a document that lacks the element leaves the field null, so
    // callers must still check for null.
    @XmlElement(name = "Seat", required = true)
    protected SeatAmenitiesRSType seat;
    @XmlElement(name = "Beverages", required = true)
    protected BeverageAmenitiesRSType beverages;
    @XmlElement(name = "Entertainment", required = true)
    protected EntertainmentAmenitiesRSType entertainment;
    // The field type spells FreshFoodt with a trailing t, copied from the schema type name. It has
    // to stay that way to resolve against the generated class.
    @XmlElement(name = "FreshFood", required = true)
    protected FreshFoodtAmenitiesRSType freshFood;
    @XmlElement(name = "Layout", required = true)
    protected LayoutAmenitiesRSType layout;
    @XmlElement(name = "Power", required = true)
    protected PowerAmenitiesRSType power;
    @XmlElement(name = "Wifi", required = true)
    protected WifiAmenitiesRSType wifi;

    /**
     * Gets the value of the aircraft property.
     *
     * @return
     *     possible object is
     *     {@link AircraftAmenitiesRSType }
     *
     */
    public AircraftAmenitiesRSType getAircraft() {
        // This returns the live object and not a copy, so changes to it show up in the next
        // marshal of this table.
        return aircraft;
    }

    /**
     * Sets the value of the aircraft property.
     *
     * @param value
     *     allowed object is
     *     {@link AircraftAmenitiesRSType }
     *
     */
    public void setAircraft(AircraftAmenitiesRSType value) {
        this.aircraft = value;
    }

    /**
     * Gets the value of the seat property.
     *
     * @return
     *     possible object is
     *     {@link SeatAmenitiesRSType }
     *
     */
    public SeatAmenitiesRSType getSeat() {
        return seat;
    }

    /**
     * Sets the value of the seat property.
     *
     * @param value
     *     allowed object is
     *     {@link SeatAmenitiesRSType }
     *
     */
    public void setSeat(SeatAmenitiesRSType value) {
        this.seat = value;
    }

    /**
     * Gets the value of the beverages property.
     *
     * @return
     *     possible object is
     *     {@link BeverageAmenitiesRSType }
     *
     */
    public BeverageAmenitiesRSType getBeverages() {
        return beverages;
    }

    /**
     * Sets the value of the beverages property.
     *
     * @param value
     *     allowed object is
     *     {@link BeverageAmenitiesRSType }
     *
     */
    public void setBeverages(BeverageAmenitiesRSType value) {
        this.beverages = value;
    }

    /**
     * Gets the value of the entertainment property.
     *
     * @return
     *     possible object is
     *     {@link EntertainmentAmenitiesRSType }
     *
     */
    public EntertainmentAmenitiesRSType getEntertainment() {
        return entertainment;
    }

    /**
     * Sets the value of the entertainment property.
     *
     * @param value
     *     allowed object is
     *     {@link EntertainmentAmenitiesRSType }
     *
     */
    public void setEntertainment(EntertainmentAmenitiesRSType value) {
        this.entertainment = value;
    }

    /**
     * Gets the value of the freshFood property.
     *
     * @return
     *     possible object is
     *     {@link FreshFoodtAmenitiesRSType }
     *
     */
    public FreshFoodtAmenitiesRSType getFreshFood() {
        return freshFood;
    }

    /**
     * Sets the value of the freshFood property.
     *
     * @param value
     *     allowed object is
     *     {@link FreshFoodtAmenitiesRSType }
     *
     */
    public void setFreshFood(FreshFoodtAmenitiesRSType value) {
        this.freshFood = value;
    }

    /**
     * Gets the value of the layout property.
     *
     * @return
     *     possible object is
     *     {@link LayoutAmenitiesRSType }
     *
     */
    public LayoutAmenitiesRSType getLayout() {
        return layout;
    }

    /**
     * Sets the value of the layout property.
     *
     * @param value
     *     allowed object is
     *     {@link LayoutAmenitiesRSType }
     *
     */
    public void setLayout(LayoutAmenitiesRSType value) {
        this.layout = value;
    }

    /**
     * Gets the value of the power property.
     *
     * @return
     *     possible object is
     *     {@link PowerAmenitiesRSType }
     *
     */
    public PowerAmenitiesRSType getPower() {
        return power;
    }

    /**
     * Sets the value of the power property.
     *
     * @param value
     *     allowed object is
     *     {@link PowerAmenitiesRSType }
     *
     */
    public void setPower(PowerAmenitiesRSType value) {
        this.power = value;
    }

    /**
     * Gets the value of the wifi property.
     *
     * @return
     *     possible object is
     *     {@link WifiAmenitiesRSType }
     *
     */
    public WifiAmenitiesRSType getWifi() {
        return wifi;
    }

    /**
     * Sets the value of the wifi property.
     *
     * @param value
     *     allowed object is
     *     {@link WifiAmenitiesRSType }
     *
     */
    public void setWifi(WifiAmenitiesRSType value) {
        this.wifi = value;
    }

}
