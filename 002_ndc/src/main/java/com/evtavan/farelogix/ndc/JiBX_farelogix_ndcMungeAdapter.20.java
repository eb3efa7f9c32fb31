package com.evtavan.farelogix.ndc;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static marshal, unmarshal and test helpers that move lists of NDC query and
 * qualifier elements to and from XML, delegating each element to the nested
 * types' own JiBX methods.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {

    /**
     * Writes each LocationCode as its own element in list order; an empty list writes nothing.
     * Attributes must be written before closeStartContent, because after that the start tag is
     * closed and only content can follow.
     */
    public static void JiBX_farelogix_ndc_marshal_1_406(List list, MarshallingContext ctx) throws JiBXException {
        // The list is pushed so nested marshallers see it as the current parent object; the
        // matching popObject at the end must run or the context stack stays unbalanced for the
        // elements that follow.
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            FltArriveQualifiedQueryType.LocationCode code = (FltArriveQualifiedQueryType.LocationCode) iterator.next();
            ctx.startTagNamespaces(0, "LocationCode", new int[]{3}, new String[]{"ns1"});
            FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshalAttr_1_0(code, ctx);
            ctx.closeStartContent();
            FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshal_1_0(code, ctx);
            ctx.endTag(0, "LocationCode");
        }
        ctx.popObject();
    }

    /**
     * LeadPricingInner writes its own wrapper tags inside its marshal method, so this loop opens
     * no start tag of its own.
     */
    public static void JiBX_farelogix_ndc_marshal_1_407(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_marshal_1_0((FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner) iterator.next(),
                    ctx);
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive StateCode elements and appends each to the given list, which is also
     * returned. It stops at the first sibling that is not StateCode, so zero matches leave the
     * list unchanged. Each element is read only for its attributes.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_407(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "StateCode")) {
            // Positions on the start tag without consuming it, so the attributes are still
            // readable by unmarshalAttr.
            ctx.parseToStartTag(null, "StateCode");
            PreferenceAttrGroup group = PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            // Nothing is read between the start and end tags. Any text content of StateCode is
            // skipped over and dropped.
            ctx.parsePastStartTag(null, "StateCode");
            ctx.parsePastCurrentEndTag(null, "StateCode");
            list.add((Object) group);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Same pattern as the StateCode reader, but the KeyWord body is also unmarshalled into the
     * same instance after its attributes.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_408(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "KeyWord")) {
            ctx.parseToStartTag(null, "KeyWord");
            StateProvQueryType.Keywords.KeyWord word = StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_unmarshalAttr_2_0(StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            // The attributes must be taken before this call, since parsing past the start tag
            // leaves the attributes behind.
            ctx.parsePastStartTag(null, "KeyWord");
            StateProvQueryType.Keywords.KeyWord word1 = StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_unmarshal_2_0(word,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "KeyWord");
            list.add((Object) word1);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Presence check that lets the caller treat a Proximity group as optional. It only peeks at
     * the next start tag and consumes nothing.
     */
    public static boolean JiBX_farelogix_ndc_test_1_408(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "Proximity");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_409(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Proximity")) {
            ctx.parseToStartTag(null, "Proximity");
            StateProvProximityType type = StateProvProximityType.JiBX_farelogix_ndc_unmarshalAttr_2_0(StateProvProximityType.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Proximity");
            StateProvProximityType type1 = StateProvProximityType.JiBX_farelogix_ndc_unmarshal_2_0(type, ctx);
            ctx.parsePastCurrentEndTag(null, "Proximity");
            list.add((Object) type1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_409(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PreferenceAttrGroup group = (PreferenceAttrGroup) iterator.next();
            // Index 0 is the element's own namespace, and namespace index 3 is declared on this
            // tag with the prefix ns1. Every element written by this class uses the same pairing.
            ctx.startTagNamespaces(0, "StateCode", new int[]{3}, new String[]{"ns1"});
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(group, ctx);
            // StateCode is always written as an empty element. Its data is attributes only, which
            // mirrors the StateCode reader.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_410(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            StateProvQueryType.Keywords.KeyWord word = (StateProvQueryType.Keywords.KeyWord) iterator.next();
            ctx.startTagNamespaces(0, "KeyWord", new int[]{3}, new String[]{"ns1"});
            StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_marshalAttr_2_0(word, ctx);
            ctx.closeStartContent();
            StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_marshal_2_0(word, ctx);
            ctx.endTag(0, "KeyWord");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_411(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            StateProvProximityType type = (StateProvProximityType) iterator.next();
            ctx.startTagNamespaces(0, "Proximity", new int[]{3}, new String[]{"ns1"});
            StateProvProximityType.JiBX_farelogix_ndc_marshalAttr_2_0(type, ctx);
            ctx.closeStartContent();
            StateProvProximityType.JiBX_farelogix_ndc_marshal_2_0(type, ctx);
            ctx.endTag(0, "Proximity");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_411(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // KeyWordType is dispatched through the registered unmarshaller by class name, so the loop
        // runs only while that unmarshaller recognises the current element. Unlike the KeyWord
        // reader above, it does not match a fixed tag name here.
        while (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.KeyWordType").isPresent(ctx)) {
            list.add((KeyWordType) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.KeyWordType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * This reader handles Proximity elements as CountryProximityType. The StateProvProximityType
     * reader matches the same tag name, so the caller decides which one applies from context.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_412(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Proximity")) {
            ctx.parseToStartTag(null, "Proximity");
            CountryProximityType type = CountryProximityType.JiBX_farelogix_ndc_unmarshalAttr_2_0(CountryProximityType.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Proximity");
            CountryProximityType type1 = CountryProximityType.JiBX_farelogix_ndc_unmarshal_2_0(type, ctx);
            ctx.parsePastCurrentEndTag(null, "Proximity");
            list.add((Object) type1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_412(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The registered marshaller writes the complete element, tags included, so no tag is
            // opened here.
            KeyWordType type = (KeyWordType) iterator.next();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.KeyWordType").marshal(type, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_413(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            CountryProximityType type = (CountryProximityType) iterator.next();
            ctx.startTagNamespaces(0, "Proximity", new int[]{3}, new String[]{"ns1"});
            CountryProximityType.JiBX_farelogix_ndc_marshalAttr_2_0(type, ctx);
            ctx.closeStartContent();
            CountryProximityType.JiBX_farelogix_ndc_marshal_2_0(type, ctx);
            ctx.endTag(0, "Proximity");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_413(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "ReferencePoint")) {
            ctx.parseToStartTag(null, "ReferencePoint");
            ReferencePointQueryType.ReferencePoints.ReferencePoint point = ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_unmarshalAttr_1_0(ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "ReferencePoint");
            ReferencePointQueryType.ReferencePoints.ReferencePoint point1 = ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_unmarshal_1_0(point,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "ReferencePoint");
            list.add((Object) point1);
        }
        ctx.popObject();
        return list;
    }

    /**
     * ReferencePointQueryType.Proximity has no attributes, so this reader goes straight past the
     * start tag instead of stopping on it first.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_414(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Proximity")) {
            ctx.parsePastStartTag(null, "Proximity");
            ReferencePointQueryType.Proximity proximity = ReferencePointQueryType.Proximity.JiBX_farelogix_ndc_unmarshal_1_0(ReferencePointQueryType.Proximity.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Proximity");
            list.add((Object) proximity);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_414(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ReferencePointQueryType.ReferencePoints.ReferencePoint point = (ReferencePointQueryType.ReferencePoints.ReferencePoint) iterator.next();
            ctx.startTagNamespaces(0, "ReferencePoint", new int[]{3}, new String[]{"ns1"});
            ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_marshalAttr_1_0(point, ctx);
            ctx.closeStartContent();
            ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_marshal_1_0(point, ctx);
            ctx.endTag(0, "ReferencePoint");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_415(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ReferencePointQueryType.Proximity proximity = (ReferencePointQueryType.Proximity) iterator.next();
            // Closes the start tag at once because no attributes are written. This matches the
            // attribute-less Proximity reader.
            ctx.startTagNamespaces(0, "Proximity", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            ReferencePointQueryType.Proximity.JiBX_farelogix_ndc_marshal_1_0(proximity, ctx);
            ctx.endTag(0, "Proximity");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_415(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Certificate")) {
            ctx.parseToStartTag(null, "Certificate");
            PrePaidProgramQualifier.Certificate certificate = PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_unmarshalAttr_1_0(PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Certificate");
            PrePaidProgramQualifier.Certificate certificate1 = PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_unmarshal_1_0(certificate,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "Certificate");
            list.add((Object) certificate1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_416(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PrePaidProgramQualifier.Certificate certificate = (PrePaidProgramQualifier.Certificate) iterator.next();
            ctx.startTagNamespaces(0, "Certificate", new int[]{3}, new String[]{"ns1"});
            PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_marshalAttr_1_0(certificate, ctx);
            ctx.closeStartContent();
            PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_marshal_1_0(certificate, ctx);
            ctx.endTag(0, "Certificate");
        }
        ctx.popObject();
    }

    /**
     * Peek used by callers to decide whether a MonthRepType sequence is present before they call
     * the reader.
     */
    public static boolean JiBX_farelogix_ndc_test_1_416(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MonthRepType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_416(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MonthRepType").isPresent(ctx)) {
            list.add((MonthRepType) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.MonthRepType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Peek used by callers to decide whether a QuarterPeriodRepType sequence is present before
     * they call the reader.
     */
    public static boolean JiBX_farelogix_ndc_test_1_417(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType")
                .isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_417(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType")
                .isPresent(ctx)) {
            list.add((QuarterPeriodRepType) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_417(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            MonthRepType type = (MonthRepType) iterator.next();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.MonthRepType").marshal(type, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_418(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            QuarterPeriodRepType type = (QuarterPeriodRepType) iterator.next();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType")
                    .marshal(type, ctx);
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_418(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "BaggageOption");
    }

    /**
     * Each BaggageOption is read as plain text and stored as a String, so list entries are Strings
     * and not wrapper objects.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_418(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "BaggageOption")) {
            list.add((Object) ctx.parseElementText(null, "BaggageOption"));
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_419(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        // element() returns the context, and reassigning it keeps the chained style. Every
        // iteration still writes through the same context that ctx refers to.
        MarshallingContext context = ctx;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Entries must be Strings, or a ClassCastException is thrown. A null entry reaches
            // element() unchanged.
            String value = (String) iterator.next();
            context = context.element(0, "BaggageOption", value);
        }
        ctx.popObject();
    }

    /**
     * ProgramQualifierType reads only content, with no attributes, so the parser moves straight
     * past the start tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_419(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "ProgramQualifier")) {
            ctx.parsePastStartTag(null, "ProgramQualifier");
            ProgramQualifierType type = ProgramQualifierType.JiBX_farelogix_ndc_unmarshal_1_0(ProgramQualifierType.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "ProgramQualifier");
            list.add((Object) type);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_420(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ProgramQualifierType type = (ProgramQualifierType) iterator.next();
            ctx.startTagNamespaces(0, "ProgramQualifier", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            ProgramQualifierType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
            ctx.endTag(0, "ProgramQualifier");
        }
        ctx.popObject();
    }

    /**
     * Assignment is handled like KeyWord: the attributes are read first, then the body is read
     * into the same instance.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_420(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Assignment")) {
            ctx.parseToStartTag(null, "Assignment");
            SeatQualifier.Assignment assignment = SeatQualifier.Assignment.JiBX_farelogix_ndc_unmarshalAttr_2_0(SeatQualifier.Assignment.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Assignment");
            SeatQualifier.Assignment assignment1 = SeatQualifier.Assignment.JiBX_farelogix_ndc_unmarshal_2_0(assignment,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "Assignment");
            list.add((Object) assignment1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_421(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            SeatQualifier.Assignment assignment = (SeatQualifier.Assignment) iterator.next();
            ctx.startTagNamespaces(0, "Assignment", new int[]{3}, new String[]{"ns1"});
            SeatQualifier.Assignment.JiBX_farelogix_ndc_marshalAttr_2_0(assignment, ctx);
            ctx.closeStartContent();
            SeatQualifier.Assignment.JiBX_farelogix_ndc_marshal_2_0(assignment, ctx);
            ctx.endTag(0, "Assignment");
        }
        ctx.popObject();
    }
}
