/*
 * Holds the resource keys the exchange document parsers use for their localized messages. Each
 * value repeats its constant's name exactly, so the name and the string have to be changed
 * together to keep that rule.
 */
package com.evtavan.xtrip.common.parsers.l10n;

/**
 * Message keys of the exchange document parsers (the constant's value is its name and serves as the resource key).
 */
public final class Messages {

	/**
	 * Keys take the form of the class that reports them, an underscore, then the message name, the
	 * same pattern the validation message keys follow.
	 */
	public static final String BaseTicketTransactionDataProcessor_BookingFileLocked = "BaseTicketTransactionDataProcessor_BookingFileLocked";

	public static final String InmobExchangeProcessor_unsupportedTransactionType = "InmobExchangeProcessor_unsupportedTransactionType";

	public static final String PersonExchangeProcessor_personValidationCorteosIdBadFormat = "PersonExchangeProcessor_personValidationCorteosIdBadFormat";

	public static final String PersonExchangeProcessor_personValidationCorteosIdNonUnique = "PersonExchangeProcessor_personValidationCorteosIdNonUnique";

	public static final String PersonExchangeProcessor_personValidationCorteosOrgNotFound = "PersonExchangeProcessor_personValidationCorteosOrgNotFound";

	public static final String PersonExchangeProcessor_validationCorteosIgnored = "PersonExchangeProcessor_validationCorteosIgnored";
}
