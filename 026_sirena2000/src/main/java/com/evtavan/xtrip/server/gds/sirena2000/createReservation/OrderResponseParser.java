/*
 * Turns a Sirena order answer into a Reservation holding one AIR Product per ticket, plus MCO
 * Products for the answer's paid services. process reads the answer and the booking inputs from
 * the message context, calls parseReservation, and stores the result under the RESERVATION key.
 * Prices are first split by whether they carry a service id. Main products are built before MCOs,
 * because buildMco finds its main product among the reservation's AIR products by traveller GDS
 * id. copySegments maps one PNR segment into a Segment and, when a price is given, adds its fare
 * and taxes to the product.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LuggageUnits;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.gds.sirena2000.model.SirenaModelHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class OrderResponseParser extends BaseProcessor {

    /**
     * Reads an "hours:minutes" flight time. For example, "2:35" parses to a period of 2 hours 35
     * minutes, which copySegments turns into 155 minutes.
     */
    private final static PeriodFormatter PF_FLIGHT_TIME = new PeriodFormatterBuilder()
            .appendHours()
            .appendSeparator(":")
            .appendMinutes()
            .toFormatter();

    /**
     * Fills in data that the PNR answer does not carry: each product segment takes the starting
     * flag, remarks context and tech stops from the matching segment of the given flight. Segments
     * with no match are left unchanged.
     */
    private static void copyLostInfo(Flight flight, Product prod) {

        for (SegmentTariff st : prod.getSegmentTariffs()) {
            for (Segment seg : st.getSegments()) {
                FlightSegment fSeg = SirenaHelper.findMatchingSegment(flight, seg);
                if (fSeg == null) {
                    continue;
                }
                seg.setStarting(fSeg.isStarting());
                for (FareInfo fareInfo : fSeg.getFareInfos()) {
                    // The loop does not stop at the first match, so when several fare infos share
                    // the product's passenger type, the last one's remarks context wins.
                    if (MiscUtil.equals(fareInfo.getPassengerType(), prod.getPassengerType())) {
                        seg.setRemarksSearchContext(fareInfo.getRemarksSearchContext());
                    }
                }

                seg.addTechStopInfos(fSeg.getTechStopInfos());
            }
        }
    }

    /**
     * Every input is read with getMandatoryObject. The gdsTravellers map is keyed by the passenger
     * ids that appear in the answer's prices and services.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderAnswer answer = (OrderAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        String pult = (String) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER_PULT);
        @SuppressWarnings("unchecked")
        EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GdsReservationCreationParameters parameters = (GdsReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Collection<Traveller> travellers = (Collection<Traveller>) ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);

        @SuppressWarnings("unchecked")
        Map<String, GdsTraveller> gdsTravellers = (Map<String, GdsTraveller>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.GDS_TRAVELLERS_IDS);

        Reservation reservation = parseReservation(answer, accountCtr, parameters, travellers, gdsParameters, flight, pult, gdsTravellers);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }

    /**
     * Prefers the airport code and falls back to the city when the airport is blank; a null
     * location gives null. For example, a blank airport with city "X" gives "X".
     */
    private String getLocationCode(Pnr.Segments.Segment.Location location) {
        if (location == null) {
            return null;
        }
        String result = location.getAirport();
        return TextUtil.isBlank(result) ? location.getCity() : result;
    }

    /**
     * Builds the reservation in three passes: AIR products from prices without a service id, then
     * MCOs from priced services, then MCOs from services that no price referred to.
     */
    private Reservation parseReservation(OrderAnswer answer,
                                         EntityContainer<SirenaGdsAccount> accountCtr,
                                         GdsReservationCreationParameters parameters,
                                         Collection<Traveller> travellers,
                                         GDSParameters gdsParameters,
                                         Flight flight,
                                         String pult,
                                         Map<String, GdsTraveller> gdsTravellers) throws Exception {
        GdsName gdsName = accountCtr.getEntity().getGds();
        Reservation res = new Reservation();
        // The full pult becomes the booking PCC, while products later use only its first four
        // characters.
        CommonReservationGdsNameInfoHelper.setBookingPcc(res, GdsName.SIRENA, pult);
        res.getGdsNameInfo().setOnlineGdsAccount(accountCtr.toReference());
        CommonReservationGdsNameInfoHelper.setRecordLocator(res, GdsName.SIRENA, RecordLocatorType.SIRENA_CYRILLIC, answer.getPnr().getRegnum());
        res.setPricingDate(new Date());

        // Exactly one lead passenger is expected; if none is flagged, parsing fails, and if
        // several are, findAny may return any of them.
        Pnr.Passengers.Passenger leadPassenger = answer.getPnr().getPassengers().getPassengers().stream()
                .filter(p -> Boolean.TRUE.equals(p.getLeadPass()))
                .findAny().orElseThrow(() -> Xeption.forDeveloper("lead pass not found"));
        res.setSireanLeadPass(leadPassenger.getSurname());

        //Segments
        List<Pnr.Segments.Segment> segmentList = answer.getPnr().getSegments().getSegments();
        // Indexes segments by id so prices and services can look them up; if ids repeat, the later
        // segment replaces the earlier one.
        Map<String, Pnr.Segments.Segment> segments = new HashMap<>();
        for (Pnr.Segments.Segment segment : segmentList) {
            segments.put(segment.getId(), segment);
        }

        Map<String, List<Pnr.Prices.Price>> mainProductPrices = new HashMap<>();
        Map<String, List<Pnr.Prices.Price>> mcoProductPrices = new HashMap<>();
        // Groups prices by ticket into two maps, chosen by whether svcId is non-blank. For
        // example, a price for ticket T1 with no svc id and a price for T2 with svc id S1 give
        // main {T1:[p1]} and mco {T2:[p2]}.
        for (Pnr.Prices.Price price : answer.getPnr().getPrices().getPrices()) {
            if (TextUtil.nonBlank(price.getSvcId())) {
                if (!mcoProductPrices.containsKey(price.getTicket())) {
                    mcoProductPrices.put(price.getTicket(), new ArrayList<>());
                }
                mcoProductPrices.get(price.getTicket()).add(price);
            } else {
                if (!mainProductPrices.containsKey(price.getTicket())) {
                    mainProductPrices.put(price.getTicket(),new ArrayList<>());
                }
                mainProductPrices.get(price.getTicket()).add(price);
            }
        }

        // Builds one AIR product per ticket group; the order of products follows HashMap
        // iteration, so it is not tied to the PNR order.
        for (List<Pnr.Prices.Price> priceGroup : mainProductPrices.values()) {
            // Sorts by segment id so the segment tariffs are added in that order.
            priceGroup.sort((p1, p2) -> MiscUtil.compare(p1.getSegmentId(), p2.getSegmentId()));
            // The first price's passenger id decides the traveller for the whole group, and it
            // must have an entry in gdsTravellers for the next line to work.
            GdsTraveller gdsTraveller = gdsTravellers.get(priceGroup.get(0).getPassengerId());
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            Product product = new Product();

            product.setSalesOriginProvider(SalesOriginProvider.SIRENA);
            product.setSalesOriginContent(SalesOriginContent.SIRENA);
            // Requires a pult of at least four characters; a shorter one makes substring throw.
            product.setPcc(pult.substring(0,4));
            product.setProductCategory(ProductCategory.AIR);
            product.setGdsCurrency(DictHelper.getEquivCurrency());
            product.setPassengerType(gdsTraveller.getPassengerType());
            product.setTraveller(traveller);
            product.setTariffType(TariffType.REGULAR);
            product.setTravellerGdsId(priceGroup.get(0).getPassengerId());
            if (!StringUtils.isBlank(priceGroup.get(0).getTourCode())) {
                    product.setTourCode(priceGroup.get(0).getTourCode());
            }
            product.setErsp(answer.getPnr().getErsp());
            product.setPenaltiesInfo(flight.getPenaltiesInfos().get(gdsTraveller.getPassengerType()));
            product.setDiscountDocumentCode(gdsTraveller.getDiscountDocumentCode());
            product.setDiscountDocumentNumber(gdsTraveller.getDiscountDocumentNumber());
            // Each price whose segment is known gets its own SegmentTariff; prices pointing to an
            // unknown segment id are skipped.
            for (Pnr.Prices.Price price : priceGroup) {
                Pnr.Segments.Segment segment = segments.get(price.getSegmentId());
                if (segment == null) {
                    continue;
                }
                Segment s = new Segment();
                s.setGdsId(price.getSegmentId());
                // The product's GDS id is the passenger id of the first price that was kept.
                if (StringUtils.isBlank(product.getGdsId())) {
                    product.setGdsId(price.getPassengerId());
                }
                SegmentTariff st = new SegmentTariff();
                product.getSegmentTariffs().add(st);
                copySegments(segment, s, price, product, flight, st, gdsTraveller.getPassengerType());
            }
            // copySegments has already set the carrier from the first price's validating company,
            // because the product's carrier was still null then; a validating carrier in the GDS
            // parameters overrides it here.
            if (gdsParameters.getValidatingCarrier() != null) {
                product.setCarrier(gdsParameters.getValidatingCarrier());
            }
            // Uses the flight from the creation parameters, not the context flight passed to
            // copySegments.
            copyLostInfo(parameters.getFlight(), product);
            product.setReservation(res);
            res.getProducts().add(product);
        }

        // Without a services section, prices that carry a service id produce no products at all.
        if (answer.getPnr().getSvcs() != null){
            // Services matched to a price are removed from this list further down, so whatever
            // remains after the ticket loop belongs to no price.
            List<Svc> svcList = answer.getPnr().getSvcs().getSvcs();

            for (String ticketNumber : mcoProductPrices.keySet()) {


                // Only the first price of a ticket group chooses the service used to build the
                // MCO; the null check covers a null element, not an empty group.
                Pnr.Prices.Price mcoPrice = mcoProductPrices.get(ticketNumber).get(0);
                if (mcoPrice == null) {
                    continue;
                }

                // If no service has the first price's svc id, the whole ticket group is skipped
                // without an MCO.
                List<Svc> mcoSvcList = answer.getPnr().getSvcs().getSvcs().stream().filter(svc -> mcoPrice.getSvcId().equals(svc.getId())).collect(Collectors.toList());
                if (mcoSvcList.isEmpty()) { continue; }

                MiscUtil.Pair<Product,Product> mcoPair = buildMco(mcoSvcList, res, gdsParameters, pult, answer, gdsName);
                Product mco = mcoPair.getFirst();
                Product mainProduct = mcoPair.getSecond();


                if (!StringUtils.isBlank(mcoPrice.getTourCode())) {
                    mco.setTourCode(mcoPrice.getTourCode());
                }
                // Every price of this ticket adds its segment and fare into the single tariff that
                // buildMco created.
                SegmentTariff st = mco.getSegmentTariffs().get(0);
               for (Pnr.Prices.Price price : mcoProductPrices.get(ticketNumber)) {
                    // Collects service ids into a comma-separated GDS id. For example, prices with
                    // svc ids "1" then "2" give "1,2".
                    mco.setGdsId(mco.getGdsId() == null ? price.getSvcId() : mco.getGdsId() + "," + price.getSvcId());

                    Optional<Svc> segmentSvcOptional = answer.getPnr().getSvcs().getSvcs().stream().filter(svc -> price.getSvcId().equals(svc.getId())).findFirst();
                    // The svc id was appended above even when no matching service is found and the
                    // price is skipped.
                    if (!segmentSvcOptional.isPresent()) { continue; }

                   segmentSvcOptional.ifPresent(svcList::remove);

                    String segmentId = segmentSvcOptional.get().getSegmentId();
                    Pnr.Segments.Segment segment = segments.get(segmentId);
                    Segment s = new Segment();
                    s.setGdsId(segmentSvcOptional.get().getSegmentId());
                    copySegments(segment, s, price, mco, flight, st, mainProduct.getPassengerType());
                    // Looks for the main product's segment with the same GDS id; when found, its
                    // fare basis replaces the one copySegments took from the MCO price.
                    Segment ticketSegment = AirProductHelper.getSegments(mainProduct.getSegmentTariffs())
                            .stream()
                            .filter(seg -> seg.getGdsId().equals(s.getGdsId()))
                            .findFirst()
                            .orElse(null);
                    if (ticketSegment != null) {
                        s.setFareBasis(ticketSegment.getFareBasis());
                    }

                    //in case of seat reservation
                    if (mco.getMcoCategory() == MCOCategory.SEAT_RESERVATION) {
                        GdsTraveller gdsTraveller = gdsTravellers.get(mainProduct.getTravellerGdsId());
                        setSeatNumber(mco, gdsTraveller, ticketSegment, s, segmentList, segment);
                    }
                }


                copyLostInfo(parameters.getFlight(), mco);

                //with several fares, drop the zero-priced ones
                if (mco.getFares().size() > 1) {
                    removeFaresWithZeroPrice(mco);
                }

                res.getProducts().add(mco);
            }

            // Svc without Price
            if (!svcList.isEmpty()) {

                for (Svc svc : svcList) {
                    MiscUtil.Pair<Product,Product> mcoPair = buildMco(Collections.singletonList(svc), res, gdsParameters, pult, answer, gdsName);
                    Product mco = mcoPair.getFirst();
                    Product mainProduct = mcoPair.getSecond();

                    Pnr.Segments.Segment segment = segments.get(svc.getSegmentId());
                    Segment s = new Segment();
                    copySegments(segment, s, null, mco, flight, mco.getSegmentTariffs().get(0), mainProduct.getPassengerType());

                    GdsTraveller gdsTraveller = gdsTravellers.get(mainProduct.getTravellerGdsId());
                    // With a null ticket segment, only the MCO segment receives the seat, and only
                    // for seat-reservation MCOs.
                    setSeatNumber(mco, gdsTraveller, null, s, segmentList, segment);

                    copyLostInfo(parameters.getFlight(), mco);
                    // Replaces the status that buildMco derived; any status other than REJECTED
                    // makes the whole parse fail.
                    mco.setMcoReservationRequestStatus(SirenaServerHelper.actionCode2MCOReservationRequestStatus(svc.getStatus()));
                    if (mco.getMcoReservationRequestStatus() != MCOReservationRequestStatus.REJECTED) {
                        throw Xeption.forDeveloper("Svc with no price in non-rejected status found - ", svc.getId());
                    }

                    res.getProducts().add(mco);
                }
            }
        }
        return res;
    }

    /**
     * Matches seat parameters by the segment's position in the PNR segment list, written as a
     * string. For example, the third segment matches segmentId "2". Throws when no parameters
     * match.
     */
    private void setSeatNumber(Product mco, GdsTraveller gdsTraveller, Segment ticketSegment, Segment s, List<Pnr.Segments.Segment> segmentList, Pnr.Segments.Segment segment) {
        if (mco.getMcoCategory() == MCOCategory.SEAT_RESERVATION) {
            String seatNo = gdsTraveller.getSeatsReservationParameters().stream()
                    .filter(aircraftSeatReservationParameters -> aircraftSeatReservationParameters.getSegmentId().equals(String.valueOf(segmentList.indexOf(segment))))
                    .map(AircraftSeatReservationParameters::getSeatNumber)
                    .findFirst()
                    .orElseThrow(() -> Xeption.forDeveloper("AircraftSeatReservationParameters for segment not found"));

            if (ticketSegment != null) {
                ticketSegment.setSeatNo(seatNo);
            }
            s.setSeatNo(seatNo);
        }
    }

    /**
     * Builds an empty MCO for the first service and returns it paired with the AIR product of the
     * same passenger; callers fill in its segments and fares.
     */
    private MiscUtil.Pair<Product, Product> buildMco(List<Svc> svcList,
                                                     Reservation res,
                                                     GDSParameters gdsParameters,
                                                     String pult,
                                                     OrderAnswer answer,
                                                     GdsName gdsName) {
        if (svcList.isEmpty()) { throw Xeption.forDeveloper("svcList is empty");  }

        Svc svc = svcList.get(0);
        String passengerId = svc.getPassengerId();
        // Only AIR products already in the reservation are searched, so this must run after the
        // main products are added.
        Product mainProduct = GDSHelper.findProductByTravellerGdsId(res, passengerId, ProductCategory.AIR);
        if (mainProduct == null) {
            throw Xeption.forDeveloper("can't find main product for svc_id - ", svc.getId());
        }

        Product mco = new Product();
        mco.setSalesOriginProvider(SalesOriginProvider.SIRENA);
        mco.setSalesOriginContent(SalesOriginContent.SIRENA);
        mco.setLuggageUnits(LuggageUnits.PIECE);
        // The service quantity becomes the luggage weight. For example, "20" gives 20.0, while a
        // null or non-numeric value logs a warning and leaves 0.
        double luggageWeight = 0;
        try {
            luggageWeight = Double.parseDouble(svc.getQtty());
        }catch (NumberFormatException | NullPointerException e){
            log.warn(String.format("Number of luggage was wrong for product %s in reservation %s", mco.getUid(), res.getUid()));
        }
        mco.setLuggageWeight(luggageWeight);
        // Reservation, currency, tariff type, passenger type and traveller are all taken from the
        // main product.
        mco.setReservation(mainProduct.getReservation());
        mco.setGdsCurrency(mainProduct.getGdsCurrency());
        mco.setTariffType(mainProduct.getTariffType());
        mco.setPassengerType(mainProduct.getPassengerType());
        mco.setTraveller(mainProduct.getTraveller());
        mco.setTravellerGdsId(mainProduct.getTravellerGdsId());
        mco.setProductCategory(ProductCategory.MCO);
        mco.setPcc(pult.substring(0,4));
        mco.getRelatedProducts().add(mainProduct);
        mco.setMcoCancellationAllowed(true);
        mco.setErsp(answer.getPnr().getErsp());

        if (gdsParameters.getValidatingCarrier() != null) {
            mco.setCarrier(gdsParameters.getValidatingCarrier());
        }

        // The service type decides the category first. Only when it converts to null does the fee
        // description's own type decide it.
        AncillaryFeeType ancillaryFeeType = SirenaServerHelper.convertAncillaryFeeTypeFromGds(svc.getServiceType());
        mco.setMcoCategory(GdsDictHelper.convertToMcoCategory(ancillaryFeeType));
        // The request status is computed over every service passed in, while the category and fee
        // description come from the first one only.
        mco.setMcoReservationRequestStatus(SirenaServerHelper.getMCOReservationRequestStatusForRelatedProducts(svcList));

        AncillaryFeeDescription ancillaryFeeDescription = getAncillaryFeeDescription(svc, gdsName);
        if (ancillaryFeeDescription != null) {
            mco.setAncillaryFeeDescription(ancillaryFeeDescription.toReference());

            if (ancillaryFeeType == null) {
                mco.setMcoCategory(GdsDictHelper.convertToMcoCategory(ancillaryFeeDescription.getType()));
            }
        }

        // Adds the single segment tariff that callers read with get(0).
        SegmentTariff st = new SegmentTariff();
        mco.getSegmentTariffs().add(st);
        return new MiscUtil.Pair<>(mco, mainProduct);
    }

    /**
     * compareTo is used so that a fare of 0.00 counts as zero even though its scale differs from
     * BigDecimal.ZERO.
     */
    private void removeFaresWithZeroPrice(Product product) {
        product.getFares()
                .removeIf(productFare -> productFare.getEquivalentFare().compareTo(BigDecimal.ZERO) == 0);
    }

    /**
     * Appends one converted segment to the tariff st. When price is null, it skips the fare basis,
     * luggage, carrier and fares, and still sets the segment data and brands.
     */
    private void copySegments(Pnr.Segments.Segment from,
                              Segment to,
                              Pnr.Prices.Price price,
                              Product product,
                              Flight flight,
                              SegmentTariff st,
                              DictionaryReference<PassengerType> passengerType) throws Exception {
        // For example, a flight time of "1:05" becomes 65 minutes.
        to.setFlightDuration(PF_FLIGHT_TIME.parsePeriod(from.getFlightTime()).toStandardMinutes().getMinutes());
        to.setAirline(SirenaHelper.resolveNativeCode(Airline.class, from.getCompany()));
        // The operating company is used, or the franchise company when it is blank. The codeshare
        // flag is set only when that carrier differs from the marketing airline. With neither
        // company present, the codeshare carrier is the marketing airline and the flag is left
        // untouched.
        String opeartingCompanyStr = StringUtils.isNotBlank(from.getOperatingCompany()) ? from.getOperatingCompany() : from.getFranchiseCompany();
        if (!StringUtils.isBlank(opeartingCompanyStr)) {
            to.setCodeShareCarrier(SirenaHelper.resolveNativeCode(Airline.class, opeartingCompanyStr));
            to.setCodeShare(!MiscUtil.equals(to.getAirline(), to.getCodeShareCarrier()));
        } else {
            to.setCodeShareCarrier(to.getAirline());
        }
        to.setFlightNo(from.getFlight());
        to.setDepartureLocation(SirenaHelper.resolveNativeCode(GeoLocation.class, getLocationCode(from.getDeparture())));
        to.setDepartTerminal(from.getDeparture().getTerminal());
        to.setArriveLocation(SirenaHelper.resolveNativeCode(GeoLocation.class, getLocationCode(from.getArrival())));
        to.setArriveTerminal(from.getArrival().getTerminal());
        to.setStartDate(SirenaServerHelper.parseDate(from.getDeparture()));
        to.setEndDate(SirenaServerHelper.parseDate(from.getArrival()));
        to.setBoard(SirenaHelper.resolveNativeCode(Aircraft.class, from.getAirplane()));
        to.setClassOfSvcCode(from.getClazz());
        to.setServiceClass(SirenaHelper.parseClassOfService(from.getBaseclass()));
        // When the base class gives no service class, it is derived from the booking class, the
        // two carriers and whether the route is international.
        if (to.getServiceClass() == null) {
            to.setServiceClass(FlightHelper.findClassOfService(to.getAirline(), to.getCodeShareCarrier(), to.getClassOfSvcCode(), DictHelper.isInternational(to.getDepartureLocation(), to.getArriveLocation())));
        }

        if (price != null){
            to.setFareBasis(price.getFare().getCode());
            to.setLuggageInfo(AirProductHelper.parseLuggageInfo(price.getBaggage()));
            // The carrier is set only when still empty, so within one product the first priced
            // segment's validating company wins.
            if ((product.getCarrier() == null)) {
                String validatingCompanyStr = price.getValidatingCompany();
                DictionaryReference<Airline> carrierAirlineRef = SirenaHelper.resolveNativeCode(Airline.class, validatingCompanyStr);
                product.setCarrier(carrierAirlineRef);
            }
            SirenaModelHelper.addFareAndTaxes(product, st, price);
        }

        // Makes sure fare details exist before the brand id and brand name are written into them.
        if (to.getFareDetails() == null) {
            to.setFareDetails(new FareDetails());
        }
        // Requested brands from the flight's custom properties are stored as the pricing brand id
        // on every segment copied.
        String requestedBrands = SirenaCustomPropertiesHelper.getRequestedBrands(flight);
        if (!StringUtils.isBlank(requestedBrands)) {
            if (to.getFareDetails().getPricingParameters() == null) {
                to.getFareDetails().setPricingParameters(new FarePricingParameters());
            }
            to.getFareDetails().getPricingParameters().setBrandId(requestedBrands);
        }

        // Segments are appended in call order, so the caller's loop order becomes the tariff's
        // segment order.
        st.getSegments().add(to);

        // Takes the first non-blank brand name for the passenger type found anywhere in the
        // flight's segments and applies it to this segment, whichever flight segment it came from.
        flight.getSegmentTariffs().stream()
                .flatMap(segmentTariff -> segmentTariff.getSegments().stream())
                .map(segment -> FlightHelper.getFareInfo(segment, passengerType))
                .filter(Objects::nonNull)
                .map(FareInfo::getFareDetails)
                .filter(Objects::nonNull)
                .map(FareDetails::getBrandName)
                .filter(it -> !TextUtil.isBlank(it.getStringValue()))
                .findFirst()
                .ifPresent(it -> to.getFareDetails().getBrandName().setStringValue(it.getStringValue()));
    }

    /**
     * Looks up the fee description by the converted service type and the "rfic/rfisc" key built
     * from the service.
     */
    private AncillaryFeeDescription getAncillaryFeeDescription(Svc svc, GdsName gdsName) {
        AncillaryFeeType ancillaryFeeType = SirenaServerHelper.convertAncillaryFeeTypeFromGds(svc.getServiceType());
        String ancillaryFeeKey = buildAncillaryFeeKey(svc.getRfisc(), svc.getRfic());

        return GdsDictHelper.findAncillaryFeeDescriptionByServiceCode(ancillaryFeeType, ancillaryFeeKey, gdsName);
    }

    /**
     * The service type comes first in the key even though it is the second parameter. For example,
     * ("AB", "C") gives "C/AB", and a null part is joined as the text "null".
     */
    public static String buildAncillaryFeeKey(String rfiscCode, String serviceType) {
        return String.join("/", serviceType, rfiscCode);
    }

}
