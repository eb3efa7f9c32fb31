/*
 * Models one price variance rule and converts it to and from XML through the JiBX runtime. The
 * outer type holds a rule ID, an acceptable variance made of a required currency amount and an
 * optional percentage, an optional name, owner, effective period and remarks, and a group of key
 * attributes. Its static methods form two passes. The attribute pass tests, reads and writes the
 * key attributes. The element pass reads or writes the child elements in a fixed order and hands
 * nested types to unmarshallers and marshallers that the context looks up by class name. The
 * nested EffectivePeriod is a choice of eight period forms, where an int selector records the
 * active one and the setters refuse to switch it until it has been cleared.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Class to hold the PriceVarianceRuleType PriceVarianceRuleType type.
 */
public class PriceVarianceRuleType implements Serializable
{
    /**
     * Read from the RuleID child element, which the element pass expects first; marshalling writes
     * it with no null check.
     */
    private String ruleID;
    /**
     * Required content of the AcceptableVariance wrapper element; the element pass reads it right
     * after the wrapper's start tag, without a presence test.
     */
    private CurrencyAmountValue acceptableVarianceCurrencyAmountValue;
    /**
     * Optional second item inside AcceptableVariance; it is set to null when its unmarshaller
     * finds nothing after the currency amount, and it is left out of the output when null.
     */
    private PercentageValue acceptableVariancePercentageValue;
    /**
     * Name and owner come from plain text elements and are set to null when their element is
     * absent.
     */
    private String name;
    private String owner;
    /**
     * Optional wrapper element; the nested type holds the single period alternative chosen inside
     * it.
     */
    private EffectivePeriod effectivePeriod;
    private Remarks remarks;
    /**
     * Filled from attributes on the rule's own element rather than from child elements, so only
     * the attribute pass touches it.
     */
    private ObjectKeyAttrGroup objectKeyAttrGroup;
    
    /**
     * Constructor.
     */
    public PriceVarianceRuleType() {
        // The factory method calls this when the binding passes in no existing instance to reuse.
        super();
    }
    
    /**
     * The following methods manipulate the ruleID property.
     */
    public String getRuleID() {
        return ruleID;
    }

    public void setRuleID(String value) {
        ruleID = value;
    }

    
    /**
     * The following methods manipulate the acceptableVarianceCurrencyAmountValue property.
     */
    public CurrencyAmountValue getAcceptableVarianceCurrencyAmountValue() {
        return acceptableVarianceCurrencyAmountValue;
    }

    public void setAcceptableVarianceCurrencyAmountValue(CurrencyAmountValue value) {
        acceptableVarianceCurrencyAmountValue = value;
    }

    
    /**
     * The following methods manipulate the acceptableVariancePercentageValue property.
     */
    public PercentageValue getAcceptableVariancePercentageValue() {
        return acceptableVariancePercentageValue;
    }

    public void setAcceptableVariancePercentageValue(PercentageValue value) {
        acceptableVariancePercentageValue = value;
    }

    
    /**
     * The following methods manipulate the name property.
     */
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    
    /**
     * The following methods manipulate the owner property.
     */
    public String getOwner() {
        return owner;
    }

    public void setOwner(String value) {
        owner = value;
    }

    
    /**
     * The following methods manipulate the effectivePeriod property.
     */
    public EffectivePeriod getEffectivePeriod() {
        return effectivePeriod;
    }

    public void setEffectivePeriod(EffectivePeriod value) {
        effectivePeriod = value;
    }

    
    /**
     * The following methods manipulate the remarks property.
     */
    public Remarks getRemarks() {
        return remarks;
    }

    public void setRemarks(Remarks value) {
        remarks = value;
    }

    
    /**
     * The following methods manipulate the objectKeyAttrGroup property.
     */
    public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
        return objectKeyAttrGroup;
    }

    public void setObjectKeyAttrGroup(ObjectKeyAttrGroup value) {
        objectKeyAttrGroup = value;
    }

    
    /**
     * The JiBX binding directory reads this field to find the factory classes, listed between '|'
     * separators, that bind this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //
    // Type-based factory methods (map3)
    //
    
    public static PriceVarianceRuleType JiBX_farelogix_ndc_newinstance_1_0(PriceVarianceRuleType inst,
        UnmarshallingContext ctx) throws JiBXException {
        
        // The caller's instance is reused when one is given, so unmarshalling into an existing
        // object updates it in place instead of replacing it.
        if (inst == null) {
            inst = new PriceVarianceRuleType();
        }
        return inst;
    }
    
    //
    // Attribute test methods (mapa4)
    //
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        
        // The rule type has no attributes of its own, so this is true only when the key attributes
        // checked by ObjectKeyAttrGroup are present at the current position.
        return
            ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    //
    // Attribute unmarshalling methods (mapa4)
    //
    
    public static PriceVarianceRuleType JiBX_farelogix_ndc_unmarshalAttr_1_0(PriceVarianceRuleType inst,
        UnmarshallingContext ctx) throws JiBXException {
        
        // The instance is pushed as a tracked object while its attributes are read, and it is
        // popped again below.
        ctx.pushTrackedObject(inst);
        // When the key attributes are present, the existing group is reused if one is set,
        // otherwise a new one is made, and it is then filled. When they are absent the field is
        // reset to null, so an older value does not survive a re-read of the same object.
        inst.setObjectKeyAttrGroup(
            ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ?
            ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
            ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(
            inst.getObjectKeyAttrGroup(), ctx), ctx) :
            null);
        // This pop must match the push above, or later binding calls would see this instance as
        // the current object.
        ctx.popObject();
        return inst;
    }
    
    //
    // Attribute marshalling methods (mapa4)
    //
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PriceVarianceRuleType inst, MarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushObject(inst);
        ObjectKeyAttrGroup contentobjectKeyAttrGroup;
        contentobjectKeyAttrGroup = inst.getObjectKeyAttrGroup();
        // A null group writes no attributes at all; the rest of marshalling carries on unchanged.
        if (contentobjectKeyAttrGroup != null) {
            ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(contentobjectKeyAttrGroup, ctx);
        }
        ctx.popObject();
    }
    
    //
    // Element test methods (mape4)
    //
    
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
    
        // Presence test for rule content: true when the reader is at any of the RuleID,
        // AcceptableVariance, Name, Owner or EffectivePeriod elements, or when the Remarks
        // unmarshaller reports its element at this position.
        return
            ctx.isAt(null, "RuleID") ||
            ctx.isAt(null, "AcceptableVariance") ||
            ctx.isAt(null, "Name") ||
            ctx.isAt(null, "Owner") ||
            ctx.isAt(null, "EffectivePeriod") ||
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
                isPresent(ctx);
    }
    
    //
    // Element unmarshalling methods (mape4)
    //
    
    public static PriceVarianceRuleType JiBX_farelogix_ndc_unmarshal_1_0(PriceVarianceRuleType inst,
        UnmarshallingContext ctx) throws JiBXException {
        
        // Each read below consumes input from the current position forward, so the order of the
        // calls must match the element order: RuleID, AcceptableVariance, Name, Owner,
        // EffectivePeriod, then Remarks.
        ctx.pushObject(inst);
        // The two-argument form has no default, so a missing RuleID element ends the parse with a
        // JiBXException.
        inst.setRuleID(ctx.parseElementText(null, "RuleID"));
        // Consuming the AcceptableVariance start tag positions the reader on the wrapper's
        // children for the two reads that follow.
        ctx.parsePastStartTag(null, "AcceptableVariance");
        // Always unmarshalled; the currency amount already held, if any, is passed in so the
        // unmarshaller can fill that object instead of creating a new one.
        inst.setAcceptableVarianceCurrencyAmountValue((CurrencyAmountValue)
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").
            unmarshal(inst.getAcceptableVarianceCurrencyAmountValue(), ctx));
        // The percentage is optional inside the wrapper. When its unmarshaller does not report
        // presence after the currency amount, the field is set to null.
        inst.setAcceptableVariancePercentageValue(
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").
                isPresent(ctx) ?
            (PercentageValue)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue").
            unmarshal(inst.getAcceptableVariancePercentageValue(), ctx) :
            null);
        // The closing AcceptableVariance tag must be consumed after both inner reads. Otherwise
        // the Name check below would still be looking inside the wrapper.
        ctx.parsePastCurrentEndTag(null, "AcceptableVariance");
        // With a default of null, an absent Name element leaves the field null instead of failing;
        // Owner on the next line behaves the same.
        inst.setName(ctx.parseElementText(null, "Name", null));
        inst.setOwner(ctx.parseElementText(null, "Owner", null));
        // This method handles the EffectivePeriod wrapper tags itself, while the nested
        // unmarshaller reads only the alternative between them.
        if (ctx.isAt(null, "EffectivePeriod")) {
            ctx.parsePastStartTag(null, "EffectivePeriod");
            // A previously held EffectivePeriod is reused. If that object already has a different
            // alternative selected, the nested setter throws IllegalStateException during this
            // call.
            inst.setEffectivePeriod(
                EffectivePeriod.JiBX_farelogix_ndc_unmarshal_1_0(
                EffectivePeriod.JiBX_farelogix_ndc_newinstance_1_0(
                inst.getEffectivePeriod(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "EffectivePeriod");
        } else {
            // An absent wrapper element clears any earlier period, so a re-read does not keep
            // stale data.
            inst.setEffectivePeriod((EffectivePeriod)null);
        }
        // Remarks is read last and is optional; its unmarshaller recognises its own element, and
        // the field becomes null when it is absent.
        inst.setRemarks(
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
                isPresent(ctx) ?
            (Remarks)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
            unmarshal(inst.getRemarks(), ctx) :
            null);
        // This pop balances the push at the start of the element pass.
        ctx.popObject();
        return inst;
    }
    
    //
    // Element marshalling methods (mape4)
    //
    
    public static void JiBX_farelogix_ndc_marshal_1_0(PriceVarianceRuleType inst, MarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushObject(inst);
        // Written unconditionally, to match the element pass, which always expects RuleID.
        ctx.element(0, "RuleID", inst.getRuleID());
        // Opens the AcceptableVariance tag and declares the namespace at index 3 with the prefix
        // "ns1" on it. The start tag is then closed so that child elements can follow.
        ctx.startTagNamespaces(0, "AcceptableVariance", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        // The currency amount is handed to its marshaller with no null check, matching its
        // required read.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").
            marshal(inst.getAcceptableVarianceCurrencyAmountValue(), ctx);
        // The percentage is written only when set, which the element pass reads back as absent,
        // giving null.
        if (inst.getAcceptableVariancePercentageValue() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PercentageValue").
                marshal(inst.getAcceptableVariancePercentageValue(), ctx);
        }
        ctx.endTag(0, "AcceptableVariance");
        // Each optional element is left out entirely when its value is null, and the element pass
        // turns an absent element back into null.
        if (inst.getName() != null) {
            ctx.element(0, "Name", inst.getName());
        }
        if (inst.getOwner() != null) {
            ctx.element(0, "Owner", inst.getOwner());
        }
        if (inst.getEffectivePeriod() != null) {
            // This method writes the wrapper tags, and the nested marshaller writes only the
            // selected alternative between them, matching how the element pass reads it.
            ctx.startTag(0, "EffectivePeriod");
            EffectivePeriod.JiBX_farelogix_ndc_marshal_1_0(inst.getEffectivePeriod(), ctx);
            ctx.endTag(0, "EffectivePeriod");
        }
        // Remarks is written last, after EffectivePeriod, in the position where the element pass
        // looks for it.
        if (inst.getRemarks() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").
                marshal(inst.getRemarks(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Holds one of eight period alternatives. effectivePeriodSelect keeps the index, 0 to 7, of
     * the active alternative, or -1 when none is chosen, and every setter routes through the
     * selector before storing its value.
     */
    public static class EffectivePeriod implements Serializable
    {
        //
        // Choice selector property
        //
        
        /** Property indicating selected choice item from datePeriod, dateTimePeriod, quarterPeriod, dayPeriod, monthPeriod, yearPeriod, yearMonthPeriod, timePeriod. */
        private int effectivePeriodSelect = -1;
    
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int DATE_PERIOD_CHOICE = 0;
        
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int DATE_TIME_PERIOD_CHOICE = 1;
        
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int QUARTER_PERIOD_CHOICE = 2;
        
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int DAY_PERIOD_CHOICE = 3;
        
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int MONTH_PERIOD_CHOICE = 4;
        
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int YEAR_PERIOD_CHOICE = 5;
        
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int YEAR_MONTH_PERIOD_CHOICE = 6;
        
        /** Assigned to EffectivePeriodSelect property when first keyed numeric choice choice item set as active. */
        private static final int TIME_PERIOD_CHOICE = 7;
        
        /** Property holding effectivePeriodSelect selected choice item(s) ( datePeriod, dateTimePeriod, quarterPeriod, dayPeriod, monthPeriod, yearPeriod, yearMonthPeriod, timePeriod). */
        private DatePeriodRepType datePeriod;
        
        /**
         * Each alternative has its own field. Only the field matching the selector is marshalled,
         * but every getter returns whatever is stored, whether or not that alternative is active.
         */
        private DateTimePeriodRepType dateTimePeriod;
        
        private QuarterPeriodRepType quarterPeriod;
        
        private DayPeriodRepType dayPeriod;
        
        private MonthPeriodRepType monthPeriod;
        
        private YearPeriodRepType yearPeriod;
        
        private YearMonthPeriodRepType yearMonthPeriod;
        
        private TimePeriodRepType timePeriod;
        
        /**
         * Set EffectivePeriodSelect property, keeping track of active choice selected.
         * 
         * @param value choice item to make active
         */
        private void setEffectivePeriodSelect(int value) {
        
            // Worked example: starting at -1, setDayPeriod moves the selector to 3. Calling
            // setDayPeriod again passes this check, because 3 equals 3, while setYearPeriod (5)
            // reaches the exception below.
            if (this.effectivePeriodSelect == -1) {
                this.effectivePeriodSelect = value;
            } else if (this.effectivePeriodSelect != value) {
                // Selecting a second alternative needs clearEffectivePeriodSelect first, so an
                // object never marks two alternatives as active at once.
                throw new IllegalStateException
                    ("Need to call clearEffectivePeriodSelect() before changing existing choice");
            }
        }
    
        /** Clear the current active choice of choice item set. */
        public void clearEffectivePeriodSelect() {
            // Only the selector is reset; values stored for the previously active choice stay in
            // their fields but are not written out by marshalling.
            effectivePeriodSelect = -1;
        }
        
        /**
         * The following methods manipulate the datePeriod property.
         */
        public boolean ifDatePeriod() {
            // Each ifX method compares only the selector. It does not check that the matching
            // field is non-null.
            return effectivePeriodSelect == DATE_PERIOD_CHOICE;
        }
    
        /**
         * After clearEffectivePeriodSelect this still returns the earlier value, so callers should
         * test ifDatePeriod before trusting it.
         */
        public DatePeriodRepType getDatePeriod() {
            return datePeriod;
        }
    
        public void setDatePeriod(DatePeriodRepType value) {
            // The selector is set before the field, so a rejected switch throws before datePeriod
            // changes. Passing null still selects this alternative.
            setEffectivePeriodSelect(DATE_PERIOD_CHOICE);
            datePeriod = value;
        }
    
        
        /**
         * The following methods manipulate the dateTimePeriod property.
         */
        public boolean ifDateTimePeriod() {
            return effectivePeriodSelect == DATE_TIME_PERIOD_CHOICE;
        }
    
        public DateTimePeriodRepType getDateTimePeriod() {
            return dateTimePeriod;
        }
    
        public void setDateTimePeriod(DateTimePeriodRepType value) {
            setEffectivePeriodSelect(DATE_TIME_PERIOD_CHOICE);
            // As with every setter here, a null value still claims the selector, and marshalling
            // then writes nothing for that alternative.
            dateTimePeriod = value;
        }
    
        
        /**
         * The following methods manipulate the quarterPeriod property.
         */
        public boolean ifQuarterPeriod() {
            return effectivePeriodSelect == QUARTER_PERIOD_CHOICE;
        }
    
        public QuarterPeriodRepType getQuarterPeriod() {
            return quarterPeriod;
        }
    
        public void setQuarterPeriod(QuarterPeriodRepType value) {
            setEffectivePeriodSelect(QUARTER_PERIOD_CHOICE);
            quarterPeriod = value;
        }
    
        
        /**
         * The following methods manipulate the dayPeriod property.
         */
        public boolean ifDayPeriod() {
            return effectivePeriodSelect == DAY_PERIOD_CHOICE;
        }
    
        public DayPeriodRepType getDayPeriod() {
            return dayPeriod;
        }
    
        public void setDayPeriod(DayPeriodRepType value) {
            setEffectivePeriodSelect(DAY_PERIOD_CHOICE);
            dayPeriod = value;
        }
    
        
        /**
         * The following methods manipulate the monthPeriod property.
         */
        public boolean ifMonthPeriod() {
            return effectivePeriodSelect == MONTH_PERIOD_CHOICE;
        }
    
        public MonthPeriodRepType getMonthPeriod() {
            return monthPeriod;
        }
    
        public void setMonthPeriod(MonthPeriodRepType value) {
            setEffectivePeriodSelect(MONTH_PERIOD_CHOICE);
            monthPeriod = value;
        }
    
        
        /**
         * The following methods manipulate the yearPeriod property.
         */
        public boolean ifYearPeriod() {
            return effectivePeriodSelect == YEAR_PERIOD_CHOICE;
        }
    
        public YearPeriodRepType getYearPeriod() {
            return yearPeriod;
        }
    
        public void setYearPeriod(YearPeriodRepType value) {
            setEffectivePeriodSelect(YEAR_PERIOD_CHOICE);
            yearPeriod = value;
        }
    
        
        /**
         * The following methods manipulate the yearMonthPeriod property.
         */
        public boolean ifYearMonthPeriod() {
            return effectivePeriodSelect == YEAR_MONTH_PERIOD_CHOICE;
        }
    
        public YearMonthPeriodRepType getYearMonthPeriod() {
            return yearMonthPeriod;
        }
    
        public void setYearMonthPeriod(YearMonthPeriodRepType value) {
            setEffectivePeriodSelect(YEAR_MONTH_PERIOD_CHOICE);
            yearMonthPeriod = value;
        }
    
        
        /**
         * The following methods manipulate the timePeriod property.
         */
        public boolean ifTimePeriod() {
            return effectivePeriodSelect == TIME_PERIOD_CHOICE;
        }
    
        public TimePeriodRepType getTimePeriod() {
            return timePeriod;
        }
    
        public void setTimePeriod(TimePeriodRepType value) {
            setEffectivePeriodSelect(TIME_PERIOD_CHOICE);
            timePeriod = value;
        }
    
    
        //
        // Type-based factory methods (mapc3)
        //
        
        public static EffectivePeriod JiBX_farelogix_ndc_newinstance_1_0(EffectivePeriod inst,
            UnmarshallingContext ctx) throws JiBXException {
            
            // Reuses the outer object's existing period when it holds one; otherwise a new
            // instance starts with the selector at -1.
            if (inst == null) {
                inst = new EffectivePeriod();
            }
            return inst;
        }
        
        //
        // Element unmarshalling methods (mapec4)
        //
        
        public static EffectivePeriod JiBX_farelogix_ndc_unmarshal_1_0(EffectivePeriod inst,
            UnmarshallingContext ctx) throws JiBXException {
            
            // The instance is tracked on the context while one alternative is read, and it is
            // popped at the end of the method.
            ctx.pushTrackedObject(inst);
            // Alternatives are tried in a fixed order, and the first one whose unmarshaller
            // reports presence is read, so at most one is read per call. If none matches, no
            // setter runs, and a new instance keeps the selector at -1.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").
                isPresent(ctx)) {
                inst.setDatePeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").
                        isPresent(ctx) ?
                    (DatePeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").
                    unmarshal(inst.getDatePeriod(), ctx) :
                    null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").
                isPresent(ctx)) {
                inst.setDateTimePeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").
                        isPresent(ctx) ?
                    (DateTimePeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").
                    unmarshal(inst.getDateTimePeriod(), ctx) :
                    null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").
                isPresent(ctx)) {
                inst.setQuarterPeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").
                        isPresent(ctx) ?
                    (QuarterPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").
                    unmarshal(inst.getQuarterPeriod(), ctx) :
                    null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").
                isPresent(ctx)) {
                inst.setDayPeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").
                        isPresent(ctx) ?
                    (DayPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").
                    unmarshal(inst.getDayPeriod(), ctx) :
                    null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").
                isPresent(ctx)) {
                inst.setMonthPeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").
                        isPresent(ctx) ?
                    (MonthPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").
                    unmarshal(inst.getMonthPeriod(), ctx) :
                    null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").
                isPresent(ctx)) {
                inst.setYearPeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").
                        isPresent(ctx) ?
                    (YearPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").
                    unmarshal(inst.getYearPeriod(), ctx) :
                    null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").
                isPresent(ctx)) {
                inst.setYearMonthPeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").
                        isPresent(ctx) ?
                    (YearMonthPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").
                    unmarshal(inst.getYearMonthPeriod(), ctx) :
                    null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").
                isPresent(ctx)) {
                // Last alternative in the order; when even this one is absent, the period stays
                // unselected and the outer marshal writes an empty EffectivePeriod wrapper.
                inst.setTimePeriod(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").
                        isPresent(ctx) ?
                    (TimePeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").
                    unmarshal(inst.getTimePeriod(), ctx) :
                    null);
            }
            // This pop must pair with the tracked push at the start of the method.
            ctx.popObject();
            return inst;
        }
        
        //
        // Element marshalling methods (mapec4)
        //
        
        public static void JiBX_farelogix_ndc_marshal_1_0(EffectivePeriod inst, MarshallingContext ctx)
            throws JiBXException {
            
            // The instance is pushed for the duration of marshalling and popped after the eight
            // checks.
            ctx.pushObject(inst);
            // Only the selected alternative is written, when non-null, so values from an earlier
            // cleared choice are not.
            if (inst.ifDatePeriod() && inst.getDatePeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").
                    marshal(inst.getDatePeriod(), ctx);
            }
            if (inst.ifDateTimePeriod() && inst.getDateTimePeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").
                    marshal(inst.getDateTimePeriod(), ctx);
            }
            if (inst.ifQuarterPeriod() && inst.getQuarterPeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").
                    marshal(inst.getQuarterPeriod(), ctx);
            }
            if (inst.ifDayPeriod() && inst.getDayPeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").
                    marshal(inst.getDayPeriod(), ctx);
            }
            if (inst.ifMonthPeriod() && inst.getMonthPeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").
                    marshal(inst.getMonthPeriod(), ctx);
            }
            if (inst.ifYearPeriod() && inst.getYearPeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").
                    marshal(inst.getYearPeriod(), ctx);
            }
            if (inst.ifYearMonthPeriod() && inst.getYearMonthPeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").
                    marshal(inst.getYearMonthPeriod(), ctx);
            }
            if (inst.ifTimePeriod() && inst.getTimePeriod() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").
                    marshal(inst.getTimePeriod(), ctx);
            }
            // At most one of the blocks above writes anything, because the selector can match only
            // one alternative.
            ctx.popObject();
        }
        
    }
    
}
