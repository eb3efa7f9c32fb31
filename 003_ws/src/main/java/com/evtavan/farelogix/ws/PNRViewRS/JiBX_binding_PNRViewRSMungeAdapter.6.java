package com.evtavan.farelogix.ws.PNRViewRS;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Static binding helpers that test for and unmarshal repeated PNRViewRS elements
 * into lists.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter {

    /**
     * Appends every consecutive RateChangeAmount element at the current parse position to the
     * given list and returns that same list. Entries already in the list are kept, because nothing
     * here clears it. If no matching element follows, the list comes back unchanged, and it may be
     * empty.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_101(List list, UnmarshallingContext ctx) throws JiBXException {
        // The list is pushed as the tracked object before any child is read, so the child
        // unmarshal calls run with this list as the current object on the context stack.
        ctx.pushTrackedObject(list);
        // The loop stops at the first element that fails the test. Only a run of adjacent matches
        // is collected, and a matching element that comes after a different one is left for the
        // caller.
        while (PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        // This pop must pair with the push above. It is skipped if a child unmarshal throws
        // JiBXException, so callers must not reuse the context's object stack after a failure.
        ctx.popObject();
        return list;
    }

    /**
     * Collects consecutive HotelSegment elements into the given list. The push, loop, pop and
     * return rules are the same as in unmarshal_1_101.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_102(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // A null list passes this test and then fails with a NullPointerException on the first
        // add. If no element matches, the list is never touched.
        while (PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * The numeric suffixes of the test and unmarshal methods do not pair up. This test checks for
     * ReferenceSegment, which unmarshal_1_105 collects, while unmarshal_1_102 collects
     * HotelSegment. Match the methods by the element they name, not by the number.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_102(UnmarshallingContext ctx) throws JiBXException {
        // This only checks what comes next in the input and does not consume it, so callers may
        // test first and then unmarshal.
        return PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for a TravelerElementNumber element under ReferenceSegment. It is the guard used by
     * unmarshal_1_103.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_103(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a ReferenceSegment. These are resolved
     * against the ReferenceSegment nested class, not against the TravelerElementNumber classes of
     * the other segment kinds.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_103(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.ReferenceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for an Address element. It is the guard whose element unmarshal_1_104 repeats.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_104(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects consecutive Address elements of a ReferenceSegment into the given list.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_104(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.ReferenceSegment.Address.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects ReferenceSegment elements. Each one is fully unmarshalled, along with its own
     * nested lists, before the next test runs, so the segments keep their input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_105(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.ReferenceSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for OtherSegment, which unmarshal_1_107 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_105(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for OtherSegment's TravelerElementNumber, which unmarshal_1_106 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_106(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an OtherSegment. The same push, loop and pop
     * rules apply.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_106(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.OtherSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects OtherSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_107(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.OtherSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for InsuranceSegment, which unmarshal_1_109 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_107(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for InsuranceSegment's TravelerElementNumber, which unmarshal_1_108 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_108(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an InsuranceSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_108(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.InsuranceSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects InsuranceSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_109(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.InsuranceSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for MCOSegment, which unmarshal_1_111 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_109(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for MCOSegment's TravelerElementNumber, which unmarshal_1_110 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_110(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an MCOSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_110(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.MCOSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects MCOSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_111(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.MCOSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for PTASegment, which unmarshal_1_113 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_111(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for PTASegment's TravelerElementNumber, which unmarshal_1_112 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_112(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a PTASegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_112(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.PTASegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects PTASegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_113(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.PTASegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for AirTaxiSegment, which unmarshal_1_115 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_113(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for AirTaxiSegment's TravelerElementNumber, which unmarshal_1_114 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_114(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of an AirTaxiSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_114(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects AirTaxiSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_115(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.AirTaxiSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for LandSegment under MiscellaneousGroup, which is a different class from the
     * HotelSegment under LandGroup. unmarshal_1_117 collects these elements.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_115(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for LandSegment's TravelerElementNumber, which unmarshal_1_116 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_116(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a LandSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_116(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.LandSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects MiscellaneousGroup LandSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_117(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.LandSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for BusSegment, which unmarshal_1_119 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_117(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for BusSegment's TravelerElementNumber, which unmarshal_1_118 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_118(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a BusSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_118(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.BusSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects BusSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_119(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.BusSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for RailSegment, which unmarshal_1_121 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_119(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for RailSegment's TravelerElementNumber, which unmarshal_1_120 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_120(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a RailSegment.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_120(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.RailSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Collects RailSegment elements in input order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_121(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.RailSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }

    /**
     * Checks for SeaSegment. No SeaSegment list unmarshaller appears in this class.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_121(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.SeaSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Checks for SeaSegment's TravelerElementNumber, which unmarshal_1_122 collects.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_122(UnmarshallingContext ctx) throws JiBXException {
        return PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects the TravelerElementNumber elements of a SeaSegment. As with the others, the same
     * list object is returned, so the caller's reference and the return value are interchangeable.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_122(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx))
            list.add(PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(PNRViewRS.MiscellaneousGroup.SeaSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        ctx.popObject();
        return list;
    }
}
