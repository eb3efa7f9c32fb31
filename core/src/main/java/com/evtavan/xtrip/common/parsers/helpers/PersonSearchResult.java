package com.evtavan.xtrip.common.parsers.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Person;

/**
 * The person a persons' exchange document was matched with (found, or made new and not saved
 * yet).
 */
public class PersonSearchResult {

	/**
	 * The container is kept as given, not copied, and is never replaced after construction.
	 */
	private final EntityContainer<Person> person;
	private final boolean exists;

	public PersonSearchResult(EntityContainer<Person> person, boolean exists) {
		this.person = person;
		this.exists = exists;
	}

	public EntityContainer<Person> getPerson() {
		return person;
	}

	/** Whether the person was found stored. */
	public boolean isExists() {
		return exists;
	}
}
