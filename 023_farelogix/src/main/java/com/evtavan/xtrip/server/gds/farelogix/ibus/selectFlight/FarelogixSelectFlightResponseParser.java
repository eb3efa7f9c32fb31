/*
 * Applies a fare-pricing response to the flight in the message context. process pulls both
 * mandatory objects, and updateFlight replaces the flight's fares, taxes, currency, segment
 * tariffs and per-segment fare infos with what the response's fare groups contain. Each traveler
 * group adds one fare, its taxes and its fare infos, all tagged with its requested passenger type.
 * Fare infos are matched to segments by a 1-based position counted across the rebuilt segment
 * tariffs, so the tariffs must be rebuilt before any fare info is added.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.selectFlight;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.FlightPriceRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.CurrencyInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroup;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.List;

public class FarelogixSelectFlightResponseParser extends BaseProcessor {


    @Override
    public void process(MessageContext ctx)
            throws Exception {
        FlightPriceRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        updateFlight(flight, response);
    }

    private void updateFlight(Flight flight, FlightPriceRS response) throws Exception {
        flight.getFares().clear();
        flight.getTaxes().clear();
        flight.setGdsCurrencyCode(null);
        // The segment list is taken before the tariffs are cleared, and this list is what later
        // gets regrouped from the fare calculation line.
        List<FlightSegment> flightSegments = FlightHelper.getSegments(flight);
        flight.getSegmentTariffs().clear();
        for (FlightSegment fs : flightSegments) {
            fs.getFareInfos().clear();
        }
        String fareType = null;
        for (FlightPriceRS.FareGroupRS fg : response.getFareGroups()) {
            // Currency comes from the first fare group, or from a later one while the code stays
            // blank. The fare type comes from the first group with a non-null fare type. A
            // non-blank validating carrier in a later group overwrites an earlier one.
            if (TextUtil.isBlank(flight.getGdsCurrencyCode())) {
                flight.setGdsCurrencyCode(fg.getCurrencyInfo().getCurrencyCode());
            }
            if (fareType == null) {
                fareType = fg.getFareType();
            }
            if (TextUtil.nonBlank(fg.getValidatingCarrier())) {
                flight.setCarrier(FarelogixHelper.resolveNativeCode(Airline.class, fg.getValidatingCarrier()));
            }
            CurrencyInfo currencyInfo = fg.getCurrencyInfo();
            String source = fg.getSource();
            for (FareGroup.TravelerGroup tg : fg.getTravelerGroups()) {
                // Tariffs are built only once, from the fare calculation of the first traveler
                // group processed, since they were emptied above; all later groups reuse them.
                if (flight.getSegmentTariffs().isEmpty()) {
                    String calcLine = tg.getFareRules().getFareCalculation();
                    List<FlightSegmentTariff> fstList = GDSHelper.buildFlightSegmentTariffs(flightSegments, calcLine);
                    flight.getSegmentTariffs().addAll(fstList);
                }
                DictionaryReference<PassengerType> passengerType = FarelogixHelper.getDictReference(PassengerType.class, tg.getTypeRequested());
                flight.getFares().add(createFlightFare(passengerType, tg.getPrice().getBaseFare().getAmount(), currencyInfo));
                for (FareGroup.Tax tax : tg.getPrice().getTaxes().getTaxes()) {
                    flight.getTaxes().add(createTax(tax, passengerType, currencyInfo));
                }
                for (FareGroup.FareInfo gdsFi : tg.getFareRules().getFareInfos()) {
                    addFareInfo(flight, gdsFi, passengerType, source);

                }
            }
            // Each segment gets the current group's source, so with several fare groups the last
            // group's source remains. The request builder reads this property per flight.
            FlightHelper.getSegments(flight).forEach(seg -> NamedValueHelper.setValueForName("farelogix-source", source, seg.getCustomProperties()));
        }
        // Recorded after the loop with the fare type chosen above, which is null when no group
        // supplied one.
        flight.getCustomProperties().add(NamedValueHelper.namedValue("farelogix-fare-type", fareType));
    }

    /**
     * The equivalent and base amounts hold the same scaled value, with the base one wrapped as
     * money in the group's currency. createTax follows the same pattern and adds the tax
     * designator as its code.
     */
    private FlightFare createFlightFare(DictionaryReference<PassengerType> passengerType, BigDecimal amount, CurrencyInfo currencyInfo) {
        FlightFare result = new FlightFare();
        result.setPassengerType(passengerType);
        result.setEquivalentAmount(FarelogixHelper.applyNumberOfDecimals(amount, currencyInfo));
        result.setBaseAmount(MoneyHelper.buildMoney(result.getEquivalentAmount(), currencyInfo.getCurrencyCode()));
        return result;
    }

    private FlightTax createTax(FareGroup.Tax gdsTax, DictionaryReference<PassengerType> passengerType, CurrencyInfo currencyInfo) {
        FlightTax result = new FlightTax();
        result.setPassengerType(passengerType);
        result.setEquivalentAmount(FarelogixHelper.applyNumberOfDecimals(gdsTax.getAmount(), currencyInfo));
        result.setBaseAmount(MoneyHelper.buildMoney(result.getEquivalentAmount(), currencyInfo.getCurrencyCode()));
        result.setCode(gdsTax.getDesignator());
        return result;
    }

    /**
     * Adds one fare info per related segment. A blank or unmatched segment reference fails the
     * whole update with a developer error instead of skipping that fare.
     */
    private void addFareInfo(Flight flight, FareGroup.FareInfo gdsFi, DictionaryReference<PassengerType> passengerType, String source) throws Exception {
        for (FareGroup.RelatedSegment relatedSegment : gdsFi.getRelatedSegments()) {
            String segmentIDRef = relatedSegment.getSegmentIDRef();
            FlightSegment fs = findFlightSegment(flight, segmentIDRef);
            if (fs == null) {
                throw Xeption.forDeveloper("can't find flightSegment for ref={0}", segmentIDRef);
            }
            FareInfo fi = new FareInfo();
            fi.setPassengerType(passengerType);
            fi.setFareBasis(gdsFi.getFareBasisCode().getValue());
            fi.setLuggageInfo(AirProductHelper.parseLuggageInfo(relatedSegment.getBaggageAllowance()));
            fi.setRemarksSearchContext(FarelogixHelper.buildRemarksSearchContext(fs.getGdsId(), gdsFi.getFareBasisCode(), gdsFi.getFareRefKey(), gdsFi.getFareType(), source));
            fs.getFareInfos().add(fi);
        }
    }

    /**
     * Counts segments across all tariffs in order, starting at 1, and compares the count as text
     * with the reference. With two tariffs of two segments each, reference 3 returns the first
     * segment of the second tariff. A blank reference, or one beyond the last segment, returns
     * null.
     */
    private FlightSegment findFlightSegment(Flight flight, String segmentIDRef) {
        if (TextUtil.isBlank(segmentIDRef)) {
            return null;
        }
        int i = 0;
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            for (FlightSegment fs : fst.getSegments()) {
                if (segmentIDRef.equals(String.valueOf(++i))) {
                    return fs;
                }
            }
        }
        return null;
    }

}
