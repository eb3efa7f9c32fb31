/*
 * Builds ValidationMessage objects for person checks; each static method passes this class's fully
 * qualified name and one fixed key to the inherited getMessage and returns its result. The class
 * is final with a private constructor, so it is used only through its static methods.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesFactory;

/**
 * Implement methods of this class to create ValidationMessage instances with
 * given descriptor and arguments. Type-safe and refactoring-safe
 *
 */
public final class ExtApiV2RestPersonValidationMessages extends ValidationMessagesFactory {

	/**
	 * The first argument is a string literal, not taken from the class object, so moving or
	 * renaming this class leaves every literal naming the old class until each is edited.
	 */
	public static ValidationMessage getEmptyEmployments() {
		return getMessage(
				"com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages",
				"emptyEmployments");
	}

	public static ValidationMessage getEmptyTypes() {
		return getMessage(
				"com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages",
				"emptyTypes");
	}

	public static ValidationMessage getEmptyCirUid() {
		return getMessage(
				"com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages",
				"emptyCirUid");
	}
	
	public static ValidationMessage getEmptyCardExpirationDate() {
		return getMessage(
				"com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages",
				"emptyCardExpirationDate");
	}
	
	public static ValidationMessage getIllegalEmploymentReference() {
		return getMessage(
				"com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages",
				"illegalEmploymentReference");
	}
	
	public static ValidationMessage getOrganizationDoesNotContainsInEmployments() {
		return getMessage(
				"com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages",
				"organizationDoesNotContainsInEmployments");
	}
	
	/**
	 * The methods differ only in their key; a new message is added by copying a method and giving
	 * it a new key.
	 */
	public static ValidationMessage getSeveralMainEmployments() {
		return getMessage(
				"com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages",
				"severalMainEmployments");
	}
	
	private ExtApiV2RestPersonValidationMessages() {

	}

}
