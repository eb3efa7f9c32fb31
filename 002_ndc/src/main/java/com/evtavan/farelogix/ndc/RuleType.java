/*
 * Holds one rule definition (identifier, a Value holding optional text and an optional
 * augmentation point, optional name, owner and effective period, plus object-key attributes) and
 * converts it to and from XML through static JiBX hooks. Reading goes newinstance, then
 * unmarshalAttr for the attributes, then unmarshal for the child elements; writing goes
 * marshalAttr, then marshal. Both directions visit the children in one fixed order: RuleID, Value,
 * Name, Owner, EffectivePeriod. The nested EffectivePeriod hands each of its eight period kinds to
 * the marshaller or unmarshaller registered under that kind's class name. Each hook pushes its
 * object on the context's object stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Definition of the rule type.
 */
public class RuleType implements Serializable {

    /**
     * Rule identifier
     */
    private String ruleID;

    /**
     * Rule value
     */
    private String valueText;
    /**
     * Read and written inside the Value element, after the Text child; set to null on unmarshal
     * when no AugPointInfoType content is found there.
     */
    private AugPointInfoType valueAugmentationPoint;

    /**
     * Name of the Rule definition
     */
    private String name;

    /**
     * Optional on both sides: unmarshal falls back to null when no Owner element is present, and
     * marshal writes the element only when this is non-null.
     */
    private String owner;

    /**
     * Effective period
     */
    private EffectivePeriod effectivePeriod;

    /**
     * Object key.
     */
    private ObjectKeyAttrGroup objectKeyAttrGroup;


    /**
     * The no-argument constructor is what newinstance uses when it is not given an existing object
     * to fill.
     */
    public RuleType() {
        super();
    }

    public String getRuleID() {
        return this.ruleID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public String getValueText() {
        return this.valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public AugPointInfoType getValueAugmentationPoint() {
        return this.valueAugmentationPoint;
    }

    public void setValueAugmentationPoint(AugPointInfoType valueAugmentationPoint) {
        this.valueAugmentationPoint = valueAugmentationPoint;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public EffectivePeriod getEffectivePeriod() {
        return this.effectivePeriod;
    }

    public void setEffectivePeriod(EffectivePeriod effectivePeriod) {
        this.effectivePeriod = effectivePeriod;
    }

    public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
        return this.objectKeyAttrGroup;
    }

    public void setObjectKeyAttrGroup(ObjectKeyAttrGroup objectKeyAttrGroup) {
        this.objectKeyAttrGroup = objectKeyAttrGroup;
    }

    /**
     * Returns the given object unchanged when it is non-null, so an existing RuleType is refilled
     * in place rather than replaced; only a null argument produces a fresh instance.
     */
    public static RuleType JiBX_farelogix_ndc_newinstance_1_0(RuleType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new RuleType();
        }

        return obj;
    }

    /**
     * The object key group is filled only when its attribute test reports matching attributes on
     * the current element; otherwise the field is set to null, which also discards any group left
     * on a reused instance. An existing group is passed to its newinstance so it can be refilled.
     */
    public static RuleType JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleType obj, UnmarshallingContext ctx) throws JiBXException {
        // push object for access by nested definitions
        ctx.pushTrackedObject(obj);
        // unmarshal attribute definitions
        obj.setObjectKeyAttrGroup(
                !ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null : ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectKeyAttrGroup(), ctx), ctx
        )
        );
        // all attributes unmarshalled, so pop object for unmarshal use
        ctx.popObject();
        // The same instance that was passed in is returned, now carrying the attribute values.
        return obj;
    }

    /**
     * RuleID is read without a default value, unlike Text, Name and Owner, which become null when
     * their element is absent. The order of the reads must match the element order of the input,
     * and it mirrors the order used by marshal.
     */
    public static RuleType JiBX_farelogix_ndc_unmarshal_1_0(RuleType obj, UnmarshallingContext ctx) throws JiBXException {
        // push object for unmarshal use
        ctx.pushObject(obj);

        // unmarshal element content elements and character content
        obj.setRuleID(ctx.parseElementText(null, "RuleID"));
        // The Value start tag is parsed with no presence check, so a Value wrapper is expected
        // even when both of its children are absent; marshal likewise writes it every time.
        ctx.parsePastStartTag(null, "Value");
        obj.setValueText(ctx.parseElementText(null, "Text", null));
        // isPresent on the registered unmarshaller decides whether augmentation-point content
        // follows Text; when it does, the current field value is passed in so that it can be
        // reused, and otherwise the field is cleared to null.
        obj.setValueAugmentationPoint(


                !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").isPresent(ctx) ? null : (AugPointInfoType) ( (IUnmarshallingContext) ctx )
                        .getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").unmarshal( obj.getValueAugmentationPoint(), ctx
                )

        );
        // Value must be closed here, before Name is looked for, because Name, Owner and
        // EffectivePeriod are siblings of Value rather than children of it.
        ctx.parsePastCurrentEndTag(null, "Value");
        obj.setName(ctx.parseElementText(null, "Name", null));
        obj.setOwner(ctx.parseElementText(null, "Owner", null));
        // EffectivePeriod is optional and is entered only when the parser is positioned on its
        // start tag; the wrapper tags are handled here because EffectivePeriod's own unmarshal
        // reads only the period kinds inside it.
        if (ctx.isAt(null, "EffectivePeriod")) {
            ctx.parsePastStartTag(null, "EffectivePeriod");
            // Passing the current period through newinstance refills an existing EffectivePeriod
            // instead of allocating a new one.
            obj.setEffectivePeriod(EffectivePeriod.JiBX_farelogix_ndc_unmarshal_1_0(EffectivePeriod.JiBX_farelogix_ndc_newinstance_1_0(obj.getEffectivePeriod(), ctx
            ), ctx));
            ctx.parsePastCurrentEndTag(null, "EffectivePeriod");
        } else {
            // Clearing the field when the element is absent stops a reused RuleType from keeping a
            // period from an earlier parse.
            obj.setEffectivePeriod((EffectivePeriod) null);
        }

        // all element text and nested object content unmarshalled, pop use object
        ctx.popObject();
        return obj;
    }

    /**
     * Writes the object key attributes only when the group is set; a null group produces no
     * attributes at all.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(RuleType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        {
            ObjectKeyAttrGroup attrObj = obj.getObjectKeyAttrGroup();
            if (attrObj != null) {
                ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(attrObj, ctx);
            }
        }

        ctx.popObject();
    }

    /**
     * Emits the children in the same order that unmarshal reads them, skipping each optional child
     * whose field is null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(RuleType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        {
            // element content elements and character content
            MarshallingContext factory = ctx.element(0, "RuleID", obj.getRuleID());
            // Opens Value while declaring namespace index 3 under the prefix "ns1", and
            // closeStartContent finishes the start tag so that child elements can follow; Value is
            // written even when both Text and the augmentation point are null.
            MarshallingContext valueFactory = ctx.startTagNamespaces(0, "Value", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            {
                {
                    if (obj.getValueText() != null) {
                        valueFactory = valueFactory.element(0, "Text", obj.getValueText());
                    }
                }
                {
                    // The augmentation point is written through the marshaller registered under
                    // its class name, inside Value and after Text.
                    if (obj.getValueAugmentationPoint() != null) {
                        AugPointInfoType cvalue = obj.getValueAugmentationPoint();
                        ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").marshal(cvalue, ctx);
                    }
                }
            }
            // Value is closed before Name so that Name, Owner and EffectivePeriod come out as its
            // siblings, matching what unmarshal expects.
            valueFactory.endTag(0, "Value");
            {
                if (obj.getName() != null) {
                    factory = factory.element(0, "Name", obj.getName());
                }
            }
            {
                if (obj.getOwner() != null) {
                    factory.element(0, "Owner", obj.getOwner());
                }
            }
            {
                // The EffectivePeriod wrapper tags are written here around the nested marshal
                // call, because the nested method writes only the period kinds.
                if (obj.getEffectivePeriod() != null) {
                    EffectivePeriod cvalue = obj.getEffectivePeriod();
                    ctx.startTag(0, "EffectivePeriod");
                    EffectivePeriod.JiBX_farelogix_ndc_marshal_1_0(cvalue, ctx);
                    ctx.endTag(0, "EffectivePeriod");
                }
            }
        }

        ctx.popObject();
    }

    /**
     * True when the current element carries the object key attributes; RuleType has no attributes
     * of its own to test.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * True when the parser is positioned on any one of the five child elements, not only on
     * RuleID, so a caller can tell whether RuleType content starts at this point.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "RuleID") || ( (IUnmarshallingContext) ctx ).isAt(null, "Value") || ctx.isAt(null, "Name") || ctx.isAt(
                null, "Owner"
        ) || ( (IUnmarshallingContext) ctx ).isAt(null, "EffectivePeriod");
    }

    /**
     * Period in which the rule is effective.
     */
    public static class EffectivePeriod implements Serializable {

        /**
         * The eight period kinds are held independently. Unmarshal sets each kind that is absent
         * from the input to null, and marshal writes only the kinds that are non-null, so any
         * combination of them can be held and written.
         */
        private YearPeriodRepType yearPeriod;

        private YearMonthPeriodRepType yearMonthPeriod;

        private TimePeriodRepType timePeriod;

        private QuarterPeriodRepType quarterPeriod;

        private MonthPeriodRepType monthPeriod;

        private DayPeriodRepType dayPeriod;

        private DateTimePeriodRepType dateTimePeriod;

        private DatePeriodRepType datePeriod;

        public EffectivePeriod() {
            super();
        }

        /**
         * Get the 'yearPeriod' element value.
         *
         * @return value
         */
        public YearPeriodRepType getYearPeriod() {
            return yearPeriod;
        }

        /**
         * Set the 'yearPeriod' element value.
         *
         * @param yearPeriod
         */
        public void setYearPeriod(YearPeriodRepType yearPeriod) {
            this.yearPeriod = yearPeriod;
        }

        /**
         * Get the 'yearMonthPeriod' element value.
         *
         * @return value
         */
        public YearMonthPeriodRepType getYearMonthPeriod() {
            return yearMonthPeriod;
        }

        /**
         * Set the 'yearMonthPeriod' element value.
         *
         * @param yearMonthPeriod
         */
        public void setYearMonthPeriod(YearMonthPeriodRepType yearMonthPeriod) {
            this.yearMonthPeriod = yearMonthPeriod;
        }

        /**
         * Get the 'timePeriod' element value.
         *
         * @return value
         */
        public TimePeriodRepType getTimePeriod() {
            return timePeriod;
        }

        /**
         * Set the 'timePeriod' element value.
         *
         * @param timePeriod
         */
        public void setTimePeriod(TimePeriodRepType timePeriod) {
            this.timePeriod = timePeriod;
        }

        /**
         * Get the 'quarterPeriod' element value.
         *
         * @return value
         */
        public QuarterPeriodRepType getQuarterPeriod() {
            return quarterPeriod;
        }

        /**
         * Set the 'quarterPeriod' element value.
         *
         * @param quarterPeriod
         */
        public void setQuarterPeriod(QuarterPeriodRepType quarterPeriod) {
            this.quarterPeriod = quarterPeriod;
        }

        /**
         * Get the 'monthPeriod' element value.
         *
         * @return value
         */
        public MonthPeriodRepType getMonthPeriod() {
            return monthPeriod;
        }

        /**
         * Set the 'monthPeriod' element value.
         *
         * @param monthPeriod
         */
        public void setMonthPeriod(MonthPeriodRepType monthPeriod) {
            this.monthPeriod = monthPeriod;
        }

        /**
         * Get the 'dayPeriod' element value.
         *
         * @return value
         */
        public DayPeriodRepType getDayPeriod() {
            return dayPeriod;
        }

        /**
         * Set the 'dayPeriod' element value.
         *
         * @param dayPeriod
         */
        public void setDayPeriod(DayPeriodRepType dayPeriod) {
            this.dayPeriod = dayPeriod;
        }

        /**
         * Get the 'dateTimePeriod' element value.
         *
         * @return value
         */
        public DateTimePeriodRepType getDateTimePeriod() {
            return dateTimePeriod;
        }

        /**
         * Set the 'dateTimePeriod' element value.
         *
         * @param dateTimePeriod
         */
        public void setDateTimePeriod(DateTimePeriodRepType dateTimePeriod) {
            this.dateTimePeriod = dateTimePeriod;
        }

        /**
         * Get the 'datePeriod' element value.
         *
         * @return value
         */
        public DatePeriodRepType getDatePeriod() {
            return datePeriod;
        }

        /**
         * Set the 'datePeriod' element value.
         *
         * @param datePeriod
         */
        public void setDatePeriod(DatePeriodRepType datePeriod) {
            this.datePeriod = datePeriod;
        }

        /**
         * Same reuse rule as RuleType's newinstance: a non-null argument is returned as is, and
         * only null produces a new EffectivePeriod.
         */
        public static EffectivePeriod JiBX_farelogix_ndc_newinstance_1_0(EffectivePeriod obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new EffectivePeriod();
            }

            return obj;
        }

        /**
         * Each of the eight period kinds that is present is read in this fixed order, through its
         * registered unmarshaller. The current field value is passed in so that an existing instance can be
         * refilled. The results, which may be null, replace the fields.
         */
        public static EffectivePeriod JiBX_farelogix_ndc_unmarshal_1_0(EffectivePeriod obj, UnmarshallingContext ctx)
                throws JiBXException {
            // push object for unmarshal use
            ctx.pushTrackedObject(obj);

            // unmarshal nested object definitions
            YearPeriodRepType cvalue = obj.getYearPeriod();
            // Example: if the input holds only a date period, the first seven isPresent checks
            // fail, so those seven fields become null, and only datePeriod is filled by the last
            // step.
            obj.setYearPeriod(

                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").isPresent(ctx) ? null : (YearPeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").unmarshal(cvalue, ctx)

            );
            // Each step reads the current field before overwriting it, so that a period object
            // already set on a reused instance is handed to the unmarshaller to be refilled.
            YearMonthPeriodRepType cvalue1 = obj.getYearMonthPeriod();
            obj.setYearMonthPeriod(

                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").isPresent(ctx) ? null : (YearMonthPeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").unmarshal(
                            cvalue1, ctx
                    )

            );
            TimePeriodRepType cvalue2 = obj.getTimePeriod();
            obj.setTimePeriod(

                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").isPresent(ctx) ? null : (TimePeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").unmarshal(cvalue2, ctx)

            );
            QuarterPeriodRepType cvalue3 = obj.getQuarterPeriod();
            obj.setQuarterPeriod(

                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").isPresent(ctx) ? null : (QuarterPeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").unmarshal(
                            cvalue3, ctx
                    )

            );
            MonthPeriodRepType cvalue4 = obj.getMonthPeriod();
            obj.setMonthPeriod(

                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").isPresent(ctx) ? null : (MonthPeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").unmarshal(
                            cvalue4, ctx
                    )

            );
            DayPeriodRepType cvalue5 = obj.getDayPeriod();
            obj.setDayPeriod(


                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").isPresent(ctx) ? null : (DayPeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").unmarshal(cvalue5, ctx)

            );
            DateTimePeriodRepType cvalue6 = obj.getDateTimePeriod();
            obj.setDateTimePeriod(


                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").isPresent(ctx) ? null : (DateTimePeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").unmarshal(
                            cvalue6, ctx)

            );
            DatePeriodRepType cvalue7 = obj.getDatePeriod();
            obj.setDatePeriod(


                    !((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").isPresent(ctx) ? null : (DatePeriodRepType) ( (IUnmarshallingContext) ctx ).getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").unmarshal(
                            cvalue7, ctx
                    )

            );


            // all attributes and nested objects unmarshalled, so pop object for unmarshal use
            ctx.popObject();
            return obj;
        }

        /**
         * Every non-null period field is handed to its registered marshaller, in the same order as
         * unmarshalling, so that output round-trips.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(EffectivePeriod obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // marshal nested object definitions
            YearPeriodRepType cvalue = obj.getYearPeriod();
            // Each period kind is looked up by its class name at call time, so the marshaller that
            // is used is whichever one the binding registers for that name.
            if (cvalue != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").marshal(cvalue, ctx);
            YearMonthPeriodRepType cvalue1 = obj.getYearMonthPeriod();
            if (cvalue1 != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").marshal(cvalue1, ctx);
            TimePeriodRepType cvalue2 = obj.getTimePeriod();
            if (cvalue2 != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").marshal(cvalue2, ctx);
            QuarterPeriodRepType cvalue3 = obj.getQuarterPeriod();
            if (cvalue3 != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").marshal(cvalue3, ctx);
            MonthPeriodRepType cvalue4 = obj.getMonthPeriod();
            if (cvalue4 != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").marshal(cvalue4, ctx);
            DayPeriodRepType cvalue5 = obj.getDayPeriod();
            if (cvalue5 != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").marshal(cvalue5, ctx);
            DateTimePeriodRepType cvalue6 = obj.getDateTimePeriod();
            if (cvalue6 != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").marshal(cvalue6, ctx);
            DatePeriodRepType cvalue7 = obj.getDatePeriod();
            // The date period is written last, matching its position as the last kind read in
            // unmarshal.
            if (cvalue7 != null) ( (IMarshallingContext) ctx ).getMarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").marshal(cvalue7, ctx);

            ctx.popObject();
        }

    }

    /**
     * Names the binding factory between vertical-bar delimiters; it is the same value that
     * SPMTxnReference carries.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
