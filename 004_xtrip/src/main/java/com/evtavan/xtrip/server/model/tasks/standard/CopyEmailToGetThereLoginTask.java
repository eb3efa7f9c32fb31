/*
 * For each person, a passenger whose GetThere resource id is blank gets the first non-blank email
 * communication copied into that field, and the person is saved. The work list is a set of person
 * uids, filled by updateUids and trimmed as each uid is handled, so toXML and fromXML can store
 * and resume the remaining uids. Failures on one person are reported through the callback and the
 * loop moves on.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class CopyEmailToGetThereLoginTask extends BaseLongRunningTask<Serializable> {

    /**
     * -1 marks a total not yet fixed. doJob sets it to the set's size on a fresh run.
     */
    private int count = -1;
    /**
     * Keeps uids in load order and drops duplicates, which matters when updateUids adds to a
     * restored set.
     */
    private final Set<String> toProceed = new LinkedHashSet<String>();

    public void configure(Serializable configuration) throws Exception {
    }

    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.CopyEmailToGetThereLoginTask_description);
    }

    public void toXML(Element elm) throws Exception {
        Element countElement = XmlUtil.addElement(elm, "count");
        countElement.setAttribute("value", String.valueOf(count));
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            // Uids are written trimmed, so a restored set holds the trimmed values.
            itemElement.setAttribute("uid", item.trim());
        }
    }

    public void fromXML(Element elm) throws Exception {
        Element countElement = XmlUtil.getElement(elm, "count");
        if (countElement != null) {
            count = Integer.parseInt(countElement.getAttribute("value"));
        }
        for (Element itemElement : XmlUtil.getElements(elm, "item")) {
            toProceed.add(itemElement.getAttribute("uid"));
        }
    }

    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("Copying email to GetThere login field started");
        updateUids();
        // Fixed only once, so a resumed task keeps its original total.
        if (count == -1) {
            count = toProceed.size();
        }
        // Counts uids already handled in earlier runs: with count 500 and 120 left, n starts at
        // 380.
        int n = count - toProceed.size();
        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", String.valueOf(n), String.valueOf(count))));
        Iterator<String> uidIterator = toProceed.iterator();
        while (uidIterator.hasNext()) {
            String uid = uidIterator.next();
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                // Returns before the remove and before taskFinished, so this uid is handled again
                // on resume.
                return;
            }
            n++;
            String personTitle = "";
            try {
                EntityContainer<Person> perCont = EntityStorage.get().load(Person.class, uid);
                if(perCont == null) {
                    // continue also skips the remove at the end of the loop body, so a missing
                    // person's uid stays in the set.
                    continue;
                }
                Person per = perCont.getEntity();
                if (per.getLastName() != null) {
                    personTitle = per.getLastName().getStringValue();
                    if (per.getFirstName() != null) {
                        personTitle += " " + per.getFirstName().getStringValue();
                    }
                }
                // Only a passenger with no GetThere id is touched. The first email whose value is
                // non-blank wins, and the break ends the search.
                if (per.getTypes().contains(PersonType.PASSENGER) && TextUtil.isBlank(per.getResourceIdForGetThere())) {
                    for (PersonCommunication pc : per.getCommunications()) {
                        if (CommunicationType.EMAIL.equals(pc.getType())) {
                            if (!TextUtil.isBlank(pc.getSense())) {
                                per.setResourceIdForGetThere(pc.getSense());
                                break;
                            }
                        }
                    }
                    // Reached whenever the passenger check passes, so the person is saved even if
                    // no email was found.
                    perCont.getVersionInfo().setDataSource("task");
                    perCont.getVersionInfo().setVersionNotes("Copy email to Get There login task");
                    EntityStorage.get().save(perCont, true);
                }
                // Integer division: n = 380 of count = 500 gives 76.
                byte progress = (byte) (100 * n / count);
                if (n % 10 == 0) {
                    callback.updateProgress(progress);
                }
            } catch (Throwable e) {
                log.error(String.format("unable to copy email to GetThere login field for Person %s", personTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.CopyEmailToGetThereLoginTask_failed, e, personTitle));
            }
            uidIterator.remove();
        }
        // Reached only when every uid has been processed. An error from updateUids propagates
        // before the loop starts.
        callback.taskFinished();
        log.debug("Copying email to GetThere login field finished");
    }

    private void updateUids() throws Exception {
        // Loads all person uids when the total is unset or the set is empty. A restored task with
        // both a count and uids keeps its list.
        if (count == -1 || toProceed.isEmpty()) {
            LogicalStorage storage = LogicalStorage.get();
            LogicalEntityStorage entityStorage = storage.getEntityStorage();
            List<String> uids = entityStorage.getEntityUids(Person.class, null, null, true, true, SortOrder.ASC, null);
            toProceed.addAll(uids);
        }
    }
}
