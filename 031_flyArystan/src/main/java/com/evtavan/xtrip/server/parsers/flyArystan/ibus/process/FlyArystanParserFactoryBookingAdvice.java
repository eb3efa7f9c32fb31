/*
 * Wraps the Fly Arystan parsing flow. handleException and after() share state through context
 * flags. A booking-lock or interruption error is turned into a context flag and reported as
 * handled. after() then skips all saving when either flag is set. Otherwise, after() saves the
 * booking file if it changed, then the collected syslog items, then any booking file documents. In
 * every case the named booking lock kept in the context is released and closed at the end.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.l10n.Messages;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.parsers2.common.BookingFileLockedException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class FlyArystanParserFactoryBookingAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        if (e instanceof BookingFileLockedException) {
            log.warn(String.format("booking %s locked, processing is aborted",
                    ((BookingFileLockedException) e).getBooking()));
            // This flag makes after() skip saving and makes releaseLock() skip unlock() while
            // still closing the lock.
            ctx.putObject(IBusParsersContextKeys.BOOKING_FILE_LOCK_EXCEPTION_OCCURED, Boolean.TRUE);
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
                    Messages.BaseTicketTransactionDataProcessor_BookingFileLocked, null, ((BookingFileLockedException) e).getBooking()));
            return true;
        }
        if (ExceptionUtil.isInterruptedError(e)) {
            log.warn("interrupted exception occurred", e);
            // Unlike the lock flag, this one does not stop releaseLock() from calling unlock().
            ctx.putObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED, Boolean.TRUE);
            return true;
        }
        // Any other exception is not handled here.
        return false;
    }

    @Override
    public void after(MessageContext ctx) {
        try {
            Boolean lockExceptionOccured = (Boolean) ctx.getObject(IBusParsersContextKeys.BOOKING_FILE_LOCK_EXCEPTION_OCCURED);
            // These early returns sit inside the try, so the finally block still releases the
            // lock.
            if (Boolean.TRUE.equals(lockExceptionOccured))
                return;
            Boolean interruptedExceptionOccurred = (Boolean) ctx.getObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED);
            if (Boolean.TRUE.equals(interruptedExceptionOccurred))
                return;
            // saveBookingFile adds audit entries to the syslog list, so it must run before
            // saveSysLogItems, or those entries would not be stored.
            saveBookingFile(ctx);
            saveSysLogItems(ctx);
            Collection<BaseFileDocument> documents = (Collection<BaseFileDocument>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
            if (documents != null) {
                for (BaseFileDocument doc : documents) {
                    // Each document is cast to Document; a ClassCastException or a failed save
                    // lands in the catch below and stops the remaining documents from being saved.
                    EntityContainer<Document> docCtr = EntityContainer.create((Document) doc);
                    EntityStorage.get().save(docCtr, false);
                }
            }
        } catch (Throwable e) {
            // Any failure in the saving steps becomes an ERROR message in the context instead of
            // propagating.
            Message msg = SystemHelper.createMessage(MessageType.ERROR, "не удалось сохранить результаты парсинга: {0}", e, e.getMessage());
            ctx.addMessage(msg);
        } finally {
         releaseLock(ctx);
        }
    }

    private void releaseLock(MessageContext ctx) {
        // Both values are removed rather than read, so a second call finds no lock and returns at
        // once.
        NamedLock lock = (NamedLock) ctx.removeObject(IBusParsersContextKeys.BOOKING_FILE_LOCK);
        Boolean exceptionOccured = (Boolean) ctx.removeObject(IBusParsersContextKeys.BOOKING_FILE_LOCK_EXCEPTION_OCCURED);
        if (lock == null)
            return;
        {
            EntityContainer<BookingFile> ctr = (EntityContainer<BookingFile>) ctx.getObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
            // The caption is used only in log lines; "?" is shown when no booking container is
            // present.
            String bookingCaption = ctr == null ? "?" : ctr.getEntity().toString();
            try {
                // An unlock() failure propagates out of this method, but only after the finally
                // block has tried to close the lock.
                if (!Boolean.TRUE.equals(exceptionOccured)) {
                    lock.unlock();
                    log.debug("lock released for booking " + bookingCaption);
                }
            } finally {
                try {
                    // close() runs whether or not unlock() ran or threw; a failure here is only
                    // logged.
                    lock.close();
                    log.debug("lock closed for booking " + bookingCaption);
                } catch (Exception e) {
                    log.error("unable to close lock for " + bookingCaption, e);
                }
            }
        }

    }

    private void saveBookingFile(MessageContext ctx) {
        EntityContainer<BookingFile> ctr = (EntityContainer<BookingFile>) ctx.getObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        if (ctr == null)
            return;
        // Only Boolean.TRUE counts as changed; an absent or null flag adds a notice and an audit
        // entry, and nothing is saved.
        if (!Boolean.TRUE.equals(ctx.getObject(IBusParsersContextKeys.BOOKING_FILE_CHANGED))) {
            Message msg = SystemHelper.createMessage(MessageType.MESSAGE, "Импорт заказа Fly Arystan не привел к изменению заказа", new Object[0]);
            ctx.addMessage(msg);
            addSysLogItem(ctx, msg, ctr.toReference());
            return;
        }
        try {
            // The message and audit entry are added before saving, so they remain even if the save
            // fails. That failure becomes an ERROR message, so after() goes on to save syslog
            // items.
            Message msg = SystemHelper.createMessage(MessageType.MESSAGE, "Заказ изменен в результате импорта Fly Arystan", new Object[0]);
            ctx.addMessage(msg);
            addSysLogItem(ctx, msg, ctr.toReference());
            ExchangeProcessHelper.saveBookingFile(ctr);
        } catch (Throwable e) {
            Message msg = SystemHelper.createMessage(MessageType.ERROR, "не удалось сохранить заказ: {0}", e, e.getMessage());
            ctx.addMessage(msg);
        }
    }

    private void saveSysLogItems(MessageContext ctx) {
        List<SysLogItem> sysLogItems = (List<SysLogItem>) ctx.getObject(IBusParsersContextKeys.SYSLOG_ITEMS);
        // A missing or empty list writes nothing.
        if (sysLogItems != null && sysLogItems.size() > 0) {
            AssetsStorage.get().save(sysLogItems);
        }
    }

    private void addSysLogItem(MessageContext ctx, Message msg, EntityReference<?> ref) {
        List<SysLogItem> sysLogItems = (List<SysLogItem>) ctx.getObject(IBusParsersContextKeys.SYSLOG_ITEMS);
        // The list is created on first use and kept in the context, where later calls append to it
        // and saveSysLogItems reads it.
        if (sysLogItems == null) {
            sysLogItems = new ArrayList<>();
            ctx.putObject(IBusParsersContextKeys.SYSLOG_ITEMS, sysLogItems);
        }
        SysLogItem item = SysLogHelper.newAuditItem(ref, "exchange-file-parsing", msg);
        // The timestamp is passed to Date as milliseconds.
        item.setDate(new Date(MiscUtil.getTimestamp()));
        sysLogItems.add(item);
    }

}
