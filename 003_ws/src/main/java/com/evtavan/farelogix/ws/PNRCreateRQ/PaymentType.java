/*
 * Holds a payment as a two-way choice: either a credit-card block or an Other code drawn from a
 * two-value enum. The credit-card block has a code, a number, an expiration, an optional traveler
 * reference and optional cardholder names. The choiceSelect field records which branch is active.
 * Every setter selects its own branch, and setting a member of the other branch throws until
 * clearChoiceSelect is called. The static unmarshal hook picks the branch from the next element
 * name, the marshal hook writes only the selected branch, and the test hook lets a caller check
 * whether either element is next.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PaymentType implements Serializable, IUnmarshallable,
		IMarshallable {
	// choice content
	private int choiceSelect = -1;
	/**
	 * Branch values for choiceSelect, where -1 means no branch has been chosen yet;
	 * ifCreditCardInformation and ifOther compare against these.
	 */
	private static final int CREDIT_CARD_INFORMATION_CHOICE = 0;
	private static final int OTHER_CHOICE = 1;

	// choice elements:
	// Set by setters, or as result of unmarshalling.
	private java.lang.String creditCardInformationCCCode;
	private java.lang.String creditCardInformationCCNumber;
	private CCExpiration creditCardInformationCCExpiration;
	private TravelerIDRef creditCardInformationTravelerIDRef;
	private CardholderFirstName cardholderFirstName;
	private CardholderLastName cardholderLastName;
	/**
	 * Inside this class, Other names the nested enum declared below rather than the package's
	 * top-level Other class, so this field holds CA or CK.
	 */
	private Other other;

	// choice selection management methods:
	private void setChoiceSelect(int select) {
		// A fresh object takes the first branch that is set, and repeating the same branch is
		// allowed. For example, after setCreditCardInformationCCCode the value is 0, another
		// credit-card setter keeps it at 0, and setOther then throws.
		if (choiceSelect == -1) {
			choiceSelect = select;
		} else if (choiceSelect != select) {
			throw new java.lang.IllegalStateException(
					"Need to call clearChoiceSelect() before changing existing choice");
		}
	}

	/**
	 * Only resets the branch marker. Values already stored for the old branch stay in their
	 * fields, but marshalling writes just the newly chosen branch.
	 */
	public void clearChoiceSelect() {
		choiceSelect = -1;
	}

	public PaymentType() {
	}

	public boolean ifCreditCardInformation() {
		return choiceSelect == CREDIT_CARD_INFORMATION_CHOICE;
	}

	public java.lang.String getCreditCardInformationCCCode() {
		return this.creditCardInformationCCCode;
	}

	public void setCreditCardInformationCCCode(
			java.lang.String creditCardInformationCCCode) {
		setChoiceSelect(CREDIT_CARD_INFORMATION_CHOICE);
		this.creditCardInformationCCCode = creditCardInformationCCCode;
	}

	public java.lang.String getCreditCardInformationCCNumber() {
		return this.creditCardInformationCCNumber;
	}

	public void setCreditCardInformationCCNumber(
			java.lang.String creditCardInformationCCNumber) {
		setChoiceSelect(CREDIT_CARD_INFORMATION_CHOICE);
		this.creditCardInformationCCNumber = creditCardInformationCCNumber;
	}

	public CCExpiration getCreditCardInformationCCExpiration() {
		return this.creditCardInformationCCExpiration;
	}

	public void setCreditCardInformationCCExpiration(
			CCExpiration creditCardInformationCCExpiration) {
		setChoiceSelect(CREDIT_CARD_INFORMATION_CHOICE);
		this.creditCardInformationCCExpiration = creditCardInformationCCExpiration;
	}

	public TravelerIDRef getCreditCardInformationTravelerIDRef() {
		return this.creditCardInformationTravelerIDRef;
	}

	public void setCreditCardInformationTravelerIDRef(
			TravelerIDRef creditCardInformationTravelerIDRef) {
		// Unmarshalling calls this with null when no TravelerIDRef is present. Like any setter
		// given null, the call still selects the credit-card branch.
		setChoiceSelect(CREDIT_CARD_INFORMATION_CHOICE);
		this.creditCardInformationTravelerIDRef = creditCardInformationTravelerIDRef;
	}

	public CardholderFirstName getCardholderFirstName() {
		return this.cardholderFirstName;
	}

	public void setCardholderFirstName(
			CardholderFirstName cardholderFirstName) {
		setChoiceSelect(CREDIT_CARD_INFORMATION_CHOICE);
		this.cardholderFirstName = cardholderFirstName;
	}

	public CardholderLastName getCardholderLastName() {
		return this.cardholderLastName;
	}

	public void setCardholderLastName(CardholderLastName cardholderLastName) {
		setChoiceSelect(CREDIT_CARD_INFORMATION_CHOICE);
		this.cardholderLastName = cardholderLastName;
	}

	public boolean ifOther() {
		return choiceSelect == OTHER_CHOICE;
	}

	public Other getOther() {
		return this.other;
	}

	public void setOther(Other other) {
		setChoiceSelect(OTHER_CHOICE);
		this.other = other;
	}

	public static PaymentType JiBX_binding_PNRCreateRQ_newinstance_1_0(
			PaymentType payment, UnmarshallingContext ctx) throws JiBXException {
		if (payment == null)
			payment = new PaymentType();
		return payment;
	}

	/**
	 * Reuses the given object. If it already holds the Other branch, reading a
	 * CreditCardInformation element throws IllegalStateException from the setters unless
	 * clearChoiceSelect was called first, and the reverse also holds. When neither element is
	 * next, nothing is read and the branch stays as it was.
	 */
	public static PaymentType JiBX_binding_PNRCreateRQ_unmarshal_1_0(
			PaymentType payment, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(payment);
		if (((IUnmarshallingContext) ctx).isAt(null, "CreditCardInformation")) {
			// element "CreditCardInformation"
			if (((IUnmarshallingContext) ctx).isAt(null,
					"CreditCardInformation")) {
				ctx.parsePastStartTag(null, "CreditCardInformation");
				// CCCode, CCNumber and the expiration are read unconditionally and in this order,
				// while the traveler reference and both cardholder names that follow are optional.
				payment.setCreditCardInformationCCCode(ctx.parseElementText(null,
						"CCCode"));
				payment.setCreditCardInformationCCNumber(ctx.parseElementText(null,
						"CCNumber"));
				payment.setCreditCardInformationCCExpiration((CCExpiration) ((IUnmarshallingContext) ctx)
						.getUnmarshaller(
								"com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration")
						.unmarshal(payment.getCreditCardInformationCCExpiration(),
								ctx));
				payment.setCreditCardInformationTravelerIDRef(!((IUnmarshallingContext) ctx)
						.getUnmarshaller(
								"com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
						.isPresent(ctx) ? (TravelerIDRef) null
						: ((TravelerIDRef) ((IUnmarshallingContext) ctx)
								.getUnmarshaller(
										"com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
								.unmarshal(
										payment.getCreditCardInformationTravelerIDRef(),
										ctx)));
				// The isAt check makes the cardholder name optional. A missing element yields
				// null; otherwise the existing nested object is reused, or a new one is created,
				// and then filled from the element text.
				payment.setCardholderFirstName(!((IUnmarshallingContext) ctx).isAt(
						null, "CardholderFirstName") ? ((CardholderFirstName) null)
						: (CardholderFirstName
								.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
										CardholderFirstName.JiBX_binding_PNRCreateRQ_newinstance_1_0(
												payment.getCardholderFirstName(), ctx),
										ctx)));
				payment.setCardholderLastName(!((IUnmarshallingContext) ctx).isAt(
						null, "CardholderLastName") ? ((CardholderLastName) null)
						: (CardholderLastName
								.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
										CardholderLastName.JiBX_binding_PNRCreateRQ_newinstance_1_0(
												payment.getCardholderLastName(), ctx),
										ctx)));
				ctx.parsePastCurrentEndTag(null, "CreditCardInformation");
			}
		} else {
			if (((IUnmarshallingContext) ctx).isAt(null, "Other")) {
				// element "Other"
				if (((IUnmarshallingContext) ctx).isAt(null, "Other")) {
					ctx.parsePastStartTag(null, "Other");
					// The text is trimmed before lookup, so " CK " becomes Other.CK. Any text
					// other than CA or CK makes Enum.valueOf throw IllegalArgumentException.
					java.lang.String s = WhitespaceConversions
							.trim(ctx.parseContentText());
					payment.setOther(s == null ? (Other) null : Enum.valueOf(
							Other.class, s));
					ctx.parsePastCurrentEndTag(null, "Other");
				}
			}
		}
		ctx.popObject();
		return payment;
	}

	public static void JiBX_binding_PNRCreateRQ_marshal_1_0(PaymentType payment,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(payment);
		// The two branch checks are independent ifs, but choiceSelect holds a single value. At
		// most one branch is written, and nothing is written when no branch was chosen.
		if (payment.ifCreditCardInformation()) {
			// choice item: element "CreditCardInformation"
			org.jibx.runtime.impl.MarshallingContext context = ctx.startTag(0,
					"CreditCardInformation");
			context.element(0, "CCCode", payment.getCreditCardInformationCCCode());
			context.element(0, "CCNumber", payment.getCreditCardInformationCCNumber());
			((IMarshallingContext) ctx)
					.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration")
					.marshal(payment.getCreditCardInformationCCExpiration(), ctx);
			// Optional members are written only when non-null, mirroring the presence checks used
			// when reading.
			if (payment.getCreditCardInformationTravelerIDRef() != null)
				((IMarshallingContext) ctx)
						.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
						.marshal(payment.getCreditCardInformationTravelerIDRef(),
								ctx);
			CardholderFirstName firstName = payment.getCardholderFirstName();
			if (firstName != null)
				CardholderFirstName
						.JiBX_binding_PNRCreateRQ_marshal_1_0(firstName, ctx);
			CardholderLastName lastName = payment.getCardholderLastName();
			if (lastName != null)
				CardholderLastName
						.JiBX_binding_PNRCreateRQ_marshal_1_0(lastName, ctx);
			// Closes CreditCardInformation after all its children, keeping the child order that
			// the unmarshal hook expects.
			context.endTag(0, "CreditCardInformation");
		}
		// The enum constant's name becomes the text, so Other.CA is written as CA, which the
		// unmarshal hook reads back by name.
		if (payment.ifOther()) {
			// choice item: element "Other"
			ctx.startTag(0, "Other")
					.content(payment.getOther().name())
					.endTag(0, "Other");
		}
		ctx.popObject();
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PaymentType")
				.unmarshal(this, ctx);
	}

	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRCreateRQ.PaymentType";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRCreateRQ.PaymentType";
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PaymentType")
				.marshal(this, ctx);
	}

	/**
	 * Lets a caller decide whether a PaymentType is present at the current position by checking
	 * for either choice element, without consuming any input.
	 */
	public static boolean JiBX_binding_PNRCreateRQ_test_1_0(
			UnmarshallingContext ctx) throws JiBXException {
		return ((IUnmarshallingContext) ctx).isAt(null,
				"CreditCardInformation")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Other");
	}

	/**
	 * Wraps the text of a CardholderFirstName element. PaymentType calls its static hooks directly
	 * rather than through a registered marshaller.
	 */
	public static class CardholderFirstName implements Serializable {
		private java.lang.String cardholderFirstName;

		public CardholderFirstName() {
		}

		public java.lang.String getCardholderFirstName() {
			return this.cardholderFirstName;
		}

		public void setCardholderFirstName(
				java.lang.String cardholderFirstName) {
			this.cardholderFirstName = cardholderFirstName;
		}

		public static boolean JiBX_binding_PNRCreateRQ_test_1_0(
				UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "CardholderFirstName");
		}

		public static CardholderFirstName JiBX_binding_PNRCreateRQ_newinstance_1_0(
				CardholderFirstName name, UnmarshallingContext ctx)
				throws JiBXException {
			if (name == null)
				name = new CardholderFirstName();
			return name;
		}

		public static CardholderFirstName JiBX_binding_PNRCreateRQ_unmarshal_1_0(
				CardholderFirstName name, UnmarshallingContext ctx)
				throws JiBXException {
			// Reads the whole CardholderFirstName element, from start tag through end tag, so the
			// parser must already be positioned at it, as PaymentType ensures with isAt.
			ctx.pushTrackedObject(name);
			name.setCardholderFirstName(ctx.parseElementText(null,
					"CardholderFirstName"));
			ctx.popObject();
			return name;
		}

		public static void JiBX_binding_PNRCreateRQ_marshal_1_0(
				CardholderFirstName name, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(name);
			ctx.element(0, "CardholderFirstName", name.getCardholderFirstName());
			ctx.popObject();
		}
	}

	/**
	 * Same structure as CardholderFirstName, bound to the CardholderLastName element.
	 */
	public static class CardholderLastName implements Serializable {
		private java.lang.String cardholderLastName;

		public CardholderLastName() {
		}

		public java.lang.String getCardholderLastName() {
			return this.cardholderLastName;
		}

		public void setCardholderLastName(java.lang.String cardholderLastName) {
			this.cardholderLastName = cardholderLastName;
		}

		public static boolean JiBX_binding_PNRCreateRQ_test_1_0(
				UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "CardholderLastName");
		}

		public static CardholderLastName JiBX_binding_PNRCreateRQ_newinstance_1_0(
				CardholderLastName name, UnmarshallingContext ctx)
				throws JiBXException {
			if (name == null)
				name = new CardholderLastName();
			return name;
		}

		public static CardholderLastName JiBX_binding_PNRCreateRQ_unmarshal_1_0(
				CardholderLastName name, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(name);
			name.setCardholderLastName(ctx.parseElementText(null,
					"CardholderLastName"));
			ctx.popObject();
			return name;
		}

		public static void JiBX_binding_PNRCreateRQ_marshal_1_0(
				CardholderLastName name, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(name);
			ctx.element(0, "CardholderLastName", name.getCardholderLastName());
			ctx.popObject();
		}
	}

	/**
	 * The allowed values for the Other choice. Unmarshalling maps element text to a constant by
	 * exact name, and marshalling writes the constant's name.
	 */
	public enum Other implements Serializable {
		CA, CK;
	}

	/**
	 * Names the binding factory through which the runtime finds this class's marshaller and
	 * unmarshaller.
	 */
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";
}
