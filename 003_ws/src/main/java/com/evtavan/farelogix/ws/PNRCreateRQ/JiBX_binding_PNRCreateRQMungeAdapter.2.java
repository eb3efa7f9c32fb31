package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Adapts JiBX unmarshalling for the PNRCreateRQ message. These methods handle
 * the list and presence checks for nested PNR elements, loyalty programs,
 * certificates and service references.
 */
public abstract class JiBX_binding_PNRCreateRQMungeAdapter
{
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_20(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // The list is pushed onto the context's object stack while its items are unmarshalled, and
        // removed again after the loop. The push and the pop must stay paired so the stack is
        // unchanged for the caller. Items are appended to whatever the list already holds, and the
        // same list instance is returned. If no matching element is present, the list comes back
        // unchanged.
        ctx.pushTrackedObject(listObj);
        // The loop re-tests the current element on every pass and stops at the first element that
        // does not match. Each unmarshal call must therefore consume its whole element, or the
        // test would see it again. Passing null to newinstance requests a fresh object for every
        // item, so no two list entries share an instance.
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.HotelPassiveSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_20(UnmarshallingContext ctx) throws JiBXException {
        // This only delegates to the nested class's presence check. It reports whether that
        // element starts at the current parse position and does not consume anything.
        return PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_21(List listObj, UnmarshallingContext ctx) throws JiBXException {

        // The tracked-object push and pop bracket the loop the same way as in the other collection
        // readers. Matching items are appended in document order.
        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Miscellaneous.ChaufferBusDriveSegment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_21(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_22(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerIDRef.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_22(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_23(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Coverage.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_23(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_24(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PaymentType.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_24(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_25(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.Address.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_26(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.PassengerInformation.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_27(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        // Each Insurance element is read through its own nested-class helpers and then added to
        // the list. Child collections inside it are handled by the other readers in this class.
        while (PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Itinerary.Insurance.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_27(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_28(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        // Traveler elements are read one after another until a non-Traveler element is reached.
        // Their order in the list follows the order in the document.
        while (PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Traveler.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_28(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_29(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.CompletePNRElements.Telephone.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_29(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_30(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.EmailAddress.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_30(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_31(UnmarshallingContext ctx) throws JiBXException {
        // isAt only looks at the current element name in the default namespace. It does not move
        // the parser, so calling it again has no side effect.
        return ((IUnmarshallingContext)ctx).isAt(null, "FreqGuestNumber");
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_31(List listObj, UnmarshallingContext ctx) throws JiBXException {
        // Each iteration builds one FreqGuestNumber from one element. The loop ends when the next
        // element has a different name.
        ctx.pushTrackedObject(listObj);
        // Attributes can only be read while the parser sits on the start tag. So parseToStartTag
        // positions the parser there, unmarshalAttr fills the attribute fields, and only then does
        // parsePastStartTag move into the element content. Swapping these steps would leave the
        // attributes unread.
        while (((IUnmarshallingContext)ctx).isAt(null, "FreqGuestNumber")) {
            ctx.parseToStartTag(null, "FreqGuestNumber");
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
            obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ctx);
            ctx.parsePastStartTag(null, "FreqGuestNumber");
            // obj2 starts as the same instance obj1 created, so attribute values set above carry
            // into the content step. The content unmarshaller may hand back a different object,
            // and only its result is added.
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber obj2 = obj1;
            obj2 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "FreqGuestNumber");
            Object item = obj2;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_32(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "OtherMemberships");
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_32(List listObj, UnmarshallingContext ctx) throws JiBXException {
        // The list is tracked on the context stack for the duration of the loop. It is popped once
        // all consecutive OtherMemberships elements have been read.
        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).isAt(null, "OtherMemberships")) {
            // Unlike FreqGuestNumber and LoyaltyPrograms, this element is stepped straight past
            // its start tag with no attribute step, so only its child content is unmarshalled.
            ctx.parsePastStartTag(null, "OtherMemberships");
            PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
            obj1 = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.OtherMemberships.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj1, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherMemberships");
            Object item = obj1;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_33(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        // Every consecutive FrequentTravelerGroup element becomes its own list entry. The group's
        // inner FreqGuestNumber and OtherMemberships lists are filled by the readers above.
        while (PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
            Object item = PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(PNRCreateRQ.OtherPNRElements.FrequentTravelerGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx), ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_33(UnmarshallingContext ctx) throws JiBXException {
        // Presence is decided by the registered mapping for this class rather than by a hard-coded
        // element name, so it follows whatever element name that mapping uses.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_34(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        // isPresent is rechecked before each unmarshal call, so unmarshal is only invoked when a
        // matching element is actually present. An empty sequence leaves the list untouched.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").isPresent(ctx)) {
            // The mapping is looked up by its fully qualified class name at run time, so this
            // string must match the class name registered in the binding exactly. The cast then
            // requires that mapping to return a PromoCodes instance, or a ClassCastException is
            // thrown.
            Object item = (PromoCodes)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_34(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_35(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").isPresent(ctx)) {
            // A null first argument lets the mapping create a new Corporate for every element it
            // reads.
            Object item = (Corporate)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_35(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "LoyaltyPrograms");
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_36(List listObj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(listObj);
        // Same order as the FreqGuestNumber loop: position on the start tag, read attributes, step
        // past the start tag, read the content, then consume the end tag. Each pass must end past
        // the closing tag, so that isAt checks the next sibling and the loop can stop.
        while (((IUnmarshallingContext)ctx).isAt(null, "LoyaltyPrograms")) {
            ctx.parseToStartTag(null, "LoyaltyPrograms");
            PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms obj1 = PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
            obj1 = PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(obj1, ctx);
            ctx.parsePastStartTag(null, "LoyaltyPrograms");
            PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms obj2 = obj1;
            obj2 = PNRCreateRQ.OtherPNRElements.QualifierGroup.LoyaltyPrograms.JiBX_binding_PNRCreateRQ_unmarshal_1_0(obj2, ctx);
            ctx.parsePastCurrentEndTag(null, "LoyaltyPrograms");
            Object item = obj2;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_37(UnmarshallingContext ctx) throws JiBXException {
        return PNRCreateRQ.OtherPNRElements.BillingAndDeliveryData.FormOfPayment.JiBX_binding_PNRCreateRQ_test_1_0(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_37(List listObj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(listObj);
        // Each Certificate element is read straight into a CertificateType through its CommonTypes
        // binding methods. Elements are read past their start tag with no attribute step. The loop
        // continues only while the current element is named Certificate.
        while (((IUnmarshallingContext)ctx).isAt(null, "Certificate")) {
            ctx.parsePastStartTag(null, "Certificate");
            CertificateType obj1 = CertificateType.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
            obj1 = CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0(obj1, ctx);
            // The end tag must be consumed here. Otherwise isAt would still see the same
            // Certificate element, and the loop would never advance.
            ctx.parsePastCurrentEndTag(null, "Certificate");
            Object item = obj1;
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test whether optional collection starts here.
     * @param ctx
     * @return <code>true</code> if item is present
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_38(UnmarshallingContext ctx) throws JiBXException {
        // The class name used in this lookup belongs to the common-types package, not to this
        // message's package, so it must match that binding's mapping name.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_38(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx)) {
            // SegmentIDRef items are created by the shared common-types mapping. The cast requires
            // that mapping to return SegmentIDRef.
            Object item = (SegmentIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
    /**
     * Test for optional collection item.
     * @param ctx
     * @return true if collection item found.
     * @throws JiBXException
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_39(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").isPresent(ctx);
    }
    
    /**
     * Unmarshal optional collection item.
     * @param listObj
     * @param ctx
     * @return collection object.
     * @throws JiBXException
     */
    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_39(List listObj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(listObj);
        // ServiceIDRef is resolved by class name in this message's package. Items are added in the
        // order the elements appear.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").isPresent(ctx)) {
            Object item = (ServiceIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef").unmarshal(null, ctx);
            listObj.add(item);
        }
        ctx.popObject();
        return listObj;
    }
    
}
