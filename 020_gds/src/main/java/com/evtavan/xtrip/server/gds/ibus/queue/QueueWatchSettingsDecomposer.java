/*
 * Turns one queue watch settings index into context state for the steps that follow. It resolves
 * the full settings entity, logs progress messages and stores the settings together with its
 * resolved GDS account. When tracing is enabled it also stores new active GDS tracing settings and
 * a fresh tracing document. It reads the iteration count that QueueWatchSettingsProvider puts into
 * the context, so it has to run after that provider.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class QueueWatchSettingsDecomposer extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BasicSystemSettingsIndex idx = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS_INDEX);
        EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(idx.getSource());
        // The cast relies on the index coming from a QUEUE_WATCH_SETTINGS search, as
        // QueueWatchSettingsProvider does; any other settings type would fail with
        // ClassCastException.
        BaseQueueWatchSettings settings = (BaseQueueWatchSettings) ctr.getEntity();
        Integer settingsCount = ctx.getMandatoryObject(IBusMidofficeContextKeys.ITERATION_COUNT);
        ctx.addMessage(MessageHelper.createMessage("analyzing {0} settings", settingsCount));
        ctx.addMessage(MessageHelper.createMessage("analyzing settings {0}", settings.getName()));
        // Stored so that later steps and QueueStackTraceEnricher can read the current settings.
        ctx.putObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS, settings);
        EntityContainer<? extends BaseGdsAccount> accountCtr = EntityStorage.get().resolve(settings.getGdsAccount());
        // The resolved container itself, not its unwrapped entity, is stored under GDS_ACCOUNT.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, accountCtr);

        if (settings.isTrace()) {
            GdsTracingDocument document = new GdsTracingDocument();
            // For settings named "daily" this gives "queue-watch-daily".
            String documentName = "queue-watch-" + ctr.getEntity().getName();
            document.setName(documentName);
            document.setCreated(new Date());
            GdsTracingSettings gdsTracingSettings = new GdsTracingSettings();
            gdsTracingSettings.setActive(true);
            gdsTracingSettings.setSaveSearchTraces(true);
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
        }
    }
}
