/*
 * Answers an avia-locations search from the dictionary cache. process validates or defaults the
 * limit, then getGroupedResult collects matching locations and groups airports under their city.
 * getResult then orders groups and members with composite string keys held in TreeMaps and
 * flattens them until the limit is reached. The final list is stored under
 * GET_AVIA_LOCATIONS_RESPONSE, and warnings go to the context messages. getGroupedResult and
 * getResult are protected, so a subclass can replace either step.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaLocations;

import com.evtavan.xtrip.common.gds.model.GetAviaLocationsRequest;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class GetAviaLocationsProcessor extends BaseProcessor {

	/**
	 * Default number of returned locations, used when the request carries no limit.
	 */
	private static final int LIMIT = 10;

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetAviaLocationsRequest request = (GetAviaLocationsRequest) ctx.getMandatoryObject(IBusGdsContextKeys.GET_AVIA_LOCATIONS_REQUEST);
		Locale locale = LocaleManager.get().getCurrentLocale();
		int limit;
		if (request.getLimit() != null) {
			// The accepted range is 1 to 1000 inclusive. A value outside it fails with a developer
			// Xeption instead of being clamped.
			if (request.getLimit() <= 0)
				throw Xeption.forDeveloper("limit <= 0");
			if (request.getLimit() > 1000)
				throw Xeption.forDeveloper("limit > 1000");
			limit = request.getLimit();
		} else {
			limit = LIMIT;
			// The default is written back into the request so later readers see it, and the
			// warning carries LIMIT as its argument.
			request.setLimit(limit);
			ctx.addMessage(MessageHelper.createWarningMessage("\u043b\u0438\u043c\u0438\u0442 \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043e \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u043f\u043e \u0443\u043c\u043e\u043b\u0447\u0430\u043d\u0438\u044e: '{0}'", LIMIT));
		}

		List<Message> messages = new ArrayList<Message>();
		// Grouping warnings are collected in a local list and added to the context in one call.
		List<List<GeoLocation>> groupedResult = getGroupedResult(TextUtil.nonNullStr(request.getPattern()), locale, request.getSkipped(), messages);
		ctx.addMessages(messages);
		List<GeoLocation> result = getResult(groupedResult, request.getPattern(), limit, locale);
		ctx.putObject(IBusGdsContextKeys.GET_AVIA_LOCATIONS_RESPONSE, result);
	}

	protected List<List<GeoLocation>> getGroupedResult(String pattern, Locale locale, Set<String> skipped, List<Message> messages) {
		// Keyed by city code. An airport whose parent city was not found is keyed by its own
		// airport code.
		Map<String, List<GeoLocation>> resultGroupedByCities = new HashMap<String, List<GeoLocation>>();
		Map<String, GeoLocation> airports = new HashMap<String, GeoLocation>();
		Map<String, GeoLocation> cities = new HashMap<String, GeoLocation>();
		// search by location name and code
		Set<GeoLocation> searchResult = new HashSet<GeoLocation>();
		// The free-text search uses the lower-cased pattern, while the code lookups use both the
		// pattern as given and upper-cased. A location found by several queries appears once,
		// because they all fill one HashSet.
		searchResult.addAll(DictionaryCache.get().search(GeoLocation.class, pattern.toLowerCase(locale)));
		searchResult.addAll(DictionaryCache.get().lookup(GeoLocation.class, pattern, new String[0]));
		searchResult.addAll(DictionaryCache.get().lookup(GeoLocation.class, pattern.toUpperCase(locale), new String[0]));
		// search by country name or code, then add the locations of found countries
		Set<Country> countrySearchResult = new HashSet<Country>();
		countrySearchResult.addAll(DictionaryCache.get().search(Country.class, pattern.toLowerCase(locale)));
		countrySearchResult.addAll(DictionaryCache.get().lookup(Country.class, pattern.toUpperCase(locale), new String[0]));
		// Every location whose country property equals a matched country is added, even when its
		// own name or code does not match.
		for (Country country : countrySearchResult) {
			searchResult.addAll(
					DictionaryCache.get().search(
							GeoLocation.class,
							DictSearchCriterion.eq(GeoLocation.Property.country.name(), country.toReference())));
		}
		// first, collect airports and cities by code; airports of found cities are added too
		for (final GeoLocation location : searchResult) {
			// A location is dropped only when skipped is non-empty and contains every one of its
			// code variant keys. With skipped {A,B}, codes {A} are dropped but codes {A,C} are
			// kept. A location with no code variants is dropped whenever skipped is non-empty.
			if (!skipped.isEmpty() && skipped.containsAll(location.getCodeVariants().keySet()))
				continue;
			if (location.getType() == LocationType.AIRPORT) {
				// Keyed by code, so a later location with the same code replaces an earlier one.
				airports.put(location.getCode(), location);
			} else if (location.getType() == LocationType.CITY) {
				cities.put(location.getCode(), location);
				// Airport children of a found city are added even if they did not match the
				// pattern, and they replace any airport already stored under the same code.
				DictionaryCache.get().search(
						GeoLocation.class,
						DictSearchCriterion.eq(GeoLocation.Property.parent.name(), location.toReference())
						).stream().filter(child -> { return child.getType() == LocationType.AIRPORT; }).forEach(child -> { GeoLocation location1 = airports.put(child.getCode(), child); });
			}
		}
		// Each found city opens its own group, with the city as its first member.
		for (Map.Entry<String, GeoLocation> cityEntry : cities.entrySet()) {
			String cityCode = cityEntry.getKey();
			if (!resultGroupedByCities.containsKey(cityCode))
				resultGroupedByCities.put(cityCode, new LinkedList<GeoLocation>());
			resultGroupedByCities.get(cityCode).add(cityEntry.getValue());
		}
		// second, airports grouped by their parents; airports whose parent is not a found city form their own group
		for(Map.Entry<String, GeoLocation> airportEntry : airports.entrySet()) {
			DictionaryReference<GeoLocation> airportParentRef = airportEntry.getValue().getParent();
			// An airport without a parent reference is left out, and a warning carries its code.
			if (airportParentRef == null) {
				messages.add(SystemHelper.createMessage(
						MessageType.WARNING,
						"\u0410\u044d\u0440\u043e\u043f\u043e\u0440\u0442 \u0441 \u043a\u043e\u0434\u043e\u043c '{0}' \u0431\u044b\u043b \u0438\u0441\u043a\u043b\u044e\u0447\u0435\u043d \u0438\u0437 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0430, \u0442\u0430\u043a \u043a\u0430\u043a \u0443 \u043d\u0435\u0433\u043e \u043d\u0435 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d \u0440\u043e\u0434\u0438\u0442\u0435\u043b\u044c",
						airportEntry.getKey()));
			} else {
				GeoLocation airportParent = DictionaryCache.get().resolveReference(airportParentRef);
				// A parent reference that does not resolve also leaves the airport out, with its
				// own warning.
				if (airportParent == null) {
					messages.add(SystemHelper.createMessage(
							MessageType.WARNING,
							"\u0410\u044d\u0440\u043e\u043f\u043e\u0440\u0442 \u0441 \u043a\u043e\u0434\u043e\u043c '{0}' \u0431\u044b\u043b \u0438\u0441\u043a\u043b\u044e\u0447\u0435\u043d \u0438\u0437 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0430, \u0442\u0430\u043a \u043a\u0430\u043a \u0435\u0433\u043e \u0440\u043e\u0434\u0438\u0442\u0435\u043b\u044c \u043d\u0435 \u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u0435\u0442",
							airportEntry.getKey()));
				} else {
					List<GeoLocation> airportGroup;
					// If the parent city is among the found cities, the airport joins that group.
					// Otherwise it forms a one-element group keyed by its own code, without its
					// parent. For example, airport X whose city Y did not match gives the group
					// [X] under key X.
					if (resultGroupedByCities.containsKey(airportParent.getCode())) {
						airportGroup = resultGroupedByCities.get(airportParent.getCode());
					} else {
						airportGroup = new ArrayList<GeoLocation>(1);
						resultGroupedByCities.put(airportEntry.getKey(), airportGroup);
					}
					airportGroup.add(airportEntry.getValue());
				}
			}
		}
		// HashMap iteration gives no useful order here; getResult imposes the ordering.
		return new ArrayList<List<GeoLocation>>(resultGroupedByCities.values());
	}

	protected List<GeoLocation> getResult(List<List<GeoLocation>> groupedResult, String pattern, int limit, Locale locale) {
		List<GeoLocation> result = new ArrayList<GeoLocation>();
		// 1. sort groups & members by pattern position & weight
		// 2. take the first N members from top (sorted) group -> result
		// 3. if not enough, take next group members in normal sorted order; start with top member
		//
		// to implement this, we'll use TreeMap with composite keys
		Map<String, List<GeoLocation>> groupedMap = new TreeMap<String, List<GeoLocation>>();
		// Each group is keyed by its leader without the city-first flag. Because the key ends with
		// the leader's code, leaders that tie on every other part still get distinct keys.
		for (List<GeoLocation> group : groupedResult) {
			groupedMap.put(calcGroupKey(group, pattern, locale), group);
		}
		for (List<GeoLocation> group : groupedMap.values()) {
			// drop cities that have at most one child location
			Iterator<GeoLocation> iter = group.iterator();
			// Runs after the group key was computed, so a removed city still decides where its
			// group sits.
			while (iter.hasNext()) {
				GeoLocation location = iter.next();
				if (location.getType() == LocationType.CITY) {
					// A city is dropped when the parent search returns one location or none,
					// leaving only its airports in the group.
					if (DictionaryCache.get().search(
							GeoLocation.class,
							DictSearchCriterion.eq(GeoLocation.Property.parent.name(), location.toReference())
							).size() <= 1)
						iter.remove();
				}
			}
			// sort members and add to result
			Map<String, GeoLocation> geoLocationMap = new TreeMap<String, GeoLocation>();
			for (GeoLocation gl : group) {
				// Passing cityFirst as true gives a city the leading "0" and its airports "1", so
				// a kept city comes before its airports.
				geoLocationMap.put(calcGeoLocationKey(gl, pattern, locale, true), gl);
			}
			for (GeoLocation member : geoLocationMap.values()) {
				result.add(member);
				// Output stops as soon as the limit is reached, even in the middle of a group.
				if (result.size() == limit)
					return result;
			}
		}
		return result;
	}

	private String calcGroupKey(List<GeoLocation> group, String pattern, Locale locale) {
		GeoLocation leader = getLeader(group, pattern);
		return calcGeoLocationKey(leader, pattern, locale, false);
	}

	/**
	 * Character 31 sorts below every printable character. A field that is a prefix of another,
	 * such as "Mos" against "Moscow", therefore sorts first instead of letting the next field
	 * decide.
	 */
	private static String KEY_SEPARATOR = String.valueOf((char)31);

	/**
	 * Builds a key whose string order is: city flag, then pattern position zero-padded to four
	 * digits so "0012" sorts before "0100", then Integer.MAX_VALUE minus weight so heavier
	 * locations come first, then localized name, then code. For example, weight 100 gives
	 * 2147483547, which sorts before 2147483642 from weight 5.
	 */
	private String calcGeoLocationKey(GeoLocation gl, String pattern, Locale locale, boolean cityFirst) {
		StringBuilder sb = new StringBuilder();
		int patternPosition = GDSHelper.getPatternPosition(gl, pattern, locale);
		sb.append(cityFirst && gl.getType() != LocationType.CITY ? "1" : "0");
		sb.append(KEY_SEPARATOR);
		sb.append(String.format("%04d", patternPosition));
		sb.append(KEY_SEPARATOR);
		sb.append(Integer.MAX_VALUE - gl.getWeight());
		sb.append(KEY_SEPARATOR);
		String name = MiscUtil.findByLocale(gl.getTranslations(), locale);
		// With no translation for the locale, the name field stays empty but its separator is
		// still added, so the code stays in the last position.
		if (name != null)
			sb.append(MiscUtil.findByLocale(gl.getTranslations(), locale));
		sb.append(KEY_SEPARATOR);
		sb.append(gl.getCode());
		return sb.toString();
	}

	/**
	 * A single-member group leads with that member, and a larger group leads with its first city.
	 * A larger group with no city throws IllegalStateException naming the pattern and the group.
	 */
	private GeoLocation getLeader(List<GeoLocation> group, String pattern) {
		if (group.size() == 1) {
			return group.get(0);
		} else {
			for (GeoLocation member : group)
				if (member.getType() == LocationType.CITY)
					return member;
			throw new IllegalStateException(String.format("location group had more than 1 member but no city, pattern=\"%s\", group=%s", pattern, group));
		}
	}
}
