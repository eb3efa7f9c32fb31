/*
 * Turns each metadata entry of a person that has a non-null key into its own
 * PersonMetadataIndexData row, so one person yields one row per keyed entry. Every row repeats the
 * person's disabled and restricted flags, code, name, types, employer uids and parent organization
 * uids. The entry's value goes into a field chosen by its runtime type. A DataAggregator collects
 * the searchable pieces of each row, and its string form becomes that row's aggregated data.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonMetadata;
import com.evtavan.xtrip.common.model.profile.PersonMetadataIndex;
import com.evtavan.xtrip.common.model.profile.PersonMetadataIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonMetadataIndexHandler implements IndexHandler<Person, PersonMetadataIndex> {

	private static transient Logger log = LoggerFactory.getLogger(PersonMetadataIndexHandler.class.getName());
	
	@Override
	public Class<? extends BaseIndexData<Person, PersonMetadataIndex>> getDataClass() {
		return PersonMetadataIndexData.class;
	}

	@Override
	public Class<PersonMetadataIndex> getIndexClass() {
		return PersonMetadataIndex.class;
	}

	@Override
	public Class<Person> getEntityType() {
		return Person.class;
	}

	/**
	 * Rows are appended to the caller's collection, which is never cleared here, so anything it
	 * already holds stays.
	 */
	@Override
	public void create(EntityContainer<Person> eCont, Collection<BaseIndexData<Person, PersonMetadataIndex>> data) {
		EntityReference<Person> ref = eCont.toReference();
		Person person = eCont.getEntity();
		for (PersonMetadata m : person.getMetadata()) {
			// Entries without a key are dropped, so a person whose metadata all lack keys adds
			// nothing.
			if (m.getKey() == null)
				continue;
			PersonMetadataIndexData imd = new PersonMetadataIndexData();
			imd.setDisabled(person.isDisabled());
			imd.setRestricted(ProfileHelper.isRestricted(eCont));
			imd.setCode(person.getCode());
			// The stored name uses the buildFullName overload with an extra true flag, while the
			// aggregated text below uses the overload without it, so the two names can differ.
			imd.setName(PersonalLocalizableNameUtil.buildFullName(person, true, LocaleHelper.getCurrentLocale(), false));
			imd.setTypes(person.getTypes());
			imd.setMetadataKey(m.getKey());
			imd.setMetadataOrganization(m.getOrganization());
			DataAggregator da = new DataAggregator();
			// Only a String value sets this flag, so a non-null Boolean, Date, enum or reference
			// also gets its toString form in the string value field at the end.
			boolean set = false;
			if (m.getValue() instanceof String) {
				String val = (String) m.getValue();
				imd.setMetadataStringValue(val);
				da.aggregate(val);
				set = true;
			}
			if (m.getValue() instanceof Boolean) {
				imd.setMetadataBooleanValue((Boolean) m.getValue());
			}
			if (m.getValue() instanceof Date) {
				Date val = (Date) m.getValue();
				imd.setMetadataDateValue(val);
				da.aggregate(val);
			}
			// A dictionary reference is aggregated both by its code and as itself, and its code
			// shares the dict value field with enum names.
			if (m.getValue() instanceof DictionaryReference) {
				DictionaryReference<?> val = (DictionaryReference<?>) m.getValue();
				String code = val.getCode();
				imd.setMetadataDictValue(code);
				da.aggregate(code);
				da.aggregate((DictionaryReference<?>) m.getValue());
			}
			if (m.getValue() instanceof Enum) {
				Enum<?> val = (Enum<?>) m.getValue();
				String code = val.name();
				imd.setMetadataDictValue(code);
				da.aggregate(code);
			}
			if (m.getValue() instanceof EntityReference) {
				EntityReference<?> val = (EntityReference<?>) m.getValue();
				imd.setMetadataEntityValue(val);
				da.aggregate(val);
			}
			if (!set && m.getValue() !=null) {
				imd.setMetadataStringValue(m.getValue().toString());
			}
			imd.setTypes(person.getTypes());
			// The contains check drops duplicates, so two employments at the same organization add
			// one uid, in the order of the employments list.
			List<String> empUids = new ArrayList<String>();
			for (PersonEmployment em : person.getEmployments()) {
				if (em.getOrganization() != null)
					if (!empUids.contains(em.getOrganization().getUid()))
						empUids.add(em.getOrganization().getUid());
			}
			imd.setEmploymentsUids(empUids);
			List<String> parentUids = new ArrayList<String>();
			// Parents are looked up for the person's organizations valid at the current time; any
			// exception is logged and the row is still built with whatever uids were gathered,
			// possibly none.
			try {
				Collection<EntityReference<Organization>> personOrgs = ProfileHelper.getOrganizationParents(
						ProfileHelper.getPersonOrganizations(Collections.singletonList(ref), null, new Date()));
				for (EntityReference<Organization> eReg : personOrgs) {
					parentUids.add(eReg.getUid());
				}
				
			}catch (Exception ex) {
				log.error("failed retrieving parent organizations", ex);
			}
			imd.setParentOrganizationUids(parentUids );
			// These person-level values go into every row's aggregated text, next to the
			// value-specific pieces added above.
			da.aggregate(person.getTypes());
			da.aggregate(person.getCode());
			da.aggregate(PersonalLocalizableNameUtil.buildFullName(person, LocaleHelper.getCurrentLocale(), false));
			da.aggregate(m.getOrganization());
			imd.setAggregatedData(da.toString());
			data.add(imd);
		}
	}

}
