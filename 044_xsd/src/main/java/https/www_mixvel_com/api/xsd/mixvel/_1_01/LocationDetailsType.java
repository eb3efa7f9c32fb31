package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocationDetailsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationDetailsType", propOrder = {
    "address",
    "cityName",
    "coordinates"
})
public class LocationDetailsType {

    // Address and CityName are free text with no adapter, so their whitespace is kept as read. All
    // three elements are optional, and null ones are omitted.
    @XmlElement(name = "Address")
    protected String address;

    @XmlElement(name = "CityName")
    protected String cityName;

    // Coordinates is held by reference, so changing the CoordinatesType instance after setting it
    // changes this object's output.
    @XmlElement(name = "Coordinates")
    protected CoordinatesType coordinates;

    /**
     * Gets the value of the address property.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the cityName property.
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * Sets the value of the cityName property.
     */
    public void setCityName(String value) {
        this.cityName = value;
    }

    /**
     * Gets the value of the coordinates property.
     */
    public CoordinatesType getCoordinates() {
        return coordinates;
    }

    /**
     * Sets the value of the coordinates property.
     */
    public void setCoordinates(CoordinatesType value) {
        this.coordinates = value;
    }

}
