/*
 * Holds criteria for an arrival point: a date, an IATA_LocationCode object, a location ID token
 * and a time window given by start and end times. All five elements are optional. Nothing here
 * makes callers pick a location form or checks that the window is valid.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DestArrivalCriteriaType", propOrder = {
    "date",
    "iataLocationCode",
    "mixvelLocationID",
    "timeRangeStart",
    "timeRangeEnd"
})
public class DestArrivalCriteriaType {

    // The date schema type makes marshalling write only the year, month and day, even if the
    // calendar also carries a time.
    @XmlElement(name = "Date")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;

    @XmlElement(name = "IATA_LocationCode")
    protected LocationCodeType iataLocationCode;

    // Collapsed on read, so " A  B" becomes "A B".
    @XmlElement(name = "Mixvel_LocationID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixvelLocationID;

    // Both bounds use the time schema type, so only the time of day is written. Nothing checks
    // that the start comes before the end, so a window from 22:00 to 02:00 is stored as given.
    @XmlElement(name = "TimeRangeStart")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar timeRangeStart;

    @XmlElement(name = "TimeRangeEnd")
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar timeRangeEnd;

    public XMLGregorianCalendar getDate() {
        return date;
    }

    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    public LocationCodeType getIATALocationCode() {
        return iataLocationCode;
    }

    public void setIATALocationCode(LocationCodeType value) {
        this.iataLocationCode = value;
    }

    public String getMixvelLocationID() {
        return mixvelLocationID;
    }

    public void setMixvelLocationID(String value) {
        this.mixvelLocationID = value;
    }

    public XMLGregorianCalendar getTimeRangeStart() {
        return timeRangeStart;
    }

    public void setTimeRangeStart(XMLGregorianCalendar value) {
        this.timeRangeStart = value;
    }

    public XMLGregorianCalendar getTimeRangeEnd() {
        return timeRangeEnd;
    }

    public void setTimeRangeEnd(XMLGregorianCalendar value) {
        this.timeRangeEnd = value;
    }
    
}
