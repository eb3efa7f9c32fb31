/*
 * Maps an XML penalty element to Java objects and back through the JiBX runtime. PenaltyType holds
 * five optional Boolean fee indicators plus refs and ObjectKey strings taken from attributes, and
 * optional ApplicableFeeRemarks and Details child elements. Details holds a list of Detail
 * entries, each with Type, Application and Amounts, and Amounts holds a list of Amount entries.
 * Reading runs newinstance, then unmarshalAttr while positioned on the start tag, then unmarshal
 * for the child content. Writing mirrors this: marshalAttr runs before the start tag is closed,
 * and marshal writes the content, with each static step pushing its object onto the context stack
 * and popping it before returning.
 */
package com.evtavan.farelogix.ndc;

/**
 * Implements both JiBX interfaces, so an instance can be read or written by looking up the
 * (un)marshaller registered under its class name; it and its nested classes are also declared
 * Serializable.
 */
public class PenaltyType
	implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	/**
	 * Null when the ApplicableFeeRemarks element is absent; it is read and written attributes
	 * first, then content.
	 */
	private RemarkType applicableFeeRemarks;

	private Details details;

	/**
	 * The five indicators are Boolean objects rather than primitives, so null can mean the
	 * attribute was absent, and null indicators are left out when writing.
	 */
	private Boolean cancelFeeInd;

	private Boolean changeFeeInd;

	private Boolean refundableInd;

	private Boolean reuseInd;

	private Boolean upgradeFeeInd;

	/**
	 * refs and objectKey are stored from the attribute text without trimming, unlike the
	 * indicators.
	 */
	private String refs;

	private String objectKey;

	/**
	 * Names the binding factory class this class is bound to, wrapped in vertical bars.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public RemarkType getApplicableFeeRemarks() {
		return applicableFeeRemarks;
	}

	public void setApplicableFeeRemarks(RemarkType value) {
		this.applicableFeeRemarks = value;
	}

	public Details getDetails() {
		return details;
	}

	public void setDetails(Details value) {
		this.details = value;
	}

	public Boolean getCancelFeeInd() {
		return cancelFeeInd;
	}

	public void setCancelFeeInd(Boolean value) {
		this.cancelFeeInd = value;
	}

	public Boolean getChangeFeeInd() {
		return changeFeeInd;
	}

	public void setChangeFeeInd(Boolean value) {
		this.changeFeeInd = value;
	}

	public Boolean getRefundableInd() {
		return refundableInd;
	}

	public void setRefundableInd(Boolean value) {
		this.refundableInd = value;
	}

	public Boolean getReuseInd() {
		return reuseInd;
	}

	public void setReuseInd(Boolean value) {
		this.reuseInd = value;
	}

	public Boolean getUpgradeFeeInd() {
		return upgradeFeeInd;
	}

	public void setUpgradeFeeInd(Boolean value) {
		this.upgradeFeeInd = value;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String value) {
		this.refs = value;
	}

	public String getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(String value) {
		this.objectKey = value;
	}


	/**
	 * Reuses the instance passed in and creates a new PenaltyType only when it is null, so
	 * unmarshalling into an existing object updates it in place.
	 */
	public static PenaltyType JiBX_farelogix_ndc_newinstance_1_0(PenaltyType inst, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		if (inst == null) {
			// default implementation of object creation (can be replaced by binding modifications)
			inst = new PenaltyType();
		}
		return inst;
	}


	/**
	 * Reads attribute text from the start tag the context is currently positioned on, so it must
	 * run before parsing moves past that tag.
	 */
	public static PenaltyType JiBX_farelogix_ndc_unmarshalAttr_1_0(PenaltyType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		// trackable instance started in unmarshal method (must be present for included/factory objects)
		ctx.pushTrackedObject(obj);
		if (true) {
			// start of unmarshalAttr method (must be present for included/factory objects)
			java.lang.String attr_CancelFeeInd = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "CancelFeeInd", null));
			// Whitespace is trimmed before conversion, so CancelFeeInd=" true " is read as TRUE;
			// text deserializeBoolean cannot convert makes it throw JiBXException, and a missing
			// attribute gives null, which overwrites any value left on a reused instance.
			obj.setCancelFeeInd(attr_CancelFeeInd == null ? null : org.jibx.runtime.Utility.deserializeBoolean(attr_CancelFeeInd));
			java.lang.String attr_ChangeFeeInd = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ChangeFeeInd", null));
			obj.setChangeFeeInd(attr_ChangeFeeInd == null ? null : org.jibx.runtime.Utility.deserializeBoolean(attr_ChangeFeeInd));
			java.lang.String attr_RefundableInd = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "RefundableInd", null));
			obj.setRefundableInd(attr_RefundableInd == null ? null : org.jibx.runtime.Utility.deserializeBoolean(attr_RefundableInd));
			java.lang.String attr_ReuseInd = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ReuseInd", null));
			obj.setReuseInd(attr_ReuseInd == null ? null : org.jibx.runtime.Utility.deserializeBoolean(attr_ReuseInd));
			java.lang.String attr_UpgradeFeeInd = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "UpgradeFeeInd", null));
			obj.setUpgradeFeeInd(attr_UpgradeFeeInd == null ? null : org.jibx.runtime.Utility.deserializeBoolean(attr_UpgradeFeeInd));
			// Not trimmed, so whitespace around refs or ObjectKey is kept as it is.
			java.lang.String attr_refs = ctx.attributeText(null, "refs", null);
			obj.setRefs(attr_refs);
			java.lang.String attr_ObjectKey = ctx.attributeText(null, "ObjectKey", null);
			obj.setObjectKey(attr_ObjectKey);
		}
		ctx.popObject();
		return obj;
	}


	/**
	 * Reads the children in fixed order, ApplicableFeeRemarks then Details; each isAt only looks
	 * at the current element, so the elements must appear in this order to be matched.
	 */
	public static PenaltyType JiBX_farelogix_ndc_unmarshal_1_0(PenaltyType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.pushObject(obj);
		if (ctx.isAt(null,"ApplicableFeeRemarks")) {
			// Stops on the start tag rather than past it, so RemarkType can read the element's
			// attributes before the content is entered.
			ctx.parseToStartTag(null,"ApplicableFeeRemarks");
			obj.setApplicableFeeRemarks(
				RemarkType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					RemarkType.JiBX_farelogix_ndc_newinstance_1_0(obj.getApplicableFeeRemarks(), ctx)
					, ctx));
			// Only after the attributes are read does parsing move into the content, where the
			// same RemarkType instance is filled in by its content step.
			ctx.parsePastStartTag(null,"ApplicableFeeRemarks");
			obj.setApplicableFeeRemarks(
				RemarkType.JiBX_farelogix_ndc_unmarshal_1_0(
					obj.getApplicableFeeRemarks()
					, ctx));
			// Consumes the closing tag so that the next isAt check sees the following sibling.
			ctx.parsePastCurrentEndTag(null,"ApplicableFeeRemarks");
		} else {
			// An absent element clears the field, so a reused PenaltyType does not keep remarks
			// from an earlier read.
			obj.setApplicableFeeRemarks((RemarkType)null);
		}
		if (ctx.isAt(null,"Details")) {
			// Details has no attributes, so parsing goes straight past its start tag.
			ctx.parsePastStartTag(null,"Details");
			obj.setDetails(
				Details.JiBX_farelogix_ndc_unmarshal_1_0(
					Details.JiBX_farelogix_ndc_newinstance_1_0(obj.getDetails(), ctx)
					, ctx));
			ctx.parsePastCurrentEndTag(null,"Details");
		} else {
			obj.setDetails((Details)null);
		}
		ctx.popObject();
		return obj;
	}


	/**
	 * Writes each non-null field as an attribute into a start tag that is still open; for example,
	 * cancelFeeInd TRUE with every other field null writes only CancelFeeInd="true".
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(PenaltyType obj, org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException
	{
		mctx.pushObject(obj);
		{
			// Each attribute call returns a context, which is reassigned here so that the next
			// attribute is written through it.
			org.jibx.runtime.impl.MarshallingContext _newContext_ = mctx;
			if (obj.getCancelFeeInd() != null) {
				_newContext_ = _newContext_.attribute(0,"CancelFeeInd", org.jibx.runtime.Utility.serializeBoolean(obj.getCancelFeeInd()));
			}
			if (obj.getChangeFeeInd() != null) {
				_newContext_ = _newContext_.attribute(0,"ChangeFeeInd", org.jibx.runtime.Utility.serializeBoolean(obj.getChangeFeeInd()));
			}
			if (obj.getRefundableInd() != null) {
				_newContext_ = _newContext_.attribute(0,"RefundableInd", org.jibx.runtime.Utility.serializeBoolean(obj.getRefundableInd()));
			}
			if (obj.getReuseInd() != null) {
				_newContext_ = _newContext_.attribute(0,"ReuseInd", org.jibx.runtime.Utility.serializeBoolean(obj.getReuseInd()));
			}
			if (obj.getUpgradeFeeInd() != null) {
				_newContext_ = _newContext_.attribute(0,"UpgradeFeeInd", org.jibx.runtime.Utility.serializeBoolean(obj.getUpgradeFeeInd()));
			}
			if (obj.getRefs() != null) {
				_newContext_ = _newContext_.attribute(0,"refs", obj.getRefs());
			}
			if (obj.getObjectKey() != null) {
				_newContext_.attribute(0,"ObjectKey", obj.getObjectKey());
			}
		}
		mctx.popObject();
	}


	/**
	 * Writes only the child content; the enclosing start and end tags are written around this
	 * call, and null children are skipped, so a PenaltyType with neither child writes no content.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(PenaltyType obj, org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException
	{
		mctx.pushObject(obj);
		{
			RemarkType applicableFeeRemarks = obj.getApplicableFeeRemarks();
			if (applicableFeeRemarks != null) {
				// startTagAttributes leaves the tag open so RemarkType can add its attributes;
				// closeStartContent then ends the start tag before the content is written.
				mctx.startTagAttributes(0,"ApplicableFeeRemarks");
				RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(applicableFeeRemarks, mctx);
				mctx.closeStartContent();
				RemarkType.JiBX_farelogix_ndc_marshal_1_0(applicableFeeRemarks, mctx);
				mctx.endTag(0,"ApplicableFeeRemarks");
			}
			Details details = obj.getDetails();
			if (details != null) {
				// startTag opens and closes the start tag in one step because Details carries no
				// attributes.
				mctx.startTag(0,"Details");
				Details.JiBX_farelogix_ndc_marshal_1_0(details, mctx);
				mctx.endTag(0,"Details");
			}
		}
		mctx.popObject();
	}


	/**
	 * Looks up the unmarshaller registered under this class's name and reads into this instance
	 * rather than a new one.
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PenaltyType").unmarshal(this, ctx);
	}

	/**
	 * Returns the same name used for the lookups in marshal and unmarshal.
	 */
	public java.lang.String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.PenaltyType";
	}

	/**
	 * Delegates to the marshaller registered under this class's name, passing this instance.
	 */
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PenaltyType").marshal(this, ctx);
	}

	/**
	 * True when the current element carries at least one of the seven attributes, and the || chain
	 * stops at the first one found; an element with none of them gives false even if it has child
	 * content.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		boolean ok = false;
		ok = ok || ctx.hasAttribute(null,"CancelFeeInd");
		ok = ok || ctx.hasAttribute(null,"ChangeFeeInd");
		ok = ok || ctx.hasAttribute(null,"RefundableInd");
		ok = ok || ctx.hasAttribute(null,"ReuseInd");
		ok = ok || ctx.hasAttribute(null,"UpgradeFeeInd");
		ok = ok || ctx.hasAttribute(null,"refs");
		ok = ok || ctx.hasAttribute(null,"ObjectKey");
		return ok;
	}

	/**
	 * True when the context is positioned at either child element this class reads; attributes are
	 * not checked here, since attrTest covers them.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	{
		return ctx.isAt(null,"ApplicableFeeRemarks") || ctx.isAt(null,"Details");
	}


	/**
	 * Wraps the list of Detail entries and has no other fields.
	 */
	public static class Details
		implements java.io.Serializable
	{
		/**
		 * Starts as an empty list, so callers can add entries to a fresh Details without setting a
		 * list first; the setter can still replace it with any list, including null.
		 */
		private java.util.List<Detail> detailList = new java.util.ArrayList<Detail>();

		public java.util.List<Detail> getDetailList() {
			return detailList;
		}

		public void setDetailList(java.util.List<Detail> value) {
			this.detailList = value;
		}


		/**
		 * Reuses the given Details and creates one only when it is null.
		 */
		public static Details JiBX_farelogix_ndc_newinstance_1_0(Details inst, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		{
			if (inst == null) {
				// default implementation of object creation (can be replaced by binding modifications)
				inst = new Details();
			}
			return inst;
		}


		/**
		 * Hands the list to the adapter: its newinstance step receives the current list, its
		 * unmarshal step fills it from the Detail elements, and the result replaces the field.
		 */
		public static Details JiBX_farelogix_ndc_unmarshal_1_0(Details obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		{
			// trackable instance started in unmarshal method (must be present for included/factory objects)
			ctx.pushTrackedObject(obj);
			if (true) {
				obj.setDetailList(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_79(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDetailList(), ctx)
						, ctx));
			}
			ctx.popObject();
			return obj;
		}


		/**
		 * Passes the whole list to the adapter, which writes the Detail elements.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Details obj, org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException
		{
			mctx.pushObject(obj);
			{
				java.util.List<Detail> detailList = obj.getDetailList();
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_128(detailList, mctx);
			}
			mctx.popObject();
		}


		/**
		 * Class for &quot;Detail&quot; element mapping.
		 */
		public static class Detail
			implements java.io.Serializable
		{
			/**
			 * Type is required: it is read without a default, so a missing Type element makes
			 * parsing throw, and it is passed to element on every write.
			 */
			private String type;

			private String application;

			private Amounts amounts;

			private String refs;

			public String getType() {
				return type;
			}

			public void setType(String value) {
				this.type = value;
			}

			public String getApplication() {
				return application;
			}

			public void setApplication(String value) {
				this.application = value;
			}

			public Amounts getAmounts() {
				return amounts;
			}

			public void setAmounts(Amounts value) {
				this.amounts = value;
			}

			public String getRefs() {
				return refs;
			}

			public void setRefs(String value) {
				this.refs = value;
			}


			/**
			 * Reuses the given Detail and creates one only when it is null.
			 */
			public static Detail JiBX_farelogix_ndc_newinstance_1_0(Detail inst, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			{
				if (inst == null) {
					// default implementation of object creation (can be replaced by binding modifications)
					inst = new Detail();
				}
				return inst;
			}


			/**
			 * Detail's only attribute is refs, read without trimming; when it is missing the field
			 * becomes null.
			 */
			public static Detail JiBX_farelogix_ndc_unmarshalAttr_1_0(Detail obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			{
				// trackable instance started in unmarshal method (must be present for included/factory objects)
				ctx.pushTrackedObject(obj);
				if (true) {
					// start of unmarshalAttr method (must be present for included/factory objects)
					java.lang.String attr_refs = ctx.attributeText(null, "refs", null);
					obj.setRefs(attr_refs);
				}
				ctx.popObject();
				return obj;
			}


			/**
			 * Reads Type, then the optional Application and Amounts, in that order; Application
			 * uses the overload with a null default, so a missing element gives null instead of an
			 * error.
			 */
			public static Detail JiBX_farelogix_ndc_unmarshal_1_0(Detail obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			{
				ctx.pushObject(obj);
				obj.setType(ctx.parseElementText(null,"Type"));
				obj.setApplication(ctx.parseElementText(null,"Application", null));
				if (ctx.isAt(null,"Amounts")) {
					ctx.parsePastStartTag(null,"Amounts");
					obj.setAmounts(
						Amounts.JiBX_farelogix_ndc_unmarshal_1_0(
							Amounts.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmounts(), ctx)
							, ctx));
					ctx.parsePastCurrentEndTag(null,"Amounts");
				} else {
					// Clears Amounts on a reused Detail when the element is absent.
					obj.setAmounts((Amounts)null);
				}
				ctx.popObject();
				return obj;
			}


			/**
			 * refs is written only when non-null, which matches the read side, where a missing
			 * attribute produces null.
			 */
			public static void JiBX_farelogix_ndc_marshalAttr_1_0(Detail obj, org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException
			{
				mctx.pushObject(obj);
				{
					if (obj.getRefs() != null) {
						mctx.attribute(0,"refs", obj.getRefs());
					}
				}
				mctx.popObject();
			}


			public static void JiBX_farelogix_ndc_marshal_1_0(Detail obj, org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException
			{
				mctx.pushObject(obj);
				{
					java.lang.String type = obj.getType();
					// Written unconditionally, unlike Application and Amounts, which are skipped
					// when null.
					mctx.element(0,"Type", type);
					java.lang.String application = obj.getApplication();
					if (application != null) {
						mctx.element(0,"Application", application);
					}
					Amounts amounts = obj.getAmounts();
					if (amounts != null) {
						mctx.startTag(0,"Amounts");
						Amounts.JiBX_farelogix_ndc_marshal_1_0(amounts, mctx);
						mctx.endTag(0,"Amounts");
					}
				}
				mctx.popObject();
			}


			/**
			 * Class for &quot;Amounts&quot; element mapping.
			 */
			public static class Amounts
				implements java.io.Serializable
			{
				/**
				 * Starts empty, so a fresh Amounts can be appended to before any list is set.
				 */
				private java.util.List<Amount> amountList = new java.util.ArrayList<Amount>();

				public java.util.List<Amount> getAmountList() {
					return amountList;
				}

				public void setAmountList(java.util.List<Amount> value) {
					this.amountList = value;
				}


				public static Amounts JiBX_farelogix_ndc_newinstance_1_0(Amounts inst, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
				{
					if (inst == null) {
						// default implementation of object creation (can be replaced by binding modifications)
						inst = new Amounts();
					}
					return inst;
				}


				/**
				 * Fills the list through the adapter in the same way Details fills its Detail
				 * list.
				 */
				public static Amounts JiBX_farelogix_ndc_unmarshal_1_0(Amounts obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
				{
					// trackable instance started in unmarshal method (must be present for included/factory objects)
					ctx.pushTrackedObject(obj);
					if (true) {
						obj.setAmountList(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_78(
								JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmountList(), ctx)
								, ctx));
					}
					ctx.popObject();
					return obj;
				}


				/**
				 * Passes the list to the adapter, which writes one Amount element for each entry.
				 */
				public static void JiBX_farelogix_ndc_marshal_1_0(Amounts obj, org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException
				{
					mctx.pushObject(obj);
					{
						java.util.List<Amount> amountList = obj.getAmountList();
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_127(amountList, mctx);
					}
					mctx.popObject();
				}


				/**
				 * Class for &quot;Amount&quot; element mapping.
				 */
				public static class Amount
					implements java.io.Serializable
				{
					// <editor-fold defaultstate="collapsed" desc="Choice fields">
					/** Selected choice, -1 if none. Don't use it directly. */
					private int choiceSelect = -1;

					/**
					 * Holds the currency branch of the choice; it is written out only while the
					 * selector points at this branch.
					 */
					private CurrencyAmountValue currencyAmountValue;

					/**
					 * The selector values are 0 for currency and 1 for percentage, and -1, the
					 * initial value of choiceSelect, means neither branch is chosen.
					 */
					private static final int CURRENCY_AMOUNT_VALUE_CHOICE = 0;

					private PercentageValue percentageValue;

					private static final int PERCENTAGE_VALUE_CHOICE = 1;

					/**
					 * Locks in the first branch chosen. From -1 it records choiceField, and
					 * choosing the same branch again is allowed, but the other branch throws
					 * IllegalStateException until clearChoiceSelect resets the selector; for
					 * example, setCurrencyAmountValue followed by setPercentageValue throws, while
					 * calling clearChoiceSelect between the two lets both succeed.
					 */
					private void setChoiceSelect(int choiceField) {
						if (this.choiceSelect == -1) {
							this.choiceSelect = choiceField;
						} else if (this.choiceSelect != choiceField) {
							throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
						}
					}

					/**
					 * Clear choice selection.
					 */
					public void clearChoiceSelect() {
						// Only the selector is reset. The value set earlier stays in its field, but
						// the marshal method no longer writes it.
						choiceSelect = -1;
					}
					// </editor-fold>

					public boolean ifCurrencyAmountValue() {
						// Reports the selector only, not whether the stored value is non-null.
						return choiceSelect == CURRENCY_AMOUNT_VALUE_CHOICE;
					}

					public CurrencyAmountValue getCurrencyAmountValue() {
						return currencyAmountValue;
					}

					public void setCurrencyAmountValue(CurrencyAmountValue value) {
						// The selector is checked before the field is assigned, so a rejected call
						// leaves currencyAmountValue unchanged; passing null still selects this
						// branch.
						setChoiceSelect(CURRENCY_AMOUNT_VALUE_CHOICE);
						this.currencyAmountValue = value;
					}

					public boolean ifPercentageValue() {
						return choiceSelect == PERCENTAGE_VALUE_CHOICE;
					}

					public PercentageValue getPercentageValue() {
						return percentageValue;
					}

					public void setPercentageValue(PercentageValue value) {
						// As with the currency setter, a rejected call leaves percentageValue
						// unchanged.
						setChoiceSelect(PERCENTAGE_VALUE_CHOICE);
						this.percentageValue = value;
					}

					private String amountApplication;

					private RemarkType applicableFeeRemarks;

					public String getAmountApplication() {
						return amountApplication;
					}

					public void setAmountApplication(String value) {
						this.amountApplication = value;
					}

					public RemarkType getApplicableFeeRemarks() {
						return applicableFeeRemarks;
					}

					public void setApplicableFeeRemarks(RemarkType value) {
						this.applicableFeeRemarks = value;
					}


					/**
					 * Reuses the given Amount and creates one only when it is null.
					 */
					public static Amount JiBX_farelogix_ndc_newinstance_1_0(Amount inst, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
					{
						if (inst == null) {
							// default implementation of object creation (can be replaced by binding modifications)
							inst = new Amount();
						}
						return inst;
					}


					/**
					 * Tries the currency value first and checks the percentage value only when the
					 * currency unmarshaller reports it absent, so at most one branch is read, and
					 * when neither is present the selector keeps its previous value; because the
					 * setters go through setChoiceSelect, reading into a reused Amount whose other
					 * branch is selected throws IllegalStateException.
					 */
					public static Amount JiBX_farelogix_ndc_unmarshal_1_0(Amount obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
					{
						// trackable instance started in unmarshal method (must be present for included/factory objects)
						ctx.pushTrackedObject(obj);
						if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").isPresent(ctx)) {
							obj.setCurrencyAmountValue(
								(CurrencyAmountValue)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").unmarshal(
									obj.getCurrencyAmountValue()
									, ctx));
						} else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").isPresent(ctx)) {
							obj.setPercentageValue(
								(PercentageValue)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").unmarshal(
									obj.getPercentageValue()
									, ctx));
						}
						// AmountApplication is optional; a missing element gives null.
						obj.setAmountApplication(ctx.parseElementText(null,"AmountApplication", null));
						// Uses the same sequence for remarks as PenaltyType: stop on the start
						// tag, read the attributes, move into the content, then consume the end
						// tag.
						if (ctx.isAt(null,"ApplicableFeeRemarks")) {
							ctx.parseToStartTag(null,"ApplicableFeeRemarks");
							obj.setApplicableFeeRemarks(
								RemarkType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
									RemarkType.JiBX_farelogix_ndc_newinstance_1_0(obj.getApplicableFeeRemarks(), ctx)
									, ctx));
							ctx.parsePastStartTag(null,"ApplicableFeeRemarks");
							obj.setApplicableFeeRemarks(
								RemarkType.JiBX_farelogix_ndc_unmarshal_1_0(
									obj.getApplicableFeeRemarks()
									, ctx));
							ctx.parsePastCurrentEndTag(null,"ApplicableFeeRemarks");
						} else {
							obj.setApplicableFeeRemarks((RemarkType)null);
						}
						ctx.popObject();
						return obj;
					}


					/**
					 * Writes the chosen value through the marshaller registered under its class
					 * name, then the optional AmountApplication and ApplicableFeeRemarks, in the
					 * same order the unmarshal step reads them.
					 */
					public static void JiBX_farelogix_ndc_marshal_1_0(Amount obj, org.jibx.runtime.impl.MarshallingContext mctx) throws org.jibx.runtime.JiBXException
					{
						mctx.pushObject(obj);
						{
							// Marshalling checks choiceSelect as well as the value fields, so after
							// clearChoiceSelect() followed by setting the other branch only that
							// branch is written.
							if (obj.ifCurrencyAmountValue() && obj.getCurrencyAmountValue() != null) {
								CurrencyAmountValue currencyAmountValue = obj.getCurrencyAmountValue();
								mctx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").marshal(currencyAmountValue, mctx);
							}
							// The selector holds one value at a time, so this branch and the one
							// above never both write, and with the selector at -1 neither does.
							if (obj.ifPercentageValue() && obj.getPercentageValue() != null) {
								PercentageValue percentageValue = obj.getPercentageValue();
								mctx.getMarshaller("com.evtavan.farelogix.ndc.PercentageValue").marshal(percentageValue, mctx);
							}
							// Skipped when null, matching the read side, where a missing
							// AmountApplication gives null.
							java.lang.String amountApplication = obj.getAmountApplication();
							if (amountApplication != null) {
								mctx.element(0,"AmountApplication", amountApplication);
							}
							RemarkType applicableFeeRemarks = obj.getApplicableFeeRemarks();
							if (applicableFeeRemarks != null) {
								mctx.startTagAttributes(0,"ApplicableFeeRemarks");
								RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(applicableFeeRemarks, mctx);
								mctx.closeStartContent();
								RemarkType.JiBX_farelogix_ndc_marshal_1_0(applicableFeeRemarks, mctx);
								mctx.endTag(0,"ApplicableFeeRemarks");
							}
						}
						mctx.popObject();
					}

				}

			}

		}

	}

	/**
	 * Returns the same fully qualified name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PenaltyType";
	}
}
