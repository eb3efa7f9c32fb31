/*
 * Turns one set of fare-rule request parameters from the message context into a Sirena fare-remark
 * request and stores it under SIRENA_REQUEST for the next step. process reads the parameters.
 * buildRequest wraps the query in a request marked neither secure nor privileged. buildQuery fills
 * the query from the airline's native code and the passenger's upt element.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getFareRules;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.FareremarkQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FareRulesRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FareRulesRequestParameters parameters = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.FARE_REMARKS_REQUEST_PARAMETERS);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(parameters));
    }

    private SirenaRequest<FareremarkQuery> buildRequest(FareRulesRequestParameters parameters) {
        SirenaRequest<FareremarkQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(parameters));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private FareremarkQuery buildQuery(FareRulesRequestParameters parameters) {
        FareremarkQuery query = new FareremarkQuery();
        query.setCompany(SirenaHelper.getNativeCode(parameters.getAirline()));
        // The query code is the text under "code_upt" in the same upt element that is also sent
        // whole in the request parameters, so both values come from one element.
        query.setCode(XmlUtil.getValue(parameters.getUptElm(), "code_upt"));
        FareremarkQuery.RequestParams rp = new FareremarkQuery.RequestParams();
        rp.setUpt(parameters.getUptElm());
        query.setRequestParams(rp);
        return query;
    }
}
