/*
 * Builds one CommonProductIndex row for each MCO fee product found in a booking file's
 * reservations. For each product, create asks every registered common index handler to fill shared
 * fields, then calls updateData to fill the fee-specific fields. As fields are set, their values
 * are also appended to a DataAggregator. The aggregator's text is stored on the row along with the
 * values. Lookups go to EntityStorage and DictionaryCache, and a failure there is logged and
 * either skipped or allowed to abort only the current product.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.OperationBatch;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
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
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MCOFeesHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.util.CollectionUtil;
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
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as an IndexHandler for booking files and produces CommonProductIndexData rows.
 * BaseCommonProductIndexHandler supplies updateStatisticalData.
 */
public class MCOFeesCommonProductIndexHandler extends BaseCommonProductIndexHandler
        implements IndexHandler<BookingFile, CommonProductIndex> {
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * These three type accessors tell the index framework which entity this handler reads and
     * which index and data classes it fills.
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
     * Appends one data row to indexes for each MCOFees product in each reservation and skips every
     * other product type. One aggregator instance is reused across products, so it must be reset
     * before each one.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc,
            Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof MCOFees)) {
                    continue;
                }

                // Clears text left over from the previous product so the aggregated string holds
                // only this product's values.
                aggregator.reset();
                try {

                    CommonProductIndexData data = new CommonProductIndexData();

                    // Common handlers run first and updateData runs after them, so any field both
                    // of them set ends up with the value from updateData.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry
                            .get().findCommonIndexHandlers(getIndexClass());

                    for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }

                    updateData(data, aggregator, etc, (MCOFees) baseProduct);

                    // Every aggregate call made by the handlers and by updateData has finished by
                    // this point, so the stored string is complete.
                    data.setAggregatedData(aggregator.toString());

                    indexes.add(data);

                } catch (Exception e) {
                    // The row is added only after all steps succeed. A product that throws is
                    // logged and left out, and the loop goes on with the next product.
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Copies booking, agency, client, traveller, status, validation, shipment and payment facts
     * from the fee product onto the row. It also feeds most of those values to the aggregator. It
     * assumes the product has a reservation with a booking file, because those are dereferenced
     * without null checks.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator,
            EntityContainer<BookingFile> etc, MCOFees product) throws Exception {
        data.setNavigationKey(product.getUid());
        // The next linked MCO is stored by uid only, or as null when there is none.
        data.setNextProductUid(product.getNextMCO() == null ? null : product.getNextMCO().getUid());
        data.setReservationType(product.getReservation().getType());
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        data.setIssueDate(product.getIssueDate());
        // A fee product has only an issue date, so the date field and the date-time field both get
        // it, and the unhold fields are cleared.
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        data.setBlankOwner(product.getAgency());
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        data.setAgency(product.getAgency());
        aggregator.aggregate(product.getAgency());
        // The agency stands in as blank owner, agency, supplier and (below) subagency. Tax sums
        // are set to zero.
        data.setSupplier(product.getAgency());
        data.setTaxesSum(BigDecimal.ZERO);
        data.setTaxesForBlankSum(BigDecimal.ZERO);
        data.setOtherTaxesSum(BigDecimal.ZERO);
        if (product.getAgency() != null) {
            try {
                // Airline number and codes are filled only when the agency organization resolves.
                // A lookup failure is logged and does not stop the rest of the row, and the
                // provider name is still set from the reference.
                EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getAgency());
                if (ctr != null) {
                    Airline airline = DictionaryCache.get().resolveReference(ctr.getEntity().getAirline());
                    if (airline != null) {
                        data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                    }
                    data.setBlankOwnerCode(ctr.getEntity().getCode());
                    data.setProviderCode(ctr.getEntity().getCode());
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
            data.setProviderName(product.getAgency().toString());
        }

        // The only system number is the product's SCN, and only when it is not blank. Otherwise
        // the list stays empty and the first system number comes from an empty list.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getScn())) {
            systemNumbers.add(product.getScn());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        data.setSystemNumberPrefix(CommonProductHelper.MCO_FEES_SYSTEM_NUMBER_PREFIX);
        data.setTicketType(TicketType.OWN);
        aggregator.aggregate(TicketType.OWN);
        // The SCN goes into a second, separate list for the SNC field, following the same blank
        // rule.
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

        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());

        // The mediator is taken from GeneralProductHelper, and the null case is not checked here.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);

        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        try {
            EntityContainer<Organization> client = EntityStorage.get()
                    .resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {

                // The accounting-system code from metadata is preferred. When it is absent, the
                // organization's own code is used.
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(),
                        MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                // Only metadata whose key code equals the profile-group key name and whose value
                // is non-null is kept. Each such value is cast to ProfileGroupReference.
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    if (metadata.getKey() != null
                            && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())
                            && metadata.getValue() != null) {
                        clientGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            // Any Throwable from client resolution is logged, so the client code and groups are
            // simply left unset.
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }

        data.setSubagency(product.getAgency());
        aggregator.aggregate(product.getAgency());
        // The customer profile is resolved again here outside the try block, to read its holding.
        EntityContainer<Organization> clientContainer = EntityStorage.get()
                .resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {

            data.setHolding(clientContainer.getEntity().getHolding());

            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        // Payers are collected into a set from the client forms of payment. Duplicates collapse
        // and forms without a payer are skipped.
        data.setPayers(
                (Collection) GeneralProductHelper
                        .getClientFops(product).stream().filter(fop -> fop.getPayer() != null)
                        .map(fop -> fop.getPayer()).collect(Collectors.toSet()));

        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());
        data.setEticket(BookingHelper.isEticket(product.getBlankType()));

        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        TravelSubject subject = null;

        // Traveller details come from the products this fee relates to. Related uids that do not
        // resolve in the booking file are skipped. Names, passports and passengers are merged into
        // sets, so a traveller shared by two products counts once.
        for (String productUid : MCOFeesHelper.getRelatedProductUids(product)) {
            BaseProduct bp = BookingHelper.findProduct(product.getReservation().getBookingFile(), productUid);
            if (bp != null) {
                ProductHandler<BaseProduct> handler = ProductHandler.of(bp);
                for (Traveller trav : handler.getTravellers(bp)) {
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
                // The travel subject is taken from the first related product that resolves.
                if (subject == null) {
                    subject = handler.findTravelSubject(bp);
                }
            }
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        data.setTravelSubject(subject);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);
        aggregator.aggregate(subject);

        // The sort key is the SCN itself, except for refunds. For example, a refund with SCN
        // "12345" gets the key "123453". A null status, or one not listed in the switch, leaves
        // the batch null.
        String sortingNumber = product.getScn();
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
                    // suffixed so the refund sorts after the entry with the same number
                    sortingNumber = product.getScn() + "3";
                    break;
                case SELL:
                    batch = OperationBatch.SELL;
                    break;
            }
        }
        data.setOperationBatch(batch);
        // The aggregated text gets the sort key, not the raw SCN, for refunds.
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);
        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        // The stored travel subject is replaced with AIR. The subject found from related products
        // was already passed to the aggregator above.
        data.setTravelSubject(TravelSubject.AIR);
        aggregator.aggregate(ProductType.MCO_FEES);
        data.setProductType(ProductType.MCO_FEES);
        data.setDescription(TravelSubject.AIR.toString());
        // Flags start as valid with no errors and are only ever raised by the loop. Warnings and
        // user errors start unset rather than false.
        data.setValid(true);
        data.setHasOtherErrors(false);
        data.setHasStockControlErrors(false);
        data.setHasRulesErrors(false);
        data.setHasShipmentErrors(false);
        data.setHasErrors(false);
        // Example: a message with USER_ERROR severity sets the user-error flag and the error flag,
        // then skips the category checks. A message with ERROR severity and OTHER category sets
        // the error flag, clears valid and sets the other-errors flag.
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
            // Category flags are set only for messages whose severity is exactly ERROR.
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

        String notes = product.getReservation().getBookingFile().getNotes();
        // Notes made only of whitespace count as no notes.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // Email addresses from the customer's EMAIL communications are joined with ", ", and blank
        // ones are skipped.
        StringBuilder email = new StringBuilder();
        if (product.getReservation().getBookingFile() != null
                && product.getReservation().getBookingFile().getCustomer() != null) {
            for (Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
                if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
                    // The separator is added only when the builder already holds text, so a single
                    // address has no leading comma.
                    email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
                }
            }
        }
        if (!TextUtil.isBlank(email.toString())) {
            // The joined list is cut to the 255 limit using the same separator. The aggregator
            // still receives the full, uncut text.
            data.setEmail(TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
            aggregator.aggregate(email.toString());
        }
        // The aggregator is attached only while updateStatisticalData runs, so that method can add
        // to it. It is detached again right after.
        data.setAggregator(aggregator);

        updateStatisticalData(data, product.getStatisticalData(),
                product.getReservation().getBookingFile().getCustomerProfile());

        data.setAggregator(null);
        // Shipments are collected from every form-of-payment component across all detalizations.
        // Components without a shipment are skipped.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream()).filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment()).collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // This is true only when every component has a shipment. With no components at all,
        // allMatch returns true.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream()).allMatch(item -> item.getShipment() != null));

        // The comments are cut to 255 characters before being stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        // Each prepayment document is classified by its contract's type. When several match the
        // same type, the last one wins. Documents or contracts that fail to resolve, and other
        // contract types, are ignored.
        for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
            EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get()
                    .resolve(prepaymentDocumentReference);
            if (prepaymentDocument != null) {
                EntityContainer<Contract> contract = EntityStorage.get()
                        .resolve(prepaymentDocument.getEntity().getContract());
                if (contract != null) {
                    if (contract.getEntity().getContractType() == ContractType.CLIENT) {
                        clientPrepaymentDocument = prepaymentDocumentReference;
                    } else {
                        if (contract.getEntity().getContractType() == ContractType.SUBAGENCY) {
                            subagentPrepaymentDocument = prepaymentDocumentReference;
                        }
                    }
                }
            }
        }

        data.setClientPrepaymentDocument(clientPrepaymentDocument);
        data.setSubagentPrepaymentDocument(subagentPrepaymentDocument);
        aggregator.aggregate(clientPrepaymentDocument);
        aggregator.aggregate(subagentPrepaymentDocument);
        // Receipts are taken from every component without a null filter, so one null entry ends up
        // in the set when any component lacks a receipt.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream()).map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);
    }
}
