package com.evtavan.farelogix.ws.PNRViewRS;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * These static helpers test for and read repeated elements of the PNRViewRS response into lists.
 * They share the caller's UnmarshallingContext, so they must run on its thread while it parses.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter {

    /**
     * Test methods only report whether the parser is at the start of the named element. They do
     * not consume input, so they are safe to call before a loop or an optional read.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_168(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_169(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_169(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        // The list is pushed as the tracked object while its entries are read, and it must be
        // popped after the loop so the stack is back to its starting depth for the caller. A
        // JiBXException thrown inside the loop skips the pop and leaves the list on the stack.
        ctx.pushTrackedObject(c0);
        // The loop runs while the next element matches, so zero matches leave the list as it was
        // and any number of repeated elements are appended in document order.
        while (PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            // Each pass gets a new instance with no existing object passed in, so entries are
            // never reused between iterations.
            c0.add(PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.AirRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        // The list that was passed in is changed in place and also returned. Entries already in it
        // stay ahead of the new ones.
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_170(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.AirRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_170(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_171(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_171(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.CarRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_172(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.CarRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_172(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_173(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_173(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.HotelRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_174(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.HotelRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * This checks the element name directly with no namespace, in contrast to the neighbouring
     * tests that call the class's own test method. It has to match the name consumed by the
     * FreeFlowRemark loop below.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_174(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "FreeFlowRemark");
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_175(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_175(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.FreeFlowRemark.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_176(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        // This name must stay the same as the one in the test method above and the parse calls
        // below; if they differ, the loop either never starts or fails on the tag.
        while (ctx.isAt(null, "FreeFlowRemark")) {
            // The FreeFlowRemark element tags are consumed here rather than inside the remark's
            // own reader, so that reader must expect to start inside the element and stop before
            // its end tag.
            ctx.parsePastStartTag(null, "FreeFlowRemark");
            PNRViewRS.ItineraryRemarks.FreeFlowRemark newobj = PNRViewRS.ItineraryRemarks.FreeFlowRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.FreeFlowRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            // This requires the remark reader to have left the parser at the FreeFlowRemark end
            // tag; any other position makes this call throw JiBXException.
            ctx.parsePastCurrentEndTag(null, "FreeFlowRemark");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_177(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ItineraryRemarks.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_177(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_178(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.OtherServiceInformation.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_178(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_179(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.ReviewBookingQueue.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_179(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.Seat.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_180(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_180(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Seat.Characteristic.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_181(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.Seat.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.Seat.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.Seat.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * SeatOptimization is matched by name without a namespace, the same way the loop below matches
     * it.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_181(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "SeatOptimization");
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_182(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        // The loop ends at the first element not named Preference, so Preference entries separated
        // by other elements are not all collected by one call.
        while (ctx.isAt(null, "Preference")) {
            // The start tag is only reached here, not passed, because the attribute reader that
            // follows needs the parser still positioned on the Preference start tag so its
            // attributes can be read.
            ctx.parseToStartTag(null, "Preference");
            PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference newobj =
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            // Passing the start tag has to wait until the attributes are read; doing it first
            // would move the parser into the element content and the attributes could no longer be
            // reached.
            ctx.parsePastStartTag(null, "Preference");
            // The child-content reader receives the same instance that already holds the
            // attributes, so the result carries both parts, and its return value replaces the
            // local reference.
            newobj = PNRViewRS.SeatOptimizerGroup.SeatOptimization.Preference.JiBX_binding_PNRViewRS_unmarshal_1_0(newobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Preference");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_183(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (ctx.isAt(null, "SeatOptimization")) {
            // This follows the same order as the Preference loop: reach the tag, read its
            // attributes, pass the tag, then read the child content.
            ctx.parseToStartTag(null, "SeatOptimization");
            PNRViewRS.SeatOptimizerGroup.SeatOptimization newobj =
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
                PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "SeatOptimization");
            newobj = PNRViewRS.SeatOptimizerGroup.SeatOptimization.JiBX_binding_PNRViewRS_unmarshal_1_0(newobj, ctx);
            ctx.parsePastCurrentEndTag(null, "SeatOptimization");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_183(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_184(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.SpecialServiceRequest.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * The name here must match the name used by the APIS list reader below.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_184(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "APIS");
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_185(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (ctx.isAt(null, "APIS")) {
            // The APIS element tags are handled in this loop, the same way as FreeFlowRemark, so
            // PNRViewRS.APIS's reader only reads the content between them.
            ctx.parsePastStartTag(null, "APIS");
            PNRViewRS.APIS newobj = PNRViewRS.APIS.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.APIS.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "APIS");
            c0.add(newobj);
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_185(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_186(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.UserRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_186(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_187(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.HistoricalRemark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_187(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_188(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.AccountingLine.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_188(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


    /**
     * The items collected in this list are SecondaryAction entries inside TicketingInstructions,
     * not TicketingInstructions elements.
     */
    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_189(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.TicketingInstructions.SecondaryAction.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    /**
     * Each TicketingInstructions element is read by the class's own reader, which handles its tags
     * itself, unlike the APIS and FreeFlowRemark loops.
     */
    public static List
        JiBX_binding_PNRViewRS_unmarshal_1_190(List c0,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(c0);
        while (PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            c0.add(PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_unmarshal_1_0(
                PNRViewRS.TicketingInstructions.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return c0;
    }


    public static boolean JiBX_binding_PNRViewRS_test_1_190(UnmarshallingContext ctx)
        throws JiBXException {
        return PNRViewRS.History.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }


}
