/*
 * Builds an NDC offer-price request from the flight chosen in the message context and stores it
 * back in the context for later pipeline steps. process takes the flight and GDS account, fills
 * sender, payload attributes and point of sale from the account, then builds the data lists: one
 * passenger per counted seat, and for each segment of the first segment tariff one
 * origin-destination, journey, segment and price class, all linked through index-based IDs from
 * SuNdcHelper. It then groups passengers by type code and adds one offer item and one matching
 * selected offer item per group. Both groups of items are numbered in the same order, so their
 * references line up.
 */
package com.evtavan.xtrip.server.gds.sundc.selectFlight;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.iata.iata._2015._00._2018_2.iata_offerpricerq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.CreateOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.FlightItemType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.IATAOfferPriceRQ;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.OfferItemTypeType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.OriginDestListType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.POSType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PaxJourneyListType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PaxListType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PaxSegmentListType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PaxType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PriceClassListType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PriceClassType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PriceType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.PricedOfferType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.RBDCodeType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.RBDType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.SelectedOfferItemType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.SelectedOfferType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.TransportArrivalType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.TransportDepType;
import org.iata.iata._2015._00._2018_2.iata_offerpricerq.TravelAgencyType;

/**
 * Holds no fields; every value is built inside process or by the static helpers, so one instance
 * can handle any number of messages.
 */
public class SuNdcOfferPriceRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATAOfferPriceRQ iataOfferPriceRQ = new IATAOfferPriceRQ();
        iataOfferPriceRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        iataOfferPriceRQ.setPayloadAttributes(buildPayloadAttributes());
        iataOfferPriceRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        RequestType request = new RequestType();
        DataListsType dataLists = new DataListsType();
        OriginDestListType originDestList = new OriginDestListType();
        PaxJourneyListType paxJourneyList = new PaxJourneyListType();
        PaxListType paxList = new PaxListType();
        PaxSegmentListType paxSegmentList = new PaxSegmentListType();
        PriceClassListType priceClassList = new PriceClassListType();
        // Passenger IDs are numbered from 1 across all seat entries, not per entry, so they stay
        // unique even if two entries share a type. Example: 2 adults then 1 child gives indexes 1
        // and 2 with the adult code and 3 with the child code. An entry with count 0 adds no
        // passenger.
        int indexForPax = 1;
        for (SeatPreferences seat : flight.getSeats()) {
            for (int i = 0; i < seat.getCount(); i++) {
                PaxType pax = new PaxType();
                String ptc = SuNdcHelper.getNativeCodeSuNdc(seat.getPassengerType());
                pax.setPaxID(SuNdcHelper.buildIndexPAX(indexForPax, ptc));
                pax.setPTC(ptc);
                paxList.getPax().add(pax);
                indexForPax++;
            }
        }
        int indexForDataList = 1;
        // Uses only the segments of the first segment tariff, so the flight needs at least one.
        // Each segment gets an index from 1, and the same index and location codes are passed to
        // buildIndexOD, buildIndexFLT and buildIndexSEG. Example: the second segment from A to B
        // gets all three IDs from (2, A, B).
        for (FlightSegment segment : flight.getSegmentTariffs().get(0).getSegments()) {
            String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
            String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
            OriginDestType originDest = new OriginDestType();
            originDest.setDestCode(endLoc);
            originDest.setOriginCode(startLoc);
            originDest.setOriginDestID(SuNdcHelper.buildIndexOD(indexForDataList, startLoc, endLoc));
            // This reference must equal the journey ID set a few lines below; both are built from
            // the same arguments, so changing one call means changing the other.
            originDest.getPaxJourneyRefID().add(SuNdcHelper.buildIndexFLT(indexForDataList, startLoc, endLoc));
            originDestList.getOriginDest().add(originDest);
            PaxJourneyType paxJourney = new PaxJourneyType();
            paxJourney.setPaxJourneyID(SuNdcHelper.buildIndexFLT(indexForDataList, startLoc, endLoc));
            // Must equal the segment ID given to the segment element further down, and the
            // fare-component reference built later in the second segment loop.
            paxJourney.getPaxSegmentRefID().add(SuNdcHelper.buildIndexSEG(indexForDataList, startLoc, endLoc));
            paxJourneyList.getPaxJourney().add(paxJourney);
            PaxSegmentType paxSegment = new PaxSegmentType();
            TransportArrivalType arrival = new TransportArrivalType();
            arrival.setIATALocationCode(endLoc);
            paxSegment.setArrival(arrival);
            TransportDepType dep = new TransportDepType();
            dep.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getDateBegin(), true));
            dep.setIATALocationCode(startLoc);
            paxSegment.setDep(dep);
            DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
            // The marketing carrier is the flight's carrier for every segment; only the flight
            // number changes per segment.
            marketingCarrierInfo.setCarrierDesigCode(flight.getCarrier().getCode());
            marketingCarrierInfo.setMarketingCarrierFlightNumberText(segment.getFlightNumber());
            paxSegment.setMarketingCarrierInfo(marketingCarrierInfo);
            paxSegment.setPaxSegmentID(SuNdcHelper.buildIndexSEG(indexForDataList, startLoc, endLoc));
            paxSegmentList.getPaxSegment().add(paxSegment);
            // Only the first fare info of each segment is used. Its fare basis goes into the price
            // class ID and is read again from the same place when the fare components are built.
            FareInfo fi = segment.getFareInfos().get(0);
            Map<Locale, String> brand = fi.getFareDetails().getBrandName().getValues();
            String code = null;
            String name = null;
            // Takes just the first entry of the brand-name map and stops. The code is that entry's
            // locale language in upper case and the name is its text, so which brand is used
            // depends on the map's iteration order. An empty map leaves both code and name null.
            for (Iterator<Map.Entry<Locale, String>> iterator = brand.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Locale, String> entry = iterator.next();
                code = entry.getKey().getLanguage().toUpperCase();
                name = entry.getValue();
                break;
            }
            PriceClassType priceClass = new PriceClassType();
            priceClass.setCode(code);
            priceClass.setName(name);
            priceClass.setPriceClassID(SuNdcHelper.buildIndexFARE(indexForDataList, fi.getFareBasis()));
            priceClassList.getPriceClass().add(priceClass);
            // Raised only after all four elements for this segment are built, so they share one
            // index.
            indexForDataList++;
        }
        dataLists.setOriginDestList(originDestList);
        dataLists.setPaxJourneyList(paxJourneyList);
        dataLists.setPaxList(paxList);
        dataLists.setPaxSegmentList(paxSegmentList);
        dataLists.setPriceClassList(priceClassList);
        request.setDataLists(dataLists);
        PricedOfferType pricedOffer = new PricedOfferType();
        // LinkedHashMap keeps passenger types in the order they first appear in the passenger
        // list, which follows the seat order. That order decides the offer item IDs below and must
        // match the selected-item loop further down. Example: passengers 1 and 2 adult and 3 child
        // give adult [1,2] then child [3].
        Map<String, List<String>> groupPax = new LinkedHashMap<>();
        for (PaxType pax : paxList.getPax()) {
            String ptc = pax.getPTC();
            List<String> list = groupPax.getOrDefault(ptc, new ArrayList<>());
            list.add(pax.getPaxID());
            groupPax.put(ptc, list);
        }
        int indexForPricedOffer = 1;
        // One offer item per passenger type, numbered from 1 in group order.
        for (Map.Entry<String, List<String>> entry : groupPax.entrySet()) {
            CreateOrderItemType createOrderItem = new CreateOrderItemType();
            createOrderItem.setOfferItemID(String.valueOf(indexForPricedOffer));
            OfferItemTypeType offerItemType = new OfferItemTypeType();
            FlightItemType flightItem = new FlightItemType();
            FareDetailType fareDetail = new FareDetailType();
            // Restarts at 1 and walks the same segments in the same order as the data-list loop,
            // so the SEG and FARE IDs rebuilt here match the ones already in the data lists.
            // Filtering or reordering either loop alone would break those references.
            int indexForFareComponent = 1;
            for (FlightSegment segment : flight.getSegmentTariffs().get(0).getSegments()) {
                String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
                String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
                FareComponentType fareComponent = new FareComponentType();
                fareComponent.getPaxSegmentRefID().add(SuNdcHelper.buildIndexSEG(indexForFareComponent, startLoc, endLoc));
                // Rebuilt from the first fare info's fare basis, the same source used for the
                // price class ID.
                fareComponent.setPriceClassRefID(SuNdcHelper.buildIndexFARE(indexForFareComponent, segment.getFareInfos().get(0).getFareBasis()));
                RBDType rbd = new RBDType();
                RBDCodeType rbdCode = new RBDCodeType();
                rbdCode.setValue(segment.getBookingClass());
                rbd.setRBDCode(rbdCode);
                fareComponent.setRBD(rbd);
                fareDetail.getFareComponent().add(fareComponent);
                indexForFareComponent++;
            }
            FarePriceTypeType farePriceType = new FarePriceTypeType();
            farePriceType.setFarePriceTypeCode("Sell");
            PriceType price = new PriceType();
            AmountType totalAmount = new AmountType();
            // The first fare whose passenger type maps to this group's code supplies the base
            // amount and currency. If no fare matches, the amount is still attached but has
            // neither currency nor value.
            for (FlightFare ff : flight.getFares()) {
                String code = SuNdcHelper.getNativeCodeSuNdc(ff.getPassengerType());
                if (entry.getKey().equals(code)) {
                    totalAmount.setCurCode(ff.getBaseAmount().getCurrency());
                    totalAmount.setValue(ff.getBaseAmount().getValue());
                    break;
                }
            }
            price.setTotalAmount(totalAmount);
            farePriceType.setPrice(price);
            fareDetail.getFarePriceType().add(farePriceType);
            // Every passenger of this type is listed, so one offer item prices the whole group.
            entry.getValue().forEach(paxId -> fareDetail.getPaxRefID().add(paxId));
            flightItem.setFareDetail(fareDetail);
            // Every origin-destination ID is added to each offer item, so each item covers the
            // whole itinerary and not one leg.
            originDestList.getOriginDest().forEach(od -> flightItem.getOriginDestRefID().add(od.getOriginDestID()));
            offerItemType.setFlightItem(flightItem);
            createOrderItem.setOfferItemType(offerItemType);
            createOrderItem.setOwnerCode(flight.getCarrier().getCode());
            pricedOffer.getCreateOrderItem().add(createOrderItem);
            indexForPricedOffer++;
        }
        SelectedOfferType selectedOffer = new SelectedOfferType();
        // The offer ID and shopping response ID are read from the flight's custom properties
        // through the helper and go into the request unchanged.
        String offerId = SuNdcCustomPropertiesHelper.getOfferId(flight);
        String shoppingResponseId = SuNdcCustomPropertiesHelper.getShoppingResponseId(flight);
        selectedOffer.setOfferRefID(offerId);
        selectedOffer.setOwnerCode(flight.getCarrier().getCode());
        int indexForSelectedOffer = 1;
        // Numbering restarts at 1 and walks groupPax in the same order as the offer-item loop, so
        // selected item n refers to offer item n and lists the same passenger IDs.
        for (Map.Entry<String, List<String>> entry : groupPax.entrySet()) {
            SelectedOfferItemType selectedOfferItem = new SelectedOfferItemType();
             selectedOfferItem.setOfferItemRefID(String.valueOf(indexForSelectedOffer));
            entry.getValue().forEach(paxId -> selectedOfferItem.getPaxRefID().add(paxId));
            selectedOffer.getSelectedOfferItem().add(selectedOfferItem);
            indexForSelectedOffer++;
        }
        selectedOffer.setShoppingResponseRefID(shoppingResponseId);
        // The request holds one selected offer that covers every passenger group.
        pricedOffer.getSelectedOffer().add(selectedOffer);
        request.setPricedOffer(pricedOffer);
        iataOfferPriceRQ.setRequest(request);
        // Nothing is returned; later steps read the finished request from the context under this
        // key.
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, iataOfferPriceRQ);
    }

    /**
     * The sender is a travel agency identified only by the account's agency ID.
     */
    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        travelAgency.setAgencyID(gdsAccount.getAgencyId());
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    /**
     * The language is fixed to "en"; the version number comes from SuNdcHelper, so every request
     * built here carries the same values.
     */
    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    /**
     * The point of sale carries only the country code of the account's country.
     */
    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }
}
