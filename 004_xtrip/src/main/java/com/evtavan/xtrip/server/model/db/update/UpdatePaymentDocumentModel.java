/*
 * Finds payment documents whose index has a non-empty financeDocuments property. For each one, it
 * moves the single finance document reference into the financeDocuments list and sets the single
 * field to null.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

/***
 * This sets up migration to utilize new list payment documents.
 * It takes old reference of financeDocument and put it to the new List.
 */
public class UpdatePaymentDocumentModel implements SetupUpdateHandler {

    @Override
    public void execute(Element element) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.isNotEmpty(BasicPaymentDocumentIndex.Property.financeDocuments.name()));
        for (BasicPaymentDocumentIndex paymentDocumentIndex : EntityStorage.get().search(BasicPaymentDocumentIndex.class, query).getData()) {
            EntityContainer<BasePaymentDocument> paymentDocumentContainer = EntityStorage.get().resolve(paymentDocumentIndex.getSource());
            // Documents whose single reference is already null are left alone, so a second run
            // finds nothing to move.
            if (paymentDocumentContainer != null && paymentDocumentContainer.getEntity().getFinanceDocument() != null) {
                //migrate
                paymentDocumentContainer.getEntity().getFinanceDocuments().add(paymentDocumentContainer.getEntity().getFinanceDocument());
                // Clearing the single field after copying it leaves the reference held only in the
                // list.
                paymentDocumentContainer.getEntity().setFinanceDocument(null);
                paymentDocumentContainer.getVersionInfo().setDataSource("finance-document-migrate-task");
                // Saved with interceptors turned off through EntityStorageSaveParameters, under
                // the data source finance-document-migrate-task.
                EntityStorage.get().save(paymentDocumentContainer, true, new EntityStorageSaveParameters().ignoreInterceptors());
            }
        }
    }
}
