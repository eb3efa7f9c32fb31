package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;

import java.text.ParseException;

public class TestHotelProductBuilder<P> {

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
		product.setIssueDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestHotelProductBuilder<P> unholdDate(String value) throws ParseException {
		product.setUnholdDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public ContractRelationBuilder vendorContractRelation() {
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
		for (HotelProductContractRelationData relation : product.getContractRelations()) {
			if (relation.getDescription() != null && descriptionUid.equals(relation.getDescription().getUid())) {
				return new ContractRelationBuilder(relation, type);
			}
		}
		HotelProductContractRelationData relation = new HotelProductContractRelationData();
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
			if (!relation.getFops().contains(value)) {
				relation.getFops().add(value);
			}
			return new TestBookingFileBuilder.TestProductFopBuilder<>(this, value, type, true);
		}

		public TestHotelProductBuilder<P> end() {
			return TestHotelProductBuilder.this;
		}
	}
}
