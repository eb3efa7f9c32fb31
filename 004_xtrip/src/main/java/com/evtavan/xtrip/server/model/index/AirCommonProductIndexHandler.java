/*
 * Builds one CommonProductIndex row for each air ticket product in a booking file, flattening
 * booking, client, supplier, route, pricing, commission, payment, shipment and validation data
 * into a CommonProductIndexData object. create walks every reservation's products and skips those
 * that are not air Product instances. For each one it runs the registered common index handlers,
 * then updateData, on a fresh data object, and stores the aggregator's string form as the row's
 * aggregated data. A single DataAggregator is reused and reset before each product. updateData
 * resolves organizations and persons through EntityStorage and carriers through DictionaryCache,
 * and local try blocks confine most lookup failures to the fields they feed.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.FopComponent;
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
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonMetadata;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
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
 * Index handler for booking files that emits CommonProductIndex rows only for air products. It
 * relies on helpers inherited from BaseCommonProductIndexHandler for statistical data and void
 * fees.
 */
public class AirCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {
    /**
     * Instance logger used by every catch block here. Failures are logged and indexing goes on
     * rather than failing the whole booking file.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Row type produced by create. Each row is a CommonProductIndexData.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, CommonProductIndex>> getDataClass() {
        return CommonProductIndexData.class;
    }

    /**
     * Index class, also used as the key when create looks up the shared common index handlers.
     */
    @Override
    public Class<CommonProductIndex> getIndexClass() {
        return CommonProductIndex.class;
    }

    /**
     * Entity type whose containers are passed to create.
     */
    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    /**
     * Adds at most one row per air product to indexes. Products of other types are skipped. A
     * product whose processing throws gets no row, but the remaining products are still indexed.
     * With no reservations or no air products, indexes is left unchanged.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof Product))
                    continue;
                // The same aggregator serves every product in the loop, so it is reset before each
                // product is collected.
                aggregator.reset();
                try {
                    CommonProductIndexData data = new CommonProductIndexData();
                    // The handler list is fetched again for each product, keyed by the index
                    // class. These shared handlers fill their part of the row before the
                    // air-specific pass runs.
                    List<CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex>> handlers = ServerHandlersRegistry.get()
                            .findCommonIndexHandlers(getIndexClass());
                    for (CommonIndexHandler<BaseProduct, BookingFile, CommonProductIndex> handler : handlers) {
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }
                    // Runs after the common handlers, so any field both of them set ends up with
                    // the value written here.
                    updateData(data, aggregator, etc, (Product) baseProduct);
                    // The aggregator is serialized only after both passes have fed it, so its text
                    // covers values from the common handlers and from updateData.
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Fills every air-specific field of data for one product and feeds most values to aggregator
     * as well. The steps run in order: identity and booking fields, parties, route and dates, then
     * either the full financial block or the void block depending on status. After that come
     * notes, delivery, email, carriers, statistics, shipments, prepayments, receipts, profile
     * groups and voiding data. The handler found here is used only to build the localized route
     * line.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, Product product) {
        ProductHandler<Product> handler = HandlersRegistry.get().findProductHandler(Product.class);
        data.setNavigationKey(product.getUid());
        // Links the row to the next product in the chain. It stays null when there is none.
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
        data.setReservationType(product.getReservation().getType());
        // The full booking number is both stored and aggregated. The same pattern of setting a
        // field and then aggregating the value repeats throughout the method.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        data.setBlankOwnerAirlineNumber(product.getBlankOwnerNumber());
        aggregator.aggregate(product.getBlankOwnerNumber());
        data.setBlankOwner(product.getBlankOwnerRef());
        aggregator.aggregate(product.getBlankOwnerRef());
        // The military claim number is taken from the product through the general helper and may
        // be null. The aggregator receives it either way.
        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        // The blank owner's airline, if found, is kept in this local. It is used later to pick the
        // tax codes that count as taxes for the blank in the subagency contract sums.
        DictionaryReference<Airline> airline = null;
        // The blank owner is resolved only for its code and airline. A null container leaves both
        // unset, and a lookup failure is logged without stopping the rest of the row.
        try {
            EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwnerRef());
            if(ctr != null) {
                data.setBlankOwnerCode(ctr.getEntity().getCode());
                airline = ctr.getEntity().getAirline();
            }
        } catch (Exception e) {
            log.error("unable to resolve blank owner", e);
        }
        data.setAgency(AirProductHelper.getAgency(product));
        aggregator.aggregate(AirProductHelper.getAgency(product));
        data.setSupplier(AirProductHelper.getSupplier(product));
        aggregator.aggregate(AirProductHelper.getSupplier(product));
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        // Issue date fills both the date and the date-time field. The unhold date fields are
        // always cleared for air products.
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        ServiceLocationType serviceLocationType = AirProductHelper.getServiceLocationType(product);
        data.setServiceLocationType(serviceLocationType);
        aggregator.aggregate(serviceLocationType);
        // The ticket number list is the system number followed by one derived number per
        // conjunction ticket, created by FormattedNumberUtil.add with offsets 1 to getConjCount.
        // With conjCount 2, the list holds the base number plus two derived numbers. A blank
        // system number gives an empty list. A derived number that cannot be formed is logged and
        // left out.
        String systemNumber = product.getSystemNumber();
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(systemNumber)) {
            systemNumbers.add(systemNumber);
            for (int n = 0; n < product.getConjCount(); n++) {
                try {
                    systemNumbers.add(FormattedNumberUtil.add(systemNumber, n + 1));
                } catch (Exception e) {
                    log.error("unable to parse ticket number " + systemNumber, e);
                }
            }
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        // The first entry of the list, or whatever CollectionUtil.head returns for an empty list,
        // is kept separately, likely for sorting or lookup by the first number.
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        data.setSystemNumberPrefix(product.getCarrierNumber());
        aggregator.aggregate(product.getCarrierNumber());
        // A product without a ticket type is indexed as OWN.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        // This number feeds only the sorting ticket number fallback further down. With system
        // numbers present it is their compact form. With none, only a VOID product gets one, built
        // from its SCNs. Any other status leaves it null.
        String ticketNumber = null;
        if (systemNumbers.isEmpty()) {
            ticketNumber = product.getStatus() == ProductStatus.VOID ? buildFullNumber(product.getScns()) : null;
        } else {
            ticketNumber = buildFullNumber(systemNumbers);
        }
        data.setSncs(product.getScns());
        aggregator.aggregate(product.getScns());
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        data.setAgent(product.getCashier());
        data.setBookingAgent(product.getReservation().getBookingAgent());
        aggregator.aggregate(product.getCashier());
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // The first departure date comes from the first segment of the first tariff, and the last
        // arrival from the last segment of the last tariff. A tariff with no segments leaves its
        // date unset, and with no tariffs at all neither date is set.
        if (!product.getSegmentTariffs().isEmpty()) {
            SegmentTariff firstSegmentTariff = product.getSegmentTariffs().get(0);
            if (!firstSegmentTariff.getSegments().isEmpty())
                data.setFirstDepartureDate(firstSegmentTariff.getSegments().get(0).getStartDate());
            SegmentTariff lastSegmentTariff = product.getSegmentTariffs().get(product.getSegmentTariffs().size() - 1);
            List<Segment> segments = lastSegmentTariff.getSegments();
            if (!segments.isEmpty())
                data.setLastArrivalDate(segments.get(segments.size() - 1).getEndDate());
        }
        // Subagency profile groups are the values of every metadata entry whose key code matches
        // KEY_ORGANIZATION_PROFILE_GROUP and whose value is not null. If the subagency cannot be
        // resolved, an empty list is stored. Any Throwable during this step is logged, and the
        // groups field is then left unset.
        EntityReference<Organization> subagencyRef = AirProductHelper.getSubagency(product);
        if (subagencyRef != null) {
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                if (subagency != null) {
                    for (Metadata metadata : subagency.getEntity().getMetadata()) {
                        if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name()) && metadata.getValue() != null) {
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
        // The client organization supplies both the accounting code and the client profile groups.
        // A missing client leaves both fields unset, and any error is logged without aborting the
        // row.
        try {
            EntityContainer<Organization> client = EntityStorage.get()
                    .resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(),
                        MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                // The accounting system code from metadata takes priority. When that metadata is
                // absent, the organization's own code is used instead.
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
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
        String validatorCode = product.getValidatorCode();
        data.setValidatorCode(validatorCode);
        aggregator.aggregate(validatorCode);
        data.setSubagency(AirProductHelper.getSubagency(product));
        aggregator.aggregate(AirProductHelper.getSubagency(product));
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        // The client is resolved again here to get its holding. This call sits outside any try
        // block, so a failure propagates to create and the product gets no row.
        EntityContainer<Organization> clientContainer = EntityStorage.get()
                .resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());
        // Carrier fields are set only when the product has a carrier. The provider name is the
        // reference's string form.
        if (product.getCarrier() != null) {
            data.setCarrier(product.getCarrier());
            data.setProviderName(product.getCarrier().toString());
            aggregator.aggregate(product.getCarrier());
            Airline carrier = DictionaryCache.get().resolveReference(product.getCarrier());
            if (carrier != null) {
                // The provider code prefers the IATA code variant. If there is none, it takes the
                // first entry of the variants map, and with an empty map it falls back to the
                // airline's own code. When the carrier is not in the dictionary cache, the code
                // stored on the reference is used.
                String code = carrier.getCodeVariants().get(CodeSystem.IATA.name());
                if (code == null)
                    code = carrier.getCodeVariants().isEmpty() ? carrier.getCode()
                            : carrier.getCodeVariants().values().iterator().next();
                data.setProviderCode(code);
                aggregator.aggregate(code);
            } else {
                data.setProviderCode(product.getCarrier().getCode());
                aggregator.aggregate(product.getCarrier().getCode());
            }
        }
        data.setEticket(product.isEticket());
        // The cancellation date is the earliest operation date among refused client payments. For
        // example, refused payments dated the 5th and the 3rd give the 3rd. Refused payments
        // without a date are ignored, and when none qualify the field is not set.
        Date refuseDate = null;
        AirProductContractRelationData clientContractRelation = AirProductHelper.getClientContractRelation(product);
        for (ProductFop fop : clientContractRelation.getFops()) {
            if (fop.isRefused() && fop.getOperationDate() != null
                    && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                refuseDate = fop.getOperationDate();
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // A missing equivalent fare is treated as zero, so the signed fare and the MCO penalty
        // logic below never work with null.
        BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(product);
        if (equivalentFare == null)
            equivalentFare = BigDecimal.ZERO;
        aggregator.aggregate(equivalentFare);
        // Only the product's single traveller is considered. Each set gets a value only when the
        // traveller and that attribute are present, so the sets may be empty.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers = new HashSet<>();
        Traveller traveller = product.getTraveller();
        if (traveller != null) {
            if (traveller.getPassport() != null && traveller.getPassport().getNumber() != null)
                passportNumbers.add(traveller.getPassport().getNumber());
            if (traveller.getName() != null)
                travellersNames.add(traveller.getName());
            if (traveller.getPassenger() != null)
                passengers.add(traveller.getPassenger());
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);
        // The sorting ticket number prefers the value from BookingHelper and falls back to the
        // compact ticket number built above, so it may still end up null.
        OperationBatch batch = BookingHelper.getOperationBatch(product);
        String sortingNumber = BookingHelper.getSortingTicketNumber(product);
        if (sortingNumber == null)
            sortingNumber = ticketNumber;
        data.setOperationBatch(batch);
        aggregator.aggregate(sortingNumber);
        data.setSortingTicketNumber(sortingNumber);
        aggregator.aggregate(batch);
        data.setWorkflowStatus(product.getReservation().getBookingFile().getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getStatus());
        aggregator.aggregate(product.getReservation().getBookingFile().getWorkflowStatus());
        // Travel subject and description are both fixed to AIR for every row this handler
        // produces.
        data.setTravelSubject(TravelSubject.AIR);
        ProductType productType = AirProductHelper.getProductType(product);
        aggregator.aggregate(productType);
        data.setProductType(productType);
        data.setDescription(TravelSubject.AIR.toString());
        // The localized route line is stored only when it is blank or at most 255 characters long.
        // A longer route is replaced by a fixed marker string, while the IATA code route below is
        // stored unchanged.
        String routeLine = handler.getLocalizedRouteLine(product);
        routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
        data.setRouteLine(routeLine);
        aggregator.aggregate(routeLine);
        String routeLineCodes = AirProductHelper.getRouteLine(product, null, true, CodeSystem.IATA);
        data.setRouteLineCodes(routeLineCodes);
        aggregator.aggregate(routeLineCodes);
        Date firstTravelDate = AirProductHelper.getFirstDepartureDate(product);
        data.setFirstTravelDate(firstTravelDate);
        aggregator.aggregate(firstTravelDate);
        Date lastTravelDate = AirProductHelper.getLastDepartureDate(product);
        data.setLastTravelDate(lastTravelDate);
        aggregator.aggregate(lastTravelDate);
        // Non-void products get the full financial, validation and payment block. Products in any
        // void status take the short branch at the end, which only resets validity and applies
        // void fees.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            // REFUND and EXCHANGE both count as refunds for sign purposes. Exchange is tracked on
            // its own because it also suppresses the additional client payment sums.
            boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
            boolean exchange = product.getStatus() == ProductStatus.EXCHANGE;
            // For a refund or exchange, the sell agent is the cashier of the previous product in
            // the chain, meaning the agent who sold the original ticket.
            if (refund && product.getPreviousProduct() != null) {
                EntityReference<Person> sellAgent = product.getPreviousProduct().getCashier();
                data.setSellAgent(sellAgent);
                aggregator.aggregate(sellAgent);
            }
            // Only the first related product with a non-blank system number supplies the related
            // ticket number. The loop stops at that match.
            for (Product related : product.getRelatedProducts()) {
                String relatedTicketNo = related.getSystemNumber();
                if (!TextUtil.isBlank(relatedTicketNo)) {
                    aggregator.aggregate(relatedTicketNo);
                    data.setRelatedTicketNo(relatedTicketNo);
                    break;
                }
            }
            data.setIncludeVat(AirProductHelper.isHasVat(product));
            BigDecimal penalty = product.getPenalty();
            if (penalty == null) {
                penalty = BigDecimal.ZERO;
            }
            aggregator.aggregate(equivalentFare);
            aggregator.aggregate(penalty);
            data.setPenalty(penalty);
            // Amounts on refunds are stored negated. For example, an equivalent fare of 100 is
            // indexed as -100 on a REFUND or EXCHANGE product. Penalty keeps its sign.
            data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            data.setEquivalentFareCurrency(product.getGdsCurrency());
            // For an MCO issued as a penalty, the whole fare is reported as penalty and the fare
            // as zero. The unsigned equivalent fare is used, so a fare of 50 becomes a penalty of
            // 50 even on a refund.
            if (product.getProductCategory() == ProductCategory.MCO && product.getMcoCategory() == MCOCategory.PENALTY) {
                data.setEquivalentFare(BigDecimal.ZERO);
                data.setPenalty(equivalentFare);
            }
            // All validation flags are reset before the messages are scanned, so a flag is true
            // only if a current message sets it. Validity is lost only through an ERROR in the
            // OTHER category. Warnings and errors in other categories leave the product valid.
            data.setValid(true);
            data.setHasWarnings(false);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasRulesErrors(false);
            data.setHasShipmentErrors(false);
            data.setHasErrors(false);
            // Each message can raise several flags. An ERROR always sets hasErrors and may also
            // set its category flag. A USER_ERROR sets both the user-error flag and hasErrors.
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
            // Taxes on the blank are split from the other taxes by subtraction. For example, a
            // total of 30 with 20 for the blank gives 10 of other taxes. On a refund, the three
            // values are stored as -30, -20 and -10.
            BigDecimal taxesSum = AirProductTaxHelper.getEquivalentTaxesAmount(product);
            aggregator.aggregate(taxesSum);
            data.setTaxesSum(refund ? taxesSum.negate() : taxesSum);
            BigDecimal taxesForBlankSum = AirProductTaxHelper.getTaxesForBlankEquivalentAmount(product);
            BigDecimal otherTaxesSum = taxesSum.subtract(taxesForBlankSum);
            data.setTaxesForBlankSum(refund ? taxesForBlankSum.negate() : taxesForBlankSum);
            data.setOtherTaxesSum(refund ? otherTaxesSum.negate() : otherTaxesSum);
            // The card vendor is found separately for the client payments and for the supplier
            // payments. The vendor and subagent contract relations fetched here are reused further
            // down for payment sums.
            CardVendor creditCardVendor = AirProductHelper.getCreditCardVendor(clientContractRelation.getFops());
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            AirProductContractRelationData vendorContractRelation = AirProductHelper.getVendorContractRelation(product);
            AirProductContractRelationData subagentContractRelation = AirProductHelper.getSubagentContractRelation(product, false);
            creditCardVendor = AirProductHelper.getCreditCardVendor(vendorContractRelation.getFops());
            data.setSupplierCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            // The total sum is the product price under the vendor contract. Its sign also decides
            // the sign of an explicitly stored VAT amount below.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.VENDOR);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            // The VAT has three cases. With no stored vendor VAT amount, the rate and value come
            // from the vendor price. A stored zero gives rate 0 and value 0. Any other stored
            // amount uses the default VAT rate for the issue date, and the amount takes the sign
            // of the total, so a stored 18 with a total of -100 is indexed as -18.
            if (product.getTotalVendorEquivalentVatAmount() == null) {
                data.setVatRate(price.getVat());
                data.setVatValue(price.getVatAmount());
            } else if (product.getTotalVendorEquivalentVatAmount().compareTo(BigDecimal.ZERO) == 0) {
                data.setVatRate(0.0);
                data.setVatValue(BigDecimal.ZERO);
            } else {
                data.setVatRate(MiscUtil.guarded(DictHelper.getDefaultVat(product.getIssueDate())).doubleValue());
                data.setVatValue(
                        totalSum.compareTo(BigDecimal.ZERO) >= 0 ? product.getTotalVendorEquivalentVatAmount()
                                : product.getTotalVendorEquivalentVatAmount().negate());
            }
            // All commission, bonus, fee and agent penalty fields are computed inside one try
            // block. A failure anywhere here is logged, and the fields after the failing step stay
            // unset while the rest of the row is still built.
            try {
                // BSP tickets carry their own BSP commission rate and value from the product. A
                // rate of 3.0 is stored as -3.0 on a refund. How the vendor commission is computed
                // then depends on whether the blank owner is also the supplier.
                if (AirProductHelper.isBSPTicket(product)) {
                    Double bspCommissionRate = product.getBspCommissionRate();
                    if (refund && bspCommissionRate != null)
                        bspCommissionRate = BigDecimal.valueOf(-1d * bspCommissionRate).doubleValue();
                    data.setBspCommissionRate(bspCommissionRate);
                    data.setBspCommissionValue(BookingHelper.getCommissionValue(
                            product.getBspCommissionValue() != null ? product.getBspCommissionValue().getValue() : null, refund));
                    // When the blank owner is the supplier, only BSP commission types are counted
                    // for the vendor rate and value. Otherwise the standard commission types are
                    // counted.
                    if (product.getBlankOwnerRef() != null
                            && product.getBlankOwnerRef().equals(AirProductHelper.getSupplier(product))) {
                        // calculate as bsp
                        BigDecimal vendorBSPCommissionsRate = AirProductHelper
                                .calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bspCommissionTypes, null), true);
                        BigDecimal vendorBSPCommissionsValue = AirProductHelper
                                .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bspCommissionTypes, null));
                        Double vendorBspCommissionRate = vendorBSPCommissionsRate != null
                                ? vendorBSPCommissionsRate.doubleValue()
                                : null;
                        if (refund && vendorBspCommissionRate != null)
                            vendorBspCommissionRate = BigDecimal.valueOf(-1d * vendorBspCommissionRate).doubleValue();
                        data.setVendorCommissionRate(vendorBspCommissionRate);
                        vendorBSPCommissionsValue = BookingHelper.getCommissionValue(vendorBSPCommissionsValue, refund);
                        data.setVendorCommissionValue(vendorBSPCommissionsValue);
                    } else {
                        // calculate as standard
                        BigDecimal vendorCommissionsRate = AirProductHelper
                                .calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true);
                        Double vendorCommissionRate = vendorCommissionsRate != null
                                ? vendorCommissionsRate.doubleValue()
                                : null;
                        if (refund && vendorCommissionRate != null)
                            vendorCommissionRate = BigDecimal.valueOf(-1d * vendorCommissionRate).doubleValue();
                        BigDecimal vendorCommissionsValue = BookingHelper.getCommissionValue(
                                AirProductHelper
                                        .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                                GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),
                                refund);
                        BookingHelper.getCommissionValue(
                                AirProductHelper.calculateCommissionsBaseValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),
                                refund);
                        data.setVendorCommissionRate(vendorCommissionRate);
                        data.setVendorCommissionValue(vendorCommissionsValue);
                    }
                } else {
                    // For tickets that are not BSP, the vendor commission filter passes null
                    // instead of a set of commission types. Both branches derive the stored vendor
                    // rate and value the same way.
                    if (product.getBlankOwnerRef() != null
                            && product.getBlankOwnerRef().equals(AirProductHelper.getSupplier(product))) {
                        BigDecimal vendorCommissionsRate = AirProductHelper
                                .calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, null, null), true);
                        Double vendorCommissionRate = vendorCommissionsRate != null
                                ? vendorCommissionsRate.doubleValue()
                                : null;
                        if (refund && vendorCommissionRate != null)
                            vendorCommissionRate = BigDecimal.valueOf(-1d * vendorCommissionRate).doubleValue();
                        BigDecimal vendorCommissionsValue = BookingHelper.getCommissionValue(
                                AirProductHelper
                                        .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                                GeneralProductHelper.commissionCommissionPropertyTypes, null, null)),
                                refund);
                        BookingHelper.getCommissionValue(
                                AirProductHelper.calculateCommissionsBaseValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, null, null)),
                                refund);
                        data.setVendorCommissionRate(vendorCommissionRate);
                        data.setVendorCommissionValue(vendorCommissionsValue);
                    } else {
                        BigDecimal vendorCommissionsRate = AirProductHelper
                                .calculateCommissionsRate(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, null, null), true);
                        Double vendorCommissionRate = vendorCommissionsRate != null
                                ? vendorCommissionsRate.doubleValue()
                                : null;
                        if (refund && vendorCommissionRate != null)
                            vendorCommissionRate = BigDecimal.valueOf(-1d * vendorCommissionRate).doubleValue();
                        BigDecimal vendorCommissionsValue = BookingHelper.getCommissionValue(
                                AirProductHelper
                                        .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                                GeneralProductHelper.commissionCommissionPropertyTypes, null, null)),
                                refund);
                        BookingHelper.getCommissionValue(
                                AirProductHelper.calculateCommissionsBaseValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.subagentCommissionTypes, null)),
                                refund);
                        data.setVendorCommissionRate(vendorCommissionRate);
                        data.setVendorCommissionValue(vendorCommissionsValue);

                    }
                }
                // Subagency and client commissions and bonuses use the same filter with standard
                // or bonus commission types. Values go through getCommissionValue with the refund
                // flag, and the rates come from calculateCommissionsRateAsDouble.
                data.setSubagencyCommissionValue(BookingHelper
                        .getCommissionValue(AirProductHelper
                                .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),
                                refund));
                data.setSubagencyCommissionRate(AirProductHelper
                        .calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusValue(BookingHelper
                        .getCommissionValue(AirProductHelper
                                .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),
                                refund));
                data.setSubagencyBonusRate(AirProductHelper
                        .calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientCommissionValue(BookingHelper
                        .getCommissionValue(AirProductHelper
                                .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)),
                                refund));
                data.setClientCommissionRate(AirProductHelper
                        .calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusValue(BookingHelper
                        .getCommissionValue(AirProductHelper
                                .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),
                                refund));
                data.setClientBonusRate(AirProductHelper
                        .calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                // Fees are filtered by service fee property types instead of commission types. The
                // hidden subagency fee also restricts the filter to the hidden commission
                // categories.
                data.setVendorFeeValue(BookingHelper.getCommissionValue(
                        AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                GeneralProductHelper.serviceFeePropertyTypes, null, null)),
                        refund));
                data.setVendorFeeRate(
                        AirProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                GeneralProductHelper.serviceFeePropertyTypes, null, null), true));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(
                        AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                GeneralProductHelper.serviceFeePropertyTypes, null, null)),
                        refund));
                data.setSubagencyFeeRate(
                        AirProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                GeneralProductHelper.serviceFeePropertyTypes, null, null), true));
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(
                        AirProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                                GeneralProductHelper.serviceFeePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)),
                        refund));
                // The client fee total is the service fee plus the payment fee. A missing service
                // fee counts as zero and a missing payment fee is not added. For example, a
                // service fee of null and a payment fee of 5 give a total of 5. The payment fee
                // field itself may stay null.
                BigDecimal fee = BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                GeneralProductHelper.serviceFeePropertyTypes, null, null)),
                        refund);
                if (fee == null)
                    fee = BigDecimal.ZERO;
                BigDecimal fee2 = BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                GeneralProductHelper.paymentFeePropertyTypes, null, null)),
                        refund);
                data.setClientFeeValue(fee2 == null ? fee : fee.add(fee2));
                data.setClientServiceFeeValue(fee);
                data.setClientPaymentFeeValue(fee2);
                BigDecimal fee3 = BookingHelper.getCommissionValue(AirProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                GeneralProductHelper.paymentFeePropertyTypes, null, null)),
                        refund);
                data.setVendorPaymentFeeValue(fee3);
                data.setClientFeeRate(
                        AirProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                                GeneralProductHelper.serviceFeePropertyTypes, null, null), true));
                data.setVendorBonusRate(AirProductHelper
                        .calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(
                                AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorBonusValue(BookingHelper
                        .getCommissionValue(AirProductHelper
                                .calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                                        AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)),
                                refund));
                // The agent penalties for service, commissions and fees are the last values
                // computed inside the commission try block.
                data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
                data.setAgentPenaltyForCommissions(AirProductHelper.calculateAgentPenaltyForCommissions(product));
                data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }
            // The client payments are scanned once to build the total paid, two additional-payment
            // totals, two sets of payment types, the latest payment date and its agent, and a debt
            // flag.
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // The additional-payment sums count every payment type except TICKET, VOUCHER, MTD,
            // MTD_AGENCY, CREDIT and CREDIT_CARD.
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
                // The first additional sum keeps payments whose form of payment is among the
                // product FOP types. The second keeps every additional payment except those with a
                // discount FOP type. Exchanges contribute to neither, so both stay null for them.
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
                // Payment types are split by isServiceFop: service payments go to the client FOP
                // types and all others to the client fees FOP types.
                if (fop.getType() != null) {
                    if (AirProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // A client payment without an operation date marks the product as having client
                // debt. Dated payments compete for the latest date, and the agent of that latest
                // payment is recorded with it.
                if (fop.getOperationDate() == null)
                    hasClientDebt = true;
                else if (date == null || date.before(fop.getOperationDate())) {
                    date = fop.getOperationDate();
                    agent = fop.getAgent();
                }
            }
            // Each sum stays null when no client payment had an amount, and is negated on refunds
            // only when present.
            if (refund && clientFOPAmount != null)
                clientFOPAmount = clientFOPAmount.negate();
            data.setClientFopAmount(clientFOPAmount);
            aggregator.aggregate(clientFOPAmount);
            if (refund && clientFOPAddAmount != null)
                clientFOPAddAmount = clientFOPAddAmount.negate();
            data.setClientFopAddAmount(clientFOPAddAmount);
            aggregator.aggregate(clientFOPAddAmount);
            if (refund && clientFOPTotalAddAmount != null)
                clientFOPTotalAddAmount = clientFOPTotalAddAmount.negate();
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
            // The vendor payments are summed the same way, and their latest operation date becomes
            // the vendor payment date. The date variable is reset first so the client date does
            // not carry over.
            Set<PaymentType> vendorFopTypes = new HashSet<>();
            BigDecimal vendorFOPAmount = null;
            date = null;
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
            if (refund && vendorFOPAmount != null)
                vendorFOPAmount = vendorFOPAmount.negate();
            data.setVendorFopAmount(vendorFOPAmount);
            aggregator.aggregate(vendorFOPAmount);
            data.setDateOfVendorPayment(date);
            aggregator.aggregate(date);
            data.setVendorFopTypes(vendorFopTypes);
            aggregator.aggregate(vendorFopTypes);
            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            // Subagency contract figures are filled only when a subagent relation exists. The FOP
            // types are split into service and fee payments like the client ones, and when no
            // relation exists both sets are stored empty.
            if (subagentContractRelation != null) {
                if (subagentContractRelation.getFops() != null) {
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
                // Fare and penalty are guarded through MiscUtil, so the subtraction and negation
                // below work with non-null values.
                BigDecimal subagencyContractFare = MiscUtil
                        .guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil
                        .guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                List<SimpleTax> taxes = subagentContractRelation.getServiceData().getDetalization().getTaxes();
                // Tax amounts are summed while skipping null amounts. An empty tax list yields
                // zero.
                BigDecimal subagencyContractTaxesSum = taxes.stream().map(SimpleTax::getAmount)
                        .filter(Objects::nonNull).reduce((lft, rgt) -> MiscUtil.sum(lft, rgt)).orElse(BigDecimal.ZERO);
                // Taxes for the blank are those whose non-blank code appears in the codes for the
                // blank owner's airline resolved earlier. The other taxes are the difference
                // between the total and that sum.
                List<String> taxesForBlankCodes = Arrays.asList(AirProductTaxHelper.getTaxesForBlankCodes(airline));
                BigDecimal subagencyContractTaxesForBlankSum = taxes.stream()
                        .filter(t -> TextUtil.nonBlank(t.getCode()) && taxesForBlankCodes.contains(t.getCode()))
                        .map(SimpleTax::getAmount).filter(Objects::nonNull)
                        .reduce((lft, rgt) -> MiscUtil.sum(lft, rgt)).orElse(BigDecimal.ZERO);
                BigDecimal subagencyContractOtherTaxesSum = MiscUtil.sub(subagencyContractTaxesSum,
                        subagencyContractTaxesForBlankSum);
                // The same sign rule as the main fare applies: refunds negate fare and tax sums
                // but not the penalty. An MCO penalty moves the unsigned contract fare into the
                // penalty and zeroes the fare.
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                if (product.getProductCategory() == ProductCategory.MCO
                        && product.getMcoCategory() == MCOCategory.PENALTY) {
                    data.setSubagencyContractFare(BigDecimal.ZERO);
                    data.setSubagencyContractPenalty(subagencyContractFare);
                }
                data.setSubagencyContractTaxesForBlankSum(
                        refund ? subagencyContractTaxesForBlankSum.negate() : subagencyContractTaxesForBlankSum);
                data.setSubagencyContractOtherTaxesSum(
                        refund ? subagencyContractOtherTaxesSum.negate() : subagencyContractOtherTaxesSum);
                // The subagency total is the product price under the subagency contract, stored as
                // returned without a refund sign change.
                data.setSubagencyContractTotalSum(
                        BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }
            data.setSubagentFopTypes(subagentFopTypes);
            data.setSubagentFeesFopTypes(subagentFeesFopTypes);
            // Payers are the distinct non-null payers across the product's client payments.
            data.setPayers(GeneralProductHelper.getClientFops(product).stream().filter(fop -> fop.getPayer() != null)
                    .map(fop -> fop.getPayer()).collect(Collectors.toSet()));
        } else {
            // Void products are always indexed as valid without errors. Their fees are filled by
            // the inherited setVoidFees instead of the commission calculations.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
            setVoidFees(data, product);
        }
        // The notes flag is true only when the booking file notes contain something other than
        // whitespace.
        String notes = product.getReservation().getBookingFile().getNotes();
        data.setHasNotes(notes != null && !notes.trim().isEmpty());
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);
        // Customer emails are joined with ", " in communication order, skipping null entries,
        // non-email types and blank addresses. For example, two addresses a and b become "a, b".
        // The stored value is cut to fit 255 characters, while the aggregator receives the full
        // text.
        StringBuilder email = new StringBuilder();
        if (product.getReservation().getBookingFile() != null
                && product.getReservation().getBookingFile().getCustomer() != null) {
            for (Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
                if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense()))
                    email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
            }
        }
        if (!TextUtil.isBlank(email.toString())) {
            data.setEmail(TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
            aggregator.aggregate(email.toString());
        }
        // The segment count covers every segment of every tariff. Operating carriers list each
        // distinct code-share carrier once, in order of first appearance.
        List<DictionaryReference<Airline>> opCarriersRef = new ArrayList<>();
        int segCount = 0;
        for (SegmentTariff st : product.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                ++segCount;
                if (seg.getCodeShareCarrier() != null)
                    if (!opCarriersRef.contains(seg.getCodeShareCarrier()))
                        opCarriersRef.add(seg.getCodeShareCarrier());
            }
        }
        data.setSegmentsCount(segCount);
        data.setOperatingCarriers(opCarriersRef);
        // The cashier's profile group comes from their KEY_PERSON_PROFILE_GROUP metadata. If
        // several entries match, the last one is stored, and a null value is stored but not
        // aggregated.
        EntityContainer<Person> agentContainer = EntityStorage.get().resolve(product.getCashier());
        if (agentContainer != null) {
            Person agent = agentContainer.getEntity();
            for (PersonMetadata meta : agent.getMetadata()) {
                if (meta.getKey() != null && meta.getKey().getCode() != null
                        && MetadataKey.KEY_PERSON_PROFILE_GROUP.name().equals(meta.getKey().getCode())) {
                    DictionaryReference<ProfileGroup> profileGroup = (DictionaryReference<ProfileGroup>) meta.getValue();
                    if (profileGroup != null)
                        aggregator.aggregate(profileGroup);
                    data.setProfileGroup(profileGroup);
                }
            }
        }
        // The aggregator is attached to data only while the inherited updateStatisticalData runs,
        // then detached, so the stored row keeps no reference to the shared aggregator.
        data.setAggregator(aggregator);
        updateStatisticalData(data, product.getStatisticalData(),
                product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);
        // Shipments are the distinct shipments referenced by any payment component of the product.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream()).filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment()).collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // The all-used flag is true when every payment component has a shipment. It is also true
        // when there are no components at all, because allMatch on an empty stream returns true.
        data.setFopComponentsAllUsed(product.getFopDetalizations().values().stream()
                .flatMap(item -> item.getComponents().stream()).allMatch(item -> item.getShipment() != null));
        // Product comments are limited to 255 characters before they are stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);
        // Prepayment documents are sorted by the type of the contract they belong to. If several
        // share a type, the last one in the list wins. Documents whose document or contract cannot
        // be resolved, or whose contract is neither CLIENT nor SUBAGENCY, are ignored.
        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        for (EntityReference<FinanceDocument> prepaymentDocumentReference : product.getPrepaymentDocuments()) {
            EntityContainer<FinanceDocument> prepaymentDocument = EntityStorage.get()
                    .resolve(prepaymentDocumentReference);
            if (prepaymentDocument != null) {
                EntityContainer<Contract> contract = EntityStorage.get()
                        .resolve(prepaymentDocument.getEntity().getContract());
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
        // Receipts are collected from the receipt reference of every payment component across all
        // detalizations.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations().values().stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream()).map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);
        // Traveller groups are the person profile groups of all the product's passengers that can
        // be resolved. Passengers that cannot be resolved are skipped, and duplicates collapse in
        // the set.
        Set<DictionaryReference<ProfileGroup>> travellersGroups = GeneralProductHelper.getHandler(product)
                .getTravellers(product).stream().map(item -> EntityStorage.get().resolve(item.getPassenger()))
                .filter(item -> item != null).flatMap(item -> item.getEntity().getMetadata().stream())
                .filter(item -> item.getKey() != null && item.getValue() != null
                        && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue()).collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);
        // Agent groups come from the issuing agent's profile group metadata. If the agent cannot
        // be resolved, the Optional falls back to an empty metadata list and the set is empty.
        Set<DictionaryReference<ProfileGroup>> agentsGroups = (Optional
                .ofNullable(
                        EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                .map(item -> item.getEntity().getMetadata()).orElse(Collections.emptyList())).stream()
                .filter(item -> item.getKey() != null && item.getValue() != null
                        && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                .map(item -> (ProfileGroupReference) item.getValue()).collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
        // Voiding data is filled last and only when the booking file holds a ProductVoiding that
        // points at this product.
        fillProductVoidingData(data, etc, product);
    }

    /**
     * Builds a compact ticket number range. The first non-blank number is kept in full, trimmed,
     * and each later one adds "/" plus its last character. For example, "1234" and "1235" give
     * "1234/5". Blank entries are skipped, and a list with no usable entries gives null.
     */
    private String buildFullNumber(List<String> numbers) {
        StringBuilder sb = new StringBuilder();
        for (String number : numbers) {
            if (TextUtil.isBlank(number))
                continue;
            if (sb.length() == 0)
                sb.append(number.trim());
            else
                sb.append("/").append(number.trim().substring(number.trim().length() - 1));
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    /**
     * Finds the first ProductVoiding in the booking file whose related product has this product's
     * uid, and copies its uid, ticket type, payment component usage and shipment dates into the
     * row. When there is no match the voiding fields stay unset.
     */
    private void fillProductVoidingData(CommonProductIndexData data, EntityContainer<BookingFile> etc,
            Product product) {
        ProductVoiding productVoiding = BookingStreamHelper.getProductsStream(etc.getEntity(), ProductVoiding.class)
                .filter(p -> p.getRelatedProduct() != null
                        && MiscUtil.equals(product.getUid(), p.getRelatedProduct().getUid()))
                .findFirst().orElse(null);
        if (productVoiding != null) {
            data.setProductVoidingUid(productVoiding.getUid());
            // A voiding without its own ticket type is indexed as OWN, matching the default used
            // for the product itself.
            TicketType ticketType = productVoiding.getTicketType() != null ? productVoiding.getTicketType()
                    : TicketType.OWN;
            data.setProductVoidingTicketType(ticketType);
            // As for the product, the voiding's components count as all used when each has a
            // shipment, which includes the case of having no components.
            data.setProductVoidingFopComponentsAllUsed(
                    productVoiding.getFopDetalizations().values().stream().flatMap(item -> item.getComponents().stream())
                            .allMatch(item -> item.getShipment() != null));
            data.setProductVoidingShipmentsDate(productVoiding.getShipmentsDate());
            data.setProductVoidingShipmentsDateSubagent(productVoiding.getShipmentsDateSubagent());
        }
    }
}
