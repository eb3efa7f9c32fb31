/*
 * Holds the railway product values gathered from an Express record, plus a multi-line debug text
 * built by toString. Scalar fields are plain get/set pairs. The segment, reserved seat, tax and
 * form-of-payment lists are final and have no setters, so parsers fill them in place through their
 * getters. The private toString overloads render one nested item each. The public toString joins
 * the parent text, one "name -> value" line per field, and a decorated block for each list.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.util.DebugUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Extends ExpressData, whose own toString output leads the text built here.
 */
public class ExpressRailwayProductData extends ExpressData {
	private ProductStatus status;
	private EntityReference<Organization> client;
	private EntityReference<Organization> blankOwner;
	private EntityReference<Organization> supplier;
	private EntityReference<Organization> agency;
	private EntityReference<Organization> subagency;
	private EntityReference<SalesPoint> salesPoint;
	private EntityReference<Person> agent;
	private String mcoSystemNumber;
	private DictionaryReference<BlankType> blankType;
	private DictionaryReference<BlankType> mcoBlankType;
	private DictionaryReference<Principal> carrier;
	private TicketType ticketType;
	private GdsName gds;
	private RecordLocatorType recordLocatorType;
	private String pnr;
	private String pcc;
	private String validatorCode;
	private NestedEntityReference<SalesPoint, Validator> validator;
	/**
	 * The tariff, service and penalty groups each keep an amount, its VAT amount and its VAT rate
	 * as separate values. Nothing here derives one from another or checks that they agree with the
	 * totals.
	 */
	private BigDecimal tariffAmount;
	private BigDecimal tariffVatAmount;
	private BigDecimal tariffVatRate;
	private BigDecimal serviceAmount;
	private BigDecimal serviceVatAmount;
	private BigDecimal serviceVatRate;
	private BigDecimal penaltyAmount;
	private BigDecimal penaltyVatAmount;
	private BigDecimal penaltyVatRate;
	private BigDecimal totalAmount;
	private BigDecimal totalVatAmount;
	private String endorsement;
	private VatDetalization vatDetalization;
	/**
	 * Created once with the object and never replaced, so references that callers get from the
	 * getters stay valid. Each list starts empty, and an empty list still yields a decorated
	 * "segments" block in toString.
	 */
	private final List<RailwaySegment> segments = new ArrayList();
	private final List<ReservedSeat> reservedSeats = new ArrayList();
	private final List<RailwayTax> taxes = new ArrayList();
	private final List<RailwayProductFop> fops = new ArrayList();

	public ProductStatus getStatus() {
		return this.status;
	}

	public void setStatus(ProductStatus status) {
		this.status = status;
	}

	public EntityReference<Organization> getClient() {
		return this.client;
	}

	public void setClient(EntityReference<Organization> client) {
		this.client = client;
	}

	public EntityReference<Organization> getBlankOwner() {
		return this.blankOwner;
	}

	public void setBlankOwner(EntityReference<Organization> blankOwner) {
		this.blankOwner = blankOwner;
	}

	public EntityReference<Organization> getSupplier() {
		return this.supplier;
	}

	public void setSupplier(EntityReference<Organization> supplier) {
		this.supplier = supplier;
	}

	public EntityReference<Organization> getAgency() {
		return this.agency;
	}

	public void setAgency(EntityReference<Organization> agency) {
		this.agency = agency;
	}

	public EntityReference<Organization> getSubagency() {
		return this.subagency;
	}

	public void setSubagency(EntityReference<Organization> subagency) {
		this.subagency = subagency;
	}

	public EntityReference<SalesPoint> getSalesPoint() {
		return this.salesPoint;
	}

	public void setSalesPoint(EntityReference<SalesPoint> salesPoint) {
		this.salesPoint = salesPoint;
	}

	public EntityReference<Person> getAgent() {
		return this.agent;
	}

	public void setAgent(EntityReference<Person> agent) {
		this.agent = agent;
	}

	public String getMcoSystemNumber() {
		return this.mcoSystemNumber;
	}

	public void setMcoSystemNumber(String mcoSystemNumber) {
		this.mcoSystemNumber = mcoSystemNumber;
	}

	public DictionaryReference<BlankType> getBlankType() {
		return this.blankType;
	}

	public void setBlankType(DictionaryReference<BlankType> blankType) {
		this.blankType = blankType;
	}

	public DictionaryReference<BlankType> getMcoBlankType() {
		return this.mcoBlankType;
	}

	public void setMcoBlankType(DictionaryReference<BlankType> mcoBlankType) {
		this.mcoBlankType = mcoBlankType;
	}

	public DictionaryReference<Principal> getCarrier() {
		return this.carrier;
	}

	public void setCarrier(DictionaryReference<Principal> carrier) {
		this.carrier = carrier;
	}

	public TicketType getTicketType() {
		return this.ticketType;
	}

	public void setTicketType(TicketType ticketType) {
		this.ticketType = ticketType;
	}

	public GdsName getGds() {
		return this.gds;
	}

	public void setGds(GdsName gds) {
		this.gds = gds;
	}

	public String getPnr() {
		return this.pnr;
	}

	public RecordLocatorType getRecordLocatorType() {
		return this.recordLocatorType;
	}

	public void setRecordLocatorType(RecordLocatorType recordLocatorType) {
		this.recordLocatorType = recordLocatorType;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getPcc() {
		return this.pcc;
	}

	public void setPcc(String pcc) {
		this.pcc = pcc;
	}

	public String getValidatorCode() {
		return this.validatorCode;
	}

	public void setValidatorCode(String validatorCode) {
		this.validatorCode = validatorCode;
	}

	public NestedEntityReference<SalesPoint, Validator> getValidator() {
		return this.validator;
	}

	public void setValidator(NestedEntityReference<SalesPoint, Validator> validator) {
		this.validator = validator;
	}

	public BigDecimal getTariffAmount() {
		return this.tariffAmount;
	}

	public void setTariffAmount(BigDecimal tariffAmount) {
		this.tariffAmount = tariffAmount;
	}

	public BigDecimal getTariffVatAmount() {
		return this.tariffVatAmount;
	}

	public void setTariffVatAmount(BigDecimal tariffVatAmount) {
		this.tariffVatAmount = tariffVatAmount;
	}

	public BigDecimal getTariffVatRate() {
		return this.tariffVatRate;
	}

	public void setTariffVatRate(BigDecimal tariffVatRate) {
		this.tariffVatRate = tariffVatRate;
	}

	public BigDecimal getServiceAmount() {
		return this.serviceAmount;
	}

	public void setServiceAmount(BigDecimal serviceAmount) {
		this.serviceAmount = serviceAmount;
	}

	public BigDecimal getServiceVatAmount() {
		return this.serviceVatAmount;
	}

	public void setServiceVatAmount(BigDecimal serviceVatAmount) {
		this.serviceVatAmount = serviceVatAmount;
	}

	public BigDecimal getServiceVatRate() {
		return this.serviceVatRate;
	}

	public void setServiceVatRate(BigDecimal serviceVatRate) {
		this.serviceVatRate = serviceVatRate;
	}

	public BigDecimal getPenaltyAmount() {
		return this.penaltyAmount;
	}

	public void setPenaltyAmount(BigDecimal penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	public BigDecimal getPenaltyVatAmount() {
		return this.penaltyVatAmount;
	}

	public void setPenaltyVatAmount(BigDecimal penaltyVatAmount) {
		this.penaltyVatAmount = penaltyVatAmount;
	}

	public BigDecimal getPenaltyVatRate() {
		return this.penaltyVatRate;
	}

	public void setPenaltyVatRate(BigDecimal penaltyVatRate) {
		this.penaltyVatRate = penaltyVatRate;
	}

	public BigDecimal getTotalAmount() {
		return this.totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getTotalVatAmount() {
		return this.totalVatAmount;
	}

	public void setTotalVatAmount(BigDecimal totalVatAmount) {
		this.totalVatAmount = totalVatAmount;
	}

	public String getEndorsement() {
		return this.endorsement;
	}

	public void setEndorsement(String endorsement) {
		this.endorsement = endorsement;
	}

	public VatDetalization getVatDetalization() {
		return this.vatDetalization;
	}

	public void setVatDetalization(VatDetalization vatDetalization) {
		this.vatDetalization = vatDetalization;
	}

	/**
	 * Returns the live list rather than a copy; callers add segments to it directly.
	 */
	public List<RailwaySegment> getSegments() {
		return this.segments;
	}

	public List<ReservedSeat> getReservedSeats() {
		return this.reservedSeats;
	}

	public List<RailwayTax> getTaxes() {
		return this.taxes;
	}

	public List<RailwayProductFop> getFops() {
		return this.fops;
	}

	/**
	 * Shows a VAT component as four lines. A null sum or basis prints "?", and toPlainString
	 * avoids exponent form, so a sum of 1E+2 shows as "100". The rate is concatenated as is, so a
	 * null rate prints "null".
	 */
	private String toString(VatComponent vatComponent) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("sum -> " + (vatComponent.getSum() != null ? vatComponent.getSum().toPlainString() : "?"));
		stringBuilder.append("\n");
		stringBuilder.append("rate -> " + vatComponent.getRate());
		stringBuilder.append("\n");
		stringBuilder.append("basis -> " + (vatComponent.getBasis() != null ? vatComponent.getBasis().toPlainString() : "?"));
		stringBuilder.append("\n");
		// getBasisTypes() is used without a null check, so it must return a collection for this
		// line to work.
		stringBuilder.append("basisTypes -> " + Arrays.toString(vatComponent.getBasisTypes().toArray()));
		return stringBuilder.toString();
	}

	/**
	 * Prints the detalized flag, then each component rendered by the overload above and passed to
	 * DebugUtil.decorate under the label "components".
	 */
	private String toString(VatDetalization vatDetalization) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("detalized -> " + vatDetalization.isDetalized());
		stringBuilder.append("\n");
		stringBuilder.append(DebugUtil.decorate(
				(Iterable) vatDetalization.getComponents().stream().map((value) -> {
					return toString(value);
				}).collect(Collectors.toList()), null, "components", true));
		return stringBuilder.toString();
	}

	/**
	 * Lists the segment's fields line by line. Dates, stations and the equivalent fare use their
	 * own string form, or "null" when they are absent.
	 */
	private String toString(RailwaySegment segment) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("departureStation -> " + segment.getDepartureStation());
		stringBuilder.append("\n");
		stringBuilder.append("arriveStation -> " + segment.getArriveStation());
		stringBuilder.append("\n");
		stringBuilder.append("trainNumber -> " + segment.getTrainNumber());
		stringBuilder.append("\n");
		stringBuilder.append("slot -> " + segment.getSlot());
		stringBuilder.append("\n");
		stringBuilder.append("carriageNumber -> " + segment.getCarriageNumber());
		stringBuilder.append("\n");
		stringBuilder.append("carriageType -> " + segment.getCarriageType());
		stringBuilder.append("\n");
		stringBuilder.append("compartmentType -> " + segment.getCompartmentType());
		stringBuilder.append("\n");
		stringBuilder.append("serviceClass -> " + segment.getServiceClass());
		stringBuilder.append("\n");
		stringBuilder.append("departureDate -> " + segment.getDepartureDate());
		stringBuilder.append("\n");
		stringBuilder.append("arriveDate -> " + segment.getArriveDate());
		stringBuilder.append("\n");
		// Uses three cases. A fare with value 1500.00 and currency RUB gives "amount -> 1500.00
		// RUB". A fare with no value gives "amount -> ? RUB". No fare at all concatenates a null
		// and gives "amount -> null".
		stringBuilder.append("amount -> "
				+ (segment.getFare() != null
						? (segment.getFare().getValue() != null ? segment.getFare().getValue().toPlainString() : "?")
								+ " " + (segment.getFare().getCurrency() != null
										? segment.getFare().getCurrency()
										: "?")
						: null));
		stringBuilder.append("\n");
		stringBuilder.append("equivalentAmount -> " + segment.getEquivalentFare());
		stringBuilder.append("\n");
		// getPlaces() is read without a null check; the list's elements are printed through
		// Arrays.toString as "[a, b]".
		stringBuilder.append("places -> " + Arrays.toString(segment.getPlaces().toArray()));
		return stringBuilder.toString();
	}

	/**
	 * Uses the same amount pattern as for segments: "?" for a missing value or currency, "null"
	 * when the fare is absent.
	 */
	private String toString(ReservedSeat reservedSeat) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("amount -> "
				+ (reservedSeat.getFare() != null
						? (reservedSeat.getFare().getValue() != null
								? reservedSeat.getFare().getValue().toPlainString()
								: "?") + " " + (reservedSeat.getFare().getCurrency() != null
										? reservedSeat.getFare().getCurrency()
										: "?")
						: null));
		stringBuilder.append("\n");
		stringBuilder.append("equivalentAmount -> " + reservedSeat.getEquivalentFare());
		return stringBuilder.toString();
	}

	/**
	 * Prints the tax code, then the fare with the same "?" and "null" handling, then the
	 * equivalent fare in its own string form.
	 */
	private String toString(RailwayTax tax) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("code -> " + tax.getCode());
		stringBuilder.append("\n");
		stringBuilder.append("fare -> " + (tax.getFare() != null
				? (tax.getFare().getValue() != null ? tax.getFare().getValue().toPlainString() : "?") + " "
						+ (tax.getFare().getCurrency() != null ? tax.getFare().getCurrency() : "?")
				: null));
		stringBuilder.append("\n");
		stringBuilder.append("equivalentFare -> " + tax.getEquivalentFare());
		return stringBuilder.toString();
	}

	/**
	 * Prints the payment type, then the amount in the value-and-currency format used for fares,
	 * then passenger status, related ticket number and operation date.
	 */
	private String toString(RailwayProductFop fop) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("paymentType -> " + fop.getType());
		stringBuilder.append("\n");
		stringBuilder.append("amount -> " + (fop.getAmount() != null
				? (fop.getAmount().getValue() != null ? fop.getAmount().getValue().toPlainString() : "?") + " "
						+ (fop.getAmount().getCurrency() != null ? fop.getAmount().getCurrency() : "?")
				: null));
		stringBuilder.append("\n");
		stringBuilder.append("passengerStatus -> " + fop.getPassengerStatus());
		stringBuilder.append("\n");
		stringBuilder.append("relatedTicketNumber -> " + fop.getRelatedTicketNumber());
		stringBuilder.append("\n");
		stringBuilder.append("operationDate -> " + fop.getOperationDate());
		return stringBuilder.toString();
	}

	/**
	 * Builds the debug text in field declaration order. The pnr line comes after gds, and
	 * recordLocatorType is not printed at all.
	 */
	public String toString() {
		// Starts from the parent's text so that shared Express fields come first. Each line here
		// ends with "\n", so the decorated blocks below start on a fresh line.
		StringBuilder stringBuilder = new StringBuilder(super.toString());
		stringBuilder.append("status -> " + this.status);
		stringBuilder.append("\n");
		stringBuilder.append("client -> " + this.client);
		stringBuilder.append("\n");
		stringBuilder.append("blankOwner -> " + this.blankOwner);
		stringBuilder.append("\n");
		stringBuilder.append("supplier -> " + this.supplier);
		stringBuilder.append("\n");
		stringBuilder.append("agency -> " + this.agency);
		stringBuilder.append("\n");
		stringBuilder.append("subagency -> " + this.subagency);
		stringBuilder.append("\n");
		stringBuilder.append("salesPoint -> " + this.salesPoint);
		stringBuilder.append("\n");
		stringBuilder.append("agent -> " + this.agent);
		stringBuilder.append("\n");
		stringBuilder.append("mcoSystemNumber -> " + this.mcoSystemNumber);
		stringBuilder.append("\n");
		stringBuilder.append("blankType -> " + this.blankType);
		stringBuilder.append("\n");
		stringBuilder.append("mcoBlankType -> " + this.mcoBlankType);
		stringBuilder.append("\n");
		stringBuilder.append("carrier -> " + this.carrier);
		stringBuilder.append("\n");
		stringBuilder.append("ticketType -> " + this.ticketType);
		stringBuilder.append("\n");
		stringBuilder.append("gds -> " + this.gds);
		stringBuilder.append("\n");
		stringBuilder.append("pnr -> " + this.pnr);
		stringBuilder.append("\n");
		stringBuilder.append("pcc -> " + this.pcc);
		stringBuilder.append("\n");
		stringBuilder.append("validatorCode -> " + this.validatorCode);
		stringBuilder.append("\n");
		stringBuilder.append("validator -> " + this.validator);
		stringBuilder.append("\n");
		stringBuilder.append("tariffAmount -> " + this.tariffAmount);
		stringBuilder.append("\n");
		stringBuilder.append("tariffVatAmount -> " + this.tariffVatAmount);
		stringBuilder.append("\n");
		stringBuilder.append("tariffVatRate -> " + this.tariffVatRate);
		stringBuilder.append("\n");
		stringBuilder.append("serviceAmount -> " + this.serviceAmount);
		stringBuilder.append("\n");
		stringBuilder.append("serviceVatAmount -> " + this.serviceVatAmount);
		stringBuilder.append("\n");
		stringBuilder.append("serviceVatRate -> " + this.serviceVatRate);
		stringBuilder.append("\n");
		stringBuilder.append("penaltyAmount -> " + this.penaltyAmount);
		stringBuilder.append("\n");
		stringBuilder.append("penaltyVatAmount -> " + this.penaltyVatAmount);
		stringBuilder.append("\n");
		stringBuilder.append("penaltyVatRate -> " + this.penaltyVatRate);
		stringBuilder.append("\n");
		stringBuilder.append("totalAmount -> " + this.totalAmount);
		stringBuilder.append("\n");
		stringBuilder.append("totalVatAmount -> " + this.totalVatAmount);
		stringBuilder.append("\n");
		stringBuilder.append("endorsement -> " + this.endorsement);
		stringBuilder.append("\n");
		// The VAT breakdown block is written only when one is set, unlike the four lists, which
		// are always decorated even when empty.
		if (this.vatDetalization != null) {
			stringBuilder.append(DebugUtil.decorate(this.toString(this.vatDetalization), null, "vatDetalization", true));
		}

		// Each list is mapped item by item through the matching private toString overload. The
		// resulting strings are handed to DebugUtil.decorate with a null second argument, the
		// list's label and true, and the output is appended.
		stringBuilder.append(
				DebugUtil.decorate((Iterable) this.segments.stream().map((value) -> {
					return this.toString(value);
				}).collect(Collectors.toList()), null, "segments", true));
		stringBuilder
				.append(DebugUtil
						.decorate((Iterable) this.reservedSeats.stream().map((value) -> {
							return this.toString(value);
						}).collect(Collectors.toList()), null, "reservedSeats", true));
		stringBuilder.append(DebugUtil.decorate((Iterable) this.taxes.stream().map((value) -> {
			return this.toString(value);
		}).collect(Collectors.toList()), null, "taxes", true));
		stringBuilder.append(DebugUtil.decorate((Iterable) this.fops.stream().map((value) -> {
			return this.toString(value);
		}).collect(Collectors.toList()), null, "fops", true));
		return stringBuilder.toString();
	}
}
