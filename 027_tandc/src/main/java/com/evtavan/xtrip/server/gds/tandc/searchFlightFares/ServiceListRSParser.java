/*
 * Turns a ServiceListRS into a list of flight choices. The context's flight comes first, followed
 * by one changed flight for each à la carte baggage item. The service definitions and baggage
 * allowances are indexed by id. Passengers are mapped both from type to ids and from id to type.
 * For each item, the processor chains item, service definition and allowance to get a piece count
 * and weight. It stores the bag ids, extends fare bases and luggage data on matching fare infos,
 * and adds a priced fare for each passenger type. The list replaces FLIGHTS in the context.
 */
package com.evtavan.xtrip.server.gds.tandc.searchFlightFares;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LuggageDimensionUnit;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ALaCarteOfferItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BagAllowanceDimensionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BagAllowancePieceType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BagAllowanceWeightType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDefinitionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceListRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ServiceListRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ServiceListRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);

        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        List<Flight> result = new ArrayList<>();
        result.add(flight);
        // Collectors.toMap throws IllegalStateException if two definitions share an id, and the
        // same holds for baggage allowance ids below.
        Map<String, ServiceDefinitionType> serviceDefinitionsData = response.getDataLists().getServiceDefinitionList().getServiceDefinitionList().stream()
                .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));
        Map<String, ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowanceData = response.getDataLists().getBaggageAllowanceList().getBaggageAllowanceList().stream()
                .collect(Collectors.toMap(ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance::getBaggageAllowanceID, Function.identity()));
        // The first map answers which passenger ids have a given type and drives the fare info
        // match. The second answers which type an id has and drives the pricing step.
        Map<DictionaryReference<PassengerType>, Collection<String>> passengerTypesMap = new HashMap<>();
        Map<String, DictionaryReference<PassengerType>> passengerRefsMap = new HashMap<>();
        response.getDataLists().getPassengerList().getPassengerList().stream().forEach(pt -> {
            DictionaryReference<PassengerType> key = TaNdcHelper.resolvePassengerTypeCode(pt.getPTC());
            Collection<String> passengerIds = CollectionUtil.getOrAddList(passengerTypesMap, key);
            passengerIds.add(pt.getPassengerID());
            passengerRefsMap.put(pt.getPassengerID(), key);
        });
        // With no à la carte items the result holds only the original flight.
        if (response.getALaCarteOffer1()!=null &&
                response.getALaCarteOffer1().getALaCarteOfferItemList()!=null){
            for (ALaCarteOfferItemType item : response.getALaCarteOffer1().getALaCarteOfferItemList()){
                // Each item works on the flight returned by the clone call, and that flight is the
                // one added to result, so the bag ids and fare changes are set on it.
                Flight bagFlight = XCloneHelper.clone(flight, true);
                TaNdcCustomPropertiesHelper.setBagResponseId(bagFlight, response.getShoppingResponseID().getResponseIDString());
                TaNdcCustomPropertiesHelper.setBagOfferId(bagFlight, response.getALaCarteOffer1().getOfferID());
                TaNdcCustomPropertiesHelper.setBagOfferItemId(bagFlight, item.getOfferItemID());
                ServiceDefinitionType serviceDefinition = serviceDefinitionsData.get(item.getServiceServiceDefinitionRef());
                ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance baggageAllowance = baggageAllowanceData.get(serviceDefinition.getChoice().getBaggageAllowanceRef());
                // Only the first piece allowance, its first measurement, and the first weight and
                // dimension entries are read.
                BagAllowancePieceType.PieceMeasurements pm = baggageAllowance.getPieceAllowanceList().get(0).getPieceMeasurementList().get(0);
                // totalWeight is the piece count times the maximum weight per piece. For example,
                // 2 pieces of 23 give 46 and the suffix "/BAG46". setScale(0) throws
                // ArithmeticException if the weight has a fractional part.
                int totalWeight = pm.getQuantity().intValue() * pm.getPieceWeightAllowanceList().get(0).getMaximumWeightList().get(0).getValue().setScale(0).intValue();
                String fareBasisSuffix = "/BAG".concat(Integer.toString(totalWeight));
                List<String> itemPassengerRefs = TaNdcHelper.splitRefs(item.getPassengerRefs().getString());
                for (FlightSegment fs : FlightHelper.getSegments(bagFlight)){
                    // Segments whose GDS id is not among the item's segment refs are left
                    // unchanged.
                    if (!TaNdcHelper.splitRefs(item.getSegmentRefs().getString()).contains(fs.getGdsId())){
                        continue;
                    }
                    for (FareInfo fi : fs.getFareInfos()){
                        Collection<String> passengerIds = passengerTypesMap.get(fi.getPassengerType());
                        // A fare info is changed only if every passenger of its type is covered by
                        // the item. For example, with refs PAX1 and PAX2, adults PAX1 and PAX2
                        // qualify, while a child PAX3 does not.
                        if (itemPassengerRefs.containsAll(passengerIds)){
                            fi.setFareBasis(fi.getFareBasis().concat(fareBasisSuffix));
                            // The luggage quantity is the combined weight, always in kilograms,
                            // while the extended info below keeps pieces and weight per piece
                            // apart.
                            fi.getLuggageInfo().setNil(false);
                            fi.getLuggageInfo().setQuantity(totalWeight);
                            fi.getLuggageInfo().setUnit(DictHelper.getKgLuggageUnit().toReference());
                            FareDetails fd = fi.getFareDetails();
                            if (fd==null){
                                fd = new FareDetails();
                                fi.setFareDetails(fd);
                            }
                            ExtendedLuggageInfo li = new ExtendedLuggageInfo();
                            li.setPieces(pm.getQuantity().intValue());
                            li.setWeight(pm.getPieceWeightAllowanceList().get(0).getMaximumWeightList().get(0).getValue().setScale(0).intValue());
                            li.setWeightUnit(DictHelper.getKgLuggageUnit().toReference());
                        // The dimensions of the first dimension allowance are summed. For example,
                        // 55, 40 and 23 give 118 cm.
                        li.setDimensionsSum(pm.getPieceDimensionAllowanceList().get(0).getDimensionList().stream().map(BagAllowanceDimensionType.Dimensions::getMaxValue).map(v -> v.setScale(0)).mapToInt(BigDecimal::intValue).sum());
                            li.setDimensionUnit(LuggageDimensionUnit.CENTIMETER);
                            fd.setLuggageInfo(li);
                        }
                    }
                }
                //update fares with this item's data
                Set<DictionaryReference<PassengerType>> bagPassengerTypes = itemPassengerRefs.stream().map(passengerRefsMap::get).collect(Collectors.toSet());
                // Each passenger type is priced once, because several referenced ids of the same
                // type collapse into one set entry.
                for (DictionaryReference<PassengerType> bagPassengerType : bagPassengerTypes){
                    // Optional.get throws NoSuchElementException if no seat preference has this
                    // passenger type.
                    SeatPreferences sp = bagFlight.getSeats().stream().filter(s -> s.getPassengerType().equals(bagPassengerType)).findAny().get();
                    FlightFare ff = new FlightFare();
                  // The item total is split evenly across the passenger types it covers, then
                  // multiplied by that type's seat count. For example, 100 for two types with 3
                  // seats gives 150. A quotient that does not terminate, such as 100 / 3, is
                  // rounded to DECIMAL128 precision.
                  ff.setEquivalentAmount(item.getUnitPriceDetailDetailCurrencyPrice().getTotal().getDecimal().divide(BigDecimal.valueOf(bagPassengerTypes.size()), MathContext.DECIMAL128).multiply(BigDecimal.valueOf(sp.getCount())));
                    ff.setPassengerType(bagPassengerType);
                    // The new fare is added to the flight's existing fares, not put in their
                    // place.
                    bagFlight.getFares().add(ff);
                }
                result.add(bagFlight);
            }
        }
        // The original flight stays first, followed by the bag flights in item order.
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, result);
    }
}
