/*
 * Holds the shared checks that iway next-gen response parsers run before reading a body. A
 * response with a body passes at once. Without a body, 401 and 403 become UnauthorizedException
 * carrying the sent token. Error payloads are translated by IWayErrorTranslator or rethrown, a 204
 * counts as an empty success, and anything else throws.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.transfers.iway.IWayErrorTranslator;
import com.evtavan.xtrip.server.transfers.iway.nextgen.exception.UnauthorizedException;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.ErrorRS;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public abstract class IwayNgAbstractHttpResponseParser extends BaseProcessor {

    protected void checkResponse(HttpRequest request, HttpResponse response) {
        checkResponse(request, response, false);
    }

    private static final List<Integer> UNAUTHORIZED_RESPOMSE_CODES=
            Arrays.asList(401, 403);

    /**
     * Order matters. For example, a 403 with no body throws UnauthorizedException even when
     * ignoreError is true, because the auth check runs first. A 204 with no body and no error
     * returns quietly. A 500 with neither body nor error throws "response is null".
     */
    protected void checkResponse(HttpRequest request, HttpResponse response, boolean ignoreError) {

        if (response.getBody() != null)
            return;

        if(UNAUTHORIZED_RESPOMSE_CODES.contains(response.getResponseCode())){
            final String token = Optional.ofNullable(request.getRequestProperties().get("Authorization"))
                    .map(auth -> auth.replaceFirst("Bearer\\s", "")).orElse("");
            throw new UnauthorizedException(token);
        }
        if (ignoreError && response.getError() != null)
            return;
        parserError(response);
        if(response.getResponseCode()==204)
            return;
        throw Xeption.forDeveloper("response is null, code = {0}, message = {1}", response.getResponseCode(), response.getResponseMessage());
    }

    private void parserError(HttpResponse response) {
        if (response.getError() != null) {
            // If the error bytes do not parse as ErrorRS, errorRS stays null and is still passed
            // to checkError. If checkError returns, a generic Xeption with the raw error text
            // follows.
            ErrorRS errorRS=null;
            try{
                errorRS= IwayAPIHelper.MAPPER.readValue(response.getError(), ErrorRS.class);
            }catch(Exception e){
                log.debug("error parser errorRS",e);
            }
           IWayErrorTranslator.checkError(errorRS);
            String errorContent=new String(response.getError());
            throw Xeption.forDeveloper("error: {0}",errorContent);
        }
    }
}
