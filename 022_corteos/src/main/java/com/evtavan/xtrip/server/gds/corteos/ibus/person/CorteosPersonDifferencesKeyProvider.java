/*
 * Chooses a routing key for a person message by comparing the person record received from Corteos
 * with the local person stored in the message context. getRoutingKey returns early for skipped
 * persons and for persons with no local record, and otherwise passes both records to
 * collectDifferences. That method checks the Russian name, Latin name, birth date, passport
 * numbers and citizenship, and adds one readable line for each mismatch. The list is put back into
 * the context only when it is non-empty, for the HAS_DIFFERENCES route.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonDocument;

import static java.lang.String.format;
import static java.util.stream.Collectors.joining;

public class CorteosPersonDifferencesKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The Corteos record is read before the skip check, so it is requested for every message,
        // including skipped ones.
        OrchestratedPersonContainer corteosPerson = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        @SuppressWarnings("unchecked")
        EntityContainer<Person> momPerson = ctx.getObject(IbusCorteosContextKeys.PERSON);
        boolean skipPerson = ctx.getMandatoryObject(IbusCorteosContextKeys.SKIP_PERSON);

        // Skip takes priority over every other outcome, including a missing local person.
        if ( skipPerson )
            return "SKIP";

        // With no local person to compare against, the record is routed as new and no differences
        // are computed.
        if ( momPerson == null )
            return "NEW_PERSON";

        List<String> differences = collectDifferences(corteosPerson, momPerson);
        if (!differences.isEmpty()) {
            // DIFFERENCES is written only on this route; for NO_DIFFERENCES this method leaves
            // that key untouched.
            ctx.putObject(IbusCorteosContextKeys.DIFFERENCES, differences);
            return "HAS_DIFFERENCES";
        }
        else
            return "NO_DIFFERENCES";
    }

    /**
     * Each check reports a mismatch only when both sides have a value, so a blank or missing field
     * on either side is never a difference. Lines come out in check order: Russian name, English
     * name, birthday, passports, citizenship.
     */
    private List<String> collectDifferences(OrchestratedPersonContainer corteosPerson, EntityContainer<Person> momPerson) {
        List<String> differences = new ArrayList<>();

        // Checking RU name
        String corteosRussianName = Stream.of(corteosPerson.getLastName(), corteosPerson.getFirstName(), corteosPerson.getMiddleName())
                .filter(TextUtil::nonBlank).map(String::trim).collect(joining(" "));
        // The Corteos side drops blank parts, trims the rest and joins them with single spaces, so
        // "A", " B ", "" gives "A B". The local side uses the same last-first-middle pattern in
        // the Russian locale, so the two strings line up.
        String momRussianName = new PersonalLocalizableNameFormatter("L F M")
                .format(momPerson.getEntity(), LocaleHelper.RU_LOCALE, true);
        if ( TextUtil.nonBlank(corteosRussianName) && TextUtil.nonBlank(momRussianName)
                && !TextUtil.isSame(corteosRussianName, momRussianName, true) ) {
            differences.add(format("Corteos russian name: \"%s\", MOM russian name: \"%s\"",
                    corteosRussianName, momRussianName));
        }

        // Checking EN name
        String corteosEnglishName = Stream.of(corteosPerson.getLastNameLatin(), corteosPerson.getFirstNameLatin(), corteosPerson.getMiddleNameLatin())
                .filter(TextUtil::nonBlank).map(String::trim).collect(joining(" "));
        // Same construction as the Russian check, but from the Latin fields and the English
        // locale.
        String momEnglishName = new PersonalLocalizableNameFormatter("L F M")
                .format(momPerson.getEntity(), LocaleHelper.EN_LOCALE, true);
        if ( TextUtil.nonBlank(corteosEnglishName) && TextUtil.nonBlank(momEnglishName)
                && !TextUtil.isSame(corteosEnglishName, momEnglishName, true) ) {
            differences.add(format("Corteos english name: \"%s\", MOM english name: \"%s\"",
                    corteosEnglishName, momEnglishName));
        }

        // Checking birthday
        CorteosPersonHelper.adjustTime(corteosPerson);
        // adjustTime is applied to the Corteos record just before its birth date is read, so
        // whatever it changes affects this comparison.
        Date corteosBirthDate = corteosPerson.getBirthDate() != null ? corteosPerson.getBirthDate().toDate() : null;
        Date momBirthDay = ProfileHelper.getPersonBirthday(momPerson.getEntity());
        // Dates are compared with isSameDay; the dd.MM.yyyy format is used only to render the
        // message.
        if ( corteosBirthDate != null && momBirthDay != null && !MiscUtil.isSameDay(corteosBirthDate, momBirthDay) ) {
            DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            differences.add(format("Corteos birthday: \"%s\", MOM birthday: \"%s\"",
                    dateFormat.format(corteosBirthDate), dateFormat.format(momBirthDay)));
        }

        // Checking passport numbers
        List<String> corteosPassportNumbers = corteosPerson.getDocuments() != null && corteosPerson.getDocuments().getOrchestratedPersonDocumentList() != null ?
                corteosPerson.getDocuments().getOrchestratedPersonDocumentList().stream()
                        .map(OrchestratedPersonDocument::getNumber).filter(TextUtil::nonBlank)
                        .map(String::toUpperCase).map(String::trim).collect(Collectors.toList())
                : Collections.emptyList();
        // Both sides are upper-cased and trimmed, so " ab123 " from Corteos matches "AB123"
        // locally. One shared number is enough to treat the passports as consistent.
        List<String> momPassportNumbers = momPerson.getEntity().getPassports().stream().map(Passport::getNumber).filter(TextUtil::nonBlank)
                .map(String::toUpperCase).map(String::trim).collect(Collectors.toList());
        if ( !corteosPassportNumbers.isEmpty() && !momPassportNumbers.isEmpty()
                && !CollectionUtil.containAtLeastOneCommonElement(corteosPassportNumbers, momPassportNumbers) ) {
            differences.add(format("Corteos passport numbers: \"%s\", MOM passport numbers: \"%s\"",
                    String.join(", ", corteosPassportNumbers), String.join(", ", momPassportNumbers)));
        }

        // Checking citizenship
        List<DictionaryReference<Country>> corteosCitizenship = corteosPerson.getDocuments() != null
                && corteosPerson.getDocuments().getOrchestratedPersonDocumentList() != null ?
                corteosPerson.getDocuments().getOrchestratedPersonDocumentList().stream()
                        .map(OrchestratedPersonDocument::getCountryAlpha2Code)
                        .filter(TextUtil::nonBlank)
                        .map(CorteosIbusHelper::getCountry)
                        .filter(Objects::nonNull).distinct()
                        .collect(Collectors.toList()) : Collections.emptyList();
        List<DictionaryReference<Country>> momCitizenship = momPerson.getEntity().getPassports().stream()
                .map(Passport::getCitizenship).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // Corteos alpha-2 codes become country references, and codes that getCountry maps to null
        // are dropped. The local side uses each passport's citizenship. As with passports, one
        // common country suppresses the difference.
        if ( !corteosCitizenship.isEmpty() && !momCitizenship.isEmpty() &&
                !CollectionUtil.containAtLeastOneCommonElement(corteosCitizenship, momCitizenship) ) {
            differences.add(format("Corteos citizenship: \"%s\", MOM citizenship: \"%s\"",
                    TextUtil.join(", ", corteosCitizenship), TextUtil.join(", ", momCitizenship)));
        }

        return differences;
    }
}
