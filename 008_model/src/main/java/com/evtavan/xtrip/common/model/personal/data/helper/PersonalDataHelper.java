/*
 * Builds the search data for a person and matches it against a profile, a traveller or a customer,
 * turning each searched value into one result item. The three get...SearchResultItems methods
 * share the same steps: an optional person-reference item, then one item per searched name, then
 * one item per searched passport, in that order. Names are compared as sets of upper-case word
 * tokens, and passports as numbers stripped to letters and digits. A missing match still yields an
 * item, with a null actual value.
 */
package com.evtavan.xtrip.common.model.personal.data.helper;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.PersonalDataPersonName;
import com.evtavan.xtrip.common.model.PersonalDataPersonSearchData;
import com.evtavan.xtrip.common.model.PersonalDataSearchResultItem;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Matching of profiles and booking data against the data a personal data request searches for.
 * Each item of a result holds a searched value (expected) and the value found for it (actual, null
 * where none matched).
 */
public final class PersonalDataHelper {

    /**
     * Only static methods; the private constructor blocks instances.
     */
    private PersonalDataHelper() {
    }

    /**
     * The data to search for the person: the person, the names in each locale and the passports.
     */
    public static PersonalDataPersonSearchData getPersonSearchData(EntityReference<Person> reference, Person person) {
        PersonalDataPersonSearchData result = new PersonalDataPersonSearchData();
        result.setPerson(reference);
        // Walks the last-name locales only, so a locale with a first name but no last name is
        // skipped, as is any locale where either part is blank.
        for (Locale locale : person.getLastName().getValues().keySet()) {
            String lastName = person.getLastName().getValues().get(locale);
            String firstName = person.getFirstName().getValues().get(locale);
            if (TextUtil.nonBlank(lastName) && TextUtil.nonBlank(firstName)) {
                PersonalDataPersonName name = new PersonalDataPersonName();
                // Trimmed so surrounding spaces do not reach the stored search data.
                name.setFirstName(firstName.trim());
                name.setLastName(lastName.trim());
                result.getNames().add(name);
            }
        }
        // Keeps the Passport objects themselves, not copies, dropping those with a blank number.
        result.getPassports().addAll(person.getPassports().stream().filter(item -> TextUtil.nonBlank(item.getNumber())).collect(Collectors.toList()));
        return result;
    }

    public static List<PersonalDataSearchResultItem> getPersonSearchResultItems(PersonalDataPersonSearchData searchData, Person person) {
        List<PersonalDataSearchResultItem> result = new ArrayList<>();
        if (searchData.getPerson() != null) {
            // Expected and actual are both the reference caption; actual is set only when the
            // profile uid equals the referenced uid.
            result.add(item(caption(searchData.getPerson()), person.getUid().equals(searchData.getPerson().getUid()) ? caption(searchData.getPerson()) : null));
        }
        List<Set<String>> personNames = new ArrayList<>();
        for (Locale locale : person.getLastName().getValues().keySet()) {
            // One token set per locale, so a searched name must match within a single locale. For
            // example, a search for Smith Anna matches the name Smith, Anna Marie, since {SMITH,
            // ANNA} is inside {SMITH, ANNA, MARIE}.
            personNames.add(tokens(person.getLastName().getValues().get(locale), person.getFirstName().getValues().get(locale)));
        }
        for (PersonalDataPersonName name : searchData.getNames()) {
            Set<String> searched = tokens(name.getLastName(), name.getFirstName());
            // A searched name that is empty or all punctuation gives no tokens and never matches.
            boolean found = personNames.stream().anyMatch(item -> !searched.isEmpty() && item.containsAll(searched));
            // Unlike addNameItems, the actual value here is the searched full name, not the
            // profile's own spelling.
            result.add(item(fullName(name), found ? fullName(name) : null));
        }
        addPassportItems(result, searchData, person.getPassports().stream().map(Passport::getNumber).collect(Collectors.toList()));
        return result;
    }

    public static List<PersonalDataSearchResultItem> getTravellerSearchResultItems(PersonalDataPersonSearchData searchData, Traveller traveller) {
        List<PersonalDataSearchResultItem> result = new ArrayList<>();
        if (searchData.getPerson() != null) {
            // The match is decided by equals between the searched reference and the traveller's
            // passenger reference; the searched one is non-null here.
            result.add(item(caption(searchData.getPerson()), Objects.equals(searchData.getPerson(), traveller.getPassenger()) ? caption(searchData.getPerson()) : null));
        }
        // Both the traveller name and the Cyrillic name are tried; null names are skipped in
        // addNameItems.
        addNameItems(result, searchData, Arrays.asList(traveller.getName(), traveller.getCyrillicName()));
        // Without a passport the candidate list is empty, so every searched passport becomes an
        // unmatched item.
        addPassportItems(result, searchData, traveller.getPassport() == null ? Collections.<String>emptyList() : Collections.singletonList(traveller.getPassport().getNumber()));
        return result;
    }

    public static List<PersonalDataSearchResultItem> getCustomerSearchResultItems(PersonalDataPersonSearchData searchData, Customer customer) {
        List<PersonalDataSearchResultItem> result = new ArrayList<>();
        if (searchData.getPerson() != null) {
            // Same check, against the customer's profile reference.
            result.add(item(caption(searchData.getPerson()), Objects.equals(searchData.getPerson(), customer.getProfile()) ? caption(searchData.getPerson()) : null));
        }
        addNameItems(result, searchData, Collections.singletonList(customer.getName()));
        addPassportItems(result, searchData, customer.getPassport() == null ? Collections.<String>emptyList() : Collections.singletonList(customer.getPassport().getNumber()));
        return result;
    }

    private static void addNameItems(List<PersonalDataSearchResultItem> result, PersonalDataPersonSearchData searchData, Collection<String> names) {
        for (PersonalDataPersonName name : searchData.getNames()) {
            Set<String> searched = tokens(name.getLastName(), name.getFirstName());
            // Each candidate string is tokenized whole, so word order and punctuation do not
            // matter; the first matching candidate becomes the actual value, in its original form.
            String found = names.stream().filter(Objects::nonNull)
                    .filter(item -> !searched.isEmpty() && tokens(item).containsAll(searched)).findFirst().orElse(null);
            result.add(item(fullName(name), found));
        }
    }

    private static void addPassportItems(List<PersonalDataSearchResultItem> result, PersonalDataPersonSearchData searchData, Collection<String> numbers) {
        for (Passport passport : searchData.getPassports()) {
            // For example, a searched "ab 12-345" becomes AB12345 and matches a stored "AB12345";
            // the actual value keeps the stored spelling.
            String searched = normalize(passport.getNumber());
            String found = numbers.stream().filter(Objects::nonNull)
                    .filter(item -> !searched.isEmpty() && searched.equals(normalize(item))).findFirst().orElse(null);
            // Expected keeps the raw searched number, not the normalized one.
            result.add(item(passport.getNumber(), found));
        }
    }

    private static PersonalDataSearchResultItem item(String expected, String actual) {
        PersonalDataSearchResultItem result = new PersonalDataSearchResultItem();
        result.setExpected(expected);
        result.setActual(actual);
        return result;
    }

    private static String caption(EntityReference<Person> person) {
        // Falls back to the uid when the reference has no caption.
        return person.getCaption() == null ? person.getUid() : person.getCaption();
    }

    private static String fullName(PersonalDataPersonName name) {
        // Last name first, joined by a single space, as in Smith Anna.
        return TextUtil.nonNullStr(name.getLastName()) + " " + TextUtil.nonNullStr(name.getFirstName());
    }

    /**
     * The words of the values in upper case.
     */
    private static Set<String> tokens(String... values) {
        // Upper case uses the default locale. The value is split on runs of characters that are
        // neither letters nor digits, and the empty leading piece that split leaves is dropped;
        // for example, "O'Neil-Smith, Anna" gives {O, NEIL, SMITH, ANNA}.
        return Arrays.stream(values).filter(Objects::nonNull)
                .flatMap(item -> Arrays.stream(item.toUpperCase().split("[^\\p{L}\\p{N}]+")))
                .filter(item -> !item.isEmpty()).collect(Collectors.toSet());
    }

    private static String normalize(String number) {
        // Null becomes an empty string, which the callers treat as never matching.
        return number == null ? "" : number.replaceAll("[^\\p{L}\\p{N}]", "").toUpperCase();
    }
}
