/*
 * Adds the stamp image to the rendering parameter map under the STAMP key, as a stream over the
 * settings' stamp bytes. It writes only when facsimile use is enabled and stamp bytes exist;
 * otherwise the map is left unchanged.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class FinDocsInitializeStampProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FinanceDocumentSettings fds = (FinanceDocumentSettings) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        @SuppressWarnings("unchecked")
        Map<String, Object> parameters = (Map<String, Object>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
        if (fds.isUseFacsimile() && fds.getStamp() != null) {
            // A new stream is built on each run, so the renderer reads from the first byte.
            parameters.put(FinanceDocumentParametersKey.STAMP.name(), new ByteArrayInputStream(fds.getStamp()));
        }
    }
}
