/*
 * Assembles a BookingFile for model tests as a fluent chain. The constructor can set the test
 * agency and client, and reservation() and traveller() attach child objects, then return nested
 * builders whose end() comes back here. The static references name the test profiles by fixed
 * uids, so other builders can point at them. TestProductFopBuilder fills a form of payment for any
 * parent builder. updateFops gives an empty list of forms one default cash payment. Both pick the
 * payer from the contract type, and the file is stored through the create() inherited from
 * TestEntityBuilder.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds a booking file of the test agency; the references below name the profiles the model
 * tests work with.
 */
public class TestBookingFileBuilder extends TestEntityBuilder<BookingFile, TestBookingFileBuilder> {

	/**
	 * Each reference carries a fixed uid, the profile class and a display name; code across the
	 * test builders shares these constants, so changing a uid changes what each use of the
	 * constant points at.
	 */
	public static final EntityReference<Organization> agency = new EntityReference<>("test-agency", Organization.class, "Agency");

	public static final EntityReference<Person> agencyAgent = new EntityReference<>("test-agency-agent", Person.class, "Agency agent");

	public static final EntityReference<Person> agencyAgent01 = new EntityReference<>("test-agency-agent-01", Person.class, "Agency agent 01");

	public static final EntityReference<Person> agencyAgent02 = new EntityReference<>("test-agency-agent-02", Person.class, "Agency agent 02");

	public static final EntityReference<SalesPoint> agencySalesPoint = new EntityReference<>("test-agency-sales-point", SalesPoint.class, "Agency sales point");

	public static final EntityReference<Cash> agencyCash = new EntityReference<>("test-agency-cash", Cash.class, "Agency cash");

	public static final EntityReference<CashRegister> agencyCashRegister = new EntityReference<>("test-agency-cash-register", CashRegister.class, "Agency cash register");

	public static final EntityReference<CashRegisterWorkplace> agencyCashRegisterWorkplace = new EntityReference<>("test-agency-cash-register-workplace", CashRegisterWorkplace.class, "Agency cash register workplace");

	public static final EntityReference<Organization> subagency = new EntityReference<>("test-subagency", Organization.class, "Subagency");

	public static final EntityReference<Person> subagencyAgent = new EntityReference<>("test-subagency-agent", Person.class, "Subagency agent");

	public static final EntityReference<Organization> client = new EntityReference<>("test-client", Organization.class, "Client");

	public static final EntityReference<Organization> blankOwner = new EntityReference<>("test-blank-owner", Organization.class, "Blank owner");

	public static final EntityReference<Organization> blankOwnerKz = new EntityReference<>("test-blank-owner-kz", Organization.class, "Blank owner KZ");

	/**
	 * A fresh instance is made on each call, so no SimpleDateFormat, which is not thread-safe, is
	 * shared between callers. The pattern needs both date and time, so a string holding only the
	 * date fails with ParseException.
	 */
	public static DateFormat getDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	public TestBookingFileBuilder() {
		// The no-argument form keeps the defaults, so a bare new TestBookingFileBuilder() already
		// belongs to the test agency and its client.
		this(true);
	}

	/**
	 * @param withDefaults whether the booking file is of the test agency and its client
	 */
	public TestBookingFileBuilder(boolean withDefaults) {
		// The fresh BookingFile goes to the base builder, which keeps it in the protected entity
		// field that every setter here writes.
		super(new BookingFile());
		// Without defaults the agency and customer profile stay unset until agency() or client()
		// is called.
		if (withDefaults) {
			entity.setAgency(agency);
			entity.setCustomerProfile(client);
		}
	}

	public TestBookingFileBuilder agency(EntityReference<Organization> value) {
		entity.setAgency(value);
		return this;
	}

	public TestBookingFileBuilder client(EntityReference<Organization> value) {
		entity.setCustomerProfile(value);
		return this;
	}

	public TravellerBuilder traveller() {
		return traveller(new Traveller());
	}

	public TravellerBuilder traveller(Traveller value) {
		// The traveller is filled on the passed object itself; the returned TravellerBuilder only
		// leads back to this builder through end().
		entity.getTravellers().add(value);
		return new TravellerBuilder();
	}

	public TestReservationBuilder<TestBookingFileBuilder> reservation() {
		// The reservation made here gets no booking agent or sales point, unlike
		// reservation(true).
		return reservation(new Reservation());
	}

	/**
	 * @param withDefaults whether the reservation is booked by the test agency's agent at its sales
	 * point
	 */
	public TestReservationBuilder<TestBookingFileBuilder> reservation(boolean withDefaults) {
		Reservation value = new Reservation();
		if (withDefaults) {
			value.setBookingAgent(agencyAgent);
			value.setSalesPoint(agencySalesPoint);
		}
		return reservation(value);
	}

	public TestReservationBuilder<TestBookingFileBuilder> reservation(Reservation value) {
		// BookingHelper links the reservation to the file, and the returned builder keeps this
		// builder as its parent, so its end() comes back here for more chaining.
		BookingHelper.addReservation(entity, value);
		return new TestReservationBuilder<>(this, value);
	}

	/**
	 * Sets a form of payment of a product; with defaults its payer is the party paying under the
	 * contract type: the client, the subagency or the agency.
	 */
	public static class TestProductFopBuilder<P> {

		private final P parent;

		private final Fop fop;

		/**
		 * The parent is only read by end(), so it may be null when the builder is used just for
		 * its setters, as updateFops does.
		 */
		public TestProductFopBuilder(P parent, Fop fop, ContractType type, boolean withDefaults) {
			this.parent = parent;
			this.fop = fop;
			if (withDefaults) {
				// Worked case: CLIENT gives the client reference and SUBAGENCY the subagency. Any
				// other type, VENDOR included, falls through to the agency, and so does a null
				// type.
				fop.setPayer(type == ContractType.CLIENT ? client : type == ContractType.SUBAGENCY ? subagency : agency);
			}
		}

		public TestProductFopBuilder<P> paymentType(PaymentType value) {
			fop.setType(value);
			return this;
		}

		public TestProductFopBuilder<P> oparationDate(String value) throws ParseException {
			// A null string clears the date; otherwise the text must match yyyy-MM-dd HH:mm:ss or
			// ParseException is thrown.
			Date date = value == null ? null : getDateFormat().parse(value);
			// Operation date and agent are set on the two product form classes rather than on Fop,
			// so the form is cast to whichever it is. Any form that is not a ProductFop is cast to
			// GeneralProductFop.
			if (fop instanceof ProductFop) {
				((ProductFop) fop).setOperationDate(date);
			} else {
				((GeneralProductFop) fop).setOperationDate(date);
			}
			return this;
		}

		public TestProductFopBuilder<P> agent(EntityReference<Person> value) {
			if (fop instanceof ProductFop) {
				((ProductFop) fop).setAgent(value);
			} else {
				((GeneralProductFop) fop).setAgent(value);
			}
			return this;
		}

		public TestProductFopBuilder<P> amount(double value) {
			// BigDecimal.valueOf goes through the double's shortest decimal text, so 100.1 becomes
			// 100.1 rather than the long binary expansion new BigDecimal(double) would give.
			fop.setEquivalentAmount(BigDecimal.valueOf(value));
			return this;
		}

		public P end() {
			return parent;
		}
	}

	/**
	 * Gives a relation without forms of payment one paying the amount in cash, with the payer of
	 * the contract type and the operation date.
	 */
	static <F extends Fop> void updateFops(List<F> fops, Supplier<F> factory, ContractType type, BigDecimal amount, Date operationDate) {
		// A list that already has any form of payment is left untouched, so forms a test set
		// through fop() are not overwritten or doubled.
		if (!fops.isEmpty()) {
			return;
		}
		F fop = factory.get();
		// The builder is used only for its constructor and paymentType; its null parent is never
		// read because end() is not called.
		new TestProductFopBuilder<>(null, fop, type, true).paymentType(PaymentType.CASH);
		// The amount is set directly as a BigDecimal, which avoids the round trip through a double
		// that amount(double) would make.
		fop.setEquivalentAmount(amount);
		if (fop instanceof ProductFop) {
			((ProductFop) fop).setOperationDate(operationDate);
		} else {
			((GeneralProductFop) fop).setOperationDate(operationDate);
		}
		fops.add(fop);
	}

	/**
	 * Holds no state; it only lets a traveller() chain return to the file builder through end().
	 */
	public class TravellerBuilder {

		public TestBookingFileBuilder end() {
			return TestBookingFileBuilder.this;
		}
	}
}
