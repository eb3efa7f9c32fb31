/*
 * Gathers one person's identifying data for erasure search: name variants, birth date, passports,
 * emails and phones. Subclasses supply the raw passports and communications. Each public getter
 * computes its value on the first call and caches it in a field, so later calls return the same
 * set or list. contains() reads these getters to report whether a search criterion has data.
 * Helper methods turn passports into name sets and a birth date, and communications into email and
 * phone sets, dropping blank or null values.
 */
package com.evtavan.xtrip.server.model.helpers.erasure;

import com.evtavan.xtrip.common.model.erasure.ErasureSearchCriterionType;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public abstract class AbstractPersonalData implements PersonalData {


	private Set<String> lastNameVariants;
	private Set<String> firstNameVariants;
	private LocalDate birthDate;
	private List<PassportInfo> passportInfos;
	private Set<String> emails;
	private Set<String> phones;

	public boolean contains(ErasureSearchCriterionType type) {
		boolean result = false;
		switch (type) {
		// Any criterion type without a case leaves the result false.
		case BIRTH_DATE: result = getBirthDate()!=null; break;
		// A name search needs at least one last-name and one first-name variant; one of them alone
		// gives false.
		case PERSON_NAME: result = !getLastNameVariants().isEmpty() && !getFirstNameVariants().isEmpty(); break;
		case PASSPORT: result = !getPassportInfos().isEmpty(); break;
		case EMAIL: result = !getEmails().isEmpty(); break;
		case PHONE: result = !getPhones().isEmpty(); break;
		}
		return result;
	}

	@Override
	public Set<String> getLastNameVariants() {
		lastNameVariants = lastNameVariants==null?calculateLastNameVariants():lastNameVariants;
		return lastNameVariants;
	}

	protected abstract Set<String> calculateLastNameVariants();

	protected Set<String> lastNameVariantsFromPassports () {
		// StringUtils.isNotBlank drops null, empty and whitespace-only names, and the set merges
		// repeats, so two passports that both give the last name "Smith" produce one entry.
		return getPassports().stream().map(p->p.getLastName())
				.filter(n -> StringUtils.isNotBlank(n)).collect(Collectors.toSet());
	}

	@Override
	public Set<String> getFirstNameVariants() {
		firstNameVariants = firstNameVariants==null?calculateFirstNameVariants():firstNameVariants;
		return firstNameVariants;
	}

	protected abstract Set<String> calculateFirstNameVariants();

	protected Set<String> firstNameVariantsFromPassports () {
		return getPassports().stream().map(p->p.getFirstName())
				.filter(n -> StringUtils.isNotBlank(n)).collect(Collectors.toSet());
	}

	protected Set<String> middleNameVariantsFromPassports () {
		// Each passport adds both its middle name and its second name to one flat stream before
		// blanks are filtered out.
		return getPassports().stream().flatMap(p -> Arrays.asList(p.getMiddleName(), p.getSecondName()).stream())
				.filter(n -> StringUtils.isNotBlank(n)).collect(Collectors.toSet());
	}

	@Override
	public LocalDate getBirthDate() {
		// A null birth date is never cached, so calculateBirthDate runs again on each call until
		// it returns a value.
		birthDate = birthDate==null?calculateBirthDate():birthDate;
		return birthDate;
	}

	protected abstract LocalDate calculateBirthDate();

	protected Date birthDateFromPassports () {
		// The first passport in list order that has a birthday wins. Later ones are ignored, and
		// the method returns null if no passport has one.
		return getPassports().stream().map(p->p.getBirthday()).filter(d->d!=null).findFirst().orElse(null);
	}
	@Override
	public List<PassportInfo> getPassportInfos() {
		// Computed only once. Passports without a usable number or type are left out, so this list
		// can be shorter than getPassports().
		if (passportInfos == null) {
			List<Passport> passports = getPassports();
			passportInfos = new ArrayList<>(passports.size());
			for (Passport passport : passports) {
				PassportInfo passportInfo = passportInfo(passport);
				if (passportInfo!=null)
					passportInfos.add(passportInfo);
			}
		}
		return passportInfos;
	}

	protected PassportInfo passportInfo(Passport passport) {
		// Returns null for a missing passport, a blank number or a null type, which tells
		// getPassportInfos to skip that passport.
		return passport!=null && !StringUtils.isBlank(passport.getNumber())
				&& passport.getType()!=null?new PassportInfo(passport.getNumber(), passport.getType()):null;
	}

	protected abstract List<Passport> getPassports ();


	@Override
	public Set<String> getEmails() {
		// A null from email() means the communication holds no email, and such entries are
		// filtered out.
		emails = emails==null?emails(getCommunications()):emails;
		return emails;
	}

	protected <T extends Communication> Set<String> emails(List<T> communications) {
		return communications.stream().map(c->email(c)).filter(n -> n != null).collect(Collectors.toSet());
	}

	protected abstract String email(Communication communication);

	@Override
	public Set<String> getPhones() {
		phones = phones==null?phones(getCommunications()):phones;
		return phones;
	}

	protected <T extends Communication> Set<String> phones(List<T> communications) {
		// Only the communications picked by ProfileHelper.getPhoneCommunications reach phone(),
		// and null results are dropped.
		return ProfileHelper.getPhoneCommunications(communications).stream().map(c -> phone(c)).filter(n -> n != null).collect(Collectors.toSet());
	}

	protected abstract String phone(Communication communication);

	protected abstract <T extends Communication> List<T> getCommunications();
}
