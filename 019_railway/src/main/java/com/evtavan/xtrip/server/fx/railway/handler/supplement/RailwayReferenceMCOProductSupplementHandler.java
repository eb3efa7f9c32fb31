/*
 * Builds the UI view of railway reference MCO products in a booking file and reads that view back.
 * populateSupplement walks every reservation's products and keeps the RailwayReferenceMCO
 * instances. It turns each one into a RailwayReferenceMCOUIData whose agency, subagency, supplier
 * and error flag come from the product it is related to. populateEntity goes the other way: it
 * pairs each UI item with the model product whose UID it carries and passes both to saveData.
 */
package com.evtavan.xtrip.server.fx.railway.handler.supplement;

import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayReferenceMCOUIData;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.server.fx.railway.helper.RailwayFXHelper;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;
import com.evtavan.xtrip.server.fx.supplements.handlers.GeneralProductSupplementHandler;

import java.util.Map;
import java.util.stream.Collectors;

class RailwayReferenceMCOProductSupplementHandler extends GeneralProductSupplementHandler implements SupplementHandler<BookingFile, BookingFileUIData> {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public Class<BookingFile> getEntityClass() {
        return BookingFile.class;
    }

    @Override
    public Class<BookingFileUIData> getSupplementClass() {
        return BookingFileUIData.class;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Items are added to the collection returned by supplement.getProducts(), because
        // toCollection uses that getter as its supplier; the value that collect returns is not
        // kept. Products of any other type are skipped.
        ctr.getEntity().getReservations().stream().flatMap(reservation -> reservation.getProducts().stream())
                .filter(product -> product instanceof RailwayReferenceMCO)
                .map(prod -> createRailwayReferenceMCOUIData((RailwayReferenceMCO) prod))
                .collect(Collectors.toCollection(supplement::getProducts));
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Indexes the booking's reference MCOs by UID so UI items can be matched by their related
        // product UID. Two products with the same UID make Collectors.toMap throw
        // IllegalStateException.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof RailwayReferenceMCO)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // UI items of other classes, and reference items whose UID matches no model product,
            // are skipped without error.
            if (product instanceof RailwayReferenceMCOUIData) {
                if (modelProducts.containsKey(product.getRelatedProductUID())) {
                    saveData((RailwayReferenceMCO) modelProducts.get(product.getRelatedProductUID()),
                            (RailwayReferenceMCOUIData) product);
                }
            }
        });
    }

    private void saveData(RailwayReferenceMCO railwayReferenceMCO, RailwayReferenceMCOUIData product) {
    }

    private RailwayReferenceMCOUIData createRailwayReferenceMCOUIData(RailwayReferenceMCO product) {
        RailwayReferenceMCOUIData result = new RailwayReferenceMCOUIData();
        // The UID is stored so that populateEntity can find this product again.
        result.setRelatedProductUID(product.getUid());
        BaseProduct relatedProduct = product.getRelatedProduct();
        // A plain railway product gets its three contractors from RailwayFXHelper. A Crimea MCO
        // reads them from its sales chain, which is fetched by reflection once per contractor
        // type. Any other related product, or none, leaves the contractors and the error flag
        // unset.
        if (relatedProduct instanceof RailwayProduct) {
            Map<PredefinedContractorType, EntityReference<Organization>> map = RailwayFXHelper.calculateSupplement((RailwayProduct) product.getRelatedProduct());
            result.setAgency(map.get(PredefinedContractorType.AGENCY));
            result.setSubagency(map.get(PredefinedContractorType.SUBAGENCY));
            result.setSupplier(map.get(PredefinedContractorType.SUPPLIER));
            result.setHasErrors(isHavingErrors(((RailwayProduct) relatedProduct).getValidationMessages(), relatedProduct));
        } else if (relatedProduct instanceof RailwayCrimeaMco) {
            result.setAgency(GeneralProductHelper.getContractor(GeneralProductHelper.getSalesChainByReflection(relatedProduct), PredefinedContractorType.AGENCY));
            result.setSubagency(GeneralProductHelper.getContractor(GeneralProductHelper.getSalesChainByReflection(relatedProduct), PredefinedContractorType.SUBAGENCY));
            result.setSupplier(GeneralProductHelper.getContractor(GeneralProductHelper.getSalesChainByReflection(relatedProduct), PredefinedContractorType.SUPPLIER));
            result.setHasErrors(isHavingErrors(((RailwayCrimeaMco) relatedProduct).getValidationMessages(), relatedProduct));
        }
        return result;
    }
}
