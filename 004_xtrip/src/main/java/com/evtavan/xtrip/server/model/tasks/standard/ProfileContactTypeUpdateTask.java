/*
 * Rewrites the contact entries of every person profile. Communications typed MOBILE are retyped
 * HOME_PHONE, and an internal number is moved into the sense field when sense is blank. All
 * profiles are resolved first inside a unit of work that is cancelled afterwards, and each changed
 * profile is then saved separately. Any exception aborts the rest of the run and is reported as an
 * error event. In every case progress is set to 100 and taskFinished is called, and a success
 * event is added only when nothing failed.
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
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class ProfileContactTypeUpdateTask extends BaseLongRunningTask<Serializable> {
    @Override
    public void configure(Serializable configuration) throws Exception {
        // empty implementation
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonContactUpdateTask_startUpdateContacts);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // empty implementation
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // empty implementation
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("Begin profile updating task");
        boolean failed = false;
        try {
            // загружаем весь список профилей сразу
            List<EntityContainer<Person>> persons = new ArrayList<>();
            // Stays null until beginUnitOfWork returns, so the finally block cancels only a
            // session that was actually opened.
            LogicalSession managedSession = null;
            try {
                managedSession = LogicalStorage.get().beginUnitOfWork();
                // An empty query returns all person index entries; entries whose source no longer
                // resolves to a container are skipped.
                List<PersonIndex> personIndexes = EntityStorage.get().search(PersonIndex.class, new SearchQuery()).getData();
                for (PersonIndex persIndex : personIndexes) {
                    EntityContainer<Person> orgCont = EntityStorage.get().resolve(persIndex.getSource());
                    if (orgCont == null) {
                        continue;
                    }
                    persons.add(orgCont);
                }
            } finally {
                if (managedSession != null) {
                    LogicalStorage.get().cancelUnitOfWork(managedSession);
                }
            }
            // Saving happens in this second loop, after the unit of work used for loading has
            // already been cancelled, one profile at a time.
            for (EntityContainer<Person> profile : persons) {

                Person personEntity = profile.getEntity();
                if (personEntity == null) {
                    continue;
                }
                boolean hasChanges = false;
                for (PersonCommunication persCom : personEntity.getCommunications()) {
                    if (persCom.getType() == CommunicationType.MOBILE) {
                        persCom.setType(CommunicationType.HOME_PHONE);
                        hasChanges = true;
                    }
                    // Moves the value only when sense is blank, so an existing sense is never
                    // overwritten. For example, internal number "12" with an empty sense becomes
                    // sense "12" with a null internal number. A second run then finds a blank
                    // internal number and leaves the entry alone.
                    if (!TextUtil.isBlank(persCom.getInternalNumber()) && TextUtil.isBlank(persCom.getSense())) {
                        persCom.setSense(persCom.getInternalNumber());
                        persCom.setInternalNumber(null);
                        hasChanges = true;
                    }
                }
                if (hasChanges) {
                    // Profiles in which no communication changed are not saved at all.
                    EntityStorage.get().save(profile, false);
                }
            }
        } catch (Exception e) {
            // Set before returning so the finally block skips the success message. The finally
            // block still runs after this return.
            failed = true;
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                    Messages.PersonContactUpdateTask_errorUpdateContacts, e));
            return;
        } finally {
            log.debug("End profile comminucation updating task");
            // Runs on success and on failure alike, so the caller gets 100 percent progress and
            // taskFinished either way.
            callback.updateProgress((byte) 100);
            if (!failed) {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.PersonContactUpdateTask_successUpdateContacts));
            }
            callback.taskFinished();
        }
    }
}
