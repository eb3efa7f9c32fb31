/*
 * Builds the fare-rules request for one passenger type and one segment, both taken from the
 * serialized remark-search context. It stores the request with its service action code under the
 * core Sabre payload keys.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.RulesFromPriceRQ;

import java.math.BigInteger;

public class RulesFromPriceRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String contextStr = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        SabreRemarksSearchContext context = new SabreRemarksSearchContext();
        XUtil.fromString(contextStr, context);
        RulesFromPriceRQ request = new RulesFromPriceRQ();
        request.setVersion("2.1.0");
        request.setReturnHostCommand(Boolean.TRUE);
        RulesFromPriceRQ.RuleReqInfo info = new RulesFromPriceRQ.RuleReqInfo();
        RulesFromPriceRQ.RuleReqInfo.Passenger p = new RulesFromPriceRQ.RuleReqInfo.Passenger();
        p.setCode(context.getPType());
        info.setPassenger(p);
        RulesFromPriceRQ.RuleReqInfo.SegmentSelect ss = new RulesFromPriceRQ.RuleReqInfo.SegmentSelect();
        // The segment number is held as a string and parsed into a BigInteger. A value such as "2"
        // selects segment 2, a null throws NullPointerException, and non-digits throw
        // NumberFormatException.
        ss.setNumber(new BigInteger(context.getSegNumber()));
        info.getSegmentSelectList().add(ss);
        request.setRuleReqInfo(info);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        // The action code is stored beside the payload, so both keys must be set together for the
        // request to be sent.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "RulesFromPriceLLSRQ");
    }
}
