/*
 * Turns the provider order produced by midoffice search-result rules into a priority map stored
 * under HOTELS_PROVIDER_PRIORITY. It evaluates the sales context's rules with the search country
 * as the property, reads the ordered provider list from the action set, and numbers the providers
 * so that those listed earlier get larger values.
 */
package com.evtavan.xtrip.server.hotels2.ibus.midofficeRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.hotels2.rules.HotelsParametersProperties;
import com.evtavan.xtrip.common.hotels2.rules.HotelsSearchResultActions;
import com.evtavan.xtrip.common.hotels2.rules.HotelsTargets;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

public class HotelProvidersPriorityProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SearchOffersParameters params = (SearchOffersParameters) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_SEARCH_OFFERS_PARAMS);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        RuleSet rules = SalesContextHandler.get().getRules(salesContext);
        RuleProxy<HotelsParametersProperties, HotelsSearchResultActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(!LoggerFactory.getLogger("com.evtavan.xtrip.server.gds.GDSConnector.RULES_TRACE").isDebugEnabled());
        // This target type and HotelsSearchResultActions differ from the account-selection
        // processor, so a different group of rules is applied.
        proxy.setProxyType(HotelsTargets.HOTEL_SEARCH_RESULT_PARAMETERS.getId());
        proxy.setProxyDate(new Date());
        HotelsParametersProperties properties = new HotelsParametersProperties(salesContext, proxy);
        properties.setCountry(HotelsHelper.getSearchParametersCountry(params));
        proxy.setPropertySet(properties);
        proxy.setActionSet(new HotelsSearchResultActions());
        RuleEngine.applyRules(Collections.singletonList(proxy), rules);
        Map<HotelProvider, Integer> result = new HashMap<>();
        // Nulls are removed before reversing, so they take up no rank.
        List<HotelProvider> hotelProviders = proxy.getActionSet().getHotelProviders().stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // After the reversal the first provider from the rules gets the highest number. For
        // example, [A, B, C] becomes [C, B, A], giving C=1, B=2 and A=3.
        Collections.reverse(hotelProviders);
        for (int i = 0; i < hotelProviders.size(); i++) {
            // If a provider appears twice, the later put wins. That put is its first occurrence in
            // the rule order, so the provider keeps the higher number. An empty rule result gives
            // an empty map.
            result.put(hotelProviders.get(i), i + 1);
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_PROVIDER_PRIORITY, result);
    }
}
