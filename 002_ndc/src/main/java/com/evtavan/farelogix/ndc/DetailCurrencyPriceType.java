package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Price detail info
 */
public class DetailCurrencyPriceType extends PriceCoreType implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Tracks which branch of the Total/Equivalent choice is set: -1 means none, otherwise
	 * TOTAL_CHOICE or EQUIVALENT_CHOICE. Once a branch is chosen, setting the other throws until
	 * clearChoiceSelect() is called.
	 */
	private int choiceSelect = -1;
	/**
	 * Setting the same branch again is allowed, so repeated setTotal calls or an unmarshal into a
	 * reused instance that already holds Total do not throw.
	 */
	private void setChoiceSelect(int id) {
		if (choiceSelect == -1) {
			choiceSelect = id;
		} else if (choiceSelect != id) {
			throw new java.lang.IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
		}
	}
	/** Clear choice selection. */
	public void clearChoiceSelect() {
		// Resets only the selector; the total and equivalent fields keep their values, so a caller
		// switching branches should also reset the old field.
		choiceSelect = -1;
	}
	private static final int TOTAL_CHOICE = 0;
	private static final int EQUIVALENT_CHOICE = 1;
	private CurrencyAmountOptType total;
	
	public boolean ifTotal() { return choiceSelect==TOTAL_CHOICE; }
	public CurrencyAmountOptType getTotal() { return total; }
	/**
	 * Even setTotal(null) claims the Total branch, so ifTotal() becomes true and marshalling then
	 * writes an empty Total element from a null value.
	 */
	public void setTotal(CurrencyAmountOptType total) { setChoiceSelect(TOTAL_CHOICE); this.total = total; }
	
	private boolean equivalent;
	public boolean ifEquivalent() { return choiceSelect==EQUIVALENT_CHOICE; }
	public boolean ifEquivalentPresent() { return equivalent; }
	/**
	 * Passing false still claims the Equivalent branch, so ifEquivalent() can be true while
	 * ifEquivalentPresent() is false.
	 */
	public void flagEquivalentPresent(boolean f) { setChoiceSelect(EQUIVALENT_CHOICE); this.equivalent = f; }
	
	private Details details;
	/** 
	 * Fare information
	 */
	public Details getDetails() { return details; }
	public void setDetails(Details details) { this.details = details; }
	
	private TaxDetailType taxes;
	/** 
	 * Taxes applied
	 */
	public TaxDetailType getTaxes() { return taxes; }
	public void setTaxes(TaxDetailType taxes) { this.taxes = taxes; }
	
	private FeeSurchargeType fees;
	/** 
	 * Fees applied
	 */
	public FeeSurchargeType getFees() { return fees; }
	public void setFees(FeeSurchargeType fees) { this.fees = fees; }
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * JiBX factory method for class.
	 * This creates a new instance of the class during unmarshalling.
	 * @param ctx The unmarshalling context object.
	 * @return An new object of the specified class.
	 * @throws JiBXException on error in unmarshalling
	 */ 
	public static DetailCurrencyPriceType JiBX_farelogix_ndc_newinstance_2_0(DetailCurrencyPriceType obj,
		UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new DetailCurrencyPriceType();
		}
		return obj;
	}
	/**
	 * JiBX attribute value unmarshalling method for class.
	 * This handles unmarshalling the attributes for the JiBX-bound class
	 * and its superclasses only.
	 * @param ctx The unmarshalling context object.
	 * @return object being updated
	 * @throws JiBXException on error in unmarshalling
	 */ 
	public static DetailCurrencyPriceType JiBX_farelogix_ndc_unmarshalAttr_2_0(DetailCurrencyPriceType newobj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(newobj);
		PriceCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
		ctx.popObject();
		return newobj;
	}
	/**
	 * JiBX element tag unmarshalling method for class.
	 * This adds the element tag unmarshalling for elements belonging to the
	 * JiBX-bound class and its superclasses.
	 * @param ctx The unmarshalling context object.
	 * @return object being updated
	 * @throws JiBXException on error in unmarshalling
	 */ 
	public static DetailCurrencyPriceType JiBX_farelogix_ndc_unmarshal_2_0(DetailCurrencyPriceType newobj,
		UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(newobj);
		// The outer isAt already guarantees Total is present, so the inner else branch setting
		// Total to null is never taken.
		if (((IUnmarshallingContext)ctx).isAt(null, "Total")) {
			if (((IUnmarshallingContext)ctx).isAt(null, "Total")) {
				ctx.parseToStartTag(null, "Total");
				// Attributes are read into the instance before the start tag is consumed; the
				// element content is read afterwards, reusing any Total already held by this
				// object.
				newobj.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0((CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(newobj.getTotal(), ctx)), ctx));
				ctx.parsePastStartTag(null, "Total");
				newobj.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(newobj.getTotal(), ctx));
				ctx.parsePastCurrentEndTag(null, "Total");
			} else {
				newobj.setTotal((CurrencyAmountOptType)null);
			}
		} else if (((IUnmarshallingContext)ctx).isAt(null, "Equivalent")) {
			// Equivalent is an empty flag element: only the first check records presence, and the
			// loop then skips every consecutive Equivalent, so duplicates are consumed without
			// error.
			boolean first = true;
			while (true) {
				boolean at = ((IUnmarshallingContext)ctx).isAt(null, "Equivalent");
				if (first) {
					// When the input has no Total and no Equivalent, this block is skipped, the
					// choice stays unset and the earlier flag value is kept.
					newobj.flagEquivalentPresent(at);
				}
				if (!at) break;
				ctx.parsePastElement(null, "Equivalent");
				first = false;
			}
		}
		// Details, Taxes and Fees are each optional and must appear in this order after the
		// choice; an absent one is set to null, overwriting any earlier value in a reused object.
		if (((IUnmarshallingContext)ctx).isAt(null, "Details")) {
			ctx.parseToStartTag(null, "Details");
			newobj.setDetails(Details.JiBX_farelogix_ndc_unmarshalAttr_1_0((Details.JiBX_farelogix_ndc_newinstance_1_0(newobj.getDetails(), ctx)), ctx));
			ctx.parsePastStartTag(null, "Details");
			newobj.setDetails(Details.JiBX_farelogix_ndc_unmarshal_1_0(newobj.getDetails(), ctx));
			ctx.parsePastCurrentEndTag(null, "Details");
		} else {
			newobj.setDetails((Details)null);
		}
		if (((IUnmarshallingContext)ctx).isAt(null, "Taxes")) {
			ctx.parseToStartTag(null, "Taxes");
			newobj.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0((TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(newobj.getTaxes(), ctx)), ctx));
			ctx.parsePastStartTag(null, "Taxes");
			newobj.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(newobj.getTaxes(), ctx));
			ctx.parsePastCurrentEndTag(null, "Taxes");
		} else {
			newobj.setTaxes((TaxDetailType)null);
		}
		if (((IUnmarshallingContext)ctx).isAt(null, "Fees")) {
			ctx.parseToStartTag(null, "Fees");
			newobj.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0((FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(newobj.getFees(), ctx)), ctx));
			ctx.parsePastStartTag(null, "Fees");
			newobj.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(newobj.getFees(), ctx));
			ctx.parsePastCurrentEndTag(null, "Fees");
		} else {
			newobj.setFees((FeeSurchargeType)null);
		}
		ctx.popObject();
		return newobj;
	}
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(this, ctx);
	}
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.DetailCurrencyPriceType";
	}
	/**
	 * JiBX attribute value marshalling method for class.
	 * This handles marshalling the attributes for the JiBX-bound class
	 * and its superclasses only.
	 * @param ctx The marshalling context object.
	 * @throws JiBXException on error in marshalling
	 */ 
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(DetailCurrencyPriceType obj,
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		PriceCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.popObject();
	}
	/**
	 * JiBX element tag marshalling method for class.
	 * This adds the element tag marshalling for elements belonging to the
	 * JiBX-bound class and its superclasses.
	 * @param ctx The marshalling context object.
	 * @throws JiBXException on error in marshalling
	 */ 
	public static void JiBX_farelogix_ndc_marshal_2_0(DetailCurrencyPriceType obj,
		MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Only the branch chosen through setTotal is written; a Total value left over from a
		// cleared choice is not emitted.
		if (obj.ifTotal()) {
			CurrencyAmountOptType total = obj.getTotal();
			ctx.startTagAttributes(0, "Total");
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(total, ctx);
			ctx.closeStartContent();
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(total, ctx);
			ctx.endTag(0, "Total");
		} 
		// Equivalent is written only when it is the chosen branch and its flag is true, so a flag
		// left over from a cleared choice is not emitted beside Total.
		if (obj.ifEquivalent() && obj.ifEquivalentPresent()) {
			// Equivalent is written as an empty element that also declares the namespace prefix
			// passed here.
			ctx.startTagNamespaces(0, "Equivalent",
			  new int[] {3}, new String[] {"ns1"}).closeStartEmpty();
		} 
		
		// Null children are omitted rather than written as empty elements, which matches the
		// unmarshal side reading an absent element as null.
		if (obj.getDetails() != null) {
			Details details = obj.getDetails();
			ctx.startTagAttributes(0, "Details");
			Details.JiBX_farelogix_ndc_marshalAttr_1_0(details, ctx);
			ctx.closeStartContent();
			Details.JiBX_farelogix_ndc_marshal_1_0(details, ctx);
			ctx.endTag(0, "Details");
		} 
		if (obj.getTaxes() != null) {
			TaxDetailType taxes = obj.getTaxes();
			ctx.startTagAttributes(0, "Taxes");
			TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(taxes, ctx);
			ctx.closeStartContent();
			TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(taxes, ctx);
			ctx.endTag(0, "Taxes");
		} 
		if (obj.getFees() != null) {
			FeeSurchargeType fees = obj.getFees();
			ctx.startTagAttributes(0, "Fees");
			FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(fees, ctx);
			ctx.closeStartContent();
			FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(fees, ctx);
			ctx.endTag(0, "Fees");
		} 
		ctx.popObject();
	}
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(this, ctx);
	}
	/**
	 * JiBX check for presence of marshallable attribute content.
	 * This checks whether there is some attribute unmarshalling to be performed
	 * for the JiBX-bound class and its superclasses.
	 * @param ctx The unmarshalling context object.
	 * @return <code>true</code> if there is some attribute content to be unmarshalled,
	 * <code>false</code> if not.
	 * @throws JiBXException on error in processing
	 */ 
	public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
		throws JiBXException {
		return PriceCoreType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
	}
	/**
	 * JiBX check for presence of unmarshallable contents.
	 * This checks whether there is some content to be unmarshalled for the
	 * JiBX-bound class and its supeclasses. This consists of element content
	 * only.
	 * @param ctx The unmarshalling context object.
	 * @return <code>true</code> if there is some element content to be unmarshalled,
	 * <code>false</code> if not.
	 * @throws JiBXException on error in processing
	 */ 
	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
		throws JiBXException {
		// Either alternative of the choice makes content present; the optional trailing elements
		// are checked only when neither alternative is found.
		boolean choiceFound = false;
		choiceFound |= ((IUnmarshallingContext)ctx).isAt(null, "Total");
		choiceFound |= ((IUnmarshallingContext)ctx).isAt(null, "Equivalent");
		if (choiceFound) {
			return true;
		}
		if (((IUnmarshallingContext)ctx).isAt(null, "Details") ||
			((IUnmarshallingContext)ctx).isAt(null, "Taxes") ||
			((IUnmarshallingContext)ctx).isAt(null, "Fees")) {
			return true;
		}
		return false;
	}
	public static class Details implements Serializable {

		/**
		 * Starts as an empty list, so a Details with no Detail entries returns an empty list
		 * rather than null unless setDetailList(null) was called.
		 */
		private java.util.List<Detail> detailList = new ArrayList();
		/** 
		 * Fare information
		 */
		public java.util.List<Detail> getDetailList() { return detailList; }
		public void setDetailList(java.util.List<Detail> detailList) { this.detailList = detailList; }
		
		private String refs;
		public String getRefs() { return refs; }
		public void setRefs(String refs) { this.refs = refs; }
		
		/**
		 * JiBX factory method for class.
		 * This creates a new instance of the class during unmarshalling.
		 * @param ctx The unmarshalling context object.
		 * @return An new object of the specified class.
		 * @throws JiBXException on error in unmarshalling
		 */ 
		public static Details JiBX_farelogix_ndc_newinstance_1_0(Details obj,
			UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new Details();
			}
			return obj;
		}
		/**
		 * JiBX attribute value unmarshalling method for class.
		 * This handles unmarshalling the attributes for the JiBX-bound class
		 * and its superclasses only.
		 * @param ctx The unmarshalling context object.
		 * @return object being updated
		 * @throws JiBXException on error in unmarshalling
		 */ 
		public static Details JiBX_farelogix_ndc_unmarshalAttr_1_0(Details newobj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(newobj);
			// A missing refs attribute yields null, and marshalAttr then leaves the attribute out,
			// so an absent value round-trips as absent.
			newobj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return newobj;
		}
		/**
		 * JiBX element tag unmarshalling method for class.
		 * This adds the element tag unmarshalling for elements belonging to the
		 * JiBX-bound class and its superclasses.
		 * @param ctx The unmarshalling context object.
		 * @return object being updated
		 * @throws JiBXException on error in unmarshalling
		 */ 
		public static Details JiBX_farelogix_ndc_unmarshal_1_0(Details newobj,
			UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(newobj);
			// The list is filled through the shared adapter, which starts from the current list;
			// when newinstance is given an existing list, entries may be added to it instead of to
			// a fresh one.
			newobj.setDetailList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_197(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(newobj.getDetailList(), ctx), ctx));
			ctx.popObject();
			return newobj;
		}
		/**
		 * JiBX attribute value marshalling method for class.
		 * This handles marshalling the attributes for the JiBX-bound class
		 * and its superclasses only.
		 * @param ctx The marshalling context object.
		 * @throws JiBXException on error in marshalling
		 */ 
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(Details obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if (obj.getRefs() != null) {
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
		}
		/**
		 * JiBX element tag marshalling method for class.
		 * This adds the element tag marshalling for elements belonging to the
		 * JiBX-bound class and its superclasses.
		 * @param ctx The marshalling context object.
		 * @throws JiBXException on error in marshalling
		 */ 
		public static void JiBX_farelogix_ndc_marshal_1_0(Details obj,
			MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_198(obj.getDetailList(), ctx);
			ctx.popObject();
		}
		/**
		 * Holds one fare line. SubTotal and Application are optional child elements in this order,
		 * and refs and RefundInd are optional attributes.
		 */
		public static class Detail implements Serializable {

			private CurrencyAmountOptType subTotal;
			public CurrencyAmountOptType getSubTotal() { return subTotal; }
			public void setSubTotal(CurrencyAmountOptType subTotal) { this.subTotal = subTotal; }
			
			private String application;
			/** 
			 * Fare application
			 */
			public String getApplication() { return application; }
			public void setApplication(String application) { this.application = application; }
			
			private String refs;
			public String getRefs() { return refs; }
			public void setRefs(String refs) { this.refs = refs; }
			
			private Boolean refundInd;
			public Boolean getRefundInd() { return refundInd; }
			public void setRefundInd(Boolean refundInd) { this.refundInd = refundInd; }
			
			/**
			 * JiBX factory method for class.
			 * This creates a new instance of the class during unmarshalling.
			 * @param ctx The unmarshalling context object.
			 * @return An new object of the specified class.
			 * @throws JiBXException on error in unmarshalling
			 */ 
			public static Detail JiBX_farelogix_ndc_newinstance_1_0(Detail obj,
				UnmarshallingContext ctx) throws JiBXException {
				if (obj == null) {
					obj = new Detail();
				}
				return obj;
			}
			/**
			 * JiBX attribute value unmarshalling method for class.
			 * This handles unmarshalling the attributes for the JiBX-bound class
			 * and its superclasses only.
			 * @param ctx The unmarshalling context object.
			 * @return object being updated
			 * @throws JiBXException on error in unmarshalling
			 */ 
			public static Detail JiBX_farelogix_ndc_unmarshalAttr_1_0(Detail newobj,
				UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(newobj);
				newobj.setRefs(ctx.attributeText(null, "refs", null));
				{String v = ctx.attributeText(null, "RefundInd", null);
				// The value is trimmed before parsing, so " true " is read as true; an absent
				// attribute stays null instead of defaulting to false.
				v = WhitespaceConversions.trim(v);
				newobj.setRefundInd((v == null)?null:Utility.deserializeBoolean(v));
				}
				ctx.popObject();
				return newobj;
			}
			/**
			 * JiBX element tag unmarshalling method for class.
			 * This adds the element tag unmarshalling for elements belonging to the
			 * JiBX-bound class and its superclasses.
			 * @param ctx The unmarshalling context object.
			 * @return object being updated
			 * @throws JiBXException on error in unmarshalling
			 */ 
			public static Detail JiBX_farelogix_ndc_unmarshal_1_0(Detail newobj,
				UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(newobj);
				if (((IUnmarshallingContext)ctx).isAt(null, "SubTotal")) {
					ctx.parseToStartTag(null, "SubTotal");
					newobj.setSubTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0((CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(newobj.getSubTotal(), ctx)), ctx));
					ctx.parsePastStartTag(null, "SubTotal");
					newobj.setSubTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(newobj.getSubTotal(), ctx));
					ctx.parsePastCurrentEndTag(null, "SubTotal");
				} else {
					newobj.setSubTotal((CurrencyAmountOptType)null);
				}
				// An absent Application element gives null, and marshalling skips it when it is
				// null.
				newobj.setApplication(ctx.parseElementText(null, "Application", null));
				ctx.popObject();
				return newobj;
			}
			/**
			 * JiBX attribute value marshalling method for class.
			 * This handles marshalling the attributes for the JiBX-bound class
			 * and its superclasses only.
			 * @param ctx The marshalling context object.
			 * @throws JiBXException on error in marshalling
			 */ 
			public static void JiBX_farelogix_ndc_marshalAttr_1_0(Detail obj,
				MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if (obj.getRefs() != null) {
					ctx.attribute(0, "refs", obj.getRefs());
				}
				
				if (obj.getRefundInd() != null) {
					// Only a non-null Boolean is written, so an unset RefundInd is omitted rather
					// than written as false.
					ctx.attribute(0, "RefundInd", Utility.serializeBoolean(obj.getRefundInd()));
				}
				ctx.popObject();
			}
			/**
			 * JiBX element tag marshalling method for class.
			 * This adds the element tag marshalling for elements belonging to the
			 * JiBX-bound class and its superclasses.
			 * @param ctx The marshalling context object.
			 * @throws JiBXException on error in marshalling
			 */ 
			public static void JiBX_farelogix_ndc_marshal_1_0(Detail obj,
				MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				
				if (obj.getSubTotal() != null) {
					CurrencyAmountOptType subTotal = obj.getSubTotal();
					ctx.startTagAttributes(0, "SubTotal");
					CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(subTotal, ctx);
					ctx.closeStartContent();
					CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(subTotal, ctx);
					ctx.endTag(0, "SubTotal");
				}
				
				if (obj.getApplication() != null) {
					ctx.element(0, "Application", obj.getApplication());
				} 
				ctx.popObject();
			}
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.DetailCurrencyPriceType";
	}
}
