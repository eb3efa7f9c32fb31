/*
 * Constant keys for messages.
 */
package com.evtavan.xtrip.server.gds.sirena2000.l10n;

/**
 * Набор ключей сообщений.
 */
public class Messages {

	/**
	 * The key value drops the SIRENA_ prefix of the field name, so lookups use
	 * REGISTRATION_IMPOSSIBLE.
	 */
	public final static String SIRENA_REGISTRATION_IMPOSSIBLE="REGISTRATION_IMPOSSIBLE";
	
	public final static String DATA_PASSENGER_AND_PARTICIPANT_NOT_MATCH="DATA_PASSENGER_AND_PARTICIPANT_NOT_MATCH";
}
