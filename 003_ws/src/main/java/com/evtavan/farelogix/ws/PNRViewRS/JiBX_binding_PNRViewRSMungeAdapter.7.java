package com.evtavan.farelogix.ws.PNRViewRS;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class JiBX_binding_PNRViewRSMungeAdapter {
    
    // Returns the list passed in, not a copy. Elements of another kind end the loop, so only an
    // unbroken run of SeaSegment siblings is collected.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_123(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        // The list is pushed as the tracked object so nested unmarshallers can see the owning
        // collection while items are read. It must be popped before returning; every method here
        // pairs the push with the pop at the end.
        ctx.pushTrackedObject(list);
        // Reads consecutive sibling elements while the next one matches SeaSegment. With no match
        // the loop never runs and the list comes back unchanged, so zero elements is valid input.
        // Items are appended, so entries already in the list are kept ahead of the new ones.
        while (PNRViewRS.MiscellaneousGroup.SeaSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.SeaSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.MiscellaneousGroup.SeaSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        // If an item throws JiBXException, this pop is never reached and the exception propagates
        // with the list still pushed.
        ctx.popObject();
        return list;
    }
    
    // True when the next element starts a TourSegment; the caller decides whether to read one.
    public static boolean JiBX_binding_PNRViewRS_test_1_123(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.TourSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_124(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Collects the run of TravelerElementNumber children of a TourSegment. The nested type is
    // tested and read the same way as a top level segment.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_124(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber
                .JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.TourSegment.TravelerElementNumber
                    .JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive TourSegment siblings; a different element between two of them ends the
    // run.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_125(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.TourSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.TourSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.MiscellaneousGroup.TourSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_125(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.CarPassiveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_126(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Same pattern for TravelerElementNumber entries under a CarPassiveSegment.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_126(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber
                .JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.CarPassiveSegment.TravelerElementNumber
                    .JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive CarPassiveSegment siblings.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_127(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.CarPassiveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.CarPassiveSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.MiscellaneousGroup.CarPassiveSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null,
                    ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_127(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_128(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Same pattern for TravelerElementNumber entries under a HotelPassiveSegment.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_128(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber
                .JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.TravelerElementNumber
                    .JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive HotelPassiveSegment siblings.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_129(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.MiscellaneousGroup.HotelPassiveSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null,
                    ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_129(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.TVLSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Collects repeated Amount entries nested under TVLSegment, OtherInformation and ItemCost;
    // only the innermost Amount test is checked, so the caller must already be inside ItemCost.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_130(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount
            .JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount
                .JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.TVLSegment.OtherInformation.ItemCost.Amount
                    .JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive TVLSegment siblings.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_131(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.TVLSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.TVLSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.MiscellaneousGroup.TVLSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_131(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_132(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Same pattern for TravelerElementNumber entries under a ChaufferBusDriveSegment.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_132(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber
            .JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber
                .JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.TravelerElementNumber
                    .JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive ChaufferBusDriveSegment siblings.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_133(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.MiscellaneousGroup.ChaufferBusDriveSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null,
                    ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_133(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.Insurance.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // TravelerName is resolved by class name through the context's unmarshaller registry, not
    // through static helpers. That unmarshaller builds its own instance, since null is passed in.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_134(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        // The unmarshaller is looked up again on each pass, both for the presence test and for the
        // read.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TravelerName")
            .isPresent(ctx)) {
            // The cast fails with ClassCastException if the registered unmarshaller returns
            // another type.
            list.add((com.evtavan.farelogix.ws.PNRViewRS.TravelerName)((IUnmarshallingContext)ctx)
                .getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TravelerName").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_134(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.Insurance.Coverage.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Collects consecutive Coverage entries inside an Insurance element.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_135(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.Insurance.Coverage.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.Insurance.Coverage.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Insurance.Coverage.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_135(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.Insurance.PaymentType.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Collects consecutive PaymentType entries inside an Insurance element.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_136(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.Insurance.PaymentType.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.Insurance.PaymentType.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Insurance.PaymentType.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive Insurance siblings.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_137(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.Insurance.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.Insurance.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Insurance.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_137(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.Telephone.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_138(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.Telephone.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Same pattern for TravelerElementNumber entries under a Telephone.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_138(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.Telephone.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.Telephone.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Telephone.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive Telephone siblings.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_139(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.Telephone.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.Telephone.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Telephone.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_139(UnmarshallingContext ctx) throws JiBXException {
        // Matches ManualTicket by local name with a null namespace argument.
        return ((IUnmarshallingContext)ctx).isAt(null, "ManualTicket");
    }
    
    // ManualTicket has attributes and content, so start tag, attributes, content and end tag are
    // handled here step by step rather than by a single unmarshal call.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_140(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "ManualTicket")) {
            // The order here is required: attributes can only be read while the parser sits on the
            // start tag, so the tag is located first, attributes go onto the fresh instance, and
            // only then is the parser moved past the start tag to read child content. Swapping
            // these steps would read attributes from the wrong position.
            ctx.parseToStartTag(null, "ManualTicket");
            PNRViewRS.ManualTicket values = PNRViewRS.ManualTicket.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
                PNRViewRS.ManualTicket.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "ManualTicket");
            values = PNRViewRS.ManualTicket.JiBX_binding_PNRViewRS_unmarshal_1_0(values, ctx);
            // Consumes the matching end tag, so the next loop test sees the following sibling.
            // Without it the loop would test from inside the finished element.
            ctx.parsePastCurrentEndTag(null, "ManualTicket");
            // The item is added only after its end tag is consumed, so a failure anywhere in the
            // element leaves the list without a half-read entry.
            list.add(values);
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_140(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.EmailAddress.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_141(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.EmailAddress.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    // Same pattern for TravelerElementNumber entries under an EmailAddress.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_141(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.EmailAddress.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.EmailAddress.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.EmailAddress.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx),
                ctx));
        }
        ctx.popObject();
        return list;
    }
    
    // Collects consecutive EmailAddress siblings.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_142(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (PNRViewRS.EmailAddress.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            list.add(PNRViewRS.EmailAddress.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.EmailAddress.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_142(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.FrequentTravelerGroup.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_143(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "FreqGuestNumber");
    }
    
    // Collects consecutive FreqGuestNumber elements, each with attributes and content.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_143(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "FreqGuestNumber")) {
            // Same order as the ManualTicket loop: find the start tag, read attributes into the
            // new instance, then step past the start tag to read content, then consume the end
            // tag.
            ctx.parseToStartTag(null, "FreqGuestNumber");
            PNRViewRS.FrequentTravelerGroup.FreqGuestNumber values = PNRViewRS.FrequentTravelerGroup.FreqGuestNumber
                .JiBX_binding_PNRViewRS_unmarshalAttr_1_0(PNRViewRS.FrequentTravelerGroup.FreqGuestNumber
                    .JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "FreqGuestNumber");
            values = PNRViewRS.FrequentTravelerGroup.FreqGuestNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(values,
                ctx);
            ctx.parsePastCurrentEndTag(null, "FreqGuestNumber");
            list.add(values);
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_binding_PNRViewRS_test_1_144(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "OtherMemberships");
    }
    
    // Collects consecutive OtherMemberships elements, each read for content only.
    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_144(java.util.List list,
        UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ctx).isAt(null, "OtherMemberships")) {
            // Unlike the FreqGuestNumber and ManualTicket loops, there is no attribute step; the
            // start tag is passed at once, so any attributes on OtherMemberships are not read into
            // the object.
            ctx.parsePastStartTag(null, "OtherMemberships");
            PNRViewRS.FrequentTravelerGroup.OtherMemberships values = PNRViewRS.FrequentTravelerGroup.OtherMemberships
                .JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.FrequentTravelerGroup.OtherMemberships
                    .JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "OtherMemberships");
            list.add(values);
        }
        ctx.popObject();
        return list;
    }
    
}
