/*
 * Holds an optional country code and an optional country name, each bound to its own XML element
 * through field access and plain accessors.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CountryType", propOrder = {
    "countryCode",
    "countryName"
})
public class CountryType {

    // Both strings go through the collapsed-string adapter, so on unmarshal surrounding whitespace
    // is dropped and inner runs shrink to one space. Either field stays null when its element is
    // absent.
    @XmlElement(name = "CountryCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String countryCode;
    @XmlElement(name = "CountryName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String countryName;

    
    public String getCountryCode() {
        return countryCode;
    }

    
    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    
    public String getCountryName() {
        return countryName;
    }

    
    public void setCountryName(String value) {
        this.countryName = value;
    }

}
