/*
 * Converts a fare-information XML fragment to and from Java objects through the JiBX runtime. The
 * fragment holds a refs attribute, repeated waiver and rule-indicator entries, and an optional
 * Detail element. Reading is split into an attribute pass and a content pass, and writing is split
 * the same way. Each pass pushes this object onto the context for the duration of its work and
 * pops it afterwards. The nested Waiver, RuleInd and Detail classes have their own static read and
 * write methods, which the outer methods call in a fixed element order that the reader and the
 * writer must keep identical.
 */
package com.evtavan.farelogix.ndc;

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

public class ETFareInfoType
    implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty list from the initializer, but the content pass replaces it with null
     * when no waiver entries follow, so callers must handle both null and empty.
     */
    private List<ETFareInfoType.Waiver> waiverList;
    /**
     * Same lifecycle as waiverList: empty after construction, null after reading a fragment with
     * no rule indicators.
     */
    private List<ETFareInfoType.RuleInd> ruleIndList;
    private ETFareInfoType.Detail detail;
    /**
     * Text of the refs attribute; null when the attribute is absent, and then nothing is written
     * back out.
     */
    private String refs;
    /**
     * Holds the binding factory class name between bar separators, the form in which the JiBX
     * runtime looks up the factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    {
        // The instance initializer gives every new object, including those made by newinstance,
        // non-null lists before any binding code runs.
        this.waiverList = new ArrayList<ETFareInfoType.Waiver>();
        this.ruleIndList = new ArrayList<ETFareInfoType.RuleInd>();
    }

    public List<ETFareInfoType.Waiver> getWaiverList() {
        return this.waiverList;
    }

    public void setWaiverList(final List<ETFareInfoType.Waiver> waiverList) {
        this.waiverList = waiverList;
    }

    public List<ETFareInfoType.RuleInd> getRuleIndList() {
        return this.ruleIndList;
    }

    public void setRuleIndList(final List<ETFareInfoType.RuleInd> ruleIndList) {
        this.ruleIndList = ruleIndList;
    }

    public ETFareInfoType.Detail getDetail() {
        return this.detail;
    }

    public void setDetail(final ETFareInfoType.Detail detail) {
        this.detail = detail;
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(final String refs) {
        this.refs = refs;
    }

    /**
     * Reuses the object passed in, so reading into an existing instance updates it in place; a new
     * instance is made only for a null argument.
     */
    public static ETFareInfoType JiBX_farelogix_ndc_newinstance_1_0(ETFareInfoType object, final UnmarshallingContext ctx) throws JiBXException {
        if (object == null) {
            object = new ETFareInfoType();
        }
        return object;
    }

    /**
     * Runs while the start tag is still current; the null default means a missing refs attribute
     * sets the field to null instead of failing.
     */
    public static ETFareInfoType JiBX_farelogix_ndc_unmarshalAttr_1_0(ETFareInfoType object, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        object.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return object;
    }

    /**
     * Reads waivers, then rule indicators, then Detail, in that order, because each step only
     * checks the element at the parser's current position.
     */
    public static ETFareInfoType JiBX_farelogix_ndc_unmarshal_1_0(ETFareInfoType object, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        // Each list is read only when the adapter's test matches the next element, and the
        // existing list is passed in as the target; when the test fails, the field becomes null
        // and any list the object already held is dropped.
        object.setWaiverList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_398(ctx) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_398(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(object.getWaiverList(), ctx), ctx) : null);
        object.setRuleIndList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_399(ctx) ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_399(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(object.getRuleIndList(), ctx), ctx) : null);
        // Detail is optional. At a Detail start tag, the tag is consumed, the children are read
        // into a reused or new Detail, and the matching end tag is consumed. Otherwise any earlier
        // Detail is cleared to null.
        if (((IUnmarshallingContext)ctx).isAt(null, "Detail")) {
            ctx.parsePastStartTag(null, "Detail");
            object.setDetail(Detail.JiBX_farelogix_ndc_unmarshal_1_0(Detail.JiBX_farelogix_ndc_newinstance_1_0(object.getDetail(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Detail");
        }
        else {
            object.setDetail(null);
        }
        ctx.popObject();
        return object;
    }

    /**
     * Looks up the unmarshaller registered under this class's full name and passes this object to
     * it, so the static methods above do the actual reading.
     */
    public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ETFareInfoType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ETFareInfoType";
    }

    /**
     * Writes refs only when it is non-null, so a round trip of a fragment without the attribute
     * does not add an empty one.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(final ETFareInfoType object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        if (object.getRefs() != null) {
            ctx.attribute(0, "refs", object.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Writes in the same order as the content pass reads. Null lists and a null Detail are
     * skipped, while an empty list is still handed to the adapter.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(final ETFareInfoType object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        final List waiverList = object.getWaiverList();
        if (waiverList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_399(waiverList, ctx);
        }
        final List ruleIndList = object.getRuleIndList();
        if (ruleIndList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_400(ruleIndList, ctx);
        }
        // Detail children are written between explicitly opened and closed Detail tags, matching
        // the parsePastStartTag and parsePastCurrentEndTag pair used when reading.
        if (object.getDetail() != null) {
            final Detail detail = object.getDetail();
            ctx.startTag(0, "Detail");
            Detail.JiBX_farelogix_ndc_marshal_1_0(detail, ctx);
            ctx.endTag(0, "Detail");
        }
        ctx.popObject();
    }

    public void marshal(final IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ETFareInfoType").marshal(this, ctx);
    }

    /**
     * Reports whether the current start tag carries refs, which tells a caller whether there is an
     * attribute to read.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * False only when none of the three optional content parts starts at the current parser
     * position.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(final UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_398(ctx) || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_399(ctx) || ((IUnmarshallingContext)ctx).isAt(null, "Detail");
    }

    /**
     * One waiver entry made of an optional Code child and an optional Type child, read and written
     * in that order.
     */
    public static class Waiver implements Serializable
    {
        private String code;
        private String type;

        public String getCode() {
            return this.code;
        }

        public void setCode(final String code) {
            this.code = code;
        }

        public String getType() {
            return this.type;
        }

        public void setType(final String type) {
            this.type = type;
        }

        public static Waiver JiBX_farelogix_ndc_newinstance_1_0(Waiver object, final UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new Waiver();
            }
            return object;
        }

        /**
         * Both children use a null default, so a missing Code or Type leaves the field null
         * instead of raising an error. Code must precede Type, because each read looks only at the
         * current element.
         */
        public static Waiver JiBX_farelogix_ndc_unmarshal_1_0(Waiver object, final UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setCode(ctx.parseElementText(null, "Code", null));
            object.setType(ctx.parseElementText(null, "Type", null));
            ctx.popObject();
            return object;
        }

        /**
         * Each child is emitted only when non-null; the context returned by element is carried
         * forward to write the next child.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(final Waiver object, final MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            MarshallingContext marshallingContext = ctx;
            if (object.getCode() != null) {
                marshallingContext = marshallingContext.element(0, "Code", object.getCode());
            }
            if (object.getType() != null) {
                marshallingContext.element(0, "Type", object.getType());
            }
            ctx.popObject();
        }
    }

    public static class RuleInd implements Serializable
    {
        private BigInteger ruleCode;

        public BigInteger getRuleCode() {
            return this.ruleCode;
        }

        public void setRuleCode(final BigInteger ruleCode) {
            this.ruleCode = ruleCode;
        }

        public static RuleInd JiBX_farelogix_ndc_newinstance_1_0(RuleInd object, final UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new RuleInd();
            }
            return object;
        }

        /**
         * RuleCode has no default, so the element is required. Its text is trimmed before parsing:
         * " 42 " becomes "42" and then BigInteger 42, while non-numeric text makes the BigInteger
         * constructor throw NumberFormatException.
         */
        public static RuleInd JiBX_farelogix_ndc_unmarshal_1_0(RuleInd object, final UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            final String trim = WhitespaceConversions.trim(ctx.parseElementText(null, "RuleCode"));
            object.setRuleCode((trim == null) ? null : new BigInteger(trim));
            ctx.popObject();
            return object;
        }

        /**
         * Writes the code in decimal form through toString, the same form the reader parses.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(final RuleInd object, final MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            ctx.element(0, "RuleCode", object.getRuleCode().toString());
            ctx.popObject();
        }
    }

    /**
     * Optional block of codes whose five children are read and written in one fixed order:
     * NetReportingCode, StatisticalCode, TourCode, CountryCode, PricingSystemCode.
     */
    public static class Detail implements Serializable
    {
        private String netReportingCode;
        private String statisticalCode;
        private TourCode tourCode;
        private CountryCodeType countryCode;
        private String pricingSystemCode;

        public String getNetReportingCode() {
            return this.netReportingCode;
        }

        public void setNetReportingCode(final String netReportingCode) {
            this.netReportingCode = netReportingCode;
        }

        public String getStatisticalCode() {
            return this.statisticalCode;
        }

        public void setStatisticalCode(final String statisticalCode) {
            this.statisticalCode = statisticalCode;
        }

        public TourCode getTourCode() {
            return this.tourCode;
        }

        public void setTourCode(final TourCode tourCode) {
            this.tourCode = tourCode;
        }

        public CountryCodeType getCountryCode() {
            return this.countryCode;
        }

        public void setCountryCode(final CountryCodeType countryCode) {
            this.countryCode = countryCode;
        }

        public String getPricingSystemCode() {
            return this.pricingSystemCode;
        }

        public void setPricingSystemCode(final String pricingSystemCode) {
            this.pricingSystemCode = pricingSystemCode;
        }

        public static Detail JiBX_farelogix_ndc_newinstance_1_0(Detail object, final UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new Detail();
            }
            return object;
        }

        /**
         * The three text children are optional, with null defaults. TourCode and CountryCodeType
         * are read through unmarshallers looked up by class name rather than through static calls.
         */
        public static Detail JiBX_farelogix_ndc_unmarshal_1_0(Detail object, final UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setNetReportingCode(ctx.parseElementText(null, "NetReportingCode", null));
            object.setStatisticalCode(ctx.parseElementText(null, "StatisticalCode", null));
            TourCode tourCode;
            // isPresent asks the TourCode unmarshaller whether its element starts here. If it
            // does, the current value is passed in for reuse; otherwise the field is set to null.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TourCode").isPresent(ctx)) {
                tourCode = null;
            }
            else {
                final TourCode tourCode2 = object.getTourCode();
                tourCode = (TourCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TourCode").unmarshal(tourCode2, ctx);
            }
            object.setTourCode(tourCode);
            CountryCodeType countryCode;
            // Same presence check and value reuse as for TourCode, applied to the country code.
            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx)) {
                countryCode = null;
            }
            else {
                final CountryCodeType countryCodeType = object.getCountryCode();
                countryCode = (CountryCodeType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").unmarshal(countryCodeType, ctx);
            }
            object.setCountryCode(countryCode);
            object.setPricingSystemCode(ctx.parseElementText(null, "PricingSystemCode", null));
            ctx.popObject();
            return object;
        }

        /**
         * Each child is written only when non-null. The two complex children go through the
         * marshallers registered under their class names, placed between the text children to keep
         * the reader's order.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(final Detail object, final MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            MarshallingContext marshallingContext = ctx;
            if (object.getNetReportingCode() != null) {
                marshallingContext = marshallingContext.element(0, "NetReportingCode", object.getNetReportingCode());
            }
            if (object.getStatisticalCode() != null) {
                marshallingContext = marshallingContext.element(0, "StatisticalCode", object.getStatisticalCode());
            }
            if (object.getTourCode() != null) {
                final TourCode tourCode = object.getTourCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TourCode").marshal(tourCode, ctx);
            }
            if (object.getCountryCode() != null) {
                final CountryCodeType countryCode = object.getCountryCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType").marshal(countryCode, ctx);
            }
            if (object.getPricingSystemCode() != null) {
                marshallingContext.element(0, "PricingSystemCode", object.getPricingSystemCode());
            }
            ctx.popObject();
        }
    }
    /**
     * Returns the same full class name as JiBX_getName, the key used for the marshaller and
     * unmarshaller lookups.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ETFareInfoType";
    }
}
