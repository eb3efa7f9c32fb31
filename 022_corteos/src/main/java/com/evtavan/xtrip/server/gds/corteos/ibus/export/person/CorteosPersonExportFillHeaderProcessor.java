/*
 * Copies a person's Corteos profile entries into the person export and adds to each one the code
 * of its matching organization. The process step reads the person and the export object from the
 * context and appends one export entry per profile entry. getOrganizationCode resolves each
 * Corteos organization id through a search of the organization index.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.export.person;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.corteos.CorteosPersonProfileDataExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonExport;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CorteosPersonExportFillHeaderProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Person person = (Person) ctx.getMandatoryObject(IBusProfileContextKeys.PERSON);
        PersonExport personExport = (PersonExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);


        // A person with null Corteos settings fails here with a NullPointerException.
        CorteosPersonData corteosSettings = person.getCorteosSettings();
        for (CorteosPersonProfileData profileData : corteosSettings.getProfileData()) {
            CorteosPersonProfileDataExport profileDataExport = new CorteosPersonProfileDataExport();
            profileDataExport.setCorteosId(profileData.getCorteosId());
            Integer corteosOrganizationId = profileData.getCorteosOrganizationId();
            profileDataExport.setCorteosOrganizationId(corteosOrganizationId);
            // The code may be null, because getOrganizationCode returns null whenever the id does
            // not resolve to exactly one organization.
            profileDataExport.setCorteosOrganizationCode(getOrganizationCode(corteosOrganizationId, person));
            personExport.getCorteosPersonProfileData().add(profileDataExport);
        }
    }


    /**
     * Returns a code only for an unambiguous match. A null id gives null, a single indexed
     * organization with that Corteos id gives its code, and several are narrowed to those the
     * person is employed in. For example, if three organizations share id 42 and the person is
     * employed in one of them, that one's code is returned; if the person is employed in none or
     * in two of them, the result is null.
     */
    public String getOrganizationCode(Integer corteosOrganizationId, Person person) {
        if (corteosOrganizationId == null) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.corteosId.name(), corteosOrganizationId));
        List<OrganizationIndex> data = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        if (data.size() == 1) {
            return data.get(0).getCode();
        } else if (data.size() > 1) {
            // several organizations share the id: keep only those the person is employed in
            List<OrganizationIndex> filtered = data.stream().filter(item -> {
                // The list of the person's employment organizations is rebuilt for every
                // candidate, skipping employments that have no organization, and is compared with
                // the index entry's source reference.
                List<EntityReference<Organization>> employments = person.getEmployments().stream().map(PersonEmployment::getOrganization).filter(Objects::nonNull).collect(Collectors.toList());
                return employments.contains(item.getSource());
            }).collect(Collectors.toList());
            if (filtered.size() == 1) {
                return filtered.get(0).getCode();
            }
        }
        return null;
    }


}
