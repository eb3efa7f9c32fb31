package com.evtavan.farelogix.ndc;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Generated JiBX adapter class. Holds static helpers that unmarshal and
 * marshal lists of mapped elements, and test methods that check the next
 * element name in the stream.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_25(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        // The loop reads elements only while the next start tag matches, so an absent run leaves
        // the list as passed in, and a run split by another element stops at the first other
        // element.
        while (ctx.isAt(null, "EmailAddress")) {
            ctx.parsePastStartTag(null, "EmailAddress");
            // A fresh instance is created for each element and then filled, so list entries never
            // share state.
            EmailAddressType new_obj = EmailAddressType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
            new_obj = EmailAddressType.JiBX_farelogix_ndc_unmarshal_1_0(new_obj, ctx);
            // The end tag must match the element just opened, or unmarshalling fails with a
            // JiBXException before the entry is added.
            ctx.parsePastCurrentEndTag(null, "EmailAddress");
            // The entry is added only after its end tag is consumed, so a failure partway through
            // never leaves a half-read object in the list.
            obj.add(new_obj);
        }
        // This pops the object pushed before the loop, keeping the context stack balanced for the
        // caller.
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Test for next collection content.
     * @param ctx unmarshalling context
     * @return <code>true</code> if more contents
     * @throws JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_test_1_26(UnmarshallingContext ctx)
        throws JiBXException {
        
        // This only peeks at the next start tag and consumes nothing, so the caller can decide
        // whether to invoke the matching unmarshal method.
        return ctx.isAt(null, "Phone");
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_26(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        // Same pattern as the EmailAddress loop: consecutive Phone elements are appended in
        // document order.
        while (ctx.isAt(null, "Phone")) {
            ctx.parsePastStartTag(null, "Phone");
            PhoneTypeAIDM new_obj = PhoneTypeAIDM.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
            new_obj = PhoneTypeAIDM.JiBX_farelogix_ndc_unmarshal_1_0(new_obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Phone");
            obj.add(new_obj);
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_27(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        // Nested ContactProvided elements are read in sequence until a different element appears.
        while (ctx.isAt(null, "ContactProvided")) {
            ctx.parsePastStartTag(null, "ContactProvided");
            ContactInformationType.ContactProvided new_obj =
                ContactInformationType.ContactProvided.
                    JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            new_obj = ContactInformationType.ContactProvided.
                JiBX_farelogix_ndc_unmarshal_1_0(new_obj, ctx);
            ctx.parsePastCurrentEndTag(null, "ContactProvided");
            obj.add(new_obj);
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Test for next collection content.
     * @param ctx unmarshalling context
     * @return <code>true</code> if more contents
     * @throws JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_test_1_27(UnmarshallingContext ctx)
        throws JiBXException {
        
        // This peek only checks the name, so calling it repeatedly has no side effect on the
        // stream.
        return ctx.isAt(null, "OtherAddress");
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_28(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "OtherAddress")) {
            ctx.parsePastStartTag(null, "OtherAddress");
            OtherAddressType new_obj = OtherAddressType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
            new_obj = OtherAddressType.JiBX_farelogix_ndc_unmarshal_1_0(new_obj, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherAddress");
            obj.add(new_obj);
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_29(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        // Unlike the other loops, ContactInformation carries attributes, so the start tag is
        // reached but not passed until they are read.
        while (ctx.isAt(null, "ContactInformation")) {
            // consume start tag, create instance, and add to collection 
            ctx.parseToStartTag(null, "ContactInformation");
            ContactInformationType new_obj = ContactInformationType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            // Attributes are only readable while positioned on the start tag, so this call must
            // stay before the parsePastStartTag that follows.
            new_obj = ContactInformationType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (new_obj, ctx);
            // Only now is the start tag passed, leaving the reader on the child content.
            ctx.parsePastStartTag(null, "ContactInformation");
            new_obj = ContactInformationType.JiBX_farelogix_ndc_unmarshal_1_0
                (new_obj, ctx);
            ctx.parsePastCurrentEndTag(null, "ContactInformation");
            obj.add(new_obj);
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Test for next collection content.
     * @param ctx unmarshalling context
     * @return <code>true</code> if more contents
     * @throws JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_test_1_29(UnmarshallingContext ctx)
        throws JiBXException {
        
        // The peek and the loop below must use the same element name, or the caller would enter a
        // loop that reads nothing.
        return ctx.isAt(null, "GivenNamePrefix");
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_30(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "GivenNamePrefix")) {
            // Each GivenNamePrefix becomes one String entry holding its text content, so a list of
            // n such elements yields n strings in order.
            obj.add(ctx.parseElementText(null, "GivenNamePrefix"));
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Test for next collection content.
     * @param ctx unmarshalling context
     * @return <code>true</code> if more contents
     * @throws JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_test_1_30(UnmarshallingContext ctx)
        throws JiBXException {
        
        return ctx.isAt(null, "TitleSuffix");
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_31(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "TitleSuffix")) {
            // Text-only elements need no separate start and end handling, because parseElementText
            // consumes the whole element.
            obj.add(ctx.parseElementText(null, "TitleSuffix"));
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Test for next collection content.
     * @param ctx unmarshalling context
     * @return <code>true</code> if more contents
     * @throws JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_test_1_31(UnmarshallingContext ctx)
        throws JiBXException {
        
        return ctx.isAt(null, "SurnameSuffix");
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_32(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "SurnameSuffix")) {
            // Repeated SurnameSuffix elements each add one String, including duplicates.
            obj.add(ctx.parseElementText(null, "SurnameSuffix"));
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Unmarshal collection content.
     * @param obj collection object
     * @param ctx unmarshalling context
     * @return collection instance
     * @throws JiBXException on unmarshalling error
     */
    public static java.util.List JiBX_farelogix_ndc_unmarshal_1_33(java.util.List obj, UnmarshallingContext ctx)
        throws JiBXException {
        
        // add all child contents to collection
        ctx.pushTrackedObject(obj);
        // OtherMetadata entries are appended in document order, and the loop ends at the first
        // element with another name.
        while (ctx.isAt(null, "OtherMetadata")) {
            ctx.parsePastStartTag(null, "OtherMetadata");
            AirShopReqMetadataType.Other.OtherMetadata new_obj =
                AirShopReqMetadataType.Other.OtherMetadata.
                    JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            new_obj = AirShopReqMetadataType.Other.OtherMetadata.
                JiBX_farelogix_ndc_unmarshal_1_0(new_obj, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherMetadata");
            obj.add(new_obj);
        }
        ctx.popObject();
        
        // return completed collection of children
        return obj;
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_33(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        // The iterator is taken before the object is pushed, and the push is undone after the loop
        // so the marshalling stack stays balanced.
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            // Every entry must be a LanguageCodeType, or the cast throws ClassCastException and
            // the output stops partway through.
            LanguageCodeType item = (LanguageCodeType)iter.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ndc.LanguageCodeType"))
                .marshal(item, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_34(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            MessageParamsBaseType.CurrCodes.FiledInCurrency item =
                (MessageParamsBaseType.CurrCodes.FiledInCurrency)iter.next();
            // Each element declares the ns1 prefix itself, so the output carries that declaration
            // on every repeated element.
            ctx.startTagNamespaces(0, "FiledInCurrency", new int[]{3},
                                   new String[]{"ns1"});
            // Attributes must be written before closeStartContent, because after that the start
            // tag is closed and no attribute can be added.
            MessageParamsBaseType.CurrCodes.FiledInCurrency.
                JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            // This closes the start tag so the child content can be written inside it.
            ctx.closeStartContent();
            MessageParamsBaseType.CurrCodes.FiledInCurrency.
                JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            // The end tag name must match the start tag above, or the output is not well-formed.
            ctx.endTag(0, "FiledInCurrency");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_35(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        // This is an alias of the same context, so any text written through it appears in the same
        // stream.
        org.jibx.runtime.impl.MarshallingContext ictx = ctx;
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // Each String becomes one SubGroupCode element, so an empty list writes nothing.
            ictx.element(0, "SubGroupCode", item);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_36(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            ServiceFilterType item = (ServiceFilterType)iter.next();
            ctx.startTagNamespaces(0, "ServiceFilter", new int[]{3},
                                   new String[]{"ns1"});
            // Attributes first, then the start tag is closed, then the content; swapping these
            // steps would misplace the attributes.
            ServiceFilterType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            ServiceFilterType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "ServiceFilter");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_37(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext ictx = ctx;
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // One TaxType element is written per String, in list order.
            ictx.element(0, "TaxType", item);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_38(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            AirShopReqParamsType.Pricing.FeeExemption.Fee item =
                (AirShopReqParamsType.Pricing.FeeExemption.Fee)iter.next();
            // Fee entries use the same attribute-then-content sequence as the other types with
            // attributes.
            ctx.startTagNamespaces(0, "Fee", new int[]{3},
                                   new String[]{"ns1"});
            AirShopReqParamsType.Pricing.FeeExemption.Fee.
                JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            AirShopReqParamsType.Pricing.FeeExemption.Fee.
                JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Fee");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_39(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            // The marshaller is looked up by class name for every entry, so it must be registered
            // in the binding under that exact name.
            CountryCodeType item = (CountryCodeType)iter.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType"))
                .marshal(item, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_40(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext ictx = ctx;
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // One ProvinceCode element is written per String, preserving list order and
            // duplicates.
            ictx.element(0, "ProvinceCode", item);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_41(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            PrimaryContact.Given item = (PrimaryContact.Given)iter.next();
            ctx.startTagNamespaces(0, "Given", new int[]{3},
                                   new String[]{"ns1"});
            // Given has attributes, so its start tag stays open until they are written.
            PrimaryContact.Given.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PrimaryContact.Given.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Given");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_42(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            PrimaryContact.Middle item = (PrimaryContact.Middle)iter.next();
            ctx.startTagNamespaces(0, "Middle", new int[]{3},
                                   new String[]{"ns1"});
            // Same ordering rule as Given: attributes before closeStartContent.
            PrimaryContact.Middle.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PrimaryContact.Middle.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Middle");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_43(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            PrimaryContact.Contact item = (PrimaryContact.Contact)iter.next();
            ctx.startTagNamespaces(0, "Contact", new int[]{3},
                                   new String[]{"ns1"});
            // Contact uses the _2_0 helpers, so the pair called here must stay matched with each
            // other.
            PrimaryContact.Contact.JiBX_farelogix_ndc_marshalAttr_2_0(item, ctx);
            ctx.closeStartContent();
            PrimaryContact.Contact.JiBX_farelogix_ndc_marshal_2_0(item, ctx);
            ctx.endTag(0, "Contact");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_44(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            AirShopReqAttributeQueryType.OriginDestination item =
                (AirShopReqAttributeQueryType.OriginDestination)iter.next();
            ctx.startTagNamespaces(0, "OriginDestination", new int[]{3},
                                   new String[]{"ns1"});
            // The _2_0 attribute and content helpers must be used together, because the tag opened
            // here is closed only after both have run.
            AirShopReqAttributeQueryType.OriginDestination.
                JiBX_farelogix_ndc_marshalAttr_2_0(item, ctx);
            ctx.closeStartContent();
            AirShopReqAttributeQueryType.OriginDestination.
                JiBX_farelogix_ndc_marshal_2_0(item, ctx);
            ctx.endTag(0, "OriginDestination");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_45(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            // Each entry is written by the registered CardQualifierType marshaller, which must
            // also emit that entry's tags.
            CardQualifierType item = (CardQualifierType)iter.next();
            ((org.jibx.runtime.IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ndc.CardQualifierType"))
                .marshal(item, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_46(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext ictx = ctx;
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // One Type element is written per String.
            ictx.element(0, "Type", item);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_47(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext ictx = ctx;
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // One GivenName element is written per String, in order.
            ictx.element(0, "GivenName", item);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_48(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext ictx = ctx;
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // One MiddleName element is written per String, in order.
            ictx.element(0, "MiddleName", item);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_49(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            AirlineTypeAIDM item = (AirlineTypeAIDM)iter.next();
            // Airline has no attributes, so the start tag is closed right away by the chained
            // call.
            ctx.startTagNamespaces(0, "Airline", new int[]{3},
                                   new String[]{"ns1"}).
                closeStartContent();
            // The content helper writes only the children, and the enclosing tags are written
            // here.
            AirlineTypeAIDM.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Airline");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_50(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            LoyaltyProgramAccountType item = (LoyaltyProgramAccountType)iter.next();
            // LoyaltyProgramAccount has no attributes, so the start tag closes at once, as with
            // Airline.
            ctx.startTagNamespaces(0, "LoyaltyProgramAccount", new int[]{3},
                                   new String[]{"ns1"}).
                closeStartContent();
            LoyaltyProgramAccountType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "LoyaltyProgramAccount");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_51(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            VisaType item = (VisaType)iter.next();
            // Visa has no attributes, so the start tag is closed directly after it is opened.
            ctx.startTagNamespaces(0, "Visa", new int[]{3},
                                   new String[]{"ns1"}).
                closeStartContent();
            VisaType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Visa");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_52(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            IdentityDocumentType item = (IdentityDocumentType)iter.next();
            // IdentityDocument has no attributes, so the start tag is closed immediately.
            ctx.startTagNamespaces(0, "IdentityDocument", new int[]{3},
                                   new String[]{"ns1"}).
                closeStartContent();
            IdentityDocumentType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "IdentityDocument");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_53(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            LanguageUsageType item = (LanguageUsageType)iter.next();
            // Entries of type LanguageUsageType are written under the element name Language, not
            // under their type name.
            ctx.startTagNamespaces(0, "Language", new int[]{3},
                                   new String[]{"ns1"}).
                closeStartContent();
            LanguageUsageType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Language");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_54(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            RemarkTypeAIDM item = (RemarkTypeAIDM)iter.next();
            // Remark has attributes, so closeStartContent must come after the attribute helper.
            ctx.startTagNamespaces(0, "Remark", new int[]{3},
                                   new String[]{"ns1"});
            RemarkTypeAIDM.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            RemarkTypeAIDM.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Remark");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_55(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            PassengerType item = (PassengerType)iter.next();
            // Passenger attributes are written before the start tag is closed, and the content
            // follows.
            ctx.startTagNamespaces(0, "Passenger", new int[]{3},
                                   new String[]{"ns1"});
            PassengerType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            PassengerType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Passenger");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_56(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext ictx = ctx;
        while (iter.hasNext()) {
            String item = (String)iter.next();
            // One Street element is written per String, so the number and order of lines match the
            // list.
            ictx.element(0, "Street", item);
        }
        ctx.popObject();
    }
    
    /**
     * Marshal collection content.
     * @param obj collection object
     * @param ctx marshalling context
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_57(java.util.List obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws JiBXException {
        
        java.util.Iterator iter = ((java.util.Collection)obj).iterator();
        ctx.pushObject(obj);
        while (iter.hasNext()) {
            PostalAddressType item = (PostalAddressType)iter.next();
            // PostalAddress has no attributes, so the start tag is closed in the same chained
            // call.
            ctx.startTagNamespaces(0, "PostalAddress", new int[]{3},
                                   new String[]{"ns1"}).
                closeStartContent();
            PostalAddressType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "PostalAddress");
        }
        ctx.popObject();
    }
}
