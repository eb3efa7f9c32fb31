/*
 * Holds a rule set and reads and writes it as XML through the JiBX runtime contexts. Reading takes
 * a fixed order: newinstance supplies or reuses the object, unmarshalAttr reads the refs attribute
 * while the start tag is still current, and unmarshal then walks the children in the sequence
 * RuleSetID, RuleValid, Owner, rule list. Writing mirrors this: marshalAttr must run before the
 * start tag is closed, and marshal emits each present child in the same sequence. The nested
 * RuleSetID and RuleValid classes use the same split between an attribute step and a content step.
 * The rule list is handled entirely by static methods on JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The RuleSetType, a set of rules with an optional ID, validity period and owner.
 */
public class RuleSetType implements Serializable{

    /**
     * Raw text of the refs attribute; null when the attribute was absent, and a null value keeps
     * the attribute out of the output.
     */
    private String refs;
    private RuleSetID ruleSetID;
    private RuleValid ruleValid;
    private String owner;
    /**
     * Starts as an empty list rather than null, so a fresh instance hands a non-null list to the
     * adapter during unmarshal; setRuleList can still store null.
     */
    private List<RuleType> ruleList = new ArrayList();
    

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public RuleSetID getRuleSetID(){
        return ruleSetID;
    }

    public void setRuleSetID( RuleSetID ruleSetID){
        this.ruleSetID=ruleSetID;
    }



    public RuleValid getRuleValid(){
        return ruleValid;
    }

    public void setRuleValid(RuleValid ruleValid){
        this.ruleValid=ruleValid;
    }



    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<RuleType> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleType> ruleList) {
        this.ruleList = ruleList;
    }


    /**
     * Returns the given object unchanged when one is supplied, so unmarshalling into an existing
     * instance fills it in place; only a null argument creates a new RuleSetType.
     */
    @SuppressWarnings("unchecked")
    public static RuleSetType JiBX_farelogix_ndc_newinstance_1_0(RuleSetType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj==null) {
            obj = new RuleSetType();
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static RuleSetType JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleSetType obj, UnmarshallingContext ctx) throws JiBXException {
        // The object is tracked on the context only while the attribute is read. The null default
        // makes refs null when the attribute is missing.
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static RuleSetType JiBX_farelogix_ndc_unmarshal_1_0(RuleSetType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        
        
        // RuleSetID is optional and is only read when the current start tag has that name.
        // parseToStartTag stops on the tag so its Name attribute can be read before
        // parsePastStartTag moves into the text content; swapping these steps would leave the
        // attribute unreachable.
        if (ctx.isAt(null, "RuleSetID")) {
            ctx.parseToStartTag(null, "RuleSetID");
            obj.setRuleSetID(RuleSetID.JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleSetID.JiBX_farelogix_ndc_newinstance_1_0(obj.getRuleSetID(), ctx), ctx));
            ctx.parsePastStartTag(null, "RuleSetID");
            obj.setRuleSetID(RuleSetID.JiBX_farelogix_ndc_unmarshal_1_0(obj.getRuleSetID(), ctx));
            ctx.parsePastCurrentEndTag(null, "RuleSetID");
        } else {
        
        // A missing element clears any value left from earlier use of a reused object.
        obj.setRuleSetID((RuleSetID)null);
        }
        
        
        if (ctx.isAt(null, "RuleValid")) {
            // RuleValid carries no attributes, so the reader goes straight past its start tag.
            ctx.parsePastStartTag(null, "RuleValid");
            obj.setRuleValid(RuleValid.JiBX_farelogix_ndc_unmarshal_1_0(RuleValid.JiBX_farelogix_ndc_newinstance_1_0(obj.getRuleValid(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "RuleValid");
        } else {
        
        obj.setRuleValid((RuleValid)null);
        }
        
        
        // With a null default, Owner becomes null when no Owner element is at this position.
        obj.setOwner(ctx.parseElementText(null, "Owner", null));
        
            // The adapter reads the rule list into the current list, and the result replaces the
            // field.
            obj.setRuleList((List<RuleType>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_263(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getRuleList(), ctx), ctx));
        // Each pushObject is matched by a popObject so the context's object stack stays balanced
        // for the caller.
        ctx.popObject();
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(RuleSetType obj, MarshallingContext ctx) throws JiBXException {
        // Must run while the start tag is still open; refs is written only when non-null.
        ctx.pushObject(obj);
        /* optional */
        if (obj.getRefs()!=null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    @SuppressWarnings("unchecked")
    public static void JiBX_farelogix_ndc_marshal_1_0(RuleSetType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        /* optional */
        if (obj.getRuleSetID()!=null) {
            RuleSetID ruleSetID = obj.getRuleSetID();
            // startTagAttributes leaves the start tag open so the Name attribute can be appended,
            // and closeStartContent closes it before the text is written.
            ctx.startTagAttributes(0, "RuleSetID");
            RuleSetID.JiBX_farelogix_ndc_marshalAttr_1_0(ruleSetID, ctx);
            ctx.closeStartContent();
            RuleSetID.JiBX_farelogix_ndc_marshal_1_0(ruleSetID, ctx);
            ctx.endTag(0, "RuleSetID");
        }
        /* optional */
        if (obj.getRuleValid()!=null) {
            RuleValid ruleValid = obj.getRuleValid();
            ctx.startTag(0, "RuleValid");
            RuleValid.JiBX_farelogix_ndc_marshal_1_0(ruleValid, ctx);
            ctx.endTag(0, "RuleValid");
        }
        /* optional */
        if (obj.getOwner()!=null) {
            // Owner is written as a simple text element only when non-null.
            ctx.element(0, "Owner", obj.getOwner());
        }
        
            // The rule list is passed to the adapter with no null check here, unlike the optional
            // children above.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_265(obj.getRuleList(), ctx);
        ctx.popObject();
    }

    /**
     * True when the current element carries a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * True if the current position starts any child this type reads, so an element holding only
     * Owner, or only rules as judged by the adapter's test, still counts as present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "RuleSetID") || ((IUnmarshallingContext)ctx).isAt(null, "RuleValid") || ctx.isAt(null, "Owner") || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_474(ctx);
    }

    /**
     * Element whose text content goes to string and whose optional Name attribute goes to name.
     */
    public static class RuleSetID implements Serializable{
        private String string;
        private String name;
        
        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }



        public java.lang.String getName() {
            return name;
        }

        public void setName(java.lang.String name) {
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public static RuleSetType.RuleSetID JiBX_farelogix_ndc_newinstance_1_0(RuleSetType.RuleSetID obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj==null) {
                obj = new RuleSetType.RuleSetID();
            }
            return obj;
        }

        @SuppressWarnings("unchecked")
        public static RuleSetType.RuleSetID JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleSetType.RuleSetID obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Name is null when the attribute is absent.
            obj.setName(ctx.attributeText(null, "Name", null));
            ctx.popObject();
            return obj;
        }

        @SuppressWarnings("unchecked")
        public static RuleSetType.RuleSetID JiBX_farelogix_ndc_unmarshal_1_0(RuleSetType.RuleSetID obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            
            // Reads the text of the current element; RuleSetType calls this after moving past the
            // start tag and before consuming the end tag.
            obj.setString(ctx.parseContentText());
            
            ctx.popObject();
            return obj;
        }

        @SuppressWarnings("unchecked")
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(RuleSetType.RuleSetID obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            /* optional */
            if (obj.getName()!=null) {
                ctx.attribute(0, "Name", obj.getName());
            }
            ctx.popObject();
        }

        @SuppressWarnings("unchecked")
        public static void JiBX_farelogix_ndc_marshal_1_0(RuleSetType.RuleSetID obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            
            // Writes the text content after the start tag, including its Name attribute, has been
            // closed by the caller.
            ctx.content(obj.getString());
            
            ctx.popObject();
        }

    }

    /**
     * Container for eight optional period children, each read and written through the unmarshaller
     * or marshaller that the context registers under that type's class name.
     */
    public static class RuleValid implements Serializable{
        private YearPeriodRepType yearPeriod;
        private YearMonthPeriodRepType yearMonthPeriod;
        private TimePeriodRepType timePeriod;
        private QuarterPeriodRepType quarterPeriod;
        private MonthPeriodRepType monthPeriod;
        private DayPeriodRepType dayPeriod;
        private DateTimePeriodRepType dateTimePeriod;
        private DatePeriodRepType datePeriod;
        

        public YearPeriodRepType getYearPeriod() {
            return yearPeriod;
        }

        public void setYearPeriod(YearPeriodRepType yearPeriod) {
            this.yearPeriod = yearPeriod;
        }


        public YearMonthPeriodRepType getYearMonthPeriod() {
            return yearMonthPeriod;
        }

        public void setYearMonthPeriod(YearMonthPeriodRepType yearMonthPeriod) {
            this.yearMonthPeriod = yearMonthPeriod;
        }


        public TimePeriodRepType getTimePeriod() {
            return timePeriod;
        }

        public void setTimePeriod(TimePeriodRepType timePeriod) {
            this.timePeriod = timePeriod;
        }


        public QuarterPeriodRepType getQuarterPeriod() {
            return quarterPeriod;
        }

        public void setQuarterPeriod(QuarterPeriodRepType quarterPeriod) {
            this.quarterPeriod = quarterPeriod;
        }


        public MonthPeriodRepType getMonthPeriod() {
            return monthPeriod;
        }

        public void setMonthPeriod(MonthPeriodRepType monthPeriod) {
            this.monthPeriod = monthPeriod;
        }


        public DayPeriodRepType getDayPeriod() {
            return dayPeriod;
        }

        public void setDayPeriod(DayPeriodRepType dayPeriod) {
            this.dayPeriod = dayPeriod;
        }


        public DateTimePeriodRepType getDateTimePeriod() {
            return dateTimePeriod;
        }

        public void setDateTimePeriod(DateTimePeriodRepType dateTimePeriod) {
            this.dateTimePeriod = dateTimePeriod;
        }


        public DatePeriodRepType getDatePeriod() {
            return datePeriod;
        }

        public void setDatePeriod(DatePeriodRepType datePeriod) {
            this.datePeriod = datePeriod;
        }

        @SuppressWarnings("unchecked")
        public static RuleSetType.RuleValid JiBX_farelogix_ndc_newinstance_1_0(RuleSetType.RuleValid obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj==null) {
                obj = new RuleSetType.RuleValid();
            }
            return obj;
        }

        @SuppressWarnings("unchecked")
        public static RuleSetType.RuleValid JiBX_farelogix_ndc_unmarshal_1_0(RuleSetType.RuleValid obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            
            // Each child is checked in this fixed sequence: when isPresent reports that the next
            // element matches that type, it is unmarshalled into the existing value, otherwise the
            // field is set to null. For example, input holding only a DatePeriod element leaves
            // the first seven fields null and fills datePeriod.
            obj.setYearPeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").isPresent(ctx) ? (YearPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").unmarshal(obj.getYearPeriod(), ctx) : null);
            
            obj.setYearMonthPeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").isPresent(ctx) ? (YearMonthPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").unmarshal(obj.getYearMonthPeriod(), ctx) : null);
            
            obj.setTimePeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").isPresent(ctx) ? (TimePeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").unmarshal(obj.getTimePeriod(), ctx) : null);
            
            obj.setQuarterPeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").isPresent(ctx) ? (QuarterPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").unmarshal(obj.getQuarterPeriod(), ctx) : null);
            
            obj.setMonthPeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").isPresent(ctx) ? (MonthPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").unmarshal(obj.getMonthPeriod(), ctx) : null);
            
            obj.setDayPeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").isPresent(ctx) ? (DayPeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").unmarshal(obj.getDayPeriod(), ctx) : null);
            
            obj.setDateTimePeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").isPresent(ctx) ? (DateTimePeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").unmarshal(obj.getDateTimePeriod(), ctx) : null);
            
            obj.setDatePeriod(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").isPresent(ctx) ? (DatePeriodRepType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").unmarshal(obj.getDatePeriod(), ctx) : null);
            
            ctx.popObject();
            return obj;
        }

        @SuppressWarnings("unchecked")
        public static void JiBX_farelogix_ndc_marshal_1_0(RuleSetType.RuleValid obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            
            // Non-null periods are written in the same sequence the reader checks them, so XML
            // written here can be read back by the method above.
            if (obj.getYearPeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").marshal(obj.getYearPeriod(), ctx);
            
            if (obj.getYearMonthPeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").marshal(obj.getYearMonthPeriod(), ctx);
            
            if (obj.getTimePeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").marshal(obj.getTimePeriod(), ctx);
            
            if (obj.getQuarterPeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").marshal(obj.getQuarterPeriod(), ctx);
            
            if (obj.getMonthPeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.MonthPeriodRepType").marshal(obj.getMonthPeriod(), ctx);
            
            if (obj.getDayPeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").marshal(obj.getDayPeriod(), ctx);
            
            if (obj.getDateTimePeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").marshal(obj.getDateTimePeriod(), ctx);
            
            if (obj.getDatePeriod() != null) ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").marshal(obj.getDatePeriod(), ctx);
            
            ctx.popObject();
        }

    }

    /**
     * Names the binding factory class; the JiBX runtime reads this constant to find the bindings
     * available for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
