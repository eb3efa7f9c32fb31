/*
 * Authenticates a REST client request before it is processed. The auth token is decoded with
 * DesUtil and split into a username and a password. LogicalStorage checks the credentials. The
 * current locale is then set from the request, or from the LocaleManager default when the request
 * gives none.
 */
package com.evtavan.xtrip.server.model.ibus.client;

import com.evtavan.xtrip.client.BaseClientRequest;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.Locale;

public class ClientAuthAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        BaseClientRequest r = (BaseClientRequest) ctx.getMandatoryObject(IBusRestContextKeys.REST_REQUEST);
        String token = r.getAuthToken();
        if (TextUtil.isBlank(token))
            throw Xeption.forDeveloper("auth token is blank");
        String[] tokens;
        try {
            String decodedToken = DesUtil.decode(token);
            // split drops trailing empty strings, so a decoded "user|" gives one part and fails
            // the check below.
            tokens = decodedToken.split("\\|");
        } catch (Exception e) {
            throw Xeption.forDeveloper("token decrypting failed", e);
        }
        // Exactly two non-blank parts are accepted, so "a|b|c" is rejected and a password
        // containing "|" cannot be carried.
        if (tokens.length != 2 || TextUtil.isBlank(tokens[0]) || TextUtil.isBlank(tokens[1])) {
            log.debug("auth token has invalid format");
            throw Xeption.forDeveloper("auth token has invalid format, token= {0}", token);
        }
        String username = tokens[0];
        char[] password = tokens[1].toCharArray();
        LogicalStorage.get().authorize(username, password);
        LocaleManager.get().setCurrentLocale(r.getLocale() == null ? LocaleManager.get().getDefaultLocale() : new Locale(r.getLocale()));
    }

}
