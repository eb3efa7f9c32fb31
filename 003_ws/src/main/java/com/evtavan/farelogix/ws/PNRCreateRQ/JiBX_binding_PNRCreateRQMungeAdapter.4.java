package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.Text;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Unmarshalling helpers that read repeated child elements into lists,
 * along with presence tests for those elements.
 */
public abstract class JiBX_binding_PNRCreateRQMungeAdapter
{

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_60(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        // The list is pushed as the tracked object so nested unmarshallers see it as the current
        // parent; the matching popObject must run before returning or the context's object stack
        // stays one deep too many.
        ictx.pushTrackedObject(ob);
        // Reads zero or more consecutive UserDropdown elements; if the first sibling is anything
        // else the loop never runs and the list comes back unchanged, so an absent group leaves an
        // empty list rather than null.
        while (((IUnmarshallingContext) ictx).isAt(null, "UserDropdown")) {
            // UserDropdown carries attributes, so the parser stops at the start tag first;
            // attributes can only be read while the start tag is still current.
            ictx.parseToStartTag(null, "UserDropdown");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            // Attribute values must be taken before parsePastStartTag moves on, otherwise they are
            // no longer reachable from the context.
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "UserDropdown");
            // Child content is read only after the start tag has been consumed; the returned
            // object is the one kept, since the unmarshal call may hand back a different instance
            // than it received.
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserDropdown.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            // Consumes the closing tag so the next isAt check looks at the following sibling;
            // skipping it would make the loop test the wrong element.
            ictx.parsePastCurrentEndTag(null, "UserDropdown");
            // Items are appended in document order, so the list keeps the sequence in which the
            // elements appeared.
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_61(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Segment")) {
            // Segment has no attributes read here, so the start tag is consumed at once instead of
            // stopping at it first.
            ictx.parsePastStartTag(null, "Segment");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.BookingInstructions.UserInput.UserChoices.Segment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "Segment");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Presence test only; it looks at the current element without consuming anything, so a caller
     * can decide whether to build the InReferenceTo list at all.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_61(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "InReferenceTo");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_62(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "InReferenceTo")) {
            ictx.parsePastStartTag(null, "InReferenceTo");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.InReferenceTo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "InReferenceTo");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_63(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        // Text items are plain strings, so each element is read whole by parseElementText and no
        // intermediate object is built.
        ictx.pushTrackedObject(ob);
        // Stops at the first sibling not named Text; several Text elements in a row all end up in
        // the same list.
        while (ictx.isAt(null, "Text")) {
            ob.add(ictx.parseElementText(null, "Text"));
        }
        ictx.popObject();
        return ob;
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_64(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Units")) {
            ictx.parseToStartTag(null, "Units");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "Units");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "Units");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_65(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Redeem")) {
            ictx.parseToStartTag(null, "Redeem");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "Redeem");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Redemption.Redeem.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "Redeem");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * The test numbers run one behind the list readers: this test checks for MaxWeight, which is
     * the element read by unmarshal_1_66, not by unmarshal_1_65.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_65(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MaxWeight");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_66(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MaxWeight")) {
            ictx.parseToStartTag(null, "MaxWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MaxWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxWeight.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MaxWeight");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_66(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MinWeight");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_67(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MinWeight")) {
            ictx.parseToStartTag(null, "MinWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MinWeight");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinWeight.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MinWeight");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_67(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MaxDimensions");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_68(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MaxDimensions")) {
            ictx.parseToStartTag(null, "MaxDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MaxDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MaxDimensions.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MaxDimensions");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_68(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "MinDimensions");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_69(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "MinDimensions")) {
            ictx.parseToStartTag(null, "MinDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "MinDimensions");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.Baggage.MinDimensions.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "MinDimensions");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_70(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "Service")) {
            ictx.parseToStartTag(null, "Service");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service iob0 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service iob1 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(iob0, ictx);
            ictx.parsePastStartTag(null, "Service");
            PNRCreateRQ.OtherPNRElements.OptionalServices.Service iob2 = PNRCreateRQ.OtherPNRElements.OptionalServices.Service.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob1, ictx);
            ictx.parsePastCurrentEndTag(null, "Service");
            ob.add(iob2);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_70(UnmarshallingContext ictx)
        throws JiBXException {
        
        // The presence check is delegated to SpecialServiceRequest, so what counts as a match is
        // decided by that class rather than by an element name here.
        return PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_71(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        // No start or end tag handling appears in this loop; the SpecialServiceRequest
        // unmarshaller has to consume its own element, or the test would stay true and the loop
        // would never end.
        while (PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.SpecialServiceRequest iob0 = PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            // The result is put back into the same variable because the unmarshal call may return
            // another instance; adding the original reference could lose the parsed content.
            iob0 = PNRCreateRQ.OtherPNRElements.SpecialServiceRequest.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_71(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "APIS");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_72(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "APIS")) {
            ictx.parsePastStartTag(null, "APIS");
            PNRCreateRQ.OtherPNRElements.APIS iob0 = PNRCreateRQ.OtherPNRElements.APIS.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            PNRCreateRQ.OtherPNRElements.APIS iob1 = PNRCreateRQ.OtherPNRElements.APIS.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "APIS");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_72(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "TicketRemark");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_73(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "TicketRemark")) {
            ictx.parsePastStartTag(null, "TicketRemark");
            // TicketRemark content is read into a shared Text type through this class's own
            // helpers, the same pair used for HistoricalRemark, so any change to those helpers
            // affects both lists.
            Text iob0 = JiBX_binding_PNRCreateRQ_newinstance_1_43(null, ictx);
            Text iob1 = JiBX_binding_PNRCreateRQ_unmarshal_1_44(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "TicketRemark");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_73(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_74(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        // As with special service requests, UserRemark decides both the match and how its element
        // is consumed; each pass must advance the parser for the loop to stop.
        while (PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.UserRemark iob0 = PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            iob0 = PNRCreateRQ.OtherPNRElements.UserRemark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_74(UnmarshallingContext ictx)
        throws JiBXException {
        
        return ((IUnmarshallingContext) ictx).isAt(null, "HistoricalRemark");
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_75(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        while (((IUnmarshallingContext) ictx).isAt(null, "HistoricalRemark")) {
            ictx.parsePastStartTag(null, "HistoricalRemark");
            Text iob0 = JiBX_binding_PNRCreateRQ_newinstance_1_43(null, ictx);
            Text iob1 = JiBX_binding_PNRCreateRQ_unmarshal_1_44(iob0, ictx);
            ictx.parsePastCurrentEndTag(null, "HistoricalRemark");
            ob.add(iob1);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_75(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_76(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        // AccountingLine elements are read by that class's own unmarshaller, which must consume
        // each element fully before the test runs again.
        while (PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.AccountingLine iob0 = PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            iob0 = PNRCreateRQ.OtherPNRElements.AccountingLine.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    /**
     * Presence test for TicketingInstructions; no list reader here belongs with it, which fits a
     * single optional element rather than a repeated one.
     */
    public static boolean JiBX_binding_PNRCreateRQ_test_1_76(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.TicketingInstructions.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_77(UnmarshallingContext ictx)
        throws JiBXException {
        
        return PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_test_1_0(ictx);
    }

    public static List JiBX_binding_PNRCreateRQ_unmarshal_1_77(List ob, UnmarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushTrackedObject(ob);
        // SecondaryAction entries repeat inside TicketingInstructions; the loop ends as soon as
        // the SecondaryAction test fails for the next sibling.
        while (PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_test_1_0(ictx)) {
            PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction iob0 = PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ictx);
            iob0 = PNRCreateRQ.OtherPNRElements.TicketingInstructions.SecondaryAction.JiBX_binding_PNRCreateRQ_unmarshal_1_0(iob0, ictx);
            ob.add(iob0);
        }
        ictx.popObject();
        return ob;
    }

    public static boolean JiBX_binding_PNRCreateRQ_test_1_78(UnmarshallingContext ictx)
        throws JiBXException {
        
        // Checks for Coupon without consuming it; the parser stays where it was whether the result
        // is true or false.
        return ictx.isAt(null, "Coupon");
    }

}
