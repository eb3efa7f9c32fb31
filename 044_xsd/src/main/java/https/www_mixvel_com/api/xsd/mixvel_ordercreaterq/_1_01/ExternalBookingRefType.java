package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ExternalBookingRefType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalBookingRefType", propOrder = {
    "bookingID",
    "ownerCode"
})
public class ExternalBookingRefType {

    // Whitespace is collapsed only when reading XML. A value passed to setBookingID is written out
    // unchanged, so trim padded input before setting it.
    @XmlElement(name = "BookingID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String bookingID;

    // Optional; a null owner code is left out of the output.
    @XmlElement(name = "OwnerCode")
    protected OwnerCodeType ownerCode;

    /**
     * Gets the value of the bookingID property.
     */
    public String getBookingID() {
        return bookingID;
    }

    /**
     * Sets the value of the bookingID property.
     */
    public void setBookingID(String value) {
        this.bookingID = value;
    }

    /**
     * Gets the value of the ownerCode property.
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

}
