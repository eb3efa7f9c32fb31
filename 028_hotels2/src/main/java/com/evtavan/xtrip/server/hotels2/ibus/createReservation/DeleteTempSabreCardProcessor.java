/*
 * Removes a temporary card from the CIR store. It reads the temporary CIR uid, the card and the
 * CIR token that earlier steps placed in the context, and deletes the card only when the card's
 * own CIR uid equals the temporary one.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DeleteTempSabreCardProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String cirUid = (String) ctx.getObject(IBusHotelsContextKeys.TEMP_CARD_CIR_UID);
        Card card = (Card) ctx.getObject(IBusHotelsContextKeys.SABRE_CARD);
        String cirToken = (String) ctx.getObject(IBusHotelsContextKeys.CIR_TOKEN);
        // With no temporary uid there is nothing to delete, so the settings are never loaded.
        if (TextUtil.isBlank(cirUid))
            return;
        PCIDSSServerExchangeSettings settings = CirHelper.getSettings();
        if (cirUid.equals(card.getCirUid()))
            CirHelper.deleteCard(card, settings, cirToken);
    }
}
