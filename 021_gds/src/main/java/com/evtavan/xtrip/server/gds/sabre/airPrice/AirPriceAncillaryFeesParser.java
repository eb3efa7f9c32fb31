/*
 * Turns the baggage provisions of a Sabre air price response into AncillaryFee objects for the
 * flight in the context. It does nothing when there is no flight. Fees are appended to the
 * SABRE_ANCILLARY_FEES list in the context, which is created on first use, so fees from repeated
 * runs accumulate in one list. Each chargeable provision's sub-code is matched to its properties
 * to get the fee type, name, prices, passenger types and segment indexes. Afterwards BAGGAGE fees
 * are removed from the flight's own fee list, so baggage fees are kept only in the context list.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class AirPriceAncillaryFeesParser extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        // With no flight the processor returns before touching the context, so no fee list is
        // created and the flight's fees are left unchanged.
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        if (flight == null) {
            return;
        }
        OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);

        // Flattens the segments of every segment tariff in order; a segment's position in this
        // list is the segment number that getSegNumbers assigns.
        List<FlightSegment> flightSegments = flight.getSegmentTariffs().stream().flatMap(st -> st.getSegments().stream()).collect(Collectors.toList());
        // The priced itinerary's currency is the target currency for each fee's equivalent amount.
        String gdsEquivCurrencyCode = response.getPriceQuote().getPricedItinerary().getCurrencyCode();

        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);

        // An earlier run may already have stored a list; reusing it makes fees accumulate instead
        // of being replaced.
        List<AncillaryFee> fees = (List<AncillaryFee>) ctx.getObject(IBusGdsSabreContextKeys.SABRE_ANCILLARY_FEES);
        if (fees == null) {
            fees = new ArrayList<>();
            ctx.putObject(IBusGdsSabreContextKeys.SABRE_ANCILLARY_FEES, fees);
        }
        // Without baggage info no fees are added, but BAGGAGE fees are still removed from the
        // flight below.
        if (response.getPriceQuote().getMiscInformation().getBaggageInfo() != null) {
            List<OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties> subCodePropertyList = response.getPriceQuote().getMiscInformation().getBaggageInfo().getSubCodePropertyList();
            // Properties keyed by extended sub-code key; Collectors.toMap throws
            // IllegalStateException if two properties share a key.
            Map<String, OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties> key2PropertyMap = subCodePropertyList.stream().collect(Collectors.toMap(p -> p.getExtendedSubCodeKey(), p -> p));
            //fill baggage
            for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions baggage :
                    response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList().get(0).getBaggageProvisionList()) {
                // Only the provisions of the first pricing info are read. Entries with RPH "--",
                // without price information or without a charge sub-code are skipped because no
                // fee can be priced from them.
                if ("--".equals(baggage.getRPH()) || baggage.getPriceInformation() == null || baggage.getSubCodeInfo().getSubCodeForChargesOthers() == null) {
                    continue;
                }
                OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties properties = key2PropertyMap.get(baggage.getSubCodeInfo().getSubCodeForChargesOthers());
                String passengerTypeCode = baggage.getPassengerType().getCode();
                Set<DictionaryReference<PassengerType>> passengerTypes = new HashSet<>();
                // "ALL" expands to the resolved type of every pricing info; the set merges
                // duplicates, so there is one fee per distinct passenger type.
                if ("ALL".equals(passengerTypeCode)) {
                    for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info : response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()) {
                        passengerTypes.add(SabreHelper.resolveNativeCode(PassengerType.class, info.getPassengerTypeQuantity().getCode()));
                    }
                } else {
                    passengerTypes.add(SabreHelper.resolveNativeCode(PassengerType.class, passengerTypeCode));
                }
                for (DictionaryReference<PassengerType> passengerType : passengerTypes) {
                    // The fee type comes only from the group code, so it is the same for every
                    // passenger type in this loop; when it parses to null, that provision produces
                    // no fees.
                    AncillaryFeeType type = GdsDictHelper.parseAncillaryFeeType(properties.getAncillaryFeeGroupCode(), true);
                    if (type == null) {
                        continue;
                    }
                    AncillaryFee fee = new AncillaryFee();
                    fee.setGdsDescription(properties.getCommercialNameofBaggageItemType());
                    fee.setType(type);
                    // Description is looked up by type, commercial name and the account's GDS; the
                    // fee gets a null description when none matches.
                    AncillaryFeeDescription desc = GdsDictHelper.findAncillaryFeeDescriptionByServiceName(fee.getType(), fee.getGdsDescription(), accountCtr.getEntity().getGds());
                    fee.setDescription(desc == null ? null : desc.toReference());
                    OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.PriceInformation priceInformation = baggage.getPriceInformation();
                    fee.setBaseAmount(MoneyHelper.buildMoney(priceInformation.getBase().getAmount(), priceInformation.getBase().getCurrencyCode()));
                    // Base amount stays in the provision's own currency; the equivalent amount is
                    // taken in the itinerary currency.
                    fee.setEquivalentAmount(AirPriceHelper.getEquivAmount(priceInformation, gdsEquivCurrencyCode));
                    fee.setPassengerType(passengerType);
                    fee.getSegmentNumbers().addAll(getSegNumbers(baggage, flightSegments));
                    // The provision RPH is the GDS id, so fees made from one "ALL" provision for
                    // different passenger types share the same id.
                    fee.setGdsId(baggage.getRPH());
                    fees.add(fee);
                }
            }
        }
        // Stores the same list object again; this has a visible effect only when the list was
        // already present.
        ctx.putObject(IBusGdsSabreContextKeys.SABRE_ANCILLARY_FEES, fees);
        // Keeps every non-BAGGAGE fee and replaces the flight's list contents in place with clear
        // and addAll.
        List<AncillaryFee> flightAncFees = flight.getAncillaryFees().stream().filter(anc -> anc.getType() != AncillaryFeeType.BAGGAGE).collect(Collectors.toList());
        flight.getAncillaryFees().clear();
        flight.getAncillaryFees().addAll(flightAncFees);
    }

    /**
     * Returns the zero-based positions of segments whose flight number is among the provision's
     * associated flight numbers. Matching is by flight number alone: segments [100, 200, 100] with
     * association [100] give {0, 2}. The result is empty when nothing matches.
     */
    private Set<Integer> getSegNumbers(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions baggage, List<FlightSegment> flightSegments) {
        Set<Integer> nums = new HashSet<>();
        int segInd = 0;
        for (FlightSegment fs : flightSegments) {
            List<String> flightNumbers = baggage.getAssociations().getFlightNumberList().stream().map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.FlightNumber::getString).collect(Collectors.toList());
            if (flightNumbers.contains(fs.getFlightNumber())) {
                nums.add(segInd);
            }
            segInd++;
        }
        return nums;
    }
}
