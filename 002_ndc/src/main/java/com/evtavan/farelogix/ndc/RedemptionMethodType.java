package com.evtavan.farelogix.ndc;

/**
 * This complex type is used to present information about redeemed discounts or forms of payment and to settle charges.
 */
public class RedemptionMethodType
    implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{

    /*
     * fields
     */
    private MemberNumber memberNumber;
    
    /**
     * Use this element to provide a certificate number that was redeemed.
     */
    private Certificates certificates;
    
    /**
     * Use this element to indicate the quantity for non-currency redemptions, such as points or miles.
     */
    private String redemptionQuantity;
    
    /**
     * Use this element to indicate a promotion code that was redeemed.
     */
    private String promotionCode;
    
    /**
     * Use this element to list all of the vendors for which a promotional code was issued.
     */
    private java.util.List<String> promoVendorCodeList = new java.util.ArrayList<String>();
    
    /**
     * Use the "refs" attribute to indicate a coupon or other form of payment explicitly, so that multiple instances of the same typecan be exchanged in the same request.
     */
    private String refs;

    /**
     * Carrier-specific frequent flyer number
     */
    public MemberNumber getMemberNumber() {
        return memberNumber;
    }
    public void setMemberNumber(MemberNumber value) {
        this.memberNumber = value;
    }

    /**
     * Use this element to provide a certificate number that was redeemed.
     */
    public Certificates getCertificates() {
        return certificates;
    }
    public void setCertificates(Certificates value) {
        this.certificates = value;
    }

    /**
     * Use this element to indicate the quantity for non-currency redemptions, such as points or miles.
     */
    public String getRedemptionQuantity() {
        return redemptionQuantity;
    }
    public void setRedemptionQuantity(String value) {
        this.redemptionQuantity = value;
    }

    /**
     * Use this element to indicate a promotion code that was redeemed.
     */
    public String getPromotionCode() {
        return promotionCode;
    }
    public void setPromotionCode(String value) {
        this.promotionCode = value;
    }

    /**
     * Use this element to list all of the vendors for which a promotional code was issued.
     */
    public java.util.List<String> getPromoVendorCodeList() {
        return promoVendorCodeList;
    }
    public void setPromoVendorCodeList(java.util.List<String> value) {
        this.promoVendorCodeList = value;
    }

    /**
     * Use the "refs" attribute to indicate a coupon or other form of payment explicitly, so that multiple instances of the same typecan be exchanged in the same request.
     */
    public String getRefs() {
        return refs;
    }
    public void setRefs(String value) {
        this.refs = value;
    }

    /**
     * Factory method for an instance of this class.
     */
    public static RedemptionMethodType JiBX_farelogix_ndc_newinstance_1_0
     (RedemptionMethodType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (instance == null) {
            instance = new RedemptionMethodType();
        }
        return instance;
    }

    /**
     * Unmarshal attributes for this class.
     */
    public static RedemptionMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (RedemptionMethodType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Only refs is read here. A missing attribute leaves refs null, and marshalling then
        // leaves the attribute out.
        ctx.pushTrackedObject(instance);
        instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Unmarshal element content for this class.
     */
    public static RedemptionMethodType JiBX_farelogix_ndc_unmarshal_1_0
     (RedemptionMethodType instance,
      org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        // Child elements are read in a fixed order: MemberNumber, Certificates,
        // RedemptionQuantity, PromotionCode, then vendor codes. Input in any other order is not
        // matched by these checks.
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "MemberNumber")) {
            ctx.parseToStartTag(null, "MemberNumber");
            // MemberNumber carries a refs attribute, so attributes are read with parseToStartTag
            // while the parser still sits on the start tag, and only then is the tag passed over.
            instance.setMemberNumber(RedemptionMethodType.MemberNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(RedemptionMethodType.MemberNumber.JiBX_farelogix_ndc_newinstance_1_0(instance.getMemberNumber(), ctx), ctx));
            ctx.parsePastStartTag(null, "MemberNumber");
            // The content text is read into the same MemberNumber object that the attribute step
            // filled, so refs and the number stay together.
            instance.setMemberNumber(RedemptionMethodType.MemberNumber.JiBX_farelogix_ndc_unmarshal_1_0(instance.getMemberNumber(), ctx));
            ctx.parsePastCurrentEndTag(null, "MemberNumber");
        } else {
            // An absent MemberNumber clears the field to null, in the same way as Certificates.
            instance.setMemberNumber((RedemptionMethodType.MemberNumber)null);
        }
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Certificates")) {
            ctx.parsePastStartTag(null, "Certificates");
            // Certificates has no attributes of its own, so after its start tag the content
            // unmarshaller runs at once; an existing Certificates object is reused when the
            // instance already holds one.
            instance.setCertificates(RedemptionMethodType.Certificates.JiBX_farelogix_ndc_unmarshal_1_0(RedemptionMethodType.Certificates.JiBX_farelogix_ndc_newinstance_1_0(instance.getCertificates(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Certificates");
        } else {
            // When the optional Certificates element is absent, the field is cleared to null, so a
            // reused instance never keeps certificates from an earlier document.
            instance.setCertificates((RedemptionMethodType.Certificates)null);
        }
        // A missing RedemptionQuantity or PromotionCode element gives null, because null is passed
        // as the default value.
        instance.setRedemptionQuantity(ctx.parseElementText(null, "RedemptionQuantity", null));
        instance.setPromotionCode(ctx.parseElementText(null, "PromotionCode", null));
        // The vendor code list is set to null, not left empty, when no vendor code element
        // follows. The getter can therefore return null after unmarshalling even though the field
        // starts as an empty list.
        instance.setPromoVendorCodeList(!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_193(ctx) ? null : com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_194(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getPromoVendorCodeList(), ctx), ctx));
        ctx.popObject();
        return instance;
    }

    /**
     * Unmarshal the bound Java class from an XML document.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RedemptionMethodType").unmarshal(this, ctx);
    }

    /**
     * Get mapping name for the bound Java class.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.RedemptionMethodType";
    }

    /**
     * Marshal attributes for this class.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (RedemptionMethodType instance,
      org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Marshal element content for this class.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (RedemptionMethodType instance,
      org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        org.jibx.runtime.impl.MarshallingContext context = ctx;
        // Each optional element is written only when its value is non-null, so null fields are
        // dropped from the output instead of becoming empty elements.
        if (instance.getMemberNumber() != null) {
            RedemptionMethodType.MemberNumber memberNumber = instance.getMemberNumber();
            // MemberNumber's start tag stays open until its refs attribute is written;
            // closeStartContent must come before the text content or the attribute would be lost.
            ctx.startTagAttributes(0, "MemberNumber");
            RedemptionMethodType.MemberNumber.JiBX_farelogix_ndc_marshalAttr_1_0(memberNumber, ctx);
            ctx.closeStartContent();
            RedemptionMethodType.MemberNumber.JiBX_farelogix_ndc_marshal_1_0(memberNumber, ctx);
            ctx.endTag(0, "MemberNumber");
        }
        if (instance.getCertificates() != null) {
            RedemptionMethodType.Certificates certificates = instance.getCertificates();
            ctx.startTag(0, "Certificates");
            RedemptionMethodType.Certificates.JiBX_farelogix_ndc_marshal_1_0(certificates, ctx);
            ctx.endTag(0, "Certificates");
        }
        if (instance.getRedemptionQuantity() != null) {
            // Writing PromotionCode through the context returned here keeps the elements in the
            // same output stream and in schema order.
            context = context.element(0, "RedemptionQuantity", instance.getRedemptionQuantity());
        }
        if (instance.getPromotionCode() != null) {
            context.element(0, "PromotionCode", instance.getPromotionCode());
        }
        java.util.List<String> promoVendorCodeList = instance.getPromoVendorCodeList();
        // A null vendor list writes nothing; an empty list is passed to the adapter, which decides
        // what an empty list produces.
        if (promoVendorCodeList != null) {
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_195(promoVendorCodeList, ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshal the bound Java class to an XML document.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.RedemptionMethodType").marshal(this, ctx);
    }

    /**
     * Test if attributes exist for this class.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
     (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * Test if element content exists for this class.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The instance counts as present when any one of its child elements comes next. This must
        // list the same elements that the unmarshal method accepts.
        return ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Certificates") || ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "MemberNumber") || ctx.isAt(null, "RedemptionQuantity") || ctx.isAt(null, "PromotionCode") || com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_193(ctx);
    }

    /**
     * Use this element to provide a certificate number that was redeemed.
     */
    public static class Certificates
        implements java.io.Serializable
    {

        private java.util.List<CertificateNumber> certificateNumberList = new java.util.ArrayList<CertificateNumber>();

        public java.util.List<CertificateNumber> getCertificateNumberList() {
            return certificateNumberList;
        }
        public void setCertificateNumberList(java.util.List<CertificateNumber> value) {
            this.certificateNumberList = value;
        }

        /**
         * Factory method for an instance of this class.
         */
        public static RedemptionMethodType.Certificates JiBX_farelogix_ndc_newinstance_1_0
         (RedemptionMethodType.Certificates instance,
          org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (instance == null) {
                instance = new RedemptionMethodType.Certificates();
            }
            return instance;
        }

        /**
         * Unmarshal element content for this class.
         */
        public static RedemptionMethodType.Certificates JiBX_farelogix_ndc_unmarshal_1_0
         (RedemptionMethodType.Certificates instance,
          org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(instance);
            // The certificate number list is rebuilt through the adapter, reusing the existing
            // list object when one is held.
            instance.setCertificateNumberList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_375(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getCertificateNumberList(), ctx), ctx));
            ctx.popObject();
            return instance;
        }

        /**
         * Marshal element content for this class.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
         (RedemptionMethodType.Certificates instance,
          org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_376(instance.getCertificateNumberList(), ctx);
            ctx.popObject();
        }


        /**
         * Use this element to indicate a certificate number that was redeemed.
         */
        public static class CertificateNumber
            implements java.io.Serializable
        {

            private String string;
            
            /**
             * Use the "refs" attribute to indicate a certificate number explicitly so that muliple instances of a certificate number can be exchanged in the same request.
             */
            private String refs;

            public String getString() {
                return string;
            }
            public void setString(String value) {
                this.string = value;
            }

            /**
             * Use the "refs" attribute to indicate a certificate number explicitly so that muliple instances of a certificate number can be exchanged in the same request.
             */
            public String getRefs() {
                return refs;
            }
            public void setRefs(String value) {
                this.refs = value;
            }

            /**
             * Factory method for an instance of this class.
             */
            public static RedemptionMethodType.Certificates.CertificateNumber JiBX_farelogix_ndc_newinstance_1_0
             (RedemptionMethodType.Certificates.CertificateNumber instance,
              org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                if (instance == null) {
                    instance = new RedemptionMethodType.Certificates.CertificateNumber();
                }
                return instance;
            }

            /**
             * Unmarshal attributes for this class.
             */
            public static RedemptionMethodType.Certificates.CertificateNumber JiBX_farelogix_ndc_unmarshalAttr_1_0
             (RedemptionMethodType.Certificates.CertificateNumber instance,
              org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(instance);
                instance.setRefs(ctx.attributeText(null, "refs", null));
                ctx.popObject();
                return instance;
            }

            /**
             * Unmarshal element content for this class.
             */
            public static RedemptionMethodType.Certificates.CertificateNumber JiBX_farelogix_ndc_unmarshal_1_0
             (RedemptionMethodType.Certificates.CertificateNumber instance,
              org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(instance);
                // The element text becomes the certificate number. This runs after attributes are
                // read, so refs is already set.
                instance.setString(ctx.parseContentText());
                ctx.popObject();
                return instance;
            }

            /**
             * Marshal attributes for this class.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0
             (RedemptionMethodType.Certificates.CertificateNumber instance,
              org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(instance);
                if (instance.getRefs() != null) {
                    ctx.attribute(0, "refs", instance.getRefs());
                }
                ctx.popObject();
            }

            /**
             * Marshal element content for this class.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0
             (RedemptionMethodType.Certificates.CertificateNumber instance,
              org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(instance);
                // writeContent emits the number as the element text. The start tag must already be
                // closed by the caller.
                ctx.content(instance.getString());
                ctx.popObject();
            }

        }
    }


    /**
     * Carrier-specific frequent flyer number
     */
    public static class MemberNumber
        implements java.io.Serializable
    {

        private String string;
        
        /**
         * Use the "refs" attribute to indicate a frequent flyer number explicitly so that muliple instances of a frequent flyer number can be exchanged in the same request.
         */
        private String refs;

        public String getString() {
            return string;
        }
        public void setString(String value) {
            this.string = value;
        }

        /**
         * Use the "refs" attribute to indicate a frequent flyer number explicitly so that muliple instances of a frequent flyer number can be exchanged in the same request.
         */
        public String getRefs() {
            return refs;
        }
        public void setRefs(String value) {
            this.refs = value;
        }

        /**
         * Factory method for an instance of this class.
         */
        public static RedemptionMethodType.MemberNumber JiBX_farelogix_ndc_newinstance_1_0
         (RedemptionMethodType.MemberNumber instance,
          org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (instance == null) {
                instance = new RedemptionMethodType.MemberNumber();
            }
            return instance;
        }

        /**
         * Unmarshal attributes for this class.
         */
        public static RedemptionMethodType.MemberNumber JiBX_farelogix_ndc_unmarshalAttr_1_0
         (RedemptionMethodType.MemberNumber instance,
          org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return instance;
        }

        /**
         * Unmarshal element content for this class.
         */
        public static RedemptionMethodType.MemberNumber JiBX_farelogix_ndc_unmarshal_1_0
         (RedemptionMethodType.MemberNumber instance,
          org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            // The frequent flyer number is the element text; refs comes only from the attribute
            // step.
            instance.setString(ctx.parseContentText());
            ctx.popObject();
            return instance;
        }

        /**
         * Marshal attributes for this class.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0
         (RedemptionMethodType.MemberNumber instance,
          org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            if (instance.getRefs() != null) {
                ctx.attribute(0, "refs", instance.getRefs());
            }
            ctx.popObject();
        }

        /**
         * Marshal element content for this class.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
         (RedemptionMethodType.MemberNumber instance,
          org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            ctx.content(instance.getString());
            ctx.popObject();
        }

    }

    /**
     * JiBX factory class, supporting versioned binding.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.RedemptionMethodType";
    }
}
