package com.evtavan.farelogix.ws.PNRChangeRQ;

import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** Helper class for the PNRChangeRQ binding. It contains test methods for
 * detecting if optional values or collection entries are present, and the
 * methods that unmarshal and marshal the collections of the binding.
 */
public abstract class JiBX_binding_PNRChangeRQMungeAdapter
{
    /**
     * Test for presence of optional ChangeTraveler field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // Presence of ChangeTraveler is decided by that class's own test, so this stays in step
        // with whatever element name that class binds to.
        return PNRChangeRQ.ChangeTraveler.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Initialize collection.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_newinstance_1_0(List list, UnmarshallingContext ctx)
        throws JiBXException {
        // An existing list is reused rather than replaced, so unmarshalling into an object that
        // already holds items appends to them. A new ArrayList is created only when the field is
        // null.
        return list == null ? new ArrayList() : list;
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_1(UnmarshallingContext ctx)
        throws JiBXException {
        // This delegates to FrequentTravelerGroup's test, the same one that drives the loop in
        // unmarshal_1_2.
        return PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_1(List list,
        UnmarshallingContext ctx) throws JiBXException {
        // The list is kept as the context's current object while its items are read, so nested
        // unmarshallers see it as their parent. Every pushTrackedObject here is matched by the
        // popObject after the loop. The list must be non-null, as returned by newinstance_1_0.
        ctx.pushTrackedObject(list);
        PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.ProgramInformation inst;
        // The loop ends at the first sibling that is not a ProgramInformation. A later
        // ProgramInformation separated from this run by another element is not collected here.
        while (PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.ProgramInformation.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            // Passing null asks for a fresh instance for each item, so no two list entries share
            // an object.
            inst = PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.ProgramInformation.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.ProgramInformation.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            // Items are added only after they are fully unmarshalled. If a JiBXException escapes,
            // the failing item is not added, but the items read before it stay in the list.
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_2(List list,
        UnmarshallingContext ctx) throws JiBXException {
        // The list stays on the context stack while FrequentTravelerGroup items are read. That
        // lets their own ProgramInformation lists, read through unmarshal_1_1, nest beneath it.
        ctx.pushTrackedObject(list);
        PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup inst;
        while (PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_3(List list,
        UnmarshallingContext ctx) throws JiBXException {
        // Each ChangeTraveler read here may in turn fill FrequentTravelerGroup lists. The push and
        // pop keep the object stack balanced across that nesting.
        ctx.pushTrackedObject(list);
        PNRChangeRQ.ChangeTraveler inst;
        while (PNRChangeRQ.ChangeTraveler.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.ChangeTraveler.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeTraveler.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of optional ChangeAir field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_3(UnmarshallingContext ctx)
        throws JiBXException {
        // A null namespace means ChangeAir is matched only as an element in no namespace.
        return ctx.isAt(null, "ChangeAir");
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_4(List list,
        UnmarshallingContext ctx) throws JiBXException {
        // SegmentIDRef under ChangeAir is a local element type,
        // PNRChangeRQ.ChangeAir.SegmentIDRef. It is distinct from the shared
        // CommonTypes.SegmentIDRef read in unmarshal_1_19.
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "SegmentIDRef")) {
            // The parser must sit on the start tag before attributes are read. parsePastStartTag
            // then moves into the element's content. Swapping these two steps would read the
            // attributes from the wrong position.
            ctx.parseToStartTag(null, "SegmentIDRef");
            PNRChangeRQ.ChangeAir.SegmentIDRef inst = PNRChangeRQ.ChangeAir.SegmentIDRef.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            // Attributes are unmarshalled before the child content, matching the marshal side,
            // which writes them before closeStartContent.
            inst = PNRChangeRQ.ChangeAir.SegmentIDRef.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(inst, ctx);
            ctx.parsePastStartTag(null, "SegmentIDRef");
            inst = PNRChangeRQ.ChangeAir.SegmentIDRef.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            // The parser moves past the end tag so the next isAt test looks at the following
            // sibling rather than at this element's closing tag.
            ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_5(List list,
        UnmarshallingContext ctx) throws JiBXException {
        // ChangeAir items each carry a nested SegmentIDRef list, read by unmarshal_1_4 from inside
        // ChangeAir's own unmarshal. The list stays pushed while those run.
        ctx.pushTrackedObject(list);
        // Only consecutive ChangeAir elements are collected. An empty run leaves the list
        // unchanged.
        while (ctx.isAt(null, "ChangeAir")) {
            ctx.parseToStartTag(null, "ChangeAir");
            PNRChangeRQ.ChangeAir inst = PNRChangeRQ.ChangeAir.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeAir.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(inst, ctx);
            ctx.parsePastStartTag(null, "ChangeAir");
            inst = PNRChangeRQ.ChangeAir.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "ChangeAir");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of optional ChangeStoredPrice field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_5(UnmarshallingContext ctx)
        throws JiBXException {
        // ChangeStoredPrice is matched in no namespace only.
        return ctx.isAt(null, "ChangeStoredPrice");
        
    }
    
    /**
     * Test for presence of optional RelatedSegment field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_6(UnmarshallingContext ctx)
        throws JiBXException {
        // RelatedSegment is matched in no namespace only.
        return ctx.isAt(null, "RelatedSegment");
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_6(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // RelatedSegment has no attributes bound here, so the parser goes straight past the start
        // tag without stopping on it first.
        while (ctx.isAt(null, "RelatedSegment")) {
            ctx.parsePastStartTag(null, "RelatedSegment");
            PNRChangeRQ.ChangeStoredPrice.RelatedSegment inst = PNRChangeRQ.ChangeStoredPrice.RelatedSegment.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx
                );
            inst = PNRChangeRQ.ChangeStoredPrice.RelatedSegment.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "RelatedSegment");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of optional NewCommission field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_7(UnmarshallingContext ctx)
        throws JiBXException {
        // NewCommission is matched in no namespace only.
        return ctx.isAt(null, "NewCommission");
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_7(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // NewCommission carries attributes, so the parser stops on its start tag before they are
        // read.
        while (ctx.isAt(null, "NewCommission")) {
            ctx.parseToStartTag(null, "NewCommission");
            PNRChangeRQ.ChangeStoredPrice.NewCommission inst = PNRChangeRQ.ChangeStoredPrice.NewCommission.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeStoredPrice.NewCommission.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(inst, ctx);
            ctx.parsePastStartTag(null, "NewCommission");
            inst = PNRChangeRQ.ChangeStoredPrice.NewCommission.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "NewCommission");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of optional Endorsement field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_8(UnmarshallingContext ctx)
        throws JiBXException {
        // Endorsement is matched in no namespace only.
        return ctx.isAt(null, "Endorsement");
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_8(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Endorsement")) {
            ctx.parseToStartTag(null, "Endorsement");
            // Endorsement uses its 2_0 methods rather than the 1_0 ones the other element types
            // here use. The marshal side in marshal_1_34 uses the matching 2_0 methods.
            PNRChangeRQ.ChangeStoredPrice.Endorsement inst = PNRChangeRQ.ChangeStoredPrice.Endorsement.JiBX_binding_PNRChangeRQ_newinstance_2_0(null, ctx);
            inst = PNRChangeRQ.ChangeStoredPrice.Endorsement.JiBX_binding_PNRChangeRQ_unmarshalAttr_2_0(inst, ctx);
            ctx.parsePastStartTag(null, "Endorsement");
            inst = PNRChangeRQ.ChangeStoredPrice.Endorsement.JiBX_binding_PNRChangeRQ_unmarshal_2_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "Endorsement");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_9(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // Each ChangeStoredPrice may contain RelatedSegment, NewCommission and Endorsement lists,
        // read by the helpers above while this list is still pushed.
        while (ctx.isAt(null, "ChangeStoredPrice")) {
            ctx.parseToStartTag(null, "ChangeStoredPrice");
            PNRChangeRQ.ChangeStoredPrice inst = PNRChangeRQ.ChangeStoredPrice.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                null, ctx);
            inst = PNRChangeRQ.ChangeStoredPrice.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(inst, ctx);
            ctx.parsePastStartTag(null, "ChangeStoredPrice");
            inst = PNRChangeRQ.ChangeStoredPrice.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "ChangeStoredPrice");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_9(UnmarshallingContext ctx)
        throws JiBXException {
        // This presence test delegates to ChangeCar, the same test that drives unmarshal_1_13.
        return PNRChangeRQ.ChangeCar.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_10(UnmarshallingContext ctx)
        throws JiBXException {
        // This presence test delegates to PaymentGuarantee, the same test that drives
        // unmarshal_1_12.
        return SupplementalInformation.PaymentGuarantee.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Test for presence of next unmarshaller item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_11(UnmarshallingContext ctx)
        throws JiBXException {
        // The unmarshaller is looked up by the fully qualified class name as a string. Renaming or
        // moving Other without updating this string breaks the lookup at run time, not at compile
        // time.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.Other").isPresent(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_11(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // Both the presence test and the read go through the registered Other unmarshaller, so the
        // set of element names it accepts is defined by that mapping, not here.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.Other").isPresent(ctx)) {
            // Passing null lets the mapped unmarshaller create each instance. The cast fails with
            // ClassCastException if that mapping returns a different type.
            list.add((Other)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.Other").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_12(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        SupplementalInformation.PaymentGuarantee inst;
        // Loop until the next sibling is no longer a PaymentGuarantee. Each match gets a fresh
        // instance.
        while (SupplementalInformation.PaymentGuarantee.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = SupplementalInformation.PaymentGuarantee.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = SupplementalInformation.PaymentGuarantee.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_13(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        PNRChangeRQ.ChangeCar inst;
        // ChangeCar presence is decided by ChangeCar's own test. This loop and test_1_9 therefore
        // always agree.
        while (PNRChangeRQ.ChangeCar.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.ChangeCar.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeCar.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_13(UnmarshallingContext ctx)
        throws JiBXException {
        // This presence test delegates to ChangeHotel, the same test that drives unmarshal_1_14.
        return PNRChangeRQ.ChangeHotel.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_14(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        PNRChangeRQ.ChangeHotel inst;
        // Consecutive ChangeHotel items are appended in document order.
        while (PNRChangeRQ.ChangeHotel.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.ChangeHotel.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeHotel.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_14(UnmarshallingContext ctx)
        throws JiBXException {
        // This presence test delegates to ChangeTelephone, the same test that drives
        // unmarshal_1_16.
        return PNRChangeRQ.ChangeTelephone.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Test for presence of next unmarshaller item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_15(UnmarshallingContext ctx)
        throws JiBXException {
        // The TravelerIDRef mapping is found by its class-name string. The name must match the
        // binding's mapping exactly.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_15(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
            // Each TravelerIDRef is created by the shared CommonTypes mapping, not by a
            // PNRChangeRQ-local type.
            list.add((TravelerIDRef)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_16(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        PNRChangeRQ.ChangeTelephone inst;
        // Consecutive ChangeTelephone items are appended in document order.
        while (PNRChangeRQ.ChangeTelephone.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.ChangeTelephone.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeTelephone.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of optional ChangeRemark field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_16(UnmarshallingContext ctx)
        throws JiBXException {
        // ChangeRemark is matched in no namespace only.
        return ctx.isAt(null, "ChangeRemark");
        
    }
    
    /**
     * Initialize value object.
     * @param item
     * @param ctx unmarshalling context
     * @return return the object instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static Text JiBX_binding_PNRChangeRQ_newinstance_1_16(Text item, UnmarshallingContext ctx)
        throws JiBXException {
        // An existing Text is reused and filled in place. A new one is created only for null, so
        // the value passed to unmarshal_1_17 is never null when it comes from here.
        return (item == null) ? new Text() : item;
        
    }
    
    /**
     * Unmarshal value object.
     * @param obj
     * @param ctx unmarshalling context
     * @return return the object instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static Text JiBX_binding_PNRChangeRQ_unmarshal_1_17(Text obj, UnmarshallingContext ctx)
        throws JiBXException {
        // The return value of the mapped unmarshaller is discarded, so obj is filled in place. obj
        // must already be a non-null Text.
        ctx.pushTrackedObject(obj);
        // The mapped Text unmarshaller reads the content at the current position. The surrounding
        // start and end tags are handled by the caller.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(obj, ctx);
        ctx.popObject();
        return obj;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_18(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // ChangeRemark has no attributes bound here, so the parser goes straight past its start
        // tag.
        while (ctx.isAt(null, "ChangeRemark")) {
            ctx.parsePastStartTag(null, "ChangeRemark");
            PNRChangeRQ.ChangeRemark inst = PNRChangeRQ.ChangeRemark.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            // The remark body, including any Text value read through unmarshal_1_17, is read
            // between the start and end tags.
            inst = PNRChangeRQ.ChangeRemark.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "ChangeRemark");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_18(UnmarshallingContext ctx)
        throws JiBXException {
        // This presence test delegates to PricingInfo, the same test that drives unmarshal_1_21.
        return PNRChangeRQ.PricingInfo.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Test for presence of next unmarshaller item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_19(UnmarshallingContext ctx)
        throws JiBXException {
        // This uses the shared CommonTypes.SegmentIDRef mapping, not the ChangeAir-local
        // SegmentIDRef read in unmarshal_1_4.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_19(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx)) {
            // The cast must match the class registered under this name, or a ClassCastException is
            // raised.
            list.add((SegmentIDRef)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_20(UnmarshallingContext ctx)
        throws JiBXException {
        // This presence test delegates to PrivateFares, the same test that drives unmarshal_1_20.
        return PNRChangeRQ.PricingInfo.PrivateFares.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_20(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        PNRChangeRQ.PricingInfo.PrivateFares inst;
        while (PNRChangeRQ.PricingInfo.PrivateFares.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.PricingInfo.PrivateFares.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.PricingInfo.PrivateFares.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_21(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        PNRChangeRQ.PricingInfo inst;
        // Each PricingInfo may hold SegmentIDRef and PrivateFares lists, read while this list is
        // still pushed.
        while (PNRChangeRQ.PricingInfo.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.PricingInfo.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.PricingInfo.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of optional ChangeFormOfPayment field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_21(UnmarshallingContext ctx)
        throws JiBXException {
        // ChangeFormOfPayment is matched in no namespace only.
        return ctx.isAt(null, "ChangeFormOfPayment");
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_22(UnmarshallingContext ctx)
        throws JiBXException {
        // This presence test delegates to ServiceIDRef, the same test that drives unmarshal_1_22.
        return PNRChangeRQ.ChangeFormOfPayment.ServiceIDRef.JiBX_binding_PNRChangeRQ_test_1_0(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_22(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        PNRChangeRQ.ChangeFormOfPayment.ServiceIDRef inst;
        while (PNRChangeRQ.ChangeFormOfPayment.ServiceIDRef.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = PNRChangeRQ.ChangeFormOfPayment.ServiceIDRef.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeFormOfPayment.ServiceIDRef.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of next unmarshaller item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_23(UnmarshallingContext ctx)
        throws JiBXException {
        // The CreditCard mapping is found by its class-name string, which must match the binding's
        // mapping name.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard").isPresent(ctx);
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_23(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard").isPresent(ctx)) {
            // Each CreditCard is built by its mapped unmarshaller, which may read GenericElement
            // and Address lists through unmarshal_1_52 and unmarshal_1_53.
            list.add((CreditCard)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_24(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // ChangeFormOfPayment has no attributes bound here, so the parser goes straight past its
        // start tag. Its ServiceIDRef and CreditCard lists are read inside.
        while (ctx.isAt(null, "ChangeFormOfPayment")) {
            ctx.parsePastStartTag(null, "ChangeFormOfPayment");
            PNRChangeRQ.ChangeFormOfPayment inst = PNRChangeRQ.ChangeFormOfPayment.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                null, ctx);
            inst = PNRChangeRQ.ChangeFormOfPayment.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "ChangeFormOfPayment");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of optional ChangeSeatOptimization field.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_24(UnmarshallingContext ctx)
        throws JiBXException {
        // ChangeSeatOptimization is matched in no namespace only.
        return ctx.isAt(null, "ChangeSeatOptimization");
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_25(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // This matches Preference elements only. The parser must already be inside the enclosing
        // NewPreferences content when this is called.
        while (ctx.isAt(null, "Preference")) {
            ctx.parseToStartTag(null, "Preference");
            PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference inst = PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(inst, ctx);
            ctx.parsePastStartTag(null, "Preference");
            inst = PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "Preference");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_26(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // Each ChangeSeatOptimization may contain Preference items read by unmarshal_1_25 while
        // this list is still pushed.
        while (ctx.isAt(null, "ChangeSeatOptimization")) {
            ctx.parseToStartTag(null, "ChangeSeatOptimization");
            PNRChangeRQ.ChangeSeatOptimization inst = PNRChangeRQ.ChangeSeatOptimization
                .JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeSeatOptimization.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(inst, ctx);
            ctx.parsePastStartTag(null, "ChangeSeatOptimization");
            inst = PNRChangeRQ.ChangeSeatOptimization.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "ChangeSeatOptimization");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_26(UnmarshallingContext ctx)
        throws JiBXException {
        // ChangeAPIS is matched in no namespace only.
        return ctx.isAt(null, "ChangeAPIS");
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_27(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // ChangeAPIS has no attributes bound here, so the parser goes straight past its start tag.
        while (ctx.isAt(null, "ChangeAPIS")) {
            ctx.parsePastStartTag(null, "ChangeAPIS");
            PNRChangeRQ.ChangeAPIS inst = PNRChangeRQ.ChangeAPIS.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = PNRChangeRQ.ChangeAPIS.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "ChangeAPIS");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_27(List obj, MarshallingContext ctx)
        throws JiBXException {
        // obj must be non-null, because iterator() is called on it directly. An empty list writes
        // nothing. The push and pop bracket the items so their marshallers see the list as parent.
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // Each element must be a ProgramInformation. Any other type raises ClassCastException
            // partway through, after earlier items have already been written.
            PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.ProgramInformation.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.ProgramInformation)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_28(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // The write order here mirrors the read order in unmarshal_1_2.
            PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.ChangeTraveler.FrequentTravelerGroup)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_29(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // Each ChangeTraveler writes its own nested lists through marshal_1_28 and
            // marshal_1_27.
            PNRChangeRQ.ChangeTraveler.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.ChangeTraveler)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_30(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeAir.SegmentIDRef item = (PNRChangeRQ.ChangeAir.SegmentIDRef)iter.next();
            // Namespace index 0 is used for every tag written here, matching the null namespace
            // tested on the read side.
            ctx.startTagAttributes(0, "SegmentIDRef");
            // Attributes can only be added while the start tag is still open. They must come
            // before closeStartContent.
            PNRChangeRQ.ChangeAir.SegmentIDRef.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(item, ctx);
            // Once closeStartContent runs, no more attributes can be added for this element. Child
            // content follows.
            ctx.closeStartContent();
            PNRChangeRQ.ChangeAir.SegmentIDRef.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "SegmentIDRef");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_31(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeAir item = (PNRChangeRQ.ChangeAir)iter.next();
            // The order is start tag, attributes, close, content, end tag. This mirrors the parse
            // steps in unmarshal_1_5.
            ctx.startTagAttributes(0, "ChangeAir");
            PNRChangeRQ.ChangeAir.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRChangeRQ.ChangeAir.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "ChangeAir");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_32(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeStoredPrice.RelatedSegment item = (PNRChangeRQ.ChangeStoredPrice.RelatedSegment)iter.next();
            // RelatedSegment has no attributes, so startTag writes a complete start tag without a
            // separate close step.
            ctx.startTag(0, "RelatedSegment");
            PNRChangeRQ.ChangeStoredPrice.RelatedSegment.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "RelatedSegment");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_33(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeStoredPrice.NewCommission item = (PNRChangeRQ.ChangeStoredPrice.NewCommission)iter.next();
            // The order is start tag, attributes, close, content, end tag, matching unmarshal_1_7.
            ctx.startTagAttributes(0, "NewCommission");
            PNRChangeRQ.ChangeStoredPrice.NewCommission.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRChangeRQ.ChangeStoredPrice.NewCommission.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "NewCommission");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_34(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeStoredPrice.Endorsement item = (PNRChangeRQ.ChangeStoredPrice.Endorsement)iter.next();
            ctx.startTagAttributes(0, "Endorsement");
            // Endorsement uses its 2_0 methods, matching the 2_0 methods used when reading in
            // unmarshal_1_8.
            PNRChangeRQ.ChangeStoredPrice.Endorsement.JiBX_binding_PNRChangeRQ_marshalAttr_2_0(item, ctx);
            ctx.closeStartContent();
            PNRChangeRQ.ChangeStoredPrice.Endorsement.JiBX_binding_PNRChangeRQ_marshal_2_0(item, ctx);
            ctx.endTag(0, "Endorsement");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_35(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeStoredPrice item = (PNRChangeRQ.ChangeStoredPrice)iter.next();
            // Each ChangeStoredPrice writes its RelatedSegment, NewCommission and Endorsement
            // lists inside its content.
            ctx.startTagAttributes(0, "ChangeStoredPrice");
            PNRChangeRQ.ChangeStoredPrice.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRChangeRQ.ChangeStoredPrice.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "ChangeStoredPrice");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next unmarshaller item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_36(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            Other item = (Other)iter.next();
            // The mapped Other marshaller writes the whole element, including its tags. None are
            // written here.
            ctx.getMarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.Other").marshal(item, ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_37(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // PaymentGuarantee's own marshal method writes the element and its tags.
            SupplementalInformation.PaymentGuarantee.JiBX_binding_PNRChangeRQ_marshal_1_0((SupplementalInformation.PaymentGuarantee)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_38(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // ChangeCar's own marshal method writes the element and its tags.
            PNRChangeRQ.ChangeCar.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.ChangeCar)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_39(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // ChangeHotel's own marshal method writes the element and its tags.
            PNRChangeRQ.ChangeHotel.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.ChangeHotel)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next unmarshaller item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_40(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            TravelerIDRef item = (TravelerIDRef)iter.next();
            // The shared TravelerIDRef marshaller is found by name and writes the whole element.
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(item, ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_41(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // ChangeTelephone's own marshal method writes the element and its tags.
            PNRChangeRQ.ChangeTelephone.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.ChangeTelephone)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_42(Text obj, MarshallingContext ctx)
        throws JiBXException {
        // obj must be non-null. The mapped Text marshaller writes only content. The caller
        // supplies the enclosing tags.
        ctx.pushObject(obj);
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(obj, ctx);
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_43(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeRemark item = (PNRChangeRQ.ChangeRemark)iter.next();
            // ChangeRemark has no attributes, so a plain start tag is written.
            ctx.startTag(0, "ChangeRemark");
            PNRChangeRQ.ChangeRemark.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "ChangeRemark");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next unmarshaller item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_44(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            SegmentIDRef item = (SegmentIDRef)iter.next();
            // The shared SegmentIDRef mapping is used here, not the ChangeAir-local type written
            // by marshal_1_30.
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(item, ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_45(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // PrivateFares' own marshal method writes the element and its tags.
            PNRChangeRQ.PricingInfo.PrivateFares.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.PricingInfo.PrivateFares)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_46(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // PricingInfo's own marshal method writes the element and its tags.
            PNRChangeRQ.PricingInfo.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.PricingInfo)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_47(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // ServiceIDRef's own marshal method writes the element and its tags.
            PNRChangeRQ.ChangeFormOfPayment.ServiceIDRef.JiBX_binding_PNRChangeRQ_marshal_1_0((PNRChangeRQ.ChangeFormOfPayment.ServiceIDRef)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next unmarshaller item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_48(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            CreditCard item = (CreditCard)iter.next();
            // The mapped CreditCard marshaller writes the whole element, including its
            // GenericElement and Address lists.
            ctx.getMarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.CreditCard").marshal(item, ctx);
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_49(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeFormOfPayment item = (PNRChangeRQ.ChangeFormOfPayment)iter.next();
            // ChangeFormOfPayment has no attributes, so a plain start tag is written.
            ctx.startTag(0, "ChangeFormOfPayment");
            PNRChangeRQ.ChangeFormOfPayment.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "ChangeFormOfPayment");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_50(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference item = (PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference)iter.next();
            // Preference items are written without the enclosing NewPreferences tags. The caller
            // must write those around this call.
            ctx.startTagAttributes(0, "Preference");
            PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRChangeRQ.ChangeSeatOptimization.NewPreferences.Preference.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "Preference");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_51(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeSeatOptimization item = (PNRChangeRQ.ChangeSeatOptimization)iter.next();
            // The order is start tag, attributes, close, content, end tag, matching
            // unmarshal_1_26.
            ctx.startTagAttributes(0, "ChangeSeatOptimization");
            PNRChangeRQ.ChangeSeatOptimization.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PNRChangeRQ.ChangeSeatOptimization.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "ChangeSeatOptimization");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_52(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            PNRChangeRQ.ChangeAPIS item = (PNRChangeRQ.ChangeAPIS)iter.next();
            // ChangeAPIS has no attributes, so a plain start tag is written.
            ctx.startTag(0, "ChangeAPIS");
            PNRChangeRQ.ChangeAPIS.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "ChangeAPIS");
        }
        ctx.popObject();
        
    }
    
    /**
     * Test for presence of next collection item.
     * @param ctx unmarshalling context
     * @return <code>true</code> if found, <code>false</code> if missing
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static boolean JiBX_binding_PNRChangeRQ_test_1_52(UnmarshallingContext ctx)
        throws JiBXException {
        // GenericElement is matched in no namespace only.
        return ctx.isAt(null, "GenericElement");
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_52(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "GenericElement")) {
            // GenericElement carries attributes, so the parser stops on its start tag before they
            // are read.
            ctx.parseToStartTag(null, "GenericElement");
            CreditCard.ReportingData.GenericElement inst = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx
                );
            inst = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(inst, ctx);
            ctx.parsePastStartTag(null, "GenericElement");
            inst = CreditCard.ReportingData.GenericElement.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            ctx.parsePastCurrentEndTag(null, "GenericElement");
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Add next collection item.
     * @param list
     * @param ctx unmarshalling context
     * @return return collection instance
     * @throws JiBXException on error in schema-defined unmarshaller
     */
    public static List JiBX_binding_PNRChangeRQ_unmarshal_1_53(List list,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        CreditCard.CCAddressGroup.Address inst;
        // Address presence is decided by Address's own test. The loop stops at the first
        // non-Address sibling.
        while (CreditCard.CCAddressGroup.Address.JiBX_binding_PNRChangeRQ_test_1_0(ctx)) {
            inst = CreditCard.CCAddressGroup.Address.JiBX_binding_PNRChangeRQ_newinstance_1_0(null, ctx);
            inst = CreditCard.CCAddressGroup.Address.JiBX_binding_PNRChangeRQ_unmarshal_1_0(inst, ctx);
            list.add(inst);
        }
        ctx.popObject();
        return list;
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_53(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            CreditCard.ReportingData.GenericElement item = (CreditCard.ReportingData.GenericElement)iter.next();
            // The order is start tag, attributes, close, content, end tag, mirroring
            // unmarshal_1_52.
            ctx.startTagAttributes(0, "GenericElement");
            CreditCard.ReportingData.GenericElement.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            CreditCard.ReportingData.GenericElement.JiBX_binding_PNRChangeRQ_marshal_1_0(item, ctx);
            ctx.endTag(0, "GenericElement");
        }
        ctx.popObject();
        
    }
    
    /**
     * Marshal next collection item.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on error in schema-defined marshaller
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_54(List obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        Iterator iter = obj.iterator();
        while (iter.hasNext()) {
            // Address's own marshal method writes the element and its tags. Items are written in
            // list order.
            CreditCard.CCAddressGroup.Address.JiBX_binding_PNRChangeRQ_marshal_1_0((CreditCard.CCAddressGroup.Address)iter.next(), ctx);
        }
        ctx.popObject();
        
    }
    
}
