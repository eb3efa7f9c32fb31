/*
 * Counts reads of booking-file index properties. Each overridden getter reports the parent
 * BookingFileIndex's fully qualified name and the property's name to IndexUsageHandler.get(), then
 * returns the parent's value unchanged. Only getters are overridden; setters and any other
 * inherited behaviour run as in the parent and go uncounted. Construction takes the same uid as
 * the parent, so instances can be passed wherever a BookingFileIndex is accepted.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.ibecorp.TravelPolicyAuthorizationStatus;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMSite;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedBookingFileIndex extends BookingFileIndex {

    /**
     * No fields are added, so serialization carries only the parent's state; the constant fixes
     * this class's stream identifier.
     */
    private static final long serialVersionUID = 947573157113135956L;

    /**
     * The uid is passed straight to the parent constructor.
     */
    public InstrumentedBookingFileIndex(String uid) {
        super(uid);
    }

    /**
     * Reading fullNumber sends the parent class name and "fullNumber" to the handler before
     * calling super, so the read is recorded even when the parent getter fails.
     */
    @Override
    public String getFullNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "fullNumber");
        return super.getFullNumber();
    }

    /**
     * Key strings are literals. If the parent renames a property, the matching string here must be
     * edited, or the stats land under the stale name.
     */
    @Override
    public String getCorteosId() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "corteosId");
        return super.getCorteosId();
    }

    @Override
    public String getTaNdcOrderId() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "taNdcOrderId");
        return super.getTaNdcOrderId();
    }

    /**
     * References here carry their type argument, for example EntityReference<SMSite>, and are
     * returned exactly as super gives them.
     */
    @Override
    public EntityReference<SMSite> getSite() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "site");
        return super.getSite();
    }

    /**
     * pqTimeLimit, authTimeLimit and the later timelimit are three distinct keys.
     */
    @Override
    public Date getPqTimeLimit() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "pqTimeLimit");
        return super.getPqTimeLimit();
    }

    @Override
    public Date getAuthTimeLimit() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "authTimeLimit");
        return super.getAuthTimeLimit();
    }

    @Override
    public String getTravelLocation() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "travelLocation");
        return super.getTravelLocation();
    }

    @Override
    public String getRaketaId() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "raketaId");
        return super.getRaketaId();
    }

    /**
     * totalPriceCurrency is keyed apart from totalPrice, so reading the amount does not count the
     * currency.
     */
    @Override
    public String getTotalPriceCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalPriceCurrency");
        return super.getTotalPriceCurrency();
    }

    /**
     * firstIssueDate, lastIssueDate, issueDate and maxIssueDate are all separate keys.
     */
    @Override
    public Date getFirstIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "firstIssueDate");
        return super.getFirstIssueDate();
    }

    @Override
    public Date getLastIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "lastIssueDate");
        return super.getLastIssueDate();
    }

    /**
     * startOfTravel is returned as a String, while firstTravelDate is a Date; the two are counted
     * independently.
     */
    @Override
    public String getStartOfTravel() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "startOfTravel");
        return super.getStartOfTravel();
    }

    @Override
    public WorkflowStatus getWorkflowStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "workflowStatus");
        return super.getWorkflowStatus();
    }

    /**
     * For booleans the is prefix is removed: isAutoRefundPerformed reports "autoRefundPerformed".
     */
    @Override
    public boolean isAutoRefundPerformed() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "autoRefundPerformed");
        return super.isAutoRefundPerformed();
    }

    @Override
    public boolean isAutoExchangePerformed() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "autoExchangePerformed");
        return super.isAutoExchangePerformed();
    }

    /**
     * createDate and dateOfBooking are distinct keys, even though both return Date.
     */
    @Override
    public Date getCreateDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "createDate");
        return super.getCreateDate();
    }

    /**
     * numberPrefix, numberSuffix and fullNumber are each counted only when their own getter runs.
     */
    @Override
    public String getNumberPrefix() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "numberPrefix");
        return super.getNumberPrefix();
    }

    @Override
    public String getNumberSuffix() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "numberSuffix");
        return super.getNumberSuffix();
    }

    /**
     * customerName, customer and customerProfile are three keys; a caller reading the name does
     * not count the profile reference.
     */
    @Override
    public String getCustomerName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "customerName");
        return super.getCustomerName();
    }

    @Override
    public String getFirstTraveller() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "firstTraveller");
        return super.getFirstTraveller();
    }

    @Override
    public Date getDateOfBooking() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "dateOfBooking");
        return super.getDateOfBooking();
    }

    @Override
    public Date getFirstTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "firstTravelDate");
        return super.getFirstTravelDate();
    }

    @Override
    public Date getLastTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "lastTravelDate");
        return super.getLastTravelDate();
    }

    /**
     * totalPrice, payedSum and sumToPay are counted independently, so a caller reading all three
     * records three entries.
     */
    @Override
    public BigDecimal getTotalPrice() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalPrice");
        return super.getTotalPrice();
    }

    @Override
    public BigDecimal getPayedSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "payedSum");
        return super.getPayedSum();
    }

    @Override
    public BigDecimal getSumToPay() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "sumToPay");
        return super.getSumToPay();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "subagency");
        return super.getSubagency();
    }

    /**
     * fopTypeCode returns a single PaymentType and is the only payment-type getter here.
     */
    @Override
    public PaymentType getFopTypeCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "fopTypeCode");
        return super.getFopTypeCode();
    }

    @Override
    public String getSalesDocument() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "salesDocument");
        return super.getSalesDocument();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "salesPoint");
        return super.getSalesPoint();
    }

    /**
     * isFailedCancelling reports "failedCancelling", with the prefix stripped and the rest kept as
     * written.
     */
    @Override
    public boolean isFailedCancelling() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "failedCancelling");
        return super.isFailedCancelling();
    }

    @Override
    public String getCustomer() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "customer");
        return super.getCustomer();
    }

    /**
     * isHasNotes keeps has in the key, giving "hasNotes".
     */
    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "hasNotes");
        return super.isHasNotes();
    }

    /**
     * getTravellersCount returns a primitive int, so it cannot be null, unlike the boxed Integer
     * from getProductsCount below.
     */
    @Override
    public int getTravellersCount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "travellersCount");
        return super.getTravellersCount();
    }

    /**
     * The single agent and the agents list are separate keys.
     */
    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<Person> getCustomerProfile() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "customerProfile");
        return super.getCustomerProfile();
    }

    /**
     * The key is "timelimit" with a lowercase l, matching the getter name getTimelimit rather than
     * the spelling of the other limits.
     */
    @Override
    public Date getTimelimit() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "timelimit");
        return super.getTimelimit();
    }

    /**
     * Each of the six totals, fees then commissions for vendor, subagency and client, records
     * under its own key.
     */
    @Override
    public BigDecimal getTotalVendorFee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalVendorFee");
        return super.getTotalVendorFee();
    }

    @Override
    public BigDecimal getTotalSubagencyFee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalSubagencyFee");
        return super.getTotalSubagencyFee();
    }

    @Override
    public BigDecimal getTotalClientFee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalClientFee");
        return super.getTotalClientFee();
    }

    @Override
    public BigDecimal getTotalVendorCommission() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalVendorCommission");
        return super.getTotalVendorCommission();
    }

    @Override
    public BigDecimal getTotalSubagencyCommission() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalSubagencyCommission");
        return super.getTotalSubagencyCommission();
    }

    @Override
    public BigDecimal getTotalClientCommission() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "totalClientCommission");
        return super.getTotalClientCommission();
    }

    /**
     * If parent code reads its own properties through these getters, those internal calls dispatch
     * here and are counted too.
     */
    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "client");
        return super.getClient();
    }

    /**
     * isSegmentPreferencesConfirmed and isTransferPassiveSegments each lose only the is prefix in
     * their keys.
     */
    @Override
    public boolean isSegmentPreferencesConfirmed() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "segmentPreferencesConfirmed");
        return super.isSegmentPreferencesConfirmed();
    }

    @Override
    public boolean isTransferPassiveSegments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "transferPassiveSegments");
        return super.isTransferPassiveSegments();
    }

    @Override
    public Date getMaxIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "maxIssueDate");
        return super.getMaxIssueDate();
    }

    /**
     * productsCount is a boxed Integer; the stat is sent before the value is returned, whatever it
     * holds.
     */
    @Override
    public Integer getProductsCount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "productsCount");
        return super.getProductsCount();
    }

    /**
     * For list getters one stat is recorded per call regardless of the list's size, and element
     * access adds none.
     */
    @Override
    public List<TravelPolicyAuthorizationStatus> getAuthStatuses() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "authStatuses");
        return super.getAuthStatuses();
    }

    @Override
    public List<ReservationStatus> getReservationStatuses() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "reservationStatuses");
        return super.getReservationStatuses();
    }

    /**
     * uniqueTravellers, searchTravellers and travellers are three distinct list keys.
     */
    @Override
    public List<String> getUniqueTravellers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "uniqueTravellers");
        return super.getUniqueTravellers();
    }

    @Override
    public List<String> getSearchTravellers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "searchTravellers");
        return super.getSearchTravellers();
    }

    @Override
    public List<EntityReference<Person>> getAgents() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "agents");
        return super.getAgents();
    }

    @Override
    public List<String> getIssueDates() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "issueDates");
        return super.getIssueDates();
    }

    /**
     * The list from reservationIndexInfo is returned as super yields it; nothing here copies or
     * wraps it.
     */
    @Override
    public List<String> getReservationIndexInfo() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "reservationIndexInfo");
        return super.getReservationIndexInfo();
    }

    @Override
    public List<TravelSubject> getTravelSubject() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "travelSubject");
        return super.getTravelSubject();
    }

    /**
     * travelSubject and travelSubjectExceptCorrection are counted separately, even though both
     * return List<TravelSubject>.
     */
    @Override
    public List<TravelSubject> getTravelSubjectExceptCorrection() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "travelSubjectExceptCorrection");
        return super.getTravelSubjectExceptCorrection();
    }

    @Override
    public List<String> getBookingVendor() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "bookingVendor");
        return super.getBookingVendor();
    }

    /**
     * pnr, displayedRecordLocators and recordLocators are independent keys, each recorded only by
     * its own getter.
     */
    @Override
    public List<String> getPnr() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "pnr");
        return super.getPnr();
    }

    @Override
    public List<String> getDisplayedRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "displayedRecordLocators");
        return super.getDisplayedRecordLocators();
    }

    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "gdsNames");
        return super.getGdsNames();
    }

    /**
     * rulesGdsNames is tracked apart from gdsNames.
     */
    @Override
    public List<GdsName> getRulesGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "rulesGdsNames");
        return super.getRulesGdsNames();
    }

    @Override
    public List<String> getTravellers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "travellers");
        return super.getTravellers();
    }

    @Override
    public List<String> getTicketNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "ticketNumbers");
        return super.getTicketNumbers();
    }

    @Override
    public List<ProductStatus> getProductStatuses() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "productStatuses");
        return super.getProductStatuses();
    }

    @Override
    public List<TicketType> getTicketTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "ticketTypes");
        return super.getTicketTypes();
    }

    /**
     * The subagencies list is keyed apart from the single subagency reference above.
     */
    @Override
    public List<EntityReference<Organization>> getSubagencies() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "subagencies");
        return super.getSubagencies();
    }

    @Override
    public List<String> getExternalCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "externalCodes");
        return super.getExternalCodes();
    }

    @Override
    public List<String> getClientContractNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "clientContractNumbers");
        return super.getClientContractNumbers();
    }

    /**
     * A getter the parent adds later is read uncounted until it is overridden here in the same
     * way.
     */
    @Override
    public List<String> getVendorContractNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.BookingFileIndex", "vendorContractNumbers");
        return super.getVendorContractNumbers();
    }
}
