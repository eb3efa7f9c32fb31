/*
 * Builds UI entries for a booking file's Aeroexpress tickets and writes edited fields back to
 * those tickets. populateSupplement makes one AeroexpressTicketUIData for each ticket in any
 * reservation and appends it to the supplement's product list. populateEntity finds each ticket
 * again by the UID stored in its entry and saves supplier, agency, subagency, contracts and vendor
 * finance documents through AeroExpressHelper and inherited methods.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.uidata.AeroexpressTicketUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.helpers.AeroExpressHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AeroExpressSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        // This matches the other product handlers, which also return 30.0.
        return 30.0;
    }


    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AeroexpressTicket)
                .map(prod -> createProductUIData(ctr.getEntity(), (AeroexpressTicket) prod))
                .collect(Collectors.toList());
        // Appends to the shared list, so products added by other handlers are kept.
        supplement.getProducts().addAll(products);
    }


    private AeroexpressTicketUIData createProductUIData(BookingFile bookingFile, AeroexpressTicket product) {
        AeroexpressTicketUIData uiData = new AeroexpressTicketUIData();
        // The stored UID is how populateEntity links this entry back to its ticket.
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(AeroExpressHelper.getSupplier(product));
        uiData.setAgency(AeroExpressHelper.getAgency(product));
        uiData.setSubagency(AeroExpressHelper.getSubagency(product));

        // Both flags come from the same validation messages, checked by inherited methods.
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);
        return uiData;
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap throws IllegalStateException if two tickets share a UID.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(product -> product instanceof AeroexpressTicket)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // Entries that are not ticket UI data, or whose UID matches no ticket, are ignored.
            if (product instanceof AeroexpressTicketUIData && modelProducts.containsKey(product.getRelatedProductUID()))
                saveData((AeroexpressTicket) modelProducts.get(product.getRelatedProductUID()),
                        (AeroexpressTicketUIData) product);
        });
    }

    /**
     * Setter order differs from the read order in createProductUIData. Each field is set on its
     * own, so the order has no effect on the result.
     */
    private void saveData(AeroexpressTicket product, AeroexpressTicketUIData uiData) {
        AeroExpressHelper.setAgency(product, uiData.getAgency());
        AeroExpressHelper.setSubagency(product, uiData.getSubagency());
        AeroExpressHelper.setSupplier(product, uiData.getSupplier());
        saveContractRelations(product,uiData);
        saveVendorFinanceDocumentsData(product,uiData);
    }
}
