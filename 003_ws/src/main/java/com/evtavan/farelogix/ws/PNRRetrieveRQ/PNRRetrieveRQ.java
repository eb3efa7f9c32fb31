/*
 * Holds a request to retrieve a PNR and converts it to and from XML through JiBX, using static
 * helper methods on the class and on each nested class. The root element's attributes are read and
 * written by the unmarshalAttr and marshalAttr pair: the shared payload attributes, eleven Y/N
 * section flags and version. Its child elements are handled by the unmarshal and marshal pair,
 * always in the order SaleInfo, Choice, PseudoCityCode, Display. Each nested class follows one
 * pattern: a test method checks whether the parser sits on its element, newinstance reuses or
 * creates an object, and unmarshal or marshal reads or writes it between a push and a pop on the
 * context's object stack. Choice keeps an int selector so that only one of its two search branches
 * can be set and written.
 */
package com.evtavan.farelogix.ws.PNRRetrieveRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirportCode;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Message is used to retrieve PNR data.
 *         Main message structure.
 */
public class PNRRetrieveRQ implements Serializable, IUnmarshallable,
		IMarshallable {

	/**
	 * Optional child element; input without it leaves this null, and marshal writes nothing for a
	 * null value.
	 */
	private SaleInfo saleInfo;

	/**
	 * Holds either the record-locator criteria or the name-list criteria; it is null when neither
	 * kind of element comes next in the input.
	 */
	private Choice choice;

	/**
	 * Optional PseudoCityCode child element, read only when the parser is positioned on that
	 * element.
	 */
	private PseudoCityCode pseudoCityCode;

	/**
	 * Optional Display child element, carrying history and historical-fares settings.
	 */
	private Display display;

	/**
	 * Shared attribute group on the root element, handled through CommonTypes helpers; it is reset
	 * to null when the attribute test finds none on input.
	 */
	private PayloadStdAttributes payloadStdAttributes;

	/**
	 * This flag and the ones down to vendorRecordLocators each map one-to-one to a Y/N attribute
	 * on the root element; null means the attribute is absent on input and is not written on
	 * output.
	 */
	private PNR PNR1;

	private Itinerary itinerary;

	private AirSegments airSegments;

	private CarSegments carSegments;

	private HotelSegments hotelSegments;

	private FormOfPayment formOfPayment;

	private Ticket ticket;

	private Names names;

	private GeneralInformation generalInformation;

	private GeneralRemarks generalRemarks;

	private VendorRecordLocators vendorRecordLocators;

	/**
	 * Raw text of the version attribute. It is kept exactly as read, with no trimming and no value
	 * check.
	 */
	private String version;

	public SaleInfo getSaleInfo() {
		return this.saleInfo;
	}

	public void setSaleInfo(SaleInfo saleInfo) {
		this.saleInfo = saleInfo;
	}

	public Choice getChoice() {
		return this.choice;
	}

	public void setChoice(Choice choice) {
		this.choice = choice;
	}

	public PseudoCityCode getPseudoCityCode() {
		return this.pseudoCityCode;
	}

	public void setPseudoCityCode(PseudoCityCode pseudoCityCode) {
		this.pseudoCityCode = pseudoCityCode;
	}

	public Display getDisplay() {
		return this.display;
	}

	public void setDisplay(Display display) {
		this.display = display;
	}

	public PayloadStdAttributes getPayloadStdAttributes() {
		return this.payloadStdAttributes;
	}

	public void setPayloadStdAttributes(
			PayloadStdAttributes payloadStdAttributes) {
		this.payloadStdAttributes = payloadStdAttributes;
	}

	public PNR getPNR1() {
		return this.PNR1;
	}

	public void setPNR1(PNR PNR1) {
		this.PNR1 = PNR1;
	}

	public Itinerary getItinerary() {
		return this.itinerary;
	}

	public void setItinerary(Itinerary itinerary) {
		this.itinerary = itinerary;
	}

	public AirSegments getAirSegments() {
		return this.airSegments;
	}

	public void setAirSegments(AirSegments airSegments) {
		this.airSegments = airSegments;
	}

	public CarSegments getCarSegments() {
		return this.carSegments;
	}

	public void setCarSegments(CarSegments carSegments) {
		this.carSegments = carSegments;
	}

	public HotelSegments getHotelSegments() {
		return this.hotelSegments;
	}

	public void setHotelSegments(HotelSegments hotelSegments) {
		this.hotelSegments = hotelSegments;
	}

	public FormOfPayment getFormOfPayment() {
		return this.formOfPayment;
	}

	public void setFormOfPayment(FormOfPayment formOfPayment) {
		this.formOfPayment = formOfPayment;
	}

	public Ticket getTicket() {
		return this.ticket;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

	public Names getNames() {
		return this.names;
	}

	public void setNames(Names names) {
		this.names = names;
	}

	public GeneralInformation getGeneralInformation() {
		return this.generalInformation;
	}

	public void setGeneralInformation(GeneralInformation generalInformation) {
		this.generalInformation = generalInformation;
	}

	public GeneralRemarks getGeneralRemarks() {
		return this.generalRemarks;
	}

	public void setGeneralRemarks(GeneralRemarks generalRemarks) {
		this.generalRemarks = generalRemarks;
	}

	public VendorRecordLocators getVendorRecordLocators() {
		return this.vendorRecordLocators;
	}

	public void setVendorRecordLocators(
			VendorRecordLocators vendorRecordLocators) {
		this.vendorRecordLocators = vendorRecordLocators;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Reuses a caller-supplied instance, so unmarshalling can fill an existing object; a new empty
	 * request is created only when the argument is null.
	 */
	public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
			com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ instance,
			UnmarshallingContext ctx) throws JiBXException {

		if (instance == null) {
			instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ();
		}

		return instance;
	}

	public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ JiBX_binding_PNRRetrieveRQ_unmarshalAttr_1_0(
			com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ instance,
			UnmarshallingContext ctx) throws JiBXException {

		// Pairs with the popObject call before the return, so the context's object stack ends at
		// the same depth it had on entry.
		ctx.pushTrackedObject(instance);

		// The CommonTypes attribute test decides whether any shared payload attribute is present.
		// If none is, the field is set to null instead of keeping a value left in a reused
		// instance.
		if (com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx)) {
			instance
					.setPayloadStdAttributes(com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(
							instance.getPayloadStdAttributes(), ctx), ctx));
		} else {
			instance.setPayloadStdAttributes(null);
		}
		// Each flag is trimmed and then mapped by enum constant name. For example " Y " gives
		// PNR.Y and an absent attribute gives null; any text other than Y or N makes valueOf throw
		// IllegalArgumentException.
		String textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"PNR", null));
		instance.setPNR1(textValue == null ? null : (PNR
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"Itinerary", null));
		instance.setItinerary(textValue == null ? null : (Itinerary
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"AirSegments", null));
		instance.setAirSegments(textValue == null ? null : (AirSegments
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"CarSegments", null));
		instance.setCarSegments(textValue == null ? null : (CarSegments
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"HotelSegments", null));
		instance.setHotelSegments(textValue == null ? null : (HotelSegments
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"FormOfPayment", null));
		instance.setFormOfPayment(textValue == null ? null : (FormOfPayment
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"Ticket", null));
		instance.setTicket(textValue == null ? null : (Ticket
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"Names", null));
		// Same trim-and-valueOf pattern as the flags above; a lowercase "y" is not accepted,
		// because constant names are case-sensitive.
		instance.setNames(textValue == null ? null : (Names.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"GeneralInformation", null));
		instance.setGeneralInformation(textValue == null ? null
				: (GeneralInformation.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"GeneralRemarks", null));
		instance.setGeneralRemarks(textValue == null ? null : (GeneralRemarks
				.valueOf(textValue)));
		textValue = WhitespaceConversions.trim(ctx.attributeText(null,
				"VendorRecordLocators", null));
		instance.setVendorRecordLocators(textValue == null ? null
				: (VendorRecordLocators.valueOf(textValue)));

		// Unlike the flags, version goes through neither trim nor an enum, so surrounding spaces
		// are kept.
		instance.setVersion(ctx.attributeText(null, "version", null));

		// Balances the tracked push at the top of this method.
		ctx.popObject();
		return instance;
	}

	public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
			com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ instance,
			UnmarshallingContext ctx) throws JiBXException {

		// Children are read in the fixed order SaleInfo, Choice, PseudoCityCode, Display. Each
		// test only looks at the element the parser sits on now, so an element out of this order
		// is not matched by the step meant for it.
		ctx.pushObject(instance);

		{
			// Looks up the SaleInfo unmarshaller by its class name. isPresent checks whether that
			// element comes next, so a missing SaleInfo sets the field to null; the current value
			// is passed in so an existing object can be refilled.
			SaleInfo current = instance.getSaleInfo();
			instance
					.setSaleInfo(((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
							.isPresent(ctx) ? ((SaleInfo) ((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
							.unmarshal(current, ctx))
							: null);
		}
		// A Choice is unmarshalled only when its test finds a record-locator or name-list start
		// next. Otherwise the field is cleared, so an old value does not survive in a reused
		// instance.
		if (Choice.JiBX_binding_PNRRetrieveRQ_test_1_0(ctx)) {
			instance.setChoice(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
					instance.getChoice(), ctx), ctx));
		} else {
			instance.setChoice(null);
		}
		// Optional element: it is unmarshalled into the existing or a new object when present, and
		// otherwise the field is set to null.
		if (PseudoCityCode.JiBX_binding_PNRRetrieveRQ_test_1_0(ctx)) {
			instance.setPseudoCityCode(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
					instance.getPseudoCityCode(), ctx), ctx));
		} else {
			instance.setPseudoCityCode(null);
		}
		// Same optional pattern for Display, which must come after PseudoCityCode.
		if (Display.JiBX_binding_PNRRetrieveRQ_test_1_0(ctx)) {
			instance.setDisplay(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
					instance.getDisplay(), ctx), ctx));
		} else {
			instance.setDisplay(null);
		}

		// Balances the pushObject at the start of this method.
		ctx.popObject();
		return instance;
	}

	/**
	 * Delegates to the unmarshaller the context has registered under this class's full name, and
	 * passes this object to be filled in place.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		(ctx)
				.getUnmarshaller(
						"com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ")
				.unmarshal(this, ctx);
	}

	/**
	 * Returns the key used to look up this class's marshaller and unmarshaller; it matches the
	 * string used in marshal and unmarshal.
	 */
	public String JiBX_getName() {

		return "com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ";
	}

	/**
	 * Returns the same fully qualified name as JiBX_getName.
	 */
	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ";
	}

	/**
	 * Names the binding factory class tied to this class, wrapped in bar separators.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRRetrieveRQ.JiBX_binding_PNRRetrieveRQFactory|";

	/**
	 * Writes the root attributes in a fixed order: payload attributes first, then each non-null
	 * flag as its constant name, then version. Fields that are null produce no attribute.
	 */
	public static void JiBX_binding_PNRRetrieveRQ_marshalAttr_1_0(
			com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ instance,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(instance);

		MarshallingContext mCtx = ctx;

		// The payload attribute group is written only when present; a null group adds nothing.
		PayloadStdAttributes attributes = instance.getPayloadStdAttributes();
		if (attributes != null) {
			PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(attributes,
					ctx);
		}
		if (instance.getPNR1() != null) {
			// Example: if PNR1 is Y, Ticket is N and every other flag is null, the output carries
			// PNR="Y" and Ticket="N" and no other flag attributes.
			mCtx = mCtx.attribute(0, "PNR", instance.getPNR1().name());
		}
		if (instance.getItinerary() != null) {
			mCtx = mCtx.attribute(0, "Itinerary", instance.getItinerary()
					.name());
		}
		if (instance.getAirSegments() != null) {
			mCtx = mCtx.attribute(0, "AirSegments", instance.getAirSegments()
					.name());
		}
		if (instance.getCarSegments() != null) {
			mCtx = mCtx.attribute(0, "CarSegments", instance.getCarSegments()
					.name());
		}
		if (instance.getHotelSegments() != null) {
			mCtx = mCtx.attribute(0, "HotelSegments", instance
					.getHotelSegments().name());
		}
		if (instance.getFormOfPayment() != null) {
			mCtx = mCtx.attribute(0, "FormOfPayment", instance
					.getFormOfPayment().name());
		}
		if (instance.getTicket() != null) {
			mCtx = mCtx.attribute(0, "Ticket", instance.getTicket().name());
		}
		if (instance.getNames() != null) {
			mCtx = mCtx.attribute(0, "Names", instance.getNames().name());
		}
		if (instance.getGeneralInformation() != null) {
			mCtx = mCtx.attribute(0, "GeneralInformation", instance
					.getGeneralInformation().name());
		}
		if (instance.getGeneralRemarks() != null) {
			mCtx = mCtx.attribute(0, "GeneralRemarks", instance
					.getGeneralRemarks().name());
		}
		if (instance.getVendorRecordLocators() != null) {
			mCtx = mCtx.attribute(0, "VendorRecordLocators", instance
					.getVendorRecordLocators().name());
		}
		// Version is written verbatim when set; its returned context is not kept because no
		// attribute follows it.
		if (instance.getVersion() != null) {
			mCtx.attribute(0, "version", instance.getVersion());
		}

		// Balances the pushObject at the start of this method.
		ctx.popObject();
	}

	/**
	 * Writes the child elements in the same order that unmarshal reads them, so output parses back
	 * into the same fields; each null child is skipped.
	 */
	public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
			com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ instance,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(instance);

		{
			// SaleInfo goes through the marshaller registered under its class name rather than a
			// static helper.
			SaleInfo value = instance.getSaleInfo();
			if (value != null) {

				((IMarshallingContext) ctx)
						.getMarshaller(
								"com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
						.marshal(value, ctx);
			}
		}
		{
			// Choice writes its own elements directly into the parent content; there is no wrapper
			// element for it.
			Choice value = instance.getChoice();
			if (value != null) {

				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.JiBX_binding_PNRRetrieveRQ_marshal_1_0(
						value, ctx);
			}
		}
		{
			// Written after Choice and before Display, as the reading order expects.
			PseudoCityCode value = instance.getPseudoCityCode();
			if (value != null) {

				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode.JiBX_binding_PNRRetrieveRQ_marshal_1_0(
						value, ctx);
			}
		}
		{
			Display value = instance.getDisplay();
			if (value != null) {

				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.JiBX_binding_PNRRetrieveRQ_marshal_1_0(
						value, ctx);
			}
		}

		ctx.popObject();
	}

	/**
	 * Delegates to the marshaller registered under this class's full name.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		(ctx)
				.getMarshaller(
						"com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ")
				.marshal(this, ctx);
	}

	/**
	 * Payload attributes.
	 */
	public enum PNR implements Serializable {
		/**
		 * The constant name is itself the XML text, so renaming Y or N would change the attribute
		 * values that are read and written.
		 */
		Y, N;
	}

	/**
	 * Y/N flag; like every flag enum here, it is parsed with valueOf and written with name().
	 */
	public enum Itinerary implements Serializable {
		Y, N;
	}

	public enum AirSegments implements Serializable {
		Y, N;
	}

	public enum CarSegments implements Serializable {
		Y, N;
	}

	public enum HotelSegments implements Serializable {
		Y, N;
	}

	public enum FormOfPayment implements Serializable {
		Y, N;
	}

	public enum Ticket implements Serializable {
		Y, N;
	}

	public enum Names implements Serializable {
		Y, N;
	}

	public enum GeneralInformation implements Serializable {
		Y, N;
	}

	public enum GeneralRemarks implements Serializable {
		Y, N;
	}

	public enum VendorRecordLocators implements Serializable {
		Y, N;
	}

	/**
	 * Holds exactly one of two search criteria, a record locator or a name-list reference,
	 * enforced by the selector below.
	 */
	public static class Choice implements Serializable {

		/**
		 * -1 means no branch is chosen yet, 0 means record locator and 1 means name list. The
		 * first setter called fixes the branch.
		 */
		private int choiceSelect = -1;

		private static final int RECORD_LOCATOR_CHOICE = 0;

		private static final int NAME_LIST_REFERENCE_CHOICE = 1;

		/** @param choice integer used to define the type of the selection */
		private void setChoiceSelect(int choice) {
			// Example: after setRecordLocatorString the selector is 0. Calling setCRS1 then asks
			// for 1 and throws IllegalStateException, while more record-locator setters succeed
			// because 0 equals 0.
			if (choiceSelect == -1) {
				this.choiceSelect = choice;
			} else if (choiceSelect != choice) {
				throw new IllegalStateException(
						"Need to call clearChoiceSelect() before changing existing choice");
			}
		}

		/**
		 * removes choice select -- needed because normal selection method does
		 * not allow selection to change
		 */
		public void clearChoiceSelect() {
			// Only resets the selector. Fields set under the earlier branch keep their values
			// until they are set again.
			choiceSelect = -1;
		}

		/**
		 * Search criteria via Record Locator.
		 */

		private String recordLocatorString;

		/**
		 * Source, RetrieveOnly and AggregatorLocator are attributes of the RecordLocator element,
		 * whose text content goes into recordLocatorString.
		 */
		private String recordLocatorSource;

		private String recordLocatorRetrieveOnly;

		private String recordLocatorAggregatorLocator;

		/**
		 * Surname, GivenName and AirportCode are sibling elements written after RecordLocator
		 * within the record-locator branch.
		 */
		private Surname surname;

		private GivenName givenName;

		private AirportCode airportCode;

		/**
		 * Compares with 0, the value of RECORD_LOCATOR_CHOICE. Marshal uses this to decide whether
		 * to write the record-locator branch.
		 */
		public boolean ifRecordLocator() {
			return choiceSelect == 0;
		}

		public String getRecordLocatorString() {
			return this.recordLocatorString;
		}

		public void setRecordLocatorString(String recordLocatorString) {
			// Every record-locator setter selects branch 0, even when given null, so it throws
			// once the name-list branch is selected.
			this.setChoiceSelect(RECORD_LOCATOR_CHOICE);
			this.recordLocatorString = recordLocatorString;
		}

		public String getRecordLocatorSource() {
			return this.recordLocatorSource;
		}

		public void setRecordLocatorSource(String recordLocatorSource) {
			this.setChoiceSelect(RECORD_LOCATOR_CHOICE);
			this.recordLocatorSource = recordLocatorSource;
		}

		public String getRecordLocatorRetrieveOnly() {
			return this.recordLocatorRetrieveOnly;
		}

		public void setRecordLocatorRetrieveOnly(
				String recordLocatorRetrieveOnly) {
			this.setChoiceSelect(RECORD_LOCATOR_CHOICE);
			this.recordLocatorRetrieveOnly = recordLocatorRetrieveOnly;
		}

		public String getRecordLocatorAggregatorLocator() {
			return this.recordLocatorAggregatorLocator;
		}

		public void setRecordLocatorAggregatorLocator(
				String recordLocatorAggregatorLocator) {
			this.setChoiceSelect(RECORD_LOCATOR_CHOICE);
			this.recordLocatorAggregatorLocator = recordLocatorAggregatorLocator;
		}

		public Surname getSurname() {
			return this.surname;
		}

		public void setSurname(Surname surname) {
			this.setChoiceSelect(RECORD_LOCATOR_CHOICE);
			this.surname = surname;
		}

		public GivenName getGivenName() {
			return this.givenName;
		}

		public void setGivenName(GivenName givenName) {
			this.setChoiceSelect(RECORD_LOCATOR_CHOICE);
			this.givenName = givenName;
		}

		public AirportCode getAirportCode() {
			return this.airportCode;
		}

		public void setAirportCode(AirportCode airportCode) {
			this.setChoiceSelect(RECORD_LOCATOR_CHOICE);
			this.airportCode = airportCode;
		}

		/**
		 * Search criteria via Name List Reference.
		 */

		private BigInteger nameListReferenceItemIDRef;

		/**
		 * Surname, GivenName, Date, CRS, OfficeCode and ActiveOnly all belong to the ListHeader
		 * element nested inside NameListReference.
		 */
		private Surname nameListReferenceListHeaderSurname;

		private GivenName nameListReferenceListHeaderGivenName;

		private Date nameListReferenceListHeaderDate;

		/**
		 * Wrapper object for an optional CRS element inside the list header.
		 */
		private CRS CRS1;

		private OfficeCode officeCode;

		private ActiveOnly nameListReferenceListHeaderActiveOnly;

		/**
		 * Compares with 1, the value of NAME_LIST_REFERENCE_CHOICE.
		 */
		public boolean ifNameListReference() {
			return choiceSelect == 1;
		}

		public BigInteger getNameListReferenceItemIDRef() {
			return this.nameListReferenceItemIDRef;
		}

		public void setNameListReferenceItemIDRef(
				BigInteger nameListReferenceItemIDRef) {
			// Every name-list setter selects branch 1, even when given null, so it throws if
			// record-locator data has already fixed branch 0.
			this.setChoiceSelect(NAME_LIST_REFERENCE_CHOICE);
			this.nameListReferenceItemIDRef = nameListReferenceItemIDRef;
		}

		public Surname getNameListReferenceListHeaderSurname() {
			return this.nameListReferenceListHeaderSurname;
		}

		public void setNameListReferenceListHeaderSurname(
				Surname nameListReferenceListHeaderSurname) {
			this.setChoiceSelect(NAME_LIST_REFERENCE_CHOICE);
			this.nameListReferenceListHeaderSurname = nameListReferenceListHeaderSurname;
		}

		public GivenName getNameListReferenceListHeaderGivenName() {
			return this.nameListReferenceListHeaderGivenName;
		}

		public void setNameListReferenceListHeaderGivenName(
				GivenName nameListReferenceListHeaderGivenName) {
			this.setChoiceSelect(NAME_LIST_REFERENCE_CHOICE);
			this.nameListReferenceListHeaderGivenName = nameListReferenceListHeaderGivenName;
		}

		public Date getNameListReferenceListHeaderDate() {
			return this.nameListReferenceListHeaderDate;
		}

		public void setNameListReferenceListHeaderDate(
				Date nameListReferenceListHeaderDate) {
			this.setChoiceSelect(NAME_LIST_REFERENCE_CHOICE);
			this.nameListReferenceListHeaderDate = nameListReferenceListHeaderDate;
		}

		public CRS getCRS1() {
			return this.CRS1;
		}

		public void setCRS1(CRS CRS1) {
			this.setChoiceSelect(NAME_LIST_REFERENCE_CHOICE);
			this.CRS1 = CRS1;
		}

		public OfficeCode getOfficeCode() {
			return this.officeCode;
		}

		public void setOfficeCode(OfficeCode officeCode) {
			this.setChoiceSelect(NAME_LIST_REFERENCE_CHOICE);
			this.officeCode = officeCode;
		}

		public ActiveOnly getNameListReferenceListHeaderActiveOnly() {
			return this.nameListReferenceListHeaderActiveOnly;
		}

		public void setNameListReferenceListHeaderActiveOnly(
				ActiveOnly nameListReferenceListHeaderActiveOnly) {
			this.setChoiceSelect(NAME_LIST_REFERENCE_CHOICE);
			this.nameListReferenceListHeaderActiveOnly = nameListReferenceListHeaderActiveOnly;
		}

		/**
		 * Returns true when RecordLocator, Surname, GivenName or AirportCode comes next, or when
		 * NameListReference comes next. The parent uses this to decide whether a Choice exists at
		 * all.
		 */
		public static boolean JiBX_binding_PNRRetrieveRQ_test_1_0(
				UnmarshallingContext ctx) throws JiBXException {

			if (((IUnmarshallingContext) ctx).isAt(null, "RecordLocator")
					|| ((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.Surname")
							.isPresent(ctx)
					|| ((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.GivenName")
							.isPresent(ctx)
					|| ((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.AirportCode")
							.isPresent(ctx)) {
				return true;
			}
			if (((IUnmarshallingContext) ctx).isAt(null, "NameListReference")) {
				return true;
			}
			return false;
		}

		/**
		 * Returns the given Choice so it can be refilled, or a new one when none is given.
		 */
		public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice instance,
				UnmarshallingContext ctx) throws JiBXException {

			if (instance == null) {
				instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice();
			}

			return instance;
		}

		public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice instance,
				UnmarshallingContext ctx) throws JiBXException {

			ctx.pushTrackedObject(instance);

			// Uses the same condition as the test method to pick the record-locator branch. The
			// name-list branch is tried only when none of those four elements is next.
			if (((IUnmarshallingContext) ctx).isAt(null, "RecordLocator")
					|| ((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.Surname")
							.isPresent(ctx)
					|| ((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.GivenName")
							.isPresent(ctx)
					|| ((IUnmarshallingContext) ctx)
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.AirportCode")
							.isPresent(ctx)) {
				// parseToStartTag stops on RecordLocator without consuming it, so its attributes
				// can still be read; each absent attribute becomes null.
				ctx.parseToStartTag(null, "RecordLocator");

				// These setters run even with null values and so fix the selector at 0; the
				// instance passed in must not already have the name-list branch selected.
				instance.setRecordLocatorSource(ctx.attributeText(null,
						"Source", null));
				instance.setRecordLocatorRetrieveOnly(ctx.attributeText(null,
						"RetrieveOnly", null));
				instance.setRecordLocatorAggregatorLocator(ctx.attributeText(
						null, "AggregatorLocator", null));

				// Steps past the start tag, takes the text as the locator string, then consumes
				// the end tag; attributes can no longer be read once the start tag has been
				// passed.
				ctx.parsePastStartTag(null, "RecordLocator");
				instance.setRecordLocatorString(ctx.parseContentText());
				ctx.parsePastCurrentEndTag(null, "RecordLocator");
				{
					// Each of the three trailing siblings is read only if its element comes next,
					// and is set to null otherwise.
					Surname current = instance.getSurname();
					instance
							.setSurname(((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.Surname")
									.isPresent(ctx) ? ((Surname) ((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.Surname")
									.unmarshal(current, ctx)) : null);
				}
				{
					GivenName current = instance.getGivenName();
					instance
							.setGivenName(((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.GivenName")
									.isPresent(ctx) ? ((GivenName) ((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.GivenName")
									.unmarshal(current, ctx)) : null);
				}
				{
					AirportCode current = instance.getAirportCode();
					instance
							.setAirportCode(((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.AirportCode")
									.isPresent(ctx) ? ((AirportCode) ((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.AirportCode")
									.unmarshal(current, ctx))
									: null);
				}
			} else if (((IUnmarshallingContext) ctx).isAt(null,
					"NameListReference")) {
				// Consumes the NameListReference start tag; it has no attributes to read.
				ctx.parsePastStartTag(null, "NameListReference");

				{
					// ItemIDRef is read as a whole element and its trimmed text is parsed as a
					// BigInteger. For example " 12 " gives 12, and text that is not a number makes
					// BigInteger throw NumberFormatException.
					String content = WhitespaceConversions
							.trim(ctx.parseElementText(null, "ItemIDRef"));
					instance.setNameListReferenceItemIDRef(content == null ? null
							: (new BigInteger(content)));
				}

				// Stops on ListHeader without consuming it, so its ActiveOnly attribute is still
				// available.
				ctx.parseToStartTag(null, "ListHeader");

				{
					// ActiveOnly is trimmed and mapped by constant name; an absent attribute gives
					// null and text other than Y or N throws.
					String content = WhitespaceConversions.trim(ctx
							.attributeText(null, "ActiveOnly", null));
					instance.setNameListReferenceListHeaderActiveOnly(content == null ? null
							: (ActiveOnly.valueOf(content)));
				}

				// Moves inside ListHeader, where the child elements are read in the order Surname,
				// GivenName, Date, CRS, OfficeCode.
				ctx.parsePastStartTag(null, "ListHeader");

				{
					// Surname is read without a presence check, so the header is expected to begin
					// with a Surname element.
					Surname current = instance.getNameListReferenceListHeaderSurname();
					instance
							.setNameListReferenceListHeaderSurname((Surname) ((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.Surname")
									.unmarshal(current, ctx));
				}
				{
					// GivenName and Date are optional and become null when their elements are not
					// next.
					GivenName current = instance.getNameListReferenceListHeaderGivenName();
					instance
							.setNameListReferenceListHeaderGivenName(((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.GivenName")
									.isPresent(ctx) ? ((GivenName) ((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.GivenName")
									.unmarshal(current, ctx))
									: null);
				}
				{
					Date current = instance.getNameListReferenceListHeaderDate();
					instance
							.setNameListReferenceListHeaderDate(((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.Date")
									.isPresent(ctx) ? ((Date) ((IUnmarshallingContext) ctx)
									.getUnmarshaller(
											"com.evtavan.farelogix.ws.CommonTypes.Date")
									.unmarshal(current, ctx))
									: null);
				}
				// CRS is optional; its own test checks for a CRS element.
				if (CRS.JiBX_binding_PNRRetrieveRQ_test_1_0(ctx)) {
					instance.setCRS1(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
							instance.getCRS1(), ctx), ctx));
				} else {
					instance.setCRS1(null);
				}
				// OfficeCode is optional and must follow CRS when both are present.
				if (OfficeCode.JiBX_binding_PNRRetrieveRQ_test_1_0(ctx)) {
					instance.setOfficeCode(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
							instance.getOfficeCode(), ctx), ctx));
				} else {
					instance.setOfficeCode(null);
				}

				// Closes ListHeader and then NameListReference, the reverse of the order they were
				// opened in.
				ctx.parsePastCurrentEndTag(null, "ListHeader");
				ctx.parsePastCurrentEndTag(null, "NameListReference");
			}

			// Balances the tracked push at the top of this method.
			ctx.popObject();
			return instance;
		}

		/**
		 * Writes only the branch that matches the selector. With the selector at -1 neither check
		 * passes and no elements are written for the choice.
		 */
		public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice instance,
				MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(instance);

			if (instance.ifRecordLocator()) {
				// Opens RecordLocator in attribute mode so the three optional attributes can be
				// added; any that are null are left out.
				MarshallingContext mCtx = ctx.startTagAttributes(0,
						"RecordLocator");

				if (instance.getRecordLocatorSource() != null) {
					mCtx = mCtx.attribute(0, "Source", instance
							.getRecordLocatorSource());
				}
				if (instance.getRecordLocatorRetrieveOnly() != null) {
					mCtx = mCtx.attribute(0, "RetrieveOnly", instance
							.getRecordLocatorRetrieveOnly());
				}
				if (instance.getRecordLocatorAggregatorLocator() != null) {
					mCtx = mCtx.attribute(0, "AggregatorLocator", instance
							.getRecordLocatorAggregatorLocator());
				}

				// Closes the start tag, writes the locator string as content and ends the element.
				// Surname, GivenName and AirportCode follow as siblings, not as children.
				mCtx.closeStartContent().content(
						instance.getRecordLocatorString()).endTag(0,
						"RecordLocator");

				{
					Surname value = instance.getSurname();
					if (value != null) {

						((IMarshallingContext) ctx)
								.getMarshaller(
										"com.evtavan.farelogix.ws.CommonTypes.Surname")
								.marshal(value, ctx);
					}
				}
				{
					GivenName value = instance.getGivenName();
					if (value != null) {

						((IMarshallingContext) ctx)
								.getMarshaller(
										"com.evtavan.farelogix.ws.CommonTypes.GivenName")
								.marshal(value, ctx);
					}
				}
				{
					AirportCode value = instance.getAirportCode();
					if (value != null) {

						((IMarshallingContext) ctx)
								.getMarshaller(
										"com.evtavan.farelogix.ws.CommonTypes.AirportCode")
								.marshal(value, ctx);
					}
				}

			}
			// Writes the NameListReference start tag, then a complete ItemIDRef element from the
			// BigInteger's decimal string; for example 12 gives <ItemIDRef>12</ItemIDRef>.
			if (instance.ifNameListReference()) {
				MarshallingContext mCtx = ctx.startTag(0, "NameListReference")
						.element(0, "ItemIDRef",
								instance.getNameListReferenceItemIDRef()
										.toString());

				// Opens ListHeader in attribute mode so ActiveOnly can be added by constant name
				// when it is set.
				mCtx = ctx.startTagAttributes(0, "ListHeader");
				if (instance.getNameListReferenceListHeaderActiveOnly() != null) {
					mCtx = mCtx
							.attribute(
									0,
									"ActiveOnly",
									instance.getNameListReferenceListHeaderActiveOnly()
											.name());
				}

				// Closes the ListHeader start tag before its child elements are written.
				mCtx = mCtx.closeStartContent();

				{
					// Surname is always handed to its marshaller, matching the unconditional read
					// of the header's Surname on input.
					Surname value = instance.getNameListReferenceListHeaderSurname();
					((IMarshallingContext) ctx)
							.getMarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.Surname")
							.marshal(value, ctx);
				}
				{
					GivenName value = instance.getNameListReferenceListHeaderGivenName();
					if (value != null) {

						((IMarshallingContext) ctx)
								.getMarshaller(
										"com.evtavan.farelogix.ws.CommonTypes.GivenName")
								.marshal(value, ctx);
					}
				}
				{
					Date value = instance.getNameListReferenceListHeaderDate();
					if (value != null) {

						((IMarshallingContext) ctx)
								.getMarshaller(
										"com.evtavan.farelogix.ws.CommonTypes.Date")
								.marshal(value, ctx);
					}
				}
				{
					// CRS and OfficeCode are written through their own static helpers, in the same
					// order the reader expects.
					CRS value = instance.getCRS1();
					if (value != null) {

						com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS.JiBX_binding_PNRRetrieveRQ_marshal_1_0(
								value, ctx);
					}
				}
				{
					OfficeCode value = instance.getOfficeCode();
					if (value != null) {

						com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode.JiBX_binding_PNRRetrieveRQ_marshal_1_0(
								value, ctx);
					}
				}

				// Ends ListHeader and then NameListReference, closing them in the reverse of the
				// order they were opened.
				mCtx.endTag(0, "ListHeader");

				ctx.endTag(0, "NameListReference");
			}

			ctx.popObject();
		}

		/**
		 * Y/N values, written and parsed by constant name.
		 */
		public enum ActiveOnly implements Serializable {
			Y, N;
		}

		/**
		 * Wraps the text of a CRS element found inside a name-list header.
		 */
		public static class CRS implements Serializable {

			private String CRS1;

			public String getCRS1() {
				return this.CRS1;
			}

			public void setCRS1(String CRS1) {
				this.CRS1 = CRS1;
			}

			/**
			 * True only when the parser is on a CRS element.
			 */
			public static boolean JiBX_binding_PNRRetrieveRQ_test_1_0(
					UnmarshallingContext ctx) throws JiBXException {

				if (ctx.isAt(null, "CRS")) {
					return true;
				}
				return false;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS instance,
					UnmarshallingContext ctx) throws JiBXException {

				if (instance == null) {
					instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS();
				}

				return instance;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS instance,
					UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(instance);

				// parseElementText consumes the whole CRS element, from start tag to end tag, and
				// returns its text untrimmed.
				instance.setCRS1(ctx.parseElementText(null, "CRS"));

				ctx.popObject();
				return instance;
			}

			public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.CRS instance,
					MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(instance);

				// Writes a complete CRS element whose content is the stored string.
				ctx.element(0, "CRS", instance.getCRS1());

				ctx.popObject();
			}
		}

		/**
		 * Wraps the text of an OfficeCode element found inside a name-list header.
		 */
		public static class OfficeCode implements Serializable {

			private String officeCode;

			public String getOfficeCode() {
				return this.officeCode;
			}

			public void setOfficeCode(String officeCode) {
				this.officeCode = officeCode;
			}

			public static boolean JiBX_binding_PNRRetrieveRQ_test_1_0(
					UnmarshallingContext ctx) throws JiBXException {

				if (ctx.isAt(null, "OfficeCode")) {
					return true;
				}
				return false;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode instance,
					UnmarshallingContext ctx) throws JiBXException {

				if (instance == null) {
					instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode();
				}

				return instance;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode instance,
					UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(instance);

				// Consumes the entire OfficeCode element and keeps its text as it is.
				instance.setOfficeCode(ctx.parseElementText(null, "OfficeCode"));

				ctx.popObject();
				return instance;
			}

			public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Choice.OfficeCode instance,
					MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(instance);

				// Writes a complete OfficeCode element from the stored string.
				ctx.element(0, "OfficeCode", instance.getOfficeCode());

				ctx.popObject();
			}
		}
	}

	/**
	 * Specifies the pseudo city code (PCC) and its provider.
	 */
	public static class PseudoCityCode implements Serializable {

		/**
		 * Text content of the PseudoCityCode element.
		 */
		private String pseudoCityCodeString;

		/**
		 * Value of the element's Provider attribute, mapped through the enum's XML values.
		 */
		private Provider pseudoCityCodeProvider;

		public String getPseudoCityCodeString() {
			return this.pseudoCityCodeString;
		}

		public void setPseudoCityCodeString(String pseudoCityCodeString) {
			this.pseudoCityCodeString = pseudoCityCodeString;
		}

		public Provider getPseudoCityCodeProvider() {
			return this.pseudoCityCodeProvider;
		}

		public void setPseudoCityCodeProvider(Provider pseudoCityCodeProvider) {
			this.pseudoCityCodeProvider = pseudoCityCodeProvider;
		}

		/**
		 * True only when the parser is on a PseudoCityCode element.
		 */
		public static boolean JiBX_binding_PNRRetrieveRQ_test_1_0(
				UnmarshallingContext ctx) throws JiBXException {

			if (((IUnmarshallingContext) ctx).isAt(null, "PseudoCityCode")) {
				return true;
			}
			return false;
		}

		public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode instance,
				UnmarshallingContext ctx) throws JiBXException {

			if (instance == null) {
				instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode();
			}

			return instance;
		}

		public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode instance,
				UnmarshallingContext ctx) throws JiBXException {

			ctx.pushTrackedObject(instance);

			// Stops on the start tag without consuming it, so the Provider attribute can be read
			// first.
			ctx.parseToStartTag(null, "PseudoCityCode");

			{
				// Uses the two-argument attributeText, which in JiBX requires the attribute to be
				// present. The trimmed text is mapped by the XML value and not by constant name,
				// so "1G" gives _1_G.
				String content = WhitespaceConversions.trim(ctx.attributeText(
						null, "Provider"));
				instance.setPseudoCityCodeProvider(content == null ? null
						: (Provider._jibx_deserialize(content)));
			}

			// Moves past the start tag, reads the code text, then consumes the end tag, in that
			// order.
			ctx.parsePastStartTag(null, "PseudoCityCode");
			instance.setPseudoCityCodeString(ctx.parseContentText());
			ctx.parsePastCurrentEndTag(null, "PseudoCityCode");

			ctx.popObject();
			return instance;
		}

		public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.PseudoCityCode instance,
				MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(instance);

			// Writes the start tag with Provider in its XML form, for example _1_S becomes
			// Provider="1S", then the code text and the end tag.
			ctx.startTagAttributes(0, "PseudoCityCode")
					.attribute(0, "Provider",
							Provider
									._jibx_serialize(instance
											.getPseudoCityCodeProvider()))
					.closeStartContent().content(
							instance.getPseudoCityCodeString()).endTag(0,
							"PseudoCityCode");

			ctx.popObject();
		}

		/**
		 * Provider of the pseudo city code, mapped to its XML value.
		 */
		public enum Provider implements Serializable {
			/**
			 * Java constant names cannot begin with a digit, so each constant stores its XML text
			 * separately; for example _1_A maps to "1A".
			 */
			_1_A("1A"), _1_P("1P"), _1_S("1S"), _1_V("1V"), _1_G("1G"), _1_B(
					"1B"), _1_W("1W");

			private final String value;

			Provider(String value) {
				this.value = value;
			}

			public String xmlValue() {
				return value;
			}

			/**
			 * Linear search by XML value that returns null when nothing matches; "1V" gives _1_V
			 * and "XX" gives null.
			 */
			public static Provider convert(String value) {
				Provider[] valueArray = values();
				for (Provider inst : valueArray) {
					if (inst.xmlValue().equals(value)) {
						return inst;
					}
				}
				return null;
			}

			/**
			 * Maps null to null and any constant to its XML text.
			 */
			public static String _com_evtavan_farelogix_ws_PNRRetrieveRQ_PNRRetrieveRQ$PseudoCityCode$Provider_jibx_serialize(
					Provider data) {
				return data == null ? null : data.xmlValue();
			}

			/**
			 * Short entry point used by the marshal code; it forwards to the long-named
			 * serializer.
			 */
			public static String _jibx_serialize(Provider data) {
				return _com_evtavan_farelogix_ws_PNRRetrieveRQ_PNRRetrieveRQ$PseudoCityCode$Provider_jibx_serialize(data);
			}

			/**
			 * Searches from the last constant back to the first. The seven XML values are all
			 * distinct, so the direction does not change the result.
			 */
			public static Provider _com_evtavan_farelogix_ws_PNRRetrieveRQ_PNRRetrieveRQ$PseudoCityCode$Provider_jibx_deserialize(
					String value) throws JiBXException {
				if (value == null) {
					return null;
				}
				Provider[] valueArray = values();
				for (int i = valueArray.length - 1; i >= 0; i--) {
					if (value.equals(valueArray[i].xmlValue())) {
						return valueArray[i];
					}
				}
				// Unlike convert, text that matches no XML value, such as "XX", raises
				// JiBXException naming both the text and the enum class.
				throw new JiBXException(
						"No match found for value '"
								+ value
								+ "' in enum class com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ$PseudoCityCode$Provider");
			}

			/**
			 * Short entry point used by the unmarshal code; it forwards to the long-named
			 * deserializer.
			 */
			public static Provider _jibx_deserialize(String value)
					throws JiBXException {
				return _com_evtavan_farelogix_ws_PNRRetrieveRQ_PNRRetrieveRQ$PseudoCityCode$Provider_jibx_deserialize(value);
			}
		}
	}

	/**
	 * Optional display settings: history and historical fares.
	 */
	public static class Display implements Serializable {

		/**
		 * Optional History child; null when it is not in the input.
		 */
		private History history;

		/**
		 * Optional HistoricalFares child; it is read after History.
		 */
		private HistoricalFares historicalFares;

		public History getHistory() {
			return this.history;
		}

		public void setHistory(History history) {
			this.history = history;
		}

		public HistoricalFares getHistoricalFares() {
			return this.historicalFares;
		}

		public void setHistoricalFares(HistoricalFares historicalFares) {
			this.historicalFares = historicalFares;
		}

		/**
		 * True only when the parser is on a Display element.
		 */
		public static boolean JiBX_binding_PNRRetrieveRQ_test_1_0(
				UnmarshallingContext ctx) throws JiBXException {

			if (((IUnmarshallingContext) ctx).isAt(null, "Display")) {
				return true;
			}
			return false;
		}

		public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display instance,
				UnmarshallingContext ctx) throws JiBXException {

			if (instance == null) {
				instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display();
			}

			return instance;
		}

		public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display instance,
				UnmarshallingContext ctx) throws JiBXException {

			ctx.pushTrackedObject(instance);

			// Consumes the Display start tag first, because both children are optional elements
			// inside it.
			ctx.parsePastStartTag(null, "Display");

			// History must come before HistoricalFares; each one is set to null when it is not
			// next.
			if (History.JiBX_binding_PNRRetrieveRQ_test_1_0(ctx)) {
				instance.setHistory(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
						instance.getHistory(), ctx), ctx));
			} else {
				instance.setHistory(null);
			}
			if (HistoricalFares.JiBX_binding_PNRRetrieveRQ_test_1_0(ctx)) {
				instance.setHistoricalFares(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares.JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares.JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
						instance.getHistoricalFares(), ctx), ctx));
			} else {
				instance.setHistoricalFares(null);
			}

			// Consumes the Display end tag once both optional children have been handled.
			ctx.parsePastCurrentEndTag(null, "Display");

			ctx.popObject();
			return instance;
		}

		public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
				com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display instance,
				MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(instance);

			// startTag writes a complete start tag, so Display gets no attributes; an empty
			// Display element is still written when both children are null.
			MarshallingContext mCtx = ctx.startTag(0, "Display");

			{
				History value = instance.getHistory();
				if (value != null) {

					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History.JiBX_binding_PNRRetrieveRQ_marshal_1_0(
							value, ctx);
				}
			}
			{
				HistoricalFares value = instance.getHistoricalFares();
				if (value != null) {

					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares.JiBX_binding_PNRRetrieveRQ_marshal_1_0(
							value, ctx);
				}
			}

			mCtx.endTag(0, "Display");

			ctx.popObject();
		}

		public static class History implements Serializable {

			/**
			 * Text content of the History element, with the Category attribute held separately.
			 */
			private String historyString;

			private String historyCategory;

			public String getHistoryString() {
				return this.historyString;
			}

			public void setHistoryString(String historyString) {
				this.historyString = historyString;
			}

			public String getHistoryCategory() {
				return this.historyCategory;
			}

			public void setHistoryCategory(String historyCategory) {
				this.historyCategory = historyCategory;
			}

			public static boolean JiBX_binding_PNRRetrieveRQ_test_1_0(
					UnmarshallingContext ctx) throws JiBXException {

				if (((IUnmarshallingContext) ctx).isAt(null, "History")) {
					return true;
				}
				return false;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History instance,
					UnmarshallingContext ctx) throws JiBXException {

				if (instance == null) {
					instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History();
				}

				return instance;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History instance,
					UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(instance);

				// Stops on History without consuming it, so the Category attribute can be read.
				ctx.parseToStartTag(null, "History");

				// Category is kept untrimmed and becomes null when the attribute is absent.
				instance.setHistoryCategory(ctx.attributeText(null, "Category",
						null));

				ctx.parsePastStartTag(null, "History");
				instance.setHistoryString(ctx.parseContentText());
				ctx.parsePastCurrentEndTag(null, "History");

				ctx.popObject();
				return instance;
			}

			public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.History instance,
					MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(instance);

				// Opens History in attribute mode so Category is added only when it is set.
				MarshallingContext mCtx = ctx.startTagAttributes(0, "History");

				if (instance.getHistoryCategory() != null) {
					mCtx = mCtx.attribute(0, "Category", instance
							.getHistoryCategory());
				}

				mCtx.closeStartContent().content(
						instance.getHistoryString()).endTag(0, "History");

				ctx.popObject();
			}
		}

		public static class HistoricalFares implements Serializable {

			/**
			 * Y/N value held as the text content of the HistoricalFares element.
			 */
			private HistoricalFaresInner historicalFares;

			public HistoricalFaresInner getHistoricalFares() {
				return this.historicalFares;
			}

			public void setHistoricalFares(
					HistoricalFaresInner historicalFares) {
				this.historicalFares = historicalFares;
			}

			public static boolean JiBX_binding_PNRRetrieveRQ_test_1_0(
					UnmarshallingContext ctx) throws JiBXException {

				if (ctx.isAt(null, "HistoricalFares")) {
					return true;
				}
				return false;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares JiBX_binding_PNRRetrieveRQ_newinstance_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares instance,
					UnmarshallingContext ctx) throws JiBXException {

				if (instance == null) {
					instance = new com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares();
				}

				return instance;
			}

			public static com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares JiBX_binding_PNRRetrieveRQ_unmarshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares instance,
					UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(instance);

				{
					// Reads the whole element, trims its text and maps it by constant name. For
					// example <HistoricalFares>Y</HistoricalFares> gives Y, and any other text
					// makes valueOf throw IllegalArgumentException.
					String content = WhitespaceConversions
							.trim(ctx.parseElementText(null,
									"HistoricalFares"));
					instance.setHistoricalFares(content == null ? null
							: (HistoricalFaresInner.valueOf(content)));
				}

				ctx.popObject();
				return instance;
			}

			public static void JiBX_binding_PNRRetrieveRQ_marshal_1_0(
					com.evtavan.farelogix.ws.PNRRetrieveRQ.PNRRetrieveRQ.Display.HistoricalFares instance,
					MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(instance);

				// Writes a complete HistoricalFares element whose text is the constant name.
				ctx.element(0, "HistoricalFares", instance.getHistoricalFares()
						.name());

				ctx.popObject();
			}

			/**
			 * Values of the HistoricalFares element, matched by constant name in both directions.
			 */
			public enum HistoricalFaresInner implements Serializable {
				Y, N;
			}
		}
	}
}
