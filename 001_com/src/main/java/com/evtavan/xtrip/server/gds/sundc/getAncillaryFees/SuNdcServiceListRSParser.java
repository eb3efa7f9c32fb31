/*
 * Turns the IATA ServiceListRS responses gathered by an earlier multi-call step into AncillaryFee
 * objects for either a reservation or a flight taken from the message context. For each
 * sub-response, process moves its booking documents onto the current booking file and groups its à
 * la carte offers by passenger type. It then matches each offer to segments and calls
 * buildAncillaryFee for every match. A ServiceListRSDataListsIndex is built per response to
 * resolve passenger, segment and service-definition reference IDs. Reservation fees are published
 * under ANCILLARY_FEES; flight fees are appended to the flight, and its request-needed flag is
 * cleared.
 */
package com.evtavan.xtrip.server.gds.sundc.getAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.ALaCarteOfferItemType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.DescType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.IATAServiceListRS;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.OfferType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.ResponseType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.ServiceDefinitionType;

public class SuNdcServiceListRSParser extends BaseProcessor {
    /**
     * Context key holding the map of per-call sub-contexts produced by the multi-call step; only
     * the map values are read, and the keys are ignored.
     */
    private static final String PREFCONTEXTTEXT_MULTICALL_RESULT = "PREFCONTEXTTEXT_MULTICALL_RESULT";

    public SuNdcServiceListRSParser() {

    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<?, MessageContext> mCallRes = (Map<?, MessageContext>) ctx.getObject(PREFCONTEXTTEXT_MULTICALL_RESULT);
        // With no multi-call result nothing is written to the context, not even the document set,
        // and the flight flag is left as it was.
        if (mCallRes == null)
            return;
        // One set collects documents from every sub-context; it is placed in the context before
        // the loop fills it, so readers see the same object with all documents added.
        Set<BaseFileDocument> documents = new HashSet<>();
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
        EntityContainer<BookingFile> bookingFileContainer = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        EntityReference<BookingFile> bookingFileReference = bookingFileContainer.toReference();
        EntityContainer<SuNdcGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GdsName gds = accountCtr.getEntity().getGds();
        Reservation reservation = (Reservation) ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        // The presence of a reservation selects the mode for the whole call; without one, the
        // flight from the context is the target and must be present.
        boolean isReservation = reservation != null;

        // Accumulates reservation fees across all sub-responses; it is only published in
        // reservation mode.
        List<AncillaryFee> ancillaryFees = new ArrayList<>();
        Flight flight = (Flight) ctx.getObject(IBusGdsContextKeys.FLIGHT);

        for (Map.Entry<?, MessageContext> entry : mCallRes.entrySet()) {
            MessageContext subctx = entry.getValue();
            IATAServiceListRS iataServiceListRS = subctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
            ResponseType response = iataServiceListRS.getResponse();

            Collection<BaseFileDocument> docs = (Collection<BaseFileDocument>) subctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
            if (docs != null)
                for (BaseFileDocument doc : docs) {
                    // Each document is re-pointed to the current booking file before being merged
                    // into the shared set.
                    doc.setOwner(bookingFileReference);
                    documents.add(doc);
                }

            OfferType aLaCarteOffer = response.getALaCarteOffer();
            // A response without an offer, or with an empty item list, still contributes its
            // documents but no fees.
            if (aLaCarteOffer == null)
                continue;
            List<ALaCarteOfferItemType> availableOffers = aLaCarteOffer.getALaCarteOfferItem();
            if (availableOffers == null || availableOffers.isEmpty())
                continue;
            DataListsType dataLists = response.getDataLists();
            // Reference IDs are only meaningful within one response, so a fresh index is built for
            // each response.
            ServiceListRSDataListsIndex index = new ServiceListRSDataListsIndex(dataLists);
            // Pax IDs are deduplicated and sorted as strings, which decides which passenger
            // represents each type: for PAX1 (ADT), PAX10 (CHD) and PAX2 (ADT), PAX10 is visited
            // before PAX2, and ADT offers come from PAX1.
            List<String> paxIDs = response.getDataLists().getPaxList().getPax().stream().map(PaxType::getPaxID)
                    .distinct().sorted().collect(Collectors.toList());

            Map<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> paxType2OfferListMap = buildPaxType2OfferListMap(availableOffers, paxIDs, index);


            if (isReservation) {
                // fees are built once per passenger type
                Set<DictionaryReference<PassengerType>> added = new HashSet<>();
                for (Product product : AirProductHelper.getProducts(reservation)) {
                    // Only the first product of each passenger type supplies the segment list;
                    // later products of that type are skipped.
                    if (!added.contains(product.getPassengerType())) {
                        List<Segment> segments = AirProductHelper.getSegments(product.getSegmentTariffs());
                        // Holds at most one entry; if the response has no offers for this type,
                        // the map stays empty and no fees are produced.
                        Map<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> productOfferListMap = new HashMap<>();
                        if (paxType2OfferListMap.containsKey(product.getPassengerType()))
                            productOfferListMap.put(product.getPassengerType(), paxType2OfferListMap.get(product.getPassengerType()));
                        ancillaryFees.addAll(buildAncillaryFeesForReservation(productOfferListMap, index, gds, segments));
                        added.add(product.getPassengerType());
                    }
                }
            } else {
                List<FlightSegment> segments = FlightHelper.getSegments(flight);
                // Flight fees go straight onto the flight and accumulate over all responses
                // instead of using the ancillaryFees list.
                flight.getAncillaryFees().addAll(buildAncillaryFeesForFlight(paxType2OfferListMap, index, gds, segments));
            }
        }

        if (isReservation) {
            ctx.putObject(IBusMidofficeContextKeys.ANCILLARY_FEES, ancillaryFees);
        } else {
            // Cleared whenever a multi-call result exists, even if no offer matched any segment.
            flight.setAncillaryFeesRequestNeeded(false);
        }
    }

    /**
     * Matches offers to flight segments by comparing the segment's gdsId with the offer's
     * PaxSegmentRefID list. One fee is produced per matching (segment, passenger type, offer)
     * triple, so an offer covering two segments yields two fees, each holding a single segment
     * number.
     */
    private List<AncillaryFee> buildAncillaryFeesForFlight(Map<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> paxType2OfferListMap, ServiceListRSDataListsIndex index, GdsName gds, List<FlightSegment> segments) {
        List<AncillaryFee> fees = new ArrayList<>();
        for (FlightSegment seg : segments) {
            for (Map.Entry<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> paxType2OfferList : paxType2OfferListMap.entrySet()) {
                for (ALaCarteOfferItemType offer : paxType2OfferList.getValue()) {
                    if (offer.getEligibility().getFlightAssociations().getPaxSegmentRefID().contains(seg.getGdsId())) {
                        Integer segNumber = getSegmentNumberForFlight(seg.getGdsId(), segments);
                        fees.add(buildAncillaryFee(segNumber, offer, index, paxType2OfferList.getKey(), gds));
                    }
                }
            }
        }
        return fees;
    }

    /**
     * Same triple loop as the flight variant, but a reservation segment is matched by its route,
     * schedule and flight number, because its IDs are not those of the response. The segment
     * number still comes from the reservation segment's own gdsId.
     */
    private List<AncillaryFee> buildAncillaryFeesForReservation(Map<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> paxType2OfferListMap, ServiceListRSDataListsIndex index, GdsName gds, List<Segment> segments) {
        List<AncillaryFee> fees = new ArrayList<>();
        for (Segment seg : segments) {
            for (Map.Entry<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> paxType2OfferList : paxType2OfferListMap.entrySet()) {
                for (ALaCarteOfferItemType offer : paxType2OfferList.getValue()) {
                    if (containsSegment(offer.getEligibility().getFlightAssociations().getPaxSegmentRefID(), seg, index)) {
                        Integer segNumber = getSegmentNumberForReservation(seg.getGdsId(), segments);
                        fees.add(buildAncillaryFee(segNumber, offer, index, paxType2OfferList.getKey(), gds));
                    }
                }
            }
        }
        return fees;
    }

    /**
     * Maps each passenger type to the offers eligible for the first pax ID of that type in the
     * given order; offers for other passengers of the same type are not considered.
     */
    private Map<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> buildPaxType2OfferListMap(List<ALaCarteOfferItemType> availableOffers, List<String> paxIDs, ServiceListRSDataListsIndex index) {
        Map<DictionaryReference<PassengerType>, List<ALaCarteOfferItemType>> paxType2OfferListMap = new HashMap<>();
        for (String paxID : paxIDs) {
            DictionaryReference<PassengerType> paxType = getPaxTypeByPaxID(paxID, index);
            // Skips a pax ID whose type already has an entry, so the earlier passenger's offer
            // list is kept.
            if (!paxType2OfferListMap.containsKey(paxType)) {
                List<ALaCarteOfferItemType> offers = availableOffers.stream()
                        .filter(offer -> offer.getEligibility().getPaxRefID().contains(paxID))
                        .collect(Collectors.toList());
                paxType2OfferListMap.put(paxType, offers);
            }
        }
        return paxType2OfferListMap;
    }

    private DictionaryReference<PassengerType> getPaxTypeByPaxID(String paxID, ServiceListRSDataListsIndex index) {
        PaxType pax = index.getPax(paxID);
        // The passenger type is resolved from the pax's PTC code through the SU NDC dictionary
        // mapping.
        return SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, pax.getPTC());
    }

    /**
     * Returns the zero-based position of the segment in the list, so for segments [A, B, C] and id
     * C the result is 2; with duplicate ids, the first match wins.
     */
    private Integer getSegmentNumberForFlight(String segmentGdsId, List<FlightSegment> segments) {
        int nmb = 0;
        for (FlightSegment segment : segments) {
            if (segmentGdsId.equals(segment.getGdsId()))
                return nmb;
            nmb++;
        }
        // Reached only when no segment carries the id.
        throw Xeption.forDeveloper("can't find flight segment with gdsId = {0}", segmentGdsId);
    }

    private Integer getSegmentNumberForReservation(String segmentGdsId, List<Segment> segments) {
        int nmb = 0;
        for (Segment segment : segments) {
            if (segmentGdsId.equals(segment.getGdsId()))
                return nmb;
            nmb++;
        }
        throw Xeption.forDeveloper("can't find segment with gdsId = {0}", segmentGdsId);
    }

    // matches a reservation segment to a response segment by route, schedule and flight number
    private boolean containsSegment(List<String> eligibility, Segment segment, ServiceListRSDataListsIndex index) {
        // Succeeds as soon as any referenced response segment matches on all five fields.
        // Departure and arrival times are compared as exact Date instants, and the reservation
        // flight number is passed through ensureNumberLength with length 4 before being compared
        // to the marketing flight number text.
        for (String paxSegID : eligibility) {
            PaxSegmentType paxSegment = index.getPaxSegment(paxSegID);
            if (segment.getDepartureLocation().equals(SuNdcHelper.resolveNativeCode(GeoLocation.class, paxSegment.getDep().getIATALocationCode())) &&
                    segment.getArriveLocation().equals(SuNdcHelper.resolveNativeCode(GeoLocation.class, paxSegment.getArrival().getIATALocationCode())) &&
                    segment.getStartDate().equals(paxSegment.getDep().getAircraftScheduledDateTime().toGregorianCalendar().getTime()) &&
                    segment.getEndDate().equals(paxSegment.getArrival().getAircraftScheduledDateTime().toGregorianCalendar().getTime()) &&
            SuNdcHelper.ensureNumberLength(segment.getFlightNo(), 4).equals(paxSegment.getMarketingCarrierInfo().getMarketingCarrierFlightNumberText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one fee for one segment from the offer and the service definition it references. The
     * fee type, codes, quantity and descriptions come from the service definition, and the prices
     * come from the offer's unit price.
     */
    private AncillaryFee buildAncillaryFee(Integer segNumber, ALaCarteOfferItemType offer, ServiceListRSDataListsIndex index, DictionaryReference<PassengerType> passengerType, GdsName gds) {
        AncillaryFee fee = new AncillaryFee();
        String serviceDefinitionRefID = offer.getService().getServiceDefinitionRefID();
        ServiceDefinitionType service = index.getServiceDefinition(serviceDefinitionRefID);
        fee.setType(SuNdcHelper.getAncillaryFeeTypeByName(service.getName()));
        // The first Desc entry becomes the GDS description; any further entries are stored
        // separately below.
        fee.setGdsDescription(service.getDesc().get(0).getDescText());
        // The dictionary lookup uses the type, the GDS description and the GDS; when nothing is
        // found, the fee has no description reference.
        AncillaryFeeDescription ancillaryFeeDescriptionByServiceName = GdsDictHelper.findAncillaryFeeDescriptionByServiceName(fee.getType(), fee.getGdsDescription(), gds);
        fee.setDescription(ancillaryFeeDescriptionByServiceName != null ? ancillaryFeeDescriptionByServiceName.toReference() : null);
        fee.setAncillaryFeeCode(service.getServiceCode());
        fee.setMaxQuantityPerPassenger(service.getServiceDetails().getMaxQty().getValue().intValue());
        fee.setPassengerType(passengerType);
        fee.getSegmentNumbers().add(segNumber);
        SuNdcCustomPropertiesHelper.setServiceDefinitionRefID(fee, serviceDefinitionRefID);
        // The base amount is optional in the response and is set only when present, while the
        // total amount is always used as the equivalent amount.
        if(offer.getUnitPrice().getBaseAmount() != null) {
            fee.setBaseAmount(MoneyHelper.buildMoney(offer.getUnitPrice().getBaseAmount().getValue(), offer.getUnitPrice().getBaseAmount().getCurCode()));
        }
        fee.setEquivalentAmount(offer.getUnitPrice().getTotalAmount().getValue());

        // RFIC and RFISC custom properties are written only when the response gives a non-empty
        // value.
        if(!StringUtils.isEmpty(service.getRFIC())) {
            SuNdcCustomPropertiesHelper.setRficCode(fee, service.getRFIC());
        }

        if(!StringUtils.isEmpty(service.getRFISC())) {
            SuNdcCustomPropertiesHelper.setRfiscCode(fee, service.getRFISC());
        }

        // Extra descriptions beyond the first are kept in the fee's custom properties in their
        // original order.
        if(service.getDesc().size() > 1) {
            List<DescType> additionalDescs = service.getDesc().subList(1, service.getDesc().size());
            List<String> descs = additionalDescs.stream().map(DescType::getDescText).collect(Collectors.toList());
            SuNdcCustomPropertiesHelper.setDesc(fee, descs);
        }
        // The GDS id is derived from the segment number, the service definition and the total
        // amount.
        fee.setGdsId(SuNdcHelper.buildAncillaryFeeGdsId(segNumber, service, offer.getUnitPrice().getTotalAmount()));
        return fee;
    }

}
