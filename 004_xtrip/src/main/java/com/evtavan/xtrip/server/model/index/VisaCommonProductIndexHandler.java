/*
 * Builds CommonProductIndex rows for the visa products in a booking file. create walks every
 * reservation's products, keeps only VisaProduct instances, and fills a fresh
 * CommonProductIndexData for each one: first through every common index handler registered for
 * CommonProductIndex, then through updateData here. updateData copies booking, party, status,
 * traveller, payment, commission, shipment and group data onto the row, and feeds most values into
 * a DataAggregator that is reset per product and whose string form is stored on the row. Products
 * in a void status skip the pricing, commission and client-payment part. A failure on one product
 * is logged, and that product gets no row.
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
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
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
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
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
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.evtavan.xtrip.common.model.helpers.BookingHelper.getCommissionValue;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.bonusCommissionTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.calculateCommissionsEquivalentValue;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.calculateCommissionsRateAsDouble;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.commissionCommissionPropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.feePropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.filterCommissions;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.hiddenCommissionCategories;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.paymentFeePropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.productFopTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.serviceFeePropertyTypes;
import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.standardCommissionTypes;

public class VisaCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

    /**
     * Instance logger keyed by the runtime class, so a subclass logs under its own name rather
     * than this one.
     */
    Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Together with getIndexClass and getEntityType, this tells the index storage that rows of
     * CommonProductIndexData are built from BookingFile entities for the CommonProductIndex index.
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

    @SuppressWarnings("unchecked")
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        // A single aggregator is shared across the loop and reset before each product, so the
        // aggregated text of one row never carries values from another.
        DataAggregator aggregator = new DataAggregator();
        for (var r : etc.getEntity().getReservations()) {
            for (var product : r.getProducts()) {
                if (!(product instanceof VisaProduct)) continue;
                aggregator.reset();
                // Any exception for this product is caught below, so its partly filled row is
                // dropped while the remaining products are still indexed.
                try {
                    var data = new CommonProductIndexData();
                    // The handler list is looked up again for each product and run in registry
                    // order before the visa-specific step.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                    for (var h : handlers) {
                        h.updateData(data, aggregator, etc, product);
                    }
                    // This runs after the common handlers, so for any field both of them set, the
                    // value written here is the one that is kept.
                    updateData(data, aggregator, etc, (VisaProduct) product);
                    // The aggregator's string form is read only after both handler stages have
                    // added their values, so it covers everything fed to it for this product.
                    data.setAggregatedData(aggregator.toString());

                    indexes.add(data);

                } catch (Exception ex) {
                    log.error("unable to create index", ex);
                }

            }
        }
    }

    @SuppressWarnings({"ConstantConditions"})
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, VisaProduct product) {

        // The row is keyed by the product's uid; the uid of the next product, if there is one, is
        // stored for navigation and is null otherwise.
        data.setNavigationKey(product.getUid());
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());

        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);

        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());

        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());

        var militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);

        var agency = VisaProductHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);

        var supplier = VisaProductHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);

        // Blank owner fields are set only when the product names a blank owner. The reference
        // itself is stored before the lookup, so it stays on the row even when resolving the
        // organisation fails.
        if (product.getBlankOwner() != null) {
            data.setBlankOwner(product.getBlankOwner());
            aggregator.aggregate(product.getBlankOwner());
            try {
                // A failure while resolving the organisation or its airline is logged and leaves
                // the airline number and codes unset; the rest of the row is still filled.
                Organization blankOwner = EntityStorage.get().resolve(product.getBlankOwner()).getEntity();
                var airline = DictionaryCache.get().resolveReference(blankOwner.getAirline());
                if (airline != null) {
                    data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                }
                data.setBlankOwnerCode(blankOwner.getCode());
                // The system number prefix is given the same value as the blank owner code.
                data.setSystemNumberPrefix(blankOwner.getCode());
                aggregator.aggregate(blankOwner.getCode());
            } catch (Exception ex) {
                log.error("failed resolving blank owner", ex);
            }
        }

        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        // Unhold dates are always cleared for visa products.
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);

        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());

        // The list holds the product's single system number, or stays empty when that number is
        // blank, so firstSystemNumber comes from at most one element.
        String systemNumber = product.getSystemNumber();
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(systemNumber)) {
            systemNumbers.add(systemNumber);
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);

        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        // The sorting number starts as the raw system number and is changed in the status switch
        // below only for refunds.
        String sortingNumber = product.getSystemNumber();

        data.setSncs(Collections.emptyList());

        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());

        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());

        var clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);

        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // Accounting code and client groups come from the resolved customer profile. Any Throwable
        // here, including a failed cast of a metadata value, is logged and leaves both fields
        // unset without stopping the rest of the row.
        try {
            var client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                var code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                // The accounting code is the metadata value stored under the accounting system
                // code key, and the profile's own code is used when that metadata value is null.
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);

                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                // Collects the value of every metadata entry whose key code matches the
                // organization profile group key name; entries with a null key or null value are
                // skipped, and each value is cast to ProfileGroupReference.
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    if (metadata.getKey() != null) {
                        if (metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
                            if (metadata.getValue() != null) {
                                clientGroups.add((ProfileGroupReference) metadata.getValue());
                            }
                        }
                    }
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable t) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), t);
        }

        var subagency = VisaProductHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);

        // The customer profile is resolved again outside the try block above; the holding is set
        // only when that lookup returns a container.
        var clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        data.setEticket(false); // для визы всегда false

        // Cancellation date is the earliest operation date among refused client payments. For
        // example, refused payments dated the 5th and the 3rd give the 3rd; refused payments with
        // no date are ignored, and with none left the field is not set.
        Date refuseDate = null;
        List<GeneralProductFop> clientFops = VisaProductHelper.getClientFops(product);
        for (GeneralProductFop fop : clientFops) {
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

        // Both sets collapse duplicates, so two travellers with the same name give one entry;
        // travellers without a passenger reference add a name but no passenger.
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        product.getTravellers().forEach(t -> {
            travellersNames.add(t.getName());
            data.setTravellersNames(travellersNames);
            if (t.getPassenger() != null) {
                passengers.add(t.getPassenger());
            }
        });
        aggregator.aggregate(travellersNames);
        data.setPassengers(passengers);

        // Maps the product status to an operation batch: BOOKING, VOID and VOID_BOOKING all map to
        // VOID, while REFUND, SELL and EXCHANGE map to their namesakes; any other status, or a
        // null status, leaves the batch null.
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
                    // Refund rows get "3" appended to the system number for sorting, so system
                    // number 12345 sorts as 123453, while every other status sorts by the plain
                    // number.
                    sortingNumber = product.getSystemNumber() + "3";
                    break;
                case SELL:
                    batch = OperationBatch.SELL;
                    break;
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    break;

                default:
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

        data.setTravelSubject(TravelSubject.VISA);
        aggregator.aggregate(TravelSubject.VISA);
        data.setProductType(ProductType.VISA_PRODUCT);
        aggregator.aggregate(ProductType.VISA_PRODUCT);

        // блок с проверкой на аннуляцию документа
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {

            // The refund flag is true for both REFUND and EXCHANGE, while exchange is true only
            // for EXCHANGE. An exchange therefore negates amounts like a refund and is also
            // excluded from the add-payment totals below.
            boolean refund = product.getStatus() == ProductStatus.REFUND
                    || product.getStatus() == ProductStatus.EXCHANGE;
            boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;

            // route line
            Locale ru_locale = new Locale("ru");
            // The route line is the country rendered with the Russian locale, and it is left unset
            // when the product has no country.
            DictionaryReference<Country> country = product.getCountry();
            if (country != null) {
                var routeLine = country.toString(ru_locale);
                data.setRouteLine(routeLine);
            }

            // equivalent fare
            var equivalentFare = product.getEquivalentFare();
            // A missing equivalent fare counts as zero. The aggregator gets the unsigned amount,
            // while the row gets it negated for refunds and exchanges, so a fare of 100 on a
            // refund is stored as -100.
            var equivalentFareAmount = equivalentFare != null ? equivalentFare.getValue() : BigDecimal.ZERO;
            aggregator.aggregate(equivalentFareAmount);
            data.setEquivalentFare(refund ? equivalentFareAmount.negate() : equivalentFareAmount);
            if (equivalentFare != null) {
                data.setEquivalentFareCurrency(equivalentFare.getCurrency());
            }

            // All error flags start false and are then raised by the messages below; hasWarnings
            // and hasUserErrors are not reset here, only set to true.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
            data.setHasErrors(false);
            // WARNING raises hasWarnings; USER_ERROR raises hasUserErrors and hasErrors but leaves
            // the row valid; SHIPMENT_ERROR raises only hasShipmentErrors. Messages of any other
            // severity except ERROR end the check here.
            for (ValidationMessage m : product.getValidationMessages()) {
                if (m.getSeverity() == ValidationMessageSeverity.WARNING) {
                    data.setHasWarnings(true);
                }
                if (m.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                    data.setHasUserErrors(true);
                    data.setHasErrors(true);
                }
                if (m.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
                    data.setHasShipmentErrors(true);
                }
                if (m.getSeverity() != ValidationMessageSeverity.ERROR) continue;
                // Every ERROR raises hasErrors, but only an ERROR in the OTHER category marks the
                // row invalid; STOCK_CONTROL and RULES errors just raise their own flags.
                data.setHasErrors(true);
                if (m.getCategory() == ValidationMessageCategory.OTHER) {
                    data.setValid(false);
                    data.setHasOtherErrors(true);
                }
                if (m.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                    data.setHasStockControlErrors(true);
                }
                if (m.getCategory() == ValidationMessageCategory.RULES) {
                    data.setHasRulesErrors(true);
                }

            }

            data.setLastTravelDate(product.getEndDate());

            // Total, VAT rate and VAT amount come from the product price calculated for the client
            // contract.
            var price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal price_total = price.getTotal();
            data.setTotalSum(price_total);
            aggregator.aggregate(price_total);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());

            //от вендора
            try {
                // Each value comes from the commissions of one contract side, filtered by property
                // types, commission types and, for the hidden fee, hidden categories; the
                // equivalent sum is then passed to getCommissionValue with the refund flag, while
                // every rate call passes true. All of them share one try block, so an exception
                // leaves every setter after the failing one unset.
                data.setVendorCommissionValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), commissionCommissionPropertyTypes, standardCommissionTypes, null)), refund));
                data.setVendorBonusValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), commissionCommissionPropertyTypes, bonusCommissionTypes, null)), refund));
                data.setVendorFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), feePropertyTypes, null, null)), refund));
                data.setVendorCommissionRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), commissionCommissionPropertyTypes, standardCommissionTypes, null), true));
                data.setVendorBonusRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), commissionCommissionPropertyTypes, bonusCommissionTypes, null), true));
                data.setVendorFeeRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), feePropertyTypes, null, null), true));

                //от субагента
                data.setSubagencyCommissionValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), commissionCommissionPropertyTypes, standardCommissionTypes, null)), refund));
                data.setSubagencyBonusValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), commissionCommissionPropertyTypes, bonusCommissionTypes, null)), refund));
                data.setSubagencyFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), feePropertyTypes, null, null)), refund));
                data.setSubagencyHiddenFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), feePropertyTypes, null, hiddenCommissionCategories)), refund));
                data.setSubagencyCommissionRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), commissionCommissionPropertyTypes, standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), commissionCommissionPropertyTypes, bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), feePropertyTypes, null, null), true));

                // от клиента
                data.setClientCommissionValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), commissionCommissionPropertyTypes, standardCommissionTypes, null)), refund));
                data.setClientBonusValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), commissionCommissionPropertyTypes, bonusCommissionTypes, null)), refund));
                data.setClientFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), feePropertyTypes, null, null)), refund));
                data.setClientServiceFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), serviceFeePropertyTypes, null, null)), refund));
                data.setClientPaymentFeeValue(getCommissionValue(calculateCommissionsEquivalentValue(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), paymentFeePropertyTypes, null, null)), refund));
                data.setClientCommissionRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), commissionCommissionPropertyTypes, standardCommissionTypes, null), true));
                data.setClientBonusRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), commissionCommissionPropertyTypes, bonusCommissionTypes, null), true));
                data.setClientFeeRate(calculateCommissionsRateAsDouble(filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), feePropertyTypes, null, null), true));

            } catch (Exception ex) {
                log.error("failed calculating commissions ", ex);
            }

            Date date = null;
            EntityReference<Person> agent = null;

            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;

            // The add-payment types are every PaymentType constant except the six removed below;
            // only client payments of these types count toward the two add-amount totals.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);

            // Each total starts as null and becomes the sum of non-null equivalent amounts only
            // once one applies, so a product with no matching payments keeps null rather than
            // zero.
            for (GeneralProductFop fop : clientFops) {

                // Общая сумма, которую заплатил клиент
                if (fop.getEquivalentAmount() != null) {
                    BigDecimal fopAmount = fop.getEquivalentAmount();
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
                }

                // Доплата (кроме обмена), только продуктовые типы ФОП
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }

                // Полная доплата (кроме обмена)
                // Дополнительный фильтр на код (все кроме скидки)
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }

                // Типы оплаты, которыми заплатил клиент (с учётом фопов с нулевой суммой)
                if (fop.getType() != null) {
                    // Payments that isServiceFop accepts go into clientFopTypes and all the others
                    // go into clientFeesFopTypes; zero-amount payments still contribute their
                    // type.
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }


                // Any client payment without an operation date marks client debt. Among dated
                // payments, the latest date and that payment's agent are kept, so payments on the
                // 2nd and the 9th give the 9th and its agent.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }

            data.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);

            // Negation applies only to the add totals; clientFopAmount keeps its sign on refunds
            // and exchanges.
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

            Date dateOfClientPayment = date;
            data.setDateOfClientPayment(dateOfClientPayment);
            aggregator.aggregate(dateOfClientPayment);

            data.setClientFopAgent(agent);
            aggregator.aggregate(agent);

            data.setHasClientDebt(hasClientDebt);

            // Payers are taken from GeneralProductHelper's client payment list rather than the
            // VisaProductHelper list used above, with null payers dropped.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().map(GeneralProductFop::getPayer).filter(Objects::nonNull).collect(Collectors.toSet()));

            //Оплаченное субагенту по контракту, сумма по контракту
            GeneralProductContractRelationData subagentContractRelation = VisaProductHelper.getSubagentContractRelation(product, false);
            // Subagent contract amounts are set only when a subagent contract relation exists.
            // Only the fare is negated for refunds and exchanges, both tax sums are always zero,
            // and the total comes from the price calculated for the subagency contract.
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }

        } else {

            // For void statuses the row is marked valid with no other errors, and the pricing,
            // commission and client-payment fields above are not set at all.
            data.setValid(true);
            data.setHasOtherErrors(false);

        }

        // Vendor payments are summarised for every status: a sum of non-null equivalent amounts
        // that stays null when there are none, the set of payment types, and the latest operation
        // date.
        Date date = null;
        Set<PaymentType> vendorFopTypes = new HashSet<>();
        BigDecimal vendorFOPAmount = null;

        for (GeneralProductFop fop : VisaProductHelper.getVendorFops(product)) {
            if (fop.getEquivalentAmount() != null) {
                BigDecimal fopAmount = fop.getEquivalentAmount();
                vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fopAmount) : fopAmount;
            }
            if (fop.getType() != null) {
                vendorFopTypes.add(fop.getType());
            }

            if (fop.getOperationDate() != null) {
                if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                }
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

        // A null subagent payment list leaves both type sets empty; otherwise payments are split
        // by isServiceFop the same way as the client types.
        List<GeneralProductFop> subagentFops = VisaProductHelper.getSubagentFops(product, false);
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

        // Shipments are gathered from every component of every payment detalization, with
        // components that have no shipment dropped.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream().
                flatMap(i -> i.getComponents().stream()).map(FopComponent::getShipment).filter(Objects::nonNull).collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);

        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // This is true when every component has a shipment; with no components at all, allMatch on
        // the empty stream also gives true.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream().flatMap(i -> i.getComponents().stream()).allMatch(i -> i.getShipment() != null));

        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        // Each prepayment document is classed by the type of its resolved contract. When several
        // match one type, the last one in the list wins; documents or contracts that do not
        // resolve, and other contract types, are ignored.
        for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
            var prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
            if (prepaymentDocument != null) {
                var contract = EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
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

        // Comments are passed through TextUtil with a length limit of 255.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // Unlike shipments, receipts are collected without a null filter, so components that have
        // no receipt put null into the set.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream().flatMap(fopDetalization -> fopDetalization.getComponents().stream()).map(FopComponent::getReceipt).collect(Collectors.toSet());
        data.setReceipts(receipts);

        // The aggregator is attached to the row only around the statistical-data call and is
        // cleared right after, so the row holds no aggregator reference once this method returns.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);

        // Traveller groups come from the person profile group metadata of each traveller's
        // resolved passenger; passengers that do not resolve are skipped, and groups shared by
        // several travellers appear once.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(i -> EntityStorage.get().resolve(i.getPassenger()))
                .filter(i -> i != null)
                .flatMap(i -> i.getEntity().getMetadata().stream())
                .filter(i -> i.getKey() != null && i.getValue() != null && MiscUtil.equals(i.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(i -> (ProfileGroupReference) i.getValue())
                .collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Agent groups come from the issuing agent's person profile group metadata; when the agent
        // does not resolve, Optional supplies an empty list, so the set is empty rather than null.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(i -> i.getEntity().getMetadata())
                .orElse(Collections.emptyList())
                .stream()
                .filter(i -> i.getKey() != null && i.getValue() != null && MiscUtil.equals(i.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(i -> (ProfileGroupReference) i.getValue())
                .collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
    }
}
