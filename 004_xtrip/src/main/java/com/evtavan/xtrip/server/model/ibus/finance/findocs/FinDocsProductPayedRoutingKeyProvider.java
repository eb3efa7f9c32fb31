/*
 * Chooses the routing key for a paid-product message. It returns "YES" when some FOP on a billing
 * item of one of the booking's shipments is also a FOP of one of the product's CLIENT contract
 * relations, and "NO" otherwise. It walks shipments, then billing items, then their FOPs, and for
 * each FOP scans the product's relations, returning at the first uid match. The booking container,
 * product and storage context are mandatory context objects.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsProductPayedRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        BaseProduct bp = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        // find related if any

        for (EntityReference<Shipment> shipmentRef : bookingCtr.getEntity().getShipments()) {
            EntityContainer<Shipment> shipment = EntityStorageHelper.resolve(shipmentRef, context);
            for (NestedEntityReference<BillingItemsList, BillingItem> biref : shipment.getEntity().getBillingItems()) {
                BillingItem bi = EntityStorageHelper.resolve(biref, context);
                for (NestedEntityReference<BookingFile, Fop> fopRef : bi.getFops()) {
                    Fop fop = EntityStorageHelper.resolve(fopRef, context);

                    // The handler depends only on the product's class, so every pass finds the
                    // same one. Relations come from its unmodifiable view.
                    ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler((Class<BaseProduct>) bp.getClass());
                    for (GeneralProductContractRelationData relation : handler.getUnmodifiableContractRelations(bp)) {
                        // Only relations whose description maps to ContractType.CLIENT are
                        // checked. Matching FOPs on other relations are ignored.
                        if (GeneralProductHelper.getContractType(relation.getDescription()) == ContractType.CLIENT) {
                            for (GeneralProductFop pf : relation.getFops()) {
                                // A match is uid equality between the product FOP and the resolved
                                // billing FOP; pf.getUid() must not be null here.
                                if (pf.getUid().equals(fop.getUid())) {
                                    return "YES";
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also returned when the booking has no shipments, a shipment has no billing items, or a
        // billing item has no FOPs.
        return "NO";
    }
}
