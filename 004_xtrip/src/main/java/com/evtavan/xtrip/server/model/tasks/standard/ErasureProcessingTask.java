/*
 * Anonymizes the personal data chosen for an erasure request, under a lock on the request held for
 * the whole run. The request must be in SEARCH_DONE or PROCESSING_INTERRUPTED status; it is then
 * saved as PROCESSING. Each search-result item that is included and not yet processed is sent by
 * type to Anonymizer and flagged processed, with progress reported after each. Whatever happens,
 * the finally block writes the final status, clears the active task, saves again and reports the
 * task finished. Processed flags let an interrupted run resume with only the remaining items.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.erasure.CustomerErasureItem;
import com.evtavan.xtrip.common.model.erasure.ErasureItem;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.erasure.ErasureRequestStatus;
import com.evtavan.xtrip.common.model.erasure.OrderErasureItem;
import com.evtavan.xtrip.common.model.erasure.PersonErasureItem;
import com.evtavan.xtrip.common.model.erasure.TravellerErasureItem;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.model.helpers.Anonymizer;
import com.evtavan.xtrip.server.model.tasks.AbortException;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.WontDoJobException;

import java.util.ArrayList;
import java.util.List;

/**
 * anonymizes the items of an erasure request selected for processing
 */
public class ErasureProcessingTask extends AbstractErasureTask {

    /**
     * Source tag passed to both save calls.
     */
    private static final String SOURCE = "erasure-processing-task";

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // Status changes, both saves and all anonymization happen inside this lock body, on the
        // container the lock hands over.
        LockUtil.lock(ref, ctr -> {
            ErasureRequest request = ctr.getEntity();
            // Stays PROCESSING_DONE unless a catch branch replaces it.
            ErasureRequestStatus resultingStatus = ErasureRequestStatus.PROCESSING_DONE;
            // Kept in a field so getDescription can include the number.
            requestNumber = request.getNumber();

            try {
                // A failure here throws WontDoJobException before the status is touched, so the
                // catch below keeps the original status.
                validate(ctr);

                auditInfo("processing started");

                // The request is saved as PROCESSING before any item is anonymized.
                request.setStatus(ErasureRequestStatus.PROCESSING);
                save(ctr, SOURCE, callback);

                Anonymizer anonymizer = Anonymizer.getInstance();

                List<ErasureItem> items = itemsToProcess(request);

                int numOfItems = items.size();

                for (int i = 0; i < numOfItems; i++) {
                    // Stopping is checked only between items, so an item already started is
                    // completed; the AbortException leads to PROCESSING_INTERRUPTED.
                    if (isToBeStopped()) {
                        throw new AbortException();
                    }

                    final ErasureItem item = items.get(i);

                    switch (item.getType()) {
                        case PERSON:
                            anonymizer.anonymizePerson(((PersonErasureItem) item).getReference());
                            item.setProcessed(true);
                            break;
                        case ORDER:
                            EntityReference<? extends BaseEntity> target = ((OrderErasureItem) item).getReference();

                            // Only a BookingFile reference goes to the live-order method; any
                            // other reference type is handled as an archived booking.
                            if (BookingFile.class.equals(target.getType())) {
                                anonymizer.anonymizeOrder((EntityReference<BookingFile>) target);
                            } else {
                                anonymizer.anonymizeOrderInArchive((EntityReference<ArchivedBooking>) target);
                            }

                            item.setProcessed(true);
                            break;
                        case CUSTOMER:
                            EntityReference<? extends BaseEntity> orderRef = ((CustomerErasureItem) item).getOrderReference();

                            if (BookingFile.class.equals(orderRef.getType())) {
                                anonymizer.anonymizeCustomer((EntityReference<BookingFile>) orderRef);
                            } else {
                                anonymizer.anonymizeCustomerInArchive((EntityReference<ArchivedBooking>) orderRef);
                            }
                            item.setProcessed(true);
                            break;
                        case TRAVELLER:
                            orderRef = ((TravellerErasureItem) item).getOrderReference();
                            // Version number and traveller uid select the traveller within that
                            // order.
                            int versionNumber = ((TravellerErasureItem) item).getOrderVersion();
                            String travellerUid = ((TravellerErasureItem) item).getTravellerUid();

                            if (BookingFile.class.equals(orderRef.getType())) {
                                anonymizer.anonymizeTraveller((EntityReference<BookingFile>) orderRef, versionNumber, travellerUid);
                            } else {
                                anonymizer.anonymizeTravellerInArchive((EntityReference<ArchivedBooking>) orderRef, versionNumber, travellerUid);
                            }

                            item.setProcessed(true);
                            break;
                        default:
                            // Unsupported items get a warning and are not flagged processed, so
                            // itemsToProcess picks them up again next run.
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, "search result item of unsupported type: " + item.getType().name()));
                            break;
                    }

                    // Multiplying before dividing keeps integer division exact enough: with 3
                    // items, i=0 gives 100/3=33, i=1 gives 200/3=66, i=2 gives 300/3=100.
                    callback.updateProgress((byte) (((i + 1) * 100) / numOfItems));
                }

                // Also covers an empty item list, where the loop never runs and no division
                // happens.
                callback.updateProgress((byte) 100);

                auditInfo("processing finished");

            } catch (WontDoJobException e) {
                // Keeps the request's status at this moment, which for a failed validation is the
                // status it had before the task.
                resultingStatus = request.getStatus();

                log(e, callback);
            } catch (AbortException e) {
                resultingStatus = ErasureRequestStatus.PROCESSING_INTERRUPTED;

                logAbortion(callback);
            } catch (Throwable t) {
                resultingStatus = ErasureRequestStatus.PROCESSING_INTERRUPTED;

                logError(t, callback);
            } finally {
                // Runs on every path, so the request never stays PROCESSING with an active task
                // after the job ends.
                request.setStatus(resultingStatus);
                ctr.getEntity().setActiveTask(null);

                save(ctr, SOURCE, callback);
                callback.taskFinished();
            }
        });
    }

    /**
     * Keeps search-result order; an excluded or already processed item is left out.
     */
    private List<ErasureItem> itemsToProcess(ErasureRequest request) {
        List<ErasureItem> result = new ArrayList<>(request.getSearchResult().size());

        for (ErasureItem item : request.getSearchResult()) {
            if (item.isIncludedInProcessing() && !item.isProcessed()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * SEARCH_DONE starts a first run; PROCESSING_INTERRUPTED allows resuming. Every other status
     * is rejected.
     */
    private void validate(EntityContainer<ErasureRequest> ctr) {
        if (ctr == null) {
            throw new WontDoJobException("erasure request is required");
        }

        ErasureRequest request = ctr.getEntity();

        switch (request.getStatus()) {
            case SEARCH_DONE:
            case PROCESSING_INTERRUPTED:
                return;
            default:
                throw new WontDoJobException("request is in unappropriate status: " + request.getStatus());
        }
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("ErasureProcessingTask_Description", requestNumber);
    }

}
