package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesFactory;

/**
 * Validation messages of any model value: a required value missing, a reference to no dictionary
 * element, a wrong value, an empty collection.
 */
public final class StandardValidationMessages extends ValidationMessagesFactory {

	/**
	 * Message keys are looked up under this fully qualified class name, so moving or renaming the
	 * class changes where every message below is found.
	 */
	private static final String NAME = StandardValidationMessages.class.getName();

	public static ValidationMessage getMissingRequiredValue() {
		return getMessage(NAME, "missingRequiredValue");
	}

	public static ValidationMessage getInvalidDictionaryReference() {
		return getMessage(NAME, "invalidDictionaryReference");
	}

	public static ValidationMessage getWrongValue() {
		return getMessage(NAME, "wrongValue");
	}

	public static ValidationMessage getEmptyCollection() {
		return getMessage(NAME, "emptyCollection");
	}

	private StandardValidationMessages() {
	}
}
