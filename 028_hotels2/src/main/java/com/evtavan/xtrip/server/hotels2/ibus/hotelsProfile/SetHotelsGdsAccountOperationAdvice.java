/*
 * Advice that, before processing, puts the document name configured under the "doc-name" parameter
 * into the message context, where SaveWsLogDocumentProcessor reads it as the operation name.
 */
package com.evtavan.xtrip.server.hotels2.ibus.hotelsProfile;

import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SetHotelsGdsAccountOperationAdvice extends BaseAdvice {
    private String docName;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        docName = params.get("doc-name");
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(IBusHotelsContextKeys.HOTELS_GDS_ACCOUNT_OPERATION, docName);
    }
}
