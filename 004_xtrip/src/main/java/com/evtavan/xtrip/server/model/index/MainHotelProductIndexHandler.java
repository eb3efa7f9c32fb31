/*
 * Builds search index rows for hotel products. For each reservation in a booking file, create
 * turns every hotel product into one MainHotelProductIndexData, and updateData fills its columns
 * while feeding the searchable values into a DataAggregator whose text is stored on the row. Money
 * columns come from helper calculations for the vendor, subagency and client contracts and are
 * negated for refunds through maybeRefund; void statuses take a separate branch that stores only
 * void fee values. A product whose row fails to build is logged and left out, and the rest of the
 * booking file is still indexed.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceStatus;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndexData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.handlers.standard.XtripHotelProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductStatusHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.evtavan.xtrip.common.model.dict.ContractType.VENDOR;
import static com.evtavan.xtrip.common.model.helpers.BookingHelper.getCommissionValue;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.bonusCommissionTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.calculateCommissionsEquivalentValue;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.calculateCommissionsRateAsDouble;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.commissionCommissionPropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.feePropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.filterCommissions;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.isServiceFop;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.standardCommissionTypes;
import static com.evtavan.xtrip.common.model.helpers.HotelProductHelper.getUnmodifiableCommissions;
import static com.evtavan.xtrip.common.model.helpers.ProfileHelper.findAccountingCode;

/**
 * Index handler linking BookingFile entities to MainHotelProductIndex rows. The three class
 * getters at the end report the entity, index and row types that create works with.
 */
public class MainHotelProductIndexHandler implements IndexHandler<BookingFile, MainHotelProductIndex> {

    /**
     * Used only to report products or additional service descriptions that could not be built.
     * Those failures are logged and then swallowed.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Computes vendor price minus vendor commissions. When the status negates prices, the
     * commission sign is flipped first. For a price of 100 and commissions worth 10 the result is
     * 90 normally, and 100 - (-10) = 110 for a negating status.
     */
    static BigDecimal getBaseSum (HotelProduct pd) {
        BigDecimal commissionSum = calculateCommissionsEquivalentValue(getUnmodifiableCommissions(pd, VENDOR));
        if (ProductStatusHelper.get().negatesPrice(pd.getStatus()))
            commissionSum = MiscUtil.negate(commissionSum );
        return MiscUtil.sum(getVendorProductPrice(pd), MiscUtil.negate(commissionSum));
    }

    /**
     * Null-tolerant lookup, used for the next product, which may be absent.
     */
    private static String systemNumber(HotelProduct pd) {
        return pd == null? null: pd.getSystemNumber();
    }

    /**
     * Asks the handler registered for HotelProduct for the VENDOR-contract price. The result is
     * cast to XtripHotelProductHandler, so a different handler type registered there ends in a
     * ClassCastException.
     */
    private static BigDecimal getVendorProductPrice(HotelProduct pd) {
        XtripHotelProductHandler xtripHotelProductHandler = (XtripHotelProductHandler) HandlersRegistry.get().<HotelProduct>findProductHandler(HotelProduct.class);
        var money = xtripHotelProductHandler.calculateProductPrice(pd,VENDOR);
        return money.getTotal();
    }


    /**
     * Sums the vendor commissions of commission properties with standard commission types, then
     * negates the total for refunds. Runtime exceptions pass through unchanged and checked ones
     * are wrapped, so callers need no throws clause.
     */
    static BigDecimal getHotelCommissionSum(HotelProduct hd) {
        try {
            var commissions =  filterCommissions(
                    getUnmodifiableCommissions(hd, VENDOR),commissionCommissionPropertyTypes,
                    standardCommissionTypes,null
            );
            var commission =  calculateCommissionsEquivalentValue(commissions);
            return maybeRefund(hd, commission);
        }
        catch (RuntimeException ex){
            throw ex;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Negates only for REFUND. Other statuses that negate prices in getBaseSum are left as is
     * here. Example: 50 becomes -50 for a refund and stays 50 for any other status.
     */
    private static BigDecimal maybeRefund(HotelProduct hd, BigDecimal value) {
        return hd.getStatus() == ProductStatus.REFUND ? MiscUtil.negate(value) : value;
    }
    /**
     * One aggregator per reservation is reused across its products and reset before each one, so
     * search text never carries from one product into the next. Non-hotel products are skipped. A
     * product whose updateData throws is logged and not added, while the other products still are.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, MainHotelProductIndex>> set) {
        BookingFile entity = etc.getEntity();
        for(Reservation reservation: entity.getReservations()) {
            DataAggregator aggregator = new DataAggregator();
            for(BaseProduct p: reservation.getProducts()) {
                if(!(p instanceof HotelProduct)) continue;
                HotelProduct hd = (HotelProduct) p;
                MainHotelProductIndexData data = new MainHotelProductIndexData();
                aggregator.reset();
                try {
                    updateData(data, aggregator, hd, entity);
                    // The aggregated text is read only after updateData completes, so it holds
                    // every value passed to aggregate for this product.
                    data.setAggregatedData(aggregator.toString());
                }
                catch (Exception e){
                    log.error("unable to create index", e);
                    continue;
                }
                set.add(data);
            }
        }

    }

    /**
     * Copies product, reservation and booking file values into data and passes the searchable ones
     * to aggregator. The aggregator text follows the order of the aggregate calls. Checked
     * exceptions from helpers propagate to create, which then drops the row.
     */
    protected void updateData(MainHotelProductIndexData data, DataAggregator aggregator, HotelProduct hd, BookingFile entity) throws Exception {
        String bookingNumber = TextUtil.buildFullNumber(hd.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        // The product uid is both the row's product key and its navigation key.
        data.setProductUid(hd.getUid());
        aggregator.aggregate(hd.getUid());
        data.setUnholdDate(hd.getUnholdDate());
        data.setHotelDictionaryCode(hd.getHotelPropertyId());
        aggregator.aggregate(hd.getHotelPropertyId());
        data.setNavigationKey(hd.getUid());

        data.setProvider(hd.getProvider());
        data.setSubProvider(hd.getSubProvider());
        // Penalties are computed for the product and for its fees; the commission penalty is
        // always stored empty.
        data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(hd));
        data.setAgentPenaltyForCommissions(null);
        data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(hd));
        aggregator.aggregate(hd.getUid());
        data.setHotelCheckInDate(HotelProductHelper.getCheckInDate(hd));
        data.setHotelCheckOutDate(HotelProductHelper.getCheckOutDate(hd));
        data.setHotelName(hd.getHotelName());
        aggregator.aggregate(hd.getHotelName());
        data.setHotelCity(hd.getHotelLocation());
        aggregator.aggregate(hd.getHotelLocation());
        // The country is derived by the helper rather than read from a field, and it is both
        // stored and searched.
        DictionaryReference<Country> country = HotelProductHelper.getHotelCountry(hd);
        aggregator.aggregate(country);
        data.setHotelCountry(country);
        List<String> travellersNames = new ArrayList<>();
        // Travellers with blank names are left out of both the name list and the search text.
        for (Traveller traveller : hd.getTravellers()) {

            if (TextUtil.isBlank(traveller.getName())) {
                continue;
            }

            travellersNames.add(traveller.getName());
            aggregator.aggregate(traveller.getName());

        }

        data.setTravellersNames(travellersNames);
        EntityReference<Organization> agency = HotelProductHelper.getAgency(hd);
        data.setAgency(agency);

        // The branch is stored but not searched, unlike the agency next to it.
        data.setBranch(hd.getBranch());
        aggregator.aggregate(agency);
        data.setBlankOwner(hd.getBlankOwnerRef());
        aggregator.aggregate(hd.getBlankOwnerRef());

        // earliest operation date among refused client payments
        Date refuseDate = null;
        // Example: refused payments dated on the 5th and the 3rd give the 3rd. Refused payments
        // without a date and all non-refused payments are ignored.
        for (GeneralProductFop fop : HotelProductHelper.getClientFops(hd)) {
            if (fop.isRefused() && fop.getOperationDate() != null
                    && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                refuseDate = fop.getOperationDate();
            }
        }
        // The cancellation date is written only when some refused client payment carries a date;
        // otherwise the column keeps its default.
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        data.setChecked(hd.isChecked());
        data.setCompleted(hd.isCompleted());
        data.setFinalized(hd.getFinalized());

        data.setClient(hd.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(hd.getReservation().getBookingFile().getCustomerProfile());

        // The accounting code is looked up on the booking file's customer profile, the same
        // profile stored as the client above.
        String accountingCode = findAccountingCode(hd.getReservation().getBookingFile().getCustomerProfile());
        data.setClientAccountingCode(accountingCode);
        aggregator.aggregate(accountingCode);

        data.setNavigationKey( hd.getUid());
        List<String> mainRecordLocators = IndexBuilderHelper.getRecordLocators(hd.getReservation());
        data.setRecordLocators(mainRecordLocators);
        aggregator.aggregate(mainRecordLocators);
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(hd.getReservation()));

        List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(hd.getReservation());
        data.setGdsNames(gdsNames);
        aggregator.aggregate(gdsNames);
        data.setDisplayedGdsName(CommonReservationGdsNameInfoHelper.getDisplayedGdsName(hd.getReservation()));
        // getGdsNameInfo is dereferenced directly, so if it returns null updateData throws and
        // create drops this product.
        data.setRulesGdsName(hd.getReservation().getGdsNameInfo().getRulesGdsName());

        ProductStatus status = hd.getStatus();
        data.setStatus(hd.getStatus());

        data.setStatus(status);
        aggregator.aggregate(status);
        Date issueDate = hd.getIssueDate();

        data.setIssueDate(issueDate);
        aggregator.aggregate(issueDate);

        data.setSystemNumber(hd.getSystemNumber());
        aggregator.aggregate(hd.getSystemNumber());
        // A missing ticket type is indexed as OWN, so this column is never null.
        TicketType ticketType = hd.getTicketType() != null ? hd.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);

        EntityReference<Organization> subagency = HotelProductHelper.getSubagency(hd);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);

        // The holding is copied only when the customer profile resolves to a stored organization;
        // otherwise it stays unset and is not searched.
        EntityContainer<Organization> container = EntityStorage.get().resolve(hd.getReservation().getBookingFile().getCustomerProfile());
        if(container != null) {
            data.setHolding(container.getEntity().getHolding());
            aggregator.aggregate(container.getEntity().getHolding());
        }
        data.setSalesPoint(hd.getSalesPoint());
        aggregator.aggregate(hd.getSalesPoint());
        data.setAgent(hd.getCashier());
        aggregator.aggregate(hd.getCashier());

        // Building the description can throw, for example when a service has no type. The error is
        // logged and the description left unset, so the rest of the row is still filled.
        try {
            String additionServicesDescription = hd.getAdditionalServices().stream()
                    .map(a -> a.getType().toString())
                    .filter(Objects::nonNull)
                    .collect(Collectors.joining(", "));

            data.setAdditionalServicesDescription(additionServicesDescription);
        }
        catch (Exception e) {
            log.error("failed to create additional services description", e);
        }
        // Adds the equivalent amounts of all additional services and skips null amounts; no
        // services give zero. Example: 30 and 20 sum to 50, stored as -50 for a refund.
        var additionServicesTotalSum = hd.getAdditionalServices().stream()
                .map(AdditionalService::getEquivalentAmount)
                .filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, (a,b)-> b.add(a));
        data.setAdditionalServicesTotalSum(maybeRefund(hd, additionServicesTotalSum));
        // True when any service with a status is REQUESTED. Services without a status are ignored
        // and an empty list gives false. The third argument only combines partial results when the
        // stream runs in parallel.
        var hasAdditionalServiceOnRequest = hd.getAdditionalServices().stream()
                .map(AdditionalService::getStatus)
                .filter(Objects::nonNull)
                .reduce(false, (a,b) -> a || b == AdditionalServiceStatus.REQUESTED, (a,b)->a || b);
        data.setHasAdditionalServiceOnRequest(hasAdditionalServiceOnRequest);

        data.setHotelChainCode(hd.getHotelChainCode());

        EntityReference<Organization> supplier = HotelProductHelper.getSupplier(hd);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);

        // Every hotel product is flagged as electronic, whatever its status.
        data.setEticket(true);
        // Non-void products get the full set of money columns. Void ones go to the else branch,
        // which fills only fee values and reuses them as payment amounts.
        if(!ProductStatusHandler.getAllVoidStatuses().contains(hd.getStatus())) {
            boolean refund = hd.getStatus() == ProductStatus.REFUND;
            // For a refund, the selling agent is taken from the product it refunds, when that
            // product is linked.
            if(refund && hd.getPreviousProduct() != null){
                EntityReference<Person> sellAgent =  hd.getPreviousProduct().getCashier();
                data.setSellAgent(sellAgent);
                aggregator.aggregate(sellAgent);
            }
            BigDecimal equivalentFare = HotelProductHelper.getEquivalentFare(hd);
            data.setEquivalentFare(maybeRefund(hd, equivalentFare));
            data.setEquivalentFareCurrency(hd.getGdsCurrency());
            BigDecimal totalSum = HotelProductHelper.calculateTotalEquivalentFare(hd);
            data.setTotalSum(maybeRefund(hd, totalSum));
            // The full base sum is left unset when the helper finds no base price.
            com.evtavan.xtrip.common.model.system.Money bsf = HotelProductHelper.calcFullBasePrice(hd);
            if (bsf != null)
                data.setTotalBaseSum(maybeRefund(hd, bsf.getValue()));
            BigDecimal equivalentTax = HotelProductHelper.calculateTaxesEquivalentAmount(hd);
            data.setEquivalentTax(maybeRefund(hd, equivalentTax));
            aggregator.aggregate(equivalentTax);
            // These flags are only ever set to TRUE, so each keeps its default unless a matching
            // message exists. Errors in categories other than OTHER and STOCK_CONTROL raise no
            // flag.
            for (com.evtavan.xtrip.common.model.booking.ValidationMessage validationMessage : hd.getValidationMessages()) {
                if (validationMessage.getSeverity() == ValidationMessageSeverity.WARNING) {
                    data.setHasWarnings(Boolean.TRUE);
                }
                if (validationMessage.getSeverity() == ValidationMessageSeverity.ERROR) {
                    if (validationMessage.getCategory() == ValidationMessageCategory.OTHER) {
                        data.setHasOtherErrors(Boolean.TRUE);
                    }
                    if (validationMessage.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                        data.setHasStockControlErrors(Boolean.TRUE);
                    }
                }
            }
            // Nine value and rate columns follow one pattern for each contract type: commission
            // properties of standard types, commission properties of bonus types, and fee
            // properties of any type. Values go through getCommissionValue with the refund flag.
            // Rates are computed from the same filtered lists with true as the second argument.
            data.setVendorCommissionValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,VENDOR),commissionCommissionPropertyTypes,standardCommissionTypes,null)), refund));
            data.setVendorBonusValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,VENDOR),commissionCommissionPropertyTypes,bonusCommissionTypes,null)), refund));
            data.setVendorFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,VENDOR),feePropertyTypes,null,null)), refund));
            data.setVendorCommissionRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,VENDOR),commissionCommissionPropertyTypes,standardCommissionTypes,null),true));
            data.setVendorBonusRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,VENDOR),commissionCommissionPropertyTypes,bonusCommissionTypes,null),true));
            data.setVendorFeeRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,VENDOR),feePropertyTypes,null,null),true));

            // Same three groups, filtered on the SUBAGENCY contract.
            data.setSubagencyCommissionValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,ContractType.SUBAGENCY),commissionCommissionPropertyTypes,standardCommissionTypes,null)), refund));
            data.setSubagencyBonusValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,ContractType.SUBAGENCY),commissionCommissionPropertyTypes,bonusCommissionTypes,null)), refund));
            data.setSubagencyFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,ContractType.SUBAGENCY),feePropertyTypes,null,null)), refund));
            data.setSubagencyCommissionRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,ContractType.SUBAGENCY),commissionCommissionPropertyTypes,standardCommissionTypes,null),true));
            data.setSubagencyBonusRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,ContractType.SUBAGENCY),commissionCommissionPropertyTypes,bonusCommissionTypes,null),true));
            data.setSubagencyFeeRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,ContractType.SUBAGENCY),feePropertyTypes,null,null),true));

            // Same three groups, filtered on the CLIENT contract.
            data.setClientCommissionValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,ContractType.CLIENT),commissionCommissionPropertyTypes,standardCommissionTypes,null)), refund));
            data.setClientBonusValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,ContractType.CLIENT),commissionCommissionPropertyTypes,bonusCommissionTypes,null)), refund));
            data.setClientFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(getUnmodifiableCommissions(hd,ContractType.CLIENT),feePropertyTypes,null,null)), refund));
            data.setClientCommissionRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,ContractType.CLIENT),commissionCommissionPropertyTypes,standardCommissionTypes,null),true));
            data.setClientBonusRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,ContractType.CLIENT),commissionCommissionPropertyTypes,bonusCommissionTypes,null),true));
            data.setClientFeeRate(calculateCommissionsRateAsDouble(filterCommissions(getUnmodifiableCommissions(hd,ContractType.CLIENT),feePropertyTypes,null,null),true));


            // Client payment scan. Payments with no amount are skipped entirely. The rest add to
            // the total and put their type into the service or fee set by isServiceFop. A payment
            // without an operation date marks client debt and is left out of the latest-date
            // search.
            Date max = null;
            EntityReference<Person> clientFopAgent = null;
            boolean hasDebt = false;
            Set<PaymentType> fopTypesList = new HashSet<>();
            Set<PaymentType> feeFopTypesList = new HashSet<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (HotelProductFop fop : HotelProductHelper.getClientFops(hd)) {
                if (fop.getAmount() == null || fop.getAmount().getValue() == null) continue;
                BigDecimal payment = fop.getAmount().getValue();
                amount = amount.add(payment);
                if (fop.getType() != null) {
                    if (isServiceFop(fop)) {
                        fopTypesList.add(fop.getType());
                    } else {
                        feeFopTypesList.add(fop.getType());
                    }
                }
                if (fop.getOperationDate() == null) {
                    hasDebt = true;
                    continue;
                }
                // Only a strictly later date replaces max, so on a tie the first payment seen
                // keeps its agent. Example: payments on the 2nd by A and on the 4th by B give the
                // 4th and B.
                if (max == null || max.before(fop.getOperationDate())) {
                    max = fop.getOperationDate();
                    clientFopAgent = fop.getAgent();
                }
            }
            data.setClientFopAmount(maybeRefund(hd, amount));
            data.setClientFopTypes(fopTypesList);
            data.setClientFeesFopTypes(feeFopTypesList);
            data.setDateOfClientPayment(max);
            aggregator.aggregate(max);
            data.setClientFopAgent(clientFopAgent);
            aggregator.aggregate(clientFopAgent);
            data.setHasClientDebt(hasDebt);

            // The vendor scan reuses max and amount, so both are reset first; otherwise client
            // values would carry into the vendor columns.
            max = null;
            Set<PaymentType> vendorFopTypesList = new HashSet<>();
            amount = BigDecimal.ZERO;
            for (HotelProductFop fop : HotelProductHelper.getVendorFops(hd)) {
                if (fop.getAmount() == null || fop.getAmount().getValue() == null) continue;
                BigDecimal payment = fop.getAmount().getValue();
                amount = amount.add(payment);
                if (fop.getType() != null) {
                    vendorFopTypesList.add(fop.getType());
                }
                if (fop.getOperationDate() == null) {
                    continue;
                }
                // Skips any date not later than max, so max ends as the latest vendor operation
                // date. Undated payments count toward the amount but not toward the date.
                if (max != null && !max.before(fop.getOperationDate())) continue;
                max = fop.getOperationDate();
            }
            data.setVendorFopAmount(maybeRefund(hd, amount));
            data.setVendorFopTypes(vendorFopTypesList);
            data.setDateOfVendorPayment(max);

            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // Subagent payments contribute only their types here, and the amount comes from
            // GeneralProductHelper. A null list leaves both type sets empty.
            List<HotelProductFop> subagentFops = HotelProductHelper.getSubagentFops(hd, false);
            if (subagentFops != null) {
                for (GeneralProductFop fop : subagentFops) {
                    if (fop.getType() == null) continue;
                    if (isServiceFop(fop))
                        subagentFopTypes.add(fop.getType());
                    else
                        subagentFeesFopTypes.add(fop.getType());
                }
            }
            data.setSubagentFopAmount(maybeRefund(hd, GeneralProductHelper.getSubagentFopAmount(hd)));
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);

            data.setOnHold(HotelProductHelper.isOnHoldLastSell(hd));
            data.setNextProductSystemNumber(systemNumber(hd.getNextProduct()));
            // getBaseSum flips commissions by negatesPrice, while getHotelCommissionSum flips by
            // maybeRefund, so the two signs can differ for non-refund negating statuses.
            data.setBaseSum(MainHotelProductIndexHandler.getBaseSum(hd));
            data.setHotelComissionSum(MainHotelProductIndexHandler.getHotelCommissionSum(hd));
            Money basePrice = HotelProductHelper.calcBasePrice(hd);

            // Base fare and currency are written only when a base price exists. Only the fare is
            // negated for refunds.
            if(basePrice != null){
                data.setBaseFare(maybeRefund(hd, basePrice.getValue()));
                data.setBaseFareCurrency(basePrice.getCurrency());
            }
        }
        else{
            // Void products store the fee value and rate for each contract type as
            // IndexBuilderHelper returns them, without maybeRefund. The same fee values are also
            // written as the vendor, subagent and client payment amounts.
            BigDecimal vendorFeeValue  = IndexBuilderHelper.getVoidFeeValue(hd,VENDOR);
            BigDecimal subagencyFeeValue  = IndexBuilderHelper.getVoidFeeValue(hd,ContractType.SUBAGENCY);
            BigDecimal clientFeeValue  = IndexBuilderHelper.getVoidFeeValue(hd,ContractType.CLIENT);
            Double vendorfeeRate = IndexBuilderHelper.getVoidFeeRate(hd,VENDOR);
            Double subagencyfeeRate = IndexBuilderHelper.getVoidFeeRate(hd,ContractType.SUBAGENCY);
            Double clientfeeRate = IndexBuilderHelper.getVoidFeeRate(hd,ContractType.CLIENT);
            data.setVendorFeeValue(vendorFeeValue);
            data.setSubagencyFeeValue(subagencyFeeValue);
            data.setClientFeeValue(clientFeeValue);
            data.setVendorFeeRate(vendorfeeRate);
            data.setSubagencyFeeRate(subagencyfeeRate);
            data.setClientFeeRate(clientfeeRate);
            data.setVendorFopAmount(vendorFeeValue);
            data.setSubagentFopAmount(subagencyFeeValue);
            data.setClientFopAmount(clientFeeValue);
        }
        // Cost codes come from the product's statistical data and the customer profile. When none
        // are found, all six cost center columns stay unset.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(hd.getStatisticalData(),  hd.getReservation().getBookingFile().getCustomerProfile());


        if(!costCodes.isEmpty()){
            // Each cost center column exists both as one joined string, which is also searched,
            // and as a list of separate values.
            String costCodeValue =  IndexBuilderHelper.getCostCodesJoinValue(costCodes,CostCode::getValue);
            String costCodeLocalValue =  IndexBuilderHelper.getCostCodesJoinValue(costCodes,CostCode::getLocalValue);
            String costCodeEnglishValue =  IndexBuilderHelper.getCostCodesJoinValue(costCodes,CostCode::getEnglishValue);
            data.setCostCenter(costCodeValue);
            data.setCostCenterLocalValue(costCodeLocalValue);
            data.setCostCenterEnglishValue(costCodeEnglishValue);
            aggregator.aggregate(costCodeValue);
            aggregator.aggregate(costCodeLocalValue);
            aggregator.aggregate(costCodeEnglishValue);
            data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue));
            data.setCostCenterLocalValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getLocalValue));
            data.setCostCenterEnglishValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getEnglishValue));
        }
        data.setBookingCreationDate(entity.getCreateDate());
        data.setReservationCreationDate(hd.getReservation().getResDate());
        data.setReservationType(hd.getReservation().getType());
        // Comments are cut to at most 255 characters before being stored and searched.
        String comments = TextUtil.getFieldOrTrimToLength(hd.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);
        // Rooms with blank names are dropped from the name list.
        var roomNames = hd.getRooms().stream()
                .filter(room -> !TextUtil.isBlank(room.getRoomName()))
                .map(Room::getRoomName)
                .collect(Collectors.toList());
        data.setRoomNames(roomNames);


        // Room sizes are resolved through the dictionary cache. Unknown codes are skipped and
        // repeats are removed with contains, so the list keeps first-seen order. The people count
        // is the first non-null room value, not a sum; rooms with 2 and 3 people give 2.
        List<DictionaryReference<RoomSizeDict>> roomSizes = new ArrayList<>();
        Integer hotelNumberOfPeople = null;
        for(Room room: hd.getRooms()) {
            RoomSizeDict dict = DictionaryCache.get().findByCode(RoomSizeDict.class, room.getRoomSize());
            if(dict != null && !roomSizes.contains(dict.toReference())) {
                roomSizes.add(dict.toReference());
            }
            if(hotelNumberOfPeople == null && room.getNumberOfPeople() != null){
                hotelNumberOfPeople = room.getNumberOfPeople();
            }
        }
        data.setRoomSizes(roomSizes);
        data.setHotelNumberOfPeople(hotelNumberOfPeople);
        data.setHotelGuaranteeType(hd.getGuaranteeType());
        data.setHotelGuaranteeCode(hd.getGuaranteeCode());
        // The guarantee prefix is the card type and is set only when a guarantee card exists.
        if (hd.getGuaranteeCard() != null) {
            data.setHotelGuaranteePrefix(hd.getGuaranteeCard().getCardType());
        }
    }

    /**
     * These getters return the row, index and entity classes that match this handler's generic
     * parameters.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, MainHotelProductIndex>> getDataClass() {
        return MainHotelProductIndexData.class;
    }

    @Override
    public Class<MainHotelProductIndex> getIndexClass() {
        return MainHotelProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }
}
