package com.evtavan.farelogix.ndc;
import java.util.ArrayList;
import java.util.List;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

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


}
