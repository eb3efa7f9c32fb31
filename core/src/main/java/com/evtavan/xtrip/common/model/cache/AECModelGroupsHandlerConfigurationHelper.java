/*
 * Registers group handlers for three profile types in the static GroupsHandlerManager, so that a
 * cached profile is tagged with organization uids. An organization maps to its own uid, a person
 * to the uids of the organizations of its employments, and a sales point to its agency's uid. The
 * config parameter is not read. The registry is keyed by getType, so calling this again replaces
 * the handlers for the same three classes.
 */
package com.evtavan.xtrip.common.model.cache;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager.GroupsHandler;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Группы профилей в изменениях кэша сущностей: идентификаторы организаций, к которым относится
 * профиль (организация - своя, сотрудник - организации мест работы, точка продаж - агентство)
 */
public final class AECModelGroupsHandlerConfigurationHelper {

	public static void registerGroupsHandlers(AECConfiguration config) {
		GroupsHandlerManager.register(new GroupsHandler<Organization>() {

			@Override
			public Class<Organization> getType() {
				return Organization.class;
			}

			@Override
			public Collection<String> getGroups(Organization object) {
				return Collections.singletonList(object.getUid());
			}
		});
		GroupsHandlerManager.register(new GroupsHandler<Person>() {

			@Override
			public Class<Person> getType() {
				return Person.class;
			}

			@Override
			public Collection<String> getGroups(Person object) {
				// A LinkedHashSet drops duplicates and keeps first-seen order: employments at
				// organizations A, B, A yield [A, B].
				Set<String> result = new LinkedHashSet<>();
				for (PersonEmployment item : object.getEmployments()) {
					EntityReference<Organization> organization = item.getOrganization();
					// An employment without an organization adds no group; a person with no such
					// employments gets an empty set, never null.
					if (organization != null) {
						result.add(organization.getUid());
					}
				}
				return result;
			}
		});
		GroupsHandlerManager.register(new GroupsHandler<SalesPoint>() {

			@Override
			public Class<SalesPoint> getType() {
				return SalesPoint.class;
			}

			@Override
			public Collection<String> getGroups(SalesPoint object) {
				// A sales point without an agency gets an empty list rather than null; getAgency
				// is called once for the check and again for the uid.
				return object.getAgency() == null ? Collections.<String>emptyList() : Collections.singletonList(object.getAgency().getUid());
			}
		});
	}

	private AECModelGroupsHandlerConfigurationHelper() {
		super();
	}
}
