/*
 * Carries an amenities request: two optional flags around a required preference filter, bound to
 * XML in that order.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmenitiesRQType", propOrder = {
    "amenitiesInd",
    "preferenceFilter",
    "propertiesFilter"
})
public class AmenitiesRQType {

    // The declared default of false is not placed in the field when the element is missing, so
    // isAmenitiesInd can return null, and unboxing that directly throws NullPointerException.
    @XmlElement(name = "AmenitiesInd", defaultValue = "false")
    protected Boolean amenitiesInd;
    @XmlElement(name = "PreferenceFilter", required = true)
    protected PreferenceFilterType preferenceFilter;
    // Same nullable Boolean as AmenitiesInd: null, false and true are three distinct states.
    @XmlElement(name = "PropertiesFilter", defaultValue = "false")
    protected Boolean propertiesFilter;

    public Boolean isAmenitiesInd() {
        return amenitiesInd;
    }

    public void setAmenitiesInd(Boolean value) {
        this.amenitiesInd = value;
    }

    public PreferenceFilterType getPreferenceFilter() {
        return preferenceFilter;
    }

    public void setPreferenceFilter(PreferenceFilterType value) {
        this.preferenceFilter = value;
    }

    public Boolean isPropertiesFilter() {
        return propertiesFilter;
    }

    public void setPropertiesFilter(Boolean value) {
        this.propertiesFilter = value;
    }

}
