/*
 * Picks the routing key for an export message. The export document is read from the context, and
 * its settings reference is resolved through EntityStorage. The simple class name of the resolved
 * settings entity becomes the key.
 */
package com.evtavan.xtrip.server.model.ibus.export;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SettingsProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        ExportDocument d = (ExportDocument) context.getMandatoryObject(IBusExportContextKeys.EXPORT_DOCUMENT);
        EntityContainer<? extends BaseExportSettings> sc = EntityStorage.get().resolve(d.getExportSettings());
        // Settings that cannot be resolved give a null key instead of an exception.
        return sc != null ? MiscUtil.getSimpleClassName(sc.getEntity().getClass()) : null;
    }
}
