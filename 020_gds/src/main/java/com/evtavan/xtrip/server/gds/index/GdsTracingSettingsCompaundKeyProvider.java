/*
 * Supplies the compound key under which GDS tracing settings are handled as system settings,
 * derived only from the settings' agent login name through GdsTracingHelper.
 */
package com.evtavan.xtrip.server.gds.index;

import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.trace.GdsTracingHelper;
import com.evtavan.xtrip.server.model.standard.index.BasicSystemSettingsIndexHandler;

public class GdsTracingSettingsCompaundKeyProvider implements BasicSystemSettingsIndexHandler.SystemSettingsCompaundKeyProvider<GdsTracingSettings> {
    @Override
    public String getCompaundKey(GdsTracingSettings settings) {
        return GdsTracingHelper.getCompoundKey(settings.getAgentLoginName());
    }

}
