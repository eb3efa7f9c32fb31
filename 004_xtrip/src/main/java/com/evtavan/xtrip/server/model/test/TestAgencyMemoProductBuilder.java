/*
 * Fills an agency memo product for a parent builder. Dates are parsed from strings with the
 * booking file test date format, and item groups and client forms of payment are added through
 * nested builders that return here. The product is changed in place, so anything set is visible to
 * the parent at once, and end() goes back to the parent.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ContractRelationGeneralData;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroup;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

public class TestAgencyMemoProductBuilder<P> {

	private final P parent;

	private final AgencyMemoProduct product;

	public TestAgencyMemoProductBuilder(P parent, AgencyMemoProduct product) {
		this.parent = parent;
		this.product = product;
		// Every product built here starts as sold; this builder has no setter to change the
		// status.
		product.setStatus(ProductStatus.SELL);
	}

	public TestAgencyMemoProductBuilder<P> type(AgencyMemoProductType value) {
		product.setType(value);
		return this;
	}

	public TestAgencyMemoProductBuilder<P> blankOwner(EntityReference<Organization> value) {
		product.setBlankOwner(value);
		return this;
	}

	public TestAgencyMemoProductBuilder<P> supplier(EntityReference<Organization> value) {
		product.setSupplier(value);
		return this;
	}

	public TestAgencyMemoProductBuilder<P> agency(EntityReference<Organization> value) {
		product.setAgency(value);
		return this;
	}

	public TestAgencyMemoProductBuilder<P> issueDate(String value) throws ParseException {
		product.setIssueDate(parse(value));
		return this;
	}

	public TestAgencyMemoProductBuilder<P> acceptDate(String value) throws ParseException {
		product.setAcceptDate(parse(value));
		return this;
	}

	public TestAgencyMemoProductBuilder<P> sourceReportDate(String value) throws ParseException {
		product.setSourceReportDate(parse(value));
		return this;
	}

	public TestAgencyMemoProductBuilder<P> targetReportDate(String value) throws ParseException {
		product.setTargetReportDate(parse(value));
		return this;
	}

	private static Date parse(String value) throws ParseException {
		// A null string clears the date instead of reaching the parser; text the format cannot
		// read throws ParseException to the test.
		return value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value);
	}

	public ItemGroupBuilder itemGroup() {
		AgencyMemoProductItemGroup group = new AgencyMemoProductItemGroup();
		// New groups default to the vendor contract type; afterwards only the entry type and the
		// amount can be set.
		group.setContractType(ContractType.VENDOR);
		product.getItemGroups().add(group);
		return new ItemGroupBuilder(group);
	}

	/**
	 * A form of payment of the relation with the client, added with the relation when the product
	 * has none.
	 */
	public TestBookingFileBuilder.TestProductFopBuilder<TestAgencyMemoProductBuilder<P>> clientFop() {
		String descriptionUid = "relation-AGENCY_TO_CLIENT";
		GeneralProductContractRelationData relation = null;
		// The loop does not stop at a match, so if several relations carry the uid, the last one
		// gets the new form of payment.
		for (GeneralProductContractRelationData item : product.getContractRelations()) {
			if (item.getDescription() != null && descriptionUid.equals(item.getDescription().getUid())) {
				relation = item;
			}
		}
		if (relation == null) {
			relation = new GeneralProductContractRelationData();
			relation.setDescription(new EntityReference<>(descriptionUid, ContractRelationDescription.class, null));
			// A new relation gets empty general data at once, unlike the relations the air product
			// builder creates.
			relation.setGeneralData(new ContractRelationGeneralData());
			product.getContractRelations().add(relation);
		}
		GeneralProductFop fop = new GeneralProductFop();
		relation.getFops().add(fop);
		// Each call adds another form of payment, so calling clientFop twice leaves two forms of
		// payment in the one relation.
		return new TestBookingFileBuilder.TestProductFopBuilder<>(this, fop, ContractType.CLIENT, true);
	}

	public P end() {
		return parent;
	}

	public class ItemGroupBuilder {

		private final AgencyMemoProductItemGroup group;

		ItemGroupBuilder(AgencyMemoProductItemGroup group) {
			this.group = group;
		}

		public ItemGroupBuilder type(AgencyMemoProductEntryType value) {
			group.setType(value);
			return this;
		}

		public ItemGroupBuilder amount(double value) {
			Money money = new Money();
			// BigDecimal.valueOf goes through the double's shortest text form, so amount(150.5)
			// gives exactly 150.5 both as the money value and as the equivalent amount.
			money.setValue(BigDecimal.valueOf(value));
			group.setAmount(money);
			group.setEquivalentAmount(BigDecimal.valueOf(value));
			return this;
		}

		public TestAgencyMemoProductBuilder<P> end() {
			return TestAgencyMemoProductBuilder.this;
		}
	}
}
