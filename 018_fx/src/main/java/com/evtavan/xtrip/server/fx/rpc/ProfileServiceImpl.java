/*
 * Validation and lookup calls made while editing person and organization profiles: whether a
 * person or organization code is already taken, whether a person with similar names is currently
 * employed in an organization, and whether emails collide with existing GetThere logins, plus cost
 * codes to fill and passport duplicate checks. Searches run over index entities through
 * EntityStorage, and full Person entities are loaded where employment dates must be examined. The
 * code validations return a pair of a Boolean, TRUE when the code is free, and the name of the
 * conflicting entity. Several methods hand their work to ProfileHelper after the context check.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ProfileService;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.getthere.GetThereSynchronizationUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ProfileServiceImpl extends BaseSecureServiceImpl implements ProfileService {

    @Override
    public MiscUtil.Pair<Boolean, String> validatePersonCode(ServiceInvocationContext ctx, String code, String uid) throws ServiceException {
        try {
            // Each method of this class renames the thread on entry and restores the name in its
            // finally block.
            DebugUtil.setThreadName("FxProfileServiceImpl-validatePersonCode");
            checkContext(ctx);
            SearchQuery query = new SearchQuery();
            // Candidates are persons with the same code whose types match AGENT through the
            // icontains criterion.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.code.name(), code));
            query.getCriteria().getCriterions().add(SearchCriterion.icontains(PersonIndex.Property.types.name(), PersonType.AGENT.name()));
            List<PersonIndex> personIndexList = EntityStorage.get().search(PersonIndex.class, query).getData();
            for (final PersonIndex item : personIndexList) {
                // A null uid never equals a source uid, so every match is then treated as another
                // person.
                final boolean equalObjects = item.getSource().getUid().equals(uid);
                // The person being the only match means the code is free; when it matches
                // alongside others, its own entry is skipped and only the others are examined.
                if( equalObjects &&  personIndexList.size()==1 )
                    return new MiscUtil.Pair<>(Boolean.TRUE, null);
                else if(!equalObjects){
                    // Another person holding this code blocks it if that person has no employments
                    // at all.
                    Person person = EntityStorage.get().load(Person.class, item.getSource().getUid()).getEntity();
                    if (person.getEmployments().isEmpty())
                        return new MiscUtil.Pair<>(Boolean.FALSE, item.getName());

                    // an employment that is still open makes the code taken
                    for (PersonEmployment empl : person.getEmployments()) {
                        // An employment counts as open when it has no close date or closes after
                        // today; one closed today or earlier does not. Example: a match whose only
                        // employment closed yesterday does not block the code, and the loop moves
                        // on.
                        if(empl.getClosed()==null
                                || DateUtils.toLocalDate(empl.getClosed()).compareTo(LocalDate.now()) > 0)
                            return new MiscUtil.Pair<>(Boolean.FALSE, item.getName());
                    }
                }
            }
            // Reached with no matches, or when every other match has only past employments.
            return new MiscUtil.Pair<>(Boolean.TRUE, null);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public MiscUtil.Pair<Boolean, String> validateOrganizationCode(ServiceInvocationContext ctx, String code, String organizationUid) throws ServiceException {
        try {
            DebugUtil.setThreadName("FxProfileServiceImpl-validateOrganizationCode");
            checkContext(ctx);
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
            // Any organization with the same code outside the container of organizationUid
            // conflicts; one hit is enough, so the limit is 1 and only the name is requested as a
            // preferred property.
            query.getCriteria().getCriterions().add(SearchCriterion.ne("containerUid", organizationUid));
            query.getPreferredProperties().add(OrganizationIndex.Property.name.name());
            query.setLimit(1);
            List<OrganizationIndex> organizationIndices = EntityStorage.get().search(OrganizationIndex.class, query).getData();
            if (!organizationIndices.isEmpty())
                return new MiscUtil.Pair<>(Boolean.FALSE, organizationIndices.get(0).getName().toString());
            return new MiscUtil.Pair<>(Boolean.TRUE, null);

        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public String getAnybodyWithEqualGetThereLogin(ServiceInvocationContext ctx, String getThereId, String personUid) throws ServiceException {
        try {
            DebugUtil.setThreadName("FxProfileServiceImpl-getAnybodyWithEqualGetThereLogin");
            checkContext(ctx);
            return ProfileHelper.getAnybodyWithEqualGetThereLogin(getThereId, personUid);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public boolean checkPersonDublicate(ServiceInvocationContext ctx, EntityReference<Organization> org, String firstName, String secondName, String name) throws ServiceException {
        try {
            DebugUtil.setThreadName("FxProfileServiceImpl-check-person-for-dublicate");
            // With a blank name and either first or second name blank, the method returns true at
            // once, before the context check and without searching.
            if (TextUtil.isBlank(name) && (TextUtil.isBlank(firstName) || TextUtil.isBlank(secondName)))
                return true;
            checkContext(ctx);
            SearchQuery query = new SearchQuery();
            SearchCriterion firstAndSecondName = null;

            // Structured criterion: needs both names, each matched with icontains against the
            // indexed first and last names.
            if (!TextUtil.isBlank(firstName) && !TextUtil.isBlank(secondName))
                firstAndSecondName = SearchCriterion.and(
                        SearchCriterion.icontains(PersonIndex.Property.searchFirstNames.name(), firstName),
                        SearchCriterion.icontains(PersonIndex.Property.searchLastNames.name(), secondName)
                );

            String[] parsed = new String[]{};
            // The free-form name is split on whitespace, forward slash or backslash; only the
            // first two tokens are used.
            if (!TextUtil.isBlank(name))
                parsed = name.split("[\\s/\\\\]");


            SearchCriterion firstAndSecondNameParsed = null;

            // Two tokens are tried in both orders, so "Anna Smith" matches first name Anna with
            // last name Smith as well as first name Smith with last name Anna.
            if (parsed.length > 1) {
                String nameParsed1 = parsed[0];
                String nameParsed2 = parsed[1];
                firstAndSecondNameParsed = SearchCriterion.or(
                        SearchCriterion.and(
                                SearchCriterion.icontains(PersonIndex.Property.searchFirstNames.name(), nameParsed1),
                                SearchCriterion.icontains(PersonIndex.Property.searchLastNames.name(), nameParsed2)
                        ),
                        SearchCriterion.and(
                                SearchCriterion.icontains(PersonIndex.Property.searchFirstNames.name(), nameParsed2),
                                SearchCriterion.icontains(PersonIndex.Property.searchLastNames.name(), nameParsed1)
                        )
                );
            }

            // A single-token name without both structured names yields no criterion, and the
            // method reports no duplicate without searching.
            if (firstAndSecondName == null && firstAndSecondNameParsed == null) {
                return false;
            } else if (firstAndSecondName == null) {
                // Every search is limited to persons whose employment uids contain the
                // organization's uid, so org must be non-null once a criterion exists; when both
                // criteria exist either one may match.
                query.getCriteria().getCriterions().add(SearchCriterion.and(
                        firstAndSecondNameParsed,
                        SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), org.getUid())
                ));
            } else if (firstAndSecondNameParsed == null) {
                query.getCriteria().getCriterions().add(SearchCriterion.and(
                        firstAndSecondName,
                        SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), org.getUid())
                ));
            } else {
                query.getCriteria().getCriterions().add(SearchCriterion.and(
                        SearchCriterion.or(
                                firstAndSecondName,
                                firstAndSecondNameParsed
                        ),
                        SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), org.getUid())
                ));
            }

            List<PersonIndex> personIndexList = EntityStorage.get().search(PersonIndex.class, query).getData();
            Collection<String> actualEmployments = new ArrayList<>();
            for (final PersonIndex item : personIndexList) {
                // Each matched index entry is loaded as a full Person so its employments can be
                // inspected.
                Person person = EntityStorage.get().load(Person.class, item.getSource().getUid()).getEntity();
                Date now = new Date();
                for (final PersonEmployment placeOfEmployment : person.getEmployments()) {
                    // Only employments with an organization reference that are current at this
                    // moment count, whichever organization they belong to.
                    if (placeOfEmployment.getOrganization() != null)
                        if (MiscUtil.isBetween(placeOfEmployment.getOpened(), placeOfEmployment.getClosed(), now)) {
                            // Actualizing and resolving the organization are best effort; a
                            // failure leaves the container null and the reference caption is used
                            // as the name instead.
                            try {
                                EntityStorage.get().actualize(placeOfEmployment.getOrganization());
                            } catch (Exception e) {
                                // do nothing
                            }
                            EntityContainer<Organization> organizationContainer = null;

                            try {
                                organizationContainer = EntityStorage.get().resolve(placeOfEmployment.getOrganization());
                            } catch (Exception e) {
                                // do nothing
                            }
                            if (organizationContainer != null) {
                                Organization organization = organizationContainer.getEntity();
                                Locale locale = LocaleHelper.getCurrentLocale();
                                // The short name in the current locale is preferred, falling back
                                // to the full name when blank.
                                String orgName = L10nStringHelper.getValue(organization.getShortName(), locale, false);
                                if (TextUtil.isBlank(orgName)) {
                                    orgName = L10nStringHelper.getValue(organization.getFullName(), locale, false);
                                }
                                actualEmployments.add(orgName);
                            } else {
                                actualEmployments.add(placeOfEmployment.getOrganization().getCaption());
                            }

                        }
                }
            }
            // True when at least one matched person has a current employment; the result depends
            // only on whether any name was collected.
            return !actualEmployments.isEmpty();

        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public boolean checkEmails(ServiceInvocationContext ctx, String personUid, Set<String> emails, String getThereId, List<PersonEmployment> employments) throws ServiceException {
        try {
            DebugUtil.setThreadName("FxProfileServiceImpl-checkEmails");
            checkContext(ctx);
            // The email check runs only when GetThere synchronization is enabled, the person has
            // no GetThere id yet and its employments pass the GetThere parameter check; otherwise
            // true is returned. emails must be non-null in that case.
            if (GetThereSynchronizationUtil.isGetThereEnabled() &&  TextUtil.isBlank(getThereId) && ProfileHelper.checkPersonParametersForGetThere(employments)) {
                for (String email : emails) {
                    // Each email is tried as a GetThere login held by someone other than
                    // personUid; the first hit fails the check.
                    String somebodyWithTheSameGetThereLogin = ProfileHelper.getAnybodyWithEqualGetThereLogin(email, personUid);
                    if (somebodyWithTheSameGetThereLogin != null) {
                        return false;
                    }
                }
            }
            return true;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<PersonCostCode> getCostCodesToFill(ServiceInvocationContext ctx, EntityReference<Organization> organization) throws ServiceException {
        try {
            DebugUtil.setThreadName("FxProfileServiceImpl-getCostCodesToFill");
            checkContext(ctx);
            EntityContainer<Organization> orgContainer = EntityStorage.get().resolve(organization);
            // An organization that resolves to an empty container yields an empty immutable list
            // instead of null.
            if (EntityStorageHelper.nonEmpty(orgContainer)) {
                return ProfileHelper.getCostCodesToFillInTravellerProfile(orgContainer);
            }
            return Collections.emptyList();
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> checkDuplicatePassports(ServiceInvocationContext ctx, EntityReference<Person> person,
                                         List<MiscUtil.Pair<String, Date>> passports) throws ServiceException {
        try {
            DebugUtil.setThreadName("FxProfileServiceImpl-checkDuplicatePassports");
            checkContext(ctx);
            // Delegates to ProfileHelper and returns its message list as the result.
            return ProfileHelper.checkDuplicatePassports(person, passports);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }
}
