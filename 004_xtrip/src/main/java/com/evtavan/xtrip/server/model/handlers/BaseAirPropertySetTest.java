/*
 * Tests how BaseAirPropertySet picks the departure time zone and counts hours between dates. An
 * inner subclass lets each test fix the server zone, departure location, departure zone and
 * current time. A null departure zone or current time falls back to the superclass behaviour.
 * Hours before departure are read straight from calculateHoursBeforeDeparture. Hours between sale
 * and departure are read through getHoursBetweenSellAndDeparture, only after
 * initHourseBeroreSellAndDeparture has installed the suppliers. Departure locations come from the
 * dictionary cache that RulesTestBase loads from the file named by getDictionariesSetupFile.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.server.model.rules.test.RulesTestBase;

import java.net.URL;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Assert;
import org.junit.Test;

/**
 * Tests the behavior of some functions on the BaseAirPropertySet class.
 *
 */
public class BaseAirPropertySetTest extends RulesTestBase {

	/**
	 * Class for testing purposes. Allows to control the departure and server time zones and
	 * bases some calculations on them.
	 */
	private final class BaseAirPropertySetForTesting extends BaseAirPropertySet {

		private static final long serialVersionUID = 1L;
		/**
		 * Each field is set once in the constructor and returned by the matching overridden
		 * accessor.
		 */
		private final ZoneId serverZoneId;
		/**
		 * Null means getDepartureZoneId defers to the superclass lookup.
		 */
		private final ZoneId departureZoneId;
		private final GeoLocation departureLocation;
		/**
		 * Null means getCurrentDateTime uses the superclass clock instead of a fixed instant.
		 */
		private final ZonedDateTime now;

		/**
		 * Instantiates a new base air property set.
		 */
		public BaseAirPropertySetForTesting(ZoneId serverZoneId, GeoLocation departureLoc, ZoneId departureZoneId) {
			// Passes no fixed current time, so getCurrentDateTime uses the superclass clock.
			this(serverZoneId, departureLoc, departureZoneId, null);
		}

		/**
		 * Instantiates a new base air property set.
		 *
		 * Used to be able to mock the getCurrentDateTime method.
		 */
		public BaseAirPropertySetForTesting(ZoneId serverZoneId, GeoLocation departureLoc, ZoneId departureZoneId, ZonedDateTime currentDateTime) {
			this.serverZoneId = serverZoneId;
			this.departureLocation = departureLoc;
			this.departureZoneId = departureZoneId;
			this.now = currentDateTime;
		}

		/**
		 * Since we use mocks here and do funny things with timezones
		 * we need to make sure that lambdas for calculating these values are created AFTER
		 * we set server and departure timezone data (otherwise these functions will be old and invalid).
		 */
		public void initHourseBeroreSellAndDeparture() {
			// The suppliers are method references bound to this instance. Both hour tests for
			// sale-to-departure call this after their setters and before reading the value.
			setHoursBeforeSellAndDepartureSupplier(this::calculateHourseBeforeSellAndDepature);
			setHoursBeforeDepartureSupplier(this::calculateHoursBeforeDeparture);
		}

		/**
		 * Instantiates a new base air property set.
		 */
		public BaseAirPropertySetForTesting(ZoneId serverZoneId, GeoLocation departureLoc) {
			// Leaves the departure zone null, so getDepartureZoneId runs the superclass logic. The
			// four time-zone tests depend on this.
			this(serverZoneId, departureLoc, null);
		}

		@Override
		protected ZoneId getServerZoneId() {
			return serverZoneId;
		}

		@Override
		protected GeoLocation getDepartureLocation() {
			return departureLocation;
		}

		@Override
		protected ZoneId getDepartureZoneId() {
			// A fixed zone takes priority over whatever the superclass would derive from the
			// departure location.
			if(departureZoneId != null) {
				return departureZoneId;
			}
			return super.getDepartureZoneId();
		}

		@Override
		protected ZonedDateTime getCurrentDateTime() {
			if(now != null) {
				return now;
			}
			return super.getCurrentDateTime();
		}
	}

	/**
	 * Location codes resolved through getGeoLocationRef against the loaded dictionaries.
	 */
	private static final String MOW = "MOW";
	private static final String BER = "BER";
	private static final String BERLIN = "Europe/Berlin";
	private static final ZoneId BERLIN_ZONEID = ZoneId.of(BERLIN);
	private static final ZoneId MOSCOW_ZONEID = ZoneId.of("Europe/Moscow");


	@Override
	protected URL getDictionariesSetupFile() {
		// Resolved relative to this class's package on the classpath.
		return getClass().getResource("dictionaries.xml");
	}

	@Test
	public void getDepartureTimeZoneReturnsServerTzIfLocationNotSpecified() {
		ZoneId serverZoneId = MOSCOW_ZONEID;
		// With no location passed, getDepartureLocation returns null. assertSame then requires the
		// superclass to return the exact server zone instance.
		final BaseAirPropertySet testObject = new BaseAirPropertySetForTesting(serverZoneId, null);

		Assert.assertSame(serverZoneId, testObject.getDepartureZoneId());
	}

	@Test
	public void getDepartureTimeZoneReturnsServerTzIfGeoLocationNull() {
		ZoneId serverZoneId = MOSCOW_ZONEID;
		final BaseAirPropertySet testObject = new BaseAirPropertySetForTesting(serverZoneId, null);
		// The reference is built from a bare code while getDepartureLocation still returns null,
		// so the server zone must still win.
		testObject.setFirstSegmentDepartureLocation(new GeoLocationReference("Test"));

		Assert.assertSame(serverZoneId, testObject.getDepartureZoneId());
	}

	@Test
	public void getDepartureTimeZoneReturnsServerTzIfGeoLocationHasNoTz() {
		final GeoLocation location = new GeoLocation();
		// Guards the test's premise that a fresh GeoLocation carries no time zone.
		Assert.assertNull(location.getTimeZoneId());
		ZoneId serverZoneId = MOSCOW_ZONEID;
		final BaseAirPropertySet testObject = new BaseAirPropertySetForTesting(serverZoneId, location);
		testObject.setFirstSegmentDepartureLocation(new GeoLocationReference(location));

		Assert.assertEquals(serverZoneId, testObject.getDepartureZoneId());
	}

	/**
	 * Berlin is set on the location and Moscow on the server, so the location's zone must override
	 * the server zone.
	 */
	@Test
	public void getDepartureTimeZoneReturnsDepartureTzIfPossible() {
		final GeoLocation location = new GeoLocation();
		location.setTimeZoneId(BERLIN);
		ZoneId serverZoneId = MOSCOW_ZONEID;
		final BaseAirPropertySet testObject = new BaseAirPropertySetForTesting(serverZoneId, location);
		testObject.setFirstSegmentDepartureLocation(new GeoLocationReference(location));

		Assert.assertEquals(ZoneId.of(BERLIN), testObject.getDepartureZoneId());
	}

	@Test
	public void getHoursBetweenSellAndDepartureCalculatesCorrectTimeDifference() {
		// Departure and issue are exactly 24 hours apart. Each expected value is 24 plus the
		// server zone's UTC offset minus the departure zone's offset. Before Berlin's spring clock
		// change, Moscow is UTC+3 and Berlin UTC+1, so Berlin departure with a Moscow server gives
		// 24+3-1=26, and the reverse gives 24+1-3=22.
		getHoursBetweenSellAndDepartureTestLogic(MOW, MOSCOW_ZONEID, MOSCOW_ZONEID,
				createDateTime(2015, 3, 23, 12, 11),
				createDateTime(2015, 3, 22, 12, 11), 24);

		getHoursBetweenSellAndDepartureTestLogic(BER, BERLIN_ZONEID, MOSCOW_ZONEID,
				createDateTime(2015, 3, 23, 12, 11),
				createDateTime(2015, 3, 22, 12, 11), 26);

		getHoursBetweenSellAndDepartureTestLogic(MOW, MOSCOW_ZONEID, BERLIN_ZONEID,
				createDateTime(2015, 3, 23, 12, 11),
				createDateTime(2015, 3, 22, 12, 11), 22);

		getHoursBetweenSellAndDepartureTestLogic(BER, BERLIN_ZONEID, BERLIN_ZONEID,
				createDateTime(2015, 3, 23, 12, 11),
				createDateTime(2015, 3, 22, 12, 11), 24);
	}

	@Test
	public void getHoursBeforeDepartureCalculatesCorrectNumberOfHours() {
		// Now is fixed 24 hours before departure, and the same offset rule applies: departure
		// Moscow with a Berlin server gives 24+1-3=22, and departure Berlin with a Moscow server
		// gives 24+3-1=26.
		getHoursBeforeDepartureTestLogic(MOW, createDateTime(2015, 3, 23, 12, 57),
				ZonedDateTime.of(2015, 3, 22, 12, 57, 0, 0, MOSCOW_ZONEID),
				MOSCOW_ZONEID, MOSCOW_ZONEID, 24);
		getHoursBeforeDepartureTestLogic(MOW, createDateTime(2015, 3, 23, 12, 57),
				ZonedDateTime.of(2015, 3, 22, 12, 57, 0, 0, MOSCOW_ZONEID),
				MOSCOW_ZONEID, BERLIN_ZONEID, 22);
		getHoursBeforeDepartureTestLogic(BER, createDateTime(2015, 3, 23, 12, 57),
				ZonedDateTime.of(2015, 3, 22, 12, 57, 0, 0, MOSCOW_ZONEID),
				BERLIN_ZONEID, MOSCOW_ZONEID, 26);
		getHoursBeforeDepartureTestLogic(BER, createDateTime(2015, 3, 23, 12, 57),
				ZonedDateTime.of(2015, 3, 22, 12, 57, 0, 0, MOSCOW_ZONEID),
				BERLIN_ZONEID, BERLIN_ZONEID, 24);
	}

	/**
	 * Interprets the wall-clock fields in Moscow time. The resulting Date is only an instant, so
	 * the zone here fixes the moment, not any zone seen by the code under test.
	 */
	protected Date createDateTime(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
		return Date.from(ZonedDateTime.of(year, month, dayOfMonth, hourOfDay, minute, 0, 0, MOSCOW_ZONEID).toInstant());
	}

	private void getHoursBeforeDepartureTestLogic(String departureCode, Date firstSegmentDepartureDate, ZonedDateTime now, ZoneId departureZoneId, ZoneId serverZoneId, int expectedResult) {
		// The location argument is null, so only departureZoneId and the fixed now drive the
		// calculation.
		final BaseAirPropertySet testObject = new BaseAirPropertySetForTesting(serverZoneId, null, departureZoneId, now);
		testObject.setFirstSegmentDepartureLocation(getGeoLocationRef(departureCode));
		testObject.setFirstSegmentDepartureDate(firstSegmentDepartureDate);

		// Calls the calculation directly, so no supplier setup is needed here.
		Assert.assertEquals(expectedResult, testObject.calculateHoursBeforeDeparture().intValue());
	}

	private void getHoursBetweenSellAndDepartureTestLogic(String departureCode, ZoneId departureZoneId, ZoneId serverZoneId,
			Date firstSegmentDepartureDate, Date issueDate, int expectedResult) {
		// No fixed current time, so this count depends only on the issue and departure dates and
		// the two zones.
		final BaseAirPropertySetForTesting testObject = new BaseAirPropertySetForTesting(serverZoneId, null, departureZoneId);
		testObject.setFirstSegmentDepartureLocation(getGeoLocationRef(departureCode));
		testObject.setFirstSegmentDepartureDate(firstSegmentDepartureDate);
		testObject.setIssueDate(issueDate);
		testObject.initHourseBeroreSellAndDeparture();

		Assert.assertEquals(expectedResult, testObject.getHoursBetweenSellAndDeparture().intValue());
	}

	@Test
	public void getHoursBetweenSellAndDepartureCorrectlyHandlesMonths() {
		// Issue is on the 25th and departure one month later, so the expected hours are the days
		// in the issue month times 24: January 31×24=744, February 28×24=672, April 30×24=720.
		getHoursBetweenSellAndDepartureMonthTestLogic(1, 744);
		getHoursBetweenSellAndDepartureMonthTestLogic(2, 672);
		getHoursBetweenSellAndDepartureMonthTestLogic(3, 744);
		getHoursBetweenSellAndDepartureMonthTestLogic(4, 720);
		getHoursBetweenSellAndDepartureMonthTestLogic(5, 744);
		getHoursBetweenSellAndDepartureMonthTestLogic(6, 720);
		getHoursBetweenSellAndDepartureMonthTestLogic(7, 744);
		getHoursBetweenSellAndDepartureMonthTestLogic(8, 744);
		getHoursBetweenSellAndDepartureMonthTestLogic(9, 720);
		getHoursBetweenSellAndDepartureMonthTestLogic(10, 744);
		getHoursBetweenSellAndDepartureMonthTestLogic(11, 720);
		getHoursBetweenSellAndDepartureMonthTestLogic(12, 744);
	}

	protected void getHoursBetweenSellAndDepartureMonthTestLogic(int month, int expectedNumberOfHours) {
		final BaseAirPropertySetForTesting testObject = new BaseAirPropertySetForTesting(MOSCOW_ZONEID, null, MOSCOW_ZONEID);
		// Joda DateTime is pinned to Moscow here. Both dates share that zone, which has no daylight
		// saving change between them, so the hour count stays at the whole-day multiples above.
		DateTime issueDate = new DateTime(2015, month, 25, 17, 55, DateTimeZone.forID(MOSCOW_ZONEID.getId()));
		// plusMonths keeps the 25th, so the gap is exactly the length of the issue month.
		DateTime departureDate = issueDate.plusMonths(1);
		testObject.setFirstSegmentDepartureLocation(getGeoLocationRef(MOW));
		testObject.setFirstSegmentDepartureDate(departureDate.toDate());
		testObject.setIssueDate(issueDate.toDate());
		testObject.initHourseBeroreSellAndDeparture();

		int numberOfHours = testObject.getHoursBetweenSellAndDeparture().intValue();
		Assert.assertEquals(expectedNumberOfHours, numberOfHours);
	}

	@Test
	public void getHoursBeforeDepartureCorrectlyHandlesMonths() {
		// Same month lengths as the sale test, with the fixed now playing the role of the issue
		// date.
		getHoursBeforeDepartureMonthTestLogic(1, 744);
		getHoursBeforeDepartureMonthTestLogic(2, 672);
		getHoursBeforeDepartureMonthTestLogic(3, 744);
		getHoursBeforeDepartureMonthTestLogic(4, 720);
		getHoursBeforeDepartureMonthTestLogic(5, 744);
		getHoursBeforeDepartureMonthTestLogic(6, 720);
		getHoursBeforeDepartureMonthTestLogic(7, 744);
		getHoursBeforeDepartureMonthTestLogic(8, 744);
		getHoursBeforeDepartureMonthTestLogic(9, 720);
		getHoursBeforeDepartureMonthTestLogic(10, 744);
		getHoursBeforeDepartureMonthTestLogic(11, 720);
		getHoursBeforeDepartureMonthTestLogic(12, 744);
	}

	protected void getHoursBeforeDepartureMonthTestLogic(int month, int expectedNumberOfHours) {
		// now is built in Moscow like both property-set zones, so no daylight saving shift falls
		// between the two dates.
		ZonedDateTime now = ZonedDateTime.of(2015, month, 25, 17, 55, 0, 0, MOSCOW_ZONEID);
		ZonedDateTime departureDate = now.plusMonths(1);

		// Passing now pins getCurrentDateTime, so the result does not depend on when the test
		// runs.
		final BaseAirPropertySet testObject = new BaseAirPropertySetForTesting(MOSCOW_ZONEID, null, MOSCOW_ZONEID, now);
		testObject.setFirstSegmentDepartureLocation(getGeoLocationRef(MOW));
		testObject.setFirstSegmentDepartureDate(Date.from(departureDate.toInstant()));

		int numberOfHours = testObject.calculateHoursBeforeDeparture().intValue();
		Assert.assertEquals(expectedNumberOfHours, numberOfHours);
	}

	@Test
	public void getHoursBetweenSellAndDepartureWorksWhenFirstSegmentDepartureDateIsNull() {
		final BaseAirPropertySetForTesting testObject = new BaseAirPropertySetForTesting(MOSCOW_ZONEID, null, MOSCOW_ZONEID);

		// Premise check: a fresh object has no departure date.
		Assert.assertNull(testObject.getFirstSegmentDepartureDate());

		// The suppliers must be installed even when there are no dates to read.
		testObject.initHourseBeroreSellAndDeparture();

		// -1 is the value expected when there is no departure date to count to.
		int expectedValue = -1;
		int actualValue = testObject.getHoursBetweenSellAndDeparture().intValue();
		Assert.assertEquals(expectedValue, actualValue);
	}

	@Test
	public void getHoursBeforeDepartureWorksWhenFirstSegmentDepartureDateIsNull() {
		final BaseAirPropertySet testObject = new BaseAirPropertySetForTesting(MOSCOW_ZONEID, null, MOSCOW_ZONEID);

		Assert.assertNull(testObject.getFirstSegmentDepartureDate());

		int expectedValue = -1;
		// Same -1 result for the directly called calculation when the departure date is null.
		int actualValue = testObject.calculateHoursBeforeDeparture().intValue();
		Assert.assertEquals(expectedValue, actualValue);
	}

	private DictionaryReference<GeoLocation> getGeoLocationRef(String code) {
		// The code must exist in the dictionaries loaded from dictionaries.xml for findByCode to
		// give a location to convert.
		return DictionaryCache.get().findByCode(GeoLocation.class, code).toReference();
	}
}
