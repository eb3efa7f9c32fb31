/*
 * Builds UI entries for a booking file's additional-service products and writes edited fields back
 * to those products. populateSupplement goes through every reservation's products, makes one
 * AdditionalServiceProductUIData for each additional-service product, and appends it to the
 * supplement's shared product list. populateEntity matches UI entries to model products by UID and
 * saves them. Base fields, commissions, contracts and the saving of contracts and vendor finance
 * documents come from inherited GeneralProductSupplementHandler methods.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.air.uidata.SegmentUIData;
import com.evtavan.xtrip.common.model.booking.uidata.AdditionalServiceProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.server.fx.supplements.helpers.AirProductSupplementHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AdditionalServiceProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        // The four product handlers in this document all return 30.0, while
        // ArchivedBookingSupplementHandler returns 0.0.
        return 30.0;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AdditionalServiceProduct)
                .map(prod -> createProductUIData(ctr.getEntity(), (AdditionalServiceProduct) prod))
                .collect(Collectors.toList());
        // Appends rather than replaces, so entries already in the list stay. New entries follow
        // reservation order, then product order within each reservation.
        supplement.getProducts().addAll(products);
    }

    private AdditionalServiceProductUIData createProductUIData(BookingFile bookingFile, AdditionalServiceProduct product) {
        AdditionalServiceProductUIData uiData = new AdditionalServiceProductUIData();
        // The product UID is the key populateEntity uses later to find this product again.
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(AdditionalServiceProductHelper.getSupplier(product));
        uiData.setAgency(AdditionalServiceProductHelper.getAgency(product));
        uiData.setSubagency(AdditionalServiceProductHelper.getSubagency(product));
        // Segments are converted by the air helper and added to the list on the new object.
        List<SegmentUIData> segmentUIData = AirProductSupplementHelper.buildSegmentUIData(product.getSegments());
        uiData.getSegmentsUIDataList().addAll(segmentUIData);
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        // Inherited helpers fill base fields, commissions, forms of payment and contracts after
        // the type-specific fields are set.
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);
        return uiData;
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap throws IllegalStateException if two additional-service products share a
        // UID.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AdditionalServiceProduct)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // A UI entry of another type, or one whose related UID has no model product, is
            // skipped. A model product with no matching entry is left unchanged.
            if (product instanceof AdditionalServiceProductUIData && modelProducts.containsKey(product.getRelatedProductUID()))
                saveProductUIData((AdditionalServiceProduct) modelProducts.get(product.getRelatedProductUID()),
                        (AdditionalServiceProductUIData) product);
        });
    }

    /**
     * Writes back only supplier, agency, subagency, contract relations and vendor finance
     * documents. Segments and the error and warning flags are not copied back.
     */
    private void saveProductUIData(AdditionalServiceProduct product,AdditionalServiceProductUIData uiData){
        AdditionalServiceProductHelper.setSupplier(product, uiData.getSupplier());
        AdditionalServiceProductHelper.setAgency(product, uiData.getAgency());
        AdditionalServiceProductHelper.setSubagency(product, uiData.getSubagency());
        saveContractRelations(product,uiData);
        saveVendorFinanceDocumentsData(product,uiData);
    }
}
