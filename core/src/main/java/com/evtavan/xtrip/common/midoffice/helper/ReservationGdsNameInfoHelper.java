package com.evtavan.xtrip.common.midoffice.helper;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;

/**
 * The online GDS account of a reservation (the one it was booked through) and what follows from
 * it: its record locators and the GDS of its rules.
 */
public final class ReservationGdsNameInfoHelper {

    private ReservationGdsNameInfoHelper() {
    }

    /**
     * The record locator of the type in the system of the reservation's online GDS account; null
     * without an online account.
     */
    public static String getOnlineRecordLocator(Reservation reservation, RecordLocatorType type) {
        // A missing or unresolvable online account reference gives null. The gds name info itself
        // must not be null.
        BaseGdsAccount account = getOnlineGdsAccount(reservation.getGdsNameInfo().getOnlineGdsAccount());
        return account == null ? null : CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, account.getGds(), type);
    }

    public static boolean hasOnlineGdsAccountOfClass(Reservation reservation, Class<? extends BaseGdsAccount> cls) {
        EntityReference<?> ref = reservation.getGdsNameInfo().getOnlineGdsAccount();
        // Checks only the type recorded in the reference, without loading the account; subclasses
        // of cls count.
        return ref != null && ref.getType() != null && cls.isAssignableFrom(ref.getType());
    }

    /**
     * The rules of the reservation are those of the GDS of the account.
     */
    public static void setRulesGdsNameFromAccount(Reservation reservation, EntityReference<? extends BaseGdsAccount> accountRef) {
        BaseGdsAccount account = getOnlineGdsAccount(accountRef);
        // An unresolvable account sets the rules GDS name to null rather than keeping the old one.
        reservation.getGdsNameInfo().setRulesGdsName(account == null ? null : account.getGds());
    }

    private static BaseGdsAccount getOnlineGdsAccount(EntityReference<? extends BaseGdsAccount> ref) {
        // A null reference and one that resolves to nothing are treated alike.
        EntityContainer<? extends BaseGdsAccount> ctr = ref == null ? null : EntityStorage.get().resolve(ref);
        return ctr == null ? null : ctr.getEntity();
    }
}
