package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.WhitespaceConversions;

/**
 * Supplemental information for Car/Hotel bookings.
 */
public class CarHotelSupplementalInformationType implements Serializable {

	/**
	 * Booking source 
	 */
	private BookingSource bookingSource;
	/**
	 * Corporate rate override 
	 */
	private java.math.BigInteger corporateRateOverride;
	/**
	 * Corporate discount number 
	 */
	private String corporateDiscountNumber;
	/**
	 * Guarantee Payment information 
	 */
	private PaymentGuarantee paymentGuarantee;
	/**
	 * This field contains the following components: * FGCode: Frequent guest vendor code. * FGNumber: Frequent Guest number. 
	 */
	private FrequentGuest frequentGuest;
	/**
	 * This field contains the following components: * FFCode: Frequent flier vendor code. * FFNumber: Frequent flier number. 
	 */
	private FrequentFlyer frequentFlyer;
	/**
	 * Additional information 
	 */
	private String additionalInformation;
	
	//
	// Constructors
	//
	/** Constructor */
	
	public CarHotelSupplementalInformationType()
	{
	}
	
	//
	// Accessor methods
	//
	/**
	 * Booking source 
	 * @return Booking source 
	 */
	public BookingSource getBookingSource() {
		return bookingSource;
	}

	
	/**
	 * Booking source 
	 * @param  bookingSource Booking source 
	 */
	public void setBookingSource(BookingSource bookingSource) {
		this.bookingSource = bookingSource;
	}

	
	/**
	 * Corporate rate override 
	 * @return Corporate rate override 
	 */
	public java.math.BigInteger getCorporateRateOverride() {
		return corporateRateOverride;
	}

	
	/**
	 * Corporate rate override 
	 * @param  corporateRateOverride Corporate rate override 
	 */
	public void setCorporateRateOverride(java.math.BigInteger corporateRateOverride) {
		this.corporateRateOverride = corporateRateOverride;
	}

	
	/**
	 * Corporate discount number 
	 * @return Corporate discount number 
	 */
	public String getCorporateDiscountNumber() {
		return corporateDiscountNumber;
	}

	
	/**
	 * Corporate discount number 
	 * @param  corporateDiscountNumber Corporate discount number 
	 */
	public void setCorporateDiscountNumber(String corporateDiscountNumber) {
		this.corporateDiscountNumber = corporateDiscountNumber;
	}

	
	/**
	 * Guarantee Payment information 
	 * @return Guarantee Payment information 
	 */
	public PaymentGuarantee getPaymentGuarantee() {
		return paymentGuarantee;
	}

	
	/**
	 * Guarantee Payment information 
	 * @param  paymentGuarantee Guarantee Payment information 
	 */
	public void setPaymentGuarantee(PaymentGuarantee paymentGuarantee) {
		this.paymentGuarantee = paymentGuarantee;
	}

	
	/**
	 * This field contains the following components: * FGCode: Frequent guest vendor code. * FGNumber: Frequent Guest number. 
	 * @return This field contains the following components: * FGCode: Frequent guest vendor code. * FGNumber: Frequent Guest number. 
	 */
	public FrequentGuest getFrequentGuest() {
		return frequentGuest;
	}

	
	/**
	 * This field contains the following components: * FGCode: Frequent guest vendor code. * FGNumber: Frequent Guest number. 
	 * @param  frequentGuest This field contains the following components: * FGCode: Frequent guest vendor code. * FGNumber: Frequent Guest number. 
	 */
	public void setFrequentGuest(FrequentGuest frequentGuest) {
		this.frequentGuest = frequentGuest;
	}

	
	/**
	 * This field contains the following components: * FFCode: Frequent flier vendor code. * FFNumber: Frequent flier number. 
	 * @return This field contains the following components: * FFCode: Frequent flier vendor code. * FFNumber: Frequent flier number. 
	 */
	public FrequentFlyer getFrequentFlyer() {
		return frequentFlyer;
	}

	
	/**
	 * This field contains the following components: * FFCode: Frequent flier vendor code. * FFNumber: Frequent flier number. 
	 * @param  frequentFlyer This field contains the following components: * FFCode: Frequent flier vendor code. * FFNumber: Frequent flier number. 
	 */
	public void setFrequentFlyer(FrequentFlyer frequentFlyer) {
		this.frequentFlyer = frequentFlyer;
	}

	
	/**
	 * Additional information 
	 * @return Additional information 
	 */
	public String getAdditionalInformation() {
		return additionalInformation;
	}

	
	/**
	 * Additional information 
	 * @param  additionalInformation Additional information 
	 */
	public void setAdditionalInformation(String additionalInformation) {
		this.additionalInformation = additionalInformation;
	}



	/* Factory method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.*/
	public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if(a1!=null) return a1;
		return
		new com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType();
	}

	/* Return true if able to unmarshal com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.*/
	public static boolean JiBX_binding_CommonTypes_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		IUnmarshallingContext ictx = (IUnmarshallingContext) ctx;
		// Reports true when any one of the optional children is at the current position. With it,
		// callers can treat the whole block as absent when it returns false.
		return ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").isPresent(ictx) || ctx.isAt(null, "CorporateRateOverride") || ctx.isAt(null, "CorporateDiscountNumber") || ictx.isAt(null, "PaymentGuarantee") || ictx.isAt(null, "FrequentGuest") || ictx.isAt(null, "FrequentFlyer") || ctx.isAt(null, "AdditionalInformation");
	}

	/* Unmarshalling method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.*/
	public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// initial setup and verify correct parse state
		ctx.pushTrackedObject(a1);

		// The same context is viewed through the public interface so that registered unmarshallers
		// can be looked up by class name.
		IUnmarshallingContext ictx = (IUnmarshallingContext) ctx;

		// unmarshal field elements in specified order
		a1.setBookingSource(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").isPresent(ctx) ? (BookingSource)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").unmarshal(a1.getBookingSource(),ctx) : null);

		// Surrounding whitespace is trimmed before numeric parsing. A missing element yields null
		// and leaves the field null. Text that is not a decimal integer makes the BigInteger
		// constructor throw NumberFormatException.
		final String tval1 = WhitespaceConversions.trim(ctx.parseElementText(null,"CorporateRateOverride", null));
		// The value is parsed as an arbitrary-precision integer, so a large value such as
		// 12345678901234567890 does not overflow.
		a1.setCorporateRateOverride(tval1==null ? null : new java.math.BigInteger(tval1));


		// Passing null as the default makes this element optional. When it is absent, the field is
		// set to null.
		a1.setCorporateDiscountNumber(ctx.parseElementText(null, "CorporateDiscountNumber", null));


		// Elements are read strictly in schema order, so each check assumes the previous optional
		// elements were already consumed.
		if (ictx.isAt(null, "PaymentGuarantee")) {
			// Attributes can only be read while the parser sits on the start tag. The Type
			// attribute must therefore be unmarshalled before the parser advances past the tag on
			// the next lines.
			ctx.parseToStartTag(null, "PaymentGuarantee");
			a1.setPaymentGuarantee(PaymentGuarantee.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PaymentGuarantee.JiBX_binding_CommonTypes_newinstance_1_0(a1.getPaymentGuarantee(), ctx),ctx));
			ctx.parsePastStartTag(null, "PaymentGuarantee");
			// Child content is read only after the parser has moved past the start tag.
			a1.setPaymentGuarantee(PaymentGuarantee.JiBX_binding_CommonTypes_unmarshal_1_0(a1.getPaymentGuarantee(), ctx));
			ctx.parsePastCurrentEndTag(null, "PaymentGuarantee");
		} else {
			// An absent element clears any value left on a reused instance, so stale data does not
			// survive a reparse.
			a1.setPaymentGuarantee((PaymentGuarantee)null);
		}



		if (ictx.isAt(null, "FrequentGuest")) {
			// FrequentGuest has no attributes, so the parser moves past the start tag at once.
			ctx.parsePastStartTag(null, "FrequentGuest");
			a1.setFrequentGuest(FrequentGuest.JiBX_binding_CommonTypes_unmarshal_1_0(FrequentGuest.JiBX_binding_CommonTypes_newinstance_1_0(a1.getFrequentGuest(), ctx),ctx));
			ctx.parsePastCurrentEndTag(null, "FrequentGuest");
		} else {
			a1.setFrequentGuest((FrequentGuest)null);
		}



		if (ictx.isAt(null, "FrequentFlyer")) {
			ctx.parsePastStartTag(null, "FrequentFlyer");
			a1.setFrequentFlyer(FrequentFlyer.JiBX_binding_CommonTypes_unmarshal_1_0(FrequentFlyer.JiBX_binding_CommonTypes_newinstance_1_0(a1.getFrequentFlyer(), ctx),ctx));
			ctx.parsePastCurrentEndTag(null, "FrequentFlyer");
		} else {
			a1.setFrequentFlyer((FrequentFlyer)null);
		}




		// This is the last optional element. When it is absent, the field becomes null.
		a1.setAdditionalInformation(ctx.parseElementText(null, "AdditionalInformation", null));




		ctx.popObject();
		return a1;
	}

	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	/* Marshalling method for marshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.*/
	public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType a1, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// initial setup and verify correct output state
		ctx.pushObject(a1);

		// element() returns the context for chaining. Each call reassigns mctx so that later
		// elements continue from the returned context.
		org.jibx.runtime.impl.MarshallingContext mctx = ctx;

		// marshal optional field elements in specified order
		if (a1.getBookingSource() != null) {
			// The BookingSource marshaller is looked up by class name, the same key used when
			// unmarshalling.
			BookingSource fval1 = a1.getBookingSource();
			IMarshallingContext ictx = (IMarshallingContext) ctx;
			ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").marshal(fval1, ictx);
		}

		if (a1.getCorporateRateOverride() != null) {
			// Written in decimal form via toString, which the unmarshaller parses back as a
			// BigInteger.
			mctx = mctx.element(0, "CorporateRateOverride", a1.getCorporateRateOverride().toString());
		}

		if (a1.getCorporateDiscountNumber() != null) {
			mctx = mctx.element(0, "CorporateDiscountNumber", a1.getCorporateDiscountNumber());
		}

		PaymentGuarantee fval4 = a1.getPaymentGuarantee();
		if (fval4 != null) {
			// The order matters. The tag is opened for attributes, the attributes are written, the
			// start tag is closed, then the content follows. Writing content before
			// closeStartContent would break the element.
			ctx.startTagAttributes(0, "PaymentGuarantee");
			PaymentGuarantee.JiBX_binding_CommonTypes_marshalAttr_1_0(fval4, ctx);
			ctx.closeStartContent();
			PaymentGuarantee.JiBX_binding_CommonTypes_marshal_1_0(fval4, ctx);
			ctx.endTag(0, "PaymentGuarantee");
		}

		FrequentGuest fval5 = a1.getFrequentGuest();
		if (fval5 != null) {
			// startTag writes the opening tag and returns the context the child marshals into.
			FrequentGuest.JiBX_binding_CommonTypes_marshal_1_0(fval5, ctx.startTag(0, "FrequentGuest"));
			ctx.endTag(0, "FrequentGuest");
		}

		FrequentFlyer fval6 = a1.getFrequentFlyer();
		if (fval6 != null) {
			FrequentFlyer.JiBX_binding_CommonTypes_marshal_1_0(fval6, ctx.startTag(0, "FrequentFlyer"));
			ctx.endTag(0, "FrequentFlyer");
		}

		if (a1.getAdditionalInformation() != null) {
			// Being the final element, its returned context is not needed.
			mctx.element(0, "AdditionalInformation", a1.getAdditionalInformation());
		}
		// complete processing for the object
		ctx.popObject();
	}

	



/**
	 * FrequentFlyer 
	 */
	public static class FrequentFlyer implements Serializable {
		

		/**
		 * Frequent flier vendor code 
		 */
		private String FFCode;
		/**
		 * Frequent flier number 
		 */
		private String FFNumber;

		//
		// Constructors
		//
		/** Constructor */
		public FrequentFlyer()
		{
		}
		
		//
		// Accessor methods
		//
		/**
		 * Frequent flier vendor code 
		 * @return Frequent flier vendor code 
		 */
		public String getFFCode() {
			return FFCode;
		}

		
		/**
		 * Frequent flier vendor code 
		 * @param  FFCode Frequent flier vendor code 
		 */
		public void setFFCode(String FFCode) {
			this.FFCode = FFCode;
		}

		
		/**
		 * Frequent flier number 
		 * @return Frequent flier number 
		 */
		public String getFFNumber() {
			return FFNumber;
		}

		
		/**
		 * Frequent flier number 
		 * @param  FFNumber Frequent flier number 
		 */
		public void setFFNumber(String FFNumber) {
			this.FFNumber = FFNumber;
		}



		/* Factory method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer.*/
		public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if(a1!=null) return a1;
			return
			new com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer();
		}

		/* Unmarshalling method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer.*/
		public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// initial setup and verify correct parse state
			ctx.pushTrackedObject(a1);

			// unmarshal optional vendor code, then required number
			a1.setFFCode(ctx.parseElementText(null, "FFCode", null));

			// Unlike FFCode, no default is given, so a missing FFNumber element is a parse error.
			a1.setFFNumber(ctx.parseElementText(null, "FFNumber"));




			ctx.popObject();
			return a1;
			}

		/* Marshalling method for marshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer.*/
		public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentFlyer a1, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// initial setup and verify correct output state
			ctx.pushObject(a1);

			org.jibx.runtime.impl.MarshallingContext mctx = ctx;

			// FFCode is optional and is omitted from the output when null.
			if (a1.getFFCode() != null) {
				mctx = mctx.element(0, "FFCode", a1.getFFCode());
			}

			// FFNumber is always written, mirroring its required status on input.
			mctx.element(0, "FFNumber", a1.getFFNumber());
			// complete processing for the object
			ctx.popObject();
		}

		




	}

/**
	 * Frequent guest 
	 */
	public static class FrequentGuest implements Serializable {
		

		private String FGCode;
		private String FGNumber;

		//
		// Constructors
		//
		/** Constructor */
		public FrequentGuest()
		{
		}
		
		//
		// Accessor methods
		//
		/**
		 * Frequent guest vendor code 
		 * @return Frequent guest vendor code 
		 */
		public String getFGCode() {
			return FGCode;
		}

		
		/**
		 * Frequent guest vendor code 
		 * @param  FGCode Frequent guest vendor code 
		 */
		public void setFGCode(String FGCode) {
			this.FGCode = FGCode;
		}

		
		/**
		 * Frequent guest number 
		 * @return Frequent guest number 
		 */
		public String getFGNumber() {
			return FGNumber;
		}

		
		/**
		 * Frequent guest number 
		 * @param  FGNumber Frequent guest number 
		 */
		public void setFGNumber(String FGNumber) {
			this.FGNumber = FGNumber;
		}



		/* Factory method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest.*/
		public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if(a1!=null) return a1;
			return
			new com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest();
		}

		/* Unmarshalling method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest.*/
		public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// initial setup and verify correct parse state
			ctx.pushTrackedObject(a1);

			// unmarshal optional vendor code, then required number
			a1.setFGCode(ctx.parseElementText(null, "FGCode", null));

			// FGNumber has no default and is required; a missing element fails the parse.
			a1.setFGNumber(ctx.parseElementText(null, "FGNumber"));




			ctx.popObject();
			return a1;
			}

		/* Marshalling method for marshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest.*/
		public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.FrequentGuest a1, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// initial setup and verify correct output state
			ctx.pushObject(a1);

			org.jibx.runtime.impl.MarshallingContext mctx = ctx;

			// FGCode is optional and is omitted when null.
			if (a1.getFGCode() != null) {
				mctx = mctx.element(0, "FGCode", a1.getFGCode());
			}

			// FGNumber is always written, matching the required element on input.
			mctx.element(0, "FGNumber", a1.getFGNumber());
			// complete processing for the object
			ctx.popObject();
		}

		




	}

/**
	 * Guarantee Payment information 
	 */
	public static class PaymentGuarantee  implements Serializable {
		

		/**
		 * The enum constant names are written and read verbatim as the Type attribute text.
		 */
		public static enum Type  implements Serializable{
			G,
			D,
		}

		


		private Type type;


		/**
		 * Credit Card information 
		 */
		private BasicCreditCardType creditCardBasicCreditCardType;
		
		/**
		 * @return the creditCardBasicCreditCardType
		 */
		public BasicCreditCardType getCreditCardBasicCreditCardType() {
			return creditCardBasicCreditCardType;
		}

		/**
		 * @param creditCardBasicCreditCardType the creditCardBasicCreditCardType to set
		 */
		public void setCreditCardBasicCreditCardType(
				BasicCreditCardType creditCardBasicCreditCardType) {
			// Any credit card setter selects the credit card branch, even when passed null. After
			// that, setOther throws until clearChoiceSelect is called.
			setChoiceSelect(CREDIT_CARD_CHOICE);
			this.creditCardBasicCreditCardType = creditCardBasicCreditCardType;
		}

		private Sequence cardholderFirstName;
		
		/**
		 * @return the cardholderFirstName
		 */
		public Sequence getCardholderFirstName() {
			return cardholderFirstName;
		}

		/**
		 * @param cardholderFirstName the cardholderFirstName to set
		 */
		public void setCardholderFirstName(Sequence cardholderFirstName) {
			// Shares the credit card selection with the card type setter. Both may be set
			// together, in either order.
			setChoiceSelect(CREDIT_CARD_CHOICE);
			this.cardholderFirstName = cardholderFirstName;
		}

		/**
		 * Other payment guarantee information 
		 */
		private String other;

		/**
		 * Choice selection field
		 */
		private int choiceSelect = -1;
		
		/**
		 * Code for choice with Credit Card content
		 */
		private static final int CREDIT_CARD_CHOICE = 0;
		
		/**
		 * Code for choice with Other content
		 */
		private static final int OTHER_CHOICE = 1;

		/**
		 * Update choice selection field value
		 * @param choice new selection field value
		 * @throws IllegalStateException if choice already selected
		 */
		private void setChoiceSelect(int choice)
		{
			// The value -1 means no branch is chosen. Selecting the same branch again is allowed.
			// Switching to the other branch without clearing first throws IllegalStateException.
			if (choiceSelect == -1)
			{
				choiceSelect = choice;
			}
			else if (choiceSelect != choice)
			{
				throw new IllegalStateException
					("Need to call clearChoiceSelect() before changing existing choice");
			}
		}
		/**
		 * Clear value of choice selection field
		 */
		public void clearChoiceSelect()
		{
			// Resets to no branch. The stored credit card and Other values are kept, not cleared.
			choiceSelect = -1;
		}

		/**
		 * Check if Credit Card content has been selected for choice
		 * @return <code>true</code> if choice Credit Card
		 */
		public boolean ifCreditCard()
		{
			// Returns false when no branch has been selected yet.
			return (choiceSelect == CREDIT_CARD_CHOICE);
		}



		/**
		 * Check if Other content has been selected for choice
		 * @return <code>true</code> if choice Other
		 */
		public boolean ifOther()
		{
			return (choiceSelect == OTHER_CHOICE);
		}

		/**
		 * Get field value
		 * @return field value
		 */
		public String getOther()
		{
			return other;
		}

		/**
		 * Set field value
		 * @param other field value
		 */
		public void setOther(String other)
		{
			setChoiceSelect(OTHER_CHOICE);
			this.other = other;
		}



		//
		// Constructors
		//
		/** Constructor */
		public PaymentGuarantee()
		{
		}
		
		//
		// Accessor methods
		//
		/**
		 * Get an attribute value
		 * @return <code>Type</code>
		 */
		public Type getType() {
			return type;
		}

		/**
		 * Set an attribute value
		 * @param type value of type
		 */
		public void setType(Type type) {
			this.type = type;
		}




		/* Factory method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.*/
		public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if(a1!=null) return a1;
			return
			new com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee();
		}

		/* Unmarshalling attributes method for PaymentGuarantee.*/
		public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// initial setup and verify correct parse state
			ctx.pushTrackedObject(a1);

			// unmarshal optional field attributes

			final String tval1 = WhitespaceConversions.trim(ctx.attributeText(null, "Type", null));
			// valueOf is case-sensitive and accepts only G or D after trimming. Any other text
			// throws IllegalArgumentException. An absent attribute leaves the type null.
			a1.setType(tval1==null ? null : Type.valueOf(tval1));

			ctx.popObject();
			return a1;
			}

		/* Unmarshalling method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.*/
		public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// initial setup and verify correct parse state
			ctx.pushObject(a1);

			IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;

			// unmarshal choice content
			if (ictx.isAt(null, "CreditCard")) {
				if(ictx.isAt(null, "CreditCard")) {
					ctx.parsePastStartTag(null, "CreditCard");
					// The setter runs even when the test fails and null is stored. A present but
					// empty CreditCard element still selects the credit card branch.
					a1.setCreditCardBasicCreditCardType(BasicCreditCardType.JiBX_binding_CommonTypes_test_1_0(ctx) ? 
							BasicCreditCardType.JiBX_binding_CommonTypes_unmarshal_1_0(BasicCreditCardType.JiBX_binding_CommonTypes_newinstance_1_0(a1.getCreditCardBasicCreditCardType(),ctx),ctx)
							: null);

					// The cardholder names are read after the card details, matching the order
					// used when marshalling.
					a1.setCardholderFirstName(Sequence.JiBX_binding_CommonTypes_test_1_0(ctx) ? 
							Sequence.JiBX_binding_CommonTypes_unmarshal_1_0(Sequence.JiBX_binding_CommonTypes_newinstance_1_0(a1.getCardholderFirstName(),ctx),ctx)
							: null);

					// Consumes the end tag of CreditCard.
					ctx.parsePastCurrentEndTag(null, "CreditCard");
				}
			} else if (ctx.isAt(null, "Other")) {

				// No default is given, so Other must carry text once selected. Calling setOther
				// here throws IllegalStateException if a reused instance already has the credit
				// card branch selected.
				a1.setOther(ctx.parseElementText(null, "Other"));


			}



			ctx.popObject();
			return a1;
			}





		/* Marshalling attributes method for PaymentGuarantee.*/
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee a1, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// initial setup and verify correct output state
			ctx.pushObject(a1);

			// marshal optional attribute

			if (a1.getType() != null) {
				ctx.attribute(0, "Type", a1.getType().name());
			}


			// complete processing for the object
			ctx.popObject();
			}

		/* Marshalling method for marshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.*/
		public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee a1, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// choice contents
			ctx.pushObject(a1);
			// Only the selected branch is written. With no selection, the PaymentGuarantee element
			// is written with no content.
			if (a1.ifCreditCard()) {
				org.jibx.runtime.impl.MarshallingContext mctx = ctx.startTag(0, "CreditCard");

				final BasicCreditCardType basicCreditCardType = a1.getCreditCardBasicCreditCardType();
				if (basicCreditCardType != null) {
					// Each part is optional inside CreditCard, so an empty CreditCard element is
					// written when both parts are null.
					BasicCreditCardType.JiBX_binding_CommonTypes_marshal_1_0(basicCreditCardType, ctx);
				}

				final Sequence sequence = a1.getCardholderFirstName();
				if (sequence != null) {
					Sequence.JiBX_binding_CommonTypes_marshal_1_0(sequence, ctx);
				}

				mctx.endTag(0, "CreditCard");
			}

			// The checks are independent, but setChoiceSelect ensures that at most one of them is
			// true.
			if (a1.ifOther()) {
				final String val = a1.getOther();
				ctx.element(0, "Other", val);
			}

			ctx.popObject();
		}




	/**
		 * Sequence content 
		 */
		public static class Sequence implements Serializable {
			

			/**
			 * Cardholder's First Name. 
			 */
			private String cardholderFirstName;

			/**
			 * Cardholder's Last Name. 
			 */
			private String cardholderLastName;

			//
			// Constructors
			//
			/** Constructor */
			public Sequence()
			{
			}
			
			//
			// Accessor methods
			//
			/**
			 * Cardholder's First Name. 
			 * @return Cardholder's First Name. 
			 */
			public String getCardholderFirstName() {
				return cardholderFirstName;
			}

			
			/**
			 * Cardholder's First Name. 
			 * @param  cardholderFirstName Cardholder's First Name. 
			 */
			public void setCardholderFirstName(String cardholderFirstName) {
				this.cardholderFirstName = cardholderFirstName;
			}

			
			/**
			 * Cardholder's Last Name. 
			 * @return Cardholder's Last Name. 
			 */
			public String getCardholderLastName() {
				return cardholderLastName;
			}

			
			/**
			 * Cardholder's Last Name. 
			 * @param  cardholderLastName Cardholder's Last Name. 
			 */
			public void setCardholderLastName(String cardholderLastName) {
				this.cardholderLastName = cardholderLastName;
			}



			/* Test for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence.*/
			public static boolean JiBX_binding_CommonTypes_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				// Either name element signals that a Sequence is present. An element holding only
				// the first name still fails later, because the last name is required.
				return ctx.isAt(null, "CardholderFirstName") || ctx.isAt(null, "CardholderLastName");
			}

			/* Factory method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence.*/
			public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				if(a1!=null) return a1;
				return
				new com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence();
			}

			/* Unmarshalling method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence.*/
			public static com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				// initial setup and verify correct parse state
				ctx.pushTrackedObject(a1);

				// unmarshal optional first name, then required last name
				a1.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName", null));

				// CardholderLastName has no default and is required once the sequence is entered.
				a1.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));

				

				ctx.popObject();
				return a1;
				}

			/* Marshalling method for marshalling com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence.*/
			public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType.PaymentGuarantee.Sequence a1, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				// initial setup and verify correct output state
				ctx.pushObject(a1);

				org.jibx.runtime.impl.MarshallingContext mctx = ctx;

				// The first name is optional and is omitted when null.
				if (a1.getCardholderFirstName() != null) {
					mctx = mctx.element(0, "CardholderFirstName", a1.getCardholderFirstName());
				}

				// The last name is always written, matching the required element on input.
				mctx.element(0, "CardholderLastName", a1.getCardholderLastName());
				// complete processing for the object
				ctx.popObject();
			}

			




		}


	}
	
	
	
	
	
	
	 

		

}
