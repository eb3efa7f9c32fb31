package com.evtavan.farelogix.ws.PNRViewRS;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Adapter that marshals and unmarshals the collections of the
 * "com.evtavan.farelogix.ws.PNRViewRS" binding.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter
{
    public static void JiBX_binding_PNRViewRS_marshal_1_382(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        // The list is on the marshalling context's object stack while its items are written and is
        // popped afterwards, so pushes and pops stay paired. A null list throws
        // NullPointerException at list.iterator() after the push.
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            // Each item is cast to the bound type, so a list holding any other type fails with
            // ClassCastException partway through the output.
            PNRViewRS.APIS obj = (PNRViewRS.APIS)i.next();
            // The adapter writes the APIS wrapper tag itself, with namespace index 0, and the
            // item's marshal method writes only what goes inside it.
            ctx.startTag(0, "APIS");
            PNRViewRS.APIS.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "APIS");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_383(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.UserRemark obj = (PNRViewRS.UserRemark)i.next();
            // No tag is written here, so the UserRemark element itself, if any, comes from the
            // item's own marshal method.
            PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_384(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.HistoricalRemark obj = (PNRViewRS.HistoricalRemark)i.next();
            PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_385(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.AccountingLine obj = (PNRViewRS.AccountingLine)i.next();
            PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_386(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.TicketingInstructions.SecondaryAction obj = (PNRViewRS.TicketingInstructions.SecondaryAction)i.next();
            PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_387(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.TicketingInstructions obj = (PNRViewRS.TicketingInstructions)i.next();
            PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_388(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.History.Text obj = (PNRViewRS.History.Text)i.next();
            // Attribute writing has to sit between startTagAttributes and closeStartContent,
            // because once the start tag is closed no more attributes can be added. Child content
            // follows only after that.
            ctx.startTagAttributes(0, "Text");
            PNRViewRS.History.Text.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.History.Text.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Text");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_389(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.History obj = (PNRViewRS.History)i.next();
            PNRViewRS.History.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_390(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.Endorsement.TravelerElementNumber obj = (PNRViewRS.Endorsement.TravelerElementNumber)i.next();
            PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_391(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.Endorsement obj = (PNRViewRS.Endorsement)i.next();
            ctx.startTagAttributes(0, "Endorsement");
            PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Endorsement");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_392(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight obj = (PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight)i.next();
            ctx.startTagAttributes(0, "AscFlight");
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "AscFlight");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_393(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction obj = (PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction)i.next();
            ctx.startTagAttributes(0, "AirlineAction");
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "AirlineAction");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_394(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName obj = (PNRViewRS.PendingNotifications.PendingNotification.TravelerName)i.next();
            ctx.startTagAttributes(0, "TravelerName");
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TravelerName");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_395(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            NativeGivenName obj = (NativeGivenName)i.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName").marshal(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_396(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            NativeSurname obj = (NativeSurname)i.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.NativeSurname").marshal(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_397(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName obj = (PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName)i.next();
            // This TravelerName has no attributes, so a plain startTag is used. The same element
            // name under PendingNotification is written with startTagAttributes.
            ctx.startTag(0, "TravelerName");
            PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TravelerName");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_398(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName obj = (PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName)i.next();
            ctx.startTag(0, "TravelerName");
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TravelerName");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_399(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR obj = (PNRViewRS.PendingNotifications.PendingNotification.NewPNR)i.next();
            ctx.startTagAttributes(0, "NewPNR");
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "NewPNR");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_400(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.PendingNotifications.PendingNotification obj = (PNRViewRS.PendingNotifications.PendingNotification)i.next();
            PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_401(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            PNRViewRS.CustomData obj = (PNRViewRS.CustomData)i.next();
            // Attributes may only be written between startTagAttributes and the close call; moving
            // the marshalAttr call after closeStartEmpty would leave nowhere to put them.
            ctx.startTagAttributes(0, "CustomData");
            PNRViewRS.CustomData.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            // CustomData is closed with closeStartEmpty, so each item is written as an empty
            // element carrying only its attributes; no child content is marshalled for it.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_401(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        // The list is pushed as a tracked object for the length of the loop and popped before
        // returning, so the context's object stack ends where it began. If an exception escapes,
        // the pop is skipped.
        ctx.pushTrackedObject(list);
        // Items are read for as long as the next element matches TravelerElementNumber. If the
        // first element does not match, the list is returned unchanged, which is empty when an
        // empty list was passed in. Items are appended, so entries already in the list stay ahead
        // of the new ones.
        while (Association.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            Association.TravelerElementNumber obj = Association.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = Association.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            list.add(obj);
        }
        ctx.popObject();
        // The same list instance that was passed in is returned, now holding the unmarshalled
        // items.
        return list;
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_402(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            Association.TravelerElementNumber obj = (Association.TravelerElementNumber)i.next();
            Association.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_402(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws JiBXException
    {
        // This gives callers the same start test that the loop in
        // JiBX_binding_PNRViewRS_unmarshal_1_402 uses, so an optional SSRCode collection can be
        // detected before it is read.
        return BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_402(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // The loop repeats the start test on each pass, so any number of consecutive SSRCode
        // elements is collected, and it stops at the first element of another kind.
        while (BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            // newinstance is given null, so a fresh object is made for every element instead of
            // reusing an existing one.
            BookingInstructions.SSRCode obj = BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            // The value returned by unmarshal is kept, because it may be a different instance from
            // the one passed in.
            obj = BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_403(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws JiBXException
    {
        // Passing null as the namespace matches UserText in no namespace, which is consistent with
        // the namespace index 0 used when these elements are written.
        return ((IUnmarshallingContext)ctx).isAt(null, "UserText");
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_403(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "UserText")) {
            // The parser is first positioned on the UserText start tag so that its attributes can
            // be read. Only then is parsePastStartTag called, since stepping past the tag first
            // would leave the attributes unreadable.
            ctx.parseToStartTag(null, "UserText");
            BookingInstructions.UserInput.UserText obj = BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            // Attributes are read while still on the start tag; the element's content is read
            // after parsePastStartTag below.
            obj = BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "UserText");
            obj = BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            // parsePastCurrentEndTag must consume the closing UserText tag before the loop tests
            // isAt again. Otherwise the next check would still sit inside this element.
            ctx.parsePastCurrentEndTag(null, "UserText");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_404(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws JiBXException
    {
        return ((IUnmarshallingContext)ctx).isAt(null, "UserDropdown");
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_404(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "UserDropdown")) {
            ctx.parseToStartTag(null, "UserDropdown");
            BookingInstructions.UserInput.UserDropdown obj = BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "UserDropdown");
            obj = BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "UserDropdown");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_405(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // isAt only checks the current start tag without consuming it, so the loop ends cleanly at
        // the first non-Segment element or at the parent's end tag.
        while (((IUnmarshallingContext)ctx).isAt(null, "Segment")) {
            // Segment is bound without attributes, so the start tag is skipped at once and there
            // is no parseToStartTag/unmarshalAttr step as in the UserText and Amount loops.
            ctx.parsePastStartTag(null, "Segment");
            BookingInstructions.UserInput.UserChoices.Segment obj = BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Segment");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_405(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.SSRCode obj = (BookingInstructions.SSRCode)i.next();
            BookingInstructions.SSRCode.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_406(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.UserInput.UserText obj = (BookingInstructions.UserInput.UserText)i.next();
            // The attribute, content and end-tag order mirrors the UserText unmarshal loop, so
            // output from this method can be read back by JiBX_binding_PNRViewRS_unmarshal_1_403.
            ctx.startTagAttributes(0, "UserText");
            BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            BookingInstructions.UserInput.UserText.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "UserText");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_407(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.UserInput.UserDropdown obj = (BookingInstructions.UserInput.UserDropdown)i.next();
            ctx.startTagAttributes(0, "UserDropdown");
            BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "UserDropdown");
        }
        ctx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_408(List list, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        for (Iterator i = list.iterator(); i.hasNext();) {
            BookingInstructions.UserInput.UserChoices.Segment obj = (BookingInstructions.UserInput.UserChoices.Segment)i.next();
            // Segment is written with a plain start tag, the same attribute-free shape that the
            // matching unmarshal loop expects.
            ctx.startTag(0, "Segment");
            BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRViewRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Segment");
        }
        ctx.popObject();
    }
    
    public static List JiBX_binding_PNRViewRS_unmarshal_1_408(List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Amount")) {
            // Same order as the UserText loop: position on the tag, read attributes, step past the
            // start tag, read content, then consume the matching end tag.
            ctx.parseToStartTag(null, "Amount");
            Cancel.Amount obj = Cancel.Amount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = Cancel.Amount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Amount");
            obj = Cancel.Amount.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Amount");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
}
