/*
 * Executes a long-running task described by entity metadata rather than by its own code. configure
 * and fromXML look up the EntityType registered for the configuration's runtime class name. doJob
 * places the configuration, a callback adapter and the carried data object into a context map. It
 * then runs either the route named by the metadata parameter "route-id" or, when that is blank,
 * the request-reply adapter named by "adapter-id". The data object is read back from the map
 * afterwards, so whatever the processing leaves there is what toXML persists.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class MetadataBasedLongRunningTask<T extends BaseEntity> extends BaseLongRunningTask<T> {
    private T config;
    /**
     * Carried across runs: restored by fromXML, handed to the processing in the map and replaced
     * by the map's value after it finishes.
     */
    private Object data;
    private EntityType ett;
    /**
     * A single map kept for the task's lifetime, so each run overwrites the same three keys.
     */
    private final Map<String, Object> map = new HashMap<>();


    @Override
    public void configure(T configuration) throws Exception {
        config = configuration;
        ett = MetaRegistry.get().getEntities().get(configuration.getClass().getName());
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(ett.getDisplayName());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "config", config);
        XHelper.writeObject(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        config = (T) XHelper.readObject(elm, "config");
        // The registry is keyed by class name, so a restored configuration resolves the same
        // metadata that configure would.
        ett = MetaRegistry.get().getEntities().get(config.getClass().getName());
        data = XHelper.readObject(elm, "data");
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        map.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), config);
        map.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(),
                new LongRunningTaskCallback() {
                    @Override
                    public void updateProgress(byte progress) {
                        callback.updateProgress(progress);
                    }

                    @Override
                    public boolean isToBeStopped() {
                        return MetadataBasedLongRunningTask.this.isToBeStopped();
                    }

                    @Override
                    public void addEvent(String eventId, Message description) {
                        callback.addEvent(eventId, description);
                    }
                });
        map.put(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA.name(), data);
        String routeId = ett.getParameters().get("route-id");
        // A non-blank route id takes precedence, and the adapter id is consulted only when it is
        // blank.
        if (TextUtil.nonBlank(routeId)) {
            IntegrationBusFacade.get().processRouteSync(routeId, map);
        } else {
            IntegrationBusFacade.get().
                    getRequestReplyAdapter(ett.getParameters().get("adapter-id")).processSync(map);
        }
        // After a stop request the task skips both the final 100% progress and taskFinished.
        if (!isToBeStopped()) {
            callback.updateProgress((byte) 100);
            callback.taskFinished();
        }
        data = map.get(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA.name());
    }
}
