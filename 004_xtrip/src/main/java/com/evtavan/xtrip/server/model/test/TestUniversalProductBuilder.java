package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ContractRelationGeneralData;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Builds a universal product of the description, added to the reservation by
 * {@link TestReservationBuilder#product(Class, Object)}; it is sold by the test agency's sales
 * point with the test blank owner.
 */
public class TestUniversalProductBuilder<P extends TestReservationBuilder<?>> {

	/**
	 * Builds a universal product that is sold at the test agency's sales point, issued now and
	 * added to the reservation by its constructor.
	 */
	private final P parent;

	private final UniversalProduct product = new UniversalProduct();

	/**
	 * TestReservationBuilder.product finds this constructor by reflection, so it must stay public
	 * with three parameters, the description last.
	 */
	public TestUniversalProductBuilder(P parent, Reservation reservation, EntityReference<UniversalProductDescription> description) {
		this.parent = parent;
		product.setDescription(description);
		product.setStatus(ProductStatus.SELL);
		product.setSalesPoint(TestBookingFileBuilder.agencySalesPoint);
		product.setBlankOwner(TestBookingFileBuilder.blankOwner);
		// The issue date is the current time, so it differs on every run; updateFops passes it on
		// to the forms of payment.
		product.setIssueDate(new Date());
		BookingHelper.addProduct(reservation, product);
	}

	public TestUniversalProductBuilder<P> fare(BigDecimal value) {
		product.setEquivalentFare(value);
		return this;
	}

	public TestUniversalProductBuilder<P> hasVat(boolean value) {
		product.setHasVat(value);
		return this;
	}

	/**
	 * Gives the relations with the vendor and the client a cash form of payment of the fare and
	 * taxes of the product where they have none.
	 */
	public TestUniversalProductBuilder<P> updateFops() {
		// Example: a fare of 1000 with taxes of 150 and 50 gives 1200. A null fare counts as zero,
		// null taxes are skipped, and penalties are not subtracted.
		BigDecimal amount = product.getEquivalentFare() == null ? BigDecimal.ZERO : product.getEquivalentFare();
		for (GeneralProductTax tax : product.getTaxes()) {
			amount = tax.getEquivalentAmount() == null ? amount : amount.add(tax.getEquivalentAmount());
		}
		// Each lookup adds the relation when it is missing, so both relations exist after this
		// call.
		TestBookingFileBuilder.updateFops(contractRelation("relation-SUPPLIER_TO_AGENCY").getFops(), GeneralProductFop::new, ContractType.VENDOR, amount, product.getIssueDate());
		TestBookingFileBuilder.updateFops(contractRelation("relation-AGENCY_TO_CLIENT").getFops(), GeneralProductFop::new, ContractType.CLIENT, amount, product.getIssueDate());
		return this;
	}

	/**
	 * Currency of the equivalent amounts of every relation of the product.
	 */
	public TestUniversalProductBuilder<P> setContractCurrency(String code) {
		// Only relations already on the product are changed; called before updateFops, it finds
		// none to update.
		for (GeneralProductContractRelationData relation : product.getContractRelations()) {
			if (relation.getGeneralData() == null) {
				relation.setGeneralData(new ContractRelationGeneralData());
			}
			// Replaces any earlier currency and keeps the other general data.
			relation.getGeneralData().setCurrency(new CurrencyInfoReference(code));
		}
		return this;
	}

	/**
	 * The relation of the product with the predefined description of the uid, added when the
	 * product has none.
	 */
	private GeneralProductContractRelationData contractRelation(String descriptionUid) {
		// The first relation whose description has the uid is used; relations without a
		// description are skipped.
		for (GeneralProductContractRelationData relation : product.getContractRelations()) {
			if (relation.getDescription() != null && descriptionUid.equals(relation.getDescription().getUid())) {
				return relation;
			}
		}
		GeneralProductContractRelationData relation = new GeneralProductContractRelationData();
		relation.setDescription(new EntityReference<>(descriptionUid, ContractRelationDescription.class, null));
		product.getContractRelations().add(relation);
		return relation;
	}

	public UniversalProduct getEntity() {
		return product;
	}

	public P end() {
		return parent;
	}
}
