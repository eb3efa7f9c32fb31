/*
 * Models a loyalty redemption element and maps it to and from XML through the JiBX runtime. The
 * element's refs attribute is handled by separate attribute methods, which work on the start tag.
 * The content methods read or write RedemptionQuantity, Certificates, MemberNumber, PromotionCode
 * and the promo vendor code list, in that order. MemberNumber and CertificateNumber use the same
 * split between attribute and content for their own refs attribute and text body. The instance
 * marshal and unmarshal methods let the type be processed directly: they fetch the handler
 * registered for this class name from the context and delegate to it.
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
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LoyaltyRedemption implements Serializable,IUnmarshallable,IMarshallable {

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Kept as the text exactly as read; no numeric parsing or range check is applied.
     */
    private String redemptionQuantity;
    private Certificates certificates;
    private MemberNumber memberNumber;
    private String promotionCode;
    /**
     * Starts as an empty list from the constructor, but becomes null after unmarshalling when no
     * vendor code element is present.
     */
    private List<String> promoVendorCodeList;
    private String refs;

    public String getRedemptionQuantity() {
        return redemptionQuantity;
    }

    public void setRedemptionQuantity(String redemptionQuantity) {
        this.redemptionQuantity = redemptionQuantity;
    }

    public Certificates getCertificates() {
        return certificates;
    }

    public void setCertificates(Certificates certificates) {
        this.certificates = certificates;
    }

    public MemberNumber getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(MemberNumber memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public List<String> getPromoVendorCodeList() {
        return promoVendorCodeList;
    }

    public void setPromoVendorCodeList(List<String> promoVendorCodeList) {
        this.promoVendorCodeList = promoVendorCodeList;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Creating the list here means the list helper's newinstance step is handed an existing list
     * when a fresh object is unmarshalled.
     */
    public LoyaltyRedemption() {
        promoVendorCodeList = new ArrayList<String>();
    }

    public static LoyaltyRedemption JiBX_farelogix_ndc_newinstance_1_0(LoyaltyRedemption ret,
        UnmarshallingContext ctx) throws JiBXException {

        if (ret == null) {
            return new LoyaltyRedemption();
        }
        return ret;
    }

    /**
     * Reads only the refs attribute, so the parser must still be on this element's start tag; a
     * missing attribute yields null.
     */
    public static LoyaltyRedemption JiBX_farelogix_ndc_unmarshalAttr_1_0(LoyaltyRedemption ret,
        UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(ret);

        ret.setRefs(ctx.attributeText(null, "refs", null));

		ctx.popObject();
        return ret;
    }

    public static LoyaltyRedemption JiBX_farelogix_ndc_unmarshal_1_0(LoyaltyRedemption ret,
        UnmarshallingContext ctx) throws JiBXException {

		// Parses the children in a fixed order, and each absent optional child clears its field to
		// null, as Certificates and MemberNumber do below.
		ctx.pushObject(ret);
        ret.setRedemptionQuantity(ctx.parseElementText(null, "RedemptionQuantity", null));
        if (ctx.isAt(null, "Certificates")) {
            ctx.parsePastStartTag(null, "Certificates");
            ret.setCertificates(Certificates.JiBX_farelogix_ndc_unmarshal_1_0(Certificates.
                JiBX_farelogix_ndc_newinstance_1_0(ret.getCertificates(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Certificates");
        } else {
            ret.setCertificates((Certificates)null);
        }
        if (ctx.isAt(null, "MemberNumber")) {
            // parseToStartTag stops on the start tag without consuming it, so the refs attribute
            // can still be read. Only after that does parsePastStartTag move into the content for
            // the text body; reading attributes needs the parser to be on the start tag.
            ctx.parseToStartTag(null, "MemberNumber");
            ret.setMemberNumber(MemberNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(MemberNumber.
                JiBX_farelogix_ndc_newinstance_1_0(ret.getMemberNumber(), ctx), ctx));
            ctx.parsePastStartTag(null, "MemberNumber");
            // The object returned by the attribute step is passed back in, so refs and the text
            // end up on the same MemberNumber.
            ret.setMemberNumber(MemberNumber.
                JiBX_farelogix_ndc_unmarshal_1_0(ret.getMemberNumber(), ctx));
            ctx.parsePastCurrentEndTag(null, "MemberNumber");
        } else {
            ret.setMemberNumber((MemberNumber)null);
        }
        ret.setPromotionCode(ctx.parseElementText(null, "PromotionCode", null));
        // When the test finds no vendor code element next, the field is set to null instead of
        // keeping the empty list, so getPromoVendorCodeList can return null after a parse.
        ret.setPromoVendorCodeList(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_test_1_193(ctx) == false ? null :
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_194(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_newinstance_1_0(ret.getPromoVendorCodeList(), ctx), ctx));

        ctx.popObject();
        return ret;
    }

    /**
     * Unmarshal this object instance from the XML stream.
     *
     * @param uctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext uctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class name, so this works only when the
        // context comes from a binding that maps this class.
        IUnmarshaller ummshlr = uctx.getUnmarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption");
        ummshlr.unmarshal(this, uctx);
    }

    /**
     * Get name used to bind this type with data.
     */
    public String JiBX_getName() {
        // Returns the same key that unmarshal and marshal use to look up their handler.
        return "com.evtavan.farelogix.ndc.LoyaltyRedemption";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(LoyaltyRedemption obj,
        MarshallingContext ctx) throws JiBXException {

		// Writes refs only when it is set. Like the MemberNumber case below, this call has to come
		// after the start tag is opened with attributes and before closeStartContent.
		ctx.pushObject(obj);

        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }

		ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(LoyaltyRedemption obj,
        MarshallingContext ctx) throws JiBXException {


		// Element order matches the unmarshal method, so the output can be read back.
		ctx.pushObject(obj);

        if (obj.getRedemptionQuantity() != null) {
            ctx.element(0, "RedemptionQuantity", obj.getRedemptionQuantity());
        }
        Certificates certificates = obj.getCertificates();
        if (certificates != null) {
            ctx.startTag(0, "Certificates");
            Certificates.JiBX_farelogix_ndc_marshal_1_0(certificates, ctx);
            ctx.endTag(0, "Certificates");
        }
        MemberNumber memberNumber = obj.getMemberNumber();
        if (memberNumber != null) {
            // Opens the start tag without closing it and writes refs. closeStartContent then ends
            // the tag before the text body, and the attribute call has to sit between the two.
            ctx.startTagAttributes(0, "MemberNumber");
            MemberNumber.JiBX_farelogix_ndc_marshalAttr_1_0(memberNumber, ctx);
            ctx.closeStartContent();
            MemberNumber.JiBX_farelogix_ndc_marshal_1_0(memberNumber, ctx);
            ctx.endTag(0, "MemberNumber");
        }
        if (obj.getPromotionCode() != null) {
            ctx.element(0, "PromotionCode", obj.getPromotionCode());
        }
        // The null check matches the null that the unmarshal method stores when no vendor code is
        // present.
        List promoVendorCodeList = obj.getPromoVendorCodeList();
        if (promoVendorCodeList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_195(promoVendorCodeList, ctx);
        }

		ctx.popObject();
    }

    /**
     * Marshal this object instance as an XML stream.
     *
     * @param mctx marshalling context
     */
    public void marshal(IMarshallingContext mctx) throws JiBXException {
        // Uses the same name-based lookup as unmarshal, on the marshalling side.
        IMarshaller mumshlr = mctx.getMarshaller("com.evtavan.farelogix.ndc.LoyaltyRedemption");
        mumshlr.marshal(this, mctx);
    }

    /**
     * Wraps the CertificateNumber list found inside the Certificates element; the list helper
     * reads and writes the individual entries.
     */
    public static class Certificates implements Serializable {

        private List<CertificateNumber> certificateNumberList;

        public List<CertificateNumber> getCertificateNumberList() {
            return certificateNumberList;
        }

        public void setCertificateNumberList(List<CertificateNumber> certificateNumberList) {
            this.certificateNumberList = certificateNumberList;
        }

        public Certificates() {
            certificateNumberList = new ArrayList<CertificateNumber>();
        }

        public static Certificates JiBX_farelogix_ndc_newinstance_1_0(Certificates ret,
            UnmarshallingContext ctx) throws JiBXException {

            if (ret == null) {
                return new Certificates();
            }
            return ret;
        }

        public static Certificates JiBX_farelogix_ndc_unmarshal_1_0(Certificates ret,
            UnmarshallingContext ctx) throws JiBXException {

			// Replaces the list with whatever the helper returns after it is handed the current
			// list; on a new instance the constructor ensures that list is non-null.
			ctx.pushTrackedObject(ret);
            ret.setCertificateNumberList(JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_unmarshal_1_193(JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_newinstance_1_0(ret.getCertificateNumberList(), ctx), ctx));

			ctx.popObject();
            return ret;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Certificates obj,
            MarshallingContext ctx) throws JiBXException {


			ctx.pushObject(obj);

            List certificateNumberList = obj.getCertificateNumberList();
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_194(certificateNumberList, ctx);

			ctx.popObject();
        }

        /**
         * A certificate number's text plus its optional refs attribute, with the same split
         * between attribute and content as MemberNumber.
         */
        public static class CertificateNumber implements Serializable {

            private String string;
            private String refs;

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getRefs() {
                return refs;
            }

            public void setRefs(String refs) {
                this.refs = refs;
            }

            public static CertificateNumber JiBX_farelogix_ndc_newinstance_1_0(CertificateNumber ret,
                UnmarshallingContext ctx) throws JiBXException {

                if (ret == null) {
                    return new CertificateNumber();
                }
                return ret;
            }

            public static CertificateNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(CertificateNumber ret,
                UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(ret);

                ret.setRefs(ctx.attributeText(null, "refs", null));

				ctx.popObject();
                return ret;
            }

            public static CertificateNumber JiBX_farelogix_ndc_unmarshal_1_0(CertificateNumber ret,
                UnmarshallingContext ctx) throws JiBXException {

				ctx.pushObject(ret);
				// Takes the element's whole text content as the number; the refs attribute is read
				// separately by the attribute method, which works on the start tag.
				ret.setString(ctx.parseContentText());

				ctx.popObject();
                return ret;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(CertificateNumber obj,
                MarshallingContext ctx) throws JiBXException {

				ctx.pushObject(obj);

                if (obj.getRefs() != null) {
                    ctx.attribute(0, "refs", obj.getRefs());
                }

				ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(CertificateNumber obj,
                MarshallingContext ctx) throws JiBXException {


				ctx.pushObject(obj);

                String string = obj.getString();
                // Writes only the text body; the caller must already have closed the enclosing
                // start tag.
                ctx.content(string);

				ctx.popObject();
            }

        }
    }

    /**
     * The text body and refs attribute of the MemberNumber element, filled and written in two
     * steps by LoyaltyRedemption.
     */
    public static class MemberNumber implements Serializable {

        private String string;
        private String refs;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static MemberNumber JiBX_farelogix_ndc_newinstance_1_0(MemberNumber ret,
            UnmarshallingContext ctx) throws JiBXException {

            if (ret == null) {
                return new MemberNumber();
            }
            return ret;
        }

        public static MemberNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(MemberNumber ret,
            UnmarshallingContext ctx) throws JiBXException {

			ctx.pushTrackedObject(ret);

            ret.setRefs(ctx.attributeText(null, "refs", null));

			ctx.popObject();
            return ret;
        }

        public static MemberNumber JiBX_farelogix_ndc_unmarshal_1_0(MemberNumber ret,
            UnmarshallingContext ctx) throws JiBXException {

			ctx.pushObject(ret);
			// parseContentText returns the text inside the element; LoyaltyRedemption has already
			// moved past the start tag before calling this.
			ret.setString(ctx.parseContentText());

			ctx.popObject();
            return ret;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(MemberNumber obj,
            MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(obj);

            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }

			ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(MemberNumber obj,
            MarshallingContext ctx) throws JiBXException {


			ctx.pushObject(obj);

            String string = obj.getString();
            // Emits only the body text; the caller writes the surrounding MemberNumber tag and its
            // refs attribute around this call.
            ctx.content(string);

			ctx.popObject();
        }

    }
    /**
     * Returns the same class name that marshal and unmarshal use as their lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.LoyaltyRedemption";
    }
}
