/*
 * Builds CommonProductIndex records for the car rental products of a booking file, one record per
 * product. create walks every reservation's products and skips other product kinds. For each car
 * rental product it resets a shared DataAggregator and lets the common index handlers registered
 * for this index fill the record. It then calls updateData for the car rental fields and stores
 * the aggregator's text on the record. updateData reads the product, its reservation, booking file
 * and resolved organizations, derives an operation batch and sorting number from the status, and,
 * for non-void statuses, computes fares, prices, commissions and payment sums, negated for refunds
 * and exchanges; a failure escaping it drops only that product's record.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.OperationBatch;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.Money;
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
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The three getters below name the record class, index class and entity class this handler works
 * with; the record class is the same CommonProductIndexData that create instantiates for each
 * product.
 */
public class CarRentalProductCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

    /**
     * Per-instance logger named after the runtime class, so a subclass logs under its own name;
     * every catch block in this handler reports through it.
     */
    Logger log = LoggerFactory.getLogger(getClass());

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
     * Adds one record per car rental product across all reservations of the booking file; products
     * of other kinds contribute nothing, so a booking file without car rental products leaves
     * indexes unchanged.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        // One aggregator serves the whole booking file and is reset before each product, so values
        // collected for one product do not carry into the next record's aggregated text.
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                // The pattern variable p gives updateData the typed product, while the shared
                // handlers receive the untyped baseProduct.
                if (!(baseProduct instanceof CarRentalProduct p)) {
                    continue;
                }
                aggregator.reset();
                try {
                    CommonProductIndexData data = new CommonProductIndexData();
                    // Handlers registered for CommonProductIndex run before updateData, so for any
                    // field both of them set, the car rental value written by updateData is the
                    // one that remains.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get()
                            .findCommonIndexHandlers(getIndexClass());
                    for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }
                    updateData(data, aggregator, etc, p);
                    // Set only after the handlers and updateData have finished, so it reflects the
                    // aggregator's final state for this product.
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Fills the car rental fields of one record and passes most of them to the aggregator. The
     * product must have a reservation with a booking file, since both are dereferenced from the
     * first lines on. Money, validation and payment data are computed only for non-void statuses;
     * notes, emails, shipments, prepayment documents, receipts and profile groups are set for
     * every status.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, CarRentalProduct product) throws Exception {
        data.setNavigationKey(product.getUid());
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
        data.setReservationType(product.getReservation().getType());
        // Booking number and create date come from the booking file reached through the
        // reservation; both are stored and aggregated.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        // Agency and supplier come from the car rental helper and are each stored and aggregated.
        var agency = CarRentalProductHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        var supplier = CarRentalProductHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        // Car rental records are always marked DOMESTIC; nothing about the product is consulted
        // for this value.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
        // Both agent penalties start at zero; for non-void statuses they are replaced by computed
        // penalties near the end of the money section, so void products keep zero.
        data.setAgentPenaltyForService(BigDecimal.ZERO);
        data.setAgentPenaltyForFees(BigDecimal.ZERO);
        var militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        // Resolving the blank owner is optional enrichment: when the reference is unset, cannot be
        // resolved or the lookup throws, blankOwnerCode, providerCode and providerName stay unset
        // and indexing continues.
        if (product.getBlankOwner() != null) {
            try {
                EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwner());
                if (ctr != null) {
                    data.setBlankOwnerCode(ctr.getEntity().getCode());
                    // The organization's code serves as both the blank owner code and the provider
                    // code, and the provider name is the reference's text form.
                    data.setProviderCode(ctr.getEntity().getCode());
                    data.setProviderName(product.getBlankOwner().toString());
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        // The same issue date fills both the date and the date-time field, and only one copy is
        // aggregated.
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        data.setIssueDate(product.getIssueDate());
        aggregator.aggregate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        // Holds at most one entry, the product's system number when it is not blank; the first
        // system number is taken from the head of this list.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);// будем хранить только один
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        // A product without a ticket type is indexed as OWN, and that default is also what gets
        // aggregated.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        // Always an empty list for car rental records, stored and aggregated as such.
        List<String> scns = new ArrayList<>();
        data.setSncs(scns);
        aggregator.aggregate(scns);
        // The checked and completed flags are copied without being aggregated.
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        // The client is the booking file's customer profile and the mediator comes from the
        // product's client relation; both are aggregated.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // Client enrichment is guarded by a Throwable catch: a failing lookup, or a metadata value
        // that is not a ProfileGroupReference, is logged and leaves clientAccountingCode and
        // clientGroups unset.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                // The accounting system code from the organization's metadata takes priority; the
                // organization's own code is used when that lookup yields null.
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                // Collects every metadata value whose key code matches the organization profile
                // group key name; entries with a null key or a null value are skipped.
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
                        if (metadata.getValue() != null) {
                            clientGroups.add((ProfileGroupReference) metadata.getValue());
                        }
                    }
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }
        // The subagency comes from the car rental helper and is stored and aggregated.
        var subagency = CarRentalProductHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // The customer profile is resolved again here, outside the guarded block above, so an
        // exception from this lookup reaches create's catch and drops the record; an unresolved
        // profile only leaves holding unset.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        // Car rental records are never flagged as electronic tickets.
        data.setEticket(false);
        // Дата анулирования
        Date refuseDate = null;
        // The cancellation date is the earliest operation date among refused client payment forms;
        // refused forms without a date are ignored. Example: refused forms dated D2 and D1, with
        // D1 earlier, give D1; with no refused form, cancellationDate is not set.
        for (GeneralProductFop fop : CarRentalProductHelper.getClientFops(product)) {
            if (fop.isRefused() && fop.getOperationDate() != null) {
                if (refuseDate == null || refuseDate.after(fop.getOperationDate())) {
                    refuseDate = fop.getOperationDate();
                }
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // The helper yields one traveller, so each set holds at most one value; empty sets are
        // stored when there is no traveller, and passengers are stored but not aggregated.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        Traveller trav = CarRentalProductHelper.getTraveller(product);
        if (trav != null) {
            if (trav.getPassport() != null && trav.getPassport().getNumber() != null) {
                passportNumbers.add(trav.getPassport().getNumber());
            }
            if (trav.getName() != null) {
                travellersNames.add(trav.getName());
            }
            if (trav.getPassenger() != null) {
                passengers.add(trav.getPassenger());
            }
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);
        // установка номера для сортировки операций
        String sortingNumber = product.getSystemNumber();
        // The operation batch groups the product's operation and the sorting number places it next
        // to related tickets. BOOKING and both void statuses fall into VOID; a null or unlisted
        // status leaves batch null and keeps the plain system number.
        OperationBatch batch = null;
        if (product.getStatus() != null) {
            switch (product.getStatus()) {
                case BOOKING:
                case VOID:
                case VOID_BOOKING:
                    batch = OperationBatch.VOID;
                    break;
                case REFUND:
                    batch = OperationBatch.REFUND;
                    // Example: a refund of ticket 100 sorts as 1003, which follows the sale's key
                    // 100 when keys are compared as text.
                    sortingNumber = product.getSystemNumber() + "3";
                    break;
                case SELL:
                    // A sale that replaces an exchanged ticket belongs to the EXCHANGE batch and
                    // gets suffix 4; any other sale stays in SELL with its plain number.
                    if (product.getPreviousProduct() != null
                            && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                        sortingNumber = product.getSystemNumber() + "4";
                        batch = OperationBatch.EXCHANGE;
                    } else {
                        batch = OperationBatch.SELL;
                    }
                    break;
                // An exchanged ticket borrows the following sale's number with suffix 3. Example:
                // exchange 100 followed by sale 200 gives keys 2003 and 2004, so the two sit
                // together with the exchange first; without a following sale the exchange keeps
                // 100.
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    if (product.getNextProduct() != null
                            && product.getNextProduct().getStatus() == ProductStatus.SELL) {
                        sortingNumber = product.getNextProduct().getSystemNumber() + "3";
                    }
                    break;
            }
        }
        data.setOperationBatch(batch);
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);
        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        // Travel subject and product type are fixed to CAR_RENTAL; only the product type is
        // aggregated, and the description is the travel subject's text form.
        data.setTravelSubject(TravelSubject.CAR_RENTAL);
        aggregator.aggregate(ProductType.CAR_RENTAL);
        data.setProductType(ProductType.CAR_RENTAL);
        data.setDescription(TravelSubject.CAR_RENTAL.toString());
        // Money, validation and payment fields are computed only when the status is outside
        // ProductStatusHandler's void statuses; void products get only the validity flags in the
        // else branch below.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            // refund is true for both REFUND and EXCHANGE, so an exchanged ticket has its amounts
            // negated and its sell agent taken from the previous product; exchange additionally
            // suppresses the additional payment sums below.
            boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
            boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;
            if (refund) {
                // Without a previous product, sellAgent and relatedTicketNo stay unset even for a
                // refund.
                if (product.getPreviousProduct() != null) {
                    EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
                    data.setSellAgent(sellAgent);
                    aggregator.aggregate(sellAgent);
                    data.setRelatedTicketNo(product.getPreviousProduct().getSystemNumber());
                }
            }
            // The route line is only aggregated, never stored on the record.
            String routeLine = CarRentalProductHelper.getRouteLine(product);
            aggregator.aggregate(routeLine);
            data.setIncludeVat(true);
            Money equivalentFare = product.getEquivalentFare();
            // A missing fare counts as zero and the sign flips for refund and exchange. Example: a
            // fare of 1000 on a REFUND is stored as -1000 while the aggregator receives 1000; the
            // currency is set only when a fare exists.
            BigDecimal equivalentFareAmount = equivalentFare != null ? equivalentFare.getValue() : BigDecimal.ZERO;
            aggregator.aggregate(equivalentFareAmount);
            data.setEquivalentFare(refund ? equivalentFareAmount.negate() : equivalentFareAmount);
            if (equivalentFare != null) {
                data.setEquivalentFareCurrency(equivalentFare.getCurrency());
            }
            // These error flags start at false and are raised by the messages below; hasWarnings
            // and hasUserErrors are only ever set to true in this loop.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
            data.setHasErrors(false);
            // Each message is checked against every severity: WARNING raises hasWarnings,
            // USER_ERROR raises hasUserErrors and hasErrors, SHIPMENT_ERROR raises only
            // hasShipmentErrors. Only ERROR severity reaches the category checks, and only an
            // ERROR in category OTHER makes the record invalid; stock control and rules errors set
            // their own flags but keep valid true.
            for (ValidationMessage message : product.getValidationMessages()) {
                if (message.getSeverity() == ValidationMessageSeverity.WARNING) {
                    data.setHasWarnings(true);
                }
                if (message.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                    data.setHasUserErrors(true);
                    data.setHasErrors(true);
                }
                if (message.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
                    data.setHasShipmentErrors(true);
                }
                if (message.getSeverity() != ValidationMessageSeverity.ERROR) {
                    continue;
                }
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
            // Both travel dates are stored, but only the start date is aggregated.
            data.setFirstTravelDate(product.getStartDate());
            data.setLastTravelDate(product.getEndDate());
            aggregator.aggregate(product.getStartDate());
            // All three tax sums are zero for car rental records.
            var taxesSum = BigDecimal.ZERO;
            data.setTaxesSum(taxesSum);
            data.setTaxesForBlankSum(BigDecimal.ZERO);
            data.setOtherTaxesSum(BigDecimal.ZERO);
            // Card vendors are looked up separately from client and vendor payment forms; the
            // local variable is reused for the second lookup after the first result has been
            // stored.
            CardVendor creditCardVendor = GeneralProductHelper.getCreditCardVendor(CarRentalProductHelper.getClientFops(product));
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            creditCardVendor = GeneralProductHelper.getCreditCardVendor(CarRentalProductHelper.getVendorFops(product));
            data.setSupplierCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            // Price on the client contract: its total is stored and aggregated along with the VAT
            // rate and VAT amount from the same calculation; this method does not negate the total
            // for refunds.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());
            // Each commission value follows one pattern: take the product's commissions for one
            // contract type, filter them by property types, commission types and categories,
            // compute their equivalent value, and hand that to getCommissionValue together with
            // the refund flag.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),
                        refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),
                        refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                        , GeneralProductHelper.feePropertyTypes, null, null)),
                        refund));
                // Rates use the same filters as the matching values and are computed as doubles
                // with the flag true; the refund flag plays no part in the rates.
                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                        , GeneralProductHelper.feePropertyTypes, null, null), true));

                // The subagency set mirrors the vendor one and adds a hidden fee value, which uses
                // the fee property types narrowed to the hidden commission categories.
                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),
                        refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),
                        refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                        , GeneralProductHelper.feePropertyTypes, null, null))
                        , refund));
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                        , GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories))
                        , refund));
                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                        , GeneralProductHelper.feePropertyTypes, null, null), true));

                // The client set mirrors the vendor one and adds service fee and payment fee
                // values, each filtered by its own property types.
                data.setClientCommissionValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),
                        refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),
                        refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                        , GeneralProductHelper.feePropertyTypes, null, null))
                        , refund));
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                        , GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));

                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(
                        GeneralProductHelper.calculateCommissionsEquivalentValue(
                                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                        , GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));

                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                        , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                        , GeneralProductHelper.feePropertyTypes, null, null), true));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }
            // дата платежа клиента
            Date date = null;
            // Client payment summary: date and agent come from the payment form with the latest
            // operation date, and a form without an operation date marks the client as in debt.
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // Additional payment types are all payment types except TICKET, VOUCHER, MTD,
            // MTD_AGENCY, CREDIT and CREDIT_CARD.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            // clientFOPAmount sums every form that has an equivalent amount and stays null when
            // none has one. Example: forms of 300 and 200 give 500, stored as -500 for a refund.
            for (GeneralProductFop fop : CarRentalProductHelper.getClientFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop
                            .getEquivalentAmount();
                }
                // Outside exchanges, a form of an additional payment type counts toward the add
                // amount when its form type is a product form type, and toward the total add
                // amount when its form type is not a discount type; one form may count toward
                // both.
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop
                        .getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop
                            .getEquivalentAmount()) : fop.getEquivalentAmount();

                }
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop
                        .getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop
                            .getEquivalentAmount()) : fop.getEquivalentAmount();

                }
                // Forms with a type are split into service payment types and fee payment types;
                // the same payment type can land in both sets when used for both kinds of form.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // An undated form only sets the debt flag and never supplies the payment date; on
                // equal latest dates the first form keeps the date and agent, since the comparison
                // is strict.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // Negation happens after summing and only for non-null sums, so a product with no
            // amounts stays null rather than zero.
            if (refund && clientFOPAmount != null) {
                clientFOPAmount = clientFOPAmount.negate();
            }
            data.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);
            if (refund && clientFOPAddAmount != null) {
                clientFOPAddAmount = clientFOPAddAmount.negate();
            }
            data.setClientFopAddAmount(clientFOPAddAmount);
            aggregator.aggregate(clientFOPAddAmount);
            if (refund && clientFOPTotalAddAmount != null) {
                clientFOPTotalAddAmount = clientFOPTotalAddAmount.negate();
            }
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

            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            // date is reused for the vendor payment date and must be reset here, otherwise the
            // client payment date would carry over when vendor forms have no dates.
            date = null;
            // Vendor forms yield the summed amount, negated for refunds, every payment type
            // without a service or fee split, and the latest operation date; undated forms are
            // ignored and no debt flag exists on this side.
            for (GeneralProductFop fop : CarRentalProductHelper.getVendorFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fop.getEquivalentAmount()) : fop
                            .getEquivalentAmount();
                }
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }
                if (fop.getOperationDate() != null && (date == null || date.before(fop.getOperationDate()))) {
                    date = fop.getOperationDate();
                }
            }
            if (refund && vendorFOPAmount != null) {
                vendorFOPAmount = vendorFOPAmount.negate();
            }
            data.setVendorFopAmount(vendorFOPAmount);
            aggregator.aggregate(vendorFOPAmount);
            data.setDateOfVendorPayment(date);
            aggregator.aggregate(date);
            data.setVendorFopTypes(vendorFopTypes);
            aggregator.aggregate(vendorFopTypes);
            //данные по платежам субагента
            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // Subagent forms are only classified by type, with the same service and fee split as
            // client forms; a null list from the helper leaves both sets empty.
            List<GeneralProductFop> subagentFops = CarRentalProductHelper.getSubagentFops(product, false);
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
            // Contract figures exist only when the product has a subagent contract relation;
            // without one, every subagency contract field stays unset.
            GeneralProductContractRelationData subagentContractRelation =
                    CarRentalProductHelper.getSubagentContractRelation(product, false);
            if (subagentContractRelation != null) {
                // Fare and penalty come from the relation's service detalization through
                // MiscUtil.guarded; the fare is negated for refunds while the penalty keeps its
                // sign, both tax sums are zero, and the total comes from a separate price
                // calculation for the subagency contract.
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation
                        .getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation
                        .getServiceData().getDetalization().getPenalty());
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);//на данный момент тут ноль
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }
            // The computed penalties replace the zeros set at the start, and the commission
            // penalty is set to null.
            data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
            // Payers are the distinct non-null payers of the client payment forms, read here
            // through GeneralProductHelper rather than the car rental helper.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().map(GeneralProductFop::getPayer).filter(Objects::nonNull).collect(Collectors.toSet()));
        } else {
            // Void products get only these three flags; the money, payment and remaining error
            // fields are not touched by this method.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        }
        // проверка на наличие примечаний
        String notes = product.getReservation().getBookingFile().getNotes();
        // Notes made only of whitespace do not count as notes.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);
        // составляем список всех email записанных у клиента
        StringJoiner email = new StringJoiner(", ");
        // Every non-blank email value of the booking file's customer is joined with a comma and a
        // space; the email field is set and aggregated only when at least one value was added.
        if (product.getReservation().getBookingFile() != null) {
            if (product.getReservation().getBookingFile().getCustomer() != null) {
                for (Communication c : product.getReservation().getBookingFile().getCustomer()
                        .getCommunications()) {
                    if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
                        email.add(c.getSense());
                    }
                }
            }
        }
        if (!TextUtil.isBlank(email.toString())) {
            data.setEmail(email.toString());
            aggregator.aggregate(email.toString());
        }

        // Shipments are the distinct non-null shipments referenced by any payment form component
        // across all detalizations. The statement after this one walks the same components and
        // reports whether each has a shipment; since allMatch is true on an empty stream, a
        // product without components counts as fully used.
        Set<EntityReference <Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream()).map(FopComponent::getShipment)
                .filter(Objects::nonNull).collect(Collectors.toSet());

        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        // Both shipment dates are copied from the product as is and are not aggregated.
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());

        // все ли компоненты оплат уже попали в грузы
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream()).allMatch(item -> item.getShipment() != null));

        // Платежные документы для клиента и субагента.
        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        // Each prepayment document is classified by the type of its resolved contract; documents
        // or contracts that cannot be resolved are skipped, and when several documents share a
        // contract type the last one in the list is kept.
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
            EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
            if (prepaymentDocument != null) {
                EntityContainer<Contract> contract =
                        EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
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

        // Comments go through getFieldOrTrimToLength with a limit of 255 before being stored and
        // aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // Receipts are gathered from the same components as shipments into a set and stored
        // without aggregation.
        var receipts = product.getFopDetalizations().values().stream().flatMap(
                fopDetalization -> fopDetalization.getComponents().stream()
        ).map(FopComponent::getReceipt).collect(Collectors.toSet());

        data.setReceipts(receipts);

        // Each traveller's passenger is resolved, unresolved ones are dropped, and every metadata
        // value keyed by the person profile group key is collected as a distinct group reference.
        var travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(
                        item.getKey().getCode(),
                        MetadataKey.KEY_PERSON_PROFILE_GROUP.name()
                ))
                .map(item -> (ProfileGroupReference)item.getValue())
                .collect(Collectors.toSet());

        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Agent groups apply the same metadata filter to the issuing agent found by the product's
        // handler; when that agent cannot be resolved the set is empty.
        var agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(
                GeneralProductHelper.getHandler(product).findIssuingAgent(product)
        )).map(item -> item.getEntity().getMetadata()).orElse(Collections.emptyList())
                .stream()
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(
                        item.getKey().getCode(),
                        MetadataKey.KEY_PERSON_PROFILE_GROUP.name()
                ))
                .map(item -> (ProfileGroupReference)item.getValue())
                .collect(Collectors.toSet());

        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
    }


}
