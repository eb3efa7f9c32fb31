/*
 * Derives the index key for GDS settings from the name() of the settings' GDS value. Settings are
 * therefore keyed per GDS, and getGds() must be non-null.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.model.gds.BaseGdsSettings;
import com.evtavan.xtrip.server.model.standard.index.BasicSystemSettingsIndexHandler;

public class GdsSettingsCompoundKeyProvider implements BasicSystemSettingsIndexHandler.SystemSettingsCompaundKeyProvider<BaseGdsSettings> {
    @Override
    public String getCompaundKey(BaseGdsSettings object) {
        return object.getGds().name();
    }
}
