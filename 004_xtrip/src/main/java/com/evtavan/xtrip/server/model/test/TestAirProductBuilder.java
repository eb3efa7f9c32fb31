package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.text.ParseException;
import java.util.Date;

public class TestAirProductBuilder<P> {

	private final P parent;

	private final Product product;

	/**
	 * @param withDefaults whether the product is sold by the test agency's sales point, with the
	 *        test blank owner
	 */
	public TestAirProductBuilder(P parent, Product product, boolean withDefaults) {
		this.parent = parent;
		this.product = product;
		if (withDefaults) {
			product.setStatus(ProductStatus.SELL);
			product.setSalesPoint(TestBookingFileBuilder.agencySalesPoint);
			product.setBlankOwnerRef(TestBookingFileBuilder.blankOwner);
			product.setIssueDate(new Date());
		}
	}

	public TestAirProductBuilder<P> issueDate(Date value) {
		product.setIssueDate(value);
		return this;
	}

	public TestAirProductBuilder<P> issueDate(String value) throws ParseException {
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

	public TestAirProductBuilder<P> blankOwner(EntityReference<Organization> value) {
		product.setBlankOwnerRef(value);
		return this;
	}

	public TestAirProductBuilder<P> carrier(String code) {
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

	public SegmentTariffBuilder segmentTariff() {
		SegmentTariff tariff = new SegmentTariff();
		product.getSegmentTariffs().add(tariff);
		return new SegmentTariffBuilder(tariff);
	}

	public P end() {
		return parent;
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

	public class SegmentBuilder {

		private final SegmentTariffBuilder parent;

		private final Segment segment;

		SegmentBuilder(SegmentTariffBuilder parent, Segment segment) {
			this.parent = parent;
			this.segment = segment;
		}

		public SegmentBuilder departureLocation(String code) {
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
