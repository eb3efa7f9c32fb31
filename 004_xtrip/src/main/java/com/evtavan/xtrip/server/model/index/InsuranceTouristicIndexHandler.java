/*
 * Builds search-index records for touristic insurance products found in a booking file. create
 * walks the reservations of the entity and, for each InsuranceTouristic product, fills a new
 * InsuranceTouristicIndexData through updateData. updateData copies values from the product, its
 * reservation, the booking file and the customer profile. Most of the searchable values are also
 * passed to a DataAggregator, and the aggregator's string becomes the record's aggregated data. A
 * product whose update throws is logged and left out while the rest are still indexed. Sums,
 * commissions, payments and penalties are filled only for products whose status is not VOID.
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
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndexData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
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
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler that turns BookingFile entities into InsuranceTouristicIndex records. The three
 * class getters tell the storage layer which data class, index class and entity type this handler
 * produces and consumes.
 */
public class InsuranceTouristicIndexHandler implements IndexHandler<BookingFile, InsuranceTouristicIndex> {

    /**
     * Used only by create, to record products whose index data could not be built.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Names the record class that create instantiates for every indexed insurance product.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, InsuranceTouristicIndex>> getDataClass() {
        return InsuranceTouristicIndexData.class;
    }

    @Override
    public Class<InsuranceTouristicIndex> getIndexClass() {
        return InsuranceTouristicIndex.class;
    }

    /**
     * Entity type whose containers are passed to create.
     */
    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Adds one record to indexes for each InsuranceTouristic product that updates without an
     * exception. Products of other types, and reservations without insurance products, add
     * nothing. Records are appended to the caller's collection, so existing entries there are
     * kept.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, InsuranceTouristicIndex>> indexes) {
        for (Reservation reservation : etc.getEntity().getReservations()) {
            // One aggregator serves all products of a reservation; it is reset before each product
            // so that product's aggregated text is built from the reset state.
            var aggregator = new DataAggregator();
            for (BaseProduct product : reservation.getProducts()) {
                if (!(product instanceof InsuranceTouristic)) {
                    continue;
                }
                // A fresh data object per product, added only after updateData succeeds, so a
                // failure never puts a half-filled record into indexes.
                var data = new InsuranceTouristicIndexData();
                aggregator.reset();
                try {
                    final var airProduct = (InsuranceTouristic) product;
                    updateData(data, aggregator, airProduct);
                    data.setAggregatedData(aggregator.toString());
                }catch (Exception e){
                    log.error("unable to create index",e);
                    continue;
                }
                indexes.add(data);
            }
        }
    }

    /**
     * Fills data field by field and passes most of the same values to aggregator. Checked,
     * completed, navigation key, displayed record locator, rules GDS name, eticket flag, error
     * flags, commission figures, payment figures and penalties are set without being aggregated.
     * Any exception from the helpers propagates to create, which then discards the record.
     */
    private void updateData(InsuranceTouristicIndexData data, DataAggregator aggregator, InsuranceTouristic product) throws Exception {
        // The full booking number is the first value aggregated and is taken from the booking file
        // that owns the product's reservation.
        String bookingNumber  = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);

        // The holder is looked up by policyHolderUid; when no traveller matches, the policy holder
        // name stays unset and nothing is aggregated.
        Traveller holder = BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getPolicyHolderUid());
        if(holder != null) {
            data.setPolicyHolderName(holder.getName());
            aggregator.aggregate(holder.getName());
        }
        data.setStartDate(product.getStartDate());
        aggregator.aggregate(product.getStartDate());
        data.setEndDate(product.getEndDate());
        aggregator.aggregate(product.getEndDate());
        data.setCountryName(product.getCountryName());
        aggregator.aggregate(product.getCountryName());

        Traveller traveller = BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getPolicyHolderUid());
        if(traveller != null) {
            data.setPolicyHolderName(traveller.getName());
            aggregator.aggregate(traveller.getName());
        }
        // Names follow the order of travellersUids, skipping uids with no matching traveller and
        // travellers with blank names. For uids [a, b, c] where b is not found, the list is [name
        // of a, name of c]. A uid listed twice adds its name twice.
        List<String> travellersNames = new ArrayList<>();
        for(String travellerUid: product.getTravellersUids()) {
            traveller = BookingHelper.findTraveller(product.getReservation().getBookingFile(), travellerUid);
            if(traveller != null && !TextUtil.isBlank(traveller.getName())) {
                travellersNames.add(traveller.getName());
                aggregator.aggregate(traveller.getName());
            }
        }
        data.setTravellersNames(travellersNames);

        // Agency, subagency and supplier references are all obtained through
        // InsuranceTouristicHelper rather than read straight from the product.
        EntityReference<Organization> agency = InsuranceTouristicHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());

        // Finds the earliest operation date among refused client forms of payment that carry a
        // date. With refused FOPs dated day 10 and day 5, the result is day 5. Undated or
        // non-refused FOPs are ignored.
        Date refuseDate = null;
        for(GeneralProductFop fop: InsuranceTouristicHelper.getClientFops(product)) {
            if(fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                refuseDate = fop.getOperationDate();
            }
        }
        // The cancellation date is set and aggregated only when at least one refused, dated FOP
        // exists.
        if(refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }

        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // The accounting code is derived from the same customer profile that is stored as the
        // client.
        String accountingCode = ProfileHelper.findAccountingCode(product.getReservation().getBookingFile().getCustomerProfile());
        data.setClientAccountingCode(accountingCode);
        aggregator.aggregate(accountingCode);
        // Refund status drives three later rules: negating the equivalent sum, passing refund to
        // each commission value calculation, and taking the sell agent from the previous product.
        boolean refund  = product.getStatus() == ProductStatus.REFUND;
        // The product uid serves as the navigation key and is not aggregated.
        data.setNavigationKey(product.getUid());
        List<String> recordLocators = IndexBuilderHelper.getRecordLocators(product.getReservation());
        data.setRecordLocators(recordLocators);
        aggregator.aggregate(recordLocators);
        List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(product.getReservation());
        data.setGdsNames(gdsNames);
        aggregator.aggregate(gdsNames);
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
        // getGdsNameInfo is dereferenced without a check. If the reservation has no GDS name info,
        // this throws and create skips the product.
        data.setRulesGdsName(product.getReservation().getGdsNameInfo().getRulesGdsName());
        ProductStatus status = product.getStatus();
        data.setStatus(status);
        aggregator.aggregate(status);
        Date issueDate = product.getIssueDate();
        data.setIssueDate(issueDate);
        aggregator.aggregate(issueDate);
        data.setSystemNumber(product.getSystemNumber());
        aggregator.aggregate(product.getSystemNumber());
        // A missing ticket type is stored and aggregated as OWN. A product with ticket type null
        // is therefore indexed exactly like one marked OWN.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        data.setScn(product.getScn());
        aggregator.aggregate(product.getScn());
        EntityReference<Organization> subagency  = InsuranceTouristicHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        //holdingUid
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if(clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        EntityReference<Organization> supplier = InsuranceTouristicHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        // The eticket flag is computed from the blank type and is not aggregated.
        data.setEticket(BookingHelper.isEticket(product.getBlankType()));


        // VOID products get none of the fields inside this block. Notes, finance-document,
        // delivery, forced-refund, cost-code, related-type and comment fields below it are still
        // filled.
        if(status != ProductStatus.VOID) {
            //equivalentSum
            if(product.getEquivalentSum() != null) {
                // The stored sum is negated for refunds: 120 becomes -120. The aggregator still
                // receives the original, un-negated value, and receives it even when it is null.
                data.setEquivalentSum(refund? product.getEquivalentSum().negate(): product.getEquivalentSum());
            }
            aggregator.aggregate(product.getEquivalentSum());
            // Insurance sum value and currency are checked separately, so either may be set
            // without the other.
            if(product.getInsuranceSum() != null && product.getInsuranceSum().getValue() != null){
                aggregator.aggregate(product.getInsuranceSum().getValue());
                data.setInsuranceSumValue(product.getInsuranceSum().getValue());
            }
            if(product.getInsuranceSum() != null && product.getInsuranceSum().getCurrency() != null){
                aggregator.aggregate(product.getInsuranceSum().getCurrency());
                data.setInsuranceSumCurrency(product.getInsuranceSum().getCurrency());
            }
            // For a refund, the sell agent is the agent of the previous product; non-refunds or
            // refunds without a previous product leave it unset.
            if(refund && product.getPreviousProduct() != null) {
                data.setSellAgent(product.getPreviousProduct().getAgent());
                aggregator.aggregate(product.getPreviousProduct().getAgent());
            }

            // Each number of the related product overwrites relatedTicketNo, so the field keeps
            // the last one while all of them are aggregated. For numbers [X1, X2], the field holds
            // X2 and both are aggregated.
            BaseProduct relatedProduct = BookingHelper.findProduct(product.getReservation().getBookingFile(), product.getRelatedProductUid());
            if(relatedProduct != null) {
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(relatedProduct.getClass());
                for(String prodNumber: handler.getProductNumbers(relatedProduct)) {
                    data.setRelatedTicketNo(prodNumber);
                    aggregator.aggregate(prodNumber);
                }
            }

            // Only ERROR severity counts. The flags are only ever set to true here, so one
            // matching message is enough. OTHER and STOCK_CONTROL categories raise their own flags
            // in addition to hasErrors.
            for (ValidationMessage message : product.getValidationMessages()) {
                if (message.getSeverity() != ValidationMessageSeverity.ERROR) {
                    continue;
                }
                data.setHasErrors(true);
                if (message.getCategory() == ValidationMessageCategory.OTHER) {
                    data.setHasOtherErrors(true);
                }
                if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                    data.setHasStockControlErrors(true);
                }
            }

            // Vendor figures come in three kinds. Commission uses the commission property types
            // with the standard commission types. Bonus uses the same property types with the
            // bonus types. Fee uses the fee property types with no type filter. Values go through
            // the equivalent-value sum and getCommissionValue with the refund flag, while rates
            // are computed as doubles with the flag true.
            data.setVendorCommissionValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setVendorBonusValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setVendorFeeValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)), refund));
            data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
            data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
            data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));
            // Subagency figures repeat the vendor pattern with ContractType.SUBAGENCY.
            data.setSubagencyCommissionValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setSubagencyBonusValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setSubagencyFeeValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)), refund));
            data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
            data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
            data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));
            // Client figures repeat the same pattern with ContractType.CLIENT.
            data.setClientCommissionValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setClientBonusValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setClientFeeValue(BookingHelper.getCommissionValue( GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)), refund));
            data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
            data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
            data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(InsuranceTouristicHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));

            // Client FOPs without an equivalent amount are skipped entirely, so they affect
            // neither the total, the type sets, the debt flag nor the payment date.
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = BigDecimal.ZERO;
            for (GeneralProductFop fop : InsuranceTouristicHelper.getClientFops(product)) {
                if (fop.getEquivalentAmount() == null) {
                    continue;
                }
                clientFOPAmount = clientFOPAmount.add(fop.getEquivalentAmount());
                // Service FOPs go to clientFopTypes and all other typed FOPs go to
                // clientFeesFopTypes. Sets drop repeated payment types.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // Any counted FOP without an operation date marks the client as having debt and is
                // kept out of the date search.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                    continue;
                }
                // Keeps the latest dated FOP, and for equal dates the first one seen. For FOPs
                // dated day 3 with agent A, day 7 with agent B, day 7 with agent C, plus one
                // undated: the date is day 7, the agent is B and hasClientDebt is true.
                if (date != null && !date.before(fop.getOperationDate())) {
                    continue;
                }
                date = fop.getOperationDate();
                agent = fop.getAgent();
            }
            data.setClientFopAmount(clientFOPAmount);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            // The payment date and agent are aggregated even when they remain null because no
            // dated FOP exists.
            data.setDateOfClientPayment(date);
            aggregator.aggregate(date);
            data.setClientFopAgent(agent);
            aggregator.aggregate(agent);
            data.setHasClientDebt(hasClientDebt);


            // The vendor pass sums amounts and collects types like the client pass, but keeps only
            // the latest date, records no agent or debt and aggregates nothing.
            Date vendorPaymentDate = null;
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = BigDecimal.ZERO;
            for (GeneralProductFop fop : InsuranceTouristicHelper.getVendorFops(product)) {
                if (fop.getEquivalentAmount() == null) {
                    continue;
                }
                vendorFOPAmount = vendorFOPAmount.add(fop.getEquivalentAmount());
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }
                if (fop.getOperationDate() != null && (vendorPaymentDate == null || vendorPaymentDate.before(fop.getOperationDate()))) {
                    vendorPaymentDate = fop.getOperationDate();
                }
            }
            data.setVendorFopAmount(vendorFOPAmount);
            data.setVendorFopTypes(vendorFopTypes);
            data.setDateOfVendorPayment(vendorPaymentDate);


            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // The subagent list may be null and is then treated as empty. Only payment types are
            // collected from it; no amounts or dates.
            List<GeneralProductFop> subagentFops = InsuranceTouristicHelper.getSubagentFops(product, false);
            if (subagentFops != null) {
                for (GeneralProductFop fop : subagentFops) {
                    if (fop.getType() != null) {
                        if (GeneralProductHelper.isServiceFop(fop)) {
                            subagentFopTypes.add(fop.getType());
                        } else {
                            subagentFeesFopTypes.add(fop.getType());
                        }
                    }
                }
            }
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);
            data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));
            // The agent penalty for commissions is always stored as null, unlike the product and
            // fee penalties computed beside it.
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        }
        String notes = product.getReservation().getBookingFile().getNotes();
        // A null or whitespace-only booking file note counts as no notes.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        final boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        final boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);
        data.setForcedRefund(product.isForcedRefund());

        //Cost codes
        final List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        // With no cost codes, every cost-center field stays unset and nothing is aggregated.
        // Otherwise the joined value, local value and English value strings are aggregated and the
        // per-code lists are stored alongside them.
        if (!costCodes.isEmpty()) {
            final String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            final String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            final String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);
            data.setCostCenter(value);
            data.setCostCenterLocalValue(localValue);
            data.setCostCenterEnglishValue(englishValue);
            aggregator.aggregate(value);
            aggregator.aggregate(localValue);
            aggregator.aggregate(englishValue);
            data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue));
            data.setCostCenterLocalValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getLocalValue));
            data.setCostCenterEnglishValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getEnglishValue));
        }
        data.setRelatedProductType(product.getRelatedProductType());
        aggregator.aggregate(product.getRelatedProductType());
        // Comments go through TextUtil with a limit of 255 before being stored and aggregated, and
        // they are the last value aggregated.
        final String comments = TextUtil.getFieldOrTrimToLength(product.getComments(),255);
        data.setComments(comments);
        aggregator.aggregate(comments);
    }
}
