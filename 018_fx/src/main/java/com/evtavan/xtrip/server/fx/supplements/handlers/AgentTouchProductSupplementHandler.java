/*
 * Builds UI entries for a booking file's AgentTouch products and writes edited fields back to
 * them. populateSupplement reads supplier, agency and subagency through AgentTouchProductHelper,
 * adds base fields, commissions and contracts, and appends each entry to the supplement's product
 * list. populateEntity maps AgentTouch products by UID and saves the matching entries.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.uidata.AgentTouchProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.handlers.standard.AgentTouchProductHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The class is package-private, so code outside this package cannot refer to it by name.
 */
class AgentTouchProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        // This is the same constant as the other product handlers in this document.
        return 30.0;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AgentTouch)
                .map(prod -> createProductUIData(ctr.getEntity(), (AgentTouch) prod))
                .collect(Collectors.toList());
        // Appending keeps entries that other handlers have already placed in the list.
        supplement.getProducts().addAll(products);

    }

    private AgentTouchProductUIData createProductUIData(BookingFile bookingFile, AgentTouch product) {
        AgentTouchProductUIData uiData = new AgentTouchProductUIData();
        // The UID is what populateEntity uses to match this entry to its product.
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(AgentTouchProductHelper.getSupplier(product));
        uiData.setAgency(AgentTouchProductHelper.getAgency(product));
        uiData.setSubagency(AgentTouchProductHelper.getSubagency(product));
        // No error or warning flags are set for this type before the inherited helpers run.
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);
        return uiData;
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap throws IllegalStateException if two AgentTouch products share a UID.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AgentTouch)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // Entries of another type, or with an unknown related UID, are ignored.
            if (product instanceof AgentTouchProductUIData && modelProducts.containsKey(product.getRelatedProductUID()))
                saveData((AgentTouch) modelProducts.get(product.getRelatedProductUID()),
                        (AgentTouchProductUIData) product);
        });

    }

    /**
     * The three helper setters are independent, so their order does not change the result. The
     * inherited savers then store contract relations and vendor finance documents.
     */
    private void saveData(AgentTouch product, AgentTouchProductUIData uiData) {
        AgentTouchProductHelper.setAgency(product, uiData.getAgency());
        AgentTouchProductHelper.setSupplier(product, uiData.getSupplier());
        AgentTouchProductHelper.setSubagency(product, uiData.getSubagency());
        saveContractRelations(product,uiData);
        saveVendorFinanceDocumentsData(product,uiData);

    }

}
