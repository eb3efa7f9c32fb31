package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for GeographicFilterCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeographicFilterCriteriaType", propOrder = {
    "countryCode",
    "geospatialLocation",
    "iataLocationCode"
})
public class GeographicFilterCriteriaType {

    // All three criteria are optional and nothing here requires at least one. Each null field is
    // omitted on write.
    @XmlElement(name = "CountryCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String countryCode;

    @XmlElement(name = "GeospatialLocation")
    protected GeospatialLocationType geospatialLocation;

    // The XML name IATA_LocationCode comes from this annotation. With field access, the
    // getIATALocationCode name plays no part in the mapping, and propOrder must use the field name
    // iataLocationCode.
    @XmlElement(name = "IATA_LocationCode")
    protected LocationCodeType iataLocationCode;

    /**
     * Gets the value of the countryCode property.
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Sets the value of the countryCode property.
     */
    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    /**
     * Gets the value of the geospatialLocation property.
     */
    public GeospatialLocationType getGeospatialLocation() {
        return geospatialLocation;
    }

    /**
     * Sets the value of the geospatialLocation property.
     */
    public void setGeospatialLocation(GeospatialLocationType value) {
        this.geospatialLocation = value;
    }

    /**
     * Gets the value of the iataLocationCode property.
     */
    public LocationCodeType getIATALocationCode() {
        return iataLocationCode;
    }

    /**
     * Sets the value of the iataLocationCode property.
     */
    public void setIATALocationCode(LocationCodeType value) {
        this.iataLocationCode = value;
    }

}
