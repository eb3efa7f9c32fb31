/*
 * Builds an air ticket product inside a reservation builder chain. Simple setters write into the
 * held product. Fares, segment tariffs, contract relations and fop detalizations are added through
 * inner builders whose end() returns to this builder, and end() here returns the reservation
 * builder. Relations are found by the uid of their predefined description and created on first
 * use, so repeated vendor, client or subagency calls reach the same relation. updateFops reads the
 * fares, taxes and issue date present when it is called, so it belongs after them in a chain.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.ContractRelationContractData;
import com.evtavan.xtrip.common.model.booking.ContractRelationGeneralData;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

public class TestAirProductBuilder<P extends TestReservationBuilder<?>> {

	private final P parent;

	private final Product product;

	/**
	 * @param withDefaults whether the product is sold by the test agency's sales point, with the
	 *        test blank owner
	 */
	public TestAirProductBuilder(P parent, Product product, boolean withDefaults) {
		this.parent = parent;
		this.product = product;
		// Without defaults, the product keeps whatever status, sales point, blank owner and issue
		// date it already had, so a test can wrap a product that is already filled.
		if (withDefaults) {
			product.setStatus(ProductStatus.SELL);
			product.setSalesPoint(TestBookingFileBuilder.agencySalesPoint);
			product.setBlankOwnerRef(TestBookingFileBuilder.blankOwner);
			// The default issue date is the current moment, so a test that checks dates needs to
			// set issueDate itself.
			product.setIssueDate(new Date());
		}
	}

	public TestAirProductBuilder<P> issueDate(Date value) {
		product.setIssueDate(value);
		return this;
	}

	public TestAirProductBuilder<P> issueDate(String value) throws ParseException {
		// Null clears the date; any other text is parsed with the shared booking file test format,
		// and a ParseException reaches the caller.
		return issueDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
	}

	public TestAirProductBuilder<P> status(ProductStatus value) {
		product.setStatus(value);
		return this;
	}

	public TestAirProductBuilder<P> systemNumber(String value) {
		product.setSystemNumber(value);
		return this;
	}

	public TestAirProductBuilder<P> pcc(String value) {
		product.setPcc(value);
		return this;
	}

	public TestAirProductBuilder<P> blankOwner(EntityReference<Organization> value) {
		product.setBlankOwnerRef(value);
		return this;
	}

	public TestAirProductBuilder<P> carrier(String code) {
		// The airline is given by its code and stored as an airline reference built from that
		// code.
		product.setCarrier(new AirlineReference(code));
		return this;
	}

	public TestAirProductBuilder<P> traveller(Traveller value) {
		product.setTraveller(value);
		return this;
	}

	public TestAirProductBuilder<P> rulesApplied(boolean value) {
		product.setContractRulesApplied(value);
		return this;
	}

	public TestAirProductBuilder<P> productCategory(ProductCategory value) {
		product.setProductCategory(value);
		return this;
	}

	public TestAirProductBuilder<P> ticketType(TicketType value) {
		product.setTicketType(value);
		return this;
	}

	public TestAirProductBuilder<P> blankType(String code) {
		product.setBlankType(new BlankTypeReference(code));
		return this;
	}

	public TestAirProductBuilder<P> correctionDate(Date value) {
		product.setCorrectionDate(value);
		return this;
	}

	public TestAirProductBuilder<P> agency(EntityReference<Organization> value) {
		// The agency is not a plain field: TestSalesChainBuilder writes it into the product's
		// sales chain under the agency contractor type, and subagency does the same under the
		// subagency type.
		TestSalesChainBuilder.contractor(product, PredefinedContractorType.AGENCY, value);
		return this;
	}

	public TestAirProductBuilder<P> subagency(EntityReference<Organization> value) {
		TestSalesChainBuilder.contractor(product, PredefinedContractorType.SUBAGENCY, value);
		return this;
	}

	public TestAirProductBuilder<P> passengerType(DictionaryReference<PassengerType> value) {
		product.setPassengerType(value);
		return this;
	}

	public TestAirProductBuilder<P> fare(double value) {
		// Each call adds a new fare rather than replacing one, so fare(1000).fare(500) leaves two
		// fares that updateFops sums to 1500.
		return fare().equivalentFare(value).end();
	}

	public TestAirProductBuilder<P> tax(String code, double value) {
		Tax tax = new Tax();
		tax.setCode(code);
		// Only the equivalent amount of the tax is set, and each call adds one more tax, even when
		// a tax with the same code already exists.
		tax.setEquivalentAmount(BigDecimal.valueOf(value));
		product.getTaxes().add(tax);
		return this;
	}

	public TestAirProductBuilder<P> penalty(double value) {
		product.setPenalty(BigDecimal.valueOf(value));
		return this;
	}

	public TestAirProductBuilder<P> previousProduct(Product value) {
		product.setPreviousProduct(value);
		return this;
	}

	public TestAirProductBuilder<P> nextProduct(Product value) {
		product.setNextProduct(value);
		return this;
	}

	/**
	 * Gives the relations with the vendor and the client a cash form of payment of the fares and
	 * taxes of the product where they have none.
	 */
	public TestAirProductBuilder<P> updateFops() {
		// The sum skips fares and taxes that have no equivalent amount: fares of 1000 and null
		// with taxes of 200 and 50 give 1250.
		BigDecimal amount = BigDecimal.ZERO;
		for (ProductFare fare : product.getFares()) {
			amount = fare.getEquivalentFare() == null ? amount : amount.add(fare.getEquivalentFare());
		}
		for (Tax tax : product.getTaxes()) {
			amount = tax.getEquivalentAmount() == null ? amount : amount.add(tax.getEquivalentAmount());
		}
		// Calling vendorContractRelation and clientContractRelation creates those two relations
		// when they are missing, so after updateFops the product has both; the subagency relation
		// is left alone.
		for (ContractRelationBuilder relation : Arrays.asList(vendorContractRelation(), clientContractRelation())) {
			TestBookingFileBuilder.updateFops(relation.relation.getFops(), () -> {
				ProductFop fop = new ProductFop();
				// Each form of payment the supplier makes holds every fare and tax of the product
				// as they stand at the moment it is called.
				fop.getFares().addAll(product.getFares());
				fop.getTaxes().addAll(product.getTaxes());
				return fop;
			}, relation.type, amount, product.getIssueDate());
		}
		return this;
	}

	public Product getEntity() {
		return product;
	}

	public FareBuilder fare() {
		ProductFare fare = new ProductFare();
		product.getFares().add(fare);
		return new FareBuilder(fare);
	}

	/**
	 * Detalization of the form of payment, kept under the fop's uid.
	 */
	public FopDetalizationBuilder fopDetalization(Fop fop) {
		// Detalizations are keyed by the fop's uid, so calls with the same form of payment, or
		// with another one that has an equal uid, extend one shared detalization instead of making
		// a second.
		FopDetalization detalization = product.getFopDetalizations().computeIfAbsent(fop.getUid(), uid -> new FopDetalization());
		return new FopDetalizationBuilder(detalization);
	}

	public ContractRelationBuilder vendorContractRelation() {
		return contractRelation("relation-SUPPLIER_TO_AGENCY", ContractType.VENDOR);
	}

	public ContractRelationBuilder clientContractRelation() {
		return contractRelation("relation-AGENCY_TO_CLIENT", ContractType.CLIENT);
	}

	public ContractRelationBuilder subagentContractRelation() {
		return contractRelation("relation-AGENCY_TO_SUBAGENCY", ContractType.SUBAGENCY);
	}

	/**
	 * The relation of the product with the predefined description of the uid, added when the
	 * product has none.
	 */
	private ContractRelationBuilder contractRelation(String descriptionUid, ContractType type) {
		// Relations are matched by description uid only, and the first match is returned. The
		// contract type given here goes only to the returned builder and is not stored in the
		// relation.
		for (AirProductContractRelationData relation : product.getContractRelations()) {
			if (relation.getDescription() != null && descriptionUid.equals(relation.getDescription().getUid())) {
				return new ContractRelationBuilder(relation, type);
			}
		}
		AirProductContractRelationData relation = new AirProductContractRelationData();
		// The description reference is built from the uid alone, and a new relation has no general
		// data until generalData() is called.
		relation.setDescription(new EntityReference<>(descriptionUid, ContractRelationDescription.class, null));
		product.getContractRelations().add(relation);
		return new ContractRelationBuilder(relation, type);
	}

	public SegmentTariffBuilder segmentTariff() {
		SegmentTariff tariff = new SegmentTariff();
		product.getSegmentTariffs().add(tariff);
		return new SegmentTariffBuilder(tariff);
	}

	public P end() {
		return parent;
	}

	/**
	 * A fare built here carries only its equivalent amount.
	 */
	public class FareBuilder {

		private final ProductFare fare;

		FareBuilder(ProductFare fare) {
			this.fare = fare;
		}

		public FareBuilder equivalentFare(double value) {
			fare.setEquivalentFare(BigDecimal.valueOf(value));
			return this;
		}

		public TestAirProductBuilder<P> end() {
			return TestAirProductBuilder.this;
		}
	}

	public class FopDetalizationBuilder {

		private final FopDetalization detalization;

		FopDetalizationBuilder(FopDetalization detalization) {
			this.detalization = detalization;
		}

		public ComponentBuilder component(FopComponent component) {
			// The component object passed in is added itself, so both the changes made through
			// ComponentBuilder and later changes to that object show in the detalization.
			detalization.getComponents().add(component);
			return new ComponentBuilder(component);
		}

		public TestAirProductBuilder<P> end() {
			return TestAirProductBuilder.this;
		}

		public class ComponentBuilder {

			private final FopComponent component;

			ComponentBuilder(FopComponent component) {
				this.component = component;
			}

			public ComponentBuilder type(FopComponentType value) {
				component.setType(value);
				return this;
			}

			public ComponentBuilder traveller(Traveller value) {
				component.setTraveller(value);
				return this;
			}

			public ComponentBuilder amount(double value) {
				component.setAmount(BigDecimal.valueOf(value));
				return this;
			}

			public ComponentBuilder vatAmount(double value) {
				component.setVatAmount(BigDecimal.valueOf(value));
				return this;
			}

			public ComponentBuilder vatRate(double value) {
				// The VAT rate is a double and is passed on unconverted, while the amounts go
				// through BigDecimal.valueOf.
				component.setVatRate(value);
				return this;
			}

			public ComponentBuilder shipment(EntityReference<Shipment> value) {
				component.setShipment(value);
				return this;
			}

			public FopDetalizationBuilder end() {
				return FopDetalizationBuilder.this;
			}
		}
	}

	/**
	 * Wraps one relation together with the contract type of its side, and passes that type on to
	 * the forms of payment and commissions it creates.
	 */
	public class ContractRelationBuilder {

		private final AirProductContractRelationData relation;

		private final ContractType type;

		ContractRelationBuilder(AirProductContractRelationData relation, ContractType type) {
			this.relation = relation;
			this.type = type;
		}

		public TestBookingFileBuilder.TestProductFopBuilder<ContractRelationBuilder> fop() {
			return fop(new ProductFop());
		}

		public TestBookingFileBuilder.TestProductFopBuilder<ContractRelationBuilder> fop(ProductFop value) {
			// contains uses equals, so passing a form of payment the relation already holds reuses
			// it instead of adding it again; fop() with no argument always adds a new one.
			if (!relation.getFops().contains(value)) {
				relation.getFops().add(value);
			}
			return new TestBookingFileBuilder.TestProductFopBuilder<>(this, value, type, true);
		}

		public CommissionBuilder commission(Commission value) {
			// The commission's own contract type is overwritten with the relation's type, so a
			// commission passed to the client relation becomes a client commission.
			value.setContractType(type);
			// Commissions are appended without any duplicate check, unlike forms of payment.
			relation.getCommissions().add(value);
			return new CommissionBuilder(value);
		}

		public GeneralDataBuilder generalData() {
			// General data is created on first use and then reused, so separate generalData()
			// calls fill the same object.
			if (relation.getGeneralData() == null) {
				relation.setGeneralData(new ContractRelationGeneralData());
			}
			return new GeneralDataBuilder(relation.getGeneralData());
		}

		public TestAirProductBuilder<P> end() {
			return TestAirProductBuilder.this;
		}

		public class CommissionBuilder {

			private final Commission commission;

			CommissionBuilder(Commission commission) {
				this.commission = commission;
			}

			public CommissionBuilder amount(double value) {
				Money amount = new Money();
				amount.setValue(BigDecimal.valueOf(value));
				// The commission amount always carries RUB as its currency. The equivalent amount
				// is set separately and is not derived from it, so amount(300) alone leaves the
				// equivalent amount unset.
				amount.setCurrency("RUB");
				commission.setAmount(amount);
				return this;
			}

			public CommissionBuilder equivalentAmount(double value) {
				commission.setEquivalentAmount(BigDecimal.valueOf(value));
				return this;
			}

			public CommissionBuilder properties(EntityReference<? extends BaseCommissionProperties> value) {
				commission.setCommissionProperties(value);
				return this;
			}

			public ContractRelationBuilder end() {
				return ContractRelationBuilder.this;
			}
		}

		public class GeneralDataBuilder {

			private final ContractRelationGeneralData data;

			GeneralDataBuilder(ContractRelationGeneralData data) {
				this.data = data;
			}

			public ContractDataBuilder contractData() {
				// Contract data is created on first use, the same way as the general data above
				// it.
				if (data.getContractData() == null) {
					data.setContractData(new ContractRelationContractData());
				}
				return new ContractDataBuilder(data.getContractData());
			}

			public ContractRelationBuilder end() {
				return ContractRelationBuilder.this;
			}

			public class ContractDataBuilder {

				private final ContractRelationContractData contractData;

				ContractDataBuilder(ContractRelationContractData contractData) {
					this.contractData = contractData;
				}

				public ContractDataBuilder contract(EntityReference<Contract> value) {
					contractData.setContract(value);
					return this;
				}

				public GeneralDataBuilder end() {
					return GeneralDataBuilder.this;
				}
			}
		}
	}

	public class SegmentTariffBuilder {

		private final SegmentTariff tariff;

		SegmentTariffBuilder(SegmentTariff tariff) {
			this.tariff = tariff;
		}

		public SegmentBuilder segment() {
			Segment segment = new Segment();
			tariff.getSegments().add(segment);
			return new SegmentBuilder(this, segment);
		}

		public TestAirProductBuilder<P> end() {
			return TestAirProductBuilder.this;
		}
	}

	/**
	 * SegmentBuilder is an inner class of the product builder, not of the tariff builder, so it
	 * keeps the tariff builder in a field in order to return to it from end().
	 */
	public class SegmentBuilder {

		private final SegmentTariffBuilder parent;

		private final Segment segment;

		SegmentBuilder(SegmentTariffBuilder parent, Segment segment) {
			this.parent = parent;
			this.segment = segment;
		}

		public SegmentBuilder departureLocation(String code) {
			// Location codes are stored as geo location references built from the code.
			segment.setDepartureLocation(new GeoLocationReference(code));
			return this;
		}

		public SegmentBuilder arriveLocation(String code) {
			segment.setArriveLocation(new GeoLocationReference(code));
			return this;
		}

		public SegmentTariffBuilder end() {
			return parent;
		}
	}
}
