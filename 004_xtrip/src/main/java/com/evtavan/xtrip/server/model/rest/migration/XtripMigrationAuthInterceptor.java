/*
 * Authenticates migration REST calls from a single request header. AuthUtil.decryptToken splits
 * the header value into login and password, both must be non-blank, and LogicalStorage.authorize
 * checks the pair. On success the login is stored in the shared data map under
 * IbusMigrationContextKeys.LOGIN for later processing.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.rest.RestContext;
import com.evtavan.xtrip.server.web.rest.AuthRestInterceptor;
import com.evtavan.xtrip.server.web.rest.GenericRestInterceptorAdapter;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class XtripMigrationAuthInterceptor extends GenericRestInterceptorAdapter implements AuthRestInterceptor {

    private static final String AUTH_HEADER="MOM_AUTH";


    @Override
    public void authorize(RestContext context, Map<String,Object> data) {
        String authHeader =context.getRequest().getHeader(AUTH_HEADER);
        String[] tokens = AuthUtil.decryptToken(authHeader);
        String login = tokens[0];
        String password = tokens[1];
        if(StringUtils.isBlank(login)) {
            throw Xeption.forEndUser( "Login shouldn't be empty!");
        }
        if(StringUtils.isBlank(password)) {
            throw Xeption.forEndUser( "Password shouldn't be empty!");
        }
        try{
            LogicalStorage.get().authorize(login, password.toCharArray());
        }catch(Exception e){
            context.setStatus(403);
            throw Xeption.forEndUser( "Invalid login or password",e);
        }

        data.put(IbusMigrationContextKeys.LOGIN.name(),login);
    }


}
