package com.evtavan.farelogix.ndc;
import java.util.ArrayList;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;
import java.util.Iterator;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.impl.MarshallingContext;
import java.math.BigInteger;
import org.jibx.runtime.WhitespaceConversions;

/**
 * Static helpers that fill Lists from repeated XML elements during JiBX unmarshalling. Each
 * unmarshal_1_N method reads one run of sibling elements with the same name, and each test_1_N
 * method reports whether the parser is at such an element.
 */
public abstract class JiBX_farelogix_ndcMungeAdapter {

    /**
     * Keeps a List the caller already has, so repeated elements are appended to it. A new
     * ArrayList is made only when the field is still null.
     */
    public static List JiBX_farelogix_ndc_newinstance_1_0(List obj, UnmarshallingContext ctx) throws JiBXException {
        return obj==null ? new ArrayList() : obj;
    }


    /**
     * Reads LanguageCodeType items until the next element is not one. The nested unmarshaller
     * decides what counts as a match. obj must not be null, since add is called on it. Use
     * newinstance_1_0 first if the List may be null.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_0(List obj, UnmarshallingContext ctx) throws JiBXException {

        // The List is pushed as the tracked object while its children are read. Every exit below
        // pops it once, which keeps the context stack balanced. A JiBXException thrown mid-loop
        // leaves it pushed.
        ctx.pushTrackedObject(obj);

        while (true) {

            // An empty run is valid. If the first element does not match, the List is returned
            // unchanged, with no elements read.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageCodeType").isPresent(ctx)) {
                ctx.popObject();
                return obj;
            }

            // Passing null asks the nested unmarshaller to create the instance. The cast relies on
            // the unmarshaller being registered for that class name.
            obj.add((LanguageCodeType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageCodeType").unmarshal(null, ctx));


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Matches on the local name only, because the namespace is null. The element's content is
        // not checked.
        return ctx.isAt(null, "FiledInCurrency");
    }


    /**
     * For each FiledInCurrency element, attributes are read before its content. That is why
     * parseToStartTag is used here and not parsePastStartTag: attributes can only be read while
     * the parser is still on the start tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_1(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            // Stops at the first element that is not FiledInCurrency, even if more FiledInCurrency
            // elements come after it. Only a contiguous run is collected.
            if (!ctx.isAt(null, "FiledInCurrency")) {
                ctx.popObject();
                return obj;
            }

            // Positions the parser on the start tag without consuming it, so that unmarshalAttr
            // can see the attributes.
            ctx.parseToStartTag(null, "FiledInCurrency");
            MessageParamsBaseType.CurrCodes.FiledInCurrency tempobj = MessageParamsBaseType.CurrCodes.FiledInCurrency.JiBX_farelogix_ndc_unmarshalAttr_1_0(MessageParamsBaseType.CurrCodes.FiledInCurrency.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            // Steps inside the element only after its attributes are stored. Reversing these two
            // steps would lose the attributes.
            ctx.parsePastStartTag(null, "FiledInCurrency");
            tempobj = MessageParamsBaseType.CurrCodes.FiledInCurrency.JiBX_farelogix_ndc_unmarshal_1_0(tempobj, ctx);
            // Requires the content unmarshaller to stop exactly at this element's end tag.
            // Leftover child content causes a JiBXException.
            ctx.parsePastCurrentEndTag(null, "FiledInCurrency");
            obj.add(tempobj);


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_1(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SubGroupCode");
    }


    /**
     * Collects the text of each SubGroupCode element as a String. Element order is kept. For
     * example, <SubGroupCode>A</SubGroupCode><SubGroupCode>B</SubGroupCode> gives ["A", "B"].
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_2(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "SubGroupCode")) {
                ctx.popObject();
                return obj;
            }

            // parseElementText consumes the whole element, start tag through end tag. No separate
            // parsePast calls are needed.
            obj.add(ctx.parseElementText(null, "SubGroupCode"));


        }

    }


    /**
     * Same attribute-then-content sequence as unmarshal_1_1, applied to ServiceFilter elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_3(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "ServiceFilter")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "ServiceFilter");
            ServiceFilterType tempobj = ServiceFilterType.JiBX_farelogix_ndc_unmarshalAttr_1_0(ServiceFilterType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "ServiceFilter");
            tempobj = ServiceFilterType.JiBX_farelogix_ndc_unmarshal_1_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceFilter");
            obj.add(tempobj);


        }

    }


    /**
     * Paired with unmarshal_1_5. The numbering of the test and unmarshal methods does not line up
     * one-to-one across this class.
     */
    public static boolean JiBX_farelogix_ndc_test_1_3(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Fee");
    }


    public static boolean JiBX_farelogix_ndc_test_1_4(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TaxType");
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_4(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "TaxType")) {
                ctx.popObject();
                return obj;
            }

            obj.add(ctx.parseElementText(null, "TaxType"));


        }

    }


    /**
     * Reads Fee elements, including each one's attributes, into
     * AirShopReqParamsType.Pricing.FeeExemption.Fee objects.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_5(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Fee")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "Fee");
            AirShopReqParamsType.Pricing.FeeExemption.Fee tempobj = AirShopReqParamsType.Pricing.FeeExemption.Fee.JiBX_farelogix_ndc_unmarshalAttr_1_0(AirShopReqParamsType.Pricing.FeeExemption.Fee.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Fee");
            tempobj = AirShopReqParamsType.Pricing.FeeExemption.Fee.JiBX_farelogix_ndc_unmarshal_1_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Fee");
            obj.add(tempobj);


        }

    }


    /**
     * Delegates the presence check to the registered CountryCodeType unmarshaller, not to a fixed
     * element name.
     */
    public static boolean JiBX_farelogix_ndc_test_1_5(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx);
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_6(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx)) {
                ctx.popObject();
                return obj;
            }

            obj.add((CountryCodeType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").unmarshal(null, ctx));


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_6(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ProvinceCode");
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_7(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "ProvinceCode")) {
                ctx.popObject();
                return obj;
            }

            obj.add(ctx.parseElementText(null, "ProvinceCode"));


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_7(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Given");
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_8(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Given")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "Given");
            PrimaryContact.Given tempobj = PrimaryContact.Given.JiBX_farelogix_ndc_unmarshalAttr_1_0(PrimaryContact.Given.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Given");
            tempobj = PrimaryContact.Given.JiBX_farelogix_ndc_unmarshal_1_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Given");
            obj.add(tempobj);


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_8(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Middle");
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_9(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Middle")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "Middle");
            PrimaryContact.Middle tempobj = PrimaryContact.Middle.JiBX_farelogix_ndc_unmarshalAttr_1_0(PrimaryContact.Middle.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Middle");
            tempobj = PrimaryContact.Middle.JiBX_farelogix_ndc_unmarshal_1_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Middle");
            obj.add(tempobj);


        }

    }


    /**
     * Uses the 2_0 variants of the Contact methods. They bind PrimaryContact.Contact through a
     * mapping separate from the 1_0 variants.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_10(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Contact")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "Contact");
            PrimaryContact.Contact tempobj = PrimaryContact.Contact.JiBX_farelogix_ndc_unmarshalAttr_2_0(PrimaryContact.Contact.JiBX_farelogix_ndc_newinstance_2_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Contact");
            tempobj = PrimaryContact.Contact.JiBX_farelogix_ndc_unmarshal_2_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Contact");
            obj.add(tempobj);


        }

    }


    /**
     * Same pattern for OriginDestination, also using the 2_0 mapping methods.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_11(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "OriginDestination")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "OriginDestination");
            AirShopReqAttributeQueryType.OriginDestination tempobj = AirShopReqAttributeQueryType.OriginDestination.JiBX_farelogix_ndc_unmarshalAttr_2_0(AirShopReqAttributeQueryType.OriginDestination.JiBX_farelogix_ndc_newinstance_2_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "OriginDestination");
            tempobj = AirShopReqAttributeQueryType.OriginDestination.JiBX_farelogix_ndc_unmarshal_2_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "OriginDestination");
            obj.add(tempobj);


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_11(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CardQualifierType").isPresent(ctx);
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_12(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CardQualifierType").isPresent(ctx)) {
                ctx.popObject();
                return obj;
            }

            obj.add((CardQualifierType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CardQualifierType").unmarshal(null, ctx));


        }

    }


    /**
     * Collects Type element text as Strings. This method has no matching test method here.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_13(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Type")) {
                ctx.popObject();
                return obj;
            }

            obj.add(ctx.parseElementText(null, "Type"));


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_13(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "GivenName");
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_14(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "GivenName")) {
                ctx.popObject();
                return obj;
            }

            obj.add(ctx.parseElementText(null, "GivenName"));


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_14(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "MiddleName");
    }


    public static List JiBX_farelogix_ndc_unmarshal_1_15(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "MiddleName")) {
                ctx.popObject();
                return obj;
            }

            obj.add(ctx.parseElementText(null, "MiddleName"));


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_15(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "LoyaltyProgramAccount");
    }


    public static boolean JiBX_farelogix_ndc_test_1_16(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Airline");
    }


    /**
     * Airline elements carry no attributes to read. The start tag is consumed directly, and
     * AirlineTypeAIDM reads only the content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_16(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Airline")) {
                ctx.popObject();
                return obj;
            }

            // parsePastStartTag is used here, not parseToStartTag, because no attribute step comes
            // before the content.
            ctx.parsePastStartTag(null, "Airline");
            AirlineTypeAIDM tempobj = AirlineTypeAIDM.JiBX_farelogix_ndc_unmarshal_1_0(AirlineTypeAIDM.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Airline");
            obj.add(tempobj);


        }

    }


    /**
     * Same attribute-less pattern for LoyaltyProgramAccount.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_17(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "LoyaltyProgramAccount")) {
                ctx.popObject();
                return obj;
            }

            ctx.parsePastStartTag(null, "LoyaltyProgramAccount");
            LoyaltyProgramAccountType tempobj = LoyaltyProgramAccountType.JiBX_farelogix_ndc_unmarshal_1_0(LoyaltyProgramAccountType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "LoyaltyProgramAccount");
            obj.add(tempobj);


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_17(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "IdentityDocument");
    }


    public static boolean JiBX_farelogix_ndc_test_1_18(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Visa");
    }


    /**
     * Same attribute-less pattern for Visa, and unmarshal_1_19 follows it for IdentityDocument.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_18(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Visa")) {
                ctx.popObject();
                return obj;
            }

            ctx.parsePastStartTag(null, "Visa");
            VisaType tempobj = VisaType.JiBX_farelogix_ndc_unmarshal_1_0(VisaType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Visa");
            obj.add(tempobj);


        }

    }


    public static List JiBX_farelogix_ndc_unmarshal_1_19(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "IdentityDocument")) {
                ctx.popObject();
                return obj;
            }

            ctx.parsePastStartTag(null, "IdentityDocument");
            IdentityDocumentType tempobj = IdentityDocumentType.JiBX_farelogix_ndc_unmarshal_1_0(IdentityDocumentType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "IdentityDocument");
            obj.add(tempobj);


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_19(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Language");
    }


    /**
     * The Language element maps to LanguageUsageType. This is a different type from the
     * LanguageCodeType items read by unmarshal_1_0.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_20(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Language")) {
                ctx.popObject();
                return obj;
            }

            ctx.parsePastStartTag(null, "Language");
            LanguageUsageType tempobj = LanguageUsageType.JiBX_farelogix_ndc_unmarshal_1_0(LanguageUsageType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Language");
            obj.add(tempobj);


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_20(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Remark");
    }


    /**
     * Remark elements have attributes, so parsing stops on the start tag first, as in
     * unmarshal_1_1.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_21(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Remark")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "Remark");
            RemarkTypeAIDM tempobj = RemarkTypeAIDM.JiBX_farelogix_ndc_unmarshalAttr_1_0(RemarkTypeAIDM.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Remark");
            tempobj = RemarkTypeAIDM.JiBX_farelogix_ndc_unmarshal_1_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Remark");
            obj.add(tempobj);


        }

    }


    /**
     * Passenger elements are read with attributes first, then content. Each element must end
     * exactly at its own end tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_22(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Passenger")) {
                ctx.popObject();
                return obj;
            }

            ctx.parseToStartTag(null, "Passenger");
            PassengerType tempobj = PassengerType.JiBX_farelogix_ndc_unmarshalAttr_1_0(PassengerType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Passenger");
            tempobj = PassengerType.JiBX_farelogix_ndc_unmarshal_1_0(tempobj, ctx);
            ctx.parsePastCurrentEndTag(null, "Passenger");
            obj.add(tempobj);


        }

    }


    public static boolean JiBX_farelogix_ndc_test_1_22(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PostalAddress");
    }


    public static boolean JiBX_farelogix_ndc_test_1_23(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Street");
    }


    /**
     * Collects the text of each Street line as a String, in document order.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_23(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "Street")) {
                ctx.popObject();
                return obj;
            }

            obj.add(ctx.parseElementText(null, "Street"));


        }

    }


    /**
     * PostalAddress elements are read without an attribute step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_24(List obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);

        while (true) {

            if (!ctx.isAt(null, "PostalAddress")) {
                ctx.popObject();
                return obj;
            }

            ctx.parsePastStartTag(null, "PostalAddress");
            PostalAddressType tempobj = PostalAddressType.JiBX_farelogix_ndc_unmarshal_1_0(PostalAddressType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "PostalAddress");
            obj.add(tempobj);


        }

    }


    /**
     * Only presence checks are given for ContactProvided and EmailAddress. Nothing is consumed
     * from the parser.
     */
    public static boolean JiBX_farelogix_ndc_test_1_24(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ContactProvided");
    }


    public static boolean JiBX_farelogix_ndc_test_1_25(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "EmailAddress");
    }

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
            (ctx.getMarshaller("com.evtavan.farelogix.ndc.LanguageCodeType"))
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
            (ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType"))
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
            (ctx.getMarshaller("com.evtavan.farelogix.ndc.CardQualifierType"))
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

    public static void JiBX_farelogix_ndc_marshal_1_58(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            // The cast assumes every list element is an EmailAddressType. Any other type throws
            // ClassCastException partway through the output.
            EmailAddressType miitem$ = (EmailAddressType)mi$.next();
            // Namespace index 3 is declared with the prefix ns1 on every emitted element. The
            // element's own name uses namespace index 0.
            ictx.startTagNamespaces(0, "EmailAddress",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            // Nothing is written between opening the tag and closeStartContent, so this element
            // gets no attributes here. Its content is written by the item's own marshal method.
            ictx.closeStartContent();
            EmailAddressType.JiBX_farelogix_ndc_marshal_1_0(miitem$,
                                                               ictx);
            ictx.endTag(0, "EmailAddress");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_59(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            PhoneTypeAIDM miitem$ = (PhoneTypeAIDM)mi$.next();
            ictx.startTagNamespaces(0, "Phone", new int[] { 3, },
                                      new String[] { "ns1", });
            ictx.closeStartContent();
            PhoneTypeAIDM.JiBX_farelogix_ndc_marshal_1_0(miitem$,
                                                            ictx);
            ictx.endTag(0, "Phone");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_60(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            ContactInformationType.ContactProvided miitem$ =
                (ContactInformationType.ContactProvided)mi$.next();
            ictx.startTagNamespaces(0, "ContactProvided",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            ictx.closeStartContent();
            ContactInformationType.ContactProvided
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "ContactProvided");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_61(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            OtherAddressType miitem$ = (OtherAddressType)mi$.next();
            ictx.startTagNamespaces(0, "OtherAddress",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            ictx.closeStartContent();
            OtherAddressType.JiBX_farelogix_ndc_marshal_1_0(miitem$,
                                                               ictx);
            ictx.endTag(0, "OtherAddress");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_62(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            ContactInformationType miitem$ =
                (ContactInformationType)mi$.next();
            ictx.startTagNamespaces(0, "ContactInformation",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            // Attributes have to be written after startTagNamespaces and before closeStartContent.
            // Once the start tag is closed, no further attributes can be added to it, so moving
            // this call below closeStartContent would break the output.
            ContactInformationType.JiBX_farelogix_ndc_marshalAttr_1_0
                (miitem$, ictx);
            ictx.closeStartContent();
            ContactInformationType.JiBX_farelogix_ndc_marshal_1_0
                (miitem$, ictx);
            ictx.endTag(0, "ContactInformation");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_63(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            // element() returns the context, and the loop reuses that returned reference for the
            // next item. Each string becomes its own element holding that text. An empty list
            // writes nothing.
            ixlt$ = ixlt$.element(0, "GivenNamePrefix", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_64(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            ixlt$ = ixlt$.element(0, "TitleSuffix", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_65(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            ixlt$ = ixlt$.element(0, "SurnameSuffix", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_66(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopReqMetadataType.Other.OtherMetadata miitem$ =
                (AirShopReqMetadataType.Other.OtherMetadata)mi$.next();
            ictx.startTagNamespaces(0, "OtherMetadata",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            ictx.closeStartContent();
            AirShopReqMetadataType.Other.OtherMetadata
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "OtherMetadata");
        }
        ictx.popObject();
    }
    /**
     * The boolean test methods only check the current position and never consume any input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_66(UnmarshallingContext ictx)
        throws JiBXException {
        // This test matches only on the local name, because the namespace argument is null.
        return ((IUnmarshallingContext)ictx).isAt(null,
                                                     "FlightSegment");
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_66(List list, UnmarshallingContext ictx)
        throws JiBXException {
        // The tracked push registers the list while its items are being read. If any step throws
        // JiBXException, the method exits before popObject runs.
        ictx.pushTrackedObject(list);
        // This reads zero or more adjacent FlightSegment siblings and stops at the first element
        // with a different name. If no FlightSegment is present, the list passed in is returned
        // unchanged.
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "FlightSegment")) {
            AirShopFlightSpecificType.FlightSegment miitem$;
            ictx.parseToStartTag(null, "FlightSegment");
            miitem$ = AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ictx);
            // The order here is fixed. Attributes are read while the parser is still on the start
            // tag, and child content is read only after parsePastStartTag. Swapping these two
            // steps would read the wrong part of the element.
            miitem$ = AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ictx);
            ictx.parsePastStartTag(null, "FlightSegment");
            miitem$ = AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null, "FlightSegment");
            // Items are appended to the list the caller supplied, so anything already in the list
            // stays ahead of the new items. The same list object is returned.
            list.add(miitem$);
        }
        // The popObject here pairs with pushTrackedObject above. It is reached only after the loop
        // exits normally.
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_67(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "Flight");
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_67(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "Flight")) {
            AirShopFlightSpecificType.Flight miitem$;
            ictx.parseToStartTag(null, "Flight");
            miitem$ = AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ictx);
            miitem$ = AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ictx);
            ictx.parsePastStartTag(null, "Flight");
            miitem$ = AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null, "Flight");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_68(UnmarshallingContext ictx)
        throws JiBXException {
        // Presence is decided by the unmarshaller registered under this class name, not by a fixed
        // tag name. The element it accepts therefore depends on that mapping.
        return ((IUnmarshallingContext)ictx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.OriginDestination").isPresent
            (ictx);
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_68(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).getUnmarshaller
                   ("com.evtavan.farelogix.ndc.OriginDestination").
                   isPresent(ictx)) {
            // The loop test and the item read both look up the same registered unmarshaller by
            // class name. The loop stops as soon as isPresent reports that the next element is not
            // one it handles.
            OriginDestination miitem$ = (OriginDestination)
                ((IUnmarshallingContext)ictx)
                    .getUnmarshaller
                        ("com.evtavan.farelogix.ndc.OriginDestination").
                    unmarshal(null, ictx);
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static void JiBX_farelogix_ndc_marshal_1_68(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopFlightSpecificType.FlightSegment miitem$ =
                (AirShopFlightSpecificType.FlightSegment)mi$.next();
            ictx.startTagNamespaces(0, "FlightSegment",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            // Attributes go between opening the tag and closing the start content, the same as for
            // ContactInformation. If this call is reordered after closeStartContent, the
            // attributes can no longer be written.
            AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_marshalAttr_1_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopFlightSpecificType.FlightSegment
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "FlightSegment");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_69(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopFlightSpecificType.Flight miitem$ =
                (AirShopFlightSpecificType.Flight)mi$.next();
            ictx.startTagNamespaces(0, "Flight", new int[] { 3, },
                                      new String[] { "ns1", });
            AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_marshalAttr_1_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopFlightSpecificType.Flight
                .JiBX_farelogix_ndc_marshal_1_0(miitem$, ictx);
            ictx.endTag(0, "Flight");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_70(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            OriginDestination miitem$ = (OriginDestination)mi$.next();
            ((IMarshallingContext)ictx).getMarshaller
                ("com.evtavan.farelogix.ndc.OriginDestination").
                marshal(miitem$, ictx);
        }
        ictx.popObject();
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_70(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "OriginDestination")) {
            AirShopReqAffinityQueryType.OriginDestination miitem$;
            ictx.parseToStartTag(null, "OriginDestination");
            // These calls use the _2_0 variants, unlike the _1_0 ones used by other item types.
            // Changing to a different variant would read the element with a different mapping.
            miitem$ = AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_newinstance_2_0(null,
                                                       ictx);
            miitem$ = AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_unmarshalAttr_2_0(miitem$,
                                                         ictx);
            ictx.parsePastStartTag(null, "OriginDestination");
            miitem$ = AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_unmarshal_2_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null, "OriginDestination");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_70(UnmarshallingContext ictx)
        throws JiBXException {
        // The context is used directly here, without the IUnmarshallingContext cast. The check is
        // the same name-only isAt test used by the other readers.
        return ictx.isAt(null, "Value");
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_71(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "Value")) {
            // parseElementText reads the whole Value element and returns its text content as the
            // item.
            String miitem$ = ictx.parseElementText(null, "Value");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_72(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "KeywordPreference")) {
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference miitem$;
            ictx.parseToStartTag(null,
                                 "KeywordPreference");
            miitem$ = AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_newinstance_2_0(null,
                                                       ictx);
            miitem$ = AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_unmarshalAttr_2_0(miitem$,
                                                         ictx);
            ictx.parsePastStartTag(null,
                                   "KeywordPreference");
            miitem$ = AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_unmarshal_2_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null,
                                        "KeywordPreference");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static void JiBX_farelogix_ndc_marshal_1_72(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopReqAffinityQueryType
                .OriginDestination miitem$ =
                (AirShopReqAffinityQueryType.OriginDestination)mi$.next();
            ictx.startTagNamespaces(0, "OriginDestination",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_marshalAttr_2_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopReqAffinityQueryType.OriginDestination
                .JiBX_farelogix_ndc_marshal_2_0(miitem$, ictx);
            ictx.endTag(0, "OriginDestination");
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_73(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ixlt$ = ictx;
        String item$;
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            item$ = (String)mi$.next();
            ixlt$ = ixlt$.element(0, "Value", item$);
        }
        ictx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_1_74(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator mi$ = list.iterator(); mi$.hasNext();) {
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference miitem$ =
                (AirShopReqAffinityQueryType.KeywordPreferences
                 .KeywordPreference)mi$.next();
            ictx.startTagNamespaces(0, "KeywordPreference",
                                      new int[] { 3, }, new String[] { "ns1",
                 });
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_marshalAttr_2_0(miitem$, ictx);
            ictx.closeStartContent();
            AirShopReqAffinityQueryType.KeywordPreferences
                .KeywordPreference
                .JiBX_farelogix_ndc_marshal_2_0(miitem$, ictx);
            ictx.endTag(0, "KeywordPreference");
        }
        ictx.popObject();
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_74(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // Warning elements are read in the same way as the other typed items. An empty run leaves
        // the list unchanged.
        while (((IUnmarshallingContext)ictx).isAt(null, "Warning")) {
            WarningType miitem$;
            ictx.parseToStartTag(null, "Warning");
            miitem$ = WarningType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ictx);
            miitem$ = WarningType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (miitem$, ictx);
            ictx.parsePastStartTag(null, "Warning");
            miitem$ = WarningType.JiBX_farelogix_ndc_unmarshal_1_0
                (miitem$, ictx);
            ictx.parsePastCurrentEndTag(null, "Warning");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static boolean JiBX_farelogix_ndc_test_1_74(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "Offer");
    }
    public static boolean JiBX_farelogix_ndc_test_1_75(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.PTCQuantityPricedType").
            isPresent(ictx);
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_75(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // The loop continues for as long as the registered PTCQuantityPricedType unmarshaller
        // reports a match. Each pass unmarshals a new instance from a null starting object.
        while (((IUnmarshallingContext)ictx).getUnmarshaller
                   ("com.evtavan.farelogix.ndc.PTCQuantityPricedType")
                   .isPresent(ictx)) {
            PTCQuantityPricedType miitem$ = (PTCQuantityPricedType)
                ((IUnmarshallingContext)ictx)
                    .getUnmarshaller
                        ("com.evtavan.farelogix.ndc.PTCQuantityPricedType")
                    .unmarshal(null, ictx);
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_76(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // OtherLimit elements are read one after another until a sibling with a different name
        // appears. Each one is created, has its attributes read, and then has its content read.
        while (((IUnmarshallingContext)ictx).isAt(null,
                                                     "OtherLimit")) {
            OfferTimeLimitSetType
                .OtherLimits.OtherLimit miitem$;
            ictx.parseToStartTag(null, "OtherLimit");
            miitem$ = OfferTimeLimitSetType
                .OtherLimits.OtherLimit
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ictx);
            miitem$ = OfferTimeLimitSetType
                .OtherLimits.OtherLimit
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ictx);
            ictx.parsePastStartTag(null, "OtherLimit");
            miitem$ = OfferTimeLimitSetType
                .OtherLimits.OtherLimit
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null, "OtherLimit");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_77(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // Reading Remark follows the same order as the other readers: create the item, read its
        // attributes, then read its body.
        while (((IUnmarshallingContext)ictx).isAt(null, "Remark")) {
            RemarkType.Remark miitem$;
            ictx.parseToStartTag(null, "Remark");
            miitem$ = RemarkType.Remark
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ictx);
            miitem$ = RemarkType.Remark
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ictx);
            ictx.parsePastStartTag(null, "Remark");
            miitem$ = RemarkType.Remark
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null, "Remark");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_78(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        while (((IUnmarshallingContext)ictx).isAt(null, "Amount")) {
            PenaltyType.Details.Detail.Amounts
                .Amount miitem$;
            // Unlike the other element readers, this one goes straight past the start tag without
            // calling parseToStartTag or reading attributes first. Any attributes on Amount are
            // therefore never handed to the item. The newinstance call must still come after the
            // parse step, because it runs with the context already inside the element.
            ictx.parsePastStartTag(null, "Amount");
            miitem$ = PenaltyType.Details.Detail
                .Amounts.Amount
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ictx);
            miitem$ = PenaltyType.Details.Detail
                .Amounts.Amount
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null, "Amount");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }
    public static List JiBX_farelogix_ndc_unmarshal_1_79(List list, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(list);
        // Detail is read attributes first and then its body, and its content may in turn hold
        // Amount lists that are read by the method above.
        while (((IUnmarshallingContext)ictx).isAt(null, "Detail")) {
            PenaltyType.Details.Detail miitem$;
            ictx.parseToStartTag(null, "Detail");
            miitem$ = PenaltyType.Details.Detail
                .JiBX_farelogix_ndc_newinstance_1_0(null,
                                                       ictx);
            miitem$ = PenaltyType.Details.Detail
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(miitem$,
                                                         ictx);
            ictx.parsePastStartTag(null, "Detail");
            miitem$ = PenaltyType.Details.Detail
                .JiBX_farelogix_ndc_unmarshal_1_0(miitem$,
                                                     ictx);
            ictx.parsePastCurrentEndTag(null, "Detail");
            list.add(miitem$);
        }
        ictx.popObject();
        return list;
    }

    /**
     * Reads consecutive FlightRef elements into the given list, in document order. The loop stops
     * at the first sibling that is not FlightRef, so zero matches leaves the list unchanged and
     * returns it as is. The list passed in is the one returned, and items are appended after any
     * it already holds.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_80(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        // The list is pushed as the tracked object so that nested unmarshalling sees it as the
        // current container. The matching popObject after the loop must stay, or later siblings
        // would be attached to the wrong object.
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "FlightRef")) {
            AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef obj;
            // The cursor is moved onto the start tag before attributes are read. Attributes are
            // only readable while positioned on the tag, so this step comes before unmarshalAttr.
            ctx.parseToStartTag(null, "FlightRef");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            // Attributes are read first, then parsePastStartTag moves into the content. Swapping
            // these would lose the attributes, because they can no longer be read once the parser
            // is past the start tag.
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "FlightRef");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            // The cursor must be left past this element's end tag. Otherwise the next isAt check
            // would test an inner element instead of the next sibling.
            ctx.parsePastCurrentEndTag(null, "FlightRef");
            list.add(obj);

        }

        // This balances the pushTrackedObject above. If an exception escapes the loop the pop
        // never runs, so a failed parse leaves the context stack unbalanced.
        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Fee elements, using the same attribute-then-content sequence as the
     * other list readers.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_81(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Fee")) {
            FeeSurchargeType.Breakdown.Fee obj;
            ctx.parseToStartTag(null, "Fee");
            obj = FeeSurchargeType.Breakdown.Fee.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FeeSurchargeType.Breakdown.Fee.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Fee");
            obj = FeeSurchargeType.Breakdown.Fee.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Fee");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Surcharge elements. Each one is read as a FeeSurchargeType, not as a
     * type named after the element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_82(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Surcharge")) {
            FeeSurchargeType obj;
            ctx.parseToStartTag(null, "Surcharge");
            obj = FeeSurchargeType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FeeSurchargeType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Surcharge");
            obj = FeeSurchargeType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Surcharge");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tells whether the next element is CollectionPoint, so a caller can skip an optional group
     * without consuming any input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_82(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ctx.isAt(null, "CollectionPoint");
    }
    /**
     * Collects CollectionPoint elements. This type is read with no attribute step, so the parser
     * moves straight past the start tag and any attributes on it are not read here.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_83(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "CollectionPoint")) {
            TaxDetailType.Breakdown.Tax.CollectionPoint obj;
            // parsePastStartTag is used here instead of parseToStartTag, because nothing needs to
            // be read while positioned on the tag.
            ctx.parsePastStartTag(null, "CollectionPoint");
            obj = TaxDetailType.Breakdown.Tax.CollectionPoint.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = TaxDetailType.Breakdown.Tax.CollectionPoint.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "CollectionPoint");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects CurrencyAmount values through the unmarshaller registered under that class name,
     * not through fixed tag names. The element name is whatever that mapping accepts.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_84(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        // isPresent only looks ahead. The actual read happens in unmarshal, which creates a new
        // instance each time because null is passed.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").isPresent(ctx)) {

            list.add((CurrencyAmount)ctx.
                getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").unmarshal(null, ctx));

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Tax elements of TaxDetailType.Breakdown.Tax.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_85(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Tax")) {
            TaxDetailType.Breakdown.Tax obj;
            ctx.parseToStartTag(null, "Tax");
            obj = TaxDetailType.Breakdown.Tax.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = TaxDetailType.Breakdown.Tax.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Tax");
            obj = TaxDetailType.Breakdown.Tax.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Service elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_86(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Service")) {
            OfferItemType.Service obj;
            ctx.parseToStartTag(null, "Service");
            obj = OfferItemType.Service.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OfferItemType.Service.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Service");
            obj = OfferItemType.Service.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for FareDetail without consuming it. This lets a caller decide whether the optional
     * FareDetail list is present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_86(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ctx.isAt(null, "FareDetail");
    }

    /**
     * Tests for FareComponent without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_87(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ctx.isAt(null, "FareComponent");
    }
    /**
     * Collects FareComponent elements, reading content only with no attribute step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_87(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "FareComponent")) {
            FareComponentType obj;
            ctx.parsePastStartTag(null, "FareComponent");
            obj = FareComponentType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FareComponentType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FareComponent");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects FareDetail elements, reading content only with no attribute step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_88(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "FareDetail")) {
            FareDetailType obj;
            ctx.parsePastStartTag(null, "FareDetail");
            obj = FareDetailType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FareDetailType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "FareDetail");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive OfferItem elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_89(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "OfferItem")) {
            OfferItemType obj;
            ctx.parseToStartTag(null, "OfferItem");
            obj = OfferItemType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OfferItemType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "OfferItem");
            obj = OfferItemType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "OfferItem");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for BaggageAllowance without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_89(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ctx.isAt(null, "BaggageAllowance");
    }
    /**
     * Collects BaggageAllowance elements under an offer, reading content only with no attribute
     * step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_90(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "BaggageAllowance")) {
            AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance obj;
            ctx.parsePastStartTag(null, "BaggageAllowance");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "BaggageAllowance");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects airline Offer elements. This reader uses the _2_0 variants of newinstance,
     * unmarshalAttr and unmarshal, not _1_0. A second Offer type in the payments section reads the
     * same tag name through its own methods.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_91(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Offer")) {
            AirShoppingRS.Sequence.AirlineOffers.Offer obj;
            ctx.parseToStartTag(null, "Offer");
            // These three calls must stay on the same _2_0 suffix. Mixing variants would pair an
            // instance with the wrong reader.
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.
                JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ctx);
            ctx.parsePastStartTag(null, "Offer");
            obj = AirShoppingRS.Sequence.AirlineOffers.Offer.
                JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Offer");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive ALaCarteOfferItem elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_92(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "ALaCarteOfferItem")) {
            ALaCarteOfferItemType obj;
            ctx.parseToStartTag(null, "ALaCarteOfferItem");
            obj = ALaCarteOfferItemType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = ALaCarteOfferItemType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "ALaCarteOfferItem");
            obj = ALaCarteOfferItemType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "ALaCarteOfferItem");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for PriceCalendar without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_92(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ctx.isAt(null, "PriceCalendar");
    }
    /**
     * Collects PriceCalendarDate entries inside a PriceCalendar.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_93(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "PriceCalendarDate")) {
            AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate obj;
            ctx.parseToStartTag(null, "PriceCalendarDate");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PriceCalendarDate");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceCalendarDate");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for PTC without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_93(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ctx.isAt(null, "PTC");
    }
    /**
     * Collects PTC elements inside a PriceCalendar.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_94(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "PTC")) {
            AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC obj;
            ctx.parseToStartTag(null, "PTC");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PTC");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PTC");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive PriceCalendar elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_95(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "PriceCalendar")) {
            AirShoppingRS.Sequence.AirlineOffers.PriceCalendar obj;
            ctx.parseToStartTag(null, "PriceCalendar");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PriceCalendar");
            obj = AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceCalendar");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects AirlineOffers elements, reading content only with no attribute step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_96(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "AirlineOffers")) {
            AirShoppingRS.Sequence.AirlineOffers obj;
            ctx.parsePastStartTag(null, "AirlineOffers");
            obj = AirShoppingRS.Sequence.AirlineOffers.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.AirlineOffers.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "AirlineOffers");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for OfferItemID without consuming it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_96(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ctx.isAt(null, "OfferItemID");
    }
    /**
     * Collects the text of each OfferItemID element as a String. A run of three OfferItemID
     * siblings adds three strings in document order.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_97(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "OfferItemID")) {

            // parseElementText reads the start tag, the text and the end tag in one call, so no
            // separate parsePast step follows.
            list.add(ctx.parseElementText(null, "OfferItemID"));

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects Offer elements in the payments section. The tag name is the same as in the airline
     * offers reader, but the target class differs, so the right reader depends on the enclosing
     * element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_98(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Offer")) {
            AirShoppingRS.Sequence.Payments.Payment.Offers.Offer obj;
            ctx.parseToStartTag(null, "Offer");
            obj = AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Offer");
            obj = AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Offer");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects Payment elements through the _2_0 variants, reading content only with no attribute
     * step.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_99(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Payment")) {
            AirShoppingRS.Sequence.Payments.Payment obj;
            ctx.parsePastStartTag(null, "Payment");
            obj = AirShoppingRS.Sequence.Payments.Payment.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            obj = AirShoppingRS.Sequence.Payments.Payment.
                JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Payment");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Collects consecutive Promotion elements, reading attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_100(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (ctx.isAt(null, "Promotion")) {
            PromotionType obj;
            ctx.parseToStartTag(null, "Promotion");
            obj = PromotionType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = PromotionType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Promotion");
            obj = PromotionType.
                JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            list.add(obj);

        }

        ctx.popObject();
        return list;
    }


    /**
     * Tests for BagAllowancePieceType through its registered unmarshaller, so the element name is
     * whatever that mapping accepts.
     */
    public static boolean JiBX_farelogix_ndc_test_1_101(UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;

        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").isPresent(ctx);
    }
    /**
     * Collects BagAllowancePieceType values through the registered unmarshaller, in the same way
     * as the CurrencyAmount reader.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_101(List list,
        UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(list);


        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").isPresent(ctx)) {

            list.add((BagAllowancePieceType)((IUnmarshallingContext)ctx).
                getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").unmarshal(null, ctx));

        }

        ctx.popObject();
        return list;
    }

    
    // -- List Deserializer ---------------------------

    public static List JiBX_farelogix_ndc_unmarshal_1_102(List old, UnmarshallingContext ctx) throws JiBXException {
        // Pushes the list as the current tracked object so the item unmarshallers called below see
        // it as their parent; the matching popObject must run before returning. If an item throws,
        // the pop is skipped and the exception goes up with the list still pushed.
        ctx.pushTrackedObject(old);
        // Items are appended to the caller's list rather than a new one, so old must be non-null
        // and mutable. Any entries it already holds are kept ahead of the parsed ones.
        List result = old;
        // Consumes every consecutive BaggageAllowance sibling and stops at the first element with
        // another name. If none is present, the list comes back unchanged.
        while (ctx.isAt(null, "BaggageAllowance")) {
            // The parser must stand on the start tag before attributes are read. parsePastStartTag
            // below moves past it, and after that the attributes can no longer be read, so these
            // three calls must stay in this order.
            ctx.parseToStartTag(null, "BaggageAllowance");
            AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance mapItem = AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "BaggageAllowance");
            mapItem = AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            // Requires the item's content to have been read up to its own end tag. Any leftover
            // child element makes this call throw instead of being silently skipped.
            ctx.parsePastCurrentEndTag(null, "BaggageAllowance");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_103(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        // The Description unmarshaller is looked up by class name from the binding on every pass.
        // It decides presence itself, so this loop does not depend on the element's tag name.
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Description").isPresent(ctx)) {
            Description mapItem = (Description)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Description").unmarshal(null, ctx);
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_104(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "FlightSegment")) {
            ctx.parseToStartTag(null, "FlightSegment");
            ListOfFlightSegmentType mapItem = ListOfFlightSegmentType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = ListOfFlightSegmentType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "FlightSegment");
            mapItem = ListOfFlightSegmentType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "FlightSegment");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_105(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Flight")) {
            ctx.parseToStartTag(null, "Flight");
            AirShoppingRS.Sequence.DataLists.FlightList.Flight mapItem = AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "Flight");
            mapItem = AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    /**
     * Only checks whether the next element can start a FlightCOSCoreType; it consumes nothing, so
     * the caller can test before calling the matching list method.
     */
    public static boolean JiBX_farelogix_ndc_test_1_106(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_106(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").isPresent(ctx)) {
            FlightCOSCoreType mapItem = (FlightCOSCoreType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").unmarshal(null, ctx);
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_107(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "PriceClass")) {
            ctx.parseToStartTag(null, "PriceClass");
            PriceClassType mapItem = PriceClassType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = PriceClassType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "PriceClass");
            mapItem = PriceClassType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceClass");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_108(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "ServiceDefinitionRef")) {
            ctx.parseToStartTag(null, "ServiceDefinitionRef");
            ServiceDefinitionType.Choice.ServiceDefinitionRef mapItem = ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "ServiceDefinitionRef");
            mapItem = ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceDefinitionRef");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    /**
     * Checks the current position without moving the parser; it is safe to call repeatedly before
     * deciding whether to unmarshal.
     */
    public static boolean JiBX_farelogix_ndc_test_1_108(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Media");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_109(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Media")) {
            // Media has no attribute step, so the parser goes straight past the start tag. Adding
            // an attribute read here would require a parseToStartTag call first, as in the other
            // loops.
            ctx.parsePastStartTag(null, "Media");
            DescriptionType.Media mapItem = DescriptionType.Media.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = DescriptionType.Media.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Media");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_110(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Description")) {
            ctx.parseToStartTag(null, "Description");
            // This Description uses the _2_0 variants of the item methods, unlike the Description
            // loop further down, which reads no attributes. The two loops bind different classes
            // to the same element name and are not interchangeable.
            ServiceDescriptionType.Description mapItem = ServiceDescriptionType.Description.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            mapItem = ServiceDescriptionType.Description.JiBX_farelogix_ndc_unmarshalAttr_2_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "Description");
            mapItem = ServiceDescriptionType.Description.JiBX_farelogix_ndc_unmarshal_2_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Description");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_110(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SSRCode");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_111(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "SSRCode")) {
            // Reads a text-only element and moves past its end tag. Each occurrence becomes one
            // String entry, and repeats such as two SSRCode elements give two entries in document
            // order.
            String mapItem = ctx.parseElementText(null, "SSRCode");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_111(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "OSIText");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_112(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "OSIText")) {
            String mapItem = ctx.parseElementText(null, "OSIText");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_112(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Text");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_113(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Text")) {
            String mapItem = ctx.parseElementText(null, "Text");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_114(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "ServiceDefinition")) {
            ctx.parseToStartTag(null, "ServiceDefinition");
            ServiceDefinitionType mapItem = ServiceDefinitionType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = ServiceDefinitionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "ServiceDefinition");
            mapItem = ServiceDefinitionType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "ServiceDefinition");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_114(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "SeatDefinition");
    }

    /**
     * Matches any element named Description regardless of which Description class is meant. The
     * caller's position in the document decides which list method follows.
     */
    public static boolean JiBX_farelogix_ndc_test_1_115(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Description");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_116(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Media")) {
            ctx.parsePastStartTag(null, "Media");
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Media");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_117(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "Description")) {
            // Goes straight past the start tag with no attribute read, unlike the
            // ServiceDescriptionType Description loop above.
            ctx.parsePastStartTag(null, "Description");
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Description");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_117(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Images");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_118(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        // The cast to the interface only changes which declared type isAt is called through; the
        // loop reads Images elements just like the other loops.
        while (((IUnmarshallingContext)ctx).isAt(null, "Images")) {
            ctx.parsePastStartTag(null, "Images");
            SeatMapMessageType.Images mapItem = SeatMapMessageType.Images.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = SeatMapMessageType.Images.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Images");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_118(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Links");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_119(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (((IUnmarshallingContext)ctx).isAt(null, "Links")) {
            ctx.parsePastStartTag(null, "Links");
            SeatMapMessageType.Links mapItem = SeatMapMessageType.Links.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = SeatMapMessageType.Links.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "Links");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static boolean JiBX_farelogix_ndc_test_1_119(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SeatCharacteristicCode");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_120(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "SeatCharacteristicCode")) {
            String mapItem = ctx.parseElementText(null, "SeatCharacteristicCode");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_121(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "KeyWord")) {
            ctx.parseToStartTag(null, "KeyWord");
            KeyWordType mapItem = KeyWordType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = KeyWordType.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "KeyWord");
            mapItem = KeyWordType.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "KeyWord");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_122(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "SeatDefinition")) {
            ctx.parseToStartTag(null, "SeatDefinition");
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_unmarshalAttr_1_0(mapItem, ctx);
            ctx.parsePastStartTag(null, "SeatDefinition");
            mapItem = AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "SeatDefinition");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_123(List old, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(old);
        List result = old;
        while (ctx.isAt(null, "OtherMetadata")) {
            ctx.parsePastStartTag(null, "OtherMetadata");
            AirShopResMetadataType.Other.OtherMetadata mapItem = AirShopResMetadataType.Other.OtherMetadata.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            mapItem = AirShopResMetadataType.Other.OtherMetadata.JiBX_farelogix_ndc_unmarshal_1_0(mapItem, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherMetadata");
            result.add(mapItem);
        }
        ctx.popObject();
        return result;
    }

    // -- List Serializer ---------------------------

    public static void JiBX_farelogix_ndc_marshal_1_123(List list, MarshallingContext ctx) throws JiBXException {
        // Pushes the list as the current object for the item marshallers, and the popObject at the
        // end must match it. A null list fails at iterator() below, and an empty list writes no
        // elements.
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Every entry must be a WarningType; any other type makes the cast throw
            // ClassCastException partway through, after earlier items have already been written.
            WarningType item = (WarningType)iterator.next();
            
            // Opens the element in namespace index 0 and declares the namespace at index 3 with
            // prefix ns1 on every Warning element written. The index and the prefix arrays must
            // stay the same length.
            ctx.startTagNamespaces(0, "Warning", new int[]{3}, new String[]{"ns1"});
            // Attributes can only be written while the start tag is still open, so this call must
            // come before closeStartContent.
            WarningType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            WarningType.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            // Closes the element using the same namespace index and name that opened it; a
            // mismatch would produce unbalanced output.
            ctx.endTag(0, "Warning");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_124(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PTCQuantityPricedType item = (PTCQuantityPricedType)iterator.next();
            
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PTCQuantityPricedType").marshal(item, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_125(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            OfferTimeLimitSetType.OtherLimits.OtherLimit item = (OfferTimeLimitSetType.OtherLimits.OtherLimit)iterator.next();
            
            // Uses the same namespace index and ns1 declaration as the Warning loop. Any attribute
            // writes have to come before closeStartContent.
            ctx.startTagNamespaces(0, "OtherLimit", new int[]{3}, new String[]{"ns1"});
            OfferTimeLimitSetType.OtherLimits.OtherLimit.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            OfferTimeLimitSetType.OtherLimits.OtherLimit.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "OtherLimit");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_126(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RemarkType.Remark item = (RemarkType.Remark)iterator.next();
            
            // Opens each Remark in namespace index 0 and declares ns1 on it. The item's attributes
            // follow, then closeStartContent, then the content.
            ctx.startTagNamespaces(0, "Remark", new int[]{3}, new String[]{"ns1"});
            RemarkType.Remark.JiBX_farelogix_ndc_marshalAttr_1_0(item, ctx);
            ctx.closeStartContent();
            RemarkType.Remark.JiBX_farelogix_ndc_marshal_1_0(item, ctx);
            ctx.endTag(0, "Remark");
        }
        ctx.popObject();
    }

    /**
     * Munged method for marshalling instances of class Amount. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_127(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // The list is pushed as the current object so that the per-item code runs with the
        // collection as its parent. The matching popObject after the loop must run exactly once
        // for each push, so any early exit added inside the loop has to pop as well.
        ictx.pushObject(array);
        // Items are written in list order, one Amount element each. An empty list writes nothing,
        // but the push and pop still happen. An element of another class fails the cast with
        // ClassCastException after the earlier items have already been written.
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.Amounts.Amount item =
                (com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.Amounts.Amount)iter.next();
            // This element has no attributes, so the start tag is closed right away, in the same
            // chain. Namespace index 3 is declared here with the prefix "ns1", and the element
            // itself uses namespace index 0.
            ictx.startTagNamespaces(0, "Amount", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            // This writes only the child content of one Amount. The enclosing tag is opened and
            // closed here, not inside this call.
            com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.Amounts.Amount.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Amount");
        }
        // This restores the context to the state it had before this list was written.
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Detail. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_128(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // This brackets the whole Detail list; the pop after the loop must pair with this push.
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.PenaltyType.Details.Detail item =
                (com.evtavan.farelogix.ndc.PenaltyType.Details.Detail)iter.next();
            // The start tag is left open on purpose so that attributes can still be added to it.
            ictx.startTagNamespaces(0, "Detail", new int[]{3}, new String[]{"ns1"});
            // Attributes have to be written between startTagNamespaces and closeStartContent. If
            // this call is moved after closeStartContent, the attributes can no longer be attached
            // to the open tag.
            com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // Closing the start tag here ends the attribute phase; only child content may follow.
            ictx.closeStartContent();
            // Child elements are written after the start tag is closed and before the matching
            // endTag.
            com.evtavan.farelogix.ndc.PenaltyType.Details.Detail.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            // The name must match the one passed to startTagNamespaces above, or the output is not
            // balanced.
            ictx.endTag(0, "Detail");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FlightRef. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_129(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef)iter.next();
            // Same open-tag, attributes, close, content, end order as Detail. Each FlightRef in
            // the list becomes its own element, in list order.
            ictx.startTagNamespaces(0, "FlightRef", new int[]{3}, new String[]{"ns1"});
            // Must stay before closeStartContent so the attributes land on this FlightRef tag.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FlightRef");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Fee. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_130(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee item =
                (com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee)iter.next();
            // Each Fee item produces one Fee element; an empty list produces no Fee elements at
            // all.
            ictx.startTagNamespaces(0, "Fee", new int[]{3}, new String[]{"ns1"});
            // Fee attributes are written while the start tag is still open.
            com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.FeeSurchargeType.Breakdown.Fee.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Fee");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FeeSurchargeType. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_131(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FeeSurchargeType item =
                (com.evtavan.farelogix.ndc.FeeSurchargeType)iter.next();
            // FeeSurchargeType items are written under the element name "Surcharge", not under the
            // class name. A change to the tag name must be made in both this call and the endTag
            // below.
            ictx.startTagNamespaces(0, "Surcharge", new int[]{3}, new String[]{"ns1"});
            // Attributes go onto the open Surcharge tag before it is closed.
            com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            // This must repeat "Surcharge" exactly as used in the start tag.
            ictx.endTag(0, "Surcharge");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class CollectionPoint. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_132(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.CollectionPoint item =
                (com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.CollectionPoint)iter.next();
            // CollectionPoint has no attribute step, so the start tag is closed immediately in the
            // chain.
            ictx.startTagNamespaces(0, "CollectionPoint", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.CollectionPoint.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "CollectionPoint");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class CurrencyAmount. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_133(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.CurrencyAmount item =
                (com.evtavan.farelogix.ndc.CurrencyAmount)iter.next();
            // No wrapper tag is written here. The marshaller registered under this class name
            // writes the whole element for each item, so adding startTagNamespaces around it would
            // nest the element twice. The lookup happens once per item.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Tax. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_134(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax item =
                (com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax)iter.next();
            // Each Tax item opens its own element with the same namespace declaration as the other
            // lists.
            ictx.startTagNamespaces(0, "Tax", new int[]{3}, new String[]{"ns1"});
            // Tax attributes must be written before the start tag is closed.
            com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.TaxDetailType.Breakdown.Tax.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Service. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_135(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.OfferItemType.Service item =
                (com.evtavan.farelogix.ndc.OfferItemType.Service)iter.next();
            // Service elements follow the attribute-then-content order.
            ictx.startTagNamespaces(0, "Service", new int[]{3}, new String[]{"ns1"});
            // The attributes must come before closeStartContent.
            com.evtavan.farelogix.ndc.OfferItemType.Service.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.OfferItemType.Service.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Service");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FareComponentType. This
     * code is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_136(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FareComponentType item =
                (com.evtavan.farelogix.ndc.FareComponentType)iter.next();
            // FareComponentType items are written as "FareComponent" elements, which have no
            // attributes, so the tag is closed at once.
            ictx.startTagNamespaces(0, "FareComponent", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.FareComponentType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareComponent");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FareDetailType. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_137(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FareDetailType item =
                (com.evtavan.farelogix.ndc.FareDetailType)iter.next();
            // FareDetailType items are written as "FareDetail" elements; the start tag is closed
            // at once because no attributes are written.
            ictx.startTagNamespaces(0, "FareDetail", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.FareDetailType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareDetail");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class OfferItemType. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_138(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.OfferItemType item =
                (com.evtavan.farelogix.ndc.OfferItemType)iter.next();
            // OfferItemType items are written as "OfferItem" elements and carry attributes.
            ictx.startTagNamespaces(0, "OfferItem", new int[]{3}, new String[]{"ns1"});
            // This must stay between the open tag and closeStartContent.
            com.evtavan.farelogix.ndc.OfferItemType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.OfferItemType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OfferItem");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class BaggageAllowance. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_139(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance)iter.next();
            // This BaggageAllowance class writes no attributes. The identically named element in
            // marshal_1_151 belongs to a different class and does write attributes, so the two
            // methods are not interchangeable.
            ictx.startTagNamespaces(0, "BaggageAllowance", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.BaggageAllowance.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BaggageAllowance");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Offer. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_140(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer)iter.next();
            // This Offer is the AirlineOffers variant. The Payments variant in marshal_1_147
            // writes the same tag name through different methods.
            ictx.startTagNamespaces(0, "Offer", new int[]{3}, new String[]{"ns1"});
            // This class is written through its _2_0 pair of methods, not _1_0. The attribute and
            // content calls must use the same numbered pair.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.JiBX_farelogix_ndc_marshalAttr_2_0(item, ictx);
            ictx.closeStartContent();
            // This uses the content half of the same _2_0 pair as the attribute call above.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.Offer.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "Offer");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class ALaCarteOfferItemType. This
     * code is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_141(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.ALaCarteOfferItemType item =
                (com.evtavan.farelogix.ndc.ALaCarteOfferItemType)iter.next();
            // ALaCarteOfferItemType items are written as "ALaCarteOfferItem" elements with
            // attributes.
            ictx.startTagNamespaces(0, "ALaCarteOfferItem", new int[]{3}, new String[]{"ns1"});
            // The attributes must be written while the start tag is still open.
            com.evtavan.farelogix.ndc.ALaCarteOfferItemType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.ALaCarteOfferItemType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "ALaCarteOfferItem");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PriceCalendarDate. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_142(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate)iter.next();
            // Each PriceCalendarDate element is written with its attributes first, then its
            // content.
            ictx.startTagNamespaces(0, "PriceCalendarDate", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PriceCalendarDate.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PriceCalendarDate");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PTC. This code is mostly for
     * processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_143(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC)iter.next();
            // Each PTC element is written with its attributes first, then its content.
            ictx.startTagNamespaces(0, "PTC", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.PTC.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PTC");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PriceCalendar. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_144(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar)iter.next();
            // PriceCalendar elements carry attributes and nest their own children through the
            // content call.
            ictx.startTagNamespaces(0, "PriceCalendar", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.PriceCalendar.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PriceCalendar");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class AirlineOffers. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_145(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers)iter.next();
            // AirlineOffers has no attributes, so its start tag is closed immediately.
            ictx.startTagNamespaces(0, "AirlineOffers", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.AirlineOffers.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AirlineOffers");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling a list of String values, each written as an
     * OfferItemID element.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_146(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // The list is pushed as the current object even though its items are plain strings.
        ictx.pushObject(array);
        // A separate variable is used because element() returns a context that the next iteration
        // continues from. Starting from ictx keeps the first call on the same context.
        org.jibx.runtime.impl.MarshallingContext mctx = ictx;
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            // Every element must be a String; any other type fails the cast after the earlier IDs
            // have been written.
            final String item = (String)iter.next();
            // Each string becomes one complete OfferItemID element with that text as its content.
            // No namespace declaration is added here, unlike the other lists.
            mctx = mctx.element(0, "OfferItemID", item);
        }
        // The pop uses ictx, the same object that was pushed, not the chained mctx.
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Offer. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_147(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer)iter.next();
            // This is the Payments variant of Offer, written under the same tag name as in
            // marshal_1_140 but through its own _1_0 methods.
            ictx.startTagNamespaces(0, "Offer", new int[]{3}, new String[]{"ns1"});
            // Its attributes must be written before the start tag is closed.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.Offers.Offer.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Offer");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Payment. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_148(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment)iter.next();
            // Payment has no attribute step, so the start tag is closed at once.
            ictx.startTagNamespaces(0, "Payment", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            // Payment content is written through the _2_0 method rather than _1_0.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.Payments.Payment.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "Payment");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class PromotionType. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_149(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.PromotionType item =
                (com.evtavan.farelogix.ndc.PromotionType)iter.next();
            // PromotionType items are written as "Promotion" elements.
            ictx.startTagNamespaces(0, "Promotion", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.PromotionType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.PromotionType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Promotion");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class BagAllowancePieceType. This
     * code is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_150(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.BagAllowancePieceType item =
                (com.evtavan.farelogix.ndc.BagAllowancePieceType)iter.next();
            // As with CurrencyAmount, the registered marshaller writes each whole element, so no
            // tag is opened here.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.BagAllowancePieceType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class BaggageAllowance. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_151(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance)iter.next();
            // This BaggageAllowance is the DataLists variant and does write attributes, unlike the
            // Offer variant in marshal_1_139.
            ictx.startTagNamespaces(0, "BaggageAllowance", new int[]{3}, new String[]{"ns1"});
            // This must stay between the open tag and closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BaggageAllowance");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Description. This code is
     * mostly for processing repeated definitions, and calls the normal generated
     * code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_152(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.Description item =
                (com.evtavan.farelogix.ndc.Description)iter.next();
            // The element for each Description is written entirely by its registered marshaller.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.Description").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class ListOfFlightSegmentType.
     * This code is mostly for processing repeated definitions, and calls the
     * normal generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_153(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.ListOfFlightSegmentType item =
                (com.evtavan.farelogix.ndc.ListOfFlightSegmentType)iter.next();
            // ListOfFlightSegmentType items are written as "FlightSegment" elements, so the tag
            // name differs from the class name.
            ictx.startTagNamespaces(0, "FlightSegment", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.ListOfFlightSegmentType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.ListOfFlightSegmentType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            // This must match "FlightSegment" in the start tag.
            ictx.endTag(0, "FlightSegment");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class Flight. This code is mostly
     * for processing repeated definitions, and calls the normal generated code to
     * handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_154(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight item =
                (com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight)iter.next();
            // Each Flight element is written with its attributes first, then its content.
            ictx.startTagNamespaces(0, "Flight", new int[]{3}, new String[]{"ns1"});
            // This stays before closeStartContent.
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AirShoppingRS.Sequence.DataLists.FlightList.Flight.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Flight");
        }
        ictx.popObject();
    }
    
    /**
     * Munged method for marshalling instances of class FlightCOSCoreType. This code
     * is mostly for processing repeated definitions, and calls the normal
     * generated code to handle the individual instances.
     * 
     * @param array collection that is being marshalled
     * @param ictx marshalling context information
     * @throws JiBXException on error in traversal
     */
    public static void JiBX_farelogix_ndc_marshal_1_155(java.util.List array,
        org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(array);
        for (final java.util.Iterator iter = array.iterator(); iter.hasNext();) {
            final com.evtavan.farelogix.ndc.FlightCOSCoreType item =
                (com.evtavan.farelogix.ndc.FlightCOSCoreType)iter.next();
            // The registered marshaller writes the full element for each FlightCOSCoreType item;
            // the class name string must match the name the marshaller is registered under, or the
            // lookup fails.
            ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").marshal(item, ictx);
        }
        ictx.popObject();
    }

    /**
     * Writes each PriceClassType in the list as its own PriceClass element, in list order; an
     * empty list writes nothing, and a null list throws before anything is written. The list is
     * pushed as the current object so nested marshal calls can see it, and it is popped only on
     * normal return, so a JiBXException leaves it on the context stack.
     */
    public static void JiBX_farelogix_ndc_marshal_1_156( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            PriceClassType icol = (PriceClassType)iter.next();

            // Namespace index 3 is declared under the prefix "ns1" on each start tag, and the
            // element itself uses index 0. Attributes must be written before closeStartContent and
            // child content after it; swapping these calls would put attributes outside the start
            // tag.
            ictx.startTagNamespaces(
                0,
                "PriceClass",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            PriceClassType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            // Ends the start tag, so nothing written after this point can be an attribute of
            // PriceClass.
            ictx.closeStartContent();
            PriceClassType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "PriceClass" );
        }
        ictx.popObject();
    }

    /**
     * Writes each ServiceDefinitionRef as its own element, attributes first, then content. A list
     * entry of another type fails with a ClassCastException partway through, after earlier entries
     * have already been written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_157( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            ServiceDefinitionType.Choice.ServiceDefinitionRef icol =
                (ServiceDefinitionType.Choice.ServiceDefinitionRef)iter.next();

            ictx.startTagNamespaces(
                0,
                "ServiceDefinitionRef",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "ServiceDefinitionRef" );
        }
        ictx.popObject();
    }

    /**
     * Media elements carry no attributes here, so the start tag is closed straight after it is
     * opened.
     */
    public static void JiBX_farelogix_ndc_marshal_1_158( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            DescriptionType.Media icol = (DescriptionType.Media)iter.next();

            ictx.startTagNamespaces(
                0,
                "Media",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            DescriptionType.Media.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Media" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_159( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            ServiceDescriptionType.Description icol = (ServiceDescriptionType.Description)iter.next();

            ictx.startTagNamespaces(
                0,
                "Description",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ServiceDescriptionType.Description.JiBX_farelogix_ndc_marshalAttr_2_0( icol, ictx );
            ictx.closeStartContent();
            ServiceDescriptionType.Description.JiBX_farelogix_ndc_marshal_2_0( icol, ictx );
            ictx.endTag( 0, "Description" );
        }
        ictx.popObject();
    }

    /**
     * Writes each string as a simple SSRCode text element. element() returns the context to use
     * for the next write, so it is reassigned on every pass instead of reusing ictx.
     */
    public static void JiBX_farelogix_ndc_marshal_1_160( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "SSRCode", icol );
        }
        ictx.popObject();
    }

    /**
     * Same pattern as the SSRCode writer, applied to OSIText strings.
     */
    public static void JiBX_farelogix_ndc_marshal_1_161( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "OSIText", icol );
        }
        ictx.popObject();
    }

    /**
     * Same pattern as the SSRCode writer, applied to Text strings.
     */
    public static void JiBX_farelogix_ndc_marshal_1_162( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "Text", icol );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_163( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            ServiceDefinitionType icol = (ServiceDefinitionType)iter.next();

            ictx.startTagNamespaces(
                0,
                "ServiceDefinition",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ServiceDefinitionType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            ServiceDefinitionType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "ServiceDefinition" );
        }
        ictx.popObject();
    }

    /**
     * This Media type is a different class from DescriptionType.Media even though both write an
     * element named "Media", so each has its own writer.
     */
    public static void JiBX_farelogix_ndc_marshal_1_164( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media icol =
                (AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media)iter.next();

            ictx.startTagNamespaces(
                0,
                "Media",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Media" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_165( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description icol =
                (AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description)iter.next();

            ictx.startTagNamespaces(
                0,
                "Description",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Description" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_166( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            SeatMapMessageType.Images icol = (SeatMapMessageType.Images)iter.next();

            ictx.startTagNamespaces(
                0,
                "Images",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            SeatMapMessageType.Images.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Images" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_167( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            SeatMapMessageType.Links icol = (SeatMapMessageType.Links)iter.next();

            ictx.startTagNamespaces(
                0,
                "Links",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            SeatMapMessageType.Links.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Links" );
        }
        ictx.popObject();
    }

    /**
     * Writes each string as a simple SeatCharacteristicCode element, in list order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_168( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "SeatCharacteristicCode", icol );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_169( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            KeyWordType icol = (KeyWordType)iter.next();

            ictx.startTagNamespaces(
                0,
                "KeyWord",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            KeyWordType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            KeyWordType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "KeyWord" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_170( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition icol =
                (AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition)iter.next();

            ictx.startTagNamespaces(
                0,
                "SeatDefinition",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "SeatDefinition" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_171( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShopResMetadataType.Other.OtherMetadata icol =
                (AirShopResMetadataType.Other.OtherMetadata)iter.next();

            ictx.startTagNamespaces(
                0,
                "OtherMetadata",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            AirShopResMetadataType.Other.OtherMetadata.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "OtherMetadata" );
        }
        ictx.popObject();
    }

    /**
     * Appends every consecutive DirectionsType element found at the current parse position to the
     * given list and returns that same list. It does not clear the list first, and it stops at the
     * first element the registered unmarshaller does not accept. When no such element is present,
     * the list comes back unchanged.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_171( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        // The list is pushed as a tracked object so nested unmarshalling can refer back to the
        // collection being filled; it is popped only if parsing does not throw.
        ictx.pushTrackedObject( pval );
        // The unmarshaller is looked up by class name on every pass. The name has to match a
        // mapping in the binding, otherwise the lookup fails at run time.
        while ( ( (IUnmarshallingContext)ictx ).getUnmarshaller( "com.evtavan.farelogix.ndc.DirectionsType"
            ).isPresent( ictx ) ) {
            DirectionsType icol;
            icol = (DirectionsType)
                ( (IUnmarshallingContext)ictx ).getUnmarshaller( "com.evtavan.farelogix.ndc.DirectionsType"
                ).unmarshal( null, ictx );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Hands each DirectionsType to the marshaller registered for that class name, so the element
     * name and attributes come from that mapping rather than from this method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_172( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            DirectionsType icol = (DirectionsType)iter.next();

            ( (IMarshallingContext)ictx ).getMarshaller( "com.evtavan.farelogix.ndc.DirectionsType"
                ).marshal( icol, ictx );
        }
        ictx.popObject();
    }

    /**
     * Collects the text of each consecutive AddressLine element into the given list. The null
     * namespace argument leaves the namespace unchecked when matching the element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_173( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ictx.isAt( null, "AddressLine" ) ) {
            String icol;
            icol = ictx.parseElementText( null, "AddressLine" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Writes AddressLine strings back out, so a list read by the reader above and then written
     * here keeps its order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_173( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "AddressLine", icol );
        }
        ictx.popObject();
    }

    /**
     * Checks whether the parser is at a Dimensions element, so a caller can decide whether the
     * optional collection is present before reading it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_174( UnmarshallingContext
        ictx ) throws JiBXException {
        return ( (IUnmarshallingContext)ictx ).isAt( null, "Dimensions" );
    }

    /**
     * Each Dimensions element is read in four steps: move to the start tag, create the instance,
     * read attributes while the start tag is still current, then step past it to read the content
     * and the end tag. Reading attributes after parsePastStartTag would miss them.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_174( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "Dimensions" ) ) {
            BagAllowanceDimensionType.Dimensions icol;
            ictx.parseToStartTag( null, "Dimensions" );
            icol = BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "Dimensions" );
            icol = BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "Dimensions" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    public static void JiBX_farelogix_ndc_marshal_1_174( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceDimensionType.Dimensions icol =
                (BagAllowanceDimensionType.Dimensions)iter.next();

            ictx.startTagNamespaces(
                0,
                "Dimensions",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Dimensions" );
        }
        ictx.popObject();
    }

    /**
     * This test checks for PieceWeightAllowance, while the reader that follows loops on
     * MaximumWeight; the PieceWeightAllowance reader comes after it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_175( UnmarshallingContext
        ictx ) throws JiBXException {
        return ( (IUnmarshallingContext)ictx ).isAt( null, "PieceWeightAllowance" );
    }

    /**
     * Reads consecutive MaximumWeight elements into the list, using the same four steps as the
     * Dimensions reader.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_175( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "MaximumWeight" ) ) {
            BagAllowanceWeightType.MaximumWeight icol;
            ictx.parseToStartTag( null, "MaximumWeight" );
            icol = BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "MaximumWeight" );
            icol = BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "MaximumWeight" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Reads consecutive PieceWeightAllowance elements into BagAllowanceWeightType objects,
     * appending each one to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_176( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "PieceWeightAllowance" ) ) {
            BagAllowanceWeightType icol;
            ictx.parseToStartTag( null, "PieceWeightAllowance" );
            icol = BagAllowanceWeightType.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceWeightType.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "PieceWeightAllowance" );
            icol = BagAllowanceWeightType.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "PieceWeightAllowance" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Checks whether the parser is at a PieceDimensionAllowance element, so a caller can test for
     * presence before reading the list.
     */
    public static boolean JiBX_farelogix_ndc_test_1_176( UnmarshallingContext
        ictx ) throws JiBXException {
        return ( (IUnmarshallingContext)ictx ).isAt( null, "PieceDimensionAllowance" );
    }

    /**
     * Reads consecutive PieceDimensionAllowance elements into BagAllowanceDimensionType objects,
     * appending each one to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_177( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "PieceDimensionAllowance" ) ) {
            BagAllowanceDimensionType icol;
            ictx.parseToStartTag( null, "PieceDimensionAllowance" );
            icol = BagAllowanceDimensionType.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceDimensionType.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "PieceDimensionAllowance" );
            icol = BagAllowanceDimensionType.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "PieceDimensionAllowance" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Reads consecutive PieceMeasurements elements into the list. Parsing stops at the first
     * sibling with a different name.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_178( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "PieceMeasurements" ) ) {
            BagAllowancePieceType.PieceMeasurements icol;
            ictx.parseToStartTag( null, "PieceMeasurements" );
            icol = BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "PieceMeasurements" );
            icol = BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "PieceMeasurements" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Writes the MaximumWeight list that the reader above fills, emitting attributes before the
     * start tag is closed.
     */
    public static void JiBX_farelogix_ndc_marshal_1_178( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceWeightType.MaximumWeight icol =
                (BagAllowanceWeightType.MaximumWeight)iter.next();

            ictx.startTagNamespaces(
                0,
                "MaximumWeight",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "MaximumWeight" );
        }
        ictx.popObject();
    }

    /**
     * Writes the PieceWeightAllowance counterpart to the reader above, in list order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_179( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceWeightType icol = (BagAllowanceWeightType)iter.next();

            ictx.startTagNamespaces(
                0,
                "PieceWeightAllowance",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceWeightType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceWeightType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "PieceWeightAllowance" );
        }
        ictx.popObject();
    }

    /**
     * Writes the PieceDimensionAllowance counterpart to the reader above, in list order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_180( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceDimensionType icol = (BagAllowanceDimensionType)iter.next();

            ictx.startTagNamespaces(
                0,
                "PieceDimensionAllowance",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceDimensionType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceDimensionType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "PieceDimensionAllowance" );
        }
        ictx.popObject();
    }

    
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

  public static void JiBX_farelogix_ndc_marshal_1_214(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    // The list is pushed so nested marshallers can reach it as the enclosing object, and it is
    // popped after the loop; an empty list writes nothing.
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      AugPointAssocType.AugPointAssoc item__ =
                (AugPointAssocType.AugPointAssoc)ix__.next();
      // Attribute-only element: the start tag is closed empty, so no child content or end tag
      // follows.
      ctx.startTagNamespaces(0,"AugPointAssoc",new int[] {3},
                             new String[] {"ns1"});
      AugPointAssocType.AugPointAssoc.JiBX_farelogix_ndc_marshalAttr_1_0(item__
                            ,ctx);
      ctx.closeStartEmpty();
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_215(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      NodePathType item__ = (NodePathType)ix__.next();
      // Content-only element: the start tag is closed at once because there are no attributes to
      // write.
      ctx.startTagNamespaces(0,"Node",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      NodePathType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Node");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_216(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      LinkFormattedType.Link item__ = (LinkFormattedType.Link)ix__.next();
      // Attributes have to be written after the start tag is opened and before closeStartContent,
      // since no attribute can be added once the tag is closed.
      ctx.startTagNamespaces(0,"Link",new int[] {3},
                             new String[] {"ns1"});
      LinkFormattedType.Link.JiBX_farelogix_ndc_marshalAttr_2_0(item__,ctx);
      ctx.closeStartContent();
      LinkFormattedType.Link.JiBX_farelogix_ndc_marshal_2_0(item__,ctx);
      ctx.endTag(0,"Link");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_217(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      LinkFormattedType item__ = (LinkFormattedType)ix__.next();
      ctx.startTagNamespaces(0,"Link",new int[] {3},
                             new String[] {"ns1"});
      LinkFormattedType.JiBX_farelogix_ndc_marshalAttr_2_0(item__,ctx);
      ctx.closeStartContent();
      LinkFormattedType.JiBX_farelogix_ndc_marshal_2_0(item__,ctx);
      ctx.endTag(0,"Link");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_218(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      LinkDescriptionType item__ = (LinkDescriptionType)ix__.next();
      ctx.startTagNamespaces(0,"Description",new int[] {3},
                             new String[] {"ns1"});
      LinkDescriptionType.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      LinkDescriptionType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Description");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_219(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      RemarkType item__ = (RemarkType)ix__.next();
      ctx.startTagNamespaces(0,"Remarks",new int[] {3},
                             new String[] {"ns1"});
      RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      RemarkType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Remarks");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_220(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      EncSchemeType.Detail.SupportedDomain item__ =
                (EncSchemeType.Detail.SupportedDomain)ix__.next();
      ctx.startTagNamespaces(0,"SupportedDomain",new int[] {3},
                             new String[] {"ns1"});
      EncSchemeType.Detail.SupportedDomain.JiBX_farelogix_ndc_marshalAttr_1_0(item__
                            ,ctx);
      ctx.closeStartEmpty();
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_221(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      CorePeriodGrpType item__ = (CorePeriodGrpType)ix__.next();
      ctx.startTagNamespaces(0,"ValidPeriod",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      CorePeriodGrpType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"ValidPeriod");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_222(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      // Writes Policies.Policy entries, while unmarshal_1_222, which shares the same number, reads
      // PolicyDefaultType.Policy; a list filled by that reader cannot be passed here.
      Policies.Policy item__ = (Policies.Policy)ix__.next();
      ctx.startTagNamespaces(0,"Policy",new int[] {3},
                             new String[] {"ns1"});
      Policies.Policy.JiBX_farelogix_ndc_marshalAttr_3_0(item__,ctx);
      ctx.closeStartContent();
      Policies.Policy.JiBX_farelogix_ndc_marshal_3_0(item__,ctx);
      ctx.endTag(0,"Policy");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_222(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    // The list is pushed as tracked so children created inside the loop can see it as their
    // parent; the pop before returning keeps the context stack balanced.
    ctx.pushTrackedObject(list__);
    // The loop stops at the first sibling that is not a Policy, so only a consecutive run is
    // collected; zero matches leave the list unchanged and return it as passed.
    while (ctx.isAt(null,"Policy")) {
      // When the element carries attributes, the parser stops at the start tag so they can be read
      // before moving into the content; unmarshal_1_223, 1_226, 1_228 and 1_232 follow the same
      // order.
      ctx.parseToStartTag(null,"Policy");
      PolicyDefaultType.Policy item__ =
        PolicyDefaultType.Policy.JiBX_farelogix_ndc_unmarshalAttr_1_0(PolicyDefaultType.Policy.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      // Attributes must be consumed before this call, because after it the parser is positioned
      // inside the element content.
      ctx.parsePastStartTag(null,"Policy");
      item__ = PolicyDefaultType.Policy.JiBX_farelogix_ndc_unmarshal_1_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Policy");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  /**
   * The number here is one higher than the unmarshal_1_222 method that reads the same
   * PolicyDefaultType.Policy type; the pairs that follow keep this offset.
   */
  public static void JiBX_farelogix_ndc_marshal_1_223(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      PolicyDefaultType.Policy item__ = (PolicyDefaultType.Policy)ix__.next();
      ctx.startTagNamespaces(0,"Policy",new int[] {3},
                             new String[] {"ns1"});
      PolicyDefaultType.Policy.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      PolicyDefaultType.Policy.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Policy");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_223(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Policy")) {
      ctx.parseToStartTag(null,"Policy");
      PolicyAugmentationType.Policy item__ =
        PolicyAugmentationType.Policy.JiBX_farelogix_ndc_unmarshalAttr_1_0(PolicyAugmentationType.Policy.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastStartTag(null,"Policy");
      item__ = PolicyAugmentationType.Policy.JiBX_farelogix_ndc_unmarshal_1_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Policy");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_224(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      PolicyAugmentationType.Policy item__ = (PolicyAugmentationType.Policy)ix__.next();
      ctx.startTagNamespaces(0,"Policy",new int[] {3},
                             new String[] {"ns1"});
      PolicyAugmentationType.Policy.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      PolicyAugmentationType.Policy.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Policy");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_224(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Participant")) {
      // Participant has no attribute step, so the parser moves straight past the start tag and the
      // instance reads only child content; unmarshal_1_225, 1_227 and 1_231 do the same for
      // Contact, Alert and ProcessingInfo.
      ctx.parsePastStartTag(null,"Participant");
      MsgPartiesType.Participants.Participant item__ =
        MsgPartiesType.Participants.Participant.JiBX_farelogix_ndc_unmarshal_1_0(MsgPartiesType.Participants.Participant.JiBX_farelogix_ndc_newinstance_1_0(null
                                    ,ctx),ctx);
      ctx.parsePastCurrentEndTag(null,"Participant");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_225(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      MsgPartiesType.Participants.Participant item__ =
                (MsgPartiesType.Participants.Participant)ix__.next();
      ctx.startTagNamespaces(0,"Participant",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      MsgPartiesType.Participants.Participant.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Participant");
    }
    ctx.popObject();
  }

  /**
   * Presence test only: it checks the current element name without consuming anything, so a caller
   * can decide whether to run unmarshal_1_225.
   */
  public static boolean JiBX_farelogix_ndc_test_1_225(UnmarshallingContext ctx) throws
                                                                              JiBXException {
    return ctx.isAt(null,"Contact");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_225(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Contact")) {
      ctx.parsePastStartTag(null,"Contact");
      IntermediaryCoreRepType.Contact item__ =
        IntermediaryCoreRepType.Contact.JiBX_farelogix_ndc_unmarshal_1_0(IntermediaryCoreRepType.Contact.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastCurrentEndTag(null,"Contact");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_226(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      IntermediaryCoreRepType.Contact item__ = (IntermediaryCoreRepType.Contact)ix__.next();
      ctx.startTagNamespaces(0,"Contact",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      IntermediaryCoreRepType.Contact.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Contact");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_226(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Error")) {
      ctx.parseToStartTag(null,"Error");
      ErrorType item__ =
        ErrorType.JiBX_farelogix_ndc_unmarshalAttr_1_0(ErrorType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastStartTag(null,"Error");
      item__ = ErrorType.JiBX_farelogix_ndc_unmarshal_1_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Error");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_227(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      ErrorType item__ = (ErrorType)ix__.next();
      ctx.startTagNamespaces(0,"Error",new int[] {3},
                             new String[] {"ns1"});
      ErrorType.JiBX_farelogix_ndc_marshalAttr_1_0(item__,ctx);
      ctx.closeStartContent();
      ErrorType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Error");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_227(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Alert")) {
      ctx.parsePastStartTag(null,"Alert");
      AlertType item__ =
        AlertType.JiBX_farelogix_ndc_unmarshal_1_0(AlertType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx)
                                    ,ctx);
      ctx.parsePastCurrentEndTag(null,"Alert");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_228(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      AlertType item__ = (AlertType)ix__.next();
      ctx.startTagNamespaces(0,"Alert",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      AlertType.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"Alert");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_228(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"AlternateOffer")) {
      ctx.parseToStartTag(null,"AlternateOffer");
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer item__ =
        InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_unmarshalAttr_2_0(InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_newinstance_2_0(null
                                    ,ctx),ctx);
      ctx.parsePastStartTag(null,"AlternateOffer");
      item__ = InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_unmarshal_2_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"AlternateOffer");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_229(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer item__ =
                (InvDiscrepencyAlertType.AlternateOffers.AlternateOffer)ix__.next();
      ctx.startTagNamespaces(0,"AlternateOffer",new int[] {3},
                             new String[] {"ns1"});
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_marshalAttr_2_0(item__,ctx);
      ctx.closeStartContent();
      InvDiscrepencyAlertType.AlternateOffers.AlternateOffer.JiBX_farelogix_ndc_marshal_2_0(item__,ctx);
      ctx.endTag(0,"AlternateOffer");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_229(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Position")) {
      BigInteger item__;
      // parseElementText consumes the whole element, so the loop advances without a separate
      // end-tag call.
      String tmp__ = ctx.parseElementText(null,"Position");
      tmp__ = WhitespaceConversions.trim(tmp__);
      // Text that is empty after trimming throws NumberFormatException from new BigInteger; only a
      // null result from parseElementText becomes a null list entry.
      item__ = (tmp__ == null ? null : new BigInteger(tmp__));
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static void JiBX_farelogix_ndc_marshal_1_230(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      BigInteger item__ = (BigInteger)ix__.next();
      // Each entry must be non-null: toString() on a null Position throws NullPointerException, so
      // nulls read back by the matching unmarshal cannot be written out again.
      ctx.element(0,"Position",item__.toString());
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_230(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    // Dates are kept as raw text with no trimming or parsing, so any whitespace is preserved in
    // the value.
    while (ctx.isAt(null,"TxnDate")) {
      String item__ = ctx.parseElementText(null,"TxnDate");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_231(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"ProcessingInfo")) {
      ctx.parsePastStartTag(null,"ProcessingInfo");
      SecurePaymentAlertType.ProcessingInfos.ProcessingInfo item__ =
        SecurePaymentAlertType.ProcessingInfos.ProcessingInfo.JiBX_farelogix_ndc_unmarshal_1_0(SecurePaymentAlertType.ProcessingInfos.ProcessingInfo.JiBX_farelogix_ndc_newinstance_1_0(null
                                    ,ctx),ctx);
      ctx.parsePastCurrentEndTag(null,"ProcessingInfo");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  /**
   * Writes TxnDate strings, matching unmarshal_1_230 rather than unmarshal_1_231, which reads
   * ProcessingInfo.
   */
  public static void JiBX_farelogix_ndc_marshal_1_231(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      String item__ = (String)ix__.next();
      ctx.element(0,"TxnDate",item__);
    }
    ctx.popObject();
  }

  /**
   * Writes ProcessingInfo entries, the type read by unmarshal_1_231.
   */
  public static void JiBX_farelogix_ndc_marshal_1_232(List list__,
                                                      MarshallingContext ctx) throws JiBXException {
    Iterator ix__;
    ctx.pushObject(list__);
    for (ix__ = list__.iterator(); ix__.hasNext();) {
      SecurePaymentAlertType.ProcessingInfos.ProcessingInfo item__ =
                (SecurePaymentAlertType.ProcessingInfos.ProcessingInfo)ix__.next();
      ctx.startTagNamespaces(0,"ProcessingInfo",new int[] {3},
                             new String[] {"ns1"}).closeStartContent();
      SecurePaymentAlertType.ProcessingInfos.ProcessingInfo.JiBX_farelogix_ndc_marshal_1_0(item__,ctx);
      ctx.endTag(0,"ProcessingInfo");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_232(List
                                                          list__, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(list__);
    while (ctx.isAt(null,"Carrier")) {
      ctx.parseToStartTag(null,"Carrier");
      SecurePaymentPaxInfoType.Carriers.Carrier item__ =
        SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_unmarshalAttr_2_0(SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_newinstance_2_0(null
                                    ,ctx),ctx);
      ctx.parsePastStartTag(null,"Carrier");
      item__ = SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_unmarshal_2_0(item__,ctx);
      ctx.parsePastCurrentEndTag(null,"Carrier");
      list__.add(item__);
    }
    ctx.popObject();
    return list__;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_233(List ret, UnmarshallingContext ctx) throws JiBXException {
    // The list is appended to, never cleared, so entries already in ret stay ahead of the parsed
    // ones. It is pushed as the tracked object for the whole loop and popped only after the last
    // element, so the push/pop must stay paired.
    ctx.pushTrackedObject(ret);
    // The loop stops at the first sibling that is not a DateTime element. With no match the list
    // comes back unchanged. ret must be non-null once a match is found, or ret.add throws.
    while (ctx.isAt(null, "DateTime")) {
      // Stop on the start tag rather than past it, because attributes can only be read while the
      // parser sits on the start tag.
      ctx.parseToStartTag(null, "DateTime");
      SecurePaymentPaxInfoType.DateTimes.DateTime time = SecurePaymentPaxInfoType.DateTimes.DateTime.JiBX_farelogix_ndc_unmarshalAttr_1_0(SecurePaymentPaxInfoType.DateTimes.DateTime.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "DateTime");
      // DateTime carries only attributes, so no child content is read before skipping to its end
      // tag. This matches the marshal side, which writes it with closeStartEmpty.
      ctx.parsePastCurrentEndTag(null, "DateTime");
      ret.add(time);
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_234(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "StopLocation")) {
      // StopLocation has no attributes of its own, so the parser moves straight past its start
      // tag. Its only content is one AirportCode child.
      ctx.parsePastStartTag(null, "StopLocation");
      AirportCode code = AirportCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
      // Attributes first, while still on the start tag. After that, step past it and read the text
      // content.
      ctx.parseToStartTag(null, "AirportCode");
      code = AirportCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(code, ctx);
      ctx.parsePastStartTag(null, "AirportCode");
      code = AirportCode.JiBX_farelogix_ndc_unmarshal_1_0(code, ctx);
      ctx.parsePastCurrentEndTag(null, "AirportCode");
      // Two end tags are consumed, inner first, because each AirportCode sits inside its own
      // StopLocation wrapper.
      ctx.parsePastCurrentEndTag(null, "StopLocation");
      ret.add(code);
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_235(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // Detection and parsing are delegated to the marshaller registered under the class name. That
    // string must match the binding's class name exactly, or the lookup fails.
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").isPresent(ctx)) {
      ret.add((FareBasisCodeType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_236(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").isPresent(ctx)) {
      ret.add((FlightNumber)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightNumber").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static void JiBX_farelogix_ndc_marshal_1_236(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    // Elements are written in list order. Each cast fails with ClassCastException if the list
    // holds any other type.
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      SecurePaymentPaxInfoType.Carriers.Carrier carrier = (SecurePaymentPaxInfoType.Carriers.Carrier)iter.next();
      // The element name uses namespace index 0. Namespace index 3 is declared with prefix ns1 on
      // each element that is written.
      ctx.startTagNamespaces(0, "Carrier", new int[]{3}, new String[]{"ns1"});
      // Attributes must be written before closeStartContent. Once the start tag is closed, no more
      // attributes can be added.
      SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_marshalAttr_2_0(carrier, ctx);
      ctx.closeStartContent();
      SecurePaymentPaxInfoType.Carriers.Carrier.JiBX_farelogix_ndc_marshal_2_0(carrier, ctx);
      ctx.endTag(0, "Carrier");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_237(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      SecurePaymentPaxInfoType.DateTimes.DateTime time = (SecurePaymentPaxInfoType.DateTimes.DateTime)iter.next();
      ctx.startTagNamespaces(0, "DateTime", new int[]{3}, new String[]{"ns1"});
      SecurePaymentPaxInfoType.DateTimes.DateTime.JiBX_farelogix_ndc_marshalAttr_1_0(time, ctx);
      // DateTime is written as an empty element with attributes only. This mirrors the unmarshal
      // side, which reads no content for it.
      ctx.closeStartEmpty();
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_238(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      AirportCode code = (AirportCode)iter.next();
      // The StopLocation wrapper has no attributes, so its start tag is closed right away. One
      // wrapper is written per AirportCode.
      ctx.startTagNamespaces(0, "StopLocation", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      ctx.startTagNamespaces(0, "AirportCode", new int[]{3}, new String[]{"ns1"});
      AirportCode.JiBX_farelogix_ndc_marshalAttr_1_0(code, ctx);
      ctx.closeStartContent();
      AirportCode.JiBX_farelogix_ndc_marshal_1_0(code, ctx);
      ctx.endTag(0, "AirportCode");
      // The end tags close in reverse order of opening, so the inner AirportCode is closed before
      // the outer StopLocation.
      ctx.endTag(0, "StopLocation");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_239(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      FareBasisCodeType type = (FareBasisCodeType)iter.next();
      ctx.getMarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").marshal(type, ctx);
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_240(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      FlightNumber number = (FlightNumber)iter.next();
      ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightNumber").marshal(number, ctx);
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_240(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "MarketMessage")) {
      ctx.parseToStartTag(null, "MarketMessage");
      MarketingMessages.MarketMessage message = MarketingMessages.MarketMessage.JiBX_farelogix_ndc_unmarshalAttr_2_0(MarketingMessages.MarketMessage.JiBX_farelogix_ndc_newinstance_2_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "MarketMessage");
      // MarketMessage has both attributes and content. Attributes are read on the start tag, then
      // the content is read after stepping past it.
      message = MarketingMessages.MarketMessage.JiBX_farelogix_ndc_unmarshal_2_0(message, ctx);
      ctx.parsePastCurrentEndTag(null, "MarketMessage");
      ret.add(message);
    }
    ctx.popObject();
    return ret;
  }

  public static void JiBX_farelogix_ndc_marshal_1_241(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      MarketingMessages.MarketMessage message = (MarketingMessages.MarketMessage)iter.next();
      ctx.startTagNamespaces(0, "MarketMessage", new int[]{3}, new String[]{"ns1"});
      MarketingMessages.MarketMessage.JiBX_farelogix_ndc_marshalAttr_2_0(message, ctx);
      ctx.closeStartContent();
      MarketingMessages.MarketMessage.JiBX_farelogix_ndc_marshal_2_0(message, ctx);
      ctx.endTag(0, "MarketMessage");
    }
    ctx.popObject();
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_241(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "Notice")) {
      // Notice is read without an attribute pass, so any attributes on it are not read into the
      // object.
      ctx.parsePastStartTag(null, "Notice");
      Notices.Notice notice = Notices.Notice.JiBX_farelogix_ndc_unmarshal_1_0(Notices.Notice.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "Notice");
      ret.add(notice);
    }
    ctx.popObject();
    return ret;
  }

  public static void JiBX_farelogix_ndc_marshal_1_242(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      Notices.Notice notice = (Notices.Notice)iter.next();
      ctx.startTagNamespaces(0, "Notice", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      Notices.Notice.JiBX_farelogix_ndc_marshal_1_0(notice, ctx);
      ctx.endTag(0, "Notice");
    }
    ctx.popObject();
  }

  /**
   * This lets a caller check for an optional InputCode list before creating or filling one. It
   * reads nothing from the input.
   */
  public static boolean JiBX_farelogix_ndc_test_1_242(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "InputCode");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_242(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // InputCode and SettlementCode share the CurrencyCodeType mappings and differ only in the
    // element name. Each list collects only its own consecutive run of elements.
    while (ctx.isAt(null, "InputCode")) {
      ctx.parseToStartTag(null, "InputCode");
      CurrencyCodeType type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyCodeType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "InputCode");
      type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshal_1_0(type, ctx);
      ctx.parsePastCurrentEndTag(null, "InputCode");
      ret.add(type);
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_243(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "SettlementCode");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_243(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "SettlementCode")) {
      ctx.parseToStartTag(null, "SettlementCode");
      CurrencyCodeType type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyCodeType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "SettlementCode");
      type = CurrencyCodeType.JiBX_farelogix_ndc_unmarshal_1_0(type, ctx);
      ctx.parsePastCurrentEndTag(null, "SettlementCode");
      ret.add(type);
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_244(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "PriceVarianceRule")) {
      ctx.parsePastStartTag(null, "PriceVarianceRule");
      PriceVarianceRuleNoticeType.PriceVarianceRule rule = PriceVarianceRuleNoticeType.PriceVarianceRule.JiBX_farelogix_ndc_unmarshal_1_0(PriceVarianceRuleNoticeType.PriceVarianceRule.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "PriceVarianceRule");
      ret.add(rule);
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_244(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "PriceVariance");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_245(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "PriceVariance")) {
      ctx.parsePastStartTag(null, "PriceVariance");
      PriceVarianceRuleNoticeType.Results.PriceVariance variance = PriceVarianceRuleNoticeType.Results.PriceVariance.JiBX_farelogix_ndc_unmarshal_1_0(PriceVarianceRuleNoticeType.Results.PriceVariance.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastCurrentEndTag(null, "PriceVariance");
      ret.add(variance);
    }
    ctx.popObject();
    return ret;
  }

  /**
   * Writes the list read by the InputCode unmarshaller. The element name must stay the same on
   * both sides so a round trip keeps each list's entries.
   */
  public static void JiBX_farelogix_ndc_marshal_1_245(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      CurrencyCodeType type = (CurrencyCodeType)iter.next();
      ctx.startTagNamespaces(0, "InputCode", new int[]{3}, new String[]{"ns1"});
      CurrencyCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
      ctx.closeStartContent();
      CurrencyCodeType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
      ctx.endTag(0, "InputCode");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_246(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      CurrencyCodeType type = (CurrencyCodeType)iter.next();
      // Same shape as the InputCode writer. Only the element name differs, and it keeps settlement
      // codes apart from input codes.
      ctx.startTagNamespaces(0, "SettlementCode", new int[]{3}, new String[]{"ns1"});
      CurrencyCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
      ctx.closeStartContent();
      CurrencyCodeType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
      ctx.endTag(0, "SettlementCode");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_247(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      // PriceVarianceRule is written with no attributes and only child content. This matches the
      // reader, which skips an attribute pass for it.
      PriceVarianceRuleNoticeType.PriceVarianceRule rule = (PriceVarianceRuleNoticeType.PriceVarianceRule)iter.next();
      ctx.startTagNamespaces(0, "PriceVarianceRule", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      PriceVarianceRuleNoticeType.PriceVarianceRule.JiBX_farelogix_ndc_marshal_1_0(rule, ctx);
      ctx.endTag(0, "PriceVarianceRule");
    }
    ctx.popObject();
  }

  public static void JiBX_farelogix_ndc_marshal_1_248(List list, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(list);
    for (Iterator iter = list.iterator(); iter.hasNext();) {
      PriceVarianceRuleNoticeType.Results.PriceVariance variance = (PriceVarianceRuleNoticeType.Results.PriceVariance)iter.next();
      ctx.startTagNamespaces(0, "PriceVariance", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      PriceVarianceRuleNoticeType.Results.PriceVariance.JiBX_farelogix_ndc_marshal_1_0(variance, ctx);
      ctx.endTag(0, "PriceVariance");
    }
    ctx.popObject();
  }

  public static boolean JiBX_farelogix_ndc_test_1_248(UnmarshallingContext ctx) throws JiBXException {
    return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").isPresent(ctx);
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_248(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // The unmarshaller is looked up again for every element. The isPresent check and the unmarshal
    // call must use the same class name.
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").isPresent(ctx)) {
      ret.add((FlightSegmentReference)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_249(UnmarshallingContext ctx) throws JiBXException {
    return ctx.isAt(null, "OtherAssociation");
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_249(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.isAt(null, "OtherAssociation")) {
      // OtherAssociation carries only attributes. Its body is skipped straight to the end tag, so
      // any content it has is not kept.
      ctx.parseToStartTag(null, "OtherAssociation");
      ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation association = ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation.JiBX_farelogix_ndc_unmarshalAttr_1_0(ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
      ctx.parsePastStartTag(null, "OtherAssociation");
      ctx.parsePastCurrentEndTag(null, "OtherAssociation");
      ret.add(association);
    }
    ctx.popObject();
    return ret;
  }

  public static boolean JiBX_farelogix_ndc_test_1_250(UnmarshallingContext ctx) throws JiBXException {
    return OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_250(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // Presence is decided by the Choice type's own test, not by an element name. The loop keeps
    // adding Choice instances while that test matches at the current position.
    while (OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
      // A new instance is created for each element, with null as the existing object. No earlier
      // entry is reused or updated.
      ret.add(OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_unmarshal_1_0(OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_251(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    // OrderItemID, OfferItemID and ServiceIDType are each read through their registered
    // unmarshaller. The list gains one entry per consecutive matching element.
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").isPresent(ctx)) {
      ret.add((OrderItemID)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_252(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").isPresent(ctx)) {
      ret.add((OfferItemID)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemID").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

  public static List JiBX_farelogix_ndc_unmarshal_1_253(List ret, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(ret);
    while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").isPresent(ctx)) {
      ret.add((ServiceIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").unmarshal(null, ctx));
    }
    ctx.popObject();
    return ret;
  }

    /**
     * Appends every consecutive OtherAssociation element at the current parse position to the
     * caller's list and returns that same list, so entries already in it are kept and it must not
     * be null. If the next element is not OtherAssociation, the loop does not run and the list
     * comes back unchanged.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_254( List old, UnmarshallingContext ictx ) throws JiBXException {
        // The list is pushed as the tracked object so nested unmarshalling sees it as the current
        // parent. It must be matched by the popObject call below, or the context stack is left
        // unbalanced.
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "OtherAssociation")) {
            // This element has no attributes, so the parser can move straight past the start tag
            // before the child content is read.
            ictx.parsePastStartTag(null, "OtherAssociation");

            // unmarshal value (plain mapping)
            OtherOrderAssocType.OtherAssociation val = OtherOrderAssocType.OtherAssociation.JiBX_farelogix_ndc_unmarshal_1_0(OtherOrderAssocType.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            // This consumes the closing tag, so the next isAt check sees the following sibling.
            // Without it the loop would test the same element again.
            ictx.parsePastCurrentEndTag(null, "OtherAssociation");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Like the OtherAssociation reader, but AppliedFilter has attributes, which must be read while
     * the parser still sits on the start tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_255( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "AppliedFilter")) {
            // This only positions the parser at the start tag without passing it; the attribute
            // read that follows depends on that position.
            ictx.parseToStartTag(null, "AppliedFilter");

            // unmarshal attributes
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter val = ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_unmarshalAttr_2_0(ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "AppliedFilter");
            // The same instance filled with attributes is passed on so its content is added to it,
            // not to a fresh object.
            val = ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_unmarshal_2_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "AppliedFilter");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Each FlightSegmentReference is written by the marshaller registered for that class name,
     * which emits its own element. Any other object in the list fails the cast with
     * ClassCastException.
     */
    public static void JiBX_farelogix_ndc_marshal_1_255( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            FlightSegmentReference item = (FlightSegmentReference)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightSegmentReference").marshal(item, ictx);
        }
        ictx.popObject();
    }

    /**
     * Writes each entry as an empty OtherAssociation element that carries only attributes. The
     * namespace at index 3 is declared with prefix ns1 on every element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_256( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation item = (ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation)it.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] { 3 }, new String[] { "ns1" });
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.Associations.Offer.OtherAssociation.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // The start tag is closed as empty because this element has no child content;
            // attributes must all be written before this call.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    /**
     * Choice entries are written inline with no wrapping element of their own, so whatever tags
     * appear come from the item's own marshal method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_257( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OrderItemAssociationType.Flight.Choice item = (OrderItemAssociationType.Flight.Choice)it.next();
            OrderItemAssociationType.Flight.Choice.JiBX_farelogix_ndc_marshal_1_0(item,ictx);
        }
        ictx.popObject();
    }

    /**
     * This delegates to the registered OrderItemID marshaller, looked up by fully qualified class
     * name, so that name must match the binding's mapping.
     */
    public static void JiBX_farelogix_ndc_marshal_1_258( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OrderItemID item = (OrderItemID)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.OrderItemID").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_259( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OfferItemID item = (OfferItemID)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferItemID").marshal(item, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_260( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ServiceIDType item = (ServiceIDType)it.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.ServiceIDType").marshal(item, ictx);
        }
        ictx.popObject();
    }

    /**
     * Writes each entry as an OtherAssociation element with no attributes. The start tag is closed
     * for content before the item's children are written, and the end tag follows.
     */
    public static void JiBX_farelogix_ndc_marshal_1_261( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            OtherOrderAssocType.OtherAssociation item = (OtherOrderAssocType.OtherAssociation)it.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            OtherOrderAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherAssociation");
        }
        ictx.popObject();
    }

    /**
     * Order matters for each element: open the tag, write attributes, close the start tag, write
     * the content, then write the end tag. Attributes written after closeStartContent would not be
     * part of the start tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_262( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter item = (ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter)it.next();
            ictx.startTagNamespaces(0, "AppliedFilter", new int[] { 3 }, new String[] { "ns1" });
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_marshalAttr_2_0(item, ictx);
            ictx.closeStartContent();
            ServiceFilterNoticeType.Results.AppliedFilters.AppliedFilter.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "AppliedFilter");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive TaxCode elements, which have no attributes, and appends them to the given
     * list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_262( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "TaxCode")) {
            ictx.parsePastStartTag(null, "TaxCode");

            // unmarshal value (plain mapping)
            TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode val = TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode.JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "TaxCode");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Reads consecutive Rule elements as RuleType. Attributes are read at the start tag first,
     * then the content is read into the same instance.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_263( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "Rule")) {
            ictx.parseToStartTag(null, "Rule");

            // unmarshal attributes
            RuleType val = RuleType.JiBX_farelogix_ndc_unmarshalAttr_1_0(RuleType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "Rule");
            val = RuleType.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "Rule");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Reports whether the current element is TaxExemption, which lets a caller decide whether the
     * optional repeated TaxExemption block is present before calling the matching reader.
     */
    public static boolean JiBX_farelogix_ndc_test_1_263(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxExemption");
    }

    /**
     * Reads consecutive TaxExemption result elements, which have no attributes, and appends them
     * to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_264( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "TaxExemption")) {
            ictx.parsePastStartTag(null, "TaxExemption");

            // unmarshal value (plain mapping)
            TaxExemptionNoticeType.Results.TaxExemption val = TaxExemptionNoticeType.Results.TaxExemption.JiBX_farelogix_ndc_unmarshal_1_0(TaxExemptionNoticeType.Results.TaxExemption.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "TaxExemption");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * This is the writing counterpart of the TaxCode reader. It emits one TaxCode element per
     * entry in list order, and an empty list writes nothing.
     */
    public static void JiBX_farelogix_ndc_marshal_1_264( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode item = (TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode)it.next();
            ictx.startTagNamespaces(0, "TaxCode", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            TaxExemptionNoticeType.Query.Named.TaxCodes.TaxCode.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "TaxCode");
        }
        ictx.popObject();
    }

    /**
     * Writes each RuleType as a Rule element with attributes followed by content, mirroring the
     * Rule reader.
     */
    public static void JiBX_farelogix_ndc_marshal_1_265( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            RuleType item = (RuleType)it.next();
            ictx.startTagNamespaces(0, "Rule", new int[] { 3 }, new String[] { "ns1" });
            RuleType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            RuleType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Rule");
        }
        ictx.popObject();
    }

    /**
     * Writes each TaxExemption result as an element with no attributes.
     */
    public static void JiBX_farelogix_ndc_marshal_1_266( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            TaxExemptionNoticeType.Results.TaxExemption item = (TaxExemptionNoticeType.Results.TaxExemption)it.next();
            ictx.startTagNamespaces(0, "TaxExemption", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            TaxExemptionNoticeType.Results.TaxExemption.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "TaxExemption");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive BagDisclosure elements with attributes, then content, into one instance
     * per element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_266( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "BagDisclosure")) {
            ictx.parseToStartTag(null, "BagDisclosure");

            // unmarshal attributes
            ListOfBagDisclosureType.BagDisclosure val = ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "BagDisclosure");
            val = ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "BagDisclosure");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes BagDisclosure elements in the same attribute-then-content order the reader expects.
     */
    public static void JiBX_farelogix_ndc_marshal_1_267( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ListOfBagDisclosureType.BagDisclosure item = (ListOfBagDisclosureType.BagDisclosure)it.next();
            ictx.startTagNamespaces(0, "BagDisclosure", new int[] { 3 }, new String[] { "ns1" });
            ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ListOfBagDisclosureType.BagDisclosure.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BagDisclosure");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive ContentSource elements, with attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_267( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "ContentSource")) {
            ictx.parseToStartTag(null, "ContentSource");

            // unmarshal attributes
            ListOfContentSourceType.ContentSource val = ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "ContentSource");
            val = ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "ContentSource");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes ContentSource elements with attributes, then content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_268( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ListOfContentSourceType.ContentSource item = (ListOfContentSourceType.ContentSource)it.next();
            ictx.startTagNamespaces(0, "ContentSource", new int[] { 3 }, new String[] { "ns1" });
            ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ListOfContentSourceType.ContentSource.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "ContentSource");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive Disclosures elements, with attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_268( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "Disclosures")) {
            ictx.parseToStartTag(null, "Disclosures");

            // unmarshal attributes
            ListOfDisclosureType.Disclosures val = ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "Disclosures");
            val = ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "Disclosures");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes Disclosures elements with attributes, then content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_269( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ListOfDisclosureType.Disclosures item = (ListOfDisclosureType.Disclosures)it.next();
            ictx.startTagNamespaces(0, "Disclosures", new int[] { 3 }, new String[] { "ns1" });
            ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            ListOfDisclosureType.Disclosures.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Disclosures");
        }
        ictx.popObject();
    }

    /**
     * Reads consecutive FareGroup elements into FareList.FareGroup, with attributes before
     * content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_269( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "FareGroup")) {
            ictx.parseToStartTag(null, "FareGroup");

            // unmarshal attributes
            FareList.FareGroup val = FareList.FareGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(FareList.FareGroup.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "FareGroup");
            val = FareList.FareGroup.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "FareGroup");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes FareGroup elements with attributes, then content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_270( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            FareList.FareGroup item = (FareList.FareGroup)it.next();
            ictx.startTagNamespaces(0, "FareGroup", new int[] { 3 }, new String[] { "ns1" });
            FareList.FareGroup.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            FareList.FareGroup.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "FareGroup");
        }
        ictx.popObject();
    }

    /**
     * Uses the same element name as the OtherOrderAssocType reader but builds
     * COSOtherAssocType.OtherAssociation objects. The caller decides which reader applies, because
     * the element name alone does not tell them apart.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_270( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "OtherAssociation")) {
            ictx.parsePastStartTag(null, "OtherAssociation");

            // unmarshal value (plain mapping)
            COSOtherAssocType.OtherAssociation val = COSOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_unmarshal_1_0(COSOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "OtherAssociation");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Reads consecutive ServiceClass elements, with attributes before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_271( List old, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject(old);
        while (ictx.isAt(null, "ServiceClass")) {
            ictx.parseToStartTag(null, "ServiceClass");

            // unmarshal attributes
            ListOfClassOfServiceType.ServiceClass val = ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_unmarshalAttr_1_0(ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);

            // unmarshal value (plain mapping)
            ictx.parsePastStartTag(null, "ServiceClass");
            val = ListOfClassOfServiceType.ServiceClass.JiBX_farelogix_ndc_unmarshal_1_0(val, ictx);
            ictx.parsePastCurrentEndTag(null, "ServiceClass");

            // add to collection or array
            old.add(val);
        }

        // all done, return collection
        ictx.popObject();
        return old;
    }

    /**
     * Writes COSOtherAssocType.OtherAssociation entries as OtherAssociation elements with content
     * and no attributes.
     */
    public static void JiBX_farelogix_ndc_marshal_1_271( List list, MarshallingContext ictx ) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator it = list.iterator(); it.hasNext();) {
            COSOtherAssocType.OtherAssociation item = (COSOtherAssocType.OtherAssociation)it.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            COSOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherAssociation");
        }
        ictx.popObject();
    }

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

	public static void JiBX_farelogix_ndc_marshal_1_294(List obj,
			MarshallingContext ctx) throws JiBXException {

		// Every marshal helper pushes the list before iterating and pops it afterwards; an
		// exception thrown in between leaves the push unbalanced and is not caught here.
		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			// The cast assumes the list holds only OtherAssociation objects; any other element
			// type throws ClassCastException part way through writing.
			ServiceOtherAssocType.OtherAssociation item0 = (ServiceOtherAssocType.OtherAssociation) itr0
					.next();
			// Namespace index 3 is declared on each element with prefix ns1, so every
			// OtherAssociation opens with that declaration; index 0 is the namespace used for the
			// tag name itself.
			ctx.startTagNamespaces(
					0,
					"OtherAssociation",
					new int[] { 3 },
					new String[] { "ns1" }).closeStartContent();
			ServiceOtherAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(
					item0, ctx);
			ctx.endTag(0, "OtherAssociation");
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_295(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ServiceAssocType item0 = (ServiceAssocType) itr0.next();
			ctx.startTagNamespaces(0, "Associations", new int[] { 3 },
					new String[] { "ns1" }).closeStartContent();
			ServiceAssocType.JiBX_farelogix_ndc_marshal_1_0(item0, ctx);
			ctx.endTag(0, "Associations");
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_296(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ServiceDetailType item0 = (ServiceDetailType) itr0.next();
			// The start tag is left open so the attribute writer can add attributes;
			// closeStartContent must come after marshalAttr and before the content writer, or
			// attributes would follow content.
			ctx.startTagNamespaces(0, "Service", new int[] { 3 },
					new String[] { "ns1" });
			ServiceDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(item0, ctx);
			ctx.closeStartContent();
			ServiceDetailType.JiBX_farelogix_ndc_marshal_2_0(item0, ctx);
			ctx.endTag(0, "Service");
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_296(List list,
			UnmarshallingContext ctx) throws JiBXException {

		// The list is pushed as a tracked object so the context can report position and source for
		// errors raised while its items are parsed; popObject at the end must match this push.
		ctx.pushTrackedObject(list);
		// Stops at the first element that is not Endorsement, so zero matches leaves the list
		// unchanged and repeated Endorsement siblings are all read in document order.
		while (ctx.isAt(null, "Endorsement")) {
			String item0;
			item0 = ctx.parseElementText(null, "Endorsement");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_297(List obj,
			MarshallingContext ctx) throws JiBXException {

		// element returns a context used for the next call; it is kept in fork so each write goes
		// to the context returned by the previous one, while push and pop still use the original
		// ctx.
		MarshallingContext fork = ctx;
		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			String item0 = (String) itr0.next();
			// Each string becomes one Endorsement element with that text, so a list of three
			// strings writes three sibling elements.
			fork = fork.element(0, "Endorsement", item0);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_297(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (ctx.isAt(null, "FareRulesRemark")) {
			FareRulesRemarks.FareRulesRemark item0;
			// Attributes are read while the reader is still on the start tag, so the new instance
			// is filled from attributes before parsePastStartTag moves into the child content.
			ctx.parseToStartTag(null, "FareRulesRemark");
			item0 = FareRulesRemarks.FareRulesRemark
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							FareRulesRemarks.FareRulesRemark
									.JiBX_farelogix_ndc_newinstance_1_0(null,
											ctx), ctx);
			ctx.parsePastStartTag(null, "FareRulesRemark");
			item0 = FareRulesRemarks.FareRulesRemark
					.JiBX_farelogix_ndc_unmarshal_1_0(item0, ctx);
			// Consumes the matching end tag so the next isAt check sees the following sibling;
			// without it the loop would test the same element again.
			ctx.parsePastCurrentEndTag(null, "FareRulesRemark");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_298(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			FareRulesRemarks.FareRulesRemark item0 = (FareRulesRemarks.FareRulesRemark) itr0
					.next();
			ctx.startTagNamespaces(0, "FareRulesRemark", new int[] { 3 },
					new String[] { "ns1" });
			FareRulesRemarks.FareRulesRemark.JiBX_farelogix_ndc_marshalAttr_1_0(
					item0, ctx);
			ctx.closeStartContent();
			FareRulesRemarks.FareRulesRemark.JiBX_farelogix_ndc_marshal_1_0(
					item0, ctx);
			ctx.endTag(0, "FareRulesRemark");
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_298(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (ctx.isAt(null, "FareQualifierCode")) {
			FareQualifierType item0;
			ctx.parseToStartTag(null, "FareQualifierCode");
			item0 = FareQualifierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					FareQualifierType.JiBX_farelogix_ndc_newinstance_1_0(null,
							ctx), ctx);
			ctx.parsePastStartTag(null, "FareQualifierCode");
			item0 = FareQualifierType.JiBX_farelogix_ndc_unmarshal_1_0(item0,
					ctx);
			ctx.parsePastCurrentEndTag(null, "FareQualifierCode");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_299(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			FareQualifierType item0 = (FareQualifierType) itr0.next();
			ctx.startTagNamespaces(0, "FareQualifierCode", new int[] { 3 },
					new String[] { "ns1" });
			FareQualifierType.JiBX_farelogix_ndc_marshalAttr_1_0(item0, ctx);
			ctx.closeStartContent();
			FareQualifierType.JiBX_farelogix_ndc_marshal_1_0(item0, ctx);
			ctx.endTag(0, "FareQualifierCode");
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_299(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (ctx.isAt(null, "StopLocation")) {
			StopLocationType.StopLocation item0;
			ctx.parseToStartTag(null, "StopLocation");
			item0 = StopLocationType.StopLocation
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							StopLocationType.StopLocation
									.JiBX_farelogix_ndc_newinstance_1_0(null,
											ctx), ctx);
			ctx.parsePastStartTag(null, "StopLocation");
			item0 = StopLocationType.StopLocation
					.JiBX_farelogix_ndc_unmarshal_1_0(item0, ctx);
			ctx.parsePastCurrentEndTag(null, "StopLocation");
			list.add(item0);
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_300(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			StopLocationType.StopLocation item0 = (StopLocationType.StopLocation) itr0
					.next();
			ctx.startTagNamespaces(0, "StopLocation", new int[] { 3 },
					new String[] { "ns1" });
			StopLocationType.StopLocation.JiBX_farelogix_ndc_marshalAttr_1_0(
					item0, ctx);
			ctx.closeStartContent();
			StopLocationType.StopLocation.JiBX_farelogix_ndc_marshal_1_0(item0,
					ctx);
			ctx.endTag(0, "StopLocation");
		}
		ctx.popObject();
	}

	/**
	 * True only when the registered unmarshaller for OriginDestinationReferences reports that its
	 * element is at the current position; it does not advance the reader.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_300(UnmarshallingContext ctx)
			throws JiBXException {

		if (ctx
				.getUnmarshaller(
						"com.evtavan.farelogix.ndc.OriginDestinationReferences")
				.isPresent(ctx)) {
			return true;
		} else {
			return false;
		}
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_300(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		// Loops until the mapped unmarshaller no longer recognises the current element; each
		// successful unmarshal must consume its element or this loop would not end.
		while (true) {
			if (ctx
					.getUnmarshaller(
							"com.evtavan.farelogix.ndc.OriginDestinationReferences")
					.isPresent(ctx)) {
				OriginDestinationReferences item0;
				item0 = (OriginDestinationReferences) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.OriginDestinationReferences")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_301(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			OriginDestinationReferences item0 = (OriginDestinationReferences) itr0
					.next();
			// The registered marshaller writes the whole element including its own tag, so no
			// start or end tag is written here, unlike the helpers for inline elements.
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.OriginDestinationReferences")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_301(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			// Same lookup-driven loop as the other mapped types: the class name string must match
			// a mapping in the binding, and an empty run of matching elements returns the list
			// unchanged.
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.AddressMetadataType")
					.isPresent(ctx)) {
				AddressMetadataType item0;
				item0 = (AddressMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.AddressMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_302(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			AddressMetadataType item0 = (AddressMetadataType) itr0.next();
			// Delegates each AddressMetadataType to the marshaller registered under its class
			// name; list order becomes element order in the output.
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.AddressMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_302(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.AircraftMetadataType")
					.isPresent(ctx)) {
				AircraftMetadataType item0;
				item0 = (AircraftMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.AircraftMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_303(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			AircraftMetadataType item0 = (AircraftMetadataType) itr0.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.AircraftMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_303(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.AirportMetadataType")
					.isPresent(ctx)) {
				AirportMetadataType item0;
				item0 = (AirportMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.AirportMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_304(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			AirportMetadataType item0 = (AirportMetadataType) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_304(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx
					.getUnmarshaller("com.evtavan.farelogix.ndc.CityMetadataType")
					.isPresent(ctx)) {
				CityMetadataType item0;
				item0 = (CityMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CityMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_305(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CityMetadataType item0 = (CityMetadataType) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.CityMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_305(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.CodesetMetadataType")
					.isPresent(ctx)) {
				CodesetMetadataType item0;
				item0 = (CodesetMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CodesetMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_306(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CodesetMetadataType item0 = (CodesetMetadataType) itr0.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.CodesetMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_306(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.ContactMetadata").isPresent(
					ctx)) {
				ContactMetadata item0;
				item0 = (ContactMetadata) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.ContactMetadata")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_307(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ContactMetadata item0 = (ContactMetadata) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.ContactMetadata")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_307(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.ContentMetadata").isPresent(
					ctx)) {
				ContentMetadata item0;
				item0 = (ContentMetadata) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.ContentMetadata")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_308(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			ContentMetadata item0 = (ContentMetadata) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.ContentMetadata")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_308(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.CountryMetadataType")
					.isPresent(ctx)) {
				CountryMetadataType item0;
				item0 = (CountryMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CountryMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_309(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CountryMetadataType item0 = (CountryMetadataType) itr0.next();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_309(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.CurrencyMetadataType")
					.isPresent(ctx)) {
				CurrencyMetadataType item0;
				item0 = (CurrencyMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.CurrencyMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_310(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			CurrencyMetadataType item0 = (CurrencyMetadataType) itr0.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.CurrencyMetadataType").marshal(
					item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_310(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.DescriptionMetadataType")
					.isPresent(ctx)) {
				DescriptionMetadataType item0;
				item0 = (DescriptionMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.DescriptionMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_311(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			DescriptionMetadataType item0 = (DescriptionMetadataType) itr0
					.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.DescriptionMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

	public static List JiBX_farelogix_ndc_unmarshal_1_311(List list,
			UnmarshallingContext ctx) throws JiBXException {

		ctx.pushTrackedObject(list);
		while (true) {
			if (ctx.getUnmarshaller(
					"com.evtavan.farelogix.ndc.EquivalentIDMetadataType")
					.isPresent(ctx)) {
				EquivalentIDMetadataType item0;
				item0 = (EquivalentIDMetadataType) ctx.getUnmarshaller(
						"com.evtavan.farelogix.ndc.EquivalentIDMetadataType")
						.unmarshal(null, ctx);
				list.add(item0);
			} else {
				break;
			}
		}
		ctx.popObject();
		return list;
	}

	public static void JiBX_farelogix_ndc_marshal_1_312(List obj,
			MarshallingContext ctx) throws JiBXException {

		ctx.pushObject(obj);
		Iterator itr0 = obj.iterator();
		while (itr0.hasNext()) {
			EquivalentIDMetadataType item0 = (EquivalentIDMetadataType) itr0
					.next();
			ctx.getMarshaller(
					"com.evtavan.farelogix.ndc.EquivalentIDMetadataType")
					.marshal(item0, ctx);
		}
		ctx.popObject();
	}

    
    /**
     * Appends every consecutive LanguageMetadataType element at the current position to the given
     * list and returns that same list. Existing entries are kept. If the next element does not
     * match, the list comes back unchanged. A null list throws NullPointerException on the first
     * add, but only when an element is present.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_312(List list,
            UnmarshallingContext ictx) throws JiBXException {
        // The list stays on the object stack while items are read, so nested unmarshallers can
        // reach their container. Every push must be matched by the popObject below. An exception
        // thrown in between leaves the stack unbalanced for this context.
        ictx.pushTrackedObject(list);
        // The loop ends at the first element that is not a LanguageMetadataType, so the matching
        // elements must be contiguous. A later element of the same type after some other element
        // is left for the caller to handle.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType")
                .isPresent(ictx)) {
            // A null first argument asks the unmarshaller to create a new instance rather than
            // fill an existing one.
            list.add((LanguageMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes the list items in iteration order. An empty list writes nothing. An item of any other
     * type throws ClassCastException partway through, after earlier items have already been
     * written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_313(List list,
            MarshallingContext ictx) throws JiBXException {
        // The list is on the object stack while the items are written and is removed afterwards.
        // The push and pop must stay paired.
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Null entries are cast without a check and are passed on to the marshaller as they
            // are.
            LanguageMetadataType item = (LanguageMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.LanguageMetadataType")
                    .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for MediaMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_313(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadataType").isPresent(ictx)) {
            list.add((MediaMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_314(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            MediaMetadataType item = (MediaMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.MediaMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for PaymentCardMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_314(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType")
                .isPresent(ictx)) {
            list.add((PaymentCardMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_315(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PaymentCardMetadataType item = (PaymentCardMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadataType")
                    .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for PaymentFormMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_315(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType")
                .isPresent(ictx)) {
            list.add((PaymentFormMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_316(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PaymentFormMetadataType item = (PaymentFormMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadataType")
                    .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for PriceMetadata elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_316(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadata").isPresent(ictx)) {
            list.add((PriceMetadata)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadata")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_317(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            PriceMetadata item = (PriceMetadata)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.PriceMetadata").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for RuleMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_317(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadataType").isPresent(ictx)) {
            list.add((RuleMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_318(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            RuleMetadataType item = (RuleMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.RuleMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for StateProvMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_318(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType")
                .isPresent(ictx)) {
            list.add((StateProvMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_319(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            StateProvMetadataType item = (StateProvMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.StateProvMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for ZoneMetadataType
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_319(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType").isPresent(ictx)) {
            list.add((ZoneMetadataType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_320(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            ZoneMetadataType item = (ZoneMetadataType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.ZoneMetadataType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Reads consecutive FieldName elements of AddressFields by name, not through a registered
     * unmarshaller, and appends them to the list. The namespace argument is null, so only the
     * local name is compared.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_320(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The element is consumed in four steps whose order matters: stop at the start tag, read
        // its attributes, move past the start tag, then read the content. Attributes are only
        // readable while the parser still sits on the start tag, so moving the attribute read
        // after parsePastStartTag would lose them.
        while (ictx.isAt(null, "FieldName")) {
            ictx.parseToStartTag(null, "FieldName");
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName item
                = com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_unmarshalAttr_1_0(item,
                    ictx);
            ictx.parsePastStartTag(null, "FieldName");
            item = com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            // This closes the same FieldName element opened above, so the next isAt check sees the
            // following sibling. If the content reader left anything unread, this call fails with
            // a JiBXException rather than skipping it.
            ictx.parsePastCurrentEndTag(null, "FieldName");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_321(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName item = (com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName)iter.next();
            // Each FieldName element is written with its own namespace declaration, index 3 bound
            // to prefix "ns1", and the element itself is written in namespace 0. The two arrays
            // must stay the same length and in matching order.
            ictx.startTagNamespaces(0, "FieldName", new int[] { 3 },
                    new String[] { "ns1" });
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_marshalAttr_1_0(item,
                    ictx);
            // Attributes must be written before the start tag is closed. Once closeStartContent
            // runs, later attribute writes no longer belong to this element, so the marshalAttr
            // call has to stay above this line.
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.AddressMetadataType.AddressFields.FieldName.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "FieldName");
        }
        ictx.popObject();
    }
    
    /**
     * This follows the same four-step element read as the FieldName reader, but for EquivID items.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_322(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "EquivID")) {
            ictx.parseToStartTag(null, "EquivID");
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID item
                = com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_unmarshalAttr_1_0(item,
                    ictx);
            ictx.parsePastStartTag(null, "EquivID");
            item = com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            ictx.parsePastCurrentEndTag(null, "EquivID");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Writes each EquivID item as its own element, with the same namespace declaration and
     * attribute ordering as the FieldName writer.
     */
    public static void JiBX_farelogix_ndc_marshal_1_322(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID item = (com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID)iter.next();
            ictx.startTagNamespaces(0, "EquivID", new int[] { 3 },
                    new String[] { "ns1" });
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_marshalAttr_1_0(item,
                    ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.EquivalentIDMetadataType.EquivID.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "EquivID");
        }
        ictx.popObject();
    }
    
    /**
     * This reads the card FieldName elements. They share the tag name with the address FieldName
     * elements, and only the calling context decides which class they become.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_323(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "FieldName")) {
            ictx.parseToStartTag(null, "FieldName");
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName item
                = com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_unmarshalAttr_1_0(item,
                    ictx);
            ictx.parsePastStartTag(null, "FieldName");
            item = com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            ictx.parsePastCurrentEndTag(null, "FieldName");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_323(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName item = (com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName)iter.next();
            ictx.startTagNamespaces(0, "FieldName", new int[] { 3 },
                    new String[] { "ns1" });
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_marshalAttr_1_0(item,
                    ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.PaymentCardMetadataType.CardFields.FieldName.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "FieldName");
        }
        ictx.popObject();
    }
    
    /**
     * This is a lookahead only. It reports whether the next element can be read as a NodePathType
     * and does not consume any input.
     */
    public static boolean JiBX_farelogix_ndc_test_1_323(UnmarshallingContext ictx)
            throws JiBXException {
        return ictx.getUnmarshaller("com.evtavan.farelogix.ndc.NodePathType").isPresent(ictx);
    }
    
    public static List JiBX_farelogix_ndc_unmarshal_1_324(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // This reads the same NodePathType sequence that the lookahead above tests for. The
        // matching writer is marshal_1_325, so names that share a suffix do not always form a
        // read/write pair.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.NodePathType").isPresent(ictx)) {
            list.add((NodePathType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.NodePathType")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static List JiBX_farelogix_ndc_unmarshal_1_325(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Unlike the FieldName and EquivID loops, Value has no attribute step. The parser moves
        // straight past the start tag and only the element content is read into the new item.
        while (ictx.isAt(null, "Value")) {
            ictx.parsePastStartTag(null, "Value");
            com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value item
                = com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx);
            item = com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value.JiBX_farelogix_ndc_unmarshal_1_0(item,
                    ictx);
            ictx.parsePastCurrentEndTag(null, "Value");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_325(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            NodePathType item = (NodePathType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.NodePathType").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_326(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value item = (com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value)iter.next();
            // No attribute step runs between opening and closing the start tag, matching the Value
            // reader, which reads only content.
            ictx.startTagNamespaces(0, "Value", new int[] { 3 },
                    new String[] { "ns1" });
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.RuleMetadataType.Values.Value.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
            ictx.endTag(0, "Value");
        }
        ictx.popObject();
    }
    
    public static List JiBX_farelogix_ndc_unmarshal_1_326(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Each loop pass creates a fresh inner instance and fills it. The lookahead test decides
        // when the sequence ends, so a group that fails the test stops the loop instead of raising
        // an error.
        while (com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            list.add(com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx),
                    ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_327(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.Baggage.BaggageInner item = (com.evtavan.farelogix.ndc.Baggage.BaggageInner)iter.next();
            // No start or end tag is written here. Whatever element structure an inner item has
            // comes entirely from its own marshal method.
            com.evtavan.farelogix.ndc.Baggage.BaggageInner.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This loop has the same shape as the BaggageInner reader and is driven by the FlightInner
     * lookahead.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_327(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            list.add(com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx),
                    ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_328(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.Flight.FlightInner item = (com.evtavan.farelogix.ndc.Flight.FlightInner)iter.next();
            com.evtavan.farelogix.ndc.Flight.FlightInner.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for DirectionMetadatas
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_328(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas")
                .isPresent(ictx)) {
            list.add((DirectionMetadatas)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_329(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            DirectionMetadatas item = (DirectionMetadatas)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas").marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This loop has the same shape as the BaggageInner reader and is driven by the OfferInner
     * lookahead.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_329(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            list.add(com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ictx),
                    ictx));
        }
        ictx.popObject();
        return list;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_330(List list,
            MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            com.evtavan.farelogix.ndc.Offer.OfferInner item = (com.evtavan.farelogix.ndc.Offer.OfferInner)iter.next();
            com.evtavan.farelogix.ndc.Offer.OfferInner.JiBX_farelogix_ndc_marshal_1_0(item,
                    ictx);
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the LanguageMetadataType reader, but for DiscountMetadatas
     * elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_330(List list,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas")
                .isPresent(ictx)) {
            list.add((DiscountMetadatas)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas")
                    .unmarshal(null, ictx));
        }
        ictx.popObject();
        return list;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_331(List obj,
        MarshallingContext ictx) throws JiBXException {
        // Marshal methods push the list for the duration of the loop so that nested marshallers
        // can see it as the current parent. The matching popObject must run after the loop; if a
        // marshaller throws, the push is not undone here.
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            // The cast fails with ClassCastException if the list holds any other type. Marshallers
            // are looked up by class name, so renaming or moving the class breaks this string. An
            // empty list writes nothing.
            DiscountMetadatas item1 = (DiscountMetadatas)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_332(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        // Unmarshal methods push the list as the tracked object so nested unmarshallers see it as
        // their parent. Entries are appended to the list the caller passes in, so entries already
        // in it are kept and the same list is returned. A null obj fails on the first add.
        ictx.pushTrackedObject(obj);
        // SeatInner items are read through its own static test, construct and unmarshal methods
        // instead of a registered unmarshaller. That keeps this loop tied to those method names.
        while (Seat.SeatInner.JiBX_farelogix_ndc_test_1_0(ictx)) {
            // newinstance gets null, so a new SeatInner is created for every element, and the
            // unmarshal result is what gets stored.
            obj.add(Seat.SeatInner.JiBX_farelogix_ndc_unmarshal_1_0(Seat.SeatInner.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx));
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_332(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            Seat.SeatInner item1 = (Seat.SeatInner)iter1.next();
            // Writes each entry directly with SeatInner's static marshal method, matching the
            // reader above. Any entry that is not a SeatInner throws ClassCastException.
            Seat.SeatInner.JiBX_farelogix_ndc_marshal_1_0(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_333(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // The unmarshaller is looked up by class name on every check and every read. The loop runs
        // only while the current element is one that this unmarshaller accepts, so zero matches
        // returns obj as it was.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata").isPresent(ictx)) {
            // Passing null makes the unmarshaller create a new object for each element, so no
            // instance is shared between entries.
            BaggageDisclosureMetadata item1 = (BaggageDisclosureMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_333(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            BaggageDisclosureMetadata item1 = (BaggageDisclosureMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_334(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").isPresent(ictx)) {
            CarryOnBagMetadata item1 = (CarryOnBagMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_334(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            CarryOnBagMetadata item1 = (CarryOnBagMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_335(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata").isPresent(ictx)) {
            CheckedBagMetadata item1 = (CheckedBagMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_335(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            CheckedBagMetadata item1 = (CheckedBagMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_336(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").isPresent(ictx)) {
            FlightMetadataType item1 = (FlightMetadataType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_336(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            FlightMetadataType item1 = (FlightMetadataType)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.FlightMetadataType").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_337(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadata").isPresent(ictx)) {
            DirectionMetadata item1 = (DirectionMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_337(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            DirectionMetadata item1 = (DirectionMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DirectionMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_338(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").isPresent(ictx)) {
            DisclosureMetadata item1 = (DisclosureMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_338(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            DisclosureMetadata item1 = (DisclosureMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DisclosureMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_339(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").isPresent(ictx)) {
            OfferInstructionMetadata item1 = (OfferInstructionMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_339(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferInstructionMetadata item1 = (OfferInstructionMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_340(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").isPresent(ictx)) {
            OfferItemMetadataType item1 = (OfferItemMetadataType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_340(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferItemMetadataType item1 = (OfferItemMetadataType)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_341(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata").isPresent(ictx)) {
            OfferPenaltyMetadata item1 = (OfferPenaltyMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_341(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferPenaltyMetadata item1 = (OfferPenaltyMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_342(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").isPresent(ictx)) {
            OfferTermsMetadata item1 = (OfferTermsMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_342(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            OfferTermsMetadata item1 = (OfferTermsMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_343(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").isPresent(ictx)) {
            DiscountMetadata item1 = (DiscountMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_343(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            DiscountMetadata item1 = (DiscountMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.DiscountMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_344(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").isPresent(ictx)) {
            SeatMetadataType item1 = (SeatMetadataType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_344(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            SeatMetadataType item1 = (SeatMetadataType)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.SeatMetadataType").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_345(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").isPresent(ictx)) {
            SeatMapMetadata item1 = (SeatMapMetadata)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").unmarshal(null, ictx);
            obj.add(item1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_345(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            SeatMapMetadata item1 = (SeatMapMetadata)iter1.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.SeatMapMetadata").marshal(item1, ictx);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_346(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Collects the text of each consecutive Meal element as a String. Reading stops at the
        // first element with another name, and a run of zero Meal elements leaves obj unchanged.
        while (ictx.isAt(null, "Meal")) {
            obj.add(ictx.parseElementText(null, "Meal"));
        }
        ictx.popObject();
        return obj;
    }

    
    public static void JiBX_farelogix_ndc_marshal_1_346(List obj,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        MarshallingContext ctx = ictx;
        for (Iterator iter1 = obj.iterator(); iter1.hasNext();) {
            String item1 = (String)iter1.next();
            // element returns the context for chaining, so ctx is reassigned each time. Every
            // string becomes its own Meal element with no namespace (index 0), and a list with no
            // entries writes nothing.
            ctx = ctx.element(0, "Meal", item1);
        }
        ictx.popObject();
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_347(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Incentive elements are parsed inline in three steps (start tag with attributes, content,
        // end tag) instead of through a looked-up unmarshaller.
        while (((IUnmarshallingContext)ictx).isAt(null, "Incentive")) {
            // Attributes must be read while the parser sits on the start tag, before
            // parsePastStartTag moves into the content. Swapping the next three calls would lose
            // the attributes or read them from the wrong element.
            ictx.parseToStartTag(null, "Incentive");
            OfferIncentiveType.Incentive item1 = OfferIncentiveType.Incentive.JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferIncentiveType.Incentive.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Incentive");
            // Child content is read after the start tag is consumed. The returned object is the
            // one added, so it stays correct if the child reader hands back a different instance
            // than item1.
            OfferIncentiveType.Incentive val1 = OfferIncentiveType.Incentive.JiBX_farelogix_ndc_unmarshal_1_0(item1, ictx);
            // Consumes the matching end tag so that the next isAt check sees the following sibling
            // and not the closing tag of this element.
            ictx.parsePastCurrentEndTag(null, "Incentive");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_348(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // AugPoint follows the same three-step inline parse as Incentive, with AugPointType
        // reading both the attributes and the content.
        while (((IUnmarshallingContext)ictx).isAt(null, "AugPoint")) {
            ictx.parseToStartTag(null, "AugPoint");
            AugPointType item1 = AugPointType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "AugPoint");
            AugPointType val1 = AugPointType.JiBX_farelogix_ndc_unmarshal_1_0(item1, ictx);
            ictx.parsePastCurrentEndTag(null, "AugPoint");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_349(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).isAt(null, "AugPointAssoc")) {
            ictx.parseToStartTag(null, "AugPointAssoc");
            AugPointListType.List.AugPointAssoc item1 = AugPointListType.List.AugPointAssoc.JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointListType.List.AugPointAssoc.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "AugPointAssoc");
            // AugPointAssoc has only attributes here, so nothing is read between the start and end
            // tags. Any child content present would not be skipped by parsePastCurrentEndTag and
            // would make it fail.
            AugPointListType.List.AugPointAssoc val1 = item1;
            ictx.parsePastCurrentEndTag(null, "AugPointAssoc");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    /**
     * Tells whether the parser is at a Group start tag, so a caller can decide whether to create
     * the list at all before calling the unmarshal method below.
     */
    public static boolean JiBX_farelogix_ndc_test_1_349(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "Group");
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_350(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Reads consecutive Group elements. The check is the same as the one in the test method
        // above.
        while (((IUnmarshallingContext)ictx).isAt(null, "Group")) {
            ictx.parseToStartTag(null, "Group");
            NamedAssocType.NamedAssoc.Group item1 = NamedAssocType.NamedAssoc.Group.JiBX_farelogix_ndc_unmarshalAttr_1_0(NamedAssocType.NamedAssoc.Group.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Group");
            // Group is bound by attributes only, so the object built from the start tag is the
            // finished item.
            NamedAssocType.NamedAssoc.Group val1 = item1;
            ictx.parsePastCurrentEndTag(null, "Group");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    
    /**
     * Same presence test for the nested List element. It does not touch java.util.List.
     */
    public static boolean JiBX_farelogix_ndc_test_1_350(UnmarshallingContext ictx)
        throws JiBXException {
        return ((IUnmarshallingContext)ictx).isAt(null, "List");
    }

    
    public static List JiBX_farelogix_ndc_unmarshal_1_351(List obj,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        while (((IUnmarshallingContext)ictx).isAt(null, "List")) {
            ictx.parseToStartTag(null, "List");
            NamedAssocType.NamedAssoc.List item1 = NamedAssocType.NamedAssoc.List.JiBX_farelogix_ndc_unmarshalAttr_1_0(NamedAssocType.NamedAssoc.List.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "List");
            // The nested List element is bound by attributes only, like Group and AugPointAssoc
            // above.
            NamedAssocType.NamedAssoc.List val1 = item1;
            ictx.parsePastCurrentEndTag(null, "List");
            obj.add(val1);
        }
        ictx.popObject();
        return obj;
    }

    /**
     * Returns true only when the parser is positioned at a UniqueKeyID start tag. It consumes
     * nothing, so a caller can use it to decide whether the list unmarshaller has anything to
     * read.
     */
    public static boolean JiBX_farelogix_ndc_test_1_351(UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        return ctx.isAt(null, "UniqueKeyID");
    }

    
    /**
     * Appends one UniqueKeyID per consecutive sibling element to the given list and stops at the
     * first element with any other name. Existing entries are kept, and if no UniqueKeyID is
     * present the list comes back unchanged. The returned reference is the same list that was
     * passed in.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_352(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        // The list is pushed so nested unmarshallers see it as the current object. Every path that
        // returns normally pops it. A JiBXException thrown inside the loop skips the pop.
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "UniqueKeyID")) {
                // Stops on the start tag rather than past it, because the attribute reader below
                // must run while the tag's attributes are still current.
                ictx.parseToStartTag(null, "UniqueKeyID");
                NamedAssocType.NamedAssoc.UniqueKeyID new_object = NamedAssocType.NamedAssoc.UniqueKeyID.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                // The unmarshalAttr step may return a different instance, so its result replaces
                // new_object instead of being discarded.
                new_object = NamedAssocType.NamedAssoc.UniqueKeyID.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "UniqueKeyID");
                // A UniqueKeyID is read from attributes only, so the parser moves straight from
                // the start tag to the end tag with no child unmarshal step.
                ictx.parsePastCurrentEndTag(null, "UniqueKeyID");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Same loop shape as the UniqueKeyID reader, but each NamedAssoc also has child content. The
     * attributes are read first, then the content after parsePastStartTag. Swapping those two
     * steps would read attributes after the parser has moved past them.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_353(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "NamedAssoc")) {
                ictx.parseToStartTag(null, "NamedAssoc");
                NamedAssocType.NamedAssoc new_object = NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "NamedAssoc");
                new_object = NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "NamedAssoc");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Collects consecutive List siblings into an AugPointListType.List list, reading attributes
     * before content as in the NamedAssoc reader.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_354(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "List")) {
                ictx.parseToStartTag(null, "List");
                AugPointListType.List new_object = AugPointListType.List.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = AugPointListType.List.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "List");
                new_object = AugPointListType.List.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "List");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Reads consecutive Match elements. Each one holds exactly one AugmentationPoint, which
     * becomes one AugPointInfoType in the list. Neither wrapper's attributes are read.
     * JiBX_farelogix_ndc_marshal_1_363 writes the same two-level nesting.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_355(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "Match")) {
                // each Match wraps one AugmentationPoint element
                ictx.parsePastStartTag(null, "Match");
                AugPointInfoType new_object = AugPointInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                ictx.parsePastStartTag(null, "AugmentationPoint");
                // Only the content inside AugmentationPoint is mapped. The Match wrapper itself
                // carries no object of its own.
                new_object = AugPointInfoType.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "AugmentationPoint");
                // End tags close innermost first, so AugmentationPoint must be passed before
                // Match.
                ictx.parsePastCurrentEndTag(null, "Match");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes one Incentive element per list item, in iteration order, and writes nothing for an
     * empty list. Every item must be an OfferIncentiveType.Incentive, or the cast throws
     * ClassCastException.
     */
    public static void JiBX_farelogix_ndc_marshal_1_355(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OfferIncentiveType.Incentive item = (OfferIncentiveType.Incentive)iter.next();
            // Attributes can only be written between startTagNamespaces and closeStartContent, so
            // marshalAttr must stay between those two calls.
            ictx.startTagNamespaces(0, "Incentive", new int[] {3}, new String[] {"ns1"});
            OfferIncentiveType.Incentive.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OfferIncentiveType.Incentive.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Incentive");
        }
        ictx.popObject();
    }

    
    /**
     * Writes one AugPoint element per item, attributes first and then child content. Items must be
     * AugPointType.
     */
    public static void JiBX_farelogix_ndc_marshal_1_356(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointType item = (AugPointType)iter.next();
            ictx.startTagNamespaces(0, "AugPoint", new int[] {3}, new String[] {"ns1"});
            AugPointType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            AugPointType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AugPoint");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each AugPointAssoc as an empty element. closeStartEmpty ends the tag right after the
     * attributes, so no content call or endTag follows.
     */
    public static void JiBX_farelogix_ndc_marshal_1_357(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointListType.List.AugPointAssoc item = (AugPointListType.List.AugPointAssoc)iter.next();
            ictx.startTagNamespaces(0, "AugPointAssoc", new int[] {3}, new String[] {"ns1"});
            AugPointListType.List.AugPointAssoc.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes each NamedAssoc.Group as an empty element that carries attributes only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_358(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc.Group item = (NamedAssocType.NamedAssoc.Group)iter.next();
            ictx.startTagNamespaces(0, "Group", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.Group.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes each NamedAssoc.List as an empty element that carries attributes only. The element
     * name matches the one written by JiBX_farelogix_ndc_marshal_1_362, but the item type differs.
     */
    public static void JiBX_farelogix_ndc_marshal_1_359(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc.List item = (NamedAssocType.NamedAssoc.List)iter.next();
            ictx.startTagNamespaces(0, "List", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.List.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes each UniqueKeyID as an empty element that carries attributes only. This matches the
     * reader above, which skips straight to the end tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_360(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc.UniqueKeyID item = (NamedAssocType.NamedAssoc.UniqueKeyID)iter.next();
            ictx.startTagNamespaces(0, "UniqueKeyID", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.UniqueKeyID.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }

    
    /**
     * Writes NamedAssoc elements with attributes and then child content. This is the output
     * counterpart of JiBX_farelogix_ndc_unmarshal_1_353.
     */
    public static void JiBX_farelogix_ndc_marshal_1_361(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            NamedAssocType.NamedAssoc item = (NamedAssocType.NamedAssoc)iter.next();
            ictx.startTagNamespaces(0, "NamedAssoc", new int[] {3}, new String[] {"ns1"});
            NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            NamedAssocType.NamedAssoc.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "NamedAssoc");
        }
        ictx.popObject();
    }

    
    /**
     * Writes AugPointListType.List items as List elements with attributes and content. This is the
     * counterpart of JiBX_farelogix_ndc_unmarshal_1_354.
     */
    public static void JiBX_farelogix_ndc_marshal_1_362(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointListType.List item = (AugPointListType.List)iter.next();
            ictx.startTagNamespaces(0, "List", new int[] {3}, new String[] {"ns1"});
            AugPointListType.List.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            AugPointListType.List.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "List");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each AugPointInfoType wrapped as Match, then AugmentationPoint. Neither tag gets
     * attributes, so each start tag is closed immediately.
     */
    public static void JiBX_farelogix_ndc_marshal_1_363(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            AugPointInfoType item = (AugPointInfoType)iter.next();
            ictx.startTagNamespaces(0, "Match", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            ictx.startTagNamespaces(0, "AugmentationPoint", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            AugPointInfoType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AugmentationPoint");
            // Tags are closed in the reverse of the order they were opened, or the output would
            // not be well formed.
            ictx.endTag(0, "Match");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive Service elements. The start tag is passed without reading attributes, so
     * only child content is mapped.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_363(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "Service")) {
                ictx.parsePastStartTag(null, "Service");
                OfferAssociationsType.Services.Service new_object = OfferAssociationsType.Services.Service.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OfferAssociationsType.Services.Service.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "Service");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Returns true only when positioned at a MediaItems start tag. Nothing is consumed.
     */
    public static boolean JiBX_farelogix_ndc_test_1_363(UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        return ctx.isAt(null, "MediaItems");
    }

    
    /**
     * Reads consecutive MediaItems elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_364(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "MediaItems")) {
                ictx.parsePastStartTag(null, "MediaItems");
                MediaAssocType.MediaItems new_object = MediaAssocType.MediaItems.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = MediaAssocType.MediaItems.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "MediaItems");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Reads consecutive OtherAssociation elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_365(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "OtherAssociation")) {
                ictx.parsePastStartTag(null, "OtherAssociation");
                OtherOfferAssocType.OtherAssociation new_object = OtherOfferAssocType.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OtherOfferAssocType.OtherAssociation.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "OtherAssociation");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each Service with no attributes, closing the start tag at once. This mirrors the
     * Service reader, which reads no attributes.
     */
    public static void JiBX_farelogix_ndc_marshal_1_365(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OfferAssociationsType.Services.Service item = (OfferAssociationsType.Services.Service)iter.next();
            ictx.startTagNamespaces(0, "Service", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OfferAssociationsType.Services.Service.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Service");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each MediaItems element with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_366(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            MediaAssocType.MediaItems item = (MediaAssocType.MediaItems)iter.next();
            ictx.startTagNamespaces(0, "MediaItems", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            MediaAssocType.MediaItems.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "MediaItems");
        }
        ictx.popObject();
    }

    
    /**
     * Writes each OtherAssociation element with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_367(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OtherOfferAssocType.OtherAssociation item = (OtherOfferAssocType.OtherAssociation)iter.next();
            ictx.startTagNamespaces(0, "OtherAssociation", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OtherOfferAssocType.OtherAssociation.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OtherAssociation");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive OrderItemDetail elements, content only. Stops at the first differently
     * named sibling.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_367(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "OrderItemDetail")) {
                ictx.parsePastStartTag(null, "OrderItemDetail");
                OrderItemDetails.OrderItemDetail new_object = OrderItemDetails.OrderItemDetail.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OrderItemDetails.OrderItemDetail.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "OrderItemDetail");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each OrderItemDetail with content only. Items must be
     * OrderItemDetails.OrderItemDetail.
     */
    public static void JiBX_farelogix_ndc_marshal_1_368(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OrderItemDetails.OrderItemDetail item = (OrderItemDetails.OrderItemDetail)iter.next();
            ictx.startTagNamespaces(0, "OrderItemDetail", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OrderItemDetails.OrderItemDetail.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OrderItemDetail");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive AssociatedID elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_369(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "AssociatedID")) {
                ictx.parsePastStartTag(null, "AssociatedID");
                OrderKeysType.AssociatedIDs.AssociatedID new_object = OrderKeysType.AssociatedIDs.AssociatedID.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = OrderKeysType.AssociatedIDs.AssociatedID.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "AssociatedID");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each AssociatedID with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_369(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            OrderKeysType.AssociatedIDs.AssociatedID item = (OrderKeysType.AssociatedIDs.AssociatedID)iter.next();
            ictx.startTagNamespaces(0, "AssociatedID", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            OrderKeysType.AssociatedIDs.AssociatedID.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "AssociatedID");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive BagDetail elements, content only, appending to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_370(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "BagDetail")) {
                ictx.parsePastStartTag(null, "BagDetail");
                BaggageItemType.BagDetails.BagDetail new_object = BaggageItemType.BagDetails.BagDetail.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = BaggageItemType.BagDetails.BagDetail.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "BagDetail");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes each BagDetail with content only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_370(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            BaggageItemType.BagDetails.BagDetail item = (BaggageItemType.BagDetails.BagDetail)iter.next();
            ictx.startTagNamespaces(0, "BagDetail", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            BaggageItemType.BagDetails.BagDetail.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "BagDetail");
        }
        ictx.popObject();
    }

    
    /**
     * Reads consecutive Flight elements. Attributes are read before the content, so
     * parseToStartTag must come first.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_371(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "Flight")) {
                ictx.parseToStartTag(null, "Flight");
                FlightType.Flight new_object = FlightType.Flight.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = FlightType.Flight.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "Flight");
                new_object = FlightType.Flight.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "Flight");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Reads OriginDestination elements into FlightType objects, not FlightType.Flight. Attributes
     * are read before content.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_372(List list, UnmarshallingContext ictx) throws JiBXException
    {
        IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
        
        ictx.pushTrackedObject(list);
        while (true) {
            if (ctx.isAt(null, "OriginDestination")) {
                ictx.parseToStartTag(null, "OriginDestination");
                FlightType new_object = FlightType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
                new_object = FlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_object, ictx);
                ictx.parsePastStartTag(null, "OriginDestination");
                new_object = FlightType.JiBX_farelogix_ndc_unmarshal_1_0(new_object, ictx);
                ictx.parsePastCurrentEndTag(null, "OriginDestination");
                list.add(new_object);
            } else {
                break;
            }
        }
        ictx.popObject();
        return list;
    }

    
    /**
     * Writes FlightType.Flight items as Flight elements with attributes and then content,
     * mirroring the Flight reader.
     */
    public static void JiBX_farelogix_ndc_marshal_1_372(List list, MarshallingContext ictx) throws JiBXException
    {
        ictx.pushObject(list);
        for (Iterator iter=list.iterator(); iter.hasNext();) {
            FlightType.Flight item = (FlightType.Flight)iter.next();
            ictx.startTagNamespaces(0, "Flight", new int[] {3}, new String[] {"ns1"});
            FlightType.Flight.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            FlightType.Flight.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Flight");
        }
        ictx.popObject();
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_373(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightType type = (FlightType) iter.next();
            // Namespace index 3 is declared with prefix ns1 on every written element, so each item
            // carries its own declaration rather than relying on one from an enclosing element.
            ctx.startTagNamespaces(0, "OriginDestination", new int[] { 3 }, new String[] { "ns1" });
            // Attributes have to be written before closeStartContent closes the start tag; writing
            // them after it would put them in element content.
            FlightType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
            ctx.closeStartContent();
            FlightType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
            ctx.endTag(0, "OriginDestination");
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_373(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // The loop stops at the first sibling that is not a Characteristic, so an empty run leaves
        // the list unchanged and returns it as given. Items are appended, never replaced, so a
        // list that already holds entries keeps them ahead of the parsed ones.
        while (ctx.isAt(null, "Characteristic")) {
            // Attributes must be read while the parser still sits on the start tag; once
            // parsePastStartTag runs they are no longer available. That is why the instance is
            // created and its attributes filled before the content is parsed.
            ctx.parseToStartTag(null, "Characteristic");
            SeatLocationType.Characteristics.Characteristic characteristic = SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                    SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_newinstance_2_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Characteristic");
            // The content reader returns the object to keep, and that returned value is the one
            // added to the list, not the instance it was given.
            SeatLocationType.Characteristics.Characteristic characteristic1 = SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_unmarshal_2_0(characteristic, ctx);
            // Consumes the matching end tag so the next isAt check looks at the following sibling;
            // without it the loop would see the same element again or fail on the end tag.
            ctx.parsePastCurrentEndTag(null, "Characteristic");
            list.add(characteristic1);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_373(UnmarshallingContext ctx) throws JiBXException
    {
        // The presence test defers to the unmarshaller registered under this class name, so the
        // element name it matches is decided by that mapping, not here.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").isPresent(ctx);
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_374(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // The registry is looked up again on every pass and for every call; the loop ends as soon
        // as the registered unmarshaller reports no further matching element.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").isPresent(ctx)) {
            // Passing null asks the registered unmarshaller to create the instance itself, and the
            // element tags are consumed inside that call, which is why no parse calls surround it
            // here.
            list.add((SeatReference) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_374(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SeatLocationType.Characteristics.Characteristic characteristic = (SeatLocationType.Characteristics.Characteristic) iter.next();
            ctx.startTagNamespaces(0, "Characteristic", new int[] { 3 }, new String[] { "ns1" });
            SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_marshalAttr_2_0(characteristic, ctx);
            ctx.closeStartContent();
            SeatLocationType.Characteristics.Characteristic.JiBX_farelogix_ndc_marshal_2_0(characteristic, ctx);
            ctx.endTag(0, "Characteristic");
        }
        ctx.popObject();
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_375(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SeatReference reference = (SeatReference) iter.next();
            // Writing, including the tags, is delegated entirely to the marshaller registered
            // under this class name.
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatReference").marshal(reference, ctx);
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_375(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CertificateNumber")) {
            ctx.parseToStartTag(null, "CertificateNumber");
            RedemptionMethodType.Certificates.CertificateNumber number = RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CertificateNumber");
            RedemptionMethodType.Certificates.CertificateNumber number1 = RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_unmarshal_1_0(number, ctx);
            ctx.parsePastCurrentEndTag(null, "CertificateNumber");
            list.add(number1);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_376(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            RedemptionMethodType.Certificates.CertificateNumber number = (RedemptionMethodType.Certificates.CertificateNumber) iter.next();
            ctx.startTagNamespaces(0, "CertificateNumber", new int[] { 3 }, new String[] { "ns1" });
            RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_marshalAttr_1_0(number, ctx);
            ctx.closeStartContent();
            RedemptionMethodType.Certificates.CertificateNumber.JiBX_farelogix_ndc_marshal_1_0(number, ctx);
            ctx.endTag(0, "CertificateNumber");
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_377(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "BagDetail")) {
            // BagDetail has no attribute step, so the parser moves straight past the start tag and
            // the instance is filled from content only.
            ctx.parsePastStartTag(null, "BagDetail");
            BaggageOfferCoreType.BagDetails.BagDetail detail = BaggageOfferCoreType.BagDetails.BagDetail.JiBX_farelogix_ndc_unmarshal_1_0(
                    BaggageOfferCoreType.BagDetails.BagDetail.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "BagDetail");
            list.add(detail);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_377(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            BaggageOfferCoreType.BagDetails.BagDetail detail = (BaggageOfferCoreType.BagDetails.BagDetail) iter.next();
            // With no attributes, the start tag is closed in the same chained call that opens it.
            ctx.startTagNamespaces(0, "BagDetail", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            BaggageOfferCoreType.BagDetails.BagDetail.JiBX_farelogix_ndc_marshal_1_0(detail, ctx);
            ctx.endTag(0, "BagDetail");
        }
        ctx.popObject();
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_378(UnmarshallingContext ctx) throws JiBXException
    {
        // Presence of a choice item is decided by the Choice type's own test, which may match any
        // of several element names rather than one fixed tag.
        return OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_378(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // Choice items carry no wrapper element of their own, so there is no start or end tag
        // handling; the Choice reader consumes whatever element it matched.
        while (OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_test_1_0(ctx)) {
            list.add(OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_unmarshal_1_0(
                    OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx));
        }
        ctx.popObject();
        return list;
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_379(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Associations")) {
            ctx.parsePastStartTag(null, "Associations");
            PricedFlightOfferAssocType type = PricedFlightOfferAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
                    PricedFlightOfferAssocType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Associations");
            list.add(type);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_379(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Each Choice writes its own element, so the cast is the only step here; a list entry
            // of another type raises ClassCastException and stops marshalling midway with the
            // object stack still pushed.
            OfferPriceLeadDetailType.Choice.JiBX_farelogix_ndc_marshal_1_0((OfferPriceLeadDetailType.Choice) iter.next(), ctx);
        }
        ctx.popObject();
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_380(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            PricedFlightOfferAssocType type = (PricedFlightOfferAssocType) iter.next();
            ctx.startTagNamespaces(0, "Associations", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            PricedFlightOfferAssocType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
            ctx.endTag(0, "Associations");
        }
        ctx.popObject();
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_380(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "FeeAmount")) {
            ctx.parsePastStartTag(null, "FeeAmount");
            CarrierFeeInfoType.CarrierFees.Fee.FeeAmount amount = CarrierFeeInfoType.CarrierFees.Fee.FeeAmount.JiBX_farelogix_ndc_unmarshal_1_0(
                    CarrierFeeInfoType.CarrierFees.Fee.FeeAmount.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "FeeAmount");
            list.add(amount);
        }
        ctx.popObject();
        return list;
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_381(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Fee")) {
            ctx.parsePastStartTag(null, "Fee");
            CarrierFeeInfoType.CarrierFees.Fee fee = CarrierFeeInfoType.CarrierFees.Fee.JiBX_farelogix_ndc_unmarshal_1_0(
                    CarrierFeeInfoType.CarrierFees.Fee.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Fee");
            list.add(fee);
        }
        ctx.popObject();
        return list;
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_381(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CarrierFeeInfoType.CarrierFees.Fee.FeeAmount amount = (CarrierFeeInfoType.CarrierFees.Fee.FeeAmount) iter.next();
            ctx.startTagNamespaces(0, "FeeAmount", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            CarrierFeeInfoType.CarrierFees.Fee.FeeAmount.JiBX_farelogix_ndc_marshal_1_0(amount, ctx);
            ctx.endTag(0, "FeeAmount");
        }
        ctx.popObject();
    }

    /** Generated marshalling method. */
    public static void JiBX_farelogix_ndc_marshal_1_382(List list, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CarrierFeeInfoType.CarrierFees.Fee fee = (CarrierFeeInfoType.CarrierFees.Fee) iter.next();
            ctx.startTagNamespaces(0, "Fee", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
            CarrierFeeInfoType.CarrierFees.Fee.JiBX_farelogix_ndc_marshal_1_0(fee, ctx);
            ctx.endTag(0, "Fee");
        }
        ctx.popObject();
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_382(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").isPresent(ctx);
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_382(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").isPresent(ctx)) {
            list.add((AircraftSummaryType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_383(UnmarshallingContext ctx) throws JiBXException
    {
        // Only the element name is checked; attributes and content are not examined, so any
        // element with this local name in any namespace counts as present.
        return ctx.isAt(null, "AllowableBag");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_383(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "AllowableBag")) {
            ctx.parseToStartTag(null, "AllowableBag");
            AddlBaggageInfoType.AllowableBag bag = AddlBaggageInfoType.AllowableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.AllowableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            // AllowableBag is read from attributes alone; after the start tag the parser goes
            // straight to the end tag, so the element is expected to have no child content this
            // code reads.
            ctx.parsePastStartTag(null, "AllowableBag");
            // If the element contains child elements, this call has to step over them to reach the
            // end tag, and how it does that is up to the JiBX runtime.
            ctx.parsePastCurrentEndTag(null, "AllowableBag");
            list.add(bag);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_384(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "BagCharge");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_384(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "BagCharge")) {
            ctx.parseToStartTag(null, "BagCharge");
            AddlBaggageInfoType.BagCharge charge = AddlBaggageInfoType.BagCharge.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.BagCharge.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            // As with AllowableBag, BagCharge is attribute-only, and the instance returned from
            // the attribute reader is the one stored.
            ctx.parsePastStartTag(null, "BagCharge");
            ctx.parsePastCurrentEndTag(null, "BagCharge");
            list.add(charge);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_385(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CarryOnAllowableBag");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_385(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CarryOnAllowableBag")) {
            ctx.parseToStartTag(null, "CarryOnAllowableBag");
            AddlBaggageInfoType.CarryOnAllowableBag bag = AddlBaggageInfoType.CarryOnAllowableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CarryOnAllowableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CarryOnAllowableBag");
            ctx.parsePastCurrentEndTag(null, "CarryOnAllowableBag");
            list.add(bag);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_386(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CarryOnChargeableBag");
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_387(UnmarshallingContext ctx) throws JiBXException
    {
        // This test matches any Embargo element, so the same name is used by both the carry-on and
        // the checked chargeable bag readers; which class is built depends only on which list
        // method is called.
        return ctx.isAt(null, "Embargo");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_387(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        // Same loop shape as the carry-on Embargo reader, but it builds the CheckedChargeableBag
        // variant; the two are not interchangeable even though the XML name is the same.
        while (ctx.isAt(null, "Embargo")) {
            ctx.parseToStartTag(null, "Embargo");
            AddlBaggageInfoType.CarryOnChargeableBag.Embargo embargo = AddlBaggageInfoType.CarryOnChargeableBag.Embargo.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CarryOnChargeableBag.Embargo.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Embargo");
            ctx.parsePastCurrentEndTag(null, "Embargo");
            list.add(embargo);
        }
        ctx.popObject();
        return list;
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_388(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "CarryOnChargeableBag")) {
            ctx.parseToStartTag(null, "CarryOnChargeableBag");
            AddlBaggageInfoType.CarryOnChargeableBag bag = AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "CarryOnChargeableBag");
            // Unlike the attribute-only bag types, CarryOnChargeableBag also has content, read
            // after its attributes; the returned instance is the one kept.
            AddlBaggageInfoType.CarryOnChargeableBag bag1 = AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_unmarshal_1_0(bag, ctx);
            ctx.parsePastCurrentEndTag(null, "CarryOnChargeableBag");
            list.add(bag1);
        }
        ctx.popObject();
        return list;
    }

    /** generated unmarshalling presence test method */
    public static boolean JiBX_farelogix_ndc_test_1_388(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CheckedChargeableBag");
    }

    /** Generated unmarshalling method. */
    public static List JiBX_farelogix_ndc_unmarshal_1_389(List list, UnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "Embargo")) {
            ctx.parseToStartTag(null, "Embargo");
            AddlBaggageInfoType.CheckedChargeableBag.Embargo embargo = AddlBaggageInfoType.CheckedChargeableBag.Embargo.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    AddlBaggageInfoType.CheckedChargeableBag.Embargo.JiBX_farelogix_ndc_newinstance_1_0(null, ctx), ctx);
            ctx.parsePastStartTag(null, "Embargo");
            ctx.parsePastCurrentEndTag(null, "Embargo");
            list.add(embargo);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Reads consecutive CheckedChargeableBag siblings and appends each to the list passed in.
     * Existing entries are kept, so the caller decides whether to start from an empty list. If the
     * parser is not at a CheckedChargeableBag, the loop never runs and the list comes back
     * unchanged. The writer for this element is JiBX_farelogix_ndc_marshal_1_397, so suffix
     * numbers do not pair readers with writers.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_390(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Every push must be matched by the popObject below. If a nested call throws, the pop is
        // skipped and the context keeps the pushed list.
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "CheckedChargeableBag")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "CheckedChargeableBag");
            // Attributes must be read before parsePastStartTag, because they are only reachable
            // while positioned on the start tag.
            AddlBaggageInfoType.CheckedChargeableBag inst_ = AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "CheckedChargeableBag");
            // The unmarshal call may return a different instance from the one passed in, so the
            // result is reassigned before being added.
            inst_ = AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            // Consumes the matching end tag so that the next isAt check sees the following
            // sibling.
            ctx.parsePastCurrentEndTag(null, "CheckedChargeableBag");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes each list entry through whatever marshaller is registered for AircraftSummaryType.
     * The element name and namespace therefore come from that mapping, not from this method. An
     * entry of another type fails with a ClassCastException at the cast.
     */
    public static void JiBX_farelogix_ndc_marshal_1_390(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            // The cast also fixes the required element type. A mixed list stops marshalling
            // partway, after the earlier entries have already been written.
            AircraftSummaryType val = (AircraftSummaryType)iter.next();
            // marshal through the mapping registered for the class
            ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType")
                .marshal(val, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Writes one empty AllowableBag element per entry, in list order. An empty list writes
     * nothing.
     */
    public static void JiBX_farelogix_ndc_marshal_1_391(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.AllowableBag val = (AddlBaggageInfoType.AllowableBag)iter.next();
            // The element name uses namespace index 0. Namespace index 3 is declared with the
            // prefix ns1 on every element written, not once on a parent.
            ctx.startTagNamespaces(0, "AllowableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.AllowableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            // Self-closes the element, because this type carries attributes only. Any child
            // content would need closeStartContent and an endTag instead.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Same attribute-only pattern as AllowableBag, applied to BagCharge.
     */
    public static void JiBX_farelogix_ndc_marshal_1_392(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.BagCharge val = (AddlBaggageInfoType.BagCharge)iter.next();
            ctx.startTagNamespaces(0, "BagCharge", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.BagCharge.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Same attribute-only pattern, applied to CarryOnAllowableBag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_393(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CarryOnAllowableBag val = (AddlBaggageInfoType.CarryOnAllowableBag)iter.next();
            ctx.startTagNamespaces(0, "CarryOnAllowableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CarryOnAllowableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * This Embargo is the nested type of CarryOnChargeableBag. It shares the element name with
     * CheckedChargeableBag.Embargo, so the method chosen decides which class is written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_394(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CarryOnChargeableBag.Embargo val = (AddlBaggageInfoType.CarryOnChargeableBag.Embargo)iter.next();
            ctx.startTagNamespaces(0, "Embargo", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CarryOnChargeableBag.Embargo.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Writes CarryOnChargeableBag entries, which have both attributes and child content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_395(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CarryOnChargeableBag val = (AddlBaggageInfoType.CarryOnChargeableBag)iter.next();
            ctx.startTagNamespaces(0, "CarryOnChargeableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            // Attributes must be written before the start tag is closed. After closeStartContent,
            // no more attributes can be added.
            ctx.closeStartContent();
            AddlBaggageInfoType.CarryOnChargeableBag.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            // The end tag name must match the start tag written above, or the output is not
            // well-formed.
            ctx.endTag(0, "CarryOnChargeableBag");
        }
        ctx.popObject();
    }
    
    /**
     * Writes the Embargo nested in CheckedChargeableBag, attribute-only.
     */
    public static void JiBX_farelogix_ndc_marshal_1_396(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CheckedChargeableBag.Embargo val = (AddlBaggageInfoType.CheckedChargeableBag.Embargo)iter.next();
            ctx.startTagNamespaces(0, "Embargo", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CheckedChargeableBag.Embargo.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }
    
    /**
     * Writes CheckedChargeableBag, the counterpart of JiBX_farelogix_ndc_unmarshal_1_390.
     * Attributes come first, then content, then the end tag.
     */
    public static void JiBX_farelogix_ndc_marshal_1_397(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            AddlBaggageInfoType.CheckedChargeableBag val = (AddlBaggageInfoType.CheckedChargeableBag)iter.next();
            ctx.startTagNamespaces(0, "CheckedChargeableBag", new int[] { 3 },
                new String[] { "ns1" });
            AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            AddlBaggageInfoType.CheckedChargeableBag.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "CheckedChargeableBag");
        }
        ctx.popObject();
    }
    
    /**
     * Presence test that lets a caller decide whether a CouponInfo collection is present before
     * reading it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_397(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "CouponInfo");
    }
    
    /**
     * Reads CouponInfo siblings into the given list. With none present, the list is returned
     * untouched.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_397(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "CouponInfo")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "CouponInfo");
            CouponInfoType inst_ = CouponInfoType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (CouponInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "CouponInfo");
            inst_ = CouponInfoType.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "CouponInfo");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes CouponInfo entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_397.
     */
    public static void JiBX_farelogix_ndc_marshal_1_398(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            CouponInfoType val = (CouponInfoType)iter.next();
            ctx.startTagNamespaces(0, "CouponInfo", new int[] { 3 },
                new String[] { "ns1" });
            CouponInfoType.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            CouponInfoType.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "CouponInfo");
        }
        ctx.popObject();
    }
    
    /**
     * Presence test for a Waiver collection.
     */
    public static boolean JiBX_farelogix_ndc_test_1_398(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "Waiver");
    }
    
    /**
     * Waiver has no attributes, so the start tag is passed immediately instead of stopping on it
     * first.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_398(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "Waiver")) {
            ctx.parsePastStartTag(null, "Waiver");
            ETFareInfoType.Waiver inst_ = ETFareInfoType.Waiver.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx);
            // process content and ending tag
            inst_ = ETFareInfoType.Waiver.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "Waiver");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes Waiver entries with no attributes. The start tag is closed for content in the same
     * chained call.
     */
    public static void JiBX_farelogix_ndc_marshal_1_399(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            ETFareInfoType.Waiver val = (ETFareInfoType.Waiver)iter.next();
            ctx.startTagNamespaces(0, "Waiver", new int[] { 3 },
                new String[] { "ns1" }).closeStartContent();
            ETFareInfoType.Waiver.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Waiver");
        }
        ctx.popObject();
    }
    
    /**
     * Presence test for a RuleInd collection.
     */
    public static boolean JiBX_farelogix_ndc_test_1_399(UnmarshallingContext ctx)
        throws JiBXException {
        return ctx.isAt(null, "RuleInd");
    }
    
    /**
     * RuleInd has no attributes, so it follows the same pattern as Waiver.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_399(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "RuleInd")) {
            ctx.parsePastStartTag(null, "RuleInd");
            ETFareInfoType.RuleInd inst_ = ETFareInfoType.RuleInd.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx);
            // process content and ending tag
            inst_ = ETFareInfoType.RuleInd.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "RuleInd");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes RuleInd entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_399.
     */
    public static void JiBX_farelogix_ndc_marshal_1_400(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            ETFareInfoType.RuleInd val = (ETFareInfoType.RuleInd)iter.next();
            ctx.startTagNamespaces(0, "RuleInd", new int[] { 3 },
                new String[] { "ns1" }).closeStartContent();
            ETFareInfoType.RuleInd.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "RuleInd");
        }
        ctx.popObject();
    }
    
    /**
     * Reads Fulfillment siblings, with attributes, into the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_400(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "Fulfillment")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "Fulfillment");
            FulfillmentPartnerType.Fulfillments.Fulfillment inst_ = FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "Fulfillment");
            inst_ = FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "Fulfillment");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes Fulfillment entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_400.
     */
    public static void JiBX_farelogix_ndc_marshal_1_401(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            FulfillmentPartnerType.Fulfillments.Fulfillment val = (FulfillmentPartnerType.Fulfillments.Fulfillment)iter.next();
            ctx.startTagNamespaces(0, "Fulfillment", new int[] { 3 },
                new String[] { "ns1" });
            FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_marshalAttr_1_0(val, ctx);
            ctx.closeStartContent();
            FulfillmentPartnerType.Fulfillments.Fulfillment.JiBX_farelogix_ndc_marshal_1_0(val, ctx);
            ctx.endTag(0, "Fulfillment");
        }
        ctx.popObject();
    }
    
    /**
     * AssociationsInner handles its own tags. The loop is controlled only by that type's test, and
     * each new instance is appended as soon as it is read.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_401(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // This test must return false once the inner content ends, or the loop would not
        // terminate.
        while (ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_test_1_0
            (ctx)) {
            obj.add(ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_unmarshal_1_0
                (ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes each AssociationsInner entry with no wrapper element here. Any tags come from the
     * inner marshal.
     */
    public static void JiBX_farelogix_ndc_marshal_1_402(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            Object val = iter.next();
            ServiceQualifierPriceType.Associations.AssociationsInner.JiBX_farelogix_ndc_marshal_1_0
                ((ServiceQualifierPriceType.Associations.AssociationsInner)val,
                ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Combination has no attributes, so the start tag is passed at once.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_402(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "Combination")) {
            ctx.parsePastStartTag(null, "Combination");
            ServiceCombinationType.Combination inst_ = ServiceCombinationType.Combination.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx);
            // process content and ending tag
            inst_ = ServiceCombinationType.Combination.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
            ctx.parsePastCurrentEndTag(null, "Combination");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes Combination entries, the counterpart of JiBX_farelogix_ndc_unmarshal_1_402.
     */
    public static void JiBX_farelogix_ndc_marshal_1_403(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            ServiceCombinationType.Combination val = (ServiceCombinationType.Combination)iter.next();
            ctx.startTagNamespaces(0, "Combination", new int[] { 3 },
                new String[] { "ns1" }).closeStartContent();
            ServiceCombinationType.Combination.JiBX_farelogix_ndc_marshal_1_0(val,
                ctx);
            ctx.endTag(0, "Combination");
        }
        ctx.popObject();
    }
    
    /**
     * Reads the departure-query LocationCode. FltArriveQualifiedQueryType has its own reader under
     * the same element name, so the calling context decides which class is built.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_403(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "LocationCode")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "LocationCode");
            FltDepartQualifiedQueryType.LocationCode inst_ = FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "LocationCode");
            inst_ = FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "LocationCode");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads LeadPricingInner entries for the departure query, with the inner type handling its own
     * tags.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_404(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_test_1_0
            (ctx)) {
            obj.add(FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_unmarshal_1_0
                (FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes departure-query LocationCode entries, the counterpart of
     * JiBX_farelogix_ndc_unmarshal_1_403.
     */
    public static void JiBX_farelogix_ndc_marshal_1_404(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            FltDepartQualifiedQueryType.LocationCode val = (FltDepartQualifiedQueryType.LocationCode)iter.next();
            ctx.startTagNamespaces(0, "LocationCode", new int[] { 3 },
                new String[] { "ns1" });
            FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshalAttr_1_0(val,
                ctx);
            ctx.closeStartContent();
            FltDepartQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshal_1_0(val,
                ctx);
            ctx.endTag(0, "LocationCode");
        }
        ctx.popObject();
    }
    
    /**
     * Writes departure LeadPricingInner entries without a wrapper element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_405(List obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        for (Iterator iter = obj.iterator(); iter.hasNext();) {
            Object val = iter.next();
            FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_marshal_1_0
                ((FltDepartQualifiedQueryType.LeadPricing.LeadPricingInner)val, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Reads the arrival-query LocationCode, the same pattern as the departure reader but with a
     * different target class.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_405(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (ctx.isAt(null, "LocationCode")) {
            // start tag is ok, check attributes
            ctx.parseToStartTag(null, "LocationCode");
            FltArriveQualifiedQueryType.LocationCode inst_ = FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx),
                ctx);
            // process content and ending tag
            ctx.parsePastStartTag(null, "LocationCode");
            inst_ = FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_unmarshal_1_0(inst_,
                ctx);
            ctx.parsePastCurrentEndTag(null, "LocationCode");
            obj.add(inst_);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads arrival LeadPricingInner entries. Stops as soon as the inner test fails, leaving an
     * empty input list empty.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_406(List obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        while (FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_test_1_0
            (ctx)) {
            obj.add(FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_unmarshal_1_0
                (FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_newinstance_1_0(null,
                ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Writes each LocationCode as its own element in list order; an empty list writes nothing.
     * Attributes must be written before closeStartContent, because after that the start tag is
     * closed and only content can follow.
     */
    public static void JiBX_farelogix_ndc_marshal_1_406(List list, MarshallingContext ctx) throws JiBXException {
        // The list is pushed so nested marshallers see it as the current parent object; the
        // matching popObject at the end must run or the context stack stays unbalanced for the
        // elements that follow.
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            FltArriveQualifiedQueryType.LocationCode code = (FltArriveQualifiedQueryType.LocationCode) iterator.next();
            ctx.startTagNamespaces(0, "LocationCode", new int[]{3}, new String[]{"ns1"});
            FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshalAttr_1_0(code, ctx);
            ctx.closeStartContent();
            FltArriveQualifiedQueryType.LocationCode.JiBX_farelogix_ndc_marshal_1_0(code, ctx);
            ctx.endTag(0, "LocationCode");
        }
        ctx.popObject();
    }

    /**
     * LeadPricingInner writes its own wrapper tags inside its marshal method, so this loop opens
     * no start tag of its own.
     */
    public static void JiBX_farelogix_ndc_marshal_1_407(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner.JiBX_farelogix_ndc_marshal_1_0((FltArriveQualifiedQueryType.LeadPricing.LeadPricingInner) iterator.next(),
                    ctx);
        }
        ctx.popObject();
    }

    /**
     * Reads consecutive StateCode elements and appends each to the given list, which is also
     * returned. It stops at the first sibling that is not StateCode, so zero matches leave the
     * list unchanged. Each element is read only for its attributes.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_407(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "StateCode")) {
            // Positions on the start tag without consuming it, so the attributes are still
            // readable by unmarshalAttr.
            ctx.parseToStartTag(null, "StateCode");
            PreferenceAttrGroup group = PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            // Nothing is read between the start and end tags. Any text content of StateCode is
            // skipped over and dropped.
            ctx.parsePastStartTag(null, "StateCode");
            ctx.parsePastCurrentEndTag(null, "StateCode");
            list.add((Object) group);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Same pattern as the StateCode reader, but the KeyWord body is also unmarshalled into the
     * same instance after its attributes.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_408(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "KeyWord")) {
            ctx.parseToStartTag(null, "KeyWord");
            StateProvQueryType.Keywords.KeyWord word = StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_unmarshalAttr_2_0(StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            // The attributes must be taken before this call, since parsing past the start tag
            // leaves the attributes behind.
            ctx.parsePastStartTag(null, "KeyWord");
            StateProvQueryType.Keywords.KeyWord word1 = StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_unmarshal_2_0(word,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "KeyWord");
            list.add((Object) word1);
        }
        ctx.popObject();
        return list;
    }

    /**
     * Presence check that lets the caller treat a Proximity group as optional. It only peeks at
     * the next start tag and consumes nothing.
     */
    public static boolean JiBX_farelogix_ndc_test_1_408(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "Proximity");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_409(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Proximity")) {
            ctx.parseToStartTag(null, "Proximity");
            StateProvProximityType type = StateProvProximityType.JiBX_farelogix_ndc_unmarshalAttr_2_0(StateProvProximityType.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Proximity");
            StateProvProximityType type1 = StateProvProximityType.JiBX_farelogix_ndc_unmarshal_2_0(type, ctx);
            ctx.parsePastCurrentEndTag(null, "Proximity");
            list.add((Object) type1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_409(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PreferenceAttrGroup group = (PreferenceAttrGroup) iterator.next();
            // Index 0 is the element's own namespace, and namespace index 3 is declared on this
            // tag with the prefix ns1. Every element written by this class uses the same pairing.
            ctx.startTagNamespaces(0, "StateCode", new int[]{3}, new String[]{"ns1"});
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(group, ctx);
            // StateCode is always written as an empty element. Its data is attributes only, which
            // mirrors the StateCode reader.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_410(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            StateProvQueryType.Keywords.KeyWord word = (StateProvQueryType.Keywords.KeyWord) iterator.next();
            ctx.startTagNamespaces(0, "KeyWord", new int[]{3}, new String[]{"ns1"});
            StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_marshalAttr_2_0(word, ctx);
            ctx.closeStartContent();
            StateProvQueryType.Keywords.KeyWord.JiBX_farelogix_ndc_marshal_2_0(word, ctx);
            ctx.endTag(0, "KeyWord");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_411(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            StateProvProximityType type = (StateProvProximityType) iterator.next();
            ctx.startTagNamespaces(0, "Proximity", new int[]{3}, new String[]{"ns1"});
            StateProvProximityType.JiBX_farelogix_ndc_marshalAttr_2_0(type, ctx);
            ctx.closeStartContent();
            StateProvProximityType.JiBX_farelogix_ndc_marshal_2_0(type, ctx);
            ctx.endTag(0, "Proximity");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_411(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        // KeyWordType is dispatched through the registered unmarshaller by class name, so the loop
        // runs only while that unmarshaller recognises the current element. Unlike the KeyWord
        // reader above, it does not match a fixed tag name here.
        while (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.KeyWordType").isPresent(ctx)) {
            list.add((KeyWordType) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.KeyWordType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * This reader handles Proximity elements as CountryProximityType. The StateProvProximityType
     * reader matches the same tag name, so the caller decides which one applies from context.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_412(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Proximity")) {
            ctx.parseToStartTag(null, "Proximity");
            CountryProximityType type = CountryProximityType.JiBX_farelogix_ndc_unmarshalAttr_2_0(CountryProximityType.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Proximity");
            CountryProximityType type1 = CountryProximityType.JiBX_farelogix_ndc_unmarshal_2_0(type, ctx);
            ctx.parsePastCurrentEndTag(null, "Proximity");
            list.add((Object) type1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_412(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The registered marshaller writes the complete element, tags included, so no tag is
            // opened here.
            KeyWordType type = (KeyWordType) iterator.next();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.KeyWordType").marshal(type, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_413(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            CountryProximityType type = (CountryProximityType) iterator.next();
            ctx.startTagNamespaces(0, "Proximity", new int[]{3}, new String[]{"ns1"});
            CountryProximityType.JiBX_farelogix_ndc_marshalAttr_2_0(type, ctx);
            ctx.closeStartContent();
            CountryProximityType.JiBX_farelogix_ndc_marshal_2_0(type, ctx);
            ctx.endTag(0, "Proximity");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_413(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "ReferencePoint")) {
            ctx.parseToStartTag(null, "ReferencePoint");
            ReferencePointQueryType.ReferencePoints.ReferencePoint point = ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_unmarshalAttr_1_0(ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "ReferencePoint");
            ReferencePointQueryType.ReferencePoints.ReferencePoint point1 = ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_unmarshal_1_0(point,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "ReferencePoint");
            list.add((Object) point1);
        }
        ctx.popObject();
        return list;
    }

    /**
     * ReferencePointQueryType.Proximity has no attributes, so this reader goes straight past the
     * start tag instead of stopping on it first.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_414(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Proximity")) {
            ctx.parsePastStartTag(null, "Proximity");
            ReferencePointQueryType.Proximity proximity = ReferencePointQueryType.Proximity.JiBX_farelogix_ndc_unmarshal_1_0(ReferencePointQueryType.Proximity.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Proximity");
            list.add((Object) proximity);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_414(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ReferencePointQueryType.ReferencePoints.ReferencePoint point = (ReferencePointQueryType.ReferencePoints.ReferencePoint) iterator.next();
            ctx.startTagNamespaces(0, "ReferencePoint", new int[]{3}, new String[]{"ns1"});
            ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_marshalAttr_1_0(point, ctx);
            ctx.closeStartContent();
            ReferencePointQueryType.ReferencePoints.ReferencePoint.JiBX_farelogix_ndc_marshal_1_0(point, ctx);
            ctx.endTag(0, "ReferencePoint");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_415(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ReferencePointQueryType.Proximity proximity = (ReferencePointQueryType.Proximity) iterator.next();
            // Closes the start tag at once because no attributes are written. This matches the
            // attribute-less Proximity reader.
            ctx.startTagNamespaces(0, "Proximity", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            ReferencePointQueryType.Proximity.JiBX_farelogix_ndc_marshal_1_0(proximity, ctx);
            ctx.endTag(0, "Proximity");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_415(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Certificate")) {
            ctx.parseToStartTag(null, "Certificate");
            PrePaidProgramQualifier.Certificate certificate = PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_unmarshalAttr_1_0(PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Certificate");
            PrePaidProgramQualifier.Certificate certificate1 = PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_unmarshal_1_0(certificate,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "Certificate");
            list.add((Object) certificate1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_416(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PrePaidProgramQualifier.Certificate certificate = (PrePaidProgramQualifier.Certificate) iterator.next();
            ctx.startTagNamespaces(0, "Certificate", new int[]{3}, new String[]{"ns1"});
            PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_marshalAttr_1_0(certificate, ctx);
            ctx.closeStartContent();
            PrePaidProgramQualifier.Certificate.JiBX_farelogix_ndc_marshal_1_0(certificate, ctx);
            ctx.endTag(0, "Certificate");
        }
        ctx.popObject();
    }

    /**
     * Peek used by callers to decide whether a MonthRepType sequence is present before they call
     * the reader.
     */
    public static boolean JiBX_farelogix_ndc_test_1_416(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MonthRepType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_416(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.MonthRepType").isPresent(ctx)) {
            list.add((MonthRepType) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.MonthRepType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    /**
     * Peek used by callers to decide whether a QuarterPeriodRepType sequence is present before
     * they call the reader.
     */
    public static boolean JiBX_farelogix_ndc_test_1_417(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType")
                .isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_417(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType")
                .isPresent(ctx)) {
            list.add((QuarterPeriodRepType) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType").unmarshal(null, ctx));
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_417(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            MonthRepType type = (MonthRepType) iterator.next();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.MonthRepType").marshal(type, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_418(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            QuarterPeriodRepType type = (QuarterPeriodRepType) iterator.next();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.QuarterPeriodRepType")
                    .marshal(type, ctx);
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_418(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "BaggageOption");
    }

    /**
     * Each BaggageOption is read as plain text and stored as a String, so list entries are Strings
     * and not wrapper objects.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_418(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (ctx.isAt(null, "BaggageOption")) {
            list.add((Object) ctx.parseElementText(null, "BaggageOption"));
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_419(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        // element() returns the context, and reassigning it keeps the chained style. Every
        // iteration still writes through the same context that ctx refers to.
        MarshallingContext context = ctx;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Entries must be Strings, or a ClassCastException is thrown. A null entry reaches
            // element() unchanged.
            String value = (String) iterator.next();
            context = context.element(0, "BaggageOption", value);
        }
        ctx.popObject();
    }

    /**
     * ProgramQualifierType reads only content, with no attributes, so the parser moves straight
     * past the start tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_419(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "ProgramQualifier")) {
            ctx.parsePastStartTag(null, "ProgramQualifier");
            ProgramQualifierType type = ProgramQualifierType.JiBX_farelogix_ndc_unmarshal_1_0(ProgramQualifierType.JiBX_farelogix_ndc_newinstance_1_0(null,
                    ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "ProgramQualifier");
            list.add((Object) type);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_420(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ProgramQualifierType type = (ProgramQualifierType) iterator.next();
            ctx.startTagNamespaces(0, "ProgramQualifier", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            ProgramQualifierType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);
            ctx.endTag(0, "ProgramQualifier");
        }
        ctx.popObject();
    }

    /**
     * Assignment is handled like KeyWord: the attributes are read first, then the body is read
     * into the same instance.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_420(List list, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(list);
        while (((IUnmarshallingContext) ctx).isAt(null, "Assignment")) {
            ctx.parseToStartTag(null, "Assignment");
            SeatQualifier.Assignment assignment = SeatQualifier.Assignment.JiBX_farelogix_ndc_unmarshalAttr_2_0(SeatQualifier.Assignment.JiBX_farelogix_ndc_newinstance_2_0(null,
                    ctx), ctx);
            ctx.parsePastStartTag(null, "Assignment");
            SeatQualifier.Assignment assignment1 = SeatQualifier.Assignment.JiBX_farelogix_ndc_unmarshal_2_0(assignment,
                    ctx);
            ctx.parsePastCurrentEndTag(null, "Assignment");
            list.add((Object) assignment1);
        }
        ctx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_421(List list, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            SeatQualifier.Assignment assignment = (SeatQualifier.Assignment) iterator.next();
            ctx.startTagNamespaces(0, "Assignment", new int[]{3}, new String[]{"ns1"});
            SeatQualifier.Assignment.JiBX_farelogix_ndc_marshalAttr_2_0(assignment, ctx);
            ctx.closeStartContent();
            SeatQualifier.Assignment.JiBX_farelogix_ndc_marshal_2_0(assignment, ctx);
            ctx.endTag(0, "Assignment");
        }
        ctx.popObject();
    }

    // Statically invoked marshaller methods

    public static List JiBX_farelogix_ndc_unmarshal_1_421(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        // Pushing the list as a tracked object keeps it on the context stack while its children
        // are read. The popObject below must balance this push, including in every copy of this
        // method.
        ictx.pushTrackedObject(array);
        // Reads consecutive Airline siblings until the next element has another name, so repeated
        // elements must be adjacent. If none is present, the list comes back unchanged. Items are
        // appended to the caller's list, which is not cleared first.
        while (ictx.isAt(null, "Airline")) {
            ictx.parseToStartTag(null, "Airline");
            // The instance is created and its attributes are read while the parser still sits on
            // the start tag. Moving the attribute call after parsePastStartTag would lose the
            // attributes.
            AirlinePreferencesType.Airline obj = AirlinePreferencesType.Airline.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = AirlinePreferencesType.Airline.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Airline");
            obj = AirlinePreferencesType.Airline.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            // This must be the Airline end tag. Child content left unread by the unmarshal call
            // makes this fail with a JiBXException.
            ictx.parsePastCurrentEndTag(null, "Airline");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Writes each list entry as its own Airline element, in list order. An empty list writes
     * nothing, and a null list fails at iterator(). Any entry that is not an Airline throws
     * ClassCastException at the cast.
     */
    public static void JiBX_farelogix_ndc_marshal_1_422(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            AirlinePreferencesType.Airline obj = (AirlinePreferencesType.Airline)iter.next();
            // The element is written with namespace index 0. Namespace index 3 is declared on each
            // element under the prefix "ns1", so every repeated element carries that declaration.
            ictx.startTagNamespaces(0, "Airline", new int[] {
                3 }, new String[] {
                "ns1" });
            // Attributes can only be added before closeStartContent. This call must stay between
            // opening the start tag and closing it.
            AirlinePreferencesType.Airline.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            AirlinePreferencesType.Airline.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Airline");
            
        }
        ictx.popObject();
    }

    /**
     * Same pattern as the Airline reader, applied to adjacent Alliance elements.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_422(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Alliance")) {
            ictx.parseToStartTag(null, "Alliance");
            AlliancePreferencesType.Alliance obj = AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "Alliance");
            obj = AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Alliance");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Writer counterpart for Alliance entries, with the same tag, namespace and attribute order as
     * the Airline writer.
     */
    public static void JiBX_farelogix_ndc_marshal_1_423(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            AlliancePreferencesType.Alliance obj = (AlliancePreferencesType.Alliance)iter.next();
            ictx.startTagNamespaces(0, "Alliance", new int[] {
                3 }, new String[] {
                "ns1" });
            AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            AlliancePreferencesType.Alliance.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "Alliance");
            
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_423(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // The element name is not checked here. The mapping registered for CabinType decides
        // through isPresent whether the next element belongs to it, and that mapping reads the
        // whole element, tags included.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").isPresent(ictx)) {
            CabinType obj = (CabinType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").unmarshal(null, ictx);
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Each entry is handed to the CabinType marshaller, which writes its own tags. Entries of any
     * other type fail at the cast.
     */
    public static void JiBX_farelogix_ndc_marshal_1_424(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            CabinType obj = (CabinType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.CabinType").marshal(obj, ictx);
        }
        ictx.popObject();
    }

    /**
     * Reads adjacent Type elements. The writer for these is marshal_1_428, not a method with the
     * same suffix.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_424(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Type")) {
            ictx.parseToStartTag(null, "Type");
            FarePreferencesType.Types.Type obj = FarePreferencesType.Types.Type.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FarePreferencesType.Types.Type.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Type");
            obj = FarePreferencesType.Types.Type.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Type");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent Code elements. The matching writer is marshal_1_429.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_425(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Code")) {
            ictx.parseToStartTag(null, "Code");
            FarePreferencesType.FareCodes.Code obj = FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "Code");
            obj = FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Code");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent TicketDesig elements. The matching writer is marshal_1_430.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_426(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "TicketDesig")) {
            ictx.parseToStartTag(null, "TicketDesig");
            FarePreferencesType.TicketDesigs.TicketDesig obj = FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "TicketDesig");
            obj = FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "TicketDesig");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent FareBasis elements. The matching writer is marshal_1_431.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_427(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "FareBasis")) {
            ictx.parseToStartTag(null, "FareBasis");
            GroupFarePreferencesType.GroupFare.FareBasis obj = GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_newinstance_2_0(null, ictx);
            obj = GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
            ictx.parsePastStartTag(null, "FareBasis");
            obj = GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_unmarshal_2_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "FareBasis");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Reads adjacent GroupFare elements. The matching writer is marshal_1_432.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_428(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "GroupFare")) {
            // GroupFare has no attribute step. The parser moves straight past the start tag, and
            // the object is created afterwards.
            ictx.parsePastStartTag(null, "GroupFare");
            GroupFarePreferencesType.GroupFare obj = GroupFarePreferencesType.GroupFare.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = GroupFarePreferencesType.GroupFare.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "GroupFare");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Despite the shared suffix, this writes FarePreferencesType.Types.Type entries, pairing with
     * unmarshal_1_424. Writer and reader suffixes do not line up, so match them by element name.
     */
    public static void JiBX_farelogix_ndc_marshal_1_428(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            FarePreferencesType.Types.Type obj = (FarePreferencesType.Types.Type)iter.next();
            ictx.startTagNamespaces(0, "Type", new int[] {
                3 }, new String[] {
                "ns1" });
            FarePreferencesType.Types.Type.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FarePreferencesType.Types.Type.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Type");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_429(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            FarePreferencesType.FareCodes.Code obj = (FarePreferencesType.FareCodes.Code)iter.next();
            ictx.startTagNamespaces(0, "Code", new int[] {
                3 }, new String[] {
                "ns1" });
            FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            FarePreferencesType.FareCodes.Code.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "Code");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_430(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            FarePreferencesType.TicketDesigs.TicketDesig obj = (FarePreferencesType.TicketDesigs.TicketDesig)iter.next();
            ictx.startTagNamespaces(0, "TicketDesig", new int[] {
                3 }, new String[] {
                "ns1" });
            FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            FarePreferencesType.TicketDesigs.TicketDesig.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "TicketDesig");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_431(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            GroupFarePreferencesType.GroupFare.FareBasis obj = (GroupFarePreferencesType.GroupFare.FareBasis)iter.next();
            ictx.startTagNamespaces(0, "FareBasis", new int[] {
                3 }, new String[] {
                "ns1" });
            GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ictx);
            ictx.closeStartContent();
            GroupFarePreferencesType.GroupFare.FareBasis.JiBX_farelogix_ndc_marshal_2_0(obj, ictx);
            ictx.endTag(0, "FareBasis");
            
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_432(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            GroupFarePreferencesType.GroupFare obj = (GroupFarePreferencesType.GroupFare)iter.next();
            // The start tag is closed immediately because GroupFare writes no attributes. This
            // mirrors the reader, which skips the attribute step.
            ictx.startTagNamespaces(0, "GroupFare", new int[] {
                3 }, new String[] {
                "ns1" }).closeStartContent();
            GroupFarePreferencesType.GroupFare.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "GroupFare");
            
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_432(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // As with CabinType, the registered AircraftCodeType mapping recognises and consumes each
        // element. This reader pairs with marshal_1_439.
        while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").isPresent(ictx)) {
            AircraftCodeType obj = (AircraftCodeType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").unmarshal(null, ictx);
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_433(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // The Cabin, Class and Characteristic readers below follow the Airline pattern, each for
        // its own nested type under FlightPreferencesType.Aircraft.
        while (ictx.isAt(null, "Cabin")) {
            ictx.parseToStartTag(null, "Cabin");
            FlightPreferencesType.Aircraft.Cabins.Cabin obj = FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Cabin");
            obj = FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Cabin");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_434(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Class")) {
            ictx.parseToStartTag(null, "Class");
            FlightPreferencesType.Aircraft.Classes._Class obj = FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Class");
            obj = FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Class");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_435(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Characteristic")) {
            ictx.parseToStartTag(null, "Characteristic");
            FlightPreferencesType.Aircraft.Seats.Characteristic obj = FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Characteristic");
            obj = FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Characteristic");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Only peeks at whether the current element is named Feature. Nothing is consumed, so the
     * caller can choose a reader before parsing.
     */
    public static boolean JiBX_farelogix_ndc_test_1_435(UnmarshallingContext ictx)
    throws JiBXException
    {
        
        if (ictx.isAt(null, "Feature")) {
            return true;
        } else {
            return false;
        }
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_436(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // Two readers accept an element named Feature: this one builds Rows.Feature objects, and
        // unmarshal_1_438 builds AircraftFeaturesQueryType.Feature objects. The caller's context
        // decides which one runs.
        while (ictx.isAt(null, "Feature")) {
            ictx.parseToStartTag(null, "Feature");
            FlightPreferencesType.Aircraft.Rows.Feature obj = FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Feature");
            obj = FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Feature");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_437(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Number")) {
            ictx.parseToStartTag(null, "Number");
            FlightPreferencesType.Aircraft.Rows._Number obj = FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Number");
            obj = FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Number");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_438(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        while (ictx.isAt(null, "Feature")) {
            ictx.parseToStartTag(null, "Feature");
            AircraftFeaturesQueryType.Feature obj = AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
            obj = AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
            ictx.parsePastStartTag(null, "Feature");
            obj = AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
            ictx.parsePastCurrentEndTag(null, "Feature");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_439(List array, UnmarshallingContext ictx)
    throws JiBXException
    {
        
        ictx.pushTrackedObject(array);
        // Each TailNumber element is read as its text content alone and stored as a String. No
        // object is created and no attributes are read.
        while (ictx.isAt(null, "TailNumber")) {
            String obj = ictx.parseElementText(null, "TailNumber");
            array.add(obj);
        }
        ictx.popObject();
        return array;
    }

    /**
     * Writes AircraftCodeType entries through their registered marshaller. This is the writer for
     * the entries read by unmarshal_1_432.
     */
    public static void JiBX_farelogix_ndc_marshal_1_439(List list, MarshallingContext ictx)
    throws JiBXException {
        
        ictx.pushObject(list);
        for (Iterator iter = list.iterator();
                iter.hasNext();) {
            AircraftCodeType obj = (AircraftCodeType)iter.next();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").marshal(obj, ictx);
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_440(List list, MarshallingContext ictx) throws JiBXException {
        // The list is pushed onto the context's object stack for the duration of the loop and
        // popped at the end, so nested marshal calls see it as their parent. Every push must be
        // matched by the popObject below.
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Cabins.Cabin obj = (FlightPreferencesType.Aircraft.Cabins.Cabin) iter.next();
            // Namespace index 0 is used for the element name itself, while index 3 is declared
            // with the "ns1" prefix on each item. An empty list writes nothing at all, not even a
            // wrapper element.
            ictx.startTagNamespaces(0, "Cabin", new int[]{3}, new String[]{"ns1"});
            // Attributes have to be written before closeStartContent, because once the start tag
            // is closed no more attributes can be added to it.
            FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            // The start tag is closed here so that the child content written by the next call goes
            // inside this element.
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Cabins.Cabin.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Cabin");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_441(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Classes._Class obj = (FlightPreferencesType.Aircraft.Classes._Class) iter.next();
            ictx.startTagNamespaces(0, "Class", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Classes._Class.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Class");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_442(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Seats.Characteristic obj = (FlightPreferencesType.Aircraft.Seats.Characteristic) iter.next();
            ictx.startTagNamespaces(0, "Characteristic", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Seats.Characteristic.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Characteristic");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_443(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Rows.Feature obj = (FlightPreferencesType.Aircraft.Rows.Feature) iter.next();
            ictx.startTagNamespaces(0, "Feature", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Rows.Feature.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Feature");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_444(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FlightPreferencesType.Aircraft.Rows._Number obj = (FlightPreferencesType.Aircraft.Rows._Number) iter.next();
            ictx.startTagNamespaces(0, "Number", new int[]{3}, new String[]{"ns1"});
            FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FlightPreferencesType.Aircraft.Rows._Number.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Number");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_445(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            AircraftFeaturesQueryType.Feature obj = (AircraftFeaturesQueryType.Feature) iter.next();
            ictx.startTagNamespaces(0, "Feature", new int[]{3}, new String[]{"ns1"});
            AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            AircraftFeaturesQueryType.Feature.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Feature");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_446(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        // element() returns the context it wrote to, so the loop reassigns ictx0 and chains each
        // call on it. The original ictx is kept so that popObject runs on the same context that
        // received the push.
        MarshallingContext ictx0 = ictx;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Each item has to be a String, and any other type throws ClassCastException. Every
            // entry produces its own TailNumber element with the string as its text.
            String obj = (String) iter.next();
            ictx0 = ictx0.element(0, "TailNumber", obj);
        }
        ictx.popObject();
    }

    /**
     * This reads every consecutive Code element that sits at the current position and stops at the
     * first sibling with a different name. With zero matches the list comes back unchanged. The
     * null namespace passed to isAt means the element's namespace is not checked.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_446(List list, UnmarshallingContext ictx) throws JiBXException {
        // pushTrackedObject is used here, unlike the plain push in the marshal methods, so the
        // list is registered as the owning object while its children are parsed.
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "Code")) {
            ictx.parseToStartTag(null, "Code");
            // The attributes are read onto a fresh instance while the parser is still at the start
            // tag. Only after that does parsePastStartTag move into the content. Swapping these
            // two steps would lose the attributes.
            TransferPreferencesType.Codes.Code obj0 = TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_unmarshalAttr_1_0(TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Code");
            // The content unmarshaller returns an instance, and it is that returned object, not
            // obj0, that gets added to the list.
            TransferPreferencesType.Codes.Code obj1 = TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag(null, "Code");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_447(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            TransferPreferencesType.Codes.Code obj = (TransferPreferencesType.Codes.Code) iter.next();
            ictx.startTagNamespaces(0, "Code", new int[]{3}, new String[]{"ns1"});
            TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            TransferPreferencesType.Codes.Code.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(0, "Code");
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_447(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The Param elements read here must be in the aug namespace. Elements with the same local
        // name in other namespaces end the loop.
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Param")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Param");
            CustomParams.Param obj0 = CustomParams.Param.JiBX_farelogix_ndc_unmarshalAttr_1_0(CustomParams.Param.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Param");
            CustomParams.Param obj1 = CustomParams.Param.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Param");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_448(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            CustomParams.Param obj = (CustomParams.Param) iter.next();
            // Namespace index 3 is used for both the element and the declared "ns1" prefix, so
            // Param comes out as ns1:Param. This matches the aug namespace the unmarshal side
            // expects.
            ictx.startTagNamespaces(3, "Param", new int[]{3}, new String[]{"ns1"});
            CustomParams.Param.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            CustomParams.Param.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Param");
        }
        ictx.popObject();
    }

    /**
     * This tells a caller whether a Diagnostic element comes next, so it can decide whether to run
     * the list unmarshaller at all.
     */
    public static boolean JiBX_farelogix_ndc_test_1_448(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "Diagnostic");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_448(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Diagnostic")) {
            // Diagnostic has no attribute step, so the parser moves straight past the start tag
            // before the content is read.
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Diagnostic");
            Diagnostics.Diagnostic obj0 = Diagnostics.Diagnostic.JiBX_farelogix_ndc_unmarshal_1_0(Diagnostics.Diagnostic.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Diagnostic");
            list.add((Object) obj0);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_449(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Diagnostics.Diagnostic obj = (Diagnostics.Diagnostic) iter.next();
            // No attributes are written for Diagnostic, so the start tag is closed immediately in
            // the same chained call.
            ictx.startTagNamespaces(3, "Diagnostic", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            Diagnostics.Diagnostic.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Diagnostic");
        }
        ictx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_449(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "Tax");
    }

    public static boolean JiBX_farelogix_ndc_test_1_450(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "CollectionPoint");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_450(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Reading stops at the first element that is not a CollectionPoint, so any CollectionPoint
        // that appears after a different sibling is not picked up by this call.
        while (ictx.isAt("http://ndc.farelogix.com/aug", "CollectionPoint")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "CollectionPoint");
            FeeGroup.Fee.Taxes.Tax.CollectionPoint obj0 = FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "CollectionPoint");
            FeeGroup.Fee.Taxes.Tax.CollectionPoint obj1 = FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "CollectionPoint");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_451(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Tax")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Tax");
            FeeGroup.Fee.Taxes.Tax obj0 = FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Tax");
            FeeGroup.Fee.Taxes.Tax obj1 = FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Tax");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_452(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Text")) {
            // parseElementText reads the whole element, start tag, text and end tag, in one call.
            // No separate parsePast steps are needed here.
            String obj = ictx.parseElementText("http://ndc.farelogix.com/aug", "Text");
            list.add((Object) obj);
        }
        ictx.popObject();
        return list;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_453(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Fee")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Fee");
            FeeGroup.Fee obj0 = FeeGroup.Fee.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeGroup.Fee.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Fee");
            FeeGroup.Fee obj1 = FeeGroup.Fee.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Fee");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_453(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FeeGroup.Fee.Taxes.Tax.CollectionPoint obj = (FeeGroup.Fee.Taxes.Tax.CollectionPoint) iter.next();
            ictx.startTagNamespaces(3, "CollectionPoint", new int[]{3}, new String[]{"ns1"});
            FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FeeGroup.Fee.Taxes.Tax.CollectionPoint.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "CollectionPoint");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_454(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FeeGroup.Fee.Taxes.Tax obj = (FeeGroup.Fee.Taxes.Tax) iter.next();
            ictx.startTagNamespaces(3, "Tax", new int[]{3}, new String[]{"ns1"});
            FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FeeGroup.Fee.Taxes.Tax.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Tax");
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_455(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        MarshallingContext ictx0 = ictx;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String obj = (String) iter.next();
            // Each string in the list becomes a Text element in namespace index 3. An item that is
            // not a String makes the cast throw ClassCastException.
            ictx0 = ictx0.element(3, "Text", obj);
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_456(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            FeeGroup.Fee obj = (FeeGroup.Fee) iter.next();
            ictx.startTagNamespaces(3, "Fee", new int[]{3}, new String[]{"ns1"});
            FeeGroup.Fee.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            FeeGroup.Fee.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Fee");
        }
        ictx.popObject();
    }

    /**
     * The check is handed off to the Choice type's own test, so what counts as a match depends on
     * that type's binding and not on a fixed element name here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_456(UnmarshallingContext ictx) throws JiBXException {
        return LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ictx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_456(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The Choice unmarshaller is expected to consume its own tags, because this loop does no
        // tag parsing itself. If that unmarshaller does not move the parser forward, this loop
        // never ends.
        while (LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_test_1_0(ictx)) {
            LoyaltyAccrual.Associations.Flight.Choice obj0 = LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_unmarshal_1_0(LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            list.add((Object) obj0);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_457(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Choice items write their own elements, so no start or end tag is written here.
            LoyaltyAccrual.Associations.Flight.Choice obj = (LoyaltyAccrual.Associations.Flight.Choice) iter.next();
            LoyaltyAccrual.Associations.Flight.Choice.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
        }
        ictx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_457(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "Remark")) {
            ictx.parseToStartTag("http://ndc.farelogix.com/aug", "Remark");
            OrderCommission.Remark obj0 = OrderCommission.Remark.JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderCommission.Remark.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "Remark");
            OrderCommission.Remark obj1 = OrderCommission.Remark.JiBX_farelogix_ndc_unmarshal_1_0(obj0, ictx);
            ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Remark");
            list.add((Object) obj1);
        }
        ictx.popObject();
        return list;
    }

    public static void JiBX_farelogix_ndc_marshal_1_458(List list, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(list);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            OrderCommission.Remark obj = (OrderCommission.Remark) iter.next();
            ictx.startTagNamespaces(3, "Remark", new int[]{3}, new String[]{"ns1"});
            OrderCommission.Remark.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
            ictx.closeStartContent();
            OrderCommission.Remark.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
            ictx.endTag(3, "Remark");
        }
        ictx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_458(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "TravelerIDRef");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_458(List list, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt("http://ndc.farelogix.com/aug", "TravelerIDRef")) {
            // The TravelerIDRef values are kept as plain strings. An element with empty content
            // adds its text rather than being skipped.
            String obj = ictx.parseElementText("http://ndc.farelogix.com/aug", "TravelerIDRef");
            list.add((Object) obj);
        }
        ictx.popObject();
        return list;
    }

	public static void JiBX_farelogix_ndc_marshal_1_459(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// The list stays on the context's object stack while its entries are written. Every push
		// must be matched by the popObject at the end. If a write throws, the pop is skipped, so
		// the context should not be reused after a failure.
		ictx.pushObject(list);
		org.jibx.runtime.impl.MarshallingContext ctx = ictx;
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			// Every entry must be a String. Any other type throws ClassCastException before
			// anything is written for that entry.
			java.lang.String val = (java.lang.String) iter
					.next();
			// element() returns the context to continue with, so the result is reassigned rather
			// than ignored. Each entry becomes a text-only element under namespace index 3.
			ctx = ctx.element(
					3, "TravelerIDRef",
					val);
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_459(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// This presence test checks for "Association", not for either element name used by the
		// neighbouring methods. Keep it in step with whatever calls it.
		return ictx.isAt("http://ndc.farelogix.com/aug", "Association");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_459(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// The tracked push lets nested parsing see the list as the current object. It is balanced
		// by popObject before returning.
		ictx.pushTrackedObject(list);
		// The loop stops at the first sibling that is not ReferenceValue in this namespace.
		// Entries of that name that appear later, after another element, are not collected. Zero
		// matches leaves the list unchanged.
		while (ictx.isAt("http://ndc.farelogix.com/aug",
						"ReferenceValue")) {
			list
					.add(ictx.parseElementText(
							"http://ndc.farelogix.com/aug", "ReferenceValue"));
		}
		ictx.popObject();
		return list;
	}
	public static boolean JiBX_farelogix_ndc_test_1_460(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt("http://ndc.farelogix.com/aug",
				"ServiceReference");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_460(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug",
						"ServiceReference")) {
			list
					.add(ictx.parseElementText(
							"http://ndc.farelogix.com/aug", "ServiceReference"));
		}
		ictx.popObject();
		return list;
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_461(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug", "Association")) {
			// The parser must move past the start tag before the Association content is read. The
			// closing tag is consumed only after the content, which leaves the parser on the next
			// sibling for the loop test.
			ictx.parsePastStartTag("http://ndc.farelogix.com/aug",
					"Association");
			Combinability.Association newval = Combinability.Association
					.JiBX_farelogix_ndc_unmarshal_1_0(Combinability.Association
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
					"Association");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_461(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		org.jibx.runtime.impl.MarshallingContext ctx = ictx;
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			java.lang.String val = (java.lang.String) iter
					.next();
			ctx = ctx
					.element(
							3, "ReferenceValue",
							val);
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_462(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		org.jibx.runtime.impl.MarshallingContext ctx = ictx;
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			java.lang.String val = (java.lang.String) iter
					.next();
			ctx = ctx
					.element(
							3, "ServiceReference",
							val);
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_463(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Combinability.Association val = (Combinability.Association) iter
					.next();
			// The start tag is closed immediately because Association carries no attributes here.
			// Only child content follows.
			ictx
					.startTagNamespaces(
							3, "Association",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			Combinability.Association.JiBX_farelogix_ndc_marshal_1_0(val,
					ictx);
			ictx.endTag(3, "Association");
		}
		ictx.popObject();
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_464(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug", "WebLink")) {
			// parseToStartTag stops on the start tag without consuming it. This lets the attribute
			// reader see WebLink's attributes before parsePastStartTag moves on to the content.
			// Swapping these two calls would lose the attributes.
			ictx.parseToStartTag("http://ndc.farelogix.com/aug", "WebLink");
			Vouchers.CouponReference.WebLinks.WebLink newval = Vouchers.CouponReference.WebLinks.WebLink
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(Vouchers.CouponReference.WebLinks.WebLink
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastStartTag("http://ndc.farelogix.com/aug", "WebLink");
			// The content reader returns the object to keep, so newval is reassigned rather than
			// assuming the same instance came back.
			newval = Vouchers.CouponReference.WebLinks.WebLink
					.JiBX_farelogix_ndc_unmarshal_1_0(newval, ictx);
			ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
					"WebLink");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_465(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt("http://ndc.farelogix.com/aug",
				"CouponReference")) {
			ictx.parseToStartTag("http://ndc.farelogix.com/aug",
					"CouponReference");
			Vouchers.CouponReference newval = Vouchers.CouponReference
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(Vouchers.CouponReference
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastStartTag("http://ndc.farelogix.com/aug",
					"CouponReference");
			newval = Vouchers.CouponReference
					.JiBX_farelogix_ndc_unmarshal_1_0(newval, ictx);
			ictx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
					"CouponReference");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_465(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Vouchers.CouponReference.WebLinks.WebLink val = (Vouchers.CouponReference.WebLinks.WebLink) iter
					.next();
			// The start tag is left open here. Attributes can only be written between
			// startTagNamespaces and closeStartContent, so the attribute marshal call must stay
			// between them.
			ictx
					.startTagNamespaces(
							3, "WebLink",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			Vouchers.CouponReference.WebLinks.WebLink.JiBX_farelogix_ndc_marshalAttr_1_0(
							val, ictx);
			// Closing the start content ends the attribute phase. Child elements and text can only
			// be written after this point.
			ictx.closeStartContent();
			Vouchers.CouponReference.WebLinks.WebLink.JiBX_farelogix_ndc_marshal_1_0(val,
					ictx);
			ictx.endTag(3, "WebLink");
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_466(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Vouchers.CouponReference val = (Vouchers.CouponReference) iter
					.next();
			ictx
					.startTagNamespaces(
							3, "CouponReference",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			Vouchers.CouponReference.JiBX_farelogix_ndc_marshalAttr_1_0(val,
					ictx);
			ictx.closeStartContent();
			Vouchers.CouponReference.JiBX_farelogix_ndc_marshal_1_0(val,
					ictx);
			ictx.endTag(3, "CouponReference");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_466(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// A null namespace makes isAt match by local name only, in no namespace. Elements in the
		// aug namespace do not match these tests.
		return ictx.isAt(null, "OriginDestination");
	}
	public static boolean JiBX_farelogix_ndc_test_1_467(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "AddressLine");
	}
	public static boolean JiBX_farelogix_ndc_test_1_468(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "PieceMeasurements");
	}
	public static boolean JiBX_farelogix_ndc_test_1_469(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "MaximumWeight");
	}
	public static boolean JiBX_farelogix_ndc_test_1_470(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "CarryOnBag");
	}
	public static boolean JiBX_farelogix_ndc_test_1_471(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "CheckedBag");
	}
	public static boolean JiBX_farelogix_ndc_test_1_472(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		// Presence is decided by the unmarshaller registered for the Description class, not by a
		// fixed element name. The test therefore follows that class's own mapping.
		return ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Description")
				.isPresent(ictx);
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_472(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Parameter")) {
			ictx.parsePastStartTag(null, "Parameter");
			RenderingParameterType.Parameter newval = RenderingParameterType.Parameter
					.JiBX_farelogix_ndc_unmarshal_1_0(RenderingParameterType.Parameter
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag(null, "Parameter");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_472(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			RenderingParameterType.Parameter val = (RenderingParameterType.Parameter) iter
					.next();
			// Elements in this group are written with namespace index 0 while still declaring
			// "ns1" for index 3. The element itself is unprefixed, and the declaration is
			// available to its descendants.
			ictx
					.startTagNamespaces(
							0, "Parameter",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			RenderingParameterType.Parameter.JiBX_farelogix_ndc_marshal_1_0(
							val, ictx);
			ictx.endTag(0, "Parameter");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_473(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Parameter");
	}
	public static boolean JiBX_farelogix_ndc_test_1_474(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Rule");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_474(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "TicketNumber")) {
			// As with WebLink, the attribute read must happen while the parser is still on the
			// TicketNumber start tag.
			ictx.parseToStartTag(null, "TicketNumber");
			TicketAutoExchangeType.TicketNumbers.TicketNumber newval = TicketAutoExchangeType.TicketNumbers.TicketNumber
					.JiBX_farelogix_ndc_unmarshalAttr_1_0(TicketAutoExchangeType.TicketNumbers.TicketNumber
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastStartTag(null, "TicketNumber");
			newval = TicketAutoExchangeType.TicketNumbers.TicketNumber
					.JiBX_farelogix_ndc_unmarshal_1_0(newval, ictx);
			ictx.parsePastCurrentEndTag(null, "TicketNumber");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_474(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			TicketAutoExchangeType.TicketNumbers.TicketNumber val = (TicketAutoExchangeType.TicketNumbers.TicketNumber) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "TicketNumber",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			TicketAutoExchangeType.TicketNumbers.TicketNumber.JiBX_farelogix_ndc_marshalAttr_1_0(
							val, ictx);
			ictx.closeStartContent();
			TicketAutoExchangeType.TicketNumbers.TicketNumber.JiBX_farelogix_ndc_marshal_1_0(
							val, ictx);
			ictx.endTag(0, "TicketNumber");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_475(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "BilateralTimeLimit");
	}
	public static boolean JiBX_farelogix_ndc_test_1_476(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "FOID");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_476(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "FOID")) {
			ictx.parsePastStartTag(null, "FOID");
			TravelerFOIDType.FOID newval = TravelerFOIDType.FOID
					.JiBX_farelogix_ndc_unmarshal_1_0(TravelerFOIDType.FOID
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag(null, "FOID");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_476(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			TravelerFOIDType.FOID val = (TravelerFOIDType.FOID) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "FOID",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			TravelerFOIDType.FOID.JiBX_farelogix_ndc_marshal_1_0(val, ictx);
			ictx.endTag(0, "FOID");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_477(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Policy");
	}
	public static boolean JiBX_farelogix_ndc_test_1_478(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Message");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_478(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Association")) {
			ictx.parsePastStartTag(null, "Association");
			MarketMsgAssocType.Association newval = MarketMsgAssocType.Association
					.JiBX_farelogix_ndc_unmarshal_1_0(MarketMsgAssocType.Association
							.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
			ictx.parsePastCurrentEndTag(null, "Association");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_479(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Message")) {
			ictx.parseToStartTag(null, "Message");
			// Message and Policy use the _2_0 readers and writers rather than _1_0. The attribute
			// and content calls must use the same suffix as the newinstance call that created the
			// object.
			MarketingInfoType.Message newval = MarketingInfoType.Message
					.JiBX_farelogix_ndc_unmarshalAttr_2_0(MarketingInfoType.Message
							.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);
			ictx.parsePastStartTag(null, "Message");
			newval = MarketingInfoType.Message
					.JiBX_farelogix_ndc_unmarshal_2_0(newval, ictx);
			ictx.parsePastCurrentEndTag(null, "Message");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_479(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			MarketMsgAssocType.Association val = (MarketMsgAssocType.Association) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "Association",
							new int[] { 3 },
							new java.lang.String[] { "ns1" })
					.closeStartContent();
			MarketMsgAssocType.Association.JiBX_farelogix_ndc_marshal_1_0(
							val, ictx);
			ictx.endTag(0, "Association");
		}
		ictx.popObject();
	}
	public static void JiBX_farelogix_ndc_marshal_1_480(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			MarketingInfoType.Message val = (MarketingInfoType.Message) iter
					.next();
			ictx
					.startTagNamespaces(
							0, "Message",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			MarketingInfoType.Message.JiBX_farelogix_ndc_marshalAttr_2_0(val,
					ictx);
			ictx.closeStartContent();
			MarketingInfoType.Message.JiBX_farelogix_ndc_marshal_2_0(val,
					ictx);
			ictx.endTag(0, "Message");
		}
		ictx.popObject();
	}
	public static boolean JiBX_farelogix_ndc_test_1_480(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Association");
	}
	public static boolean JiBX_farelogix_ndc_test_1_481(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Error");
	}
	public static boolean JiBX_farelogix_ndc_test_1_482(
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		return ictx.isAt(null, "Alert");
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_483(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		while (ictx.isAt(null, "Policy")) {
			ictx.parseToStartTag(null, "Policy");
			PolicyType newval = PolicyType
					.JiBX_farelogix_ndc_unmarshalAttr_2_0(PolicyType
							.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);
			ictx.parsePastStartTag(null, "Policy");
			newval = PolicyType
					.JiBX_farelogix_ndc_unmarshal_2_0(newval, ictx);
			ictx.parsePastCurrentEndTag(null, "Policy");
			list.add(newval);
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_483(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			PolicyType val = (PolicyType) iter.next();
			ictx
					.startTagNamespaces(
							0, "Policy",
							new int[] { 3 },
							new java.lang.String[] { "ns1" });
			PolicyType.JiBX_farelogix_ndc_marshalAttr_2_0(val, ictx);
			ictx.closeStartContent();
			PolicyType.JiBX_farelogix_ndc_marshal_2_0(val, ictx);
			ictx.endTag(0, "Policy");
		}
		ictx.popObject();
	}
	public static java.util.List JiBX_farelogix_ndc_unmarshal_1_484(
			java.util.List list,
			org.jibx.runtime.impl.UnmarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushTrackedObject(list);
		// The loop reads entries as long as the CurrCode unmarshaller reports its element as
		// present. Each unmarshal call consumes one element, so the loop moves forward. Passing
		// null asks the unmarshaller to create each instance.
		while (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode")
				.isPresent(ictx)) {
			list
					.add((CurrCode) ictx
							.getUnmarshaller(
									"com.evtavan.farelogix.ndc.CurrCode")
							.unmarshal(null, ictx));
		}
		ictx.popObject();
		return list;
	}
	public static void JiBX_farelogix_ndc_marshal_1_484(
			java.util.List list,
			org.jibx.runtime.impl.MarshallingContext ictx)
			throws org.jibx.runtime.JiBXException {
		ictx.pushObject(list);
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			// Each entry is written through the marshaller registered for CurrCode. That
			// marshaller, not this loop, writes the element's tags, so no start or end tag is
			// emitted here.
			CurrCode val = (CurrCode) iter.next();
			((org.jibx.runtime.IMarshallingContext) ictx)
					.getMarshaller("com.evtavan.farelogix.ndc.CurrCode")
					.marshal(val, ictx);
		}
		ictx.popObject();
	}

    public static List JiBX_farelogix_ndc_unmarshal_1_485(List coll, UnmarshallingContext ctx) throws JiBXException {
        // Keeps the list on the context's object stack while its items are read, so nested
        // unmarshalling sees it as the current parent. Every exit must pass the matching popObject
        // below, or the stack stays offset for the rest of the document.
        ctx.pushTrackedObject(coll);
        // Reads consecutive BaggageAllowance siblings only, and stops at the first other tag. With
        // none present, the list comes back unchanged. Items are appended, so anything already in
        // the list stays ahead of them.
        while (((IUnmarshallingContext)ctx).isAt(null, "BaggageAllowance")) {
            
            ctx.parseToStartTag(null, "BaggageAllowance");
            DataListType.BaggageAllowanceList.BaggageAllowance obj = DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            // Attributes can be read only while the parser sits on the start tag. This call must
            // stay between parseToStartTag and parsePastStartTag.
            obj = DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "BaggageAllowance");
            
            // Child content is read after the start tag is consumed. The end tag is checked only
            // after this returns, so leftover content makes parsePastCurrentEndTag fail.
            obj = DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "BaggageAllowance");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }


    /**
     * Reads Flight elements as DataListType.FlightList.Flight. JiBX_farelogix_ndc_unmarshal_1_502
     * reads the same tag name as FlightType, so the caller's choice decides the item class.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_486(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Flight")) {
            
            ctx.parseToStartTag(null, "Flight");
            DataListType.FlightList.Flight obj = DataListType.FlightList.Flight.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = DataListType.FlightList.Flight.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Flight");
            
            obj = DataListType.FlightList.Flight.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }


    /**
     * Writes each item as a BaggageAllowance element, in list order. Any item of another class
     * fails the cast with a ClassCastException. An empty list writes nothing.
     */
    public static void JiBX_farelogix_ndc_marshal_1_487(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            DataListType.BaggageAllowanceList.BaggageAllowance obj = (DataListType.BaggageAllowanceList.BaggageAllowance)iter.next();
            // Opens the tag in namespace index 0 and declares namespace index 3 with prefix ns1 on
            // every item element. The start tag stays open so attributes can follow.
            ctx.startTagNamespaces(0, "BaggageAllowance", new int[] {3}, new String[] {"ns1"});
            // Attributes must be written before closeStartContent. Once the start tag is closed,
            // only child content can be added.
            DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            DataListType.BaggageAllowanceList.BaggageAllowance.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "BaggageAllowance");
        }
        
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_488(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            DataListType.FlightList.Flight obj = (DataListType.FlightList.Flight)iter.next();
            ctx.startTagNamespaces(0, "Flight", new int[] {3}, new String[] {"ns1"});
            DataListType.FlightList.Flight.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            DataListType.FlightList.Flight.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Flight");
        }
        
        ctx.popObject();
    }


    /**
     * True only when the current start tag is BagDisclosure in namespace index 0 (null namespace).
     * This checks position only and consumes nothing.
     */
    public static boolean JiBX_farelogix_ndc_test_1_489(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "BagDisclosure");
    }

    public static boolean JiBX_farelogix_ndc_test_1_490(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ContentSource");
    }

    public static boolean JiBX_farelogix_ndc_test_1_491(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Link");
    }

    public static boolean JiBX_farelogix_ndc_test_1_492(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Disclosures");
    }

    public static boolean JiBX_farelogix_ndc_test_1_493(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ServiceClass");
    }

    public static boolean JiBX_farelogix_ndc_test_1_494(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Instruction");
    }

    public static boolean JiBX_farelogix_ndc_test_1_495(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Penalty");
    }

    public static boolean JiBX_farelogix_ndc_test_1_496(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Term");
    }

    public static boolean JiBX_farelogix_ndc_test_1_497(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "PriceClass");
    }

    public static boolean JiBX_farelogix_ndc_test_1_498(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "ServiceBundle");
    }

    public static boolean JiBX_farelogix_ndc_test_1_499(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "StopLocation");
    }

    public static boolean JiBX_farelogix_ndc_test_1_500(UnmarshallingContext ctx)
            throws JiBXException {
        // Presence is decided by the unmarshaller registered for AircraftCodeType, not by a fixed
        // tag name, so a change to that mapping's element changes this test too.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").isPresent(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_501(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "TailNumber");
    }

    /**
     * Same loop as the other Flight reader, but each item is built as FlightType.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_502(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Flight")) {
            
            ctx.parseToStartTag(null, "Flight");
            FlightType obj = FlightType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = FlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Flight");
            
            obj = FlightType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Writes FlightType items. The number shared with JiBX_farelogix_ndc_unmarshal_1_502 marks the
     * read and write halves of one mapping.
     */
    public static void JiBX_farelogix_ndc_marshal_1_502(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            FlightType obj = (FlightType)iter.next();
            ctx.startTagNamespaces(0, "Flight", new int[] {3}, new String[] {"ns1"});
            FlightType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            FlightType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Flight");
        }
        
        ctx.popObject();
    }


    public static boolean JiBX_farelogix_ndc_test_1_502(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "EquivID");
    }

    public static boolean JiBX_farelogix_ndc_test_1_503(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "Incentive");
    }

    public static boolean JiBX_farelogix_ndc_test_1_504(UnmarshallingContext ctx)
            throws JiBXException {
        // Delegates to the choice test of OfferGroupSizeType.Choice, so this is true when any
        // alternative of that choice is at the current position.
        return OfferGroupSizeType.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_505(UnmarshallingContext ctx)
            throws JiBXException {
        // Delegates to the choice test of OfferValidPeriodType.Choice, so this is true when any
        // alternative of that choice is at the current position.
        return OfferValidPeriodType.Choice.JiBX_farelogix_ndc_test_1_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_506(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "TimeLimit");
    }

    /**
     * Collects consecutive TimeLimit siblings into the given list, appending after any existing
     * entries.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_506(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "TimeLimit")) {
            
            ctx.parseToStartTag(null, "TimeLimit");
            OfferItemTimeLimitSetType.TimeLimit obj = OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "TimeLimit");
            
            obj = OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "TimeLimit");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    public static void JiBX_farelogix_ndc_marshal_1_506(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OfferItemTimeLimitSetType.TimeLimit obj = (OfferItemTimeLimitSetType.TimeLimit)iter.next();
            ctx.startTagNamespaces(0, "TimeLimit", new int[] {3}, new String[] {"ns1"});
            OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OfferItemTimeLimitSetType.TimeLimit.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "TimeLimit");
        }
        
        ctx.popObject();
    }

    /**
     * Reads PriceQuote items. Their writer is JiBX_farelogix_ndc_marshal_1_510, not a method with
     * the same number.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_507(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "PriceQuote")) {
            
            ctx.parseToStartTag(null, "PriceQuote");
            OrderType.OriginalOrder.PriceQuotes.PriceQuote obj = OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "PriceQuote");
            
            obj = OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "PriceQuote");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Promotion uses the _2_0 family of its per-class methods. Reading and writing must stay on
     * the same family, as JiBX_farelogix_ndc_marshal_1_511 does.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_508(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Promotion")) {
            
            ctx.parseToStartTag(null, "Promotion");
            // Creates the instance through the _2_0 factory, matching the _2_0 attribute and
            // content readers below.
            PaymentProcessType.Promotions.Promotion obj = PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            obj = PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ctx);
            ctx.parsePastStartTag(null, "Promotion");
            
            obj = PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }


    public static boolean JiBX_farelogix_ndc_test_1_508(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "OrderItemID");
    }

    /**
     * OrderItemID items are plain text elements, so the list holds Strings rather than mapped
     * objects. An empty element adds an empty string, not null.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_509(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (ctx.isAt(null, "OrderItemID")) {
            // Reads the whole element, start tag through end tag, in one call, so no separate tag
            // handling is needed.
            String val = ctx.parseElementText(null, "OrderItemID");
            coll.add(val);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Reads Payment items as PaymentProcessType. Their writer is JiBX_farelogix_ndc_marshal_1_513.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_510(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Payment")) {
            
            ctx.parseToStartTag(null, "Payment");
            PaymentProcessType obj = PaymentProcessType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = PaymentProcessType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Payment");
            
            obj = PaymentProcessType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Payment");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Despite its number, this writes PriceQuote items, the counterpart of
     * JiBX_farelogix_ndc_unmarshal_1_507.
     */
    public static void JiBX_farelogix_ndc_marshal_1_510(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OrderType.OriginalOrder.PriceQuotes.PriceQuote obj = (OrderType.OriginalOrder.PriceQuotes.PriceQuote)iter.next();
            ctx.startTagNamespaces(0, "PriceQuote", new int[] {3}, new String[] {"ns1"});
            OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OrderType.OriginalOrder.PriceQuotes.PriceQuote.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "PriceQuote");
        }
        
        ctx.popObject();
    }

    /**
     * Writes Promotion items with the _2_0 attribute and content writers, matching
     * JiBX_farelogix_ndc_unmarshal_1_508.
     */
    public static void JiBX_farelogix_ndc_marshal_1_511(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            PaymentProcessType.Promotions.Promotion obj = (PaymentProcessType.Promotions.Promotion)iter.next();
            ctx.startTagNamespaces(0, "Promotion", new int[] {3}, new String[] {"ns1"});
            PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ctx);
            ctx.closeStartContent();
            PaymentProcessType.Promotions.Promotion.JiBX_farelogix_ndc_marshal_2_0(obj, ctx);
            ctx.endTag(0, "Promotion");
        }
        
        ctx.popObject();
    }

    /**
     * Writes each String as a text-only OrderItemID element. A non-String entry fails the cast
     * with a ClassCastException.
     */
    public static void JiBX_farelogix_ndc_marshal_1_512(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
        MarshallingContext mctx = ctx;
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            String obj = (String)iter.next();
            // The context returned by element() is kept and used for the next item, so writes
            // continue on the context the call hands back.
            mctx = mctx.element(0, "OrderItemID", obj);
        }
        ctx.popObject();
    }

    /**
     * Writes PaymentProcessType items as Payment elements.
     */
    public static void JiBX_farelogix_ndc_marshal_1_513(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            PaymentProcessType obj = (PaymentProcessType)iter.next();
            ctx.startTagNamespaces(0, "Payment", new int[] {3}, new String[] {"ns1"});
            PaymentProcessType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            PaymentProcessType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Payment");
        }
        
        ctx.popObject();
    }


    public static boolean JiBX_farelogix_ndc_test_1_513(UnmarshallingContext ctx)
            throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "OrderItem");
    }

    /**
     * Service items are read into OrderItemType.OrderItem.Service. Their writer is
     * JiBX_farelogix_ndc_marshal_1_514.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_513(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "Service")) {
            
            ctx.parseToStartTag(null, "Service");
            OrderItemType.OrderItem.Service obj = OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Service");
            
            obj = OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Service");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    /**
     * Reads OrderItem items. Their writer is JiBX_farelogix_ndc_marshal_1_515, and
     * JiBX_farelogix_ndc_test_1_513 checks for the same tag.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_514(List coll, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(coll);
        while (((IUnmarshallingContext)ctx).isAt(null, "OrderItem")) {
            
            ctx.parseToStartTag(null, "OrderItem");
            OrderItemType.OrderItem obj = OrderItemType.OrderItem.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            obj = OrderItemType.OrderItem.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "OrderItem");
            
            obj = OrderItemType.OrderItem.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "OrderItem");
            coll.add(obj);
        }
        ctx.popObject();
        
        return coll;
    }

    public static void JiBX_farelogix_ndc_marshal_1_514(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OrderItemType.OrderItem.Service obj = (OrderItemType.OrderItem.Service)iter.next();
            ctx.startTagNamespaces(0, "Service", new int[] {3}, new String[] {"ns1"});
            OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OrderItemType.OrderItem.Service.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Service");
        }
        
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_515(List coll, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(coll);
            
        for (Iterator iter = coll.iterator(); iter.hasNext();) {
            OrderItemType.OrderItem obj = (OrderItemType.OrderItem)iter.next();
            ctx.startTagNamespaces(0, "OrderItem", new int[] {3}, new String[] {"ns1"});
            OrderItemType.OrderItem.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            OrderItemType.OrderItem.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            ctx.endTag(0, "OrderItem");
        }
        
        ctx.popObject();
    }


    public static boolean JiBX_farelogix_ndc_test_1_515(UnmarshallingContext ctx)
            throws JiBXException {
        // As with AircraftCodeType, presence is asked of the unmarshaller registered for
        // BaggageItemType rather than matched by name here.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BaggageItemType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_515(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        // The list is the tracked context object while its children are parsed, and popObject must
        // pair with this push. An exception from a child skips the pop, leaving the list on the
        // stack.
        ctx.pushTrackedObject(a_value_);
        // The loop appends to whatever the list already holds and stops at the first sibling that
        // is not a BaggageItemType element. If none is present, the list is returned unchanged.
        // Items are created fresh, since null is passed to unmarshal.
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    /**
     * This reports whether the next element can start a FlightItemType without consuming it. A
     * caller can use it to decide whether to call the matching unmarshal method.
     */
    public static boolean JiBX_farelogix_ndc_test_1_516(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightItemType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_516(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_517(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherItemType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_517(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_518(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatItemType").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_518(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatItemType").isPresent(ctx))
            a_value_.add(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatItemType").unmarshal(null, ctx));
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_518(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        // The list is pushed as the current object for the duration of the writes and popped
        // afterwards, keeping the context stack balanced when no exception is thrown.
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            // Every entry must be a BaggageItemType; any other type throws ClassCastException. An
            // empty list writes nothing.
            com.evtavan.farelogix.ndc.BaggageItemType item_ =
                (com.evtavan.farelogix.ndc.BaggageItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BaggageItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_519(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.FlightItemType item_ =
                (com.evtavan.farelogix.ndc.FlightItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_520(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.OtherItemType item_ =
                (com.evtavan.farelogix.ndc.OtherItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_521(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.SeatItemType item_ =
                (com.evtavan.farelogix.ndc.SeatItemType)iter_.next();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatItemType").marshal(item_, ctx);
        }
        ctx.popObject();
    }

    /**
     * This checks for a CpnNbr element in any namespace without moving the parser. The null
     * namespace argument lets any namespace match.
     */
    public static boolean JiBX_farelogix_ndc_test_1_522(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "CpnNbr");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_522(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "CpnNbr"))
        {
            java.math.BigInteger a_item_ = null;
            // parseElementText reads the whole CpnNbr element, start tag through end tag, so each
            // pass moves to the next sibling and the loop cannot spin on the same element.
            String text_ = WhitespaceConversions.trim(ctx.parseElementText(null, "CpnNbr"));
            // The text must be an integer with an optional sign once trimmed. Input "  12 "
            // becomes "12" and then 12. Text such as "1.5" or "A1" makes the BigInteger
            // constructor throw NumberFormatException, which ends the loop and skips popObject. A
            // null text adds a null entry, so the list keeps one slot per CpnNbr element.
            if (text_ != null) a_item_ = new java.math.BigInteger(text_);
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_522(List a_value_, MarshallingContext mctx) throws JiBXException
    {
        mctx.pushObject(a_value_);
        MarshallingContext ctx = mctx;
 
        // Entries are written in list order, so the XML order matches the list. An empty list
        // writes no CpnNbr elements.
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            java.math.BigInteger item_ = (java.math.BigInteger)iter_.next();
            // Each entry becomes one CpnNbr element whose text is the number's decimal digits, so
            // 12 is written as <CpnNbr>12</CpnNbr>. element() returns the context for chaining,
            // and ctx is reassigned so the next coupon is written through that returned context.
            ctx = ctx.element(0, "CpnNbr", item_.toString());
        }
 
        mctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_523(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "CouponInfo"))
        {
            com.evtavan.farelogix.ndc.HistoryCouponInfoType a_item_ = null;
            // CouponInfo carries no attributes here, so the parser goes straight past the start
            // tag and reads only the content.
            ctx.parsePastStartTag(null, "CouponInfo");
            // The new instance is created from a null start value and then filled from the
            // CouponInfo content. Both steps return the object to keep, so their results are
            // assigned back.
            a_item_ = HistoryCouponInfoType.JiBX_farelogix_ndc_newinstance_1_0(a_item_, ctx);
            a_item_ = HistoryCouponInfoType.JiBX_farelogix_ndc_unmarshal_1_0(a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "CouponInfo");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_523(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.HistoryCouponInfoType item_ =
                (com.evtavan.farelogix.ndc.HistoryCouponInfoType)iter_.next();
            // Namespace index 3 is declared with prefix ns1 on each CouponInfo start tag. The 0
            // passed with the name selects the namespace index used for the element itself.
            ctx.startTagNamespaces(0, "CouponInfo", new int[] {3}, new String[] {"ns1"}).closeStartContent();
            HistoryCouponInfoType.JiBX_farelogix_ndc_marshal_1_0(item_, ctx);
            // The end tag must pair with the CouponInfo start tag opened above. Content written
            // between them belongs to this coupon.
            ctx.endTag(0, "CouponInfo");
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_523(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Method");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_524(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "Promotion"))
        {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method.Promotions.Promotion a_item_ = null;
            // The parser stops at the start tag without entering it, so the attributes can still
            // be read. The attribute step must run before parsePastStartTag; swapping them would
            // lose the attributes.
            ctx.parseToStartTag(null, "Promotion");
            a_item_ = PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_newinstance_2_0(a_item_, ctx);
            a_item_ = PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_unmarshalAttr_2_0(a_item_, ctx);
            // The parser moves inside the element only after its attributes are read, and then the
            // child content is read. The same order applies to Method, Qualifier and Tax.
            ctx.parsePastStartTag(null, "Promotion");
            a_item_ = PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_unmarshal_2_0(a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_525(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        // Method elements are collected until a different sibling appears. Each gets its
        // attributes first and then its content, in the same order as Promotion.
        while (ctx.isAt(null, "Method"))
        {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method a_item_ = null;
            ctx.parseToStartTag(null, "Method");
            a_item_ = PaymentMethodType.Method.JiBX_farelogix_ndc_newinstance_1_0(a_item_, ctx);
            a_item_ = PaymentMethodType.Method.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_item_, ctx);
            ctx.parsePastStartTag(null, "Method");
            a_item_ = PaymentMethodType.Method.JiBX_farelogix_ndc_unmarshal_1_0(a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Method");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_525(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method.Promotions.Promotion item_ =
                (com.evtavan.farelogix.ndc.PaymentMethodType.Method.Promotions.Promotion)iter_.next();
            // The start tag stays open so the attribute step can add to it. closeStartContent must
            // come after every attribute, because nothing can be added to the tag once it is
            // closed.
            ctx.startTagNamespaces(0, "Promotion", new int[] {3}, new String[] {"ns1"});
            PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_marshalAttr_2_0(item_, ctx);
            ctx.closeStartContent();
            PaymentMethodType.Method.Promotions.Promotion.JiBX_farelogix_ndc_marshal_2_0(item_, ctx);
            ctx.endTag(0, "Promotion");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_526(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.PaymentMethodType.Method item_ =
                (com.evtavan.farelogix.ndc.PaymentMethodType.Method)iter_.next();
            // Every entry must be a PaymentMethodType.Method; any other type throws
            // ClassCastException.
            ctx.startTagNamespaces(0, "Method", new int[] {3}, new String[] {"ns1"});
            PaymentMethodType.Method.JiBX_farelogix_ndc_marshalAttr_1_0(item_, ctx);
            ctx.closeStartContent();
            PaymentMethodType.Method.JiBX_farelogix_ndc_marshal_1_0(item_, ctx);
            ctx.endTag(0, "Method");
        }
        ctx.popObject();
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_526(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "Promotion"))
        {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion a_item_ = null;
            ctx.parseToStartTag(null, "Promotion");
            a_item_ = OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_newinstance_2_0(a_item_, ctx);
            a_item_ = OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshalAttr_2_0(a_item_, ctx);
            ctx.parsePastStartTag(null, "Promotion");
            a_item_ = OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_unmarshal_2_0(a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Promotion");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_526(UnmarshallingContext ctx) throws JiBXException
    {
        // This asks the registered OrderItemID unmarshaller whether its element comes next,
        // without consuming input.
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").isPresent(ctx);
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_527(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "OtherAssociation"))
        {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation a_item_ = null;
            ctx.parseToStartTag(null, "OtherAssociation");
            a_item_ = OrderPaymentMethodType.Associations.OtherAssociation.JiBX_farelogix_ndc_newinstance_1_0(a_item_, ctx);
            a_item_ = OrderPaymentMethodType.Associations.OtherAssociation.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_item_, ctx);
            ctx.parsePastStartTag(null, "OtherAssociation");
            // OtherAssociation is read for its attributes only. The end tag is expected right
            // after the start tag, and any child content would fail this call.
            ctx.parsePastCurrentEndTag(null, "OtherAssociation");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_527(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion item_ =
                (com.evtavan.farelogix.ndc.OrderPaymentMethodType.Promotions.Promotion)iter_.next();
            ctx.startTagNamespaces(0, "Promotion", new int[] {3}, new String[] {"ns1"});
            OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_marshalAttr_2_0(item_, ctx);
            ctx.closeStartContent();
            OrderPaymentMethodType.Promotions.Promotion.JiBX_farelogix_ndc_marshal_2_0(item_, ctx);
            ctx.endTag(0, "Promotion");
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_528(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation item_ =
                (com.evtavan.farelogix.ndc.OrderPaymentMethodType.Associations.OtherAssociation)iter_.next();
            ctx.startTagNamespaces(0, "OtherAssociation", new int[] {3}, new String[] {"ns1"});
            OrderPaymentMethodType.Associations.OtherAssociation.JiBX_farelogix_ndc_marshalAttr_1_0(item_, ctx);
            // The element is closed as empty straight after its attributes, matching the
            // attribute-only read in the unmarshal method for OtherAssociation.
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_528(UnmarshallingContext ctx) throws JiBXException
    {
        // This is a presence check only. No list reader for Combination appears in this class.
        return ctx.isAt(null, "Combination");
    }

    public static boolean JiBX_farelogix_ndc_test_1_529(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "LocationCode");
    }

    public static boolean JiBX_farelogix_ndc_test_1_530(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Qualifier");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_530(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        // Qualifier elements are appended in document order, so a later marshal writes them back
        // in the same sequence.
        while (ctx.isAt(null, "Qualifier"))
        {
            com.evtavan.farelogix.ndc.QualifiersType.Qualifier a_item_ = null;
            ctx.parseToStartTag(null, "Qualifier");
            a_item_ = QualifiersType.Qualifier.JiBX_farelogix_ndc_newinstance_1_0(a_item_, ctx);
            a_item_ = QualifiersType.Qualifier.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_item_, ctx);
            ctx.parsePastStartTag(null, "Qualifier");
            a_item_ = QualifiersType.Qualifier.JiBX_farelogix_ndc_unmarshal_1_0(a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Qualifier");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static void JiBX_farelogix_ndc_marshal_1_530(List a_value_, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(a_value_);
        for (Iterator iter_ = a_value_.iterator(); iter_.hasNext();) {
            com.evtavan.farelogix.ndc.QualifiersType.Qualifier item_ =
                (com.evtavan.farelogix.ndc.QualifiersType.Qualifier)iter_.next();
            // Each Qualifier start tag declares ns1 at index 3, like the other elements written
            // here. Attributes go in before the tag is closed for content.
            ctx.startTagNamespaces(0, "Qualifier", new int[] {3}, new String[] {"ns1"});
            QualifiersType.Qualifier.JiBX_farelogix_ndc_marshalAttr_1_0(item_, ctx);
            ctx.closeStartContent();
            QualifiersType.Qualifier.JiBX_farelogix_ndc_marshal_1_0(item_, ctx);
            ctx.endTag(0, "Qualifier");
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_531(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Alliance");
    }

    public static boolean JiBX_farelogix_ndc_test_1_532(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").isPresent(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_533(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "GroupFare");
    }

    public static boolean JiBX_farelogix_ndc_test_1_534(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Warning");
    }

    public static boolean JiBX_farelogix_ndc_test_1_535(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "TicketDocument");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_536(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        // Tax elements nested under a coupon number are collected in order, and reading stops at
        // the first non-Tax sibling.
        while (ctx.isAt(null, "Tax"))
        {
            com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.Tax a_item_ = null;
            ctx.parseToStartTag(null, "Tax");
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_newinstance_3_0(a_item_, ctx);
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_unmarshalAttr_3_0(a_item_, ctx);
            ctx.parsePastStartTag(null, "Tax");
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_unmarshal_3_0(a_item_, ctx);
            ctx.parsePastCurrentEndTag(null, "Tax");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

    public static boolean JiBX_farelogix_ndc_test_1_536(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "UnticketedPointInfo");
    }

    public static List JiBX_farelogix_ndc_unmarshal_1_537(List a_value_, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(a_value_);
        while (ctx.isAt(null, "UnticketedPointInfo"))
        {
            com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo a_item_ = null;
            ctx.parseToStartTag(null, "UnticketedPointInfo");
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo.JiBX_farelogix_ndc_newinstance_1_0(a_item_, ctx);
            a_item_ = TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo.JiBX_farelogix_ndc_unmarshalAttr_1_0(a_item_, ctx);
            ctx.parsePastStartTag(null, "UnticketedPointInfo");
            // UnticketedPointInfo holds attributes only, so no content is parsed between the start
            // and end tags.
            ctx.parsePastCurrentEndTag(null, "UnticketedPointInfo");
            a_value_.add(a_item_);
        }
        ctx.popObject();
        return a_value_;
    }

        
    /**
     * Unmarshal consecutive <code>CouponNumber</code> elements as
     * {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_538(List list,
        UnmarshallingContext ictx) throws JiBXException {
        // The list goes onto the tracked-object stack for the whole loop, so nested unmarshallers
        // and error reports can see it as the current parent; the matching popObject must run
        // before returning or the stack is left unbalanced for the caller.
        ictx.pushTrackedObject(list);
        // The loop stops at the first element that is not CouponNumber, so zero matching elements
        // leaves the list unchanged and still returns it; items are appended, never replaced, so
        // anything already in the list stays in front.
        while (ictx.isAt(null, "CouponNumber")) {
            ictx.parseToStartTag(null, "CouponNumber");
            // Attributes are read before the start tag is consumed, because they belong to the
            // start tag and are no longer reachable once the parser moves past it.
            TaxCouponInfoType.TicketDocument.CouponNumber item =
                TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            // Only after the attributes are taken does the parser move into the element body,
            // where the child content is unmarshalled into the same item.
            ictx.parsePastStartTag(null, "CouponNumber");
            // The content unmarshaller returns the item it filled, and the returned reference is
            // the one kept and added to the list.
            item = TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            // The end tag must match the element just opened; a mismatch or truncated input
            // surfaces as a JiBXException and leaves the list holding only the items completed
            // before it.
            ictx.parsePastCurrentEndTag(null, "CouponNumber");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>TicketDocument</code> elements as
     * {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_539(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The same attribute, body and end tag order as the CouponNumber loop applies here; nested
        // CouponNumber lists are read inside the body call while this list is on the stack.
        while (ictx.isAt(null, "TicketDocument")) {
            ictx.parseToStartTag(null, "TicketDocument");
            TaxCouponInfoType.TicketDocument item =
                TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "TicketDocument");
            item = TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "TicketDocument");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.Tax} objects
     * as <code>Tax</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_539(List list, MarshallingContext ictx)
        throws JiBXException {
        // The list is pushed so that marshallers for each item see it as the enclosing object; an
        // empty list writes nothing at all, not even a wrapper element.
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Every element must be this exact type; any other object in the list stops
            // marshalling with a ClassCastException partway through the output.
            TaxCouponInfoType.TicketDocument.CouponNumber.Tax item =
                (TaxCouponInfoType.TicketDocument.CouponNumber.Tax)iter.next();
            // The element is written in namespace index 0 and declares namespace index 3 under the
            // prefix ns1, so each repeated element carries that declaration itself.
            ictx.startTagNamespaces(0, "Tax", new int[] { 3 },
                new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_marshalAttr_3_0(item, ictx);
            // Attributes have to be written before the start tag is closed; closeStartContent ends
            // the tag so child content can follow.
            ictx.closeStartContent();
            TaxCouponInfoType.TicketDocument.CouponNumber.Tax.JiBX_farelogix_ndc_marshal_3_0(item, ictx);
            ictx.endTag(0, "Tax");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo} objects
     * as empty <code>UnticketedPointInfo</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_540(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo item =
                (TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo)iter.next();
            // UnticketedPointInfo carries attributes only, so the tag is closed as empty and no
            // content or separate end tag is written.
            ictx.startTagNamespaces(0, "UnticketedPointInfo",
                new int[] { 3 }, new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.CouponNumber.UnticketedPointInfo.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // closeStartEmpty both closes and ends the element, which is why there is no endTag
            // call in this loop.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument.CouponNumber} objects
     * as <code>CouponNumber</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_541(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            TaxCouponInfoType.TicketDocument.CouponNumber item =
                (TaxCouponInfoType.TicketDocument.CouponNumber)iter.next();
            ictx.startTagNamespaces(0, "CouponNumber",
                new int[] { 3 }, new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            TaxCouponInfoType.TicketDocument.CouponNumber.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "CouponNumber");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.TaxCouponInfoType.TicketDocument} objects
     * as <code>TicketDocument</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_542(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            TaxCouponInfoType.TicketDocument item =
                (TaxCouponInfoType.TicketDocument)iter.next();
            ictx.startTagNamespaces(0, "TicketDocument",
                new int[] { 3 }, new String[] { "ns1" });
            TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            TaxCouponInfoType.TicketDocument.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "TicketDocument");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of an <code>IntermediateStop</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_542(UnmarshallingContext ictx)
        throws JiBXException {
        // This tests only the current start tag name and consumes nothing, so it can be used to
        // decide whether an optional list is present.
        return ictx.isAt(null, "IntermediateStop");
    }
    
    /**
     * Unmarshal consecutive <code>IntermediateStop</code> elements as
     * {@link com.evtavan.farelogix.ndc.ReissuedFlownType.FlightCouponData.IntermediateStop} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_542(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "IntermediateStop")) {
            // IntermediateStop is read from attributes alone; no content unmarshaller runs between
            // the start and end tags.
            ictx.parseToStartTag(null, "IntermediateStop");
            ReissuedFlownType.FlightCouponData.IntermediateStop item =
                ReissuedFlownType.FlightCouponData.IntermediateStop.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    ReissuedFlownType.FlightCouponData.IntermediateStop.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "IntermediateStop");
            // Any child content inside IntermediateStop is not read into the item; the parser must
            // still reach the matching end tag.
            ictx.parsePastCurrentEndTag(null, "IntermediateStop");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.ReissuedFlownType.FlightCouponData.IntermediateStop} objects
     * as empty <code>IntermediateStop</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_543(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            ReissuedFlownType.FlightCouponData.IntermediateStop item =
                (ReissuedFlownType.FlightCouponData.IntermediateStop)iter.next();
            ictx.startTagNamespaces(0, "IntermediateStop",
                new int[] { 3 }, new String[] { "ns1" });
            ReissuedFlownType.FlightCouponData.IntermediateStop.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            // The marshal side mirrors the unmarshal side: attributes only, written as an empty
            // element.
            ictx.closeStartEmpty();
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a {@link com.evtavan.farelogix.ndc.GeoSpecCode} element,
     * as reported by its registered unmarshaller.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_543(UnmarshallingContext ictx)
        throws JiBXException {
        // Presence is decided by the unmarshaller registered for the GeoSpecCode class, so the
        // element name it matches is set by that registration, not by this adapter.
        return ((IUnmarshallingContext)ictx).getUnmarshaller(
            "com.evtavan.farelogix.ndc.GeoSpecCode").isPresent(ictx);
    }
    
    /**
     * Unmarshal consecutive {@link com.evtavan.farelogix.ndc.GeoSpecCode} objects
     * with their registered unmarshaller and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_543(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // The registered unmarshaller is looked up again on each pass; the loop ends when it
        // reports that the current element is not one it handles.
        while (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.GeoSpecCode").
            isPresent(ictx)) {
            // Passing null asks the registered unmarshaller to create the instance itself; it also
            // consumes the whole element, so no tag parsing is done here.
            GeoSpecCode item = (GeoSpecCode)((IUnmarshallingContext)ictx).
                getUnmarshaller("com.evtavan.farelogix.ndc.GeoSpecCode")
                .unmarshal(null, ictx);
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.GeoSpecCode} objects
     * with their registered marshaller. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_544(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            // Tag names, namespaces and attributes for GeoSpecCode all come from the registered
            // marshaller, so this loop writes no tags of its own.
            GeoSpecCode item = (GeoSpecCode)iter.next();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.GeoSpecCode")
                .marshal(item, ictx);
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a <code>PointOfSaleCode</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_544(UnmarshallingContext ictx)
        throws JiBXException {
        return ictx.isAt(null, "PointOfSaleCode");
    }
    
    /**
     * Unmarshal consecutive <code>PointOfSaleCode</code> elements as
     * {@link com.evtavan.farelogix.ndc.NonGeographicSpecificationType.PointOfSaleCode} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_544(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // PointOfSaleCode follows the same attribute, body and end tag sequence as the other
        // element lists in this adapter.
        while (ictx.isAt(null, "PointOfSaleCode")) {
            ictx.parseToStartTag(null, "PointOfSaleCode");
            NonGeographicSpecificationType.PointOfSaleCode item =
                NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                    NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "PointOfSaleCode");
            item = NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "PointOfSaleCode");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.NonGeographicSpecificationType.PointOfSaleCode} objects
     * as <code>PointOfSaleCode</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_545(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            NonGeographicSpecificationType.PointOfSaleCode item =
                (NonGeographicSpecificationType.PointOfSaleCode)iter.next();
            ictx.startTagNamespaces(0, "PointOfSaleCode",
                new int[] { 3 }, new String[] { "ns1" });
            NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            NonGeographicSpecificationType.PointOfSaleCode.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "PointOfSaleCode");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a <code>SelectedService</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_545(UnmarshallingContext ictx)
        throws JiBXException {
        return ictx.isAt(null, "SelectedService");
    }
    
    /**
     * Unmarshal consecutive <code>SelectedService</code> elements as
     * {@link com.evtavan.farelogix.ndc.RequestedServiceType} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_545(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // SelectedService has no attribute step, so the parser moves straight past the start tag;
        // any attributes on it are not read into the item.
        while (ictx.isAt(null, "SelectedService")) {
            ictx.parsePastStartTag(null, "SelectedService");
            // The element content is mapped onto RequestedServiceType, so the element name
            // SelectedService exists only in this adapter and its marshal counterpart.
            RequestedServiceType item = RequestedServiceType.JiBX_farelogix_ndc_unmarshal(
                RequestedServiceType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastCurrentEndTag(null, "SelectedService");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.RequestedServiceType} objects
     * as <code>SelectedService</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_546(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            RequestedServiceType item = (RequestedServiceType)iter.next();
            // No attributes are written between opening and closing the start tag, which matches
            // the unmarshal side that reads none.
            ictx.startTagNamespaces(0, "SelectedService",
                new int[] { 3 }, new String[] { "ns1" });
            ictx.closeStartContent();
            RequestedServiceType.JiBX_farelogix_ndc_marshal(item, ictx);
            ictx.endTag(0, "SelectedService");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of a <code>ServiceSelection</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_547(UnmarshallingContext ictx)
        throws JiBXException {
        return ictx.isAt(null, "ServiceSelection");
    }
    
    /**
     * Unmarshal consecutive <code>ServiceSelection</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem.ServiceSelection} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_547(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        while (ictx.isAt(null, "ServiceSelection")) {
            // ServiceSelection uses the _2_0 variants of its attribute, instance and body methods,
            // unlike the _1_0 variants used elsewhere; the marshal side uses _2_0 too, so both
            // directions must change together.
            ictx.parseToStartTag(null, "ServiceSelection");
            OrderRequestType.Offer.OfferItem.ServiceSelection item =
                OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                    OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_newinstance_2_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "ServiceSelection");
            item = OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_unmarshal_2_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "ServiceSelection");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>OfferItem</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_548(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // OfferItem bodies may hold ServiceSelection lists, which are read while this list is the
        // tracked object.
        while (ictx.isAt(null, "OfferItem")) {
            ictx.parseToStartTag(null, "OfferItem");
            OrderRequestType.Offer.OfferItem item = OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "OfferItem");
            item = OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "OfferItem");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>Offer</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_549(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // Offer bodies contain OfferItem lists, so each Offer is complete only after its nested
        // lists are read.
        while (ictx.isAt(null, "Offer")) {
            ictx.parseToStartTag(null, "Offer");
            OrderRequestType.Offer item = OrderRequestType.Offer.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                OrderRequestType.Offer.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "Offer");
            item = OrderRequestType.Offer.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "Offer");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Unmarshal consecutive <code>OrderItem</code> elements as
     * {@link com.evtavan.farelogix.ndc.OrderOfferItemType} objects
     * and add them to the list.
     * @param list to use for adding new items
     * @param ictx unmarshalling context
     * @return list
     * @throws JiBXException on error in unmarshalling
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_550(List list,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(list);
        // OrderItem elements are mapped onto OrderOfferItemType, so the element name and the class
        // name differ.
        while (ictx.isAt(null, "OrderItem")) {
            ictx.parseToStartTag(null, "OrderItem");
            OrderOfferItemType item = OrderOfferItemType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                OrderOfferItemType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx), ictx);
            ictx.parsePastStartTag(null, "OrderItem");
            item = OrderOfferItemType.JiBX_farelogix_ndc_unmarshal_1_0(item, ictx);
            ictx.parsePastCurrentEndTag(null, "OrderItem");
            list.add(item);
        }
        ictx.popObject();
        return list;
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem.ServiceSelection} objects
     * as <code>ServiceSelection</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_550(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderRequestType.Offer.OfferItem.ServiceSelection item =
                (OrderRequestType.Offer.OfferItem.ServiceSelection)iter.next();
            // ServiceSelection is written with the _2_0 attribute and content methods to match how
            // it is read back.
            ictx.startTagNamespaces(0, "ServiceSelection",
                new int[] { 3 }, new String[] { "ns1" });
            OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_marshalAttr_2_0(item, ictx);
            ictx.closeStartContent();
            OrderRequestType.Offer.OfferItem.ServiceSelection.JiBX_farelogix_ndc_marshal_2_0(item, ictx);
            ictx.endTag(0, "ServiceSelection");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer.OfferItem} objects
     * as <code>OfferItem</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_551(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderRequestType.Offer.OfferItem item =
                (OrderRequestType.Offer.OfferItem)iter.next();
            ictx.startTagNamespaces(0, "OfferItem",
                new int[] { 3 }, new String[] { "ns1" });
            OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OrderRequestType.Offer.OfferItem.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OfferItem");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderRequestType.Offer} objects
     * as <code>Offer</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_552(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderRequestType.Offer item = (OrderRequestType.Offer)iter.next();
            ictx.startTagNamespaces(0, "Offer",
                new int[] { 3 }, new String[] { "ns1" });
            OrderRequestType.Offer.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OrderRequestType.Offer.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "Offer");
        }
        ictx.popObject();
    }
    
    /**
     * Marshal collection of {@link com.evtavan.farelogix.ndc.OrderOfferItemType} objects
     * as <code>OrderItem</code> elements. These in turn are inserted
     * into the output element context one at a time, without any collection
     * tag insertion.
     * @param list collection to use for inserting items
     * @param ictx marshaling context
     * @throws JiBXException on error marshalling collection
     */
    public static void JiBX_farelogix_ndc_marshal_1_553(List list, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            OrderOfferItemType item = (OrderOfferItemType)iter.next();
            // The element name written is OrderItem, not the class name, matching the unmarshal
            // loop for OrderOfferItemType.
            ictx.startTagNamespaces(0, "OrderItem",
                new int[] { 3 }, new String[] { "ns1" });
            OrderOfferItemType.JiBX_farelogix_ndc_marshalAttr_1_0(item, ictx);
            ictx.closeStartContent();
            OrderOfferItemType.JiBX_farelogix_ndc_marshal_1_0(item, ictx);
            ictx.endTag(0, "OrderItem");
        }
        ictx.popObject();
    }
    
    /**
     * Test for presence of an <code>AugPointAssoc</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_553(UnmarshallingContext ictx)
        throws JiBXException {
        // This checks only whether the current element is AugPointAssoc; nothing is read or
        // advanced.
        return ictx.isAt(null, "AugPointAssoc");
    }
    
    /**
     * Test for presence of an <code>AugPoint</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_554(UnmarshallingContext ictx)
        throws JiBXException {
        // This checks only whether the current element is AugPoint; nothing is read or advanced.
        return ictx.isAt(null, "AugPoint");
    }
    
    /**
     * Test for presence of a <code>NamedAssoc</code> element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if present, <code>false</code> if not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_1_555(UnmarshallingContext ictx)
        throws JiBXException {
        // This checks only whether the current element is NamedAssoc; nothing is read or advanced.
        return ictx.isAt(null, "NamedAssoc");
    }

}
