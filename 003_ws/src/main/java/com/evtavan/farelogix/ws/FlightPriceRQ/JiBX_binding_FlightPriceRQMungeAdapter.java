/*
 * Converts repeated child elements of a flight price request between XML and Java lists, using a
 * JiBX unmarshalling or marshalling context passed into every static method. Each unmarshal method
 * pushes the target list onto the context's object stack. It then loops while the parser sits at a
 * matching element, builds one item per element through the item class's own static methods or
 * through a mapping looked up by class name, appends the item, and pops the list before returning.
 * Each marshal method does the reverse: it walks the list in iteration order and writes one
 * element per item, so a list read in document order is written back in the same order. The
 * boolean test methods only inspect the current element without consuming it, and the context
 * carries the parser or writer position between calls, so callers must invoke these methods in the
 * element order the XML requires.
 */
package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The class is abstract and has only static methods, so it keeps no state of its own. Everything a
 * method reads or writes goes through its arguments: the list or object being filled or written,
 * and the context that holds the parser or writer position and the object stack.
 */
public abstract class JiBX_binding_FlightPriceRQMungeAdapter
{
    /**
     * Returns the list it is given, or a new empty ArrayList when given null, so a caller can
     * either reuse an existing collection or start fresh. The context argument is not used.
     */
    public static List
        JiBX_binding_FlightPriceRQ_newinstance_1_0(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // create new instance if needed
        if (a_instance == null) {
            a_instance = new ArrayList();
        }
        return a_instance;
    }
    /**
     * Reads a run of consecutive FlightPass elements into the given list. For each one it steps
     * past the start tag, lets FlightPass read the child content into a new instance, then steps
     * past the end tag. Example: three FlightPass siblings followed by some other element add
     * three items in document order and leave the parser at that other element's start. With zero
     * matches the loop body never runs and the list comes back unchanged. Items are appended to
     * the list passed in, so it must be non-null whenever at least one match is present.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_0(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // Pushing the list makes it the current object on the context's stack while the items are
        // read; the popObject before the return restores the stack for the caller.
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "FlightPass")) {
                FlightPriceRQ.FlightPassGroup.FlightPass new_instance;
            // No attributes are read for FlightPass, so the code moves straight past the start tag
            // and content reading begins just inside the element.
            ctx.parsePastStartTag(null, "FlightPass");
            // The item instance is created fresh through newinstance_1_0 with null, then filled by
            // FlightPass's own unmarshal method, which reads only the element's children.
            new_instance = FlightPriceRQ.FlightPassGroup.FlightPass.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.FlightPassGroup.FlightPass.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            // The end tag is consumed here, so the FlightPass content reader must stop at the end
            // of the element's children. The next loop test then looks at the following sibling.
            ctx.parsePastCurrentEndTag(null, "FlightPass");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Collects consecutive TravelerInfo components. This loop parses no tags itself:
     * TravelerInfo's own test decides whether one starts at the current position, and its
     * unmarshal method reads the whole component. The loop therefore ends as soon as that test is
     * false, and an immediate false leaves the list as it was.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_1(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.TravelerInfo.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.TravelerInfo new_instance;
            new_instance = FlightPriceRQ.TravelerInfo.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TravelerInfo.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reports whether the parser is at an FQTVInfo element. isAt only inspects, so the position is
     * unchanged whether the answer is true or false.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_1(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "FQTVInfo");
    }
    /**
     * Reads consecutive FQTVInfo elements, using the same no-attribute sequence as the FlightPass
     * loop: step past the start tag, read the children into a new FQTVInfo, then step past the end
     * tag.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_2(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "FQTVInfo")) {
                FlightPriceRQ.TravelerIDs.FQTVInfo new_instance;
            ctx.parsePastStartTag(null, "FQTVInfo");
            new_instance = FlightPriceRQ.TravelerIDs.FQTVInfo.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TravelerIDs.FQTVInfo.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "FQTVInfo");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a LoyaltyProgramRef element at the current position, without consuming
     * it.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_2(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "LoyaltyProgramRef");
    }
    /**
     * Reads consecutive LoyaltyProgramRef elements, which carry attributes. Each element is
     * handled in two stages on one instance. First, parseToStartTag stops on the start tag and
     * unmarshalAttr copies its attributes into a new instance. Then parsePastStartTag moves inside
     * and unmarshal_1_0 reads the children into that same instance. Attributes belong to the start
     * tag, so reading them must happen before the parser moves past it.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_3(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "LoyaltyProgramRef")) {
                FlightPriceRQ.TravelerIDs.LoyaltyProgramRef new_instance;
            ctx.parseToStartTag(null, "LoyaltyProgramRef");
            new_instance = FlightPriceRQ.TravelerIDs.LoyaltyProgramRef.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.TravelerIDs.LoyaltyProgramRef.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "LoyaltyProgramRef");
            // The instance returned by the attribute stage is passed on here, so attribute values
            // and child content end up on the same object that is added to the list.
            new_instance = FlightPriceRQ.TravelerIDs.LoyaltyProgramRef.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "LoyaltyProgramRef");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for FreqGuestNumber, with the position left unchanged.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_3(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "FreqGuestNumber");
    }
    /**
     * Reads consecutive FreqGuestNumber elements, using the attributes-first, then content
     * sequence described for LoyaltyProgramRef.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_4(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "FreqGuestNumber")) {
                FlightPriceRQ.TravelerIDs.FreqGuestNumber new_instance;
            ctx.parseToStartTag(null, "FreqGuestNumber");
            new_instance = FlightPriceRQ.TravelerIDs.FreqGuestNumber.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.TravelerIDs.FreqGuestNumber.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "FreqGuestNumber");
            new_instance = FlightPriceRQ.TravelerIDs.FreqGuestNumber.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "FreqGuestNumber");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for OtherMemberships.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_4(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "OtherMemberships");
    }
    /**
     * Reads consecutive OtherMemberships elements. They have no attribute stage: each is opened,
     * filled from its children and closed before the next loop test.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_5(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "OtherMemberships")) {
                FlightPriceRQ.TravelerIDs.OtherMemberships new_instance;
            ctx.parsePastStartTag(null, "OtherMemberships");
            new_instance = FlightPriceRQ.TravelerIDs.OtherMemberships.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TravelerIDs.OtherMemberships.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "OtherMemberships");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Delegates the presence check to CreditCard's own test, which knows what element starts a
     * CreditCard component.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_5(UnmarshallingContext ctx) throws
        JiBXException {
        return FlightPriceRQ.TravelerIDs.Choice1.CreditCard.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx);
    }
    /**
     * Presence check for a CCIssuer element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_6(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "CCIssuer");
    }
    /**
     * Collects the text of each consecutive Address element as a String. parseElementText consumes
     * a whole element, start tag through end tag, so no separate tag calls appear. Example: two
     * Address elements with text "a" and "b" give a list of "a" then "b".
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_6(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Address")) {
                String new_instance;
            new_instance = ctx.parseElementText(null, "Address");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Collects consecutive CreditCard components. Detection and all tag handling are left to
     * CreditCard's own test and unmarshal methods, as in the TravelerInfo loop.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_7(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.TravelerIDs.Choice1.CreditCard.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.TravelerIDs.Choice1.CreditCard new_instance;
            new_instance = FlightPriceRQ.TravelerIDs.Choice1.CreditCard.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TravelerIDs.Choice1.CreditCard.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive CCIssuer elements with no attribute stage: open, fill from the children,
     * close.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_8(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "CCIssuer")) {
                FlightPriceRQ.TravelerIDs.Choice1.CCIssuer new_instance;
            ctx.parsePastStartTag(null, "CCIssuer");
            new_instance = FlightPriceRQ.TravelerIDs.Choice1.CCIssuer.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TravelerIDs.Choice1.CCIssuer.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "CCIssuer");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive TravelerIDs elements. Each one has its attributes read while the parser
     * sits on the start tag, then its children, then its end tag, all into one TravelerIDs
     * instance.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_9(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "TravelerIDs")) {
                FlightPriceRQ.TravelerIDs new_instance;
            ctx.parseToStartTag(null, "TravelerIDs");
            new_instance = FlightPriceRQ.TravelerIDs.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.TravelerIDs.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "TravelerIDs");
            new_instance = FlightPriceRQ.TravelerIDs.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "TravelerIDs");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Flight objects through the unmarshaller that the binding registers under
     * the Flight class name. isPresent asks that unmarshaller whether the current element is one
     * it handles, and unmarshal with a null first argument lets it create the object. The result
     * is cast to Flight, so a mapping that produced any other type would throw ClassCastException.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_10(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        // The unmarshaller is fetched from the context by name on every loop test and again for
        // every read. The lookup keeps no reference between iterations.
        while(ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Flight").
            isPresent(ctx)) {
                Flight new_instance;
            new_instance = (Flight)ctx.
                getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Flight").
                unmarshal(null, ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Collects consecutive OriginDestination components. OriginDestination's own test and
     * unmarshal methods handle detection and tags.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_11(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.OriginDestination.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.OriginDestination new_instance;
            new_instance = FlightPriceRQ.OriginDestination.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.OriginDestination.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check done through the SegmentIDRef mapping rather than a fixed element name, so
     * the mapping alone decides which element names count.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_11(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
            isPresent(ctx);
    }
    /**
     * Presence check done through the FlightReferences mapping.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_12(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences").
            isPresent(ctx);
    }
    /**
     * Reads consecutive SegmentIDRef objects through the mapping registered under that class name,
     * casting each result.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_12(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
            isPresent(ctx)) {
                SegmentIDRef new_instance;
            new_instance = (SegmentIDRef)ctx.
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
                unmarshal(null, ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive FlightReferences objects through their registered mapping. The loop stops
     * at the first element that the mapping does not accept.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_13(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences").
            isPresent(ctx)) {
                FlightReferences new_instance;
            new_instance = (FlightReferences)ctx.
                getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences").
                unmarshal(null, ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Collects the text of consecutive Text elements as plain Strings. This is separate from the
     * CommonTypes.Text mapping used by unmarshal_1_16; the caller decides which of the two
     * applies.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_14(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Text")) {
                String new_instance;
            new_instance = ctx.parseElementText(null, "Text");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Delegates the presence check to SSRCode's own test.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_14(UnmarshallingContext ctx) throws
        JiBXException {
        return FlightPriceRQ.OptionalServices.Service.SSRCode.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx);
    }
    /**
     * Collects consecutive SSRCode components, leaving tag handling to the SSRCode class.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_15(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.OptionalServices.Service.SSRCode.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.OptionalServices.Service.SSRCode new_instance;
            new_instance = FlightPriceRQ.OptionalServices.Service.SSRCode.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.OptionalServices.Service.SSRCode.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check through the CommonTypes.Text mapping, which may accept elements by rules
     * other than a fixed name.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_15(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").
            isPresent(ctx);
    }
    /**
     * Reads consecutive objects of type Text through the CommonTypes.Text mapping, casting each
     * result.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_16(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").
            isPresent(ctx)) {
                Text new_instance;
            new_instance = (Text)ctx.
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").
                unmarshal(null, ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a UserText element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_16(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "UserText");
    }
    /**
     * Reads consecutive UserText elements. For each one, the attributes are read on the start tag,
     * then the children, then the end tag is passed, all on one instance.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_17(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "UserText")) {
                FlightPriceRQ.OptionalServices.Service.UserInput.UserText new_instance;
            ctx.parseToStartTag(null, "UserText");
            new_instance = FlightPriceRQ.OptionalServices.Service.UserInput.UserText.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.OptionalServices.Service.UserInput.UserText.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "UserText");
            new_instance = FlightPriceRQ.OptionalServices.Service.UserInput.UserText.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "UserText");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a UserDropdown element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_17(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "UserDropdown");
    }
    /**
     * Reads consecutive UserDropdown elements, using the attributes-before-content order so the
     * start tag's attributes are captured before the parser moves inside.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_18(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "UserDropdown")) {
                FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown new_instance;
            ctx.parseToStartTag(null, "UserDropdown");
            new_instance = FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "UserDropdown");
            new_instance = FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "UserDropdown");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Units elements, each with an attribute stage and then a content stage on
     * the same instance.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_19(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Units")) {
                FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units new_instance;
            ctx.parseToStartTag(null, "Units");
            new_instance = FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Units");
            new_instance = FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "Units");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Redeem elements, using the same two-stage attribute and content sequence.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_20(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Redeem")) {
                FlightPriceRQ.OptionalServices.Service.Redemption.Redeem new_instance;
            ctx.parseToStartTag(null, "Redeem");
            new_instance = FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Redeem");
            new_instance = FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "Redeem");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Service elements into OptionalServices.Service objects. unmarshal_1_22
     * matches the same element name but builds ExcludedServices.Service. Both loops accept any
     * element named Service, so the target type depends only on which of the two methods the
     * caller invokes at that point in the document.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_21(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Service")) {
                FlightPriceRQ.OptionalServices.Service new_instance;
            ctx.parseToStartTag(null, "Service");
            new_instance = FlightPriceRQ.OptionalServices.Service.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.OptionalServices.Service.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Service");
            new_instance = FlightPriceRQ.OptionalServices.Service.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Service elements into ExcludedServices.Service objects, with attributes
     * first and then content. The element-name match is identical to unmarshal_1_21.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_22(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Service")) {
                FlightPriceRQ.ExcludedServices.Service new_instance;
            ctx.parseToStartTag(null, "Service");
            new_instance = FlightPriceRQ.ExcludedServices.Service.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.ExcludedServices.Service.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Service");
            new_instance = FlightPriceRQ.ExcludedServices.Service.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Delegates the presence check to PricingInfo's own test.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_22(UnmarshallingContext ctx) throws
        JiBXException {
        return FlightPriceRQ.PricingInfo.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx);
    }
    /**
     * Delegates the presence check to ServiceIDRef's own test.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_23(UnmarshallingContext ctx) throws
        JiBXException {
        return FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx);
    }
    /**
     * Delegates the presence check to ServiceReferences's own test.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_24(UnmarshallingContext ctx) throws
        JiBXException {
        return FlightPriceRQ.PricingInfo.Choice1.ServiceReferences.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx);
    }
    /**
     * Collects consecutive ServiceIDRef components. Each is detected and read entirely by the
     * ServiceIDRef class.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_24(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef new_instance;
            new_instance = FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Collects consecutive ServiceReferences components. It stops at the first position where
     * their test fails.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_25(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.PricingInfo.Choice1.ServiceReferences.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.PricingInfo.Choice1.ServiceReferences new_instance;
            new_instance = FlightPriceRQ.PricingInfo.Choice1.ServiceReferences.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.Choice1.ServiceReferences.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for an Attributes element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_25(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "Attributes");
    }
    /**
     * Presence check for a SubGroup element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_26(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "SubGroup");
    }
    /**
     * Reads consecutive SubGroup elements without attributes: open, read the children into a new
     * SubGroup, close.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_26(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "SubGroup")) {
                FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.SubGroup new_instance;
            ctx.parsePastStartTag(null, "SubGroup");
            new_instance = FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.SubGroup.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.SubGroup.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "SubGroup");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Attributes elements without attributes. The child reading inside each may
     * itself gather SubGroup lists, depending on the Attributes class.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_27(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Attributes")) {
                FlightPriceRQ.PricingInfo.ServicesFilter.Attributes new_instance;
            ctx.parsePastStartTag(null, "Attributes");
            new_instance = FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Attributes");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Collects consecutive Office components, with detection and tags handled by the Office class.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_28(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.PricingInfo.PrivateFares.Office.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.PricingInfo.PrivateFares.Office new_instance;
            new_instance = FlightPriceRQ.PricingInfo.PrivateFares.Office.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.PrivateFares.Office.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Delegates the presence check to Corporate's own test.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_28(UnmarshallingContext ctx) throws
        JiBXException {
        return FlightPriceRQ.PricingInfo.PrivateFares.Corporate.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx);
    }
    /**
     * Collects consecutive Corporate components. Zero matches leave the list unchanged.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_29(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.PricingInfo.PrivateFares.Corporate.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.PricingInfo.PrivateFares.Corporate new_instance;
            new_instance = FlightPriceRQ.PricingInfo.PrivateFares.Corporate.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.PrivateFares.Corporate.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a PromoCodes element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_29(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "PromoCodes");
    }
    /**
     * Supplies the holder object for one PromoCodes entry. When given null it creates a plain
     * Object, not a typed class, which is then handed to the AirlineCode mapping.
     */
    public static Object
        JiBX_binding_FlightPriceRQ_newinstance_1_29(Object a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // create new instance if needed
        if (a_instance == null) {
            a_instance = new Object();
        }
        return a_instance;
    }
    /**
     * Reads the body of one PromoCodes element. The AirlineCode mapping first unmarshals into the
     * given object. Then parsePastElement consumes one whole PromoCode element without keeping any
     * of its content. The returned value is the same object that was passed in.
     */
    public static Object
        JiBX_binding_FlightPriceRQ_unmarshal_1_30(Object a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").
            unmarshal(a_instance, ctx);
        // parsePastElement requires a PromoCode element at this point and skips it entirely,
        // including any children, so nothing from it reaches the result.
        ctx.parsePastElement(null, "PromoCode");
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive PromoCodes elements. Each one is opened, its body is read by
     * unmarshal_1_30 into a fresh holder from newinstance_1_29, and then it is closed. The list
     * therefore holds untyped Object entries.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_31(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "PromoCodes")) {
                Object new_instance;
            ctx.parsePastStartTag(null, "PromoCodes");
            new_instance = JiBX_binding_FlightPriceRQ_unmarshal_1_30(JiBX_binding_FlightPriceRQ_newinstance_1_29(null,
                ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "PromoCodes");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Discount elements, each with its attributes taken from the start tag
     * before its children are read.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_32(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Discount")) {
                FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount new_instance;
            ctx.parseToStartTag(null, "Discount");
            new_instance = FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Discount");
            new_instance = FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "Discount");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive TourCode elements with attributes only. After unmarshalAttr fills the
     * instance, the code steps past the start tag and straight to the end tag, with no content
     * reading between them.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_33(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "TourCode")) {
                FlightPriceRQ.PricingInfo.PrivateFares.TourCodes.TourCode new_instance;
            ctx.parseToStartTag(null, "TourCode");
            new_instance = FlightPriceRQ.PricingInfo.PrivateFares.TourCodes.TourCode.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.PricingInfo.PrivateFares.TourCodes.TourCode.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "TourCode");
            // Because nothing reads children here, the end-tag step expects the TourCode element
            // to close right after its start tag.
            ctx.parsePastCurrentEndTag(null, "TourCode");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a LoyaltyPrograms element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_33(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "LoyaltyPrograms");
    }
    /**
     * Reads consecutive LoyaltyPrograms elements without attributes: open, read the children into
     * a new instance, close.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_34(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "LoyaltyPrograms")) {
                FlightPriceRQ.PricingInfo.PrivateFares.LoyaltyPrograms new_instance;
            ctx.parsePastStartTag(null, "LoyaltyPrograms");
            new_instance = FlightPriceRQ.PricingInfo.PrivateFares.LoyaltyPrograms.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.PrivateFares.LoyaltyPrograms.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check through the TravelerIDRef mapping.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_34(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").
            isPresent(ctx);
    }
    /**
     * Reads consecutive TravelerIDRef objects through their registered mapping, casting each
     * result.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_35(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").
            isPresent(ctx)) {
                TravelerIDRef new_instance;
            new_instance = (TravelerIDRef)ctx.
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").
                unmarshal(null, ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive Certificate elements without attributes. Unlike the other item classes,
     * Certificate is created and filled through its _2_0 methods; the opening and closing of the
     * element stay in this loop.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_36(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "Certificate")) {
                FlightPriceRQ.PricingInfo.PrivateFares.Certificates.Certificate new_instance;
            ctx.parsePastStartTag(null, "Certificate");
            new_instance = FlightPriceRQ.PricingInfo.PrivateFares.Certificates.Certificate.
                JiBX_binding_FlightPriceRQ_unmarshal_2_0(FlightPriceRQ.PricingInfo.PrivateFares.Certificates.Certificate.
                JiBX_binding_FlightPriceRQ_newinstance_2_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Certificate");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a SelectionData element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_36(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "SelectionData");
    }
    /**
     * Reads consecutive FareBasis elements without attributes: open, read the children, close.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_37(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "FareBasis")) {
                FlightPriceRQ.PricingInfo.FareSelection.SelectionData.FareBasis new_instance;
            ctx.parsePastStartTag(null, "FareBasis");
            new_instance = FlightPriceRQ.PricingInfo.FareSelection.SelectionData.FareBasis.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.FareSelection.SelectionData.FareBasis.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "FareBasis");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Reads consecutive SelectionData elements. Each takes its attributes from the start tag and
     * then its children into the same instance.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_38(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "SelectionData")) {
                FlightPriceRQ.PricingInfo.FareSelection.SelectionData new_instance;
            ctx.parseToStartTag(null, "SelectionData");
            new_instance = FlightPriceRQ.PricingInfo.FareSelection.SelectionData.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.PricingInfo.FareSelection.SelectionData.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "SelectionData");
            new_instance = FlightPriceRQ.PricingInfo.FareSelection.SelectionData.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "SelectionData");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a TaxCode element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_39(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "TaxCode");
    }
    /**
     * Reads consecutive TaxCode elements without attributes.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_39(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "TaxCode")) {
                FlightPriceRQ.PricingInfo.TaxExemption.TaxCode new_instance;
            ctx.parsePastStartTag(null, "TaxCode");
            new_instance = FlightPriceRQ.PricingInfo.TaxExemption.TaxCode.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.TaxExemption.TaxCode.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "TaxCode");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check through the CountryCode mapping.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_40(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").
            isPresent(ctx);
    }
    /**
     * Reads consecutive CountryCode objects through their registered mapping. The loop stops at
     * the first element the mapping does not accept.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_40(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.
            getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").
            isPresent(ctx)) {
                CountryCode new_instance;
            new_instance = (CountryCode)ctx.
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").
                unmarshal(null, ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Collects consecutive PricingInfo components. Detection and the full element reading are left
     * to the PricingInfo class.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_41(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(FlightPriceRQ.PricingInfo.
            JiBX_binding_FlightPriceRQ_test_1_0(ctx)) {
                FlightPriceRQ.PricingInfo new_instance;
            new_instance = FlightPriceRQ.PricingInfo.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.PricingInfo.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Presence check for a TicketNumber element.
     */
    public static boolean
        JiBX_binding_FlightPriceRQ_test_1_41(UnmarshallingContext ctx) throws
        JiBXException {
        return ctx.isAt(null, "TicketNumber");
    }
    /**
     * Reads consecutive TicketNumber elements, with attributes first and then content, into one
     * instance each.
     */
    public static List
        JiBX_binding_FlightPriceRQ_unmarshal_1_42(List a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);
        while(ctx.isAt(null, "TicketNumber")) {
                FlightPriceRQ.InExchangeForTicket.TicketNumber new_instance;
            ctx.parseToStartTag(null, "TicketNumber");
            new_instance = FlightPriceRQ.InExchangeForTicket.TicketNumber.
                JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.InExchangeForTicket.TicketNumber.
                JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "TicketNumber");
            new_instance = FlightPriceRQ.InExchangeForTicket.TicketNumber.
                JiBX_binding_FlightPriceRQ_unmarshal_1_0(new_instance, ctx);
            ctx.parsePastCurrentEndTag(null, "TicketNumber");
            a_instance.add(new_instance);
        }
        ctx.popObject();
        return a_instance;
    }
    /**
     * Writes each FlightPass in the list as a FlightPass element in namespace index 0, with the
     * content written by FlightPass between the start and end tags. An empty list writes nothing.
     * Every entry is cast to FlightPass, so an entry of any other type throws ClassCastException
     * part-way through the output.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_42(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        // The list becomes the current object on the writer's stack while its items are written,
        // matching popObject at the end.
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.FlightPassGroup.FlightPass item;
            item = (FlightPriceRQ.FlightPassGroup.FlightPass)it.next();
            ctx.startTag(0, "FlightPass");
            FlightPriceRQ.FlightPassGroup.FlightPass.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "FlightPass");
        }
        ctx.popObject();
    }
    /**
     * Writes each TravelerInfo in the list. This method writes no tags itself; TravelerInfo's
     * marshal method produces its own element markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_43(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerInfo item;
            item = (FlightPriceRQ.TravelerInfo)it.next();
            FlightPriceRQ.TravelerInfo.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each FQTVInfo as an FQTVInfo element with the item's content inside.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_44(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerIDs.FQTVInfo item;
            item = (FlightPriceRQ.TravelerIDs.FQTVInfo)it.next();
            ctx.startTag(0, "FQTVInfo");
            FlightPriceRQ.TravelerIDs.FQTVInfo.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "FQTVInfo");
        }
        ctx.popObject();
    }
    /**
     * Writes each LoyaltyProgramRef as an element with attributes. startTagAttributes leaves the
     * start tag open, marshalAttr adds the attributes, closeStartContent closes the tag, and only
     * then is child content written. Writing content before the attributes would be impossible,
     * because attributes can be added only while the start tag is open.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_45(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerIDs.LoyaltyProgramRef item;
            item = (FlightPriceRQ.TravelerIDs.LoyaltyProgramRef)it.next();
            ctx.startTagAttributes(0, "LoyaltyProgramRef");
            FlightPriceRQ.TravelerIDs.LoyaltyProgramRef.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.TravelerIDs.LoyaltyProgramRef.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "LoyaltyProgramRef");
        }
        ctx.popObject();
    }
    /**
     * Writes each FreqGuestNumber with its attributes on the start tag, then its content, then the
     * end tag.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_46(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerIDs.FreqGuestNumber item;
            item = (FlightPriceRQ.TravelerIDs.FreqGuestNumber)it.next();
            ctx.startTagAttributes(0, "FreqGuestNumber");
            FlightPriceRQ.TravelerIDs.FreqGuestNumber.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.TravelerIDs.FreqGuestNumber.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "FreqGuestNumber");
        }
        ctx.popObject();
    }
    /**
     * Writes each OtherMemberships as a plain element with no attributes.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_47(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerIDs.OtherMemberships item;
            item = (FlightPriceRQ.TravelerIDs.OtherMemberships)it.next();
            ctx.startTag(0, "OtherMemberships");
            FlightPriceRQ.TravelerIDs.OtherMemberships.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "OtherMemberships");
        }
        ctx.popObject();
    }
    /**
     * Writes each String as a complete Address element whose text is the string. element() returns
     * a marshalling context that is kept in switchVar and used for the next write. Example: "a"
     * and "b" produce two Address elements in that order.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_48(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        MarshallingContext switchVar = ctx;
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            String item;
            item = (String)it.next();
            switchVar = switchVar.element(0, "Address", item);
        }
        ctx.popObject();
    }
    /**
     * Writes each CreditCard, leaving all element markup to the CreditCard class.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_49(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerIDs.Choice1.CreditCard item;
            item = (FlightPriceRQ.TravelerIDs.Choice1.CreditCard)it.next();
            FlightPriceRQ.TravelerIDs.Choice1.CreditCard.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each CCIssuer as a CCIssuer element with the item's content inside.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_50(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerIDs.Choice1.CCIssuer item;
            item = (FlightPriceRQ.TravelerIDs.Choice1.CCIssuer)it.next();
            ctx.startTag(0, "CCIssuer");
            FlightPriceRQ.TravelerIDs.Choice1.CCIssuer.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "CCIssuer");
        }
        ctx.popObject();
    }
    /**
     * Writes each TravelerIDs element, with its attributes written before the start tag is closed
     * and its content after.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_51(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.TravelerIDs item;
            item = (FlightPriceRQ.TravelerIDs)it.next();
            ctx.startTagAttributes(0, "TravelerIDs");
            FlightPriceRQ.TravelerIDs.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.TravelerIDs.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "TravelerIDs");
        }
        ctx.popObject();
    }
    /**
     * Writes each Flight through the marshaller registered under the Flight class name, fetched
     * through the IMarshallingContext view of the context. That marshaller decides the element
     * markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_52(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            Flight item;
            item = (Flight)it.next();
            ((IMarshallingContext)ctx).
                getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Flight").
                marshal(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each OriginDestination; the item class writes its own markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_53(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.OriginDestination item;
            item = (FlightPriceRQ.OriginDestination)it.next();
            FlightPriceRQ.OriginDestination.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each SegmentIDRef through its registered marshaller, which is looked up again for
     * every item.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_54(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            SegmentIDRef item;
            item = (SegmentIDRef)it.next();
            ((IMarshallingContext)ctx).
                getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
                marshal(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each FlightReferences through the marshaller registered under that class name.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_55(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightReferences item;
            item = (FlightReferences)it.next();
            ((IMarshallingContext)ctx).
                getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences").
                marshal(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each String as a Text element containing that string. This is the counterpart of
     * unmarshal_1_14, not of the CommonTypes.Text mapping.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_56(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        MarshallingContext switchVar = ctx;
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            String item;
            item = (String)it.next();
            switchVar = switchVar.element(0, "Text", item);
        }
        ctx.popObject();
    }
    /**
     * Writes each SSRCode; the SSRCode class produces its own markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_57(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.OptionalServices.Service.SSRCode item;
            item = (FlightPriceRQ.OptionalServices.Service.SSRCode)it.next();
            FlightPriceRQ.OptionalServices.Service.SSRCode.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each Text object through the CommonTypes.Text marshaller.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_58(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            Text item;
            item = (Text)it.next();
            ((IMarshallingContext)ctx).
                getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").
                marshal(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each UserText element, with its attributes on the open start tag and its content
     * after closeStartContent.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_59(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.OptionalServices.Service.UserInput.UserText item;
            item = (FlightPriceRQ.OptionalServices.Service.UserInput.UserText)it.
                next();
            ctx.startTagAttributes(0, "UserText");
            FlightPriceRQ.OptionalServices.Service.UserInput.UserText.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.OptionalServices.Service.UserInput.UserText.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "UserText");
        }
        ctx.popObject();
    }
    /**
     * Writes each UserDropdown element, keeping the same attributes-then-content order that the
     * reader expects.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_60(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown item;
            item = (FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown)it.
                next();
            ctx.startTagAttributes(0, "UserDropdown");
            FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.OptionalServices.Service.UserInput.UserDropdown.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "UserDropdown");
        }
        ctx.popObject();
    }
    /**
     * Writes each Units element with its attributes, then its content, then the end tag.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_61(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units item;
            item = (FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units)it.
                next();
            ctx.startTagAttributes(0, "Units");
            FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.Offer.Units.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "Units");
        }
        ctx.popObject();
    }
    /**
     * Writes each Redeem element with its attributes first, then its content.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_62(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.OptionalServices.Service.Redemption.Redeem item;
            item = (FlightPriceRQ.OptionalServices.Service.Redemption.Redeem)it.
                next();
            ctx.startTagAttributes(0, "Redeem");
            FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.OptionalServices.Service.Redemption.Redeem.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "Redeem");
        }
        ctx.popObject();
    }
    /**
     * Writes each OptionalServices.Service as a Service element with attributes and content.
     * ExcludedServices.Service is written under the same element name by marshal_1_64.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_63(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.OptionalServices.Service item;
            item = (FlightPriceRQ.OptionalServices.Service)it.next();
            ctx.startTagAttributes(0, "Service");
            FlightPriceRQ.OptionalServices.Service.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.OptionalServices.Service.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "Service");
        }
        ctx.popObject();
    }
    /**
     * Writes each ExcludedServices.Service as a Service element. Readers can tell it apart from
     * the optional Service only by where it appears in the document.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_64(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.ExcludedServices.Service item;
            item = (FlightPriceRQ.ExcludedServices.Service)it.next();
            ctx.startTagAttributes(0, "Service");
            FlightPriceRQ.ExcludedServices.Service.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.ExcludedServices.Service.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "Service");
        }
        ctx.popObject();
    }
    /**
     * Writes each ServiceIDRef; that class writes its own markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_65(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef item;
            item = (FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef)it.next();
            FlightPriceRQ.PricingInfo.Choice1.ServiceIDRef.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each ServiceReferences; that class writes its own markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_66(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.Choice1.ServiceReferences item;
            item = (FlightPriceRQ.PricingInfo.Choice1.ServiceReferences)it.next();
            FlightPriceRQ.PricingInfo.Choice1.ServiceReferences.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each SubGroup as a SubGroup element with no attributes.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_67(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.SubGroup item;
            item = (FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.SubGroup)it.
                next();
            ctx.startTag(0, "SubGroup");
            FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.SubGroup.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "SubGroup");
        }
        ctx.popObject();
    }
    /**
     * Writes each Attributes item as an Attributes element. Its content may contain SubGroup
     * elements written by the Attributes class.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_68(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.ServicesFilter.Attributes item;
            item = (FlightPriceRQ.PricingInfo.ServicesFilter.Attributes)it.next();
            ctx.startTag(0, "Attributes");
            FlightPriceRQ.PricingInfo.ServicesFilter.Attributes.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "Attributes");
        }
        ctx.popObject();
    }
    /**
     * Writes each Office; the Office class writes its own markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_69(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.PrivateFares.Office item;
            item = (FlightPriceRQ.PricingInfo.PrivateFares.Office)it.next();
            FlightPriceRQ.PricingInfo.PrivateFares.Office.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each Corporate; the Corporate class writes its own markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_70(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.PrivateFares.Corporate item;
            item = (FlightPriceRQ.PricingInfo.PrivateFares.Corporate)it.next();
            FlightPriceRQ.PricingInfo.PrivateFares.Corporate.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes the body of one PromoCodes entry. The AirlineCode marshaller first writes the given
     * object, then an empty, self-closing PromoCode element follows. This mirrors the reading
     * order in unmarshal_1_30, which reads the AirlineCode part and then skips one PromoCode
     * element.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_71(Object a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        ((IMarshallingContext)ctx).
            getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").
            marshal(a_instance, ctx);
        ctx.startTagAttributes(0, "PromoCode").closeStartEmpty();
        ctx.popObject();
    }
    /**
     * Writes each list entry inside its own PromoCodes element, with the body written by
     * marshal_1_71. Entries are not cast, so any object is passed to the AirlineCode marshaller.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_72(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            Object item;
            item = it.next();
            ctx.startTag(0, "PromoCodes");
            JiBX_binding_FlightPriceRQ_marshal_1_71(item, ctx);
            ctx.endTag(0, "PromoCodes");
        }
        ctx.popObject();
    }
    /**
     * Writes each Discount with its attributes on the start tag, then its content, then the end
     * tag.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_73(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount item;
            item = (FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount)it.
                next();
            ctx.startTagAttributes(0, "Discount");
            FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.PricingInfo.PrivateFares.Discounts.Discount.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "Discount");
        }
        ctx.popObject();
    }
    /**
     * Writes each TourCode as an empty element carrying only attributes. closeStartEmpty finishes
     * the tag as self-closing, so there is no content and no separate end tag. This matches the
     * reader, which expects the end tag right after the start tag.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_74(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.PrivateFares.TourCodes.TourCode item;
            item = (FlightPriceRQ.PricingInfo.PrivateFares.TourCodes.TourCode)it.
                next();
            ctx.startTagAttributes(0, "TourCode");
            FlightPriceRQ.PricingInfo.PrivateFares.TourCodes.TourCode.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    /**
     * Writes each LoyaltyPrograms as a plain element with the item's content inside.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_75(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.PrivateFares.LoyaltyPrograms item;
            item = (FlightPriceRQ.PricingInfo.PrivateFares.LoyaltyPrograms)it.
                next();
            ctx.startTag(0, "LoyaltyPrograms");
            FlightPriceRQ.PricingInfo.PrivateFares.LoyaltyPrograms.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "LoyaltyPrograms");
        }
        ctx.popObject();
    }
    /**
     * Writes each TravelerIDRef through the marshaller registered under that class name.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_76(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            TravelerIDRef item;
            item = (TravelerIDRef)it.next();
            ((IMarshallingContext)ctx).
                getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").
                marshal(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each Certificate as a Certificate element. The content comes from Certificate's _2_0
     * marshal method, matching the _2_0 methods used when reading.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_77(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.PrivateFares.Certificates.Certificate item;
            item = (FlightPriceRQ.PricingInfo.PrivateFares.Certificates.Certificate)it.
                next();
            ctx.startTag(0, "Certificate");
            FlightPriceRQ.PricingInfo.PrivateFares.Certificates.Certificate.
                JiBX_binding_FlightPriceRQ_marshal_2_0(item, ctx);
            ctx.endTag(0, "Certificate");
        }
        ctx.popObject();
    }
    /**
     * Writes each FareBasis as a FareBasis element with the item's content inside.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_78(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.FareSelection.SelectionData.FareBasis item;
            item = (FlightPriceRQ.PricingInfo.FareSelection.SelectionData.FareBasis)it.
                next();
            ctx.startTag(0, "FareBasis");
            FlightPriceRQ.PricingInfo.FareSelection.SelectionData.FareBasis.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "FareBasis");
        }
        ctx.popObject();
    }
    /**
     * Writes each SelectionData with its attributes before closeStartContent and its children
     * after.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_79(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.FareSelection.SelectionData item;
            item = (FlightPriceRQ.PricingInfo.FareSelection.SelectionData)it.
                next();
            ctx.startTagAttributes(0, "SelectionData");
            FlightPriceRQ.PricingInfo.FareSelection.SelectionData.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.PricingInfo.FareSelection.SelectionData.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "SelectionData");
        }
        ctx.popObject();
    }
    /**
     * Writes each TaxCode as a TaxCode element with the item's content inside.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_80(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo.TaxExemption.TaxCode item;
            item = (FlightPriceRQ.PricingInfo.TaxExemption.TaxCode)it.next();
            ctx.startTag(0, "TaxCode");
            FlightPriceRQ.PricingInfo.TaxExemption.TaxCode.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "TaxCode");
        }
        ctx.popObject();
    }
    /**
     * Writes each CountryCode through its registered marshaller.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_81(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            CountryCode item;
            item = (CountryCode)it.next();
            ((IMarshallingContext)ctx).
                getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").
                marshal(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each PricingInfo; the PricingInfo class writes its own element markup.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_82(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.PricingInfo item;
            item = (FlightPriceRQ.PricingInfo)it.next();
            FlightPriceRQ.PricingInfo.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    /**
     * Writes each TicketNumber with its attributes on the open start tag, then its content, then
     * the end tag.
     */
    public static void
        JiBX_binding_FlightPriceRQ_marshal_1_83(List a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        // iterate over a_instance
        Iterator it = a_instance.iterator();
        while(it.hasNext()) {
            FlightPriceRQ.InExchangeForTicket.TicketNumber item;
            item = (FlightPriceRQ.InExchangeForTicket.TicketNumber)it.next();
            ctx.startTagAttributes(0, "TicketNumber");
            FlightPriceRQ.InExchangeForTicket.TicketNumber.
                JiBX_binding_FlightPriceRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            FlightPriceRQ.InExchangeForTicket.TicketNumber.
                JiBX_binding_FlightPriceRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "TicketNumber");
        }
        ctx.popObject();
    }
}
