/*
 * Builds one flat index record for each Aeroexpress ticket product in a booking file, for the
 * storage layer's IndexHandler contract. create walks every reservation and skips products of
 * other types. For each ticket it fills a fresh AeroexpressTicketIndexData through updateData.
 * Alongside, one DataAggregator per reservation collects selected values, and its string form is
 * stored as the record's aggregated data. updateData copies identity, status, date, payment,
 * commission and cost-centre values, and turns money negative for refunds and exchanges. A ticket
 * whose update throws is logged and left out, so the other tickets in the booking file are still
 * indexed.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndexData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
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
 * Stateless apart from the logger, so one instance can serve any number of booking files; each
 * create call allocates its own records and aggregators.
 */
public class AeroexpressTicketIndexHandler implements IndexHandler<BookingFile,AeroexpressTicketIndex> {

    /**
     * Used only by create, to record tickets whose index data could not be built before they are
     * skipped.
     */
    Logger log=LoggerFactory.getLogger(getClass());

    /**
     * Tells the storage framework which concrete record type this handler emits; create fills
     * instances of exactly this class.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, AeroexpressTicketIndex>> getDataClass() {
        return AeroexpressTicketIndexData.class;
    }

    @Override
    public Class<AeroexpressTicketIndex> getIndexClass() {
        return AeroexpressTicketIndex.class;
    }

    /**
     * Only BookingFile containers are handed to this handler; tickets are reached through the
     * file's reservations.
     */
    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Appends to the caller's collection rather than replacing it, one record per
     * AeroexpressTicket. A reservation with no tickets adds nothing, and a booking file with three
     * tickets over two reservations adds three records unless some fail.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, AeroexpressTicketIndex>> indexes) {
        for (Reservation reservation : etc.getEntity().getReservations()) {
            // One aggregator serves all tickets of a reservation to avoid a new object per
            // product; this is only correct because it is reset before each ticket.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct product : reservation.getProducts()) {
                if(!(product instanceof AeroexpressTicket))
                    continue;
                AeroexpressTicketIndexData data = new AeroexpressTicketIndexData();
                // Without this reset, values aggregated for the previous ticket in the same
                // reservation would end up in this ticket's aggregated text.
                aggregator.reset();
                try {
                    AeroexpressTicket airProduct = (AeroexpressTicket) product;
                    updateData(data, aggregator, airProduct);
                    // Taken only after updateData has finished, so the aggregated text covers
                    // every value that updateData chose to aggregate.
                    data.setAggregatedData(aggregator.toString());
                }catch (Exception e){
                    // The continue below skips indexes.add, so a half-filled record never reaches
                    // the collection; the failure costs only this ticket.
                    log.error("unable to create index",e);
                    continue;
                }
                indexes.add(data);
            }
        }
    }


    /**
     * Copies ticket values into data and feeds a subset of them to the aggregator. Values stored
     * but not aggregated include checked, completed, navigation key, displayed record locator,
     * rules GDS name, issue date-time, e-ticket, error flags, totals and all commission figures.
     * The product must have a reservation with a booking file and GDS name info, since these are
     * dereferenced without checks. Any resulting exception propagates to create, which drops the
     * ticket.
     */
    protected void updateData(AeroexpressTicketIndexData data, DataAggregator aggregator, AeroexpressTicket product) throws Exception {
        String bookingNumber= TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setClassOfService(product.getClassOfService());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setAgency(AeroexpressTicketHelper.getAgency(product));
        aggregator.aggregate(AeroexpressTicketHelper.getAgency(product));
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());
        // Derived from the client forms of payment, not from the ticket itself, and not
        // aggregated.
        data.setCancellationDate(
                GeneralProductHelper.getFirstRefuseDate(AeroexpressTicketHelper.getClientFops(product))
        );
        data.setDepartureDate(product.getDepartureDate());
        aggregator.aggregate(product.getDepartureDate());
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        String accountingCode= ProfileHelper.findAccountingCode(product.getReservation().getBookingFile().getCustomerProfile());
        data.setClientAccountingCode(accountingCode);
        aggregator.aggregate(accountingCode);
        // Exchanges are treated like refunds for sign purposes: fare, client and vendor payment
        // sums and the commission values below all flip sign when this is true.
        boolean refund= product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
        // The ticket's uid is what links the index row back to the product.
        data.setNavigationKey(product.getUid());
        List<GdsName> gdsNames= IndexBuilderHelper.getGdsNames(product.getReservation());
        data.setGdsNames(gdsNames);
        aggregator.aggregate(gdsNames);
        List<String> recordLocators= IndexBuilderHelper.getRecordLocators(product.getReservation());
        data.setRecordLocators(recordLocators);
        aggregator.aggregate(recordLocators);
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
        data.setRulesGdsName(product.getReservation().getGdsNameInfo().getRulesGdsName());
        ProductStatus status= product.getStatus();
        data.setStatus(status);
        aggregator.aggregate(status);
        Date issueDate=product.getIssueDate();
        data.setIssueDate(issueDate);
        aggregator.aggregate(issueDate);
        // The same issue date fills both the date field and the date-time field.
        data.setIssueDateTime(issueDate);
        data.setTicketNumber(product.getSystemNumber());
        aggregator.aggregate(product.getSystemNumber());
        data.setProviderSystemNumber(product.getProviderSystemNumber());
        aggregator.aggregate(product.getProviderSystemNumber());
        // A missing ticket type is indexed as OWN, so the stored and aggregated type is never
        // null.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        data.setScn(product.getScn());
        aggregator.aggregate(product.getScn());
        data.setPcc(product.getPcc());
        aggregator.aggregate(product.getPcc());
        EntityReference<Organization> subagency = AeroexpressTicketHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // The customer profile is resolved to its organization only to read the holding. An
        // unresolved profile leaves holding unset instead of failing.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setSupplier(AeroexpressTicketHelper.getSupplier(product));
        aggregator.aggregate(AeroexpressTicketHelper.getSupplier(product));
        data.setProvider(product.getProvider());
        aggregator.aggregate(product.getProvider());
        data.setEticket(product.isEticket());
        // Traveller name is optional; without a traveller the field stays unset and nothing is
        // aggregated for it.
        if (product.getTraveller() != null) {
            data.setTravellerName(product.getTraveller().getName());
            aggregator.aggregate(product.getTraveller().getName());
        }
        // Only the stock-control flag is reset to false up front. hasErrors, other-error and
        // rules-error flags are only ever set to true here, so without a matching message they
        // keep whatever the record started with.
        data.setHasStockControlErrors(Boolean.FALSE);
        // Only ERROR severity counts. One error message sets hasErrors plus at most one category
        // flag; warnings never set any flag.
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() != ValidationMessageSeverity.ERROR)
                continue;
            data.setHasErrors(Boolean.TRUE);
            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                data.setHasOtherErrors(Boolean.TRUE);
            }
            if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                data.setHasStockControlErrors(Boolean.TRUE);
            }
            if (message.getCategory() == ValidationMessageCategory.RULES) {
                data.setHasRulesErrors(Boolean.TRUE);
            }
        }
        // Finds the latest operation date among vendor payments that have both an amount and a
        // date. For payments on day 3 and day 7 the result is day 7. This runs before the VOID
        // check, so void tickets still get a vendor payment date.
        Date date = null;
        for (GeneralProductFop fop : AeroexpressTicketHelper.getVendorFops(product)) {
            if (fop.getEquivalentAmount() == null)
                continue;
            if (fop.getOperationDate() == null)
                continue;
            if (date == null || date.before(fop.getOperationDate())) {
                date = fop.getOperationDate();
            }
        }
        data.setDateOfVendorPayment(date);

        // For VOID tickets everything in this block stays unset: fare, total, passenger type, sell
        // agent, penalty, route, all commissions, payment sums and types, notes flag and agent
        // penalties.
        if (status != ProductStatus.VOID) {
            // A missing fare counts as zero, and it is negated for refunds and exchanges. For
            // example, a refund with fare 500 and penalty 100 gives fare -500 and total -400,
            // because the penalty is added unsigned.
            BigDecimal equivalentFare = product.getEquivalentFare();
            if (equivalentFare == null)
                equivalentFare = BigDecimal.ZERO;
            if (refund)
                equivalentFare = equivalentFare.negate();
            data.setEquivalentFare(equivalentFare);
            aggregator.aggregate(equivalentFare);
            data.setPassengerType(product.getPassengerType());
            aggregator.aggregate(product.getPassengerType());
            BigDecimal total = equivalentFare;
            if (product.getPenalty() != null)
                total = total.add(product.getPenalty());
            data.setTotalSum(total);
            // On a refund or exchange, the agent of the preceding product is stored as the seller
            // of the original sale.
            if (refund && product.getPreviousProduct()!= null) {
                data.setSellAgent(product.getPreviousProduct().getAgent());
                aggregator.aggregate(product.getPreviousProduct().getAgent());
            }
            // The penalty is stored as given, with no sign change and no zero default, unlike the
            // fare.
            data.setPenalty(product.getPenalty());
            String route= AeroexpressTicketHelper.getLocalizedRouteLine(product);
            data.setRouteLine(route);
            aggregator.aggregate(route);
            // The eighteen fields that follow repeat one pattern for each contract type: vendor,
            // subagency and client. Commissions are filtered three ways: standard commission
            // types, bonus types, or fee property types with no type filter. Each filtered set
            // yields a value, which is passed through getCommissionValue with the refund flag, and
            // a rate, which is computed with true as its flag.
            data.setVendorCommissionValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                    GeneralProductHelper.commissionCommissionPropertyTypes,
                                    GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setVendorBonusValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                    GeneralProductHelper.commissionCommissionPropertyTypes,
                                    GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setVendorFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                    GeneralProductHelper.feePropertyTypes, null, null)), refund));
            data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.standardCommissionTypes, null), true));
            data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.bonusCommissionTypes, null), true));
            data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.feePropertyTypes, null, null), true));
            // Same three value/rate pairs as the vendor block, but over subagency-contract
            // commissions.
            data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                    GeneralProductHelper.commissionCommissionPropertyTypes,
                                    GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setSubagencyBonusValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                    GeneralProductHelper.commissionCommissionPropertyTypes,
                                    GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setSubagencyFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                    GeneralProductHelper.feePropertyTypes, null, null)), refund));
            data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.standardCommissionTypes, null), true));
            data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.bonusCommissionTypes, null), true));
            data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                            GeneralProductHelper.feePropertyTypes, null, null), true));
            // Same three value/rate pairs again, over client-contract commissions.
            data.setClientCommissionValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                    GeneralProductHelper.commissionCommissionPropertyTypes,
                                    GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setClientBonusValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                    GeneralProductHelper.commissionCommissionPropertyTypes,
                                    GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setClientFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                    GeneralProductHelper.feePropertyTypes, null, null)), refund));
            data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.standardCommissionTypes, null), true));
            data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.bonusCommissionTypes, null), true));
            data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(
                            AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                            GeneralProductHelper.feePropertyTypes, null, null), true));
            // Client payments without an amount are ignored entirely, including for types and
            // debt. The others are summed and their types split into service and fee sets. An
            // undated payment marks client debt and takes no part in choosing the date. The latest
            // dated payment supplies the payment date and agent; on equal dates the first one wins
            // because before is strict. Example: 300 dated and 200 undated gives amount 500, debt
            // true, and the date and agent of the 300 payment.
            Date clientDate = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes= new HashSet<>();
            BigDecimal clientFOPAmount = BigDecimal.ZERO;
            for (GeneralProductFop fop : AeroexpressTicketHelper.getClientFops(product)) {
                if (fop.getEquivalentAmount() == null)
                    continue;
                clientFOPAmount = clientFOPAmount.add(fop.getEquivalentAmount());
                if(fop.getType()!=null){
                    if (GeneralProductHelper.isServiceFop(fop)){
                        clientFopTypes.add(fop.getType());
                    } else
                        clientFeesFopTypes.add(fop.getType());
                }
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                    continue;
                }
                if (clientDate == null || clientDate.before(fop.getOperationDate())) {
                    clientDate = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // Negated for refunds and exchanges so client sums carry the same sign as the fare.
            data.setClientFopAmount(refund? clientFOPAmount.negate():clientFOPAmount);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            data.setDateOfClientPayment(clientDate);
            aggregator.aggregate(clientDate);
            data.setClientFopAgent(agent);
            aggregator.aggregate(agent);
            data.setHasClientDebt(hasClientDebt);
            // Vendor payments are only summed and typed; unlike client payments they are not split
            // into service and fee types, and they do not track debt or an agent.
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = BigDecimal.ZERO;
            for (GeneralProductFop fop : AeroexpressTicketHelper.getVendorFops(product)) {
                if (fop.getEquivalentAmount() == null)
                    continue;
                vendorFOPAmount = vendorFOPAmount.add(fop.getEquivalentAmount());
                if(fop.getType()!=null)
                    vendorFopTypes.add(fop.getType());
            }
            data.setVendorFopAmount(refund? vendorFOPAmount.negate():vendorFOPAmount);
            data.setVendorFopTypes(vendorFopTypes);
            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes= new HashSet<>();
            // The subagent payment list may be null, in which case both type sets stay empty. Only
            // types are collected here, no amounts, so payments lacking an amount still contribute
            // their type.
            List<GeneralProductFop> subagentFops = AeroexpressTicketHelper.getSubagentFops(product, false);
            if(subagentFops!=null){
                for(GeneralProductFop fop:subagentFops){
                    if(fop.getType()!=null){
                        if (GeneralProductHelper.isServiceFop(fop)){
                            subagentFopTypes.add(fop.getType());
                        } else
                            subagentFeesFopTypes.add(fop.getType());
                    }
                }
            }
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);
            String notes=product.getReservation().getBookingFile().getNotes();
            // Notes that are only whitespace count as no notes.
            data.setHasNotes(notes!=null && !notes.trim().isEmpty());
            data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));
            // Agent penalty for commissions is always stored as null here, while the product and
            // fee penalties are calculated.
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        }
        {
            boolean inFinanceDocuments= IndexBuilderHelper.isInFinanceDocuments(product);
            data.setInFinanceDocuments(inFinanceDocuments);
        }
        {
            boolean inDelivery= IndexBuilderHelper.isInDelivery(product);
            data.setInDelivery(inDelivery);
        }
        data.setGdsError(product.isGdsError());
        // With no cost codes, all six cost-centre fields stay unset and nothing is aggregated.
        // Otherwise each code field is stored both as one joined string, which is aggregated, and
        // as a list.
        List<CostCode> costCodes= StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(),product.getReservation().getBookingFile().getCustomerProfile());
        if(!costCodes.isEmpty()){
            String value=IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue=IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue=IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);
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
        // The sale date is filled only for a REFUND whose preceding product is a SELL. An EXCHANGE
        // gets no sale date, although it is signed like a refund above.
        if(product.getStatus()==ProductStatus.REFUND){
            if(product.getPreviousProduct()!=null && product.getPreviousProduct().getStatus()==ProductStatus.SELL){
                data.setSaleDate(product.getPreviousProduct().getIssueDate());
            }
        }
        // The mirror case: a SELL followed by a REFUND gets that refund's issue date as its refund
        // date.
        if(product.getStatus()==ProductStatus.SELL){
            if(product.getNextProduct()!=null && product.getNextProduct().getStatus()==ProductStatus.REFUND){
                data.setRefundDate(product.getNextProduct().getIssueDate());
            }
        }
        // Every record built here is marked version 1.
        data.setVersion(1);
        // Comments go through the text helper with a 255-character limit before they are stored
        // and aggregated, so the stored and aggregated text are the same value.
        String comments=TextUtil.getFieldOrTrimToLength(product.getComments(),255);
        data.setComments(comments);
        aggregator.aggregate(comments);
    }

}
