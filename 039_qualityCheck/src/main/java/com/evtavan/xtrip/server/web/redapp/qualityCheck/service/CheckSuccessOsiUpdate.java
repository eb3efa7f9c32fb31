/*
 * Checks, after the PNR update, which requested OSI lines now appear in the itinerary. Each
 * itinerary OSI consumes at most one matching entry from the context OSIS set. The found lines are
 * reported in an Info update message and the leftovers in a Warning. The regular message list is
 * cleared, and the context set is changed in place, so afterwards it holds only the lines that
 * were not found.
 */
package com.evtavan.xtrip.server.web.redapp.qualityCheck.service;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappButton;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class CheckSuccessOsiUpdate extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Set<SabreProfileCommand2Osi> osis = ctx.getMandatoryObject(IBusGdsSabreContextKeys.OSIS);
        Itinerary itinerary = ctx.getMandatoryObject(IBusRestRedAppContextKeys.ITINERARY);
        List<RedappMessage> updateMessages = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_UPDATE_MESSAGES);
        List<RedappMessage> messages = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_MESSAGES);
        messages.clear();
        StringBuilder sb = new StringBuilder();
        itinerary.getOsis().forEach(o -> {
            // Matches on both carrier and free text, takes the first hit and removes it, so one
            // requested line cannot satisfy two itinerary OSIs. The itinerary's full text is
            // listed, one per line.
            SabreProfileCommand2Osi osi = osis.stream()
                    .filter(os-> TextUtil.isSame(os.getEntry1(), o.getAirlineCode(), true, true) && TextUtil.isSame(os.getEntry2(), o.getFreeText(), true, true))
                    .findFirst().orElse(null);
            if (osi!=null) {
                osis.remove(osi);
                if (sb.length()!=0) sb.append("\n");
                sb.append(o.getFullText());
            }
        });
        // Added even when nothing matched, in which case its text is empty.
        updateMessages.add(RedAppUtils.buildMessage(RedappMessageType.Info, sb.toString(),
                L10nResourcesManager.getStr("QUALITY_CHECK_ADD_OSI"),
                null, Collections.singleton(RedappButton.CANCEL)));
        // Each missing line is shown as carrier, a space, then text, for example "LH VIP", one per
        // line.
        if (!osis.isEmpty()) {
            updateMessages.add(RedAppUtils.buildMessage(RedappMessageType.Warning, osis.stream().map(o -> o.getEntry1() + " " + o.getEntry2()).collect(Collectors.joining("\n")),
                    L10nResourcesManager.getStr("QUALITY_CHECK_ADD_OSI_FAILED"),
                    null, Collections.singleton(RedappButton.CANCEL)));
        }

    }
}
