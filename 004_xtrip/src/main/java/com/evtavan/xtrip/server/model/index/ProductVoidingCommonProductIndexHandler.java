/*
 * Builds index rows for the voiding products of a booking file. create walks every reservation's
 * products and, for each ProductVoiding, fills one CommonProductIndexData: first through the
 * common index handlers registered for CommonProductIndex, then through updateData here. Both
 * write into the same data object and the same DataAggregator, whose string form becomes the row's
 * aggregated text. The aggregator is created once per create call and reset before each product,
 * so the text never mixes products. A product whose filling throws is logged and left out, while
 * the other products are still indexed.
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
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductVoidingHelper;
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
 * Index handler for BookingFile entities that produces CommonProductIndex rows only for
 * ProductVoiding products. Products of any other type in the same booking file get no row from
 * this class.
 */
public class ProductVoidingCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

    /**
     * Instance logger used to report failures per product, per client profile lookup and per
     * commission calculation without stopping the indexing.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Tells the storage layer which data class this handler emits; it must match the objects
     * create adds to the indexes collection.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, CommonProductIndex>> getDataClass() {
        return CommonProductIndexData.class;
    }

    /**
     * Index type this handler builds. create also passes it to the registry to find the common
     * handlers that run before updateData.
     */
    @Override
    public Class<CommonProductIndex> getIndexClass() {
        return CommonProductIndex.class;
    }

    /**
     * Entity type whose containers are handed to create.
     */
    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Appends one CommonProductIndexData to indexes for each ProductVoiding found in any
     * reservation of the booking file. A product gets a row only if every step succeeds. If any
     * step throws, the exception is logged and nothing is added for that product.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        // One aggregator serves the whole booking file to avoid creating it per product. This only
        // works because of the reset below.
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (baseProduct instanceof ProductVoiding) {
                    // Clears text left over from the previous product. Without this reset, each
                    // row's aggregated text would also contain the values of every earlier product
                    // in the same file.
                    aggregator.reset();
                    try {
                        CommonProductIndexData data = new CommonProductIndexData();
                        // Handlers are looked up again for each product and run in list order. Any
                        // field they set that updateData sets again ends up with updateData's
                        // value, because updateData runs last.
                        List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                        for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> h : handlers) {
                            h.updateData(data, aggregator, etc, baseProduct);
                        }
                        // The cast is safe because of the instanceof test above.
                        updateData(data, aggregator, etc, (ProductVoiding) baseProduct);
                        // Read only after all contributors, including updateStatisticalData inside
                        // updateData, have fed the aggregator.
                        data.setAggregatedData(aggregator.toString());
                        // Reached only when nothing above threw, so a half-filled row is never
                        // added.
                        indexes.add(data);
                    } catch (Exception e) {
                        log.error("unable to create index", e);
                    }
                }
            }
        }
    }

    /**
     * Fills the voiding-specific fields of data and feeds the searchable values to aggregator.
     * Some values are stored without being aggregated, such as the client, the passengers, the VAT
     * figures, all commission values and rates, the debt flag and the receipts. One value is
     * aggregated without being stored: the zero fare. Exceptions that are not caught inside this
     * method propagate to create, which then drops the row.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, ProductVoiding product) throws Exception {
        data.setNavigationKey(product.getUid());
        data.setReservationType(product.getReservation().getType());
        // The full booking number is built twice, once for the field and once for the search text;
        // both calls get the same booking file.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        EntityReference<Organization> agency = ProductVoidingHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> supplier = ProductVoidingHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        // Voiding products are always indexed as domestic, whatever the reservation holds.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);

        // Placeholders only. Both penalties are recalculated near the end of this method. If a
        // step in between throws, the whole row is dropped anyway.
        data.setAgentPenaltyForService(BigDecimal.ZERO);
        data.setAgentPenaltyForFees(BigDecimal.ZERO);

        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());

        // Always empty for voiding products, so the row carries no system numbers and the first
        // system number comes from an empty list.
        List<String> systemNumbers = new ArrayList<>();
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));

        // Also always empty; it is set and aggregated only so the field is not left unset.
        List<String> scns = new ArrayList<>();
        data.setSncs(scns);
        aggregator.aggregate(scns);

        // The customer profile reference is stored here but aggregated only after the mediator.
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        // Client profile details are optional. Any Throwable, including a ClassCastException from
        // a metadata value of the wrong type, is logged, and indexing goes on with the accounting
        // code and client groups left unset.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                // Falls back to the organization's own code when the accounting system code
                // metadata entry is absent. For example, with no such entry and an organization
                // code of "C1", "C1" is stored and aggregated.
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);

                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    if (metadata.getKey() != null) {
                        // Metadata keys are matched by comparing their code with the enum
                        // constant's name, not by object identity. Entries with a null key or a
                        // null value are skipped.
                        if (metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
                            if (metadata.getValue() != null) {
                                // Every value under the profile group key must be a
                                // ProfileGroupReference. Otherwise the cast throws, the catch
                                // below logs it, and no client groups are set.
                                clientGroups.add((ProfileGroupReference) metadata.getValue());
                            }
                        }
                    }
                }
                data.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }
        EntityReference<Organization> subagency = ProductVoidingHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);

        // Resolves the same profile a second time, this time outside the try. An exception here
        // propagates to create and drops the row. A null result only leaves the holding unset.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        // Voiding products are never marked as e-tickets.
        data.setEticket(false);

        // Finds the earliest operation date among the refused client payments. Refused payments
        // without a date are ignored. For example, refused payments dated on the 5th and the 3rd
        // give the 3rd.
        Date refuseDate = null;
        for (GeneralProductFop fop : ProductVoidingHelper.getClientFops(product)) {
            if (fop.isRefused()) {
                if (fop.getOperationDate() != null) {
                    if (refuseDate == null || refuseDate.after(fop.getOperationDate())) {
                        refuseDate = fop.getOperationDate();
                    }
                }
            }
        }
        // The cancellation date is set and aggregated only when at least one dated refused payment
        // exists. Otherwise the field stays unset.
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }

        // Voiding products have no fare. The zero goes into the search text only and is never
        // stored on data.
        BigDecimal equivalentFare = BigDecimal.ZERO;

        aggregator.aggregate(equivalentFare);

        // All three sets stay empty for voiding products. The passengers set is stored but not
        // aggregated.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();

        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);

        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        // The product status comes from the general helper rather than from the reservation status
        // stored just above it.
        ProductStatus productStatus = GeneralProductHelper.getStatus(product);
        data.setStatus(productStatus);
        aggregator.aggregate(productStatus);

        // The product type's toString also serves as the row description.
        aggregator.aggregate(ProductType.PRODUCT_VOIDING);
        data.setProductType(ProductType.PRODUCT_VOIDING);
        data.setDescription(ProductType.PRODUCT_VOIDING.toString());

        // Voiding product prices are always flagged as including VAT.
        data.setIncludeVat(true);

        // Flags start from a clean state and are only ever raised by the loop below. hasWarnings
        // and hasUserErrors are not reset here, so they keep whatever value they had before if no
        // message raises them.
        data.setValid(true);
        data.setHasOtherErrors(false);
        data.setHasStockControlErrors(false);
        data.setHasRulesErrors(false);
        data.setHasShipmentErrors(false);
        data.setHasErrors(false);
        // Each message raises flags according to its severity. A USER_ERROR sets both
        // hasUserErrors and hasErrors. Only an ERROR in the OTHER category clears valid. For
        // example, a single ERROR in the STOCK_CONTROL category gives hasErrors=true and
        // hasStockControlErrors=true while valid stays true.
        for (ValidationMessage v : product.getValidationMessages()) {
            if (v.getSeverity() == ValidationMessageSeverity.WARNING) {
                data.setHasWarnings(true);
            }
            if (v.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                data.setHasUserErrors(true);
                data.setHasErrors(true);
            }
            if (v.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
                data.setHasShipmentErrors(true);
            }
            if (v.getSeverity() == ValidationMessageSeverity.ERROR) {
                data.setHasErrors(true);
                if (v.getCategory() == ValidationMessageCategory.OTHER) {
                    data.setValid(false);
                    data.setHasOtherErrors(true);
                }
                if (v.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                    data.setHasStockControlErrors(true);
                }
                if (v.getCategory() == ValidationMessageCategory.RULES) {
                    data.setHasRulesErrors(true);
                }
            }
        }

        // Voiding products have no travel dates and no taxes, so these fields are fixed at null
        // and zero.
        data.setFirstTravelDate(null);
        data.setLastTravelDate(null);
        data.setTaxesSum(BigDecimal.ZERO);
        data.setTaxesForBlankSum(BigDecimal.ZERO);
        data.setOtherTaxesSum(BigDecimal.ZERO);
        // One variable is reused for two lookups: first the card vendor of the client payments,
        // then that of the vendor payments. Each value is stored and aggregated before the
        // variable is overwritten.
        CardVendor creditCardVendor;
        creditCardVendor = GeneralProductHelper.getCreditCardVendor(ProductVoidingHelper.getClientFops(product));
        data.setClientCardVendor(creditCardVendor);
        aggregator.aggregate(creditCardVendor);
        creditCardVendor = GeneralProductHelper.getCreditCardVendor(ProductVoidingHelper.getVendorFops(product));
        data.setSupplierCardVendor(creditCardVendor);
        aggregator.aggregate(creditCardVendor);

        // The total, VAT rate and VAT amount all come from the price calculated under the client
        // contract. Only the total is aggregated.
        VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
        BigDecimal totalSum = price.getTotal();
        data.setTotalSum(totalSum);
        aggregator.aggregate(totalSum);
        data.setVatRate(price.getVat());
        data.setVatValue(price.getVatAmount());
        // Each value or rate below filters the product's commissions for one contract type
        // (vendor, subagency, client) by property types, commission types and categories; a null
        // argument means that criterion is not given. Values go through the equivalent-value sum
        // and then getCommissionValue with false. Rates go through
        // calculateCommissionsRateAsDouble with the flag each call passes. If any call throws, the
        // exception is logged, the rest of the block is skipped, and the fields already set keep
        // their values.
        try {
            data.setVendorCommissionValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)
                    ),
                    false
            ));

            data.setVendorBonusValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)
                    ),
                    false
            ));
            data.setVendorFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)
                    ),
                    false
            ));

            // For vendor and subagency, the commission rate passes false while the bonus and fee
            // rates pass true. For client, all three rates pass true.
            data.setVendorCommissionRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),
                            false
                    )
            );

            data.setVendorBonusRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),
                            true
                    )
            );
            data.setVendorFeeRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null),
                            true
                    )
            );

            // The subagency block has one extra value, the hidden fee. It uses the fee property
            // types restricted to the hidden commission categories.
            data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)
                    ),
                    false
            ));
            data.setSubagencyBonusValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)
                    ),
                    false
            ));
            data.setSubagencyFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)
                    ),
                    false
            ));
            data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)
                    ),
                    false
            ));
            data.setSubagencyCommissionRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),
                            false
                    )
            );
            data.setSubagencyBonusRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),
                            true
                    )
            );
            data.setSubagencyFeeRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null),
                            true
                    )
            );

            // The client block adds service fee and payment fee values, each filtered by its own
            // property types and with no type or category restriction.
            data.setClientCommissionValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)
                    ),
                    false
            ));
            data.setClientBonusValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)
                    ),
                    false
            ));
            data.setClientFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)
                    ),
                    false
            ));
            data.setClientServiceFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)
                    ),
                    false
            ));
            data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(
                    GeneralProductHelper.calculateCommissionsEquivalentValue(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)
                    ),
                    false
            ));
            data.setClientCommissionRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null),
                            true
                    )
            );
            data.setClientBonusRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null),
                            true
                    )
            );
            data.setClientFeeRate(
                    GeneralProductHelper.calculateCommissionsRateAsDouble(
                            GeneralProductHelper.filterCommissions(
                                    ProductVoidingHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null),
                            true
                    )
            );

        } catch (Exception e) {
            // A failure here does not drop the row. The method goes on to payments with the
            // remaining commission fields unset.
            log.error("failed calculating commissions ", e);
        }

        // These accumulators are filled by one pass over the client payments. The amounts stay
        // null, not zero, when no payment qualifies.
        Date date = null;
        EntityReference<Person> agent = null;
        boolean hasClientDebt = false;
        Set<PaymentType> clientFopTypes = new HashSet<>();
        Set<PaymentType> clientFeesFopTypes = new HashSet<>();
        BigDecimal clientFOPAmount = null;
        BigDecimal clientFOPAddAmount = null;
        BigDecimal clientFOPTotalAddAmount = null;

        // payment types counted into the additional payment amounts
        Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
        // Six payment types are excluded, so only the remaining types count toward the two
        // additional amounts. A payment with a null type never counts there, because an EnumSet
        // does not contain null.
        addPaymentTypes.remove(PaymentType.TICKET);
        addPaymentTypes.remove(PaymentType.VOUCHER);
        addPaymentTypes.remove(PaymentType.MTD);
        addPaymentTypes.remove(PaymentType.MTD_AGENCY);
        addPaymentTypes.remove(PaymentType.CREDIT);
        addPaymentTypes.remove(PaymentType.CREDIT_CARD);

        // clientFOPAmount sums every payment that has an amount. The add amount also needs a
        // non-excluded type and a product FOP type. The total add amount needs a non-excluded type
        // and an FOP type that is not a discount type. For example, a 100 credit-card payment plus
        // a 30 payment of a non-excluded product FOP type (not a discount type) give 130, 30 and
        // 30.
        for (GeneralProductFop fop : ProductVoidingHelper.getClientFops(product)) {
            if (fop.getEquivalentAmount() != null) {
                clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
            }
            if (fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
            }
            if (fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
            }
            // Payment types are split between service payments and fee payments. Payments with a
            // null type count toward neither set.
            if (fop.getType() != null) {
                if (GeneralProductHelper.isServiceFop(fop)) {
                    clientFopTypes.add(fop.getType());
                } else {
                    clientFeesFopTypes.add(fop.getType());
                }
            }
            // An undated payment marks the client as still in debt. Dated payments compete for the
            // latest date, and that payment's agent is reported with it. On equal dates the first
            // one seen is kept, because before() is strict.
            if (fop.getOperationDate() == null) {
                hasClientDebt = true;
            } else {
                if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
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
        // The debt flag is stored but not part of the search text.
        data.setHasClientDebt(hasClientDebt);

        Set<PaymentType> vendorFopTypes = new HashSet<>();
        BigDecimal vendorFOPAmount = null;
        // The date variable is reused for the vendor side, so it must be cleared here. Otherwise
        // the client payment date would win if it were later than every vendor payment.
        date = null;

        // Vendor payments are summed and their types collected in the same way, but there is no
        // add amount, no debt flag and no agent. Undated vendor payments are simply skipped when
        // picking the latest date.
        for (GeneralProductFop fop : ProductVoidingHelper.getVendorFops(product)) {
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
        data.setVendorFopAmount(vendorFOPAmount);
        aggregator.aggregate(vendorFOPAmount);
        data.setDateOfVendorPayment(date);
        aggregator.aggregate(date);
        data.setVendorFopTypes(vendorFopTypes);
        aggregator.aggregate(vendorFopTypes);

        Set<PaymentType> subagentFopTypes = new HashSet<>();
        Set<PaymentType> subagentFeesFopTypes = new HashSet<>();

        // The helper may return null, hence the guard. The types are split between service and fee
        // payments as on the client side, but neither set is aggregated.
        List<GeneralProductFop> subagentFops = ProductVoidingHelper.getSubagentFops(product, false);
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
        // The subagency total uses a second price calculation under the subagency contract,
        // separate from the client price above.
        data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
        data.setSubagentFopTypes(subagentFopTypes);
        data.setSubagentFeesFopTypes(subagentFeesFopTypes);
        // Replaces the zero placeholders set near the start. The penalty on commissions is always
        // null for voiding products.
        data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
        data.setAgentPenaltyForCommissions(null);
        data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
        // Payers are collected from GeneralProductHelper.getClientFops, skipping payments without
        // a payer. The set removes duplicate payers.
        data.setPayers(GeneralProductHelper.getClientFops(product).stream().filter(fop -> fop.getPayer() != null).map(fop -> fop.getPayer()).collect(Collectors.toSet()));
        String notes = product.getReservation().getBookingFile().getNotes();
        // Notes made only of whitespace count as no notes.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        // Joins the non-blank email communications of the customer with ", ". For example, two
        // email entries "first" and "second" give "first, second". Null entries and other
        // communication types are skipped.
        StringBuilder email = new StringBuilder();
        if(product.getReservation().getBookingFile() != null && product.getReservation().getBookingFile().getCustomer() != null) {
            for(Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
                if(c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
                    email = email.append(email.length() > 0 ?
                            ", " + c.getSense() :
                            c.getSense());
                }
            }
        }
        // The email is set and aggregated only when at least one address was found. Otherwise the
        // field stays unset.
        if(! TextUtil.isBlank(email.toString())) {
            data.setEmail(email.toString());
            aggregator.aggregate(email.toString());
        }

        // Collects the distinct shipments referenced by any FOP component across all
        // detalizations. Components without a shipment are left out.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values()
                .stream()
                .flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment()).collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // True when every component has a shipment. This includes the case of no components at
        // all, since allMatch on an empty stream returns true.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values()
                .stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));

        // Each prepayment document is classified by the contract type of its own contract.
        // Documents or contracts that do not resolve are skipped, and other contract types are
        // ignored. When several documents match the same type, the last one in the list wins.
        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        for(EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
            EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get().resolve(prepaymentDocumentReference);
            if(prepaymentDocument != null) {
                EntityContainer<Contract> contract = EntityStorage.get().resolve(prepaymentDocument.getEntity().getContract());
                if(contract != null) {
                    if(contract.getEntity().getContractType() == ContractType.CLIENT) {
                        clientPrepaymentDocument = prepaymentDocumentReference;
                    } else if(contract.getEntity().getContractType() == ContractType.SUBAGENCY) {
                        subagentPrepaymentDocument = prepaymentDocumentReference;
                    }
                }
            }
        }
        data.setClientPrepaymentDocument(clientPrepaymentDocument);
        data.setSubagentPrepaymentDocument(subagentPrepaymentDocument);
        aggregator.aggregate(clientPrepaymentDocument);
        aggregator.aggregate(subagentPrepaymentDocument);

        // Collects the receipt of every FOP component in all detalizations. Duplicates collapse
        // into one entry, and the set is stored without being aggregated.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values()
                .stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Resolves each traveller's passenger and skips those that do not resolve. It then keeps
        // the person profile group values from their metadata, and a group shared by several
        // travellers appears once.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product)
                .stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> item.getKey() != null && item.getValue() != null)
                .filter(item -> MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue()).collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Optional.ofNullable turns an issuing agent that does not resolve into an empty metadata
        // list, so the result is then an empty set rather than an exception. Matching follows the
        // same key rule as for travellers.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item -> item.getEntity().getMetadata())
                .orElse(Collections.emptyList()).stream()
                .filter(item -> item.getKey() != null && item.getValue() != null)
                .filter(item -> MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue()).collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
        // The aggregator is attached only while updateStatisticalData runs and is cleared right
        // after. As a result, the returned data holds no reference to the aggregator that create
        // reuses for the next product.
        data.setAggregator(aggregator);
        updateStatisticalData(data,product.getStatisticalData(),product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);
    }

}
