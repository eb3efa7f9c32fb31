package com.evtavan.farelogix.ws.PNRViewRS;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import java.util.List;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

// Adapter that unmarshals repeated PNRViewRS elements. Each unmarshal method
// reads items into a list while a test method checks whether the next element
// is present.
@SuppressWarnings("all")
public abstract class JiBX_binding_PNRViewRSMungeAdapter {


    /**
     * Collects consecutive Allowance "Piece" elements into the given list and returns that same
     * list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_62
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        // The list stays on the context's object stack while each child is unmarshalled and is
        // popped once the loop ends. Every return path below depends on this push being paired
        // with that pop.
        ctx.pushTrackedObject(list);
        // The loop ends at the first following element not named "Piece", so only a consecutive
        // run is collected; if none is present, the list comes back unchanged.
        while (((IUnmarshallingContext)ctx).isAt(null, "Piece")) {
            ctx.parseToStartTag(null, "Piece");
            PNRViewRS.FareGroup.BaggageData.Allowance.Piece new_obj =
                PNRViewRS.FareGroup.BaggageData.Allowance.Piece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            // Attributes are read while the parser still sits on the start tag; moving this after
            // parsePastStartTag would leave them unread.
            new_obj = PNRViewRS.FareGroup.BaggageData.Allowance.Piece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Piece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.Allowance.Piece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            // Consuming the closing tag here leaves the parser on the next sibling, so the isAt
            // check at the loop head sees the following element.
            ctx.parsePastCurrentEndTag(null, "Piece");
            // Items are appended in document order to the caller's list, which is also the return
            // value; existing entries are kept.
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects Allowance elements for as long as the Allowance test reports one at the current
     * position. Each one is created, filled and appended in a single step, with no tag handling
     * here.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_63
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.Allowance.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Allowance.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                BaggageData.Allowance.JiBX_binding_PNRViewRS_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test that delegates to CarryOnAllowance's own test, so it stays in step with that
     * class's start condition.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_63
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects the TravelerElementNumber elements found under CarryOnAllowance, as long as that
     * class's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_64
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
            TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
                TravelerElementNumber.
                JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.TravelerElementNumber.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive MaxWeightPerPiece elements, attributes first and then content, into the
     * given list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_65
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "MaxWeightPerPiece")) {
            ctx.parseToStartTag(null, "MaxWeightPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece new_obj =
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "MaxWeightPerPiece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxWeightPerPiece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive MaxLengthPerPiece elements, following the same attribute-then-content
     * order as MaxWeightPerPiece.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_66
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "MaxLengthPerPiece")) {
            ctx.parseToStartTag(null, "MaxLengthPerPiece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece new_obj =
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "MaxLengthPerPiece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Choice.Sequence.MaxLengthPerPiece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects CarryOnAllowance "Piece" elements. The tag name is the same as for Allowance
     * pieces, but the object type differs, so the caller decides which method applies.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_67
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Piece")) {
            ctx.parseToStartTag(null, "Piece");
            PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece new_obj =
                PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Piece");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.Piece.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Piece");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects CarryOnAllowance elements for as long as its test method matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_68
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.CarryOnAllowance.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                BaggageData.CarryOnAllowance.
                JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test for the TravelerElementNumber element under Bags.Bag.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_68
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects the TravelerElementNumber elements under Bags.Bag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_69
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
                JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.FareGroup.BaggageData.Bags.Bag.TravelerElementNumber.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects Bag elements for as long as Bag's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_70
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.BaggageData.Bags.Bag.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.BaggageData.Bags.Bag.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                BaggageData.Bags.Bag.JiBX_binding_PNRViewRS_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive BaggageData elements into the given list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_71
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "BaggageData")) {
            // BaggageData has no attribute step, so the parser moves straight past its start tag
            // instead of stopping on it first.
            ctx.parsePastStartTag(null, "BaggageData");
            PNRViewRS.FareGroup.BaggageData new_obj =
                PNRViewRS.FareGroup.BaggageData.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.BaggageData.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "BaggageData");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence is decided by the unmarshaller registered for SegmentIDRef, not by a fixed tag name
     * here.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_71
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
            isPresent(ctx);
    }


    /**
     * Collects SegmentIDRef values through the unmarshaller registered for that class. That
     * unmarshaller handles its own start and end tags.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_72
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
            isPresent(ctx)) {
            // The registered unmarshaller is asked to create the object, because null is passed
            // in.
            list.add((SegmentIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").
                unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive TaxCode elements. They carry no attribute step, so the parser moves
     * straight past each start tag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_73
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "TaxCode")) {
            ctx.parsePastStartTag(null, "TaxCode");
            PNRViewRS.FareGroup.TaxExemptInfo.TaxCode new_obj =
                PNRViewRS.FareGroup.TaxExemptInfo.TaxCode.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.TaxExemptInfo.TaxCode.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "TaxCode");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Units elements under Redeem.Offer, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_74
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Units")) {
            ctx.parseToStartTag(null, "Units");
            PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units new_obj =
                PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Units");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.Offer.Units.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Units");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Redeem elements, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_75
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Redeem")) {
            ctx.parseToStartTag(null, "Redeem");
            PNRViewRS.FareGroup.Redemption.Redeem new_obj =
                PNRViewRS.FareGroup.Redemption.Redeem.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Redeem");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.Redemption.Redeem.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Redeem");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Award elements, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_76
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Award")) {
            ctx.parseToStartTag(null, "Award");
            PNRViewRS.FareGroup.Awards.Award new_obj =
                PNRViewRS.FareGroup.Awards.Award.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.FareGroup.Awards.Award.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Award");
            

            // unmarshal typed object
            new_obj = PNRViewRS.FareGroup.Awards.Award.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Award");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Collects FareGroup elements for as long as FareGroup's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_77
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.FareGroup.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.FareGroup.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FareGroup.
                JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test on the element name alone: true only when the parser is at a "ManualFareEntry"
     * element.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_77
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ManualFareEntry");
    }


    /**
     * Collects consecutive ManualFareEntry elements. They have no attribute step, so the parser
     * moves straight past each start tag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_78
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "ManualFareEntry")) {
            ctx.parsePastStartTag(null, "ManualFareEntry");
            PNRViewRS.ManualFareEntry new_obj =
                PNRViewRS.ManualFareEntry.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            

            // unmarshal typed object
            new_obj = PNRViewRS.ManualFareEntry.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "ManualFareEntry");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test that delegates to Traveler's test.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_78
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.Traveler.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects Traveler elements for as long as Traveler's test matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_79
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.Traveler.
            JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.Traveler.
                JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.Traveler.
                JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test that delegates to the test on AirGroup.Choice.Flight.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_79
     (UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.AirGroup.Choice.Flight.
            JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * Collects consecutive Stop elements under Flight.StopInfo, attributes first.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_80
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "Stop")) {
            ctx.parseToStartTag(null, "Stop");
            PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop new_obj =
                PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.
                    JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            
            new_obj = PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.
                JiBX_binding_PNRViewRS_unmarshalAttr_1_0(new_obj, ctx);
            ctx.parsePastStartTag(null, "Stop");
            

            // unmarshal typed object
            new_obj = PNRViewRS.AirGroup.Choice.Flight.StopInfo.Stop.
                JiBX_binding_PNRViewRS_unmarshal_1_0(new_obj, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Stop");
            list.add(new_obj);
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence is decided by the unmarshaller registered for Information.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_80
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").
            isPresent(ctx);
    }


    /**
     * Collects Information values through the unmarshaller registered for that class, which
     * creates each object and consumes its tags.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_81
     (List list, UnmarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").
            isPresent(ctx)) {
            list.add((Information)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Information").
                unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }


    /**
     * Presence test on the element name alone: true only when the parser is at a "CheckInInfo"
     * element.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_81
     (UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "CheckInInfo");
    }
}
