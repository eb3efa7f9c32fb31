/*
 * Base result that carries two lists of RedappMessage, messages and updateMessages. Both start
 * empty and are filled in place through their getters. getValue returns the live lists by name,
 * and setValue handles no names itself.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class BaseWebResult
        extends BaseRestEntity {

    private static final long serialVersionUID = 6484807627117909129L;

    private final ArrayList<RedappMessage> messages = new ArrayList<>();

    public List<RedappMessage> getMessages() {
        return messages;
    }

    private final ArrayList<RedappMessage> updateMessages = new ArrayList<>();

    public List<RedappMessage> getUpdateMessages() {
        return updateMessages;
    }

    @Override
    public Object getValue(String memberId) {
        if ("messages".equals(memberId)) {
            return this.messages;
        }
        // Returns the same list object, so the caller's changes show in this result.
        if ("updateMessages".equals(memberId)) {
            return this.updateMessages;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        super.setValue(memberId, value);
    }
}
