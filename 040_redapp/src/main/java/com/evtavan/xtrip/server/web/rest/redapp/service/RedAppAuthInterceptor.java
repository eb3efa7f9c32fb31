/*
 * Authorizes a REST call from the userLogin and userPassword fields of the request parameters. The
 * password arrives Base64-encoded, and storage is tried twice: first with the decoded bytes, then
 * with those bytes read as text. Missing fields set status 400, and a failed login sets 401 before
 * the exception is thrown.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.ibus.rest.RestContext;
import com.evtavan.xtrip.server.web.rest.AuthRestInterceptor;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseParameters;

import java.util.Base64;
import java.util.Map;

public class RedAppAuthInterceptor implements AuthRestInterceptor {
    @Override
    public void authorize(RestContext context, Map<String, Object> data) {
        // The interceptor expects data to hold a BaseParameters object under the REST_PARAMS key;
        // any other type there fails this cast.
        var parameters = (BaseParameters) data.get(IBusRestContextKeys.REST_PARAMS.name());
        String login = parameters.getUserLogin();
        if (TextUtil.isBlank(login)) {
            context.setStatus(400);
            throw Xeption.forDeveloper("Field userLogin is not specified");
        }
        String password = parameters.getUserPassword();
        if (TextUtil.isBlank(password)) {
            context.setStatus(400);
            throw Xeption.forDeveloper("Field userPassword is not specified");
        }
        // Malformed Base64 makes decode throw IllegalArgumentException here, before any status is
        // set.
        byte[] digestedPassword = Base64.getDecoder().decode(password);
        try {
            // The first attempt passes the decoded bytes as they are. If it throws for any reason,
            // control moves to the character form below.
            LogicalStorage.get().authorize(login, digestedPassword);
        }catch (Exception e){
            try {
                // The bytes are turned into text with the platform default charset, and that text
                // is passed as a char array.
                char[] decodedPassword = new String(digestedPassword).toCharArray();
                LogicalStorage.get().authorize(login, decodedPassword);
            } catch (Exception e1){
                // Only a failure of both attempts reaches this point. The message carries the
                // second error, not the first.
                context.setStatus(401);
                throw Xeption.forDeveloper("An error occured while log in for user {0}, {1}", e1, login, e1.getMessage());
            }
        }
    }
}
