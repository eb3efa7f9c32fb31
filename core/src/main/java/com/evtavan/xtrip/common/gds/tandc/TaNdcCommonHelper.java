package com.evtavan.xtrip.common.gds.tandc;

import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;

/**
 * What the TandC NDC part and the rest of the program both ask of its products.
 */
public final class TaNdcCommonHelper {

    private TaNdcCommonHelper() {
    }

    /**
     * Whether the itinerary receipts of the product's tickets are kept: the product was booked
     * through a TandC NDC account that keeps them.
     */
    public static boolean isTaNdcItinReceipts(Product product) throws Exception {
        Reservation reservation = product.getReservation();
        // A reservation needs its GDS name info here. A product without a reservation, or one with
        // no online account, answers false.
        EntityReference<? extends BaseEntity> accountRef = reservation == null ? null : reservation.getGdsNameInfo().getOnlineGdsAccount();
        // equals on the class matches TaNdcGdsAccount exactly, not its subclasses. Accounts of
        // other GDSs are never resolved from storage.
        if (accountRef == null || !TaNdcGdsAccount.class.equals(accountRef.getType()))
            return false;
        return ((TaNdcGdsAccount) EntityStorage.get().resolve(accountRef).getEntity()).isItinReceipts();
    }
}
