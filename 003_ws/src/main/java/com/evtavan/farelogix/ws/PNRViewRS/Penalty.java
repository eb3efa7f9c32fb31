/*
 * Maps a penalty XML element to and from Java objects through JiBX static binding methods:
 * unmarshalAttr methods read attributes, unmarshal methods read child content, and marshal methods
 * write both back in the same order. The Penalty root holds four Y/N enum attributes and a fixed
 * sequence of optional children (TicketText, FeeApplies, CurrencyCode, the Change and Cancel
 * lists, Failure and Replace). Failure and Replace each nest an Amount with a Unit attribute and
 * text content, plus a Text list and Taxes. Every bind method pushes its target onto the context's
 * object stack and pops it before returning. Children must appear in the declared order, because
 * each presence test only inspects the current element.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Penalty implements Serializable, IUnmarshallable, IMarshallable {
	/**
	 * TicketText wraps one enum value that is carried as the text of a TicketText element.
	 */
	public static class TicketText implements Serializable {
		public static enum TicketTextInner implements Serializable {
			AD,BD;
		}

		/**
		 * Null until it is set or unmarshalled; a TicketText element with no text leaves it null.
		 */
		private TicketTextInner ticketText;

		public TicketTextInner getTicketText() {
			return ticketText;
		}

		public void setTicketText(TicketTextInner ticketText) {
			this.ticketText = ticketText;
		}

		/**
		 * Peeks at the current element without consuming it; Penalty's unmarshal uses this to
		 * decide whether TicketText is present.
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "TicketText");
		}

        /**
         * Reuses the instance the parent already holds, so unmarshalling into an existing Penalty
         * updates its TicketText in place; only a null argument creates a new object.
         */
        public static TicketText JiBX_binding_PNRViewRS_newinstance_1_0(TicketText obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new TicketText();
            return obj;
        }

		public static TicketText JiBX_binding_PNRViewRS_unmarshal_1_0(TicketText obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			String s = null;
			// parseElementText consumes the whole element, from start tag through end tag;
			// trimming turns " AD " into "AD" before the enum lookup.
			s = WhitespaceConversions.trim(ctx.parseElementText(null, "TicketText"));
			// valueOf needs an exact, case-sensitive match, so any text other than AD or BD (for
			// example "ad") throws IllegalArgumentException rather than yielding null.
			TicketTextInner inner = (s == null) ? null : com.evtavan.farelogix.ws.PNRViewRS.Penalty.TicketText.TicketTextInner.valueOf(s);
			obj.setTicketText(inner);
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_PNRViewRS_marshal_1_0(TicketText obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Writes the complete element with the constant's name as its text; ticketText must be
			// non-null here, since name() is called on it directly.
			ctx.element(0, "TicketText", obj.getTicketText().name());
			ctx.popObject();
		}
	}

	public static enum DepositRefundable implements Serializable {
		Y,N;
	}

	public static enum DepositRequired implements Serializable {
		Y,N;
	}

	/**
	 * Failure binds a Failure element: two integer attributes, then an optional Amount child, an
	 * optional Text list and optional Taxes, in that order.
	 */
	public static class Failure implements Serializable {
		/**
		 * Amount is bound in two phases: its Unit attribute must be read while the parser sits on
		 * the start tag, and its string content only after moving past that tag.
		 */
		public static class Amount implements Serializable {
			public static enum Unit implements Serializable {
				M,P;
			}

			private String string;
			private Unit unit;


			public String getString() {
				return string;
			}

			public void setString(String string) {
				this.string = string;
			}

			public Unit getUnit() {
				return unit;
			}

			public void setUnit(Unit unit) {
				this.unit = unit;
			}

			public static Amount JiBX_binding_PNRViewRS_newinstance_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
				if (obj == null) obj = new Amount();
				return obj;
			}

			/**
			 * Must run while the parser is positioned at the Amount start tag, which the caller
			 * reaches with parseToStartTag; this attributeText form returns the null default when
			 * Unit is missing, leaving unit null.
			 */
			public static Amount JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				String s = null;
				s = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
				Unit unit = (s == null) ? null : com.evtavan.farelogix.ws.PNRViewRS.Penalty.Failure.Amount.Unit.valueOf(s);
				obj.setUnit(unit);
				ctx.popObject();
				return obj;
			}

			public static Amount JiBX_binding_PNRViewRS_unmarshal_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);				
				// Reads the character content up to the end tag; the caller then calls
				// parsePastCurrentEndTag. The text is kept untrimmed, so "75 " stays "75 ".
				String text = ctx.parseContentText();
				obj.setString(text);
				ctx.popObject();
				return obj;
			}

			/**
			 * Adds Unit to a start tag that the caller has opened with startTagAttributes and not
			 * yet closed; a null unit simply omits the attribute.
			 */
			public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Amount obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if (obj.getUnit() != null) ctx.attribute(0, "Unit", obj.getUnit().name());
				ctx.popObject();
			}

			public static void JiBX_binding_PNRViewRS_marshal_1_0(Amount obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				// The content is written between the caller's closeStartContent and endTag calls.
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}

		private Amount amount;
		/**
		 * Starts empty, but unmarshalling replaces it with null when no Text list is present.
		 */
		private List<Text> failureTextList = new ArrayList<Text>();
		private Taxes failureTaxes;
		private BigInteger failureTotal;
		private BigInteger failureAmount;

		public Amount getAmount() {
			return amount;
		}

		public void setAmount(Amount amount) {
			this.amount = amount;
		}

		public List<Text> getFailureTextList() {
			return failureTextList;
		}

		public void setFailureTextList(List<Text> failureTextList) {
			this.failureTextList = failureTextList;
		}

		public Taxes getFailureTaxes() {
			return failureTaxes;
		}

		public void setFailureTaxes(Taxes failureTaxes) {
			this.failureTaxes = failureTaxes;
		}

		public BigInteger getFailureTotal() {
			return failureTotal;
		}

		public void setFailureTotal(BigInteger failureTotal) {
			this.failureTotal = failureTotal;
		}

		public BigInteger getFailureAmount() {
			return failureAmount;
		}

		public void setFailureAmount(BigInteger failureAmount) {
			this.failureAmount = failureAmount;
		}

		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "Failure");
		}

        public static Failure JiBX_binding_PNRViewRS_newinstance_1_0(Failure obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new Failure();
            return obj;
        }

		/**
		 * Example: <Failure Total="200" Amount="150"><Amount Unit="M">75</Amount></Failure> yields
		 * failureTotal 200, failureAmount 150, and an Amount with unit M and string "75". The text
		 * list and taxes are both null.
		 */
		public static Failure JiBX_binding_PNRViewRS_unmarshal_1_0(Failure obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			String s = null;
			Object taxesObject = null;
			ctx.parseToStartTag(null, "Failure");
			// The two-argument attributeText treats Total as required and throws JiBXException
			// when it is missing, unlike the null-default form used for the enum attributes.
			s = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
			// new BigInteger throws NumberFormatException for non-integer text such as "12.50".
			BigInteger total = (s == null) ? null : new BigInteger(s);
			obj.setFailureTotal(total);
			s = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			BigInteger amountValue = (s == null) ? null : new BigInteger(s);
			obj.setFailureAmount(amountValue);
			// Attributes can only be read before this call; afterwards the parser is positioned at
			// the first child.
			ctx.parsePastStartTag(null, "Failure");
			boolean atAmount = false;
			atAmount = ctx.isAt(null, "Amount");
			if (atAmount) {
				ctx.parseToStartTag(null, "Amount");
				// newinstance keeps any Amount already on obj, and then Unit is read from the
				// still-open start tag.
				Amount withAttributes = Amount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Amount.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAmount(), ctx), ctx);
				obj.setAmount(withAttributes);
				ctx.parsePastStartTag(null, "Amount");
				// Content goes into the same Amount stored above, fetched again through
				// obj.getAmount().
				Amount withContent = Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(obj.getAmount(), ctx);
				obj.setAmount(withContent);
				ctx.parsePastCurrentEndTag(null, "Amount");
			} else {
				// An absent Amount element clears any previous value instead of keeping it.
				Amount noAmount = null;
				obj.setAmount(noAmount);
			}
			List<Text> textList = null;
			boolean atTextList = false;
			// The list test and unmarshal methods live in a shared adapter class; when the test
			// fails, the field becomes null, not an empty list.
			atTextList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_34(ctx);
			textList = (atTextList) ? JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_35(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFailureTextList(), ctx), ctx) : null;
			obj.setFailureTextList(textList);
			Taxes taxes = null;
			// Taxes is resolved by class name through the context's registered unmarshaller;
			// isPresent checks whether the current element starts a Taxes element.
			taxesObject = ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").isPresent(ctx) ?
					ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").unmarshal(obj.getFailureTaxes(), ctx) :
							null;
							taxes = (Taxes)taxesObject;
			obj.setFailureTaxes(taxes);
			// Expects the Failure end tag to be next, after the optional children above have been
			// consumed.
			ctx.parsePastCurrentEndTag(null, "Failure");
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_PNRViewRS_marshal_1_0(Failure obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Both attributes are written unconditionally through toString(), so failureTotal and
			// failureAmount must be non-null before marshalling.
			ctx.startTagAttributes(0, "Failure").attribute(0, "Total", obj.getFailureTotal().toString()).attribute(0, "Amount", obj.getFailureAmount().toString()).closeStartContent();
			// Amount follows the same order as unmarshalling: open the start tag, add attributes,
			// close the start tag, write content, then write the end tag.
			if (obj.getAmount() != null) {
				Amount unit = obj.getAmount();
				ctx.startTagAttributes(0, "Amount");
				Amount.JiBX_binding_PNRViewRS_marshalAttr_1_0(unit, ctx);
				ctx.closeStartContent();
				Amount.JiBX_binding_PNRViewRS_marshal_1_0(unit, ctx);
				ctx.endTag(0, "Amount");
			}
			List<Text> textList = obj.getFailureTextList();
			// A null list is skipped, while an empty list is still handed to the adapter.
			if (textList != null) JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_238(textList, ctx);
			Taxes taxes = obj.getFailureTaxes();
			if (taxes != null) ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").marshal(taxes, ctx);
			ctx.endTag(0, "Failure");
			ctx.popObject();
		}
	}

	/**
	 * Replace has the same shape and binding steps as Failure, using the Replace element name and
	 * replace-prefixed fields; its Amount is a separate nested type with its own Unit enum.
	 */
	public static class Replace implements Serializable {
		public static class Amount implements Serializable {
			public static enum Unit implements Serializable {
				M,P;
			}

			private String string;
			private Unit unit;


			public String getString() {
				return string;
			}

			public void setString(String string) {
				this.string = string;
			}

			public Unit getUnit() {
				return unit;
			}

			public void setUnit(Unit unit) {
				this.unit = unit;
			}

			public static Amount JiBX_binding_PNRViewRS_newinstance_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
				if (obj == null) obj = new Amount();
				return obj;
			}

			/**
			 * Like Failure.Amount, this requires the parser to be at the Amount start tag; valueOf
			 * rejects anything other than M or P with IllegalArgumentException.
			 */
			public static Amount JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				String s = null;
				s = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
				Unit unit = (s == null) ? null : com.evtavan.farelogix.ws.PNRViewRS.Penalty.Replace.Amount.Unit.valueOf(s);
				obj.setUnit(unit);
				ctx.popObject();
				return obj;
			}

			/**
			 * Reads untrimmed character content; moving past the end tag is left to Replace's
			 * unmarshal.
			 */
			public static Amount JiBX_binding_PNRViewRS_unmarshal_1_0(Amount obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);				
				String text = ctx.parseContentText();
				obj.setString(text);
				ctx.popObject();
				return obj;
			}

			public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Amount obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if (obj.getUnit() != null) ctx.attribute(0, "Unit", obj.getUnit().name());
				ctx.popObject();
			}

			public static void JiBX_binding_PNRViewRS_marshal_1_0(Amount obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}

		private Amount amount;
		private List<Text> replaceTextList = new ArrayList<Text>();
		private Taxes replaceTaxes;
		private BigInteger replaceTotal;
		private BigInteger replaceAmount;

		public Amount getAmount() {
			return amount;
		}

		public void setAmount(Amount amount) {
			this.amount = amount;
		}

		public List<Text> getReplaceTextList() {
			return replaceTextList;
		}

		public void setReplaceTextList(List<Text> replaceTextList) {
			this.replaceTextList = replaceTextList;
		}

		public Taxes getReplaceTaxes() {
			return replaceTaxes;
		}

		public void setReplaceTaxes(Taxes replaceTaxes) {
			this.replaceTaxes = replaceTaxes;
		}

		public BigInteger getReplaceTotal() {
			return replaceTotal;
		}

		public void setReplaceTotal(BigInteger replaceTotal) {
			this.replaceTotal = replaceTotal;
		}

		public BigInteger getReplaceAmount() {
			return replaceAmount;
		}

		public void setReplaceAmount(BigInteger replaceAmount) {
			this.replaceAmount = replaceAmount;
		}

		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "Replace");
		}

        public static Replace JiBX_binding_PNRViewRS_newinstance_1_0(Replace obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new Replace();
            return obj;
        }

		/**
		 * Follows the same sequence as Failure: required Total and Amount attributes, an optional
		 * Amount child, an optional Text list, optional Taxes, then the end tag.
		 */
		public static Replace JiBX_binding_PNRViewRS_unmarshal_1_0(Replace obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			String s = null;
			Object taxesObject = null;
			ctx.parseToStartTag(null, "Replace");
			s = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
			BigInteger total = (s == null) ? null : new BigInteger(s);
			obj.setReplaceTotal(total);
			s = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
			BigInteger amountValue = (s == null) ? null : new BigInteger(s);
			obj.setReplaceAmount(amountValue);
			ctx.parsePastStartTag(null, "Replace");
			boolean atAmount = false;
			atAmount = ctx.isAt(null, "Amount");
			if (atAmount) {
				ctx.parseToStartTag(null, "Amount");
				Amount withAttributes = Amount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Amount.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAmount(), ctx), ctx);
				obj.setAmount(withAttributes);
				ctx.parsePastStartTag(null, "Amount");
				Amount withContent = Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(obj.getAmount(), ctx);
				obj.setAmount(withContent);
				ctx.parsePastCurrentEndTag(null, "Amount");
			} else {
				Amount noAmount = null;
				obj.setAmount(noAmount);
			}
			List<Text> textList = null;
			boolean atTextList = false;
			atTextList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_34(ctx);
			// As in Failure, a missing list leaves replaceTextList null.
			textList = (atTextList) ? JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_35(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getReplaceTextList(), ctx), ctx) : null;
			obj.setReplaceTextList(textList);
			Taxes taxes = null;
			taxesObject = ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").isPresent(ctx) ?
					ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").unmarshal(obj.getReplaceTaxes(), ctx) :
							null;
							taxes = (Taxes)taxesObject;
			obj.setReplaceTaxes(taxes);
			ctx.parsePastCurrentEndTag(null, "Replace");
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_PNRViewRS_marshal_1_0(Replace obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// replaceTotal and replaceAmount must both be set, since toString() is called on each.
			ctx.startTagAttributes(0, "Replace").attribute(0, "Total", obj.getReplaceTotal().toString()).attribute(0, "Amount", obj.getReplaceAmount().toString()).closeStartContent();
			if (obj.getAmount() != null) {
				Amount unit = obj.getAmount();
				ctx.startTagAttributes(0, "Amount");
				Amount.JiBX_binding_PNRViewRS_marshalAttr_1_0(unit, ctx);
				ctx.closeStartContent();
				Amount.JiBX_binding_PNRViewRS_marshal_1_0(unit, ctx);
				ctx.endTag(0, "Amount");
			}
			List<Text> textList = obj.getReplaceTextList();
			if (textList != null) JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_238(textList, ctx);
			Taxes taxes = obj.getReplaceTaxes();
			if (taxes != null) ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").marshal(taxes, ctx);
			ctx.endTag(0, "Replace");
			ctx.popObject();
		}
	}

	public static enum Reusable implements Serializable {
		Y,N;
	}

	public static enum TicketRefundable implements Serializable {
		Y,N;
	}

	/**
	 * The four enum fields below are carried as attributes of the Penalty element, and the other
	 * fields as child elements.
	 */
	private TicketText ticketText;
	private FeeApplies feeApplies;
	private CurrencyCode currencyCode;
	/**
	 * Both lists start empty, but unmarshal overwrites each with null when its list does not
	 * appear.
	 */
	private List<Change> changeList = new ArrayList<Change>();
	private List<Cancel> cancelList = new ArrayList<Cancel>();
	private Failure failure;
	private Replace replace;
	private TicketRefundable ticketRefundable;
	private DepositRequired depositRequired;
	private DepositRefundable depositRefundable;
	private Reusable reusable;


	public TicketText getTicketText() {
		return ticketText;
	}

	public void setTicketText(TicketText ticketText) {
		this.ticketText = ticketText;
	}

	public FeeApplies getFeeApplies() {
		return feeApplies;
	}

	public void setFeeApplies(FeeApplies feeApplies) {
		this.feeApplies = feeApplies;
	}

	public CurrencyCode getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(CurrencyCode currencyCode) {
		this.currencyCode = currencyCode;
	}

	public List<Change> getChangeList() {
		return changeList;
	}

	public void setChangeList(List<Change> changeList) {
		this.changeList = changeList;
	}

	public List<Cancel> getCancelList() {
		return cancelList;
	}

	public void setCancelList(List<Cancel> cancelList) {
		this.cancelList = cancelList;
	}

	public Failure getFailure() {
		return failure;
	}

	public void setFailure(Failure failure) {
		this.failure = failure;
	}

	public Replace getReplace() {
		return replace;
	}

	public void setReplace(Replace replace) {
		this.replace = replace;
	}

	public TicketRefundable getTicketRefundable() {
		return ticketRefundable;
	}

	public void setTicketRefundable(TicketRefundable ticketRefundable) {
		this.ticketRefundable = ticketRefundable;
	}

	public DepositRequired getDepositRequired() {
		return depositRequired;
	}

	public void setDepositRequired(DepositRequired depositRequired) {
		this.depositRequired = depositRequired;
	}

	public DepositRefundable getDepositRefundable() {
		return depositRefundable;
	}

	public void setDepositRefundable(DepositRefundable depositRefundable) {
		this.depositRefundable = depositRefundable;
	}

	public Reusable getReusable() {
		return reusable;
	}

	public void setReusable(Reusable reusable) {
		this.reusable = reusable;
	}

    /**
     * Creates a Penalty only when none is supplied, so that unmarshal can fill an existing
     * instance.
     */
    public static Penalty JiBX_binding_PNRViewRS_newinstance_1_0(Penalty obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new Penalty();
        return obj;
    }

	/**
	 * Reads the four optional attributes from the Penalty start tag, so it must be called before
	 * the parser moves past that tag. Each missing attribute yields null: TicketRefundable="N"
	 * gives TicketRefundable.N, and an absent DepositRequired leaves that field null.
	 */
	public static Penalty JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Penalty obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		String s = null;
		s = WhitespaceConversions.trim(ctx.attributeText(null, "TicketRefundable", null));
		// The value is trimmed but matched case-sensitively, so "y" throws
		// IllegalArgumentException.
		TicketRefundable ticketRefundable = (s == null) ? null : com.evtavan.farelogix.ws.PNRViewRS.Penalty.TicketRefundable.valueOf(s);
		obj.setTicketRefundable(ticketRefundable);
		s = WhitespaceConversions.trim(ctx.attributeText(null, "DepositRequired", null));
		DepositRequired depositRequired = (s == null) ? null : com.evtavan.farelogix.ws.PNRViewRS.Penalty.DepositRequired.valueOf(s);
		obj.setDepositRequired(depositRequired);
		s = WhitespaceConversions.trim(ctx.attributeText(null, "DepositRefundable", null));
		DepositRefundable depositRefundable = (s == null) ? null : com.evtavan.farelogix.ws.PNRViewRS.Penalty.DepositRefundable.valueOf(s);
		obj.setDepositRefundable(depositRefundable);
		s = WhitespaceConversions.trim(ctx.attributeText(null, "Reusable", null));
		Reusable reusable = (s == null) ? null : com.evtavan.farelogix.ws.PNRViewRS.Penalty.Reusable.valueOf(s);
		obj.setReusable(reusable);
		ctx.popObject();
		return obj;
	}

	/**
	 * Reads the children after the start tag has been passed, in a fixed order. Each optional part
	 * is tested at the current element and set to null when absent, so a child out of this order
	 * is not matched by its test.
	 */
	public static Penalty JiBX_binding_PNRViewRS_unmarshal_1_0(Penalty obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		
		// The test only peeks at the element; the unmarshal call consumes it.
		TicketText ticketText = (TicketText.JiBX_binding_PNRViewRS_test_1_0(ctx)) ? TicketText.JiBX_binding_PNRViewRS_unmarshal_1_0(TicketText.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTicketText(), ctx), ctx) : null;
		obj.setTicketText(ticketText);
		Object feeAppliesObject = null;
		FeeApplies feeApplies = null;
		// FeeApplies and CurrencyCode are handled by unmarshallers looked up by class name, not by
		// static methods in this class.
		feeAppliesObject = ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FeeApplies").isPresent(ctx) ?
				ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FeeApplies").unmarshal(obj.getFeeApplies(), ctx) :
						null;
						feeApplies = (FeeApplies)feeAppliesObject;
		obj.setFeeApplies(feeApplies);
		Object currencyCodeObject = null;
		CurrencyCode currencyCode = null;
		currencyCodeObject = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ?
				ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode(), ctx) :
						null;
						currencyCode = (CurrencyCode)currencyCodeObject;
		obj.setCurrencyCode(currencyCode);
		List<Change> changes = null;
		boolean atChangeList = false;
		// The Change and Cancel lists each use an adapter test that reports whether the current
		// element begins that list.
		atChangeList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_415(ctx);
		changes = (atChangeList) ? JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_416(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getChangeList(), ctx), ctx) : null;
		obj.setChangeList(changes);
		List<Cancel> cancels = null;
		boolean atCancelList = false;
		atCancelList = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_416(ctx);
		cancels = (atCancelList) ? JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_417(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCancelList(), ctx), ctx) : null;
		obj.setCancelList(cancels);
		// Failure and Replace come last, with Failure read before Replace.
		Failure failure = (Failure.JiBX_binding_PNRViewRS_test_1_0(ctx)) ? Failure.JiBX_binding_PNRViewRS_unmarshal_1_0(Failure.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFailure(), ctx), ctx) : null;
		obj.setFailure(failure);
		Replace replace = (Replace.JiBX_binding_PNRViewRS_test_1_0(ctx)) ? Replace.JiBX_binding_PNRViewRS_unmarshal_1_0(Replace.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getReplace(), ctx), ctx) : null;
		obj.setReplace(replace);
		ctx.popObject();
		return obj;
	}

	/**
	 * Entry point for IUnmarshallable: looks up the unmarshaller registered under this class name
	 * and passes this as the target, so this instance is filled in place.
	 */
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Penalty").unmarshal(this, ictx);
	}

	/**
	 * Returns the same name that is used for the marshaller and unmarshaller lookups.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.Penalty";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Penalty";
	}

	/**
	 * Adds only the non-null attributes to an open Penalty start tag; the caller must still close
	 * the start tag afterwards.
	 */
	public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Penalty obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext context = ctx;
		if (obj.getTicketRefundable() != null) context = context.attribute(0, "TicketRefundable", obj.getTicketRefundable().name());
		if (obj.getDepositRequired() != null) context = context.attribute(0, "DepositRequired", obj.getDepositRequired().name());
		if (obj.getDepositRefundable() != null) context = context.attribute(0, "DepositRefundable", obj.getDepositRefundable().name());
		if (obj.getReusable() != null) context.attribute(0, "Reusable", obj.getReusable().name());
		ctx.popObject();
	}

	/**
	 * Writes the children in the same order that unmarshal expects them and skips null ones, so
	 * the output can be read back.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(Penalty obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		TicketText ticketText = obj.getTicketText();
		if (ticketText != null) TicketText.JiBX_binding_PNRViewRS_marshal_1_0(ticketText, ctx);
		FeeApplies feeApplies = obj.getFeeApplies();
		if (feeApplies != null) ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.FeeApplies").marshal(feeApplies, ctx);
		CurrencyCode currencyCode = obj.getCurrencyCode();
		if (currencyCode != null) ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
		List<Change> changes = obj.getChangeList();
		if (changes != null) JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_417(changes, ctx);
		List<Cancel> cancels = obj.getCancelList();
		if (cancels != null) JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_418(cancels, ctx);
		Failure failure = obj.getFailure();
		if (failure != null) Failure.JiBX_binding_PNRViewRS_marshal_1_0(failure, ctx);
		Replace replace = obj.getReplace();
		if (replace != null) Replace.JiBX_binding_PNRViewRS_marshal_1_0(replace, ctx);
		ctx.popObject();
	}

	/**
	 * IMarshallable entry point that delegates to the marshaller registered under this class name.
	 */
	public void marshal(IMarshallingContext ictx) throws JiBXException {
		ictx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Penalty").marshal(this, ictx);
	}

	/**
	 * Names the binding factory class that this class is bound with, between bar separators.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
