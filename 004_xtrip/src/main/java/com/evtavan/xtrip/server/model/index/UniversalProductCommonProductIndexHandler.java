/*
 * Builds one CommonProductIndex row per UniversalProduct found in a booking file's reservations,
 * for search and reporting. create walks every reservation, skips other product kinds, and resets
 * one shared DataAggregator before each product. It then runs the registered common index handlers
 * first and this class's updateData last, and stores the aggregator text on the row. updateData
 * copies booking, party, status, traveller, tax, commission, form-of-payment, shipment and group
 * data into CommonProductIndexData, feeding most values to the aggregator as well. An exception
 * for one product is logged, and only that product is left without a row.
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
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameter;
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
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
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
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Indexes BookingFile entities into CommonProductIndex rows, one per universal product.
 * updateStatisticalData, called near the end of updateData, is not declared here and so comes from
 * BaseCommonProductIndexHandler or above.
 */
public class UniversalProductCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {
    /**
     * Per-instance logger that create and updateData use to report failures they swallow.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Row class that create instantiates, one fresh object per indexed product.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, CommonProductIndex>> getDataClass() {
        return CommonProductIndexData.class;
    }

    /**
     * Also serves as the key for looking up the common index handlers in create.
     */
    @Override
    public Class<CommonProductIndex> getIndexClass() {
        return CommonProductIndex.class;
    }

    /**
     * The entity whose changes trigger this handler; products are reached through its
     * reservations.
     */
    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Appends to indexes rather than replacing them, so rows already in the collection are kept.
     * Products that are not UniversalProduct produce nothing, and a product whose indexing throws
     * is skipped after logging.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        // One aggregator is shared across all products in the loop and cleared per product, not
        // created anew each time.
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof UniversalProduct)) {
                    continue;
                }
                // Without this reset, the aggregated text of the previous product would carry over
                // into this one's row.
                aggregator.reset();

                // The row is added to indexes only after every step below succeeds, so a failure
                // never leaves a half-filled row behind.
                try {
                    CommonProductIndexData data = new CommonProductIndexData();

                    // The registry lookup runs again for each product. These handlers fill shared
                    // fields first; updateData runs after them, so any field both set ends with
                    // updateData's value.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers =
                            ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                    for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }
                    // The cast is guarded by the instanceof check above.
                    updateData(data, aggregator, etc, (UniversalProduct) baseProduct);
                    // Read after updateData so it includes every value added there, including
                    // those added while updateStatisticalData held the aggregator.
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Fills data from a single universal product and its booking file, and adds most of the values
     * to aggregator in the same order. The large block further down runs only for statuses outside
     * the void set. Lookups of the blank owner, subagency, client profile and commissions each
     * catch and log their own failures, so those fields stay unset while the rest of the row is
     * still built. Other exceptions propagate to create.
     */
    protected void updateData(CommonProductIndexData data,DataAggregator aggregator,EntityContainer<BookingFile> etc, UniversalProduct product) throws Exception {
        // Set again further down, together with the travel subject; both writes store the same
        // type.
        data.setProductType(ProductType.MISC_PRODUCT);
        data.setNavigationKey(product.getUid());
        // Stays null when the product has no successor in its chain.
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
        data.setReservationType(product.getReservation().getType());
        // The same full booking number is stored on the row and added to the aggregator.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        // Agency and supplier come from UniversalProductHelper rather than from product fields; a
        // null reference is stored and aggregated as is.
        EntityReference<Organization> agency = UniversalProductHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> supplier = UniversalProductHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        // The VAT flag alone decides the location type: a product with VAT counts as DOMESTIC, one
        // without as INTERNATIONAL.
        data.setServiceLocationType(product.isHasVat() ? ServiceLocationType.DOMESTIC : ServiceLocationType.INTERNATIONAL);
        aggregator.aggregate(product.isHasVat() ? ServiceLocationType.DOMESTIC : ServiceLocationType.INTERNATIONAL);
        // Zero defaults. The non-void branch overwrites both with calculated penalties, so only
        // void-status rows keep these zeros.
        data.setAgentPenaltyForService(BigDecimal.ZERO);
        data.setAgentPenaltyForFees(BigDecimal.ZERO);
        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);

        // Declared outside the try because the subagent tax split further down needs it. It stays
        // null when there is no blank owner or when resolving it fails.
        DictionaryReference<Airline> airlineRef=null;
        if (product.getBlankOwner() != null) {
            try {
                // A failed lookup is logged and leaves the blank-owner and provider fields unset
                // without stopping the indexing.
                EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwner());
                if (ctr != null) {
                    airlineRef=ctr.getEntity().getAirline();
                    // The airline number is stored only when the dictionary resolves the
                    // reference.
                    Airline airline = DictionaryCache.get().resolveReference(airlineRef);
                    if (airline != null) {
                        data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                    }
                    data.setBlankOwnerCode(ctr.getEntity().getCode());
                    // Provider code is the blank owner's organization code, and provider name is
                    // the reference's string form.
                    data.setProviderCode(ctr.getEntity().getCode());
                    data.setProviderName(product.getBlankOwner().toString());
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        data.setIssueDate(product.getIssueDate());
        // Date and date-time both come from the single issue date value.
        data.setIssueDateTime(product.getIssueDate());
        // Universal products have no unhold step, so both unhold fields are cleared explicitly.
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        // Holds at most one entry: the system number when it is not blank, otherwise the list is
        // empty. The first-number field is derived from this same list.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        data.setSystemNumberPrefix(CommonProductHelper.UNIVERSAL_SYSTEM_NUMBER_PREFIX);
        // A missing ticket type is indexed as OWN, for example a product with no type set gets OWN
        // on both the row and the aggregator.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);

        // Like the system numbers, this holds zero or one entry depending on whether the product's
        // number is blank.
        List<String> scns = new ArrayList<>();
        if (!TextUtil.isBlank(product.getScn())) {
            scns.add(product.getScn());
        }
        data.setSncs(scns);
        aggregator.aggregate(scns);
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());

        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());

        // The mediator reference comes from GeneralProductHelper and is stored even when null.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);

        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        // Subagency groups are the values of metadata entries whose key code equals the
        // KEY_ORGANIZATION_PROFILE_GROUP name and whose value is present. Any Throwable while
        // resolving or reading the organization is logged, and the groups field is then left
        // unset.
        EntityReference<Organization> subagencyRef = UniversalProductHelper.getSubagency(product);
        if(subagencyRef != null){
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                for(Metadata metadata:subagency.getEntity().getMetadata()){
                    if((metadata.getKey() != null) && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && (metadata.getValue() != null)){
                        subagencyGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setSubagencyGroups(subagencyGroups);
                aggregator.aggregate(subagencyGroups);
            } catch (Throwable e) {
                log.error("unable to load profile " + subagencyRef, e);
            }
        }

        try {
            // The client accounting code prefers the KEY_ACCOUNTING_SYSTEM_CODE metadata value and
            // falls back to the organization's own code. For example, an organization with code C1
            // and no such metadata is indexed as C1. Client groups are collected with the same
            // metadata rule as subagency groups.
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if(client != null){
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                for(Metadata metadata:client.getEntity().getMetadata()){
                    if((metadata.getKey() != null) && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && (metadata.getValue() != null)){
                        clientGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }



        // Fetched again so the reference is stored and aggregated even when the group lookup above
        // failed or was skipped.
        EntityReference<Organization> subagency = UniversalProductHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);

        // This second lookup of the same client profile has no try of its own, so an exception
        // raised here leaves updateData, and create then drops the product.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());
        // The e-ticket flag goes only to the row, not into the aggregator.
        data.setEticket(product.isEticket()) ;

        // The cancellation date is the earliest operation date among refused client payments. With
        // refused payments dated the 10th and the 5th, the 5th is chosen. Refused payments without
        // a date are ignored, and if none qualify the field stays unset.
        Date refuseDate = null;
        List<GeneralProductFop> clientFops = UniversalProductHelper.getClientFops(product);;
        for (GeneralProductFop fop : clientFops) {
            if (fop.isRefused() && fop.getOperationDate() != null &&
                    (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                refuseDate = fop.getOperationDate();
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // A missing fare is treated as zero so later negation and aggregation never meet a null.
        BigDecimal equivalentFare = product.getEquivalentFare();
        if (equivalentFare == null) {
            equivalentFare = BigDecimal.ZERO;
        }
        aggregator.aggregate(equivalentFare);

        // Sets remove duplicates across travellers. A traveller uid that the booking file cannot
        // resolve is skipped, and each attribute is added only when present. Passengers are stored
        // but, unlike passport numbers and names, not aggregated.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        for (String travellerUid : product.getTravellersUids()) {
            Traveller traveller = BookingHelper.findTraveller(product.getReservation().getBookingFile(), travellerUid);
            if (traveller == null) {
                continue;
            }
            if (traveller.getPassport() != null && traveller.getPassport().getNumber() != null) {
                passportNumbers.add(traveller.getPassport().getNumber());
            }
            if (traveller.getName() != null) {
                travellersNames.add(traveller.getName());
            }
            if (traveller.getPassenger() != null) {
                passengers.add(traveller.getPassenger());
            }
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);


        // The sorting number starts as the system number and gets a suffix by status. A REFUND of
        // 123 sorts as 1233, and a SELL whose previous product is an EXCHANGE sorts as 1234 in the
        // EXCHANGE batch. An EXCHANGE followed by a SELL takes that next product's number plus 3.
        // BOOKING and both void statuses fall into the VOID batch. Any other status, or a null
        // status, leaves the batch null and the sort key unchanged.
        String sortingNumber = product.getSystemNumber();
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
                    sortingNumber = product.getSystemNumber() + "3";
                    break;
                case SELL:
                    if (product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                        sortingNumber = product.getSystemNumber() + "4";
                        batch = OperationBatch.EXCHANGE;
                        // Leaves the switch here so the plain SELL batch below does not overwrite
                        // EXCHANGE.
                        break;
                    }
                    batch = OperationBatch.SELL;
                    break;
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    if (product.getNextProduct() != null && product.getNextProduct().getStatus() == ProductStatus.SELL) {
                        sortingNumber = product.getNextProduct().getSystemNumber() + "3";
                    }
                    break;
            }
        }
        data.setOperationBatch(batch);
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);

        // Workflow status belongs to the booking file, while reservation status belongs to this
        // product's reservation.
        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());

        // Universal products always get the OTHER travel subject.
        data.setTravelSubject(TravelSubject.OTHER);
        aggregator.aggregate(ProductType.MISC_PRODUCT);
        data.setProductType(ProductType.MISC_PRODUCT);

        // The caption goes into the text column, while the full description object is kept
        // alongside it.
        data.setDescription(product.getDescription()!=null?product.getDescription().getCaption():null);
        data.setUniversalProductDescription(product.getDescription());

        // Only statuses outside the void set get amounts, validation flags, commissions and
        // payment data. refund is true for both REFUND and EXCHANGE, so both have their money
        // fields negated below. exchange is true only for EXCHANGE and excludes its payments from
        // the additional-amount sums.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            boolean refund = product.getStatus() == ProductStatus.REFUND ||
                    product.getStatus() == ProductStatus.EXCHANGE;
            boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;

            // For a refund or exchange, the selling agent and the related ticket number are taken
            // from the previous product in the chain.
            if (refund && product.getPreviousProduct() != null) {
                EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
                data.setSellAgent(sellAgent);
                aggregator.aggregate(sellAgent);
                data.setRelatedTicketNo(product.getPreviousProduct().getSystemNumber());
            }
            String routeLine = UniversalProductHelper.getRouteLine(product);
            // A route line longer than 255 characters is replaced by the literal placeholder
            // instead of being cut. A 300-character route becomes "???", while a blank or short
            // route is kept unchanged.
            routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
            data.setRouteLine(routeLine);
            aggregator.aggregate(routeLine);
            data.setIncludeVat(true);
            // Суммы
            BigDecimal penalty = product.getPenalty();
            // A missing penalty becomes zero. The penalty is stored unsigned even for refunds.
            if (penalty == null) {
                penalty = BigDecimal.ZERO;
            }
            aggregator.aggregate(equivalentFare);
            aggregator.aggregate(penalty);
            data.setPenalty(penalty);
            // Reversals store the fare with a negative sign. A fare of 100 on a REFUND or EXCHANGE
            // product is indexed as -100.
            data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            // The flags start from a clean, valid state, and the message scan below can only turn
            // them on. A USER_ERROR also sets the general error flag. An ERROR always sets it and,
            // only in the OTHER category, also marks the row invalid.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
            data.setHasErrors(false);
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
                if (message.getSeverity() == ValidationMessageSeverity.ERROR) {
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
            }
            // Custom parameter values are searchable through the aggregated text only; none of
            // them is stored as a separate field.
            for (UniversalProductCustomParameter param : product.getCustomParameters()) {
                aggregator.aggregate(param.getValue());
            }
            data.setFirstTravelDate(UniversalProductHelper.getFirstTravelDate(product));
            data.setLastTravelDate(UniversalProductHelper.getLastTravelDate(product));

            // Other taxes are the total equivalent tax minus the taxes that belong on the blank.
            // With 50 in total and 20 for the blank, other taxes are 30, or -30 on a refund.
            BigDecimal taxAmount = GeneralProductHelper.getEquivalentTaxAmount(product.getTaxes());
            BigDecimal taxesForBlankSum = GeneralProductHelper.getTaxesForBlankEquivalentAmount(product);
            BigDecimal otherTaxesSum = taxAmount.subtract(taxesForBlankSum);
            data.setTaxesForBlankSum(refund ? taxesForBlankSum.negate() : taxesForBlankSum);
            data.setOtherTaxesSum(refund ? otherTaxesSum.negate() : otherTaxesSum);
            data.setTaxesSum(refund ? taxAmount.negate() : taxAmount);
            // The client contract price supplies the total, the VAT rate and the VAT amount.
            // Unlike the tax sums, this total is not negated for refunds.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());
            // The card vendor variable is reused: first it holds the value from the client
            // payments, then the value from the supplier payments.
            CardVendor creditCardVendor = GeneralProductHelper.getCreditCardVendor(clientFops);
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            List<GeneralProductFop> vendorFops = UniversalProductHelper.getVendorFops(product);
            // The boolean argument is passed as false both here and in the subagent contract
            // lookup further down.
            List<GeneralProductFop> subagentFops = UniversalProductHelper.getSubagentFops(product,false);
            creditCardVendor = GeneralProductHelper.getCreditCardVendor(vendorFops);
            data.setSupplierCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            // Each value filters one contract type's unmodifiable commissions by property types,
            // commission types and, for the hidden fee, categories. It sums their equivalent
            // values and passes the refund flag to getCommissionValue. Each rate uses the same
            // filter with calculateCommissionsRateAsDouble. If any call throws, the error is
            // logged, fields set before it keep their values, the rest stay unset, and indexing
            // continues.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)),refund));
                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));
                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)),refund));
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)),refund));
                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));
                data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)),refund));
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)),refund));
                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)),refund));
                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(UniversalProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));
            } catch (Exception e) {
                    log.error("failed calculating commissions ", e);
            }


            // Client payment totals start as null rather than zero, so a row whose payments have
            // no amounts stores null instead of 0. addPaymentTypes is every payment type except
            // the six removed below. Only payments of those remaining types count toward the
            // additional sums.
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount=null;
            BigDecimal clientFOPAddAmount=null;
            BigDecimal clientFOPTotalAddAmount=null;
            Set<PaymentType> addPaymentTypes= EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            // All amounts add up to the client total. For a non-exchange product, an amount also
            // counts as additional when its payment type is allowed and its fop type is a product
            // type. It counts toward the total additional sum when its type is allowed and its fop
            // type is not a discount. For example, 100 and 40 give 140, stored as -140 on a
            // refund.
            for (GeneralProductFop fop : clientFops) {
                if(fop.getEquivalentAmount()!=null) {
                    clientFOPAmount=clientFOPAmount!=null?clientFOPAmount.add(fop.getEquivalentAmount()):fop.getEquivalentAmount();
                }
                if(!exchange && (fop.getEquivalentAmount()!=null) && (addPaymentTypes.contains(fop.getType())) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount=clientFOPAddAmount!=null?clientFOPAddAmount.add(fop.getEquivalentAmount()):fop.getEquivalentAmount();
                }
                if(!exchange && (fop.getEquivalentAmount()!=null) && (addPaymentTypes.contains(fop.getType())) &&
                        !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount=clientFOPTotalAddAmount!=null?clientFOPTotalAddAmount.add(fop.getEquivalentAmount()):fop.getEquivalentAmount();
                }
                // Types of service payments and of fee payments are kept in separate sets; a
                // payment without a type is left out of both.
                if (fop.getType() != null) {
                    if(GeneralProductHelper.isServiceFop(fop)){
                        clientFopTypes.add(fop.getType());
                    } else{
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // Any client payment without an operation date marks the row as having client
                // debt. Among dated payments, the latest one supplies the payment date and its
                // agent. For example, payments on the 3rd and the 9th give the 9th and that
                // payment's agent.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            if(refund && clientFOPAmount!=null){
                clientFOPAmount=clientFOPAmount.negate();
            }
            data.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);

            if(refund && clientFOPAddAmount!=null){
                clientFOPAddAmount=clientFOPAddAmount.negate();
            }
            data.setClientFopAddAmount(clientFOPAddAmount);
            aggregator.aggregate(clientFOPAddAmount);

            if(refund && clientFOPTotalAddAmount!=null){
                clientFOPTotalAddAmount=clientFOPTotalAddAmount.negate();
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
            BigDecimal vendorFOPAmount=null;
            // The shared date variable is cleared so the client payment date does not carry over
            // into the supplier payment date.
            date = null;
            // Supplier payments without an operation date still add to the amount and types and
            // are skipped only for the date. The latest dated payment gives the supplier payment
            // date.
            for (GeneralProductFop fop : vendorFops) {
                if(fop.getEquivalentAmount()!=null) {
                    vendorFOPAmount=vendorFOPAmount!=null?vendorFOPAmount.add(fop.getEquivalentAmount()):fop.getEquivalentAmount();
                }
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }
                if (fop.getOperationDate() == null) {
                    continue;
                }
                if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                }
            }
            if(refund && vendorFOPAmount!=null){
                vendorFOPAmount=vendorFOPAmount.negate();
            }
            data.setVendorFopAmount(vendorFOPAmount);
            aggregator.aggregate(vendorFOPAmount);
            data.setDateOfVendorPayment(date);
            aggregator.aggregate(date);
            data.setVendorFopTypes(vendorFopTypes);
            aggregator.aggregate(vendorFopTypes);

            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // Unlike the client and supplier lists, the subagent list is null-checked before use.
            // Its types are split into service and fee sets the same way as the client ones.
            if(subagentFops!=null){
                for(GeneralProductFop fop: subagentFops){
                    if(fop.getType()!=null){
                        if(GeneralProductHelper.isServiceFop(fop)){
                            subagentFopTypes.add(fop.getType());
                        } else {
                            subagentFeesFopTypes.add(fop.getType());
                        }
                    }
                }
            }
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);

            // Fields are filled only when a subagent contract relation exists. Taxes sum their
            // non-null amounts, or give zero when there are none. The taxes for the blank are
            // those whose code is in the blank owner airline's list. For example, taxes A 10 and B
            // 5 with A on the list give a total of 15, 10 for the blank and 5 other.
            GeneralProductContractRelationData subagentContractRelation = UniversalProductHelper.getSubagentContractRelation(product, false);
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                List<SimpleTax> taxes = subagentContractRelation.getServiceData().getDetalization().getTaxes();
                BigDecimal subagencyContractTaxesSum = taxes.stream()
                        .map(SimpleTax::getAmount)
                        .filter(Objects::nonNull)
                        .reduce((left, right) -> MiscUtil.sum(left, right))
                        .orElse(BigDecimal.ZERO);
                // airlineRef still holds whatever the blank-owner lookup near the top found, which
                // may be null.
                List<String> taxesForBlankCodes = Arrays.asList(AirProductTaxHelper.getTaxesForBlankCodes(airlineRef));
                BigDecimal subagencyContractTaxesForBlankSum = taxes.stream()
                        .filter(tax -> TextUtil.nonBlank(tax.getCode()) && taxesForBlankCodes.contains(tax.getCode()))
                        .map(SimpleTax::getAmount)
                        .filter(Objects::nonNull)
                        .reduce((left, right) -> MiscUtil.sum(left, right))
                        .orElse(BigDecimal.ZERO);
                BigDecimal subagencyContractOtherTaxesSum = MiscUtil.sub(subagencyContractTaxesSum, subagencyContractTaxesForBlankSum);
                // Fare and both tax splits are negated for refunds, while the penalty and the
                // SUBAGENCY contract total are stored as calculated.
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(refund ? subagencyContractTaxesForBlankSum.negate() : subagencyContractTaxesForBlankSum);
                data.setSubagencyContractOtherTaxesSum(refund ? subagencyContractOtherTaxesSum.negate() : subagencyContractOtherTaxesSum);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }

            // These replace the zero defaults set near the top. The penalty for commissions is
            // explicitly cleared.
            data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));

            // Payers are the distinct non-null payers of the client payments returned by
            // GeneralProductHelper.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().
                    filter(fop -> (fop.getPayer() != null)).map(fop->fop.getPayer()).collect(Collectors.toSet()));
        } else {
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        }
        // Notes count only when they contain something other than whitespace.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);
        // Joins every EMAIL communication of the booking's customer that has a non-blank value,
        // separated by ", ". Two addresses give "a, b". The stored value is cut to 255 characters
        // through adjustStringToLimit with the same separator, while the aggregator receives the
        // full joined string.
        StringBuilder email = new StringBuilder();
        if (product.getReservation().getBookingFile()!=null && product.getReservation().getBookingFile().getCustomer()!=null){
            for (Communication c: product.getReservation().getBookingFile().getCustomer().getCommunications()){
                if (c!=null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())){
                    email = email.append(email.length()>0?", " + c.getSense():c.getSense());
                }
            }
        }
        if (!TextUtil.isBlank(email.toString())){
            data.setEmail(TextUtil.adjustStringToLimit(email.toString(),", ",255));
            aggregator.aggregate(email.toString());
        }

        // The aggregator is attached to data only for the statistical-data call, so that call can
        // add its values to the same text. It is detached again right afterwards.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);

        // Collects the distinct shipments referenced by fop components of every detalization;
        // components without a shipment are skipped.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment())
                .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());

        // True when every component has a shipment, and also true when there are no components at
        // all, because allMatch on an empty stream returns true.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));
        // Comments are limited to 255 characters before being stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // Each prepayment document is classified by the type of its contract. If several share a
        // type, the last one in iteration order wins. Documents or contracts that do not resolve,
        // and other contract types, are ignored.
        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
            EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
            if (prepaymentDocument != null) {
                EntityContainer<Contract> contract = EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
                if (contract != null) {
                    if (contract.getEntity().getContractType() == ContractType.CLIENT) {
                        clientPrepaymentDocument = prepaymentDocumentReference;
                    }
                    else if (contract.getEntity().getContractType() == ContractType.SUBAGENCY) {
                        subagentPrepaymentDocument = prepaymentDocumentReference;
                    }
                }
            }
        }
        data.setClientPrepaymentDocument(clientPrepaymentDocument);
        data.setSubagentPrepaymentDocument(subagentPrepaymentDocument);
        aggregator.aggregate(clientPrepaymentDocument);
        aggregator.aggregate(subagentPrepaymentDocument);

        // Unlike the shipment set above, every component contributes its receipt value without a
        // null filter.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Resolves each traveller's passenger and skips those that do not resolve. It then
        // collects the distinct values of metadata keyed by the KEY_PERSON_PROFILE_GROUP name.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> (item.getKey() != null) && (item.getValue() != null) && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // The issuing agent's groups use the same metadata rule. When the agent reference does not
        // resolve, Optional falls back to an empty list, so the set is empty rather than null.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item -> item.getEntity().getMetadata())
                .orElse(Collections.emptyList()).stream()
                .filter(item -> (item.getKey() != null) && (item.getValue() != null) && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);

    }
}
