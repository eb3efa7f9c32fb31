/*
 * Takes hotel products of a booking file off hold and reports each outcome as a message. Both
 * public entry points feed the private worker, which first gathers every HotelProduct across all
 * reservations for which HotelProductHelper.isOnHoldLastSell2 holds, then calls setOnHold(hp,
 * false) on each one. One entry point runs the worker through LockUtil.lock on the booking file's
 * reference and fills a message collection the caller supplies, without logging. The other logs,
 * then saves the container with data source "auto-unhold" and writes an audit record of the
 * collected messages.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

public class HotelUnholdHelper {

    public static void unhold(EntityContainer<BookingFile> bfCtr, Collection<Message> messages) throws Exception {
        // The lock helper supplies the container the worker acts on. The null logger keeps the
        // worker silent, so results reach the caller only through messages.
        LockUtil.lock(bfCtr.toReference(), container -> unhold(container, messages, null));
    }

    public static void unhold(EntityContainer<BookingFile> bfCtr, Logger log) {
        Collection<Message> messages = new ArrayList<>();
        // Save and audit run even when nothing was found, in which case the audit receives an
        // empty message list.
        unhold(bfCtr, messages, log);
        bfCtr.getVersionInfo().setDataSource("auto-unhold");
        EntityStorage.get().save(bfCtr, true);
        SysLogHelper.audit(bfCtr.toReference(), "auto-unhold", messages);
    }

    private static void unhold(EntityContainer<BookingFile> bfCtr, Collection<Message> messages, Logger log) {
        String bookingFileNumber = bfCtr.getEntity().getNumber();
        List<HotelProduct> toUnhold = new ArrayList<>();
        for (Reservation res : bfCtr.getEntity().getReservations()) {
            for (BaseProduct bp : res.getProducts()) {
                if (bp instanceof HotelProduct) {
                    HotelProduct hp = (HotelProduct) bp;
                    if (HotelProductHelper.isOnHoldLastSell2(hp)) {
                        toUnhold.add(hp);
                    }
                }
            }
        }
        // With no candidates, no message is added and at most a warning is logged.
        if (toUnhold.isEmpty()) {
            if (log != null) {
                log.warn("nothing to unhold found in booking " + bookingFileNumber);
            }
            return;
        }
        for (HotelProduct hp : toUnhold) {
            String prodStr = String.format("hotel product %s in booking %s", hp.getSystemNumber(), bookingFileNumber);
            // A failure on one product is caught, logged and recorded as an ERROR message, and the
            // loop goes on, so one failing product does not stop the rest from being released.
            try {
                HotelProductHelper.setOnHold(hp, false);
                if (log != null) {
                    log.info("successfully unholded " + prodStr);
                }
                messages.add(SystemHelper.createMessage(MessageType.MESSAGE, "отельная бронь {0} снята с холда", new Object[] {hp.getSystemNumber()}));
            } catch (Exception e) {
                if (log != null) {
                    log.error("failed unholding " + prodStr, e);
                }
                messages.add(SystemHelper.createMessage(MessageType.ERROR, "ошибка при снятии с холда отельной брони {0}", new Object[] {hp.getSystemNumber()}));
            }
        }
    }
}
