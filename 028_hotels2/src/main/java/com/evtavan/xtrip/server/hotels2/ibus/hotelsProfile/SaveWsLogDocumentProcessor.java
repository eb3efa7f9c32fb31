/*
 * Stores the web-service log document of a GDS account operation as an entity owned by that
 * account. The document is named after the operation that SetHotelsGdsAccountOperationAdvice puts
 * in the context, and nothing is saved when no log document is present.
 */
package com.evtavan.xtrip.server.hotels2.ibus.hotelsProfile;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;

public class SaveWsLogDocumentProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        Document doc = (Document) ctx.getObject(IBusWsContextKeys.WS_LOG_DOCUMENT);
        // This is looked up before the null check, so the operation name is required even when
        // there is no document.
        String docName = (String) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_GDS_ACCOUNT_OPERATION);
        if (doc == null)
            return;
        doc.setName(docName + ".xml");
        doc.setTitle(docName + " transactions");
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = (EntityContainer<HotelsAggregatorGdsAccount>) ctx
                .getMandatoryObject(IBusHotelsContextKeys.HOTELS_GDS_ACCOUNT);
        doc.setOwner(accountCtr.toReference());
        // For operation "delete" the name becomes "delete.xml" and the title "delete transactions
        // - " followed by the account's toString.
        doc.setTitle(doc.getTitle() + " - " + accountCtr.getEntity().toString());
        EntityContainer<Document> docCtr = EntityContainer.create(doc);
        docCtr.getVersionInfo().setDataSource(docName);
        EntityStorage.get().save(docCtr, false);
    }
}
