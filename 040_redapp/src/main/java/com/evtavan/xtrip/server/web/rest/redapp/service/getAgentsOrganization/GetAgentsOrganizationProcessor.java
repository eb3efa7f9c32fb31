/*
 * Returns the RedApp licence information and details of the agency that employs a RedApp user.
 * decodeAuth first resolves the Person by login name and stores it under REST_REDAPP_AGENT, and
 * process then reads it back from there. From the person's currently open employments, the first
 * one whose organization resolves and has type AGENCY is chosen. That agency's licence key is
 * checked for licensed apps, the agency is converted for REST, and the lookup is logged. The
 * result is always stored under REST_RESULT. It stays empty when no agency matches.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getAgentsOrganization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppLicenceChecker;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestConverter;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.GetAgentsOrganizationResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.GetLicensedAppsResult;

import java.util.Date;
import java.util.stream.Collectors;

public class GetAgentsOrganizationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetAgentsOrganizationResult result = new GetAgentsOrganizationResult();
        BaseParameters params=ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        String login=params.getUserLogin();
        // A null login skips the lookup. The agent read next must then already be in the context
        // from an earlier step.
        decodeAuth(login, ctx);
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REST_REDAPP_AGENT);
        Person person = personContainer.getEntity();
        // An employment counts as active when it has no close date or closes in the future, and
        // has no open date or opened in the past. Each check takes its own current time. The order
        // of employments decides which agency wins when more than one qualifies, and unresolvable
        // organization references are skipped.
        EntityContainer<Organization> organizationContainer = person.getEmployments().stream()
                .filter((emp) -> (emp.getClosed() == null || new Date().before(emp.getClosed()))
                        && (emp.getOpened() == null || new Date().after(emp.getOpened())))
                .map(emp -> EntityStorage.get().resolve(emp.getOrganization()))
                .filter(orgCtr -> orgCtr != null && (orgCtr).getEntity().getTypes().contains(OrganizationType.AGENCY)).findFirst().orElse(null);
        if (organizationContainer != null) {
            // A blank key is still passed to the checker; the log records whether a key was
            // present.
            String licenseKey = (organizationContainer.getEntity()).getRedappSettings().getLicenseKey();
            GetLicensedAppsResult getLicensedAppsResult = RedAppLicenceChecker.getLicensedApps(licenseKey);
            result.setLicensedApps(getLicensedAppsResult);
            result.setEntity(RestConverter.convertAgentsOrganizationToRest(organizationContainer));
            // The log joins the licensed app enum names with commas, for example "A,B", together
            // with the login, the person and the organization reference.
            log.info(String.format("LICENSE_REQUSEST: RedApp_user: %s, profile: %s, organization: %s, has_license_key: %s, app_list: %s", login, person, organizationContainer.toReference(), TextUtil.nonBlank(licenseKey), getLicensedAppsResult.getApps().stream().map(Enum::name).collect(Collectors.joining(","))));
        }


        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }
    /**
     * The person is looked up through PersonIndex with an exact match on loginName. When several
     * profiles share the login, the first search hit is used.
     */
    private void decodeAuth(String login, MessageContext ctx)throws Exception{
        if (login==null){
            return;
        }
        EntityStorage entityStorage = EntityStorage.get();
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), login));
        SearchResult<PersonIndex> searchResult = entityStorage.search(PersonIndex.class, searchQuery);
        if (searchResult.getData().size() == 0) {
            // The message is formatted with an empty string, so neither this error nor the next
            // one contains the login.
            String msg = String.format("NO PROFILE FOUND IN MOM WITH LOGIN %s", "");
            log.error(msg);
            throw Xeption.forEndUser(msg);
        }
        PersonIndex personIndex = searchResult.getData().get(0);
        EntityContainer<Person> personContainer = entityStorage.resolve(personIndex.getSource());
        if (personContainer==null){
            String msg=String.format("PERSON PROFILE NOT RESOLVED FOR LOGIN %s", "");
            log.error(msg);
            throw Xeption.forEndUser(msg);
        }
        // Storing the container here is what lets process read the agent back under the same key.
        ctx.putObject(IBusRestRedAppContextKeys.REST_REDAPP_AGENT, personContainer);
    }
}
