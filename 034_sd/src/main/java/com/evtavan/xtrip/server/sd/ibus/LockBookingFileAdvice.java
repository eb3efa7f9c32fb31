/*
 * Wraps processing in a named lock on the booking file. Before processing, the lock is taken and
 * stored under SD_LOCK; afterwards it is removed from the context, unlocked and closed. Nesting is
 * refused by checking SD_LOCK first.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.concurrent.TimeUnit;

public class LockBookingFileAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext context) throws Exception {
        if(context.getObject(IbusSDContextKeys.SD_LOCK)!=null){
            throw Xeption.forDeveloper("Lock hierarchy is not supported");
        }
        EntityContainer<BookingFile> bookingFile= context.getMandatoryObject(IbusSDContextKeys.BOOKING_FILE);
        NamedLock namedLock= LockUtil.getLockManager().getLock(bookingFile);
        boolean success = false;
        try {
            // Waits up to five minutes; on timeout the end user gets an error.
            boolean tryLock=namedLock.tryLock(null,5, TimeUnit.MINUTES);
            if(tryLock){
                context.putObject(IbusSDContextKeys.SD_LOCK,namedLock);
                success=true;
            }else{
                throw Xeption.forEndUser("Unable to lock");
            }
        } finally {
            // The lock is closed whenever it was not stored, whether tryLock returned false or
            // threw, so a failed attempt leaves no open lock.
            if(!success){
                namedLock.close();
            }
        }
    }

    @Override
    public void after(MessageContext context) throws Exception {
        // Removing the key also lets a later before call pass the nesting check.
        try(NamedLock namedLock=context.removeObject(IbusSDContextKeys.SD_LOCK)){
            namedLock.unlock();
        }
    }
}
