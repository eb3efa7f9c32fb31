/*
 * Builds one common product index entry for each transfer product in a booking file. create walks
 * every reservation's products, skips anything that is not a Transfer, and for each transfer runs
 * the registered common index handlers first and then this class's updateData on a fresh
 * CommonProductIndexData. Both stages write fields into that data and push searchable values into
 * one DataAggregator, which create resets per product and whose text becomes the entry's
 * aggregated data. A product whose processing throws is logged and left out, while the other
 * products are still indexed. Products in a void status get only descriptive fields and clean
 * validation flags; the others also get amounts, commissions, forms of payment and subagent
 * contract data.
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
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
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
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler that turns a BookingFile entity into CommonProductIndex rows. The three type
 * getters below tell the index machinery which entity it reads and which data and index classes
 * create produces.
 */
public class TransferCommonProductIndexHandler extends BaseCommonProductIndexHandler
        implements IndexHandler<BookingFile, CommonProductIndex> {


    /**
     * One logger per handler instance; getClass() names the runtime class, so a subclass logs
     * under its own name.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BookingFile, CommonProductIndex>> getDataClass() {
        // create always adds CommonProductIndexData instances, which matches the data class
        // reported here.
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

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        // One aggregator is shared by all products of the booking file, so it has to be reset
        // before each product.
        DataAggregator dataAggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                // This filter is what makes the cast to Transfer in the updateData call below
                // safe.
                if (!(baseProduct instanceof Transfer)) {
                    continue;
                }
                // Without this reset, search text from the previous product would end up in this
                // product's aggregated data.
                dataAggregator.reset();
                try {
                    CommonProductIndexData data = new CommonProductIndexData();
                    // The common handlers run before this class's own updateData. Any field that
                    // both set ends up with the value written here.
                    List<CommonIndexHandler<BaseProduct,BookingFile,CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                    for (CommonIndexHandler<BaseProduct,	BookingFile,CommonProductIndex> handler: handlers){
                        handler.updateData(data, dataAggregator, etc, baseProduct);
                    }
                    updateData(data, dataAggregator, etc, (Transfer) baseProduct);
                    // The aggregated text is read only after every handler and updateData have
                    // finished adding to it.
                    data.setAggregatedData(dataAggregator.toString());
                    // The entry is added only after all filling has succeeded, so a failed product
                    // leaves no half-filled entry in the collection.
                    indexes.add(data);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Fills the transfer-specific index fields and adds their searchable values to the aggregator.
     * Descriptive fields come first, then the status-dependent financial block, then fields shared
     * by all statuses. Exceptions that are not caught inside propagate to create, which then drops
     * the entry.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, Transfer product) throws Exception {
        // The product uid is the navigation key, so each entry points back to exactly one product.
        data.setNavigationKey(product.getUid());
        // Only the next product's uid is stored; it stays null for the last product in a chain.
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
        data.setReservationType(product.getReservation().getType());
        // The full booking number is built from the booking file and is also added to the search
        // text on the next line.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        EntityReference<Organization> agency = TransferHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> supplier = TransferHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        // The service location type comes from the general product handler registered for this
        // product, not from the product itself.
        ServiceLocationType locationType=GeneralProductHelper.getHandler(product).getServiceLocationType(product);
        data.setServiceLocationType(locationType);
        aggregator.aggregate(locationType);
        // Both agent penalties start at zero. Only the non-void branch below overwrites them with
        // calculated values, so void products keep zeros.
        data.setAgentPenaltyForService(BigDecimal.ZERO);
        data.setAgentPenaltyForFees(BigDecimal.ZERO);
        String militaryClaimNumber=GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);

        // The blank owner reference is resolved to its organization so the organization code can
        // be indexed. The same code goes to both blank owner code and provider code, while the
        // provider name is the reference's own text. If resolution fails or returns null, these
        // three fields stay unset and indexing goes on.
        if (product.getBlankOwner() != null) {
            try {
                EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwner());
                if (ctr != null) {
                    data.setBlankOwnerCode(ctr.getEntity().getCode());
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
        aggregator.aggregate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        // The list has one entry when the product has a non-blank system number and is empty
        // otherwise.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        aggregator.aggregate(product.getIwayBookerNumber());
        // A product with no ticket type is indexed as OWN, so the field is never null.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        // Transfers have no such numbers, so an empty list is stored and aggregated.
        List<String> scns = new ArrayList<>();
        data.setSncs(scns);
        aggregator.aggregate(scns);
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // This lookup catches Throwable, so any failure to load the customer profile only logs and
        // leaves the accounting code and client groups unset.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                // The accounting system code from metadata wins when it is present; otherwise the
                // organization's own code is used.
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                // Client groups are metadata entries whose key code equals the name of
                // KEY_ORGANIZATION_PROFILE_GROUP and whose value is non-null. Each value is cast
                // to ProfileGroupReference, so a value of another type throws and is caught by the
                // Throwable handler below.
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && metadata.getValue() != null) {
                        clientGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }

        EntityReference<Organization> subagency = TransferHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // The customer profile is resolved again here for the holding. This call is outside the
        // try above, so an exception here propagates out of updateData and create drops the entire
        // entry.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        // Transfers are never indexed as electronic tickets.
        data.setEticket(false);

        // The cancellation date is the earliest operation date among refused client forms of
        // payment. For refused payments dated day 10 and day 5 it becomes day 5; non-refused
        // payments and those without a date are ignored.
        Date refuseDate = null;
        for (GeneralProductFop fop : TransferHelper.getClientFops(product)) {
            if (fop.isRefused() && fop.getOperationDate() != null) {
                if (refuseDate == null || refuseDate.after(fop.getOperationDate())) {
                    refuseDate = fop.getOperationDate();
                }
            }
        }
        // The cancellation date is written only when a refused, dated payment exists; otherwise
        // the field keeps whatever an earlier handler set.
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // A transfer has at most one traveller, so each of these sets holds zero or one element.
        // Passengers are indexed but not added to the search text.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        Traveller trav = TransferHelper.getTraveller(product);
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
        // The sorting number starts as the system number and gets a suffix for follow-up
        // operations. A refund of "123" sorts as "1233" and a sell that follows an exchange as
        // "1234". An exchange whose next product is a sell takes that sell's number plus "3", so
        // next sell "456" gives "4563".
        String sortingNumber = product.getSystemNumber();
        OperationBatch batch = null;
        // A null status leaves the batch null and the sorting number equal to the system number;
        // any status not listed in the switch also leaves the batch null.
        if (product.getStatus() != null) {
            switch (product.getStatus()) {
                // Unissued bookings are grouped with voids in the VOID batch.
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
                    // A sell that replaces an exchanged product counts as part of the exchange,
                    // not as a plain sale.
                    if (product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                        sortingNumber = product.getSystemNumber() + "4";
                        batch = OperationBatch.EXCHANGE;
                    } else {
                        batch = OperationBatch.SELL;
                    }
                    break;
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    // The exchange takes its number from the sell that replaced it, so the two
                    // operations share one base number.
                    if (product.getNextProduct() != null && product.getNextProduct().getStatus() == ProductStatus.SELL) {
                        sortingNumber = product.getNextProduct().getSystemNumber() + "3";
                    }
                    break;
            }
        }

        data.setOperationBatch(batch);
        // The search text receives the sorting number with its suffix, not the raw system number.
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);

        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());

        data.setTravelSubject(TravelSubject.TRANSFER);
        // The travel subject, product type and description are fixed for every transfer.
        aggregator.aggregate(ProductType.TRANSFER);
        data.setProductType(ProductType.TRANSFER);
        data.setDescription(TravelSubject.TRANSFER.toString());
        // Void-status products are marked valid with no errors, and the whole financial block is
        // skipped. Their amounts, commissions, forms of payment and subagent fields stay as the
        // earlier handlers left them.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        } else {
            // refund is true for both REFUND and EXCHANGE and controls which amounts are negated
            // below. exchange is true only for EXCHANGE and excludes exchanges from the client add
            // amounts.
            boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
            boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;
            if (refund) {
                // For refunds and exchanges, the selling agent and the related ticket number come
                // from the previous product; without a previous product both stay unset.
                if (product.getPreviousProduct() != null) {
                    EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
                    data.setSellAgent(sellAgent);
                    aggregator.aggregate(sellAgent);
                    data.setRelatedTicketNo(product.getPreviousProduct().getSystemNumber());
                }
            }
            String routeLine = TransferHelper.getRouteLine(product);
            // The stored route line is trimmed and cut to 255 characters, e.g. a 300-character
            // route keeps its first 255. The search text gets the original, untrimmed value.
            data.setRouteLine(Optional.ofNullable(routeLine).map(item -> item.trim())
                    .map(item -> item.length() > 255 ? item.substring(0, 255) : item).orElse(null));
            aggregator.aggregate(routeLine);
            data.setIncludeVat(true);
            Money equivalentFare = product.getEquivalentFare();
            // A missing fare counts as zero, so the equivalent fare field is always set.
            BigDecimal equivalentFareAmount = equivalentFare != null ? equivalentFare.getValue() : BigDecimal.ZERO;

            aggregator.aggregate(equivalentFareAmount);
            // The search text gets the fare as positive, while the index stores it negated for
            // refunds and exchanges, e.g. 100 becomes -100.
            data.setEquivalentFare(refund ? equivalentFareAmount.negate() : equivalentFareAmount);
            if (equivalentFare != null) {
                data.setEquivalentFareCurrency(equivalentFare.getCurrency());
            }
            BigDecimal penalty = product.getPenalty();
            if (penalty == null) {
                penalty = BigDecimal.ZERO;
            }
            // The penalty defaults to zero when missing and keeps its sign regardless of refund.
            data.setPenalty(penalty);

            // All flags are reset to a clean state first; the message loop below can only raise
            // error flags and can only turn valid off.
            data.setValid(true);
            data.setHasWarnings(false);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
            data.setHasErrors(false);

            // Each message is checked against every rule. Only an ERROR with category OTHER makes
            // the entry invalid. A USER_ERROR sets hasErrors but keeps it valid, and stock-control
            // or rules errors set their own flags without touching validity.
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

            aggregator.aggregate(product.getStartDate());
            // Transfers carry no taxes, so all three tax sums are zero.
            data.setTaxesSum(BigDecimal.ZERO);
            data.setTaxesForBlankSum(BigDecimal.ZERO);
            data.setOtherTaxesSum(BigDecimal.ZERO);
            // The card vendor is derived from the client forms of payment here; the same variable
            // is then reused for the vendor forms of payment.
            CardVendor creditCardVendor = GeneralProductHelper.getCreditCardVendor(TransferHelper.getClientFops(product));
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            creditCardVendor = GeneralProductHelper.getCreditCardVendor(TransferHelper.getVendorFops(product));
            data.setSupplierCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);

            // The total and VAT come from the price calculated under the client contract.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());
            // Each value filters the product's commissions for one contract type by property
            // types, commission types and categories, sums their equivalent value, and passes that
            // with the refund flag to getCommissionValue. Each rate uses the same filter through
            // calculateCommissionsRateAsDouble. An exception stops the remaining commission
            // fields; those already set keep their values.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)), refund));

                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));

                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                // The hidden fee uses the same fee property filter as the fee value above,
                // narrowed to the hidden commission categories.
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));

                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));

                data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)),refund));
                // The client service fee and payment fee are separated by their own property type
                // sets rather than the general fee types.
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)),refund));
                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)),refund));

                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }


            // These accumulators collect the client forms of payment in one pass. Amounts start as
            // null rather than zero, so a product with no amounts stores null.
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // The add amounts count every payment type except the six removed here.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            for (GeneralProductFop fop : TransferHelper.getClientFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    // clientFOPAmount sums every client payment that has an amount, whatever its
                    // type.
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                // The add amount takes only non-exchange payments of an add type whose fop type is
                // a product fop type. The total add amount below uses the same type test but
                // excludes discount fop types instead.
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                // Payment types are split into service payments and fee payments; a payment
                // without a type is in neither set.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // Any client payment without an operation date marks the product as having client
                // debt. Among dated payments, the latest date and the agent on that same payment
                // are kept; for payments on day 3 and day 8, both values come from the day-8
                // payment.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else {
                    if (date == null || date.before(fop.getOperationDate())) {
                        date = fop.getOperationDate();
                        agent = fop.getAgent();
                    }
                }
            }
            // Client amounts are negated for refunds and exchanges only after summing, and null
            // sums stay null.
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
            // date is reused for the vendor side and ends up as the latest vendor operation date.
            // Undated vendor payments are skipped and, unlike the client side, are not counted as
            // debt.
            date = null;
            for (GeneralProductFop fop : TransferHelper.getVendorFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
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

            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // The subagent payment list may be null, in which case both subagent type sets stay
            // empty.
            List<GeneralProductFop> subagentFops = TransferHelper.getSubagentFops(product, false);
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
            // Subagent contract figures are set only when a subagent contract relation exists. The
            // fare is negated for refunds and exchanges but the penalty is not, and the total
            // comes from the price calculated under the subagency contract.
            GeneralProductContractRelationData subagentContractRelation = TransferHelper.getSubagentContractRelation(product, false);
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }
            // These replace the zero penalties set at the start; the commission penalty is
            // explicitly null for transfers.
            data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
            // Payers are the distinct non-null payers of the client forms of payment.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().filter(fop -> fop.getPayer() != null).map(fop -> fop.getPayer()).collect(Collectors.toSet()));
        }
        String notes = product.getReservation().getBookingFile().getNotes();
        // Notes count only when they contain a non-whitespace character.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // All non-blank email addresses of the booking file's customer are joined with ", ", so
        // "a" and "b" become "a, b". The email field is set only when at least one address was
        // found.
        StringBuilder email = new StringBuilder();
        if ( product.getReservation().getBookingFile() != null &&  product.getReservation().getBookingFile().getCustomer() != null ) {
            for ( Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications() ) {
                if (
                        c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())
                ) {
                    email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
                }
            }
        }
        if ( !TextUtil.isBlank( email.toString() ) ) {
            data.setEmail(email.toString());
            aggregator.aggregate(email.toString());
        }

        // Shipments are the distinct shipment references found on any fop component across all
        // payment detalizations.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment())
                .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);

        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());

        // This is true when every component has a shipment. It is also true when there are no
        // components at all, because allMatch on an empty stream returns true.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));

        // Comments are shortened to 255 characters by the text helper before indexing.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        data.setFirstTravelDate(product.getStartDate());
        data.setLastTravelDate(product.getEndDate());

        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;

        // Each prepayment document is classified by the type of its resolved contract. When
        // several documents share a contract type, the last one in the list wins. Documents or
        // contracts that do not resolve, and contract types other than CLIENT and SUBAGENCY, are
        // ignored.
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
        aggregator.aggregate(clientPrepaymentDocument);
        aggregator.aggregate(subagentPrepaymentDocument);

        // Receipts are collected from every fop component across all detalizations; the set
        // removes duplicates.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Traveller groups come from the metadata of each resolved passenger whose key code
        // matches KEY_PERSON_PROFILE_GROUP. Passengers that do not resolve are skipped.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Agent groups use the same metadata rule on the issuing agent. If the agent does not
        // resolve, an empty list is used, giving an empty set.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item -> item.getEntity().getMetadata()).orElse(Collections.emptyList())
                .stream()
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
        // The aggregator is attached only for updateStatisticalData and then detached. The entry
        // added to the index list therefore holds no reference to the aggregator that create
        // resets for the next product.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);
    }

}
