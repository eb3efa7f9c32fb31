package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GPSСType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GPSСType", propOrder = {
    "latitude",
    "longitude"
})
public class GPSu421Type {

    // The XML uses only the name in @XmlType, so renaming the class does not change the output.
    // BigDecimal keeps the digits as read, so 55.7558 round-trips without binary rounding.
    @XmlElement(name = "Latitude", required = true)
    protected BigDecimal latitude;

    @XmlElement(name = "Longitude", required = true)
    protected BigDecimal longitude;

    /**
     * Gets the value of the latitude property.
     */
    public BigDecimal getLatitude() {
        return latitude;
    }

    /**
     * Sets the value of the latitude property.
     */
    public void setLatitude(BigDecimal value) {
        this.latitude = value;
    }

    /**
     * Gets the value of the longitude property.
     */
    public BigDecimal getLongitude() {
        return longitude;
    }

    /**
     * Sets the value of the longitude property.
     */
    public void setLongitude(BigDecimal value) {
        this.longitude = value;
    }

}
