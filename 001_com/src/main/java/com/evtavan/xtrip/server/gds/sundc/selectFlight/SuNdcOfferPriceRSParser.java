/*
 * Refreshes an already built Flight with the data of an NDC offer price response. process reads
 * the response and the flight from the message context and indexes the response data lists once.
 * It then runs three passes over the shared index: segment details and fare basis, then baggage
 * allowances, then fares and taxes. The segment and baggage passes match response pax segments to
 * flight segments by departure and arrival location. The flight is changed in place and stored
 * back under the same context key.
 */
package com.evtavan.xtrip.server.gds.sundc.selectFlight;

import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.AmountType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.BaggageTypeCodeContentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.DescType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.IATAOfferPriceRS;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.MeasureType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.Offer1Type;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.OfferItemType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PieceAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.PriceType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.ResponseType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.Service1Type;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.TaxSummaryType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.TaxType;
import org.iata.iata._2015._00._2018_2.iata_offerpricers.WeightAllowanceType;

/**
 * Pipeline processor that needs the response under SU_NDC_RESPONSE and the flight under FLIGHT
 * already in the context.
 */
public class SuNdcOfferPriceRSParser extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAOfferPriceRS iataOfferPriceRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        
        ResponseType response = iataOfferPriceRS.getResponse();
        Offer1Type pricedOffer = response.getPricedOffer();
        // Lets pax, pax segment, price class and baggage allowance reference IDs be looked up in
        // the data lists; all three passes share it.
        DataListsIndex index = new DataListsIndex(response.getDataLists());

        updateSegment(pricedOffer, flight, index);
        updateBaggage(pricedOffer, flight, index);
        updateFaresAndTaxes(pricedOffer, flight, index);
        
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);
    }
    
    /**
     * For each segment of the single segment tariff, this scans every fare component of every
     * offer item. A component matches when its pax segment's departure and arrival codes, resolved
     * to GeoLocation references, equal the segment's begin and end. A match overwrites dates,
     * airline, flight number and booking class. For fare infos of the item's passenger type, it
     * also sets fare basis and fare rules.
     */
    private void updateSegment(Offer1Type pricedOffer, Flight flight, DataListsIndex index) {
        for (FlightSegment segment : CollectionUtil.single(flight.getSegmentTariffs()).getSegments()) {
            for (OfferItemType offerItem : pricedOffer.getOfferItem()) {
                for (FareComponentType fc : CollectionUtil.single(offerItem.getFareDetail()).getFareComponent()) {
                    // Each fare component points at exactly one pax segment, which gives the route
                    // and schedule used below.
                    String paxSegmentId = CollectionUtil.single(fc.getPaxSegmentRefID());
                    PaxSegmentType paxSegment = index.getPaxSegment(paxSegmentId);
                    String locBegin = paxSegment.getDep().getIATALocationCode();
                    String locEnd = paxSegment.getArrival().getIATALocationCode();

                    DictionaryReference<GeoLocation> start = SuNdcHelper.resolveNativeCode(GeoLocation.class, locBegin);
                    DictionaryReference<GeoLocation> end = SuNdcHelper.resolveNativeCode(GeoLocation.class, locEnd);
                    // Matching uses only the location pair, so a segment that matches several
                    // components keeps the values of the last one processed.
                    if (segment.getLocationBegin().equals(start) && segment.getLocationEnd().equals(end)) {
                        // Scheduled times arrive as XML calendars and are converted to Date
                        // through GregorianCalendar.
                        segment.setDateBegin(paxSegment.getDep().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                        segment.setDateEnd(paxSegment.getArrival().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                        DatedMarketingSegmentType mci = paxSegment.getMarketingCarrierInfo();
                        segment.setAirline(SuNdcHelper.resolveNativeCode(Airline.class, mci.getCarrierDesigCode()));
                        // Operating airline and flight number are copied from the marketing
                        // values; the response's operating carrier is not read here.
                        segment.setOperatingAirline(segment.getAirline());
                        segment.setFlightNumber(GDSHelper.stripZeroesInFlightNumber(mci.getMarketingCarrierFlightNumberText()));
                        segment.setOperatingFlightNumber(segment.getFlightNumber());

                        // The passenger type comes from the first pax reference of the first
                        // service, so each offer item is treated as priced for one PTC.
                        String ptc = index.getPax(offerItem.getService().get(0).getPaxRefID().get(0)).getPTC();
                        DictionaryReference<PassengerType> passengerType = SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, ptc);
                        // Fare rules are the price class description texts with blank entries
                        // dropped.
                        List<String> fareRules = index.getPriceClass(fc.getPriceClassRefID()).getDesc().stream()
                            .map(DescType::getDescText)
                            .filter(s->!StringUtils.isBlank(s))
                            .collect(Collectors.toList());
                        // Fare infos of other passenger types keep their fare basis and rules; the
                        // item of their own type updates them.
                        for (FareInfo fi : segment.getFareInfos()) {
                            if (fi.getPassengerType().equals(passengerType)) {
                                fi.setFareBasis(fc.getFareBasisCode());
                                SuNdcCustomPropertiesHelper.setFareRules(fi, fareRules);
                            }
                        }
                        // The booking class is set for every matching component, whatever its
                        // passenger type, so the last match wins.
                        segment.setBookingClass(fc.getRBD().getRBDCode().getValue());
                    }
                }
            }
        }
    }

    /**
     * For each segment, this resolves each baggage allowance reference to a passenger type and an
     * allowance. It skips allowances without piece or piece weight data. It finds the pax segment
     * through the allowance description. On a route match, checked allowances fill the fare info
     * and fare details luggage, and carry-on allowances fill only the cabin luggage of the fare
     * details.
     */
    private void updateBaggage(Offer1Type pricedOffer, Flight flight, DataListsIndex index) {
        for (FlightSegment segment : CollectionUtil.single(flight.getSegmentTariffs()).getSegments()) {
            for (Offer1Type.BaggageAllowance baRef : pricedOffer.getBaggageAllowance()) {
                String ptc = index.getPax(baRef.getPaxRefID().get(0)).getPTC();
                DictionaryReference<PassengerType> passengerType = SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, ptc);
                BaggageAllowanceType ba = index.getBaggageAllowance(baRef.getBaggageAllowanceRefID());

                List<PieceAllowanceType> pa = ba.getPieceAllowance();
                // An allowance given without pieces leaves the segment's earlier luggage values
                // untouched.
                if (pa == null || pa.isEmpty())
                    continue;

                // The per-piece weight limits belong to the single piece allowance.
                List<WeightAllowanceType> pwa = CollectionUtil.single(pa).getPieceWeightAllowance();
                if (pwa == null || pwa.isEmpty()) {
                    continue;
                }
                
                // the first description text of the allowance holds the pax segment id
                PaxSegmentType paxSegment = index.getPaxSegment(ba.getDescText().get(0));
                String locBegin = paxSegment.getDep().getIATALocationCode();
                String locEnd = paxSegment.getArrival().getIATALocationCode();
                DictionaryReference<GeoLocation> start = SuNdcHelper.resolveNativeCode(GeoLocation.class, locBegin);
                DictionaryReference<GeoLocation> end = SuNdcHelper.resolveNativeCode(GeoLocation.class, locEnd);
                if (segment.getLocationBegin().equals(start) && segment.getLocationEnd().equals(end)) {
                    for (FareInfo fi : segment.getFareInfos()) {
                        if (fi.getPassengerType().equals(passengerType)) {
                            FareDetails fd = fi.getFareDetails();
                            // For checked baggage, the same ExtendedLuggageInfo instance is stored
                            // on both the fare info and its fare details.
                            ExtendedLuggageInfo extendedLuggageInfo = buildExtendedLuggageInfo(pa, pwa);
                            // Type codes other than CHECKED and CARRY_ON are built but not stored.
                            if (ba.getTypeCode() == BaggageTypeCodeContentType.CHECKED) {
                                fi.setLuggageInfo(buildLuggageInfo(pa, pwa));
                                fi.setExtendedLuggageInfo(extendedLuggageInfo);
                                fd.setLuggageInfo(extendedLuggageInfo);
                            }
                            if (ba.getTypeCode() == BaggageTypeCodeContentType.CARRY_ON) {
                                fd.setCabinLuggageInfo(extendedLuggageInfo);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Total weight is the per-piece maximum times the piece count, in the response's unit code.
     * For example, 23 and 2 pieces give 46. Both values go through intValue, so 23.5 becomes 23
     * before multiplying.
     */
    private LuggageInfo buildLuggageInfo(List<PieceAllowanceType> pa, List<WeightAllowanceType> pwa) {
        MeasureType max = CollectionUtil.single(pwa).getMaximumWeightMeasure();
        String unitCode = max.getUnitCode();
        BigDecimal value = max.getValue();
        BigDecimal totalQty = CollectionUtil.single(pa).getTotalQty().getValue();
        return AirProductHelper.buildLuggageInfo(value.intValue() * totalQty.intValue(), unitCode);
    }

    /**
     * Uses the same pieces and weight arithmetic as buildLuggageInfo. The weight unit is always
     * the kilogram reference from DictHelper, and the response's unit code is not read here.
     */
    private ExtendedLuggageInfo buildExtendedLuggageInfo(List<PieceAllowanceType> pa, List<WeightAllowanceType> pwa) {
        BigDecimal value = CollectionUtil.single(pwa).getMaximumWeightMeasure().getValue();
        BigDecimal totalQty = CollectionUtil.single(pa).getTotalQty().getValue();
        ExtendedLuggageInfo extendedLuggageInfo = new ExtendedLuggageInfo();
        extendedLuggageInfo.setPieces(totalQty.intValue());
        extendedLuggageInfo.setWeight(value.intValue() * totalQty.intValue());
        extendedLuggageInfo.setWeightUnit(DictHelper.getKgLuggageUnit().toReference());
        return extendedLuggageInfo;
    }

    /**
     * This builds one FlightFare per offer item and one FlightTax per tax line. Each is tied to
     * the single segment tariff and the item's passenger type. The flight's lists are replaced
     * only when something was built, so a response with no offer items keeps the existing fares,
     * and one with no taxes keeps the existing taxes.
     */
    private void updateFaresAndTaxes(Offer1Type pricedOffer, Flight flight, DataListsIndex index) {
        List<FlightFare> updateFares = new ArrayList<FlightFare>();
        List<FlightTax> updateTaxes = new ArrayList<FlightTax>();
        for (OfferItemType offerItem : pricedOffer.getOfferItem()) {
            // As in updateSegment, the first pax reference of the first service identifies the
            // passenger.
            String paxId = offerItem.getService().get(0).getPaxRefID().get(0);
            // Expects one fare detail with one fare price type per offer item.
            PriceType price = CollectionUtil.single(CollectionUtil.single(offerItem.getFareDetail()).getFarePriceType()).getPrice();
            AmountType equivAmount = price.getEquivAmount();

            FlightFare fare = new FlightFare();
            fare.setSegmentTariff(CollectionUtil.single(flight.getSegmentTariffs()));
            fare.setPassengerType(SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, index.getPax(paxId).getPTC()));
            // Both amounts come from the equivalent amount: a bare number here, and Money carrying
            // its currency code as the base amount.
            fare.setEquivalentAmount(equivAmount.getValue());
            fare.setBaseAmount(getMoney(equivAmount));
            updateFares.add(fare);

            // Only the tax amount value is kept; its currency code is not copied.
            List<TaxType> taxes = CollectionUtil.single(price.getTaxSummary()).getTax();
            if (!taxes.isEmpty()) {
                for (TaxType tax : taxes) {
                    FlightTax flightTax = new FlightTax();
                    flightTax.setSegmentTariff(CollectionUtil.single(flight.getSegmentTariffs()));
                    flightTax.setPassengerType(SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, index.getPax(paxId).getPTC()));
                    flightTax.setCode(tax.getTaxCode());
                    flightTax.setEquivalentAmount(tax.getAmount().getValue());
                    updateTaxes.add(flightTax);
                }
            }

        }
        // Clearing and refilling changes the list the flight already holds instead of handing it a
        // new one.
        if (!updateFares.isEmpty()) {
            flight.getFares().clear();
            flight.getFares().addAll(updateFares);
        }
        if (!updateTaxes.isEmpty()) {
            flight.getTaxes().clear();
            flight.getTaxes().addAll(updateTaxes);
        }
    }

    /**
     * Pairs the amount's value with its currency code through MoneyHelper.
     */
    private Money getMoney(AmountType amount) {
        return MoneyHelper.buildMoney(amount.getValue(), amount.getCurCode());
    }

}
