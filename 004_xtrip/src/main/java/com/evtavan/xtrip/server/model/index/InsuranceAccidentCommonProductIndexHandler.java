/*
 * Builds search-index rows for accident-insurance products held in a booking file, one
 * CommonProductIndexData per InsuranceAccident product. create walks every reservation's products,
 * skips the other product kinds, resets one shared DataAggregator, runs every registered common
 * index handler for CommonProductIndex and then this class's updateData on the same row. The
 * aggregator's text is stored as the row's aggregated data. updateData copies booking, status,
 * party, payment, commission, shipment and profile-group values into the row and feeds most of
 * them to the aggregator. A product whose processing throws out of updateData gets no row, while
 * several inner lookups catch and log their own failures so a partial row is still produced.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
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
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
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
 * Index handler that turns a BookingFile entity into CommonProductIndex rows for InsuranceAccident
 * products only; the statistical fields come from updateStatisticalData, which it inherits from
 * its supertypes.
 */
public class InsuranceAccidentCommonProductIndexHandler  extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {
    /**
     * Per-instance logger named after the runtime class, so a subclass logs under its own name.
     */
    Logger log = LoggerFactory.getLogger(this.getClass());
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

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()){
                if(!(baseProduct instanceof InsuranceAccident)) {
                    continue;
                }
                // One aggregator is reused for every product, so it must be cleared here; without
                // the reset the aggregated text of a row would also contain the previous product's
                // values.
                aggregator.reset();
                try {
                    CommonProductIndexData data = new CommonProductIndexData();
                    // The generic handlers are looked up again for each product and run before
                    // updateData, so where both set the same field the value from updateData is
                    // the one left on the row.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> > handlers =
                            ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                    for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }
                    updateData(data, aggregator, etc, (InsuranceAccident) baseProduct);
                    // Taken after all handlers and updateData have run, so the stored text covers
                    // every value they aggregated for this product.
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                }catch (Exception ex) {
                    log.error("unable to create index", ex);
                }
            }
        }
    }
    /**
     * Fills one row from an InsuranceAccident. The product's reservation and its booking file are
     * read without null checks, so both must be present. Void statuses get identity, party and
     * shipment fields but skip all money, commission and payment fields.
     */
    protected void updateData( CommonProductIndexData data, DataAggregator aggregator
            , EntityContainer<BookingFile> etc, InsuranceAccident product) throws Exception {
        data.setNavigationKey(product.getUid());
        data.setNextProductUid(product.getNextProduct()==null?null:product.getNextProduct().getUid());
        data.setReservationType(product.getReservation().getType());
        // The full booking number is built twice, once for the row and once for the aggregator,
        // from the same booking file.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());

        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        // Accident insurance rows always get the DOMESTIC service location; no product data is
        // consulted.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        // The organization's own code is stored as both blank-owner code and provider code, and
        // the reference's text form becomes the provider name. A failed lookup is logged and
        // leaves these fields unset without stopping the row.
        if (product.getBlankOwner() != null) {
            try {
                EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwner());
                if (ctr != null) {
                    Airline airline = DictionaryCache.get().resolveReference(ctr.getEntity().getAirline());
                    if (airline != null) {
                        data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                    }
                    data.setBlankOwnerCode(ctr.getEntity().getCode());
                    data.setProviderCode(ctr.getEntity().getCode());
                    data.setProviderName(product.getBlankOwner().toString());
                }
            }
            catch (Exception ex){
                log.error("unable to resolve blank owner", ex);
            }
        }

        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        // Holds at most one entry: the product's system number when it is not blank, otherwise the
        // list stays empty.
        List<String> systemNumbers = new ArrayList<>();
        if(!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        // A product with no ticket type is indexed as OWN, so the row never carries a null ticket
        // type.
        TicketType ticketType = product.getTicketType()!=null?product.getTicketType():TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        // Like the system numbers, this list has one entry for a non-blank SCN and none otherwise.
        List<String> scns = new ArrayList<>();
        if(!TextUtil.isBlank(product.getScn())) {
            scns.add(product.getScn());
        }
        data.setSncs(scns);
        aggregator.aggregate(scns);
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        EntityReference<Organization> agency = InsuranceAccidentHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> supplier = InsuranceAccidentHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        // Placeholder zeros; the non-void branch below replaces them with calculated penalties, so
        // only void products keep these zeros.
        data.setAgentPenaltyForService(BigDecimal.ZERO);
        data.setAgentPenaltyForFees(BigDecimal.ZERO);

        // Collects the subagency's metadata values whose key code equals the
        // KEY_ORGANIZATION_PROFILE_GROUP name. Any failure, including an unresolved container or a
        // value that is not a ProfileGroupReference, lands in the Throwable catch and leaves
        // subagency groups unset.
        EntityReference<Organization> subagencyRef = InsuranceAccidentHelper.getSubagency(product);
        if (subagencyRef != null) {
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                for (Metadata metadata : subagency.getEntity().getMetadata()) {
                    if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
                        if (metadata.getValue() != null) {
                            subagencyGroups.add((ProfileGroupReference) metadata.getValue());
                        }
                    }
                }
                data.setSubagencyGroups(subagencyGroups);
                aggregator.aggregate(subagencyGroups);
            } catch (Throwable e) {
                log.error("unable to load profile " + subagencyRef, e);
            }

        }
        // The client accounting code prefers the KEY_ACCOUNTING_SYSTEM_CODE metadata; when that is
        // absent the organization's own code is used, e.g. no such metadata and code "C1" gives
        // "C1". Client groups use the same metadata scan as the subagency groups above.
        try {
            EntityContainer<Organization> client =  EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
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
        // Set whether or not the group lookup above succeeded, so a row can carry a subagency
        // without its groups.
        EntityReference<Organization> subagency = InsuranceAccidentHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // This second resolve of the client sits outside any try, so an exception here leaves
        // updateData and create drops the whole row.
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
        data.setEticket(product.isEticket());
        // Keeps the earliest operation date among refused client payments; e.g. refused payments
        // dated on the 5th and the 3rd give the 3rd. Refused payments without a date are ignored,
        // and with none left the cancellation date stays unset.
        Date refuseDate = null;
        for (GeneralProductFop fop : InsuranceAccidentHelper.getClientFops(product)) {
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
        // A missing equivalent sum is treated as zero so later negation and aggregation do not
        // meet null; it is aggregated here and again in the non-void branch.
        BigDecimal equivalentFare = product.getEquivalentSum();
        if (equivalentFare == null) {
            equivalentFare = BigDecimal.ZERO;
        }
        aggregator.aggregate(equivalentFare);
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();

        // Only the one traveller named by the product's traveller uid is looked up, so each of the
        // three sets holds at most one entry.
        Traveller trav = BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getTravellerUid());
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
        // Chooses the operation batch and a text sort key. REFUND appends "3" to the system
        // number, e.g. "123" becomes "1233", so it sorts after "123". A SELL that follows an
        // EXCHANGE gets "4", and an EXCHANGE followed by a SELL takes the new ticket's number plus
        // "3", e.g. new ticket "456" gives "4563" for the exchange and "4564" for the sell. Null
        // or other statuses leave the batch null and the plain number.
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
                    if ((product.getPreviousProduct() != null) && (product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE)) {
                        sortingNumber = product.getSystemNumber() + "4";
                        batch = OperationBatch.EXCHANGE;
                    } else {
                        batch = OperationBatch.SELL;
                    }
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

        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        // Travel subject, product type and description are fixed to the insurance-accident values
        // regardless of product data.
        data.setTravelSubject(TravelSubject.INSURANCE_ACCIDENT);
        aggregator.aggregate(ProductType.INSURANCE_ACCIDENT);
        data.setProductType(ProductType.INSURANCE_ACCIDENT);
        data.setDescription(TravelSubject.INSURANCE_ACCIDENT.toString());
        // Everything down to the else applies only to statuses outside the void set; void products
        // skip prices, commissions and payments entirely.
        if(!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {

            // refund is true for both REFUND and EXCHANGE and drives the sign flips on fare,
            // payment sums, commission values and subagency fare; exchange alone also keeps client
            // payments out of the two add amounts.
            boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
            boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;
            // For refunds and exchanges the selling agent and related ticket number come from the
            // previous product; without a previous product both stay unset.
            if (refund && product.getPreviousProduct() != null) {
                EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
                    data.setSellAgent(sellAgent);
                    aggregator.aggregate(sellAgent);
                data.setRelatedTicketNo(product.getPreviousProduct().getSystemNumber());
            }
            String routeLine = InsuranceAccidentHelper.getLocalizedRouteLine(product);
            // A route line longer than 255 characters is replaced by "???" rather than cut; blank
            // lines pass through unchanged.
            routeLine = TextUtil.isBlank(routeLine) || routeLine.length() <= 255 ? routeLine : "???";
            data.setRouteLine(routeLine);
            aggregator.aggregate(routeLine);
            data.setIncludeVat(false);
            aggregator.aggregate(equivalentFare);
            // Refunds and exchanges store the fare negated, e.g. 100 becomes -100, while the
            // aggregator received the positive value just above.
            data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            // Error flags start from a clean state before the message scan; hasWarnings and
            // hasUserErrors are only ever set to true in the scan and are not reset here.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
            data.setHasErrors(false);
            // A USER_ERROR marks the row as having errors but keeps it valid; only an ERROR in the
            // OTHER category makes the row invalid. STOCK_CONTROL and RULES errors set their own
            // flags only.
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

            // Accident insurance has a single departure date, so it serves as both the first and
            // the last travel date.
            data.setFirstTravelDate(product.getDepartureDate());
            data.setLastTravelDate(product.getDepartureDate());
            aggregator.aggregate(product.getDepartureDate());
            BigDecimal totalSum;
            data.setTaxesSum(BigDecimal.ZERO);
            data.setTaxesForBlankSum(BigDecimal.ZERO);
            data.setOtherTaxesSum(BigDecimal.ZERO);
            // The same variable holds the card vendor taken from client payments and then the one
            // from vendor payments.
            CardVendor creditCardVendor= GeneralProductHelper.getCreditCardVendor(InsuranceAccidentHelper.getClientFops(product));
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            creditCardVendor= GeneralProductHelper.getCreditCardVendor(InsuranceAccidentHelper.getVendorFops(product));
            data.setSupplierCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            // Price is calculated under the CLIENT contract; its total, VAT rate and VAT amount go
            // to the row.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());
            // For each of the vendor, subagency and client contracts, commissions are filtered by
            // property type plus commission type or category; values use the summed equivalent
            // value passed through getCommissionValue with the refund flag, rates use
            // calculateCommissionsRateAsDouble. One catch covers all of them, so a failure midway
            // keeps the fields already set and leaves the rest unset.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                , GeneralProductHelper.feePropertyTypes, null, null)), refund));

                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.VENDOR)
                                , GeneralProductHelper.feePropertyTypes, null, null), true));
                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                , GeneralProductHelper.feePropertyTypes, null, null)), refund));
                // The hidden fee narrows the subagency fee filter to the hidden commission
                // categories.
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                , GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));

                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY)
                                , GeneralProductHelper.feePropertyTypes, null, null), true));

                data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.feePropertyTypes, null, null)), refund));
                // Only the client side gets separate service-fee and payment-fee values, each from
                // its own property-type filter.
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));
                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
                        GeneralProductHelper.filterCommissions(InsuranceAccidentHelper.getUnmodifiableCommissions(product, ContractType.CLIENT)
                                , GeneralProductHelper.feePropertyTypes, null, null), true));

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

            // Payment types that count toward the add amounts: every PaymentType except the six
            // removed below. The set is rebuilt on every call.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            // clientFOPAmount sums every client payment with an amount. The add amount takes only
            // non-exchange payments whose type is in the add set and whose fop type is a product
            // fop type; the total add amount uses the same type rule but excludes discount fop
            // types. E.g. payments of 70 in cash-like form and 30 by credit card give 100 and 70.
            // Sums stay null when nothing contributes.
            for (GeneralProductFop fop : InsuranceAccidentHelper.getClientFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                // Service payments and fee payments are collected into separate type sets; a
                // payment without a type is in neither.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // A client payment without an operation date marks the row as having client debt
                // and is left out of the latest-date search.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                    continue;
                }
                // Keeps the latest operation date and that payment's agent; on equal dates the
                // earlier payment in the list wins, since before is strict.
                if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // Signs are flipped only after summing, so each sum is negated once for refunds and
            // exchanges and a null sum stays null.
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
            // The date variable is reused for the latest vendor payment, so it must be cleared of
            // the client payment date first.
            date = null;
            // Vendor payments are summed, typed and dated like client payments, but without debt
            // tracking or add amounts.
            for (GeneralProductFop fop : InsuranceAccidentHelper.getVendorFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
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
            // Subagent payments only feed the two type sets; a null list leaves both sets empty.
            List<GeneralProductFop> subagentFops = InsuranceAccidentHelper.getSubagentFops(product, false);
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
            // Without a subagent contract relation none of the subagency contract fields are set.
            // The fare is negated for refunds and exchanges while the penalty keeps its sign;
            // taxes are fixed to zero and the total comes from the SUBAGENCY price.
            GeneralProductContractRelationData subagentContractRelation = InsuranceAccidentHelper.getSubagentContractRelation(product, false);
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }
            // Replaces the zero penalties set earlier; the commission penalty is always cleared.
            data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));

            // Distinct payers of client payments, read through GeneralProductHelper rather than
            // the insurance helper used above; payments without a payer are skipped.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().filter(fop -> fop.getPayer() != null).
                    map(fop -> fop.getPayer()).collect(Collectors.toSet()));
        }  else {
            // Void products are marked valid and error-free; the other error flags keep whatever
            // the generic handlers left.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        }
        // A notes text made only of spaces counts as no notes, as does null.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes!=null && !notes.trim().isEmpty());

        final boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        final boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);
        // Joins the customer's non-blank EMAIL communications with ", ", e.g. two addresses give
        // "first, second"; the stored value is limited to 255 characters along that separator,
        // while the aggregator gets the full text.
        StringBuilder email = new StringBuilder();
        if (product.getReservation().getBookingFile() != null && product.getReservation().getBookingFile().getCustomer() != null) {
            for (com.evtavan.xtrip.common.model.profile.Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
                if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) email = email.append((email.length() > 0 ? ", " + c.getSense() : c.getSense()));
            }
        }
        if (!TextUtil.isBlank(email.toString())) {
            data.setEmail(TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
            aggregator.aggregate(email.toString());
        }
        // The aggregator is attached to the row only for the statistical-data call so that call
        // can add to it, then detached so the row does not keep it.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);
        // Distinct shipments referenced by any payment component; components without a shipment
        // are skipped.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment())
                .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // True when every component has a shipment; with no components at all the empty stream
        // makes it true as well.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));

        // Comments are limited to 255 characters before storing and aggregating.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // Each prepayment document is classified by its contract's type; when several documents
        // share a type, the last one in the list is kept. Documents or contracts that do not
        // resolve are skipped.
        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        for(EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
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

        // Unlike shipments, no null filter is applied here, so a component without a receipt adds
        // a null entry; receipts are not aggregated.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Resolves each traveller's passenger, skips those that do not resolve and collects their
        // KEY_PERSON_PROFILE_GROUP metadata values.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product).getTravellers(product).stream()
                .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null)
                .flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);

        // Same group scan for the issuing agent; an agent that does not resolve yields an empty
        // set through the Optional instead of failing.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item -> item.getEntity().getMetadata())
                .orElse(Collections.emptyList()).stream()
                .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue())
                .collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);

    }

}
