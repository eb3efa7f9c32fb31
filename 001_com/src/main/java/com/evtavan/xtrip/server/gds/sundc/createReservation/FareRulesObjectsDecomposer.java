/*
 * Splits one fare-rules pair taken from the context into two context entries. The first element, a
 * remark search context string, goes under the fare remarks search context key. The second, the
 * list of rule paragraphs, goes under the fare rules key. Each call overwrites whatever the
 * previous pair stored under those keys.
 */
package com.evtavan.xtrip.server.gds.sundc.createReservation;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FareRulesObjectsDecomposer extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        MiscUtil.Pair<String, List<FareRuleParagraph>> objects = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.FARE_RULES_OBJECTS);
        ctx.putObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT, objects.getFirst());
        ctx.putObject(IBusGdsContextKeys.FARE_RULES, objects.getSecond());
    }
}
