/*
 * Holds an optional booking reference and code type as plain strings, bound to XML in that order.
 * Neither field is required or whitespace-adjusted, so both getters may return null and any
 * spacing in the XML text is kept.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineInformationType", propOrder = {
    "bookingRef",
    "codeType"
})
public class AirlineInformationType {

    @XmlElement(name = "BookingRef")
    protected String bookingRef;
    @XmlElement(name = "CodeType")
    protected String codeType;

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String value) {
        this.bookingRef = value;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String value) {
        this.codeType = value;
    }

}
