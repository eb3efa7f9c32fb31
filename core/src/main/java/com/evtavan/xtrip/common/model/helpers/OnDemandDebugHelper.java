package com.evtavan.xtrip.common.model.helpers;

import java.util.Locale;

/**
 * Key of the on-demand debug settings: one settings object per agent login name, compared case
 * insensitively.
 */
public final class OnDemandDebugHelper {

    private OnDemandDebugHelper() {
    }

    public static String compoundKey(String agentLoginName) {
        // Locale.ROOT keeps the key the same whatever the default locale is.
        return agentLoginName == null ? null : agentLoginName.trim().toLowerCase(Locale.ROOT);
    }
}
