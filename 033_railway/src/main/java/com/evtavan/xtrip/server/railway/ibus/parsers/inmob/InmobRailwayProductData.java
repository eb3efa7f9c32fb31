/*
 * Collects the values parsed for one railway product as a mutable bean on top of InmobData. Scalar
 * fields for status, parties, blank and booking data and amounts are set one by one. VAT
 * components, segments, reserved seats and payments live in final collections that callers fill
 * through the getters. No value is validated or derived here. toString renders a multiline dump
 * that walks the segments, each with its matching reserved seat, and then the payments.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.server.parsers2.inmob.InmobData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class InmobRailwayProductData extends InmobData {

	private ProductStatus status;
	private EntityReference<Organization> client;
	private EntityReference<Organization> blankOwner;
	private EntityReference<Organization> supplier;
	private EntityReference<Organization> agency;
	private EntityReference<Organization> subagency;
	private EntityReference<Organization> provider;
	private EntityReference<SalesPoint> salesPoint;
	private EntityReference<Person> bookingAgent;
	private EntityReference<Person> agent;
	private String validatorCode;
	/**
	 * The validator reference is nested under a sales point and stored apart from validatorCode.
	 * The two are set by separate setters, so they can disagree.
	 */
	private NestedEntityReference<SalesPoint, Validator> validator;
	private DictionaryReference<BlankType> blankType;
	private TicketType ticketType;
	private GdsName gds;
	private RecordLocatorType recordLocatorType;
	private String pnr;
	private String oldPnr;
	private String pcc;
	private String terminal;
	private BigDecimal totalAmount;
	private BigDecimal tariffAmount;
	private BigDecimal serviceAmount;
	private BigDecimal totalVatAmount;
	private BigDecimal tariffVatAmount;
	private BigDecimal serviceVatAmount;
	private String carrierTin;
	/**
	 * This map is created once and never reassigned, so getVatComponents always hands back this
	 * same instance. Callers put entries into it directly. As an EnumMap it keeps keys in
	 * VatBasisType declaration order and rejects null keys.
	 */
	private final Map<VatBasisType, BigDecimal> vatComponents = new EnumMap(VatBasisType.class);
	/**
	 * toString reads segments and reservedSeats in parallel: the reserved seat at index i is
	 * printed under segment i. A parser must therefore add them in the same order for that pairing
	 * to mean anything.
	 */
	private final List<RailwaySegment> segments = new ArrayList<>();
	private final List<ReservedSeat> reservedSeats = new ArrayList<>();
	/**
	 * Forms of payment are appended by callers through getFops. Their order here is the order in
	 * which toString prints them.
	 */
	private final List<RailwayProductFop> fops = new ArrayList<>();

	public ProductStatus getStatus() {
		return status;
	}

	public void setStatus(ProductStatus status) {
		this.status = status;
	}

	public EntityReference<Organization> getClient() {
		return client;
	}

	public void setClient(EntityReference<Organization> client) {
		this.client = client;
	}

	public EntityReference<Organization> getBlankOwner() {
		return blankOwner;
	}

	public void setBlankOwner(EntityReference<Organization> blankOwner) {
		this.blankOwner = blankOwner;
	}

	public EntityReference<Organization> getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReference<Organization> supplier) {
		this.supplier = supplier;
	}

	public EntityReference<Organization> getAgency() {
		return agency;
	}

	public void setAgency(EntityReference<Organization> agency) {
		this.agency = agency;
	}

	public EntityReference<Organization> getSubagency() {
		return subagency;
	}

	public void setSubagency(EntityReference<Organization> subagency) {
		this.subagency = subagency;
	}

	public EntityReference<SalesPoint> getSalesPoint() {
		return salesPoint;
	}

	public void setSalesPoint(EntityReference<SalesPoint> salesPoint) {
		this.salesPoint = salesPoint;
	}

	public EntityReference<Person> getBookingAgent() {
		return bookingAgent;
	}

	public void setBookingAgent(EntityReference<Person> bookingAgent) {
		this.bookingAgent = bookingAgent;
	}

	public EntityReference<Person> getAgent() {
		return agent;
	}

	public void setAgent(EntityReference<Person> agent) {
		this.agent = agent;
	}

	public String getValidatorCode() {
		return validatorCode;
	}

	public void setValidatorCode(String validatorCode) {
		this.validatorCode = validatorCode;
	}

	public DictionaryReference<BlankType> getBlankType() {
		return blankType;
	}

	public void setBlankType(DictionaryReference<BlankType> blankType) {
		this.blankType = blankType;
	}

	public TicketType getTicketType() {
		return ticketType;
	}

	public void setTicketType(TicketType ticketType) {
		this.ticketType = ticketType;
	}

	public GdsName getGds() {
		return gds;
	}

	public void setGds(GdsName gds) {
		this.gds = gds;
	}
	
	public RecordLocatorType getRecordLocatorType() {
		return recordLocatorType;
	}

	public void setRecordLocatorType(RecordLocatorType recordLocatorType) {
		this.recordLocatorType = recordLocatorType;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getOldPnr() {
		return oldPnr;
	}

	public void setOldPnr(String oldPnr) {
		this.oldPnr = oldPnr;
	}

	public String getPcc() {
		return pcc;
	}

	public void setPcc(String pcc) {
		this.pcc = pcc;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getTariffAmount() {
		return tariffAmount;
	}

	public void setTariffAmount(BigDecimal tariffAmount) {
		this.tariffAmount = tariffAmount;
	}

	public BigDecimal getServiceAmount() {
		return serviceAmount;
	}

	public void setServiceAmount(BigDecimal serviceAmount) {
		this.serviceAmount = serviceAmount;
	}

	public BigDecimal getTotalVatAmount() {
		return totalVatAmount;
	}

	public void setTotalVatAmount(BigDecimal totalVatAmount) {
		this.totalVatAmount = totalVatAmount;
	}

	public BigDecimal getTariffVatAmount() {
		return tariffVatAmount;
	}

	public void setTariffVatAmount(BigDecimal tariffVatAmount) {
		this.tariffVatAmount = tariffVatAmount;
	}

	public BigDecimal getServiceVatAmount() {
		return serviceVatAmount;
	}

	public void setServiceVatAmount(BigDecimal serviceVatAmount) {
		this.serviceVatAmount = serviceVatAmount;
	}

	/**
	 * Returns the live map rather than a copy, so entries put by a caller change this object.
	 */
	public Map<VatBasisType, BigDecimal> getVatComponents() {
		return vatComponents;
	}

	/**
	 * The three list getters below return the live lists, so callers build the product by adding
	 * to them. Clearing or replacing elements through a getter also changes this object.
	 */
	public List<RailwaySegment> getSegments() {
		return segments;
	}

	public List<ReservedSeat> getReservedSeats() {
		return reservedSeats;
	}

	public List<RailwayProductFop> getFops() {
		return fops;
	}

	public NestedEntityReference<SalesPoint, Validator> getValidator() {
		return validator;
	}

	public void setValidator(NestedEntityReference<SalesPoint, Validator> validator) {
		this.validator = validator;
	}

	public EntityReference<Organization> getProvider() {
		return provider;
	}

	public void setProvider(EntityReference<Organization> provider) {
		this.provider = provider;
	}

	public String getCarrierTin() {
		return carrierTin;
	}

	public void setCarrierTin(String carrierTin) {
		this.carrierTin = carrierTin;
	}

	@Override
	public String toString() {
		// The dump begins with the base class's text. Only some scalar fields are printed, each as
		// a "name -> value" line, before the segment, amount and payment sections.
		StringBuilder stringBuilder = new StringBuilder(super.toString());
		stringBuilder.append("status -> ").append(status);
		stringBuilder.append("\n");
		stringBuilder.append("client -> ").append(client);
		stringBuilder.append("\n");
		stringBuilder.append("blankOwner -> ").append(blankOwner);
		stringBuilder.append("\n");
		stringBuilder.append("supplier -> ").append(supplier);
		stringBuilder.append("\n");
		stringBuilder.append("agency -> ").append(agency);
		stringBuilder.append("\n");
		stringBuilder.append("subagency -> ").append(subagency);
		stringBuilder.append("\n");
		stringBuilder.append("salesPoint -> ").append(salesPoint);
		stringBuilder.append("\n");
		stringBuilder.append("agent -> ").append(agent);
		stringBuilder.append("\n");
		stringBuilder.append("blankType -> ").append(blankType);
		stringBuilder.append("\n");
		stringBuilder.append("gds -> ").append(gds);
		stringBuilder.append("\n");
		stringBuilder.append("pnr -> ").append(pnr);
		stringBuilder.append("\n");
		stringBuilder.append("oldPnr -> ").append(oldPnr);
		stringBuilder.append("\n");
		// With no segments, the whole section is skipped, heading included.
		if ((segments != null) && (!segments.isEmpty())) {
			stringBuilder.append("segments -> ");
			stringBuilder.append("\n");
			// An index loop is used because the same index i also picks the reserved seat from
			// reservedSeats.
			for (int i = 0; i < segments.size(); i++) {
				RailwaySegment segment = segments.get(i);
				stringBuilder.append("\n\t");
				stringBuilder.append("number -> ").append(segment.getNumber());
				stringBuilder.append("\n\t");
				// A missing station prints as null rather than throwing; otherwise only its
				// caption is shown.
				stringBuilder.append("departure station -> ")
						.append(segment.getDepartureStation() != null ? segment.getDepartureStation().getCaption()
								: null);
				stringBuilder.append("\n\t");
				stringBuilder.append("arrive station -> ")
						.append(segment.getArriveStation() != null ? segment.getArriveStation().getCaption() : null);
				stringBuilder.append("\n\t");
				stringBuilder.append("train number -> ").append(segment.getTrainNumber());
				stringBuilder.append("\n\t");
				stringBuilder.append("slot -> ").append(segment.getSlot());
				stringBuilder.append("\n\t");
				stringBuilder.append("carriage number -> ").append(segment.getCarriageNumber());
				stringBuilder.append("\n\t");
				stringBuilder.append("carriage type -> ")
						.append(segment.getCarriageType() != null ? segment.getCarriageType().name() : null);
				stringBuilder.append("\n\t");
				stringBuilder.append("departure date -> ").append(segment.getDepartureDate());
				stringBuilder.append("\n\t");
				// Each place is prefixed with a space. For places ["12", "14"] the line reads
				// "places ->  12 14". An empty or null list omits the line entirely.
				if ((segment.getPlaces() != null) && (!segment.getPlaces().isEmpty())) {
					stringBuilder.append("places -> ");
					StringBuilder places = new StringBuilder();
					for (String string : segment.getPlaces()) {
						places.append(" ").append(string);
					}
					stringBuilder.append(places);
					stringBuilder.append("\n\t");
				}
				stringBuilder.append("service class -> ").append(segment.getServiceClass());
				stringBuilder.append("\n\t");
				// A missing fare prints as "?" instead of null, matching the amount lines below.
				stringBuilder.append("fare -> ").append(segment.getFare() != null ? segment.getFare() : "?");
				stringBuilder.append("\n\t");
				// Fewer reserved seats than segments is tolerated. With 3 segments and 2 seats,
				// the third segment simply gets no reservedFare line, and a null seat entry is
				// skipped the same way.
				if ((reservedSeats != null) && (reservedSeats.size() > i) && (reservedSeats.get(i) != null)) {
					stringBuilder.append("reservedFare -> ").append(reservedSeats.get(i).getEquivalentFare());
					stringBuilder.append("\n\t");
				}
			}
		}
		// Each amount is printed with a fixed RUB suffix, whatever the data holds. A tariff of
		// 1500.00 prints "tariffAmount -> 1500.00 RUB", and a null one prints "? RUB".
		stringBuilder.append("tariffAmount -> ").append(tariffAmount != null ? tariffAmount.toString() : "?")
				.append(" ").append("RUB");
		stringBuilder.append("\n");
		stringBuilder.append("serviceAmount -> ").append(serviceAmount != null ? serviceAmount.toString() : "?")
				.append(" ").append("RUB");
		stringBuilder.append("\n");
		stringBuilder.append("totalAmount -> ").append(totalAmount != null ? totalAmount.toString() : "?").append(" ")
				.append("RUB");
		stringBuilder.append("\n");
		// Together with the preceding newline, this leaves blank lines between the amounts and the
		// payment section.
		stringBuilder.append("\n\n");
		// Unlike the segment heading, the fops heading is printed even when the list is empty.
		stringBuilder.append("fops -> ");
		stringBuilder.append("\n");
		for (RailwayProductFop fop : fops) {
			stringBuilder.append("\n\t");
			// Each payment is printed as a tab-indented block whose fields appear through their
			// own toString. A null amount shows as "?".
			stringBuilder.append("paymentType -> ").append(fop.getType());
			stringBuilder.append("\n\t");
			stringBuilder.append("equivalentAmount -> ").append(fop.getAmount() != null ? fop.getAmount() : "?");
			stringBuilder.append("\n\t");
			stringBuilder.append("agent -> ").append(fop.getAgent());
			stringBuilder.append("\n\t");
			stringBuilder.append("operationDate -> ").append(fop.getOperationDate());
			stringBuilder.append("\n");
		}
		// An extra blank line closes the payment section only when at least one payment was
		// printed.
		if (fops.size() > 0) {
			stringBuilder.append("\n");
		}
		return stringBuilder.toString();
	}

}
