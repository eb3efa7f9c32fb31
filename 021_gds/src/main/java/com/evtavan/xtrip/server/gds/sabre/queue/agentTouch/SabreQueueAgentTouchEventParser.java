/*
 * Walks a Sabre itinerary history response and adds an OTHER agent touch to the queue watch event
 * for each history entry written by an agent other than the web agent. The signature comes from
 * the context, where StarSOutputParser stores it from the *S response. Entries with no source, and
 * entries from the listed pseudo city codes, are skipped. The walk stops at the web agent's own
 * entry that carries a specific marker remark.
 */
package com.evtavan.xtrip.server.gds.sabre.queue.agentTouch;

import com.evtavan.xtrip.common.gds.model.AgentTouchEvent;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouchType;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRS;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class SabreQueueAgentTouchEventParser extends BaseProcessor {
    /**
     * History entries whose source pseudo city code is in this set are ignored and never produce a
     * touch.
     */
    private static final Set<String> AIRLINE_PCCS=new HashSet<>(Arrays.asList("PLT","HDQ"));
    /**
     * Accepts only minute precision, so a timestamp that has seconds fails with
     * DateTimeParseException and aborts process.
     */
    private static final DateTimeFormatter DTF=DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
    @Override
    public void process(MessageContext ctx) throws Exception {
        AgentTouchEvent event=(AgentTouchEvent) ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        String webAgentSignature=(String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.WEB_AGENT_SIGNATURE);
        TravelItineraryHistoryRS response=(TravelItineraryHistoryRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Entries are handled in the response's list order, and that order decides which entries
        // come before the break below.
        for (TravelItineraryHistoryRS.HistoricalInfo historicalInfo : response.getHistoricalInfoList()) {
            // An entry without an itinerary ref or source has no creation agent to compare, so it
            // is skipped.
            if (historicalInfo.getItineraryRef() == null || historicalInfo.getItineraryRef().getSource() == null) {
                continue;
            }
            if (AIRLINE_PCCS.contains(historicalInfo.getItineraryRef().getSource().getPseudoCityCode())) {
                continue;
            }
            // A null creation agent also counts as foreign, so the touch is created with a null
            // signature.
            if (!webAgentSignature.equals(historicalInfo.getItineraryRef().getSource().getCreationAgent())) {
                AgentTouch product=new AgentTouch();
                product.setType(AgentTouchType.OTHER);
                product.setAgentSignature(historicalInfo.getItineraryRef().getSource().getCreationAgent());
                // A blank timestamp leaves the issue date unset and does not stop the touch from
                // being added.
                if (!StringUtils.isBlank(historicalInfo.getItineraryRef().getSource().getCreateDateTime())) {
                    // Sabre history timestamps are in Tulsa (US Central) time
                    product.setIssueDate(Date.from(LocalDateTime.parse(historicalInfo.getItineraryRef().getSource().getCreateDateTime(), DTF).atZone(ZoneId.of("America/Chicago")).toInstant()));
                }
                event.getProducts().add(product);
            } else {
                if (historicalInfo.getRemarkInfo() != null && historicalInfo.getRemarkInfo().getRemarkList() != null
                        && !historicalInfo.getRemarkInfo().getRemarkList().isEmpty()) {
                    // Only the first remark is checked, and both the action and the text must
                    // match exactly.
                    if ("A5H".equals(historicalInfo.getRemarkInfo().getRemarkList().get(0).getAction())
                            && "H-G9Q / AGENT.TOUCH".equals(historicalInfo.getRemarkInfo().getRemarkList().get(0).getText())) {
                        // Ends the whole loop, so entries after this marker add no touches.
                        // Touches found before it stay on the event.
                        break;
                    }
                }
            }
        }
    }
}
