/*
 * Models a ticket document record bound by JAXB through its fields. Booking references, tickets,
 * penalties, ticket reference identifications and payment reference IDs are repeated lists. Single
 * elements cover the order reference, passenger reference, issue and pricing timestamps, agency,
 * service notice and registration details. Repeated elements have only lazy getters that hand back
 * the live list, while single elements have plain getter/setter pairs. The propOrder list fixes
 * output element order and must stay in step with the fields.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketDocInfoType", propOrder = {
    "bookingRef",
    "endorsementText",
    "fareDetail",
    "penalty",
    "serviceNotice",
    "orderRef",
    "issueDateTime",
    "paxRefID",
    "pricingDate",
    "pricingTime",
    "servicingAgency",
    "ticket",
    "electronicRegistration",
    "ticketRefIdentification",
    "paymentInfoRefID"
})
public class TicketDocInfoType {

    // Required and repeated; the getter returns an empty list, never null, until entries are
    // added.
    @XmlElement(name = "BookingRef", required = true)
    protected List<BookingRefType> bookingRef;
    // Plain string without collapsing, so whitespace in the endorsement text is kept as read.
    @XmlElement(name = "EndorsementText")
    protected String endorsementText;
    @XmlElement(name = "FareDetail")
    protected FareDetailTicketDocInfoType fareDetail;
    @XmlElement(name = "Penalty")
    protected List<OrderPenaltyType> penalty;
    @XmlElement(name = "ServiceNotice")
    protected FileDescType serviceNotice;
    @XmlElement(name = "OrderRef", required = true)
    protected OrderRefType orderRef;
    // Bound as xs:dateTime; the XMLGregorianCalendar keeps whatever timezone offset the input
    // carried, and leaves it undefined if none was given.
    @XmlElement(name = "IssueDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar issueDateTime;
    // Token string collapsed on unmarshal, so a padded ID such as " P1 " is read as "P1".
    @XmlElement(name = "PaxRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;
    // Typed xs:date, so this calendar carries year, month and day while its time fields stay
    // undefined.
    @XmlElement(name = "PricingDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar pricingDate;
    // Mapped to xs:dateTime, not xs:time, so a full date and time is expected here even though
    // pricingDate is a separate field.
    @XmlElement(name = "PricingTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar pricingTime;
    @XmlElement(name = "ServicingAgency")
    protected TravelAgencyType servicingAgency;
    @XmlElement(name = "Ticket", required = true)
    protected List<TicketType> ticket;
    @XmlElement(name = "ElectronicRegistration")
    protected ElectronicRegistrationType electronicRegistration;
    @XmlElement(name = "TicketRefIdentification")
    protected List<TicketRefIdentificationType> ticketRefIdentification;
    // The adapter applies to each list item, so every collected ID is collapsed on its own.
    @XmlElement(name = "PaymentInfoRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paymentInfoRefID;

    // On the first call a new ArrayList is stored in the field, so later calls and JAXB see the
    // same list and additions persist.
    public List<BookingRefType> getBookingRef() {
        if (bookingRef == null) {
            bookingRef = new ArrayList<BookingRefType>();
        }
        return this.bookingRef;
    }

    public String getEndorsementText() {
        return endorsementText;
    }

    public void setEndorsementText(String value) {
        this.endorsementText = value;
    }

    public FareDetailTicketDocInfoType getFareDetail() {
        return fareDetail;
    }

    public void setFareDetail(FareDetailTicketDocInfoType value) {
        this.fareDetail = value;
    }

    public List<OrderPenaltyType> getPenalty() {
        if (penalty == null) {
            penalty = new ArrayList<OrderPenaltyType>();
        }
        return this.penalty;
    }

    public FileDescType getServiceNotice() {
        return serviceNotice;
    }

    public void setServiceNotice(FileDescType value) {
        this.serviceNotice = value;
    }

    public OrderRefType getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(OrderRefType value) {
        this.orderRef = value;
    }

    public XMLGregorianCalendar getIssueDateTime() {
        return issueDateTime;
    }

    public void setIssueDateTime(XMLGregorianCalendar value) {
        this.issueDateTime = value;
    }

    public String getPaxRefID() {
        return paxRefID;
    }

    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

    public XMLGregorianCalendar getPricingDate() {
        return pricingDate;
    }

    public void setPricingDate(XMLGregorianCalendar value) {
        this.pricingDate = value;
    }

    public XMLGregorianCalendar getPricingTime() {
        return pricingTime;
    }

    public void setPricingTime(XMLGregorianCalendar value) {
        this.pricingTime = value;
    }

    public TravelAgencyType getServicingAgency() {
        return servicingAgency;
    }

    public void setServicingAgency(TravelAgencyType value) {
        this.servicingAgency = value;
    }

    // Ticket is required and repeated; entries added to this list become consecutive Ticket
    // elements in insertion order.
    public List<TicketType> getTicket() {
        if (ticket == null) {
            ticket = new ArrayList<TicketType>();
        }
        return this.ticket;
    }

    public ElectronicRegistrationType getElectronicRegistration() {
        return electronicRegistration;
    }

    public void setElectronicRegistration(ElectronicRegistrationType value) {
        this.electronicRegistration = value;
    }

    public List<TicketRefIdentificationType> getTicketRefIdentification() {
        if (ticketRefIdentification == null) {
            ticketRefIdentification = new ArrayList<TicketRefIdentificationType>();
        }
        return this.ticketRefIdentification;
    }

    // Returns the live list of ID strings. Strings added here are written out as given, because
    // collapsing happens only when reading.
    public List<String> getPaymentInfoRefID() {
        if (paymentInfoRefID == null) {
            paymentInfoRefID = new ArrayList<String>();
        }
        return this.paymentInfoRefID;
    }

}
