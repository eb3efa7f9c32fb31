package com.evtavan.xtrip.server.parsers2.redapp.service;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;

/**
 * Messages answered to the Red App by the bus steps that serve it.
 */
public final class RedAppServiceHelper {

    private RedAppServiceHelper() {
    }

    /**
     * A message of the type whose text is the resource of the key (or the key itself where no
     * resource names it) with the parameters put in.
     */
    public static RedappMessage buildMessage(RedappMessageType type, String key, Object... parameters) {
        RedappMessage message = new RedappMessage();
        message.setMsgType(type);
        // Only the resolved text is kept, not the key, so the message cannot be translated again
        // later.
        message.setText(L10nResourcesManager.getStr(key, parameters));
        return message;
    }
}
