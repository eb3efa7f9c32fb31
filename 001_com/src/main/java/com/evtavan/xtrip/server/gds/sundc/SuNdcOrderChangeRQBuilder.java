/*
 * Builds the body of an order change request for the SU NDC connection, adding seat items,
 * ancillary service items, a single payment and the matching data lists to a request object that
 * is already in the message context. process reads the reservation, then runs the seat builder
 * when a seat map and seat choices exist and the service builder when expansion parameters exist;
 * both share one offer item counter. Payment and seat profiles are built last because they read
 * back the item list the builders produced. The finished request is put back under the same
 * context key.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeReservationParameters;
import com.evtavan.xtrip.common.gds.model.GdsExpandReservationParameters;
import com.evtavan.xtrip.common.gds.model.GdsExpandReservationTraveller;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AcceptOfferType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.BankTransferType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.CreateOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DescType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.FlightItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.GenderCodeContentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IdentityDocType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IndividualType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.LoyaltyProgramAccountType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.LoyaltyProgramType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OfferItemTypeType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OtherItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxSegmentListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentMethodType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PriceType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.SeatItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.SeatProfileListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.SeatProfileType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ServiceDefinitionListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ServiceDefinitionType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.TransportArrivalType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.TransportDepType;

/**
 * Загружает данные в {@link IBusGdsSuNdcContextKeys#SU_NDC_REQUEST}
 * в запросе в полями requestType.paxList и requestType.changeOrder
 */
public class SuNdcOrderChangeRQBuilder extends BaseProcessor {

    /**
     * Entry point. The request must already hold a request, change order and update order item,
     * since their getters are chained without null checks.
     */
    @Override
    public void process(MessageContext ctx) throws DatatypeConfigurationException {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The currency of the first air product prices the seats and labels the payment total; an
        // empty product list makes get(0) throw before anything is built.
        List<Segment> segments = SuNdcHelper.getSegmentsFromReservation(reservation);
        String gdsCurrency = AirProductHelper.getProducts(reservation).get(0).getGdsCurrency();
        IATAOrderChangeRQ orderChangeRQ = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        // A fresh accept offer replaces any already on the update order item, so items from an
        // earlier pass through this processor are dropped.
        AcceptOfferType acceptOffer = new AcceptOfferType();
        orderChangeRQ.getRequest().getChangeOrder().getUpdateOrderItem().setAcceptOffer(acceptOffer);
        // One counter serves seat and service items alike, so offer item IDs run 1, 2, ... within
        // this request.
        AtomicInteger indexForOfferItem = new AtomicInteger(1);
        // Seat items are added only when a seat map is in the context and at least one traveller
        // carries seat parameters; the flag also decides whether seat profiles are written later.
        boolean isSeatsChange = false;
        AircraftSeatsMap seatsMap = ctx.getObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP);
        if (seatsMap != null) {
            GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
            List<GdsTraveller> gdsTravellers = parameters.getGdsTravellers();
            isSeatsChange = gdsTravellers.stream().anyMatch(tr -> tr.getSeatsReservationParameters() != null);
            if (isSeatsChange) {
                // Seat items are added before service items, so with the shared counter seat IDs
                // come first, e.g. two seats then one service give IDs 1, 2, 3.
                orderChangeRQ.getRequest().getChangeOrder().getUpdateOrderItem().getAcceptOffer().getCreateOrderItem().addAll
                        (buildCreateOrderItemsAddSeats(gdsTravellers, segments, seatsMap, gdsCurrency, indexForOfferItem));
            }
        }
        GdsExpandReservationParameters expandReservationParams = ctx.getObject(IBusMidofficeContextKeys.EXPAND_RESERVATION_PARAMETERS);
        boolean isAdditionalServicesChange = expandReservationParams != null;
        if (isAdditionalServicesChange) {
            // The reason code is set only for a services change; a seats-only change leaves the
            // order change parameters as they were.
            ResponseParametersType responseParameters = new ResponseParametersType();
            responseParameters.setReasonCode("Additional Services");
            orderChangeRQ.getRequest().setOrderChangeParameters(responseParameters);
            orderChangeRQ.getRequest().getChangeOrder().getUpdateOrderItem().getAcceptOffer().getCreateOrderItem().addAll
                    (buildCreateOrderItemsAddServices(orderChangeRQ.getRequest().getDataLists(), reservation, expandReservationParams, segments, indexForOfferItem));
        }
        // Payment is built after both builders have run, so its total covers every item now in the
        // accept offer.
        List<PaymentInfoType> payments = buildPaymentInfo(orderChangeRQ.getRequest().getChangeOrder().getUpdateOrderItem().getAcceptOffer().getCreateOrderItem(),
                gdsCurrency);
        orderChangeRQ.getRequest().getPaymentInfo().addAll(payments);
        // Must follow the seat builder, since seat profiles are derived from the seat items it
        // placed in the accept offer.
        fillDataLists(orderChangeRQ.getRequest(), isSeatsChange, isAdditionalServicesChange, expandReservationParams);
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, orderChangeRQ);
    }

    /**
     * Produces at most one seat item per traveller per segment, in traveller order then segment
     * order. A traveller is skipped when no seat map matches its UID or when it has no seat
     * parameters; a segment is skipped when none of the traveller's parameters name its GDS ID.
     * E.g. two travellers with seats on two segments give four items.
     */
    private static List<CreateOrderItemType> buildCreateOrderItemsAddSeats(List<GdsTraveller> gdsTravellers,
                                                                           List<Segment> segments, AircraftSeatsMap seatsMap,
                                                                           String gdsCurrency, AtomicInteger indexForOfferItem) {
        List<CreateOrderItemType> orderItems = new ArrayList<>();
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            // Matching is by traveller UID; when several maps share a UID, only the first is used.
            TravellerAircraftSeatsMap travellerSeatsMap = seatsMap.getSeatsMapsByTravellers().stream()
                    .filter(sm -> sm.getTraveller().getUid().equals(gdsTraveller.getTravellerUid()))
                    .findFirst().orElse(null);
            if (travellerSeatsMap == null) {
                continue;
            }
            if (gdsTraveller.getSeatsReservationParameters() == null) {
                continue;
            }
            for (Segment segment : segments) {
                // Only the first parameter set for a segment is used, so a duplicate choice for
                // the same segment is ignored.
                AircraftSeatReservationParameters aircraftSeatReservationParameters =
                        gdsTraveller.getSeatsReservationParameters().stream().filter(p -> p.getSegmentId().equals(segment.getGdsId()))
                                .findFirst().orElse(null);
                if (aircraftSeatReservationParameters == null) {
                    continue;
                }
                CreateOrderItemType createOrderItemType = new CreateOrderItemType();
                // getAndIncrement hands out the current value and advances the shared counter,
                // keeping IDs unique across the seat and service builders.
                createOrderItemType.setOfferItemID(String.valueOf(indexForOfferItem.getAndIncrement()));
                createOrderItemType.setOwnerCode("SU");
                OfferItemTypeType offerItemType = new OfferItemTypeType();
                createOrderItemType.setOfferItemType(offerItemType);
                // The same profile reference is given to every seat of a traveller; fillDataLists
                // turns these references into seat profiles.
                String seatProfileRefID = SuNdcHelper.buildSeatProfileRefID(gdsTraveller);
                offerItemType.setSeatItem(buildSeat(aircraftSeatReservationParameters, travellerSeatsMap, seatProfileRefID, gdsCurrency));
                orderItems.add(createOrderItemType);
            }
        }
        return orderItems;
    }

    /**
     * Splits the seat number into row and column and attaches the price and leg reference from the
     * traveller's seat map.
     */
    private static SeatItemType buildSeat(AircraftSeatReservationParameters seatParams, TravellerAircraftSeatsMap travellerSeatsMap,
                                          String seatProfileRefID, String gdsCurrency) {
        SeatItemType seat = new SeatItemType();
        // If the helper yields "12" for seat "12A", the row becomes 12 and removing "12" from the
        // seat number leaves column "A"; the row text must be numeric or the BigInteger
        // constructor throws.
        String row = SuNdcHelper.getRowNumber(seatParams.getSeatNumber());
        seat.setRowNumber(new BigInteger(row));
        seat.setColumnID(seatParams.getSeatNumber().replace(row, ""));
        AircraftSeat aircraftSeat = SuNdcHelper.getSeatFromSeatsMapBySeatNumber(seatParams.getSeatNumber(), travellerSeatsMap);
        // Price and leg reference are set only when the seat is found in the traveller's map; a
        // seat item without a price adds nothing to the payment total.
        if (aircraftSeat != null) {
            seat.setPrice(buildPrice(aircraftSeat.getEquivalentAmount(), gdsCurrency));
            seat.setDatedOperatingLegRefID(SuNdcCustomPropertiesHelper.getDatedOperatingLegRefIDFromCustomProperties(aircraftSeat));
        }
        seat.getSeatProfileRefID().add(seatProfileRefID);
        // The segment ID from the seat parameters is used directly as the pax segment reference.
        seat.setPaxSegmentRefID(seatParams.getSegmentId());
        return seat;
    }

    /**
     * Wraps an amount and currency code as the total amount of a price; no rounding or conversion
     * is applied.
     */
    private static PriceType buildPrice(BigDecimal value, String currency) {
        PriceType price = new PriceType();
        AmountType amount = new AmountType();
        amount.setValue(value);
        amount.setCurCode(currency);
        price.setTotalAmount(amount);
        return price;
    }

    /**
     * Builds one "other" offer item per ancillary fee of each traveller who has fees, plus the pax
     * list, pax segment list and service definition list that those items refer to. The three
     * lists are created here and set on the data lists at the end, replacing any present, even
     * when they are empty.
     */
    private static List<CreateOrderItemType> buildCreateOrderItemsAddServices(DataListsType dataLists, Reservation reservation,
                                                                              GdsExpandReservationParameters expandReservationParams,
                                                                              List<Segment> segments, AtomicInteger indexForOfferItem) throws DatatypeConfigurationException {
        List<CreateOrderItemType> orderItems = new ArrayList<>();
        PaxListType paxes = new PaxListType();
        PaxSegmentListType paxSegmentList = new PaxSegmentListType();
        List<Segment> added = new ArrayList<>();
        // Travellers without ancillary fees get neither a pax entry nor items.
        List<GdsExpandReservationTraveller> expandTravellersWithAddServices =
                expandReservationParams.getExpandTravellers().stream()
                        .filter(gdsExpandReservationTraveller -> !gdsExpandReservationTraveller.getAncillaryFees().isEmpty())
                        .collect(Collectors.toList());
        ServiceDefinitionListType serviceDefinitions = new ServiceDefinitionListType();
        List<ServiceDefinitionType> serviceDefs = new ArrayList<>();
        // segIndex counts distinct segments for pax segment IDs, while indexForServiceDefinition
        // counts every fee across all travellers; both start at 1.
        int segIndex = 1;
        int indexForServiceDefinition = 1;
        for (GdsExpandReservationTraveller expandTraveller : expandTravellersWithAddServices) {
            Traveller traveller = CollectionUtil.find(reservation.getBookingFile().getTravellers(), expandTraveller.getTravellerUid());
            // The air product for the traveller supplies the GDS traveller ID and passenger type;
            // a traveller without a product stops the build with an exception.
            Product product = AirProductHelper.getProducts(reservation).stream().filter(pr -> pr.getTraveller().getUid().equals(expandTraveller.getTravellerUid()))
                    .findFirst().orElseThrow(() -> Xeption.forDeveloper("can't find traveller Uid={0}", expandTraveller.getTravellerUid()));
            String travellerGdsId = product.getTravellerGdsId();
            String ptc = SuNdcHelper.getNativeCodeSuNdc(product.getPassengerType());

            PaxType pax = new PaxType();
            pax.setPTC(ptc);
            pax.setPaxID(travellerGdsId);
            // All identity data comes from the traveller's passport, whose origin country fills
            // both citizenship and issuing country.
            Passport passport = traveller.getPassport();
            IdentityDocType identityDoc = new IdentityDocType();

            identityDoc.setBirthdate(SuNdcHelper.convertDateToXMLGregorianCalendar(passport.getBirthday(), false));
            identityDoc.setCitizenshipCountryCode(passport.getOriginCountry().getCode());
            identityDoc.setExpiryDate(SuNdcHelper.convertDateToXMLGregorianCalendar(passport.getExpired(), false));
            identityDoc.setIdentityDocID(passport.getNumber());
            identityDoc.setIdentityDocTypeCode(SuNdcHelper.convertIdentityDocTypeCode(passport.getType()));
            identityDoc.setIssuingCountryCode(passport.getOriginCountry().getCode());
            pax.getIdentityDoc().add(identityDoc);
            IndividualType individual = new IndividualType();
            individual.setGenderCode(convertGender(passport.getGender()));
            individual.getGivenName().add(traveller.getNameInGds());
            // The individual ID is the GDS traveller ID with uppercase letters and underscores
            // removed, e.g. "PAX_1" becomes "1".
            individual.setIndividualID(travellerGdsId.replaceAll("[A-Z_]", ""));
            individual.setSurname(passport.getLastName());
            pax.setIndividual(individual);
            // Each airline bonus card becomes one loyalty account on the pax.
            pax.getLoyaltyProgramAccount().addAll(traveller.getAirlineBonusCards().stream()
                    .map(SuNdcOrderChangeRQBuilder::buildLoyaltyProgramAccount)
                    .collect(Collectors.toList()));
            paxes.getPax().add(pax);
            for (AncillaryFeeReservationParameters ancillaryFeeParams : expandTraveller.getAncillaryFees()) {
                String gdsID = ancillaryFeeParams.getGdsId();
                // The helper's number is used as a zero-based index into the reservation's
                // segments, so an out-of-range value throws.
                Segment segment = segments.get(SuNdcHelper.getAncillaryFeeSegNumber(gdsID));
                String startLoc = SuNdcHelper.getNativeCode(segment.getDepartureLocation());
                String endLoc = SuNdcHelper.getNativeCode(segment.getArriveLocation());
                String paxSegID;
                // Uses Segment equality to decide whether a pax segment was already built for this
                // request, so each segment is listed once however many fees refer to it.
                if (!added.contains(segment)) {
                    added.add(segment);
                    // The index grows only when a new segment is listed, e.g. fees on the first,
                    // first and second segment give indexes 1, 1, 2.
                    paxSegID = SuNdcHelper.buildIndexSEG(segIndex, startLoc, endLoc);
                    PaxSegmentType paxSegment = new PaxSegmentType();
                    paxSegment.setPaxSegmentID(paxSegID);
                    TransportArrivalType arrival = new TransportArrivalType();
                    arrival.setIATALocationCode(endLoc);
                    paxSegment.setArrival(arrival);
                    TransportDepType dep = new TransportDepType();
                    dep.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getStartDate(), true));
                    dep.setIATALocationCode(startLoc);
                    paxSegment.setDep(dep);
                    DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
                    marketingCarrierInfo.setCarrierDesigCode(segment.getAirline().getCode());
                    // The flight number goes through the helper with a length of 4 before being
                    // written as marketing flight number text.
                    marketingCarrierInfo.setMarketingCarrierFlightNumberText(SuNdcHelper.ensureNumberLength(segment.getFlightNo(), 4));
                    paxSegment.setMarketingCarrierInfo(marketingCarrierInfo);
                    paxSegmentList.getPaxSegment().add(paxSegment);
                    segIndex++;
                } else {
                    // A repeated segment is found again by its departure and arrival codes, and
                    // the first listed segment with that pair supplies the ID.
                    PaxSegmentType paxSegmentType = paxSegmentList.getPaxSegment().stream()
                            .filter(paxSeg -> paxSeg.getArrival().getIATALocationCode().equals(endLoc) &&
                                    paxSeg.getDep().getIATALocationCode().equals(startLoc))
                            .findFirst()
                            .orElseThrow(() -> Xeption.forDeveloper("can't find paxSegment starting {0}", startLoc));
                    paxSegID = paxSegmentType.getPaxSegmentID();
                }
                CreateOrderItemType createOrderItemType = new CreateOrderItemType();
                createOrderItemType.setOfferItemID(String.valueOf(indexForOfferItem.getAndIncrement()));
                createOrderItemType.setOwnerCode("SU");
                OfferItemTypeType offerItemType = new OfferItemTypeType();
                createOrderItemType.setOfferItemType(offerItemType);
                OtherItemType item = new OtherItemType();
                offerItemType.setOtherItem(item);
                // The description text and the service definition built next share
                // indexForServiceDefinition, which is what ties the item to its definition.
                item.setDescText(SuNdcHelper.buildServiceDescText(SuNdcHelper.getServiceDefinitionRefID(gdsID),
                        indexForServiceDefinition, travellerGdsId, paxSegID, endLoc));
                ServiceDefinitionType service = buildServiceDefinition(gdsID, indexForServiceDefinition);
                serviceDefs.add(service);
                indexForServiceDefinition++;
                // The service price takes its amount and currency from the fee's GDS ID, not from
                // the product currency used for seats.
                item.setPrice(buildPrice(SuNdcHelper.getAmountValue(gdsID), SuNdcHelper.getCurrencyCode(gdsID)));
                orderItems.add(createOrderItemType);
            }
        }
        // Definitions were collected in fee order, matching the order of the items they describe.
        serviceDefinitions.getServiceDefinition().addAll(serviceDefs);
        dataLists.setServiceDefinitionList(serviceDefinitions);
        dataLists.setPaxList(paxes);
        dataLists.setPaxSegmentList(paxSegmentList);
        return orderItems;
    }

    /**
     * Maps a bonus card to a loyalty account, using the card number and the native code of the
     * card's airline as the program code.
     */
    private static LoyaltyProgramAccountType buildLoyaltyProgramAccount(AirlineBonusCard card) {
        LoyaltyProgramAccountType account = new LoyaltyProgramAccountType();
        account.setAccountNumber(card.getNumber());
        LoyaltyProgramType program = new LoyaltyProgramType();
        program.setProgramCode(SuNdcHelper.getNativeCode(card.getAirline()));
        account.setLoyaltyProgram(program);
        return account;
    }

    /**
     * Only MALE and FEMALE are mapped; any other value throws, and a null gender makes the switch
     * throw NullPointerException.
     */
    private static GenderCodeContentType convertGender(Gender g) {
        switch (g) {
            case MALE:
                return GenderCodeContentType.M;
            case FEMALE:
                return GenderCodeContentType.F;
            default:
                throw Xeption.forDeveloper("unexpected gender {0}", g);
        }
    }

    /**
     * Adds one seat profile per seat item when seats were changed; service lists were already set
     * by the service builder. Because each traveller's seats share one profile reference, a
     * traveller with seats on two segments yields two profiles with the same ID. The data lists
     * object is read from the request and set back on it.
     */
    private static void fillDataLists(RequestType request, boolean isSeatsChange, boolean isAdditionalServicesChange,
                                      GdsExpandReservationParameters expandReservationParams) {
        DataListsType dataLists = request.getDataLists();
        if (isSeatsChange) {
            SeatProfileListType seatProfiles = new SeatProfileListType();
            for (CreateOrderItemType createOrderItem : request.getChangeOrder().getUpdateOrderItem().getAcceptOffer().getCreateOrderItem()) {
                // Service items carry no seat item and are skipped here.
                SeatItemType seatItem = createOrderItem.getOfferItemType().getSeatItem();
                if (seatItem != null) {
                    SeatProfileType seatProfile = new SeatProfileType();
                    // buildSeat adds exactly one profile reference per seat item, which is the
                    // value taken here.
                    seatProfile.setSeatProfileID(CollectionUtil.single(seatItem.getSeatProfileRefID()));
                    seatProfiles.getSeatProfile().add(seatProfile);
                }
            }

            dataLists.setSeatProfileList(seatProfiles);
        }
        request.setDataLists(dataLists);
    }

    /**
     * Always returns a list with one payment, "PAY1" with type code "EF" and an empty bank
     * transfer method, whose amount is the sum of all order items.
     */
    private static List<PaymentInfoType> buildPaymentInfo(List<CreateOrderItemType> orderItems, String gdsCurrencyCode) {
        List<PaymentInfoType> payments = new ArrayList<>();
        PaymentInfoType paymentInfo = new PaymentInfoType();
        // сумма по всем продуктам
        paymentInfo.setAmount(buildTotalAmount(orderItems, gdsCurrencyCode));
        paymentInfo.setPaymentInfoID("PAY1");
        paymentInfo.setTypeCode("EF");
        PaymentMethodType paymentMethod = new PaymentMethodType();
        BankTransferType bankTransfer = new BankTransferType();
        paymentMethod.setBankTransfer(bankTransfer);
        paymentInfo.setPaymentMethod(paymentMethod);
        payments.add(paymentInfo);
        return payments;
    }

    /**
     * Each offer item adds at most one price, checked in the order flight, seat, other. E.g. a
     * seat at 500 and a service at 1500 give 2000, labelled with the product currency whatever
     * currency the services carry. No items give a total of zero.
     */
    private static AmountType buildTotalAmount(List<CreateOrderItemType> orderItems, String gdsCurrencyCode) {
        List<OfferItemTypeType> offerItems = orderItems.stream()
                .map(CreateOrderItemType::getOfferItemType)
                .collect(Collectors.toList());
        // Amounts are summed as BigDecimal, so the total is exact; a seat item without a price
        // adds nothing.
        BigDecimal value = BigDecimal.ZERO;
        for (OfferItemTypeType offerItem : offerItems) {
            SeatItemType seatItem = offerItem.getSeatItem();
            OtherItemType otherItem = offerItem.getOtherItem();
            FlightItemType flightItem = offerItem.getFlightItem();
            if (flightItem != null) {
                value = value.add(flightItem.getPrice().getTotalAmount().getValue());
            } else if (seatItem != null && seatItem.getPrice() != null) {
                value = value.add(seatItem.getPrice().getTotalAmount().getValue());
            } else if (otherItem != null) {
                // Service items always have a price set by the service builder, so no null check
                // is needed for them.
                value = value.add(otherItem.getPrice().getTotalAmount().getValue());
            }
        }
        AmountType amount = new AmountType();
        amount.setCurCode(gdsCurrencyCode);
        amount.setValue(value);
        return amount;
    }

    /**
     * Builds the definition that a service item points to through its index; index must be the
     * same value given to the item's description text.
     */
    private static ServiceDefinitionType buildServiceDefinition(String gdsID, int index) {
        ServiceDefinitionType serviceDefinition = new ServiceDefinitionType();
        serviceDefinition.setName(SuNdcHelper.getName(gdsID));
        DescType desc = new DescType();
        serviceDefinition.getDesc().add(desc);
        serviceDefinition.setServiceCode(SuNdcHelper.getServiceCode(gdsID));
        String rfic = SuNdcHelper.getRFIC(gdsID);
        // RFIC and RFISC are set only when the helper returns a non-empty value, so either can be
        // left out of the definition.
        if (!StringUtils.isEmpty(rfic)) {
            serviceDefinition.setRFIC(rfic);
        }
        String rfisc = SuNdcHelper.getRFISC(gdsID);
        if (!StringUtils.isEmpty(rfisc)) {
            serviceDefinition.setRFISC(rfisc);
        }
        String idForSd;
        // A GDS ID containing "//" is reduced to its service definition reference; any other ID is
        // used whole, and either is combined with the index to form the definition ID.
        if (gdsID.contains("//")) {
            idForSd = SuNdcHelper.getServiceDefinitionRefID(gdsID);
        } else {
            idForSd = gdsID;
        }
        serviceDefinition.setServiceDefinitionID(SuNdcHelper.buildServiceDefRefID(idForSd, index));

        return serviceDefinition;
    }

}
