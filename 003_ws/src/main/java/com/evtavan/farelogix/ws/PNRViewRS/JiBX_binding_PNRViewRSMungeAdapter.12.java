package com.evtavan.farelogix.ws.PNRViewRS;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

// Static helpers that marshal each element of a list in turn, writing every item
// with its own tag or marshaller.
public abstract class JiBX_binding_PNRViewRSMungeAdapter
{
    /**
     * Each helper pushes the list onto the marshalling context's object stack before writing any
     * item, so nested marshallers run with the list as their enclosing object. The matching
     * popObject after the loop must stay paired with this push, or later code sees the wrong
     * enclosing object.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_243(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // The cast fails with a ClassCastException on any element that is not a
            // FlightReferences, and a null element reaches the looked-up marshaller as it is. Each
            // item is written by the marshaller registered under the class name string, so that
            // string must match the binding's class name exactly.
            FlightReferences item = (FlightReferences)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences").marshal(item, ctx);
        }
        // This pop runs only when every item marshals without throwing. If a JiBXException escapes
        // from the loop, the list stays on the object stack.
        ctx.popObject();
    }
    /**
     * An empty list writes nothing at all. The helper emits no wrapper element of its own, so the
     * caller owns any surrounding tag.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_244(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis)iter.next();
            // Here the helper writes the FareBasis tag itself around each item, with namespace
            // index 0. The item's own marshal method writes only the content, so removing this
            // start and end pair would leave that content without an element.
            ctx.startTag(0, "FareBasis");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.FareBasis.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "FareBasis");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_245(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData)iter.next();
            // The start tag is left open so that marshalAttr can add attributes. The order must
            // stay: attributes first, then closeStartContent, then child content. Writing content
            // before the tag is closed would put it in the wrong place.
            ctx.startTagAttributes(0, "SelectionData");
            // Attributes must be written while the start tag is still open, that is, before
            // closeStartContent is called.
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.FareSelection.SelectionData.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "SelectionData");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_246(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode)iter.next();
            ctx.startTag(0, "TaxCode");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TaxExemption.TaxCode.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "TaxCode");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_247(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // CountryCode comes from the common types package, so its marshaller is looked up
            // under that package's class name, not under PNRViewRS.
            CountryCode item = (CountryCode)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_248(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Corporate item = (Corporate)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_249(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PromoCodes item = (PromoCodes)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.PromoCodes").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_250(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms)iter.next();
            ctx.startTag(0, "LoyaltyPrograms");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.LoyaltyPrograms.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "LoyaltyPrograms");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_251(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo)iter.next();
            // No tag is written here. TravelerInfo's own marshal method is responsible for any
            // element it needs, so adding a tag in this helper would nest that element twice.
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.TravelerInfo.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_252(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TravelerIDRef item = (TravelerIDRef)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_253(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType)iter.next();
            ctx.startTag(0, "PassengerType");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.Choice.PassengerType.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "PassengerType");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_254(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode item = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode)iter.next();
            // TourCode has attributes only. closeStartEmpty ends the element as a self-closing
            // tag, so no endTag call follows and no child content can be written.
            ctx.startTagAttributes(0, "TourCode");
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.PrivateFares.TourCodes.TourCode.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            // Calling endTag after closeStartEmpty would close an element that is already
            // finished.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_255(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // TravelerGroup elements are written with no wrapper tag from this helper. Their
            // marshal method writes whatever tags they need.
            PNRViewRS.FareGroup.TravelerGroup item = (PNRViewRS.FareGroup.TravelerGroup)iter.next();
            PNRViewRS.FareGroup.TravelerGroup.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_256(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Service item = (Service)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service").marshal(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_257(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_258(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.Allowance.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_259(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece item = (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece)iter.next();
            // Allowance and CarryOnAllowance each have their own MaxWeightPerPiece and
            // MaxLengthPerPiece classes. They share a tag name but have separate marshal methods,
            // so each class needs its own helper.
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_260(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece item = (PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece)iter.next();
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.Allowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_261(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        // element() returns the context to use for the next write. The loop reassigns writer each
        // time instead of reusing ctx so that the returned context is the one carried forward.
        org.jibx.runtime.impl.MarshallingContext writer = ctx;
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Each string becomes its own FormattedText element, with text content only and no
            // attributes. A non-String entry in the list throws ClassCastException at this cast.
            String text = (String)iter.next();
            writer = writer.element(0, "FormattedText", text);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_262(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece item = (PNRViewRS.FareGroup.BaggageData.Allowance.Piece)iter.next();
            // Piece follows the same open-tag, attributes, close, content, end-tag sequence as
            // SelectionData. Its attributes have to be written before closeStartContent.
            ctx.startTagAttributes(0, "Piece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "Piece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_263(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Allowance item = (PNRViewRS.FareGroup.BaggageData.Allowance)iter.next();
            // Allowance writes its own element through its marshal method. That is why no tag is
            // emitted around it here, unlike BaggageData in the helper that writes BaggageData
            // elements.
            PNRViewRS.FareGroup.BaggageData.Allowance.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_264(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_265(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece)iter.next();
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_266(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece)iter.next();
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_267(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece)iter.next();
            ctx.startTagAttributes(0, "Piece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_PNRViewRS_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "Piece");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_268(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance item = (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance)iter.next();
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_269(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber item = (PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber)iter.next();
            PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_270(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData.Bags.Bag item = (PNRViewRS.FareGroup.BaggageData.Bags.Bag)iter.next();
            PNRViewRS.FareGroup.BaggageData.Bags.Bag.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_271(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PNRViewRS.FareGroup.BaggageData item = (PNRViewRS.FareGroup.BaggageData)iter.next();
            // Here the BaggageData tag is written by this helper, so BaggageData's marshal method
            // must produce only the content of that element.
            ctx.startTag(0, "BaggageData");
            PNRViewRS.FareGroup.BaggageData.JiBX_binding_PNRViewRS_marshal_1_0(item, ctx);
            ctx.endTag(0, "BaggageData");
        }
        ctx.popObject();
    }
    public static void JiBX_binding_PNRViewRS_marshal_1_272(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // SegmentIDRef and TravelerIDRef are common types written through looked-up
            // marshallers. Their element names are set by those marshallers, not by this class.
            SegmentIDRef item = (SegmentIDRef)iter.next();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(item, ctx);
        }
        ctx.popObject();
    }
}
