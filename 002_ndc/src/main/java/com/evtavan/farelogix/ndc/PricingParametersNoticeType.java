package com.evtavan.farelogix.ndc;

import java.io.Serializable;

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
 * Notice that carries exactly one of two shapes, Query or Results, each written as an empty
 * element holding only boolean attributes. The base type's attributes are handled by delegating to
 * TrxProcessObjectBaseType.
 */
public class PricingParametersNoticeType extends TrxProcessObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /** Actual choice selection. */
    private int choiceSelect = -1;
    /** Index of contained element(s) for choice 'Query' set. */
    private static final int QUERY_CHOICE = 0;
    /** Index of contained element(s) for choice 'Results' set. */
    private static final int RESULTS_CHOICE = 1;
    /** Chosen value. */
    private Query query;
    /** Chosen value. */
    private Results results;

    /**
     * Set new choice value.
     * 
     * @param choice new choice
     */
    private void setChoiceSelect(int choice) {
        // -1 means no choice made yet. The first setter called fixes the choice; calling the same
        // setter again is allowed, but calling the other one throws until clearChoiceSelect() is
        // called.
        if (choiceSelect == -1) {
            choiceSelect = choice;
        } else if (choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /** Reset the choice selection so another choice can be set. */
    public void clearChoiceSelect() {
        // Only resets the selector; the query and results fields keep their values, so a later
        // setter call is needed to make the stored value match the new choice.
        choiceSelect = -1;
    }

    /** Check if the 'Query' choice is selected. */
    public boolean ifQuery() {
        // Reports the selector, not whether query is non-null: setQuery(null) still selects Query.
        return choiceSelect == QUERY_CHOICE;
    }

    /**
     * Get Query value.
     * 
     * @return value
     */
    public Query getQuery() {
        return query;
    }

    /**
     * Set Query value.
     * 
     * @param query
     */
    public void setQuery(Query query) {
        // The choice is checked before the field is assigned, so a rejected call leaves the
        // previous value untouched.
        setChoiceSelect(QUERY_CHOICE);
        this.query = query;
    }

    /** Check if the 'Results' choice is selected. */
    public boolean ifResults() {
        return choiceSelect == RESULTS_CHOICE;
    }

    /**
     * Get Results value.
     * 
     * @return value
     */
    public Results getResults() {
        return results;
    }

    /**
     * Set Results value.
     * 
     * @param results
     */
    public void setResults(Results results) {
        setChoiceSelect(RESULTS_CHOICE);
        this.results = results;
    }

    /**
     * Reuse the existing class instance or create a fresh one. This is the
     * hook used by the unmarshalling code to obtain object instances.
     * 
     * @param obj {@code null} or value to use if object not re-used
     * @param ctx unmarshalling context
     * @return resulting object
     * @throws JiBXException on error in binding
     */
    public static PricingParametersNoticeType JiBX_farelogix_ndc_newinstance_2_0(PricingParametersNoticeType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // if nothing yet, just create a new instance
        return obj == null ? new PricingParametersNoticeType() : obj;
    }

    /**
     * Unmarshal attributes of object mapping referencing binding.
     * 
     * @param obj object to fill
     * @param ctx unmarshalling context
     * @return the filled object
     * @throws JiBXException on error in actual unmarshalling code
     */
    public static PricingParametersNoticeType JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Tracked push so the superclass attribute reader can link this object to the context
        // while it reads the inherited attributes.
        ctx.pushTrackedObject(obj);
        // extension superclass unmarshalling
        com.evtavan.farelogix.ndc.TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal single element child(ren) of object mapping referencing binding.
     * 
     * @param obj object to fill
     * @param ctx unmarshalling context
     * @return the filled object
     * @throws JiBXException on error in actual unmarshalling code
     */
    public static PricingParametersNoticeType JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Only one branch runs: if a Query element is found, Results is not looked for, so the
        // object ends up with at most one choice set. If neither element is present, neither
        // setter is called and the choice stays as it was.
        if (ctx.isAt(null, "Query")) {
            if (ctx.isAt(null, "Query")) {
                ctx.parseToStartTag(null, "Query");
                // The current query is offered for reuse, so re-unmarshalling into an existing
                // object updates it in place.
                Query newobj1 = Query.JiBX_farelogix_ndc_newinstance_1_0(obj.getQuery(), ctx);
                newobj1 = Query.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj1, ctx);
                // setQuery runs before the element is consumed; if this object already holds the
                // Results choice, it throws IllegalStateException here, in the middle of the
                // parse.
                obj.setQuery(newobj1);
                // no more attributes or child elements to be read
                ctx.parsePastStartTag(null, "Query");
                ctx.parsePastCurrentEndTag(null, "Query");
            } else {
                // Cannot be reached, since the outer test has already matched Query; it would
                // select the Query choice with a null value.
                obj.setQuery((Query)null);
            }
        } else if (ctx.isAt(null, "Results")) {
            if (ctx.isAt(null, "Results")) {
                ctx.parseToStartTag(null, "Results");
                Results newobj2 = Results.JiBX_farelogix_ndc_newinstance_1_0(obj.getResults(), ctx);
                newobj2 = Results.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj2, ctx);
                obj.setResults(newobj2);
                // no more attributes or child elements to be read
                ctx.parsePastStartTag(null, "Results");
                ctx.parsePastCurrentEndTag(null, "Results");
            } else {
                // Cannot be reached for the same reason as the Query case.
                obj.setResults((Results)null);
            }
        }
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PricingParametersNoticeType").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PricingParametersNoticeType";
    }

    /**
     * Marshal attributes of object mapping referencing binding.
     * 
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error in actual marshalling code
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Marshaling call for extended class
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal body of object mapping referencing binding.
     * 
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error in actual marshalling code
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // 'Choice selection' in binding
        if (obj.ifQuery()) {
            Query objValue = obj.getQuery();
            // empty element carrying only attributes
            ctx.startTagAttributes(0, "Query");
            Query.JiBX_farelogix_ndc_marshalAttr_1_0(objValue, ctx);
            ctx.closeStartEmpty();
        }
        // 'Choice selection' in binding
        if (obj.ifResults()) {
            Results objValue = obj.getResults();
            // empty element carrying only attributes
            ctx.startTagAttributes(0, "Results");
            Results.JiBX_farelogix_ndc_marshalAttr_1_0(objValue, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PricingParametersNoticeType").marshal(this, ctx);
    }

    /**
     * Attribute definition test for object mapping referencing this binding.
     * 
     * @param ctx unmarshalling context
     * @return {@code true} if match correctly
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        // checks for superclass present
        return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Value element test for object mapping referencing this binding.
     * 
     * @param ctx unmarshalling context
     * @return {@code true} if match correctly
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        // Used to decide whether this mapping applies at the current position; either choice
        // element qualifies.
        return ctx.isAt(null, "Query") || ctx.isAt(null, "Results");
    }

    /**
     * Attribute-only request flags. Each Boolean is tri-state: null means the attribute is absent
     * and is left out on output.
     */
    public static class Query implements Serializable {
        private Boolean autoExchangeReqInd;
        private Boolean includeAwardReqInd;
        private Boolean awardOnlyReqInd;
        private Boolean simpleReqInd;

        public Boolean getAutoExchangeReqInd() {
            return autoExchangeReqInd;
        }

        public void setAutoExchangeReqInd(Boolean autoExchangeReqInd) {
            this.autoExchangeReqInd = autoExchangeReqInd;
        }

        public Boolean getIncludeAwardReqInd() {
            return includeAwardReqInd;
        }

        public void setIncludeAwardReqInd(Boolean includeAwardReqInd) {
            this.includeAwardReqInd = includeAwardReqInd;
        }

        public Boolean getAwardOnlyReqInd() {
            return awardOnlyReqInd;
        }

        public void setAwardOnlyReqInd(Boolean awardOnlyReqInd) {
            this.awardOnlyReqInd = awardOnlyReqInd;
        }

        public Boolean getSimpleReqInd() {
            return simpleReqInd;
        }

        public void setSimpleReqInd(Boolean simpleReqInd) {
            this.simpleReqInd = simpleReqInd;
        }

        /**
         * Reuse the existing class instance or create a fresh one. This is the
         * hook used by the unmarshalling code to obtain object instances.
         * 
         * @param obj {@code null} or value to use if object not re-used
         * @param ctx unmarshalling context
         * @return resulting object
         * @throws JiBXException on error in binding
         */
        public static Query JiBX_farelogix_ndc_newinstance_1_0(Query obj,
            UnmarshallingContext ctx) throws JiBXException {
            // if nothing yet, just create a new instance
            return obj == null ? new Query() : obj;
        }

        /**
         * Unmarshal attributes of object mapping referencing binding.
         * 
         * @param obj object to fill
         * @param ctx unmarshalling context
         * @return the filled object
         * @throws JiBXException on error in actual unmarshalling code
         */
        public static Query JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType.Query obj,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            {
                // Attribute text is trimmed before the boolean conversion, so padded values such
                // as " true " are accepted. Text that is not a valid boolean makes the conversion
                // throw, which stops the unmarshal.
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "AutoExchangeReqInd", null));
                obj.setAutoExchangeReqInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            {
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "IncludeAwardReqInd", null));
                obj.setIncludeAwardReqInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            {
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "AwardOnlyReqInd", null));
                obj.setAwardOnlyReqInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            {
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "SimpleReqInd", null));
                obj.setSimpleReqInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Marshal attributes of object mapping referencing binding.
         * 
         * @param obj object to be marshalled
         * @param ctx marshalling context
         * @throws JiBXException on error in actual marshalling code
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType.Query obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Null flags are skipped, so a Query with all four flags null is written as a bare
            // empty element.
            if (obj.getAutoExchangeReqInd() != null) {
                {
                    Boolean objValue = obj.getAutoExchangeReqInd();
                    ctx.attribute(0, "AutoExchangeReqInd", Utility.serializeBoolean(objValue));
                }
            }
            if (obj.getIncludeAwardReqInd() != null) {
                {
                    Boolean objValue = obj.getIncludeAwardReqInd();
                    ctx.attribute(0, "IncludeAwardReqInd", Utility.serializeBoolean(objValue));
                }
            }
            if (obj.getAwardOnlyReqInd() != null) {
                {
                    Boolean objValue = obj.getAwardOnlyReqInd();
                    ctx.attribute(0, "AwardOnlyReqInd", Utility.serializeBoolean(objValue));
                }
            }
            if (obj.getSimpleReqInd() != null) {
                {
                    Boolean objValue = obj.getSimpleReqInd();
                    ctx.attribute(0, "SimpleReqInd", Utility.serializeBoolean(objValue));
                }
            }
            ctx.popObject();
        }
    }

    /**
     * Attribute-only result flags, parallel to Query but with different attribute names. null
     * means the attribute is absent.
     */
    public static class Results implements Serializable {
        private Boolean autoExchangeInd;
        private Boolean awardIncludedInd;
        private Boolean awardOnlyInd;
        private Boolean simpleInd;

        public Boolean getAutoExchangeInd() {
            return autoExchangeInd;
        }

        public void setAutoExchangeInd(Boolean autoExchangeInd) {
            this.autoExchangeInd = autoExchangeInd;
        }

        public Boolean getAwardIncludedInd() {
            return awardIncludedInd;
        }

        public void setAwardIncludedInd(Boolean awardIncludedInd) {
            this.awardIncludedInd = awardIncludedInd;
        }

        public Boolean getAwardOnlyInd() {
            return awardOnlyInd;
        }

        public void setAwardOnlyInd(Boolean awardOnlyInd) {
            this.awardOnlyInd = awardOnlyInd;
        }

        public Boolean getSimpleInd() {
            return simpleInd;
        }

        public void setSimpleInd(Boolean simpleInd) {
            this.simpleInd = simpleInd;
        }

        /**
         * Reuse the existing class instance or create a fresh one. This is the
         * hook used by the unmarshalling code to obtain object instances.
         * 
         * @param obj {@code null} or value to use if object not re-used
         * @param ctx unmarshalling context
         * @return resulting object
         * @throws JiBXException on error in binding
         */
        public static Results JiBX_farelogix_ndc_newinstance_1_0(Results obj,
            UnmarshallingContext ctx) throws JiBXException {
            // if nothing yet, just create a new instance
            return obj == null ? new Results() : obj;
        }

        /**
         * Unmarshal attributes of object mapping referencing binding.
         * 
         * @param obj object to fill
         * @param ctx unmarshalling context
         * @return the filled object
         * @throws JiBXException on error in actual unmarshalling code
         */
        public static Results JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType.Results obj,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            {
                // Trimmed for the same reason as in Query. A missing attribute sets the field to
                // null, which clears any value left from a reused instance.
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "AutoExchangeInd", null));
                obj.setAutoExchangeInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            {
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "AwardIncludedInd", null));
                obj.setAwardIncludedInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            {
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "AwardOnlyInd", null));
                obj.setAwardOnlyInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            {
                String textValue = WhitespaceConversions.trim(ctx.attributeText(null, "SimpleInd", null));
                obj.setSimpleInd(textValue == null ? null : Utility.deserializeBoolean(textValue));
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Marshal attributes of object mapping referencing binding.
         * 
         * @param obj object to be marshalled
         * @param ctx marshalling context
         * @throws JiBXException on error in actual marshalling code
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.PricingParametersNoticeType.Results obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Attributes are written in field order, and only for non-null flags.
            if (obj.getAutoExchangeInd() != null) {
                {
                    Boolean objValue = obj.getAutoExchangeInd();
                    ctx.attribute(0, "AutoExchangeInd", Utility.serializeBoolean(objValue));
                }
            }
            if (obj.getAwardIncludedInd() != null) {
                {
                    Boolean objValue = obj.getAwardIncludedInd();
                    ctx.attribute(0, "AwardIncludedInd", Utility.serializeBoolean(objValue));
                }
            }
            if (obj.getAwardOnlyInd() != null) {
                {
                    Boolean objValue = obj.getAwardOnlyInd();
                    ctx.attribute(0, "AwardOnlyInd", Utility.serializeBoolean(objValue));
                }
            }
            if (obj.getSimpleInd() != null) {
                {
                    Boolean objValue = obj.getSimpleInd();
                    ctx.attribute(0, "SimpleInd", Utility.serializeBoolean(objValue));
                }
            }
            ctx.popObject();
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PricingParametersNoticeType";
    }
}
