/*
 * Holds one exported ticket record as a bean of nullable fields on top of the shared export base
 * class; each field has a getter, and all but the list fields have a setter. Besides the typed
 * accessors, fields can be read and written by member name through getValue and setValue. Both
 * compare the given name against each field name in turn and fall back to the base class when none
 * matches. Scalar and reference fields are replaced wholesale. The seven list fields are created
 * once, never reassigned, and filled by callers through the list their getter returns. Nothing
 * here validates, derives or links values, so the totals and the lists beside them are stored
 * independently.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseEntityExport and overrides its getValue and setValue so that this class handles the
 * names of its own fields and passes any other name up. Members inherited from the base are
 * reached by name only through that fallback.
 */
@SuppressWarnings("unused")
public class AeroexpressTicketExport extends BaseEntityExport {

    /**
     * Stored and returned as given, with no format, length or null check; the same holds for every
     * other String field below.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    /**
     * Boolean wrapper rather than boolean, so this and every other flag field here has three
     * states: true, false, and null when never set. A caller writing if
     * (getContractRulesApplied()) gets a NullPointerException when the value is null.
     */
    private Boolean contractRulesApplied;

    public Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(Boolean value) {
        this.contractRulesApplied = value;
    }

    /**
     * ObjectReferenceExport fields like this one hold a reference object, not a raw id. The
     * accessors and getValue/setValue pass that object through unchanged, so the same instance may
     * be shared with other records.
     */
    private ObjectReferenceExport ticketType;

    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }

    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }

    private ObjectReferenceExport passengerType;

    public ObjectReferenceExport getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(ObjectReferenceExport value) {
        this.passengerType = value;
    }

    private ObjectReferenceExport blankOwner;

    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(ObjectReferenceExport value) {
        this.blankOwner = value;
    }

    private ObjectReferenceExport provider;

    public ObjectReferenceExport getProvider() {
        return provider;
    }

    public void setProvider(ObjectReferenceExport value) {
        this.provider = value;
    }

    private ObjectReferenceExport blankType;

    public ObjectReferenceExport getBlankType() {
        return blankType;
    }

    public void setBlankType(ObjectReferenceExport value) {
        this.blankType = value;
    }

    /**
     * checked, completed and eticket are independent flags; no setter here changes one when
     * another is set.
     */
    private Boolean checked;

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        this.checked = value;
    }

    private Boolean completed;

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    private Boolean eticket;

    public Boolean getEticket() {
        return eticket;
    }

    public void setEticket(Boolean value) {
        this.eticket = value;
    }

    /**
     * java.util.Date is mutable and is stored as given. getIssueDate returns that same instance,
     * so changing it through either the caller's reference or the returned one changes this
     * record's issue date too.
     */
    private Date issueDate;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    private String systemNumber;

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    private String providerSystemNumber;

    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String value) {
        this.providerSystemNumber = value;
    }

    /**
     * Field and member name keep the upper-case spelling QRCode. getValue and setValue match it
     * case-sensitively, so "qrCode" or "QrCode" will not reach this field and falls through to the
     * base class.
     */
    private String QRCode;

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String value) {
        this.QRCode = value;
    }

    private String ticketGuid;

    public String getTicketGuid() {
        return ticketGuid;
    }

    public void setTicketGuid(String value) {
        this.ticketGuid = value;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Status is a reference object like the other type fields; no method here changes it when
     * flags such as completed or forcedRefund are set.
     */
    private ObjectReferenceExport status;

    public ObjectReferenceExport getStatus() {
        return status;
    }

    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }

    private String pcc;

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        this.pcc = value;
    }

    private ObjectReferenceExport agent;

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    private ObjectReferenceExport salesPoint;

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    private ObjectReferenceExport subagency;

    public ObjectReferenceExport getSubagency() {
        return subagency;
    }

    public void setSubagency(ObjectReferenceExport value) {
        this.subagency = value;
    }

    private ObjectReferenceExport agency;

    public ObjectReferenceExport getAgency() {
        return agency;
    }

    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }

    /**
     * setValue casts the incoming value to SupplierExport, so an object not of that type throws
     * ClassCastException before the field changes.
     */
    private SupplierExport supplier;

    public SupplierExport getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierExport value) {
        this.supplier = value;
    }

    /**
     * forcedRefund, duplicate, and later gdsError, are only stored; no method in this class reads
     * them to alter another field.
     */
    private Boolean forcedRefund;

    public Boolean getForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(Boolean value) {
        this.forcedRefund = value;
    }

    private Boolean duplicate;

    public Boolean getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(Boolean value) {
        this.duplicate = value;
    }

    private String scn;

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        this.scn = value;
    }

    /**
     * Holds at most one TravellerExport. setValue("traveller", null) clears it, because casting
     * null always succeeds.
     */
    private TravellerExport traveller;

    public TravellerExport getTraveller() {
        return traveller;
    }

    public void setTraveller(TravellerExport value) {
        this.traveller = value;
    }

    private String reservationId;

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String value) {
        this.reservationId = value;
    }

    private ObjectReferenceExport departureLocation;

    public ObjectReferenceExport getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(ObjectReferenceExport value) {
        this.departureLocation = value;
    }

    private ObjectReferenceExport arrivalLocation;

    public ObjectReferenceExport getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(ObjectReferenceExport value) {
        this.arrivalLocation = value;
    }

    /**
     * Like issueDate, stored and returned as the same mutable Date instance; nothing here checks
     * it against issueDate or any other date.
     */
    private Date departureDate;

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        this.departureDate = value;
    }

    private ObjectReferenceExport classOfService;

    public ObjectReferenceExport getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(ObjectReferenceExport value) {
        this.classOfService = value;
    }

    private String seat;

    public String getSeat() {
        return seat;
    }

    public void setSeat(String value) {
        this.seat = value;
    }

    private Boolean gdsError;

    public Boolean getGdsError() {
        return gdsError;
    }

    public void setGdsError(Boolean value) {
        this.gdsError = value;
    }

    private String ticketUrl;

    public String getTicketUrl() {
        return ticketUrl;
    }

    public void setTicketUrl(String value) {
        this.ticketUrl = value;
    }

    private String comments;

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * Amount fields use BigDecimal, so code comparing them should use compareTo. For example, new
     * BigDecimal("1.0") and new BigDecimal("1.00") are not equals, but compareTo returns 0.
     */
    private BigDecimal equivalentFare;

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        this.equivalentFare = value;
    }

    private BigDecimal penalty;

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }

    /**
     * Nested object held by reference; getValue and the getter return that same object, so edits
     * made on it show up in this record.
     */
    private StatisticalDataExport statisticalData;

    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }

    /**
     * The six total MoneyExport fields sit beside the six CommissionExport lists of matching
     * names, but this class never sums a list into its total. Whoever fills the record must set
     * both, and nothing here keeps them consistent.
     */
    private MoneyExport totalVendorCommissions;

    public MoneyExport getTotalVendorCommissions() {
        return totalVendorCommissions;
    }

    public void setTotalVendorCommissions(MoneyExport value) {
        this.totalVendorCommissions = value;
    }

    private MoneyExport totalSubagencyCommissions;

    public MoneyExport getTotalSubagencyCommissions() {
        return totalSubagencyCommissions;
    }

    public void setTotalSubagencyCommissions(MoneyExport value) {
        this.totalSubagencyCommissions = value;
    }

    private MoneyExport totalClientCommissions;

    public MoneyExport getTotalClientCommissions() {
        return totalClientCommissions;
    }

    public void setTotalClientCommissions(MoneyExport value) {
        this.totalClientCommissions = value;
    }

    private MoneyExport totalVendorServiceFee;

    public MoneyExport getTotalVendorServiceFee() {
        return totalVendorServiceFee;
    }

    public void setTotalVendorServiceFee(MoneyExport value) {
        this.totalVendorServiceFee = value;
    }

    private MoneyExport totalSubagencyServiceFee;

    public MoneyExport getTotalSubagencyServiceFee() {
        return totalSubagencyServiceFee;
    }

    public void setTotalSubagencyServiceFee(MoneyExport value) {
        this.totalSubagencyServiceFee = value;
    }

    private MoneyExport totalClientServiceFee;

    public MoneyExport getTotalClientServiceFee() {
        return totalClientServiceFee;
    }

    public void setTotalClientServiceFee(MoneyExport value) {
        this.totalClientServiceFee = value;
    }

    private String paymentCode;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    private String exchangeTicketNumber;

    public String getExchangeTicketNumber() {
        return exchangeTicketNumber;
    }

    public void setExchangeTicketNumber(String value) {
        this.exchangeTicketNumber = value;
    }

    /**
     * Four ContractExport fields, one per party, each set and read on its own. Any of them may be
     * null regardless of contractRulesApplied.
     */
    private ContractExport clientContract;

    public ContractExport getClientContract() {
        return clientContract;
    }

    public void setClientContract(ContractExport value) {
        this.clientContract = value;
    }

    private ContractExport subagencyContract;

    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }

    public void setSubagencyContract(ContractExport value) {
        this.subagencyContract = value;
    }

    private ContractExport vendorContract;

    public ContractExport getVendorContract() {
        return vendorContract;
    }

    public void setVendorContract(ContractExport value) {
        this.vendorContract = value;
    }

    private ContractExport technicalProviderContract;

    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }

    public void setTechnicalProviderContract(ContractExport value) {
        this.technicalProviderContract = value;
    }

    /**
     * Changes only through its setter or setValue; assigning other fields does not set this flag.
     */
    private Boolean modified;

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean value) {
        this.modified = value;
    }

    /**
     * Final and created empty at construction, so getFops never returns null and a fresh record
     * yields an empty list. There is no setter; the list is filled by adding to what the getter
     * returns.
     */
    private final List<FopExport> fops = new ArrayList<FopExport>();

    /**
     * Returns the live backing list, not a copy, so add, remove or clear on the result changes
     * this record directly. ArrayList gives no protection against concurrent changes from several
     * threads.
     */
    public List<FopExport> getFops() {
        return fops;
    }

    /**
     * Follows the same final, getter-only pattern as fops; the vendor, subagency and client
     * commission lists each start empty.
     */
    private final List<CommissionExport> vendorCommissions = new ArrayList<CommissionExport>();

    public List<CommissionExport> getVendorCommissions() {
        return vendorCommissions;
    }

    private final List<CommissionExport> subagencyCommissions = new ArrayList<CommissionExport>();

    public List<CommissionExport> getSubagencyCommissions() {
        return subagencyCommissions;
    }

    private final List<CommissionExport> clientCommissions = new ArrayList<CommissionExport>();

    public List<CommissionExport> getClientCommissions() {
        return clientCommissions;
    }

    /**
     * The service-fee lists share the CommissionExport element type with the commission lists, so
     * an entry can be added to either kind of list without conversion.
     */
    private final List<CommissionExport> vendorServiceFee = new ArrayList<CommissionExport>();

    public List<CommissionExport> getVendorServiceFee() {
        return vendorServiceFee;
    }

    private final List<CommissionExport> subagencyServiceFee = new ArrayList<CommissionExport>();

    public List<CommissionExport> getSubagencyServiceFee() {
        return subagencyServiceFee;
    }

    private final List<CommissionExport> clientServiceFee = new ArrayList<CommissionExport>();

    public List<CommissionExport> getClientServiceFee() {
        return clientServiceFee;
    }

    /**
     * Looks up a member by exact, case-sensitive name through a chain of equals tests, one per
     * field, and returns the field's current value, which may be null. Each name appears once, so
     * at most one branch can match. For example, getValue("penalty") returns the penalty
     * BigDecimal, and getValue("fops") returns the live list itself.
     */
    @Override
    public Object getValue(String memberId) {
        // The literal is the receiver of equals, so a null memberId matches no branch without a
        // NullPointerException and ends in super.getValue(null).
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return contractRulesApplied;
        }
        if ("ticketType".equals(memberId)) {
            return ticketType;
        }
        if ("passengerType".equals(memberId)) {
            return passengerType;
        }
        if ("blankOwner".equals(memberId)) {
            return blankOwner;
        }
        if ("provider".equals(memberId)) {
            return provider;
        }
        if ("blankType".equals(memberId)) {
            return blankType;
        }
        if ("checked".equals(memberId)) {
            return checked;
        }
        if ("completed".equals(memberId)) {
            return completed;
        }
        if ("eticket".equals(memberId)) {
            return eticket;
        }
        if ("issueDate".equals(memberId)) {
            return issueDate;
        }
        if ("systemNumber".equals(memberId)) {
            return systemNumber;
        }
        if ("providerSystemNumber".equals(memberId)) {
            return providerSystemNumber;
        }
        // Matches only the exact spelling "QRCode", the same spelling setValue tests.
        if ("QRCode".equals(memberId)) {
            return QRCode;
        }
        if ("ticketGuid".equals(memberId)) {
            return ticketGuid;
        }
        if ("token".equals(memberId)) {
            return token;
        }
        if ("status".equals(memberId)) {
            return status;
        }
        if ("pcc".equals(memberId)) {
            return pcc;
        }
        if ("agent".equals(memberId)) {
            return agent;
        }
        if ("salesPoint".equals(memberId)) {
            return salesPoint;
        }
        if ("subagency".equals(memberId)) {
            return subagency;
        }
        if ("agency".equals(memberId)) {
            return agency;
        }
        if ("supplier".equals(memberId)) {
            return supplier;
        }
        if ("forcedRefund".equals(memberId)) {
            return forcedRefund;
        }
        if ("duplicate".equals(memberId)) {
            return duplicate;
        }
        if ("scn".equals(memberId)) {
            return scn;
        }
        if ("traveller".equals(memberId)) {
            return traveller;
        }
        if ("reservationId".equals(memberId)) {
            return reservationId;
        }
        if ("departureLocation".equals(memberId)) {
            return departureLocation;
        }
        if ("arrivalLocation".equals(memberId)) {
            return arrivalLocation;
        }
        if ("departureDate".equals(memberId)) {
            return departureDate;
        }
        if ("classOfService".equals(memberId)) {
            return classOfService;
        }
        if ("seat".equals(memberId)) {
            return seat;
        }
        if ("gdsError".equals(memberId)) {
            return gdsError;
        }
        if ("ticketUrl".equals(memberId)) {
            return ticketUrl;
        }
        if ("comments".equals(memberId)) {
            return comments;
        }
        if ("equivalentFare".equals(memberId)) {
            return equivalentFare;
        }
        if ("penalty".equals(memberId)) {
            return penalty;
        }
        if ("statisticalData".equals(memberId)) {
            return statisticalData;
        }
        if ("totalVendorCommissions".equals(memberId)) {
            return totalVendorCommissions;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            return totalSubagencyCommissions;
        }
        if ("totalClientCommissions".equals(memberId)) {
            return totalClientCommissions;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            return totalVendorServiceFee;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            return totalSubagencyServiceFee;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            return totalClientServiceFee;
        }
        if ("paymentCode".equals(memberId)) {
            return paymentCode;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            return exchangeTicketNumber;
        }
        if ("clientContract".equals(memberId)) {
            return clientContract;
        }
        if ("subagencyContract".equals(memberId)) {
            return subagencyContract;
        }
        if ("vendorContract".equals(memberId)) {
            return vendorContract;
        }
        if ("technicalProviderContract".equals(memberId)) {
            return technicalProviderContract;
        }
        if ("modified".equals(memberId)) {
            return modified;
        }
        // List members are readable by name here and return the same list objects their getters
        // give, so a caller can add entries through this result as well.
        if ("fops".equals(memberId)) {
            return fops;
        }
        if ("vendorCommissions".equals(memberId)) {
            return vendorCommissions;
        }
        if ("subagencyCommissions".equals(memberId)) {
            return subagencyCommissions;
        }
        if ("clientCommissions".equals(memberId)) {
            return clientCommissions;
        }
        if ("vendorServiceFee".equals(memberId)) {
            return vendorServiceFee;
        }
        if ("subagencyServiceFee".equals(memberId)) {
            return subagencyServiceFee;
        }
        if ("clientServiceFee".equals(memberId)) {
            return clientServiceFee;
        }
        // Reached for any name not listed above, including the base class's own members,
        // misspellings and null. Whatever the base class returns or throws for such names is what
        // the caller gets.
        return super.getValue(memberId);
    }

    /**
     * Mirrors getValue for writing: it finds the field by exact name, casts the Object to the
     * field's declared type, assigns it, and returns. The cast is checked at run time.
     * setValue("penalty", new BigDecimal("12.50")) stores the amount, while setValue("penalty",
     * 12.5) passes a Double, throws ClassCastException and leaves penalty unchanged. A null value
     * passes every cast and clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            // Each branch returns right after assigning. Without the return, execution would run
            // through the remaining tests and also reach super.setValue with a name the base class
            // may not know.
            this.uid = (String) value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)) {
            this.contractRulesApplied = (Boolean) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            this.ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("passengerType".equals(memberId)) {
            this.passengerType = (ObjectReferenceExport) value;
            return;
        }
        if ("blankOwner".equals(memberId)) {
            this.blankOwner = (ObjectReferenceExport) value;
            return;
        }
        if ("provider".equals(memberId)) {
            this.provider = (ObjectReferenceExport) value;
            return;
        }
        if ("blankType".equals(memberId)) {
            this.blankType = (ObjectReferenceExport) value;
            return;
        }
        if ("checked".equals(memberId)) {
            this.checked = (Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            this.completed = (Boolean) value;
            return;
        }
        if ("eticket".equals(memberId)) {
            this.eticket = (Boolean) value;
            return;
        }
        if ("issueDate".equals(memberId)) {
            this.issueDate = (Date) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            this.systemNumber = (String) value;
            return;
        }
        if ("providerSystemNumber".equals(memberId)) {
            this.providerSystemNumber = (String) value;
            return;
        }
        // Case-sensitive, matching the QRCode spelling used by getValue.
        if ("QRCode".equals(memberId)) {
            this.QRCode = (String) value;
            return;
        }
        if ("ticketGuid".equals(memberId)) {
            this.ticketGuid = (String) value;
            return;
        }
        if ("token".equals(memberId)) {
            this.token = (String) value;
            return;
        }
        if ("status".equals(memberId)) {
            this.status = (ObjectReferenceExport) value;
            return;
        }
        if ("pcc".equals(memberId)) {
            this.pcc = (String) value;
            return;
        }
        if ("agent".equals(memberId)) {
            this.agent = (ObjectReferenceExport) value;
            return;
        }
        if ("salesPoint".equals(memberId)) {
            this.salesPoint = (ObjectReferenceExport) value;
            return;
        }
        if ("subagency".equals(memberId)) {
            this.subagency = (ObjectReferenceExport) value;
            return;
        }
        if ("agency".equals(memberId)) {
            this.agency = (ObjectReferenceExport) value;
            return;
        }
        if ("supplier".equals(memberId)) {
            this.supplier = (SupplierExport) value;
            return;
        }
        if ("forcedRefund".equals(memberId)) {
            this.forcedRefund = (Boolean) value;
            return;
        }
        if ("duplicate".equals(memberId)) {
            this.duplicate = (Boolean) value;
            return;
        }
        if ("scn".equals(memberId)) {
            this.scn = (String) value;
            return;
        }
        if ("traveller".equals(memberId)) {
            this.traveller = (TravellerExport) value;
            return;
        }
        if ("reservationId".equals(memberId)) {
            this.reservationId = (String) value;
            return;
        }
        if ("departureLocation".equals(memberId)) {
            this.departureLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("arrivalLocation".equals(memberId)) {
            this.arrivalLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("departureDate".equals(memberId)) {
            this.departureDate = (Date) value;
            return;
        }
        if ("classOfService".equals(memberId)) {
            this.classOfService = (ObjectReferenceExport) value;
            return;
        }
        if ("seat".equals(memberId)) {
            this.seat = (String) value;
            return;
        }
        if ("gdsError".equals(memberId)) {
            this.gdsError = (Boolean) value;
            return;
        }
        if ("ticketUrl".equals(memberId)) {
            this.ticketUrl = (String) value;
            return;
        }
        if ("comments".equals(memberId)) {
            this.comments = (String) value;
            return;
        }
        // No conversion happens here: an Integer, a Double or a numeric String is not turned into
        // BigDecimal and fails the cast.
        if ("equivalentFare".equals(memberId)) {
            this.equivalentFare = (BigDecimal) value;
            return;
        }
        if ("penalty".equals(memberId)) {
            this.penalty = (BigDecimal) value;
            return;
        }
        if ("statisticalData".equals(memberId)) {
            this.statisticalData = (StatisticalDataExport) value;
            return;
        }
        if ("totalVendorCommissions".equals(memberId)) {
            this.totalVendorCommissions = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            this.totalSubagencyCommissions = (MoneyExport) value;
            return;
        }
        if ("totalClientCommissions".equals(memberId)) {
            this.totalClientCommissions = (MoneyExport) value;
            return;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            this.totalVendorServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            this.totalSubagencyServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            this.totalClientServiceFee = (MoneyExport) value;
            return;
        }
        if ("paymentCode".equals(memberId)) {
            this.paymentCode = (String) value;
            return;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            this.exchangeTicketNumber = (String) value;
            return;
        }
        if ("clientContract".equals(memberId)) {
            this.clientContract = (ContractExport) value;
            return;
        }
        if ("subagencyContract".equals(memberId)) {
            this.subagencyContract = (ContractExport) value;
            return;
        }
        if ("vendorContract".equals(memberId)) {
            this.vendorContract = (ContractExport) value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)) {
            this.technicalProviderContract = (ContractExport) value;
            return;
        }
        // Last field-specific branch. No branch follows for fops or the six commission and
        // service-fee lists, which are final and are changed through the lists their getters
        // return.
        if ("modified".equals(memberId)) {
            this.modified = (Boolean) value;
            return;
        }
        // Handles the base class's members and any other unmatched name, including the list member
        // names and null. A new scalar field added above needs a branch both here and in getValue,
        // or its name will land in this call too.
        super.setValue(memberId, value);
    }
}
