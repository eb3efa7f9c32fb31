package stubs.mixvel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import com.evtavan.xtrip.server.gds.mixvel.invoke.MixvelJaxbContext;
import com.evtavan.xtrip.server.gds.mixvel.model.Auth;
import com.evtavan.xtrip.server.gds.mixvel.model.AuthResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BookingEntityType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BookingRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierTypeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CouponType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DatedMarketingSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DatedOperatingLegType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ErrorType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareComponentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareDetailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderRefExtendedType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OperationStatusEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderDataListsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderIDRefExtendedType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderServiceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxRefWithOriginRef;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RBDAvailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectedOfferItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SelectedOfferType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceOfferAssociationsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxSummaryType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketDocInfoType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TransportDepArrivalType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.MixvelAirShoppingRQ;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.MixvelAirShoppingRS;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.Envelope;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.MixvelAppData;
import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.MixvelBodyCType;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01.MixvelOrderCancelRQ;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00.MixvelOrderCancelRS;
import https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.MixvelOrderChangeRQ;
import https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.MixvelOrderCreateRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.MixvelOrderReshopRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ExistingOrderItemType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.MixvelOrderReshopRS;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.OrderItemDeletionOfferItemType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.PenaltyListType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.PenaltyType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.PriceAndFareDetailsType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.PriceDifferentialType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ReshopOffersType;
import https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ReshopResultsType;
import https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00.MixvelOrderRetrieveRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

/**
 * Stand-in for the Mixvel API that 025_mixvel calls (not the service): an HTTP server on a free
 * local port that reads each posted Mixvel envelope through the part's JAXB classes and answers
 * with a message built from the request. It gives a token to the accounts the caller added; finds
 * two flights a day for each origin and destination asked (their numbers and times made from the
 * points, the fares from the date and the passenger type), kept as offers; orders an offer for the
 * passengers of the request (a Sirena booking whose locator is made of their surnames' initials);
 * tickets an order paid in full (a ticket of each passenger, numbered by the carrier and the
 * passenger's document); reads an order again and cancels one; offers the refund of a ticketed
 * order (its fares and taxes back, a penalty of 500 a passenger) and refunds it when that offer is
 * taken. A request without a valid token, an unknown offer or order, a payment of another amount
 * and the refund of an order not ticketed are refused with Mixvel's error.
 */
public class MixvelStandIn implements AutoCloseable {

    private static final String CURRENCY = "RUB";

    private static final String SIRENA = "1H";

    private static final BigDecimal PENALTY = BigDecimal.valueOf(500);

    private final HttpServer server;

    private final DatatypeFactory datatypes;

    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final Map<String, Offer> offers = new ConcurrentHashMap<>();

    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    private final AtomicInteger lastId = new AtomicInteger(100);

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * An offer found: its flights (one segment each origin and destination), the passengers asked
     * and their types.
     */
    private static class Offer {
        final String id;
        final String carrier;
        final List<PaxSegmentType> segments = new ArrayList<>();
        final Map<String, String> paxTypes = new LinkedHashMap<>();
        final LocalDate date;
        final boolean evening;

        Offer(String id, String carrier, LocalDate date, boolean evening) {
            this.id = id;
            this.carrier = carrier;
            this.date = date;
            this.evening = evening;
        }
    }

    /**
     * An order of an offer for its passengers (id, type, surname, document), its locator, tickets
     * and whether it is cancelled.
     */
    private static class Order {
        final String mixOrderId;
        final String orderId;
        final String locator;
        final Offer offer;
        final List<PaxType> paxes = new ArrayList<>();
        final Map<String, String> tickets = new LinkedHashMap<>();
        boolean cancelled;
        boolean refunded;

        Order(String mixOrderId, String orderId, String locator, Offer offer) {
            this.mixOrderId = mixOrderId;
            this.orderId = orderId;
            this.locator = locator;
            this.offer = offer;
        }
    }

    public MixvelStandIn() throws Exception {
        datatypes = DatatypeFactory.newInstance();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address to put into the Mixvel account (the operations' paths are added to it).
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void addAccount(String login, String password) {
        accounts.put(login, password);
    }

    /**
     * The operations called, each as its path.
     */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    /**
     * The tickets of the order of the locator (Mixvel's order id), by passenger, none once it is
     * cancelled or refunded.
     */
    public Map<String, String> getTickets(String mixOrderId) {
        Order order = orders.get(mixOrderId);
        return order == null || order.cancelled || order.refunded ? Collections.emptyMap() : new LinkedHashMap<>(order.tickets);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            calls.add(path);
            Envelope envelope;
            try (InputStream in = exchange.getRequestBody()) {
                envelope = (Envelope) MixvelJaxbContext.get().createUnmarshaller().unmarshal(in);
            }
            Object request = envelope.getBody().getAppData().getAny();
            if (request instanceof JAXBElement)
                request = ((JAXBElement<?>) request).getValue();
            Object response;
            if (request instanceof Auth)
                response = login((Auth) request);
            else {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                if (authorization == null || !tokens.containsKey(authorization.replace("Bearer ", "")))
                    response = null;
                else if (request instanceof MixvelAirShoppingRQ)
                    response = airShopping((MixvelAirShoppingRQ) request);
                else if (request instanceof MixvelOrderCreateRQ)
                    response = orderCreate((MixvelOrderCreateRQ) request);
                else if (request instanceof MixvelOrderChangeRQ)
                    response = orderChange((MixvelOrderChangeRQ) request);
                else if (request instanceof MixvelOrderRetrieveRQ)
                    response = orderView(order(((MixvelOrderRetrieveRQ) request).getRequest().getOrderFilterCriteria().getMixOrder().getMixOrderID()));
                else if (request instanceof MixvelOrderReshopRQ)
                    response = orderReshop((MixvelOrderReshopRQ) request);
                else if (request instanceof MixvelOrderCancelRQ)
                    response = orderCancel((MixvelOrderCancelRQ) request);
                else
                    throw new IllegalArgumentException("not answered: " + request.getClass().getSimpleName());
            }
            if (response == null) {
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            Envelope answer = new Envelope();
            answer.setBody(new MixvelBodyCType());
            answer.getBody().setAppData(new MixvelAppData());
            answer.getBody().getAppData().setAny(response);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            MixvelJaxbContext.get().createMarshaller().marshal(answer, body);
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
            exchange.sendResponseHeaders(200, body.size());
            try (OutputStream out = exchange.getResponseBody()) {
                body.writeTo(out);
            }
        } catch (Exception e) {
            byte[] text = String.valueOf(e).getBytes("UTF-8");
            exchange.sendResponseHeaders(500, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
        } finally {
            exchange.close();
        }
    }

    private AuthResponse login(Auth request) {
        AuthResponse result = new AuthResponse();
        if (request.getPassword() == null || !request.getPassword().equals(accounts.get(request.getLogin())))
            result.setError(error("Неверный логин или пароль"));
        else {
            String token = request.getLogin() + "-" + request.getStructureUnitID() + "-" + lastId.incrementAndGet();
            tokens.put(token, request.getLogin());
            result.setToken(token);
        }
        return result;
    }

    private static ErrorType error(String text) {
        ErrorType result = new ErrorType();
        result.getDescText().add(text);
        return result;
    }

    /**
     * Two offers a day (08:30 and 19:45): a segment of the carrier asked (else SU) for each origin
     * and destination on its date, the fares of each passenger type asked.
     */
    private MixvelAirShoppingRS airShopping(MixvelAirShoppingRQ rq) {
        MixvelAirShoppingRS result = new MixvelAirShoppingRS();
        result.setResponse(new https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.ResponseType());
        List<OriginDestCriteriaType> criteria = rq.getRequest().getFlightRequest().getFlightRequestOriginDestinationsCriteria().getOriginDestCriteria();
        if (criteria.isEmpty() || rq.getRequest().getPaxs().getPax().isEmpty()) {
            result.setError(error("Не указаны маршрут или пассажиры"));
            return result;
        }
        String carrier = "SU";
        for (CarrierCriteriaType carrierCriteria : rq.getRequest().getShoppingCriteria().getCarrierCriteria())
            if (!carrierCriteria.getCarrier().isEmpty())
                carrier = carrierCriteria.getCarrier().get(0).getAirlineDesigCode();
        https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.DataListsType dataLists = new https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.DataListsType();
        dataLists.setPaxList(new PaxListType());
        dataLists.setPaxSegmentList(new PaxSegmentListType());
        dataLists.setPaxJourneyList(new PaxJourneyListType());
        dataLists.setValidatingPartyList(new ValidatingPartyListType());
        dataLists.getValidatingPartyList().getValidatingParty().add(validatingParty(carrier));
        for (https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.PaxType pax : rq.getRequest().getPaxs().getPax())
            dataLists.getPaxList().getPax().add(pax(pax.getPaxID(), pax.getPTC()));
        for (boolean evening : new boolean[]{false, true}) {
            LocalDate firstDate = date(criteria.get(0).getOriginDepCriteria().getDate());
            Offer offer = new Offer("OFFER-" + lastId.incrementAndGet(), carrier, firstDate, evening);
            for (https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.PaxType pax : rq.getRequest().getPaxs().getPax())
                offer.paxTypes.put(pax.getPaxID(), pax.getPTC());
            for (OriginDestCriteriaType od : criteria) {
                PaxSegmentType segment = segment(offer.id + "-SEG" + (offer.segments.size() + 1), carrier,
                        od.getOriginDepCriteria().getIATALocationCode().getValue(), od.getDestArrivalCriteria().getIATALocationCode().getValue(),
                        date(od.getOriginDepCriteria().getDate()), evening);
                offer.segments.add(segment);
                dataLists.getPaxSegmentList().getPaxSegment().add(segment);
                PaxJourneyType journey = new PaxJourneyType();
                journey.setPaxJourneyID(segment.getPaxSegmentID().replace("SEG", "JRN"));
                journey.getPaxSegmentRefID().add(segment.getPaxSegmentID());
                dataLists.getPaxJourneyList().getPaxJourney().add(journey);
            }
            offers.put(offer.id, offer);
            result.getResponse().getOffer().add(offerType(offer));
        }
        result.getResponse().setDataLists(dataLists);
        return result;
    }

    private static LocalDate date(XMLGregorianCalendar value) {
        return LocalDate.of(value.getYear(), value.getMonth(), value.getDay());
    }

    private static ValidatingPartyType validatingParty(String carrier) {
        ValidatingPartyType result = new ValidatingPartyType();
        result.setValidatingPartyID("VP-" + carrier);
        result.setValidatingPartyCode(carrier);
        return result;
    }

    private static PaxType pax(String id, String ptc) {
        PaxType result = new PaxType();
        result.setPaxID(id);
        result.setPTC(ptc);
        return result;
    }

    /**
     * A flight of the carrier between the points: its number made from the points' codes, leaving
     * at 08:30 (or 19:45), its length of 90 minutes and a quarter hour more for each letter the
     * points' first letters lie apart.
     */
    private PaxSegmentType segment(String id, String carrier, String from, String to, LocalDate date, boolean evening) {
        int number = 100 + Math.floorMod((from + to).hashCode(), 800) + (evening ? 1 : 0);
        int minutes = 90 + 15 * Math.abs(from.charAt(0) - to.charAt(0));
        LocalDateTime departure = date.atTime(evening ? 19 : 8, evening ? 45 : 30);
        PaxSegmentType result = new PaxSegmentType();
        result.setPaxSegmentID(id);
        result.setDep(point(from, departure));
        result.setArrival(point(to, departure.plusMinutes(minutes)));
        DatedMarketingSegmentType marketing = new DatedMarketingSegmentType();
        marketing.setCarrierDesigCode(carrier);
        marketing.setMarketingCarrierFlightNumberText(String.valueOf(number));
        result.setMarketingCarrierInfo(marketing);
        DatedOperatingLegType leg = new DatedOperatingLegType();
        leg.setDatedOperatingLegID(id + "-LEG");
        leg.setCarrierType(new CarrierTypeType());
        leg.getCarrierType().setCarrierTypeCode("320");
        result.getDatedOperatingLeg().add(leg);
        result.setDuration(datatypes.newDurationDayTime(true, 0, minutes / 60, minutes % 60, 0));
        return result;
    }

    private TransportDepArrivalType point(String code, LocalDateTime time) {
        TransportDepArrivalType result = new TransportDepArrivalType();
        result.setIATALocationCode(new LocationCodeType());
        result.getIATALocationCode().setValue(code);
        result.setScheduledDateTime(calendar(time));
        return result;
    }

    private XMLGregorianCalendar calendar(LocalDateTime time) {
        return datatypes.newXMLGregorianCalendar(time.getYear(), time.getMonthValue(), time.getDayOfMonth(), time.getHour(),
                time.getMinute(), 0, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
    }

    private XMLGregorianCalendar later(int minutes) {
        XMLGregorianCalendar result = datatypes.newXMLGregorianCalendar(new GregorianCalendar());
        result.add(datatypes.newDuration(minutes * 60000L));
        return result;
    }

    /**
     * The fare of a segment for the passenger type: 3000 and 50 for each day of the month of the
     * offer's date, 500 more in the evening; a child pays three quarters, an infant a tenth.
     */
    private static BigDecimal fare(Offer offer, String ptc) {
        BigDecimal adult = BigDecimal.valueOf(3000 + 50 * offer.date.getDayOfMonth() + (offer.evening ? 500 : 0));
        if ("CHD".equals(ptc) || "CHR".equals(ptc))
            return adult.multiply(BigDecimal.valueOf(3)).divide(BigDecimal.valueOf(4), 0, RoundingMode.HALF_UP);
        if ("INF".equals(ptc))
            return adult.divide(BigDecimal.TEN, 0, RoundingMode.HALF_UP);
        return adult;
    }

    /**
     * The airport tax of a segment: a tenth of its fare.
     */
    private static BigDecimal tax(BigDecimal fare) {
        return fare.divide(BigDecimal.TEN, 0, RoundingMode.HALF_UP);
    }

    private static AmountType amount(BigDecimal value) {
        AmountType result = new AmountType();
        result.setValue(value);
        result.setCurCode(CURRENCY);
        return result;
    }

    /**
     * The fare detail of the passengers of one type: a fare component of each segment (its fare
     * and tax), the total of their fares.
     */
    private FareDetailType fareDetail(Offer offer, String ptc, List<String> paxIds) {
        FareDetailType result = new FareDetailType();
        result.getPaxRefID().addAll(paxIds);
        BigDecimal total = BigDecimal.ZERO;
        for (PaxSegmentType segment : offer.segments) {
            BigDecimal fare = fare(offer, ptc);
            FareComponentType component = new FareComponentType();
            component.getPaxSegmentRefID().add(segment.getPaxSegmentID());
            component.setFareBasisCode("Y" + ptc.charAt(0) + "OW");
            component.setRBD(new RBDAvailType());
            component.getRBD().setRBDCode("Y");
            component.getRBD().setAvailability(9);
            component.setCabinType(new CabinTypeType());
            component.getCabinType().setCabinTypeCode("Economy");
            component.setPrice(new PriceType());
            component.getPrice().setBaseAmount(amount(fare));
            component.getPrice().setTaxSummary(new TaxSummaryType());
            TaxType tax = new TaxType();
            tax.setTaxCode("RI");
            tax.setAmount(amount(tax(fare)));
            component.getPrice().getTaxSummary().getTax().add(tax);
            component.getPrice().getTaxSummary().setTotalTaxAmount(amount(tax(fare)));
            result.getFareComponent().add(component);
            total = total.add(fare).add(tax(fare));
        }
        result.setPrice(new PriceType());
        result.getPrice().setBaseAmount(amount(total));
        result.getPrice().setBaseAmountGuaranteeTimeLimitDateTime(later(30));
        return result;
    }

    private Map<String, List<String>> paxesByType(Map<String, String> paxTypes) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        paxTypes.forEach((pax, ptc) -> result.computeIfAbsent(ptc, k -> new ArrayList<>()).add(pax));
        return result;
    }

    private OfferType offerType(Offer offer) {
        OfferType result = new OfferType();
        result.setOfferID(offer.id);
        result.setOfferExpirationTimeLimitDateTime(later(20));
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, List<String>> type : paxesByType(offer.paxTypes).entrySet()) {
            OfferItemType item = new OfferItemType();
            item.setOfferItemID(offer.id + "-" + type.getKey());
            for (String pax : type.getValue()) {
                ServiceType service = new ServiceType();
                service.setServiceID(item.getOfferItemID() + "-" + pax);
                service.getPaxRefID().add(pax);
                service.setValidatingPartyRefID("VP-" + offer.carrier);
                service.setServiceAssociations(new ServiceOfferAssociationsType());
                service.getServiceAssociations().setPaxJourneyRef(new PaxJourneyRefType());
                for (PaxSegmentType segment : offer.segments)
                    service.getServiceAssociations().getPaxJourneyRef().getPaxJourneyRefID().add(segment.getPaxSegmentID().replace("SEG", "JRN"));
                item.getService().add(service);
            }
            FareDetailType fareDetail = fareDetail(offer, type.getKey(), type.getValue());
            item.getFareDetail().add(fareDetail);
            total = total.add(fareDetail.getPrice().getBaseAmount().getValue().multiply(BigDecimal.valueOf(type.getValue().size())));
            result.getOfferItem().add(item);
        }
        result.setTotalPrice(new PriceType());
        result.getTotalPrice().setBaseAmount(amount(total));
        return result;
    }

    /**
     * An order of the offer for the passengers of the request, its locator of the passengers'
     * surnames' initials and a number.
     */
    private MixvelOrderViewRS orderCreate(MixvelOrderCreateRQ rq) {
        SelectedOfferType selected = rq.getRequest().getCreateOrder().getSelectedOffer().get(0);
        Offer offer = offers.get(selected.getOfferRefID());
        if (offer == null)
            return refused("Предложения (" + selected.getOfferRefID() + ") не найдены или срок действия истек");
        StringBuilder initials = new StringBuilder();
        List<PaxType> paxes = rq.getRequest().getDataLists().getPaxList().getPax();
        for (PaxType pax : paxes)
            initials.append(pax.getIndividual().getSurname().charAt(0));
        int number = lastId.incrementAndGet();
        Order order = new Order("MO-" + number, "O-" + number, (initials + "0000").substring(0, 2) + number, offer);
        Map<String, String> paxTypes = new LinkedHashMap<>();
        for (SelectedOfferItemType item : selected.getSelectedOfferItem())
            for (String pax : item.getPaxRefID())
                paxTypes.put(pax, item.getOfferItemRefID().substring(offer.id.length() + 1));
        for (PaxType pax : paxes) {
            pax.setPTC(paxTypes.get(pax.getPaxID()));
            order.paxes.add(pax);
        }
        orders.put(order.mixOrderId, order);
        return orderView(order);
    }

    private static MixvelOrderViewRS refused(String text) {
        MixvelOrderViewRS result = new MixvelOrderViewRS();
        result.setError(error(text));
        return result;
    }

    private Order order(String mixOrderId) {
        Order result = orders.get(mixOrderId);
        if (result == null)
            throw new IllegalArgumentException("no order " + mixOrderId);
        return result;
    }

    /**
     * The order as it is: its items of each passenger type, their services (cancelled ones XX),
     * the passengers and segments, the tickets issued with their coupons.
     */
    private MixvelOrderViewRS orderView(Order order) {
        MixvelOrderViewRS result = new MixvelOrderViewRS();
        result.setResponse(new https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.ResponseType());
        MixOrderType mixOrder = new MixOrderType();
        mixOrder.setMixOrderID(order.mixOrderId);
        OrderType orderType = new OrderType();
        orderType.setOrderID(order.orderId);
        BookingRefType booking = new BookingRefType();
        booking.setBookingID(order.locator);
        booking.setBookingEntity(new BookingEntityType());
        booking.getBookingEntity().setCarrier(new CarrierType());
        booking.getBookingEntity().getCarrier().setAirlineDesigCode(SIRENA);
        orderType.getBookingRef().add(booking);
        Map<String, String> paxTypes = new LinkedHashMap<>();
        order.paxes.forEach(pax -> paxTypes.put(pax.getPaxID(), pax.getPTC()));
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, List<String>> type : paxesByType(paxTypes).entrySet()) {
            OrderItemType item = new OrderItemType();
            item.setOrderItemID(order.orderId + "-" + type.getKey());
            item.setPaymentTimeLimitDateTime(later(30));
            FareDetailType fareDetail = fareDetail(order.offer, type.getKey(), type.getValue());
            item.getFareDetail().add(fareDetail);
            for (String pax : type.getValue()) {
                OrderServiceType service = new OrderServiceType();
                service.setServiceID(item.getOrderItemID() + "-" + pax);
                service.setPaxRefID(new PaxRefWithOriginRef());
                service.getPaxRefID().setValue(pax);
                service.setValidatingPartyRefID("VP-" + order.offer.carrier);
                service.setStatusCode(order.cancelled ? "XX" : "HK");
                item.getService().add(service);
                total = total.add(fareDetail.getPrice().getBaseAmount().getValue());
            }
            orderType.getOrderItem().add(item);
        }
        orderType.setTotalPrice(new PriceType());
        orderType.getTotalPrice().setTotalAmount(amount(total));
        mixOrder.getOrder().add(orderType);
        mixOrder.setTotalAmount(amount(total));
        result.getResponse().setMixOrder(mixOrder);
        OrderDataListsType dataLists = new OrderDataListsType();
        dataLists.setPaxList(new PaxListType());
        dataLists.getPaxList().getPax().addAll(order.paxes);
        dataLists.setPaxSegmentList(new PaxSegmentListType());
        dataLists.getPaxSegmentList().getPaxSegment().addAll(order.offer.segments);
        dataLists.setPaxJourneyList(new PaxJourneyListType());
        for (PaxSegmentType segment : order.offer.segments) {
            PaxJourneyType journey = new PaxJourneyType();
            journey.setPaxJourneyID(segment.getPaxSegmentID().replace("SEG", "JRN"));
            journey.getPaxSegmentRefID().add(segment.getPaxSegmentID());
            dataLists.getPaxJourneyList().getPaxJourney().add(journey);
        }
        dataLists.setValidatingPartyList(new ValidatingPartyListType());
        dataLists.getValidatingPartyList().getValidatingParty().add(validatingParty(order.offer.carrier));
        result.getResponse().setDataLists(dataLists);
        for (Map.Entry<String, String> ticket : order.tickets.entrySet()) {
            TicketDocInfoType info = new TicketDocInfoType();
            info.setPaxRefID(ticket.getKey());
            TicketType ticketType = new TicketType();
            ticketType.setTicketNumber(ticket.getValue());
            int couponNumber = 1;
            for (PaxSegmentType segment : order.offer.segments) {
                CouponType coupon = new CouponType();
                coupon.setCouponNumber(couponNumber++);
                coupon.setCouponStatusCode(order.refunded ? "RFND" : order.cancelled ? "VOID" : "OK");
                coupon.setSoldAirlineInfo(new PaxSegmentRefType());
                coupon.getSoldAirlineInfo().getPaxSegmentRefID().add(segment.getPaxSegmentID());
                ticketType.getCoupon().add(coupon);
            }
            info.getTicket().add(ticketType);
            result.getResponse().getTicketDocInfo().add(info);
        }
        return result;
    }

    /**
     * The order paid (its total, in its currency) and ticketed: a ticket of each passenger, the
     * carrier's number (262 for SU, else 999) and the passenger's document's last ten digits.
     */
    private MixvelOrderViewRS orderChange(MixvelOrderChangeRQ rq) {
        Order order = order(rq.getRequest().getMixOrder().getMixOrderID());
        if (rq.getRequest().getChangeOrder() != null) {
            String offerId = rq.getRequest().getChangeOrder().getUpdateOrderItem().getDeleteOrderItemList().getDeleteOrderItem().get(0).getOfferRefID();
            if (!("REFUND-" + order.orderId).equals(offerId) || order.tickets.isEmpty())
                return refused("Предложения (" + offerId + ") не найдены или срок действия истек");
            order.refunded = true;
            return orderView(order);
        }
        MixvelOrderViewRS view = orderView(order);
        AmountType paid = rq.getRequest().getPaymentFunctions().getPaymentProcessingDetails().get(0).getAmount();
        AmountType total = view.getResponse().getMixOrder().getTotalAmount();
        if (order.cancelled || paid.getValue().compareTo(total.getValue()) != 0 || !total.getCurCode().equals(paid.getCurCode()))
            return refused("Сумма оплаты " + paid.getValue() + " " + paid.getCurCode() + " не равна стоимости заказа " + total.getValue());
        String prefix = "SU".equals(order.offer.carrier) ? "262" : "999";
        for (PaxType pax : order.paxes) {
            String digits = ("0000000000" + pax.getIdentityDoc().get(0).getIdentityDocID().replaceAll("\\D", ""));
            order.tickets.put(pax.getPaxID(), prefix + digits.substring(digits.length() - 10));
        }
        return orderView(order);
    }

    /**
     * The refund of a ticketed order offered: each passenger's fares and taxes back (an existing
     * item of each), less a penalty of 500 a passenger.
     */
    private MixvelOrderReshopRS orderReshop(MixvelOrderReshopRQ rq) {
        Order order = order(rq.getRequest().getMixOrder().getMixOrderID());
        MixvelOrderReshopRS result = new MixvelOrderReshopRS();
        if (order.tickets.isEmpty() || order.cancelled || order.refunded) {
            result.setError(error("Заказ " + order.mixOrderId + " не оплачен"));
            return result;
        }
        https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.OfferType offer = new https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.OfferType();
        offer.setOfferID("REFUND-" + order.orderId);
        OrderItemDeletionOfferItemType deletion = new OrderItemDeletionOfferItemType();
        deletion.setOfferItemID(offer.getOfferID() + "-1");
        for (PaxType pax : order.paxes) {
            ExistingOrderItemType existing = new ExistingOrderItemType();
            existing.setOrderItemRefID(order.orderId + "-" + pax.getPTC());
            existing.setPriceDifferential(new PriceDifferentialType());
            existing.getPriceDifferential().setDiffPrice(new PriceAndFareDetailsType());
            existing.getPriceDifferential().getDiffPrice().setFareDetail(fareDetail(order.offer, pax.getPTC(), Collections.singletonList(pax.getPaxID())));
            deletion.getExistingOrderItem().add(existing);
        }
        offer.getDeleteOrderItem().add(deletion);
        PenaltyType penalty = new PenaltyType();
        penalty.setPenaltyID("PEN-" + order.orderId);
        penalty.setPrice(new PriceType());
        penalty.getPrice().setBaseAmount(amount(PENALTY.multiply(BigDecimal.valueOf(order.paxes.size()))));
        offer.getPenaltyRefID().add(penalty.getPenaltyID());
        https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ResponseType response = new https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.ResponseType();
        response.setReshopResults(new ReshopResultsType());
        response.getReshopResults().setReshopOffers(new ReshopOffersType());
        response.getReshopResults().getReshopOffers().getOffer().add(offer);
        response.setDataLists(new https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00.DataListsType());
        response.getDataLists().setPenaltyList(new PenaltyListType());
        response.getDataLists().getPenaltyList().getPenalty().add(penalty);
        result.setResponse(response);
        return result;
    }

    private MixvelOrderCancelRS orderCancel(MixvelOrderCancelRQ rq) {
        Order order = order(rq.getRequest().getMixOrder().getMixOrderID());
        order.cancelled = true;
        MixvelOrderCancelRS result = new MixvelOrderCancelRS();
        result.setResponse(new https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00.ResponseType());
        MixOrderRefExtendedType ref = new MixOrderRefExtendedType();
        ref.setMixOrderID(order.mixOrderId);
        OrderIDRefExtendedType orderRef = new OrderIDRefExtendedType();
        orderRef.setOrderID(order.orderId);
        orderRef.setOperationStatus(OperationStatusEnum.SUCCESS);
        ref.getOrder().add(orderRef);
        result.getResponse().setMixOrderRef(ref);
        return result;
    }
}
