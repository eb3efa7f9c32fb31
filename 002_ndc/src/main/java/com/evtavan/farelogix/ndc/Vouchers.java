/*
 * Holds a list of coupon references and copies it to and from XML through the JiBX runtime. Each
 * reference wraps one voucher image plus optional web links. Both the top-level list and each
 * coupon's WebLinks list are handed to static methods of JiBX_farelogix_ndcMungeAdapter, and their
 * results are stored back. Each CouponReference is read in two passes: CouponNumber and
 * TicketDocNbr come from the element's attributes, then the content pass walks a fixed
 * VoucherImage structure in its own namespace. Writing follows the same split and element order,
 * and the reader depends on that order.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Vouchers implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty ArrayList, so a new instance returns an empty list rather than null until
     * the setter replaces it.
     */
    private List<Vouchers.CouponReference> couponReferenceList = new ArrayList<>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public Vouchers() {
    }

    public List<Vouchers.CouponReference> getCouponReferenceList() {
        return this.couponReferenceList;
    }

    public void setCouponReferenceList(List<Vouchers.CouponReference> couponReferenceList) {
        this.couponReferenceList = couponReferenceList;
    }

    /**
     * Reuses the given instance and creates one only for null, so unmarshalling into an existing
     * object keeps its identity.
     */
    public static Vouchers JiBX_farelogix_ndc_newinstance_1_0(Vouchers obj, UnmarshallingContext ctx) throws JiBXException {
        if (null == obj) {
            obj = new Vouchers();
        }

        return obj;
    }

    /**
     * The current list goes through the adapter's newinstance step and then its unmarshal step.
     * Whatever list comes back replaces the field.
     */
    public static Vouchers JiBX_farelogix_ndc_unmarshal_1_0(Vouchers obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setCouponReferenceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_465(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCouponReferenceList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext arg0) throws JiBXException {
        IUnmarshaller thisunmarshaller = arg0.getUnmarshaller("com.evtavan.farelogix.ndc.Vouchers");
        thisunmarshaller.unmarshal(this, arg0);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Vouchers";
    }

    /**
     * The whole list is handed to the adapter's marshal method; this method writes no tags of its
     * own around it.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Vouchers obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_466(obj.getCouponReferenceList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext arg0) throws JiBXException {
        IMarshaller thismarshaller = arg0.getMarshaller("com.evtavan.farelogix.ndc.Vouchers");
        thismarshaller.marshal(this, arg0);
    }

    public static class CouponReference implements Serializable {
        /**
         * The seven voucherImage fields flatten the VoucherImage child and its nested Image
         * element into this one object. No separate image object exists, so the unmarshal and
         * marshal methods handle both nesting levels directly.
         */
        private String voucherImagePassengerReferences;
        private String voucherImageSegmentReferences;
        private String voucherImageVoucherNumber;
        private String voucherImageImageString;
        private String voucherImageImageEncoding;
        private String voucherImageImageSymbology;
        private String voucherImageImageFormat;
        /**
         * Null when the XML has no WebLinks element; the unmarshal method resets it to null in
         * that case.
         */
        private Vouchers.CouponReference.WebLinks webLinks;
        /**
         * CouponNumber and TicketDocNbr come from attributes of the coupon element itself, not
         * from the VoucherImage content.
         */
        private String couponNumber;
        private String ticketDocNbr;

        public CouponReference() {
        }

        public String getVoucherImagePassengerReferences() {
            return this.voucherImagePassengerReferences;
        }

        public void setVoucherImagePassengerReferences(String voucherImagePassengerReferences) {
            this.voucherImagePassengerReferences = voucherImagePassengerReferences;
        }

        public String getVoucherImageSegmentReferences() {
            return this.voucherImageSegmentReferences;
        }

        public void setVoucherImageSegmentReferences(String voucherImageSegmentReferences) {
            this.voucherImageSegmentReferences = voucherImageSegmentReferences;
        }

        public String getVoucherImageVoucherNumber() {
            return this.voucherImageVoucherNumber;
        }

        public void setVoucherImageVoucherNumber(String voucherImageVoucherNumber) {
            this.voucherImageVoucherNumber = voucherImageVoucherNumber;
        }

        public String getVoucherImageImageString() {
            return this.voucherImageImageString;
        }

        public void setVoucherImageImageString(String voucherImageImageString) {
            this.voucherImageImageString = voucherImageImageString;
        }

        public String getVoucherImageImageEncoding() {
            return this.voucherImageImageEncoding;
        }

        public void setVoucherImageImageEncoding(String voucherImageImageEncoding) {
            this.voucherImageImageEncoding = voucherImageImageEncoding;
        }

        public String getVoucherImageImageSymbology() {
            return this.voucherImageImageSymbology;
        }

        public void setVoucherImageImageSymbology(String voucherImageImageSymbology) {
            this.voucherImageImageSymbology = voucherImageImageSymbology;
        }

        public String getVoucherImageImageFormat() {
            return this.voucherImageImageFormat;
        }

        public void setVoucherImageImageFormat(String voucherImageImageFormat) {
            this.voucherImageImageFormat = voucherImageImageFormat;
        }

        public Vouchers.CouponReference.WebLinks getWebLinks() {
            return this.webLinks;
        }

        public void setWebLinks(Vouchers.CouponReference.WebLinks webLinks) {
            this.webLinks = webLinks;
        }

        public String getCouponNumber() {
            return this.couponNumber;
        }

        public void setCouponNumber(String couponNumber) {
            this.couponNumber = couponNumber;
        }

        public String getTicketDocNbr() {
            return this.ticketDocNbr;
        }

        public void setTicketDocNbr(String ticketDocNbr) {
            this.ticketDocNbr = ticketDocNbr;
        }

        /**
         * Creates a CouponReference only when given null; otherwise the existing object is filled
         * in place.
         */
        public static Vouchers.CouponReference JiBX_farelogix_ndc_newinstance_1_0(Vouchers.CouponReference obj, UnmarshallingContext ctx) throws JiBXException {
            if (null == obj) {
                obj = new Vouchers.CouponReference();
            }

            return obj;
        }

        /**
         * Uses the two-argument attributeText, which JiBX treats as a required attribute. A start
         * tag without CouponNumber or TicketDocNbr therefore fails here with a JiBXException.
         */
        public static Vouchers.CouponReference JiBX_farelogix_ndc_unmarshalAttr_1_0(Vouchers.CouponReference obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setCouponNumber(ctx.attributeText((String)null, "CouponNumber"));
            obj.setTicketDocNbr(ctx.attributeText((String)null, "TicketDocNbr"));
            ctx.popObject();
            return obj;
        }

        /**
         * VoucherImage is required, since parsePastStartTag fails on any other tag. Inside it,
         * PassengerReferences, SegmentReferences and VoucherNumber have no default, so each must
         * be present and in that order.
         */
        public static Vouchers.CouponReference JiBX_farelogix_ndc_unmarshal_1_0(Vouchers.CouponReference obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "VoucherImage");
            obj.setVoucherImagePassengerReferences(ctx.parseElementText("http://ndc.farelogix.com/aug", "PassengerReferences"));
            obj.setVoucherImageSegmentReferences(ctx.parseElementText("http://ndc.farelogix.com/aug", "SegmentReferences"));
            obj.setVoucherImageVoucherNumber(ctx.parseElementText("http://ndc.farelogix.com/aug", "VoucherNumber"));
            // Image's attributes are read while the parser is parked on its start tag. Encoding
            // and Format are required, and Symbology is optional with a null default. Only then
            // does the parser step in to take the whole text content as the image string.
            ctx.parseToStartTag("http://ndc.farelogix.com/aug", "Image");
            obj.setVoucherImageImageEncoding(ctx.attributeText((String)null, "Encoding"));
            obj.setVoucherImageImageSymbology(ctx.attributeText((String)null, "Symbology", (String)null));
            obj.setVoucherImageImageFormat(ctx.attributeText((String)null, "Format"));
            ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Image");
            obj.setVoucherImageImageString(ctx.parseContentText());
            ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Image");
            // WebLinks is optional and may only come after Image. When it is absent, the field is
            // cleared so a reused instance does not keep old links.
            if (((IUnmarshallingContext)ctx).isAt("http://ndc.farelogix.com/aug", "WebLinks")) {
                ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "WebLinks");
                obj.setWebLinks(Vouchers.CouponReference.WebLinks.JiBX_farelogix_ndc_unmarshal_1_0(Vouchers.CouponReference.WebLinks.JiBX_farelogix_ndc_newinstance_1_0(obj.getWebLinks(), ctx), ctx));
                ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "WebLinks");
            } else {
                obj.setWebLinks((Vouchers.CouponReference.WebLinks)null);
            }

            // Consumes the VoucherImage end tag and nothing after it. The coupon element's own end
            // tag is not touched here.
            ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "VoucherImage");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Vouchers.CouponReference obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Both attributes are written unconditionally with no null check, mirroring the reader
            // that requires them.
            ctx.attribute(0, "CouponNumber", obj.getCouponNumber()).attribute(0, "TicketDocNbr", obj.getTicketDocNbr());
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Vouchers.CouponReference obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Opens VoucherImage, declaring its namespace with the prefix ns1, closes the start
            // tag and writes the three required children in reading order. The returned context is
            // kept only to close VoucherImage at the very end, after Image and WebLinks have been
            // nested inside.
            MarshallingContext voucherImageContext = ctx.startTagNamespaces(3, "VoucherImage", new int[]{3}, new String[]{"ns1"}).closeStartContent().element(3, "PassengerReferences", obj.getVoucherImagePassengerReferences()).element(3, "SegmentReferences", obj.getVoucherImageSegmentReferences()).element(3, "VoucherNumber", obj.getVoucherImageVoucherNumber());
            // Image's start tag stays open while its attributes are added in the order Encoding,
            // Symbology, Format. closeStartContent then switches to the text content holding the
            // image string.
            MarshallingContext imageContext = ctx.startTagNamespaces(3, "Image", new int[]{3}, new String[]{"ns1"}).attribute(0, "Encoding", obj.getVoucherImageImageEncoding());
            // Symbology is added only when non-null, matching its optional read, so null gives no
            // attribute rather than an empty one.
            if (null != obj.getVoucherImageImageSymbology()) {
                imageContext = imageContext.attribute(0, "Symbology", obj.getVoucherImageImageSymbology());
            }

            imageContext.attribute(0, "Format", obj.getVoucherImageImageFormat()).closeStartContent().content(obj.getVoucherImageImageString()).endTag(3, "Image");
            Vouchers.CouponReference.WebLinks objWebLinks;
            // WebLinks is written only when set, and it goes inside VoucherImage just before that
            // element is closed.
            if (obj.getWebLinks() != null) {
                objWebLinks = obj.getWebLinks();
                ctx.startTag(3, "WebLinks");
                Vouchers.CouponReference.WebLinks.JiBX_farelogix_ndc_marshal_1_0(objWebLinks, ctx);
                ctx.endTag(3, "WebLinks");
            }

            voucherImageContext.endTag(3, "VoucherImage");
            ctx.popObject();
        }

        public static class WebLinks implements Serializable {
            /**
             * Starts empty, so a new WebLinks returns an empty list rather than null until the
             * setter replaces it.
             */
            private List<Vouchers.CouponReference.WebLinks.WebLink> webLinkList = new ArrayList<>();

            public WebLinks() {
            }

            public List<Vouchers.CouponReference.WebLinks.WebLink> getWebLinkList() {
                return this.webLinkList;
            }

            public void setWebLinkList(List<Vouchers.CouponReference.WebLinks.WebLink> webLinkList) {
                this.webLinkList = webLinkList;
            }

            public static Vouchers.CouponReference.WebLinks JiBX_farelogix_ndc_newinstance_1_0(Vouchers.CouponReference.WebLinks obj, UnmarshallingContext ctx) throws JiBXException {
                if (null == obj) {
                    obj = new Vouchers.CouponReference.WebLinks();
                }

                return obj;
            }

            /**
             * The link list is read by the adapter in the same way as the top-level coupon list:
             * the current list is passed in and the returned list is stored.
             */
            public static Vouchers.CouponReference.WebLinks JiBX_farelogix_ndc_unmarshal_1_0(Vouchers.CouponReference.WebLinks obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setWebLinkList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_464(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getWebLinkList(), ctx), ctx));
                ctx.popObject();
                return obj;
            }

            /**
             * Delegates the whole link list to the adapter's marshal method, with no wrapping tags
             * written here.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Vouchers.CouponReference.WebLinks obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_465(obj.getWebLinkList(), ctx);
                ctx.popObject();
            }

            public static class WebLink implements Serializable {
                /**
                 * Text content of the WebLink element; its Type attribute is kept separately in
                 * type.
                 */
                private String string;
                private Vouchers.CouponReference.WebLinks.WebLink.Type type;

                public WebLink() {
                }

                public String getString() {
                    return this.string;
                }

                public void setString(String string) {
                    this.string = string;
                }

                public Vouchers.CouponReference.WebLinks.WebLink.Type getType() {
                    return this.type;
                }

                public void setType(Vouchers.CouponReference.WebLinks.WebLink.Type type) {
                    this.type = type;
                }

                public static Vouchers.CouponReference.WebLinks.WebLink JiBX_farelogix_ndc_newinstance_1_0(Vouchers.CouponReference.WebLinks.WebLink obj, UnmarshallingContext ctx) throws JiBXException {
                    if (null == obj) {
                        obj = new Vouchers.CouponReference.WebLinks.WebLink();
                    }

                    return obj;
                }

                public static Vouchers.CouponReference.WebLinks.WebLink JiBX_farelogix_ndc_unmarshalAttr_1_0(Vouchers.CouponReference.WebLinks.WebLink obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The optional Type attribute is trimmed, and the rest must exactly match a
                    // constant name, because Type.valueOf throws IllegalArgumentException for
                    // anything else. For example, " V " trims to "V" and gives Type.V, while "v"
                    // fails.
                    String typeText = WhitespaceConversions.trim(ctx.attributeText((String)null, "Type", (String)null));
                    obj.setType(typeText == null ? null : Vouchers.CouponReference.WebLinks.WebLink.Type.valueOf(typeText));
                    ctx.popObject();
                    return obj;
                }

                public static Vouchers.CouponReference.WebLinks.WebLink JiBX_farelogix_ndc_unmarshal_1_0(Vouchers.CouponReference.WebLinks.WebLink obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    // Takes the element's full text content without trimming, so surrounding
                    // whitespace is kept in string.
                    obj.setString(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_farelogix_ndc_marshalAttr_1_0(Vouchers.CouponReference.WebLinks.WebLink obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    // Written as the constant's name, so Type.V becomes the attribute value V, the
                    // same form the reader's valueOf accepts. A null type writes no attribute.
                    if (obj.getType() != null) {
                        ctx.attribute(0, "Type", obj.getType().name());
                    }

                    ctx.popObject();
                }

                public static void JiBX_farelogix_ndc_marshal_1_0(Vouchers.CouponReference.WebLinks.WebLink obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    // Writes string as the element's text content; the surrounding tags are not
                    // written here.
                    ctx.content(obj.getString());
                    ctx.popObject();
                }

                /**
                 * Each constant's name is its XML attribute value in both directions, so renaming
                 * a constant changes what is read and written.
                 */
                public static enum Type implements Serializable {
                    I,
                    V,
                    C,
                    D,
                    R,
                    T;

                    private Type() {
                    }
                }
            }
        }
    }
    /**
     * Returns the same fully qualified name used as the lookup key in marshal and unmarshal.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Vouchers";
    }
}
