/*
 * Records PNR history entries made under a signature other than the account's web agent signature,
 * as OTHER agent touches on the queue watch event. The account, the event and the history all come
 * from the message context, and each such entry appends one AgentTouch to the event's products.
 * Entries whose reference equals the literal "СИСОПР" or starts with "HDQ" are ignored. The walk
 * stops at the first own-signature entry that carries the agent-touch marker text, so only entries
 * before it in the history list are reported.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AgentTouchEvent;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouchType;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PnrHistory;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.ZoneId;
import java.util.Date;

public class SirenaQueueAgentTouchEventParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SirenaGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        AgentTouchEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        PnrHistory history = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.PNR_HISTORY);
        for (PnrHistory.Entry entry : history.getEntries()) {
            if (entry.getReference().equals("СИСОПР") || entry.getReference().startsWith("HDQ"))
                continue;
            // The signature is the last four characters of the reference, e.g. a reference ending
            // in "1234" is compared with "1234".
            if (!entry.getReference().substring(entry.getReference().length() - 4).equals(accountCtr.getEntity().getWebagentSignature())) {
                AgentTouch product = new AgentTouch();
                product.setType(AgentTouchType.OTHER);
                product.setAgentSignature(entry.getReference().substring(entry.getReference().length() - 4));
                // The history time is read as local time in the Europe/Moscow zone to build the
                // Date instant.
                product.setIssueDate(Date.from(entry.getDatetime().atZone(ZoneId.of("Europe/Moscow")).toInstant()));
                event.getProducts().add(product);
                continue;
            }
            // Own-signature entries without the marker are passed over and the scan goes on.
            if (entry.getRawData().contains("СД ПРОЧ НК0" + "   G9Q / AGENT.TOUCH")) {
                //предполагается, что все дальнейшие сообщения в PNR уже были нами обработаны
                break;
            }
        }
    }
}
