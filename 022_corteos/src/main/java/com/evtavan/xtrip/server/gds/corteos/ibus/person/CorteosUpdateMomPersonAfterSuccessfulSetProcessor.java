/*
 * Writes the result of a successful person sync back onto the local person held in the message
 * context. It stamps the sync dates and finds the Corteos profile data for the returned numeric
 * ID. If the ID also belongs to other persons, it records an error and stops. Otherwise it marks
 * the sync OK, copies the account fields, and hands passports, bonus cards and contacts to
 * CorteosPersonHelper.updateComponentIds. Each of those calls gets its context mapping, the
 * returned Corteos list, getters for settings and IDs, and a field-by-field equality test. All
 * changes are made in place on the person's entities.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.corteos.CorteosSyncStatus;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import ru.corteos.ArrayOfOrchestratedPersonContact;
import ru.corteos.ArrayOfOrchestratedPersonDocument;
import ru.corteos.ArrayOfOrchestratedPersonMileCard;
import ru.corteos.OrchestratedPersonAccount;
import ru.corteos.OrchestratedPersonContact;
import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonDocument;
import ru.corteos.OrchestratedPersonMileCard;

public class CorteosUpdateMomPersonAfterSuccessfulSetProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // All six context objects are fetched up front with getMandatoryObject, before any change
        // to the person.
        final OrchestratedPersonContainer corteosPerson =
                ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        final EntityContainer<Person> personContainer =
                ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        final EntityContainer<Organization> employment =
                ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);

        final Map<CorteosPersonPassportWrapper, OrchestratedPersonDocument> documentsMapping =
                ctx.getMandatoryObject(IbusCorteosContextKeys.DOCUMENTS_MAPPING);
        final Map<BaseEntity, OrchestratedPersonMileCard> mileCardsMapping =
                ctx.getMandatoryObject(IbusCorteosContextKeys.MILE_CARDS_MAPPING);
        final Map<PersonCommunication, OrchestratedPersonContact> contactsMapping =
                ctx.getMandatoryObject(IbusCorteosContextKeys.CONTACTS_MAPPING);

        // The Corteos ID arrives as a string. A non-numeric value makes parseInt throw before
        // anything on the person is touched.
        final int personId = Integer.parseInt(corteosPerson.getIdPerson());
        final Person person = personContainer.getEntity();
        final CorteosPersonData corteosSettings = person.getCorteosSettings();
        final Date now = new Date();
        // Both dates are set before the duplicate checks, so they are stamped even on the two
        // error paths below that return early.
        corteosSettings.setLastSyncDate(now);
        corteosSettings.setLastSyncAttemptDate(now);

        // Try to find persons with same ID
        final List<EntityContainer<Person>> persons = CorteosPersonHelper.getPersonsByCorteosId(String.valueOf(personId));
        // Try to find corteos profile with required ID
        CorteosPersonProfileData corteosProfileData = CorteosPersonHelper.getCorteosProfileData(person, personId);
        // With a matching profile, more than one person carrying the same Corteos ID is an error.
        // The code does not treat a count of one as a conflict.
        if (corteosProfileData != null) {
            if (persons.size() > 1) {
                corteosSettings.setSyncStatus(CorteosSyncStatus.ERROR);
                // The error is appended to the existing sync messages, which are not cleared in
                // this method.
                corteosSettings.getSyncMessages().add(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .details(L10nResourcesManager.createL10nMessage("SyncProfileErrorMultiPersonDetails").toString())
                        .key("SyncProfileErrorMultiPerson")
                        .parameters(personId)
                        .build());
                // Returning here leaves status ERROR and skips all account and component updates.
                return;
            }
            // Only the organization ID is refreshed on an existing profile; its Corteos ID already
            // equals personId.
            corteosProfileData.setCorteosOrganizationId(corteosPerson.getIdOrganization());
        } else {
            // Create new profile data if there is not profile with same corteos ID
            if (persons.isEmpty()) {
                // No profile carries this ID and no person uses it, so the person gets a profile
                // for its employing organization, tagged with the new ID.
                corteosProfileData = CorteosPersonHelper.getOrCreateCorteosProfileData(person, employment.getEntity());
                corteosProfileData.setCorteosId(personId);
            } else {
                // If there is such person and person has not corteos ID, we must not change this profile
                corteosSettings.setSyncStatus(CorteosSyncStatus.ERROR);
                // Another person already holds this ID while this person has no profile for it, so
                // the same multi-person error is recorded and nothing is claimed.
                corteosSettings.getSyncMessages().add(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .details(L10nResourcesManager.createL10nMessage("SyncProfileErrorMultiPersonDetails").toString())
                        .key("SyncProfileErrorMultiPerson")
                        .parameters(personId)
                        .build());
                return;
            }
        }


        // OK is set only after both conflict checks have passed.
        corteosSettings.setSyncStatus(CorteosSyncStatus.OK);

        final OrchestratedPersonAccount corteosAccount = corteosPerson.getAccount();
        if (corteosAccount != null) {
            // A blank client ID clears the account ID. A non-blank but non-numeric one makes
            // Integer.valueOf throw.
            if (TextUtil.nonBlank(corteosAccount.getIdClient())) {
                corteosProfileData.setAccountId(Integer.valueOf(corteosAccount.getIdClient()));
            } else {
                corteosProfileData.setAccountId(null);
            }
            corteosProfileData.setRoleId(corteosAccount.getIdRole());
            corteosProfileData.setBlocked(corteosAccount.isIsBlocked());
        } else {
            // With no account returned, all three account fields are reset to null rather than
            // left at old values.
            corteosProfileData.setAccountId(null);
            corteosProfileData.setRoleId(null);
            corteosProfileData.setBlocked(null);
        }
        // Passports are wrapped so updateComponentIds can work on wrapper objects. These are also
        // the key type of documentsMapping.
        final List<CorteosPersonPassportWrapper> wrappers = CorteosPersonPassportWrapper.wrapCorteos(person.getPassports());
        CorteosPersonHelper.updateComponentIds(
                personId,
                wrappers,
                documentsMapping,
                corteosPerson.getDocuments(),
                ArrayOfOrchestratedPersonDocument::getOrchestratedPersonDocumentList,
                CorteosPersonPassportWrapper::getCorteosSettings,
                OrchestratedPersonDocument::getIdDocument,
                (first, second) -> isDocumentsEqual(first, second)
        );
        // The list is cleared only after wrapping; clearing earlier would hand wrapCorteos an
        // empty list. Refilling from the wrappers writes the updated passports back.
        person.getPassports().clear();
        wrappers.forEach(w -> w.unwrap(person.getPassports()));

        // The three bonus card kinds go through one call, with one combined list and one settings
        // getter that dispatches on card type.
        CorteosPersonHelper.updateComponentIds(
                personId,
                getBonusCards(person),
                mileCardsMapping,
                corteosPerson.getMileCards(),
                ArrayOfOrchestratedPersonMileCard::getOrchestratedPersonMileCardList,
                this::getBonusCardCorteosDatas,
                OrchestratedPersonMileCard::getIdMileCard,
                (first, second) -> isMileCardsEqual(first, second)
        );

        // Contacts need no wrapping; their own settings list is passed directly.
        CorteosPersonHelper.updateComponentIds(
                personId,
                person.getCommunications(),
                contactsMapping,
                corteosPerson.getContacts(),
                ArrayOfOrchestratedPersonContact::getOrchestratedPersonContactList,
                PersonCommunication::getCorteosSettings,
                OrchestratedPersonContact::getIdContact,
                (first, second) -> isContactsEqual(first, second)
        );
    }


    /**
     * Builds a new list in the order airline, hotel, railway. Adding to it leaves the person's own
     * card lists unchanged.
     */
    private List<BaseEntity> getBonusCards(Person person) {
        final List<BaseEntity> result = new ArrayList<>(person.getAirlineBonusCards());
        result.addAll(person.getHotelBonusCards());
        result.addAll(person.getRailwayBonusCards());
        return result;
    }

    /**
     * Picks the Corteos settings list by the card's concrete class. A null card fails fast with a
     * named message.
     */
    private List<CorteosComponentData> getBonusCardCorteosDatas(BaseEntity bonusCard) {
        Objects.requireNonNull(bonusCard, "Bonus card is null");
        if (bonusCard instanceof AirlineBonusCard) {
            return ((AirlineBonusCard) bonusCard).getCorteosSettings();
        }
        if (bonusCard instanceof HotelBonusCard) {
            return ((HotelBonusCard) bonusCard).getCorteosSettings();
        }
        if (bonusCard instanceof RailwayBonusCard) {
            return ((RailwayBonusCard) bonusCard).getCorteosSettings();
        }

        // Any card outside the three supported classes stops the whole update with an exception.
        throw new IllegalArgumentException("Unsupported bonus card: " + bonusCard.getClass());
    }

    /**
     * Two documents count as the same when type, number, country code and validity date all match.
     * For example, the same passport number with a different validity date counts as a different
     * document.
     */
    private boolean isDocumentsEqual(OrchestratedPersonDocument first, OrchestratedPersonDocument second) {
        return isEquals(first, second, Arrays.asList(
                OrchestratedPersonDocument::getDocumentType,
                OrchestratedPersonDocument::getNumber,
                OrchestratedPersonDocument::getCountryAlpha2Code,
                OrchestratedPersonDocument::getValidityDate
        ));
    }


    /**
     * Mile cards are matched on provider and number only.
     */
    private boolean isMileCardsEqual(OrchestratedPersonMileCard first, OrchestratedPersonMileCard second) {
        return isEquals(first, second, Arrays.asList(
                OrchestratedPersonMileCard::getProvider,
                OrchestratedPersonMileCard::getNumber
        ));

    }


    /**
     * Contacts are matched on type and content only.
     */
    private boolean isContactsEqual(OrchestratedPersonContact first, OrchestratedPersonContact second) {
        return isEquals(first, second, Arrays.asList(
                OrchestratedPersonContact::getContactType,
                OrchestratedPersonContact::getContactContent
        ));

    }

    /**
     * Compares the two objects getter by getter with TextUtil.isSame and returns false at the
     * first mismatch. An empty getter list yields true.
     */
    private <T> boolean isEquals(T first, T second, List<Function<T, String>> getters) {
        for (Function<T, String> getter : getters) {
            if (!TextUtil.isSame(getter.apply(first), getter.apply(second))) {
                return false;
            }
        }
        return true;
    }
}
