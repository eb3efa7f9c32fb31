/*
 * On save of a BookingFile with a previous state, matches each reservation product to its old
 * version by uid. When the product is not checked and its fare FOP relevance flag differs from the
 * old one, it marks contract rules as not applied on that product. Selection follows the same
 * steps as the FOPs interceptor, but this one clears the rules flag instead of rebuilding FOPs,
 * and the two declare different priorities (2.0 here, 4.0 there).
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

public class BookingFileReferralTicketTypeRulesInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 2.0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if(!BookingFile.class.isAssignableFrom(data.getEntityType())) {
            return;
        }
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>)data;
        EntityContainer<BookingFile> oldCtr = LogicalStorage.get().getEntityStorage()
                .getLocalOperationContext(bfCtr.toReference()).getOldCtr();
        if(null==oldCtr) {
            return;
        }
        // findProduct looks up the old counterpart by uid in the old container; a null result
        // means there is nothing to compare, and process returns at once.
        bfCtr.getEntity().getReservations().stream().flatMap(r->r.getProducts().stream())
                .forEach(p->process(p, BookingHelper.findProduct(oldCtr,p.getUid())));
    }

    private void process(BaseProduct product, BaseProduct oldProduct) {
        if(null==oldProduct) {
            // нечего сравнивать
            return;
        }
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        if(handler.isChecked(product)) {
            // значение в любом случае обновить невозможно
            return;
        }
        if(handler.isFareFopsRelevant(product)==handler.isFareFopsRelevant(oldProduct)) {
            // ничего не менялось
            return;
        }
        // Only the flag is reset here; the rules themselves are not reapplied by this method.
        handler.setContractRulesApplied(product, false);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) {
    }

}
