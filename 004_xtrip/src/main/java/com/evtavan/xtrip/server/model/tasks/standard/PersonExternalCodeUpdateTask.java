/*
 * Seeds each person's new-style external code list from the single external code field. doJob
 * searches the person index for entries with an external code and resolves each person. Only when
 * the person's new list is empty does it add one code carrying that value and save.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;

import org.w3c.dom.Element;

public class PersonExternalCodeUpdateTask extends BaseLongRunningTask<Serializable> {

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.isNotEmpty(PersonIndex.Property.externalCode.name()));
        SearchResult<PersonIndex> searchResult = EntityStorage.get().search(PersonIndex.class, query);
        for (PersonIndex personIndex : searchResult.getData()) {
            EntityContainer<Person> personCtr = EntityStorage.get().resolve(personIndex.getSource());
            if (personCtr != null) {
                Person person = personCtr.getEntity();
                // An empty list is the only trigger, so persons who already hold any new-style
                // code are untouched and a rerun adds nothing twice.
                if (person.getExternalCodesV2().isEmpty()) {
                    // Only the code text is set; the new entry gets no system reference.
                    ExternalSystemCodeV2 externalCode = new ExternalSystemCodeV2();
                    externalCode.setCode(person.getExternalCode());
                    person.getExternalCodesV2().add(externalCode);
                    // Marks the saved version as written by this task.
                    personCtr.getVersionInfo().setDataSource("person-external-code-update-task");
                    EntityStorage.get().save(personCtr, true);
                }
            }
        }
    }

    /**
     * The task has no configuration and keeps no state, so configure, toXML and fromXML do
     * nothing.
     */
    @Override
    public void configure(Serializable configuration) throws Exception {

    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonExternalCodeUpdateTask_description);
    }

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {

    }
}
