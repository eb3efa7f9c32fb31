/*
 * Writes the results of airline rules onto the flights found by a search. process takes the rule
 * proxies and the flights collection from the message context; each proxy pairs one flight and
 * passenger type with an action set. For each proxy it may drop the flight from the collection. It
 * then copies the action set's defined values onto that flight: fare details and segment penalties
 * of the matching fare info (single-segment flights only), ticket penalties per passenger type,
 * visa requirements and bonus-card parameters. Several proxies can address the same flight, so
 * each flight-level field ends with the last proxy's value.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommonAirlineApplyRulesToFlightsProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Removals act on this collection itself, the object stored under FLIGHTS in the context.
        List<RuleProxy<FlightPropertySet, CommonAirlineActionSet>> proxies = ctx.getMandatoryObject(IBusGdsContextKeys.RULE_PROXIES);
        Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);

        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Rule traces are written only when a tracing builder and tracing settings are both
        // present and the settings are active with rule-trace saving on; either object may be
        // absent, hence getObject instead of getMandatoryObject.
        boolean isSaveRulesTraces = builder != null && gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();

        for(RuleProxy<FlightPropertySet, CommonAirlineActionSet> proxy : proxies) {
            Flight flight = proxy.getPropertySet().getFlight();
            // An excluded flight is only removed from the result collection; the rest of the loop
            // still applies this proxy's actions to the flight object.
            if(proxy.getActionSet().isExcludeFromResult()) {
                flights.remove(flight);
                if (isSaveRulesTraces) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "перелет удален из результатов поиска согласно общим настройкам АК");
                }
            }
            // This passenger type selects both the segment fare info below and the flight's
            // penalties map entry further down.
            DictionaryReference<PassengerType> passengerTypeRef = proxy.getPropertySet().getPassengerTypeRef();
            CommonAirlineActionSet as = proxy.getActionSet();
            // Overwritten on every proxy, so a proxy without a flight-card message clears a
            // message set by an earlier proxy for the same flight.
            flight.setInfoMessage(as.getMessageOnFlightCard() != null ? as.getMessageOnFlightCard().toString() : null);
            // Fare details and segment penalties are applied only when the flight has exactly one
            // segment tariff holding exactly one segment; a flight with one tariff of two segments
            // goes straight to the flight-level penalties.
            if(flight.getSegmentTariffs().size() == 1 && flight.getSegmentTariffs().get(0).getSegments().size() == 1) {
                FlightSegment fs = flight.getSegmentTariffs().get(0).getSegments().get(0);
                FareInfo fareInfo = null;
                // Takes the first fare info whose passenger type matches the proxy's reference
                // under MiscUtil.equals.
                for(FareInfo fi : fs.getFareInfos()) {
                    if(MiscUtil.equals(fi.getPassengerType(), passengerTypeRef)) {
                        fareInfo = fi;
                        break;
                    }
                }
                // A missing fare info ends the whole process call with a developer exception, and
                // flights handled by earlier proxies stay modified.
                if(fareInfo == null) {
                    throw Xeption.forDeveloper("fare info not found for {0}", passengerTypeRef);
                }
                // FareDetails, and PenaltiesInfo further down, are created on demand so the
                // setters that follow always have a target.
                if(fareInfo.getFareDetails() == null) {
                    fareInfo.setFareDetails(new FareDetails());
                }
                // Each value is applied only when the action set defines it, so rule fields left
                // unset keep what the flight already had; object values pass through
                // XCloneHelper.clone, while the service flags below are assigned directly.
                if(as.getLuggageInfo() != null) {
                    fareInfo.getFareDetails().setLuggageInfo(XCloneHelper.clone(as.getLuggageInfo()));
                }
                if(as.getPaidLuggageInfo() != null) {
                    fareInfo.getFareDetails().setPaidLuggageInfo(XCloneHelper.clone(as.getPaidLuggageInfo()));
                }
                if(as.getPaidLuggagePrice() != null) {
                    fareInfo.getFareDetails().setPaidLuggagePrice(XCloneHelper.clone(as.getPaidLuggagePrice()));
                }
                // Cabin luggage is the exception: a value already on the fare takes priority over
                // the rule's value.
                if(as.getCabinLuggageInfo() != null && fareInfo.getFareDetails().getCabinLuggageInfo() == null) {
                    fareInfo.getFareDetails().setCabinLuggageInfo(XCloneHelper.clone(as.getCabinLuggageInfo()));
                }
                if(as.getPaidCabinLuggageInfo() != null) {
                    fareInfo.getFareDetails().setPaidCabinLuggageInfo(XCloneHelper.clone(as.getPaidCabinLuggageInfo()));
                }
                if(as.getPaidCabinLuggagePrice() != null) {
                    fareInfo.getFareDetails().setPaidCabinLuggagePrice(XCloneHelper.clone(as.getPaidCabinLuggagePrice()));
                }
                if(as.getMealService() != null) {
                    fareInfo.getFareDetails().setMealService(as.getMealService());
                }
                if(as.getBusinessLoungeAccess() != null) {
                    fareInfo.getFareDetails().setBusinessLoungeAccess(as.getBusinessLoungeAccess());
                }
                if(as.getClassUpgradeAvailable() != null) {
                    fareInfo.getFareDetails().setClassUpgradeAvailable(as.getClassUpgradeAvailable());
                }
                if(as.getExtraMileageBonus() != null) {
                    fareInfo.getFareDetails().setExtraMileageBonus(as.getExtraMileageBonus());
                }
                if(as.getPriorityBoarding() != null) {
                    fareInfo.getFareDetails().setPriorityBoarding(as.getPriorityBoarding());
                }
                if(as.getSeatChoice() != null) {
                    fareInfo.getFareDetails().setSeatChoice(as.getSeatChoice());
                }
                if(as.getTransferIncluded() != null) {
                    fareInfo.getFareDetails().setTransferIncluded(as.getTransferIncluded());
                }
                // When the rule defines pricing parameters, all three copied fields are
                // overwritten, including defaultPricing, which is read as a primitive and so is
                // never skipped.
                if (as.getPricingParameters() != null) {
                    if (fareInfo.getFareDetails().getPricingParameters() == null) {
                        fareInfo.getFareDetails().setPricingParameters(new FarePricingParameters());
                    }
                    fareInfo.getFareDetails().getPricingParameters().setDefaultPricing(as.getPricingParameters().isDefaultPricing());
                    fareInfo.getFareDetails().getPricingParameters().setPublicFare(as.getPricingParameters().getPublicFare());
                    fareInfo.getFareDetails().getPricingParameters().setRefundableAny(as.getPricingParameters().getRefundableAny());
                }
                if(fareInfo.getPenaltiesInfo() == null) {
                    fareInfo.setPenaltiesInfo(new PenaltiesInfo());
                }
                // These segment-level flags and conditions go to the fare info's own
                // PenaltiesInfo, separate from the per-passenger-type ticket penalties stored on
                // the flight below.
                if(as.getRefundableBeforeDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setRefundableBeforeDeparture(as.getRefundableBeforeDepartureSegment());
                }
                if(as.getRefundableAfterDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setRefundableAfterDeparture(as.getRefundableAfterDepartureSegment());
                }
                if(as.getExchangableBeforeDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setExchangableBeforeDeparture(as.getExchangableBeforeDepartureSegment());
                }
                if(as.getExchangableAfterDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setExchangableAfterDeparture(as.getExchangableAfterDepartureSegment());
                }
                if(as.getRefundBeforeDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setRefundBeforeDeparture(XCloneHelper.clone(as.getRefundBeforeDepartureSegment()));
                }
                if(as.getRefundAfterDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setRefundAfterDeparture(XCloneHelper.clone(as.getRefundAfterDepartureSegment()));
                }
                if(as.getExchangeBeforeDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setExchangeBeforeDeparture(XCloneHelper.clone(as.getExchangeBeforeDepartureSegment()));
                }
                if(as.getExchangeAfterDepartureSegment() != null) {
                    fareInfo.getPenaltiesInfo().setExchangeAfterDeparture(XCloneHelper.clone(as.getExchangeAfterDepartureSegment()));
                }
                // The localized name is copied into the fare details' existing display brand name
                // object rather than replacing that object.
                if (as.getDisplayName() != null) {
                    L10nStringHelper.copy(as.getDisplayName(), fareInfo.getFareDetails().getDisplayBrandName());
                }
            }
            // Ticket-level penalties are kept per flight in a map keyed by passenger type, and the
            // entry is created when absent. This part runs for every proxy, whatever the segment
            // structure.
            PenaltiesInfo penaltiesInfo = flight.getPenaltiesInfos().get(passengerTypeRef);
            if(penaltiesInfo == null) {
                penaltiesInfo = new PenaltiesInfo();
                flight.getPenaltiesInfos().put(passengerTypeRef, penaltiesInfo);
            }
            if(as.getRefundableBeforeDepartureTicket() != null) {
                penaltiesInfo.setRefundableBeforeDeparture(as.getRefundableBeforeDepartureTicket());
            }
            if(as.getRefundableAfterDepartureTicket() != null) {
                penaltiesInfo.setRefundableAfterDeparture(as.getRefundableAfterDepartureTicket());
            }
            if(as.getExchangableBeforeDepartureTicket() != null) {
                penaltiesInfo.setExchangableBeforeDeparture(as.getExchangableBeforeDepartureTicket());
            }
            if(as.getExchangableAfterDepartureTicket() != null) {
                penaltiesInfo.setExchangableAfterDeparture(as.getExchangableAfterDepartureTicket());
            }
            if(as.getRefundBeforeDepartureTicket() != null) {
                penaltiesInfo.setRefundBeforeDeparture(XCloneHelper.clone(as.getRefundBeforeDepartureTicket()));
            }
            if(as.getRefundAfterDepartureTicket() != null) {
                penaltiesInfo.setRefundAfterDeparture(XCloneHelper.clone(as.getRefundAfterDepartureTicket()));
            }
            // Fare-percent values are independent of the fixed refund and exchange amounts, and
            // both are written when both are defined.
            if(as.getRefundBeforeDepartureTicketFarePercent() != null) {
                penaltiesInfo.setRefundBeforeDepartureFarePercent(as.getRefundBeforeDepartureTicketFarePercent());
            }
            if(as.getRefundAfterDepartureTicketFarePercent() != null) {
                penaltiesInfo.setRefundAfterDepartureFarePercent(as.getRefundAfterDepartureTicketFarePercent());
            }
            if(as.getExchangeBeforeDepartureTicket() != null) {
                penaltiesInfo.setExchangeBeforeDeparture(XCloneHelper.clone(as.getExchangeBeforeDepartureTicket()));
            }
            if(as.getExchangeAfterDepartureTicket() != null) {
                penaltiesInfo.setExchangeAfterDeparture(XCloneHelper.clone(as.getExchangeAfterDepartureTicket()));
            }
            if(as.getExchangeBeforeDepartureTicketFarePercent() != null) {
                penaltiesInfo.setExchangeBeforeDepartureFarePercent(as.getExchangeBeforeDepartureTicketFarePercent());
            }
            if(as.getExchangeAfterDepartureTicketFarePercent() != null) {
                penaltiesInfo.setExchangeAfterDepartureFarePercent(as.getExchangeAfterDepartureTicketFarePercent());
            }
            // Visa requirements are replaced as a whole only when the rule lists some; an empty
            // list from the rule keeps the flight's current ones.
            if(!as.getVisaRequirements().isEmpty()) {
                flight.getVisaRequirements().clear();
                flight.getVisaRequirements().addAll(XCloneHelper.cloneList(new ArrayList<>(as.getVisaRequirements())));
            }
            // Assigned unconditionally, so a null from the action set clears parameters set by an
            // earlier proxy for the same flight.
            flight.setOrganizationAirlineBonusCardsParameters(as.getOrganizationAirlineBonusCardsParameters());
        }
    }
}
