/*
 * Holds the content of an electronic ticket form as a JAXB-bound bean: each field maps to one
 * child element, and propOrder fixes the order in which those elements are written when an
 * instance is marshalled. Almost every value is kept as plain text, so numbers, dates and amounts
 * are neither parsed nor checked here. Only the issue place, the airline information and the
 * itinerary lines are structured types. Single-valued fields have a getter and setter pair, while
 * the three repeating elements have only a getter that creates the list on first use and returns
 * it for the caller to fill. Field access means the JAXB runtime reads and writes the fields
 * directly and does not go through these accessors.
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

/**
 * Because access is by field, renaming a getter or setter leaves the XML unchanged. Renaming a
 * field also means changing its propOrder entry, because every entry must name an existing bound
 * field and every bound field must be listed, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElectronicTicketFormType", propOrder = {
    "issuePlace",
    "issueDate",
    "individualName",
    "identityDocType",
    "taxType",
    "originDest",
    "carrierInfo",
    "airlineInformation",
    "bookingRefID",
    "bookingCarrierEntity",
    "formSerialNumber",
    "conjTicketsPRN",
    "conjTickets",
    "lastIssue",
    "tourCodeType",
    "origIssue",
    "itineraryType",
    "endorsementsRestrictions",
    "paymentProcessingDetailsPaymentMethod",
    "paymentDocInf",
    "taxSummaryType",
    "tax",
    "taxSummary",
    "taxAmountCurCode",
    "equivTaxPD",
    "taxRU",
    "taxX",
    "totalAmount",
    "totalSumAmount",
    "vat",
    "agencyCode",
    "barCode",
    "qrCode",
    "qrLink"
})
public class ElectronicTicketFormType {

    @XmlElement(name = "IssuePlace")
    protected IssuePlaceType issuePlace;
    // The issue date is a free string with no date schema type, so whatever text is set is written
    // out unchanged and any format must be enforced by the caller.
    @XmlElement(name = "IssueDate")
    protected String issueDate;
    @XmlElement(name = "IndividualName")
    protected String individualName;
    @XmlElement(name = "IdentityDocType")
    protected String identityDocType;
    @XmlElement(name = "TaxType")
    protected String taxType;
    @XmlElement(name = "OriginDest")
    protected String originDest;
    @XmlElement(name = "CarrierInfo")
    protected String carrierInfo;
    @XmlElement(name = "AirlineInformation")
    protected AirlineInformationType airlineInformation;
    // With the token schema type and the collapsing adapter, leading and trailing whitespace is
    // dropped on unmarshal and inner runs of whitespace shrink to one space; for example "  AB  12
    // " is read as "AB 12".
    @XmlElement(name = "BookingRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String bookingRefID;
    @XmlElement(name = "BookingCarrierEntity")
    protected String bookingCarrierEntity;
    @XmlElement(name = "FormSerialNumber")
    protected String formSerialNumber;
    @XmlElement(name = "ConjTicketsPRN")
    protected String conjTicketsPRN;
    @XmlElement(name = "ConjTickets")
    protected String conjTickets;
    @XmlElement(name = "LastIssue")
    protected String lastIssue;
    @XmlElement(name = "TourCodeType")
    protected String tourCodeType;
    @XmlElement(name = "OrigIssue")
    protected String origIssue;
    // Repeats once per itinerary line, in list order. There is no setter, so the content is
    // changed through the list returned by getItineraryType.
    @XmlElement(name = "ItineraryType")
    protected List<ItinTypeLineType> itineraryType;
    // Each string is written as its own EndorsementsRestrictions element, so a list of two entries
    // yields two sibling elements in list order.
    @XmlElement(name = "EndorsementsRestrictions")
    protected List<String> endorsementsRestrictions;
    @XmlElement(name = "PaymentProcessingDetailsPaymentMethod")
    protected String paymentProcessingDetailsPaymentMethod;
    @XmlElement(name = "PaymentDocInf")
    protected String paymentDocInf;
    // Like the endorsements, each entry becomes a separate TaxSummaryType element, and the list is
    // reachable only through its getter.
    @XmlElement(name = "TaxSummaryType")
    protected List<String> taxSummaryType;
    @XmlElement(name = "Tax")
    protected String tax;
    @XmlElement(name = "TaxSummary")
    protected String taxSummary;
    @XmlElement(name = "TaxAmountCurCode")
    protected String taxAmountCurCode;
    @XmlElement(name = "EquivTaxPD")
    protected String equivTaxPD;
    @XmlElement(name = "TaxRU")
    protected String taxRU;
    @XmlElement(name = "TaxX")
    protected String taxX;
    // Totals and VAT are strings, so no arithmetic or currency check links them to the tax fields
    // listed before them; keeping them consistent is up to whoever fills the object.
    @XmlElement(name = "TotalAmount")
    protected String totalAmount;
    @XmlElement(name = "TotalSumAmount")
    protected String totalSumAmount;
    @XmlElement(name = "VAT")
    protected String vat;
    @XmlElement(name = "AgencyCode")
    protected String agencyCode;
    @XmlElement(name = "BarCode")
    protected String barCode;
    @XmlElement(name = "QRCode")
    protected String qrCode;
    @XmlElement(name = "QRLink")
    protected String qrLink;

    public IssuePlaceType getIssuePlace() {
        return issuePlace;
    }

    public void setIssuePlace(IssuePlaceType value) {
        this.issuePlace = value;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String value) {
        this.issueDate = value;
    }

    public String getIndividualName() {
        return individualName;
    }

    public void setIndividualName(String value) {
        this.individualName = value;
    }

    public String getIdentityDocType() {
        return identityDocType;
    }

    public void setIdentityDocType(String value) {
        this.identityDocType = value;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String value) {
        this.taxType = value;
    }

    public String getOriginDest() {
        return originDest;
    }

    public void setOriginDest(String value) {
        this.originDest = value;
    }

    public String getCarrierInfo() {
        return carrierInfo;
    }

    public void setCarrierInfo(String value) {
        this.carrierInfo = value;
    }

    public AirlineInformationType getAirlineInformation() {
        return airlineInformation;
    }

    public void setAirlineInformation(AirlineInformationType value) {
        this.airlineInformation = value;
    }

    public String getBookingRefID() {
        return bookingRefID;
    }

    public void setBookingRefID(String value) {
        this.bookingRefID = value;
    }

    public String getBookingCarrierEntity() {
        return bookingCarrierEntity;
    }

    public void setBookingCarrierEntity(String value) {
        this.bookingCarrierEntity = value;
    }

    public String getFormSerialNumber() {
        return formSerialNumber;
    }

    public void setFormSerialNumber(String value) {
        this.formSerialNumber = value;
    }

    public String getConjTicketsPRN() {
        return conjTicketsPRN;
    }

    public void setConjTicketsPRN(String value) {
        this.conjTicketsPRN = value;
    }

    public String getConjTickets() {
        return conjTickets;
    }

    public void setConjTickets(String value) {
        this.conjTickets = value;
    }

    public String getLastIssue() {
        return lastIssue;
    }

    public void setLastIssue(String value) {
        this.lastIssue = value;
    }

    public String getTourCodeType() {
        return tourCodeType;
    }

    public void setTourCodeType(String value) {
        this.tourCodeType = value;
    }

    public String getOrigIssue() {
        return origIssue;
    }

    public void setOrigIssue(String value) {
        this.origIssue = value;
    }

    // Creates the list on the first call and afterwards returns the same live instance, so the
    // caller's additions become part of this object, and the result is never null. An empty list
    // marshals as no ItineraryType elements at all, exactly like a null field.
    public List<ItinTypeLineType> getItineraryType() {
        if (itineraryType == null) {
            itineraryType = new ArrayList<ItinTypeLineType>();
        }
        return this.itineraryType;
    }

    // Lazily creates and returns the live list, so entries are added by calling add on the result
    // rather than through a setter.
    public List<String> getEndorsementsRestrictions() {
        if (endorsementsRestrictions == null) {
            endorsementsRestrictions = new ArrayList<String>();
        }
        return this.endorsementsRestrictions;
    }

    public String getPaymentProcessingDetailsPaymentMethod() {
        return paymentProcessingDetailsPaymentMethod;
    }

    public void setPaymentProcessingDetailsPaymentMethod(String value) {
        this.paymentProcessingDetailsPaymentMethod = value;
    }

    public String getPaymentDocInf() {
        return paymentDocInf;
    }

    public void setPaymentDocInf(String value) {
        this.paymentDocInf = value;
    }

    // Same lazy pattern: the first call replaces null with an empty list, and later calls return
    // that same list.
    public List<String> getTaxSummaryType() {
        if (taxSummaryType == null) {
            taxSummaryType = new ArrayList<String>();
        }
        return this.taxSummaryType;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String value) {
        this.tax = value;
    }

    public String getTaxSummary() {
        return taxSummary;
    }

    public void setTaxSummary(String value) {
        this.taxSummary = value;
    }

    public String getTaxAmountCurCode() {
        return taxAmountCurCode;
    }

    public void setTaxAmountCurCode(String value) {
        this.taxAmountCurCode = value;
    }

    public String getEquivTaxPD() {
        return equivTaxPD;
    }

    public void setEquivTaxPD(String value) {
        this.equivTaxPD = value;
    }

    public String getTaxRU() {
        return taxRU;
    }

    public void setTaxRU(String value) {
        this.taxRU = value;
    }

    public String getTaxX() {
        return taxX;
    }

    public void setTaxX(String value) {
        this.taxX = value;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String value) {
        this.totalAmount = value;
    }

    public String getTotalSumAmount() {
        return totalSumAmount;
    }

    public void setTotalSumAmount(String value) {
        this.totalSumAmount = value;
    }

    // The accessor names capitalise VAT while the field is lower case. Since binding is by field,
    // this naming does not affect the element name, which comes from the annotation.
    public String getVAT() {
        return vat;
    }

    public void setVAT(String value) {
        this.vat = value;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String value) {
        this.agencyCode = value;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String value) {
        this.barCode = value;
    }

    // The QR accessors follow the same capitalised naming; the element names QRCode and QRLink
    // come from the field annotations.
    public String getQRCode() {
        return qrCode;
    }

    public void setQRCode(String value) {
        this.qrCode = value;
    }

    public String getQRLink() {
        return qrLink;
    }

    public void setQRLink(String value) {
        this.qrLink = value;
    }

}
