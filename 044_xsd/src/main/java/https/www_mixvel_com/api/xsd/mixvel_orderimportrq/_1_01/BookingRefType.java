package https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for BookingRefType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingRefType", propOrder = {
    "bookingRefID",
    "ownerCode"
})
public class BookingRefType {

    // Token value: CollapsedStringAdapter trims and collapses whitespace, so "  AB  12 " becomes
    // "AB 12".
    @XmlElement(name = "BookingRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String bookingRefID;
    // Required element typed from the shared package; null is not rejected here.
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;

    /**
     * Gets the value of the bookingRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookingRefID() {
        return bookingRefID;
    }

    /**
     * Sets the value of the bookingRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookingRefID(String value) {
        this.bookingRefID = value;
    }

    /**
     * Gets the value of the ownerCode property.
     * 
     * @return
     *     possible object is
     *     {@link OwnerCodeType }
     *     
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link OwnerCodeType }
     *     
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

}
