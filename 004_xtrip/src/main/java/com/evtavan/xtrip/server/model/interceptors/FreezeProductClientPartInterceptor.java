/*
 * Rejects saves and deletions of a booking file that would change or remove products already
 * covered by a shipment (realization) or a prepayment finance document. On save it fetches the
 * previous version of the booking file from the local operation context. It then walks every old
 * product, finds its counterpart by uid in the new version, and throws an end-user Xeption on
 * removal, subagency change, customer change, FOP deletion, changed finance fields or changed
 * travellers. On delete, any such product blocks the deletion outright. A system property or
 * certain data source tags can exempt saves, but not deletions.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.XCompareHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.HashSet;
import java.util.Set;

/**
	При изменении (в том числе удалении) продукта, на который выставлено что-то из перечисленного, будет идти ругань:
	- реализация;
	- финансовый документ на предоплату;
*/
public class FreezeProductClientPartInterceptor implements EntityInterceptor{

    /**
     * System property key; only the exact value "false" disables the save checks, so an absent or
     * any other value keeps them on.
     */
    public static final String SHIPMENT_CHECK_ENABLED = "com.evtavan.xtrip.server.model.interceptors.FreezeProductClientPartInterceptor.enabled";
    /**
     * Saves whose version info carries one of these data source tags skip all checks; membership
     * is an exact string match.
     */
    private static final Set<String> DATA_SOURCES_TO_IGNORE = new HashSet<String>();
    static{
        DATA_SOURCES_TO_IGNORE.add("fx-join-booking-file-task");
        DATA_SOURCES_TO_IGNORE.add("traveller-to-travellers-task");
        DATA_SOURCES_TO_IGNORE.add("shipments:products-exclude");
        DATA_SOURCES_TO_IGNORE.add("shipments:delete");
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if(isDisabled() || ignore(data)) return;
        // One storage context is shared by every checkDeletionFops call during this save.
        EntityStorageContext storageContext = new EntityStorageContext();
        if (BookingFile.class.equals(data.getEntityType())) {
            EntityContainer<? extends BaseEntity> oldCtr = LogicalStorage.get().getEntityStorage()
                    .getLocalOperationContext(data.toReference()).getOldCtr();
            BookingFile bookingFile = (BookingFile) data.getEntity();
            // A null old container means there is no stored prior version, so the save passes
            // unchecked.
            if (oldCtr != null) {
                BookingFile oldBookingFile = (BookingFile) oldCtr.getEntity();
                // Only products of the old version are visited, so products added by this save are
                // never checked here.
                for (Reservation res : oldBookingFile.getReservations()) {
                    for (BaseProduct prod : res.getProducts()) {
                        String productTitle = GeneralProductHelper.getProductTitle(prod);
                        if (ShipmentHelper.hasRelatedShipment(prod)) {
                            BaseProduct newProduct = BookingHelper.findProduct(bookingFile, prod.getUid());
                            // A uid that no longer exists in the new version means the product was
                            // removed.
                            if (newProduct == null)
                                throw Xeption.forEndUser("на продукт {0} выставлена реализация, удаление продукта запрещено", productTitle);
                            // check subagent fops
                            Set<EntityContainer<Shipment>> subagentShipments = ShipmentHelper.getSubagentRelatedShipments(prod);
                            if(!subagentShipments.isEmpty()){
                                EntityReference<Organization> subagency = GeneralProductHelper.getSubagency(prod);
                                EntityReference<Organization> newSubagency = GeneralProductHelper.getSubagency(newProduct);
                                // Only an existing subagency is protected: A to B or A to none
                                // throws, while none to A passes.
                                if(subagency != null && !subagency.equals(newSubagency))
                                    throw Xeption.forEndUser("на продукт {0} выставлена субагентская реализация, изменение субагентства запрещено", productTitle);
                                ShipmentHelper.checkDeletionFops(subagentShipments, newProduct, storageContext,
                                        "на продукт {0} выставлена субагентская реализация, удаление субагентских ФОП запрещено", productTitle);
                            }
                            // check client fops
                            Set<EntityContainer<Shipment>> clientShipments = ShipmentHelper.getClientRelatedShipments(prod);
                            if(!clientShipments.isEmpty()){
                                // A customer change is rejected only when the new product still
                                // has a client shipment.
                                if(!MiscUtil.equals(bookingFile.getCustomerProfile(), oldBookingFile.getCustomerProfile()) && ShipmentHelper.hasClientRelatedShipment(newProduct))
                                    throw Xeption.forEndUser("на продукт {0} выставлена реализация, изменение клиента в заказе запрещено", productTitle);
                                ShipmentHelper.checkDeletionFops(clientShipments, newProduct, storageContext,
                                        "на продукт {0} выставлена клиентская реализация, удаление клиентских ФОП запрещено", productTitle);
                            }
                            // check product finance data
                            if(!ShipmentHelper.hasRelatedShipment(newProduct))
                                continue;
                            XCompareHelper.Difference diff = ShipmentHelper.getFinanceDifference(prod, newProduct);
                            if(diff != null)
                                throw Xeption.forEndUser("на продукт {0} выставлена реализация, но в нем поменялись финансово значимые поля. Детали: \n" +
                                        "путь = {1}\nстарое значение = {2}\nновое значение = {3}", productTitle, diff.path, diff.oldValue, diff.newValue);
                        }
                        // Runs whether or not the shipment branch ran, so the product is looked up
                        // again by uid.
                        if(!prod.getPrepaymentDocuments().isEmpty()){
                            BaseProduct newProduct = BookingHelper.findProduct(bookingFile, prod.getUid());
                            if (newProduct == null)
                                throw Xeption.forEndUser("на продукт {0} выставлен финансовый документ на предоплату, удаление продукта запрещено", productTitle);
                            if(!CollectionUtil.equals(GeneralProductHelper.getTravellers(prod),
                                    GeneralProductHelper.getTravellers(newProduct), true))
                                throw Xeption.forEndUser("на продукт {0} выставлен финансовый документ на предоплату, изменение путешественников запрещено", productTitle);
                        }
                    }
                }
            }
        }
    }

    private boolean isDisabled(){
        return "false".equals(System.getProperty(SHIPMENT_CHECK_ENABLED));
    }

    private boolean ignore(EntityContainer<?> data) {
        return DATA_SOURCES_TO_IGNORE.contains(data.getVersionInfo().getDataSource());
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Unlike onSave, this ignores the enable property and the data source exemptions; the
        // first offending product, in reservation order, aborts the deletion.
        if (BookingFile.class.equals(data.getEntityType())) {
            BookingFile booking = (BookingFile) data.getEntity();
            for (Reservation res : booking.getReservations()) {
                for (BaseProduct prod : res.getProducts()) {
                    if (ShipmentHelper.hasRelatedShipment(prod))
                        throw Xeption.forEndUser("на продукт {0} выставлена реализация, удаление заказа запрещено", GeneralProductHelper.getProductTitle(prod));
                    if(!prod.getPrepaymentDocuments().isEmpty())
                        throw Xeption.forEndUser("на продукт {0} выставлен финансовый документ на предоплату, удаление заказа запрещено", GeneralProductHelper.getProductTitle(prod));
                }
            }
        }
    }

    @Override
    public double getPriority() {
        // Returns the largest int value, widened to double.
        return Integer.MAX_VALUE;
    }

}
