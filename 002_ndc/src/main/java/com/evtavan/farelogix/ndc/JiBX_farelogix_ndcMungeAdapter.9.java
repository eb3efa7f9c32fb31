package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_farelogix_ndcMungeAdapter {
    
    // Adapter methods for unmarshalling
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_196(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        // The list is pushed as the tracked object so that nested unmarshalling sees it as the
        // current owner. The popObject below must stay paired with this push.
        ctx.pushTrackedObject(list);
        // The loop consumes consecutive Middle siblings only. It stops at the first element with
        // another name, so zero occurrences leave the passed list unchanged and it is returned as
        // given. Items are appended to the caller's list rather than to a fresh one.
        while (ctx.isAt(null, "Middle")) {
            // The reader must stand on the start tag before the attribute step, because attributes
            // are only readable while positioned there.
            ctx.parseToStartTag(null, "Middle");
            com.evtavan.farelogix.ndc.Voucher.Name.Middle item = com.evtavan.farelogix.ndc.Voucher.Name.Middle.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.Voucher.Name.Middle.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            // The reader moves into the element content only after the attributes are read.
            // Swapping this with the attribute call would lose them.
            ctx.parsePastStartTag(null, "Middle");
            item = com.evtavan.farelogix.ndc.Voucher.Name.Middle.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            // This requires the matching end tag next, so the content step must have consumed
            // every child. Leftover content makes the parse fail with a JiBXException.
            ctx.parsePastCurrentEndTag(null, "Middle");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    // Adapter methods for marshalling
    
    public static void JiBX_farelogix_ndc_marshal_1_196(java.util.List list, MarshallingContext ctx) throws JiBXException {
        // An empty list writes no Given elements at all. A null list fails at the iterator call.
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Every entry must be a Given. Any other element type throws ClassCastException
            // partway through, after earlier items are already written.
            final com.evtavan.farelogix.ndc.Voucher.Name.Given item = (com.evtavan.farelogix.ndc.Voucher.Name.Given)iter.next();
            // Every Given start tag declares namespace index 3 under prefix ns1 again. Repeated
            // items each carry that declaration.
            ctx.startTagNamespaces(0, "Given", new int[]{3}, new String[]{"ns1", });
            // Attributes have to be written before closeStartContent. Once the start tag is
            // closed, further attributes can no longer be added to it.
            com.evtavan.farelogix.ndc.Voucher.Name.Given.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.Voucher.Name.Given.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Given");
        }
        ctx.popObject();
    }
    
    /**
     * This works the same as the Given writer, but for Middle items. It mirrors
     * JiBX_farelogix_ndc_unmarshal_1_196.
     */
    public static void JiBX_farelogix_ndc_marshal_1_197(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final com.evtavan.farelogix.ndc.Voucher.Name.Middle item = (com.evtavan.farelogix.ndc.Voucher.Name.Middle)iter.next();
            ctx.startTagNamespaces(0, "Middle", new int[]{3}, new String[]{"ns1", });
            com.evtavan.farelogix.ndc.Voucher.Name.Middle.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.Voucher.Name.Middle.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Middle");
        }
        ctx.popObject();
    }
    
    // Adapter methods for unmarshalling
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_197(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        // This collects consecutive Detail siblings into the supplied list. With no Detail
        // present, the list is returned untouched.
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Detail")) {
            ctx.parseToStartTag(null, "Detail");
            com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail item = com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Detail");
            item = com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Detail");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    // Adapter methods for marshalling
    
    public static void JiBX_farelogix_ndc_marshal_1_198(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail item = (com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail)iter.next();
            ctx.startTagNamespaces(0, "Detail", new int[]{3}, new String[]{"ns1", });
            com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.DetailCurrencyPriceType.Details.Detail.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Detail");
        }
        ctx.popObject();
    }
    
    // Adapter methods for unmarshalling
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_198(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        // Each Entity element contributes its text content as one String. The element is read
        // whole, so no separate start and end tag steps are needed.
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Entity")) {
            list.add(ctx.parseElementText(null, "Entity"));
        }
        ctx.popObject();
        return list;
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_199(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        // This is the same as the Entity reader, but collects Territory text values.
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Territory")) {
            list.add(ctx.parseElementText(null, "Territory"));
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * This reports whether the next element is Tax. Callers can use it to tell whether the
     * optional Tax sequence is present before creating or filling a list.
     */
    public static boolean JiBX_farelogix_ndc_test_1_200(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Tax");
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_200(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Tax")) {
            ctx.parseToStartTag(null, "Tax");
            com.evtavan.farelogix.ndc.TaxExemptionType.Tax item = com.evtavan.farelogix.ndc.TaxExemptionType.Tax.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.TaxExemptionType.Tax.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Tax");
            item = com.evtavan.farelogix.ndc.TaxExemptionType.Tax.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    // Adapter methods for marshalling
    
    public static void JiBX_farelogix_ndc_marshal_1_200(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        // element returns the context to use for the next write, so the loop carries it forward in
        // ctx2. The pop still goes through the original ctx, which holds the pushed list.
        MarshallingContext ctx2 = ctx;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Entries must be Strings. Each one is written as the text of its own Entity element,
            // in list order.
            final String item = (String)iter.next();
            ctx2 = ctx2.element(0, "Entity", item);
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_201(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        MarshallingContext ctx2 = ctx;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final String item = (String)iter.next();
            // Each String is written as one Territory element, in list order.
            ctx2 = ctx2.element(0, "Territory", item);
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_202(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final com.evtavan.farelogix.ndc.TaxExemptionType.Tax item = (com.evtavan.farelogix.ndc.TaxExemptionType.Tax)iter.next();
            // Attributes come before closeStartContent and content comes after it, matching the
            // order the Tax reader expects.
            ctx.startTagNamespaces(0, "Tax", new int[]{3}, new String[]{"ns1", });
            com.evtavan.farelogix.ndc.TaxExemptionType.Tax.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.TaxExemptionType.Tax.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Tax");
        }
        ctx.popObject();
    }
    
    // Adapter methods for unmarshalling
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_202(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // This collects consecutive BilateralTimeLimit siblings. Reading stops at the first
        // element with any other name.
        while (ctx.isAt(null, "BilateralTimeLimit")) {
            ctx.parseToStartTag(null, "BilateralTimeLimit");
            com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit item = com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "BilateralTimeLimit");
            item = com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "BilateralTimeLimit");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    // Adapter methods for marshalling
    
    public static void JiBX_farelogix_ndc_marshal_1_203(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit item = (com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit)iter.next();
            ctx.startTagNamespaces(0, "BilateralTimeLimit", new int[]{3}, new String[]{"ns1", });
            com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.BilateralTimeLimitsType.BilateralTimeLimit.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "BilateralTimeLimit");
        }
        ctx.popObject();
    }
    
    // Adapter methods for unmarshalling
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_204(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // The element name OtherID is shared with JiBX_farelogix_ndc_unmarshal_1_205. Only the
        // caller's context decides which OtherID class is built here.
        while (ctx.isAt(null, "OtherID")) {
            ctx.parseToStartTag(null, "OtherID");
            com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID item = com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "OtherID");
            item = com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherID");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    // Adapter methods for marshalling
    
    public static void JiBX_farelogix_ndc_marshal_1_204(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID item = (com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID)iter.next();
            ctx.startTagNamespaces(0, "OtherID", new int[]{3}, new String[]{"ns1", });
            com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.SupplierCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "OtherID");
        }
        ctx.popObject();
    }
    
    // Adapter methods for unmarshalling
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_205(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // This is the same tag as the supplier reader above, but it builds the agency OtherID
        // type.
        while (ctx.isAt(null, "OtherID")) {
            ctx.parseToStartTag(null, "OtherID");
            com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID item = com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "OtherID");
            item = com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherID");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    // Adapter methods for marshalling
    
    public static void JiBX_farelogix_ndc_marshal_1_205(java.util.List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID item = (com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID)iter.next();
            ctx.startTagNamespaces(0, "OtherID", new int[]{3}, new String[]{"ns1", });
            com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.AgencyCoreRepType.OtherIDs.OtherID.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "OtherID");
        }
        ctx.popObject();
    }
    
    // Adapter methods for unmarshalling
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_206(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "AugPointAssoc")) {
            ctx.parseToStartTag(null, "AugPointAssoc");
            com.evtavan.farelogix.ndc.AugPointAssocType.AugPointAssoc item = com.evtavan.farelogix.ndc.AugPointAssocType.AugPointAssoc.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.AugPointAssocType.AugPointAssoc.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            // AugPointAssoc is read for its attributes only. There is no content step, so the end
            // tag must follow the start tag directly or parsing fails.
            ctx.parsePastStartTag(null, "AugPointAssoc");
            ctx.parsePastCurrentEndTag(null, "AugPointAssoc");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_207(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Node")) {
            // Node has no attribute step, so the reader moves straight past the start tag into the
            // content read by NodePathType.
            ctx.parsePastStartTag(null, "Node");
            com.evtavan.farelogix.ndc.NodePathType item = com.evtavan.farelogix.ndc.NodePathType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.NodePathType.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Node");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_208(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Link")) {
            ctx.parseToStartTag(null, "Link");
            // This uses the _2_0 entry points of Link. They differ from the _1_0 ones used
            // elsewhere, so keep them in step with the binding for this context.
            com.evtavan.farelogix.ndc.LinkFormattedType.Link item = com.evtavan.farelogix.ndc.LinkFormattedType.Link.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            item = com.evtavan.farelogix.ndc.LinkFormattedType.Link.JiBX_farelogix_ndc_unmarshalAttr_2_0(item, ctx);
            ctx.parsePastStartTag(null, "Link");
            item = com.evtavan.farelogix.ndc.LinkFormattedType.Link.JiBX_farelogix_ndc_unmarshal_2_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Link");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_209(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // The same Link tag as the reader above is built here as LinkFormattedType itself, not its
        // nested Link. The caller picks which reader applies.
        while (ctx.isAt(null, "Link")) {
            ctx.parseToStartTag(null, "Link");
            com.evtavan.farelogix.ndc.LinkFormattedType item = com.evtavan.farelogix.ndc.LinkFormattedType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            item = com.evtavan.farelogix.ndc.LinkFormattedType.JiBX_farelogix_ndc_unmarshalAttr_2_0(item, ctx);
            ctx.parsePastStartTag(null, "Link");
            item = com.evtavan.farelogix.ndc.LinkFormattedType.JiBX_farelogix_ndc_unmarshal_2_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Link");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_210(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // Each Description becomes a LinkDescriptionType, with attributes read before content.
        while (ctx.isAt(null, "Description")) {
            ctx.parseToStartTag(null, "Description");
            com.evtavan.farelogix.ndc.LinkDescriptionType item = com.evtavan.farelogix.ndc.LinkDescriptionType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.LinkDescriptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Description");
            item = com.evtavan.farelogix.ndc.LinkDescriptionType.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Description");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * This tests whether an optional Remarks sequence starts at the current position.
     */
    public static boolean JiBX_farelogix_ndc_test_1_210(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Remarks");
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_211(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // Repeated Remarks siblings each become one RemarkType, kept in document order.
        while (ctx.isAt(null, "Remarks")) {
            ctx.parseToStartTag(null, "Remarks");
            com.evtavan.farelogix.ndc.RemarkType item = com.evtavan.farelogix.ndc.RemarkType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.RemarkType.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            ctx.parsePastStartTag(null, "Remarks");
            item = com.evtavan.farelogix.ndc.RemarkType.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Remarks");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * This tests whether an optional SupportedDomain sequence starts here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_211(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SupportedDomain");
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_212(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "SupportedDomain")) {
            ctx.parseToStartTag(null, "SupportedDomain");
            com.evtavan.farelogix.ndc.EncSchemeType.Detail.SupportedDomain item = com.evtavan.farelogix.ndc.EncSchemeType.Detail.SupportedDomain.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.EncSchemeType.Detail.SupportedDomain.JiBX_farelogix_ndc_unmarshalAttr_1_0(item, ctx);
            // SupportedDomain carries attributes only. The reader moves from the start tag
            // directly to the end tag.
            ctx.parsePastStartTag(null, "SupportedDomain");
            ctx.parsePastCurrentEndTag(null, "SupportedDomain");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    /**
     * This tests whether an optional ValidPeriod sequence starts here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_212(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ValidPeriod");
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_213(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "ValidPeriod")) {
            // ValidPeriod is read without an attribute step. Its content fills a
            // CorePeriodGrpType.
            ctx.parsePastStartTag(null, "ValidPeriod");
            com.evtavan.farelogix.ndc.CorePeriodGrpType item = com.evtavan.farelogix.ndc.CorePeriodGrpType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            item = com.evtavan.farelogix.ndc.CorePeriodGrpType.JiBX_farelogix_ndc_unmarshal_1_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "ValidPeriod");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_214(java.util.List list,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Policy")) {
            ctx.parseToStartTag(null, "Policy");
            // Policy uses the _3_0 entry points for creation, attributes and content. All three
            // must share the same index, or they would apply different mappings.
            com.evtavan.farelogix.ndc.Policies.Policy item = com.evtavan.farelogix.ndc.Policies.Policy.JiBX_farelogix_ndc_newinstance_3_0(null, ctx);
            item = com.evtavan.farelogix.ndc.Policies.Policy.JiBX_farelogix_ndc_unmarshalAttr_3_0(item, ctx);
            ctx.parsePastStartTag(null, "Policy");
            item = com.evtavan.farelogix.ndc.Policies.Policy.JiBX_farelogix_ndc_unmarshal_3_0(item, ctx);
            ctx.parsePastCurrentEndTag(null, "Policy");
            list.add(item);
        }
        ctx.popObject();
        return list;
    }
    
}
