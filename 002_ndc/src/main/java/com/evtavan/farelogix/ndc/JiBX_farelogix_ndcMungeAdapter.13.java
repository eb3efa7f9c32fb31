package com.evtavan.farelogix.ndc;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// The static helpers here marshal and unmarshal lists of NDC elements (service classes,
// media, instructions, penalties, terms, prices, bundles and associations) using JiBX contexts.
@SuppressWarnings("all")
public abstract class JiBX_farelogix_ndcMungeAdapter {
    /**
     * Writes each ServiceClass in the list as its own ServiceClass element. An empty list writes
     * nothing at all, not even a wrapper element. The list is pushed for the length of the loop so
     * that nested marshal calls can see it as their parent, and it is popped once every item has
     * been written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_272(List list, MarshallingContext ctx)
        throws JiBXException {
        // Every pushObject here is matched by a popObject after the loop. If an exception is
        // thrown partway through, the pop is skipped and the context is left in that state.
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ListOfClassOfServiceType.ServiceClass obj = (ListOfClassOfServiceType.ServiceClass) listiter.next();
            // Each element is written as start tag, then attributes, then closeStartContent, then
            // child content, then end tag. Attributes must be written before closeStartContent,
            // because after that call the start tag is finished and no more attributes can be
            // added.
            ctx.startTagNamespaces(0, "ServiceClass",
                                   new int[] { 3 }, new String[] { "ns1" });
            ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_marshalAttr_1_0(obj,
                                                                                     ctx);
            ctx.closeStartContent();
            ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_marshal_1_0(obj,
                                                                                 ctx);
            ctx.endTag(0, "ServiceClass");
        }

        ctx.popObject();
    }

    /**
     * Reads Media elements one after another for as long as the parser is positioned at one, and
     * appends each to the list it was given. It returns that same list. Items already in the list
     * are kept, and a sequence of zero elements leaves the list unchanged.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_272(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        // The list is tracked while its items are read, so nested unmarshal calls see it as their
        // parent object.
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Media")) {
            ListOfMediaType.Media obj;

            // The instance is created and its attributes are read while the parser is still on the
            // start tag. Only after that does it step past the tag and read the child content.
            // Moving parsePastStartTag earlier would leave the attributes unreadable.
            ctx.parseToStartTag(null, "Media");
            obj = ListOfMediaType.Media.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                           ctx);
            obj = ListOfMediaType.Media.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj,
                                                                             ctx);
            ctx.parsePastStartTag(null, "Media");
            obj = ListOfMediaType.Media.JiBX_farelogix_ndc_unmarshal_1_0(obj,
                                                                         ctx);
            // This consumes the matching end tag so that the next isAt check lands on the
            // following sibling element. Without it the loop would keep testing the same element.
            ctx.parsePastCurrentEndTag(null, "Media");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_273(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ListOfMediaType.Media obj = (ListOfMediaType.Media) listiter.next();
            ctx.startTagNamespaces(0, "Media",
                                   new int[] { 3 }, new String[] { "ns1" });
            ListOfMediaType.Media.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            ListOfMediaType.Media.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Media");
        }

        ctx.popObject();
    }

    /**
     * Reads a run of Instruction elements using the same steps as the Media reader. This one calls
     * the numbered _2_0 helpers of Instruction rather than _1_0.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_273(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Instruction")) {
            ListOfOfferInstructionsType.Instruction obj;

            ctx.parseToStartTag(null, "Instruction");
            obj = ListOfOfferInstructionsType.Instruction.JiBX_farelogix_ndc_newinstance_2_0(null,
                                                                                             ctx);
            obj = ListOfOfferInstructionsType.Instruction.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj,
                                                                                               ctx);
            ctx.parsePastStartTag(null, "Instruction");
            obj = ListOfOfferInstructionsType.Instruction.JiBX_farelogix_ndc_unmarshal_2_0(obj,
                                                                                           ctx);
            ctx.parsePastCurrentEndTag(null, "Instruction");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_274(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ListOfOfferInstructionsType.Instruction obj = (ListOfOfferInstructionsType.Instruction) listiter.next();
            ctx.startTagNamespaces(0, "Instruction",
                                   new int[] { 3 }, new String[] { "ns1" });
            ListOfOfferInstructionsType.Instruction.JiBX_farelogix_ndc_marshalAttr_2_0(obj,
                                                                                       ctx);
            ctx.closeStartContent();
            ListOfOfferInstructionsType.Instruction.JiBX_farelogix_ndc_marshal_2_0(obj,
                                                                                   ctx);
            ctx.endTag(0, "Instruction");
        }

        ctx.popObject();
    }

    /**
     * Reads consecutive Penalty elements into PenaltyType objects and appends them in document
     * order.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_274(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Penalty")) {
            PenaltyType obj;

            ctx.parseToStartTag(null, "Penalty");
            obj = PenaltyType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = PenaltyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Penalty");
            obj = PenaltyType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Penalty");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_275(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            PenaltyType obj = (PenaltyType) listiter.next();
            ctx.startTagNamespaces(0, "Penalty",
                                   new int[] { 3 }, new String[] { "ns1" });
            PenaltyType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PenaltyType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Penalty");
        }

        ctx.popObject();
    }

    /**
     * Choice items have no wrapper element of their own. The Choice class's own test decides
     * whether another item starts at the current position, and its unmarshal method consumes
     * whatever elements that item is made of. For that reason there are no tag calls in this loop.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_275(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (OfferValidPeriodType.Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
            OfferValidPeriodType.Choice item;

            item = OfferValidPeriodType.Choice.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                                  ctx);
            item = OfferValidPeriodType.Choice.JiBX_farelogix_ndc_unmarshal_1_0(item,
                                                                                ctx);
            list.add(item);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Same choice-driven loop as the one above, here for OfferGroupSizeType.Choice.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_276(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (OfferGroupSizeType.Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
            OfferGroupSizeType.Choice item;

            item = OfferGroupSizeType.Choice.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                                ctx);
            item = OfferGroupSizeType.Choice.JiBX_farelogix_ndc_unmarshal_1_0(item,
                                                                              ctx);
            list.add(item);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Reads consecutive Term elements into OfferTermsType objects.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_277(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Term")) {
            OfferTermsType obj;

            ctx.parseToStartTag(null, "Term");
            obj = OfferTermsType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OfferTermsType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Term");
            obj = OfferTermsType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Term");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Writes each OfferValidPeriodType.Choice straight into the current element. No enclosing tag
     * is added per item, which mirrors the choice reader above.
     */
    public static void JiBX_farelogix_ndc_marshal_1_277(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            OfferValidPeriodType.Choice obj = (OfferValidPeriodType.Choice) listiter.next();

            OfferValidPeriodType.Choice.JiBX_farelogix_ndc_marshal_1_0(obj,
                                                                       ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes OfferGroupSizeType.Choice items with no per-item wrapper tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_278(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            OfferGroupSizeType.Choice obj = (OfferGroupSizeType.Choice) listiter.next();

            OfferGroupSizeType.Choice.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes each OfferTermsType as a Term element, with its attributes placed before the content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_279(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            OfferTermsType obj = (OfferTermsType) listiter.next();
            ctx.startTagNamespaces(0, "Term",
                                   new int[] { 3 }, new String[] { "ns1" });
            OfferTermsType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OfferTermsType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Term");
        }

        ctx.popObject();
    }

    /**
     * Reports whether the unmarshaller registered for ServiceReference finds its element at the
     * current position. This method does not consume any input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_280(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReference")
                                            .isPresent(ctx);
    }

    /**
     * Reading stops at the first position where the registered ServiceReference unmarshaller does
     * not match. Each item is built and read entirely by that unmarshaller, including its tags.
     * The unmarshaller is looked up again by class name on every test and on every read.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_280(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReference")
                                            .isPresent(ctx)) {
            list.add((ServiceReference) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReference")
                                                                     .unmarshal(null,
                                                                                ctx));
        }

        ctx.popObject();

        return list;
    }

    /**
     * Presence test for an element handled by the unmarshaller registered for ServiceIDType. It
     * does not consume anything.
     */
    public static boolean JiBX_farelogix_ndc_test_1_281(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType")
                                            .isPresent(ctx);
    }

    /**
     * Reads SelectionInner choice items until the choice test fails. The items have no wrapper
     * element of their own.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_281(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (ListOfServiceBundleType.ServiceBundle.Selection.SelectionInner.JiBX_farelogix_ndc_test_1_0(ctx)) {
            ListOfServiceBundleType.ServiceBundle.Selection.SelectionInner item;

            item = ListOfServiceBundleType.ServiceBundle.Selection.SelectionInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                                                                     ctx);
            item = ListOfServiceBundleType.ServiceBundle.Selection.SelectionInner.JiBX_farelogix_ndc_unmarshal_1_0(item,
                                                                                                                   ctx);
            list.add(item);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Tells whether a Price element is next, without moving the parser.
     */
    public static boolean JiBX_farelogix_ndc_test_1_282(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "Price");
    }

    /**
     * Detail has no attributes, so the parser steps straight past the start tag, with no separate
     * parseToStartTag call and no attribute read.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_282(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Detail")) {
            ServicePriceType.Details.Detail item;

            ctx.parsePastStartTag(null, "Detail");
            item = ServicePriceType.Details.Detail.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                                      ctx);
            item = ServicePriceType.Details.Detail.JiBX_farelogix_ndc_unmarshal_1_0(item,
                                                                                    ctx);
            ctx.parsePastCurrentEndTag(null, "Detail");
            list.add(item);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Reads consecutive Price elements into ServicePriceType objects. Their attributes are read
     * before the parser steps past each start tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_283(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Price")) {
            ServicePriceType obj;

            ctx.parseToStartTag(null, "Price");
            obj = ServicePriceType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = ServicePriceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Price");
            obj = ServicePriceType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Price");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Reads consecutive ServiceBundle elements, with attributes read before each start tag is
     * passed.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_284(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "ServiceBundle")) {
            ListOfServiceBundleType.ServiceBundle obj;

            ctx.parseToStartTag(null, "ServiceBundle");
            obj = ListOfServiceBundleType.ServiceBundle.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                                           ctx);
            obj = ListOfServiceBundleType.ServiceBundle.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj,
                                                                                             ctx);
            ctx.parsePastStartTag(null, "ServiceBundle");
            obj = ListOfServiceBundleType.ServiceBundle.JiBX_farelogix_ndc_unmarshal_1_0(obj,
                                                                                         ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceBundle");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Each ServiceReference is written by the marshaller registered for that class name. That
     * marshaller is responsible for the element's own tags.
     */
    public static void JiBX_farelogix_ndc_marshal_1_284(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ServiceReference obj = (ServiceReference) listiter.next();

            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceReference")
                                       .marshal(obj, ctx);
        }

        ctx.popObject();
    }

    /**
     * Writes SelectionInner choice items inline, with no per-item tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_285(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ListOfServiceBundleType.ServiceBundle.Selection.SelectionInner obj = (ListOfServiceBundleType.ServiceBundle.Selection.SelectionInner) listiter.next();

            ListOfServiceBundleType.ServiceBundle.Selection.SelectionInner.JiBX_farelogix_ndc_marshal_1_0(obj,
                                                                                                          ctx);
        }

        ctx.popObject();
    }

    /**
     * Detail takes no attributes, so its start tag is closed as soon as it is opened, and the
     * item's content follows inside it.
     */
    public static void JiBX_farelogix_ndc_marshal_1_286(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ServicePriceType.Details.Detail obj = (ServicePriceType.Details.Detail) listiter.next();
            ctx.startTagNamespaces(0, "Detail",
                                   new int[] { 3 }, new String[] { "ns1" })
               .closeStartContent();
            ServicePriceType.Details.Detail.JiBX_farelogix_ndc_marshal_1_0(obj,
                                                                           ctx);
            ctx.endTag(0, "Detail");
        }

        ctx.popObject();
    }

    /**
     * Writes each ServicePriceType as a Price element, with attributes before content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_287(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ServicePriceType obj = (ServicePriceType) listiter.next();
            ctx.startTagNamespaces(0, "Price",
                                   new int[] { 3 }, new String[] { "ns1" });
            ServicePriceType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            ServicePriceType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Price");
        }

        ctx.popObject();
    }

    /**
     * Writes each ServiceBundle as a ServiceBundle element, with attributes before content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_288(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ListOfServiceBundleType.ServiceBundle obj = (ListOfServiceBundleType.ServiceBundle) listiter.next();
            ctx.startTagNamespaces(0, "ServiceBundle",
                                   new int[] { 3 }, new String[] { "ns1" });
            ListOfServiceBundleType.ServiceBundle.JiBX_farelogix_ndc_marshalAttr_1_0(obj,
                                                                                     ctx);
            ctx.closeStartContent();
            ListOfServiceBundleType.ServiceBundle.JiBX_farelogix_ndc_marshal_1_0(obj,
                                                                                 ctx);
            ctx.endTag(0, "ServiceBundle");
        }

        ctx.popObject();
    }

    /**
     * Checks whether a Service element is next without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_288(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "Service");
    }

    /**
     * Checks whether an Associations element is next without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_289(UnmarshallingContext ctx)
        throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "Associations");
    }

    /**
     * Delegates to the Flight.Choice test, so it is true exactly when another flight choice item
     * starts at the current position.
     */
    public static boolean JiBX_farelogix_ndc_test_1_290(UnmarshallingContext ctx)
        throws JiBXException {
        return ServiceAssocType.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    /**
     * Reads Flight.Choice items for as long as the choice test matches. There are no wrapper tags
     * per item.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_290(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (ServiceAssocType.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
            ServiceAssocType.Flight.Choice item;

            item = ServiceAssocType.Flight.Choice.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                                     ctx);
            item = ServiceAssocType.Flight.Choice.JiBX_farelogix_ndc_unmarshal_1_0(item,
                                                                                   ctx);
            list.add(item);
        }

        ctx.popObject();

        return list;
    }

    /**
     * OtherAssociation has no attributes, so the parser moves straight past its start tag and then
     * reads the content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_291(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "OtherAssociation")) {
            ServiceOtherAssocType.OtherAssociation item;

            ctx.parsePastStartTag(null, "OtherAssociation");
            item = ServiceOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null,
                                                                                             ctx);
            item = ServiceOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_unmarshal_1_0(item,
                                                                                           ctx);
            ctx.parsePastCurrentEndTag(null, "OtherAssociation");
            list.add(item);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Associations is read without an attribute pass. The parser steps past the start tag, reads
     * the content, and then consumes the matching end tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_292(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Associations")) {
            ServiceAssocType obj;

            ctx.parsePastStartTag(null, "Associations");
            obj = ServiceAssocType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = ServiceAssocType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Associations");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Reads consecutive Service elements into ServiceDetailType objects using the _2_0 helpers,
     * with attributes read before the content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_293(List list,
                                                          UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(list);

        while (((IUnmarshallingContext) ctx).isAt(null, "Service")) {
            ServiceDetailType obj;

            ctx.parseToStartTag(null, "Service");
            obj = ServiceDetailType.JiBX_farelogix_ndc_newinstance_2_0(null,
                                                                       ctx);
            obj = ServiceDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj,
                                                                         ctx);
            ctx.parsePastStartTag(null, "Service");
            obj = ServiceDetailType.JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            list.add(obj);
        }

        ctx.popObject();

        return list;
    }

    /**
     * Writes each Flight.Choice inline into the current element, which mirrors the choice reader
     * above.
     */
    public static void JiBX_farelogix_ndc_marshal_1_293(List list, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(list);

        for (Iterator listiter = list.iterator(); listiter.hasNext();) {
            ServiceAssocType.Flight.Choice obj = (ServiceAssocType.Flight.Choice) listiter.next();

            ServiceAssocType.Flight.Choice.JiBX_farelogix_ndc_marshal_1_0(obj,
                                                                          ctx);
        }

        ctx.popObject();
    }
}
