/*
 * Maps each ProductVoiding in the booking file's reservations to a VoidingProductUIData entry for
 * the supplement, and writes edited entries back onto the voiding products with the same UID.
 * Compared with the universal and visa handlers, entries carry only base fields, commissions,
 * forms of payment and contracts, and saving touches only contract relations and vendor finance
 * documents. The class is package-private.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.VoidingProductUIData;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class VoidingProductSupplementHandler extends GeneralProductSupplementHandler {

    /**
     * Returns 30, matching the other product handlers in this package.
     */
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Keeps only ProductVoiding instances from all reservations and appends their entries to
        // the supplement's existing product list.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()//
                .flatMap(r -> r.getProducts().stream())//
                .filter(product -> product instanceof ProductVoiding)//
                .map(prod -> createProductUIData(ctr.getEntity(), (ProductVoiding) prod))//
                .collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }

    /**
     * Only the related UID, base fields, commissions, forms of payment and contracts are filled
     * here; there is no supplier, agency, subagency or error and warning flag.
     */
    private VoidingProductUIData createProductUIData(BookingFile bookingFile, ProductVoiding product) {
        VoidingProductUIData uiData = new VoidingProductUIData();
        uiData.setRelatedProductUID(product.getUid());
        this.addBaseProductFields(uiData, product, bookingFile);
        this.addCommissionsAndFops(uiData, product);
        this.addContracts(uiData, product);
        return uiData;
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap fails with IllegalStateException if two voiding products share a UID.
        final Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()//
                .flatMap(r -> r.getProducts().stream())//
                .filter(product -> product instanceof ProductVoiding)//
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // Entries of another UI type, or with a related UID that no voiding product has, are
            // skipped.
            if (product instanceof VoidingProductUIData && modelProducts.containsKey(product.getRelatedProductUID())) {
                saveData((ProductVoiding) modelProducts.get(product.getRelatedProductUID()), (VoidingProductUIData) product);
            }
        });
    }

    /**
     * Only contract relations and vendor finance documents are saved; base fields shown in the
     * entry are not written back by this method.
     */
    private void saveData(ProductVoiding product, VoidingProductUIData uiData) {
        this.saveContractRelations(product, uiData);
        this.saveVendorFinanceDocumentsData(product, uiData);
    }

}
