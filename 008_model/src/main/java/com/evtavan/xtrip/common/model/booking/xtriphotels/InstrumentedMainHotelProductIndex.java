/*
 * Subclasses the main hotel product index so that reading an indexed property also records that
 * read. Each overridden getter calls IndexUsageHandler.get(), passes the fully qualified name of
 * MainHotelProductIndex and the property name to statRetrieving, then returns the base getter's
 * result unchanged. The class holds no state of its own and sets nothing, so setters and any
 * getter not overridden here reach the base class without passing through this counting. Property
 * names are literal strings formed by dropping "get" or "is" from the getter and lowering the next
 * letter, so they have to be kept in step with the base getters by hand.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Instances report under the base class name rather than this class's, so usage counts attach to
 * the index's properties even though this subclass served the read.
 */
public class InstrumentedMainHotelProductIndex extends MainHotelProductIndex {

    /**
     * The class adds no fields yet keeps its own fixed serial id; changing it stops instances
     * serialized under the old value from being read back.
     */
    private static final long serialVersionUID = 2293669212377413079L;

    /**
     * Only constructor; the uid goes unchanged to the base, and with no no-argument constructor
     * declared, every creation must supply one.
     */
    public InstrumentedMainHotelProductIndex(String uid) {
        super(uid);
    }

    /**
     * Order matters here as in every getter below: the retrieval is reported before super runs, so
     * a read is counted even when the base getter throws or yields null.
     */
    @Override
    public String getRecordLocatorProvider() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "recordLocatorProvider");
        return super.getRecordLocatorProvider();
    }

    /**
     * The return type matches the base's EntityReference<BaseGdsAccount>; an override with an
     * incompatible type would not compile, so a change to the base signature needs a matching
     * change here.
     */
    @Override
    public EntityReference<BaseGdsAccount> getGdsAccount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "gdsAccount");
        return super.getGdsAccount();
    }

    /**
     * Counted as "reservationStatus" under the main index, apart from the guest index's property
     * of the same name and from this class's "status".
     */
    @Override
    public ReservationStatus getReservationStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "reservationStatus");
        return super.getReservationStatus();
    }

    /**
     * The return is a boxed Boolean, hence the "get" prefix; the reported name drops only that
     * prefix, so getExcludedFromAutoSync gives "excludedFromAutoSync".
     */
    @Override
    public Boolean getExcludedFromAutoSync() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "excludedFromAutoSync");
        return super.getExcludedFromAutoSync();
    }

    /**
     * Same property name as the guest index's bookingNumber, but the differing class string keeps
     * the two counts separate.
     */
    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    /**
     * The Date is returned as the base gives it; this class adds no copy, so a caller mutating it
     * changes whatever object the base returned.
     */
    @Override
    public Date getCancellationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    /**
     * systemNumber and nextProductSystemNumber further down are separate entries, so each getter
     * shows its own use.
     */
    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "systemNumber");
        return super.getSystemNumber();
    }

    /**
     * The handler is fetched again on every call instead of being kept in a field, so each read
     * uses whatever IndexUsageHandler.get() returns at that moment.
     */
    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "ticketType");
        return super.getTicketType();
    }

    /**
     * recordLocator and displayedRecordLocator are two properties counted apart, and the list
     * form, recordLocators, has its own entry near the end.
     */
    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "recordLocator");
        return super.getRecordLocator();
    }

    /**
     * gdsName, rulesGdsName and displayedGdsName are three separate counts, so usage data tells
     * apart which of the three names readers take.
     */
    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "gdsName");
        return super.getGdsName();
    }

    @Override
    public GdsName getRulesGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public GdsName getDisplayedGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "displayedGdsName");
        return super.getDisplayedGdsName();
    }

    /**
     * The product status, counted as "status", is distinct from reservationStatus above.
     */
    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "status");
        return super.getStatus();
    }

    /**
     * issueDate is counted on each read, including repeated reads on the same instance; nothing
     * here remembers earlier calls.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "issueDate");
        return super.getIssueDate();
    }

    /**
     * From here to subagency, each organization or person reference is counted when the reference
     * is read; anything a caller later does with it, such as looking up the entity, is not counted
     * here.
     */
    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "agency");
        return super.getAgency();
    }

    /**
     * blankOwner and agency are both Organization references but separate properties, so each read
     * is charged to the one its getter names.
     */
    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "holding");
        return super.getHolding();
    }

    /**
     * holding and branch are typed references to Holding and Branch, each passed back exactly as
     * the base returns it.
     */
    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "branch");
        return super.getBranch();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "agent");
        return super.getAgent();
    }

    /**
     * agent and sellAgent are two Person references counted apart.
     */
    @Override
    public EntityReference<Person> getSellAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "sellAgent");
        return super.getSellAgent();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagency");
        return super.getSubagency();
    }

    /**
     * Boolean getters with an "is" prefix report the name without it: isChecked gives "checked",
     * isCompleted gives "completed".
     */
    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "checked");
        return super.isChecked();
    }

    /**
     * completed and finalized are separate primitive flags; each read of either reports once.
     */
    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public boolean isFinalized() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "finalized");
        return super.isFinalized();
    }

    /**
     * Only "is" is removed, so "has" stays: isHasOtherErrors reports "hasOtherErrors", the same
     * rule used for the other has-flags below.
     */
    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    /**
     * isEticket reports "eticket": only the letter after the prefix is lowered, and the getter
     * already spells the rest in lower case.
     */
    @Override
    public boolean isEticket() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "eticket");
        return super.isEticket();
    }

    @Override
    public boolean isHasWarnings() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hasWarnings");
        return super.isHasWarnings();
    }

    /**
     * hasStockControlErrors, hasErrors and hasRulesErrors are three flags; reading one never
     * counts another.
     */
    @Override
    public boolean isHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    /**
     * An amount and its currency are separate properties, so a caller reading equivalentFare and
     * equivalentFareCurrency is counted twice, once for each.
     */
    @Override
    public BigDecimal getEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "equivalentFare");
        return super.getEquivalentFare();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    /**
     * equivalentTax has no currency getter among these overrides; only the fares carry one.
     */
    @Override
    public BigDecimal getEquivalentTax() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "equivalentTax");
        return super.getEquivalentTax();
    }

    /**
     * Rates come back as boxed Double and the matching values as BigDecimal; the override passes
     * each through untouched, with no rounding or conversion.
     */
    @Override
    public Double getVendorCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    /**
     * Vendor, subagency and client values follow the rates in the same order; each getter reports
     * its own name, so renaming one in the base leaves its old string here.
     */
    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    /**
     * Fee rates and values repeat the commission pattern one to one: vendorFeeRate through
     * clientFeeValue make six entries.
     */
    @Override
    public Double getVendorFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    /**
     * Bonus getters alternate rate and value per party, unlike the grouped commissions and fees;
     * the order of overrides has no effect on what is counted.
     */
    @Override
    public Double getVendorBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    /**
     * Typed as EntityReference<Organization>, while the guest index's client is a raw
     * EntityReference; both report "client", each under its own class name.
     */
    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "client");
        return super.getClient();
    }

    @Override
    public String getClientAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientAccountingCode");
        return super.getClientAccountingCode();
    }

    /**
     * Client and vendor payment dates are counted apart, each a Date passed back as the base gives
     * it.
     */
    @Override
    public Date getDateOfClientPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "supplier");
        return super.getSupplier();
    }

    /**
     * clientFopAgent is a Person reference, counted apart from agent and sellAgent.
     */
    @Override
    public EntityReference<Person> getClientFopAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    /**
     * Counted as "hasClientDebt"; like the other has-flags it is a primitive boolean, so this
     * getter cannot return null.
     */
    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    /**
     * The amount getters say "subagent" while the commission and fee getters say "subagency"; each
     * string copies its own getter, so both spellings occur in the counts.
     */
    @Override
    public BigDecimal getVendorFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getSubagentFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagentFopAmount");
        return super.getSubagentFopAmount();
    }

    /**
     * clientFopAmount closes the three FOP amounts; each is a BigDecimal passed through with no
     * change of scale.
     */
    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    /**
     * The agency and corporate discount codes and the promo coupon code are three separate string
     * entries.
     */
    @Override
    public String getHotelAgencyDiscountCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelAgencyDiscountCode");
        return super.getHotelAgencyDiscountCode();
    }

    /**
     * hotelCheckInDate and hotelCheckOutDate are this index's names; the guest index counts its
     * dates as checkInDate and checkOutDate.
     */
    @Override
    public Date getHotelCheckInDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelCheckInDate");
        return super.getHotelCheckInDate();
    }

    @Override
    public Date getHotelCheckOutDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelCheckOutDate");
        return super.getHotelCheckOutDate();
    }

    @Override
    public String getHotelCorporateDiscountCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelCorporateDiscountCode");
        return super.getHotelCorporateDiscountCode();
    }

    /**
     * hotelDictionaryCode and hotelChainCode are both string codes but distinct entries.
     */
    @Override
    public String getHotelDictionaryCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelDictionaryCode");
        return super.getHotelDictionaryCode();
    }

    /**
     * The guarantee prefix, code and type are three entries; GuaranteeType comes from this
     * package, so it needs no import.
     */
    @Override
    public String getHotelGuaranteePrefix() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelGuaranteePrefix");
        return super.getHotelGuaranteePrefix();
    }

    @Override
    public String getHotelGuaranteeCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelGuaranteeCode");
        return super.getHotelGuaranteeCode();
    }

    @Override
    public GuaranteeType getHotelGuaranteeType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelGuaranteeType");
        return super.getHotelGuaranteeType();
    }

    /**
     * A boxed Integer is handed back unchanged, null included if the base returns one.
     */
    @Override
    public Integer getHotelNumberOfPeople() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelNumberOfPeople");
        return super.getHotelNumberOfPeople();
    }

    @Override
    public String getHotelPromoCouponCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelPromoCouponCode");
        return super.getHotelPromoCouponCode();
    }

    @Override
    public String getProductUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "productUid");
        return super.getProductUid();
    }

    /**
     * isForcedRefund follows the is-prefix rule and reports "forcedRefund".
     */
    @Override
    public boolean isForcedRefund() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "forcedRefund");
        return super.isForcedRefund();
    }

    /**
     * The three agent penalties, for product, commissions and fees, each get their own count.
     */
    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    /**
     * isOnHold reports "onHold"; the related unholdDate is its own entry further down.
     */
    @Override
    public boolean isOnHold() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "onHold");
        return super.isOnHold();
    }

    /**
     * nextProductSystemNumber is counted apart from systemNumber, though both are strings.
     */
    @Override
    public String getNextProductSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "nextProductSystemNumber");
        return super.getNextProductSystemNumber();
    }

    /**
     * hotelName, hotelCountry and hotelCity report names that keep the hotel prefix, matching
     * their getters.
     */
    @Override
    public String getHotelName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelName");
        return super.getHotelName();
    }

    /**
     * Country and city come back as dictionary references, counted when the reference itself is
     * read.
     */
    @Override
    public CountryReference getHotelCountry() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelCountry");
        return super.getHotelCountry();
    }

    @Override
    public GeoLocationReference getHotelCity() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelCity");
        return super.getHotelCity();
    }

    /**
     * The single cost center strings here are distinct from the list forms near the end, such as
     * costCenterList; each form is counted on its own.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    /**
     * The provider is a HotelProvider constant from this package, returned as the base holds it.
     */
    @Override
    public HotelProvider getProvider() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "provider");
        return super.getProvider();
    }

    /**
     * The sub-provider is a reference by code, of the kind HotelSubProvider.toReference builds.
     */
    @Override
    public HotelSubProviderReference getSubProvider() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subProvider");
        return super.getSubProvider();
    }

    /**
     * bookingCreationDate and reservationCreationDate are separate counts.
     */
    @Override
    public Date getBookingCreationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "bookingCreationDate");
        return super.getBookingCreationDate();
    }

    @Override
    public Date getReservationCreationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "reservationCreationDate");
        return super.getReservationCreationDate();
    }

    /**
     * baseSum, baseFare, totalSum and totalBaseSum are four distinct entries; this class derives
     * none from another, each is the base getter's own result.
     */
    @Override
    public BigDecimal getBaseSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "baseSum");
        return super.getBaseSum();
    }

    @Override
    public BigDecimal getBaseFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "baseFare");
        return super.getBaseFare();
    }

    /**
     * baseFareCurrency pairs with baseFare as equivalentFareCurrency pairs with equivalentFare.
     */
    @Override
    public String getBaseFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "baseFareCurrency");
        return super.getBaseFareCurrency();
    }

    /**
     * The string repeats the getter's spelling, "hotelComissionSum", letter by letter; changing
     * one side alone would split its counts across two names.
     */
    @Override
    public BigDecimal getHotelComissionSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelComissionSum");
        return super.getHotelComissionSum();
    }

    /**
     * reservationType is distinct from ticketType and from the two status properties.
     */
    @Override
    public ReservationType getReservationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "reservationType");
        return super.getReservationType();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "comments");
        return super.getComments();
    }

    /**
     * The additional services description and total sum are counted apart from
     * hasAdditionalServiceOnRequest below.
     */
    @Override
    public String getAdditionalServicesDescription() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "additionalServicesDescription");
        return super.getAdditionalServicesDescription();
    }

    @Override
    public BigDecimal getAdditionalServicesTotalSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "additionalServicesTotalSum");
        return super.getAdditionalServicesTotalSum();
    }

    @Override
    public String getHotelChainCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hotelChainCode");
        return super.getHotelChainCode();
    }

    /**
     * A boxed Boolean like excludedFromAutoSync, so the prefix is "get" and the reported name
     * drops it.
     */
    @Override
    public Boolean getHasAdditionalServiceOnRequest() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "hasAdditionalServiceOnRequest");
        return super.getHasAdditionalServiceOnRequest();
    }

    @Override
    public BigDecimal getTotalSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "totalSum");
        return super.getTotalSum();
    }

    @Override
    public BigDecimal getTotalBaseSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "totalBaseSum");
        return super.getTotalBaseSum();
    }

    @Override
    public Date getUnholdDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "unholdDate");
        return super.getUnholdDate();
    }

    /**
     * From here on the getters return lists; one retrieval is reported per getter call, however
     * many elements the list holds or the caller later reads.
     */
    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "gdsNames");
        return super.getGdsNames();
    }

    /**
     * Client, client-fee, subagent, subagent-fee and vendor FOP type lists are five separate
     * entries, each the base's list handed back as is.
     */
    @Override
    public List<PaymentType> getClientFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "vendorFopTypes");
        return super.getVendorFopTypes();
    }

    /**
     * travellersNames is read as one list; reads of single names inside it are not counted.
     */
    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "travellersNames");
        return super.getTravellersNames();
    }

    /**
     * The three cost center lists mirror the three single cost center strings above and are
     * counted apart from them.
     */
    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }

    /**
     * roomNames is a list of strings; roomSizes below holds dictionary references to RoomSizeDict
     * entries.
     */
    @Override
    public List<String> getRoomNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "roomNames");
        return super.getRoomNames();
    }

    /**
     * Last counted property; a getter added to MainHotelProductIndex is only counted once an
     * override with its own name string is added here.
     */
    @Override
    public List<DictionaryReference<RoomSizeDict>> getRoomSizes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex", "roomSizes");
        return super.getRoomSizes();
    }
}
