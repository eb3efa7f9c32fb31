/*
 * Works out which organizations a person is synchronized to Corteos under and stores that list in
 * the context under ORGANIZATIONS. getEmployments either picks a single employment by priority or
 * takes every sync-enabled employment organization. It then requires a non-empty result and
 * validates the Corteos settings of each organization. Finally it drops organizations where the
 * person's Corteos profile data is marked deleted, failing again through requireNonEmpty if none
 * remain.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.evtavan.xtrip.common.util.CollectionUtil.requireNonEmpty;
import static java.lang.String.format;

public class CorteosPersonEmploymentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        Boolean onlyOneEmployment = ctx.getMandatoryObject(IbusCorteosContextKeys.ONLY_ONE_EMPLOYMENT);

        List<EntityContainer<Organization>> employments = getEmployments(personContainer, onlyOneEmployment);

        ctx.putObject(IbusCorteosContextKeys.ORGANIZATIONS, employments);
    }

    private List<EntityContainer<Organization>> getEmployments(EntityContainer<Person> personContainer, Boolean onlyOneEmployment) {
        List<EntityContainer<Organization>> employments = new ArrayList<>();

        if ( onlyOneEmployment ) {
            // Only employments whose organization resolves to a container with Corteos sync
            // enabled are candidates for the priority rules below.
            List<PersonEmployment> personEmployments = ProfileHelper.getPersonEmployments(personContainer.getEntity())
                    .stream().filter(pe -> {
                        EntityContainer<Organization> organization = EntityStorage.get().resolve(pe.getOrganization());
                        return organization != null && organization.getEntity().getCorteosSettings().isSyncEnabled();
            }).collect(Collectors.toList());
            List<PersonEmployment> mains = personEmployments.stream().filter(PersonEmployment::isMainEmployment).collect(Collectors.toList());
            List<PersonEmployment> categories = personEmployments.stream().filter(pe -> pe.getEmployeeCategory() != null).collect(Collectors.toList());

            // With no main and no category, the first candidate is taken; with only categories,
            // the first categorized one; with only mains, the first main. With both, the first
            // categorized employment that is also main is taken, else the first categorized one.
            // For example, A (main, no category) and B (categorized, not main) gives B.
            if ( mains.isEmpty() )
                if ( categories.isEmpty() ) {
                    if ( !personEmployments.isEmpty() )
                        addEmployment(personEmployments.stream(), employments);
                }  else {
                    addEmployment(categories.stream(), employments);
                }
            else
                if ( categories.isEmpty() )
                    addEmployment(mains.stream(), employments);
                else
                    if ( CollectionUtil.containAtLeastOneCommonElement(mains, categories) ) {
                        addEmployment(categories.stream().filter(PersonEmployment::isMainEmployment), employments);
                    }
                    else
                        addEmployment(categories.stream(), employments);
        } else {
            // Without the flag, every non-empty, sync-enabled employment organization is kept, in
            // the order ProfileHelper returns them.
            employments.addAll(ProfileHelper.getEmployments(personContainer.getEntity()).stream().filter(EntityStorageHelper::nonEmpty)
                    .filter(org -> org.getEntity().getCorteosSettings().isSyncEnabled()).collect(Collectors.toList()));
        }

        requireNonEmpty(employments, () -> "Employments enabled in Corteos not found for person " + personContainer.getEntity());

        // Validation runs before deleted profiles are removed, so an organization missing its
        // Corteos id, agreement number, group id or versions fails the message even if it would
        // later be dropped as deleted.
        for (EntityContainer<Organization> employment : employments) {
            Objects.requireNonNull(employment.getEntity().getCorteosSettings().getCorteosId(), () -> format("Organization %s doesn't have corteos id", employment.getEntity()));
            Objects.requireNonNull(employment.getEntity().getCorteosSettings().getClientAgreementNumber(), () -> format("Organization %s doesn't have client agreement number", employment.getEntity()));
            Objects.requireNonNull(employment.getEntity().getCorteosSettings().getGroupId(), () -> format("Organization %s doesn't have group id", employment.getEntity()));
            requireNonEmpty(employment.getEntity().getCorteosSettings().getCorteosVersions(), () -> format("Organization %s doesn't have Corteos versions", employment.getEntity()));
        }

        // Deletion is judged per organization from the person's profile data for it; organizations
        // with no profile data stay in the list.
        employments.removeIf(employment -> {
            CorteosPersonProfileData profileData = CorteosPersonHelper.getCorteosProfileData(personContainer.getEntity(), employment.getEntity());
            return profileData != null && profileData.isDeleted();
        });

        requireNonEmpty(employments, () -> "Person " + personContainer.getEntity() + " marked as deleted in Corteos");

        return employments;
    }

    /**
     * Adds at most one organization: the resolved container of the first employment in the stream,
     * or nothing for an empty stream.
     */
    private void addEmployment(Stream<PersonEmployment> personEmployments, List<EntityContainer<Organization>> employments) {
        personEmployments
                .map(pe -> EntityStorage.get().resolve(pe.getOrganization()))
                .findFirst().ifPresent(employments::add);
    }
}
