/*
 * Shared static conversions for parsing UFS exchange data. It provides date formats and maps short
 * passport, carriage and passenger codes to model values. It also matches travellers, sums fare
 * components and VAT, computes VAT rates and expands seat lists. None of it keeps state. The
 * passport, carriage and passenger mappings return null for blank or unrecognized codes rather
 * than throwing.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.ufs.UFSRailwayData.FareComponent;
import com.evtavan.xtrip.server.railway.model.helpers.RzdServiceConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

public class UFSHelper {

	/**
	 * Encodings used when exchange file bytes are decoded and re-encoded for storage; all three
	 * are utf-8.
	 */
	public static final String SOURCE_ENCODING = "utf-8";
	public static final String STORE_ENCODING = "utf-8";
	public static final String EXCHANGE_FILE_ENCODING = "utf-8";

	/**
	 * Returns a new formatter on each call, since SimpleDateFormat is not thread-safe and callers
	 * then never share one instance.
	 */
	public static SimpleDateFormat getDateTimeFormat() {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	}

	public static SimpleDateFormat getBirthdayDateFormat() {
		return new SimpleDateFormat("dd.MM.yyyy");
	}

	/**
	 * Matches six two-letter codes exactly and case-sensitively to passport types; blank or other
	 * codes give null.
	 */
	public static PassportType getPassportType(String passportTypeCode) {
		if(TextUtil.nonBlank(passportTypeCode)) {			
			if (passportTypeCode.equals("ПН"))
				return PassportType.INTERNAL;
			else if (passportTypeCode.equals("СР"))
				return PassportType.BIRTHDAY_NOTIFICATION;
			else if (passportTypeCode.equals("ЗП"))
				return PassportType.FOREIGN;
			else if (passportTypeCode.equals("ЗЗ"))
				return PassportType.PASSPORT;
			else if (passportTypeCode.equals("ПМ"))
				return PassportType.SEAMANSID;
			else if (passportTypeCode.equals("ВБ"))
				return PassportType.MILITARYID;
		}
		return null;
	}
	
	/**
	 * Two nulls count as a match, and exactly one null counts as a mismatch. Full names built from
	 * both passports are compared first and decide the result when both are non-blank. Otherwise
	 * the traveller names are compared, and false is returned when neither pair is usable.
	 */
	public static boolean compareTravellers(Traveller traveller01, Traveller traveller02) {
		if (traveller01 == null && traveller02 == null)
			return true;
		else if (traveller01 == null || traveller02 == null)
			return false;
		else {
			if (traveller01.getPassport() != null && traveller02.getPassport() != null) {
				String fullName01 = TextUtil.buildFullName(traveller01.getPassport());
				String fullName02 = TextUtil.buildFullName(traveller02.getPassport());
				if (!TextUtil.isBlank(fullName01) && !TextUtil.isBlank(fullName02)) {
					return TextUtil.isSame(fullName01, fullName02, true);
				}
			}
			if (traveller01.getName() != null && traveller02.getName() != null) {
				String fullName01 = traveller01.getName();
				String fullName02 = traveller02.getName();
				if (!TextUtil.isBlank(fullName01) && !TextUtil.isBlank(fullName02)) {
					return TextUtil.isSame(fullName01, fullName02, true);
				}
			}
		}
		return false;
	}
	
	/**
	 * Sums the amounts of all components whose name starts with the given prefix, and gives null
	 * when none of them has an amount.
	 */
	static BigDecimal getAmount(List<FareComponent> fareComponents, String name) {
		return UFSHelper.getFareComponentsValue(fareComponents, name, FareComponent::getAmount);
	}
	
	/**
	 * Sums the VAT of the matching components. If none carries a VAT value but any has a
	 * VAT-applicable rate type, the result is zero instead of null.
	 */
	static BigDecimal getVatValue(List<FareComponent> fareComponents, String name) {
		BigDecimal vatValue = UFSHelper.getFareComponentsValue(fareComponents, name, FareComponent::getVat);
		boolean vatApplicable = UFSHelper.getFareComponents(fareComponents, name).stream()
				.map(FareComponent::getVatRateType)
				.anyMatch(v -> CommonRailwayParsersHelper.isVatApplicable(v));
		
		return (vatValue != null) ? vatValue : vatApplicable ? BigDecimal.ZERO : null;
	}
	
	private static BigDecimal getFareComponentsValue(List<FareComponent> fareComponents, String name,
			Function<FareComponent, BigDecimal> function) {
		return UFSHelper.getFareComponents(fareComponents, name).stream()
				.map(function)
				.filter(Objects::nonNull)
				.reduce((v1, v2) -> MiscUtil.sum(v1, v2))
				.orElse(null);
	}
	
	/**
	 * Component names are upper-cased before the prefix test but the prefix is not, so callers
	 * must pass it in upper case; components without a name are skipped.
	 */
	private static List<FareComponent> getFareComponents(List<FareComponent> fareComponents, String name) {
		return fareComponents.stream()
				.filter(c -> c.getName() != null)
				.filter(c -> c.getName().toUpperCase().startsWith(name))
				.collect(Collectors.toList());
	}
	
	/**
	 * VAT as a percentage of the net amount (basis minus vat), rounded half-up to a whole number.
	 * For example, basis 120 and vat 20 give 20*100/(120-20) = 20.0. A null vat gives null, and a
	 * basis equal to vat makes BigDecimal.divide throw ArithmeticException.
	 */
	static Double calculateRate(BigDecimal basis, BigDecimal vat) {
		if (vat == null)
			return null;
		return vat.multiply(BigDecimal.valueOf(100)).divide(basis.subtract(vat), 0, RoundingMode.HALF_UP).doubleValue();
	}
	
	/**
	 * Blank codes give null; any other code is looked up by name through RzdServiceConverter.
	 */
	public static ServiceClass getServiceClass(String serviceClassCode) {
		if (!TextUtil.isBlank(serviceClassCode)) {
			return RzdServiceConverter.getServiceClassByName(serviceClassCode);
		}
		return null;
	}
	
	/**
	 * Matches six one-letter codes exactly to carriage types; anything else gives null.
	 */
	public static CarriageType getCarriageType(String carriageTypeCode) {
		if (!TextUtil.isBlank(carriageTypeCode)) {
			if (carriageTypeCode.equals("Л"))
				return CarriageType.L;
			if (carriageTypeCode.equals("М"))
				return CarriageType.M;
			if (carriageTypeCode.equals("К"))
				return CarriageType.K;
			if (carriageTypeCode.equals("П"))
				return CarriageType.P;
			if (carriageTypeCode.equals("С"))
				return CarriageType.S;
			if (carriageTypeCode.equals("О"))
				return CarriageType.O;
		}
		return null;
	}
	
	/**
	 * Three codes map to the types returned by DictHelper's adult, child and infant getters; blank
	 * or other codes give null.
	 */
	public static DictionaryReference<PassengerType> getPassengerType(String code) {
		if(TextUtil.isBlank(code))
			return null;
	
		if(TextUtil.isSame(code, "ПЛ", true))
			return DictHelper.getAdultPassengerType();
		if(TextUtil.isSame(code, "ДТ", true))
			return DictHelper.getChildPassengerType();
		if(TextUtil.isSame(code, "БС", true))
			return DictHelper.getInfantPassengerType();

		return null;
	}
	
	/**
	 * Expands a comma-separated seat list into single seat numbers, so "1-3,7" gives 1, 2, 3, 7.
	 */
	public static List<String> parsePlaces(String placesData){
		List<String> places=new ArrayList<>();
		if(!TextUtil.isBlank(placesData)){

			for(String place:placesData.trim().split(",")){
				// A range needs exactly two numeric bounds in ascending order. Reversed ranges and
				// ones with extra hyphens add nothing, and non-numeric bounds throw
				// NumberFormatException.
				if(place.contains("-")){
					String[] values=place.split("-");
					if(values.length==2){
						Integer startPlace=Integer.valueOf(values[0].trim());
						Integer endPlace=Integer.valueOf(values[1].trim());
						if(startPlace<=endPlace){
							for(Integer i=startPlace;i<=endPlace;i++){
								places.add(String.valueOf(i));
							}
						}
					}
				}else{
					// Entries without a hyphen are added as text, with no numeric check.
					places.add(place);
				}
			}
		}
		return places;
	}
}
