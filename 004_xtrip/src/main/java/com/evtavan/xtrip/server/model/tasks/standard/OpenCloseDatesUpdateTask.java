/*
 * Rewrites the open and close dates stored on sales points, persons and contracts. Each opening or
 * start date is passed through MiscUtil.clearTime, and each closing or end date through
 * MiscUtil.setDayEndTime. doJob runs three phases in a fixed order (sales points, persons, then
 * contracts), checks for a stop request before each, and reports a message and progress after
 * each. Every phase visits all index entries of its type and changes only the dates whose
 * millisecond value differs from the helper's result. An entity is saved as a new version only
 * when something changed, and a failure on one entity is logged and reported as an error event
 * while the phase moves on.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;

public class OpenCloseDatesUpdateTask extends BaseLongRunningTask<Serializable> {

    public OpenCloseDatesUpdateTask() {
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.OpenCloseDatesUpdateTask_updateDateOpenClose, new Object[]{});
    }

    /**
     * The task has no settings, so nothing is read from XML.
     */
    @Override
    public void fromXML(Element elm) throws Exception {

    }

    /**
     * Nothing is written to XML either.
     */
    @Override
    public void toXML(Element elm) throws Exception {

    }

    /**
     * The configuration value is ignored.
     */
    @Override
    public void configure(Serializable value) throws Exception {

    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // A stop request here returns before any phase has run, without calling taskFinished.
        if (isToBeStopped()) {
            log.debug("task is interupted");
            return;
        }
        updateSalesPoints(callback);
        // Progress is fixed per phase rather than counted per entity: 30 after sales points, 60
        // after persons and 100 after contracts, whatever the entity counts are.
        callback.updateProgress((byte) 30);
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.OpenCloseDatesUpdateTask_updateDateOpenCloseSalePoint, new Object[]{}));
        // Stopping here keeps the sales point saves already made, leaves persons and contracts
        // untouched, and skips taskFinished.
        if (isToBeStopped()) {
            log.debug("task is interupted");
            return;
        }
        updatePersons(callback);
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.OpenCloseDatesUpdateTask_updateDateOpenCloseIndividual, new Object[]{}));
        callback.updateProgress((byte) 60);
        // Stopping here keeps the sales point and person saves already made; only contracts are
        // skipped.
        if (isToBeStopped()) {
            log.debug("task is interupted");
            return;
        }
        updateContracts(callback);
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.OpenCloseDatesUpdateTask_updateDateOpenCloseContract, new Object[]{}));
        callback.updateProgress((byte) 100);
        // taskFinished is reached only when no stop was requested at any of the three checkpoints.
        // The update methods do not check for a stop, so a request made during a phase is seen
        // only at the next checkpoint.
        callback.taskFinished();
    }

    private void updateContracts(LongRunningTask.EventsCallback callback) throws Exception {
        EntityStorage es = EntityStorage.get();
        // The SearchQuery has no criteria, so contracts of every type are searched here, not only
        // vendor contracts.
        for (ContractIndex index : es.search(ContractIndex.class, new SearchQuery()).getData()) {
            // The try wraps a single contract, so a failure to resolve, read or save it is logged
            // and reported, and the loop goes on with the next index entry. Only the search itself
            // can throw out of this method.
            try {
                EntityContainer<Contract> ctr = es.resolve(index.getSource());
                boolean updated = false;
                // Customer start dates go through clearTime and end dates through setDayEndTime,
                // and null dates are left as they are.
                for (ContractCustomerInfo info : ctr.getEntity().getCustomers()) {
                    if (info.getStartDate() != null) {
                        Date newDate = MiscUtil.clearTime(info.getStartDate());
                        // Comparing getTime values means a date already equal to the helper's
                        // result is neither replaced nor counted as a change.
                        if (newDate.getTime() != info.getStartDate().getTime()) {
                            info.setStartDate(newDate);
                            updated = true;
                        }
                    }
                    if (info.getEndDate() != null) {
                        Date newDate = MiscUtil.setDayEndTime(info.getEndDate());
                        if (newDate.getTime() != info.getEndDate().getTime()) {
                            info.setEndDate(newDate);
                            updated = true;
                        }
                    }
                }
                // Contracts with no changed date get no new version.
                if (updated) {
                    // Version info is set before the save, so the stored version names this task
                    // as its data source and carries the fixed note.
                    ctr.getVersionInfo().setDataSource("update-task");
                    ctr.getVersionInfo().setVersionNotes("this version is created auromatically by procedure of update of open and close date");
                    es.save(ctr, true);
                }
            } catch (Throwable e) {
                log.error("unable to update contract " + index.getSource(), e);
                // The error event carries the contract's source reference as its argument, so the
                // failed entity can be found from the task's events.
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.OpenCloseDatesUpdateTask_cantUpdateContract, e, new Object[]{index.getSource().toString()}));
            }
        }
    }

    private void updatePersons(LongRunningTask.EventsCallback callback) throws Exception {
        EntityStorage es = EntityStorage.get();
        // Every person index entry is visited. Employments, places of sales and GDS references all
        // feed one updated flag, so a person is saved at most once even when dates change in
        // several collections.
        for (PersonIndex index : es.search(PersonIndex.class, new SearchQuery()).getData()) {
            try {
                EntityContainer<Person> ctr = es.resolve(index.getSource());
                boolean updated = false;
                // Employment opened dates go through clearTime and closed dates through
                // setDayEndTime, with the same change check as for contracts.
                for (PersonEmployment empl : ctr.getEntity().getEmployments()) {
                    if (empl.getOpened() != null) {
                        Date newDate = MiscUtil.clearTime(empl.getOpened());
                        if (newDate.getTime() != empl.getOpened().getTime()) {
                            empl.setOpened(newDate);
                            updated = true;
                        }
                    }
                    if (empl.getClosed() != null) {
                        Date newDate = MiscUtil.setDayEndTime(empl.getClosed());
                        if (newDate.getTime() != empl.getClosed().getTime()) {
                            empl.setClosed(newDate);
                            updated = true;
                        }
                    }
                }

                // Places of sales follow the same rule: opened through clearTime, closed through
                // setDayEndTime.
                for (PlaceOfSales place : ctr.getEntity().getSalesPoints()) {
                    if (place.getOpened() != null) {
                        Date newDate = MiscUtil.clearTime(place.getOpened());
                        if (newDate.getTime() != place.getOpened().getTime()) {
                            place.setOpened(newDate);
                            updated = true;
                        }
                    }
                    if (place.getClosed() != null) {
                        Date newDate = MiscUtil.setDayEndTime(place.getClosed());
                        if (newDate.getTime() != place.getClosed().getTime()) {
                            place.setClosed(newDate);
                            updated = true;
                        }
                    }
                }

                // GDS references are handled the same way as the two collections above.
                for (GdsReference place : ctr.getEntity().getGdsReferences()) {
                    if (place.getOpened() != null) {
                        Date newDate = MiscUtil.clearTime(place.getOpened());
                        if (newDate.getTime() != place.getOpened().getTime()) {
                            place.setOpened(newDate);
                            updated = true;
                        }
                    }
                    if (place.getClosed() != null) {
                        Date newDate = MiscUtil.setDayEndTime(place.getClosed());
                        if (newDate.getTime() != place.getClosed().getTime()) {
                            place.setClosed(newDate);
                            updated = true;
                        }
                    }
                }

                if (updated) {
                    ctr.getVersionInfo().setDataSource("update-task");
                    ctr.getVersionInfo().setVersionNotes("this version is created auromatically by procedure of update of open and close date");
                    es.save(ctr, true);
                }
            } catch (Throwable e) {
                log.error("unable to update contract " + index.getSource(), e);
                // Failures use the individual-specific message key and carry the person's source
                // reference.
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.OpenCloseDatesUpdateTask_cantUpdateDataIndividual, e, new Object[]{index.getSource().toString()}));
            }
        }
    }

    private void updateSalesPoints(LongRunningTask.EventsCallback callback) throws Exception {
        EntityStorage es = EntityStorage.get();
        // Every sales point index entry is visited, and PCCs and validators share one updated
        // flag, so each sales point is saved at most once.
        for (SalesPointIndex index : es.search(SalesPointIndex.class, new SearchQuery()).getData()) {
            try {
                EntityContainer<SalesPoint> ctr = es.resolve(index.getSource());
                boolean updated = false;
                // PCC opened dates go through clearTime and closed dates through setDayEndTime,
                // with the same change check as above.
                for (Pcc pcc : ctr.getEntity().getPccs()) {
                    if (pcc.getOpened() != null) {
                        Date newDate = MiscUtil.clearTime(pcc.getOpened());
                        if (newDate.getTime() != pcc.getOpened().getTime()) {
                            pcc.setOpened(newDate);
                            updated = true;
                        }
                    }
                    if (pcc.getClosed() != null) {
                        Date newDate = MiscUtil.setDayEndTime(pcc.getClosed());
                        if (newDate.getTime() != pcc.getClosed().getTime()) {
                            pcc.setClosed(newDate);
                            updated = true;
                        }
                    }
                }
                // Validators get the same opened and closed handling as PCCs.
                for (Validator place : ctr.getEntity().getValidators()) {
                    if (place.getOpened() != null) {
                        Date newDate = MiscUtil.clearTime(place.getOpened());
                        if (newDate.getTime() != place.getOpened().getTime()) {
                            place.setOpened(newDate);
                            updated = true;
                        }
                    }
                    if (place.getClosed() != null) {
                        Date newDate = MiscUtil.setDayEndTime(place.getClosed());
                        if (newDate.getTime() != place.getClosed().getTime()) {
                            place.setClosed(newDate);
                            updated = true;
                        }
                    }
                }
                if (updated) {
                    ctr.getVersionInfo().setDataSource("update-task");
                    ctr.getVersionInfo().setVersionNotes("this version is created auromatically by procedure of update of open and close date");
                    es.save(ctr, true);
                }
            } catch (Throwable e) {
                log.error("unable to update contract " + index.getSource(), e);
                // Failures use the sale point message key and carry the entity's source reference.
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.OpenCloseDatesUpdateTask_cantUpdateDataSalePoint, e, new Object[]{index.getSource().toString()}));
            }
        }
    }

    /**
     * Returning false matches doJob, which reports fixed percentages of 30, 60 and 100.
     */
    @Override
    public boolean isIndefinite() {
        return false;
    }
}
