/*
 * Rebuilds each flight's contract relations for an exchange, one list per passenger type. Each
 * relation pairs a relation of the EXCHANGE product with the relation at the same index of that
 * product's next product. It takes description, general data and service data from the exchange
 * side, and holds the next product's commissions as built plus the exchange product's commissions
 * negated. When rule tracing is on, saveProductRules records the rules applied to both products.
 * Rule sets are resolved through a cache that is shared for the whole call.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UpdateExchangeFlightCommissionsProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) {
        Map<Flight, List<Product>> flightProductsMap = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_FLIGHT_PRODUCTS_MAP);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Rule tracing needs a builder and settings that are both active and set to save rule
        // traces; if any is missing, nothing is traced and ruleSetMap stays empty.
        boolean isSaveRulesTraces = builder != null && gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        // Caches resolved rule sets per rules container across all flights and passenger types of
        // this call; a null result is stored too.
        Map<EntityReference<? extends BaseRulesContainer>, RuleSet> ruleSetMap = new HashMap<>();
        for (Map.Entry<Flight, List<Product>> entry : flightProductsMap.entrySet()) {
            Flight flight = entry.getKey();
            List<Product> products = entry.getValue();
            if (flight == null) {
                continue;
            }
            // The distinct passenger types among the flight's products, in order of first
            // appearance; one contract relation list is built for each.
            List<DictionaryReference<PassengerType>> passengerTypes = products.stream().map(Product::getPassengerType).distinct().collect(Collectors.toList());
            // Clearing first means a type not found among the current products keeps no stale
            // relations on the flight.
            flight.getContractRelations().clear();
            for (DictionaryReference<PassengerType> passengerType : passengerTypes) {
                // Only the first EXCHANGE product of this type is used; if the type occurs only on
                // products with other statuses, a developer Xeption is thrown.
                Product exchange = products.stream().filter(pr -> pr.getStatus() == ProductStatus.EXCHANGE).filter(pr -> MiscUtil.equals(pr.getPassengerType(), passengerType)).findFirst().orElseThrow(() -> Xeption.forDeveloper("can't find product with passengerType {0}", passengerType));
                Product newSell = exchange.getNextProduct();
                List<AirProductContractRelationData> exchangeCRs = AirProductHelper.getContractRelations(exchange);
                List<AirProductContractRelationData> newSellCRs = AirProductHelper.getContractRelations(newSell);
                List<GdsContractRelationData> passengerCRs = new ArrayList<>();
                // Relations are paired by index, so newSellCRs needs at least as many entries as
                // exchangeCRs; any extra entries in newSellCRs are not read.
                for (int i = 0; i < exchangeCRs.size(); i++) {
                    AirProductContractRelationData exchangeCR = exchangeCRs.get(i);
                    AirProductContractRelationData newSellCR = newSellCRs.get(i);
                    GdsContractRelationData passengerCR = new GdsContractRelationData();
                    passengerCR.setDescription(exchangeCR.getDescription());
                    // Any failure while copying is rethrown as a developer Xeption that wraps the
                    // cause.
                    try {
                        XCloneModelHelper.copy(exchangeCR.getGeneralData(), passengerCR.getGeneralData());
                        XCloneModelHelper.copy(exchangeCR.getServiceData(), passengerCR.getServiceData());
                    } catch (Exception e) {
                        throw Xeption.forDeveloper("unable to copy object", e);
                    }
                    // New sell commissions are added first unchanged, then exchange commissions
                    // negated; for example, 50 and 30 give entries 50 and -30, which sum to a net
                    // 20.
                    newSellCR.getCommissions().stream().map(com -> buildFlightCommission(com, false)).forEach(passengerCR.getCommissions()::add);
                    exchangeCR.getCommissions().stream().map(com -> buildFlightCommission(com, true)).forEach(passengerCR.getCommissions()::add);
                    passengerCRs.add(passengerCR);
                }
                // Replaces any relation list already stored for this passenger type.
                flight.getContractRelations().put(passengerType, passengerCRs);
                // The exchange product is traced first and the new sell product second, each under
                // its own header message.
                if (isSaveRulesTraces) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "update exchange contractRelations for passengerType " + passengerType);
                    saveProductRules(exchange, flight, builder, ruleSetMap);
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "update newSell contractRelations for passengerType " + passengerType);
                    saveProductRules(newSell, flight, builder, ruleSetMap);
                }
            }
        }
    }

    /**
     * Reaches the product's booking file through its reservation and handles only the applied
     * rules whose product uid matches the product. Each matching rule is registered on the flight
     * when it is found in its container's rule set, and a trace message is written for it either
     * way.
     */
    private void saveProductRules(Product product, Flight flight, GdsTracingItemBuilder<Flight> builder, Map<EntityReference<? extends BaseRulesContainer>, RuleSet> ruleSetMap) {
        product.getReservation().getBookingFile().getAppliedRules().stream()
                .filter(r -> MiscUtil.equals(r.getProductUid(), product.getUid()))
                .forEach(rule -> {
                    EntityReference<? extends BaseRulesContainer> rulesContainerRef = MiscUtil.guarded(rule.getRulesContainer(), rule.getContract());
                    RuleSet ruleSet = ruleSetMap.get(rulesContainerRef);
                    // The containsKey check tells a cached null apart from an absent key, so a
                    // container with no rule set is resolved only once.
                    if (ruleSet == null && !ruleSetMap.containsKey(rulesContainerRef)) {
                        ruleSet = ProfileHelper.getRuleSet(EntityStorage.get().resolve(rulesContainerRef));
                        ruleSetMap.put(rulesContainerRef, ruleSet);
                    }
                    if (ruleSet != null) {
                        // The rule settings are looked up in the rule set by the applied rule's
                        // uid; a rule that is not found is not registered but is still traced
                        // below.
                        RuleSettings ruleSettings = CollectionUtil.find(ruleSet.getRules(), rule.getRuleUid());
                        if (ruleSettings != null) {
                            builder.registerAppliedRule(flight, rulesContainerRef, ruleSettings);
                        }
                    }
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, "applied rule: contract = " + rule.getContract() + ", ruleContainer = " + rule.getRulesContainer() + "; " + rule.getRuleName() + ": " + rule.getRuleDescription());

                });
    }

    /**
     * Builds the GDS commission through FlightHelper with a null second argument. When negative is
     * true, the equivalent amount and the amount value are negated, so an amount of 12.5 becomes
     * -12.5. A null amount is left as it is.
     */
    private GdsCommission buildFlightCommission(Commission commission, boolean negative) {
        GdsCommission result = FlightHelper.buildGdsCommission(commission, null);
        if (negative) {
            result.setEquivalentAmount(MiscUtil.negate(result.getEquivalentAmount()));
            if (result.getAmount() != null) {
                result.getAmount().setValue(MiscUtil.negate(result.getAmount().getValue()));
            }
        }
        return result;
    }
}
