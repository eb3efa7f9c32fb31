/*
 * Builds search index rows for the accident insurance products held in a booking file. create
 * walks each reservation of the booking file and skips products that are not InsuranceAccident.
 * For each remaining product it fills a fresh InsuranceAccidentIndexData through updateData and
 * feeds searchable values into a DataAggregator, whose text becomes the row's aggregated data.
 * updateData copies identifying, routing and party fields first. Unless the product is void, it
 * then derives amounts, commission values and rates per contract side, payment form summaries and
 * error flags. A product whose mapping throws is logged and left out, and the remaining products
 * still get their rows.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndexData;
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
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler that maps BookingFile entities to InsuranceAccidentIndex rows; the three type
 * getters report the data, index and entity classes this handler works with, and create does the
 * actual row building.
 */
public class InsuranceAccidentIndexHandler implements IndexHandler<BookingFile, InsuranceAccidentIndex> {
    /**
     * Used only by create, to report a product whose row could not be built.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BookingFile, InsuranceAccidentIndex>> getDataClass() {
        return InsuranceAccidentIndexData.class;
    }

    @Override
    public Class<InsuranceAccidentIndex> getIndexClass() {
        return InsuranceAccidentIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Adds at most one row per InsuranceAccident product and skips every other product type, so a
     * booking file without such products adds nothing. One aggregator is created per reservation
     * and reused for all of that reservation's products.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, InsuranceAccidentIndex>> indexes) {
        for (Reservation reservation : etc.getEntity().getReservations()) {
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct product : reservation.getProducts()) {
                if (!(product instanceof InsuranceAccident)) {
                    continue;
                }
                InsuranceAccidentIndexData data = new InsuranceAccidentIndexData();
                // Reset is required because the aggregator is shared across the products of a
                // reservation; without it, the aggregated text of one product would carry over
                // into the next product's row.
                aggregator.reset();
                try {
                    InsuranceAccident airProduct = (InsuranceAccident) product;
                    updateData(data, aggregator, airProduct);
                    // The aggregated text is read only after updateData returns, so it contains
                    // every value that updateData passed to aggregate, in the order they were
                    // passed.
                    data.setAggregatedData(aggregator.toString());
                } catch (Exception e) {
                    // On any exception the partly filled data object is discarded, and the loop
                    // moves on to the next product instead of aborting the whole booking file.
                    log.error("unable to create index", e);
                    continue;
                }

                // Reached only when updateData and the aggregated text both succeeded, so indexes
                // never receives a half-built row.
                indexes.add(data);
            }
        }
    }

    /**
     * Copies one product into data while feeding most of the same values to aggregator, in a fixed
     * order that shapes the aggregated text. Some values are stored without being aggregated,
     * among them the checked and completed flags, the navigation key, the displayed and rules GDS
     * fields, the e-ticket flag, and all amounts, rates and flags in the non-void block. Any
     * exception propagates to create. The product's reservation and booking file are dereferenced
     * without null checks throughout.
     */
    @SuppressWarnings("Duplicates")
    protected void updateData(InsuranceAccidentIndexData data, DataAggregator aggregator, InsuranceAccident product) throws Exception {

        // The booking number is built from the booking file, not from the product, so every
        // product row of one booking file shares this value.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);

        data.setArrivalLocationName(product.getArrivalLocationName());
        aggregator.aggregate(product.getArrivalLocationName());

        data.setDepartureLocationName(product.getDepartureLocationName());
        aggregator.aggregate(product.getDepartureLocationName());

        data.setDepartureDate(product.getDepartureDate());
        aggregator.aggregate(product.getDepartureDate());

        data.setFlightNumber(product.getFlightNumber());
        aggregator.aggregate(product.getFlightNumber());

        EntityReference<Organization> agency = InsuranceAccidentHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);

        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());

        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());

        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());

        // earliest operation date among refused client FOPs
        Date refuseDate = null;
        for (GeneralProductFop fop : InsuranceAccidentHelper.getClientFops(product)) {
            // Only refused FOPs with an operation date take part, and the earliest one wins.
            // Example: refused FOPs dated day 5, day 3 and one undated give day 5 first, then day
            // 3 because day 5 is after it, and the undated one is skipped, so the result is day 3.
            if (fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                refuseDate = fop.getOperationDate();
            }
        }
        // When no refused FOP carries a date, the cancellation date stays unset and nothing is
        // aggregated for it.
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }

        // The checked and completed flags are stored for filtering only and are not added to the
        // aggregated text.
        data.setChecked(product.isChecked());

        data.setCompleted(product.isCompleted());

        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        // The accounting code is looked up from the same customer profile that was stored as the
        // client just above.
        String accountingCode = ProfileHelper.findAccountingCode(product.getReservation().getBookingFile().getCustomerProfile());
        data.setClientAccountingCode(accountingCode);
        aggregator.aggregate(accountingCode);

        // The refund flag is computed once. Later it chooses the sell agent and is passed to every
        // commission value calculation.
        boolean refund = product.getStatus() == ProductStatus.REFUND;
        // The product uid is used as the navigation key and is not aggregated.
        data.setNavigationKey(product.getUid());

        List<String> recordLocators = IndexBuilderHelper.getRecordLocators(product.getReservation());
        data.setRecordLocators(recordLocators);
        aggregator.aggregate(recordLocators);

        List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(product.getReservation());
        data.setGdsNames(gdsNames);
        aggregator.aggregate(gdsNames);

        // The displayed record locator, displayed GDS name and rules GDS name are stored only.
        // Unlike the full locator and GDS name lists above, they do not enter the aggregated text.
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));

        data.setDisplayedGdsName(CommonReservationGdsNameInfoHelper.getDisplayedGdsName(product.getReservation()));

        data.setRulesGdsName(product.getReservation().getGdsNameInfo().getRulesGdsName());

        ProductStatus status = product.getStatus();
        data.setStatus(status);
        aggregator.aggregate(status);

        Date issueDate = product.getIssueDate();
        data.setIssueDate(issueDate);
        aggregator.aggregate(issueDate);

        data.setTicketNumber(product.getSystemNumber());
        aggregator.aggregate(product.getSystemNumber());

        // A missing ticket type defaults to OWN, so the index and the aggregated text never hold a
        // null ticket type for this product.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);

        data.setScn(product.getScn());
        aggregator.aggregate(product.getScn());

        data.setPcc(product.getPcc());
        aggregator.aggregate(product.getPcc());

        EntityReference<Organization> subagency = InsuranceAccidentHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);

        // The customer profile reference is resolved to its organization so the holding can be
        // read from it. If it does not resolve, the holding is left unset and not aggregated.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        EntityReference<Organization> supplier = InsuranceAccidentHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);

        data.setEticket(product.isEticket());

        // The traveller is found in the booking file by the product's traveller uid. When no match
        // exists, the traveller name stays unset.
        Traveller traveller = BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getTravellerUid());
        if (traveller != null) {
            data.setTravellerName(traveller.getName());
            aggregator.aggregate(traveller.getName());
        }

        // Void products skip this whole financial block. They get no amounts, commissions, payment
        // summaries, penalties or error flags, but they still receive the notes, finance,
        // delivery, cost center and comment fields that follow.
        if (status != ProductStatus.VOID) {
            // For refunds the stored sum is negated while the aggregated value stays unsigned.
            // Example: an equivalent sum of 120.00 on a REFUND product is stored as -120.00 and
            // aggregated as 120.00. A null sum is stored as null.
            if (product.getEquivalentSum() != null && status == ProductStatus.REFUND) {
                data.setEquivalentSum(product.getEquivalentSum().negate());
            } else {
                data.setEquivalentSum(product.getEquivalentSum());
            }
            aggregator.aggregate(product.getEquivalentSum());

            // On a refund the selling agent is taken from the previous product, so the row can
            // show who sold the product as well as who refunded it.
            if (refund && product.getPreviousProduct() != null) {
                data.setSellAgent(product.getPreviousProduct().getAgent());
                aggregator.aggregate(product.getPreviousProduct().getAgent());
            }

            // The related product is looked up in the same booking file, and its numbers and first
            // travel date come from the handler registered for its class. data keeps only the last
            // number returned, while all of them are aggregated. Example: numbers A then B store B
            // and aggregate both.
            BaseProduct relatedProduct = BookingHelper.findProduct(product.getReservation().getBookingFile(), product.getRelatedProductUid());
            if (relatedProduct != null) {
                ProductHandler<BaseProduct> ph = HandlersRegistry.get().findProductHandler(relatedProduct.getClass());
                for (String prodNumber : ph.getProductNumbers(relatedProduct)) {
                    data.setRelatedTicketNo(prodNumber);
                    aggregator.aggregate(prodNumber);
                }
                data.setFirstTravelDate(ph.findFirstTravelDate(relatedProduct));
            }

            // Only ERROR severity messages count. Any one of them sets hasErrors, and its category
            // sets the matching flag. The flags are only ever set to true here, so a product with
            // no errors leaves them at their initial values.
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
                if (message.getCategory() == ValidationMessageCategory.RULES) {
                    data.setHasRulesErrors(true);
                }
            }

            // Each contract side gets six figures: commission, bonus and fee values, then the
            // matching rates. Commission and bonus use the commission property types with the
            // standard or bonus commission types. Fee uses the fee property types with no type
            // filter. Values are summed as equivalents and passed through getCommissionValue
            // together with the refund flag; rates are computed as doubles with true as the second
            // argument.
            data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.standardCommissionTypes, null)), refund));

            data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.bonusCommissionTypes, null)), refund));

            data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund));

            data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.standardCommissionTypes, null), true));

            data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.bonusCommissionTypes, null), true));

            data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                    GeneralProductHelper.feePropertyTypes, null, null), true));

            // Same six figures as the vendor block, computed from the SUBAGENCY contract
            // commissions.
            data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.standardCommissionTypes, null)), refund));

            data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.bonusCommissionTypes, null)), refund));

            data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund));

            data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.standardCommissionTypes, null), true));

            data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.bonusCommissionTypes, null), true));

            data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                    GeneralProductHelper.feePropertyTypes, null, null), true));

            // Same six figures again, computed from the CLIENT contract commissions; none of the
            // commission values or rates are aggregated.
            data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.standardCommissionTypes, null)), refund));

            data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.bonusCommissionTypes, null)), refund));

            data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null)), refund));

            data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.standardCommissionTypes, null), true));

            data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.commissionCommissionPropertyTypes,
                    GeneralProductHelper.bonusCommissionTypes, null), true));

            data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                    InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                    GeneralProductHelper.feePropertyTypes, null, null), true));

            // latest client payment date and its agent; an undated FOP means an open debt
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = BigDecimal.ZERO;
            // A FOP with no equivalent amount is skipped entirely: it is not summed, typed, dated
            // or counted as debt. Service FOP types go to clientFopTypes and other types to
            // clientFeesFopTypes. Example: FOPs of 100 on day 2, 50 on day 7 and 30 undated give
            // an amount of 180, a date of day 7 with that FOP's agent, and hasClientDebt true.
            for (GeneralProductFop fop : InsuranceAccidentHelper.getClientFops(product)) {
                if (fop.getEquivalentAmount() == null) {
                    continue;
                }
                clientFOPAmount = clientFOPAmount.add(fop.getEquivalentAmount());
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // With no dated client FOP, both the payment date and its agent stay null. The amount
            // starts at zero, so it is never null.
            data.setClientFopAmount(clientFOPAmount);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            data.setDateOfClientPayment(date);
            aggregator.aggregate(date);
            data.setClientFopAgent(agent);
            aggregator.aggregate(agent);
            data.setHasClientDebt(hasClientDebt);

            Date date1 = null;
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = BigDecimal.ZERO;
            // The vendor side mirrors the client loop with three differences: all types go into a
            // single set, an undated FOP does not mark a debt, and the latest payment date is
            // stored without being aggregated.
            for (GeneralProductFop fop : InsuranceAccidentHelper.getVendorFops(product)) {
                if (fop.getEquivalentAmount() == null) {
                    continue;
                }
                vendorFOPAmount = vendorFOPAmount.add(fop.getEquivalentAmount());
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }
                if (fop.getOperationDate() != null && (date1 == null || date1.before(fop.getOperationDate()))) {
                    date1 = fop.getOperationDate();
                }
            }
            data.setVendorFopAmount(vendorFOPAmount);
            data.setVendorFopTypes(vendorFopTypes);
            data.setDateOfVendorPayment(date1);

            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes=new HashSet<>();
            // Subagent FOPs are fetched with false as the second argument, and a null result is
            // tolerated. Unlike the client and vendor loops, only types are collected here, so
            // FOPs without an equivalent amount are not skipped.
            List<GeneralProductFop> subagentFops = InsuranceAccidentHelper.getSubagentFops(product, false);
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

            // The product and fee penalties come from BookingHelper, while the commission penalty
            // is explicitly stored as null.
            data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));

            data.setAgentPenaltyForCommissions(null);

            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        }

        // Notes that are only whitespace count as no notes. This check and everything below run
        // for void products as well.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());

        // The finance document and delivery flags are stored only; neither is aggregated.
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // Cost codes are taken from the product's statistical data together with the customer
        // profile. When the list is empty, all six cost center fields stay unset.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());

        if (!costCodes.isEmpty()) {
            // Each of the three joined strings is both stored and aggregated, while the per-code
            // lists further down are only stored.
            String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);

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

        // The comments run through TextUtil with a length of 255, and that same result is both
        // stored and aggregated, so the row and the aggregated text always carry identical comment
        // text.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);
    }
}
