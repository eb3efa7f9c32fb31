/*
 * A person's identifying data in one comparable shape, so the erasure matcher can test profiles,
 * customers and travellers alike. contains tells whether a kind of data is present at all.
 */
package com.evtavan.xtrip.server.model.helpers.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.erasure.ErasureSearchCriterionType;
import com.evtavan.xtrip.common.model.profile.Person;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

public interface PersonalData {

    boolean contains(ErasureSearchCriterionType type);

    EntityReference<Person> getProfile();

    LocalDate getBirthDate();

    Set<String> getLastNameVariants();

    Set<String> getFirstNameVariants();

    Set<String> getMiddleNameVariants();

    List<PassportInfo> getPassportInfos();

    Set<String> getEmails();

    Set<String> getPhones();
}
