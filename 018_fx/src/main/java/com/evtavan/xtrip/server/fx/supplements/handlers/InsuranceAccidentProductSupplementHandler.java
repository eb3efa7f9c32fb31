/*
 * Maps each InsuranceAccident product of a booking file to an InsuranceUIData for editing. It
 * writes agency, supplier, subagency, contract relations and vendor finance document data back
 * from that UI object. Reading and saving are paired by product uid: populateSupplement stores it
 * as the related product uid, and populateEntity looks it up again. Commission, FOP, contract and
 * save helpers come from GeneralProductSupplementHandler.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.InsuranceUIData;
import com.evtavan.xtrip.common.model.helpers.DictHelper;

import java.util.Map;
import java.util.stream.Collectors;

final class InsuranceAccidentProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Converted products are appended straight into the supplement's own product list through
        // the toCollection supplier. They follow any entries already in that list.
        ctr.getEntity().getReservations().stream()
                .flatMap(reservation -> reservation.getProducts().stream())
                .filter(product -> product instanceof InsuranceAccident)
                .map(prod -> createInsuranceUIData(ctr.getEntity(), (InsuranceAccident) prod))
                .collect(Collectors.toCollection(supplement::getProducts));
    }

    private InsuranceUIData createInsuranceUIData(BookingFile entity, InsuranceAccident product) {
        InsuranceUIData result = new InsuranceUIData();
        result.setRelatedProductUID(product.getUid());
        result.setAgency(InsuranceAccidentHelper.getAgency(product));
        result.setSupplier(InsuranceAccidentHelper.getSupplier(product));
        result.setSubagency(InsuranceAccidentHelper.getSubagency(product));
        // Currency is always the local currency from DictHelper, and no rate is derived for these
        // products.
        result.setCurrency(DictHelper.getLocalCurrency());
        result.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        result.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));

        addBaseProductFields(result, product, entity);
        addCommissionsAndFops(result, product);
        addContracts(result, product);

        return result;
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Only InsuranceAccident uids are keys here. A touristic InsuranceUIData therefore finds
        // no match, as long as uids differ between products. Duplicate uids make toMap throw.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof InsuranceAccident)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // Entries that are not InsuranceUIData, or whose product is no longer in the file, are
            // skipped.
            if (product instanceof InsuranceUIData && modelProducts.containsKey(product.getRelatedProductUID())) {
                saveData((InsuranceAccident) modelProducts.get(product.getRelatedProductUID()), (InsuranceUIData) product);
            }
        });
    }

    /**
     * Sets the parties first, then contract relations, then vendor finance document data.
     */
    private void saveData(InsuranceAccident product, InsuranceUIData supplement) {
        InsuranceAccidentHelper.setAgency(product, supplement.getAgency());
        InsuranceAccidentHelper.setSupplier(product, supplement.getSupplier());
        InsuranceAccidentHelper.setSubagency(product, supplement.getSubagency());
        saveContractRelations(product, supplement);
        saveVendorFinanceDocumentsData(product, supplement);
    }
}
