/*
 * Builds one search-index record per hotel product in a booking file. `create` walks every
 * reservation's products and skips anything that is not a `HotelProduct`. For each remaining
 * product it fills a fresh `CommonProductIndexData`, first through the common index handlers
 * registered for `CommonProductIndex` and then through `updateData`. A single `DataAggregator` is
 * reset per product, collects the searchable values written along the way, and its string form is
 * stored on the record. When a product's status is not a void status, `updateData` also derives
 * validation flags, money sums, commissions and payment data, negating amounts when the status
 * negates price. An exception for one product is logged, that product gets no entry, and the loop
 * continues.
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
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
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
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductStatusHelper;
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
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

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
 * Index handler keyed on `BookingFile` entities that emits `CommonProductIndex` data; the three
 * class getters tell the index framework which data, index and entity types this handler works
 * with.
 */
public class HotelCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {

    /**
     * Receives the errors swallowed while building records: failed products, unresolved profiles
     * and failed commission calculations.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * `create` instantiates exactly this data type for every hotel product, so a change here must
     * match the `new CommonProductIndexData()` in `create`.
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
     * Appends zero or more records to the caller's collection, at most one per hotel product
     * across all reservations. A booking file with no hotel products adds nothing.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        for (Reservation r : etc.getEntity().getReservations()) {
            for (BaseProduct p : r.getProducts()) {
                if (!(p instanceof HotelProduct)) {
                    continue;
                }
                // The aggregator is shared by all products of the file, so it is reset first;
                // without this, the aggregated text of one product would carry the values of every
                // product indexed before it.
                aggregator.reset();
                // The try wraps a single product. `indexes.add` is the last step inside it, so a
                // record that failed halfway is never added, while the other products are still
                // indexed.
                try {
                    CommonProductIndexData cti = new CommonProductIndexData();
                    // Generic handlers run before the hotel-specific `updateData` below. Because
                    // `updateData` writes last, its value is the one left in any field that both
                    // touch.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> hl = ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                    for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> h : hl) {
                        h.updateData(cti, aggregator, etc, p);
                    }
                    // The `instanceof` check at the top of the inner loop guarantees this cast
                    // holds.
                    updateData(cti, aggregator, etc, (HotelProduct) p);
                    // Taken only after every handler and `updateData` have fed the aggregator, so
                    // the stored text covers all their values.
                    cti.setAggregatedData(aggregator.toString());
                    indexes.add(cti);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Copies booking, party, status and hotel data of one product onto the record, and feeds most
     * of those values into the aggregator as it goes. Money and payment data are computed only in
     * the non-void branch. Several lookups resolve entities from `EntityStorage` and
     * `DictionaryCache`; lookups that fail or return null leave the related fields unset.
     */
    protected void updateData(CommonProductIndexData cti, DataAggregator aggregator, EntityContainer<BookingFile> etc, HotelProduct hp) {
        //storing data
        cti.setNavigationKey(hp.getUid());
        //storing next_product_uid
        cti.setNextProductUid(hp.getNextProduct() == null ? null : hp.getNextProduct().getUid());
        //storing reservation type
        cti.setReservationType(hp.getReservation().getType());
        //storing booking number
        String bookingNumber = TextUtil.buildFullNumber(hp.getReservation().getBookingFile());
        // The pattern used throughout: a value is written to its record field and then passed to
        // the aggregator, so it becomes part of the product's aggregated search text.
        cti.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        //storing booking create date
        cti.setBookingCreateDate(hp.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(hp.getReservation().getBookingFile().getCreateDate());
        cti.setTimeLimit(hp.getReservation().getTimeLimit());
        aggregator.aggregate(hp.getReservation().getTimeLimit());
        cti.setProviderName(hp.getHotelName());
        // Provider name and provider code both hold the hotel name.
        cti.setProviderCode(hp.getHotelName());
        aggregator.aggregate(hp.getHotelName());
        EntityReference<Organization> agency = HotelProductHelper.getAgency(hp);
        cti.setAgency(agency);
        aggregator.aggregate(agency);

        // Blank owner, branch, cashier (stored as agent) and supplier are copied as references and
        // each is aggregated.
        cti.setBlankOwner(hp.getBlankOwnerRef());
        aggregator.aggregate(hp.getBlankOwnerRef());
        cti.setBranch(hp.getBranch());
        aggregator.aggregate(hp.getBranch());
        cti.setAgent(hp.getCashier());
        aggregator.aggregate(hp.getCashier());
        EntityReference<Organization> supplier = HotelProductHelper.getSupplier(hp);
        cti.setSupplier(supplier);
        aggregator.aggregate(supplier);

        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(hp);
        cti.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);

        // The fixed hotel prefix is stored for every hotel record regardless of product data.
        cti.setSystemNumberPrefix(CommonProductHelper.HOTEL_AGREGATOR_SYSTEM_NUMBER_PREFIX);
        cti.setStatus(hp.getStatus());
        aggregator.aggregate(hp.getStatus());
        cti.setIssueDate(hp.getIssueDate());
        // Issue and unhold dates are each written into both a date field and a date-time field
        // from the same value.
        cti.setIssueDateTime(hp.getIssueDate());
        cti.setUnholdDate(hp.getUnholdDate());
        cti.setUnholdDateTime(hp.getUnholdDate());
        cti.setOnHold(HotelProductHelper.isOnHoldLastSell2(hp));

        // The list holds at most one entry, the product's system number, and is empty when that
        // number is blank; the first system number is taken from this list.
        String systemNumber = hp.getSystemNumber();
        List<String> arraySystemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(systemNumber)) arraySystemNumbers.add(systemNumber);
        cti.setSystemNumbers(arraySystemNumbers);
        aggregator.aggregate(arraySystemNumbers);
        cti.setFirstSystemNumber(CollectionUtil.head(arraySystemNumbers));

        // A product with no ticket type is indexed as `OWN`, so the ticket type field on the
        // record always has a value.
        TicketType ticketType = hp.getTicketType() != null ? hp.getTicketType() : TicketType.OWN;
        cti.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        cti.setChecked(hp.isChecked());
        cti.setCompleted(hp.isCompleted());

        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(hp);
        cti.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        cti.setClient(hp.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(hp.getReservation().getBookingFile().getCustomerProfile());
        // Subagency profile groups come from the subagency organization's metadata. The resolve
        // and scan are wrapped so that any `Throwable` only logs and leaves the subagency groups
        // unset.
        EntityReference<Organization> subagencyRef = HotelProductHelper.getSubagency(hp);
        if (subagencyRef != null) {
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                for (Metadata metadata : subagency.getEntity().getMetadata()) {
                    // Only metadata whose key code equals the name of
                    // `KEY_ORGANIZATION_PROFILE_GROUP` counts. Entries with a null key or a null
                    // value are skipped, and each value is cast to `ProfileGroupReference`.
                    if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
                        if (metadata.getValue() != null) {
                            subagencyGroups.add((ProfileGroupReference) metadata.getValue());
                        }
                    }
                }
                cti.setSubagencyGroups(subagencyGroups);
                aggregator.aggregate(subagencyGroups);
            } catch (Throwable e) {
                log.error("unable to load profile " + subagencyRef, e);
            }
        }
        // The client's accounting code is the `KEY_ACCOUNTING_SYSTEM_CODE` metadata value when
        // present, otherwise the organization's own code. For example, a client without that
        // metadata and with code C1 is indexed as C1.
        try {
            EntityContainer<Organization> client = EntityStorage.get().resolve(hp.getReservation().getBookingFile().getCustomerProfile());
            // When the customer profile does not resolve, the accounting code and client groups
            // stay unset, with no error logged.
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                cti.setClientAccountingCode(code);
                aggregator.aggregate(code);
                // The same profile-group metadata scan as for the subagency, applied to the client
                // organization.
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                for (Metadata metadata : client.getEntity().getMetadata()) {
                    if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
                        if (metadata.getValue() != null) {
                            clientGroups.add((ProfileGroupReference) metadata.getValue());
                        }
                    }
                }
                cti.setClientGroups(clientGroups);
                aggregator.aggregate(clientGroups);
            }
        } catch (Throwable e) {
            log.error("unable to load profile " + hp.getReservation().getBookingFile().getCustomerProfile(), e);
        }
        // The subagency reference itself is stored and aggregated whether or not its profile
        // resolved above.
        EntityReference<Organization> subagency = HotelProductHelper.getSubagency(hp);

        cti.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // Holding is taken from the resolved customer profile and is left unset when the profile
        // does not resolve.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(hp.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            cti.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        cti.setSalesPoint(hp.getSalesPoint());
        aggregator.aggregate(hp.getSalesPoint());
        // Hotel records are always marked as e-tickets.
        cti.setEticket(true);
        boolean refund;

        // The cancellation date is the earliest operation date among refused client FOPs; refused
        // FOPs without a date are ignored. For example, refusals on the 5th and the 3rd give the
        // 3rd. With no dated refusals, the field is not set.
        Date refuseDate = null;
        for (GeneralProductFop fop : HotelProductHelper.getClientFops(hp)) {
            if (fop.isRefused() && fop.getOperationDate() != null) {
                if (refuseDate == null || refuseDate.after(fop.getOperationDate())) {
                    refuseDate = fop.getOperationDate();
                }
            }
        }
        if (refuseDate != null) {
            cti.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // A missing equivalent fare is treated as zero so the later negation and storage never
        // meet null.
        BigDecimal equivalentFare = HotelProductHelper.getEquivalentFare(hp);
        if (equivalentFare == null) {
            equivalentFare = BigDecimal.ZERO;
        }
        aggregator.aggregate(equivalentFare);
        // Sets collapse duplicate passport numbers, names and passenger references across
        // travellers, and null values are skipped.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        for (Traveller traveller : hp.getTravellers()) {
            if (traveller.getPassport() != null) {
                if (traveller.getPassport().getNumber() != null)
                    passportNumbers.add(traveller.getPassport().getNumber());
            }
            if (traveller.getName() != null)
                travellersNames.add(traveller.getName());
            if (traveller.getPassenger() != null)
                passengers.add(traveller.getPassenger());
        }
        cti.setTravellersPassportsNumbers(passportNumbers);
        cti.setTravellersNames(travellersNames);
        cti.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);
        // The sorting number falls back to the product's system number when the helper yields
        // none.
        OperationBatch batch = BookingHelper.getOperationBatch(hp);
        String sortingNumber = BookingHelper.getSortingTicketNumber(hp);
        if (sortingNumber == null) {
            sortingNumber = hp.getSystemNumber();
        }
        cti.setOperationBatch(batch);
        aggregator.aggregate(sortingNumber);
        cti.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);
        cti.setWorkflowStatus(hp.getReservation().getBookingFile().getWorkflowStatus());
        aggregator.aggregate(hp.getReservation().getBookingFile().getWorkflowStatus());
        cti.setReservationStatus(hp.getReservation().getStatus());
        aggregator.aggregate(hp.getReservation().getStatus());
        // Travel subject and product type are fixed to hotel reservation, and the description is
        // the travel subject's `toString`.
        cti.setTravelSubject(TravelSubject.HOTEL_RESERVATION);
        aggregator.aggregate(TravelSubject.HOTEL_RESERVATION);
        cti.setProductType(ProductType.HOTEL_RESERVATION);
        cti.setDescription(TravelSubject.HOTEL_RESERVATION.toString());
        aggregator.aggregate(ProductType.HOTEL_RESERVATION);
        // True when the status negates price. It drives the sign of every amount below: with a
        // fare of 100 and a price-negating status, the stored equivalent fare is -100.
        refund = ProductStatusHelper.get().negatesPrice(hp.getStatus());
        // Void statuses skip all price, commission and payment computation and go to the short
        // `else` branch that only sets validity and void fees.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(hp.getStatus())) {
            // Exchange products are kept out of both additional FOP sums computed in the client
            // FOP loop.
            boolean exchange = hp.getStatus() == ProductStatus.EXCHANGE;
            // The previous product's system number becomes the related ticket number. For
            // price-negating statuses, the previous product's cashier is recorded as the sell
            // agent.
            if (hp.getPreviousProduct() != null) {
                String relatedTicketNo = hp.getPreviousProduct().getSystemNumber();
                aggregator.aggregate(relatedTicketNo);
                cti.setRelatedTicketNo(relatedTicketNo);
                if (refund) {
                    EntityReference<Person> sellAgent = hp.getPreviousProduct().getCashier();
                    cti.setSellAgent(sellAgent);
                    aggregator.aggregate(sellAgent);
                }
            }
            // Include-VAT is set to true only when the hotel location and its country both resolve
            // and the country is domestic; in every other case the field is left as the common
            // handlers left it.
            if (hp.getHotelLocation() != null) {
                GeoLocation loc = DictionaryCache.get().resolveReference(hp.getHotelLocation());
                if (loc != null) {
                    Country hotelCountry = DictionaryCache.get().resolveReference(loc.getCountry());
                    if (hotelCountry != null) {
                        if (hotelCountry.isDomestic()) {
                            cti.setIncludeVat(Boolean.TRUE);
                        }
                    }
                }
            }
            // The stored equivalent fare carries the refund sign, and the record's currency is the
            // product's GDS currency.
            BigDecimal penalty = BigDecimal.ZERO;
            aggregator.aggregate(equivalentFare);
            cti.setPenalty(penalty);
            cti.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            cti.setEquivalentFareCurrency(hp.getGdsCurrency());
            // Flags are reset to their defaults before the message scan, which only ever raises
            // them.
            cti.setValid(Boolean.TRUE);
            cti.setHasWarnings(Boolean.FALSE);
            cti.setHasOtherErrors(Boolean.FALSE);
            cti.setHasStockControlErrors(Boolean.FALSE);
            cti.setHasRulesErrors(Boolean.FALSE);
            cti.setHasShipmentErrors(Boolean.FALSE);
            cti.setHasErrors(Boolean.FALSE);
            // Each severity raises its own flag. `USER_ERROR` and `ERROR` both set `hasErrors`,
            // and `ERROR` also sets a flag per category. Only an `ERROR` in category `OTHER` makes
            // the record invalid: a single `ERROR`/`RULES` message gives `hasErrors` and
            // `hasRulesErrors`, while valid stays true.
            for (ValidationMessage msg : hp.getValidationMessages()) {
                if (msg.getSeverity() == ValidationMessageSeverity.WARNING) {
                    cti.setHasWarnings(Boolean.TRUE);
                }
                if (msg.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                    cti.setHasUserErrors(Boolean.TRUE);
                    cti.setHasErrors(Boolean.TRUE);
                }
                if (msg.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
                    cti.setHasShipmentErrors(Boolean.TRUE);
                }
                if (msg.getSeverity() == ValidationMessageSeverity.ERROR) {
                    cti.setHasErrors(Boolean.TRUE);
                    if (msg.getCategory() == ValidationMessageCategory.OTHER) {
                        cti.setValid(Boolean.FALSE);
                        cti.setHasOtherErrors(Boolean.TRUE);
                    }
                    if (msg.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                        cti.setHasStockControlErrors(Boolean.TRUE);
                    }
                    if (msg.getCategory() == ValidationMessageCategory.RULES) {
                        cti.setHasRulesErrors(Boolean.TRUE);
                    }
                }
            }
            // Travel dates assume the room list is ordered: the first room's check-in and the last
            // room's check-out. With no rooms, both dates stay unset.
            if (!hp.getRooms().isEmpty()) {
                cti.setFirstTravelDate(hp.getRooms().get(0).getCheckInDate());
                aggregator.aggregate(hp.getRooms().get(0).getCheckInDate());
                cti.setLastTravelDate(hp.getRooms().get(hp.getRooms().size() - 1).getCheckOutDate());
                aggregator.aggregate(hp.getRooms().get(hp.getRooms().size() - 1).getCheckOutDate());
            }
            // Missing taxes count as zero, and the stored sum carries the refund sign.
            BigDecimal taxesSum = HotelProductHelper.calculateTaxesEquivalentAmount(hp);
            if (taxesSum == null) {
                taxesSum = BigDecimal.ZERO;
            }
            aggregator.aggregate(taxesSum);
            cti.setTaxesSum(refund ? taxesSum.negate() : taxesSum);
            // Total, VAT rate and VAT amount come from the client-contract price and are stored as
            // returned, without the refund negation applied to the other sums.
            VatAmount price = BookingHelper.calculateProductPrice(hp, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            cti.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            cti.setVatRate(price.getVat());
            cti.setVatValue(price.getVatAmount());
            // For vendor, subagency and client contracts, commissions are filtered by property
            // types, commission types and optional categories, summed to an equivalent value and
            // signed through `getCommissionValue` with the refund flag. Rates use the same
            // filters. Standard and bonus commission types split commission from bonus, and fee
            // property types with no type filter give fees. One try covers the whole block, so an
            // exception leaves every later commission field unset.
            try {
                cti.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                cti.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                cti.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                cti.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                cti.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                cti.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));

                cti.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                cti.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                cti.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                // The hidden fee uses the same fee filter as the plain subagency fee, further
                // restricted to the hidden commission categories.
                cti.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));
                cti.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                cti.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                cti.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));

                cti.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                cti.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                cti.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                // Service and payment fees exist only for the client contract, each filtered by
                // its own property type set.
                cti.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
                cti.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));
                cti.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                cti.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                cti.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(HotelProductHelper.getUnmodifiableCommissions(hp, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }
            // Sums start as null rather than zero, so a record whose FOPs carry no amounts stores
            // null, which stays distinguishable from a real zero.
            Date date = null;
            EntityReference<Person> agent = null;
            Boolean hasClientDebt = Boolean.FALSE;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // Additional amounts consider every payment type except these six.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            // For example, one FOP of 100 dated the 1st by agent A and one of 50 with no date give
            // a FOP amount of 150, client debt true, and a payment date of the 1st with agent A.
            // The add sums also need a payment type left in the set above, a non-exchange status,
            // and the FOP type check of the matching line below.
            for (HotelProductFop productFop : HotelProductHelper.getClientFops(hp)) {
                GeneralProductFop fop = HotelProductHelper.toGeneralProductFop(productFop);
                if (fop.getEquivalentAmount() != null) {
                    BigDecimal fopAmount = fop.getEquivalentAmount();
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
                }
                // The add amount counts only FOPs whose FOP type is a product FOP type.
                if (!exchange && (fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType())) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                // The total add amount counts every eligible FOP whose FOP type is not a discount
                // type, so it can exceed the add amount.
                if (!exchange && (fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType())) && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }
                // Service FOPs go to the client FOP types and all others to the fees FOP types;
                // FOPs without a type join neither set.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // Any undated client FOP marks the client as in debt. Among dated ones, the latest
                // date wins and its agent is recorded with it.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = Boolean.TRUE;
                } else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // Each sum is negated for refunds only when present, so null sums stay null.
            if (refund && clientFOPAmount != null) {
                clientFOPAmount = clientFOPAmount.negate();
            }
            cti.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);
            if (refund && clientFOPAddAmount != null) {
                clientFOPAddAmount = clientFOPAddAmount.negate();
            }
            cti.setClientFopAddAmount(clientFOPAddAmount);
            aggregator.aggregate(clientFOPAddAmount);
            if (refund && clientFOPTotalAddAmount != null) {
                clientFOPTotalAddAmount = clientFOPTotalAddAmount.negate();
            }
            cti.setClientFopTotalAddAmount(clientFOPTotalAddAmount);
            aggregator.aggregate(clientFOPTotalAddAmount);
            cti.setClientFopTypes(clientFopTypes);
            aggregator.aggregate(clientFopTypes);
            cti.setClientFeesFopTypes(clientFeesFopTypes);
            aggregator.aggregate(clientFeesFopTypes);
            cti.setDateOfClientPayment(date);
            aggregator.aggregate(date);
            cti.setClientFopAgent(agent);
            aggregator.aggregate(agent);
            cti.setHasClientDebt(hasClientDebt);
            // Payers come from the general client FOP list, with nulls skipped and duplicates
            // collapsed.
            cti.setPayers(GeneralProductHelper.getClientFops(hp).stream().filter(f -> f.getPayer() != null).map(f -> f.getPayer()).collect(Collectors.toSet()));

            // The date variable is reused and cleared so the vendor payment date cannot inherit
            // the client's date.
            date = null;
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            // Vendor FOPs get the same amount sum and latest-date logic as client FOPs, without
            // debt or agent tracking.
            for (HotelProductFop productFop : HotelProductHelper.getVendorFops(hp)) {
                GeneralProductFop fop = HotelProductHelper.toGeneralProductFop(productFop);
                if (fop.getEquivalentAmount() != null) {
                    BigDecimal fopAmount = fop.getEquivalentAmount();
                    vendorFOPAmount = vendorFOPAmount != null ? vendorFOPAmount.add(fopAmount) : fopAmount;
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
            cti.setVendorFopAmount(vendorFOPAmount);
            aggregator.aggregate(vendorFOPAmount);
            cti.setDateOfVendorPayment(date);
            aggregator.aggregate(date);
            cti.setVendorFopTypes(vendorFopTypes);
            aggregator.aggregate(vendorFopTypes);
            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // A null FOP list from the helper leaves both subagent type sets empty.
            List<HotelProductFop> subagentFops = HotelProductHelper.getSubagentFops(hp, false);
            if (subagentFops != null) {
                for (HotelProductFop productFop : subagentFops) {
                    GeneralProductFop fop = HotelProductHelper.toGeneralProductFop(productFop);
                    if (fop.getType() != null) {
                        if (GeneralProductHelper.isServiceFop(fop)) {
                            subagentFopTypes.add(fop.getType());
                        } else {
                            subagentFeesFopTypes.add(fop.getType());
                        }
                    }
                }
            }
            cti.setSubagentFopTypes(subagentFopTypes);
            cti.setSubagentFeesFopTypes(subagentFeesFopTypes);
            // Subagency contract figures are written only when a subagent contract relation
            // exists. The contract fare combines the summed detalization fares with the additional
            // fee through `MiscUtil` and carries the refund sign. The total comes from the
            // subagency-contract price.
            HotelProductContractRelationData subagentContractRelation = HotelProductHelper.getSubagentContractRelation(hp, false);
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(
                        MiscUtil.sum(subagentContractRelation.getServiceData().getDetalization().getFare()),
                        subagentContractRelation.getServiceData().getDetalization().getAdditionalFee());
                cti.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                cti.setSubagencyContractPenalty(MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty()));
                cti.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(hp, ContractType.SUBAGENCY).getTotal());
            }
            // Base and commission sums reuse the static calculations of
            // `MainHotelProductIndexHandler`.
            cti.setHotelBaseSum(MainHotelProductIndexHandler.getBaseSum(hp));
            cti.setHotelComissionSum(MainHotelProductIndexHandler.getHotelCommissionSum(hp));
        } else {
            // Void products are marked valid without other errors, and `setVoidFees` fills their
            // fee fields instead of the full money computation.
            cti.setValid(Boolean.TRUE);
            cti.setHasOtherErrors(Boolean.FALSE);
            setVoidFees(cti, hp);
        }
        // The aggregator is attached to the record only for the statistical-data update and
        // detached afterwards, so it is reachable through the record during that call alone.
        cti.setAggregator(aggregator);
        updateStatisticalData(cti, hp.getStatisticalData(), hp.getReservation().getBookingFile().getCustomerProfile());
        cti.setAggregator(null);
        // Comments are limited to 255 characters before being stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(hp.getComments(), 255);
        cti.setComments(comments);
        aggregator.aggregate(comments);
        String hotelName = hp.getHotelName();
        cti.setHotelName(hotelName);
        aggregator.aggregate(hotelName);
        DictionaryReference<GeoLocation> hotelLocation = hp.getHotelLocation();
        cti.setHotelCity(hotelLocation);
        aggregator.aggregate(hotelLocation);
        // The hotel country is looked up through the helper rather than taken from the location
        // reference stored as the hotel city.
        DictionaryReference<Country> hotelCountry = HotelProductHelper.getHotelCountry(hp);
        cti.setHotelCountry(hotelCountry);
        aggregator.aggregate(hotelCountry);
        cti.setHotelCheckInDate(HotelProductHelper.getCheckInDate(hp));
        cti.setHotelCheckOutDate(HotelProductHelper.getCheckOutDate(hp));
        // Shipments are gathered from every component of every FOP detalization, with components
        // lacking a shipment skipped and duplicates collapsed.
        Set<EntityReference<Shipment>> shipments = hp.getFopDetalizations().values().stream()
                .flatMap(v -> v.getComponents().stream())
                .filter(c -> c.getShipment() != null)
                .map(c -> c.getShipment())
                .collect(Collectors.toSet());
        cti.setShipments(shipments);
        aggregator.aggregate(shipments);
        cti.setShipmentsDate(hp.getShipmentsDate());
        cti.setShipmentsDateSubagent(hp.getShipmentsDateSubagent());
        // True only when every component has a shipment; `allMatch` also returns true when there
        // are no components at all.
        cti.setFopComponentsAllUsed(hp.getFopDetalizations().values().stream()
                .flatMap(v -> v.getComponents().stream())
                .allMatch(c -> c.getShipment() != null));

        // The route line comes from the product's own handler and is limited to 255 characters.
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(hp);
        String routeLine = handler.getRouteLine(hp);
        cti.setRouteLine(TextUtil.getFieldOrTrimToLength(routeLine, 255));


        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;

        // Each prepayment document is resolved together with its contract, and the contract type
        // picks the slot. Unresolved documents or contracts are skipped. When several documents
        // match one type, the last one in list order is kept.
        for (EntityReference<FinanceDocument> prepaymentDocumentReference : hp.getPrepaymentDocuments()) {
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

        cti.setClientPrepaymentDocument(clientPrepaymentDocument);
        cti.setSubagentPrepaymentDocument(subagentPrepaymentDocument);
        aggregator.aggregate(clientPrepaymentDocument);
        aggregator.aggregate(subagentPrepaymentDocument);
        // Receipt references of all FOP components are collected into a set, so duplicates
        // collapse.
        Set<EntityReference<Receipt>> receipts = hp.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        cti.setReceipts(receipts);

        // Traveller groups are the person profile-group metadata values of every passenger that
        // resolves; unresolved passengers contribute nothing.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(hp).getTravellers(hp).stream()
                .map(Traveller::getPassenger)
                .map(t -> EntityStorage.get().<Person>resolve(t))
                .filter(t -> t != null)
                .flatMap(t -> t.getEntity().getMetadata().stream())
                .filter(m -> m.getKey() != null && m.getValue() != null
                        && MiscUtil.equals(m.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(m -> (ProfileGroupReference) m.getValue())
                .collect(Collectors.toSet());
        cti.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);
        // When the issuing agent does not resolve, the `Optional` falls back to an empty metadata
        // list and the agent groups set is empty.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(hp).findIssuingAgent(hp)))
                .map(a -> a.getEntity().getMetadata())
                .orElse(Collections.emptyList())
                .stream()
                .filter(m -> m.getKey() != null && m.getValue() != null
                        && MiscUtil.equals(m.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(m -> (ProfileGroupReference) m.getValue())
                .collect(Collectors.toSet());
        cti.setAgentsGroups(agentsGroups);


        ServiceLocationType serviceLocationType = HotelProductHelper.getServiceLocationType(hp);
        cti.setServiceLocationType(serviceLocationType);

        // Agent groups are fed to the aggregator last, after the service location type has been
        // stored.
        aggregator.aggregate(agentsGroups);

    }

}
