/*
 * Records a trash bin item when certain entities are deleted, and does nothing on save. On delete,
 * the entity's class is mapped to a TrashBinItemType and TrashBinHelper.createTrashBinItem
 * receives that type, the deleted container and the session. Deletes that TrashBinHelper marks as
 * ignored produce no item. Shipment deletes can be switched off through the TrashBinSettings
 * entity, which is loaded from storage on each such delete.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.TrashBinItemType;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.system.AccountingEntry;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.system.model.TrashBinSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.TrashBinHelper;

public class TrashBinInterceptor implements EntityInterceptor {
    @Override
    public double getPriority() {
        return 50d;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        //do nothing
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Checked before any type lookup, so deletes that TrashBinHelper marks as ignored create
        // no item of any kind.
        if (TrashBinHelper.isIgnoreTrashBin()) {
            return;
        }
        Class<?> cls = data.getEntityType();
        TrashBinItemType type = null;
        // Exact class equality is used for every branch except the last, so subclasses of these
        // entities match nothing here; the first matching branch wins.
        if (Person.class.equals(cls)) {
            type = TrashBinItemType.PERSON;
        } else if (Organization.class.equals(cls)) {
            type = TrashBinItemType.ORGANIZATION;
        } else if (SalesPoint.class.equals(cls)) {
            type = TrashBinItemType.SALES_POINT;
        } else if (Contract.class.equals(cls)) {
            type = TrashBinItemType.CONTRACT;
        } else if (ModelContract.class.equals(cls)) {
            type = TrashBinItemType.MODEL_CONTRACT;
        } else if (TripartiteContract.class.equals(cls)) {
            type = TrashBinItemType.TRIPARTITE_CONTRACT;
        } else if (AccountingEntry.class.equals(cls)) {
            type = TrashBinItemType.ACCOUNTING_ENTRY;
        } else if (BookingFile.class.equals(cls)) {
            type = TrashBinItemType.BOOKING_FILE;
        } else if (UniversalProductDescription.class.equals(cls)) {
            type = TrashBinItemType.UNIVERSAL_PRODUCT_DESCRIPTION;
        } else if (Receipt.class.equals(cls)) {
            type = TrashBinItemType.RECEIPT;
        } else if (Shipment.class.equals(cls) && !isNotCreateShipmentTrashBinItems()) {
            type = TrashBinItemType.SHIPMENT;
        } else if (BaseSystemSettings.class.isAssignableFrom(cls)) {
            type = TrashBinItemType.SYSTEM_SETTINGS;
        }
        // Types not listed above leave type null and are deleted without a trash bin item.
        if (type == null) {
            return;
        }
        TrashBinHelper.createTrashBinItem(type, data, ss);
    }

    /**
     * Loads the single TrashBinSettings entity by the uid registered for its class name; a missing
     * settings entity means shipments are still recorded.
     */
    private static boolean isNotCreateShipmentTrashBinItems() {
        EntityContainer<TrashBinSettings> ctr = EntityStorage.get().load(TrashBinSettings.class, UniqueSettingsRegistry.get().getUidByClassName(TrashBinSettings.class.getName()));
        return ctr != null && ctr.getEntity().isNotCreateShipmentTrashBinItems();
    }
}
