/*
 * Holds the reservation facts that quality check rules test. Collections are created empty and
 * returned live by their getters, so the code that builds the set fills them in place and the
 * rules read them. The boolean facts have plain setters and start as false. Six getters, for
 * locations, visited places and flight segments, implement BasicAirTicketPropertiesProvider.
 */
package com.evtavan.xtrip.common.model.rules.standard.qualityCheck;

import com.evtavan.xtrip.common.model.profile.ProfileType;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.rules.standard.BasicAirTicketPropertiesProvider;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Набор свойств бронирования для правил контроля качества: перевозчики, ремарки, специальные
 * тарифы, пункты маршрута, OSI профилей, которых нет в PNR, типы профилей, классы бронирования,
 * документы (SSR DOCS), трансатлантический перелёт и багаж
 */
public class QualityCheckPropertySet implements QualityCheckPropertiesProvider, BasicAirTicketPropertiesProvider {

	/**
	 * String collections are insertion-ordered sets, so adding the same carrier code twice leaves
	 * one entry.
	 */
	private final Collection<String> validatingCarriers = new LinkedHashSet<>();

	private final Collection<String> operatingCarriers = new LinkedHashSet<>();

	private final Collection<String> marketingCarriers = new LinkedHashSet<>();

	private final Collection<String> osiCarriers = new LinkedHashSet<>();

	private final Collection<String> remarks = new LinkedHashSet<>();

	/**
	 * Пары: частный тариф, коды счетов
	 */
	private final Collection<MiscUtil.Pair> specialFares = new LinkedHashSet<>();

	private final Collection<String> departureLocations = new LinkedHashSet<>();

	private final Collection<String> arrivalLocations = new LinkedHashSet<>();

	private final Collection<String> allLocations = new LinkedHashSet<>();

	/**
	 * Arrays compare by identity, so these three are plain lists, and two arrays with the same
	 * contents both stay.
	 */
	private final Collection<String[]> visitedGeolocations = new ArrayList<>();

	private final Collection<String[]> visitedCities = new ArrayList<>();

	private final Collection<List<String[]>> flightSegments = new ArrayList<>();

	/**
	 * Duplicates here are judged by the equals and hashCode of SabreProfileCommand2Osi.
	 */
	private final Set<SabreProfileCommand2Osi> osis = new LinkedHashSet<>();

	/**
	 * Profile types also collapse duplicates, in an insertion-ordered set.
	 */
	private final Collection<ProfileType> profileTypes = new LinkedHashSet<>();

	private final Collection<String> bookingClasses = new LinkedHashSet<>();

	/**
	 * Primitive flags are false until their setters run.
	 */
	private boolean osi;

	private boolean ssrDocsDb;

	private boolean ssrDocs;

	private boolean transatlantic;

	private boolean hasLuggage;

	public Collection<String> getValidatingCarriers() {
		return validatingCarriers;
	}

	public Collection<String> getOperatingCarriers() {
		return operatingCarriers;
	}

	public Collection<String> getMarketingCarriers() {
		return marketingCarriers;
	}

	public Collection<String> getOsiCarriers() {
		return osiCarriers;
	}

	public Collection<String> getRemarks() {
		return remarks;
	}

	public Collection<MiscUtil.Pair> getSpecialFares() {
		return specialFares;
	}

	/**
	 * The overrides return the same live collections, so anything added through them is visible to
	 * every holder of this object.
	 */
	@Override
	public Collection<String> getDepartureLocations() {
		return departureLocations;
	}

	@Override
	public Collection<String> getArrivalLocations() {
		return arrivalLocations;
	}

	@Override
	public Collection<String> getAllLocations() {
		return allLocations;
	}

	@Override
	public Collection<String[]> getVisitedGeolocations() {
		return visitedGeolocations;
	}

	@Override
	public Collection<String[]> getVisitedCities() {
		return visitedCities;
	}

	@Override
	public Collection<List<String[]>> getFlightSegments() {
		return flightSegments;
	}

	/**
	 * OSI профилей клиента и агентства, которых ещё нет в PNR
	 */
	public Set<SabreProfileCommand2Osi> getOsis() {
		return osis;
	}

	public Collection<ProfileType> getProfileTypes() {
		return profileTypes;
	}

	public Collection<String> getBookingClasses() {
		return bookingClasses;
	}

	/**
	 * Все OSI профилей уже есть в PNR
	 */
	public boolean isOsi() {
		return osi;
	}

	/**
	 * Sets the flag that isOsi returns; false is also its starting value.
	 */
	public void setOsi(boolean value) {
		osi = value;
	}

	/**
	 * Reads ssrDocsDb, which is a separate flag from ssrDocs and has its own setter.
	 */
	public boolean hasSsrDocsDb() {
		return ssrDocsDb;
	}

	public void setSsrDocsDb(boolean value) {
		ssrDocsDb = value;
	}

	public boolean isSsrDocs() {
		return ssrDocs;
	}

	public void setSsrDocs(boolean value) {
		ssrDocs = value;
	}

	public boolean isTransatlantic() {
		return transatlantic;
	}

	public void setTransatlantic(boolean value) {
		transatlantic = value;
	}

	public boolean isHasLuggage() {
		return hasLuggage;
	}

	public void setHasLuggage(boolean value) {
		hasLuggage = value;
	}
}
