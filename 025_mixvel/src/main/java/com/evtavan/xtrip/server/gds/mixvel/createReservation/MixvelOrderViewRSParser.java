/*
 * Turns an order-view response into a Reservation holding one air Product per passenger per order
 * item, and stores it in the message context. process reads the account, creation parameters,
 * travellers and response from the context, indexes the response data lists and records the order
 * locators. It then walks order items, fare components and their passenger segments to build
 * segment tariffs. calculateTimeLimit and findTourCode supply the reservation's time limit and
 * each product's tour code.
 */
package com.evtavan.xtrip.server.gds.mixvel.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelRemarksSearchContext;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.mixvel.DataListsIndex;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BookingRefType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareComponentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareDetailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferRemarkType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderServiceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RemarkTypeEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.UnitCodeType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;

public class MixvelOrderViewRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // All four inputs are fetched with getMandatoryObject, so earlier processors must already
        // have put them into the context.
        EntityContainer<MixvelGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        MixvelOrderViewRS mixvelOrderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);

        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        List<GdsTraveller> gdsTravellers = parameters.getGdsTravellers();
        DataListsIndex index = new DataListsIndex(mixvelOrderViewRS.getResponse().getDataLists());
        MixOrderType mixOrder = mixvelOrderViewRS.getResponse().getMixOrder();
        OrderType order = CollectionUtil.single(mixOrder.getOrder());

        Reservation reservation = new Reservation();
        reservation.setAccountCode(parameters.getFlight().getAccountCode());
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.MIXVEL, RecordLocatorType.MIXVEL_MIX_ORDER_ID, mixOrder.getMixOrderID());
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.MIXVEL, RecordLocatorType.MIXVEL_ORDER_ID, order.getOrderID());
        // Carrier locators keyed by airline code; a later booking reference for the same carrier
        // replaces an earlier one. Segments pick their locator from this map by marketing carrier.
        Map<String, String> airlineLocators = new HashMap<>();
        boolean sirenaLocatorFound = false;
        String recordLocator = null;
        // Booking references whose carrier is in SIRENA_CODES give the Sirena locator. If several
        // do, the last one is kept in recordLocator, which is used only in incident messages.
        // References without a booking entity are skipped.
        for (BookingRefType bookingRef : order.getBookingRef()) {
            if (Objects.nonNull(bookingRef.getBookingEntity())) {
                if (MixvelHelper.SIRENA_CODES.contains(bookingRef.getBookingEntity().getCarrier().getAirlineDesigCode())) {
                    CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SIRENA, RecordLocatorType.SIRENA_LATIN, bookingRef.getBookingID());
                    recordLocator = bookingRef.getBookingID();
                    sirenaLocatorFound = true;
                } else {
                    airlineLocators.put(bookingRef.getBookingEntity().getCarrier().getAirlineDesigCode(), bookingRef.getBookingID());
                }
            }
        }
        // Without a Sirena locator the reservation is rejected outright rather than built
        // partially.
        if (!sirenaLocatorFound) {
            throw Xeption.forDeveloper("1H locator not found");
        }
        Date now = new Date();
        reservation.setPricingDate(now);
        reservation.setPqTimeLimit(calculateTimeLimit(order, gdsAccountCtr.getEntity()));

        // The first segment reference of each journey marks a segment that starts a journey; the
        // flag is set on each segment below.
        Set<String> startingPaxSegmentRefIds = mixvelOrderViewRS.getResponse().getDataLists().getPaxJourneyList().getPaxJourney().stream().map(paxJourney -> paxJourney.getPaxSegmentRefID().get(0)).collect(Collectors.toSet());
        for (OrderItemType orderItem : order.getOrderItem()) {
            // Each order item must carry exactly one fare detail, and one product is created for
            // each passenger reference in it.
            FareDetailType fareDetail = CollectionUtil.single(orderItem.getFareDetail());
            for (String paxRefID : fareDetail.getPaxRefID()) {
                // Passenger references are matched to the creation parameters by GDS id; an
                // unknown reference aborts processing.
                GdsTraveller gdsTraveller = gdsTravellers.stream()
                        .filter(traveller -> paxRefID.equals(traveller.getGdsId()))
                        .findFirst().orElseThrow(() -> Xeption.forDeveloper("gds traveller with id {0} not found", paxRefID));
                Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                Product product = new Product();
                product.setSalesOriginContent(SalesOriginContent.SIRENA);
                product.setSalesOriginProvider(SalesOriginProvider.SIRENA);
                product.setReservation(reservation);
                product.setTravellerGdsId(paxRefID);
                product.setGdsCurrency(order.getTotalPrice().getTotalAmount().getCurCode());
                product.setTraveller(traveller);
                product.setProductCategory(ProductCategory.AIR);
                product.setPassengerType(MixvelHelper.resolvePassengerTypeCode(index.getPax(gdsTraveller.getGdsId()).getPTC()));
                // All services of this item for this passenger must name the same validating
                // party; its code becomes the product carrier.
                String validatingPartyRefId = Streams.single(orderItem.getService().stream().filter(service -> paxRefID.equals(service.getPaxRefID().getValue()))
                        .map(OrderServiceType::getValidatingPartyRefID).distinct());
                product.setCarrier(MixvelHelper.resolveNativeCode(Airline.class, index.getValidatingParty(validatingPartyRefId).getValidatingPartyCode()));
                product.setTariffType(TariffType.REGULAR);
                product.setTourCode(findTourCode(orderItem.getRemark(), paxRefID));
                // Segment counter for the remarks search context. It runs across all fare
                // components of this product and restarts for each passenger.
                int idx = 0;
                for (FareComponentType fareComponent : fareDetail.getFareComponent()) {
                    SegmentTariff st = new SegmentTariff();
                    for (String paxSegmentRefId : fareComponent.getPaxSegmentRefID()) {
                        PaxSegmentType paxSegment = index.getPaxSegment(paxSegmentRefId);
                        Segment seg = new Segment();
                        seg.setGdsId(paxSegmentRefId);
                        seg.setAirlineLocator(airlineLocators.get(paxSegment.getMarketingCarrierInfo().getCarrierDesigCode()));
                        seg.setStarting(startingPaxSegmentRefIds.contains(paxSegmentRefId));
                        seg.setAirline(MixvelHelper.resolveNativeCode(Airline.class, paxSegment.getMarketingCarrierInfo().getCarrierDesigCode()));
                        seg.setFlightNo(GDSHelper.stripZeroesInFlightNumber(paxSegment.getMarketingCarrierInfo().getMarketingCarrierFlightNumberText()));
                        // The code-share flag is set only when an operating carrier is present and
                        // differs from the marketing one; with no operating carrier, both carriers
                        // are the same.
                        if (paxSegment.getOperatingCarrierInfo() != null) {
                            seg.setCodeShareCarrier(MixvelHelper.resolveNativeCode(Airline.class, paxSegment.getOperatingCarrierInfo().getCarrierDesigCode()));
                            seg.setCodeShare(!seg.getAirline().equals(seg.getCodeShareCarrier()));
                        } else {
                            seg.setCodeShareCarrier(seg.getAirline());
                        }
                        seg.setDepartureLocation(MixvelHelper.resolveNativeCode(GeoLocation.class, paxSegment.getDep().getIATALocationCode().getValue()));
                        seg.setArriveLocation(MixvelHelper.resolveNativeCode(GeoLocation.class, paxSegment.getArrival().getIATALocationCode().getValue()));
                        seg.setStartDate(paxSegment.getDep().getScheduledDateTime().toGregorianCalendar().getTime());
                        seg.setEndDate(paxSegment.getArrival().getScheduledDateTime().toGregorianCalendar().getTime());

                        seg.setDepartTerminal(paxSegment.getDep().getTerminalName());
                        seg.setArriveTerminal(paxSegment.getArrival().getTerminalName());
                        // The aircraft type comes from the first operating leg, and stops are legs
                        // minus one, so a segment with three legs has two stops.
                        seg.setBoard(MixvelHelper.resolveNativeCode(Aircraft.class, paxSegment.getDatedOperatingLeg().get(0).getCarrierType().getCarrierTypeCode()));
                        // Duration is converted to minutes; for example, 2 hours 35 minutes gives
                        // 155.
                        seg.setFlightDuration(paxSegment.getDuration().getHours() * 60 + paxSegment.getDuration().getMinutes());
                        seg.setNoOfStops(paxSegment.getDatedOperatingLeg().size() - 1);
                        seg.setClassOfSvcCode(fareComponent.getRBD().getRBDCode());
                        seg.getTechStopInfos().addAll(MixvelHelper.parseTechStopInfos(paxSegment.getDatedOperatingLeg()));
                        // A serialised search context (order, item and segment counter) is stored
                        // on the segment so its remarks can be looked up later.
                        MixvelRemarksSearchContext mrsc = new MixvelRemarksSearchContext();
                        mrsc.setOrderId(order.getOrderID());
                        mrsc.setOrderItemId(orderItem.getOrderItemID());
                        mrsc.setSegmentIndex(idx);
                        seg.setRemarksSearchContext(XSUtil.toString(mrsc));
                        // Distance is kept only when it is given in miles. Other units are
                        // reported as an incident, and the segment is still added without a
                        // distance.
                        if (paxSegment.getDistance() != null) {
                            if (UnitCodeType.MILEAGE == paxSegment.getDistance().getUnitCode()) {
                                seg.setFlightDistanceMiles(paxSegment.getDistance().getValue());
                            } else {
                                IncidentsLog.reportStackTrace("unexpected distance unit code in reservation " + recordLocator + ": " + paxSegment.getDistance().getUnitCode());
                            }
                        }

                        st.getSegments().add(seg);
                        idx++;
                    }
                    product.getSegmentTariffs().add(st);
                }
                // A non-blank account code from the flight marks every product as issued under a
                // tripartite contract.
                if (!StringUtils.isBlank(reservation.getAccountCode())) {
                    product.getTripartiteContractDetails().setIssuedUnder3d(true);
                }
                reservation.getProducts().add(product);
            }
        }
        // The reservation is published only after all products are built; any exception above
        // leaves the context without it.
        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }

    /**
     * Zone used to reinterpret fare guarantee time limits.
     */
    private static final ZoneId MIXVEL_TIME_ZONE = ZoneId.of("Europe/Moscow");

    /**
     * Returns the earliest of all order item payment time limits and all fare component base
     * amount guarantee limits, or null when none are present. Payment limits keep their XML
     * offset. Guarantee limits keep only their local clock time, which is read as Moscow time: a
     * guarantee time of 12:00 with offset Z becomes 12:00 Moscow, that is 09:00 UTC.
     */
    private static Date calculateTimeLimit(OrderType order, MixvelGdsAccount gdsAccount) {
        return Stream.concat(
                order.getOrderItem().stream()
                        .map(OrderItemType::getPaymentTimeLimitDateTime)
                        .filter(Objects::nonNull)
                        .map(XMLGregorianCalendar::toGregorianCalendar)
                        .map(GregorianCalendar::getTime),
                order.getOrderItem().stream()
                        .map(OrderItemType::getFareDetail)
                        .filter(Objects::nonNull)
                        .flatMap(Collection::stream)
                        .map(FareDetailType::getFareComponent)
                        .filter(Objects::nonNull)
                        .flatMap(Collection::stream)
                        .map(FareComponentType::getPrice)
                        .filter(Objects::nonNull)
                        .map(PriceType::getBaseAmountGuaranteeTimeLimitDateTime)
                        .filter(Objects::nonNull)
                        .map(XMLGregorianCalendar::toGregorianCalendar)
                        .map(GregorianCalendar::toZonedDateTime)
                        .map(ZonedDateTime::toLocalDateTime)
                        .map(ldt -> Date.from(ldt.atZone(MIXVEL_TIME_ZONE).toInstant()))
        ).min(Comparator.naturalOrder()).orElse(null);
    }

    /**
     * Looks for tour-code remarks addressed to this passenger. Identical texts collapse to one
     * before Streams.singleOrNull chooses the result.
     */
    private static String findTourCode(List<OfferRemarkType> remarks, String paxRefID) {
        return Streams.singleOrNull(remarks.stream()
                .filter(remark -> paxRefID.equals(remark.getPaxRefID()))
                .filter(remark -> remark.getType() == RemarkTypeEnum.TOURCODE)
                .map(OfferRemarkType::getText)
                .distinct());

    }

}
