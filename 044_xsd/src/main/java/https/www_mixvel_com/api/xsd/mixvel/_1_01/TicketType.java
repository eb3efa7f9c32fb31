/*
 * Describes a single ticket for JAXB binding. It has required coupons and a reporting type code,
 * plus optional document numbers, receipt files and structured receipt data for issue and refund.
 * It also holds remarks, sales point, document type code, ticket number and an involuntary-refund
 * flag. Binding reads and writes the fields directly in propOrder sequence. The coupon list is
 * reached only through its lazy getter; every other value has a getter/setter pair.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketType", propOrder = {
    "connectedDocNumber",
    "coupon",
    "primaryDocNumber",
    "ticketReceipt",
    "ticketReceiptData",
    "refundReceipt",
    "refundReceiptData",
    "remarkText",
    "reportingTypeCode",
    "ticketSalesPoint",
    "ticketDocTypeCode",
    "ticketNumber",
    "involuntaryRefundAvailable"
})
public class TicketType {

    // Plain string without collapsing, unlike primaryDocNumber, so whitespace around the value is
    // kept.
    @XmlElement(name = "ConnectedDocNumber")
    protected String connectedDocNumber;
    // Required repeated element; entries added through getCoupon are written as consecutive Coupon
    // elements in list order.
    @XmlElement(name = "Coupon", required = true)
    protected List<CouponType> coupon;
    @XmlElement(name = "PrimaryDocNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String primaryDocNumber;
    // Ticket and refund receipts each come in two forms, a FileDescType file reference and a
    // structured ReceiptData object. The two are separate fields and neither is derived from the
    // other.
    @XmlElement(name = "TicketReceipt")
    protected FileDescType ticketReceipt;
    @XmlElement(name = "TicketReceiptData")
    protected TicketReceiptDataType ticketReceiptData;
    @XmlElement(name = "RefundReceipt")
    protected FileDescType refundReceipt;
    @XmlElement(name = "RefundReceiptData")
    protected RefundReceiptDataType refundReceiptData;
    @XmlElement(name = "RemarkText")
    protected String remarkText;
    // Required element typed by ReportingTypeCodeType; the setter accepts null without checks.
    @XmlElement(name = "ReportingTypeCode", required = true)
    protected ReportingTypeCodeType reportingTypeCode;
    @XmlElement(name = "TicketSalesPoint")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ticketSalesPoint;
    // Held as a collapsed token string rather than as TicketDocTypeCodeType. Any text is accepted
    // here, and that enum's fromValue is never applied to it.
    @XmlElement(name = "TicketDocTypeCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String ticketDocTypeCode;
    // Plain string with no collapsing, so a number read as " 123 " keeps its spaces.
    @XmlElement(name = "TicketNumber")
    protected String ticketNumber;
    // Boxed Boolean: null means the element was absent, and unboxing that null into a boolean
    // throws NullPointerException.
    @XmlElement(name = "InvoluntaryRefundAvailable")
    protected Boolean involuntaryRefundAvailable;

    public String getConnectedDocNumber() {
        return connectedDocNumber;
    }

    public void setConnectedDocNumber(String value) {
        this.connectedDocNumber = value;
    }

    // Creates and stores an empty list on first access, so the result is never null and changes to
    // it alter this ticket.
    public List<CouponType> getCoupon() {
        if (coupon == null) {
            coupon = new ArrayList<CouponType>();
        }
        return this.coupon;
    }

    public String getPrimaryDocNumber() {
        return primaryDocNumber;
    }

    public void setPrimaryDocNumber(String value) {
        this.primaryDocNumber = value;
    }

    public FileDescType getTicketReceipt() {
        return ticketReceipt;
    }

    public void setTicketReceipt(FileDescType value) {
        this.ticketReceipt = value;
    }

    public TicketReceiptDataType getTicketReceiptData() {
        return ticketReceiptData;
    }

    public void setTicketReceiptData(TicketReceiptDataType value) {
        this.ticketReceiptData = value;
    }

    public FileDescType getRefundReceipt() {
        return refundReceipt;
    }

    public void setRefundReceipt(FileDescType value) {
        this.refundReceipt = value;
    }

    public RefundReceiptDataType getRefundReceiptData() {
        return refundReceiptData;
    }

    public void setRefundReceiptData(RefundReceiptDataType value) {
        this.refundReceiptData = value;
    }

    public String getRemarkText() {
        return remarkText;
    }

    public void setRemarkText(String value) {
        this.remarkText = value;
    }

    public ReportingTypeCodeType getReportingTypeCode() {
        return reportingTypeCode;
    }

    public void setReportingTypeCode(ReportingTypeCodeType value) {
        this.reportingTypeCode = value;
    }

    public String getTicketSalesPoint() {
        return ticketSalesPoint;
    }

    public void setTicketSalesPoint(String value) {
        this.ticketSalesPoint = value;
    }

    public String getTicketDocTypeCode() {
        return ticketDocTypeCode;
    }

    public void setTicketDocTypeCode(String value) {
        this.ticketDocTypeCode = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        this.ticketNumber = value;
    }

    // An "is" getter on a Boolean that may return null, so callers should test for null before
    // using it in a condition.
    public Boolean isInvoluntaryRefundAvailable() {
        return involuntaryRefundAvailable;
    }

    public void setInvoluntaryRefundAvailable(Boolean value) {
        this.involuntaryRefundAvailable = value;
    }

}
