/*
 * Maps a price variance rule notice to and from XML with JiBX. The outer object holds at most one
 * of two branches: a Query with a list of rules and an optional indicator, or Results with a list
 * of applied variances and an optional indicator. Nested static classes model each rule, its
 * validity periods and currencies, and each result with its rule reference and amount. Each class
 * has a newinstance method that reuses or creates an object, and unmarshal and marshal methods
 * that walk child elements in one fixed order. The choice state set by the setters decides which
 * branch is written, and that branch cannot be switched without clearing the choice first.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
 * Inherits its attribute handling from TrxProcessObjectBaseType; the attribute methods below only
 * delegate to it, and the element methods add the Query or Results branch.
 */
public class PriceVarianceRuleNoticeType
	extends TrxProcessObjectBaseType
	implements Serializable, IUnmarshallable, IMarshallable
{
	/**
	 * Holds -1 while no branch is chosen, otherwise QUERY_CHOICE or RESULTS_CHOICE. Only the three
	 * guarded setters change it from -1, and only clearChoiceSelect resets it.
	 */
	private int choiceSelect;
	private static final int QUERY_CHOICE = 0;
	private static final int RESULTS_CHOICE = 1;
	/**
	 * Starts as an empty list from the constructor, but assigning it there does not select the
	 * Query branch. A fresh object therefore reports neither ifQuery nor ifResults until a setter
	 * is called.
	 */
	private java.util.List<PriceVarianceRule> priceVarianceRuleList;
	/**
	 * A Boolean rather than a boolean, so that null can mean the VarianceRuleInd attribute is
	 * absent; the marshaller skips the attribute when it is null.
	 */
	private java.lang.Boolean queryVarianceRuleInd;
	private Results results;
	/**
	 * Lists the binding factory class between bar characters; JiBX reads this constant to find the
	 * factory that supplies the marshallers for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public PriceVarianceRuleNoticeType() {
		super();
		// Starts with no branch chosen, so the first guarded setter may pick either one.
		choiceSelect = -1;
		priceVarianceRuleList = new ArrayList<PriceVarianceRule>();
	}

	/**
	 * Guards the Query/Results choice. The first call fixes the branch, and repeat calls for the
	 * same branch do nothing. A call for the other branch throws IllegalStateException. For
	 * example, after setResults, a call to setQueryVarianceRuleInd throws until clearChoiceSelect
	 * is called.
	 */
	private void setChoiceSelect(int setting) {
		if (choiceSelect == -1) {
			choiceSelect = setting;
		} else if (choiceSelect != setting) {
			throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
		}
	}

	/**
	 * Clear the choice selected for the <b>Query OR Results</b> choice.
	 */
	public void clearChoiceSelect() {
		// Only resets the marker; the old list, indicator and results stay in their fields, but
		// marshalling ignores whichever branch is not chosen.
		choiceSelect = -1;
	}

	/**
	 * Check if choice is selected for <b>Query</b> in the <b>Query OR Results</b> choice.
	 *
	 * @return <code>true</code> if Query
	 */
	public boolean ifQuery() {
		return choiceSelect == QUERY_CHOICE;
	}

	/**
	 * Collection of PriceVarianceRule.
	 * @return <b>Query</b>
	 */
	public java.util.List<PriceVarianceRule> getPriceVarianceRuleList() {
		return this.priceVarianceRuleList;
	}

	/**
	 * Collection of PriceVarianceRule.
	 * @param setting <b>Query</b> value
	 */
	public void setPriceVarianceRuleList(java.util.List<PriceVarianceRule> setting) {
		// Selects the Query branch even when the given list is null or empty, so the marshaller
		// will still write an empty Query element.
		setChoiceSelect(QUERY_CHOICE);
		priceVarianceRuleList = setting;
	}

	/**
	 * @return <b>Query</b>
	 */
	public java.lang.Boolean getQueryVarianceRuleInd() {
		return this.queryVarianceRuleInd;
	}

	/**
	 * @param setting <b>Query</b> value
	 */
	public void setQueryVarianceRuleInd(java.lang.Boolean setting) {
		// Also selects Query, so setting the indicator alone, for example to false, is enough to
		// make the marshaller write a Query element.
		setChoiceSelect(QUERY_CHOICE);
		queryVarianceRuleInd = setting;
	}

	/**
	 * Check if choice is selected for <b>Results</b> in the <b>Query OR Results</b> choice.
	 *
	 * @return <code>true</code> if Results
	 */
	public boolean ifResults() {
		return choiceSelect == RESULTS_CHOICE;
	}

	/**
	 * Collection of PriceVariance.
	 * @return <b>Results</b>
	 */
	public Results getResults() {
		return this.results;
	}

	/**
	 * Collection of PriceVariance.
	 * @param setting <b>Results</b> value
	 */
	public void setResults(Results setting) {
		// Selects the Results branch even for a null argument. The marshaller then hands that null
		// Results to the Results attribute writer.
		setChoiceSelect(RESULTS_CHOICE);
		results = setting;
	}

	/**
	 * Reuses the caller's object when one is given, which lets unmarshalling fill an existing
	 * instance; otherwise it creates a new one with no branch chosen.
	 */
	public static PriceVarianceRuleNoticeType JiBX_farelogix_ndc_newinstance_2_0(PriceVarianceRuleNoticeType obj, UnmarshallingContext context) throws JiBXException
	{
		if (obj == null) {
			obj = new PriceVarianceRuleNoticeType();
		}

		return obj;
	}

	/**
	 * Reads only the attributes that TrxProcessObjectBaseType defines; the context must already be
	 * at this element's start tag. The object is pushed for the duration so nested calls see it as
	 * the current object.
	 */
	public static PriceVarianceRuleNoticeType JiBX_farelogix_ndc_unmarshalAttr_2_0(PriceVarianceRuleNoticeType obj, UnmarshallingContext context) throws JiBXException
	{
		context.pushTrackedObject(obj);
		TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, context);
		context.popObject();
		return obj;
	}

	/**
	 * Reads the body after the start tag has been passed. It looks at the next element: Query
	 * selects the Query branch, Results selects the Results branch, and anything else leaves the
	 * object and its choice unchanged. Reusing an object whose choice is already the other branch
	 * makes the setters below throw IllegalStateException.
	 */
	public static PriceVarianceRuleNoticeType JiBX_farelogix_ndc_unmarshal_2_0(PriceVarianceRuleNoticeType obj, UnmarshallingContext context) throws JiBXException
	{
		context.pushObject(obj);

		if (((IUnmarshallingContext) context).isAt(null, "Query")) {
			if (((IUnmarshallingContext) context).isAt(null, "Query")) {
				context.parseToStartTag(null, "Query");
				// The attribute must be read before parsePastStartTag moves the parser off the
				// start tag. Trimming removes surrounding whitespace, and a missing attribute
				// stays null.
				java.lang.String varianceRuleIndText = WhitespaceConversions.trim(context.attributeText(null, "VarianceRuleInd", null));
				// The setter is called even when the attribute is absent, so any Query element
				// fixes the branch. An absent attribute stores null, and text such as "1"
				// deserializes to true.
				obj.setQueryVarianceRuleInd(varianceRuleIndText == null ? null : Utility.deserializeBoolean(varianceRuleIndText));
				context.parsePastStartTag(null, "Query");
				// Hands the list already in the object to the adapter, which reuses it or creates
				// one, then fills it with the rule elements inside Query.
				obj.setPriceVarianceRuleList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_244(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceVarianceRuleList(), context), context));
				context.parsePastCurrentEndTag(null, "Query");
			}
		} else if (((IUnmarshallingContext) context).isAt(null, "Results")) {
			if (((IUnmarshallingContext) context).isAt(null, "Results")) {
				context.parseToStartTag(null, "Results");
				// Results attributes are read into a reused or new Results while the parser still
				// sits on its start tag. Only afterwards is the tag passed and the child list read
				// into the same object.
				obj.setResults(Results.JiBX_farelogix_ndc_unmarshalAttr_1_0(Results.JiBX_farelogix_ndc_newinstance_1_0(obj.getResults(), context), context));
				context.parsePastStartTag(null, "Results");
				// Passes the object filled by the attribute step back in, so the attributes just
				// read are kept and the list is added to the same instance.
				obj.setResults(Results.JiBX_farelogix_ndc_unmarshal_1_0(obj.getResults(), context));
				context.parsePastCurrentEndTag(null, "Results");
			} else {
				obj.setResults((Results) null);
			}
		}

		context.popObject();
		return obj;
	}

	/**
	 * Looks up this class's unmarshaller by its name in the context and lets it fill this instance
	 * in place.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
	{
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType").unmarshal(this, ctx);
	}

	/**
	 * Returns the same fully qualified name that unmarshal and marshal use for lookup.
	 */
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType";
	}

	/**
	 * Writes only the base type's attributes; the caller must have opened the start tag, and
	 * closing it is left to the caller.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(PriceVarianceRuleNoticeType obj, MarshallingContext context) throws JiBXException
	{
		context.pushObject(obj);

		TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, context);

		context.popObject();
	}

	/**
	 * Writes the child content of the element for the chosen branch only. When no branch is chosen
	 * nothing is written between the outer tags, and when both sets of fields hold data only the
	 * selected one appears.
	 */
	public static void JiBX_farelogix_ndc_marshal_2_0(PriceVarianceRuleNoticeType obj, MarshallingContext context) throws JiBXException
	{
		context.pushObject(obj);

		if (obj.ifQuery()) {
			// Opens the Query start tag and declares the ns1 prefix on it; attributes can be added
			// only until closeStartContent is called.
			MarshallingContext startContext = context.startTagNamespaces(0, "Query", new int[] {0x3}, new String[] {"ns1"});
			if (obj.getQueryVarianceRuleInd() != null) {
				// Omitted when null, so an absent indicator reads back as null rather than false.
				startContext = startContext.attribute(0, "VarianceRuleInd", Utility.serializeBoolean(obj.getQueryVarianceRuleInd()));
			}
			MarshallingContext contentContext = startContext.closeStartContent();

			// Writes each rule in the list as child content of Query before the end tag is
			// emitted.
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_247(obj.getPriceVarianceRuleList(), context);

			contentContext.endTag(0, "Query");
		}

		// Mirrors the Results read path: open the tag, write its attribute, close the start tag,
		// then write the list of variances.
		if (obj.ifResults()) {
			Results results = obj.getResults();

			// startTagAttributes leaves the tag open so that
			// Results.JiBX_farelogix_ndc_marshalAttr_1_0 can append VarianceAppliedInd before it
			// is closed.
			context.startTagAttributes(0, "Results");
			Results.JiBX_farelogix_ndc_marshalAttr_1_0(results, context);
			context.closeStartContent();

			Results.JiBX_farelogix_ndc_marshal_1_0(results, context);

			context.endTag(0, "Results");
		}

		context.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType").marshal(this, ctx);
	}

	/**
	 * Reports whether the base type's attributes are present; this class adds no attributes of its
	 * own to test.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext context) throws JiBXException
	{

		return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(context);
	}

	/**
	 * True when the parser is positioned at either branch element, meaning the content read by the
	 * unmarshal method above is present.
	 */
	public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext context) throws JiBXException
	{


		return ((IUnmarshallingContext) context).isAt(null, "Query") ||
			((IUnmarshallingContext) context).isAt(null, "Results");
	}
	/**
	 * One rule in the Query branch. Its unmarshaller reads SequenceNbr, RuleID,
	 * AcceptableVariance, Name, Owner, RuleValid, Currencies, Associations and Remarks strictly in
	 * that order, and the marshaller writes them in the same order.
	 */
	public static class PriceVarianceRule
		implements Serializable
	{
		private java.lang.String sequenceNbr;
		private java.lang.String ruleIDString;
		private java.lang.String ruleIDContext;
		private java.lang.String ruleIDName;
		private CurrencyAmountValue acceptableVarianceCurrencyAmountValue;
		private PercentageValue acceptableVariancePercentageValue;
		private java.lang.String name;
		private java.lang.String owner;
		private RuleValid ruleValid;
		private Currencies currencies;
		private Associations associations;
		private Remarks remarks;

		public PriceVarianceRule() {
			super();
		}

		public java.lang.String getSequenceNbr() {
			return this.sequenceNbr;
		}

		public void setSequenceNbr(java.lang.String setting) {
			sequenceNbr = setting;
		}

		public java.lang.String getRuleIDString() {
			return this.ruleIDString;
		}

		public void setRuleIDString(java.lang.String setting) {
			ruleIDString = setting;
		}

		public java.lang.String getRuleIDContext() {
			return this.ruleIDContext;
		}

		public void setRuleIDContext(java.lang.String setting) {
			ruleIDContext = setting;
		}

		public java.lang.String getRuleIDName() {
			return this.ruleIDName;
		}

		public void setRuleIDName(java.lang.String setting) {
			ruleIDName = setting;
		}

		public CurrencyAmountValue getAcceptableVarianceCurrencyAmountValue() {
			return this.acceptableVarianceCurrencyAmountValue;
		}

		public void setAcceptableVarianceCurrencyAmountValue(CurrencyAmountValue setting) {
			acceptableVarianceCurrencyAmountValue = setting;
		}

		public PercentageValue getAcceptableVariancePercentageValue() {
			return this.acceptableVariancePercentageValue;
		}

		public void setAcceptableVariancePercentageValue(PercentageValue setting) {
			acceptableVariancePercentageValue = setting;
		}

		public java.lang.String getName() {
			return this.name;
		}

		public void setName(java.lang.String setting) {
			name = setting;
		}

		public java.lang.String getOwner() {
			return this.owner;
		}

		public void setOwner(java.lang.String setting) {
			owner = setting;
		}

		public RuleValid getRuleValid() {
			return this.ruleValid;
		}

		public void setRuleValid(RuleValid setting) {
			ruleValid = setting;
		}

		public Currencies getCurrencies() {
			return this.currencies;
		}

		public void setCurrencies(Currencies setting) {
			currencies = setting;
		}

		public Associations getAssociations() {
			return this.associations;
		}

		public void setAssociations(Associations setting) {
			associations = setting;
		}

		public Remarks getRemarks() {
			return this.remarks;
		}

		public void setRemarks(Remarks setting) {
			remarks = setting;
		}

		/**
		 * Returns the given rule when one is passed, otherwise a new empty rule.
		 */
		public static PriceVarianceRule JiBX_farelogix_ndc_newinstance_1_0(PriceVarianceRule obj, UnmarshallingContext context) throws JiBXException
		{
			if (obj == null) {
				obj = new PriceVarianceRule();
			}

			return obj;
		}

		/**
		 * Reads the rule's children in sequence. RuleID and AcceptableVariance are read without a
		 * presence check, while RuleValid, Currencies, Associations and Remarks are each checked
		 * first and set to null when missing.
		 */
		public static PriceVarianceRule JiBX_farelogix_ndc_unmarshal_1_0(PriceVarianceRule obj, UnmarshallingContext context) throws JiBXException
		{
			context.pushTrackedObject(obj);

			// A null default is passed for the text, so an absent SequenceNbr element leaves the
			// field null instead of failing.
			obj.setSequenceNbr(context.parseElementText(null, "SequenceNbr", null));
			// The two RuleID attributes are taken while at the start tag; the element's text then
			// becomes ruleIDString. Either attribute may be missing and is then stored as null.
			context.parseToStartTag(null, "RuleID");
			obj.setRuleIDContext(context.attributeText(null, "Context", null));
			obj.setRuleIDName(context.attributeText(null, "Name", null));
			context.parsePastStartTag(null, "RuleID");
			obj.setRuleIDString(context.parseContentText());
			context.parsePastCurrentEndTag(null, "RuleID");
			// AcceptableVariance holds a CurrencyAmountValue followed by a PercentageValue, each
			// handed to the unmarshaller registered under its class name. Any values already in
			// the rule are passed in for reuse.
			context.parsePastStartTag(null, "AcceptableVariance");
			CurrencyAmountValue acceptableVarianceCurrencyAmountValue = obj.getAcceptableVarianceCurrencyAmountValue();
			obj.setAcceptableVarianceCurrencyAmountValue((CurrencyAmountValue) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").unmarshal(acceptableVarianceCurrencyAmountValue, context));
			PercentageValue acceptableVariancePercentageValue = obj.getAcceptableVariancePercentageValue();
			obj.setAcceptableVariancePercentageValue((PercentageValue) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").unmarshal(acceptableVariancePercentageValue, context));
			context.parsePastCurrentEndTag(null, "AcceptableVariance");
			// Name and Owner come after AcceptableVariance and, like SequenceNbr, default to null
			// when their elements are missing.
			obj.setName(context.parseElementText(null, "Name", null));
			obj.setOwner(context.parseElementText(null, "Owner", null));
			// When RuleValid is missing, the field is cleared to null rather than left as it was,
			// so a reused rule does not keep stale periods.
			if (((IUnmarshallingContext) context).isAt(null, "RuleValid")) {
				context.parsePastStartTag(null, "RuleValid");
				obj.setRuleValid(RuleValid.JiBX_farelogix_ndc_unmarshal_1_0(RuleValid.JiBX_farelogix_ndc_newinstance_1_0(obj.getRuleValid(), context), context));
				context.parsePastCurrentEndTag(null, "RuleValid");
			} else {
				obj.setRuleValid((RuleValid) null);
			}
			if (((IUnmarshallingContext) context).isAt(null, "Currencies")) {
				context.parsePastStartTag(null, "Currencies");
				obj.setCurrencies(Currencies.JiBX_farelogix_ndc_unmarshal_1_0(Currencies.JiBX_farelogix_ndc_newinstance_1_0(obj.getCurrencies(), context), context));
				context.parsePastCurrentEndTag(null, "Currencies");
			} else {
				obj.setCurrencies((Currencies) null);
			}
			// The Associations and Remarks unmarshallers decide for themselves whether their
			// element comes next. When it does not, the field is set to null.
			Associations associations;
			if (!((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.Associations").isPresent(context)) {
				associations = null;
			} else {
				Associations currentAssociations = obj.getAssociations();
				associations = (Associations) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.Associations").unmarshal(currentAssociations, context);
			}
			obj.setAssociations(associations);
			Remarks remarks;
			if (!((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(context)) {
				remarks = null;
			} else {
				Remarks currentRemarks = obj.getRemarks();
				remarks = (Remarks) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(currentRemarks, context);
			}
			obj.setRemarks(remarks);

			context.popObject();
			return obj;
		}

		/**
		 * Writes the rule back in the order the unmarshaller expects. SequenceNbr, Name, Owner,
		 * RuleValid, Currencies, Associations and Remarks are skipped when null, while RuleID and
		 * AcceptableVariance are always written.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(PriceVarianceRule obj, MarshallingContext context) throws JiBXException
		{
			context.pushObject(obj);

			MarshallingContext elementContext = context;
			// element returns a context that is kept in elementContext and used for the later Name
			// and Owner elements.
			if (obj.getSequenceNbr() != null) {
				elementContext = elementContext.element(0, "SequenceNbr", obj.getSequenceNbr());
			}
			// The Context and Name attributes are added only when non-null, then the start tag is
			// closed and ruleIDString is written as the element's text.
			MarshallingContext ruleIdContext = context.startTagNamespaces(0, "RuleID", new int[] {0x3}, new String[] {"ns1"});
			if (obj.getRuleIDContext() != null) {
				ruleIdContext = ruleIdContext.attribute(0, "Context", obj.getRuleIDContext());
			}
			if (obj.getRuleIDName() != null) {
				ruleIdContext = ruleIdContext.attribute(0, "Name", obj.getRuleIDName());
			}
			ruleIdContext.closeStartContent().content(obj.getRuleIDString()).endTag(0, "RuleID");
			// The AcceptableVariance wrapper is opened and closed around the two value
			// marshallers, which write their own elements into the same context.
			MarshallingContext varianceContext = context.startTagNamespaces(0, "AcceptableVariance", new int[] {0x3}, new String[] {"ns1"}).closeStartContent();
			CurrencyAmountValue acceptableVarianceCurrencyAmountValue = obj.getAcceptableVarianceCurrencyAmountValue();
			((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").marshal(acceptableVarianceCurrencyAmountValue, context);
			PercentageValue acceptableVariancePercentageValue = obj.getAcceptableVariancePercentageValue();
			((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.PercentageValue").marshal(acceptableVariancePercentageValue, context);
			varianceContext.endTag(0, "AcceptableVariance");
			// Name and Owner are written here, after AcceptableVariance, matching the read order;
			// writing them earlier would make the unmarshaller fail on the order.
			if (obj.getName() != null) {
				elementContext = elementContext.element(0, "Name", obj.getName());
			}
			if (obj.getOwner() != null) {
				elementContext.element(0, "Owner", obj.getOwner());
			}
			// RuleValid and Currencies supply their own wrapper tags here, and their static
			// marshal methods write only the inner content.
			if (obj.getRuleValid() != null) {
				RuleValid ruleValid = obj.getRuleValid();

				context.startTag(0, "RuleValid");
				RuleValid.JiBX_farelogix_ndc_marshal_1_0(ruleValid, context);
				context.endTag(0, "RuleValid");
			}
			if (obj.getCurrencies() != null) {
				Currencies currencies = obj.getCurrencies();

				context.startTag(0, "Currencies");
				Currencies.JiBX_farelogix_ndc_marshal_1_0(currencies, context);
				context.endTag(0, "Currencies");
			}
			// Associations and Remarks are written by their registered marshallers, which produce
			// their own elements, so no wrapper tag is added here.
			if (obj.getAssociations() != null) {
				Associations associations = obj.getAssociations();
				((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.Associations").marshal(associations, context);
			}
			if (obj.getRemarks() != null) {
				Remarks remarks = obj.getRemarks();
				((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(remarks, context);
			}

			context.popObject();
		}
		/**
		 * Validity of a rule expressed as up to eight optional period kinds; any combination,
		 * including none, may be set.
		 */
		public static class RuleValid
			implements Serializable
		{
			private DatePeriodRepType datePeriod;
			private DateTimePeriodRepType dateTimePeriod;
			private DayPeriodRepType dayPeriod;
			private MonthPeriodRepType monthPeriod;
			private QuarterPeriodRepType quarterPeriod;
			private TimePeriodRepType timePeriod;
			private YearMonthPeriodRepType yearMonthPeriod;
			private YearPeriodRepType yearPeriod;

			public RuleValid() {
				super();
			}

			public DatePeriodRepType getDatePeriod() {
				return this.datePeriod;
			}

			public void setDatePeriod(DatePeriodRepType setting) {
				datePeriod = setting;
			}

			public DateTimePeriodRepType getDateTimePeriod() {
				return this.dateTimePeriod;
			}

			public void setDateTimePeriod(DateTimePeriodRepType setting) {
				dateTimePeriod = setting;
			}

			public DayPeriodRepType getDayPeriod() {
				return this.dayPeriod;
			}

			public void setDayPeriod(DayPeriodRepType setting) {
				dayPeriod = setting;
			}

			public MonthPeriodRepType getMonthPeriod() {
				return this.monthPeriod;
			}

			public void setMonthPeriod(MonthPeriodRepType setting) {
				monthPeriod = setting;
			}

			public QuarterPeriodRepType getQuarterPeriod() {
				return this.quarterPeriod;
			}

			public void setQuarterPeriod(QuarterPeriodRepType setting) {
				quarterPeriod = setting;
			}

			public TimePeriodRepType getTimePeriod() {
				return this.timePeriod;
			}

			public void setTimePeriod(TimePeriodRepType setting) {
				timePeriod = setting;
			}

			public YearMonthPeriodRepType getYearMonthPeriod() {
				return this.yearMonthPeriod;
			}

			public void setYearMonthPeriod(YearMonthPeriodRepType setting) {
				yearMonthPeriod = setting;
			}

			public YearPeriodRepType getYearPeriod() {
				return this.yearPeriod;
			}

			public void setYearPeriod(YearPeriodRepType setting) {
				yearPeriod = setting;
			}

			/**
			 * Returns the given instance or a new one with all eight periods null.
			 */
			public static RuleValid JiBX_farelogix_ndc_newinstance_1_0(RuleValid obj, UnmarshallingContext context) throws JiBXException
			{
				if (obj == null) {
					obj = new RuleValid();
				}

				return obj;
			}

			/**
			 * Each of the eight period kinds that is present is passed to its registered
			 * unmarshaller in a fixed order. Marshalling visits the non-null ones in that same order.
			 */
			public static RuleValid JiBX_farelogix_ndc_unmarshal_1_0(RuleValid obj, UnmarshallingContext context) throws JiBXException
			{
				context.pushTrackedObject(obj);

				// Each kind is read only when its unmarshaller reports it is present, so a reused
				// RuleValid has any missing kind reset to null.
				DatePeriodRepType datePeriod = obj.getDatePeriod();
				obj.setDatePeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").isPresent(context) ? (DatePeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").unmarshal(datePeriod, context) : null);
				DateTimePeriodRepType dateTimePeriod = obj.getDateTimePeriod();
				obj.setDateTimePeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").isPresent(context) ? (DateTimePeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").unmarshal(dateTimePeriod, context) : null);
				DayPeriodRepType dayPeriod = obj.getDayPeriod();
				obj.setDayPeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").isPresent(context) ? (DayPeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").unmarshal(dayPeriod, context) : null);
				MonthPeriodRepType monthPeriod = obj.getMonthPeriod();
				obj.setMonthPeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").isPresent(context) ? (MonthPeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").unmarshal(monthPeriod, context) : null);
				QuarterPeriodRepType quarterPeriod = obj.getQuarterPeriod();
				obj.setQuarterPeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").isPresent(context) ? (QuarterPeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").unmarshal(quarterPeriod, context) : null);
				TimePeriodRepType timePeriod = obj.getTimePeriod();
				obj.setTimePeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").isPresent(context) ? (TimePeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").unmarshal(timePeriod, context) : null);
				YearMonthPeriodRepType yearMonthPeriod = obj.getYearMonthPeriod();
				obj.setYearMonthPeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").isPresent(context) ? (YearMonthPeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").unmarshal(yearMonthPeriod, context) : null);
				YearPeriodRepType yearPeriod = obj.getYearPeriod();
				obj.setYearPeriod(((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").isPresent(context) ? (YearPeriodRepType) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").unmarshal(yearPeriod, context) : null);

				context.popObject();
				return obj;
			}

			public static void JiBX_farelogix_ndc_marshal_1_0(RuleValid obj, MarshallingContext context) throws JiBXException
			{
				context.pushObject(obj);

				// A null kind is skipped entirely, so an empty RuleValid marshals as an empty
				// element.
				DatePeriodRepType datePeriod = obj.getDatePeriod();
				if (datePeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").marshal(datePeriod, context);
				DateTimePeriodRepType dateTimePeriod = obj.getDateTimePeriod();
				if (dateTimePeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").marshal(dateTimePeriod, context);
				DayPeriodRepType dayPeriod = obj.getDayPeriod();
				if (dayPeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").marshal(dayPeriod, context);
				MonthPeriodRepType monthPeriod = obj.getMonthPeriod();
				if (monthPeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").marshal(monthPeriod, context);
				QuarterPeriodRepType quarterPeriod = obj.getQuarterPeriod();
				if (quarterPeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").marshal(quarterPeriod, context);
				TimePeriodRepType timePeriod = obj.getTimePeriod();
				if (timePeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").marshal(timePeriod, context);
				YearMonthPeriodRepType yearMonthPeriod = obj.getYearMonthPeriod();
				if (yearMonthPeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").marshal(yearMonthPeriod, context);
				YearPeriodRepType yearPeriod = obj.getYearPeriod();
				if (yearPeriod != null) ((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").marshal(yearPeriod, context);

				context.popObject();
			}
		}
		/**
		 * Two currency code lists, input codes and settlement codes. Each list is read and written
		 * independently, with input codes first.
		 */
		public static class Currencies
			implements Serializable
		{
			/**
			 * Both lists start empty, but unmarshalling replaces a list with null when its
			 * elements are absent, so callers must allow for null.
			 */
			private java.util.List<CurrencyCodeType> inputCodeList;
			private java.util.List<CurrencyCodeType> settlementCodeList;

			public Currencies() {
				super();
				inputCodeList = new ArrayList<CurrencyCodeType>();
				settlementCodeList = new ArrayList<CurrencyCodeType>();
			}

			public java.util.List<CurrencyCodeType> getInputCodeList() {
				return this.inputCodeList;
			}

			public void setInputCodeList(java.util.List<CurrencyCodeType> setting) {
				inputCodeList = setting;
			}

			public java.util.List<CurrencyCodeType> getSettlementCodeList() {
				return this.settlementCodeList;
			}

			public void setSettlementCodeList(java.util.List<CurrencyCodeType> setting) {
				settlementCodeList = setting;
			}

			public static Currencies JiBX_farelogix_ndc_newinstance_1_0(Currencies obj, UnmarshallingContext context) throws JiBXException
			{
				if (obj == null) {
					obj = new Currencies();
				}

				return obj;
			}

			/**
			 * The fields are filled from the wrapper's content;
			 * Currencies.JiBX_farelogix_ndc_marshal_1_0 writes them back in the same order.
			 */
			public static Currencies JiBX_farelogix_ndc_unmarshal_1_0(Currencies obj, UnmarshallingContext context) throws JiBXException
			{
				context.pushTrackedObject(obj);

				// Each list is read only if the adapter's test finds its elements next; otherwise
				// the field becomes null, not an empty list.
				obj.setInputCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_242(context) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_242(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getInputCodeList(), context), context) : null);
				obj.setSettlementCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_243(context) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_243(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getSettlementCodeList(), context), context) : null);

				context.popObject();
				return obj;
			}

			/**
			 * Null lists are skipped, while an empty list is handed to the adapter, which then has
			 * no items to write.
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0(Currencies obj, MarshallingContext context) throws JiBXException
			{
				context.pushObject(obj);

				java.util.List<CurrencyCodeType> inputCodeList = obj.getInputCodeList();
				if (inputCodeList != null) {

					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_245(inputCodeList, context);

				}
				java.util.List<CurrencyCodeType> settlementCodeList = obj.getSettlementCodeList();
				if (settlementCodeList != null) {

					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_246(settlementCodeList, context);

				}

				context.popObject();
			}
		}
	}

	/**
	 * The Results branch: an optional VarianceAppliedInd attribute and a list of price variances,
	 * read and written in separate attribute and content steps.
	 */
	public static class Results
		implements Serializable
	{
		private java.util.List<PriceVariance> priceVarianceList;
		/**
		 * null stands for an absent attribute; the marshaller writes the attribute only when this
		 * is non-null.
		 */
		private java.lang.Boolean varianceAppliedInd;

		public Results() {
			super();
			priceVarianceList = new ArrayList<PriceVariance>();
		}

		public java.util.List<PriceVariance> getPriceVarianceList() {
			return this.priceVarianceList;
		}

		public void setPriceVarianceList(java.util.List<PriceVariance> setting) {
			priceVarianceList = setting;
		}

		public java.lang.Boolean getVarianceAppliedInd() {
			return this.varianceAppliedInd;
		}

		public void setVarianceAppliedInd(java.lang.Boolean setting) {
			varianceAppliedInd = setting;
		}

		public static Results JiBX_farelogix_ndc_newinstance_1_0(Results obj, UnmarshallingContext context) throws JiBXException
		{
			if (obj == null) {
				obj = new Results();
			}

			return obj;
		}

		/**
		 * Must run while the parser is still at the Results start tag, before parsePastStartTag
		 * moves past the attributes.
		 */
		public static Results JiBX_farelogix_ndc_unmarshalAttr_1_0(Results obj, UnmarshallingContext context) throws JiBXException
		{
			context.pushTrackedObject(obj);

			// Trimmed so that surrounding whitespace does not affect the boolean parse; a missing
			// attribute stays null and leaves the indicator unset.
			java.lang.String varianceAppliedIndText = WhitespaceConversions.trim(context.attributeText(null, "VarianceAppliedInd", null));
			obj.setVarianceAppliedInd(varianceAppliedIndText == null ? null : Utility.deserializeBoolean(varianceAppliedIndText));

			context.popObject();
			return obj;
		}

		/**
		 * Reads only the child content; the attribute step must already have filled the same
		 * object.
		 */
		public static Results JiBX_farelogix_ndc_unmarshal_1_0(Results obj, UnmarshallingContext context) throws JiBXException
		{
			context.pushObject(obj);

			// When the adapter's test finds no variance elements, the list becomes null, replacing
			// the empty list made by the constructor.
			obj.setPriceVarianceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_244(context) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_245(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceVarianceList(), context), context) : null);

			context.popObject();
			return obj;
		}

		/**
		 * Appends the attribute to a start tag that the caller opened with startTagAttributes and
		 * will close itself.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(Results obj, MarshallingContext context) throws JiBXException
		{
			context.pushObject(obj);

			if (obj.getVarianceAppliedInd() != null) {
				context.attribute(0, "VarianceAppliedInd", Utility.serializeBoolean(obj.getVarianceAppliedInd()));
			}

			context.popObject();
		}

		/**
		 * Writes each variance in the list as child content; a null list produces no children.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Results obj, MarshallingContext context) throws JiBXException
		{
			context.pushObject(obj);

			java.util.List<PriceVariance> priceVarianceList = obj.getPriceVarianceList();
			if (priceVarianceList != null) {

				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_248(priceVarianceList, context);

			}

			context.popObject();
		}
		/**
		 * One applied variance: an optional rule reference, a required Amount holding a currency
		 * value and a percentage value, and optional associations.
		 */
		public static class PriceVariance
			implements Serializable
		{
			private RuleID ruleID;
			private CurrencyAmountValue amountCurrencyAmountValue;
			private PercentageValue amountPercentageValue;
			private Associations associations;

			public PriceVariance() {
				super();
			}

			public RuleID getRuleID() {
				return this.ruleID;
			}

			public void setRuleID(RuleID setting) {
				ruleID = setting;
			}

			public CurrencyAmountValue getAmountCurrencyAmountValue() {
				return this.amountCurrencyAmountValue;
			}

			public void setAmountCurrencyAmountValue(CurrencyAmountValue setting) {
				amountCurrencyAmountValue = setting;
			}

			public PercentageValue getAmountPercentageValue() {
				return this.amountPercentageValue;
			}

			public void setAmountPercentageValue(PercentageValue setting) {
				amountPercentageValue = setting;
			}

			public Associations getAssociations() {
				return this.associations;
			}

			public void setAssociations(Associations setting) {
				associations = setting;
			}

			public static PriceVariance JiBX_farelogix_ndc_newinstance_1_0(PriceVariance obj, UnmarshallingContext context) throws JiBXException
			{
				if (obj == null) {
					obj = new PriceVariance();
				}

				return obj;
			}

			/**
			 * Reads RuleID if it is next, then the Amount wrapper and its two values, then
			 * Associations if present; the marshaller below writes in the same order.
			 */
			public static PriceVariance JiBX_farelogix_ndc_unmarshal_1_0(PriceVariance obj, UnmarshallingContext context) throws JiBXException
			{
				context.pushTrackedObject(obj);

				// RuleID is optional here, unlike in PriceVarianceRule. When it is missing the
				// field is set to null, so a reused variance loses any earlier reference.
				if (((IUnmarshallingContext) context).isAt(null, "RuleID")) {
					context.parseToStartTag(null, "RuleID");
					obj.setRuleID(RuleID.JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleID.JiBX_farelogix_ndc_newinstance_1_0(obj.getRuleID(), context), context));
					context.parsePastStartTag(null, "RuleID");
					obj.setRuleID(RuleID.JiBX_farelogix_ndc_unmarshal_1_0(obj.getRuleID(), context));
					context.parsePastCurrentEndTag(null, "RuleID");
				} else {
					obj.setRuleID((RuleID) null);
				}
				// Amount has no presence check, so a variance without it fails to parse at this
				// step.
				context.parsePastStartTag(null, "Amount");
				CurrencyAmountValue amountCurrencyAmountValue = obj.getAmountCurrencyAmountValue();
				obj.setAmountCurrencyAmountValue((CurrencyAmountValue) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").unmarshal(amountCurrencyAmountValue, context));
				PercentageValue amountPercentageValue = obj.getAmountPercentageValue();
				obj.setAmountPercentageValue((PercentageValue) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").unmarshal(amountPercentageValue, context));
				context.parsePastCurrentEndTag(null, "Amount");
				// The Associations unmarshaller checks presence itself; absence clears the field
				// to null.
				Associations associations;
				if (!((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.Associations").isPresent(context)) {
					associations = null;
				} else {
					Associations currentAssociations = obj.getAssociations();
					associations = (Associations) ((IUnmarshallingContext) context).getUnmarshaller("com.evtavan.farelogix.ndc.Associations").unmarshal(currentAssociations, context);
				}
				obj.setAssociations(associations);

				context.popObject();
				return obj;
			}

			/**
			 * Writes RuleID only when set, always writes the Amount wrapper with both values, and
			 * writes Associations only when non-null.
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0(PriceVariance obj, MarshallingContext context) throws JiBXException
			{
				context.pushObject(obj);

				if (obj.getRuleID() != null) {
					RuleID ruleID = obj.getRuleID();

					context.startTagAttributes(0, "RuleID");
					RuleID.JiBX_farelogix_ndc_marshalAttr_1_0(ruleID, context);
					context.closeStartContent();

					RuleID.JiBX_farelogix_ndc_marshal_1_0(ruleID, context);

					context.endTag(0, "RuleID");
				}
				// The Amount start tag declares the ns1 prefix and is closed immediately, because
				// the two values are child elements rather than attributes.
				MarshallingContext amountContext = context.startTagNamespaces(0, "Amount", new int[] {0x3}, new String[] {"ns1"}).closeStartContent();
				CurrencyAmountValue amountCurrencyAmountValue = obj.getAmountCurrencyAmountValue();
				((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").marshal(amountCurrencyAmountValue, context);
				PercentageValue amountPercentageValue = obj.getAmountPercentageValue();
				((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.PercentageValue").marshal(amountPercentageValue, context);
				amountContext.endTag(0, "Amount");
				if (obj.getAssociations() != null) {
					Associations associations = obj.getAssociations();
					((IMarshallingContext) context).getMarshaller("com.evtavan.farelogix.ndc.Associations").marshal(associations, context);
				}

				context.popObject();
			}
			/**
			 * A rule reference made of text content plus two optional attributes, Context and
			 * Name; it is handled in separate attribute and content steps like Results.
			 */
			public static class RuleID
				implements Serializable
			{
				private java.lang.String string;
				private java.lang.String context;
				private java.lang.String name;

				public RuleID() {
					super();
				}

				public java.lang.String getString() {
					return this.string;
				}

				public void setString(java.lang.String setting) {
					string = setting;
				}

				public java.lang.String getContext() {
					return this.context;
				}

				public void setContext(java.lang.String setting) {
					context = setting;
				}

				public java.lang.String getName() {
					return this.name;
				}

				public void setName(java.lang.String setting) {
					name = setting;
				}

				public static RuleID JiBX_farelogix_ndc_newinstance_1_0(RuleID obj, UnmarshallingContext context) throws JiBXException
				{
					if (obj == null) {
						obj = new RuleID();
					}

					return obj;
				}

				/**
				 * Both attributes are read as raw text without trimming, and each is null when
				 * absent.
				 */
				public static RuleID JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleID obj, UnmarshallingContext context) throws JiBXException
				{
					context.pushTrackedObject(obj);

					obj.setContext(context.attributeText(null, "Context", null));
					obj.setName(context.attributeText(null, "Name", null));

					context.popObject();
					return obj;
				}

				/**
				 * Reads the element's text into string; the parser must already be past the start
				 * tag.
				 */
				public static RuleID JiBX_farelogix_ndc_unmarshal_1_0(RuleID obj, UnmarshallingContext context) throws JiBXException
				{
					context.pushObject(obj);

					obj.setString(context.parseContentText());

					context.popObject();
					return obj;
				}

				/**
				 * Adds Context and then Name to a start tag that the caller has opened, skipping
				 * either one when it is null.
				 */
				public static void JiBX_farelogix_ndc_marshalAttr_1_0(RuleID obj, MarshallingContext context) throws JiBXException
				{
					context.pushObject(obj);

					MarshallingContext attributeContext = context;
					if (obj.getContext() != null) {
						attributeContext = attributeContext.attribute(0, "Context", obj.getContext());
					}
					if (obj.getName() != null) {
						attributeContext.attribute(0, "Name", obj.getName());
					}

					context.popObject();
				}

				/**
				 * Writes the reference text as the element's content, between the caller's
				 * closeStartContent and endTag.
				 */
				public static void JiBX_farelogix_ndc_marshal_1_0(RuleID obj, MarshallingContext context) throws JiBXException
				{
					context.pushObject(obj);

					context.content(obj.getString());

					context.popObject();
				}
			}
		}
	}
	/**
	 * Returns the same fully qualified class name that JiBX_getName returns.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType";
	}
}
