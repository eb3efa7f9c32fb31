package com.evtavan.farelogix.ws.PNRViewRS;

/**
 * Static helpers for reading the PNRViewRS binding. Each list method reads a run of same-named
 * sibling elements, and each test method checks what comes next without consuming any input.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter {

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_20(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The list stays the tracked object on the context stack while its children parse. Every
        // list method pushes it here and pops it just before returning, so the stack is left as it
        // was found on a normal exit.
        ctx.pushTrackedObject(a_list);
        // The loop reads zero or more repeated elements. It stops at the first sibling that does
        // not match, and that sibling is left unread for the caller. If no element matches, the
        // list comes back unchanged. a_list must be non-null, because add is called on it
        // directly.
        do {
            if (ctx.isAt(null, "GroupFareDetails")) {
                // This uses parsePastStartTag with no attribute step, so any attributes on
                // GroupFareDetails are never read here. Only the element's child content is bound.
                ctx.parsePastStartTag(null, "GroupFareDetails");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                // The unmarshal result is assigned back to mu rather than assumed to be the same
                // object. The returned reference is the one that gets added.
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                // This must consume exactly the matching end tag. Otherwise the next isAt check
                // would see leftover child content instead of the next sibling.
                ctx.parsePastCurrentEndTag(null, "GroupFareDetails");
                // Items are appended after any existing contents, in document order. Duplicates
                // are kept as separate entries.
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        // The pop pairs with the push above. Without it, the context stack would stay one level
        // deep for whatever parses next.
        ctx.popObject();
        return a_list;
    }

    /**
     * An existing Date passed in is reused and returned as is. A new one is created only when null
     * is passed.
     */
    public static com.evtavan.farelogix.ws.CommonTypes.Date JiBX_binding_PNRViewRS_newinstance_1_20(com.evtavan.farelogix.ws.CommonTypes.Date a_value, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (a_value == null) {
            a_value = new com.evtavan.farelogix.ws.CommonTypes.Date();
        }
        return a_value;
    }

    public static com.evtavan.farelogix.ws.CommonTypes.Date JiBX_binding_PNRViewRS_unmarshal_1_21(com.evtavan.farelogix.ws.CommonTypes.Date a_value, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The Date is pushed so the registered mapping unmarshaller for CommonTypes.Date fills
        // this same instance. The mapping's own result is discarded and a_value is returned.
        ctx.pushTrackedObject(a_value);
        ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(a_value, ctx);
        ctx.popObject();
        return a_value;
    }

    /**
     * A lookahead for an optional DOCRequest element. It reads nothing, so the caller can decide
     * whether to enter the list method below.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_21(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "DOCRequest");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_22(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "FlightReferences")) {
                // parseToStartTag stops on the start tag itself. The attribute step that follows
                // can read attributes only while positioned there, so it must come before
                // parsePastStartTag.
                ctx.parseToStartTag(null, "FlightReferences");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                // Attributes are bound first, then content. Swapping these two steps would try to
                // read attributes after the parser has moved past the start tag.
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "FlightReferences");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "FlightReferences");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_23(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "DOCRequest")) {
                // Same order as the other attribute-bearing elements: stop on the tag, read its
                // attributes, step past it, read the content, then consume the end tag.
                ctx.parseToStartTag(null, "DOCRequest");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "DOCRequest");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "DOCRequest");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_23(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is decided by FareGroup's own test, so this matches whatever that test accepts
        // as the start of a FareGroup.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_24(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is decided by the unmarshaller registered for SegmentElementNumber. That
        // unmarshaller, not a fixed tag name here, defines what counts as a match.
        return (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").isPresent(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_24(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // isPresent is checked on every pass, so the run ends at the first element that
            // unmarshaller does not recognise.
            if (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").isPresent(ctx)) {
                // Passing null makes the registered unmarshaller supply the instance. It also
                // consumes the whole element, tags included, which is why this loop has no
                // explicit tag calls.
                com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber mu = (com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").unmarshal(null, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_25(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_25(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // This element type has no separate attribute step here. Its own test and unmarshal
            // methods handle the element from start to end.
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_26(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Commission")) {
                // Commission uses the 2_0 family of methods, not 1_0. The newinstance, attribute
                // and content calls must all come from the same family.
                ctx.parseToStartTag(null, "Commission");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_newinstance_2_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_unmarshalAttr_2_0(mu, ctx);
                ctx.parsePastStartTag(null, "Commission");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_unmarshal_2_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Commission");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_27(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "RelatedSegment")) {
                ctx.parseToStartTag(null, "RelatedSegment");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "RelatedSegment");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "RelatedSegment");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_28(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Surcharge")) {
                ctx.parseToStartTag(null, "Surcharge");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Surcharge");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Surcharge");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_28(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead for the optional Discount run, which is read by the list method below.
        return ctx.isAt(null, "Discount");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_29(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Discount")) {
                ctx.parseToStartTag(null, "Discount");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Discount");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Discount");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_29(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead for the optional Markup run, which is read by the list method below.
        return ctx.isAt(null, "Markup");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_30(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Markup")) {
                ctx.parseToStartTag(null, "Markup");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Markup");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Markup");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_31(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Text")) {
                // parseElementText consumes the whole Text element and returns its content as a
                // String. The list therefore holds plain strings, not objects.
                java.lang.String mu = ctx.parseElementText(null, "Text");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_32(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // FareInfo's own test decides where each entry begins. Each FareInfo is read in full
            // by its unmarshal method before the next check.
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_32(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead that delegates to Remark's test, so the rule for when a Remark starts is
        // defined in one place.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_33(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // This uses the same check as the test method above. The test and this loop must keep
            // agreeing on when a Remark starts.
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_33(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead for the optional Endorsement run.
        return ctx.isAt(null, "Endorsement");
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_34(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Endorsement")) {
                // The parser stops on the start tag so that Endorsement attributes can be read
                // before the content.
                ctx.parseToStartTag(null, "Endorsement");
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(mu, ctx);
                ctx.parsePastStartTag(null, "Endorsement");
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Endorsement");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_34(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence is decided by the unmarshaller registered for CommonTypes.Text, not by a tag
        // name.
        return (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_35(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            // Each matching element is read by the registered unmarshaller, which creates the
            // instance because null is passed.
            if (((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").isPresent(ctx)) {
                com.evtavan.farelogix.ws.CommonTypes.Text mu = (com.evtavan.farelogix.ws.CommonTypes.Text) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(null, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_36(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (ctx.isAt(null, "Certificate")) {
                // Certificate content is bound to CertificateType using its CommonTypes methods.
                // Only child content is read, not attributes.
                ctx.parsePastStartTag(null, "Certificate");
                com.evtavan.farelogix.ws.CommonTypes.CertificateType mu = com.evtavan.farelogix.ws.CommonTypes.CertificateType.JiBX_binding_CommonTypes_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.CommonTypes.CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0(mu, ctx);
                ctx.parsePastCurrentEndTag(null, "Certificate");
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_36(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead that delegates to AccountNumber's test, so it matches exactly what the loop
        // below would read.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_37(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_37(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // A lookahead that delegates to ContractCode's test, so it matches exactly what the loop
        // below would read.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }

    public static java.util.List JiBX_binding_PNRViewRS_unmarshal_1_38(java.util.List a_list, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_list);
        do {
            if (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
                com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_newinstance_1_0(null, ctx);
                mu = com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_unmarshal_1_0(mu, ctx);
                a_list.add(mu);
            } else {
                break;
            }
        } while (true);
        ctx.popObject();
        return a_list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_38(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // This checks for the TravelerElementNumber nested under PricingInfo. It is a different
        // type from the one under TravelerGroup that is tested above.
        return (com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0(ctx));
    }
}
