/*
 * Splits a stored fare-remarks search context into one FareRulesRequestParameters per passenger
 * type. getTargets parses the XML string found under FARE_REMARKS_SEARCH_CONTEXT into a
 * FareRemarksContext. It then walks that context's map from passenger type to upt element and
 * gives each entry the context's single airline.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getFareRules;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.FareRemarksContext;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class FareRulesRequestParametersProvider extends BaseTargetsProvider<FareRulesRequestParameters> {

    @Override
    public Collection<FareRulesRequestParameters> getTargets(MessageContext ctx) throws Exception {
        String contextStr = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        FareRemarksContext context = new FareRemarksContext();
        XUtil.fromString(contextStr, context);
        // The result has exactly one entry per map entry, in the map's iteration order; an empty
        // map yields an empty collection.
        List<FareRulesRequestParameters> result = new ArrayList<>();
        for (Map.Entry<DictionaryReference<PassengerType>, Element> entry : context.getUptElements().entrySet()) {
            FareRulesRequestParameters parameters = new FareRulesRequestParameters();
            parameters.setAirline(context.getAirline());
            parameters.setPassengerType(entry.getKey());
            parameters.setUptElm(entry.getValue());
            result.add(parameters);
        }
        return result;
    }
}
