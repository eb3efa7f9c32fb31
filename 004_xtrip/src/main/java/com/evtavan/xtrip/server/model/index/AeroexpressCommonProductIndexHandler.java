/*
 * Builds one CommonProductIndexData row for each AeroexpressTicket found in a booking file's
 * reservations, for the CommonProductIndex. create walks every product of every reservation and
 * skips other product kinds. For each ticket it runs every common index handler registered for the
 * index class, then this class's own updateData, on a fresh data object, and adds the finished row
 * to the caller's collection. One DataAggregator is shared across the tickets of a call. It is
 * reset before each ticket, fed values as fields are filled, and its string form is stored as the
 * row's aggregated data. A failure on one ticket is logged and that ticket gets no row, while the
 * other tickets are still indexed.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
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
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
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
 * Handler for BookingFile entities that yields CommonProductIndex rows. updateStatisticalData,
 * which updateData calls near its end, is not defined in this class and is reached through its
 * supertypes.
 */
public class AeroexpressCommonProductIndexHandler extends BaseCommonProductIndexHandler implements IndexHandler<BookingFile, CommonProductIndex> {
    /**
     * Instance logger created from getClass(), so a subclass logs under its own class name.
     */
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * These three accessors tell the index framework which row class, index class and entity type
     * this handler serves; create also passes getIndexClass() to the registry to find the common
     * handlers.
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

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductIndex>> indexes) {
        // One aggregator per create call, reused for every ticket; the reset below keeps one
        // ticket's values out of the next row.
        DataAggregator aggregator = new DataAggregator();
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                // Products of any other type get no row from this handler.
                if (!(baseProduct instanceof AeroexpressTicket)) {
                    continue;
                }
                // The reset comes before the try block, so values left by a ticket that failed
                // part-way are also cleared.
                aggregator.reset();
                try {
                    CommonProductIndexData data = new CommonProductIndexData();
                    // The raw cast lets each registered handler accept the ticket as a
                    // BaseProduct. The generic handlers run first and updateData runs after them,
                    // so any field that both set ends up with the value from updateData.
                    List<CommonIndexHandler<BaseProduct,BookingFile,CommonProductIndex>> handlers =
                            (List)ServerHandlersRegistry.get().findCommonIndexHandlers(getIndexClass());
                    for(CommonIndexHandler<BaseProduct,BookingFile,CommonProductIndex> handler:handlers){
                        handler.updateData(data, aggregator, etc, baseProduct);
                    }
                    updateData(data, aggregator, etc, (AeroexpressTicket) baseProduct);
                    // Read only after both stages, so the aggregated text holds the values added
                    // by the generic handlers and by updateData.
                    data.setAggregatedData(aggregator.toString());
                    // Reached only when nothing above threw; on an exception the half-filled data
                    // object is dropped.
                    indexes.add(data);
                } catch (Exception e) {
                    // Logging and continuing means one bad ticket does not stop indexing of the
                    // rest of the booking file.
                    log.error("unable to create index", e);
                }
            }
        }
    }

    /**
     * Fills the row in a fixed order: identity and booking fields, blank owner and provider,
     * client and subagency details, e-mails, cancellation date, travellers, operation batch and
     * sort number; then, for non-void statuses only, money, validation flags, commissions and
     * payment forms; and last notes, statistics, shipments, prepayment documents, receipts and
     * profile groups. Most fields are both set and aggregated, but some, such as the issue date,
     * the checked flag, the passengers and the commission values, are only set. Any exception not
     * caught here ends the method and makes create drop the row.
     */
    protected void updateData(CommonProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> etc, AeroexpressTicket product) throws Exception {
        // Used only for the localized route line in the non-void branch.
        ProductHandler<AeroexpressTicket> handler = (ProductHandler) HandlersRegistry.get().findProductHandler(AeroexpressTicket.class);
        data.setNavigationKey(product.getUid());
        // Null when the ticket has no following product.
        data.setNextProductUid(product.getNextProduct() == null ? null : product.getNextProduct().getUid());
        data.setReservationType(product.getReservation().getType());
        // The full booking number is built twice, once for the field and once for the aggregated
        // text.
        data.setBookingNumber(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        aggregator.aggregate(TextUtil.buildFullNumber(product.getReservation().getBookingFile()));
        data.setBookingCreateDate(product.getReservation().getBookingFile().getCreateDate());
        aggregator.aggregate(product.getReservation().getBookingFile().getCreateDate());
        data.setTimeLimit(product.getReservation().getTimeLimit());
        aggregator.aggregate(product.getReservation().getTimeLimit());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        data.setAgency(AeroexpressTicketHelper.getAgency(product));
        aggregator.aggregate(AeroexpressTicketHelper.getAgency(product));
        data.setSupplier(AeroexpressTicketHelper.getSupplier(product));
        aggregator.aggregate(AeroexpressTicketHelper.getSupplier(product));
        // Every ticket is indexed as DOMESTIC, whatever its data says.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
        String militaryClaimNumber = GeneralProductHelper.getMilitaryClaimNumber(product);
        data.setMilitaryClaimNumber(militaryClaimNumber);
        aggregator.aggregate(militaryClaimNumber);
        // Records whether the provider fields came from a resolved organization; if not, the fixed
        // fallback values below are used.
        boolean blankOwnerSet = false;
        if (product.getBlankOwner() != null) {
            try {
                // A failed lookup is caught here and logged, so the fallback values are used
                // instead of losing the whole row.
                EntityContainer<Organization> ctr = EntityStorage.get().resolve(product.getBlankOwner());
                if (ctr != null) {
                    // The airline number is set only when the organization's airline reference
                    // resolves in the dictionary cache; the codes and provider fields are set
                    // either way.
                    Airline airline = DictionaryCache.get().resolveReference(ctr.getEntity().getAirline());
                    if (airline != null) {
                        data.setBlankOwnerAirlineNumber(airline.getAirlineNumber());
                    }
                    data.setBlankOwnerCode(ctr.getEntity().getCode());
                    data.setProviderCode(ctr.getEntity().getCode());
                    // The provider name is the blank owner reference's toString, not a field read
                    // from the resolved organization.
                    data.setProviderName(product.getBlankOwner().toString());
                    blankOwnerSet = true;
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        // Runs when the ticket has no blank owner, when it doesn't resolve, or when the lookup
        // threw. Only the provider name is added to the aggregator here, and the blank owner
        // airline number stays unset.
        if (!blankOwnerSet) {
            data.setBlankOwnerCode("AE");
            aggregator.aggregate("Aeroexpress");
            data.setProviderName("Aeroexpress");
            data.setProviderCode("AE");
        }
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        // The issue date fills both the date and the date-time fields; both unhold fields are
        // cleared to null.
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        // Holds zero or one entry: a blank system number leaves the list empty rather than storing
        // it.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        data.setFirstSystemNumber(CollectionUtil.head(systemNumbers));
        data.setSystemNumberPrefix(CommonProductHelper.AEROEXPRESS_SYSTEM_NUMBER_PREFIX);
        // A ticket with no ticket type is indexed as OWN.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);
        // Same zero-or-one rule as the system numbers, applied to the SCN.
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
        // The mediator is aggregated before the customer profile; the client field itself comes
        // straight from the booking file.
        EntityReference<Organization> clientRelationMediator = GeneralProductHelper.getClientRelationMediator(product);
        data.setMediator(clientRelationMediator);
        aggregator.aggregate(clientRelationMediator);
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // Collects the subagency's profile groups from its metadata entries whose key code equals
        // the name of KEY_ORGANIZATION_PROFILE_GROUP. Any Throwable while doing so is logged and
        // leaves the subagency groups unset, while the rest of the row continues.
        EntityReference<Organization> subagencyRef =AeroexpressTicketHelper.getSubagency(product);
        if (subagencyRef != null) {
            try {
                EntityContainer<Organization> subagency = EntityStorage.get().resolve(subagencyRef);
                List<DictionaryReference<ProfileGroup>> subagencyGroups = new ArrayList<>();
                for (Metadata metadata : subagency.getEntity().getMetadata()) {
                    if (metadata.getKey() != null
                            && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())
                            && metadata.getValue() != null) {
                        // The value stored under this key is cast to ProfileGroupReference; a
                        // value of another type throws ClassCastException, which the catch below
                        // logs.
                        subagencyGroups.add((ProfileGroupReference) metadata.getValue());
                    }
                }
                data.setSubagencyGroups(subagencyGroups);
                aggregator.aggregate(subagencyGroups);

            } catch (Throwable e) {
                log.error("unable to load profile " + subagencyRef, e);
            }
        }
        try {
            // The accounting code is the KEY_ACCOUNTING_SYSTEM_CODE metadata value if present,
            // otherwise the organization code. For example, a client without that metadata and
            // with code "C1" gets "C1". Client groups are read from metadata by the same rule as
            // the subagency groups.
            EntityContainer<Organization> client = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
            if (client != null) {
                String code = SystemHelper.findMetadataAsString(client.getEntity().getMetadata(), MetadataKey.KEY_ACCOUNTING_SYSTEM_CODE);
                code = code != null ? code : client.getEntity().getCode();
                data.setClientAccountingCode(code);
                aggregator.aggregate(code);
                List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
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
            // On any failure the accounting code and client groups stay unset, but the row is
            // still built.
            log.error("unable to load profile " + product.getReservation().getBookingFile().getCustomerProfile(), e);
        }

        // Joins the sense of every non-blank EMAIL communication of the customer with ", ". For
        // example, two e-mails "a@x" and "b@y" give "a@x, b@y".
        StringBuilder email = new StringBuilder();
        if (product.getReservation().getBookingFile() != null &&
                product.getReservation().getBookingFile().getCustomer() != null) {
            for (Communication c : product.getReservation().getBookingFile().getCustomer().getCommunications()) {
                if (c != null && CommunicationType.EMAIL.equals(c.getType()) && !TextUtil.isBlank(c.getSense())) {
                    // The separator is added only once the builder already holds an address, so
                    // the text never starts with ", ".
                    email = email.append(email.length() > 0 ? ", " + c.getSense() : c.getSense());
                }
            }
        }

        // The stored field is passed through adjustStringToLimit with a limit of 255 and the ", "
        // separator, while the aggregator gets the full joined string.
        if (!TextUtil.isBlank(email.toString())) {
            data.setEmail(
                    TextUtil.adjustStringToLimit(email.toString(), ", ", 255));
            aggregator.aggregate(email.toString());
        }

        // The subagency reference is fetched again for the reference field itself, separately from
        // the group lookup above.
        EntityReference<Organization> subagency = AeroexpressTicketHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        // Unlike the earlier client lookup, this one is not wrapped in a try, so an exception here
        // ends updateData and create drops the row.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setBlankType(product.getBlankType());
        aggregator.aggregate(product.getBlankType());
        data.setEticket(product.isEticket());
        // The cancellation date is the earliest operation date among refused client FOPs. For
        // example, refusals dated the 5th and the 2nd give the 2nd. It stays unset when no refused
        // FOP has a date.
        Date refuseDate = null;
        for (GeneralProductFop fop : AeroexpressTicketHelper.getClientFops(product)) {
            if (fop.isRefused() && fop.getOperationDate() != null
                    && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
                refuseDate = fop.getOperationDate();
            }
        }
        if (refuseDate != null) {
            data.setCancellationDate(refuseDate);
            aggregator.aggregate(refuseDate);
        }
        // A missing equivalent fare counts as zero, and it is aggregated for every status, void
        // ones included.
        BigDecimal equivalentFare = product.getEquivalentFare();
        if (equivalentFare == null) {
            equivalentFare = BigDecimal.ZERO;
        }
        aggregator.aggregate(equivalentFare);
        // The ticket has a single traveller, so each set holds at most one element; null passport
        // numbers, names and passengers are skipped, and the passengers are not aggregated.
        Set<String> passportNumbers = new HashSet<>();
        Set<String> travellersNames = new HashSet<>();
        Set<EntityReference<Person>> passengers =new HashSet<>();
        if (product.getTraveller() != null) {
            if (product.getTraveller().getPassport() != null && product.getTraveller().getPassport().getNumber() != null) {
                passportNumbers.add(product.getTraveller().getPassport().getNumber());
            }
            if (product.getTraveller().getName() != null) {
                travellersNames.add(product.getTraveller().getName());
            }
            if(product.getTraveller().getPassenger()!=null){
                passengers.add(product.getTraveller().getPassenger());
            }
        }
        data.setTravellersPassportsNumbers(passportNumbers);
        data.setTravellersNames(travellersNames);
        data.setPassengers(passengers);
        aggregator.aggregate(passportNumbers);
        aggregator.aggregate(travellersNames);

        // The batch and sort number follow the status. With system number "123": BOOKING, VOID and
        // VOID_BOOKING give batch VOID and "123"; REFUND gives REFUND and "1233"; SELL gives SELL
        // and "123", unless its previous product is an EXCHANGE, which gives EXCHANGE and "1234".
        // EXCHANGE always gives EXCHANGE, and when the next product is a SELL the sort number is
        // that product's number plus "3". Any other or null status leaves the batch null and the
        // number unchanged.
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
                    if (product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                        sortingNumber = product.getSystemNumber() + "4";
                        batch = OperationBatch.EXCHANGE;
                        // This break skips the plain SELL assignment below, so an exchanged sale
                        // keeps the EXCHANGE batch.
                        break;
                    }
                    batch = OperationBatch.SELL;
                break;
                case EXCHANGE:
                    batch = OperationBatch.EXCHANGE;
                    if (product.getNextProduct() !=null && product.getNextProduct().getStatus() ==ProductStatus.SELL) {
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

        //product type etc
        data.setTravelSubject(TravelSubject.AEROEXPRESS);
        aggregator.aggregate(ProductType.AEROEXPRESS);
        data.setProductType(ProductType.AEROEXPRESS);
        data.setDescription(TravelSubject.AEROEXPRESS.toString());

        // Money, validation and payment fields are filled only for statuses outside
        // ProductStatusHandler.getAllVoidStatuses(); void tickets take the else branch below.
        if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            // refund is true for both REFUND and EXCHANGE and drives every negation and the
            // sell-agent lookup below; exchange is true only for EXCHANGE and turns off the two
            // client add-amount sums.
            boolean refund = (product.getStatus() == ProductStatus.REFUND
                    || product.getStatus() == ProductStatus.EXCHANGE);
            boolean exchange = (product.getStatus() == ProductStatus.EXCHANGE);
            // For refunds and exchanges, the sell agent and related ticket number come from the
            // previous product.
            if (refund && product.getPreviousProduct() != null) {
                EntityReference<Person> sellAgent = product.getPreviousProduct().getAgent();
                data.setSellAgent(sellAgent);
                aggregator.aggregate(sellAgent);
                data.setRelatedTicketNo(product.getPreviousProduct().getSystemNumber());
            }
            // Route line text is produced by the ticket's registered product handler.
            String routeLine = handler.getLocalizedRouteLine(product);
            // route lines longer than the column limit are replaced by a placeholder
            routeLine = TextUtil.isBlank(routeLine) || routeLine.length() <= 255 ? routeLine : "???";
            data.setRouteLine(routeLine);
            aggregator.aggregate(routeLine);
            data.setIncludeVat(false);
            BigDecimal penalty = product.getPenalty();
            if (penalty == null) {
                penalty = BigDecimal.ZERO;
            }
            aggregator.aggregate(equivalentFare);
            aggregator.aggregate(penalty);
            data.setPenalty(penalty);
            // The stored fare is negated for REFUND and EXCHANGE, so a fare of 500 is indexed as
            // -500, while the penalty is stored unsigned. The aggregator gets the unsigned values.
            data.setEquivalentFare(refund ? equivalentFare.negate() : equivalentFare);
            // Valid, other, stock-control and shipment flags are reset to defaults first. The loop
            // only ever turns flags on, so a single ERROR message in category OTHER makes the row
            // invalid whatever order the messages come in.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasStockControlErrors(false);
            data.setHasShipmentErrors(false);
            for (ValidationMessage message : product.getValidationMessages()) {
                if (message.getSeverity() == ValidationMessageSeverity.WARNING) {
                    data.setHasWarnings(true);
                }

                // A USER_ERROR also counts toward hasErrors, although it is not an ERROR.
                if (message.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                    data.setHasUserErrors(true);
                    data.setHasErrors(true);
                }
                if (message.getSeverity() == ValidationMessageSeverity.SHIPMENT_ERROR) {
                    data.setHasShipmentErrors(true);
                }
                // Only ERROR messages go on to the category checks; every other severity stops
                // here.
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
            // A single departure date fills both the first and the last travel date.
            data.setFirstTravelDate(product.getDepartureDate());
            data.setLastTravelDate(product.getDepartureDate());
            aggregator.aggregate(product.getDepartureDate());
            // Taxes are always zero for this product type.
            data.setTaxesSum(BigDecimal.ZERO);
            data.setOtherTaxesSum(BigDecimal.ZERO);
            data.setTaxesForBlankSum(BigDecimal.ZERO);
            // Total, VAT rate and VAT amount come from the price computed against the VENDOR
            // contract.
            VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.VENDOR);
            BigDecimal totalSum = price.getTotal();
            data.setTotalSum(totalSum);
            aggregator.aggregate(totalSum);
            data.setVatRate(price.getVat());
            data.setVatValue(price.getVatAmount());
            // The card vendor variable is reused: first for the client FOPs, then for the vendor
            // FOPs.
            CardVendor creditCardVendor = GeneralProductHelper.getCreditCardVendor(AeroexpressTicketHelper.getClientFops(product));
            data.setClientCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            creditCardVendor = GeneralProductHelper.getCreditCardVendor(AeroexpressTicketHelper.getVendorFops(product));
            data.setSupplierCardVendor(creditCardVendor);
            aggregator.aggregate(creditCardVendor);
            // For each of the VENDOR, SUBAGENCY and CLIENT contracts, commissions are filtered by
            // property types and commission types and turned into values, signed through
            // getCommissionValue with the refund flag, and into rates. Everything sits in one try
            // block, so if any call throws, the fields after it in the block stay unset and the
            // error is logged; none of these values is aggregated.
            try {
                data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setVendorBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setVendorFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.feePropertyTypes, null, null), true));
                data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setSubagencyBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                // The hidden fee differs from the plain subagency fee only in passing
                // hiddenCommissionCategories as the last filter argument.
                data.setSubagencyHiddenFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, GeneralProductHelper.hiddenCommissionCategories)), refund));
                data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null), true));
                data.setClientCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)), refund));
                data.setClientBonusValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null)), refund));
                data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)), refund));
                data.setClientServiceFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.serviceFeePropertyTypes, null, null)), refund));
                data.setClientPaymentFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.paymentFeePropertyTypes, null, null)), refund));
                data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null), true));
                data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.bonusCommissionTypes, null), true));
                data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(GeneralProductHelper.filterCommissions(AeroexpressTicketHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null), true));
                data.setAgentPenaltyForService(BookingHelper.calculateAgentPenaltyForProduct(product));
                // Agent penalty for commissions is always cleared to null.
                data.setAgentPenaltyForCommissions(null);
                data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
            } catch (Exception e) {
                log.error("failed calculating commissions ", e);
            }
            // date and agent track the latest dated client payment; hasClientDebt becomes true if
            // any client FOP has no operation date.
            Date date = null;
            EntityReference<Person> agent = null;
            boolean hasClientDebt = false;
            Set<PaymentType> clientFopTypes = new HashSet<>();
            Set<PaymentType> clientFeesFopTypes = new HashSet<>();
            BigDecimal clientFOPAmount = null;
            BigDecimal clientFOPAddAmount = null;
            BigDecimal clientFOPTotalAddAmount = null;
            // Add-amount eligibility: every PaymentType except the six removed below.
            Set<PaymentType> addPaymentTypes = EnumSet.allOf(PaymentType.class);
            addPaymentTypes.remove(PaymentType.TICKET);
            addPaymentTypes.remove(PaymentType.VOUCHER);
            addPaymentTypes.remove(PaymentType.MTD);
            addPaymentTypes.remove(PaymentType.MTD_AGENCY);
            addPaymentTypes.remove(PaymentType.CREDIT);
            addPaymentTypes.remove(PaymentType.CREDIT_CARD);

            // clientFOPAmount sums every non-null equivalent amount. The add amount also needs an
            // eligible payment type and a FOP type in productFopTypes. The total add amount needs
            // an eligible payment type and a FOP type outside discountFopTypes. Both add sums are
            // skipped entirely for EXCHANGE. Each sum stays null rather than zero when nothing
            // qualifies; for example, amounts 100 and 50 give 150.
            for (GeneralProductFop fop : AeroexpressTicketHelper.getClientFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    clientFOPAmount = clientFOPAmount != null ? clientFOPAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }

                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType()) && GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPAddAmount = clientFOPAddAmount != null ? clientFOPAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }

                if (!exchange && fop.getEquivalentAmount() != null && addPaymentTypes.contains(fop.getType())
                        && !GeneralProductHelper.discountFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                    clientFOPTotalAddAmount = clientFOPTotalAddAmount != null ? clientFOPTotalAddAmount.add(fop.getEquivalentAmount()) : fop.getEquivalentAmount();
                }

                // FOPs with a type go into the service set if isServiceFop says so, and into the
                // fees set otherwise.
                if (fop.getType() != null) {
                    if (GeneralProductHelper.isServiceFop(fop)) {
                        clientFopTypes.add(fop.getType());
                    } else {
                        clientFeesFopTypes.add(fop.getType());
                    }
                }
                // With dated payments on the 1st and the 3rd, the 3rd wins and the agent of that
                // FOP is recorded; an undated FOP only sets the debt flag.
                if (fop.getOperationDate() == null) {
                    hasClientDebt = true;
                } else {
                    if (date == null || date.before(fop.getOperationDate())) {
                        date = fop.getOperationDate();
                        agent = fop.getAgent();
                    }
                }
            }
            // Refund and exchange sums are negated, so 150 becomes -150; a null sum stays null.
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
            // date is reused for the vendor loop, so it is reset to null before it.
            date = null;
            // The vendor pass sums amounts, collects types and keeps the latest operation date; it
            // tracks no agent and no debt.
            for (GeneralProductFop fop : AeroexpressTicketHelper.getVendorFops(product)) {
                if (fop.getEquivalentAmount() != null) {
                    vendorFOPAmount = (vendorFOPAmount != null)
                            ? vendorFOPAmount.add(fop.getEquivalentAmount())
                            : fop.getEquivalentAmount();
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
            Set<PaymentType> subagentFopTypes = new HashSet<>();
            Set<PaymentType> subagentFeesFopTypes = new HashSet<>();
            List<GeneralProductFop> subagentFops = AeroexpressTicketHelper.getSubagentFops(product, false);
            // A null subagent FOP list is allowed and simply leaves both sets empty; the sets are
            // split the same way as the client ones.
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
            // The vendor types are aggregated here, while the subagent type sets are not
            // aggregated at all.
            aggregator.aggregate(vendorFopTypes);
            GeneralProductContractRelationData subagentContractRelation = AeroexpressTicketHelper.getSubagentContractRelation(product, false);
            // Subagency contract figures are filled only when a subagent contract relation exists.
            // The fare is negated for refunds and the penalty is not, the taxes are zero, and the
            // total comes from the price computed against the SUBAGENCY contract.
            if (subagentContractRelation != null) {
                BigDecimal subagencyContractFare = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getFare());
                BigDecimal subagencyContractPenalty = MiscUtil.guarded(subagentContractRelation.getServiceData().getDetalization().getPenalty());
                data.setSubagencyContractFare(refund ? subagencyContractFare.negate() : subagencyContractFare);
                data.setSubagencyContractPenalty(subagencyContractPenalty);
                data.setSubagencyContractTaxesForBlankSum(BigDecimal.ZERO);
                data.setSubagencyContractOtherTaxesSum(BigDecimal.ZERO);
                data.setSubagencyContractTotalSum(BookingHelper.calculateProductPrice(product, ContractType.SUBAGENCY).getTotal());
            }
            // Distinct non-null payers of the client FOPs, read here through GeneralProductHelper
            // rather than AeroexpressTicketHelper.
            data.setPayers(GeneralProductHelper.getClientFops(product)
                    .stream()
                    .filter(fop -> fop.getPayer() != null)
                    .map(fop -> fop.getPayer())
                    .collect(Collectors.toSet()));
        } else {
            // Void tickets are marked valid and error-free, and their money and payment fields are
            // left unset.
            data.setValid(true);
            data.setHasOtherErrors(false);
            data.setHasErrors(false);
        }

        String notes = product.getReservation().getBookingFile().getNotes();
        // Notes made only of whitespace count as no notes.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
        data.setInDelivery(inDelivery);
        // Statistical data
        data.setAggregator(aggregator);
        // The aggregator is attached to the row only while the statistical data is processed, then
        // cleared to null; create stores only the aggregator's string form.
        updateStatisticalData(data, product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
        data.setAggregator(null);

        // Distinct shipments referenced by any component of any FOP detalization, with components
        // that have no shipment skipped.
        Set<EntityReference<Shipment>> shipments = product.getFopDetalizations()
                .values()
                .stream()
                .flatMap(item -> item.getComponents().stream())
                .filter(item -> item.getShipment() != null)
                .map(item -> item.getShipment())
                .collect(Collectors.toSet());
        data.setShipments(shipments);
        aggregator.aggregate(shipments);
        data.setShipmentsDate(product.getShipmentsDate());
        data.setShipmentsDateSubagent(product.getShipmentsDateSubagent());
        // True when every component has a shipment; a ticket with no components at all also gives
        // true, because allMatch on an empty stream returns true.
        data.setFopComponentsAllUsed(product.getFopDetalizations()
                .values()
                .stream()
                .flatMap(item -> item.getComponents().stream())
                .allMatch(item -> item.getShipment() != null));

        // Comments are trimmed to 255 characters for the field and the aggregator alike.
        String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        EntityReference<FinanceDocument> clientPrepaymentDocument = null;
        EntityReference<FinanceDocument> subagentPrepaymentDocument = null;
        // If several prepayment documents share a contract type, the last one in the list wins.
        // Documents or contracts that don't resolve, and contract types other than CLIENT and
        // SUBAGENCY, are ignored.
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

        // Receipt references are collected from every FOP component across all detalizations.
        Set<EntityReference<Receipt>> receipts = product.getFopDetalizations()
                .values()
                .stream()
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .collect(Collectors.toSet());
        data.setReceipts(receipts);

        // Resolves each traveller's passenger, drops those that don't resolve, and collects the
        // values of their KEY_PERSON_PROFILE_GROUP metadata into one set.
        Set<DictionaryReference<ProfileGroup>> travellersGroups =
                GeneralProductHelper.getHandler(product).getTravellers(product)
                        .stream()
                        .map(item -> EntityStorage.get().resolve(item.getPassenger()))
                        .filter(item -> item != null)
                        .flatMap(item -> item.getEntity().getMetadata().stream())
                        .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                        .<DictionaryReference<ProfileGroup>>map(item -> (ProfileGroupReference) item.getValue())
                        .collect(Collectors.toSet());
        data.setTravellersGroups(travellersGroups);
        aggregator.aggregate(travellersGroups);
        // Same group rule applied to the issuing agent. If the agent doesn't resolve, the Optional
        // falls back to an empty list, and the row gets an empty set.
        Set<DictionaryReference<ProfileGroup>> agentsGroups =
                Optional.ofNullable(EntityStorage.get().resolve(GeneralProductHelper.getHandler(product).findIssuingAgent(product)))
                        .map(item -> item.getEntity().getMetadata())
                        .orElse(Collections.emptyList()).stream()
                        .filter(item -> item.getKey() != null && item.getValue() != null && MiscUtil.equals(item.getKey().getCode(), MetadataKey.KEY_PERSON_PROFILE_GROUP.name()))
                        .<DictionaryReference<ProfileGroup>>map(item -> (ProfileGroupReference) item.getValue())
                        .collect(Collectors.toSet());
        data.setAgentsGroups(agentsGroups);
        aggregator.aggregate(agentsGroups);
    }


}
