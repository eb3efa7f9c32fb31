/*
 * Fills a HotelProduct within a reservation chain; the builder holds the product and its parent
 * TestReservationBuilder, and end() returns to that parent. Rooms and penalties added here feed
 * updateFops. It sums them into one amount and gives the vendor and client contract relations a
 * default cash form of payment through TestBookingFileBuilder.updateFops. Those relations are
 * found or created by the uid of their description. ContractRelationBuilder lets a test add its
 * own forms of payment to them instead, and dates are parsed with the booking file's date-and-time
 * pattern.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;

public class TestHotelProductBuilder<P extends TestReservationBuilder<?>> {

	private final P parent;

	private final HotelProduct product;

	/**
	 * @param withDefaults whether the product is sold
	 */
	public TestHotelProductBuilder(P parent, HotelProduct product, boolean withDefaults) {
		this.parent = parent;
		this.product = product;
		if (withDefaults) {
			product.setStatus(ProductStatus.SELL);
		}
	}

	public TestHotelProductBuilder<P> status(ProductStatus value) {
		product.setStatus(value);
		return this;
	}

	public TestHotelProductBuilder<P> traveller(Traveller value) {
		product.getTravellers().add(value);
		return this;
	}

	public TestHotelProductBuilder<P> rulesApplied(boolean value) {
		product.setContractRulesApplied(value);
		return this;
	}

	public TestHotelProductBuilder<P> issueDate(String value) throws ParseException {
		// A null string clears the issue date; otherwise it must follow yyyy-MM-dd HH:mm:ss.
		// updateFops uses this date as the operation date, so set it before calling updateFops.
		product.setIssueDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestHotelProductBuilder<P> unholdDate(String value) throws ParseException {
		product.setUnholdDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestHotelProductBuilder<P> agency(EntityReference<Organization> value) {
		// Hands the product, the AGENCY contractor type and the organization to
		// TestSalesChainBuilder.contractor.
		TestSalesChainBuilder.contractor(product, PredefinedContractorType.AGENCY, value);
		return this;
	}

	public TestHotelProductBuilder<P> room(double price) {
		Room room = new Room();
		// Only the equivalent price is set, and it is this value that updateFops adds up.
		room.setEquivalentPrice(BigDecimal.valueOf(price));
		product.getRooms().add(room);
		return this;
	}

	public TestHotelProductBuilder<P> gdsCurrency(String value) {
		product.setGdsCurrency(value);
		return this;
	}

	public TestHotelProductBuilder<P> penalty(BigDecimal value) {
		Penalty penalty = new Penalty();
		// updateFops subtracts this amount from the room total and skips it when null.
		penalty.setEquivalentAmount(value);
		product.getPenalties().add(penalty);
		return this;
	}

	public TestHotelProductBuilder<P> previousProduct(HotelProduct value) {
		product.setPreviousProduct(value);
		return this;
	}

	public TestHotelProductBuilder<P> nextProduct(HotelProduct value) {
		product.setNextProduct(value);
		return this;
	}

	/**
	 * Gives the relations with the vendor and the client a cash form of payment of the rooms of the
	 * product, less its penalties, where they have none.
	 */
	public TestHotelProductBuilder<P> updateFops() {
		// Worked case: rooms at 100 and 50 with one penalty of 30 give 100 + 50 - 30 = 120. Null
		// prices and amounts are skipped, and with no rooms the amount is zero or negative.
		BigDecimal amount = BigDecimal.ZERO;
		for (Room room : product.getRooms()) {
			amount = room.getEquivalentPrice() == null ? amount : amount.add(room.getEquivalentPrice());
		}
		for (Penalty penalty : product.getPenalties()) {
			amount = penalty.getEquivalentAmount() == null ? amount : amount.subtract(penalty.getEquivalentAmount());
		}
		// Getting the two relations may first create them, so after this call the product has
		// both. The vendor relation's payer comes from VENDOR and is therefore the agency; the
		// client relation's payer is the client.
		for (ContractRelationBuilder relation : Arrays.asList(vendorContractRelation(), clientContractRelation())) {
			// Relations that already hold forms of payment are left as they are, so calling
			// updateFops again, or after fop(), adds nothing to them.
			TestBookingFileBuilder.updateFops(relation.relation.getFops(), HotelProductFop::new, relation.type, amount, product.getIssueDate());
		}
		return this;
	}

	public ContractRelationBuilder vendorContractRelation() {
		// Looks up or adds the relation whose description uid is relation-SUPPLIER_TO_AGENCY; the
		// VENDOR type decides the default payer of its forms.
		return contractRelation("relation-SUPPLIER_TO_AGENCY", ContractType.VENDOR);
	}

	public ContractRelationBuilder clientContractRelation() {
		return contractRelation("relation-AGENCY_TO_CLIENT", ContractType.CLIENT);
	}

	/**
	 * The relation of the product with the predefined description of the uid, added when the
	 * product has none.
	 */
	private ContractRelationBuilder contractRelation(String descriptionUid, ContractType type) {
		// Matching is by description uid only; the first match is used and relations without a
		// description are skipped.
		for (HotelProductContractRelationData relation : product.getContractRelations()) {
			if (relation.getDescription() != null && descriptionUid.equals(relation.getDescription().getUid())) {
				return new ContractRelationBuilder(relation, type);
			}
		}
		HotelProductContractRelationData relation = new HotelProductContractRelationData();
		// The new description reference carries only the uid and class, with a null display name.
		relation.setDescription(new EntityReference<>(descriptionUid, ContractRelationDescription.class, null));
		product.getContractRelations().add(relation);
		return new ContractRelationBuilder(relation, type);
	}

	public P end() {
		return parent;
	}

	public class ContractRelationBuilder {

		private final HotelProductContractRelationData relation;

		private final ContractType type;

		ContractRelationBuilder(HotelProductContractRelationData relation, ContractType type) {
			this.relation = relation;
			this.type = type;
		}

		public TestBookingFileBuilder.TestProductFopBuilder<ContractRelationBuilder> fop() {
			return fop(new HotelProductFop());
		}

		public TestBookingFileBuilder.TestProductFopBuilder<ContractRelationBuilder> fop(HotelProductFop value) {
			// The contains check keeps a form already in the list from being added again when it
			// is passed in for further filling.
			if (!relation.getFops().contains(value)) {
				relation.getFops().add(value);
			}
			// Defaults are always on here, so the payer follows the relation's contract type and
			// overwrites any payer the passed form had.
			return new TestBookingFileBuilder.TestProductFopBuilder<>(this, value, type, true);
		}

		public TestHotelProductBuilder<P> end() {
			return TestHotelProductBuilder.this;
		}
	}
}
