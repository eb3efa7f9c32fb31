package com.evtavan.xtrip.server.web;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Test only: the route of the test plug-in's REST start point (test:greeting) answers the request's
 * method and its parameter "name"; without the name it fails.
 */
public class RestGreetingTestProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The REST start point supplies both the request and its parameters through the context.
        HttpServletRequest request = ctx.getMandatoryObject(IBusRestContextKeys.REST_REQUEST);
        String name = ctx.<Map<String, String>>getMandatoryObject(IBusRestContextKeys.REST_PARAMS).get("name");
        // Without a name the request fails with an end-user error rather than greeting null.
        if (name == null)
            throw Xeption.forEndUser("no name");
        // The answer starts with the HTTP method, so a POST with name=Ann answers "POST hello
        // Ann".
        ctx.putObject(IBusRestContextKeys.REST_RESULT, request.getMethod() + " hello " + name);
    }
}
