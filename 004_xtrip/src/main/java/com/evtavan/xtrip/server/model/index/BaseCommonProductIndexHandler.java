/*
 * Flattens one booked product, with its reservation and booking file, into a
 * CommonProductIndexData record for the CommonProductIndex. updateData drives the work: it copies
 * booking-file and reservation fields, then asks the product's ProductHandler and the
 * GeneralProductHelper, BookingHelper and IndexBuilderHelper utilities for status, dates,
 * travellers, prices, commissions, payment forms and profile groups. It hands each group to a
 * protected update method that writes straight into the same data object. Entities known only by
 * reference are resolved through EntityStorage, and several of these lookups are wrapped so that a
 * failure is logged and the affected fields stay unset instead of aborting the record. The only
 * instance state is the logger; setVoidFees is a static companion that writes fee values and
 * payment amounts for voided products.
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
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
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
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base @see CommonProductIndex handler
 *
 */

public abstract class BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

    /**
     * Created with getClass(), so messages are logged under the concrete subclass's name rather
     * than under this abstract class.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Fills every field of data that this class derives from product; product must have a
     * reservation with a booking file, because both are dereferenced without null checks. The
     * status read here decides the rest of the path: REFUND and EXCHANGE count as refunds and flip
     * the sign of fares and payment amounts. EXCHANGE alone also stops the additional client
     * payment amounts from being summed. Any void status skips prices, validation and payer data,
     * and marks the record valid instead.
     */
    protected void updateData(CommonProductIndexData data, BaseProduct product) {
        Reservation reservation = product.getReservation();
        updateBookingFileData(data, reservation.getBookingFile());
        updateReservationData(data, reservation);

        data.setNavigationKey(product.getUid());

        // Collects the distinct shipment references attached to FOP components across all
        // detalizations; components without a shipment are filtered out before mapping, so no null
        // enters the set.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream().flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment())
                .collect(Collectors.toSet());

        data.setShipments(shipments);

        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());

        // True only when every component has a shipment; allMatch on an empty stream yields true,
        // so a product with no FOP components counts as fully used.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));

        // The handler is chosen per product and supplies most of the type-specific values below;
        // the vendor and client contract relations are read up front because their FOP lists feed
        // the payment summaries further down.
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        GeneralProductContractRelationData vendorContractRelation = GeneralProductHelper.getVendorContractRelationByReflection(product);
        GeneralProductContractRelationData clientContractRelation = GeneralProductHelper.getClientContractRelationByReflection(product);
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);

        BaseProduct nextProduct = handler.getNextProduct(product);
        data.setNextProductUid(nextProduct == null ? null : nextProduct.getUid());

        // The handler's blank owner may be null; updateBlankOwnerData then writes null into all
        // the derived owner and provider fields.
        updateBlankOwnerData(data, handler.getBlankOwner(product));

        ProductStatus status = handler.getStatus(product);
        data.setStatus(status);
        // firstTravelDate and lastTravelDate are kept in locals because non-void products reuse
        // them for the separate travel-date fields later.
        Date firstTravelDate = handler.findFirstTravelDate(product);
        data.setFirstDepartureDate(firstTravelDate);
        Date lastTravelDate = handler.findLastTravelDate(product);
        data.setLastArrivalDate(lastTravelDate);
        Date issueDate = handler.findIssueDate(product);
        data.setIssueDate(issueDate);
        data.setIssueDateTime(issueDate);
        data.setSystemNumbers(handler.getProductNumbers(product));
        // OWN is passed to MiscUtil.guarded as the fallback ticket type for the handler's result.
        data.setTicketType(MiscUtil.guarded(handler.getTicketType(product), TicketType.OWN));
        data.setChecked(handler.isChecked(product));
        data.setCompleted(handler.isCompleted(product));
        data.setAgent(handler.findIssuingAgent(product));
        data.setSalesPoint(handler.findSalesPoint(product));
        updateTravellersData(data, handler.getTravellers(product));
        TravelSubject travelSubject = handler.findTravelSubject(product);
        data.setTravelSubject(travelSubject);
        // The description is written only when a travel subject exists, so a null subject leaves
        // any earlier description on data in place rather than clearing it.
        if (Objects.nonNull(travelSubject)) {
            data.setDescription(travelSubject.toString());
        }
        data.setProductType(handler.getProductType(product));
        String routeLine = handler.getRouteLine(product);
        // The handler's route line goes through TextUtil.getFieldOrTrimToLength with a limit of
        // 255 before it is stored.
        data.setRouteLine(TextUtil.getFieldOrTrimToLength(routeLine, 255));
        data.setAgency(GeneralProductHelper.getAgency(product));
        EntityReference<Organization> subagencyRef = GeneralProductHelper.getSubagency(product);
        data.setSubagency(subagencyRef);
        data.setSupplier(GeneralProductHelper.getSupplier(product));
        data.setMilitaryClaimNumber(GeneralProductHelper.getMilitaryClaimNumber(product));
        // Subagency profile groups need the full Organization, so the reference is resolved here.
        // Any Throwable, errors included, is logged and leaves the subagency groups unset while
        // indexing carries on with the remaining fields.
        if (subagencyRef != null) {
            try {
                EntityContainer<Organization> subagencyCtr = EntityStorage.get().resolve(subagencyRef);
                if (subagencyCtr != null) {
                    Organization subagency = subagencyCtr.getEntity();
                    data.setSubagencyGroups(getProfileGroups(subagency));
                }
            } catch (Throwable e) {
                log.error("unable to load profile " + subagencyRef, e);
            }
        }

        data.setOperationBatch(BookingHelper.getOperationBatch(product));

        // The sorting ticket number is preferred; when BookingHelper finds none, the product's
        // system number takes its place.
        String sortingNumber = BookingHelper.getSortingTicketNumber(product);
        if (sortingNumber == null) {
            sortingNumber = BookingHelper.getSystemNumber(product);
        }
        data.setSortingTicketNumber(sortingNumber);
        data.setInFinanceDocuments(IndexBuilderHelper.isInFinanceDocuments(product));
        data.setInDelivery(IndexBuilderHelper.isInDelivery(product));

        // Cost-center fields are derived from the handler's statistical data, looked up against
        // the booking file's customer profile.
        updateStatisticalData(data, handler.getStatisticalData(product), product.getReservation().getBookingFile().getCustomerProfile());

        // Example: an EXCHANGE product whose client FOPs total 100 gets refund = true and exchange
        // = true, so its client FOP amount is indexed as -100 and its additional client amounts
        // stay null.
        boolean refund = status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE;
        boolean exchange = status == ProductStatus.EXCHANGE;

        // Both payment summaries run before the void check, so they are written for void statuses
        // too; each method skips its totals only for ProductStatus.VOID itself.
        updateClentFopsData(data, clientContractRelation.getFops(), refund, exchange, status);
        updateVendorFopsData(data, vendorContractRelation.getFops(), refund, status);

        // Void products skip the previous and related product lookups, prices, subagency contract
        // prices, validation messages and payers; their validity flags are set directly in the
        // else branch.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(status)) {
            BaseProduct previousProduct = handler.getPreviousProduct(product);
            // For a refund with a previous product, the agent who issued that previous product is
            // stored as the sell agent.
            if (refund && Objects.nonNull(previousProduct)) {
                EntityReference<Person> sellAgent = handler.findIssuingAgent(previousProduct);
                data.setSellAgent(sellAgent);
            }

            // Only the first related product with a non-blank system number is used, because the
            // loop breaks on the first hit; the order from getRelatedProducts therefore decides
            // which number wins.
            for (BaseProduct related : handler.getRelatedProducts(product)) {
                String relatedTicketNo = BookingHelper.getSystemNumber(related);
                if (!TextUtil.isBlank(relatedTicketNo)) {
                    data.setRelatedTicketNo(relatedTicketNo);
                    break;
                }
            }

            // These travel dates are indexed only for non-void products, whereas the first
            // departure and last arrival fields above carry the same dates for every status.
            data.setServiceLocationType(handler.getServiceLocationType(product));
            data.setFirstTravelDate(firstTravelDate);
            data.setLastTravelDate(lastTravelDate);

            // updatePricesData catches exceptions around its commission calculations, so a
            // commission failure does not stop the subagency prices, validation flags and payers
            // that follow.
            updatePricesData(data, product, handler, refund);
            updateSubagencyContractPricesData(data, product, refund);
            updateValidationMessagesData(data, handler.getValidationMessages(product));

            data.setPayers(GeneralProductHelper.getClientFops(product).stream()
                    .filter(fop -> fop.getPayer() != null)
                    .map(fop -> fop.getPayer())
                    .collect(Collectors.toSet()));
        } else {
            // Void products count as free of errors; on this path the stock-control, rules,
            // shipment and user-error flags are left as they were.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        }

        // Both references stay null when no matching prepayment document is found, which clears
        // any value data held before.
        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;

        // Each prepayment document whose contract resolves is classified by contract type; if
        // several share a type, the last one in iteration order wins. Documents with other
        // contract types or with unresolved documents or contracts are ignored.
        for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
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

        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Each traveller whose passenger resolves contributes the values of its person
        // profile-group metadata; entries with a null key or value, or another key code, are
        // skipped, and each value is cast to ProfileGroupReference.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> ((ProfileGroupReference) item.getValue()))
                .collect(Collectors.toSet());

        data.setTravellersGroups(travellersGroups);

        // The same profile-group extraction is applied to the issuing agent; if the agent does not
        // resolve, the Optional falls back to an empty list and the result is an empty set.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item -> item.getEntity().getMetadata())
                .orElse(Collections.emptyList())
                .stream()
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> ((ProfileGroupReference) item.getValue()))
                .collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);

    }

    /**
     * hasNotes is true only when the notes contain a non-whitespace character. The client
     * reference is written before its organization is resolved, so if resolution fails with any
     * Throwable, only the accounting code, client groups and holding stay unset, and the failure
     * is logged.
     */
    protected void updateBookingFileData(CommonProductIndexData data, BookingFile bookingFile) {
        data.setBookingNumber(TextUtil.buildFullNumber(bookingFile));
        data.setBookingCreateDate(bookingFile.getCreateDate());
        data.setWorkflowStatus(bookingFile.getWorkflowStatus());
        String notes = bookingFile.getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        data.setClient(bookingFile.getCustomerProfile());
        try {
            EntityContainer<Organization> clientCtr = EntityStorage.get().resolve(bookingFile.getCustomerProfile());
            if (clientCtr != null) {
                Organization client = clientCtr.getEntity();
                data.setClientAccountingCode(getAccountingCode(client));
                data.setClientGroups(getProfileGroups(client));
                data.setHolding(client.getHolding());
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + bookingFile.getCustomerProfile(), e);
        }
    }

    /**
     * Prefers the accounting-system code stored in the organization's metadata and passes the
     * organization's own code to MiscUtil.guarded as the fallback.
     */
    private String getAccountingCode(Organization org) {
        String code = SystemHelper.findMetadataAsString(org.getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
        return MiscUtil.guarded(code, org.getCode());
    }

    /**
     * Returns the values of organization profile-group metadata entries in metadata order;
     * duplicates are kept because the result is a list, and entries with a null key or null value
     * are skipped.
     */
    private List<DictionaryReference<ProfileGroup>> getProfileGroups(Organization org) {
        List<DictionaryReference<ProfileGroup>> result = new ArrayList<>();
        for (Metadata metadata : org.getMetadata()) {
            if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && metadata.getValue() != null) {
                result.add(((ProfileGroupReference) metadata.getValue()));
            }
        }
        return result;
    }

    /**
     * Copies the reservation's time limit and status, and leaves the GDS name fields to
     * IndexBuilderHelper.
     */
    protected void updateReservationData(CommonProductIndexData data, Reservation reservation) {
        data.setTimeLimit(reservation.getTimeLimit());
        data.setReservationStatus(reservation.getStatus());
        IndexBuilderHelper.updateReservationGdsNameInfo(reservation, data, null);
    }

    /**
     * Writes the blank owner reference and, when it resolves, the owner's code, airline number,
     * provider code and provider name. The owner code serves as both blank owner code and provider
     * code. All four derived fields are written even when the reference is null, so they become
     * null instead of keeping earlier values.
     */
    protected void updateBlankOwnerData(CommonProductIndexData data, EntityReference<Organization> blankOwnerRef) {
        data.setBlankOwner(blankOwnerRef);
        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        String providerCode = null;
        String providerName = null;
        if (blankOwnerRef != null) {
            try {
                EntityContainer<Organization> blankOwnerCtr = EntityStorage.get().resolve(blankOwnerRef);
                if (blankOwnerCtr != null) {
                    Organization blankOwner = blankOwnerCtr.getEntity();
                    // The airline number is known only when the owner's airline reference resolves
                    // in the dictionary cache; otherwise it stays null while the codes and
                    // provider name are still filled.
                    Airline airline = DictionaryCache.get().resolveReference(blankOwner.getAirline());
                    if (airline != null) {
                        blankOwnerAirlineNumber = airline.getAirlineNumber();
                    }
                    blankOwnerCode = blankOwner.getCode();
                    providerCode = blankOwner.getCode();
                    // The provider name is the string form of the reference built from the
                    // resolved container.
                    providerName = blankOwnerCtr.toReference().toString();
                }
            } catch (Exception e) {
                // On failure, locals assigned before the exception keep their values and are still
                // written below; the rest stay null.
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        data.setProviderCode(providerCode);
        data.setProviderName(providerName);
    }

    /**
     * Gathers distinct passport numbers, names and passenger references, skipping null travellers
     * and null parts. The three sets are filled independently, so a traveller without a passport
     * still adds its name and passenger. The collection itself must not be null, because it is
     * iterated directly.
     */
    protected void updateTravellersData(CommonProductIndexData data, Collection<Traveller> travellers) {
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        for (Traveller trav : travellers) {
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
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
    }

    /**
     * Resets the flags to valid and error-free, then raises them from the messages. USER_ERROR
     * sets user and general errors, SHIPMENT_ERROR sets only the shipment flag, and ERROR sets
     * general errors plus a category flag, where only the OTHER category also makes the record
     * invalid. hasUserErrors is only ever set to true here, never cleared. Example: a single ERROR
     * in STOCK_CONTROL gives hasErrors and hasStockControlErrors true while valid stays true.
     */
    protected void updateValidationMessagesData(CommonProductIndexData data, List<ValidationMessage> validationMessages) {
        data.setValid(true);
        data.setHasOtherErrors(false);
        data.setHasStockControlErrors(false);
        data.setHasErrors(false);
        data.setHasRulesErrors(false);
        data.setHasShipmentErrors(false);
        for (ValidationMessage message : validationMessages) {
            if (message.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                data.setHasUserErrors(true);
                data.setHasErrors(true);
            }
            if(message.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR){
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
    }

    /**
     * The three tax sums are reset to zero and are not computed here. The equivalent fare is
     * negated for refunds while the penalty keeps its sign; the total, VAT rate and VAT amount
     * come from the client-contract price.
     */
    protected void updatePricesData(CommonProductIndexData data, BaseProduct product, ProductHandler<BaseProduct> handler, boolean refund) {
        data.setTaxesSum(BigDecimal.ZERO);
        data.setOtherTaxesSum(BigDecimal.ZERO);
        data.setTaxesForBlankSum(BigDecimal.ZERO);

        BigDecimal equivalentFare = MiscUtil.guarded(handler.getEquivalentFare(product));
        data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
        data.setEquivalentFareCurrency(handler.getGdsCurrency(product));
        BigDecimal penalty = MiscUtil.guarded(handler.getPenalty(product));
        data.setPenalty(penalty);

        VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
        BigDecimal totalSum = price.getTotal();
        data.setTotalSum(totalSum);
        data.setVatRate(price.getVat());
        data.setVatValue(price.getVatAmount());

        // Vendor, subagency and client values and rates are all derived from the product's
        // commission list for that contract type, filtered by property type, commission type and
        // category. Values pass the refund flag to BookingHelper.getCommissionValue, while rates
        // always pass true instead. A single try block covers every setter, so an exception stops
        // at the failing one and leaves all later commission and agent-penalty fields with their
        // earlier values.
        try {
            data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)), refund));
            data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),true));
            data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),true));
            data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null),true));
            data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)), refund));
            // The hidden fee value uses the fee filter narrowed to the hidden commission
            // categories.
            data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));
            data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),true));
            data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),true));
            data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null),true));
            data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
            data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
            data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)), refund));
            // Service and payment fee values are computed only for the client contract, each with
            // its own property types.
            data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
            data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));
            data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),true));
            data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),true));
            data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(GeneralProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null),true));

            data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
            // The commission penalty is set to null on every call, while the service and fee
            // penalties are calculated by BookingHelper.
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        } catch (Exception e) {
            log.error("failed calculating commissions ", e);
        }
    }

    /**
     * Runs only when the product has a subagent contract relation; otherwise every subagency
     * contract field keeps its earlier value. The fare is negated for refunds, the penalty is not,
     * both tax sums are zeroed, and the total is the subagency-contract price.
     */
    protected void updateSubagencyContractPricesData(CommonProductIndexData data, BaseProduct product, boolean refund) {
        GeneralProductContractRelationData subagentContractRelation = GeneralProductHelper.getSubagentContractRelation(product);
        if (subagentContractRelation != null) {
            BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
            BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
            data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
            data.setSubagencyContractPenalty(subagencyContractPenalty);
            data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
            data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
            data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
        }
    }

    /**
     * The card vendor and the cancellation date are written for every status; the cancellation
     * date is left untouched when no refused FOP has an operation date. For statuses other than
     * VOID, the method sums the client FOP amounts into three totals, splits FOP types into
     * service and fee sets, and finds the latest payment date with its agent.
     */
    protected void updateClentFopsData(CommonProductIndexData data, List<GeneralProductFop> clientFops, boolean refund, boolean exchange, ProductStatus status) {
        data.setClientCardVendor(GeneralProductHelper.getCreditCardVendor(clientFops));
        Date refuseDate = null;
        for (GeneralProductFop fop : clientFops) {
            // Keeps the earliest operation date among refused FOPs; refused FOPs without a date
            // are ignored.
            if (fop.isRefused() && (fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate())))) {
                refuseDate = fop.getOperationDate();
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
        }
        if (status != ProductStatus.VOID) {
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;

            // Built on each call; FOPs of the six removed types never count toward the additional
            // or total additional amounts.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);

            // Each amount stays null until a FOP with a non-null equivalent amount qualifies, so
            // null means nothing was counted rather than zero. Both additional totals need an
            // additional payment type and are skipped for exchanges; the add amount also needs a
            // product FOP type, the total add amount any non-discount FOP type. Example: a 80
            // TICKET FOP and a 20 additional non-discount product FOP give amount 100, add 20,
            // total add 20.
            for (GeneralProductFop fop : clientFops) {
                if (fop.getEquivalentAmount() != null) {
                    clientFOPAmount = clientFOPAmount != null ?
                            clientFOPAmount.add(fop.getEquivalentAmount()) :
                            fop.getEquivalentAmount();
                }
                if (!exchange && fop.getEquivalentAmount() != null &&
                        addPaymentTypes.contains(fop.getType()) &&
                        GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ?
                            clientFOPAddAmount.add(fop.getEquivalentAmount()) :
                            fop.getEquivalentAmount();
                }
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) &&
                        !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ?
                            clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) :
                            fop.getEquivalentAmount();
                }

                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // Any FOP without an operation date marks client debt. Among dated FOPs the latest
                // date wins together with that FOP's agent; on equal dates the earlier FOP keeps
                // its agent because before is strict.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }

            // Signs flip only after summing, so refunds report negated totals while null totals
            // stay null.
            if (refund && clientFOPAmount != null) {
                clientFOPAmount = clientFOPAmount.negate();
            }
            if (refund && clientFOPAddAmount != null) {
                clientFOPAddAmount = clientFOPAddAmount.negate();
            }
            if (refund && clientFOPTotalAddAmount != null) {
                clientFOPTotalAddAmount = clientFOPTotalAddAmount.negate();
            }
            data.setClientFopAmount(clientFOPAmount);
            data.setClientFopAddAmount(clientFOPAddAmount);
            data.setClientFopTotalAddAmount(clientFOPTotalAddAmount);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            data.setDateOfClientPayment(date);
            data.setClientFopAgent(agent);
            data.setHasClientDebt(hasClientDebt);
        }
    }

    /**
     * Vendor counterpart of the client summary: the card vendor is written for every status, and
     * for statuses other than VOID the method totals vendor FOP amounts, collects their types and
     * keeps the latest operation date. There is no debt flag or agent here, and FOPs without an
     * operation date are only left out of the date search.
     */
    protected void updateVendorFopsData(CommonProductIndexData data, List<GeneralProductFop> vendorFops, boolean refund, ProductStatus status) {
        data.setSupplierCardVendor(GeneralProductHelper.getCreditCardVendor(vendorFops));
        if (status != ProductStatus.VOID) {
            Date date = null;
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            for (GeneralProductFop fop : vendorFops) {
                if (fop.getEquivalentAmount() != null) {
                    vendorFOPAmount = vendorFOPAmount != null ?
                            vendorFOPAmount.add(fop.getEquivalentAmount()) :
                            fop.getEquivalentAmount();
                }
                if (fop.getType() != null) {
                    vendorFopTypes.add(fop.getType());
                }
                if (fop.getOperationDate() != null && (date == null || date.before(fop.getOperationDate()))) {
                    date = fop.getOperationDate();
                }
            }
            // Negated after summing for refunds, as on the client side.
            if (refund && vendorFOPAmount != null) {
                vendorFOPAmount = vendorFOPAmount.negate();
            }
            data.setVendorFopAmount(vendorFOPAmount);
            data.setDateOfVendorPayment(date);
            data.setVendorFopTypes(vendorFopTypes);
        }
    }

    /**
     * Writes the cost-center fields only when at least one cost code is found; otherwise all six
     * keep their earlier values. The value, local value and English value are each stored twice,
     * once joined into one string and once as a list, both built by IndexBuilderHelper.
     */
    protected void updateStatisticalData(CommonProductIndexData data, StatisticalData statisticalData, EntityReference<Organization> clientRef) {
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(statisticalData, clientRef);
        if (!costCodes.isEmpty()) {
            data.setCostCenter(
                    IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue)
            );
            data.setCostCenterLocalValue(
                    IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue)
            );
            data.setCostCenterEnglishValue(
                    IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue)
            );
            data.setCostCenterList(
                    IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue)
            );
            data.setCostCenterLocalValueList(
                    IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getLocalValue)
            );
            data.setCostCenterEnglishValueList(
                    IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getEnglishValue)
            );
        }
    }

    /**
     * Static, so it can be called without a handler instance. Fee values and rates come from
     * IndexBuilderHelper's void fee functions per contract type, with the extra true flag
     * selecting the hidden subagency fee. The client fee value fills both client fee and client
     * service fee, and the fees double as FOP amounts; the subagent FOP amount is the subagency
     * fee plus its hidden fee, added by MiscUtil.sum.
     */
    public static void setVoidFees(CommonProductIndexData data, BaseProduct product) {
        BigDecimal vendorFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.VENDOR);
        BigDecimal subagencyFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.SUBAGENCY);
        BigDecimal subagencyHiddenFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.SUBAGENCY, true);
        BigDecimal clientFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.CLIENT);

        Double vendorFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.VENDOR);
        Double subagencyFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.SUBAGENCY);
        Double clientFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.CLIENT);

        data.setVendorFeeValue(vendorFeeValue);
        data.setSubagencyFeeValue(subagencyFeeValue);
        data.setSubagencyHiddenFeeValue(subagencyHiddenFeeValue);
        data.setClientFeeValue(clientFeeValue);
        data.setClientServiceFeeValue(clientFeeValue);

        data.setVendorFeeRate(vendorFeeRate);
        data.setSubagencyFeeRate(subagencyFeeRate);
        data.setClientFeeRate(clientFeeRate);

        data.setVendorFopAmount(vendorFeeValue);
        data.setSubagentFopAmount(MiscUtil.sum(subagencyFeeValue, subagencyHiddenFeeValue));
        data.setClientFopAmount(clientFeeValue);
    }

}
