/*
 * Rewrites the employments of one person so that every employment pointing at a replaced
 * organization points at the replacement instead. process reads the organizations to find, the
 * replacement, the person container and the CHANGED_PERSON_EMPLOYMENT collection from the context.
 * It runs the replacement for each organization in turn and adds the person to that collection
 * only when at least one employment changed.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class PersonEmploymentOrganizationReplaceProcessor extends BaseProcessor {

    /**
     * Records whether the current process call changed any employment. It is instance state, set
     * by the per-organization replace and read back in process.
     */
    private boolean updated;

    @Override
    public void process(MessageContext context) throws Exception {
        // Reset first, so a change made for a previous person does not mark this one as changed.
        updated = false;

        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());

        EntityReference<Organization> replaceWith = context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        EntityContainer<Person> personEntityContainer = context.getMandatoryObject(IBusReplaceContextKeys.PERSON_EMPLOYMENT_CONTAINER);
        // Despite its variable name, this is the collection of changed persons. The split
        // processor creates it as a LinkedHashSet, so a person added again stays listed once.
        Collection<Person> changedContracts = context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_PERSON_EMPLOYMENT);

        Person person = personEntityContainer.getEntity();

        replace(person, findWhat, replaceWith);

        // Worked example: employments [A, C], organizations to find [A, B], replacement D. The
        // pass for A sets the first employment to D and sets updated; the pass for B finds
        // nothing. The person is then added once.
        if (updated) {
            changedContracts.add(person);
        }
    }

    private void replace(Person person, List<EntityReference<Organization>> oldValues, EntityReference<Organization> newValue) {
        for (EntityReference<Organization> oldValue : oldValues) {
            replace(person, oldValue, newValue);
        }
    }

    private void replace(Person person, EntityReference<Organization> oldValue, EntityReference<Organization> newValue) {
        List<PersonEmployment> employments = person.getEmployments();
        employments.forEach(personEmployment -> {
            // The organization to find is the receiver of equals, so an employment with no
            // organization simply does not match.
            if (oldValue.equals(personEmployment.getOrganization())) {
                personEmployment.setOrganization(newValue);
                updated = true;
            }
        });
    }
}
