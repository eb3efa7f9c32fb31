package https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PriceCalendarDateType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceCalendarDateType", propOrder = {
    "date",
    "originDestRefID"
})
public class PriceCalendarDateType {

    // The xs:date schema type means only the date fields and any timezone are written. Time-of-day
    // values set on the calendar are not carried.
    @XmlElement(name = "Date", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;

    // Optional; collapsed on read and null when absent.
    @XmlElement(name = "OriginDestRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String originDestRefID;

    /**
     * Gets the value of the date property.
     */
    public XMLGregorianCalendar getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     */
    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    /**
     * Gets the value of the originDestRefID property.
     */
    public String getOriginDestRefID() {
        return originDestRefID;
    }

    /**
     * Sets the value of the originDestRefID property.
     */
    public void setOriginDestRefID(String value) {
        this.originDestRefID = value;
    }

}
