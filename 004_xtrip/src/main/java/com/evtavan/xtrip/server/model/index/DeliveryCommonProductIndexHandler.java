/*
 * Builds search-index rows for the delivery products of a booking file. create walks every
 * reservation's products and keeps only Delivery instances. For each one it fills a fresh
 * CommonProductIndexData: first through every common index handler registered for
 * CommonProductIndex, then through this class's updateData. One DataAggregator is shared along the
 * way and reset for each product. updateData copies booking, party, status, pricing, commission,
 * payment, shipment, prepayment and profile-group fields into the row and feeds most of the same
 * values to the aggregator, whose string form becomes the row's aggregated data. If one product
 * fails, the error is logged and only that product gets no row.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.OperationBatch;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryStatus;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.index.CommonIndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One index row per Delivery product of a BookingFile; updateStatisticalData, called near the end
 * of updateData, is inherited rather than defined here.
 */
public class DeliveryCommonProductIndexHandler extends BaseCommonProductIndexHandler implements
        IndexHandler<BookingFile, CommonProductIndex> {
    /**
     * The logger is created per instance from getClass(), so a subclass logs under its own class
     * name.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * The row type that create instantiates for each delivery.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, CommonProductIndex>> getDataClass() {
        return CommonProductIndexData.class;
    }

    @Override
    public Class<CommonProductIndex> getIndexClass() {
        return CommonProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Rows are appended to the caller's collection; products that are not deliveries are skipped
     * without a row.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof Delivery))
                    continue;

                // The aggregator is reused across products, so it must be cleared first or one
                // row's searchable text would carry tokens from the previous delivery.
                aggregator.reset();
                try {
                    CommonProductIndexData data = new CommonProductIndexData();

                    // Common handlers run before the delivery-specific updateData, so any field
                    // both of them set ends up with the value from updateData.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers
                            = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());

                    for(CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers){
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }

                    // The cast holds because the instanceof check above already skipped every
                    // other product type.
                    updateData(data, aggregator, etc, (Delivery) baseProduct);

                    // The row is added only after all filling succeeded; an exception anywhere
                    // above leaves this product out of the index.
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * The product's reservation and that reservation's booking file are dereferenced without
     * checks, so both must be present; other exceptions not caught inside propagate to create,
     * which drops the row.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, Delivery product) throws Exception {
        data.setNavigationKey(product.getUid());
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
        data.setReservationType(product.getReservation().getType());
        // The full booking number is both stored as a field and added to the aggregator so it can
        // be found by text search.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        // Every delivery row is marked DOMESTIC, whatever its data says.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        data.setBlankOwner(product.getAgency());
        final String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);;
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        // Blank-owner details come from the resolved agency organization; provider code and name
        // mirror that same organization, and a lookup failure is logged so the rest of the row is
        // still built.
        if (product.getAgency() != null) {
            try {
                EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getAgency());
                if (ctr != null) {
                    Airline airline = DictionaryCache.get().resolveReference(ctr.getEntity().getAirline());
                    if (airline != null)
                        data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                    data.setBlankOwnerCode(ctr.getEntity().getCode());
                    data.setProviderCode(ctr.getEntity().getCode());
                    data.setProviderName(ctr.getEntity().toString());
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        // The indexed status comes from DeliveryHelper, while the aggregator receives the
        // product's own status value.
        data.setStatus(DeliveryHelper.getProductStatus(product));
        aggregator.aggregate(product.getStatus());
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        // Deliveries have no unhold step, so both unhold fields are cleared explicitly.
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        // The list holds at most the single system number of the delivery; a blank number leaves
        // it empty.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber()))
            systemNumbers.add(product.getSystemNumber());
        data.setSystemNumbers(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        aggregator.aggregate(systemNumbers);
        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        data.setAgency(product.getAgency());
        aggregator.aggregate(product.getAgency());
        data.setSupplier(product.getAgency());
        // The client accounting code prefers the KEY_ACCOUNTING_SYSTEM_CODE metadata value and
        // falls back to the organization's own code. For example, metadata "A-17" wins over code
        // "ORG1", and with no such metadata "ORG1" is used. Any Throwable here is logged so the
        // row is still built.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                // A metadata entry counts as a client group only when its key code equals the
                // KEY_ORGANIZATION_PROFILE_GROUP constant name and its value is non-null; the
                // value is cast to ProfileGroupReference.
                for (Metadata metadata : client.getEntity().getMetadata())
                    if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()))
                        if (metadata.getValue() != null)
                            clientGroups.add((ProfileGroupReference) metadata.getValue());
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }
        data.setSubagency(product.getAgency());
        // Unlike the block above, this lookup is not guarded, so an exception here ends updateData
        // and create skips the product.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        // The cancellation date is the earliest operation date among refused client FOPs; refused
        // FOPs dated the 5th and the 3rd give the 3rd, and without any, the field is left unset.
        Date refuseDate = null;
        for (GeneralProductFop fop : product.getClientFops())
            if (fop.isRefused() && fop.getOperationDate() != null)
                if (refuseDate == null || refuseDate.after(fop.getOperationDate()))
                    refuseDate = fop.getOperationDate();
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // The sorting number orders one delivery's states: the system number gets suffix "1" when
        // PLANNED and "2" when COMPLETED, so "D100" sorts as "D1001" before "D1002". VOID keeps
        // the bare number with batch VOID; any other or null status keeps the bare number and
        // leaves the batch null.
        String sortingNumber = product.getSystemNumber();
        OperationBatch batch = null;
        if (product.getStatus() != null)
            switch (product.getStatus()) {
                case VOID:
                    batch = OperationBatch.VOID;
                    break;
                case COMPLETED:
                    batch = OperationBatch.SELL;
                    sortingNumber = product.getSystemNumber() + "2";
                    break;
                case PLANNED:
                    batch = OperationBatch.SELL;
                    sortingNumber = product.getSystemNumber() + "1";
                    break;
            }
        data.setOperationBatch(batch);
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);
        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        aggregator.aggregate(ProductType.DELIVERY);
        data.setProductType(ProductType.DELIVERY);
        data.setDescription(ProductType.DELIVERY.toString());
        // Only non-void deliveries get route, validation, price, commission and payment fields;
        // void ones take the else branch below.
        if (product.getStatus() != DeliveryStatus.VOID) {
            // The short product name from the registered product handler becomes the route line; a
            // non-blank name longer than 255 characters is replaced by "???" to fit the column.
            ProductHandler<Delivery> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            String routeLine = handler.generateShortProductName(product);
            routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
            data.setRouteLine(routeLine);
            aggregator.aggregate(routeLine);
            // VAT inclusion follows whether the agency organization is simple-taxed, and stays
            // true when the agency does not resolve.
            boolean vatIncluded = true;
            EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getAgency());
            if (ctr != null && ctr.getEntity() != null)
                vatIncluded = ctr.getEntity().isSimpleTaxed();
            data.setIncludeVat(vatIncluded);
            // Error flags start false and are only raised by the message scan below; hasWarnings
            // and hasUserErrors are never reset here, only set to true.
            data.setEquivalentFare(BigDecimal.ZERO);
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
            data.setHasErrors(false);
            // Severities map to flags. WARNING sets hasWarnings. USER_ERROR sets hasUserErrors and
            // hasErrors. SHIPMENT_ERROR sets only hasShipmentErrors. Only ERROR reaches the
            // category checks, where OTHER also marks the row invalid. For example, a single ERROR
            // with category RULES gives hasErrors and hasRulesErrors but keeps valid true.
            for (ValidationMessage message : product.getValidationMessages()) {
                if (message.getSeverity() == ValidationMessageSeverity.WARNING)
                    data.setHasWarnings(true);
                if (message.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                    data.setHasUserErrors(true);
                    data.setHasErrors(true);
                }
                if (message.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
                    data.setHasShipmentErrors(true);
                }
                if (message.getSeverity() != ValidationMessageSeverity.ERROR)
                    continue;
                data.setHasErrors(true);
                if (message.getCategory() == ValidationMessageCategory.OTHER) {
                    data.setValid(false);
                    data.setHasOtherErrors(true);
                }
                if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                    data.setHasStockControlErrors(true);
                }
                if (message.getCategory() == ValidationMessageCategory.RULES) {
                    data.setHasRulesErrors(true);
                }
            }
            // Both travel dates are stored, but only the start date is added to the searchable
            // text.
            data.setFirstTravelDate(product.getStartDate());
            data.setLastTravelDate(product.getEndDate());
            aggregator.aggregate(product.getStartDate());
            // Tax totals are fixed at zero for delivery rows.
            data.setTaxesSum(BigDecimal.ZERO);
            data.setTaxesForBlankSum(BigDecimal.ZERO);
            data.setOtherTaxesSum(BigDecimal.ZERO);
            data.setOtherTaxesSum(BigDecimal.ZERO);
            CardVendor creditCardVendor = GeneralProductHelper.getCreditCardVendor(product.getClientFops());
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            // The client-contract price supplies the total, the VAT rate and the VAT amount in one
            // calculation.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());
            // The commission and bonus calls differ only in the boolean flag passed to
            // getCommissionValue. Each fee value sums the equivalent amounts of client-contract
            // commissions filtered by one property-type set: fees, service fees or payment fees. A
            // failure is logged and leaves these fields unset, while the payment fields below are
            // still filled.
            try {
                data.setClientCommissionValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.getCommissionValue(product.getCommissions(), ContractType.CLIENT, CommissionProperties.class, false), false));
                data.setClientBonusValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.getCommissionValue(product.getCommissions(), ContractType.CLIENT, CommissionProperties.class, true), false));
                BigDecimal clientFeeValue = GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(GeneralProductHelper.filterCommissions(product.getCommissions(),
                                GeneralProductHelper.clientContractTypes), GeneralProductHelper.feePropertyTypes, null, null));
                BigDecimal clientServiceFeeValue = GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(GeneralProductHelper.filterCommissions(product.getCommissions(),
                                GeneralProductHelper.clientContractTypes), GeneralProductHelper.serviceFeePropertyTypes, null, null));
                BigDecimal clientPaymentFeeValue = GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(GeneralProductHelper.filterCommissions(product.getCommissions(),
                                GeneralProductHelper.clientContractTypes), GeneralProductHelper.paymentFeePropertyTypes, null, null));
                // For a returned delivery the three fee values are negated, so a fee of 100 is
                // indexed as -100.
                if (DeliveryStatus.RETURNED.equals(product.getStatus())) {
                    clientFeeValue = MiscUtil.negate(clientFeeValue);
                    clientServiceFeeValue = MiscUtil.negate(clientServiceFeeValue);
                    clientPaymentFeeValue = MiscUtil.negate(clientPaymentFeeValue);
                }
                data.setClientFeeValue(clientFeeValue);
                data.setClientServiceFeeValue(clientServiceFeeValue);
                data.setClientPaymentFeeValue(clientPaymentFeeValue);
                data.setClientCommissionRate(GeneralProductHelper.findCommissionRate(product.getCommissions(), ContractType.CLIENT, CommissionProperties.class, false));
                data.setClientBonusRate(GeneralProductHelper.findCommissionRate(product.getCommissions(), ContractType.CLIENT, CommissionProperties.class, true));
                data.setClientFeeRate(GeneralProductHelper.findCommissionRate(product.getCommissions(), ContractType.CLIENT, FeeProperties.class, false));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // Payment types that count as additional payments: every PaymentType except TICKET,
            // VOUCHER, MTD, MTD_AGENCY, CREDIT and CREDIT_CARD.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            // Sums start as null and stay null when no FOP has an equivalent amount, so "no
            // payments" differs from zero. clientFOPAmount adds every amount, for example 300 and
            // 200 give 500. The add amount takes only additional payment types whose FOP type is a
            // product type, and the total add amount takes additional types that are not discount
            // types.
            for (GeneralProductFop fop : product.getClientFops()) {
                if (fop.getEquivalentAmount() != null)
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                if (fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                if (fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                // Types of service FOPs go to clientFopTypes, all other typed FOPs to
                // clientFeesFopTypes.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop))
                        clientFopTypes.add(fop.getType());
                    else
                        clientFeesFopTypes.add(fop.getType());
                }
                // Any FOP without an operation date marks client debt. Among dated FOPs the latest
                // supplies the payment date and agent; with equal dates the first one seen is
                // kept, because before is strict.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // Returned deliveries store negative payment sums, matching the negated fees above;
            // null sums stay null.
            if(DeliveryStatus.RETURNED.equals(product.getStatus())){
                if(clientFOPAmount != null){
                    clientFOPAmount = clientFOPAmount.negate();
                }
                if(clientFOPAddAmount != null){
                    clientFOPAddAmount = clientFOPAddAmount.negate();
                }
                if(clientFOPTotalAddAmount != null){
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount.negate();
                }
            }
            data.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);
            data.setClientFopAddAmount(clientFOPAddAmount);
            aggregator.aggregate(clientFOPAddAmount);
            data.setClientFopTotalAddAmount(clientFOPTotalAddAmount);
            aggregator.aggregate(clientFOPTotalAddAmount);
            data.setClientFopTypes(clientFopTypes);
            aggregator.aggregate(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            aggregator.aggregate(clientFeesFopTypes);
            data.setDateOfClientPayment(date);
            aggregator.aggregate(date);
            data.setClientFopAgent(agent);
            aggregator.aggregate(agent);
            data.setHasClientDebt(hasClientDebt);
            // Agent penalties are computed for the service and for fees, while the commission
            // penalty is always null for deliveries.
            data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
            // Payers are the distinct non-null payers of the client FOPs from the helper.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().filter(fop -> fop.getPayer() != null).map(p -> p.getPayer()).collect(Collectors.toSet()));
            // The subagency total is a second price calculation of the same product under the
            // SUBAGENCY contract.
            data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
        } else {
            // Void deliveries are indexed as valid with the error flags cleared and no pricing
            // data.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        }
        // Notes made only of whitespace count as no notes.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes!=null && !notes.trim().isEmpty());
        final boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        // Collects every non-blank EMAIL communication of the booking file's customer, joined with
        // ", "; with no customer or no emails the builder stays empty and no email is set.
        StringBuilder email = new StringBuilder();
        if (product.getReservation().getBookingFile()!=null && product.getReservation().getBookingFile().getCustomer() != null) {
            for (Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
                if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense()))
                    email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
            }
        }
        if (!TextUtil.isBlank(email.toString())){
            // The stored email is limited to 255 characters on ", " boundaries, while the
            // aggregator gets the full joined text.
            data.setEmail(TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
            aggregator.aggregate(email.toString());
        }

        // The aggregator is attached to the row only while the inherited statistical-data step
        // runs, then detached, so that step's values reach the searchable text.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());

        data.setAggregator(null);

        // Distinct shipment references across all components of every FOP detalization; components
        // without a shipment are skipped.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment()!=null)
                .map(item -> item.getShipment())
                .collect(Collectors.toSet());

        data.setShipments(shipments);
        aggregator.aggregate(shipments);

        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());

        // True when every component has a shipment; with no components at all, allMatch on the
        // empty stream also gives true.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));

        // Comments are stored cut to 255 characters, and the same cut text is aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // Each prepayment document whose contract resolves is sorted by contract type: CLIENT
        // fills the client slot and SUBAGENCY the subagent slot. A later match overwrites an
        // earlier one, so the last document of each type wins, and unresolved ones are ignored.
        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        for(EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()){
            EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
            if (prepaymentDocument != null) {
                EntityContainer<Contract> contract = EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
                if (contract != null) {
                    if (contract.getEntity().getContractType() == ContractType.CLIENT) {
                        clientPrepaymentDocument = prepaymentDocumentReference;
                    } else if (contract.getEntity().getContractType() == ContractType.SUBAGENCY) {
                        subagentPrepaymentDocument = prepaymentDocumentReference;
                    }
                }
            }
        }
        data.setClientPrepaymentDocument(clientPrepaymentDocument);
        data.setSubagentPrepaymentDocument(subagentPrepaymentDocument);
        aggregator.aggregate(clientPrepaymentDocument);
        aggregator.aggregate(subagentPrepaymentDocument);

        // Receipts of all FOP components are gathered into a set; a component without a receipt
        // contributes a null element.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());

        data.setReceipts(receipts);

        // Traveller groups come from each traveller's resolved passenger profile; unresolved
        // passengers are skipped, and only metadata keyed by KEY_PERSON_PROFILE_GROUP with a value
        // counts, so duplicates across travellers collapse.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item->item!=null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item->item.getKey()!=null && item.getValue()!=null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference)item.getValue())
                .collect(Collectors.toSet());

        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Agent groups use the same metadata rule on the issuing agent's profile; when that agent
        // does not resolve, the Optional falls back to an empty list and the set is empty.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item->item.getEntity().getMetadata())
                .orElse(Collections.emptyList()).stream()
                .filter(item->item.getKey()!=null && item.getValue()!=null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference)item.getValue())
                .collect(Collectors.toSet());

        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
    }
}
