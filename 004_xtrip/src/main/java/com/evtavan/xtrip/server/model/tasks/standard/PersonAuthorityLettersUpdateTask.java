/*
 * Copies a person's single authority letter into the authority letter list, for persons of the
 * agent, manager, cashier accountant or cashier clerk types. doJob finds these persons through the
 * person index and resolves each reference. It saves only persons whose list was empty while the
 * single letter was set. The task takes no configuration and keeps no state, so a stopped run
 * starts over with a fresh search.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class PersonAuthorityLettersUpdateTask extends BaseLongRunningTask<Serializable> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonAuthorityLettersUpdateTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
    }

    @Override
    public void toXML(Element elm) throws Exception {
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("person authority letters update started");
        SearchQuery query = new SearchQuery();
        // A person matches if their types contain any one of the four types.
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.contains(PersonIndex.Property.types.name(), PersonType.AGENT),
                SearchCriterion.contains(PersonIndex.Property.types.name(), PersonType.MANAGER),
                SearchCriterion.contains(PersonIndex.Property.types.name(), PersonType.CASHIER_ACCOUNTANT),
                SearchCriterion.contains(PersonIndex.Property.types.name(), PersonType.CASHIER_CLERK)));
        // Only the references are kept; collecting them into a set drops equal references, so a
        // person matched twice is handled once, and the iteration order is not fixed.
        Set<EntityReference<Person>> personReferences = EntityStorage.get().search(PersonIndex.class, query).getData().stream().map(item -> item.getSource()).collect(Collectors.toSet());

        // With no matches count is 0, but the loop body never runs, so the division below is never
        // reached.
        int count = personReferences.size();
        int n = 0;
        for (EntityReference<Person> personReference : personReferences) {
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                // Stopping returns without calling taskFinished, and no position is recorded, so a
                // restart processes every person again.
                return;
            }
            n++;
            // Percentage of at most 100; e.g. person 30 of 120 gives 100*30/120 = 25, which is
            // reported because 30 is a multiple of 10.
            byte progress = (byte) (100 * n / count);
            log.debug(String.format("processing person %s, %s of %s (%s%%)", personReference, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
            if (n % 10 == 0) {
                callback.updateProgress(progress);
            }

            EntityContainer<Person> personContainer = EntityStorage.get().resolve(personReference);
            if (personContainer != null) {
                Person person = personContainer.getEntity();
                boolean save = false;

                // A non-empty list is left alone, which also keeps a rerun from adding the letter
                // twice.
                if (person.getAuthorityLetter() != null && person.getAuthorityLetters().size() == 0) {
                    person.getAuthorityLetters().add(person.getAuthorityLetter());
                    save = true;
                }

                if (save) {
                    // Marks the saved version as written by this task.
                    personContainer.getVersionInfo().setDataSource("person-authority-letters-update-task");
                    EntityStorage.get().save(personContainer, true);
                }
            }

        }
        callback.taskFinished();
        log.debug("person authority letters update finished");
    }
}
