package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ChangeOperationType. It holds optional document and booking references, and both may be
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeOperationType", propOrder = {
    "docInfo",
    "bookingRef"
})
public class ChangeOperationType {

    // Element order matters: DocInfo must come before BookingRef, as fixed by propOrder.
    @XmlElement(name = "DocInfo")
    protected DocInfoType docInfo;
    @XmlElement(name = "BookingRef")
    protected BookingRefType bookingRef;

    /**
     * Gets the value of the docInfo property.
     * 
     * @return
     *     possible object is
     *     {@link DocInfoType }
     *     
     */
    public DocInfoType getDocInfo() {
        return docInfo;
    }

    /**
     * Sets the value of the docInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocInfoType }
     *     
     */
    public void setDocInfo(DocInfoType value) {
        this.docInfo = value;
    }

    /**
     * Gets the value of the bookingRef property.
     * 
     * @return
     *     possible object is
     *     {@link BookingRefType }
     *     
     */
    public BookingRefType getBookingRef() {
        return bookingRef;
    }

    /**
     * Sets the value of the bookingRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingRefType }
     *     
     */
    public void setBookingRef(BookingRefType value) {
        this.bookingRef = value;
    }

}
