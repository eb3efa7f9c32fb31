package com.evtavan.farelogix.ws.PNRViewRS;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

// Static helpers that test for and unmarshal repeated child elements of the PNRViewRS message.
public abstract class JiBX_binding_PNRViewRSMungeAdapter {
    /**
     * Unmarshals consecutive CheckInInfo elements and appends each to c, which is returned. If the
     * parser is not at a CheckInInfo element, the loop never runs and c comes back unchanged. c
     * must be non-null, because it is pushed as the tracked object before anything is read.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_82(List c, UnmarshallingContext ctx)
     throws JiBXException {
        // The list is tracked for the whole loop and popped once after it. Each return path must
        // keep the push and pop balanced, or later unmarshalling sees the wrong tracked object.
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "CheckInInfo")) {
            // The parser stops at the start tag without consuming it, so the attributes of this
            // element can still be read.
            ctx.parseToStartTag(null, "CheckInInfo");
            PNRViewRS.AirGroup.Choice.Flight.CheckInInfo obj = PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            // Attributes are read before the parser moves past the start tag, because once it has
            // moved past they can no longer be read. Swapping this line with the next breaks
            // attribute mapping.
            obj = PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
             obj, ctx);
            ctx.parsePastStartTag(null, "CheckInInfo");
            // Child content can return a different reference than it was given. The list stores
            // this returned object, not the one built from the attributes.
            PNRViewRS.AirGroup.Choice.Flight.CheckInInfo obj2 = PNRViewRS.AirGroup.Choice.Flight.CheckInInfo.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            // The end tag is consumed here so that the next isAt check looks at the following
            // sibling element.
            ctx.parsePastCurrentEndTag(null, "CheckInInfo");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Presence check for FSNSubscription, so a caller can skip the collection when none is
     * present. This helper only tests and consumes no input.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_82(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "FSNSubscription");
    }

    /**
     * FSNSubscription has no attribute pass, so the start tag is consumed right away and only
     * content is unmarshalled. An empty run leaves c unchanged.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_83(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "FSNSubscription")) {
            ctx.parsePastStartTag(null, "FSNSubscription");
            PNRViewRS.AirGroup.Choice.Flight.FSNSubscription obj = PNRViewRS.AirGroup.Choice.Flight.
             FSNSubscription.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.Flight.FSNSubscription.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FSNSubscription");
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_83(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "FlightCharacteristic");
    }

    /**
     * Same pattern as the CheckInInfo loop, applied to FlightCharacteristic: attributes are read
     * first, then content, and the end tag is consumed last.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_84(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "FlightCharacteristic")) {
            ctx.parseToStartTag(null, "FlightCharacteristic");
            PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic obj = PNRViewRS.AirGroup.Choice.
             Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "FlightCharacteristic");
            PNRViewRS.AirGroup.Choice.Flight.FlightCharacteristic obj2 = PNRViewRS.AirGroup.Choice.
             Flight.FlightCharacteristic.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightCharacteristic");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * The loop condition is delegated to the Flight test, and Flight's own unmarshal handles the
     * start and end tags. The loop stops at the first element that test rejects.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_85(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.AirGroup.Choice.Flight.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.AirGroup.Choice.Flight obj = PNRViewRS.AirGroup.Choice.Flight.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.Flight.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Collects repeated AirGroup.Choice items. Like the Flight loop, it has no tag handling of its
     * own, so the boundaries are set entirely by the Choice test and its unmarshal.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_86(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.AirGroup.Choice.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.AirGroup.Choice obj = PNRViewRS.AirGroup.Choice.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.AirGroup.Choice.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_87(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "OtherElementReference");
    }

    /**
     * Each OtherElementReference is taken as plain text content, so the list holds Strings, not
     * bound objects. An empty element adds whatever text parseElementText returns for it.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_87(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "OtherElementReference")) {
            String obj2 = ctx.parseElementText(null, "OtherElementReference");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_88(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "InReferenceTo");
    }

    /**
     * InReferenceTo is bound from its content only. The start tag is consumed before the object is
     * created, so no attributes are read.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_88(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "InReferenceTo")) {
            ctx.parsePastStartTag(null, "InReferenceTo");
            PNRViewRS.ServicesGroup.Service.InReferenceTo obj = PNRViewRS.ServicesGroup.Service.
             InReferenceTo.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.InReferenceTo.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            ctx.parsePastCurrentEndTag(null, "InReferenceTo");
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Unmarshals a repeated Units element under Redeem.Offer: attributes first, then content, then
     * the end tag.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_89(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "Units")) {
            ctx.parseToStartTag(null, "Units");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units obj = PNRViewRS.ServicesGroup.
             Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Units");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem.Offer.Units obj2 = PNRViewRS.ServicesGroup.
             Service.Redemption.Redeem.Offer.Units.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Units");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Unmarshals a repeated Redeem element: attributes first, then content. Units lists nested
     * inside each one are filled by the Redeem content unmarshal.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_90(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "Redeem")) {
            ctx.parseToStartTag(null, "Redeem");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem obj = PNRViewRS.ServicesGroup.Service.
             Redemption.Redeem.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Redemption.Redeem.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Redeem");
            PNRViewRS.ServicesGroup.Service.Redemption.Redeem obj2 = PNRViewRS.ServicesGroup.Service.
             Redemption.Redeem.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Redeem");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_90(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MaxWeight");
    }

    /**
     * Unmarshals a repeated MaxWeight element. MinWeight, MaxDimensions and MinDimensions below
     * follow the same attribute-then-content order.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_91(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MaxWeight")) {
            ctx.parseToStartTag(null, "MaxWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxWeight.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
             obj, ctx);
            ctx.parsePastStartTag(null, "MaxWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxWeight obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxWeight.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MaxWeight");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_91(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MinWeight");
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_92(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MinWeight")) {
            ctx.parseToStartTag(null, "MinWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MinWeight obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MinWeight.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MinWeight.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
             obj, ctx);
            ctx.parsePastStartTag(null, "MinWeight");
            PNRViewRS.ServicesGroup.Service.Baggage.MinWeight obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MinWeight.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MinWeight");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_92(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MaxDimensions");
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_93(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MaxDimensions")) {
            ctx.parseToStartTag(null, "MaxDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxDimensions.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "MaxDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MaxDimensions obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MaxDimensions.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MaxDimensions");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_93(UnmarshallingContext ctx)
     throws JiBXException {
        return ctx.isAt(null, "MinDimensions");
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_94(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "MinDimensions")) {
            ctx.parseToStartTag(null, "MinDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions obj = PNRViewRS.ServicesGroup.Service.
             Baggage.MinDimensions.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions.
             JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "MinDimensions");
            PNRViewRS.ServicesGroup.Service.Baggage.MinDimensions obj2 = PNRViewRS.ServicesGroup.Service.
             Baggage.MinDimensions.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "MinDimensions");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Unmarshals a repeated Service element: attributes first, then content. Nested InReferenceTo,
     * Redemption and Baggage lists are filled by the Service content unmarshal.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_95(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (ctx.isAt(null, "Service")) {
            ctx.parseToStartTag(null, "Service");
            PNRViewRS.ServicesGroup.Service obj = PNRViewRS.ServicesGroup.Service.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.ServicesGroup.Service.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Service");
            PNRViewRS.ServicesGroup.Service obj2 = PNRViewRS.ServicesGroup.Service.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            c.add(obj2);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Presence check for a CarSegment, delegated to the CarSegment test so that the same rule is
     * used as in the list loop further down.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_95(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_96(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(
         ctx);
    }

    /**
     * TravelerElementNumber under CarSegment is collected as long as its own test matches. That
     * class's unmarshal handles its tags. It is a separate type from the HotelSegment one further
     * down.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_96(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.
         JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment.TravelerElementNumber obj = PNRViewRS.LandGroup.CarSegment.
             TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.TravelerElementNumber.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_97(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects ExtraCharges for a CarSegment until its test no longer matches. No tags are handled
     * here.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_97(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment.ExtraCharges obj = PNRViewRS.LandGroup.CarSegment.
             ExtraCharges.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.ExtraCharges.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_98(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    /**
     * Collects OptionalEquipment for a CarSegment until its test no longer matches.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_98(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment.OptionalEquipment obj = PNRViewRS.LandGroup.CarSegment.
             OptionalEquipment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.OptionalEquipment.JiBX_binding_PNRViewRS_unmarshal_1_0(
             obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Collects CarSegment elements. Each one's unmarshal fills its own nested lists through the
     * helpers above.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_99(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.CarSegment obj = PNRViewRS.LandGroup.CarSegment.
             JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.CarSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_99(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.HotelSegment.JiBX_binding_PNRViewRS_test_1_0(ctx);
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_100(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(
         ctx);
    }

    /**
     * Collects HotelSegment.TravelerElementNumber items. This type is distinct from the CarSegment
     * one, so the two lists cannot be mixed.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_100(List c, UnmarshallingContext ctx)
     throws JiBXException {
        ctx.pushTrackedObject(c);
        while (PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.
         JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber obj = PNRViewRS.LandGroup.HotelSegment.
             TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
            obj = PNRViewRS.LandGroup.HotelSegment.TravelerElementNumber.
             JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
            c.add(obj);
        }
        ctx.popObject();
        return c;
    }

    /**
     * Presence check for RateChangeAmount under HotelSegment, delegated to that class's own test.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_101(UnmarshallingContext ctx)
     throws JiBXException {
        return PNRViewRS.LandGroup.HotelSegment.RateChangeAmount.JiBX_binding_PNRViewRS_test_1_0(
         ctx);
    }

}
