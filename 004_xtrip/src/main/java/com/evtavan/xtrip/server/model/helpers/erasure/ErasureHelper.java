/*
 * Creates numbered erasure requests, validates their parameters and decides whether a stored
 * person, a booking customer or a traveller matches an individual request's search criteria. Each
 * kind of source is wrapped by a newPersonalData adapter into a PersonalData view. compare then
 * walks the criteria type by type against that view and collects Correspondence records that
 * explain each hit, returning null when the rules find no correspondence. reset clears a request's
 * search result and drops its non-primary criteria.
 */
package com.evtavan.xtrip.server.model.helpers.erasure;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.misc.StorageUtil;
import com.evtavan.xtrip.common.model.erasure.BatchErasureParams;
import com.evtavan.xtrip.common.model.erasure.BirthDateCriterion;
import com.evtavan.xtrip.common.model.erasure.Correspondence;
import com.evtavan.xtrip.common.model.erasure.EmailCriterion;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.erasure.ErasureRequestIndex;
import com.evtavan.xtrip.common.model.erasure.ErasureRequestStatus;
import com.evtavan.xtrip.common.model.erasure.ErasureSearchCriterion;
import com.evtavan.xtrip.common.model.erasure.ErasureSearchCriterionType;
import com.evtavan.xtrip.common.model.erasure.GenericErasureParams;
import com.evtavan.xtrip.common.model.erasure.IndividualErasureParams;
import com.evtavan.xtrip.common.model.erasure.PassportCriterion;
import com.evtavan.xtrip.common.model.erasure.PersonNameCriterion;
import com.evtavan.xtrip.common.model.erasure.PersonRefCriterion;
import com.evtavan.xtrip.common.model.erasure.PhoneCriterion;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class ErasureHelper {

    /**
     * Looks up the instance registered with Environment for this class instead of constructing
     * one; compare also reaches criterions through this lookup.
     */
    public static ErasureHelper getInstance() {
        return Environment.getPublished(ErasureHelper.class);
    }

    /**
     * Builds an INITIAL request with a fresh sequence number, wraps it in a container and persists
     * it. The container returned by StorageUtil.save replaces the local one, so callers get the
     * saved state rather than the pre-save wrapper.
     */
    public EntityContainer<ErasureRequest> createAndSaveRequest(GenericErasureParams params) {
        ErasureRequest request = buildErasureRequest(params);
        EntityContainer<ErasureRequest> result = EntityContainer.create(request);
        result = StorageUtil.save(result, "creating-request", true);
        return result;
    }

    /**
     * Only number, status and params are set here; the search result is left as the new request
     * holds it.
     */
    private ErasureRequest buildErasureRequest(GenericErasureParams params) {
        ErasureRequest result = new ErasureRequest();
        result.setNumber(newNumber());
        result.setStatus(ErasureRequestStatus.INITIAL);
        result.setParams(params);
        return result;
    }

    /**
     * Batch requests need only a company; a null params or a null company fails with
     * IllegalArgumentException.
     */
    public void validate(BatchErasureParams params) {
        if (params == null) {
            throw new IllegalArgumentException("parameter must not be null");
        }
        if (params.getCompany() == null) {
            throw new IllegalArgumentException("organization is required");
        }
    }

    /**
     * Checks name and passport criteria and requires at least one PASSPORT criterion, while
     * criteria of other types pass unchecked. For example, a request with only PERSON_NAME and
     * EMAIL criteria fails with "document is required" even when the name is complete.
     */
    public void validate(IndividualErasureParams params) {
        if (params == null) {
            throw new IllegalArgumentException("parameter must not be null");
        }
        boolean passport = false;
        for (ErasureSearchCriterion criterion : params.getCriteria()) {
            switch (criterion.getType()) {
                case PERSON_NAME:
                    validate((PersonNameCriterion) criterion);
                    break;
                case PASSPORT:
                    validate((PassportCriterion) criterion);
                    passport = true;
                    break;
            }
        }
        if (!passport) {
            throw new IllegalArgumentException("document is required");
        }
    }

    /**
     * Both names must be non-blank, and StringUtils.isBlank treats null, empty and whitespace-only
     * strings alike. The last name is checked first, so its message wins when both are missing.
     */
    public void validate(PersonNameCriterion name) {
        if (StringUtils.isBlank(name.getLastName())) {
            throw new IllegalArgumentException("lastname is required");
        }
        if (StringUtils.isBlank(name.getFirstName())) {
            throw new IllegalArgumentException("firstname is required");
        }
    }

    public void validate(PassportCriterion criterion) {
        if (StringUtils.isBlank(criterion.getNumber())) {
            throw new IllegalArgumentException("document number is required");
        }
    }

    /**
     * Returns the criteria of one type in their original order, or an empty list when none have
     * that type. The cast is unchecked, so T must be the class that goes with type, for example
     * PassportCriterion for PASSPORT. A mismatch only surfaces as a ClassCastException where the
     * caller uses an element.
     */
    public <T extends ErasureSearchCriterion> List<T> criterions(IndividualErasureParams params, ErasureSearchCriterionType type) {
        List<T> result = new ArrayList<>();
        for (ErasureSearchCriterion criterion : params.getCriteria()) {
            if (type == criterion.getType()) {
                result.add((T) criterion);
            }
        }
        return result;
    }

    /**
     * Always clears the request's search result. For INDIVIDUAL params it also drops every
     * non-primary criterion, and other param types keep their criteria.
     */
    public void reset(ErasureRequest request) {
        request.getSearchResult().clear();
        GenericErasureParams params = request.getParams();
        switch (params.getType()) {
            case INDIVIDUAL:
                reset((IndividualErasureParams) params);
                break;
        }
    }

    private void reset(IndividualErasureParams params) {
        // Removal goes through the iterator so the list is not modified behind a running loop. It
        // holds the params monitor, so code that also synchronizes on params does not see the list
        // mid-change.
        synchronized (params) {
            Iterator<ErasureSearchCriterion> iterator = params.getCriteria().iterator();
            while (iterator.hasNext()) {
                ErasureSearchCriterion criterion = iterator.next();
                if (!criterion.isPrimary()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Draws the next number from the sequence tied to ErasureRequest and the number property of
     * its index. Any failure is rethrown unchecked, so createAndSaveRequest needs no throws
     * clause.
     */
    private String newNumber() {
        try {
            return SequenceNumberHelper.generateNumber(ErasureRequest.class, ErasureRequestIndex.class, ErasureRequestIndex.Property.number.name());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adapter over a stored Person profile. The birth date falls back to the passports when the
     * profile has none. Each name set joins every localized value of the profile's name with the
     * variants taken from the passports.
     */
    protected PersonalData newPersonalData(final EntityContainer<Person> ctr) {
        return new AbstractPersonalData() {

            @Override
            protected LocalDate calculateBirthDate() {
                Date date = ctr.getEntity().getBirthday();
                date = date == null ? birthDateFromPassports() : date;
                return MiscUtil.toLocalDate(date);
            }

            @Override
            protected Set<String> calculateLastNameVariants() {
                Set<String> result = new HashSet<>(nameVariants(ctr.getEntity().getLastName()));
                result.addAll(lastNameVariantsFromPassports());
                return result;
            }

            @Override
            protected Set<String> calculateFirstNameVariants() {
                Set<String> result = new HashSet<>(nameVariants(ctr.getEntity().getFirstName()));
                result.addAll(firstNameVariantsFromPassports());
                return result;
            }

            @Override
            public EntityReference<Person> getProfile() {
                return ctr.toReference();
            }

            // Both the middle name and the second name fields feed the same set, together with the
            // passport middle names.
            @Override
            public Set<String> getMiddleNameVariants() {
                Set<String> result = new HashSet<>();
                result.addAll(nameVariants(ctr.getEntity().getMiddleName()));
                result.addAll(nameVariants(ctr.getEntity().getSecondName()));
                result.addAll(middleNameVariantsFromPassports());
                return result;
            }

            @Override
            protected String email(Communication communication) {
                return ErasureHelper.this.email(communication);
            }

            @Override
            protected String phone(Communication communication) {
                return ErasureHelper.this.phone(communication);
            }

            @Override
            protected List<PersonCommunication> getCommunications() {
                return ctr.getEntity().getCommunications();
            }

            @Override
            protected List<Passport> getPassports() {
                return ctr.getEntity().getPassports();
            }

            // Takes every localized value of the name, so values {en=Mueller, de=Müller} give
            // {Mueller, Müller}. A null name yields an empty set, so callers can addAll without a
            // check.
            Set<String> nameVariants(L10nString l10n) {
                return l10n != null ? new HashSet<>(l10n.getValues().values()) : Collections.emptySet();
            }
        };
    }

    /**
     * Adapter over a booking customer. Names and birth date come only from its single passport,
     * and the profile reference is the customer's linked profile.
     */
    protected PersonalData newPersonalData(final Customer customer) {
        return new AbstractPersonalData() {

            @Override
            protected LocalDate calculateBirthDate() {
                // A missing passport or passport birthday yields null instead of calling
                // toLocalDate.
                Passport passport = customer.getPassport();
                Date date = passport != null ? passport.getBirthday() : null;
                return date != null ? MiscUtil.toLocalDate(date) : null;
            }

            @Override
            protected Set<String> calculateLastNameVariants() {
                return new HashSet<>(lastNameVariantsFromPassports());
            }

            @Override
            protected Set<String> calculateFirstNameVariants() {
                return new HashSet<>(firstNameVariantsFromPassports());
            }

            @Override
            public EntityReference<Person> getProfile() {
                return customer.getProfile();
            }

            @Override
            public Set<String> getMiddleNameVariants() {
                return new HashSet<>(middleNameVariantsFromPassports());
            }

            @Override
            protected String email(Communication communication) {
                return ErasureHelper.this.email(communication);
            }

            @Override
            protected String phone(Communication communication) {
                return ErasureHelper.this.phone(communication);
            }

            @Override
            protected List<Communication> getCommunications() {
                return customer.getCommunications();
            }

            @Override
            protected List<Passport> getPassports() {
                return Arrays.asList(customer.getPassport());
            }
        };
    }

    /**
     * Adapter over a traveller. The birth date prefers the traveller's own birthday and falls back
     * to the passports, names come from its single passport, and the profile reference is the
     * passenger reference.
     */
    protected PersonalData newPersonalData(final Traveller traveller) {
        return new AbstractPersonalData() {

            @Override
            protected LocalDate calculateBirthDate() {
                Date date = traveller.getBirthday();
                date = date == null ? birthDateFromPassports() : date;
                return date != null ? MiscUtil.toLocalDate(date) : null;
            }

            @Override
            protected Set<String> calculateLastNameVariants() {
                return new HashSet<>(lastNameVariantsFromPassports());
            }

            @Override
            protected Set<String> calculateFirstNameVariants() {
                return new HashSet<>(firstNameVariantsFromPassports());
            }

            @Override
            public EntityReference<Person> getProfile() {
                return traveller.getPassenger();
            }

            @Override
            public Set<String> getMiddleNameVariants() {
                return new HashSet<>(middleNameVariantsFromPassports());
            }

            @Override
            protected String email(Communication communication) {
                return ErasureHelper.this.email(communication);
            }

            @Override
            protected String phone(Communication communication) {
                return ErasureHelper.this.phone(communication);
            }

            @Override
            protected List<Communication> getCommunications() {
                return traveller.getCommunications();
            }

            @Override
            protected List<Passport> getPassports() {
                return Arrays.asList(traveller.getPassport());
            }
        };
    }

    /**
     * Returns the address only for EMAIL communications. Blank addresses and every other type give
     * null, so callers can treat null as "no email".
     */
    public String email(Communication communication) {
        String result = null;
        switch (communication.getType()) {
            case EMAIL:
                result = communication.getSense();
                result = StringUtils.isBlank(result) ? null : result;
                break;
        }
        return result;
    }

    /**
     * Only the four phone types yield a value, read through ProfileHelper. As in email, a blank
     * result becomes null.
     */
    public String phone(Communication communication) {
        String result = null;
        switch (communication.getType()) {
            case CELL:
            case MOBILE:
            case WORK_PHONE:
            case HOME_PHONE:
                result = ProfileHelper.getCommunicationPhone(communication);
                result = StringUtils.isBlank(result) ? null : result;
                break;
        }
        return result;
    }

    /**
     * The three public overloads differ only in which adapter wraps the source before the shared
     * compare.
     */
    public List<Correspondence> compare(EntityContainer<Person> personCtr, IndividualErasureParams params) {
        return compare(newPersonalData(personCtr), params);
    }

    public List<Correspondence> compare(Customer customer, IndividualErasureParams params) {
        return compare(newPersonalData(customer), params);
    }

    public List<Correspondence> compare(Traveller traveller, IndividualErasureParams params) {
        return compare(newPersonalData(traveller), params);
    }

    /**
     * Walks criterion types in a fixed order: PERSON_REF, BIRTH_DATE, PASSPORT, EMAIL, PHONE,
     * PERSON_NAME. A type whose data the person holds but which no criterion matches aborts the
     * walk with null. A type whose data is absent adds nothing, and a PERSON_REF hit ends the walk
     * at once. Example: a matching BIRTH_DATE criterion plus an EMAIL criterion for a person
     * without emails gives a one-element list.
     */
    protected List<Correspondence> compare(PersonalData personalData, IndividualErasureParams params) {
        List<Correspondence> result = null;
        boolean noCriteria = true;
        boolean enough = false;
        ErasureSearchCriterionType[] types = new ErasureSearchCriterionType[]{ErasureSearchCriterionType.PERSON_REF,
                ErasureSearchCriterionType.BIRTH_DATE, ErasureSearchCriterionType.PASSPORT,
                ErasureSearchCriterionType.EMAIL, ErasureSearchCriterionType.PHONE,
                ErasureSearchCriterionType.PERSON_NAME};
        for (ErasureSearchCriterionType type : types) {
            List<? extends ErasureSearchCriterion> criteria = new ArrayList<>(getInstance().criterions(params, type));
            if (!criteria.isEmpty()) {
                noCriteria = false;
                List<Correspondence> correspondences = compare(personalData, type, criteria);
                // null means the person has this kind of data but no criterion of the type matched
                // it; any hits gathered from earlier types are discarded.
                if (correspondences == null) {
                    result = null;
                    break;
                }
                result = result == null ? new ArrayList<>() : result;
                result.addAll(correspondences);
                // Only a matching profile reference stops the walk early; hits on other types let
                // later types still veto the match.
                enough = type == ErasureSearchCriterionType.PERSON_REF && !correspondences.isEmpty();
                if (enough) {
                    break;
                }
            }
        }
        // With no criteria of any listed type, a single NoCriteria entry is returned, and it
        // carries no value and no criterion.
        if (noCriteria) {
            Correspondence correspondence = newCorrespondence(Messages.ErasureItemKey_NoCriteria, null, null);
            result = new ArrayList<>(1);
            result.add(correspondence);
        }
        // An empty list is reported as null too, for example when every type that had criteria was
        // absent from the person.
        return result != null && !result.isEmpty() ? result : null;
    }

    /**
     * Three outcomes: an empty list when the person lacks this kind of data, null when the data is
     * present but no criterion matches, and otherwise a one-element list with the first match.
     * Within a type the criteria act as alternatives, because the loop stops at the first hit.
     */
    protected <T extends ErasureSearchCriterion> List<Correspondence> compare(PersonalData personalData, ErasureSearchCriterionType type, List<T> criteria) {
        List<Correspondence> result = null;
        if (personalData.contains(type)) {
            result = new ArrayList<>();
            for (ErasureSearchCriterion criterion : criteria) {
                Correspondence correspondence = null;
                switch (type) {
                    case PERSON_NAME:
                        correspondence = compare(personalData, (PersonNameCriterion) criterion);
                        break;
                    case PASSPORT:
                        correspondence = compare(personalData, (PassportCriterion) criterion);
                        break;
                    case PERSON_REF:
                        correspondence = compare(personalData, (PersonRefCriterion) criterion);
                        break;
                    case BIRTH_DATE:
                        correspondence = compare(personalData, (BirthDateCriterion) criterion);
                        break;
                    case EMAIL:
                        correspondence = compare(personalData, (EmailCriterion) criterion);
                        break;
                    case PHONE:
                        correspondence = compare(personalData, (PhoneCriterion) criterion);
                        break;
                }
                if (correspondence != null) {
                    result.add(correspondence);
                    break;
                }
            }
            result = result.isEmpty() ? null : result;
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Matches when the criterion's profile reference equals the person's. A uid of abc is reported
     * with the value UID=abc.
     */
    protected Correspondence compare(PersonalData personalData, PersonRefCriterion criterion) {
        EntityReference<Person> profile = personalData.getProfile();
        return criterion.getProfile().equals(profile) ? newCorrespondence(Messages.ErasureItemKey_PersonRef, "UID=" + profile.getUid(), criterion) : null;
    }

    /**
     * Matches on exact day equality. The value is the ISO form that LocalDate.toString gives, for
     * example 1980-05-17.
     */
    protected Correspondence compare(PersonalData personalData, BirthDateCriterion criterion) {
        LocalDate birthDate = personalData.getBirthDate();
        return birthDate.equals(criterion.getDay()) ? newCorrespondence(Messages.ErasureItemKey_BirthDate, birthDate.toString(), criterion) : null;
    }

    protected Correspondence compare(PersonalData personalData, PersonNameCriterion criterion) {
        return null;
    }

    protected Correspondence compare(PersonalData personalData, PassportCriterion criterion) {
        return null;
    }

    protected Correspondence compare(PersonalData personalData, EmailCriterion criterion) {
        return null;
    }

    protected Correspondence compare(PersonalData personalData, PhoneCriterion criterion) {
        return null;
    }


    /**
     * key is a Messages key naming the reason, value is the matched data as text, and criterion is
     * the criterion that matched.
     */
    public static Correspondence newCorrespondence(String key, String value, ErasureSearchCriterion criterion) {
        Correspondence result = new Correspondence();
        result.setKey(key);
        result.setValue(value);
        result.setCriterion(criterion);
        return result;
    }

    /**
     * Serialises the task's identifying fields into a compact JSON string. org.json drops a key
     * whose value is null, so a task without a start date or description produces JSON that lacks
     * that key rather than a null entry.
     */
    public static String toIndexValue(LongRunningTaskInfo taskInfo) {
        JSONObject jo = new JSONObject();
        jo.put("uid", taskInfo.getUid());
        jo.put("serverId", taskInfo.getServerId());
        jo.put("taskClassName", taskInfo.getTaskClassName());
        jo.put("description", taskInfo.getDescription());
        Date startDate = taskInfo.getStartDate();
        jo.put("startDate", startDate != null ? MiscUtil.toLocalDateTime(startDate) : null);
        return jo.toString();
    }
}
