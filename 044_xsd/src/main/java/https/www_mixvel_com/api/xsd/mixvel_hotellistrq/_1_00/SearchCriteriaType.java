/*
 * Binds the search criteria, made of an optional geographic search and an optional city location.
 * The class itself requires neither.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="SearchCriteriaType", propOrder={"geoSearch", "location"})
public class SearchCriteriaType {

    // When both fields are null, the SearchCriteria element is written with no children.
    @XmlElement(name="GeoSearch")
    protected GeoSearchType geoSearch;
    @XmlElement(name="Location")
    protected LocationType location;

    public GeoSearchType getGeoSearch() {
        return geoSearch;
    }

    public void setGeoSearch(GeoSearchType value) {
        geoSearch = value;
    }

    public LocationType getLocation() {
        return location;
    }

    public void setLocation(LocationType value) {
        location = value;
    }
}
