/*
 * Reads the gds.sabre.use.poolmanager setting from the published server application's
 * configuration and reports it as a boolean.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ServerApplication;

public class UsePoolManagerProvider {
    private static final String PROPERTY = "gds.sabre.use.poolmanager";

    public boolean get() {
        ServerApplication serverApplication = Environment.getPublished(ServerApplication.class);
        Object value = serverApplication.getConfiguration().get(PROPERTY);
        if (value == null) {
            return false;
        }
        // Any value whose text is not "true" in some letter case, such as "yes" or "1", gives
        // false, just like an absent value.
        return "true".equalsIgnoreCase(value.toString());
    }
}
