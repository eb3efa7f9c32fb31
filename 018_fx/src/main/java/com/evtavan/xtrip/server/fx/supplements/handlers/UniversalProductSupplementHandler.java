/*
 * Turns every universal product in the booking file's reservations into a UniversalProductUIData
 * entry appended to the supplement, and on save writes edited entries back onto the matching model
 * products. Entries and products are paired by UID: the product UID is copied into the entry's
 * related-product UID on the way out and looked up by it on the way back. Supplier, agency and
 * subagency pass both ways through UniversalProductHelper. Contracts, commissions, forms of
 * payment and vendor finance documents go through helpers inherited from
 * GeneralProductSupplementHandler.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.UniversalProductUIData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UniversalProductSupplementHandler extends GeneralProductSupplementHandler {

    /**
     * Returns 30, the same value the visa and voiding handlers in this package return.
     */
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Flattens the products of all reservations and keeps only universal ones; the built
        // entries are added to whatever the supplement's product list already holds rather than
        // replacing it.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()//
                .flatMap(r -> r.getProducts().stream())//
                .filter(product -> product instanceof UniversalProduct)//
                .map(prod -> createProductUIData(ctr.getEntity(), (UniversalProduct) prod))//
                .collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }


    private UniversalProductUIData createProductUIData(BookingFile bookingFile, UniversalProduct product) {
        UniversalProductUIData uiData = new UniversalProductUIData();
        uiData.setSupplier(UniversalProductHelper.getSupplier(product));
        uiData.setAgency(UniversalProductHelper.getAgency(product));
        uiData.setSubagency(UniversalProductHelper.getSubagency(product));
        uiData.setRelatedProductUID(product.getUid());
        uiData.setHasErrors(this.isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(this.isHavingWarnings(product.getValidationMessages(), product));
        // The VAT amount is taken from whatever the product's own handler, found through
        // GeneralProductHelper, computes when called with a null first argument.
        uiData.setVatAmount(GeneralProductHelper.getHandler(product).calculateProductPrice(null, product));
        this.addBaseProductFields(uiData, product, bookingFile);
        this.addCommissionsAndFops(uiData, product);
        // Must run after addCommissionsAndFops, which fills the forms-of-payment list; each entry
        // whose contract type is VENDOR then has its agent set to null.
        uiData.getFopsList().stream().filter(e -> e.getContractType().equals(ContractType.VENDOR)).forEach(e -> e.setAgent(null));
        this.addContracts(uiData, product);
        return uiData;
    }


    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap throws IllegalStateException when two universal products share a UID,
        // so UIDs must be unique across all reservations of the booking file.
        final Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()//
                .flatMap(r -> r.getProducts().stream())//
                .filter(product -> product instanceof UniversalProduct)//
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));

        supplement.getProducts().forEach(product -> {
            // Entries of another UI type, or whose related UID matches no universal product in the
            // booking, are skipped, so this pass only updates existing products and never adds or
            // removes any.
            if (product instanceof UniversalProductUIData && modelProducts.containsKey(product.getRelatedProductUID())) {
                saveProductUIData((UniversalProduct) modelProducts.get(product.getRelatedProductUID()), (UniversalProductUIData) product);
            }
        });
    }


    /**
     * Copies the three party fields back through UniversalProductHelper, then hands contract
     * relations and vendor finance documents to the inherited save helpers.
     */
    private void saveProductUIData(UniversalProduct product, UniversalProductUIData uiData) {
        UniversalProductHelper.setAgency(product, uiData.getAgency());
        UniversalProductHelper.setSubagency(product, uiData.getSubagency());
        UniversalProductHelper.setSupplier(product, uiData.getSupplier());
        this.saveContractRelations(product, uiData);
        this.saveVendorFinanceDocumentsData(product, uiData);
    }

}
