/*
 * Runs one whole transfer lifecycle at server start and records each outcome in the log. start
 * reads four ";"-separated fields from the input file and saves dictionaries and profile entities.
 * It then calls the routes transfers:search, transfers:create-booking, transfers:ticketing and
 * transfers:refund in that order, each with its own context map, and passes the same booking file
 * container, reservation and sales context from one to the next. The iway instance must be running
 * before account is called, because the account stores its URL. stop shuts that instance down and
 * then, under system authorization, processes every stored iway exchange document.
 */
package com.evtavan.xtrip.server.transfers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.PredefinedSalesChainType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.parsers.model.IwayJsonExchangeDocument;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.transfers.ContactPerson;
import com.evtavan.xtrip.common.transfers.TripDetails;
import com.evtavan.xtrip.common.transfers.TripPoint;
import com.evtavan.xtrip.common.transfers.rules.TransferActions;
import com.evtavan.xtrip.common.transfers.rules.TransferTargets;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestSalesChainDescriptionBuilder;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import stubs.iway.IwayStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/transfers (the
 * points "lat,lon" there and back, the pickup time and the traveller, separated by ";"), it points
 * an iway account at a stand-in of the service, lets the sales point's rules search it, and through
 * the transfer routes searches transfers between the points at the time, books the cheapest for the
 * traveller, tickets and refunds it; a booking without the passengers' number and with an empty phone
 * number is refused. Each result is logged for TransfersStartTest.
 */
public class TransfersTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(TransfersTestService.class);

    /**
     * Set only when the input file exists; stop treats null here as a sign that start returned
     * early and skips its work.
     */
    private IwayStandIn iway;

    @Override
    public String getUid() {
        return "transfers-test";
    }

    /**
     * Takes no settings; every input comes from the file read in start.
     */
    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // Resolved under the installation root; without the file, start returns at once and the
        // service does nothing.
        File inputFile = new File(Environment.getRootFolder(), "config/test/transfers");
        if (!inputFile.exists())
            return;
        // The text is trimmed before splitting so a trailing newline does not stick to the last
        // field. Then input[0] is the start point, input[1] the end point, input[2] the pickup for
        // LocalDateTime.parse and input[3] the traveller name. A file with fewer than four fields
        // fails later on the array index.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        // The user id given here is the same one passed to account below, so the stored account
        // identifies itself as this instance expects.
        iway = new IwayStandIn("1520", "secret").start();
        // Each pair saves a CarClass with its code and its iway code under
        // CodeSystem.TRANSFERS_IWAY, for example ECONOMY with "1", so iway offers can be matched
        // to an entry whose code the offer log prints.
        for (String[] carClass : new String[][] {{"ECONOMY", "1"}, {"BUSINESS", "2"}, {"MINIVAN", "4"}}) {
            CarClass dict = new CarClass();
            dict.setCode(carClass[0]);
            dict.getCodeVariants().put(CodeSystem.TRANSFERS_IWAY.name(), carClass[1]);
            DictionaryStorage.get().save(dict);
        }
        // The profile entities are stored before the first route runs, so they are in storage when
        // the routes run with this sales context.
        salesChainDescription();
        salesContextParties();
        // account runs before salesContext because the sales point's rule stores the returned
        // account reference as its result.
        SalesContext salesContext = salesContext(account("test-iway-account", "1520"), "test-transfers-sales-point");

        // The route writes its result into the same map it was given, so the offers are read back
        // from that map under TRANSFERS_SEARCH_RESPONSE.
        Map<String, Object> search = search(salesContext, input[0], input[1], input[2]);
        @SuppressWarnings("unchecked")
        List<SearchResponse> found = (List<SearchResponse>) search.get(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE.name());
        log.info("search messages: " + search.get("messages"));
        // A strict less-than keeps the first of equally priced offers. With no offers, cheapest
        // stays null and parameters() then fails on it.
        SearchGdsResponse cheapest = null;
        for (SearchResponse item : found) {
            // Only the outbound offer is read, since the search leaves roundTrip false.
            SearchGdsResponse offer = item.getTo();
            log.info("transfer offer " + offer.getCarClass().getCarClassDict().getCode() + " for " + offer.getCarClass().getCapacity()
                    + ": " + offer.getPrice() + " " + offer.getGdsCurrency());
            if (cheapest == null || offer.getPrice().compareTo(cheapest.getPrice()) < 0)
                cheapest = offer;
        }

        // input[3] names both the contact person inside the parameters and the booking file's
        // traveller.
        Map<String, Object> booking = book(parameters(cheapest, input, salesContext), input[3], salesContext);
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> booked = (EntityContainer<BookingFile>) booking.get(IBusMidofficeContextKeys.BOOKING_FILE.name());
        // Reads the first reservation and its first product, the ones created from the single
        // parameters object that book() supplies.
        Reservation reservation = booked.getEntity().getReservations().get(0);
        Transfer transfer = (Transfer) reservation.getProducts().get(0);
        // TransfersStartTest matches this line with a regex, including the yyyy-MM-dd HH:mm pickup
        // and the uid comparison with the offer, so changing its wording breaks that test.
        log.info("transfer booked: order " + CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, GdsName.IWAY, RecordLocatorType.IWAY_ORDER_ID)
                + ", " + transfer.getStatus() + ", " + transfer.getEquivalentFare().getValue() + " " + transfer.getEquivalentFare().getCurrency()
                + ", from " + transfer.getStartAddress() + " at " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(transfer.getStartDate())
                + ", booker " + transfer.getIwayBookerNumber() + ", reservation of offer " + cheapest.getUid().equals(reservation.getUid())
                + ", booking file " + booked.getUid());

        // Ticketing gets the booking's own container and reservation, and the status and system
        // number logged next are read from the same transfer object once the route returns.
        Map<String, Object> ticketing = new HashMap<>();
        ticketing.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), booked);
        ticketing.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        ticketing.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("transfers:ticketing", ticketing);
        log.info("transfer ticketed: " + transfer.getStatus() + " " + transfer.getSystemNumber());

        // The products to refund are named under BASE_PRODUCTS. The refunded product is then
        // reached through transfer.getNextProduct() rather than through the reservation.
        Map<String, Object> refund = new HashMap<>();
        refund.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), booked);
        refund.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        refund.put(IBusMidofficeContextKeys.BASE_PRODUCTS.name(), List.of(transfer));
        refund.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("transfers:refund", refund);
        Transfer refunded = transfer.getNextProduct();
        log.info("transfer refunded: " + refunded.getStatus() + " " + refunded.getSystemNumber() + ", penalty " + refunded.getPenalty());

        // a booking without the passengers' number and with an empty phone number is refused by the checks
        TransferReservationCreationParameters refused = parameters(cheapest, input, salesContext);
        // A fresh parameters object leaves the first booking's data untouched. Clearing the count
        // and the phone sense makes each check record its message in the validation contexts
        // logged below.
        refused.setPassengersCount(null);
        refused.getCustomer().getPhone().setSense("");
        // The refused booking still goes through the route, in its own new booking file. The
        // reservation read from its map is expected to carry no iway order id, which is logged as
        // null.
        Map<String, Object> refusedBooking = book(refused, input[3], salesContext);
        log.info("booking refused: passengers " + refused.getValidationContext().getPassengersCountValidationMessages()
                + ", phone " + refused.getCustomer().getPhone().getValidationContext().getSenseValidationMessages()
                + ", order " + CommonReservationGdsNameInfoHelper.getRecordLocator((Reservation) refusedBooking.get(IBusMidofficeContextKeys.RESERVATION.name()),
                        GdsName.IWAY, RecordLocatorType.IWAY_ORDER_ID));
    }

    /**
     * The predefined sales chain of sales through a subagency: supplier, agency, subagency.
     */
    private static void salesChainDescription() {
        // Stores one contractor description per type under the container uid that contractor()
        // derives, so the relations below can refer to them by reference alone.
        for (PredefinedContractorType type : new PredefinedContractorType[] {
                PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY, PredefinedContractorType.SUBAGENCY})
            new TestContractorDescriptionBuilder().predefinedType(type).name(type.name()).containerUid(contractor(type).getUid()).create();
        // The relations link consecutive contractors, supplier to agency and then agency to
        // subagency, and the chain lists them in that same order.
        EntityReference<ContractRelationDescription> supplierToAgency = new TestContractRelationDescriptionBuilder()
                .predefinedType(PredefinedContractRelationType.SUPPLIER_TO_AGENCY).name("SUPPLIER_TO_AGENCY")
                .supplier(contractor(PredefinedContractorType.SUPPLIER)).customer(contractor(PredefinedContractorType.AGENCY))
                .containerUid("transfers-relation-SUPPLIER_TO_AGENCY").create().toReference();
        EntityReference<ContractRelationDescription> agencyToSubagency = new TestContractRelationDescriptionBuilder()
                .predefinedType(PredefinedContractRelationType.AGENCY_TO_SUBAGENCY).name("AGENCY_TO_SUBAGENCY")
                .supplier(contractor(PredefinedContractorType.AGENCY)).customer(contractor(PredefinedContractorType.SUBAGENCY))
                .containerUid("transfers-relation-AGENCY_TO_SUBAGENCY").create().toReference();
        TestSalesChainDescriptionBuilder chain = new TestSalesChainDescriptionBuilder().name("SUBAGENT")
                .contractRelation(supplierToAgency).contractRelation(agencyToSubagency);
        // Set on the builder's entity before create(), so the stored chain carries the SUBAGENT
        // type.
        chain.getEntity().setPredefinedType(PredefinedSalesChainType.SUBAGENT);
        chain.create();
    }

    /**
     * The sales context's agent, whose email the booking's check asks, and subagency, which asks no
     * full traveller data.
     */
    private static void salesContextParties() {
        // Saves the agent under the uid that TestBookingFileBuilder.agencyAgent already carries,
        // so the sales context's agent reference resolves to this person and its email.
        EntityContainer<Person> agent = EntityContainer.create(new Person(), TestBookingFileBuilder.agencyAgent.getUid());
        PersonCommunication email = new PersonCommunication();
        email.setType(CommunicationType.EMAIL);
        email.setSense("agent@agency.example");
        agent.getEntity().getCommunications().add(email);
        EntityStorage.get().save(agent, true);
        // Stores the subagency organization, with code "SUB", under the uid referenced by
        // TestBookingFileBuilder.subagency.
        new TestOrganizationBuilder().containerUid(TestBookingFileBuilder.subagency.getUid()).code("SUB").create();
    }

    /**
     * Builds a reference from "transfers-contractor-" plus the type name, for example
     * transfers-contractor-AGENCY. This matches the container uid salesChainDescription gives each
     * contractor, and nothing is loaded.
     */
    private static EntityReference<ContractorDescription> contractor(PredefinedContractorType type) {
        return new EntityReference<>("transfers-contractor-" + type.name(), ContractorDescription.class, null);
    }

    /**
     * Saves an IwayGdsAccount for the agency that points at the running iway instance's URL. It
     * returns the reference through a raw cast, because EntityReference<IwayGdsAccount> is not
     * assignable to EntityReference<BaseGdsAccount>. Calling it before iway is started fails on
     * iway.getUrl().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private EntityReference<BaseGdsAccount> account(String uid, String userId) {
        EntityContainer<IwayGdsAccount> account = EntityContainer.create(new IwayGdsAccount());
        account.setUid(uid);
        account.getEntity().setGds(GdsName.IWAY);
        account.getEntity().setName("iway " + uid);
        account.getEntity().setAgency(TestBookingFileBuilder.agency);
        account.getEntity().setServiceUrl(iway.getUrl());
        account.getEntity().setUserId(userId);
        account.getEntity().setPassword("secret");
        account.getEntity().setPlatformOrderId(3);
        EntityStorage.get().save(account, true);
        return (EntityReference) account.toReference();
    }

    /**
     * A sales context of the test agency whose sales point's rule searches the account.
     */
    private static SalesContext salesContext(EntityReference<BaseGdsAccount> account, String salesPointUid) {
        // The sales point is saved together with its single rule, whose result names the account
        // as APPLICABLE_GDS_ACCOUNT for the TRANSFER_PARAMETERS target.
        EntityContainer<SalesPoint> salesPoint = EntityContainer.create(new SalesPoint());
        salesPoint.setUid(salesPointUid);
        salesPoint.getEntity().setAgency(TestBookingFileBuilder.agency);
        RuleSettings rule = new RuleSettings();
        // The rule uid derives from the sales point's, for example
        // test-transfers-sales-point-rule.
        rule.setUid(salesPointUid + "-rule");
        rule.setName("transfers of " + account.getUid());
        rule.setTarget(TransferTargets.TRANSFER_PARAMETERS);
        rule.getResults().add(new RuleResult(TransferActions.APPLICABLE_GDS_ACCOUNT, account));
        salesPoint.getEntity().getRuleSet().getRules().add(rule);
        EntityStorage.get().save(salesPoint, true);
        // The returned context is not saved; it only holds references to the agency, subagency,
        // agent and the stored sales point.
        SalesContext result = new SalesContext();
        result.setAgency(TestBookingFileBuilder.agency);
        result.setSubagency(TestBookingFileBuilder.subagency);
        result.setAgent(TestBookingFileBuilder.agencyAgent);
        result.setSalesPoint(salesPoint.toReference());
        return result;
    }

    /**
     * The offer of the parameters booked through the routes for a traveller of that name, in a new
     * booking file of the sales context's agency.
     */
    private static Map<String, Object> book(TransferReservationCreationParameters parameters, String travellerName, SalesContext salesContext) {
        Traveller traveller = new Traveller();
        traveller.setName(travellerName);
        // Each call builds a new booking file, so the refused booking never touches the first one.
        BookingFile bookingFile = new BookingFile();
        bookingFile.setAgency(salesContext.getAgency());
        bookingFile.getTravellers().add(traveller);
        Map<String, Object> booking = new HashMap<>();
        booking.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), EntityContainer.create(bookingFile));
        booking.put(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS.name(), parameters);
        // The parameters go in both singly and as a one-element list under two keys; the
        // travellers list is copied into an ArrayList so it stays mutable, unlike List.of.
        booking.put(IBusMidofficeContextKeys.RESERVATIONS_CREATION_PARAMETERS.name(), Collections.singletonList(parameters));
        booking.put(IBusMidofficeContextKeys.TRAVELLERS.name(), new ArrayList<>(List.of(traveller)));
        booking.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        // The offer is taken back out of TripDetails, so parameters() must have stored it before
        // book is called.
        booking.put(IBusTransfersContextKeys.TRANSFERS_SEARCH_GDS_RESPONSE.name(), parameters.getTripDetails().getSearchGdsResponse());
        // processRouteSync returns after the route has run; its outputs, such as the booking file
        // and reservation, are read from this same map afterwards.
        IntegrationBusFacade.get().processRouteSync("transfers:create-booking", booking);
        return booking;
    }

    /**
     * Asks for one adult between the two points at the parsed pickup; children and capacity stay
     * unset and roundTrip false.
     */
    private static Map<String, Object> search(SalesContext salesContext, String from, String to, String pickup) {
        SearchRequest request = new SearchRequest();
        request.setTransferType(TransferType.TRANSFER);
        request.setStartPlaceCoordinates(from);
        request.setEndPlaceCoordinates(to);
        request.setStartDate(LocalDateTime.parse(pickup));
        request.setAdultCount(1);
        Map<String, Object> data = new HashMap<>();
        data.put(IBusTransfersContextKeys.TRANSFERS_SEARCH_REQUEST.name(), request);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), salesContext);
        IntegrationBusFacade.get().processRouteSync("transfers:search", data);
        return data;
    }

    /**
     * Builds booking parameters, taking the account and currency from the offer and the points and
     * time from the input fields. The customer also serves as the single passenger, with a fixed
     * mobile phone whose sense the refused booking later clears.
     */
    private static TransferReservationCreationParameters parameters(SearchGdsResponse offer, String[] input, SalesContext salesContext) {
        TransferReservationCreationParameters result = new TransferReservationCreationParameters();
        result.setTransferType(TransferType.TRANSFER);
        result.setGdsAccount(offer.getGdsAccount());
        result.setCurrency(offer.getGdsCurrency());
        TripDetails trip = new TripDetails();
        trip.getStart().setAddress("pickup at " + input[0]);
        trip.getStart().setLocation(input[0]);
        // MiscUtil.toDate turns the parsed local time into the Date that TripDetails takes; the
        // booked transfer's start date is formatted back from it for the log.
        trip.getStart().setTime(MiscUtil.toDate(LocalDateTime.parse(input[2])));
        trip.getEnd().setAddress("drop at " + input[1]);
        trip.getEnd().setLocation(input[1]);
        // Storing the offer here is what lets book() put it under TRANSFERS_SEARCH_GDS_RESPONSE.
        trip.setSearchGdsResponse(offer);
        trip.setCancellationNoPenaltyHours(offer.getCancellationNoPenaltyHours());
        trip.setAdultCount(1);
        result.setTripDetails(trip);
        ContactPerson customer = new ContactPerson();
        customer.setName(input[3]);
        customer.setEmail("traveller@agency.example");
        Communication phone = new Communication();
        phone.setType(CommunicationType.MOBILE);
        phone.setCountryCode("7");
        phone.setCityCode("916");
        phone.setSense("1234567");
        customer.setPhone(phone);
        result.setCustomer(customer);
        result.getPassengers().add(customer);
        result.setPassengersCount(1);
        return result;
    }

    /**
     * The orders iway posted to its callback while the server ran (registered by IwayServlet) are
     * processed, as an operator processes exchange documents, and logged with the transfers of their
     * booking file.
     */
    @Override
    public void stop() throws Exception {
        // Null when start returned early, in which case nothing was started and there is nothing
        // to process.
        if (iway == null)
            return;
        iway.stop();
        // System authorization covers the storage calls below and is always undone by reset in the
        // finally block, even when processing a document throws.
        LogicalStorage.get().authorizeAsSystem();
        try {
            // Goes through each stored IwayJsonExchangeDocument in turn, loading it, processing it
            // and logging it.
            for (String uid : LogicalStorage.get().getEntityStorage().getEntityUids(IwayJsonExchangeDocument.class, null, null, true, false, null, null)) {
                EntityContainer<IwayJsonExchangeDocument> document = EntityStorage.get().load(IwayJsonExchangeDocument.class, uid);
                ExchangeProcessHelper.processExchangeDocument(document);
                // The fields logged below are read after processing, so they show its outcome.
                IwayJsonExchangeDocument callback = document.getEntity();
                // With no owner, the line reads "booking file null" and lists no products.
                // Otherwise, each product of each reservation in the owning booking file is
                // appended as its status, system number and penalty, cast to Transfer.
                StringBuilder transfers = new StringBuilder(", booking file " + (callback.getOwner() == null ? null : callback.getOwner().getUid()));
                if (callback.getOwner() != null)
                    for (Reservation reservation : EntityStorage.get().resolve(callback.getOwner()).getEntity().getReservations())
                        for (Object item : reservation.getProducts()) {
                            Transfer product = (Transfer) item;
                            transfers.append(", ").append(product.getStatus()).append(" ").append(product.getSystemNumber()).append(" penalty ").append(product.getPenalty());
                        }
                // TransfersStartTest matches the layout of this line with a regex.
                log.info("iway callback: order " + callback.getSystemNumber() + " " + callback.getTransactionType() + " of "
                        + callback.getTravellers() + ": " + callback.getStatus() + " " + callback.getMessages() + transfers);
            }
        } finally {
            LogicalStorage.reset();
        }
    }
}
