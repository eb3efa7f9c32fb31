/*
 * Builds one common product index row for each additional service product in a booking file,
 * reading the booking file, its reservations and profiles, and writing the fields into
 * CommonProductIndexData. create walks every reservation, skips products of other types, runs the
 * shared common index handlers from the registry and then this class's updateData on the same data
 * object. A single DataAggregator is shared by both steps and reused across products. Its text
 * becomes the row's aggregated data once all setters have run. A failure on one product is logged
 * and drops only that product's row.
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
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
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
 * Implementation of IndexHandler for building index for additional service products.
 *
 * @see IndexHandler
 */
public class AdditionalServiceCommonProductIndexHandler extends BaseCommonProductIndexHandler
        implements IndexHandler<BookingFile, CommonProductIndex> {

    /**
     * Built from getClass, so a subclass logs under its own class name rather than this one.
     */
    Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Rows produced by create are CommonProductIndexData instances, which fits the BaseIndexData
     * type declared here.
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
     * Appends one entry to indexes per additional service product that indexes without an
     * exception. Products of any other type add nothing, and a booking file with no matching
     * products leaves indexes unchanged.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc,
                       Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();

        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof AdditionalServiceProduct)) {
                    continue;
                }
                // The one aggregator instance is reused for every product in both loops, so it is
                // reset before each product's values are collected.
                aggregator.reset();
                // The try wraps everything up to indexes.add, so a product whose handlers or
                // updateData throw is logged and left out, and the loop moves on to the next
                // product.
                try {
                    CommonProductIndexData data = new CommonProductIndexData();
                    // Common handlers run before updateData. If both set the same field, the value
                    // written by updateData is the one left on the row.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                    for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }
                    updateData(data, aggregator, etc, (AdditionalServiceProduct) baseProduct);
                    // Taken only after both the common handlers and updateData have fed the
                    // aggregator, so the aggregated text covers both.
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Copies booking, party, status, payment, commission, shipment and profile group data from the
     * product into the row. Most values are both set on data and passed to the aggregator. Some
     * are only set and never aggregated, such as issue dates, category, VAT, receipts and the
     * checked and completed flags.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, AdditionalServiceProduct product) {
        data.setNavigationKey(product.getUid());
        // The booking number, create date and time limit come from the product's reservation and
        // its booking file, so both must be reachable from the product.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        EntityReference<Organization> agency = AdditionalServiceProductHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> supplier = AdditionalServiceProductHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        // Additional services have no unhold step here, so both unhold fields are cleared
        // explicitly.
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        data.setAdditionalServiceCategory(product.getCategory());
        String systemNumber = product.getSystemNumber();
        // Holds at most one entry. A blank or null system number gives an empty list, and the
        // first system number is read from this same list.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(systemNumber)) {
            systemNumbers.add(systemNumber);
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        // Starts as the plain system number. Only the REFUND branch of the status switch below
        // changes it before it is stored.
        String sortingNumber = product.getSystemNumber();
        data.setSncs(Collections.emptyList());
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());

        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);

        // The customer profile reference is stored even if resolving it below fails.
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // Any Throwable from resolving the profile or reading its metadata is caught, including a
        // ClassCastException from the cast below. In that case the accounting code and client
        // groups stay unset, and indexing goes on.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                // Falls back to the organization's own code when the metadata has no accounting
                // system code. For example, metadata without that key and an organization code of
                // "C1" store "C1".
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    // Keeps only entries whose key code equals the organization profile group key
                    // name and whose value is present. Matching values are cast to
                    // ProfileGroupReference.
                    if (metadata.getKey() == null || !metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) || metadata.getValue() == null) {
                        continue;
                    }
                    clientGroups.add((ProfileGroupReference) metadata.getValue());
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }

        EntityReference<Organization> subagency = AdditionalServiceProductHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);

        // The profile is resolved again here, outside the try above. An exception from this call
        // is not caught in this method and reaches create, which then drops the whole product.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        // Additional services are always indexed as non-electronic tickets.
        data.setEticket(false);

        Date refuseDate = null;
        // The cancellation date is the earliest operation date among refused client FOPs that have
        // a date. For example, refused FOPs dated the 5th and the 3rd give the 3rd. With no such
        // FOP the field is left unset and nothing is aggregated.
        List<GeneralProductFop> productClientFops = AdditionalServiceProductHelper.getClientFops(product);
        for (GeneralProductFop fop : productClientFops) {
            if (fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                refuseDate = fop.getOperationDate();
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }


        List<Traveller> travellers = product.getTravellers();
        // Names keep traveller order and duplicates. Passengers form a set with null references
        // dropped, so two travellers pointing to one person give one passenger.
        List<String> travellersNames = travellers.stream().map(Traveller::getName).collect(Collectors.toList());
        data.setTravellersNames(travellersNames);
        Set<EntityReference<Person>> passengers = travellers.stream().filter(tt -> tt.getPassenger() != null).map(Traveller::getPassenger).collect(Collectors.toSet());
        aggregator.aggregate(travellersNames);
        data.setPassengers(passengers);


        // Maps the product status to an operation batch. BOOKING is grouped with the void
        // statuses. A null status, or any status not listed, leaves the batch null.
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
                    // Refund rows sort under the system number with "3" appended, so "12345"
                    // becomes "123453".
                    sortingNumber = product.getSystemNumber() + "3";
                    break;
                case SELL:
                    batch = OperationBatch.SELL;
                    break;
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    break;
            }
        }
        // The sorting number is aggregated before the batch, while the batch is set on data first.
        // Only the aggregation order decides the order within the aggregated text.
        data.setOperationBatch(batch);
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);
        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        // Travel subject and product type are fixed constants for every row this class builds.
        data.setTravelSubject(TravelSubject.ADDITIONAL_SERVICE);
        aggregator.aggregate(TravelSubject.ADDITIONAL_SERVICE);
        data.setProductType(ProductType.ADDITIONAL_SERVICE);
        aggregator.aggregate(ProductType.ADDITIONAL_SERVICE);

        // Validation flags, prices, commissions and client payment fields are filled only for
        // statuses outside the void set. Void products get only the two flags in the else branch,
        // and the vendor, shipment and profile group sections below run for every status.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            boolean refund = false;
            boolean exchange = false;
            // The refund flag is also true for EXCHANGE. It reverses the sign of commission values
            // and add amounts. The exchange flag is true only for EXCHANGE and suppresses the add
            // amounts entirely.
            if (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE) {
                refund = true;
            }
            if (product.getStatus() == ProductStatus.EXCHANGE) {
                exchange = true;
            }
            // These defaults are set before scanning messages. hasWarnings and hasUserErrors are
            // never set false here, so with no matching message they keep whatever value the data
            // already had.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);

            data.setHasErrors(false);
            // WARNING sets hasWarnings, and USER_ERROR sets both hasUserErrors and hasErrors.
            // SHIPMENT_ERROR sets only its own flag, not hasErrors. ERROR sets hasErrors plus a
            // category flag. Only an ERROR in the OTHER category makes the row invalid, so a RULES
            // error alone leaves valid true.
            for (ValidationMessage validationMessage : product.getValidationMessages()) {
                if (validationMessage.getSeverity() == ValidationMessageSeverity.WARNING) {
                    data.setHasWarnings(true);
                }
                if (validationMessage.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                    data.setHasUserErrors(true);
                    data.setHasErrors(true);
                }
                if (validationMessage.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
                    data.setHasShipmentErrors(true);
                }
                if (validationMessage.getSeverity() == ValidationMessageSeverity.ERROR) {
                    data.setHasErrors(true);
                    if (validationMessage.getCategory() == ValidationMessageCategory.OTHER) {
                        data.setValid(false);
                        data.setHasOtherErrors(true);
                    }
                    if (validationMessage.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                        data.setHasStockControlErrors(true);
                    }
                    if (validationMessage.getCategory() == ValidationMessageCategory.RULES) {
                        data.setHasRulesErrors(true);
                    }
                }
            }
            // Price is computed against the client contract. Only the total is aggregated, while
            // the VAT rate and amount are only set.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());

            // Each figure filters the product's commissions for one contract type by property
            // types, commission types and category, where null leaves that filter open. Values go
            // through calculateCommissionsEquivalentValue and getCommissionValue with the refund
            // flag. Rates come from calculateCommissionsRateAsDouble with true. An exception stops
            // the rest of this block: fields set before it keep their values, later ones stay
            // unset, and indexing continues.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null),true));

                // Subagency figures match the vendor ones, plus a hidden fee value that restricts
                // fees to the hidden commission categories.
                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));
                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null),true));

                // Client figures also include service fee and payment fee values, each filtered by
                // its own property types.
                data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));
                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AdditionalServiceProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null),true));
            } catch (Exception e){
                log.error("failed calculating commissions ", e);
            }

            // Track the latest client payment date and the agent of the FOP that carried it.
            Date date = null;
            EntityReference<Person> agent = null;

            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            // Sums start as null rather than zero, so a product with no amounts leaves these
            // fields null instead of 0.
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // The add payment types are every PaymentType except the six removed below.
            // EnumSet.allOf builds a new mutable set on each call, so removing from it affects
            // only this product.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);

            // Amounts are accumulated before the operation date check, so an undated FOP still
            // counts toward every sum. For example, FOPs of 100 and 50 give a client FOP amount of
            // 150 whatever their dates.
            for (GeneralProductFop fop : productClientFops) {
                if (fop.getEquivalentAmount() != null) {
                    BigDecimal fopAmount = fop.getEquivalentAmount();
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
                }
                // The add amount needs all of the following: not an exchange, an amount present, a
                // payment type in the add set, and a FOP type in productFopTypes. The total add
                // amount uses the same tests but instead excludes FOP types in discountFopTypes.
                // An exchange therefore always leaves both null.
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                // Service FOP types and fee FOP types are kept apart. A FOP with a null type is
                // counted in neither set.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // Any client FOP without an operation date marks client debt and takes no part in
                // finding the latest payment date.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                    continue;
                }
                // Only a strictly later date replaces the current one. Of two FOPs sharing the
                // latest date, the first one seen supplies the agent.
                if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            data.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);
            // For refunds and exchanges the add amounts are stored negated, so 200 becomes -200.
            // The plain client FOP amount is never negated.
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
            // Payers come from GeneralProductHelper's client FOPs rather than the list used above.
            // Null payers are dropped, and duplicates collapse in the set.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().filter(fop -> fop.getPayer() != null)
                    .map(GeneralProductFop::getPayer).collect(Collectors.toSet()));
            // The subagency contract total is set but not aggregated.
            data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
        } else {
            data.setValid(true);
            data.setHasOtherErrors(false);
        }


        // The vendor section runs for every status, void ones included. Sums stay null when no
        // vendor FOP has an amount.
        Date date = null;

        Set<PaymentType> vendorFopTypes = new HashSet<>();

        BigDecimal vendorFOPAmount = null;
        for (GeneralProductFop fop : AdditionalServiceProductHelper.getVendorFops(product)) {
            if (fop.getEquivalentAmount() != null) {
                BigDecimal fopAmount = fop.getEquivalentAmount();
                vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fopAmount) : fopAmount;
            }
            if (fop.getType() != null) {
                vendorFopTypes.add(fop.getType());
            }
            // Undated vendor FOPs still add their amount and type but are skipped when finding the
            // latest vendor payment date. Unlike client FOPs, they set no debt flag.
            if (fop.getOperationDate() == null) {
                continue;
            }
            if (date == null || date.before(fop.getOperationDate())) {
                date = fop.getOperationDate();
            }
        }

        data.setVendorFopAmount(vendorFOPAmount);
        aggregator.aggregate(vendorFOPAmount);

        data.setDateOfVendorPayment(date);
        aggregator.aggregate(date);
        data.setVendorFopTypes(vendorFopTypes);
        aggregator.aggregate(vendorFopTypes);

        Set<PaymentType> subagentFopTypes = new HashSet<>();
        Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
        // The subagent list is null-checked before use. Only its payment types are collected,
        // split into service and fee types as for client FOPs, and neither set is aggregated.
        List<GeneralProductFop> subagentFops = AdditionalServiceProductHelper.getSubagentFops(product, false);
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


        // Collects distinct shipment references across every component of every FOP detalization.
        // Components without a shipment are skipped.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment() != null)
                .map(FopComponent::getShipment)
                .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // Stream allMatch is true on an empty stream, so a product with no FOP components counts
        // as having all components used.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));

        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        // Each prepayment document is classified by the type of its resolved contract. If several
        // resolve to the same type, the last one wins. Documents or contracts that do not resolve
        // are skipped, and other contract types are ignored.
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

        // Receipts are gathered from all FOP components into a set. Unlike shipments, they are not
        // aggregated.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Travellers come from the product's handler. Their passengers are resolved, those that do
        // not resolve are dropped, and every person profile group value found in their metadata is
        // cast and collected.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // The issuing agent is found via the product's handler. If it does not resolve, Optional
        // supplies an empty metadata list and the result is an empty set.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item -> item.getEntity().getMetadata()).orElse(Collections.emptyList()).stream()
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);


        // The aggregator is attached only while updateStatisticalData runs and detached right
        // after. Once this method returns, the row no longer refers to it.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);
    }
}
