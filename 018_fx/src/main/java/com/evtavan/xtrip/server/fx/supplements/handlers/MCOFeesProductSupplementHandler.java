/*
 * Exposes each MCOFees product of a booking file as a plain BaseProductUIData carrying only the
 * uid, base product fields and validation flags. It carries no commissions, FOPs, contracts or
 * currency. populateEntity pairs UI entries back to MCOFees products by related product uid and
 * passes each pair to saveData.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class MCOFeesProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Every UI object is built first, then added to the supplement with a single addAll.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof MCOFees)
                .map(prod -> createProductUIData(ctr.getEntity(), (MCOFees) prod))
                .collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof MCOFees)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // No UI type check is made here: any UI entry whose related uid belongs to an MCOFees
            // product is passed on. The cast is covered because the map holds only MCOFees
            // products.
            if (modelProducts.containsKey(product.getRelatedProductUID())) {
                saveData((MCOFees) modelProducts.get(product.getRelatedProductUID()), product);
            }
        });
    }

    /**
     * The error and warning flags are computed from the product's own validation messages.
     */
    private BaseProductUIData createProductUIData(BookingFile bookingFile, MCOFees product) {
        BaseProductUIData uiData = new BaseProductUIData();
        uiData.setRelatedProductUID(product.getUid());
        addBaseProductFields(uiData, product, bookingFile);
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        return uiData;
    }

    private void saveData(MCOFees product, BaseProductUIData uiData) {
    }
}
