/*
 * Maps each InsuranceTouristic product of a booking file to an InsuranceUIData and writes the
 * user's edits back into that product. populateSupplement records the product uid as the related
 * product uid. populateEntity uses that uid to find the product again, then saveData copies
 * agency, supplier, subagency, contract relations and vendor finance document data. Commission,
 * FOP and contract helpers come from GeneralProductSupplementHandler.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.InsuranceUIData;
import com.evtavan.xtrip.common.model.helpers.DictHelper;

import java.util.Map;
import java.util.stream.Collectors;

class InsuranceTouristicProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Appends one InsuranceUIData per touristic insurance product directly to the supplement's
        // existing product list, keeping earlier entries.
        ctr.getEntity().getReservations().stream()
                .flatMap(reservation -> reservation.getProducts().stream())
                .filter(product -> product instanceof InsuranceTouristic)
                .map(prod -> createInsuranceUIData((InsuranceTouristic) prod, ctr.getEntity()))
                .collect(Collectors.toCollection(supplement::getProducts));

    }

    private InsuranceUIData createInsuranceUIData(InsuranceTouristic product, BookingFile entity) {
        InsuranceUIData result = new InsuranceUIData();
        result.setRelatedProductUID(product.getUid());
        result.setAgency(InsuranceTouristicHelper.getAgency(product));
        result.setSupplier(InsuranceTouristicHelper.getSupplier(product));
        result.setSubagency(InsuranceTouristicHelper.getSubagency(product));
        // Every touristic insurance entry is shown in the local currency from DictHelper, with no
        // exchange rate set.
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
        // The map is keyed only by InsuranceTouristic uids. Accident insurance entries, which use
        // the same InsuranceUIData type, therefore match nothing here when uids are distinct. A
        // repeated uid makes toMap throw IllegalStateException.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof InsuranceTouristic)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // A UI entry is written back only when it is an InsuranceUIData and its related uid
            // still names a touristic product in this file.
            if (product instanceof InsuranceUIData && modelProducts.containsKey(product.getRelatedProductUID())) {
                saveData((InsuranceTouristic) modelProducts.get(product.getRelatedProductUID()), (InsuranceUIData) product);
            }
        });
    }

    /**
     * Parties are written before contract relations, and vendor finance document data comes last.
     */
    private void saveData(InsuranceTouristic product, InsuranceUIData supplement) {
        InsuranceTouristicHelper.setAgency(product, supplement.getAgency());
        InsuranceTouristicHelper.setSupplier(product, supplement.getSupplier());
        InsuranceTouristicHelper.setSubagency(product, supplement.getSubagency());
        saveContractRelations(product, supplement);
        saveVendorFinanceDocumentsData(product, supplement);

    }
}
