/*
 * Reads and writes the repeating parts of a FlightPriceRS XML document with the JiBX runtime,
 * using one static helper per repeated element or mapped class. Each unmarshal method makes the
 * target list the context's current object, appends one object or String per consecutive matching
 * element until a different element appears, then pops the list and returns it. Each marshal
 * method walks a list in order and writes one element per entry. Test methods report whether the
 * parser is at a given component, either by element name or through the unmarshaller registered
 * for a class name. Per-object attribute and content work is done by each nested type's own static
 * helpers.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly. Its
 * methods hold no state of their own; they share only the context objects and lists passed in.
 */
public abstract class JiBX_binding_FlightPriceRSMungeAdapter
{
    
    /**
     * Asks the unmarshaller registered for SourceStdAttributes whether it accepts the current
     * element. This is the same check that keeps unmarshal_1_0 looping, so a true result means
     * that method will read at least one entry. The lookup is by a class-name string, which must
     * match the mapped class name exactly.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ctx);
    }
    
    /**
     * Supplies the list that an unmarshal method fills. A null argument is replaced by a new empty
     * ArrayList, and an existing list is returned unchanged with its contents kept, so a later
     * unmarshal appends to it rather than replacing it. The context argument is not used.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_newinstance_1_0(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Without this replacement, a null list would reach list.add in the unmarshal loops as
        // soon as one matching element was found.
        if (list == null) { list = (java.util.List)(new java.util.ArrayList()); }
        return list;
    }
    
    /**
     * Reads consecutive SourceStdAttributes components through the unmarshaller registered for
     * that class. Passing null as the target leaves creation of each object to that unmarshaller.
     * The loop stops at the first position the unmarshaller does not claim, and with no match the
     * list comes back as passed. Entries are appended, so a list that already holds 2 items and
     * meets 3 matches returns with 5. marshal_1_42 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_0(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // While nested unmarshallers run, the list is the context's current object. The popObject
        // call below must restore the stack before the method returns, so any early return added
        // here must pop first.
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").isPresent(ctx)) {
            // A null list is returned as null when nothing matches, but throws
            // NullPointerException here once a match is found. Callers pass a list, for example
            // one from newinstance_1_0.
            list.add((com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Delegates to FareGroup's own test, so the rule for recognising a FareGroup stays in that
     * class. Despite its number, this is the loop condition of unmarshal_1_39; unmarshal_1_1 reads
     * Commission elements.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_1(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return FlightPriceRS.Choice.FareGroup.JiBX_binding_FlightPriceRS_test_1_0(ctx);
    }
    
    /**
     * Reads each consecutive Commission element into a new Commission object in three steps:
     * attributes while the parser is on the start tag, child content after moving past it, then
     * the end tag. For the input Commission, Commission, Fare the loop runs twice, appends two
     * objects and leaves the parser at Fare. Commission is read through its class's _2_0 helpers,
     * where most other types here use _1_0. marshal_1_43 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_1(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Commission")) {
            
            // Positions the parser on the start tag without consuming it, so its attributes can
            // still be read. Passing the tag first, as parsePastStartTag does, would leave nothing
            // for the attribute helper.
            ctx.parseToStartTag(null, "Commission");
            
            // The object comes from the class's newinstance helper and is filled at once from the
            // attributes of the current start tag.
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_FlightPriceRS_unmarshalAttr_2_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_FlightPriceRS_newinstance_2_0(null, ctx), ctx);
            
            // The start tag is consumed only after its attributes are read. The parser then sits
            // at the first child or text inside Commission.
            ctx.parsePastStartTag(null, "Commission");
            
            // newvalue is reassigned because the content helper returns the object it filled, and
            // that returned object is what goes into the list.
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_FlightPriceRS_unmarshal_2_0(newvalue, ctx);
            
            // Checks that the closing tag is Commission and moves past it, so the next isAt call
            // looks at the element after this one.
            ctx.parsePastCurrentEndTag(null, "Commission");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Checks for FlightCharacteristic by element name only, using the same condition as
     * unmarshal_1_2's loop. A caller can therefore test for the element without reading it.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_2(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "FlightCharacteristic");
    }
    
    /**
     * Appends one FlightCharacteristic per consecutive FlightCharacteristic element, using the
     * attribute, content and end-tag order of the Commission loop but through _1_0 helpers. The
     * loop ends at the first sibling with another name. For FlightCharacteristic, Other,
     * FlightCharacteristic it appends one entry and leaves the second element unread. marshal_1_44
     * writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_2(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "FlightCharacteristic")) {
            
            // The attribute helper below relies on the parser standing exactly on this start tag.
            ctx.parseToStartTag(null, "FlightCharacteristic");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "FlightCharacteristic");
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "FlightCharacteristic");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive RelatedSegment elements into RelatedSegment objects: attributes first,
     * then content, then a named end-tag check. No test helper exists here for RelatedSegment, so
     * the loop's own isAt call decides whether anything is read. Empty input returns the list as
     * passed. marshal_1_45 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_3(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "RelatedSegment")) {
            
            ctx.parseToStartTag(null, "RelatedSegment");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "RelatedSegment");
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "RelatedSegment");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Surcharge elements into Surcharge objects. Only the individual Surcharge
     * tags are parsed. If the parser is still at an enclosing element with another name, the first
     * check fails and nothing is read, so the caller must already be inside any such wrapper.
     * marshal_1_46 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_4(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Surcharge")) {
            
            ctx.parseToStartTag(null, "Surcharge");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Surcharge");
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Surcharge");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Despite its number, this is the name check for the Discount elements read by unmarshal_1_5,
     * not for the Surcharge loop in unmarshal_1_4.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_4(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Discount");
    }
    
    /**
     * Appends one Discount per consecutive Discount element: attributes are read before the start
     * tag is passed, then content, then the end tag is checked. Two Discount elements followed by
     * Markup yield two entries and leave the parser at Markup, where test_1_5 would return true.
     * marshal_1_47 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_5(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Discount")) {
            
            ctx.parseToStartTag(null, "Discount");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Discount");
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Discount");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for Markup, the element that unmarshal_1_6 loops over. It passes a null namespace
     * argument, as every isAt call in this class does.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_5(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Markup");
    }
    
    /**
     * Reads consecutive Markup elements into Markup objects in the same start-tag, attribute,
     * content and end-tag order as the Discount loop. With no Markup present the list is returned
     * unchanged. marshal_1_48 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_6(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Markup")) {
            
            ctx.parseToStartTag(null, "Markup");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Markup");
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Markup");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects the text of each consecutive Text element as a String, creating no object per
     * element. Each parseElementText call consumes the start tag, the text and the end tag.
     * unmarshal_1_9 reads Text through a mapped class instead; the method the caller picks decides
     * which form the list holds. marshal_1_49 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_7(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Text")) {
            
            // Only the returned text is kept, so any attributes on a Text element are dropped.
            list.add(ctx.parseElementText(null, "Text"));
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads FareInfo objects for as long as FareInfo's own test accepts the current position. No
     * tag is parsed here, so FareInfo's unmarshal helper must consume each occurrence. If that
     * helper ever consumed nothing while the test stayed true, this loop would not end. Unlike the
     * element loops above, there is no attribute step. marshal_1_50 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_8(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        // The test is called again before each item, so the first position it rejects ends the
        // list.
        while (FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Asks the unmarshaller registered for the mapped Text class whether it accepts the current
     * element. It guards unmarshal_1_9; unmarshal_1_7 reads Text by name as plain strings.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_8(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx);
    }
    
    /**
     * Appends mapped Text objects produced by the registered unmarshaller, looking it up by class
     * name on every pass. The element name and how it is parsed come from that mapping, not from
     * this method. marshal_1_51 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_9(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.CommonTypes.Text)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Leaves the rule for recognising a Remark to Remark's own test, the same call unmarshal_1_10
     * loops on.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_10(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark.JiBX_binding_FlightPriceRS_test_1_0(ctx);
    }
    
    /**
     * Collects Remark objects while Remark's test holds, leaving all tag handling to Remark's
     * unmarshal helper. The list ends up in document order, and duplicate Remark content gives
     * separate entries. marshal_1_52 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_10(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Checks for an Endorsement element by name. unmarshal_1_11 and unmarshal_1_91 both loop on
     * this name, so the test cannot tell which of the two classes the caller will read into.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_11(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Endorsement");
    }
    
    /**
     * Reads consecutive Endorsement elements into TravelerGroup.Endorsement objects: attributes,
     * then content, then the end tag. unmarshal_1_91 reads the same element name into
     * Service.Endorsement, so the method the caller chooses, not the XML, fixes the class.
     * marshal_1_53 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_11(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Endorsement")) {
            
            ctx.parseToStartTag(null, "Endorsement");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Endorsement");
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Endorsement");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Delegates to AccountNumber's own test, which is also the loop condition of unmarshal_1_12.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_12(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber.JiBX_binding_FlightPriceRS_test_1_0(ctx);
    }
    
    /**
     * Collects AccountNumber objects while AccountNumber's test accepts the position. Each
     * object's tags are handled inside its own unmarshal helper. With no AccountNumber present the
     * list is returned unchanged. marshal_1_54 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_12(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Leaves the rule for recognising a ContractCode to that class; unmarshal_1_13 loops on the
     * same call.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_13(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode.JiBX_binding_FlightPriceRS_test_1_0(ctx);
    }
    
    /**
     * Has the same shape as the AccountNumber loop, but for ContractCode: the class's newinstance
     * helper creates each object and its unmarshal helper fills it, with no tag parsing here.
     * marshal_1_55 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_13(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads each consecutive Certificate element into a CertificateType, using the CommonTypes
     * binding helpers rather than FlightPriceRS ones. The start tag is passed directly, so no
     * Certificate attributes are read; only the content goes through CertificateType's unmarshal
     * helper. marshal_1_56 writes this list back and writes a start tag with no attributes to
     * match.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_14(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Certificate")) {
            
            // Passing the start tag before creating the object works only because no attribute
            // step follows. Adding one would require parseToStartTag first, as in the Commission
            // loop.
            ctx.parsePastStartTag(null, "Certificate");
            
            com.evtavan.farelogix.ws.CommonTypes.CertificateType newvalue =
                com.evtavan.farelogix.ws.CommonTypes.CertificateType.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
            
            newvalue = com.evtavan.farelogix.ws.CommonTypes.CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Certificate");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Asks the registered TravelerIDRef unmarshaller whether it accepts the current element; this
     * is the loop condition of unmarshal_1_15.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_15(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx);
    }
    
    /**
     * Appends TravelerIDRef objects built by the registered unmarshaller until it stops accepting
     * the position. Three matches followed by any other element add exactly three entries.
     * marshal_1_57 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_15(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Fee elements into FeeGroup.Fee objects: attributes, content, then the end
     * tag. No test helper exists for Fee, so the loop check alone decides, and zero Fee elements
     * is allowed. Any enclosing element must already have been entered by the caller. marshal_1_58
     * writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_16(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Fee")) {
            
            ctx.parseToStartTag(null, "Fee");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Fee");
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Fee");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects TravelerGroup objects while TravelerGroup's test holds. Each occurrence is handed
     * whole to TravelerGroup's unmarshal helper; this method only checks, creates and appends.
     * marshal_1_59 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_17(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (FlightPriceRS.Choice.FareGroup.TravelerGroup.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup newvalue =
                FlightPriceRS.Choice.FareGroup.TravelerGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.TravelerGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Checks for a Service through the registered Service unmarshaller. Despite its number, it
     * guards unmarshal_1_18, not unmarshal_1_17.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_17(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").isPresent(ctx);
    }
    
    /**
     * Appends whole Service objects from the registered unmarshaller while it accepts the current
     * element. The Service-nested classes read by unmarshal_1_91 to unmarshal_1_100 go into
     * separate lists, not into this one. marshal_1_60 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_18(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.FlightPriceRS.Service)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for BaggageData, the element that unmarshal_1_34 loops over.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_19(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "BaggageData");
    }
    
    /**
     * Asks the registered CommonTypes.SegmentIDRef unmarshaller and guards unmarshal_1_20.
     * test_1_89 is a separate check that looks for SegmentIDRef by name only.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_20(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx);
    }
    
    /**
     * Appends CommonTypes.SegmentIDRef objects from the registered unmarshaller. Other methods
     * here read elements named SegmentIDRef into three nested classes and into plain Strings, so
     * the method the caller calls decides the class of the entries. marshal_1_61 writes this list
     * back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_20(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Delegates to Allowance's own test, which is the loop condition of unmarshal_1_27.
     * unmarshal_1_21, despite sharing the number, reads SegmentIDRef elements.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_21(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.JiBX_binding_FlightPriceRS_test_1_0(ctx);
    }
    
    /**
     * Reads consecutive SegmentIDRef elements into BaggageData.Allowance.SegmentIDRef objects:
     * attributes first, then content, then the end tag. The same body with a different class
     * appears in unmarshal_1_28 for CarryOnAllowance and unmarshal_1_32 for Bag. marshal_1_62
     * writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_21(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "SegmentIDRef")) {
            
            ctx.parseToStartTag(null, "SegmentIDRef");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "SegmentIDRef");
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for MaxWeightPerPiece, matching the loops in both unmarshal_1_23 and
     * unmarshal_1_29.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_22(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "MaxWeightPerPiece");
    }
    
    /**
     * Name check for MaxLengthPerPiece, matching the loops in both unmarshal_1_24 and
     * unmarshal_1_30.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_23(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "MaxLengthPerPiece");
    }
    
    /**
     * Reads consecutive MaxWeightPerPiece elements into the Allowance variant of
     * MaxWeightPerPiece. unmarshal_1_29 reads the same element name into the CarryOnAllowance
     * variant. marshal_1_63 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_23(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "MaxWeightPerPiece")) {
            
            ctx.parseToStartTag(null, "MaxWeightPerPiece");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "MaxWeightPerPiece");
            
            newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Applies the same pattern to MaxLengthPerPiece under Allowance: attributes are read on the
     * start tag, then content, then the end tag is checked. Zero matches leave the list unchanged.
     * marshal_1_64 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_24(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "MaxLengthPerPiece")) {
            
            ctx.parseToStartTag(null, "MaxLengthPerPiece");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "MaxLengthPerPiece");
            
            newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for Piece, the element read by unmarshal_1_26 and unmarshal_1_31. unmarshal_1_25,
     * despite sharing the number, reads FormattedText.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_25(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Piece");
    }
    
    /**
     * Collects the text of each consecutive FormattedText element as a String, with each
     * parseElementText call consuming one whole element. For two FormattedText elements holding a
     * and b, the list gains "a" then "b". marshal_1_65 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_25(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "FormattedText")) {
            
            list.add(ctx.parseElementText(null, "FormattedText"));
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Piece elements into Allowance.Piece objects, attributes before content.
     * unmarshal_1_31 reads the same name into CarryOnAllowance.Piece. marshal_1_66 writes this
     * list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_26(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Piece")) {
            
            ctx.parseToStartTag(null, "Piece");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Piece");
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Piece");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects Allowance objects while Allowance's test, also exposed as test_1_21, holds. All of
     * an Allowance's tag handling happens inside its own unmarshal helper, so this loop ends only
     * once that helper has moved the parser to something the test rejects. marshal_1_67 writes
     * this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_27(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * CarryOnAllowance counterpart of unmarshal_1_21. Each SegmentIDRef element becomes a
     * CarryOnAllowance.SegmentIDRef, so the same XML yields a list of a different class.
     * marshal_1_68 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_28(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "SegmentIDRef")) {
            
            ctx.parseToStartTag(null, "SegmentIDRef");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "SegmentIDRef");
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * CarryOnAllowance counterpart of unmarshal_1_23 for MaxWeightPerPiece; test_1_22 checks the
     * same element name. marshal_1_69 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_29(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "MaxWeightPerPiece")) {
            
            ctx.parseToStartTag(null, "MaxWeightPerPiece");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "MaxWeightPerPiece");
            
            newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxWeightPerPiece");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * CarryOnAllowance counterpart of unmarshal_1_24 for MaxLengthPerPiece, matching the element
     * name test_1_23 checks. marshal_1_70 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_30(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "MaxLengthPerPiece")) {
            
            ctx.parseToStartTag(null, "MaxLengthPerPiece");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "MaxLengthPerPiece");
            
            newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "MaxLengthPerPiece");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * CarryOnAllowance counterpart of unmarshal_1_26, turning each Piece element into a
     * CarryOnAllowance.Piece with attributes read first. marshal_1_71 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_31(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Piece")) {
            
            ctx.parseToStartTag(null, "Piece");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Piece");
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Piece");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Bag counterpart of the SegmentIDRef loops: each element becomes a Bags.Bag.SegmentIDRef,
     * with attributes read before content. marshal_1_72 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_32(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "SegmentIDRef")) {
            
            ctx.parseToStartTag(null, "SegmentIDRef");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "SegmentIDRef");
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects Bag objects while Bag's test holds, and Bag's helper handles its own tags. Nothing
     * here enters or leaves an enclosing Bags element. marshal_1_73 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_33(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads each consecutive BaggageData element into a BaggageData object. As in the Certificate
     * loop, the start tag is passed with no attribute step and the object is filled from its
     * content alone. test_1_19 checks the same name. marshal_1_74 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_34(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "BaggageData")) {
            
            // BaggageData attributes are not read, because the tag is consumed before any
            // attribute helper could see it.
            ctx.parsePastStartTag(null, "BaggageData");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData newvalue =
                FlightPriceRS.Choice.FareGroup.BaggageData.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.BaggageData.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "BaggageData");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for Offer, the element that unmarshal_1_36 and unmarshal_1_98 loop over.
     * unmarshal_1_35, despite sharing the number, reads Units.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_35(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Offer");
    }
    
    /**
     * Reads consecutive Units elements into Redemption.Redeem.Offer.Units objects, attributes
     * first. unmarshal_1_99 reads the same name into the Service-side Units class. marshal_1_75
     * writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_35(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Units")) {
            
            ctx.parseToStartTag(null, "Units");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units newvalue =
                FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Units");
            
            newvalue = FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Units");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Offer elements into Redemption.Redeem.Offer objects without reading Offer
     * attributes. The start tag is passed at once and the content goes to Offer's helper.
     * marshal_1_76 writes this list back with a start tag that carries no attributes.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_36(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Offer")) {
            
            ctx.parsePastStartTag(null, "Offer");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer newvalue =
                FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Offer");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Redeem elements into Redemption.Redeem objects, attributes then content.
     * unmarshal_1_100 does the same for the Service-side Redeem class. marshal_1_77 writes this
     * list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_37(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Redeem")) {
            
            ctx.parseToStartTag(null, "Redeem");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem newvalue =
                FlightPriceRS.Choice.FareGroup.Redemption.Redeem.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.Redemption.Redeem.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Redeem");
            
            newvalue = FlightPriceRS.Choice.FareGroup.Redemption.Redeem.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Redeem");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Award elements into Awards.Award objects with the attribute, content and
     * end-tag sequence. Any enclosing element must already have been entered by the caller.
     * marshal_1_78 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_38(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Award")) {
            
            ctx.parseToStartTag(null, "Award");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Awards.Award newvalue =
                FlightPriceRS.Choice.FareGroup.Awards.Award.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    FlightPriceRS.Choice.FareGroup.Awards.Award.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Award");
            
            newvalue = FlightPriceRS.Choice.FareGroup.Awards.Award.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Award");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects FareGroup objects while FareGroup's test holds; the same test is reachable through
     * test_1_1. Each occurrence is handed whole to FareGroup's unmarshal helper. marshal_1_79
     * writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_39(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (FlightPriceRS.Choice.FareGroup.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup newvalue =
                FlightPriceRS.Choice.FareGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = FlightPriceRS.Choice.FareGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for Image, the loop condition of unmarshal_1_40.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_40(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Image");
    }
    
    /**
     * Reads consecutive Image elements into Images.Image objects: attributes on the start tag,
     * then content, then the end tag. Image, ImageID and Video are read by three separate loops,
     * so for interleaved input such as Image, Video, Image this method returns after the first
     * Image. marshal_1_80 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_40(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Image")) {
            
            ctx.parseToStartTag(null, "Image");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image newvalue =
                com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Image");
            
            newvalue = com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Image");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for ImageID, guarding unmarshal_1_41.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_41(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "ImageID");
    }
    
    /**
     * Applies the attribute-then-content pattern to ImageID, producing Images.ImageID objects.
     * marshal_1_81 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_41(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "ImageID")) {
            
            ctx.parseToStartTag(null, "ImageID");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID newvalue =
                com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "ImageID");
            
            newvalue = com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "ImageID");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for Video, guarding unmarshal_1_42.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_42(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Video");
    }
    
    /**
     * Reads consecutive Video elements into Images.Video objects. marshal_1_82 writes this list
     * back; marshal_1_42, which shares the number, writes SourceStdAttributes instead.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_42(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Video")) {
            
            ctx.parseToStartTag(null, "Video");
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video newvalue =
                com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Video");
            
            newvalue = com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Video");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Writes every SourceStdAttributes in list order through the marshaller registered for that
     * class, which writes each element itself. An empty list writes nothing, and no element is
     * written around the entries. This is the reverse of unmarshal_1_0.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_42(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // While entries are written, the list is the context's current object. The popObject at
        // the end must balance this push.
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The cast throws ClassCastException if the list holds anything else, so the list must
            // contain only this class.
            com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes value = (com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes one Commission element per entry in phases: open the start tag, let Commission's _2_0
     * attribute helper add attributes, close the start tag, write the content, then write the end
     * tag. This is the reverse of unmarshal_1_1.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_43(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission)iterator.next();
            // Attributes can be added only while the start tag is open. This mirrors the reader,
            // which reads attributes before passing the start tag.
            ctx.startTagAttributes(0, "Commission");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_FlightPriceRS_marshalAttr_2_0(value, ctx);
            // Closing the start tag here marks that content follows, which the content helper on
            // the next step writes.
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_FlightPriceRS_marshal_2_0(value, ctx);
            ctx.endTag(0, "Commission");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each FlightCharacteristic as an element with attributes, then content, in list order.
     * An empty list produces no output. This is the reverse of unmarshal_1_2.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_44(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic)iterator.next();
            ctx.startTagAttributes(0, "FlightCharacteristic");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.FlightCharacteristic.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "FlightCharacteristic");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each RelatedSegment with its attributes in the start tag and its content after it.
     * This is the reverse of unmarshal_1_3, so a list read there and written here keeps its order.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_45(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment)iterator.next();
            ctx.startTagAttributes(0, "RelatedSegment");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.RelatedSegment.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "RelatedSegment");
        }
        ctx.popObject();
    }
    
    /**
     * Writes one Surcharge element per entry and writes no enclosing element; the caller must
     * write any wrapper around this call. This is the reverse of unmarshal_1_4.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_46(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge)iterator.next();
            ctx.startTagAttributes(0, "Surcharge");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Surcharge");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Discount element with attributes, then content. This is the reverse of
     * unmarshal_1_5, which test_1_4 guards.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_47(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount)iterator.next();
            ctx.startTagAttributes(0, "Discount");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Discount");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Markup element with attributes, then content, in list order. This is the reverse
     * of unmarshal_1_6.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_48(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup)iterator.next();
            ctx.startTagAttributes(0, "Markup");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Markup");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each String as a Text element whose only content is that string, so entries "x" and
     * "y" produce two Text elements in that order. Each call returns the context used for the next
     * one. The list must hold only Strings or the cast fails. This is the reverse of
     * unmarshal_1_7.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_49(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        org.jibx.runtime.impl.MarshallingContext current = ctx;
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String)iterator.next();
            current = current.element(0, "Text", value);
        }
        ctx.popObject();
    }
    
    /**
     * Hands each FareInfo to its own marshal helper. No tags are written here, so any wrapping
     * element comes from that helper. This is the reverse of unmarshal_1_8.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_50(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo)iterator.next();
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes mapped Text objects through the registered Text marshaller; the String-based Text
     * list uses marshal_1_49 instead. This is the reverse of unmarshal_1_9.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_51(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.CommonTypes.Text value = (com.evtavan.farelogix.ws.CommonTypes.Text)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Passes each Remark to its marshal helper in list order and writes no tags itself. This is
     * the reverse of unmarshal_1_10.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_52(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark)iterator.next();
            FlightPriceRS.Choice.FareGroup.TravelerGroup.Remark.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each TravelerGroup.Endorsement as an Endorsement element, attributes then content.
     * marshal_1_102 writes the Service.Endorsement class under the same element name. This is the
     * reverse of unmarshal_1_11.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_53(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement)iterator.next();
            ctx.startTagAttributes(0, "Endorsement");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.Endorsement.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Endorsement");
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each AccountNumber to its marshal helper in list order. This is the reverse of
     * unmarshal_1_12.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_54(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber)iterator.next();
            FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.AccountNumber.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each ContractCode to its marshal helper in list order. This is the reverse of
     * unmarshal_1_13.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_55(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode)iterator.next();
            FlightPriceRS.Choice.FareGroup.TravelerGroup.CorporateFares.ContractCode.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Wraps each CertificateType in a Certificate element and writes the content through the
     * CommonTypes helper. This is the reverse of unmarshal_1_14, which likewise reads no
     * Certificate attributes.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_56(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.CommonTypes.CertificateType value = (com.evtavan.farelogix.ws.CommonTypes.CertificateType)iterator.next();
            // startTag writes a complete start tag that cannot take attributes, which matches a
            // reader that ignores them.
            ctx.startTag(0, "Certificate");
            com.evtavan.farelogix.ws.CommonTypes.CertificateType.JiBX_binding_CommonTypes_marshal_1_0(value, ctx);
            ctx.endTag(0, "Certificate");
        }
        ctx.popObject();
    }
    
    /**
     * Writes TravelerIDRef objects through the marshaller registered for that class. This is the
     * reverse of unmarshal_1_15.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_57(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef value = (com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Fee element with attributes, then content, and writes no enclosing element. This
     * is the reverse of unmarshal_1_16.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_58(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee)iterator.next();
            ctx.startTagAttributes(0, "Fee");
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.TravelerGroup.FeeGroup.Fee.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Fee");
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each TravelerGroup to its marshal helper in list order. This is the reverse of
     * unmarshal_1_17.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_59(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup)iterator.next();
            FlightPriceRS.Choice.FareGroup.TravelerGroup.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Service through the registered Service marshaller. This is the reverse of
     * unmarshal_1_18.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_60(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.FlightPriceRS.Service value = (com.evtavan.farelogix.ws.FlightPriceRS.Service)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes CommonTypes.SegmentIDRef objects through their registered marshaller. The nested
     * SegmentIDRef classes and the String form use marshal_1_62, marshal_1_68, marshal_1_72 and
     * marshal_1_100 instead. This is the reverse of unmarshal_1_20.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_61(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef value = (com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Allowance.SegmentIDRef as a SegmentIDRef element, attributes then content. This
     * is the reverse of unmarshal_1_21.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_62(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef)iterator.next();
            ctx.startTagAttributes(0, "SegmentIDRef");
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "SegmentIDRef");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Allowance-side MaxWeightPerPiece, attributes then content. This is the reverse
     * of unmarshal_1_23.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_63(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece)iterator.next();
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Allowance-side MaxLengthPerPiece, attributes then content. This is the reverse
     * of unmarshal_1_24.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_64(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece)iterator.next();
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each String as a FormattedText element holding that text, in list order. This is the
     * reverse of unmarshal_1_25.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_65(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        org.jibx.runtime.impl.MarshallingContext current = ctx;
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String)iterator.next();
            current = current.element(0, "FormattedText", value);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Allowance.Piece as a Piece element, attributes then content. This is the reverse
     * of unmarshal_1_26.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_66(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece)iterator.next();
            ctx.startTagAttributes(0, "Piece");
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.Piece.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Piece");
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each Allowance to its marshal helper, which writes its own tags. This is the
     * reverse of unmarshal_1_27.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_67(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Allowance)iterator.next();
            FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each CarryOnAllowance.SegmentIDRef as a SegmentIDRef element. This is the reverse of
     * unmarshal_1_28.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_68(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef)iterator.next();
            ctx.startTagAttributes(0, "SegmentIDRef");
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.SegmentIDRef.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "SegmentIDRef");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each CarryOnAllowance-side MaxWeightPerPiece, attributes then content. This is the
     * reverse of unmarshal_1_29.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_69(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece)iterator.next();
            ctx.startTagAttributes(0, "MaxWeightPerPiece");
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxWeightPerPiece.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "MaxWeightPerPiece");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each CarryOnAllowance-side MaxLengthPerPiece, attributes then content. This is the
     * reverse of unmarshal_1_30.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_70(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece)iterator.next();
            ctx.startTagAttributes(0, "MaxLengthPerPiece");
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.ChoiceInner.Sequence.MaxLengthPerPiece.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "MaxLengthPerPiece");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each CarryOnAllowance.Piece as a Piece element. This is the reverse of
     * unmarshal_1_31.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_71(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece)iterator.next();
            ctx.startTagAttributes(0, "Piece");
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.CarryOnAllowance.Piece.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Piece");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Bags.Bag.SegmentIDRef as a SegmentIDRef element, attributes then content. This
     * is the reverse of unmarshal_1_32.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_72(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef)iterator.next();
            ctx.startTagAttributes(0, "SegmentIDRef");
            FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.SegmentIDRef.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "SegmentIDRef");
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each Bag to its marshal helper and writes no Bags element itself. This is the
     * reverse of unmarshal_1_33.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_73(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag)iterator.next();
            FlightPriceRS.Choice.FareGroup.BaggageData.Bags.Bag.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Wraps each BaggageData in a BaggageData element that has no attributes and writes its
     * content through BaggageData's helper. This is the reverse of unmarshal_1_34.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_74(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.BaggageData)iterator.next();
            // A plain start tag is written because the reader passes this tag without reading
            // attributes.
            ctx.startTag(0, "BaggageData");
            FlightPriceRS.Choice.FareGroup.BaggageData.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "BaggageData");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Redemption-side Units element, attributes then content. This is the reverse of
     * unmarshal_1_35.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_75(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units)iterator.next();
            ctx.startTagAttributes(0, "Units");
            FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Units");
        }
        ctx.popObject();
    }
    
    /**
     * Wraps each Redemption-side Offer in an Offer element with no attributes, then writes its
     * content. This is the reverse of unmarshal_1_36.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_76(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer)iterator.next();
            ctx.startTag(0, "Offer");
            FlightPriceRS.Choice.FareGroup.Redemption.Redeem.Offer.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Offer");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Redemption.Redeem as a Redeem element, attributes then content. This is the
     * reverse of unmarshal_1_37.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_77(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Redemption.Redeem)iterator.next();
            ctx.startTagAttributes(0, "Redeem");
            FlightPriceRS.Choice.FareGroup.Redemption.Redeem.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.Redemption.Redeem.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Redeem");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Award element, attributes then content, with no enclosing element. This is the
     * reverse of unmarshal_1_38.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_78(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Awards.Award value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.Awards.Award)iterator.next();
            ctx.startTagAttributes(0, "Award");
            FlightPriceRS.Choice.FareGroup.Awards.Award.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            FlightPriceRS.Choice.FareGroup.Awards.Award.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Award");
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each FareGroup to its marshal helper in list order. This is the reverse of
     * unmarshal_1_39.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_79(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup)iterator.next();
            FlightPriceRS.Choice.FareGroup.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Images.Image as an Image element, attributes then content. This is the reverse
     * of unmarshal_1_40.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_80(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image)iterator.next();
            ctx.startTagAttributes(0, "Image");
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Image.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Image");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Images.ImageID as an ImageID element, attributes then content. This is the
     * reverse of unmarshal_1_41.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_81(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID)iterator.next();
            ctx.startTagAttributes(0, "ImageID");
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.ImageID.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "ImageID");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Images.Video as a Video element, attributes then content. This is the reverse of
     * unmarshal_1_42.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_82(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video value = (com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video)iterator.next();
            ctx.startTagAttributes(0, "Video");
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Images.Video.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Video");
        }
        ctx.popObject();
    }
    
    /**
     * Appends Amount objects produced by the registered Amount unmarshaller. No test method for
     * Amount is defined here, so the loop's own check decides. marshal_1_83 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_82(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.FlightPriceRS.Amount)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Writes each Amount through the registered Amount marshaller in list order. This is the
     * reverse of unmarshal_1_82.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_83(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.FlightPriceRS.Amount value = (com.evtavan.farelogix.ws.FlightPriceRS.Amount)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Checks for a Tax through the registered top-level Tax unmarshaller and guards
     * unmarshal_1_84. The nested ServicePrice Tax classes are read by name in unmarshal_1_111 and
     * unmarshal_1_112 instead.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_84(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Tax").isPresent(ctx);
    }
    
    /**
     * Appends top-level Tax objects while the registered unmarshaller accepts the position.
     * marshal_1_84 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_84(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Tax").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.FlightPriceRS.Tax)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Tax").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Writes each top-level Tax through its registered marshaller. This is the reverse of
     * unmarshal_1_84.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_84(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.FlightPriceRS.Tax value = (com.evtavan.farelogix.ws.FlightPriceRS.Tax)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Tax").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Asks the registered Change unmarshaller whether it accepts the current element; it guards
     * unmarshal_1_85.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_85(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Change").isPresent(ctx);
    }
    
    /**
     * Appends Change objects from the registered unmarshaller until it stops matching.
     * marshal_1_87 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_85(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Change").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.FlightPriceRS.Change)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Change").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Asks the registered Cancel unmarshaller whether it accepts the current element; it guards
     * unmarshal_1_86.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_86(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").isPresent(ctx);
    }
    
    /**
     * Appends Cancel objects from the registered unmarshaller until it stops matching.
     * marshal_1_88 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_86(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").isPresent(ctx)) {
            list.add((com.evtavan.farelogix.ws.FlightPriceRS.Cancel)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Writes each Change through its registered marshaller. This is the reverse of unmarshal_1_85.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_87(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.FlightPriceRS.Change value = (com.evtavan.farelogix.ws.FlightPriceRS.Change)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Change").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Cancel through its registered marshaller. This is the reverse of unmarshal_1_86.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_88(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            com.evtavan.farelogix.ws.FlightPriceRS.Cancel value = (com.evtavan.farelogix.ws.FlightPriceRS.Cancel)iterator.next();
            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").marshal(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Checks for SegmentIDRef by name only. This matches the String loop in unmarshal_1_89 and
     * also the object loops in unmarshal_1_21, unmarshal_1_28 and unmarshal_1_32.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_89(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "SegmentIDRef");
    }
    
    /**
     * Collects the text of each consecutive SegmentIDRef element as a String, keeping no
     * attributes. marshal_1_100 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_89(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "SegmentIDRef")) {
            
            // One call reads a whole element, so two SegmentIDRef elements holding S1 and S2 add
            // "S1" then "S2".
            list.add(ctx.parseElementText(null, "SegmentIDRef"));
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects the text of each consecutive WebLink element as a String. marshal_1_101 writes this
     * list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_90(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "WebLink")) {
            
            list.add(ctx.parseElementText(null, "WebLink"));
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Endorsement elements into Service.Endorsement objects, attributes then
     * content. This is the Service-side twin of unmarshal_1_11, and test_1_11 checks the same
     * name. marshal_1_102 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_91(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Endorsement")) {
            
            ctx.parseToStartTag(null, "Endorsement");
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement newvalue =
                com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Endorsement");
            
            newvalue = com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Endorsement");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Leaves the rule for recognising an SSRCode to Service.BookingInstructions.SSRCode's own
     * test, the loop condition of unmarshal_1_92.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_91(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return Service.BookingInstructions.SSRCode.JiBX_binding_FlightPriceRS_test_1_0(ctx);
    }
    
    /**
     * Collects SSRCode objects while SSRCode's test holds, leaving all tag handling to SSRCode's
     * unmarshal helper. marshal_1_103 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_92(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (Service.BookingInstructions.SSRCode.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.SSRCode newvalue =
                Service.BookingInstructions.SSRCode.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = Service.BookingInstructions.SSRCode.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for OSIText, the element that unmarshal_1_93 loops over.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_92(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "OSIText");
    }
    
    /**
     * Collects the text of each consecutive OSIText element as a String. marshal_1_104 writes this
     * list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_93(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "OSIText")) {
            
            list.add(ctx.parseElementText(null, "OSIText"));
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Name check for UserText, guarding unmarshal_1_94.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_94(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "UserText");
    }
    
    /**
     * Reads consecutive UserText elements into UserText objects from their attributes alone. There
     * is no content step, so nothing between a UserText's start and end tags reaches the object.
     * marshal_1_105 writes this list back as empty elements.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_94(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "UserText")) {
            
            ctx.parseToStartTag(null, "UserText");
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.UserInput.UserText newvalue =
                Service.BookingInstructions.UserInput.UserText.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    Service.BookingInstructions.UserInput.UserText.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "UserText");
            // The end tag is checked straight after the start tag is passed. A UserText with child
            // content therefore does not fit this reader.
            ctx.parsePastCurrentEndTag(null, "UserText");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects the text of each consecutive MenuItem element as a String. marshal_1_106 writes
     * this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_95(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "MenuItem")) {
            
            list.add(ctx.parseElementText(null, "MenuItem"));
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Collects Flight objects while Flight's own test holds, with all tag handling inside Flight's
     * unmarshal helper. No test method for Flight is defined in this class. marshal_1_107 writes
     * this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_96(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (Service.BookingInstructions.UserInput.UserChoices.Flight.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.UserInput.UserChoices.Flight newvalue =
                Service.BookingInstructions.UserInput.UserChoices.Flight.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = Service.BookingInstructions.UserInput.UserChoices.Flight.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive ServiceItem elements into ServiceItem objects from their attributes only,
     * like the UserText loop. marshal_1_108 writes this list back as empty elements.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_97(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "ServiceItem")) {
            
            ctx.parseToStartTag(null, "ServiceItem");
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Combinability.ServiceItem newvalue =
                Service.Combinability.ServiceItem.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    Service.Combinability.ServiceItem.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "ServiceItem");
            // Passing the start tag and then checking the end tag right away means ServiceItem
            // content is never read.
            ctx.parsePastCurrentEndTag(null, "ServiceItem");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Offer elements into IncentiveData.Offer objects, filled from content only.
     * The Redemption-side Offer read by unmarshal_1_36 shares the element name and test_1_35.
     * marshal_1_109 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_98(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Offer")) {
            
            // The start tag is passed before the object exists, so Offer attributes are not read
            // here.
            ctx.parsePastStartTag(null, "Offer");
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.IncentiveData.Offer newvalue =
                Service.IncentiveData.Offer.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
            
            newvalue = Service.IncentiveData.Offer.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Offer");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Units elements into the Service-side Redemption.Redeem.Offer.Units class,
     * attributes first. marshal_1_110 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_99(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Units")) {
            
            ctx.parseToStartTag(null, "Units");
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Redemption.Redeem.Offer.Units newvalue =
                Service.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    Service.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Units");
            
            newvalue = Service.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Units");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Redeem elements into Service.Redemption.Redeem objects, attributes then
     * content. marshal_1_111 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_100(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Redeem")) {
            
            ctx.parseToStartTag(null, "Redeem");
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Redemption.Redeem newvalue =
                Service.Redemption.Redeem.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    Service.Redemption.Redeem.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Redeem");
            
            newvalue = Service.Redemption.Redeem.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Redeem");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Writes each String as a SegmentIDRef element holding that text. This is the reverse of
     * unmarshal_1_89.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_100(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        org.jibx.runtime.impl.MarshallingContext current = ctx;
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String)iterator.next();
            current = current.element(0, "SegmentIDRef", value);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each String as a WebLink element holding that text. This is the reverse of
     * unmarshal_1_90.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_101(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        org.jibx.runtime.impl.MarshallingContext current = ctx;
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String)iterator.next();
            current = current.element(0, "WebLink", value);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Service.Endorsement as an Endorsement element, attributes then content. This is
     * the reverse of unmarshal_1_91.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_102(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement)iterator.next();
            ctx.startTagAttributes(0, "Endorsement");
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Endorsement.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Endorsement");
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each SSRCode to its marshal helper in list order. This is the reverse of
     * unmarshal_1_92.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_103(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.SSRCode value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.SSRCode)iterator.next();
            Service.BookingInstructions.SSRCode.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each String as an OSIText element holding that text. This is the reverse of
     * unmarshal_1_93.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_104(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        org.jibx.runtime.impl.MarshallingContext current = ctx;
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String)iterator.next();
            current = current.element(0, "OSIText", value);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each UserText as an element that carries only attributes. This is the reverse of
     * unmarshal_1_94.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_105(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.UserInput.UserText value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.UserInput.UserText)iterator.next();
            ctx.startTagAttributes(0, "UserText");
            com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.UserInput.UserText.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            // closeStartEmpty ends the element inside its own start tag, so each UserText is
            // written as an empty element. Its attributes are all that unmarshal_1_94 reads back.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Writes each String as a MenuItem element holding that text. This is the reverse of
     * unmarshal_1_95.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_106(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        org.jibx.runtime.impl.MarshallingContext current = ctx;
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String)iterator.next();
            current = current.element(0, "MenuItem", value);
        }
        ctx.popObject();
    }
    
    /**
     * Delegates each Flight to its marshal helper. This is the reverse of unmarshal_1_96.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_107(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.UserInput.UserChoices.Flight value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.BookingInstructions.UserInput.UserChoices.Flight)iterator.next();
            Service.BookingInstructions.UserInput.UserChoices.Flight.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes each ServiceItem as an empty element whose attributes come from its attribute helper.
     * This is the reverse of unmarshal_1_97.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_108(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Combinability.ServiceItem value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.Combinability.ServiceItem)iterator.next();
            ctx.startTagAttributes(0, "ServiceItem");
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Combinability.ServiceItem.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            // The element is closed as empty because ServiceItem has no content step in either
            // direction.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Wraps each IncentiveData.Offer in an Offer element with no attributes and writes its content
     * through Offer's helper. This is the reverse of unmarshal_1_98.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_109(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.IncentiveData.Offer value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.IncentiveData.Offer)iterator.next();
            ctx.startTag(0, "Offer");
            Service.IncentiveData.Offer.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Offer");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Service-side Units element, attributes then content. This is the reverse of
     * unmarshal_1_99.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_110(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Redemption.Redeem.Offer.Units value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.Redemption.Redeem.Offer.Units)iterator.next();
            ctx.startTagAttributes(0, "Units");
            Service.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            Service.Redemption.Redeem.Offer.Units.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Units");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each Service-side Redeem element, attributes then content. This is the reverse of
     * unmarshal_1_100.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_111(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Service.Redemption.Redeem value = (com.evtavan.farelogix.ws.FlightPriceRS.Service.Redemption.Redeem)iterator.next();
            ctx.startTagAttributes(0, "Redeem");
            Service.Redemption.Redeem.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            Service.Redemption.Redeem.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Redeem");
        }
        ctx.popObject();
    }
    
    /**
     * Name check for Tax. It matches both unmarshal_1_111 and unmarshal_1_112, and it differs from
     * test_1_84, which asks a registered unmarshaller.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_111(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Tax");
    }
    
    /**
     * Reads consecutive Tax elements into ServicePrice.Taxes.Tax objects, attributes then content.
     * unmarshal_1_112 reads the same name into ServicePrice.ItemPrice.Taxes.Tax, so the choice of
     * method fixes the class. marshal_1_112 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_111(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Tax")) {
            
            ctx.parseToStartTag(null, "Tax");
            
            com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes.Tax newvalue =
                ServicePrice.Taxes.Tax.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    ServicePrice.Taxes.Tax.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Tax");
            
            newvalue = ServicePrice.Taxes.Tax.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Tax");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Reads consecutive Tax elements into ServicePrice.ItemPrice.Taxes.Tax objects. Its loop body
     * is the same as unmarshal_1_111's except for the class. marshal_1_113 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_112(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "Tax")) {
            
            ctx.parseToStartTag(null, "Tax");
            
            com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice.Taxes.Tax newvalue =
                ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "Tax");
            
            newvalue = ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "Tax");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Writes each ServicePrice.Taxes.Tax as a Tax element, attributes then content. This is the
     * reverse of unmarshal_1_111.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_112(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes.Tax value = (com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.Taxes.Tax)iterator.next();
            ctx.startTagAttributes(0, "Tax");
            ServicePrice.Taxes.Tax.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            ServicePrice.Taxes.Tax.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each ServicePrice.ItemPrice.Taxes.Tax as a Tax element, attributes then content. This
     * is the reverse of unmarshal_1_112.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_113(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice.Taxes.Tax value = (com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.ItemPrice.Taxes.Tax)iterator.next();
            ctx.startTagAttributes(0, "Tax");
            ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            ServicePrice.ItemPrice.Taxes.Tax.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }
    
    /**
     * Name check for CollectionPoint, guarding unmarshal_1_113.
     */
    public static boolean JiBX_binding_FlightPriceRS_test_1_113(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "CollectionPoint");
    }
    
    /**
     * Reads consecutive CollectionPoint elements into Tax.CollectionPoint objects, attributes then
     * content. An element with another name ends the loop, and empty input leaves the list as
     * passed. marshal_1_114 writes this list back.
     */
    public static java.util.List JiBX_binding_FlightPriceRS_unmarshal_1_113(java.util.List list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(list);
        
        while (ctx.isAt(null, "CollectionPoint")) {
            
            ctx.parseToStartTag(null, "CollectionPoint");
            
            com.evtavan.farelogix.ws.FlightPriceRS.Tax.CollectionPoint newvalue =
                Tax.CollectionPoint.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                    Tax.CollectionPoint.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx), ctx);
            
            ctx.parsePastStartTag(null, "CollectionPoint");
            
            newvalue = Tax.CollectionPoint.JiBX_binding_FlightPriceRS_unmarshal_1_0(newvalue, ctx);
            
            ctx.parsePastCurrentEndTag(null, "CollectionPoint");
            
            list.add(newvalue);
            
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * Writes each Tax.CollectionPoint as a CollectionPoint element, attributes then content. This
     * is the reverse of unmarshal_1_113.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_114(java.util.List list, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(list);
        
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            
            com.evtavan.farelogix.ws.FlightPriceRS.Tax.CollectionPoint value = (com.evtavan.farelogix.ws.FlightPriceRS.Tax.CollectionPoint)iterator.next();
            ctx.startTagAttributes(0, "CollectionPoint");
            Tax.CollectionPoint.JiBX_binding_FlightPriceRS_marshalAttr_1_0(value, ctx);
            ctx.closeStartContent();
            
            Tax.CollectionPoint.JiBX_binding_FlightPriceRS_marshal_1_0(value, ctx);
            ctx.endTag(0, "CollectionPoint");
        }
        ctx.popObject();
    }
    
}
