/*
 * Supplies flight-based AFS implementations; each one derives a statistical value from a Flight,
 * converts it to and from a string, and writes it into StatisticalData. One shared instance per
 * type is registered in a static EnumMap and looked up through getFlightAFS, so every caller gets
 * the same object. OCCL and VALC write their value only for booking actions, and DEST writes
 * regardless of the flag. ATF1 and ATF2 choose a booking or a ticketing field by it.
 */
package com.evtavan.xtrip.server.gds.corp;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;

import java.util.EnumMap;
import java.util.Map;

import org.apache.commons.lang.NotImplementedException;

public abstract class AbstractAFS<T> implements AFS<T> {

	/**
	 * Shared translator restricted to the IATA code system; DEST uses it to turn a location
	 * reference into its native code string.
	 */
	protected final static CodeTranslator codeTranslator = new CodeTranslator(new String[]{CodeSystem.IATA.name()});

	/**
	 * Holds one instance for each of the five registered types; any other AFSType maps to nothing.
	 */
	private static final Map<AFSType, FlightAFS> flightAfsMap = new EnumMap<AFSType, FlightAFS>(AFSType.class);
	static {
		flightAfsMap.put(AFSType.DEST, new DEST());
		flightAfsMap.put(AFSType.OCCL, new OCCL());
		flightAfsMap.put(AFSType.VALC, new VALC());
		flightAfsMap.put(AFSType.ATF1, new ATF1());
		flightAfsMap.put(AFSType.ATF2, new ATF2());
	}

	/**
	 * Factory method to create concrete AFS by type
	 * @param type - AFS type
	 * @param gdsName - GDS dialect
	 * @return never returns, always throws {@link NotImplementedException}
	 */
	public static <T> AFS<T> getAFS(AFSType type, GdsName gdsName) {
		throw new NotImplementedException("Not yet implemented!"); // TODO: implement GDS-specific AFS generation
	}

	/**
	 * Returns null for an AFSType with no registered instance. The map holds raw FlightAFS values,
	 * so the caller fixes T without any runtime check.
	 */
	public static <T> FlightAFS<T> getFlightAFS(AFSType type){
		return flightAfsMap.get(type);
	}

	public static class OCCL implements FlightAFS<String> {

		@Override
		public void saveValueToMOM(String value, StatisticalData statData, boolean isTicketing) {
			// Only booking actions record the overall class; when isTicketing is true the value is
			// dropped.
			if (!isTicketing) {
				statData.setOverallClassService(value);
			}
		}

		/**
		 * Once an overall class is set, segments whose class comes back null are ignored, so Y,
		 * null, Y still yields Y. With no segments, or only null classes, the result is null.
		 */
		@Override
		public String getStatisticalValue(Flight flight) {
			ClassOfService overallClass = null;
			// mixed classes of service stop the scan with no overall class
			tariffs:
			for (FlightSegmentTariff fst: flight.getSegmentTariffs()){
				for (FlightSegment fs: fst.getSegments()){
					ClassOfService segmentClass = FlightHelper.getClassOfService(fs);
					if (overallClass == null){
						overallClass = segmentClass;
					} else if(segmentClass != null && !segmentClass.equals(overallClass)){
						overallClass = null;
						break tariffs;
					}
				}
			}
			String result = null;
			if (overallClass != null) {
				// Maps the overall class to a one-letter code; a class not listed in the cases
				// leaves the result null.
				switch (overallClass) {
					case ECONOMY:
						result = "Y";
						break;
					case PREMIUM:
						result = "W";
						break;
					case BUSINESS:
						result = "C";
						break;
					case FIRST:
						result = "F";
						break;
				}
			}

			return result;
		}

		@Override
		public AFSType getAFSType() {
			return AFSType.OCCL;
		}

		@Override
		public String fromString(String stringValue) {
			return stringValue;
		}

		@Override
		public String convertToString(String value) {
			return value;
		}
	}

	public static class VALC implements FlightAFS<DictionaryReference<Airline>>{
		@Override
		public AFSType getAFSType() {
			return AFSType.VALC;
		}
		@Override
		public void saveValueToMOM(DictionaryReference<Airline> value, StatisticalData statData, boolean isTicketing) {
			// As with OCCL, the validating carrier is stored only for booking actions.
			if (!isTicketing) {
				statData.setValidatingCarrier(value);
			}
		}
		@Override
		public DictionaryReference<Airline> getStatisticalValue(Flight flight){
			DictionaryReference<Airline> validatingCarrierRef = flight.getCarrier();
			if (validatingCarrierRef == null) {
				return null;
			}
			return validatingCarrierRef;
		}
		@Override
		public String convertToString(DictionaryReference<Airline> value) {
			return value.getCode();
		}
		@Override public DictionaryReference<Airline> fromString(String stringValue) {
			throw Xeption.forDeveloper("Creating VALC AFS from String is not supported yet");
		}
	}


	public static class DEST implements FlightAFS<DictionaryReference<GeoLocation>> {
		@Override
		public void saveValueToMOM(DictionaryReference<GeoLocation> value, StatisticalData statData, boolean isTicketing) {
			// Unlike OCCL and VALC, the destination is written for both booking and ticketing.
			statData.setOverallDestination(value);
		}
		@Override
		public DictionaryReference<GeoLocation> getStatisticalValue(Flight flight) {
			// The destination comes from FlightHelper's final-destination lookup over the whole
			// flight.
			DictionaryReference<GeoLocation> farthestLocationRef = FlightHelper.getFinalDestinationLocationRef(flight);
			if (farthestLocationRef == null) {
				return null;
			}
			return farthestLocationRef;
		}
		@Override
		public AFSType getAFSType() {
			return AFSType.DEST;
		}
		@Override 
		public DictionaryReference<GeoLocation> fromString(String stringValue) {
			throw Xeption.forDeveloper("Creating DEST AFS from String is not supported yet");
		}
		@Override
		public String convertToString(DictionaryReference<GeoLocation> value) {
			return codeTranslator.getNativeCode(value);
		}
	}

	public static class ATF1 implements FlightAFS<Double>{
		@Override
		public AFSType getAFSType() {
			return AFSType.ATF1;
		}
		@Override
		public void saveValueToMOM(Double value, StatisticalData statData, boolean isTicketing) {
			if (isTicketing) {
				statData.setAtf1Tkt(value); 
			} else {
				statData.setAtf1Bkg(value);
			}
		}
		@Override 
		public Double getStatisticalValue(Flight flight) {
			// Uses the adult equivalent fare; a fare of zero or below is reported as null, so a
			// fare of 0.0 produces no value.
			double value = FlightHelper.getEquivalentFare(flight, DictHelper.getAdultPassengerType()).doubleValue();
			return value <= 0.0 ? null : value;
		}
		@Override
		public Double fromString(String stringValue) {
			return Double.valueOf(stringValue);
		}
		@Override
		public String convertToString(Double value) {
			return value.toString();
		}
	}

	public static class ATF2 implements FlightAFS<Double> {
		@Override
		public void saveValueToMOM(Double value, StatisticalData statData, boolean isTicketing) {
			if (isTicketing) {
				statData.setAtf2Tkt(value); 
			} else {
				statData.setAtf2Bkg(value);
			}
		}
		@Override
		public Double getStatisticalValue(Flight flight) {
			DictionaryReference<PassengerType> adultType = DictHelper.getAdultPassengerType();
			double value = FlightHelper.getEquivalentFare(flight, adultType).doubleValue();
			// Adds the adult equivalent tax sum to the fare, so a fare of 100.0 plus taxes of 20.0
			// gives 120.0. A total of zero or below becomes null.
			value += FlightHelper.getEquivalentTaxSum(flight, adultType).doubleValue();
			return value <= 0.0 ? null : value;
		}
		@Override
		public AFSType getAFSType() {
			return AFSType.ATF2;
		}
		@Override
		public Double fromString(String stringValue) {
			return Double.valueOf(stringValue);
		}
		@Override
		public String convertToString(Double value) {
			return value.toString();
		}
	}

}
