/*
 * Runs the processor in text-analysis mode with two ADTK messages an hour apart, a null message
 * entry, an empty handled-events map and a blank reservation. It expects exactly one
 * ticket-timelimit event whose new deadline falls on minute 6. The processor throws when the
 * parser returns null, so the test passes only if parsing the null entry gives a non-null result.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineMessage;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.common.gds.model.TicketTimelimitChangeEvent;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class BuildQueueWatchEventsProcessorTest extends ModelTestBase {

    /**
     * Minimal concrete settings class; newInstance ignores the uid and returns a new instance.
     */
    static class FakeQueueWatchSettings extends BaseQueueWatchSettings {
        @Override
        public BaseEntity newInstance(String uid) {
            return new FakeQueueWatchSettings();
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void test() throws Exception {
        MessageContext ctx = new MessageContext();
        FakeQueueWatchSettings settings = new FakeQueueWatchSettings();
        settings.setEventType(QueueWatchEventType.TEXT_ANALYSIS_REQUIRED);
		ctx.putObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS, settings);
        List<AirlineMessage> msgs = new ArrayList<>();
        AirlineMessage msg = new AirlineMessage();
        msg.setType("ADTK");
        msg.setMessage("KK1 1A TO N4 BY 10OCT 1205Z OTHERWISE WILL BE XLD");
        msg.setDate(LocalDateTime.now());
        msgs.add(msg);
        AirlineMessage msg1 = new AirlineMessage();
        msg1.setType("ADTK");
        msg1.setMessage("TO N4 BY 10OCT 1206Z OTHERWISE WILL BE CANCELLED");
        // This message is dated one hour later, and deduplication keeps only the newest event of a
        // type. The expected minute 6 matches this message's 1206Z rather than the first message's
        // 1205Z.
        msg1.setDate(LocalDateTime.now().plusHours(1));
        msgs.add(msg1);
        AirlineMessage msg2 = null;
        msgs.add(msg2);
        ctx.putObject(IBusGdsQueueContextKeys.AIRLINE_MESSAGES, msgs);
        // An empty map means no parsed event is dropped as already handled.
        ctx.putObject(IBusGdsQueueContextKeys.QUEUE_WATCH_HANDLED_EVENTS, Collections.emptyMap());
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, new Reservation());
        new BuildQueueWatchEventsProcessor().process(ctx);
        List<BaseQueueWatchEvent> events = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENTS);
        // Both messages parse to the same event type, so deduplication leaves one event.
        Assert.assertEquals(1, events.size());
        TicketTimelimitChangeEvent event = (TicketTimelimitChangeEvent) events.get(0);
        Assert.assertEquals(6, event.getNewTimelimit().toInstant().atZone(ZoneId.systemDefault()).getMinute());
    }
}
