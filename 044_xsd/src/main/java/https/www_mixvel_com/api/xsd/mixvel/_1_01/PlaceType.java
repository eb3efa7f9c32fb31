/*
 * Binds one seat entry to XML as a Number followed by a SeatProfileRefID, both required. JAXB
 * fills the fields directly, and the accessors add no checks.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 *         <p>
 *         A class describing the part of the place details for a place in the airplane.
 *         </p>
 * 
 *         <p>
 *         Java class for PlaceType.
 *         </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlaceType", propOrder = {
        "number",
        "seatProfileRefID"
})
public class PlaceType {

    // Kept as a String rather than a number, so values pass through as written. No whitespace
    // collapsing applies to this element.
    @XmlElement(name = "Number", required = true)
    protected String number;

    // Collapsed on unmarshal, so " SP1 " becomes "SP1" and any comparison sees the trimmed form.
    // The setter stores whatever it is given, null included.
    @XmlElement(name = "SeatProfileRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String seatProfileRefID;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    public String getSeatProfileRefID() {
        return seatProfileRefID;
    }

    public void setSeatProfileRefID(String value) {
        this.seatProfileRefID = value;
    }

}
