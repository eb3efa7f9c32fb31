/*
 * Supplies the compound key for on-demand debug settings, built by OnDemandDebugHelper from the
 * agent login name alone.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.helpers.OnDemandDebugHelper;
import com.evtavan.xtrip.common.model.system.OnDemandDebugSettings;
import com.evtavan.xtrip.server.model.standard.index.BasicSystemSettingsIndexHandler;

public class OnDemandDebugSettingsCompaundKeyProvider
        implements
        BasicSystemSettingsIndexHandler.SystemSettingsCompaundKeyProvider<OnDemandDebugSettings> {

    @Override
    public String getCompaundKey(OnDemandDebugSettings entity) {
        // No other field affects the key, so two settings with the same login name get the same
        // key.
        return OnDemandDebugHelper.compoundKey(entity.getAgentLoginName());
    }

}
