/*
 * On save of a BookingFile that has a previous state, pairs each product of each reservation with
 * the product of the same uid in that old state. For an unchecked product whose fare FOP relevance
 * flag differs between the two states, it has the product's handler recompute that product's FOPs
 * in place. Products with no old counterpart, files with no old state and deletes are left alone.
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

/**
 * При изменении признака релевантности FOP у непроверенного продукта заявки обновляет FOP этого продукта.
 */
public class BookingFileReferralTicketTypeFopsInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 4.0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // isAssignableFrom also admits subclasses of BookingFile.
        if(!BookingFile.class.isAssignableFrom(data.getEntityType())) {
            return;
        }
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>)data;
        // The old container is the state held by the current operation; when it is null there is
        // no previous state to compare against.
        EntityContainer<BookingFile> oldCtr = LogicalStorage.get().getEntityStorage()
                .getLocalOperationContext(bfCtr.toReference()).getOldCtr();
        if(null==oldCtr) {
            return;
        }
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
        // Only a change counts: old true with new false, or the reverse, reaches the update, while
        // equal flags return here.
        if(handler.isFareFopsRelevant(product)==handler.isFareFopsRelevant(oldProduct)) {
            // ничего не менялось
            return;
        }
        handler.updateProductFops(product);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) {
    }

}
