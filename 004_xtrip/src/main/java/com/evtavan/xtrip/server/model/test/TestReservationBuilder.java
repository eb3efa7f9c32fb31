package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.profile.Person;

public class TestReservationBuilder<P> {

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

	public TestAirProductBuilder<TestReservationBuilder<P>> airProduct() {
		return airProduct(new Product());
	}

	public TestAirProductBuilder<TestReservationBuilder<P>> airProduct(Product product) {
		return airProduct(product, true);
	}

	/**
	 * @param withDefaults whether the product gets the test agency's defaults
	 */
	public TestAirProductBuilder<TestReservationBuilder<P>> airProduct(Product product, boolean withDefaults) {
		reservation.getProducts().add(product);
		return new TestAirProductBuilder<>(this, product, withDefaults);
	}

	public TestHotelProductBuilder<TestReservationBuilder<P>> hotelProduct() {
		return hotelProduct(new HotelProduct());
	}

	public TestHotelProductBuilder<TestReservationBuilder<P>> hotelProduct(HotelProduct product) {
		reservation.getProducts().add(product);
		return new TestHotelProductBuilder<>(this, product, true);
	}

	public TestAgencyMemoProductBuilder<TestReservationBuilder<P>> agencyMemo(AgencyMemoProduct product) {
		reservation.getProducts().add(product);
		return new TestAgencyMemoProductBuilder<>(this, product);
	}

	public P end() {
		return parent;
	}
}
