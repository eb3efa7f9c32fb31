/*
 * Each test builds its model objects with the small helpers at the end and checks the exact
 * strings or order that ProfileSynchronizationUtil and SabreProfileServicesUtil produce. The name
 * line built in the first test is the same key that the passport map must use, so a change to
 * either format has to keep both in step. The helpers fix the birth date, gender and countries, so
 * only the number and expiry year vary between passports.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.zendanix.eps.schemas.EmailType;

/**
 * The rules of the profile lines sent to Sabre Profiles: the passport lines of a person keyed by the
 * name line its profile lines look them up by, the document kinds written and read back, the
 * reason code lines, the order of the profile's elements by their sequence numbers.
 */
public class SabreProfileLinesTest {

    @Test
    public void passportLinesAreKeyedByThePersonsNameLine() {
        Person person = new Person();
        ProfileSynchronizationUtil.setEnglishValue(person.getLastName(), "Rimsky-Korsakov");
        ProfileSynchronizationUtil.setEnglishValue(person.getFirstName(), "Nikolai");
        person.setTitle(PersonTitle.MR);
        person.getPassports().add(passport("7512 345678", 2035));
        person.getPassports().add(passport("1111", 2001));

        // The final false matches the flag passed to createPassportStrings below, so both calls
        // build the name in the same form.
        String nameLine = ProfileSynchronizationUtil.createPersonNameLine(
                ProfileSynchronizationUtil.getEnglishOrNullValue(person.getLastName()),
                ProfileSynchronizationUtil.getEnglishOrNullValue(person.getFirstName()),
                ProfileSynchronizationUtil.createSalutation(person), false);
        Map<String, List<String>> lines = ProfileSynchronizationUtil.createPassportStrings(person, false);

        // The hyphen is dropped, the names are upper-cased and the title is added after a space.
        assertEquals("RIMSKYKORSAKOV/NIKOLAI MR", nameLine);
        // the expired passport is left out
        assertEquals(Collections.singletonMap(nameLine,
                Collections.singletonList("3DOCS/P/RU/7512345678/RU/18MAR44/M/01JUN35/RIMSKYKORSAKOV/NIKOLAI")), lines);
        // The infant variant keys the same lines by the name line with an "I/" prefix.
        assertEquals("I/RIMSKYKORSAKOV/NIKOLAI MR", ProfileSynchronizationUtil.createPassportStringsInfant(person).keySet().iterator().next());
    }

    @Test
    public void documentKindsAreReadBackAsWritten() {
        // Each of the three kinds must map to a code and back to the same kind.
        for (PassportType type : new PassportType[]{PassportType.PASSPORT, PassportType.IDENTITYCARD, PassportType.TRAVELDOCUMENT}) {
            assertEquals(type, ProfileSynchronizationUtil.getDocTypeByCode(ProfileSynchronizationUtil.getCodeByDocType(type)));
        }
        // An unknown code is read as OTHER rather than rejected.
        assertEquals(PassportType.OTHER, ProfileSynchronizationUtil.getDocTypeByCode("XYZ"));
        assertEquals(null, ProfileSynchronizationUtil.getDocTypeByCode(""));
    }

    @Test
    public void reasonCodesOfTheTypeFollowTheirHeading() {
        List<ReasonCode> codes = Arrays.asList(reasonCode("LOW FARE", ReasonCodeType.REASON_CODE_AIR),
                reasonCode("NO ROOM", ReasonCodeType.REASON_CODE_HOTEL), reasonCode("CLIENT/REQUEST", ReasonCodeType.REASON_CODE_AIR));

        // The heading line comes first, with the AFS value upper-cased, then one line per air code
        // in input order with a closing star; the hotel code is skipped.
        assertEquals(Arrays.asList("5.X*RC-AIR*AFS1", "5.X*RC-AIR*LOW FARE*", "5.X*RC-AIR*CLIENT/REQUEST*"),
                ProfileSynchronizationUtil.createReasonCodeList(codes, ReasonCodeType.REASON_CODE_AIR, "afs1"));
        // When no code has the requested type, the list is empty and no heading is written, here
        // with a null AFS value.
        assertTrue(ProfileSynchronizationUtil.createReasonCodeList(codes, ReasonCodeType.REASON_CODE_CAR, null).isEmpty());
    }

    @Test
    public void elementsAreSortedOnlyWhenEachHasASequenceNumber() {
        List<EmailType> emails = new ArrayList<>(Arrays.asList(email("2"), email("10"), email("1")));
        // The expected order 1, 2, 10 shows the sequence numbers are compared as numbers, not as
        // text, where "10" would come before "2".
        SabreProfileServicesUtil.sortByOrderSequenceNumber(emails, EmailType::getOrderSequenceNo);
        assertEquals(Arrays.asList("1", "2", "10"), emails.stream().map(EmailType::getOrderSequenceNo).collect(Collectors.toList()));

        emails.add(0, email(null));
        SabreProfileServicesUtil.sortByOrderSequenceNumber(emails, EmailType::getOrderSequenceNo);
        // With one element lacking a number, the expected order is the list exactly as it stands,
        // the null first.
        assertEquals(Arrays.asList(null, "1", "2", "10"), emails.stream().map(EmailType::getOrderSequenceNo).collect(Collectors.toList()));
    }

    /**
     * Passport of a male born 18 March 1944, issued in RU and citizen of RU, expiring on 1 June of
     * the given year.
     */
    private static Passport passport(String number, int expiryYear) {
        Passport result = new Passport();
        result.setType(PassportType.PASSPORT);
        result.setNumber(number);
        result.setGender(Gender.MALE);
        result.setBirthday(MiscUtil.toDate(LocalDate.of(1944, 3, 18)));
        result.setExpired(MiscUtil.toDate(LocalDate.of(expiryYear, 6, 1)));
        result.setOriginCountry(new CountryReference("RU"));
        result.setCitizenship(new CountryReference("RU"));
        return result;
    }

    private static ReasonCode reasonCode(String name, ReasonCodeType type) {
        ReasonCode result = new ReasonCode();
        result.setName(name);
        result.setType(type);
        return result;
    }

    private static EmailType email(String orderSequenceNo) {
        EmailType result = new EmailType();
        result.setOrderSequenceNo(orderSequenceNo);
        return result;
    }
}
