/*
 * Setup update step that looks up the system hotel commission entity by a fixed reference and
 * overwrites its settings. It sets ticket-based calculation, the sell operation, the supplier
 * commission category and manual calculation, clears rounding, and turns off every listed flag.
 * HOTEL_RESERVATION is added to its product types, and the container is saved with a version note.
 * If the reference does not resolve, nothing is changed or created.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

/**
 * Changes Hotel vendor commission properties in system commission ('Комиссия отеля (системная)').
 */
public class HotelVendorCommissionPropertiesUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        EntityReference<CommissionProperties> commissionRef = new EntityReference<>(
                "VENDOR_COMMISSION_PROPERTIES",
                CommissionProperties.class,
                "Комиссия отеля (системная)");
        // The null check below makes an unresolved reference a no-op rather than an error.
        EntityContainer<CommissionProperties> commissionCtr = EntityStorage.get().resolve(commissionRef);
        if (commissionCtr != null) {
            CommissionProperties commission = commissionCtr.getEntity();
            // The display name is reset to the caption given in the reference above.
            commission.setDisplayName(commissionRef.getCaption());
            commission.setCalculationType(CalculationType.TICKET);
            // The product type is added to the current set rather than replacing it, so product
            // types already present are kept.
            commission.getProductTypes()
                    .add(ProductType.HOTEL_RESERVATION);
            commission.setOperation(Operation.SELL);
            commission.setCategory(ProfileHelper.getSupplierCommissionCategory());
            commission.setManuallyCalculated(true);
            // Clearing both rounding fields leaves the commission with no rounding settings.
            commission.setRoundingMode(null);
            commission.setRoundingValue(null);
            commission.setRate(false);
            commission.setBspCommission(false);
            commission.setBonus(false);
            commission.setMinimum(false);
            commission.setSubagencyCommission(false);
            commission.setDontReturn(false);
            commission.setDisabled(false);
            commission.setIgnoreFareDifferenceForExchange(false);
            // The note is set on the container before the save so that it is stored with this
            // version.
            commissionCtr.getVersionInfo().setVersionNotes("system update");
            EntityStorage.get().save(commissionCtr, true);
        }
    }
}
