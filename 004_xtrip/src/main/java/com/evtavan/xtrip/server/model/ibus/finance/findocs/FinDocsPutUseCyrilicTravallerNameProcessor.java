/*
 * Works out whether finance documents should use the traveller's Cyrillic name. The flag is true
 * when at least one document setting is both in use and asks for the Cyrillic name.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsPutUseCyrilicTravallerNameProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        FinanceDocumentsProperties financeDocumentsProperties =
                (FinanceDocumentsProperties)ctx.getMandatoryObject(
                        IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES);
        boolean useCyrillicTravellerName=false;
        for (FinanceDocumentSettings settings : financeDocumentsProperties.getFinanceDocumentsSettings()) {
            // The two conditions are nested, so a setting that is not in use is ignored even if it
            // asks for the Cyrillic name. The loop stops at the first match, and an empty settings
            // list leaves the flag false.
            if(settings.isUseDocument())
            if(settings.isUseCyrillicTravellerName()){
                useCyrillicTravellerName=true;
                break;
            }
        }
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_USE_CYRILLIC_TRAVELLER_NAME,useCyrillicTravellerName);
    }
}
