package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.gds.sabre.l10n.Messages;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationStatus;
import com.evtavan.xtrip.common.model.profile.SabreProfilesValidationResult;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Checks of profiles before they are sent to Sabre Profiles or GetThere: names must be given in
 * English in Latin letters, and a person must work for an organization that takes part in the
 * synchronization. The messages of a check are kept with the profile.
 */
public final class ProfileValidationUtil {

    private ProfileValidationUtil() {
    }

    /**
     * The organizations the person works for now that take part in the synchronization with Sabre
     * Profiles.
     */
    public static List<EntityReference<Organization>> getOrganizationsForPerson(Person person) {
        return ProfileHelper.getOrganizationForPerson(person).stream().filter(ref -> {
            Organization organization = ProfileHelper.resolveReference(ref);
            // An organization whose reference does not resolve is dropped, as is one flagged not
            // to synchronize with Sabre Profiles.
            return organization != null && !organization.isNotSynchronizeWithSabreProfile();
        }).collect(Collectors.toList());
    }

    /**
     * Collects every error rather than stopping at the first; the profile's Sabre Profiles
     * messages are replaced by those of this check.
     */
    public static SabreProfilesValidationResult validatePersonForSabreProfiles(EntityContainer<Person> person) {
        SabreProfilesValidationResult result = new SabreProfilesValidationResult();
        Person entity = person.getEntity();
        // A person without a synchronized organization is an error, but the name checks still run,
        // so every error is reported in one pass.
        if (getOrganizationsForPerson(entity).isEmpty()) {
            addError(result.getMessages(), Messages.SabreProfiles_NoEmployments);
        }
        checkName(entity.getLastName(), "lastName", result.getMessages());
        checkName(entity.getFirstName(), "firstName", result.getMessages());
        return complete(result, entity.getSabreProfilesMessages());
    }

    public static SabreProfilesValidationResult validateOrganizationForSabreProfiles(EntityContainer<Organization> organization) {
        SabreProfilesValidationResult result = new SabreProfilesValidationResult();
        checkName(organization.getEntity().getShortName(), "shortName", result.getMessages());
        return complete(result, organization.getEntity().getSabreProfilesMessages());
    }

    /**
     * Whether the person can be sent to GetThere: the person works for an organization a GetThere
     * subsite is set up for, has an e-mail and English names in Latin letters. The errors go to
     * the messages.
     */
    public static boolean validatePersonForGetThere(EntityContainer<Person> person, List<Message> messages) {
        List<Message> errors = new ArrayList<>();
        Person entity = person.getEntity();
        if (!ProfileHelper.checkPersonParametersForGetThere(entity.getEmployments())) {
            addError(errors, Messages.GetThere_NoEmployments);
        }
        // An e-mail is required only when the person has no GetThere resource id; an e-mail
        // communication with a blank value does not count.
        if (TextUtil.isBlank(entity.getResourceIdForGetThere()) && entity.getCommunications().stream()
                .noneMatch(item -> item.getType() == CommunicationType.EMAIL && TextUtil.nonBlank(item.getSense()))) {
            addError(errors, Messages.GetThere_EmailAbsent);
        }
        checkName(entity.getLastName(), "lastName", errors);
        checkName(entity.getFirstName(), "firstName", errors);
        // The errors are gathered apart, so the result depends only on this check and not on
        // messages the caller's list already held.
        messages.addAll(errors);
        return errors.isEmpty();
    }

    private static void checkName(L10nString name, String field, List<Message> messages) {
        String value = ProfileSynchronizationUtil.getEnglishValue(name);
        // The Latin check runs only on a non-blank English value, so each name gives at most one
        // error.
        if (TextUtil.isBlank(value)) {
            addError(messages, Messages.SabreProfiles_NameAbsent, field);
        } else if (!ProfileSynchronizationUtil.checkForLatinSymbols(value, false)) {
            addError(messages, Messages.SabreProfiles_NameNotLatin, field, value);
        }
    }

    private static void addError(List<Message> messages, String key, Object... params) {
        messages.add(MessagesHelper.createMessage(MessageType.ERROR, key, params));
    }

    /**
     * The status is set only on errors; otherwise it stays as the new result has it. Clearing
     * first means errors that were fixed do not linger, and a clean check empties the profile's
     * messages.
     */
    private static SabreProfilesValidationResult complete(SabreProfilesValidationResult result, List<Message> profileMessages) {
        if (!result.getMessages().isEmpty()) {
            result.setStatus(SabreProfilesSynchronizationStatus.VALIDATION_ERROR);
        }
        profileMessages.clear();
        profileMessages.addAll(result.getMessages());
        return result;
    }
}
