/*
 * Builds a VisaProductUIData entry for each visa product across the booking file's reservations
 * and adds it to the supplement. On save it copies edited entries back onto the model visa
 * products they came from. Matching goes through the product UID, stored as the entry's
 * related-product UID. Supplier, agency and subagency move through VisaProductHelper, and the
 * remaining data through the inherited helpers of GeneralProductSupplementHandler.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.VisaProductUIData;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class VisaProductSupplementHandler extends GeneralProductSupplementHandler {


    /**
     * Returns 30, as the universal and voiding handlers do.
     */
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Only VisaProduct instances are picked from the flattened products of all reservations,
        // and their entries are appended to the supplement's existing list.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()//
                .flatMap(r -> r.getProducts().stream())//
                .filter(product -> product instanceof VisaProduct)//
                .map(prod -> createProductUIData(ctr.getEntity(), (VisaProduct) prod))//
                .collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }


    /**
     * The UID stored here is the key populateEntity later uses to find this product again; error
     * and warning flags are both derived from the product's validation messages.
     */
    private VisaProductUIData createProductUIData(BookingFile bookingFile, VisaProduct product) {
        VisaProductUIData uiData = new VisaProductUIData();
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(VisaProductHelper.getSupplier(product));
        uiData.setAgency(VisaProductHelper.getAgency(product));
        uiData.setSubagency(VisaProductHelper.getSubagency(product));
        uiData.setHasErrors(this.isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(this.isHavingWarnings(product.getValidationMessages(), product));
        this.addBaseProductFields(uiData, product, bookingFile);
        this.addCommissionsAndFops(uiData, product);
        this.addContracts(uiData, product);
        return uiData;
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // A duplicate UID among the visa products makes Collectors.toMap throw
        // IllegalStateException, so UIDs must be unique across the booking file.
        final Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()//
                .flatMap(r -> r.getProducts().stream())//
                .filter(product -> product instanceof VisaProduct)//
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // Entries that are not visa UI data, or that point to a UID not in the map, are
            // ignored.
            if (product instanceof VisaProductUIData && modelProducts.containsKey(product.getRelatedProductUID())) {
                saveProductUIData((VisaProduct) modelProducts.get((product.getRelatedProductUID())), (VisaProductUIData) product);
            }
        });
    }

    /**
     * Writes supplier, agency and subagency back through VisaProductHelper, then saves contract
     * relations and vendor finance documents via the inherited helpers.
     */
    private void saveProductUIData(VisaProduct product, VisaProductUIData uiData) {
        VisaProductHelper.setAgency(product, uiData.getAgency());
        VisaProductHelper.setSubagency(product, uiData.getSubagency());
        VisaProductHelper.setSupplier(product, uiData.getSupplier());
        this.saveContractRelations(product, uiData);
        this.saveVendorFinanceDocumentsData(product, uiData);
    }
}
