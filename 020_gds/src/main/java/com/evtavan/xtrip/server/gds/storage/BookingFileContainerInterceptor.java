/*
 * Runs before a booking file is saved and fills in missing online GDS accounts on its
 * reservations. onSave ignores every other entity type and does nothing when online GDS is
 * disabled in the application configuration. Otherwise restoreGdsAccount looks up the PCC each
 * reservation was booked under and copies that PCC's GDS account onto the reservation. Failed
 * lookups are logged and do not stop the save, and deleting does nothing.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processing of booking files before saving to database
 */
public class BookingFileContainerInterceptor implements EntityInterceptor {
    private static final Logger log = LoggerFactory.getLogger(BookingFileContainerInterceptor.class);
    public static final double PRIORITY = 2.8d;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Entity types are matched by class name, and the unchecked cast below depends on this
        // check having passed.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return;
        if (!AppConfiguration.get().isOnlineGdsEnabled())
            return;
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) data;
        restoreGdsAccount(bfCtr);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    /**
     * restore onlineGdsAccount reference from booking pcc
     */
    private void restoreGdsAccount(EntityContainer<BookingFile> bfCtr) {
        BookingFile bf = bfCtr.getEntity();
        for (Reservation reservation : bf.getReservations()) {
            // Reservations that already have an account are left as they are. The null check is
            // made once per reservation, so when it has several system infos each successful
            // lookup overwrites the previous one and the last wins.
            if (reservation.getGdsNameInfo().getOnlineGdsAccount() == null) {
                for (ReservationSystemInfo systemInfo : reservation.getGdsNameInfo().getSystemInfos()) {
                    try {
                        Pcc pcc;
                        // The three-argument lookup including the sales point is used when the
                        // reservation has one, otherwise the two-argument lookup with only booking
                        // PCC and GDS name.
                        if (reservation.getSalesPoint() != null) {
                            pcc = PccHelper.findPcc(reservation.getSalesPoint(), systemInfo.getBookingPcc(), systemInfo.getGdsName());
                        } else {
                            pcc = PccHelper.findPcc(systemInfo.getBookingPcc(), systemInfo.getGdsName());
                        }
                        if (pcc != null)
                            reservation.getGdsNameInfo().setOnlineGdsAccount(pcc.getGdsAccount());
                        else
                            log.error(String.format("failed restoring gds account in reservation %s of booking file %s by booking pcc %s : pcc not found", reservation.getUid(), bf.getUid(), systemInfo.getBookingPcc()));
                    } catch (Exception ex) {
                        log.error(String.format("failed restoring gds account in reservation %s of booking file %s by booking pcc %s", reservation.getUid(), bf.getUid(), systemInfo.getBookingPcc()), ex);
                    }
                }
            }
        }
    }
}
