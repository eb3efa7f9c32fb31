/*
 * When an exception passes through, attaches context stack trace elements that name the current
 * queue watch settings and the reservation record locator. This lets incident reports show which
 * settings and which booking were being processed.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class QueueStackTraceEnricher extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        List<StackTraceElement> stes = new ArrayList<>();
        BaseQueueWatchSettings settings = ctx.getObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        // Both context entries are optional and an element is added only for those present, so the
        // array passed on may be empty.
        if (settings != null) {
            stes.add(IncidentsHelper.getContextStackTraceElement("QueueWatchSettings", settings.getName()));
        }
        BaseQueueReservationReference ref = ctx.getObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
        if (ref != null) {
            stes.add(IncidentsHelper.getContextStackTraceElement("QueueReservationReference", ref.getRecordLocator()));
        }
        IncidentsHelper.addStackTraceElement(e, stes.toArray(new StackTraceElement[stes.size()]));
        // Returns false whatever was added; the exception object is only decorated here, never
        // replaced.
        return false;
    }
}
