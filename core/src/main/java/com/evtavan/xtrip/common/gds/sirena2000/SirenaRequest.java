package com.evtavan.xtrip.common.gds.sirena2000;

import java.io.Serializable;

/**
 * A query to Sirena 2000 with the way it is sent: secure (encrypted with the session key, when
 * the account allows it) and privileged (not counted against the gate's queue limit).
 */
public class SirenaRequest<Q extends AbstractSirenaQuery> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Q query;
    /**
     * Both flags start false, so a request is sent unencrypted and counted against the queue limit
     * unless the sender sets them.
     */
    private boolean secure;
    private boolean privileged;

    public Q getQuery() {
        return query;
    }

    public void setQuery(Q value) {
        query = value;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean value) {
        secure = value;
    }

    public boolean isPrivileged() {
        return privileged;
    }

    public void setPrivileged(boolean value) {
        privileged = value;
    }
}
