package com.evtavan.farelogix.ndc;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX adapter with static marshal, unmarshal and test helpers that move
 * lists of bound values to and from XML.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    
    /**
     * Writes one PieceMeasurements element per list entry in iteration order; an empty list writes
     * nothing, and a null list fails on iterator().
     */
    public static void JiBX_farelogix_ndc_marshal_1_181(List<BagAllowancePieceType.PieceMeasurements> list, MarshallingContext ctx) throws JiBXException {
        // The list stays on the object stack while entries are written and is popped once all are
        // done.
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            // Namespace index 3 is declared with prefix ns1 on each element, and attributes must
            // be written before closeStartContent ends the start tag.
            ctx.startTagNamespaces(0, "PieceMeasurements", new int[] {3}, new String[] {"ns1"});
            BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_marshalAttr_1_0((BagAllowancePieceType.PieceMeasurements)obj, ctx);
            // After this call no more attributes can be added, so child content follows.
            ctx.closeStartContent();
            BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_marshal_1_0((BagAllowancePieceType.PieceMeasurements)obj, ctx);
            // Name and namespace index must match the startTagNamespaces call above so the tags
            // pair up.
            ctx.endTag(0, "PieceMeasurements");
        }
        ctx.popObject();
    }
    
    public static List<CarryOnAllowanceType.CarryOnBag> JiBX_farelogix_ndc_unmarshal_1_181(List<CarryOnAllowanceType.CarryOnBag> list, UnmarshallingContext ctx) throws JiBXException {
        // The list is pushed as the tracked object for the duration of the loop and popped at the
        // end; the push and pop must stay paired or the context stack goes out of step for the
        // caller.
        ctx.pushTrackedObject(list);
        // The loop stops at the first sibling that is not a CarryOnBag start tag, so zero matching
        // elements leave the list unchanged and raise no error.
        while(ctx.isAt(null, "CarryOnBag")) {
            ctx.parseToStartTag(null, "CarryOnBag");
            // Attributes are read before parsePastStartTag because they belong to the start tag;
            // moving past it first would lose them.
            CarryOnAllowanceType.CarryOnBag mung = CarryOnAllowanceType.CarryOnBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(CarryOnAllowanceType.CarryOnBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CarryOnBag");
            // The result is reassigned because the content unmarshaller returns the instance to
            // keep, which may differ from the one passed in.
            mung = CarryOnAllowanceType.CarryOnBag.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            // Consumes the closing tag so the next isAt check sees the following sibling rather
            // than this element's end.
            ctx.parsePastCurrentEndTag(null, "CarryOnBag");
            // Items are appended, not replacing existing entries, so a list that already holds
            // values keeps them ahead of the parsed ones.
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_182(List<CarryOnAllowanceType.CarryOnBag> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "CarryOnBag", new int[] {3}, new String[] {"ns1"});
            CarryOnAllowanceType.CarryOnBag.JiBX_farelogix_ndc_marshalAttr_1_0((CarryOnAllowanceType.CarryOnBag)obj, ctx);
            ctx.closeStartContent();
            CarryOnAllowanceType.CarryOnBag.JiBX_farelogix_ndc_marshal_1_0((CarryOnAllowanceType.CarryOnBag)obj, ctx);
            ctx.endTag(0, "CarryOnBag");
        }
        ctx.popObject();
    }
    
    public static List<CheckedBagAllowanceType.CheckedBag> JiBX_farelogix_ndc_unmarshal_1_182(List<CheckedBagAllowanceType.CheckedBag> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "CheckedBag")) {
            ctx.parseToStartTag(null, "CheckedBag");
            CheckedBagAllowanceType.CheckedBag mung = CheckedBagAllowanceType.CheckedBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(CheckedBagAllowanceType.CheckedBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CheckedBag");
            mung = CheckedBagAllowanceType.CheckedBag.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "CheckedBag");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_183(List<CheckedBagAllowanceType.CheckedBag> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "CheckedBag", new int[] {3}, new String[] {"ns1"});
            CheckedBagAllowanceType.CheckedBag.JiBX_farelogix_ndc_marshalAttr_1_0((CheckedBagAllowanceType.CheckedBag)obj, ctx);
            ctx.closeStartContent();
            CheckedBagAllowanceType.CheckedBag.JiBX_farelogix_ndc_marshal_1_0((CheckedBagAllowanceType.CheckedBag)obj, ctx);
            ctx.endTag(0, "CheckedBag");
        }
        ctx.popObject();
    }
    
    /**
     * Reports whether the registered unmarshaller for BagAllowanceDimensionType sees its element
     * at the current position, without consuming input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_183(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").isPresent(ctx);
    }
    
    public static List<BagAllowanceDimensionType> JiBX_farelogix_ndc_unmarshal_1_183(List<BagAllowanceDimensionType> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // Element recognition is delegated to the mapped unmarshaller, so the loop ends at the
        // first element that mapping does not accept.
        while(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").isPresent(ctx)) {
            // Passing null lets the mapped unmarshaller create the instance itself.
            BagAllowanceDimensionType obj = (BagAllowanceDimensionType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").unmarshal(null, ctx);
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_184(List<BagAllowanceDimensionType> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").marshal((BagAllowanceDimensionType)obj, ctx);
        }
        ctx.popObject();
    }
    
    public static List<BookingReferenceType> JiBX_farelogix_ndc_unmarshal_1_184(List<BookingReferenceType> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "BookingReference")) {
            ctx.parseToStartTag(null, "BookingReference");
            BookingReferenceType mung = BookingReferenceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(BookingReferenceType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "BookingReference");
            mung = BookingReferenceType.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "BookingReference");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_185(List<BookingReferenceType> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "BookingReference", new int[] {3}, new String[] {"ns1"});
            BookingReferenceType.JiBX_farelogix_ndc_marshalAttr_1_0((BookingReferenceType)obj, ctx);
            ctx.closeStartContent();
            BookingReferenceType.JiBX_farelogix_ndc_marshal_1_0((BookingReferenceType)obj, ctx);
            ctx.endTag(0, "BookingReference");
        }
        ctx.popObject();
    }
    
    /**
     * The Given and Middle readers are separate methods because each loop matches only one element
     * name; Given elements after a Middle are not collected here.
     */
    public static List<Contacts.Contact.Name.Given> JiBX_farelogix_ndc_unmarshal_1_185(List<Contacts.Contact.Name.Given> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "Given")) {
            ctx.parseToStartTag(null, "Given");
            Contacts.Contact.Name.Given mung = Contacts.Contact.Name.Given.JiBX_farelogix_ndc_unmarshalAttr_1_0(Contacts.Contact.Name.Given.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Given");
            mung = Contacts.Contact.Name.Given.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "Given");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static List<Contacts.Contact.Name.Middle> JiBX_farelogix_ndc_unmarshal_1_186(List<Contacts.Contact.Name.Middle> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "Middle")) {
            ctx.parseToStartTag(null, "Middle");
            Contacts.Contact.Name.Middle mung = Contacts.Contact.Name.Middle.JiBX_farelogix_ndc_unmarshalAttr_1_0(Contacts.Contact.Name.Middle.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Middle");
            mung = Contacts.Contact.Name.Middle.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "Middle");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static List<Contacts.Contact> JiBX_farelogix_ndc_unmarshal_1_187(List<Contacts.Contact> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "Contact")) {
            ctx.parseToStartTag(null, "Contact");
            Contacts.Contact mung = Contacts.Contact.JiBX_farelogix_ndc_unmarshalAttr_1_0(Contacts.Contact.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Contact");
            mung = Contacts.Contact.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "Contact");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_187(List<Contacts.Contact.Name.Given> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "Given", new int[] {3}, new String[] {"ns1"});
            Contacts.Contact.Name.Given.JiBX_farelogix_ndc_marshalAttr_1_0((Contacts.Contact.Name.Given)obj, ctx);
            ctx.closeStartContent();
            Contacts.Contact.Name.Given.JiBX_farelogix_ndc_marshal_1_0((Contacts.Contact.Name.Given)obj, ctx);
            ctx.endTag(0, "Given");
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_188(List<Contacts.Contact.Name.Middle> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "Middle", new int[] {3}, new String[] {"ns1"});
            Contacts.Contact.Name.Middle.JiBX_farelogix_ndc_marshalAttr_1_0((Contacts.Contact.Name.Middle)obj, ctx);
            ctx.closeStartContent();
            Contacts.Contact.Name.Middle.JiBX_farelogix_ndc_marshal_1_0((Contacts.Contact.Name.Middle)obj, ctx);
            ctx.endTag(0, "Middle");
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_189(List<Contacts.Contact> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "Contact", new int[] {3}, new String[] {"ns1"});
            Contacts.Contact.JiBX_farelogix_ndc_marshalAttr_1_0((Contacts.Contact)obj, ctx);
            ctx.closeStartContent();
            Contacts.Contact.JiBX_farelogix_ndc_marshal_1_0((Contacts.Contact)obj, ctx);
            ctx.endTag(0, "Contact");
        }
        ctx.popObject();
    }
    
    /**
     * Only checks the element name at the current position and does not advance the parser.
     */
    public static boolean JiBX_farelogix_ndc_test_1_189(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Number");
    }
    
    public static List<PhoneType._Number> JiBX_farelogix_ndc_unmarshal_1_189(List<PhoneType._Number> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "Number")) {
            ctx.parseToStartTag(null, "Number");
            PhoneType._Number mung = PhoneType._Number.JiBX_farelogix_ndc_unmarshalAttr_1_0(PhoneType._Number.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Number");
            mung = PhoneType._Number.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "Number");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_190(List<PhoneType._Number> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "Number", new int[] {3}, new String[] {"ns1"});
            PhoneType._Number.JiBX_farelogix_ndc_marshalAttr_1_0((PhoneType._Number)obj, ctx);
            ctx.closeStartContent();
            PhoneType._Number.JiBX_farelogix_ndc_marshal_1_0((PhoneType._Number)obj, ctx);
            ctx.endTag(0, "Number");
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_190(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference").isPresent(ctx);
    }
    
    public static List<OriginDestinationReference> JiBX_farelogix_ndc_unmarshal_1_190(List<OriginDestinationReference> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // Same delegated presence test as the single-element check, repeated before each item.
        while(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference").isPresent(ctx)) {
            OriginDestinationReference obj = (OriginDestinationReference)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference").unmarshal(null, ctx);
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_191(List<OriginDestinationReference> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference").marshal((OriginDestinationReference)obj, ctx);
        }
        ctx.popObject();
    }
    
    public static List<DescriptionType> JiBX_farelogix_ndc_unmarshal_1_192(List<DescriptionType> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "Description")) {
            ctx.parseToStartTag(null, "Description");
            DescriptionType mung = DescriptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(DescriptionType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Description");
            mung = DescriptionType.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "Description");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_192(List<DescriptionType> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "Description", new int[] {3}, new String[] {"ns1"});
            DescriptionType.JiBX_farelogix_ndc_marshalAttr_1_0((DescriptionType)obj, ctx);
            ctx.closeStartContent();
            DescriptionType.JiBX_farelogix_ndc_marshal_1_0((DescriptionType)obj, ctx);
            ctx.endTag(0, "Description");
        }
        ctx.popObject();
    }
    
    /**
     * Collects consecutive CertificateNumber elements; reading stops at the first other element,
     * such as a following PromoVendorCode.
     */
    public static List<LoyaltyRedemption.Certificates.CertificateNumber> JiBX_farelogix_ndc_unmarshal_1_193(List<LoyaltyRedemption.Certificates.CertificateNumber> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "CertificateNumber")) {
            ctx.parseToStartTag(null, "CertificateNumber");
            LoyaltyRedemption.Certificates.CertificateNumber mung = LoyaltyRedemption.Certificates.CertificateNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(LoyaltyRedemption.Certificates.CertificateNumber.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CertificateNumber");
            mung = LoyaltyRedemption.Certificates.CertificateNumber.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "CertificateNumber");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_193(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PromoVendorCode");
    }
    
    /**
     * Each PromoVendorCode is read as plain element text; the element is consumed by
     * parseElementText, so no separate end-tag step is needed.
     */
    public static List<String> JiBX_farelogix_ndc_unmarshal_1_194(List<String> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "PromoVendorCode")) {
            String obj = ctx.parseElementText(null, "PromoVendorCode");
            list.add(obj);
        }
        ctx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_194(List<LoyaltyRedemption.Certificates.CertificateNumber> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            ctx.startTagNamespaces(0, "CertificateNumber", new int[] {3}, new String[] {"ns1"});
            LoyaltyRedemption.Certificates.CertificateNumber.JiBX_farelogix_ndc_marshalAttr_1_0((LoyaltyRedemption.Certificates.CertificateNumber)obj, ctx);
            ctx.closeStartContent();
            LoyaltyRedemption.Certificates.CertificateNumber.JiBX_farelogix_ndc_marshal_1_0((LoyaltyRedemption.Certificates.CertificateNumber)obj, ctx);
            ctx.endTag(0, "CertificateNumber");
        }
        ctx.popObject();
    }
    
    /**
     * Writes each string as a simple text element named PromoVendorCode with namespace index 0.
     */
    public static void JiBX_farelogix_ndc_marshal_1_195(List<String> list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        MarshallingContext mctx = ctx;
        Iterator iter = list.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            // element returns the context to continue with, so the returned value is kept for the
            // next entry.
            mctx = mctx.element(0, "PromoVendorCode", (String)obj);
        }
        ctx.popObject();
    }
    
    /**
     * Reads Given elements of Voucher.Name; this shares the element name with the Contacts reader
     * but builds a different type, so the caller picks the method by the expected parent.
     */
    public static List<Voucher.Name.Given> JiBX_farelogix_ndc_unmarshal_1_195(List<Voucher.Name.Given> list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while(ctx.isAt(null, "Given")) {
            ctx.parseToStartTag(null, "Given");
            Voucher.Name.Given mung = Voucher.Name.Given.JiBX_farelogix_ndc_unmarshalAttr_1_0(Voucher.Name.Given.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Given");
            mung = Voucher.Name.Given.JiBX_farelogix_ndc_unmarshal_1_0(mung, ctx);
            ctx.parsePastCurrentEndTag(null, "Given");
            list.add(mung);
        }
        ctx.popObject();
        return list;
    }
    
}
