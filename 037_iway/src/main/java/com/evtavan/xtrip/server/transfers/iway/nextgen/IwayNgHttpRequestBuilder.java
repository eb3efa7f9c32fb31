/*
 * Assembles the HttpRequest for any iway next-gen operation from the request params, GDS account
 * and sales context in the message context, and stores it under HTTP_REQUEST. It fills in the URL,
 * the method given by the operation, a JSON body and the query parameters. It then adds a bearer
 * token from the stored IwayToken assets for the account. IwayNgAbstractHttpResponseParser reads
 * that Authorization header back when a call is rejected with 401 or 403.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen;

import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.transfers.iway.model.IwayToken;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class IwayNgHttpRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        IwayNgRequestParams requestParams=ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS);
        EntityContainer<IwayGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SalesContext salesContext= ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
       String agentId = IwayAPIHelper.getAgentId(salesContext.getAgent());
        // user_id is added only for an all-digit agent id: "12345" is sent and "A12" is not. This
        // changes the shared params object in the context. It must run before the putAll below, or
        // the parameter would never reach the query.
        if (ValidationUtil.containsOnlyDigits(agentId))
            requestParams.getUrlParameters().put("user_id", new String[]{agentId});
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(IwayAPIHelper.buildUrl(requestParams, gdsAccountCtr.getEntity()));
        httpRequest.setRequestMethod(requestParams.getOperation().getRequestMethod());
        httpRequest.getRequestProperties().put("Content-Type", "application/json");

        // The request object is serialized by the shared MAPPER and sent as UTF-8 bytes whatever
        // the request method is.
        httpRequest.setBody(buildContent(requestParams.getRequest()));
        httpRequest.getQueryParameters().putAll(requestParams.getUrlParameters());

        // The token is looked up by equality on gdsAccountUid, with a limit of 1. Only the first
        // stored match is used, and with no match the request goes out without an Authorization
        // header.
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(IwayToken.Property. gdsAccountUid.name(),gdsAccountCtr.getUid()));
        query.setLimit(1);
        final List<IwayToken> data = AssetsStorage.get().search(IwayToken.class, query).getData();
        if (!data.isEmpty())
            httpRequest.getRequestProperties().put("Authorization", "Bearer " + data.get(0).getTokenString());
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST,httpRequest);
    }

 private   byte[] buildContent(Object request) throws Exception {
     final String content = IwayAPIHelper.MAPPER.writeValueAsString(request);
     return content.getBytes(StandardCharsets.UTF_8);
    }
}
