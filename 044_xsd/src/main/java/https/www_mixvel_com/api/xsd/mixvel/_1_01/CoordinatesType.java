package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CoordinatesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoordinatesType", propOrder = {
    "lat",
    "lon"
})
public class CoordinatesType {

    // Both are required decimals, kept exactly as written. Nothing here checks the latitude or
    // longitude range.
    @XmlElement(name = "Lat", required = true)
    protected BigDecimal lat;

    @XmlElement(name = "Lon", required = true)
    protected BigDecimal lon;

    /**
     * Gets the value of the lat property.
     */
    public BigDecimal getLat() {
        return lat;
    }

    /**
     * Sets the value of the lat property.
     */
    public void setLat(BigDecimal value) {
        this.lat = value;
    }

    /**
     * Gets the value of the lon property.
     */
    public BigDecimal getLon() {
        return lon;
    }

    /**
     * Sets the value of the lon property.
     */
    public void setLon(BigDecimal value) {
        this.lon = value;
    }

}
