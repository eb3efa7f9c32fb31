/*
 * Counts reads of an FOP index row. Each getter of CommonProductFopIndex that this subclass
 * overrides first reports its property name to the handler from IndexUsageHandler.get(), then
 * returns exactly what the base getter returns. The subclass keeps no state of its own and leaves
 * every value untouched, so callers see the same results as from the base class. The only added
 * effect is one statRetrieving call per getter call. Reports use the base class name rather than
 * this subclass's, so counts are grouped under the indexed type. No setter is overridden, so
 * writes are not recorded.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedCommonProductFopIndex extends CommonProductFopIndex {

    /**
     * This subclass has its own serialVersionUID. Changing it makes instances serialized under the
     * current value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -761120059730066617L;

    /**
     * The constructor only passes the uid to the base constructor and makes no handler call.
     * Building an index records nothing until a getter is invoked.
     */
    public InstrumentedCommonProductFopIndex(String uid) {
        super(uid);
    }

    /**
     * Every override follows the same order: report first, then delegate. Because the report comes
     * before super, a read is counted even when the base getter returns null or throws.
     */
    @Override
    public String getProductUid() {
        // The class name is a string literal, not a class reference. Renaming or moving
        // CommonProductFopIndex leaves these keys pointing at the old name unless every literal is
        // edited as well.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "productUid");
        return super.getProductUid();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public ProductType getProductType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "productType");
        return super.getProductType();
    }

    /**
     * Overrides keep the base return type EntityReference<Organization>. Changing it to an
     * incompatible type would no longer compile as an override.
     */
    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "client");
        return super.getClient();
    }

    @Override
    public String getBlankOwnerCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "blankOwnerCode");
        return super.getBlankOwnerCode();
    }

    @Override
    public String getBlankOwnerAirlineNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "blankOwnerAirlineNumber");
        return super.getBlankOwnerAirlineNumber();
    }

    /**
     * blankOwner, blankOwnerCode and blankOwnerAirlineNumber are three separate keys. A caller
     * that reads all three registers three reports.
     */
    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "agent");
        return super.getAgent();
    }

    /**
     * issueDate and issueDateTime are reported under separate keys, as are unholdDate and
     * unholdDateTime below. Reading one of a pair does not count as reading the other.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public Date getUnholdDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "unholdDate");
        return super.getUnholdDate();
    }

    @Override
    public Date getUnholdDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "unholdDateTime");
        return super.getUnholdDateTime();
    }

    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "status");
        return super.getStatus();
    }

    @Override
    public String getSystemNumberPrefix() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "systemNumberPrefix");
        return super.getSystemNumberPrefix();
    }

    @Override
    public String getRouteLine() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "routeLine");
        return super.getRouteLine();
    }

    @Override
    public ContractType getContractType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "contractType");
        return super.getContractType();
    }

    @Override
    public FopType getFopType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "fopType");
        return super.getFopType();
    }

    @Override
    public PaymentType getPaymentType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "paymentType");
        return super.getPaymentType();
    }

    @Override
    public BigDecimal getAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "amount");
        return super.getAmount();
    }

    @Override
    public CardVendor getCardVendor() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "cardVendor");
        return super.getCardVendor();
    }

    @Override
    public String getCardNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "cardNumber");
        return super.getCardNumber();
    }

    /**
     * The property key is the getter name without its get prefix and with the next letter lowered.
     * For example, getCardSecurityCode reports cardSecurityCode.
     */
    @Override
    public String getCardSecurityCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "cardSecurityCode");
        return super.getCardSecurityCode();
    }

    @Override
    public PassengerStatus getPassengerStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "passengerStatus");
        return super.getPassengerStatus();
    }

    @Override
    public String getRelatedTicketNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "relatedTicketNumber");
        return super.getRelatedTicketNumber();
    }

    /**
     * getFopAgent and getAgent both return EntityReference<Person> but report fopAgent and agent.
     * The counts therefore show which of the two references a caller reads.
     */
    @Override
    public EntityReference<Person> getFopAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "fopAgent");
        return super.getFopAgent();
    }

    @Override
    public Date getFopDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "fopDate");
        return super.getFopDate();
    }

    @Override
    public EntityReference<Organization> getPayer() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "payer");
        return super.getPayer();
    }

    /**
     * For boolean getters only the is prefix is dropped. isRefuse reports refuse, and
     * isHasComments further down reports hasComments, not comments.
     */
    @Override
    public boolean isRefuse() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "refuse");
        return super.isRefuse();
    }

    @Override
    public GdsName getGds() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "gds");
        return super.getGds();
    }

    /**
     * getGds and getDisplayedGdsName both return GdsName but report gds and displayedGdsName,
     * which keeps the two reads apart in the statistics.
     */
    @Override
    public GdsName getDisplayedGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "displayedGdsName");
        return super.getDisplayedGdsName();
    }

    @Override
    public String getCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "currency");
        return super.getCurrency();
    }

    @Override
    public BigDecimal getMcoFeesSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "mcoFeesSum");
        return super.getMcoFeesSum();
    }

    @Override
    public String getMcoFeesNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "mcoFeesNumbers");
        return super.getMcoFeesNumbers();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "branch");
        return super.getBranch();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "holding");
        return super.getHolding();
    }

    @Override
    public boolean isHasComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "hasComments");
        return super.isHasComments();
    }

    @Override
    public Date getFirstTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "firstTravelDate");
        return super.getFirstTravelDate();
    }

    @Override
    public Date getLastTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "lastTravelDate");
        return super.getLastTravelDate();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "ticketType");
        return super.getTicketType();
    }

    /**
     * fopUid is counted separately from productUid above. Any base getter without an override here
     * is read without being counted.
     */
    @Override
    public String getFopUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "fopUid");
        return super.getFopUid();
    }

    @Override
    public ServiceLocationType getServiceLocationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "serviceLocationType");
        return super.getServiceLocationType();
    }

    /**
     * List getters report once per call, not once per element. The base list is returned as-is, so
     * iterating over it or changing it through that reference records nothing more.
     */
    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getSystemNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "systemNumbers");
        return super.getSystemNumbers();
    }

    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductFopIndex", "travellersNames");
        // This is the last override. A getter added to CommonProductFopIndex needs a matching
        // override with the same key pattern for its reads to be counted.
        return super.getTravellersNames();
    }
}
