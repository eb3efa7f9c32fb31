package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds one offer match: Application, MatchResult and optional Percentage as child elements, plus
 * an optional refs attribute. Binding code below reads and writes them in that fixed order.
 */
public class OfferMatchType implements Serializable, IUnmarshallable, IMarshallable {

    private String application;
    
    private String matchResult;
    
    private BigDecimal percentage;
    
    private String refs;

    
    /**
     * @return the application
     */
    public String getApplication() {
        return application;
    }

    /**
     * @param application the application to set
     */
    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * @return the matchResult
     */
    public String getMatchResult() {
        return matchResult;
    }

    /**
     * @param matchResult the matchResult to set
     */
    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    /**
     * @return the percentage
     */
    public BigDecimal getPercentage() {
        return percentage;
    }

    /**
     * @param percentage the percentage to set
     */
    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    /**
     * @return the refs
     */
    public String getRefs() {
        return refs;
    }

    /**
     * @param refs the refs to set
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    // JiBX code

    /** JiBX binding definition factories list. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // $NON-NLS-1$

    /**
     * Bean instance creation method provided on object wrapper for JiBX.
     */
    public static OfferMatchType JiBX_farelogix_ndc_newinstance_1_0(OfferMatchType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // JiBX may pass an existing instance to fill; a new one is made only when none is given.
        if (obj == null) {
            obj = new OfferMatchType();
        }
        return obj;
    }

    /**
     * Attribute unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferMatchType JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferMatchType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Attributes are read before child elements, so refs is set while the parser still sits on
        // the start tag.
        ctx.pushTrackedObject(obj);
        // A missing refs attribute leaves the field null rather than failing.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    /**
     * Element unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferMatchType JiBX_farelogix_ndc_unmarshal_1_0(OfferMatchType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Application and MatchResult are required here; parsing fails with JiBXException if
        // either element is absent or out of order.
        obj.setApplication(ctx.parseElementText(null, "Application"));
        obj.setMatchResult(ctx.parseElementText(null, "MatchResult"));
        // Percentage is optional: absent gives null, and surrounding whitespace is trimmed so "
        // 12.5 " parses as 12.5.
        final String percentageText = WhitespaceConversions.trim(ctx.parseElementText(null,
            "Percentage", null));
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException, not
        // JiBXException.
        obj.setPercentage(percentageText == null ? null : new BigDecimal(percentageText));
        ctx.popObject();
        return obj;
    }

    /**
     * Standard unmarshalling method provided on object wrapper for JiBX.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferMatchType")
            .unmarshal(this, ctx);
    }

    /**
     * Bound name access method.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferMatchType"; // $NON-NLS-1$
    }

    /**
     * Attribute marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OfferMatchType obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null refs is skipped so no empty attribute is written.
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Element marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OfferMatchType obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Application and MatchResult are always written, even when null, keeping the same order
        // the unmarshaller expects.
        MarshallingContext context = ctx.element(0, "Application", obj.getApplication());
        context = context.element(0, "MatchResult", obj.getMatchResult());
        // Percentage is written only when set, matching its optional read.
        if (obj.getPercentage() != null) {
            context.element(0, "Percentage",
                Java5DecimalConvert.serializeDecimal(obj.getPercentage()));
        }
        ctx.popObject();
    }

    /**
     * Standard marshaling method provided on object wrapper for JiBX.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferMatchType")
            .marshal(this, ctx);
    }

    /**
     * Attribute unmarshalling presence test method provided on object wrapper for JiBX.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * Element unmarshalling presence test method provided on object wrapper for JiBX.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // True if any of the three elements starts here, so the object is treated as present even
        // when only Percentage is present.
        return ctx.isAt(null, "Application") || ctx.isAt(null, "MatchResult") || ctx.isAt(null, "Percentage");
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferMatchType";
    }
}
