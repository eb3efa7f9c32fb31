/*
 * Fluent builder for one reservation inside a booking file builder P. Each product method first
 * adds the product to the reservation with BookingHelper.addProduct and then returns a product
 * builder whose end() comes back here. As a result, products sit in the reservation before they
 * are filled in. product(Class, Object) uses reflection to pick a builder constructor for product
 * kinds that have no dedicated method.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Person;

import java.lang.reflect.Constructor;

public class TestReservationBuilder<P extends TestBookingFileBuilder> {

	private final P parent;

	private final Reservation reservation;

	public TestReservationBuilder(P parent, Reservation reservation) {
		this.parent = parent;
		this.reservation = reservation;
	}

	public TestReservationBuilder<P> bookingAgent(EntityReference<Person> value) {
		reservation.setBookingAgent(value);
		return this;
	}

	public TestReservationBuilder<P> recordLocator(GdsName gdsName, RecordLocatorType type, String value) {
		// The locator is stored through CommonReservationGdsNameInfoHelper, keyed by GDS name and
		// locator type.
		CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, type, value);
		return this;
	}

	/**
	 * Defaults are on; this is the same as airProduct(new Product(), true).
	 */
	public TestAirProductBuilder<TestReservationBuilder<P>> airProduct() {
		return airProduct(new Product());
	}

	public TestAirProductBuilder<TestReservationBuilder<P>> airProduct(boolean withDefaults) {
		return airProduct(new Product(), withDefaults);
	}

	public Reservation getEntity() {
		return reservation;
	}

	/**
	 * Adds the given product with defaults turned on.
	 */
	public TestAirProductBuilder<TestReservationBuilder<P>> airProduct(Product product) {
		return airProduct(product, true);
	}

	/**
	 * @param withDefaults whether the product gets the test agency's defaults
	 */
	public TestAirProductBuilder<TestReservationBuilder<P>> airProduct(Product product, boolean withDefaults) {
		// The product is added before its builder exists, so it stays in the reservation even if
		// no setter follows.
		BookingHelper.addProduct(reservation, product);
		return new TestAirProductBuilder<>(this, product, withDefaults);
	}

	public TestHotelProductBuilder<TestReservationBuilder<P>> hotelProduct() {
		return hotelProduct(new HotelProduct());
	}

	public TestHotelProductBuilder<TestReservationBuilder<P>> hotelProduct(HotelProduct product) {
		BookingHelper.addProduct(reservation, product);
		// Hotel products always pass true as the builder's third argument.
		return new TestHotelProductBuilder<>(this, product, true);
	}

	public TestAgencyMemoProductBuilder<TestReservationBuilder<P>> agencyMemo(AgencyMemoProduct product) {
		BookingHelper.addProduct(reservation, product);
		return new TestAgencyMemoProductBuilder<>(this, product);
	}

	/**
	 * A product made by a builder whose constructor takes this builder, the reservation and the
	 * argument, e.g. {@link TestUniversalProductBuilder} with the product description.
	 */
	public <B> B product(Class<B> builderClass, Object argument) throws Exception {
		// Takes the first public constructor that has three parameters and whose third parameter
		// type accepts the argument. The first two parameter types are not checked, so a mismatch
		// surfaces as an exception from newInstance. getConstructors returns constructors in no
		// fixed order, so two matching constructors make the choice unpredictable.
		for (Constructor<?> constructor : builderClass.getConstructors()) {
			if (constructor.getParameterCount() == 3 && constructor.getParameterTypes()[2].isInstance(argument)) {
				return builderClass.cast(constructor.newInstance(this, reservation, argument));
			}
		}
		// Reached when no constructor fits. This includes a null argument, because
		// isInstance(null) is false.
		throw new IllegalArgumentException(builderClass.getName() + " has no constructor for " + argument);
	}

	public P end() {
		return parent;
	}
}
