package https.www_mixvel_com.api.xsd.mixvel_ordernotifrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.NotificationMixOrderRefType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Elements are written in propOrder order; none of them is marked required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "notificationCriteria",
    "bookingID",
    "mixOrder",
    "ticketNumber",
    "notificationID"
})
public class RequestType {

    @XmlElement(name = "NotificationCriteria")
    protected NotificationCriteriaType notificationCriteria;
    // Token values pass through CollapsedStringAdapter, so surrounding whitespace is stripped on
    // read.
    @XmlElement(name = "BookingID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String bookingID;
    @XmlElement(name = "MixOrder")
    protected NotificationMixOrderRefType mixOrder;
    // Unlike BookingID this string has no adapter, so whitespace inside TicketNumber is kept as
    // received.
    @XmlElement(name = "TicketNumber")
    protected String ticketNumber;
    // The adapter applies to each list item, collapsing whitespace in every NotificationID
    // separately.
    @XmlElement(name = "NotificationID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> notificationID;

    /**

     * @return
     *     possible object is
     *     {@link NotificationCriteriaType }
     *
     */
    public NotificationCriteriaType getNotificationCriteria() {
        return notificationCriteria;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link NotificationCriteriaType }
     *
     */
    public void setNotificationCriteria(NotificationCriteriaType value) {
        this.notificationCriteria = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBookingID() {
        return bookingID;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBookingID(String value) {
        this.bookingID = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link NotificationMixOrderRefType }
     *
     */
    public NotificationMixOrderRefType getMixOrder() {
        return mixOrder;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link NotificationMixOrderRefType }
     *
     */
    public void setMixOrder(NotificationMixOrderRefType value) {
        this.mixOrder = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTicketNumber() {
        return ticketNumber;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTicketNumber(String value) {
        this.ticketNumber = value;
    }

    /**
     * Gets the value of the notificationID property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the notificationID property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getNotificationID().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getNotificationID() {
        // Created lazily on first access, so this getter never returns null; an empty list
        // marshals to no NotificationID elements.
        if (notificationID == null) {
            notificationID = new ArrayList<String>();
        }
        return this.notificationID;
    }

}
