/*
 * Copies the agent reference and the delegate and facsimile flags from the message context onto
 * the finance document entity. The entity is changed in place inside the container kept in the
 * context, so any later step that takes the document from that container sees these values
 * alongside the rest of the document.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsRenderFillDocumentProcessor extends BaseProcessor {
    public void process(MessageContext context) throws Exception {
        EntityContainer<FinanceDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        EntityReference<Person> agent = context.getMandatoryObject(IBusFinanceContextKeys.AGENT);
        Boolean useDelegate = context.getMandatoryObject(IBusFinanceContextKeys.USE_DELEGATE);
        Boolean useFacsimile = context.getMandatoryObject(IBusFinanceContextKeys.USE_FACSIMILE);
        FinanceDocument document = documentContainer.getEntity();
        document.setAgent(agent);
        document.setUseDelegate(useDelegate);
        document.setUseFacsimile(useFacsimile);
    }

}
