/*
 * Maps an optional block of supplemental booking data to and from XML with JiBX, holding a booking
 * source, corporate rate override, corporate discount number, deposit, list of payment guarantees,
 * voucher, coupon and additional information. Unmarshalling walks the child elements in that fixed
 * order: for each one a static test checks whether the parser sits on that element, a newinstance
 * step reuses or creates the holder, and an unmarshal step fills it. Marshalling writes the
 * non-null children in the same order, so the XML element order and the field order stay aligned.
 * Nested static classes each carry their own test, newinstance, unmarshal and marshal methods, and
 * the payment guarantee lists go through JiBX_binding_PNRChangeRQMungeAdapter.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

import com.evtavan.farelogix.ws.CommonTypes.BookingSource;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Works both as a plain bean and as a JiBX IMarshallable/IUnmarshallable root; the instance
 * methods near the end route through the context's registered marshaller and unmarshaller, while
 * the static methods do the element-by-element work.
 */
public class SupplementalInformation implements java.io.Serializable, IUnmarshallable, IMarshallable {

	private BookingSource bookingSource;
	private CorporateRateOverride corporateRateOverride;
	private CorporateDiscountNumber corporateDiscountNumber;
	private Deposit deposit;
	/**
	 * Starts as an empty list, but unmarshalling replaces it with null when no payment guarantee
	 * list is found, so callers must handle both an empty and a null list.
	 */
	private java.util.List<PaymentGuarantee> paymentGuaranteeList = new java.util.ArrayList<PaymentGuarantee>();
	private Voucher voucher;
	private Coupon coupon;
	private AdditionalInformation additionalInformation;
	
	
	public BookingSource getBookingSource() {
		return bookingSource;
	}
	public void setBookingSource(BookingSource bookingSource) {
		this.bookingSource = bookingSource;
	}
	
	public CorporateRateOverride getCorporateRateOverride() {
		return corporateRateOverride;
	}
	public void setCorporateRateOverride(
			CorporateRateOverride corporateRateOverride) {
		this.corporateRateOverride = corporateRateOverride;
	}
	public CorporateDiscountNumber getCorporateDiscountNumber() {
		return corporateDiscountNumber;
	}
	public void setCorporateDiscountNumber(
			CorporateDiscountNumber corporateDiscountNumber) {
		this.corporateDiscountNumber = corporateDiscountNumber;
	}
	
	public Deposit getDeposit() {
		return deposit;
	}
	public void setDeposit(Deposit deposit) {
		this.deposit = deposit;
	}
	public java.util.List<PaymentGuarantee> getPaymentGuaranteeList() {
		return paymentGuaranteeList;
	}
	public void setPaymentGuaranteeList(java.util.List<PaymentGuarantee> paymentGuaranteeList) {
		this.paymentGuaranteeList = paymentGuaranteeList;
	}
	public Voucher getVoucher() {
		return voucher;
	}
	public void setVoucher(Voucher voucher) {
		this.voucher = voucher;
	}
	public Coupon getCoupon() {
		return coupon;
	}
	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}
	public AdditionalInformation getAdditionalInformation() {
		return additionalInformation;
	}
	public void setAdditionalInformation(AdditionalInformation additionalInformation) {
		this.additionalInformation = additionalInformation;
	}
	/**
	 * Lists the binding factory class name between bar delimiters; JiBX reads this constant to
	 * find which binding factory handles this class.
	 */
	public static final String JiBX_bindingList = 
		"|com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory|";


	/**
	 * Returns the passed object unchanged if it is non-null, otherwise a new empty instance, so
	 * unmarshalling into an existing object updates it in place instead of replacing it.
	 */
	public static SupplementalInformation JiBX_binding_PNRChangeRQ_newinstance_1_0
 (SupplementalInformation a_SupplementalInformation, UnmarshallingContext ctx) throws JiBXException {
		
				if (a_SupplementalInformation == null)
					a_SupplementalInformation = new SupplementalInformation();
				return a_SupplementalInformation;
			
	}

	/** Access method to construct unmarshalled object. */
	@SuppressWarnings("unchecked")
	public static SupplementalInformation JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (SupplementalInformation a_SupplementalInformation, UnmarshallingContext ctx)
		throws JiBXException {		
				// Pushes the target onto the context's object stack for the length of the parse;
				// the popObject at the end must stay paired with this push so nested objects see
				// the right parent.
				ctx.pushTrackedObject(a_SupplementalInformation);
				// The booking source uses the unmarshaller registered under its class name rather
				// than a static method; isPresent checks for its element first, and when absent
				// the field is set to null, clearing any earlier value.
				a_SupplementalInformation.setBookingSource(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").isPresent(ctx) ?
					(BookingSource)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").unmarshal(a_SupplementalInformation.getBookingSource(), ctx) : null);
				// Each optional child follows the same pattern: test whether the parser is at that
				// element, then unmarshal into the existing child (or a fresh one from
				// newinstance), otherwise store null. The tests only look at the current position,
				// so children must arrive in this exact order; one appearing out of sequence is
				// not matched by its test here.
				a_SupplementalInformation.setCorporateRateOverride(CorporateRateOverride.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
					CorporateRateOverride.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (CorporateRateOverride.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_SupplementalInformation.getCorporateRateOverride(), ctx), ctx) : null);
				a_SupplementalInformation.setCorporateDiscountNumber(CorporateDiscountNumber.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
					CorporateDiscountNumber.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (CorporateDiscountNumber.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_SupplementalInformation.getCorporateDiscountNumber(), ctx), ctx) : null);
				a_SupplementalInformation.setDeposit(Deposit.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
					Deposit.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Deposit.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_SupplementalInformation.getDeposit(), ctx), ctx) : null);
				// The adapter's test decides whether a payment guarantee list starts here; if not,
				// the list field becomes null rather than an empty list. The current list is
				// passed to newinstance so existing entries can be reused.
				a_SupplementalInformation.setPaymentGuaranteeList(
JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_test_1_10
(ctx) ?
JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_12
(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0
(a_SupplementalInformation.getPaymentGuaranteeList(), ctx), ctx) : null);
				a_SupplementalInformation.setVoucher(Voucher.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
					Voucher.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Voucher.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_SupplementalInformation.getVoucher(), ctx), ctx) : null);
				a_SupplementalInformation.setCoupon(Coupon.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
					Coupon.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Coupon.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_SupplementalInformation.getCoupon(), ctx), ctx) : null);
				a_SupplementalInformation.setAdditionalInformation(AdditionalInformation.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
					AdditionalInformation.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (AdditionalInformation.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_SupplementalInformation.getAdditionalInformation(), ctx), ctx) : null);
				// Pops the object pushed at the start; no start or end tag is parsed here, so the
				// enclosing element of this block is handled by the caller.
				ctx.popObject();
				return a_SupplementalInformation;
			
	}

	/** Marshal object to output stream. */
	@SuppressWarnings("unchecked")
	public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (SupplementalInformation a_SupplementalInformation, MarshallingContext ctx) throws JiBXException {
		
				// Writes only child elements, with no wrapping tag of its own; the caller opens
				// and closes the surrounding element.
				ctx.pushObject(a_SupplementalInformation);
				// Null children are skipped entirely, so an unset field produces no element at
				// all, which the matching unmarshal reads back as null.
				if (a_SupplementalInformation.getBookingSource() != null) {
					ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").marshal(a_SupplementalInformation.getBookingSource(), ctx);
				}
				// Each remaining child is read once into a local and cast back to its type before
				// marshalling, so the getter is called only once per child.
				Object obj_CorporateRateOverride = a_SupplementalInformation.getCorporateRateOverride();
				if (obj_CorporateRateOverride != null) {
					CorporateRateOverride.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((CorporateRateOverride)obj_CorporateRateOverride, ctx);
					
				}
				Object obj_CorporateDiscountNumber = a_SupplementalInformation.getCorporateDiscountNumber();
				if (obj_CorporateDiscountNumber != null) {
					CorporateDiscountNumber.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((CorporateDiscountNumber)obj_CorporateDiscountNumber, ctx);
					
				}
				Object obj_Deposit = a_SupplementalInformation.getDeposit();
				if (obj_Deposit != null) {
					Deposit.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((Deposit)obj_Deposit, ctx);
					
				}
				// A null list writes nothing; an empty list is still handed to the adapter, and
				// what it writes for zero entries is up to that adapter.
				Object obj_PaymentGuaranteeList = a_SupplementalInformation.getPaymentGuaranteeList();
				if (obj_PaymentGuaranteeList != null) {
					JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_37
 ((java.util.List<PaymentGuarantee>)obj_PaymentGuaranteeList, ctx);
				}
				Object obj_Voucher = a_SupplementalInformation.getVoucher();
				if (obj_Voucher != null) {
					Voucher.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((Voucher)obj_Voucher, ctx);
					
				}
				Object obj_Coupon = a_SupplementalInformation.getCoupon();
				if (obj_Coupon != null) {
					Coupon.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((Coupon)obj_Coupon, ctx);
					
				}
				Object obj_AdditionalInformation = a_SupplementalInformation.getAdditionalInformation();
				if (obj_AdditionalInformation != null) {
					AdditionalInformation.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((AdditionalInformation)obj_AdditionalInformation, ctx);
					
				}
				ctx.popObject();
			
	}

	/**
	 * Looks up the unmarshaller registered under this class's full name and fills this instance
	 * from the current parse position.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.SupplementalInformation").unmarshal(this, ctx);
	}

	

	/**
	 * Returns the name used as the marshaller and unmarshaller lookup key; it must match the
	 * strings passed to getMarshaller and getUnmarshaller.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRChangeRQ.SupplementalInformation";
	}

	/**
	 * Returns the same full class name as JiBX_getName.
	 */
	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRChangeRQ.SupplementalInformation";
	}

	/**
	 * Looks up the marshaller registered under this class's full name and writes this instance
	 * through it.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.SupplementalInformation").marshal(this, ctx);
		
	}

	/**
	 * Wraps a single text value carried as one element, CorporateRateOverride, with its text as
	 * the field's value.
	 */
	public static class CorporateRateOverride implements java.io.Serializable {
		private String corporateRateOverride;
		public String getCorporateRateOverride() {
			return corporateRateOverride;
		}
		public void setCorporateRateOverride(String corporateRateOverride) {
			this.corporateRateOverride = corporateRateOverride;
		}
		
/**
 * True only when the parser is positioned at a CorporateRateOverride start tag; the parent uses
 * this to decide whether to read the element or set null.
 */
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
			
				return ctx.isAt(null, "CorporateRateOverride");
			
}
/**
 * Reuses the given instance or creates a new one, as with the outer class.
 */
public static CorporateRateOverride JiBX_binding_PNRChangeRQ_newinstance_1_0
 (CorporateRateOverride a_CorporateRateOverride, UnmarshallingContext ctx) throws JiBXException {
			
				if (a_CorporateRateOverride == null)
					a_CorporateRateOverride = new CorporateRateOverride();
				return a_CorporateRateOverride;
			
}

/** Access method to construct unmarshalled object. */
public static CorporateRateOverride JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (CorporateRateOverride a_CorporateRateOverride, UnmarshallingContext ctx)
	throws JiBXException {		
			ctx.pushTrackedObject(a_CorporateRateOverride);
			// parseElementText reads the whole element, start tag, text and end tag, so no
			// separate tag handling is needed; the text is stored as-is, without trimming.
			a_CorporateRateOverride.setCorporateRateOverride(ctx.parseElementText(null, "CorporateRateOverride"));
			ctx.popObject();
			return a_CorporateRateOverride;
		
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (CorporateRateOverride a_CorporateRateOverride, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_CorporateRateOverride);
				// Writes a complete CorporateRateOverride element whose text is the stored string.
				ctx.element(0, "CorporateRateOverride", a_CorporateRateOverride.getCorporateRateOverride());
				ctx.popObject();
			
}	
		
		
	}
	
	/**
	 * Same single-element pattern as CorporateRateOverride, mapped to a CorporateDiscountNumber
	 * element with text content.
	 */
	public static class CorporateDiscountNumber implements java.io.Serializable {
		
		private String corporateDiscountNumber;
		public String getCorporateDiscountNumber() {
			return corporateDiscountNumber;
		}
		public void setCorporateDiscountNumber(String corporateDiscountNumber) {
			this.corporateDiscountNumber = corporateDiscountNumber;
		}
		
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
			
				return ctx.isAt(null, "CorporateDiscountNumber");
			
}
public static CorporateDiscountNumber JiBX_binding_PNRChangeRQ_newinstance_1_0
 (CorporateDiscountNumber a_CorporateDiscountNumber, UnmarshallingContext ctx) throws JiBXException {
			
				if (a_CorporateDiscountNumber == null)
					a_CorporateDiscountNumber = new CorporateDiscountNumber();
				return a_CorporateDiscountNumber;
			
}

/** Access method to construct unmarshalled object. */
public static CorporateDiscountNumber JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (CorporateDiscountNumber a_CorporateDiscountNumber, UnmarshallingContext ctx)
	throws JiBXException {		
			ctx.pushTrackedObject(a_CorporateDiscountNumber);
			// Consumes the entire CorporateDiscountNumber element and stores its untrimmed text.
			a_CorporateDiscountNumber.setCorporateDiscountNumber(ctx.parseElementText(null, "CorporateDiscountNumber"));
			ctx.popObject();
			return a_CorporateDiscountNumber;
		
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (CorporateDiscountNumber a_CorporateDiscountNumber, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_CorporateDiscountNumber);
				ctx.element(0, "CorporateDiscountNumber", a_CorporateDiscountNumber.getCorporateDiscountNumber());
				ctx.popObject();
			
}	
		
		
	}
	
	/**
	 * Holds the Deposit element's content as a BigInteger instead of a string, so reading it
	 * parses a number and writing it formats one.
	 */
	public static class Deposit implements java.io.Serializable {
		
		private java.math.BigInteger deposit;

		public java.math.BigInteger getDeposit() {
			return deposit;
		}
		public void setDeposit(java.math.BigInteger deposit) {
			this.deposit = deposit;
		}

		
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
			
				// True only at a Deposit start tag; otherwise the parent stores null for the
				// deposit.
				return ctx.isAt(null, "Deposit");
			
}
public static Deposit JiBX_binding_PNRChangeRQ_newinstance_1_0
 (Deposit a_Deposit, UnmarshallingContext ctx) throws JiBXException {
			
				if (a_Deposit == null)
					a_Deposit = new Deposit();
				return a_Deposit;
			
}

/** Access method to construct unmarshalled object. */
public static Deposit JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Deposit a_Deposit, UnmarshallingContext ctx)
	throws JiBXException {		
			ctx.pushTrackedObject(a_Deposit);
			// Whitespace around the number is trimmed before parsing, so text such as " 150 "
			// becomes "150"; trim passes null through unchanged.
			String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Deposit"));
			// A null text leaves the deposit null; any other text must be a valid integer, since
			// new BigInteger throws NumberFormatException on text like "12.50" or "abc".
			a_Deposit.setDeposit(text == null ? null : 
	new java.math.BigInteger(text));
			ctx.popObject();
			return a_Deposit;
		
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (Deposit a_Deposit, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_Deposit);
				// Writes the deposit in decimal form from BigInteger.toString, so a value of 150
				// comes out as a Deposit element containing 150, the same form the unmarshal step
				// reads back.
				ctx.element(0, "Deposit", a_Deposit.getDeposit().toString());
				ctx.popObject();
			
}	
		
		
	}
	
	/**
	 * Represents one PaymentGuarantee element that wraps an optional credit card and a list of
	 * other guarantee entries; unlike the simple holders, it parses and writes its own start and
	 * end tags.
	 */
	public static class PaymentGuarantee implements java.io.Serializable {
		
		private CreditCard paymentGuaranteeCreditCard;
		/**
		 * Starts empty, but unmarshalling sets it to null when no list of other entries is present
		 * in the element.
		 */
		private java.util.List<Other> paymentGuaranteeOtherList = new java.util.ArrayList<Other>();

		
		public CreditCard getPaymentGuaranteeCreditCard() {
			return paymentGuaranteeCreditCard;
		}
		public void setPaymentGuaranteeCreditCard(
				CreditCard paymentGuaranteeCreditCard) {
			this.paymentGuaranteeCreditCard = paymentGuaranteeCreditCard;
		}
		
		public java.util.List<Other> getPaymentGuaranteeOtherList() {
			return paymentGuaranteeOtherList;
		}
		public void setPaymentGuaranteeOtherList(
				java.util.List<Other> paymentGuaranteeOtherList) {
			this.paymentGuaranteeOtherList = paymentGuaranteeOtherList;
		}
		
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
			
				// True only at a PaymentGuarantee start tag.
				return ctx.isAt(null, "PaymentGuarantee");
			
}
public static PaymentGuarantee JiBX_binding_PNRChangeRQ_newinstance_1_0
 (PaymentGuarantee a_PaymentGuarantee, UnmarshallingContext ctx) throws JiBXException {
			
				if (a_PaymentGuarantee == null)
					a_PaymentGuarantee = new PaymentGuarantee();
				return a_PaymentGuarantee;
			
}

/** Access method to construct unmarshalled object. */
@SuppressWarnings("unchecked")
public static PaymentGuarantee JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (PaymentGuarantee a_PaymentGuarantee, UnmarshallingContext ctx)
	throws JiBXException {		
			ctx.pushTrackedObject(a_PaymentGuarantee);
			// Moves past the PaymentGuarantee start tag so the children inside it can be tested;
			// the matching end tag is consumed after them.
			ctx.parsePastStartTag(null, "PaymentGuarantee");
			// The credit card goes through the unmarshaller registered for CreditCard; if its
			// element is not present, the field is set to null.
			a_PaymentGuarantee.setPaymentGuaranteeCreditCard(ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard").isPresent(ctx) ?
				(CreditCard)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard").unmarshal(a_PaymentGuarantee.getPaymentGuaranteeCreditCard(), ctx) : null);
			// The list of other entries is handled by the munge adapter; when its test fails, the
			// list field becomes null rather than empty.
			a_PaymentGuarantee.setPaymentGuaranteeOtherList(JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_test_1_11
 (ctx) ?
JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_11
 (JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_PaymentGuarantee.getPaymentGuaranteeOtherList(), ctx), ctx) : null);
			// Consumes the PaymentGuarantee end tag; parsing fails with a JiBXException if
			// unexpected content remains before it.
			ctx.parsePastCurrentEndTag(null, "PaymentGuarantee");
			ctx.popObject();
			return a_PaymentGuarantee;
		
}

/** Marshal object to output stream. */
@SuppressWarnings("unchecked")
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (PaymentGuarantee a_PaymentGuarantee, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_PaymentGuarantee);
				// Opens the PaymentGuarantee tag and keeps the returned context so the same one
				// closes it after the children are written.
				MarshallingContext ictx_3 = ctx.startTag(0, "PaymentGuarantee");
				if (a_PaymentGuarantee.getPaymentGuaranteeCreditCard() != null) {
					ctx.getMarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard").marshal(a_PaymentGuarantee.getPaymentGuaranteeCreditCard(), ctx);
				}
				Object obj_PaymentGuaranteeOtherList = a_PaymentGuarantee.getPaymentGuaranteeOtherList();
				if (obj_PaymentGuaranteeOtherList != null) {
					// A null list writes nothing; a non-null list is written by the adapter inside
					// the open PaymentGuarantee element.
					JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_36
 ((java.util.List<Other>)obj_PaymentGuaranteeOtherList, ctx);
				}
				// Closes the PaymentGuarantee element after the credit card and other entries, in
				// the order the unmarshal step expects them.
				ictx_3.endTag(0, "PaymentGuarantee");
				ctx.popObject();
			
}			
		
		
	}
	
	/**
	 * Represents a Voucher element holding optional Number and Value children; it wraps them in
	 * its own start and end tags.
	 */
	public static class Voucher implements java.io.Serializable {
		
		private _Number number;
		private Value value;
		public _Number getNumber() {
			return number;
		}
		public void setNumber(_Number number) {
			this.number = number;
		}
		public Value getValue() {
			return value;
		}
		public void setValue(Value value) {
			this.value = value;
		}
		
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
			
				return ctx.isAt(null, "Voucher");
			
}
public static Voucher JiBX_binding_PNRChangeRQ_newinstance_1_0
 (Voucher a_Voucher, UnmarshallingContext ctx) throws JiBXException {
			
				if (a_Voucher == null)
					a_Voucher = new Voucher();
				return a_Voucher;
			
}

/** Access method to construct unmarshalled object. */
public static Voucher JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Voucher a_Voucher, UnmarshallingContext ctx)
	throws JiBXException {		
			ctx.pushTrackedObject(a_Voucher);
			// Steps past the Voucher start tag; Number must come before Value inside it, because
			// each test checks only the current position.
			ctx.parsePastStartTag(null, "Voucher");
			a_Voucher.setNumber(_Number.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
				_Number.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (_Number.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_Voucher.getNumber(), ctx), ctx) : null);
			a_Voucher.setValue(Value.JiBX_binding_PNRChangeRQ_test_1_0
 (ctx) ?
				Value.JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Value.JiBX_binding_PNRChangeRQ_newinstance_1_0
 (a_Voucher.getValue(), ctx), ctx) : null);
			// Consumes the Voucher end tag after the optional children.
			ctx.parsePastCurrentEndTag(null, "Voucher");
			ctx.popObject();
			return a_Voucher;
		
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (Voucher a_Voucher, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_Voucher);
				// Opens the Voucher element; its children are written only when non-null, so an
				// empty Voucher element results when both are null.
				MarshallingContext ictx_2 = ctx.startTag(0, "Voucher");
				Object obj_Number = a_Voucher.getNumber();
				if (obj_Number != null) {
					_Number.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((_Number)obj_Number, ctx);
					
				}
				Object obj_Value = a_Voucher.getValue();
				if (obj_Value != null) {
					Value.JiBX_binding_PNRChangeRQ_marshal_1_0
 ((Value)obj_Value, ctx);
					
				}
				ictx_2.endTag(0, "Voucher");
				ctx.popObject();
			
}			
		
		/**
		 * Holds the voucher's Number element as a BigInteger; the leading underscore keeps the
		 * nested class name distinct from java.lang.Number.
		 */
		public static class _Number implements java.io.Serializable {
			
			private java.math.BigInteger number;

			public java.math.BigInteger getNumber() {
				return number;
			}
			public void setNumber(java.math.BigInteger number) {
				this.number = number;
			}

			
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
				
					return ctx.isAt(null, "Number");
				
}
public static _Number JiBX_binding_PNRChangeRQ_newinstance_1_0
 (_Number a__Number, UnmarshallingContext ctx) throws JiBXException {
				
					if (a__Number == null)
						a__Number = new _Number();
					return a__Number;
				
}

/** Access method to construct unmarshalled object. */
public static _Number JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (_Number a__Number, UnmarshallingContext ctx)
		throws JiBXException {		
				ctx.pushTrackedObject(a__Number);
				// Trims whitespace before parsing, as for Deposit; non-integer text makes new
				// BigInteger throw NumberFormatException.
				String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Number"));
				a__Number.setNumber(text == null ? null : 
		new java.math.BigInteger(text));
				ctx.popObject();
				return a__Number;
			
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (_Number a__Number, MarshallingContext ctx) throws JiBXException {
				
					ctx.pushObject(a__Number);
					// Writes the number's decimal form as the Number element's text.
					ctx.element(0, "Number", a__Number.getNumber().toString());
					ctx.popObject();
				
}		
		}
		
		
		/**
		 * Holds the voucher's Value element as untrimmed text.
		 */
		public static class Value implements java.io.Serializable {
			
			private String value;

			public String getValue() {
				return value;
			}
			public void setValue(String value) {
				this.value = value;
			}
			
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
				
					return ctx.isAt(null, "Value");
				
}
public static Value JiBX_binding_PNRChangeRQ_newinstance_1_0
 (Value a_Value, UnmarshallingContext ctx) throws JiBXException {
				
					if (a_Value == null)
						a_Value = new Value();
					return a_Value;
				
}

/** Access method to construct unmarshalled object. */
public static Value JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Value a_Value, UnmarshallingContext ctx)
		throws JiBXException {		
				ctx.pushTrackedObject(a_Value);
				// Reads the whole Value element and stores its text.
				a_Value.setValue(ctx.parseElementText(null, "Value"));
				ctx.popObject();
				return a_Value;
			
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (Value a_Value, MarshallingContext ctx) throws JiBXException {
				
					ctx.pushObject(a_Value);
					ctx.element(0, "Value", a_Value.getValue());
					ctx.popObject();
				
}			
			
		}
		
		
	}
	
	/**
	 * Single text element holder for Coupon, read and written as one element.
	 */
	public static class Coupon implements java.io.Serializable {

		private String coupon;

		public String getCoupon() {
			return coupon;
		}
		public void setCoupon(String coupon) {
			this.coupon = coupon;
		}
		
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
			
				return ctx.isAt(null, "Coupon");
			
}
public static Coupon JiBX_binding_PNRChangeRQ_newinstance_1_0
 (Coupon a_Coupon, UnmarshallingContext ctx) throws JiBXException {
			
				if (a_Coupon == null)
					a_Coupon = new Coupon();
				return a_Coupon;
			
}

/** Access method to construct unmarshalled object. */
public static Coupon JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (Coupon a_Coupon, UnmarshallingContext ctx)
	throws JiBXException {		
			ctx.pushTrackedObject(a_Coupon);
			// Reads the whole Coupon element and stores its text without trimming.
			a_Coupon.setCoupon(ctx.parseElementText(null, "Coupon"));
			ctx.popObject();
			return a_Coupon;
		
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (Coupon a_Coupon, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_Coupon);
				ctx.element(0, "Coupon", a_Coupon.getCoupon());
				ctx.popObject();
			
}		
		
		
	}
	
	/**
	 * Single text element holder for AdditionalInformation; it is the last child that the outer
	 * class reads and writes.
	 */
	public static class AdditionalInformation implements java.io.Serializable {
		private String additionalInformation;
		public String getAdditionalInformation() {
			return additionalInformation;
		}
		public void setAdditionalInformation(String additionalInformation) {
			this.additionalInformation = additionalInformation;
		}
		
public static boolean JiBX_binding_PNRChangeRQ_test_1_0
 (UnmarshallingContext ctx) throws JiBXException {
			
				return ctx.isAt(null, "AdditionalInformation");
			
}
public static AdditionalInformation JiBX_binding_PNRChangeRQ_newinstance_1_0
 (AdditionalInformation a_AdditionalInformation, UnmarshallingContext ctx) throws JiBXException {
			
				if (a_AdditionalInformation == null)
					a_AdditionalInformation = new AdditionalInformation();
				return a_AdditionalInformation;
			
}

/** Access method to construct unmarshalled object. */
public static AdditionalInformation JiBX_binding_PNRChangeRQ_unmarshal_1_0
 (AdditionalInformation a_AdditionalInformation, UnmarshallingContext ctx)
	throws JiBXException {		
			ctx.pushTrackedObject(a_AdditionalInformation);
			// Reads the whole AdditionalInformation element and keeps its text as-is.
			a_AdditionalInformation.setAdditionalInformation(ctx.parseElementText(null, "AdditionalInformation"));
			ctx.popObject();
			return a_AdditionalInformation;
		
}

/** Marshal object to output stream. */
public static void JiBX_binding_PNRChangeRQ_marshal_1_0
 (AdditionalInformation a_AdditionalInformation, MarshallingContext ctx) throws JiBXException {
			
				ctx.pushObject(a_AdditionalInformation);
				// Writes the AdditionalInformation element with the stored text as its content.
				ctx.element(0, "AdditionalInformation", a_AdditionalInformation.getAdditionalInformation());
				ctx.popObject();
			
}
	}
}
