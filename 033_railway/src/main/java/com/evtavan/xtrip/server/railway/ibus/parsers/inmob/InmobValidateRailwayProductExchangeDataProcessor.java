/*
 * Removes travellers that InmobHelper.isEmpty reports as empty from the parsed product data and
 * records a warning for each. It then aborts processing with an exception if the context holds any
 * error message.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.inmob.InmobData;
import com.evtavan.xtrip.server.parsers2.inmob.InmobHelper;

import java.util.Iterator;

public class InmobValidateRailwayProductExchangeDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        InmobRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        // An explicit Iterator allows removal during the loop through Iterator.remove, which a
        // for-each loop would not allow.
        Iterator<InmobData.TravellerData> travellerIterator = data.getTravellers().iterator();
        while(travellerIterator.hasNext()) {
            InmobData.TravellerData travellerData = travellerIterator.next();
            Traveller traveller = travellerData.getTraveller();
            boolean remove = false;
            // Each removed traveller adds one warning, built from a localized text, with no
            // arguments.
            if (InmobHelper.isEmpty(traveller)) {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_railwayValidationTravellerRemoved, L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayValidationTravellerEmpty),
                        new Object[]{}));
                remove = true;
            }

            if (remove) {
                travellerIterator.remove();
            }
        }

        // The warnings added above do not trigger this check; only error messages already in the
        // context do.
        if (MessageHelper.hasMessages(context.getMessagesReadOnly(), MessageType.ERROR)){
            throw new Exception("processing interrupted");
        }
    }

}
