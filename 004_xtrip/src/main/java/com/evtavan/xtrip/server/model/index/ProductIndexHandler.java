/*
 * Turns a booking file into search-index rows, one ProductIndexData per air Product across all of
 * its reservations. create walks each reservation's products and skips anything that is not a
 * Product. For each product it calls updateData, which fills the typed index fields and also feeds
 * a DataAggregator with free-text search values. The aggregator's text is then stored on the row,
 * and the aggregator is reset before the next product. updateData reads the product, its
 * reservation and booking file, profiles resolved through EntityStorage, and dictionary entries
 * from DictionaryCache. From these it derives route, validation, pricing, commission and payment
 * figures, and it negates most amounts when the product's status negates price. Three private
 * helpers support it: one picks the overall class of service, one fills a whole-ticket fare from
 * per-segment fares, and one joins ticket numbers into a compact conjunction form.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.ExpiryWarningTime;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.OperationBatch;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductIndexData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MCOFeesHelper;
import com.evtavan.xtrip.common.model.helpers.ProductStatusHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonMetadata;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.Predicates;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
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
 * Index handler whose source entity is BookingFile and whose index type is ProductIndex. The three
 * getters below report these classes and the row class, ProductIndexData, that create produces.
 */
public class ProductIndexHandler implements IndexHandler<BookingFile, ProductIndex> {
    /**
     * Commission types used for the vendor commission of a BSP ticket whose blank owner is not the
     * supplier. The constructor fills it with STANDARD and SUBAGENT, and no shown code changes it
     * afterwards, so each instance holds the same two values.
     */
    private final Set<GeneralProductHelper.CommissionType> supplierBspNonDirectCommissionType = new HashSet<>();
    /**
     * Per-instance logger. It records the failures this class catches and skips: an unparsable
     * conjunction ticket number, a customer profile that cannot be loaded, and errors while
     * computing commissions.
     */
    Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Seeds the commission-type set that the BSP non-direct vendor branch of updateData reads.
     */
    public ProductIndexHandler() {
        supplierBspNonDirectCommissionType.add(GeneralProductHelper.CommissionType.STANDARD);
        supplierBspNonDirectCommissionType.add(GeneralProductHelper.CommissionType.SUBAGENT);
    }
    @Override
    public Class<? extends BaseIndexData<BookingFile, ProductIndex>> getDataClass() {
        return ProductIndexData.class;
    }

    @Override
    public Class<ProductIndex> getIndexClass() {
        return ProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, ProductIndex>> list) {
        for (Reservation reservation : etc.getEntity().getReservations()) {
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct bp : reservation.getProducts()) {
                // Only air Product instances get rows. Other product types in the reservation are
                // skipped here, although updateData later scans MCOFees entries to total the fees
                // linked to each air product.
                if (!(bp instanceof Product)) continue;
                Product product = (Product) bp;
                ProductIndexData data = new ProductIndexData();
                updateData(data, aggregator, product);
                // Must run after updateData, because it snapshots everything updateData fed into
                // the aggregator as the row's aggregated search text.
                data.setAggregatedData(aggregator.toString());
                list.add(data);
                // Without this reset, the next product's aggregated text would also contain every
                // value from the products before it in the same reservation.
                aggregator.reset();
            }
        }
    }

    /**
     * Fills one index row and the aggregator from a single air product. It expects the product's
     * reservation, that reservation's booking file, its GDS name info and the tripartite contract
     * details to be present, since several lines read them directly. It also expects the client
     * and vendor contract relations to be non-null. The method has a common head, then either a
     * priced branch or a void branch chosen by status, then a common tail that writes the sort
     * key, batch, statistics, MCO fees, cost centers and the remaining search values.
     */
    protected void updateData(ProductIndexData data, DataAggregator aggregator, Product product) {
        // Payers come from the client forms of payment, in FOP order, one entry per FOP.
        List<ProductFop> clientFops = AirProductHelper.getClientFops(product);
        List<EntityReference<Organization>> payers = clientFops.stream()
                .map(ProductFop::getPayer)
                .collect(Collectors.toList());
        data.setPayers(payers);
        // The mediator of the client relation is both stored and made searchable.
        final EntityReference<Organization> clientRelationMediator =
                GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        // The navigation key is the product uid, so a row found in the index leads back to its
        // product.
        data.setNavigationKey(product.getUid());
        // The full booking number is computed once and reused: it is stored here and aggregated
        // near the end of the method.
        final String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        data.setReservationType(product.getReservation().getType());
        data.setReservationUid(product.getReservation().getUid());
        data.setCouponStatusState(product.getCouponStatusState());
        // Record locators and GDS names of the owning reservation are both stored and added to the
        // search text.
        final List<String> recordLocators = IndexBuilderHelper.getRecordLocators(product.getReservation());
        data.setRecordLocators(recordLocators);
        aggregator.aggregate(recordLocators);
        final List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(product.getReservation());
        data.setGdsNames(gdsNames);
        aggregator.aggregate(gdsNames);
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper
                .getDisplayedRecordLocator(product.getReservation()));
        data.setDisplayedGdsName(CommonReservationGdsNameInfoHelper
                .getDisplayedGdsName(product.getReservation()));
        data.setRulesGdsName(product.getReservation().getGdsNameInfo().getRulesGdsName());
        // Kept in a local because the same value is aggregated in the common tail.
        final String blankOwnerNumber = product.getBlankOwnerNumber();
        data.setBlankOwnerNumber(blankOwnerNumber);
        data.setBlankOwner(product.getBlankOwnerRef());
        final ProductStatus status = product.getStatus();
        data.setStatus(status);
        // The single issue date fills both the date field and the date-time field of the row.
        final Date issueDate = product.getIssueDate();
        data.setIssueDate(issueDate);
        data.setIssueDateTime(issueDate);
        // Holds the earliest expiry-warning time that is not yet marked as passed. For example,
        // warnings at 10:00 (passed), 12:00 and 14:00 give 12:00. What an empty array yields is
        // left to MiscUtil.minimum.
        data.setWarningAboutExpiring(MiscUtil.minimum(product.getReservation().getTimeLimitExpiryWarningTime()
                .stream()
                .filter(t -> !t.isPassed())
                .map(ExpiryWarningTime::getTimeLimitExpiryWarningTime).toArray(Date[]::new)));
        data.setPcc(product.getPcc());
        data.setBookingPccList(IndexBuilderHelper.getBookingPccList(product.getReservation()));
        // The client and vendor relations are read later without null checks: their FOPs drive the
        // cancellation date, card vendors and payment totals. The subagent relation is
        // null-checked before use.
        final AirProductContractRelationData clientContractRelation = AirProductHelper.getClientContractRelation(product);
        final AirProductContractRelationData vendorContractRelation = AirProductHelper.getVendorContractRelation(product);
        final AirProductContractRelationData subagentContractRelation =
                AirProductHelper.getSubagentContractRelation(product, false);
        // Builds the ticket-number list: the system number first, then one entry per conjunction
        // coupon, made by adding n+1 to the system number through FormattedNumberUtil. For
        // example, a conjCount of 2 yields three entries: the system number and the results of
        // adding 1 and 2. An entry whose addition throws is logged and left out, and the loop
        // carries on.
        final String systemNumber = product.getSystemNumber();
        List<String> ticketNumbers = new ArrayList<>();
        // A blank system number leaves the list empty. The single ticket number and the first
        // ticket number then depend only on the status and the SCNs below.
        if (!TextUtil.isBlank(systemNumber)) {
            ticketNumbers.add(systemNumber);
            for (int n = 0; n < product.getConjCount(); n++) {
                try {
                    ticketNumbers.add(FormattedNumberUtil.add(systemNumber, n + 1));
                } catch (Exception e) {
                    log.error("unable to parse ticket number " + systemNumber, e);
                }
            }
        }
        data.setTicketNumbers(ticketNumbers);
        // The blank owner number is written a second time with the same value from the product.
        data.setBlankOwnerNumber(product.getBlankOwnerNumber());
        data.setIssuingAgentCode(product.getCashierCode());
        List<String> bookingAgentDutyCodes = IndexBuilderHelper.getBookingAgentDutyCodes(product.getReservation());
        data.setBookingAgentCodes(bookingAgentDutyCodes);
        final Reservation prodReservation = product.getReservation();
        // The reservation fields are set only when the reservation is present.
        if (prodReservation != null) {
            data.setReservationStatus(prodReservation.getStatus());
            data.setReservationDate(prodReservation.getResDate());
        }
        // A missing ticket type is indexed as OWN.
        data.setTicketType(product.getTicketType() != null ? product.getTicketType() : TicketType.OWN);
        String ticketNumber;
        // Builds the combined ticket number. With issued numbers ["5551234567890",
        // "5551234567891"] it becomes "5551234567890/1". With no numbers, only a VOID product
        // falls back to its SCNs; any other status gets null.
        if (ticketNumbers.isEmpty()) {
            ticketNumber = status == ProductStatus.VOID ? buildFullNumber(product.getScns()) : null;
        } else {
            ticketNumber = buildFullNumber(ticketNumbers);
        }
        // The sort key starts as the combined ticket number. The status switch below may replace
        // it with a related document's number plus a suffix digit.
        String sortingNumber = ticketNumber;
        data.setFirstTicketNumber(CollectionUtil.head(ticketNumbers));
        data.setSncs(product.getScns());
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setDuplicate(product.isDuplicate());
        final ProductCategory productCategory = product.getProductCategory();
        data.setProductCategory(productCategory);
        data.setMcoCategory(product.getMcoCategory());
        data.setMcoReservationRequestStatus(product.getMcoReservationRequestStatus());
        data.setAgent(product.getCashier());
        data.setSubsidizedTariff(product.isSubsidizedTariff());
        // Collects the customer's e-mail addresses, joined with ", ". It is stored when a customer
        // exists and is added to the search text at the end when non-blank.
        StringBuilder email = new StringBuilder();
        if (product.getReservation() != null && product.getReservation().getBookingFile() != null) {
            data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
            // Throwable is caught so that a customer profile which cannot be resolved or read only
            // logs. In that case the client accounting code and client groups stay unset, and
            // indexing continues.
            try {
                final EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
                if (client != null) {
                    // Prefers the accounting-system code from the organisation's metadata and
                    // falls back to the organisation's own code.
                    String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                    data.setClientAccountingCode(code != null ? code : client.getEntity().getCode());
                    List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
                    // Keeps every metadata value whose key code equals
                    // KEY_ORGANIZATION_PROFILE_GROUP. A value of any other type fails the cast,
                    // and the surrounding catch logs that failure.
                    for (Metadata metadata : client.getEntity().getMetadata()) {
                        if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())
                                && metadata.getValue() != null) {
                            clientGroups.add((ProfileGroupReference) metadata.getValue());
                        }
                    }
                    data.setClientGroups(clientGroups);
                    aggregator.aggregate(clientGroups);
                }
            } catch (Throwable e) {
                log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
            }
            if (product.getReservation().getBookingFile().getCustomer() != null) {
                // Only non-null EMAIL communications with non-blank text are joined. For example,
                // "a@x" then "b@y" gives "a@x, b@y".
                for (Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
                    if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
                        email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
                    }
                }
                // Caps the joined addresses at 255 characters, and passes ", " so TextUtil can cut
                // at the separator.
                data.setEmail(TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
            }
        }
        final String validatorCode = product.getValidatorCode();
        data.setValidatorCode(validatorCode);
        data.setSubagency(AirProductHelper.getSubagency(product));
        // Resolves the customer profile a second time, outside the try block above, to get its
        // holding. An exception thrown here leaves updateData.
        EntityContainer<Organization> clientContainer = EntityStorage.get()
                .resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setBranch(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        data.setReservationSalesPoint(product.getReservation().getSalesPoint());
        data.setBlankType(product.getBlankType());
        data.setCarrier(product.getCarrier());
        // Carrier search name: a "|" followed by each non-blank translation, then the airline
        // number if set, then the airline code. For example, translation "Alpha Air", number "123"
        // and code "XY" give "|Alpha Air|123|XY". An unresolved airline gives an empty string.
        if (product.getCarrier() != null) {
            StringBuilder carrierNames = new StringBuilder();
            final Airline airline = DictionaryCache.get().resolveReference(product.getCarrier());
            if (airline != null) {
                // Prefers the IATA code variant. When that is blank, it takes whichever variant
                // the map iterates first.
                String carrierCode = airline.getCodeVariants().get(CodeSystem.IATA.name());
                if (TextUtil.isBlank(carrierCode) && !airline.getCodeVariants().isEmpty()) {
                    carrierCode = airline.getCodeVariants().values().iterator().next();
                }
                data.setValidatingCarrierCode(carrierCode);
                aggregator.aggregate(carrierCode);
                for (String name : airline.getTranslations().values()) {
                    if (!TextUtil.isBlank(name)) {
                        carrierNames.append("|");
                        carrierNames.append(name);
                    }
                }
                if (!TextUtil.isBlank(airline.getAirlineNumber())) {
                    carrierNames.append("|");
                    carrierNames.append(airline.getAirlineNumber());
                }
                carrierNames.append("|");
                carrierNames.append(airline.getCode());
            }
            data.setCarrierName(carrierNames.toString());
        }
        data.setCarrierNumber(product.getCarrierNumber());
        data.setEticket(product.isEticket());
        // The tripartite contract, its discount code and its contract code are both stored and
        // added to the search text.
        data.setTripartiteContract(product.getTripartiteContractDetails().getContract());
        data.setTripartiteContractDiscountCode(product.getTripartiteContractDetails().getDiscountCode());
        data.setTripartiteContractCode(product.getTripartiteContractDetails().getContractCode());
        aggregator.aggregate(product.getTripartiteContractDetails().getContract());
        aggregator.aggregate(product.getTripartiteContractDetails().getDiscountCode());
        aggregator.aggregate(product.getTripartiteContractDetails().getContractCode());
        final String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        // The cancellation date is the earliest operation date among refused client FOPs. With
        // refused FOPs dated the 5th and the 3rd, it is the 3rd. With none, the field stays unset.
        Date refuseDate = null;
        for (ProductFop fop : clientContractRelation.getFops()) {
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
        // A missing equivalent fare becomes zero, so that negation and the MCO-penalty swap below
        // never see null; the value is also aggregated at the end.
        BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(product);
        if (equivalentFare == null) {
            equivalentFare = BigDecimal.ZERO;
        }
        // The set holds at most the traveller's single passport number, and it is only stored when
        // that number exists. It is aggregated even when empty.
        final Set<String> passportNumbers = new HashSet<>();
        if (product.getTraveller() != null && product.getTraveller().getPassport() != null
                && product.getTraveller().getPassport().getNumber() != null) {
            passportNumbers.add(product.getTraveller().getPassport().getNumber());
            data.setPassengerPassportNumbers(passportNumbers);
        }
        // Assigns the operation batch and adjusts the sort key so that related documents sort next
        // to each other. For a refunded ticket N: an MCO information document becomes N1, an MCO
        // penalty becomes N2, and the refund itself becomes N3. For an exchange, the old ticket
        // sorts as the new ticket's number plus 3, and the new SELL ticket as its own number plus
        // 4. A null status leaves the batch null and the sort key unchanged.
        OperationBatch batch = null;
        if (status != null) {
            switch (status) {
                case SELL:
                    // A SELL air ticket whose previous product is an EXCHANGE is the new ticket of
                    // an exchange. Its suffix "4" places it right after the exchanged ticket's
                    // "3".
                    if (productCategory == ProductCategory.AIR
                            && product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                        sortingNumber = ticketNumber + "4";
                        batch = OperationBatch.EXCHANGE;
                    } else if (productCategory == ProductCategory.MCO
                            && (product.getMcoCategory() == MCOCategory.PENALTY || product.getMcoCategory() == MCOCategory.INFORMATION)) {
                        Product prod = AirProductHelper.findRelatedAirProduct(product, null, false);
                        if (prod != null && prod.getStatus() == ProductStatus.REFUND) {
                            sortingNumber = prod.getSystemNumber() + (product.getMcoCategory() == MCOCategory.PENALTY ? "2" : "1");
                            batch = OperationBatch.REFUND;
                        } else if (prod != null && prod.getStatus() == ProductStatus.EXCHANGE) {
                            sortingNumber = prod.getSystemNumber() + (product.getMcoCategory() == MCOCategory.PENALTY ? "2" : "1");
                            batch = OperationBatch.EXCHANGE;
                        } else {
                            batch = OperationBatch.SELL;
                        }
                    } else {
                        batch = OperationBatch.SELL;
                    }
                    break;
                case EXCHANGE:
                    // The exchanged ticket sorts under its successor's number only when that
                    // successor is a SELL. Otherwise it keeps its own combined number.
                    batch = OperationBatch.EXCHANGE;
                    if (product.getNextProduct() != null && product.getNextProduct().getStatus() == ProductStatus.SELL) {
                        sortingNumber = product.getNextProduct().getSystemNumber() + "3";
                    }
                    break;
                // Booking and void statuses are all grouped under the VOID batch.
                case BOOKING:
                case VOID:
                case VOID_BOOKING:
                    batch = OperationBatch.VOID;
                    break;
                case REFUND:
                    batch = OperationBatch.REFUND;
                    // A refund sorts as its own system number plus "3". This places it after any
                    // information ("1") and penalty ("2") MCOs keyed to the same number.
                    sortingNumber = product.getSystemNumber() + "3";
                    break;
                // Any other status leaves the batch null.
                default:
                    break;
            }
        }
        data.setTariffType(product.getTariffType());
        aggregator.aggregate(product.getTariffType());
        // The per-segment collections below are filled in one pass over every segment of every
        // segment tariff.
        List<String> classOfBookingCodes = new ArrayList<>();
        List<String> flightNos = new ArrayList<>();
        List<String> fareBasises = new ArrayList<>();
        int segmentsCount = 0;
        List<DictionaryReference<Airline>> opCarriersRef = new ArrayList<>();
        List<DictionaryReference<GeoLocation>> cities = new ArrayList<>();
        List<DictionaryReference<Country>> countries = new ArrayList<>();
        DictionaryReference<GeoLocation> prevCity = null;
        DictionaryReference<Country> prevCountry = null;
        DictionaryCache dictCache = DictionaryCache.get();
        List<DictionaryReference<Aircraft>> aircrafts = new ArrayList<>();
        Set<String> airlineLocators = new HashSet<>();
        boolean hasPendingSsrs = false;
        Date ssrLastDate = null;
        for (SegmentTariff st : product.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                String classOfBookingCode = null;
                // The class of service is preferred over the class-of-service code. Both are
                // trimmed and upper-cased, and each class appears once, in first-seen order.
                if (!TextUtil.isBlank(seg.getClassOfService())) {
                    classOfBookingCode = seg.getClassOfService().trim().toUpperCase();
                } else if (!TextUtil.isBlank(seg.getClassOfSvcCode())) {
                    classOfBookingCode = seg.getClassOfSvcCode().trim().toUpperCase();
                }
                if (classOfBookingCode != null && !classOfBookingCodes.contains(classOfBookingCode)) {
                    classOfBookingCodes.add(classOfBookingCode);
                }
                // Flight numbers are trimmed, upper-cased and kept with duplicates. Fare bases are
                // upper-cased but not trimmed.
                if (!TextUtil.isBlank(seg.getFlightNo())) {
                    flightNos.add(seg.getFlightNo().trim().toUpperCase());
                }
                if (!TextUtil.isBlank(seg.getFareBasis())) {
                    fareBasises.add(seg.getFareBasis().toUpperCase());
                }
                // Code-share carriers are de-duplicated by equals. Airline locators are collected
                // in a set, so their order is not kept.
                if (seg.getCodeShareCarrier() != null && !opCarriersRef.contains(seg.getCodeShareCarrier())) {
                    opCarriersRef.add(seg.getCodeShareCarrier());
                }
                if (!TextUtil.isBlank(seg.getAirlineLocator())) {
                    airlineLocators.add(seg.getAirlineLocator());
                }
                // A departure city is added only at the start of the route or when it differs from
                // the previous arrival. So X→Y then Y→Z gives [X, Y, Z], and X→Y then W→V gives
                // [X, Y, W, V].
                if ((prevCity == null && seg.getDepartureLocation() != null) || (prevCity != null && !prevCity.equals(seg.getDepartureLocation()))) {
                    if (seg.getDepartureLocation() != null) {
                        cities.add(seg.getDepartureLocation());
                    }
                }
                final GeoLocation depLoc = dictCache.resolveReference(seg.getDepartureLocation());
                // A country is added only when it differs from the last country added. So segments
                // inside country P and then into Q give [P, Q]. Locations missing from the
                // dictionary add nothing.
                if (depLoc != null && (prevCountry == null || (depLoc.getCountry() != null && !depLoc.getCountry().equals(prevCountry)))) {
                    countries.add(depLoc.getCountry());
                    prevCountry = depLoc.getCountry();
                }
                // The arrival city is always added and becomes the reference for the next
                // segment's departure check.
                if (seg.getArriveLocation() != null) {
                    cities.add(seg.getArriveLocation());
                    prevCity = seg.getArriveLocation();
                }
                final GeoLocation arrLoc = dictCache.resolveReference(seg.getArriveLocation());
                if (arrLoc != null && (prevCountry == null || (arrLoc.getCountry() != null && !arrLoc.getCountry().equals(prevCountry)))) {
                    countries.add(arrLoc.getCountry());
                    prevCountry = arrLoc.getCountry();
                }
                // Tracks the latest SSR request date and whether any SSR is still PENDING.
                for (SpecialServiceRequest ssr : seg.getSsrs()) {
                    if (ssrLastDate == null || (ssr.getRequestDate() != null && ssr.getRequestDate().after(ssrLastDate))) {
                        ssrLastDate = ssr.getRequestDate();
                    }
                    if (ssr.getStatus() == SpecialServiceRequestStatus.PENDING) {
                        hasPendingSsrs = true;
                    }
                }
                if (seg.getBoard() != null) {
                    aircrafts.add(seg.getBoard());
                }
            }
            // Counts every segment of the tariff, whatever was filtered above.
            segmentsCount += st.getSegments().size();
        }
        // Refunds and exchanges count their segments as negative. For example, a refunded
        // 3-segment ticket counts -3, so summing it with the original sale's +3 gives 0.
        if (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
            segmentsCount = -segmentsCount;
        }
        data.setAirlineLocators(airlineLocators);
        aggregator.aggregate(airlineLocators);
        data.setOperatingCarriers(opCarriersRef);
        data.setRouteCities(cities);
        data.setRouteCountries(countries);
        data.setHasPendingSsrs(hasPendingSsrs);
        data.setSsrLastDate(ssrLastDate);
        data.setAircrafts(aircrafts);
        // Each aircraft's code, translations and code variants go into the search text. Unresolved
        // references are skipped.
        for (DictionaryReference<Aircraft> aircraftRef : aircrafts) {
            Aircraft aircraft = dictCache.resolveReference(aircraftRef);
            if (aircraft != null) {
                aggregator.aggregate(aircraft.getCode());
                aggregator.aggregate(aircraft.getTranslations().values());
                aggregator.aggregate(aircraft.getCodeVariants().values());
            }
        }
        data.setFareBasises(fareBasises);
        aggregator.aggregate(fareBasises);
        // refund covers every status whose amounts the status helper negates, and it drives every
        // sign flip below. exchange is checked separately and only excludes client add-on
        // payments.
        boolean refund = ProductStatusHelper.get().negatesPrice(status);
        boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;
        data.setPassengerType(product.getPassengerType());
        if (product.getTraveller() != null) {
            // Prefers the full name from the passport and falls back to the traveller's plain
            // name. Both names are aggregated.
            String travellerPassportName = TextUtil.buildFullName(product.getTraveller().getPassport());
            String travellerName = product.getTraveller().getName();
            if (TextUtil.isBlank(travellerPassportName)) travellerPassportName = travellerName;
            data.setTravellerName(travellerPassportName);
            aggregator.aggregate(travellerPassportName);
            data.setPassengerName(travellerName);
            aggregator.aggregate(travellerName);
        }
        String routeLine = AirProductHelper.getLocalizedRouteLine(product);
        // A localized route line longer than 255 characters is stored as "???" rather than cut.
        data.setRouteLine(!TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine);
        String routeLineCodes = AirProductHelper.getRouteLine(product, null, true, CodeSystem.IATA);
        data.setRouteLineCodes(routeLineCodes);
        aggregator.aggregate(routeLineCodes);
        Date firstFlightDate = AirProductHelper.getFirstDepartureDate(product);
        data.setFirstFlightDate(firstFlightDate);
        aggregator.aggregate(firstFlightDate);
        Date lastFlightDate = AirProductHelper.getLastDepartureDate(product);
        data.setLastFlightDate(lastFlightDate);
        aggregator.aggregate(lastFlightDate);
        Date lastArrivalDate = AirProductHelper.getLastArriveDate(product);
        data.setLastArrivalDate(lastArrivalDate);
        aggregator.aggregate(lastArrivalDate);
        // Statuses outside the void set take the priced branch: fares, taxes, VAT, commissions and
        // payments. Void statuses take the shorter branch below, which indexes only validity, void
        // fees and flight numbers.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            CardVendor creditCardVendor = AirProductHelper.getCreditCardVendor(clientContractRelation.getFops());
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            creditCardVendor = AirProductHelper.getCreditCardVendor(vendorContractRelation.getFops());
            data.setSupplierCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            data.setSegmentsCount(segmentsCount);
            data.setClassOfBookingCodes(classOfBookingCodes);
            aggregator.aggregate(classOfBookingCodes);
            data.setFlightNos(flightNos);
            aggregator.aggregate(flightNos);
            data.setTourCode(product.getTourCode());

            Money baseFareMoney = AirProductHelper.getBaseFare(product);
            // A missing base fare counts as zero; the currency is recorded only when the fare
            // exists.
            BigDecimal baseFare = baseFareMoney != null ? baseFareMoney.getValue() : BigDecimal.ZERO;
            if (baseFareMoney != null) {
                data.setBaseFareCurrency(baseFareMoney.getCurrency());
                aggregator.aggregate(baseFareMoney.getCurrency());
            }
            // For a price-negating product, the sell agent is the cashier of the product it
            // follows.
            if (refund && product.getPreviousProduct() != null) {
                EntityReference<Person> sellAgent = product.getPreviousProduct().getCashier();
                data.setSellAgent(sellAgent);
                aggregator.aggregate(sellAgent);
            }
            data.setForcedRefund(product.isForcedRefund());
            data.setBase(refund ? baseFare.negate() : baseFare);
            // Stores the first non-blank system number among related products. If none is found,
            // the variable keeps the last number seen (or "" when there are no related products),
            // and that value is still aggregated after the payment section.
            String relatedTicketNo = "";
            for (Product related : product.getRelatedProducts()) {
                relatedTicketNo = related.getSystemNumber();
                if (!TextUtil.isBlank(relatedTicketNo)) {
                    data.setRelatedTicketNo(relatedTicketNo);
                    break;
                }
            }
            data.setConjCount(product.getConjCount());
            data.setIncludeVat(AirProductHelper.isHasVat(product));
            data.setTransportationType(AirProductHelper.getTransportationType(product));
            data.setPenalty(product.getPenalty() != null ? product.getPenalty() : BigDecimal.ZERO);
            data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            // For a penalty MCO, the equivalent fare is reported as penalty, without the refund
            // sign flip, and the equivalent fare itself is zeroed.
            if (productCategory == ProductCategory.MCO && product.getMcoCategory() == MCOCategory.PENALTY) {
                data.setEquivalentFare(BigDecimal.ZERO);
                data.setPenalty(equivalentFare);
            }
            data.setEquivalentFareCurrency(product.getGdsCurrency());
            // All flags start clean and are raised by the messages. valid turns false only for an
            // ERROR in the OTHER category. A USER_ERROR raises both hasUserErrors and hasErrors.
            data.setValid(true);
            data.setHasWarnings(false);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasErrors(false);
            for (ValidationMessage message : product.getValidationMessages()) {
                if (message.getSeverity() == ValidationMessageSeverity.WARNING) {
                    data.setHasWarnings(true);
                }
                if (message.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                    data.setHasUserErrors(true);
                    data.setHasErrors(true);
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
            // Other taxes are all taxes minus the blank taxes. For example, 120 total and 80 on
            // the blank give 40 other. For a refund, the three values are stored as -120, -80 and
            // -40.
            BigDecimal taxesForBlank = AirProductTaxHelper.getTaxesForBlankEquivalentAmount(product);
            BigDecimal allTaxes = AirProductTaxHelper.getEquivalentTaxesAmount(product);
            BigDecimal otherTaxes = allTaxes.subtract(taxesForBlank);
            data.setTaxesForBlankSum(refund ? taxesForBlank.negate() : taxesForBlank);
            data.setTaxesSum(refund ? allTaxes.negate() : allTaxes);
            data.setTaxesOtherSum(refund ? otherTaxes.negate() : otherTaxes);

            // The total comes from the client-contract price and is stored as returned, with no
            // sign flip here.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);

            BigDecimal totalEquivalentFare = AirProductHelper.getTotalEquivalentFare(product);
            data.setTotalEquivalentFare(refund ? totalEquivalentFare.negate() : totalEquivalentFare);

            // VAT source: without a vendor equivalent VAT amount, the client price's rate and
            // amount are used. A zero vendor amount gives rate 0 and value 0. Otherwise the
            // default rate for the issue date is used, and the vendor amount takes the sign of the
            // total: a total of -500 with vendor VAT 30 stores -30.
            if (product.getTotalVendorEquivalentVatAmount() == null) {
                data.setVatRate(price.getVat());
                data.setVatValue(price.getVatAmount());
            } else {
                if (product.getTotalVendorEquivalentVatAmount().compareTo(BigDecimal.ZERO) == 0) {
                    data.setVatRate(0.0);
                    data.setVatValue(BigDecimal.ZERO);
                } else {
                    data.setVatRate(MiscUtil.guarded(DictHelper.getDefaultVat(product.getIssueDate())).doubleValue());
                    data.setVatValue(totalSum.compareTo(BigDecimal.ZERO) >= 0 ?
                            product.getTotalVendorEquivalentVatAmount() :
                            product.getTotalVendorEquivalentVatAmount().negate());
                }
            }

            // Any exception while computing commissions, fares or rates is logged, and the fields
            // not yet set stay empty. The payment section after this block still runs.
            try {
                // For BSP tickets, the product's own BSP commission, the vendor's BSP-type
                // commissions and the vendor commission are indexed. The vendor commission's
                // source depends on whether the blank owner is the supplier.
                if (AirProductHelper.isBSPTicket(product)) {
                    Double bspCommissionRate = product.getBspCommissionRate();
                    if (refund && bspCommissionRate != null) {
                        // Negates the rate, e.g. 7.5 becomes -7.5. The same pattern flips every
                        // rate below when refund is true.
                        bspCommissionRate = BigDecimal.valueOf(-1.0 * bspCommissionRate).doubleValue();
                    }
                    data.setBspCommissionRate(bspCommissionRate);
                    data.setBspCommissionValue(BookingHelper.getCommissionValue(product.getBspCommissionValue() != null ?
                            product.getBspCommissionValue().getValue() : null, refund));
                    // Vendor commissions are filtered to commission property types and BSP
                    // commission types. The same filter is built three times, for rate, equivalent
                    // value and base value.
                    BigDecimal vendorBSPCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.bspCommissionTypes,
                            null)
                            , true);
                    BigDecimal vendorBSPCommissionsValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.bspCommissionTypes,
                            null));
                    BigDecimal vendorBSPCommissionsBaseValue = AirProductHelper.calculateCommissionsBaseValue(GeneralProductHelper.filterCommissions(
                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            GeneralProductHelper.bspCommissionTypes,
                            null));
                    Double vendorBspCommissionRate = vendorBSPCommissionsRate != null ?
                            vendorBSPCommissionsRate.doubleValue() : null;
                    if (refund && vendorBspCommissionRate != null) {
                        vendorBspCommissionRate = BigDecimal.valueOf(-1.0 * vendorBspCommissionRate).doubleValue();
                    }
                    data.setVendorBspCommissionRate(vendorBspCommissionRate);
                    vendorBSPCommissionsValue = BookingHelper.getCommissionValue(vendorBSPCommissionsValue, refund);
                    data.setVendorBspCommissionValue(vendorBSPCommissionsValue);
                    vendorBSPCommissionsBaseValue = BookingHelper.getCommissionValue(vendorBSPCommissionsBaseValue, refund);
                    data.setVendorBspCommissionBaseValue(vendorBSPCommissionsBaseValue);
                    // When the blank owner is the supplier, the vendor commission is the BSP
                    // commission itself. Otherwise it is recomputed from the STANDARD and SUBAGENT
                    // types in the field set by the constructor.
                    if (product.getBlankOwnerRef() != null && product.getBlankOwnerRef().equals(AirProductHelper.getSupplier(product))) {
                        data.setVendorCommissionRate(vendorBspCommissionRate);
                        data.setVendorCommissionValue(vendorBSPCommissionsValue);
                        data.setVendorCommissionBaseValue(vendorBSPCommissionsBaseValue);
                    } else {
                        BigDecimal vendorCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                GeneralProductHelper.commissionCommissionPropertyTypes,
                                supplierBspNonDirectCommissionType,
                                null)
                                , true);
                        Double vendorCommissionRate = vendorCommissionsRate != null ?
                                vendorCommissionsRate.doubleValue() : null;
                        if (refund && vendorCommissionRate != null) {
                            vendorCommissionRate = BigDecimal.valueOf(-1.0 * vendorCommissionRate).doubleValue();
                        }
                        BigDecimal vendorCommissionsValue = BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                GeneralProductHelper.commissionCommissionPropertyTypes,
                                supplierBspNonDirectCommissionType,
                                null)), refund);
                        BigDecimal vendorCommissionsBaseValue = BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsBaseValue(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                GeneralProductHelper.commissionCommissionPropertyTypes,
                                supplierBspNonDirectCommissionType,
                                null)), refund);
                        data.setVendorCommissionRate(vendorCommissionRate);
                        data.setVendorCommissionValue(vendorCommissionsValue);
                        data.setVendorCommissionBaseValue(vendorCommissionsBaseValue);
                    }
                } else if (product.getBlankOwnerRef() != null && product.getBlankOwnerRef().equals(AirProductHelper.getSupplier(product))) {
                    BigDecimal vendorCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            null,
                            null)
                            , true);
                    Double vendorCommissionRate = vendorCommissionsRate != null ?
                            vendorCommissionsRate.doubleValue() : null;
                    if (refund && vendorCommissionRate != null) {
                        vendorCommissionRate = BigDecimal.valueOf(-1.0 * vendorCommissionRate).doubleValue();
                    }
                    BigDecimal vendorCommissionsValue = BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            null,
                            null)), refund);
                    BigDecimal vendorCommissionsBaseValue = BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsBaseValue(GeneralProductHelper.filterCommissions(
                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                            GeneralProductHelper.commissionCommissionPropertyTypes,
                            null,
                            null)), refund);
                    data.setVendorCommissionRate(vendorCommissionRate);
                    data.setVendorCommissionValue(vendorCommissionsValue);
                    data.setVendorCommissionBaseValue(vendorCommissionsBaseValue);
                } else {
                    // For any remaining ticket, the vendor commission takes only the subagent
                    // commission types.
                    BigDecimal vendorCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.subagentCommissionTypes, null), true);
                    Double vendorCommissionRate = vendorCommissionsRate != null ? vendorCommissionsRate.doubleValue() : null;
                    if (refund && vendorCommissionRate != null) {
                        vendorCommissionRate = BigDecimal.valueOf(-1.0 * vendorCommissionRate).doubleValue();
                    }
                    BigDecimal vendorCommissionsValue =
                            BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.subagentCommissionTypes, null)),
                                    refund);
                    BigDecimal vendorCommissionsBaseValue =
                            BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsBaseValue(GeneralProductHelper.filterCommissions(
                                            AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                            GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.subagentCommissionTypes, null)), refund);
                    data.setVendorCommissionRate(vendorCommissionRate);
                    data.setVendorCommissionValue(vendorCommissionsValue);
                    data.setVendorCommissionBaseValue(vendorCommissionsBaseValue);
                }
                // Vendor bonus commissions apply to every ticket, whichever commission branch ran
                // above.
                BigDecimal vendorBonusCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes,
                        null)
                        , true);
                BigDecimal vendorBonusCommissionsValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes,
                        null));
                Double vendorBonusRate = vendorBonusCommissionsRate != null ?
                        vendorBonusCommissionsRate.doubleValue() : null;
                if (refund && vendorBonusRate != null) {
                    vendorBonusRate = BigDecimal.valueOf(-1.0 * vendorBonusRate).doubleValue();
                }
                data.setVendorBonusRate(vendorBonusRate);
                data.setVendorBonusValue(BookingHelper.getCommissionValue(vendorBonusCommissionsValue, refund));

                // The whole-ticket fare is the first fare with no segment tariff, taken through
                // XCloneHelper.clone. If only segment fares exist, an empty fare is built instead.
                // Either way, updateTotalFare fills its missing parts from the segment fares. A
                // product with no fares leaves totalFare null, and the exchange rate null.
                ProductFare totalFare = null;
                boolean segmentTariffs = false;
                for (ProductFare fare : product.getFares()) {
                    if (fare.getSegmentTariff() == null) {
                        totalFare = XCloneHelper.clone(fare);
                        break;
                    } else {
                        segmentTariffs = true;
                    }
                }
                if (totalFare == null && segmentTariffs) {
                    totalFare = new ProductFare();
                }
                if (totalFare != null) {
                    updateTotalFare(totalFare, product);
                }

                // Looks up the IATA rate for the total fare's base currency at the product's rate
                // date, tariff type and blank owner. The rate is rounded to two places HALF_UP, so
                // 92.4567 is stored as 92.46.
                BigDecimal rate = null;
                if (totalFare != null && totalFare.getBaseFare() != null && totalFare.getBaseFare().getCurrency() != null) {
                    Date date = AirProductHelper.getCurrencyRateDate(product);
                    final CurrencyRate currencyRate = BookingHelper.findCurrencyRate(totalFare.getBaseFare().getCurrency(),
                            date, CurrencyRateType.IATA, product.getTariffType(),
                            product.getBlankOwnerRef());
                    if (currencyRate != null) {
                        rate = BigDecimal.valueOf(currencyRate.getRate());
                    }
                }
                data.setExchangeRate(rate != null ? MiscUtil.scale(BigDecimal.valueOf(rate.doubleValue()), 2, RoundingMode.HALF_UP).doubleValue() : null);

                // Fees for each contract use fee property types with no commission-type filter.
                // Commissions split into standard and bonus types.
                BigDecimal vendorFeesRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true);
                BigDecimal vendorFeesValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null));
                Double vendorFeeRate = vendorFeesRate != null ? vendorFeesRate.doubleValue() : null;
                if (refund && vendorFeeRate != null) {
                    vendorFeeRate = BigDecimal.valueOf(-1.0 * vendorFeeRate).doubleValue();
                }
                data.setVendorFeeRate(vendorFeeRate);
                data.setVendorFeeValue(BookingHelper.getCommissionValue(vendorFeesValue, refund));

                // The subagency standard, bonus and fee figures follow the same rate/value/sign
                // pattern as the vendor ones.
                BigDecimal subagencyStandardCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true);
                BigDecimal subagencyStandardCommissionsValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null));
                Double subagencyCommissionRate = subagencyStandardCommissionsRate != null ? subagencyStandardCommissionsRate.doubleValue() : null;
                if (refund && subagencyCommissionRate != null) {
                    subagencyCommissionRate = BigDecimal.valueOf(-1.0 * subagencyCommissionRate).doubleValue();
                }
                data.setSubagencyCommissionRate(subagencyCommissionRate);
                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(subagencyStandardCommissionsValue, refund));

                BigDecimal subagencyBonusCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true);
                BigDecimal subagencyBonusCommissionsValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null));
                Double subagencyBonusRate = subagencyBonusCommissionsRate != null ? subagencyBonusCommissionsRate.doubleValue() : null;
                if (refund && subagencyBonusRate != null) {
                    subagencyBonusRate = BigDecimal.valueOf(-1.0 * subagencyBonusRate).doubleValue();
                }
                data.setSubagencyBonusRate(subagencyBonusRate);
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(subagencyBonusCommissionsValue, refund));

                BigDecimal subagencyFeesRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true);
                BigDecimal subagencyFeesValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null));
                Double subagencyFeeRate = subagencyFeesRate != null ? subagencyFeesRate.doubleValue() : null;
                if (refund && subagencyFeeRate != null) {
                    subagencyFeeRate = BigDecimal.valueOf(-1.0 * subagencyFeeRate).doubleValue();
                }
                data.setSubagencyFeeRate(subagencyFeeRate);
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(subagencyFeesValue, refund));

                // The client standard, bonus and fee figures repeat that pattern on the CLIENT
                // contract's commissions.
                BigDecimal clientStandardCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null), true);
                BigDecimal clientStandardCommissionsValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null));
                Double clientCommissionRate = clientStandardCommissionsRate != null ? clientStandardCommissionsRate.doubleValue() : null;
                if (refund && clientCommissionRate != null) {
                    clientCommissionRate = BigDecimal.valueOf(-1.0 * clientCommissionRate).doubleValue();
                }
                data.setClientCommissionRate(clientCommissionRate);
                data.setClientCommissionValue(BookingHelper.getCommissionValue(clientStandardCommissionsValue, refund));

                BigDecimal clientBonusCommissionsRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null), true);
                BigDecimal clientBonusCommissionsValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.bonusCommissionTypes, null));
                Double clientBonusRate = clientBonusCommissionsRate != null ? clientBonusCommissionsRate.doubleValue() : null;
                if (refund && clientBonusRate != null) {
                    clientBonusRate = BigDecimal.valueOf(-1.0 * clientBonusRate).doubleValue();
                }
                data.setClientBonusRate(clientBonusRate);
                data.setClientBonusValue(BookingHelper.getCommissionValue(clientBonusCommissionsValue, refund));

                BigDecimal clientFeesRate = AirProductHelper.calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true);
                BigDecimal clientFeesValue = AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null));
                Double clientFeeRate = clientFeesRate != null ? clientFeesRate.doubleValue() : null;
                if (refund && clientFeeRate != null) {
                    clientFeeRate = BigDecimal.valueOf(-1.0 * clientFeeRate).doubleValue();
                }
                data.setClientFeeRate(clientFeeRate);
                data.setClientFeeValue(BookingHelper.getCommissionValue(clientFeesValue, refund));

                // The agent penalty figures are delegated to the helpers and are not sign-flipped
                // here.
                data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));
                data.setAgentPenaltyForCommissions(AirProductHelper.calculateAgentPenaltyForCommissions(product));
                data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }

            // Aggregates the client FOPs: the latest operation date and its agent, debt, the
            // payment types, and three sums. The sums start as null, so a product with no amounts
            // stores null rather than zero.
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // The add-on payment types are every PaymentType except ticket, voucher, the MTD kinds
            // and the credit kinds.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);
            for (ProductFop fop : clientContractRelation.getFops()) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fopAmount) : fopAmount;
                }

                // Add-on amount: outside exchanges, add-on payment types whose FOP type is a
                // product FOP type. The total add-on amount below takes the same FOPs but excludes
                // discount FOP types instead.
                if (!exchange && fop.getAmount() != null && fop.getAmount().getValue() != null
                        && addPaymentTypes.contains(fop.getType())
                        && GeneralProductHelper.productFopTypes.contains(AirProductHelper.getFopType(fop))) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fopAmount) : fopAmount;
                }

                if (!exchange && fop.getAmount() != null && fop.getAmount().getValue() != null
                        && addPaymentTypes.contains(fop.getType())
                        && !GeneralProductHelper.discountFopTypes.contains(AirProductHelper.getFopType(fop))) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fopAmount) : fopAmount;
                }
                // Service FOP types and all other FOP types are kept in separate sets.
                if (fop.getType() != null) {
                    if (AirProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // A client FOP without an operation date marks unpaid debt. Dated FOPs keep the
                // latest date and the agent who recorded it; on equal dates the first one wins.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else {
                    if (date == null || date.before(fop.getOperationDate())) {
                        date = fop.getOperationDate();
                        agent = fop.getAgent();
                    }
                }
            }
            // Refunds store negated client sums; null sums stay null.
            if (refund && clientFOPAmount != null) clientFOPAmount = clientFOPAmount.negate();
            if (refund && clientFOPAddAmount != null) clientFOPAddAmount = clientFOPAddAmount.negate();
            if (refund && clientFOPTotalAddAmount != null) clientFOPTotalAddAmount = clientFOPTotalAddAmount.negate();
            data.setClientFopAmount(clientFOPAmount);
            data.setClientFopAddAmount(clientFOPAddAmount);
            data.setClientFopTotalAddAmount(clientFOPTotalAddAmount);
            data.setClientFopTypes(clientFopTypes);
            data.setClientFeesFopTypes(clientFeesFopTypes);
            data.setDateOfClientPayment(date);
            data.setClientFopAgent(agent);
            data.setHasClientDebt(hasClientDebt);

            aggregator.aggregate(relatedTicketNo);
            // The date is reused for vendor FOPs: the latest vendor operation date. Undated vendor
            // FOPs mark no debt.
            date = null;
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            for (ProductFop fop : vendorContractRelation.getFops()) {
                if (fop.getAmount() != null && fop.getAmount().getValue() != null) {
                    BigDecimal fopAmount = fop.getAmount().getValue();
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
            if (refund && vendorFOPAmount != null) vendorFOPAmount = vendorFOPAmount.negate();
            data.setVendorFopAmount(vendorFOPAmount);
            data.setDateOfVendorPayment(date);
            data.setVendorFopTypes(vendorFopTypes);

            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // The subagent relation may be missing. Its FOP types are split into service and other
            // sets, as for the client.
            if (subagentContractRelation != null && subagentContractRelation.getFops() != null) {
                for (ProductFop fop : subagentContractRelation.getFops()) {
                    if (fop.getType() != null) {
                        if (AirProductHelper.isServiceFop(fop)) {
                            subagentFopTypes.add(fop.getType());
                        } else {
                            subagentFeesFopTypes.add(fop.getType());
                        }
                    }
                }
            }
            data.setSubagentFopAmount(GeneralProductHelper.getSubagentFopAmount(product));
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);
        } else {
            //void
            data.setValid(true);
            // For voids, any message in the OTHER category clears validity, whatever its severity.
            for (ValidationMessage message : product.getValidationMessages()) {
                if (message.getCategory() == ValidationMessageCategory.OTHER) {
                    data.setValid(false);
                    break;
                }
            }
            // Void fee values and rates come from the index builder helper, one per contract type.
            // Each contract's fee value is also stored as its FOP amount.
            BigDecimal vendorFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.VENDOR);
            BigDecimal subagencyFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.SUBAGENCY);
            BigDecimal clientFeeValue = IndexBuilderHelper.getVoidFeeValue(product, ContractType.CLIENT);

            Double vendorFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.VENDOR);
            Double subagencyFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.SUBAGENCY);
            Double clientFeeRate = IndexBuilderHelper.getVoidFeeRate(product, ContractType.CLIENT);

            data.setVendorFeeValue(vendorFeeValue);
            data.setSubagencyFeeValue(subagencyFeeValue);
            data.setClientFeeValue(clientFeeValue);
            data.setVendorFeeRate(vendorFeeRate);
            data.setSubagencyFeeRate(subagencyFeeRate);
            data.setClientFeeRate(clientFeeRate);
            data.setVendorFopAmount(vendorFeeValue);
            data.setSubagentFopAmount(subagencyFeeValue);
            data.setClientFopAmount(clientFeeValue);
            // Of the segment data, only flight numbers are indexed for voids; classes and the
            // segment count stay unset.
            data.setFlightNos(flightNos);
            aggregator.aggregate(flightNos);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        }

        // The common tail runs for both branches. Ticket numbers are aggregated one by one here,
        // and as a list again further down.
        ticketNumbers.forEach(aggregator::aggregate);
        aggregator.aggregate(product.getBlankOwnerRef());
        data.setSupplier(AirProductHelper.getSupplier(product));
        aggregator.aggregate(AirProductHelper.getSupplier(product));
        data.setAgency(AirProductHelper.getAgency(product));
        aggregator.aggregate(AirProductHelper.getAgency(product));

        // The sort key and batch were decided before the branch split and are written only now.
        data.setSortingTicketNumber(sortingNumber);
        data.setOperationBatch(batch);

        // Overall class of service, taken from statistical data when it is non-blank.
        data.setOverallClassService(calculateOverallClassService(product));
        if (product.getStatisticalData() != null) {
            // Statistical benchmark fares are copied field by field. The Lbf row fields are filled
            // from the Lpf getters.
            StatisticalData stat = product.getStatisticalData();
            data.setLowestAvailableFare(stat.getLowestAvailableFare());
            data.setHigherBenchmarkFare(stat.getHigherBenchmarkFare());
            data.setValidatingCarrier(stat.getValidatingCarrier());
            data.setOverallDestination(stat.getOverallDestination());
            data.setActualTicketFare(stat.getActualTicketFare());
            data.setHbf1Bkg(stat.getHbf1Bkg());
            data.setHbf1Tkt(stat.getHbf1Tkt());
            data.setHbf2Bkg(stat.getHbf2Bkg());
            data.setHbf2Tkt(stat.getHbf2Tkt());
            data.setLaf1Bkg(stat.getLaf1Bkg());
            data.setLaf1Tkt(stat.getLaf1Tkt());
            data.setLaf2Bkg(stat.getLaf2Bkg());
            data.setLaf2Tkt(stat.getLaf2Tkt());
            data.setLaf3Bkg(stat.getLaf3Bkg());
            data.setLaf3Tkt(stat.getLaf3Tkt());
            data.setAtf1Bkg(stat.getAtf1Bkg());
            data.setAtf1Tkt(stat.getAtf1Tkt());
            data.setAtf2Bkg(stat.getAtf2Bkg());
            data.setAtf2Tkt(stat.getAtf2Tkt());
            data.setLbf1Bkg(stat.getLpf1Bkg());
            data.setLbf1Tkt(stat.getLpf1Tkt());
            data.setLbf2Bkg(stat.getLpf2Bkg());
            data.setLbf2Tkt(stat.getLpf2Tkt());
            data.setLbf3Bkg(stat.getLpf3Bkg());
            data.setLbf3Tkt(stat.getLpf3Tkt());
            data.setP3dBkg(stat.getP3dBkg());
            data.setP3dTkt(stat.getP3dTkt());
            data.setCtfBkg(stat.getCtfBkg());
            data.setCtfTkt(stat.getCtfTkt());

            // Cost codes are joined as "name - value" with commas, e.g. "Dept - 42,Project - 7",
            // then cut to 255 characters. A code without properties contributes " - value".
            StringBuilder ccStr = new StringBuilder();
            for (CostCode cc : StatisticsHelper.getAllCostCodes(product.getStatisticalData())) {
                ccStr.append(ccStr.length() > 0 ? "," : "")
                        .append(cc.getCostCodeProperties() != null ? cc.getCostCodeProperties().getName() : "")
                        .append(" - ").append(cc.getValue());
            }
            data.setCostCodes(ccStr.length() > 255 ? ccStr.toString().substring(0, 255) : ccStr.toString());

            // Reason codes are joined by name with commas and are not length-limited.
            StringBuilder rcStr = new StringBuilder();
            for (ReasonCode rc : product.getStatisticalData().getReasonCodes()) {
                rcStr.append(rcStr.length() > 0 ? "," : "").append(rc.getName());
            }
            data.setReasonCodes(rcStr.toString());
        }

        // Sums the totals of MCO fees anywhere in the booking file that list this product's uid,
        // and joins their SCNs with ", ". For example, fees of 15 and 10 give a sum of 25 and "S1,
        // S2". Fees with a null total are skipped, number included.
        StringBuilder mcoFeesNumbers = new StringBuilder();
        BigDecimal mcoFeesSum = BigDecimal.ZERO;
        for (Reservation res : product.getReservation().getBookingFile().getReservations()) {
            for (BaseProduct bp : res.getProducts()) {
                if (!(bp instanceof MCOFees)) continue;
                MCOFees mcoFees = (MCOFees) bp;
                if (MCOFeesHelper.getRelatedProductUids(mcoFees).contains(product.getUid())) {
                    if (mcoFees.getTotal() != null) {
                        mcoFeesSum = mcoFeesSum.add(mcoFees.getTotal());
                        mcoFeesNumbers.append(mcoFeesNumbers.length() > 0 ? ", " + mcoFees.getScn() : mcoFees.getScn());
                    }
                }
            }
        }
        data.setMcoFeesNumbers(mcoFeesNumbers.toString());
        data.setMcoFeesSum(mcoFeesSum);

        // The cost-center codes found for the customer profile fill three joined strings and three
        // lists. These fields are set only when at least one code exists.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(
                product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        if (!costCodes.isEmpty()) {
            String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);

            data.setCostCenter(value);
            data.setCostCenterLocalValue(localValue);
            data.setCostCenterEnglishValue(englishValue);

            aggregator.aggregate(value);
            aggregator.aggregate(localValue);
            aggregator.aggregate(englishValue);

            data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue));
            data.setCostCenterLocalValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getLocalValue));
            data.setCostCenterEnglishValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getEnglishValue));
        }

        // Comments are limited to 255 characters before being stored and aggregated.
        final String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // The remaining search values. Some, such as the carrier number and the ticket numbers,
        // enter the aggregated text more than once.
        aggregator.aggregate(product.getCashier());
        aggregator.aggregate(bookingNumber);
        aggregator.aggregate(blankOwnerNumber);
        aggregator.aggregate(status);
        aggregator.aggregate(issueDate);
        aggregator.aggregate(product.getPcc());
        aggregator.aggregate(validatorCode);
        aggregator.aggregate(ticketNumbers);
        aggregator.aggregate(product.getBranch());
        aggregator.aggregate(product.getSalesPoint());
        aggregator.aggregate(product.getReservation().getBookingFile().getAgency());
        aggregator.aggregate(AirProductHelper.getSubagency(product));

        aggregator.aggregate(product.getTourCode());
        aggregator.aggregate(product.getCarrierNumber());
        aggregator.aggregate(bookingAgentDutyCodes);
        aggregator.aggregate(prodReservation != null ? prodReservation.getBookingAgentInformation() : null);
        aggregator.aggregate(product.getScns());
        aggregator.aggregate(product.getConjCount());
        aggregator.aggregate(AirProductHelper.getRouteLine(product));
        aggregator.aggregate(product.isChecked());
        // Adds whether the product has no validation messages at all.
        aggregator.aggregate(product.getValidationMessages().isEmpty());
        aggregator.aggregate(product.getPassengerType());
        aggregator.aggregate(product.isEticket());
        aggregator.aggregate(product.getPenalty());
        aggregator.aggregate(equivalentFare);
        aggregator.aggregate(product.getEndorsement());
        aggregator.aggregate(product.getFareCalculationData());
        aggregator.aggregate(product.getBlankType());
        aggregator.aggregate(product.getCarrier());
        aggregator.aggregate(product.getCarrierNumber());
        aggregator.aggregate(productCategory);
        aggregator.aggregate(product.getMcoCategory());
        aggregator.aggregate(passportNumbers);
        if (!TextUtil.isBlank(email.toString())) {
            aggregator.aggregate(email.toString());
        }

        final String notes = product.getReservation().getBookingFile().getNotes();
        // Booking-file notes count only when they contain non-whitespace text.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());

        final boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        final boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);

        boolean isInterline = AirProductHelper.isProductInterline(product);
        boolean isCodeShare = AirProductHelper.isProductCodeShare(product);
        data.setInterline(isInterline);
        data.setCodeshare(isCodeShare);

        // Reads the cashier's person profile. Each metadata entry keyed KEY_PERSON_PROFILE_GROUP
        // overwrites the stored profile group, so the last match wins, even a null one. Non-null
        // groups are aggregated.
        final EntityContainer<Person> agentContainer = EntityStorage.get().resolve(product.getCashier());
        if (agentContainer != null) {
            final Person agent = agentContainer.getEntity();
            for (PersonMetadata meta : agent.getMetadata()) {
                if (meta.getKey() != null && meta.getKey().getCode() != null
                        && MetadataKey.KEY_PERSON_PROFILE_GROUP.name().equals(meta.getKey().getCode())) {
                    DictionaryReference<ProfileGroup> profileGroup = (DictionaryReference<ProfileGroup>) meta.getValue();
                    if (profileGroup != null) {
                        aggregator.aggregate(profileGroup);
                    }
                    data.setProfileGroup(profileGroup);
                }
            }
        }
        data.setBookAgent(product.getReservation().getBookingAgent());
    }

    /**
     * Uses the statistical data's overall class when it is non-blank. Otherwise it computes the
     * class from the product; orElseGet calls that helper only in this case.
     */
    private static String calculateOverallClassService(Product product) {
        return Optional.ofNullable(product.getStatisticalData())
                .map(StatisticalData::getOverallClassService)
                .filter(Predicates.not(TextUtil::isBlank))
                .orElseGet(() -> AirProductHelper.getOverallClassService(product));
    }

    /**
     * Fills each part of the whole-ticket fare that is missing: base fare, equivalent fare, NUC
     * and ROE. It does this by summing the matching values of the segment fares. For example, a
     * missing base fare with segment fares of 100 and 150 becomes 250, with the currency of the
     * last contributing fare. Parts already present are left untouched.
     */
    private void updateTotalFare(ProductFare totalFare, Product product) {
        // The flags are fixed before the loop. Re-checking for null inside the loop would stop
        // each sum after the first segment fare had been added.
        boolean updateBaseFare = false;
        boolean updateEquivalentFare = false;
        boolean updateNuc = false;
        boolean updateRoe = false;
        Money baseFare = totalFare.getBaseFare();
        if (baseFare == null) {
            baseFare = new Money();
            totalFare.setBaseFare(baseFare);
            updateBaseFare = true;
        }
        if (totalFare.getEquivalentFare() == null) {
            updateEquivalentFare = true;
        }
        if (totalFare.getRoe() == null) {
            updateRoe = true;
        }
        if (totalFare.getNucFare() == null) {
            updateNuc = true;
        }
        for (ProductFare fare : product.getFares()) {
            // Only segment-level fares contribute; the whole-ticket fare is skipped.
            if (fare.getSegmentTariff() == null) continue;
            if (updateBaseFare && fare.getBaseFare() != null) {
                baseFare.setValue(baseFare.getValue() != null ? baseFare.getValue().add(fare.getBaseFare().getValue())
                        : fare.getBaseFare().getValue());
                baseFare.setCurrency(fare.getBaseFare().getCurrency());
            }
            if (updateEquivalentFare && fare.getEquivalentFare() != null) {
                totalFare.setEquivalentFare(totalFare.getEquivalentFare() != null ? totalFare.getEquivalentFare().add(fare.getEquivalentFare()) : fare.getEquivalentFare());
            }
            if (updateNuc && fare.getNucFare() != null) {
                totalFare.setNucFare(totalFare.getNucFare() != null ? totalFare.getNucFare().add(fare.getNucFare()) : fare.getNucFare());
            }
            if (updateRoe && fare.getRoe() != null) {
                totalFare.setRoe(totalFare.getRoe() != null ? totalFare.getRoe().add(fare.getRoe()) : fare.getRoe());
            }
        }
    }

    /**
     * Joins ticket numbers in conjunction form: the first non-blank number in full, then "/" and
     * the last character of each later one. For example, ["5551234567890", "5551234567891",
     * "5551234567892"] gives "5551234567890/1/2". It returns null when no non-blank number exists.
     */
    private String buildFullNumber(List<String> numbers) {
        StringBuilder sb = new StringBuilder();
        for (String number : numbers) {
            if (TextUtil.isBlank(number)) continue;
            if (sb.length() == 0) {
                sb.append(number.trim());
            } else {
                sb.append("/").append(number.trim().substring(number.trim().length() - 1));
            }
        }
        return sb.length() > 0 ? sb.toString() : null;
    }
}
