/*
 * Background task that restores archived bookings selected by the criteria in its configuration.
 * doJob first counts matching ArchivedProductIndex records. It then runs processObjects over the
 * same index class with a callback that carries that total. Each record is projected to its
 * containerUid, which is used as the uid of an ArchivedBooking and passed to
 * BookingDao.unarchiveBookingFile. The work runs on one thread, whatever the configuration says.
 */
package com.evtavan.xtrip.server.model.archive;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex;
import com.evtavan.xtrip.common.model.booking.archive.UnArchiveBookingTaskConfiguration;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.model.helpers.BookingDao;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseQueryObjectsTask;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * задача в фоновом потоке, разархивирующая брони, подходящие под критерии из конфигурации
 */
public class UnArchiveBookingsLongRunningTask extends BaseQueryObjectsTask<UnArchiveBookingTaskConfiguration> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.UnArchiveBookingsLongRunningTask_description);
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // The callback passed to count is built with a zero total, since this call produces the
        // total; the real total goes into the second callback.
        int totalCount = count(createCallback(0), ArchivedProductIndex.class);
        processObjects(ArchivedProductIndex.class.getName(), callback, createCallback(totalCount));
        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, Messages.UnArchiveBookingsLongRunningTask_completeMessage, totalCount)); //$NON-NLS-1$
        callback.taskFinished();
    }

    private BaseQueryObjectsTask.ProcessCallback createCallback(final int count) {
        return new BaseQueryObjectsTask.ProcessCallback() {

            private static final String UID_ALLIAS = "uidAllias"; //$NON-NLS-1$

            // Fixed at one thread; unlike the archiving task, no thread count is read from the
            // configuration.
            public int getThreadsCount() {
                return 1;
            }

            public int getTotalCount() {
                return count;
            }

            // The containerUid projected from the product index row is read through its alias and
            // used as the uid of the archived booking to restore.
            public void processObject(Class<?> objectClass, Map<String, String> obj) throws Exception {
                String uid = obj.get(UID_ALLIAS);
                BookingDao.unarchiveBookingFile(new EntityReference<>(uid, ArchivedBooking.class, null));
            }

            public String getUid(Map<String, String> obj) {
                return obj.get(UID_ALLIAS);
            }

            public Collection<? extends Projection> getProjections(Class<?> cls) {
                return Collections.singletonList(Projection.property("containerUid", UID_ALLIAS)); //$NON-NLS-1$
            }

            public String getThreadPrefix() {
                return "unarchive"; //$NON-NLS-1$
            }

            // The same configured criteria are returned for every class argument.
            public List<SearchCriterion> getCriterions(Class<?> cls) {
                return config.getCriterions();
            }
        };
    }
}
