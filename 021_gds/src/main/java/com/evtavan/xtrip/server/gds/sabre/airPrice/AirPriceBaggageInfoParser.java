/*
 * Builds per-passenger-type baggage allowance tables from a Sabre air price response. Provisions
 * of type "A" fill LUGGAGE_INFO and type "B" fill CABIN_LUGGAGE_INFO. Both maps live in the
 * context, are created when absent, and are keyed by Sabre PTC. Each value maps a segment key
 * (carrier, departure date, flight number, origin, destination) to an ExtendedLuggageInfo with
 * pieces, weight and size. Any exception while parsing is reported to the incidents log and
 * swallowed, so the maps keep whatever entries were written before the failure.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.LuggageDimensionUnit;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sabre.BaggageParserHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.SizeWeightInfo.MaximumWeightInAlternate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AirPriceBaggageInfoParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Created only once, so later runs add to or overwrite PTC entries in the same maps rather
        // than replacing them.
        if (!ctx.hasObject(IBusGdsSabreContextKeys.LUGGAGE_INFO)) {
            ctx.putObject(IBusGdsSabreContextKeys.LUGGAGE_INFO, new HashMap<String, Map<List<String>, ExtendedLuggageInfo>>());
        }
        if (!ctx.hasObject(IBusGdsSabreContextKeys.CABIN_LUGGAGE_INFO)) {
            ctx.putObject(IBusGdsSabreContextKeys.CABIN_LUGGAGE_INFO, new HashMap<String, Map<List<String>, ExtendedLuggageInfo>>());
        }
        Map<String/*PTC*/, Map<List<String>/*carrierCode, departureDate, flightNumber, fromLocation, toLocation*/, ExtendedLuggageInfo>> luggageInfo = ctx.getMandatoryObject(IBusGdsSabreContextKeys.LUGGAGE_INFO);
        Map<String/*PTC*/, Map<List<String>/*carrierCode, departureDate, flightNumber, fromLocation, toLocation*/, ExtendedLuggageInfo>> cabinLuggageInfo = ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_LUGGAGE_INFO);
        // A missing baggage block, a non-numeric value or an unknown unit all end here. Entries
        // already put for earlier pricing infos stay, and a PTC can end up with a luggage entry
        // but no cabin entry.
        try {
            // Collectors.toMap throws on duplicate sub-code keys, which also ends in the catch
            // below.
            Map<String, OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties> subCodePropertiesMap = response.getPriceQuote().getMiscInformation().getBaggageInfo().getSubCodePropertyList().stream().collect(Collectors.toMap(p -> p.getExtendedSubCodeKey(), p -> p));
            response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList().forEach(info -> {
                // The map for a PTC is replaced wholesale, not merged, when the same PTC code
                // appears again.
                luggageInfo.put(info.getPassengerTypeQuantity().getCode(), parseExtendedLuggageInfos(info, "A", subCodePropertiesMap));
                cabinLuggageInfo.put(info.getPassengerTypeQuantity().getCode(), parseExtendedLuggageInfos(info, "B", subCodePropertiesMap));
            });
        } catch (Exception ex) {
            IncidentsLog.reportException("failed parsing baggage info", ex);
        }

    }

    /**
     * Handles provisions whose type equals provisionType. For each carrier-code RPH it builds one
     * segment key and one ExtendedLuggageInfo, so a provision covering three segments yields three
     * entries. A later provision with the same key overwrites the earlier entry.
     */
    private static Map<List<String>, ExtendedLuggageInfo> parseExtendedLuggageInfos(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info, String provisionType, Map<String, OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties> subCodePropertiesMap) {
        Map<List<String>, ExtendedLuggageInfo> result = new HashMap<>();
        info.getBaggageProvisionList().stream().filter(bp -> provisionType.equals(bp.getProvisionType())).forEach(bp -> {
            bp.getAssociations().getCarrierCodeList().stream().map(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.Associations.CarrierCode::getRPH).forEach(rph -> {
                // Each key part is taken with Streams.single from the association entry that has
                // the same RPH, so all five values describe one segment.
                String carrierCode = Streams.single(bp.getAssociations().getCarrierCodeList().stream().filter(cc -> rph.equals(cc.getRPH()))).getString();
                String departureDate = Streams.single(bp.getAssociations().getDepartureDateList().stream().filter(cc -> rph.equals(cc.getRPH()))).getString();
                String flightNumber = Streams.single(bp.getAssociations().getFlightNumberList().stream().filter(cc -> rph.equals(cc.getRPH()))).getString();
                String originLocation = Streams.single(bp.getAssociations().getOriginLocationList().stream().filter(cc -> rph.equals(cc.getRPH()))).getLocationCode();
                String destinationLocation = Streams.single(bp.getAssociations().getDestinationLocationList().stream().filter(cc -> rph.equals(cc.getRPH()))).getLocationCode();
                ExtendedLuggageInfo luggageInfo = new ExtendedLuggageInfo();
                if (bp.getNumPiecesBDI() != null) {
                    // A non-numeric piece count throws NumberFormatException, which aborts the
                    // whole response through the catch in process.
                    luggageInfo.setPieces(Integer.parseInt(bp.getNumPiecesBDI()));
                }
                // Records whether the sub-code properties supplied a weight; if they did not, the
                // provision's own WeightLimit is used further down.
                boolean weightSet = false;
                if (bp.getSubCodeInfo().getSubCodeForAllowanceList() != null) {
                    // Uses the single allowance sub-code to find its properties in the map built
                    // in process.
                    OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties subCodeProperties = subCodePropertiesMap.get(CollectionUtil.single(bp.getSubCodeInfo().getSubCodeForAllowanceList()).getString());
                    SizeWeightInfo sizeWeightInfo = subCodeProperties.getSizeWeightInfo();
                    MaximumWeightInAlternate maximumWeightInAlternate = sizeWeightInfo.getMaximumWeightInAlternate();
                    // Weight sources in order of preference: alternate maximum weight, then
                    // maximum weight, then text parsed from DescriptionOne. Units are resolved
                    // through the luggage-unit dictionary.
                    if (maximumWeightInAlternate != null) {
                        luggageInfo.setWeight(Integer.parseInt(maximumWeightInAlternate.getString()));
                        luggageInfo.setWeightUnit(DictHelper.findLuggageUnitBySpellVariant(maximumWeightInAlternate.getUnits()).toReference());
                        weightSet = true;
                    } else {
                        SizeWeightInfo.MaximumWeight maximumWeight = sizeWeightInfo.getMaximumWeight();
                        if (maximumWeight != null) {
                            luggageInfo.setWeight(Integer.parseInt(maximumWeight.getString()));
                            luggageInfo.setWeightUnit(DictHelper.findLuggageUnitBySpellVariant(maximumWeight.getUnits()).toReference());
                            weightSet = true;
                        } else {
                            OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.DescriptionOne descriptionOne = subCodeProperties.getDescriptionOne();
                            if (descriptionOne != null && descriptionOne.getText() != null) {
                                BaggageParserHelper.parseKgWeight(descriptionOne.getText(), luggageInfo);
                                // Text parsing counts as a weight only when it set both a value
                                // and a unit; otherwise the WeightLimit fallback still runs.
                                if (luggageInfo.getWeight() != null && luggageInfo.getWeightUnit() != null) {
                                    weightSet = true;
                                }
                            }
                        }
                    }
                    // Size follows the same order: alternate maximum size, then maximum size, then
                    // text parsed from DescriptionTwo; the value is stored as a dimensions sum.
                    SizeWeightInfo.MaximumSizeInAlternate maximumSizeInAlternate = sizeWeightInfo.getMaximumSizeInAlternate();
                    if (maximumSizeInAlternate != null) {
                        luggageInfo.setDimensionsSum(Integer.parseInt(maximumSizeInAlternate.getString()));
                        luggageInfo.setDimensionUnit(parseLuggageDimensionUnit(maximumSizeInAlternate.getUnits()));
                    } else {
                        SizeWeightInfo.MaximumSize maximumSize = sizeWeightInfo.getMaximumSize();
                        if (maximumSize != null) {
                            luggageInfo.setDimensionsSum(Integer.parseInt(maximumSize.getString()));
                            luggageInfo.setDimensionUnit(parseLuggageDimensionUnit(maximumSize.getUnits()));
                        } else {
                            OTAAirPriceRS.PriceQuote.MiscInformation.BaggageInfo.SubCodeProperties.DescriptionTwo descriptionTwo = subCodeProperties.getDescriptionTwo();
                            if (descriptionTwo != null && descriptionTwo.getText() != null) {
                                BaggageParserHelper.parseCmSize(descriptionTwo.getText(), luggageInfo);
                            }
                        }
                    }

                }
                // Also used when the provision has no allowance sub-code list at all.
                if (!weightSet) {
                    OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.BaggageProvisions.WeightLimit weightLimit = bp.getWeightLimit();
                    if (weightLimit != null) {
                        luggageInfo.setWeight(Integer.parseInt(weightLimit.getString()));
                        luggageInfo.setWeightUnit(DictHelper.findLuggageUnitBySpellVariant(weightLimit.getUnits()).toReference());
                    }
                }
                // The key order matches the one noted on the map type in process; Arrays.asList
                // keys compare by content, so equal segments map to one entry.
                result.put(Arrays.asList(carrierCode, departureDate, flightNumber, originLocation, destinationLocation), luggageInfo);
            });
        });
        return result;
    }

    /**
     * Maps "C" to centimeters and "I" to inches; any other code throws a developer Xeption, and a
     * null code makes the switch throw NullPointerException. The caller's catch in process handles
     * both.
     */
    private static LuggageDimensionUnit parseLuggageDimensionUnit(String unit) {
        switch (unit) {
            case "C":
                return LuggageDimensionUnit.CENTIMETER;
            case "I":
                return LuggageDimensionUnit.INCH;
        }
        throw Xeption.forDeveloper("unexpected unit {0}", unit);
    }
}
