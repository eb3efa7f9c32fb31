/*
 * Unwraps the Farelogix web-service reply stored by the XStream call, picks the first non-null
 * typed response from FarelogixResponse and stores it under the Farelogix response key. It also
 * sets the retry flag read by FareLogixNeedRetryProvider. A reply carrying error code 1660 is
 * flagged for retry and not raised; otherwise the first info-group error becomes an exception.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.model.BaseFlxResponse;
import com.evtavan.xtrip.server.gds.farelogix.model.FarelogixResponse;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransactionResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.xstreamws.IBusWsContextKeys;
import com.evtavan.xtrip.server.xstreamws.WsResponse;

public class FareLogixWsResponseParser extends BaseProcessor {

    /**
     * Error code that marks a response for retry instead of failure.
     */
    private static final String RETRY_ERROR_CODE = "1660";

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsResponse wsResponse = ctx.getMandatoryObject(IBusWsContextKeys.WS_XSTREAM_RESPONSE);
        // The payload is cast to XXTransactionResponse, the response root class registered by
        // FareLogixWsRequestBuilder; a payload of any other type throws ClassCastException.
        XXTransactionResponse transactionResp = (XXTransactionResponse) wsResponse.getPayload();
        FarelogixResponse response = transactionResp.getResponse();
        Object flxResponse = null;
        // The first non-null response field, checked in this order, wins; if every field is null,
        // a developer error is thrown.
        if (response.getAirAvailabilityRS() != null) {
            flxResponse = response.getAirAvailabilityRS();
        } else
        if (response.getAirShoppingRS() != null) {
            flxResponse = response.getAirShoppingRS();
        } else
        if (response.getFareRulesRS() != null) {
            flxResponse = response.getFareRulesRS();
        } else
        if (response.getFlightPriceRS() != null) {
            flxResponse = response.getFlightPriceRS();
        } else
        if (response.getPnrViewRS() != null) {
            flxResponse = response.getPnrViewRS();
        } else
        if (response.getPnrCancelRS() != null) {
            flxResponse = response.getPnrCancelRS();
        } else
        if (response.getTicketIssueRS() != null) {
            flxResponse = response.getTicketIssueRS();
        } else
        if (response.getTicketImageRS() != null) {
            flxResponse = response.getTicketImageRS();
        } else
        if (response.getTicketVoidRS() != null) {
            flxResponse = response.getTicketVoidRS();
        } else
        if (response.getPnrSplitRS() != null) {
            flxResponse = response.getPnrSplitRS();
        } else
        throw Xeption.forDeveloper("response is null");

        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, flxResponse);
        // The raw WS response is cleared once unwrapped, leaving only the typed response in the
        // context.
        ctx.putObject(IBusWsContextKeys.WS_XSTREAM_RESPONSE, null);
        boolean needRetry = isNeedRetry(flxResponse);
        // The flag is stored whether or not checkErrors throws afterwards, so the retry condition
        // always sees a value for this reply.
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RETRY_INVOKE, needRetry);

        if (!needRetry) checkErrors(flxResponse);
    }

    /**
     * Scans every error in every info group for code 1660 and returns true at the first match. A
     * response that is not a BaseFlxResponse, or that has no info groups, never retries.
     */
    private boolean isNeedRetry(Object flxResponse) {
        if (!(flxResponse instanceof BaseFlxResponse)) return false;
        BaseFlxResponse baseFlxResponse = (BaseFlxResponse) flxResponse;
        if (baseFlxResponse.getInfoGroups() == null) return false;
        for (BaseFlxResponse.InfoGroup infoGroup : baseFlxResponse.getInfoGroups()) {
            for (BaseFlxResponse.FlxError flxError : infoGroup.getErrors()) {
                if (RETRY_ERROR_CODE.equals(flxError.getCode())) return true;
            }
        }
        return false;
    }

    private void checkErrors(Object flxResponse) {
        if (flxResponse instanceof BaseFlxResponse) {
            checkInfoGroupErrors((BaseFlxResponse) flxResponse);
        }
    }

    /**
     * Throws on the first error of the first info group that has any, skipping groups without
     * errors. The thrown error is the Xeption from GdsErrorTranslator when it maps the error,
     * otherwise a developer error with the code and text; since the loop body always throws, at
     * most one translator is created.
     */
    private void checkInfoGroupErrors(BaseFlxResponse flxResponse) {
        if (flxResponse.getInfoGroups() == null) return;
        for (BaseFlxResponse.InfoGroup infoGroup : flxResponse.getInfoGroups()) {
            // the first error found is reported
            for (BaseFlxResponse.FlxError flxError : infoGroup.getErrors()) {
                GdsErrorTranslator translator = new GdsErrorTranslator();
                Xeption xeption = translator.translate(flxError);
                if (xeption != null) throw xeption;
                throw Xeption.forDeveloper(getText(flxError));
            }
        }
    }

    private String getText(BaseFlxResponse.FlxError flxError) {
        // Formats as code, colon, then the text lines joined by newlines, e.g. code 42 with texts
        // "a" and "b" gives "42: a\nb".
        return String.format("%s: %s", flxError.getCode(), TextUtil.join("\n", flxError.getText()));
    }
}
