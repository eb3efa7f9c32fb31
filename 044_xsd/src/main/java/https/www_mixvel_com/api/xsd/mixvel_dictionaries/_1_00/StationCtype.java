/*
 * Binds a station dictionary entry by extending DictionaryBaseCType with seven properties. JAXB
 * reads and writes these straight from the fields, in the order given by propOrder. Six of them
 * are repeatable lists that each getter creates empty on first call and returns live for callers
 * to fill. GPS is the single value, handled by a plain getter and setter.
 */
package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StationCtype", propOrder = {
    "code",
    "shortName",
    "fullName",
    "toponymID",
    "gps",
    "stationType",
    "timeZone"
})
public class StationCtype
        extends DictionaryBaseCType {

    @XmlElement(name = "Code", required = true)
    protected List<CodeCType> code;
    @XmlElement(name = "ShortName", required = true)
    protected List<ShortNameCType> shortName;
    @XmlElement(name = "FullName", required = true)
    protected List<FullNameCType> fullName;
    @XmlElement(name = "ToponymID", required = true)
    protected List<String> toponymID;
    // The only property that is not a list. It stays null until setGPS is called or unmarshalling
    // sets it, and getGPS returns that null rather than creating an object.
    @XmlElement(name = "GPS", required = true)
    protected GPSu421Type gps;
    @XmlElement(name = "StationType", required = true)
    protected List<StationTypeEnum> stationType;
    // TimeZone is the one element here not marked required. An empty list simply means no TimeZone
    // elements are written.
    @XmlElement(name = "TimeZone")
    protected List<TimeZoneType> timeZone;

    // Like the other list getters, this replaces a null field with a new ArrayList and returns
    // that same list each time, so two calls share one list.
    public List<CodeCType> getCode() {
        if (code == null) {
            code = new ArrayList<CodeCType>();
        }
        return this.code;
    }

    public List<ShortNameCType> getShortName() {
        if (shortName == null) {
            shortName = new ArrayList<ShortNameCType>();
        }
        return this.shortName;
    }

    public List<FullNameCType> getFullName() {
        if (fullName == null) {
            fullName = new ArrayList<FullNameCType>();
        }
        return this.fullName;
    }

    public List<String> getToponymID() {
        if (toponymID == null) {
            toponymID = new ArrayList<String>();
        }
        return this.toponymID;
    }

    public GPSu421Type getGPS() {
        return gps;
    }

    public void setGPS(GPSu421Type value) {
        this.gps = value;
    }

    public List<StationTypeEnum> getStationType() {
        if (stationType == null) {
            stationType = new ArrayList<StationTypeEnum>();
        }
        return this.stationType;
    }

    public List<TimeZoneType> getTimeZone() {
        if (timeZone == null) {
            timeZone = new ArrayList<TimeZoneType>();
        }
        return this.timeZone;
    }

}
