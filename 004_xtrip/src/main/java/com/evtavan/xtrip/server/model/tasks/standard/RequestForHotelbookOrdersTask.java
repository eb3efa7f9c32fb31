/*
 * Long-running task that passes a date range to an integration-bus request-reply adapter, runs it
 * synchronously, and turns the messages the adapter leaves in the data map into task events. The
 * configuration serializes itself: toXML writes its fields straight into the task element, and
 * fromXML reads them into a new instance. Any throwable becomes an error event, and the task is
 * finished in both cases.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.RequestForHotelbookOrdersTaskConfiguration;
import com.evtavan.xtrip.server.ibus.IntegrationBusAdapter;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * задача для запроса заказов в хотелбуке отельных вариантов
 */
public class RequestForHotelbookOrdersTask extends BaseLongRunningTask<RequestForHotelbookOrdersTaskConfiguration> {

    /**
     * Volatile so that a configuration set by configure or fromXML is visible to the thread
     * running doJob.
     */
    private volatile RequestForHotelbookOrdersTaskConfiguration config;

    @Override
    public void configure(RequestForHotelbookOrdersTaskConfiguration configuration) throws Exception {
        this.config = configuration;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.RequestForHotelbookOrdersTask_description);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        this.config.toXML(elm);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        this.config = new RequestForHotelbookOrdersTaskConfiguration();
        this.config.fromXML(elm);
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {

        try {
            // If either date is missing, nothing is sent and the task finishes with no events.
            if (config.getStartDate() != null && config.getEndDate() != null) {
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("HOTELBOOK_DATE_FROM", config.getStartDate());
                data.put("HOTELBOOK_DATE_TO", config.getEndDate());
                // The adapter fills the same map in place; results are read from its "messages"
                // key, a map whose values are forwarded and whose keys are ignored.
                getAdapter("parsers-hotelbook:manualHotelbookTaskAdapter").processSync(data);
                if (data.get("messages") != null) {
                    @SuppressWarnings("unchecked")
                    Collection<Message> iBusMessages = ((Map<String, Message>) data.get("messages")).values();
                    for (Message msg : iBusMessages) {
                        callback.addEvent(null, msg);
                    }
                }
            }
        } catch (Throwable t) {
            // Also catches the IllegalArgumentException from getAdapter when the adapter id is not
            // registered.
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                    "Error with processing Hotelbook orders", t));
        }
        callback.taskFinished();
    }

    /**
     * Looks the adapter up by id and turns a missing adapter into an IllegalArgumentException
     * instead of returning null.
     */
    private static IntegrationBusAdapter getAdapter(String adapterId) throws Exception {
        final IntegrationBusAdapter adapter =
                IntegrationBusFacade.get().getRequestReplyAdapter(adapterId);
        if (adapter == null) {
            throw new IllegalArgumentException(
                    String.format("no adapter with id '%s' found", adapterId));
        }
        return adapter;
    }

}
