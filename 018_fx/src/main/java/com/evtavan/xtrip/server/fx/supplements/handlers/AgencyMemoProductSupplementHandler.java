/*
 * Builds UI entries for a booking file's agency memo products and writes contract and vendor
 * finance data back to them. Unlike the other handlers, it sets no supplier, agency or subagency.
 * Each entry carries only the UID, the error and warning flags, and what the inherited helpers
 * add. populateEntity pairs entries with products by UID before saving.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.uidata.AgencyMemoProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AgencyMemoProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        // This is the same constant used by the other product handlers here.
        return 30.0;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AgencyMemoProduct)
                .map(prod -> createProductUIData(ctr.getEntity(), (AgencyMemoProduct) prod))
                .collect(Collectors.toList());
        // New entries are added after any already in the supplement's list.
        supplement.getProducts().addAll(products);
    }

    private AgencyMemoProductUIData createProductUIData(BookingFile bookingFile, AgencyMemoProduct product) {
        AgencyMemoProductUIData uiData = new AgencyMemoProductUIData();
        // populateEntity looks this UID up to find the memo again.
        uiData.setRelatedProductUID(product.getUid());
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);
        return uiData;
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Keyed by UID. Collectors.toMap throws IllegalStateException on a duplicate UID.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AgencyMemoProduct)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // Entries of other types, or with no matching memo UID, are passed over without error.
            if (product instanceof AgencyMemoProductUIData && modelProducts.containsKey(product.getRelatedProductUID()))
                saveProductUIData((AgencyMemoProduct) modelProducts.get(product.getRelatedProductUID()),
                        (AgencyMemoProductUIData) product);
        });
    }

    /**
     * Only the inherited savers run, because this product type has no supplier, agency or
     * subagency fields handled here.
     */
    private void saveProductUIData(AgencyMemoProduct product, AgencyMemoProductUIData uiData){
        saveContractRelations(product,uiData);
        saveVendorFinanceDocumentsData(product,uiData);
    }

}
