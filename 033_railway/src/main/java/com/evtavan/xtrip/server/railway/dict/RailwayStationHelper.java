/*
 * Rebuilds a railway station's country, route, translations, short names and spell variants from
 * its vendor cards. A priority per card type is computed once at class load from the
 * railway.stationCardTypes server property. updateFromCards clears the derived fields, applies
 * cards from lowest to highest priority so later cards overwrite earlier ones, then prunes spell
 * variants; any value a card displaces is kept as a spell variant.
 */
package com.evtavan.xtrip.server.railway.dict;

import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCard;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType;
import com.evtavan.xtrip.common.util.CaseInsensitive;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;

public class RailwayStationHelper {

	private static final String RAILWAY_STATION_CARD_TYPES = "railway.stationCardTypes";
	/**
	 * Built in a static initializer, so a bad property value makes class initialization fail with
	 * the IllegalArgumentException wrapped in an initialization error.
	 */
	private static final Map<RailwayStationVendorCardType, Integer> RAILWAY_STATION_CARD_PRIORITIES = createPriorityMap();

	/**
	 * A lower number means a higher priority. A card with no type maps to values().length, one
	 * past the largest assigned number, so it ranks below every typed card.
	 */
	private static final Comparator<RailwayStationVendorCard> RAILWAY_STATION_CARD_COMPARATOR = Comparator.comparingInt(
			card -> card != null && card.getType() != null ? RAILWAY_STATION_CARD_PRIORITIES.get(card.getType()) : RailwayStationVendorCardType.values().length
	);

	/**
	 * Example: a property naming types A and B gives SYSTEM 0, A 1, B 2, and each other type the
	 * next free number in enum declaration order; result.size() keeps the numbers consecutive.
	 */
	private static Map<RailwayStationVendorCardType, Integer> createPriorityMap() {
		Map<RailwayStationVendorCardType, Integer> result = new EnumMap<>(RailwayStationVendorCardType.class);

		result.put(RailwayStationVendorCardType.SYSTEM, 0);

		ExtendedProperties serverProperties = ServerConfiguration.get().getConfiguration();

		String propertyValue = serverProperties.getProperty(RAILWAY_STATION_CARD_TYPES);
		if (TextUtil.nonBlank(propertyValue)) {
			for (String cardTypeString : propertyValue.split(",")) {
				if (TextUtil.isBlank(cardTypeString))
					continue;

				RailwayStationVendorCardType cardType;
				try {
					// Names are trimmed and matched ignoring case; an unknown name is rethrown
					// together with the offending text.
					cardType = EnumUtil.fromName(RailwayStationVendorCardType.class, cardTypeString.trim(), CaseInsensitive.YES);
				} catch (Exception e) {
					throw new IllegalArgumentException("card from name " + cardTypeString + " not found", e);
				}
				// Listing a type twice, or listing SYSTEM at all, is rejected because SYSTEM is
				// already in the map.
				if (result.containsKey(cardType)) {
					throw new IllegalArgumentException(cardType + " card already registered");
				}
				result.put(cardType, result.size());
			}
		}

		for (RailwayStationVendorCardType cardType : RailwayStationVendorCardType.values()) {
			result.putIfAbsent(cardType, result.size());
		}

		return result;
	}

	public static void updateFromCards(RailwayStation station) {
		// Clearing first means a value that no card supplies any more does not survive from an
		// earlier run.
		clear(station);

		for (RailwayStationVendorCard vendorCard : getSortedVendorCards(station)) {
			updateFromCard(station, vendorCard);
		}

		removeRepeatedSpellVariants(station);
	}

	// lowest-priority cards come first so that higher-priority cards overwrite their values
	private static List<RailwayStationVendorCard> getSortedVendorCards(RailwayStation station) {
		return station.getVendorCards().stream()
				.filter(Objects::nonNull)
				.sorted(RAILWAY_STATION_CARD_COMPARATOR.reversed())
				.collect(Collectors.toList());
	}

	private static void updateFromCard(RailwayStation station, RailwayStationVendorCard card) {
		if (card == null)
			return;
		if (card.getCountry() != null)
			station.setCountry(card.getCountry());
		if (card.getRoute() != null)
			station.setRoute(card.getRoute());
		for (Map.Entry<Locale, String> translation : card.getTranslations().getValues().entrySet()) {
			if (translation.getKey() == null || TextUtil.isBlank(translation.getValue())) {
				continue;
			}
			// Example: a lower card set the ru translation to Kazan-1 and this card has Kazan, so
			// Kazan becomes the translation and Kazan-1 moves to the spell variants.
			if (station.getTranslations().containsKey(translation.getKey()))
				station.getSpellVariants().add(station.getTranslations().get(translation.getKey()));
			station.getTranslations().put(translation.getKey(), translation.getValue());
		}
		for (Map.Entry<Locale, String> shortName : card.getShortNames().getValues().entrySet()) {
			if (shortName.getKey() == null || TextUtil.isBlank(shortName.getValue())) {
				continue;
			}
			if (station.getShortNames().containsKey(shortName.getKey()))
				station.getSpellVariants().add(station.getShortNames().get(shortName.getKey()));
			station.getShortNames().put(shortName.getKey(), shortName.getValue());
		}
		station.getSpellVariants().addAll(card.getSpellVariants());
	}

	private static void clear(RailwayStation station) {
		station.setCountry(null);
		station.setRoute(null);
		station.getTranslations().clear();
		station.getShortNames().clear();
		station.getSpellVariants().clear();
	}

	/**
	 * Keeps only the first of variants that match each other by TextUtil.isSame and drops any that
	 * match a final translation; short names are not compared.
	 */
	private static void removeRepeatedSpellVariants(RailwayStation station) {
		List<String> spellVariants = new ArrayList<>(station.getSpellVariants());
		station.getSpellVariants().clear();
		for (String spellVariant : spellVariants) {
			if (CollectionUtil.contains(station.getTranslations().values(), spellVariant, (left, right) ->
					TextUtil.isSame(left, right, true))) {
				continue;
			}
			if (CollectionUtil.contains(station.getSpellVariants(), spellVariant, (left, right) ->
					TextUtil.isSame(left, right, true))) {
				continue;
			}
			station.getSpellVariants().add(spellVariant);
		}
	}
}
