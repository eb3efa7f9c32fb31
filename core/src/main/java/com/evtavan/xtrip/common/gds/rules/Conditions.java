/*
 * Defines the two connection conditions that rules test against the CONNECTION_TIME property
 * value, each as a predicate over the actual value and the rule's value. Both predicates first
 * turn the actual value into a collection of ConnectionData, so a null or non-collection value
 * makes either condition false. The time check goes through isRestricted, which widens each
 * connection airport into a set of codes through airportCodes before comparing them with the codes
 * in the ConnectionRestrictionValue. The constructor is private, so these two constants are the
 * only instances.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rules.elements.RuleCondition;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;

/**
 * Условия ограничений правил GDS по стыковкам перелёта (значение свойства CONNECTION_TIME -
 * список {@link ConnectionData})
 */
public final class Conditions extends RuleCondition {

	private static final long serialVersionUID = 1L;

	/**
	 * Хотя бы одна стыковка со сменой аэропорта
	 */
	public static final Conditions CONNECTION_WITH_DIFFERENT_AIRPORTS = new Conditions("CONNECTION_WITH_DIFFERENT_AIRPORTS",
			"connection with different airports", (a, e) -> connections(a).stream()
					.anyMatch(c -> !Objects.equals(code(c.getArrivalAirport()), code(c.getDepartureAirport()))));

	/**
	 * Хотя бы одна стыковка в аэропорту из значения ограничения ({@link ConnectionRestrictionValue})
	 * короче минимального времени
	 */
	public static final Conditions CONNECTION_TIME_RESTRICTED = new Conditions("CONNECTION_TIME_RESTRICTED", "connection time restricted",
			(a, e) -> e instanceof ConnectionRestrictionValue && connections(a).stream().anyMatch(c -> isRestricted(c, (ConnectionRestrictionValue) e)));

	private Conditions(String id, String displayName, BiPredicate<Object, Object> predicate) {
		super(id, displayName, predicate);
	}

	/**
	 * The cast does not check element types, so every element must be a ConnectionData or reading
	 * it throws ClassCastException. A null or any non-Collection value gives an empty list, and
	 * anyMatch on it returns false.
	 */
	@SuppressWarnings("unchecked")
	private static Collection<ConnectionData> connections(Object actual) {
		return actual instanceof Collection ? (Collection<ConnectionData>) actual : Collections.emptyList();
	}

	/**
	 * A null reference maps to a null code. As a result, Objects.equals in
	 * CONNECTION_WITH_DIFFERENT_AIRPORTS treats two missing airports as the same and one missing
	 * airport as a change.
	 */
	private static String code(DictionaryReference<GeoLocation> ref) {
		return ref == null ? null : ref.getCode();
	}

	private static boolean isRestricted(ConnectionData connection, ConnectionRestrictionValue value) {
		// An unknown time never restricts. With a minimum of 60, a 45-minute connection goes on to
		// the airport check, while 60 or more returns false because the minimum itself is allowed.
		if (connection.getConnectionTimeInMinutes() == null || connection.getConnectionTimeInMinutes() >= value.getMinConnectionTimeInMinutes())
			return false;
		// The wildcard must be an exact "*" entry in the list. When it is present, any connection
		// that is too short matches regardless of airport.
		if (value.getAirportCodes().contains(ConnectionRestrictionValue.ANY_AIRPORT))
			return true;
		// Both ends of the connection count, so a listed code that matches either the arrival or
		// the departure airport restricts it.
		Set<String> codes = airportCodes(connection.getArrivalAirport());
		codes.addAll(airportCodes(connection.getDepartureAirport()));
		return value.getAirportCodes().stream().anyMatch(codes::contains);
	}

	/**
	 * Код аэропорта, код найденного в справочнике местоположения и его варианты кодов; из кода вида
	 * "airport DME" - и сам код DME
	 */
	private static Set<String> airportCodes(DictionaryReference<GeoLocation> ref) {
		// The set from collectGeoCodes is added to below, so it has to be modifiable.
		Set<String> result = RulesHelper.collectGeoCodes(ref, false, false);
		// indexOf > 0 requires a space after the first character. Only the last word is taken, so
		// "city airport VKO" adds "VKO".
		if (ref != null && ref.getCode() != null && ref.getCode().indexOf(' ') > 0)
			result.add(ref.getCode().substring(ref.getCode().lastIndexOf(' ') + 1));
		// Resolves the reference through the shared dictionary cache. An unresolved location adds
		// no code variants, which leaves only the codes gathered above.
		GeoLocation location = ref == null ? null : DictionaryCache.get().resolveReference(ref);
		if (location != null)
			result.addAll(location.getCodeVariants().values());
		return result;
	}
}
