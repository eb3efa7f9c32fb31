/*
 * Loads the single shared GDS settings entity under a fixed uid and puts it into the message
 * context. On first use nothing is stored, so a default settings object is created, saved under
 * that uid and returned, letting later calls resolve the stored one.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.CommonGdsSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetCommonGdsSettingsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The uid is the fully qualified class name plus "_settings", so every call addresses the
        // same record.
        String uid = String.format("%s_settings", CommonGdsSettings.class.getName());
        EntityContainer<CommonGdsSettings> ctr = EntityStorage.get().resolve(new EntityReference(uid, CommonGdsSettings.class, null));
        CommonGdsSettings settings;
        // A null container means no settings were saved yet.
        if (ctr == null) {
            settings = createDefaultSettings();
            ctr = EntityContainer.create(settings);
            ctr.setUid(uid);
            EntityStorage.get().save(ctr, true);
        } else {
            settings = ctr.getEntity();
        }
        ctx.putObject(IBusGdsContextKeys.COMMON_GDS_SETTINGS, settings);
    }

    /**
     * The default carries only a display name.
     */
    private CommonGdsSettings createDefaultSettings() throws Exception {
        CommonGdsSettings settings = new CommonGdsSettings();
        settings.setName("Common reservation system Settings");
        return settings;
    }
}
