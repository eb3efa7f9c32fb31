/*
 * Builds one passport index row for each passport of a person that has both a type and a non-blank
 * number, holding that number and type and the person's restricted flag. create walks the
 * passports, and buildPersonPassportIndexData decides for each one, returning null to have it
 * skipped.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.PersonPassportIndex;
import com.evtavan.xtrip.common.model.PersonPassportIndexData;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class PersonPassportIndexHandler implements IndexHandler<Person, PersonPassportIndex> {

	@Override
	public Class<? extends BaseIndexData<Person, PersonPassportIndex>> getDataClass() {
		return PersonPassportIndexData.class;
	}

	@Override
	public Class<PersonPassportIndex> getIndexClass() {
		return PersonPassportIndex.class;
	}

	@Override
	public Class<Person> getEntityType() {
		return Person.class;
	}

	@Override
	public void create(EntityContainer<Person> eCont, Collection<BaseIndexData<Person, PersonPassportIndex>> data) {
		Person person = eCont.getEntity();
		for (Passport p : person.getPassports()) {
			PersonPassportIndexData ipd = buildPersonPassportIndexData(eCont, p);
			if (ipd != null) {
				data.add(ipd);
			}
		}
	}
	
	/**
	 * Protected, so a subclass may override which passports are indexed and how; create skips a
	 * null result. For example, a passport whose type is set but whose number is only spaces
	 * returns null.
	 */
	protected PersonPassportIndexData buildPersonPassportIndexData(EntityContainer<Person> eCont,Passport p) {
		if (p.getType() != null && !StringUtils.isBlank(p.getNumber())) {
			PersonPassportIndexData result = new PersonPassportIndexData();
			result.setPassportNumber(p.getNumber());
			result.setPassportType(p.getType());
			result.setRestricted(ProfileHelper.isRestricted(eCont));
			return result;
		} else {
			return null;
		}
	}
}
