/*
 * Turns a service-list response into baggage ancillary fees on the context flight. It first
 * indexes service definitions and baggage allowances by their ids and maps passenger ids to
 * resolved passenger types. It then walks each à-la-carte offer item and keeps only those whose
 * definition points to a checked baggage allowance with a description the dictionary recognises.
 * For each kept item it adds one fee per distinct passenger type the item references. The response
 * and offer ids are saved on the flight, and the flight is then marked as no longer needing an
 * ancillary fee request.
 */
package com.evtavan.xtrip.server.gds.tandc.getAncillaryFees;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.Predicates;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ALaCarteOfferItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BaggageCategoryListType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDefinitionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceItemQuantityType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceListRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ServiceListRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ServiceListRS response = (ServiceListRS) ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        // With no baggage allowances the method leaves the flight untouched, including its
        // request-needed flag, and adds no fees.
        if (response.getDataLists().getBaggageAllowanceList() == null
                || response.getDataLists().getBaggageAllowanceList().getBaggageAllowanceList().isEmpty()) {
            return;
        }
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        //определяем доступный багаж
        Map<String, ServiceDefinitionType> serviceDefinitionsData = response.getDataLists().getServiceDefinitionList().getServiceDefinitionList()
                .stream().collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));
        // Collectors.toMap throws IllegalStateException when two entries share an id, both here
        // and in the service definition map above.
        Map<String, ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowanceData = response.getDataLists().getBaggageAllowanceList().getBaggageAllowanceList()
                .stream().collect(Collectors.toMap(ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance::getBaggageAllowanceID, Function.identity()));
        // Maps a passenger id to its resolved type; if the same id appears twice, the later entry
        // wins.
        Map<String, DictionaryReference<PassengerType>> passengerRefsMap = new HashMap<>();
        response.getDataLists().getPassengerList().getPassengerList().forEach(pt->{
            DictionaryReference<PassengerType> type = TaNdcHelper.resolvePassengerTypeCode(pt.getPTC());
            passengerRefsMap.put(pt.getPassengerID(), type);
        });
        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        // This second early exit comes after the lookup maps are built, and it also leaves the
        // flight untouched.
        if (response.getALaCarteOffer1() == null || response.getALaCarteOffer1().getALaCarteOfferItemList() == null) {
            return;
        }
        // Both ids are stored before the loop, so they are set even when no item ends up producing
        // a fee.
        TaNdcCustomPropertiesHelper.setAncillaryFeeResponseId(flight, response.getShoppingResponseID().getResponseIDString());
        TaNdcCustomPropertiesHelper.setAncillaryFeeOfferId(flight, response.getALaCarteOffer1().getOfferID());
        for (ALaCarteOfferItemType offerItem : response.getALaCarteOffer1().getALaCarteOfferItemList()) {
            ServiceDefinitionType serviceDefinition = serviceDefinitionsData.get(offerItem.getServiceServiceDefinitionRef());
            // Items whose definition has no baggage allowance reference are skipped here, since
            // they are not baggage services.
            if (serviceDefinition.getChoice() == null || serviceDefinition.getChoice().getBaggageAllowanceRef() == null) {
                continue;
            }
            ServiceListRS.DataLists.BaggageAllowanceList.BaggageAllowance baggageAllowance = baggageAllowanceData.get(serviceDefinition.getChoice().getBaggageAllowanceRef());
            // Only checked baggage becomes a fee; any other allowance category is dropped.
            if(baggageAllowance.getBaggageCategory() != BaggageCategoryListType.CHECKED){
                continue;
            }
            // The first description of the definition serves as the raw GDS text and as the key
            // for the dictionary lookup below; if that text maps to no description, the item is
            // skipped.
            String serviceGdsDescription = serviceDefinition.getDescriptions().getDescriptionList().get(0).getText().getString();
            DictionaryReference<AncillaryFeeDescription> serviceDescription = TaNdcHelper.getBaggageAncillaryFeeDescription(serviceGdsDescription, flight.getGds());
            if (serviceDescription == null) {
                continue;
            }
            // Stays null unless the definition carries a non-empty encoding code.
            String ancillaryFeeCode = null;
            if(serviceDefinition.getEncoding()!=null && serviceDefinition.getEncoding().getCode()!=null && !serviceDefinition.getEncoding().getCode().isEmpty()){
                ancillaryFeeCode = serviceDefinition.getEncoding().getCode();
            }
            //Определяем количество мест с этим багажом для пассажира
            int maxQuantity = Optional.ofNullable(serviceDefinition.getDetail())
                    .map(ServiceDefinitionType.Detail::getServiceItemQuantityRules)
                    .map(ServiceItemQuantityType::getMaximumQuantity)
                    .filter(Predicates.not(String::isEmpty))
                    .map(Integer::parseInt)
                    .orElse(1);
            //На всякий случай ограничим максимум двумя
            maxQuantity = Math.min(maxQuantity, 2);
            //Добавляем сбор для каждого типа пассажира
            Set<DictionaryReference<PassengerType>> pTypes = TaNdcHelper.splitRefs(offerItem.getPassengerRefs().getString())
                    .stream().map(passengerRefsMap::get).collect(Collectors.toSet());
            // The quantity comes from MaximumQuantity, defaults to 1 when it is absent or empty,
            // and is capped at 2. For example, "3" becomes 2. Passenger refs such as "PAX1 PAX2"
            // that both resolve to the same type collapse in the set and yield a single fee.
            for (DictionaryReference<PassengerType> pType: pTypes) {
                AncillaryFee fee = new AncillaryFee();
                // Each fee keeps the item's full passenger refs string, not only the refs of its
                // own type.
                TaNdcCustomPropertiesHelper.setAncillaryFeePassengerRefs(fee, offerItem.getPassengerRefs().getString());
                fee.setGdsId(offerItem.getOfferItemID());
                fee.setType(AncillaryFeeType.BAGGAGE);
                fee.setPassengerType(pType);
                fee.setAncillaryFeeCode(ancillaryFeeCode);
                fee.setMaxQuantityPerPassenger(maxQuantity);
                // Segment indices are recomputed for every passenger type, even though they depend
                // only on the offer item.
                fee.getSegmentNumbers().addAll(getAncillaryFeeSegmentNumbers(offerItem, segments));
                fee.setGdsDescription(serviceGdsDescription);
                fee.setDescription(serviceDescription);
                // The amount is the total of the item's unit price.
                fee.setEquivalentAmount(offerItem.getUnitPriceDetailDetailCurrencyPrice().getTotal().getDecimal());
                flight.getAncillaryFees().add(fee);
            }
        }
        // This is reached only after every offer item has been processed.
        flight.setAncillaryFeesRequestNeeded(false);
    }

    /**
     * Returns zero-based indices into segments whose GDS id is one of the item's space-separated
     * segment refs.
     */
    private Set<Integer> getAncillaryFeeSegmentNumbers(ALaCarteOfferItemType offerItem, List<FlightSegment> segments) {
        Set<Integer> result = new HashSet<>();
        for (int segIdx = 0; segIdx < segments.size(); segIdx++) {
            FlightSegment flightSegment = segments.get(segIdx);
            // The refs are split again for each segment. For example, refs "SEG1 SEG3" checked
            // against segments with GDS ids SEG1, SEG2 and SEG3 give {0, 2}.
            if (TaNdcHelper.splitRefs(offerItem.getSegmentRefs().getString()).contains(flightSegment.getGdsId())){
                result.add(segIdx);
            }
        }
        return result;
    }

}
