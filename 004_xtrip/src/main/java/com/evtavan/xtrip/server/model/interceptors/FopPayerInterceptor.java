/*
 * Runs on each BookingFile save and walks every product of every reservation. For each contract
 * relation it works out two customers: the current one and the one the same relation had in the
 * booking's previous version. For CLIENT contracts the customer is the booking's customer profile;
 * otherwise it comes from the relation description and the product's sales chain. The old product
 * and old relation are matched with MiscUtil.equals. Products whose FOP payers changed are written
 * back through ProductHandler.updateContractRelations.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * После сохранения бронирования проставляет плательщика в ФОП договорных связей продуктов.
 * Плательщик меняется, только если ФОП не входит в отгрузку и
 * плательщик в ФОП не задан либо равен прежнему заказчику, отличному от текущего.
 */
public class FopPayerInterceptor implements EntityInterceptor {
    public static final double PRIORITY = 4;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) {
        // Compares class names, so only the exact BookingFile class passes and subclasses do not.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        BookingFile bookingFile = (BookingFile) data.getEntity();
        // This is null when there is no previous container, which makes every oldProduct and
        // oldCustomer below null as well.
        BookingFile oldBookingFile = Optional.ofNullable(LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr()).map(item -> (BookingFile) item.getEntity()).orElse(null);
        List<BaseProduct> products = bookingFile.getReservations().stream().flatMap(item -> item.getProducts().stream()).collect(Collectors.toList());
        for (BaseProduct product : products) {
            BaseProduct oldProduct = oldBookingFile != null ? oldBookingFile.getReservations().stream().flatMap(item -> item.getProducts().stream()).filter(item -> MiscUtil.equals(item, product)).findFirst().orElse(null) : null;
            List<GeneralProductContractRelationData> contractRelations = ProductHandler.of(product).getUnmodifiableContractRelations(product);
            boolean update = false;
            for (GeneralProductContractRelationData contractRelation : contractRelations) {
                GeneralProductContractRelationData oldContractRelation =
                        oldProduct != null ? ProductHandler.of(oldProduct).getUnmodifiableContractRelations(oldProduct).stream().filter(item -> MiscUtil.equals(item, contractRelation)).findFirst().orElse(null): null;
                EntityReference<Organization> customer = GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.CLIENT ?
                        bookingFile.getCustomerProfile() : GeneralProductHelper.getContractRelationCustomer(contractRelation.getDescription(),
                                ProductHandler.of(product).getSalesChain(product));
                EntityReference<Organization> oldCustomer =
                        oldContractRelation != null ? GeneralProductHelper.getContractType(oldContractRelation.getDescription()) == ContractType.CLIENT ?
                                oldBookingFile.getCustomerProfile() : GeneralProductHelper.getContractRelationCustomer(oldContractRelation.getDescription(),
                                ProductHandler.of(oldProduct).getSalesChain(oldProduct)) : null;
                // With no current customer there is nothing to assign, so this relation's FOPs
                // keep their payers.
                if (customer == null) {
                    continue;
                }
                for (GeneralProductFop fop : contractRelation.getFops()) {
                    // A FOP counts as shipped when any component of its detalization entry, keyed
                    // by the FOP UID, has a shipment.
                    boolean includedToShipment = product.getFopDetalizations().entrySet().stream().filter(item -> MiscUtil.equals(item.getKey(), fop.getUid())).flatMap(item -> item.getValue().getComponents().stream()).anyMatch(item -> item.getShipment() != null);
                    if (includedToShipment) {
                        continue;
                    }
                    if (fop.getPayer() != null) {
                        // Example: payer P, old customer A, new customer B. P becomes B only when
                        // P equals A and A differs from B. If A equals B, or P is someone else, P
                        // stays. When there is no old relation, oldCustomer is null, so any payer
                        // already set is kept.
                        if (MiscUtil.equals(customer, oldCustomer) || !MiscUtil.equals(fop.getPayer(), oldCustomer)) {
                            continue;
                        }
                    }
                    // The FOP from contractRelations is changed in place; the product only sees
                    // the change through updateContractRelations below.
                    fop.setPayer(customer);
                    update = true;
                }
            }
            // A product is written back at most once, and only when at least one of its payers
            // changed.
            if (update) {
                ProductHandler.of(product).updateContractRelations(product, contractRelations);
            }
        }

    }
}
