package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.InfoGroup;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import com.evtavan.farelogix.ws.CommonTypes.BaseFareType;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.CommissionType;
import com.evtavan.farelogix.ws.CommonTypes.FareRefKey;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.NVA;
import com.evtavan.farelogix.ws.CommonTypes.NVB;
import com.evtavan.farelogix.ws.CommonTypes.FiledAmount;
import com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;
import com.evtavan.farelogix.ws.CommonTypes.Diagnostics;
import com.evtavan.farelogix.ws.CommonTypes.S5;
import com.evtavan.farelogix.ws.CommonTypes.S7;
import java.math.BigDecimal;
import org.jibx.runtime.Java5DecimalConvert;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Field infoGroup
     */
    private InfoGroup infoGroup;

    /**
     * Field sourceStdAttributeList
     */
    private List<SourceStdAttributes> sourceStdAttributeList;

    /**
     * Field shoppingResponseIDs
     */
    private ShoppingResponseIDs shoppingResponseIDs;

    /**
     * Field choice
     */
    private Choice choice;

    /**
     * Field images
     */
    private Images images;

    /**
     * Field payloadStdAttributes
     */
    private PayloadStdAttributes payloadStdAttributes;

    /**
     * Field queryID
     */
    private String queryID;

    /**
     * Field version
     */
    private String version;

    public FlightPriceRS() {
        // Created empty so the getter returns non-null on a fresh object. Unmarshalling sets it to
        // null when no source attributes are present.
        sourceStdAttributeList = new ArrayList<>();
    }

    /**
     * Get the infoGroup.
     *
     * @return InfoGroup
     */
    public InfoGroup getInfoGroup() {
        return infoGroup;
    }

    /**
     * Set the infoGroup.
     *
     * @param infoGroup <code>InfoGroup</code>
     */
    public void setInfoGroup(InfoGroup infoGroup) {
        this.infoGroup = infoGroup;
    }

    /**
     * Get the sourceStdAttributeList.
     *
     * @return List<SourceStdAttributes>
     */
    public List<SourceStdAttributes> getSourceStdAttributeList() {
        return sourceStdAttributeList;
    }

    /**
     * Set the sourceStdAttributeList.
     *
     * @param sourceStdAttributeList <code>List<SourceStdAttributes></code>
     */
    public void setSourceStdAttributeList(List<SourceStdAttributes> sourceStdAttributeList) {
        this.sourceStdAttributeList = sourceStdAttributeList;
    }

    /**
     * Get the shoppingResponseIDs.
     *
     * @return ShoppingResponseIDs
     */
    public ShoppingResponseIDs getShoppingResponseIDs() {
        return shoppingResponseIDs;
    }

    /**
     * Set the shoppingResponseIDs.
     *
     * @param shoppingResponseIDs <code>ShoppingResponseIDs</code>
     */
    public void setShoppingResponseIDs(ShoppingResponseIDs shoppingResponseIDs) {
        this.shoppingResponseIDs = shoppingResponseIDs;
    }

    /**
     * Get the choice.
     *
     * @return Choice
     */
    public Choice getChoice() {
        return choice;
    }

    /**
     * Set the choice.
     *
     * @param choice <code>Choice</code>
     */
    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    /**
     * Get the images.
     *
     * @return Images
     */
    public Images getImages() {
        return images;
    }

    /**
     * Set the images.
     *
     * @param images <code>Images</code>
     */
    public void setImages(Images images) {
        this.images = images;
    }

    /**
     * Get the payloadStdAttributes.
     *
     * @return PayloadStdAttributes
     */
    public PayloadStdAttributes getPayloadStdAttributes() {
        return payloadStdAttributes;
    }

    /**
     * Set the payloadStdAttributes.
     *
     * @param payloadStdAttributes <code>PayloadStdAttributes</code>
     */
    public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }

    /**
     * Get the queryID.
     *
     * @return String
     */
    public String getQueryID() {
        return queryID;
    }

    /**
     * Set the queryID.
     *
     * @param queryID <code>String</code>
     */
    public void setQueryID(String queryID) {
        this.queryID = queryID;
    }

    /**
     * Get the version.
     *
     * @return String
     */
    public String getVersion() {
        return version;
    }

    /**
     * Set the version.
     *
     * @param version <code>String</code>
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Reuses the instance passed in and creates one only when it is null, so unmarshalling can
     * fill an existing object.
     */
    public static FlightPriceRS JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS a_, UnmarshallingContext ctx) throws JiBXException {
        if (a_ == null) {
            a_ = new FlightPriceRS();
        }

        return a_;
    }

    /**
     * Attributes are read here, separately from child elements, because they must be taken while
     * the start tag is still current. The payload attributes are set to null when none of them are
     * present, so a reused instance does not keep stale values.
     */
    public static FlightPriceRS JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS a_, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_);

        if (PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx))
            a_.setPayloadStdAttributes(PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(a_.
                    getPayloadStdAttributes(), ctx), ctx));
        else
            a_.setPayloadStdAttributes((PayloadStdAttributes)null);
        // A missing QueryID or version attribute yields null, because null is passed as the
        // default value.
        a_.setQueryID(ctx.attributeText(null, "QueryID", null));
        a_.setVersion(ctx.attributeText(null, "version", null));
        ctx.popObject();
        return a_;
    }

    /**
     * Children are read in a fixed document order: InfoGroup, source attributes,
     * ShoppingResponseIDs, the choice, then Images. Reordering these steps would make an element
     * that appears earlier in the input be skipped or rejected. Each absent child is set to null,
     * replacing any value on a reused instance, including the lists created by the constructor.
     */
    public static FlightPriceRS JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS a_, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_);

        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").isPresent(ctx))
            a_.setInfoGroup((InfoGroup)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").unmarshal(a_.getInfoGroup(), ctx));
        else
            a_.setInfoGroup((InfoGroup)null);
        if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_0(ctx))
            a_.setSourceStdAttributeList((List<SourceStdAttributes> )JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_0(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.
                    getSourceStdAttributeList(), ctx), ctx));
        else
            a_.setSourceStdAttributeList((List<SourceStdAttributes> )null);
        // ShoppingResponseIDs and Images are wrapper elements handled here: their start and end
        // tags are consumed in this method, and the nested unmarshal reads only the content.
        if (ctx.isAt(null, "ShoppingResponseIDs")) {
            ctx.parsePastStartTag(null, "ShoppingResponseIDs");
            a_.setShoppingResponseIDs(ShoppingResponseIDs.JiBX_binding_FlightPriceRS_unmarshal_1_0(ShoppingResponseIDs.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.getShoppingResponseIDs(),
                     ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "ShoppingResponseIDs");
        } else
            a_.setShoppingResponseIDs((ShoppingResponseIDs)null);
        if (Choice.JiBX_binding_FlightPriceRS_test_1_0(ctx))
            a_.setChoice(Choice.JiBX_binding_FlightPriceRS_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.
                    getChoice(), ctx), ctx));
        else
            a_.setChoice((Choice)null);
        if (ctx.isAt(null, "Images")) {
            ctx.parsePastStartTag(null, "Images");
            a_.setImages(Images.JiBX_binding_FlightPriceRS_unmarshal_1_0(Images.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.getImages(),
                     ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Images");
        } else
            a_.setImages((Images)null);
        ctx.popObject();
        return a_;
    }

    /**
    *
    *
    * @see org.jibx.runtime.IUnmarshallable#unmarshal
    */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // The binding is looked up by class name, so this string must match the name returned by
      // JiBX_getName and the name registered in the binding factory.
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS").unmarshal(this, ctx);
    }

    /**
    *
    *
    * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
    */

    public String JiBX_getName() {
        // This name is the key that the marshal and unmarshal lookups use; it must stay equal to
        // the fully qualified class name used in those lookups.
        return  "com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS";
    }

    /**
     * Attributes must be written before any child element, so this runs ahead of the element
     * marshal. Null values are omitted rather than written empty.
     */
    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS a_, MarshallingContext ctx) throws JiBXException {
        MarshallingContext mCtx = ctx;
        ctx.pushObject(a_);

        PayloadStdAttributes val_;
        
        if ((val_ = a_.getPayloadStdAttributes()) != null)
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(val_, ctx);
        if (a_.getQueryID() != null)
            mCtx = mCtx.attribute(0, "QueryID", a_.getQueryID());
        if (a_.getVersion() != null)
            mCtx.attribute(0, "version", a_.getVersion());
        ctx.popObject();
    }

    /**
     * Elements are written in the same order the unmarshal reads them, so the output can be read
     * back. Null fields produce no element.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS a_, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_);

        InfoGroup val_;
        List list_;
        ShoppingResponseIDs val2_;
        Choice choice_;
        Images images_;
        
        if ((val_ = a_.getInfoGroup()) != null)
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").marshal(val_, ctx);
        if ((list_ = a_.getSourceStdAttributeList()) != null)
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_42(list_, ctx);
        if ((val2_ = a_.getShoppingResponseIDs()) != null) {
            ctx.startTag(0, "ShoppingResponseIDs");
            ShoppingResponseIDs.JiBX_binding_FlightPriceRS_marshal_1_0(val2_, ctx);
            ctx.endTag(0, "ShoppingResponseIDs");
        }
        if ((choice_ = a_.getChoice()) != null)
            Choice.JiBX_binding_FlightPriceRS_marshal_1_0(choice_, ctx);
        if ((images_ = a_.getImages()) != null) {
            ctx.startTag(0, "Images");
            Images.JiBX_binding_FlightPriceRS_marshal_1_0(images_, ctx);
            ctx.endTag(0, "Images");
        }
        ctx.popObject();
    }

    /**
     *
     * @see org.jibx.runtime.IMarshallable#marshal
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      // Uses the same lookup name as unmarshal; renaming or moving the class requires updating
      // both strings.
      ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS").marshal(this, ctx);

    }

    /**
     * Names the binding factory class between '|' delimiters. The factory must exist under exactly
     * this name for the runtime to bind this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

    /**
     * Holds the two attributes of the single ResponseID child element.
     */
    public static class ShoppingResponseIDs implements Serializable {

        /**
         * Field responseIDPolicy
         */
        private String responseIDPolicy;

        /**
         * Field responseIDRefs
         */
        private String responseIDRefs;

        public ShoppingResponseIDs() {
        }

        /**
         * Get the responseIDPolicy.
         *
         * @return String
         */
        public String getResponseIDPolicy() {
            return responseIDPolicy;
        }

        /**
         * Set the responseIDPolicy.
         *
         * @param responseIDPolicy <code>String</code>
         */
        public void setResponseIDPolicy(String responseIDPolicy) {
            this.responseIDPolicy = responseIDPolicy;
        }

        /**
         * Get the responseIDRefs.
         *
         * @return String
         */
        public String getResponseIDRefs() {
            return responseIDRefs;
        }

        /**
         * Set the responseIDRefs.
         *
         * @param responseIDRefs <code>String</code>
         */
        public void setResponseIDRefs(String responseIDRefs) {
            this.responseIDRefs = responseIDRefs;
        }

        /**
         * Reuses the passed instance, or creates one when it is null.
         */
        public static ShoppingResponseIDs JiBX_binding_FlightPriceRS_newinstance_1_0(ShoppingResponseIDs a_, UnmarshallingContext ctx) throws JiBXException {
            if (a_ == null) {
                a_ = new ShoppingResponseIDs();
            }

            return a_;
        }

        /**
         * The ResponseID attributes are read after parseToStartTag but before parsePastStartTag,
         * because attributes are readable only while the start tag is current. ResponseID is
         * required here: unlike the optional children of FlightPriceRS, it is not guarded by an
         * isAt test.
         */
        public static ShoppingResponseIDs JiBX_binding_FlightPriceRS_unmarshal_1_0(ShoppingResponseIDs a_, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_);

            ctx.parseToStartTag(null, "ResponseID");
            a_.setResponseIDPolicy(ctx.attributeText(null, "policy", null));
            a_.setResponseIDRefs(ctx.attributeText(null, "refs", null));
            ctx.parsePastStartTag(null, "ResponseID");
            ctx.parsePastCurrentEndTag(null, "ResponseID");
            ctx.popObject();
            return a_;
        }

        /**
         * ResponseID is always written, as an empty element, even when both attributes are null.
         * Each null attribute is omitted.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(ShoppingResponseIDs a_, MarshallingContext ctx) throws JiBXException {
            MarshallingContext mCtx = ctx;
            ctx.pushObject(a_);

            mCtx = ctx.startTagAttributes(0, "ResponseID");
            if (a_.getResponseIDPolicy() != null)
                mCtx = mCtx.attribute(0, "policy", a_.getResponseIDPolicy());
            if (a_.getResponseIDRefs() != null)
                mCtx = mCtx.attribute(0, "refs", a_.getResponseIDRefs());
            mCtx.closeStartEmpty();
            ctx.popObject();
        }

    }

    /**
     * Holds one of two alternatives: a list of fare groups or optional services. choiceSelect
     * records which one was set, with -1 meaning neither.
     */
    public static class Choice implements Serializable {

        /**
         * Field choiceSelect
         */
        private int choiceSelect;

        /**
         * Resets the marker to -1, the only value setChoiceSelect accepts a new branch from. It
         * clears only the marker, so the stored fareGroupList and optionalServices values stay as
         * they were.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        /**
         * Locks the union to one branch: the first setter call after construction or
         * clearChoiceSelect() records its branch, and calling it again with the same branch is
         * allowed. Any other branch throws IllegalStateException until clearChoiceSelect() resets
         * the marker to -1.
         */
        private void setChoiceSelect(int next) {
            if (choiceSelect == -1) {
                choiceSelect = next;
            }
            else {
                if (choiceSelect != next) {
                    throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                }
            }
        }

        /**
         * The branch constants must differ from each other and from -1, because -1 marks "no
         * branch chosen" in setChoiceSelect and in the if... tests.
         */
        private static final int FARE_GROUP_LIST_CHOICE = 0;

        /**
         * Field fareGroupList
         */
        private List<FareGroup> fareGroupList;

        private static final int OPTIONAL_SERVICES_CHOICE = 1;

        /**
         * Field optionalServices
         */
        private OptionalServices optionalServices;

        /**
         * Starts with no branch chosen. fareGroupList is pre-filled with an empty list, so
         * getFareGroupList() returns non-null before any setter runs, but ifFareGroupList() stays
         * false until setFareGroupList is called.
         */
        public Choice() {
            choiceSelect = -1;
            fareGroupList = new ArrayList<>();
        }

        public boolean ifFareGroupList() {
            return (choiceSelect == FARE_GROUP_LIST_CHOICE);
        }

        public List<FareGroup> getFareGroupList() {
            return fareGroupList;
        }

        public void setFareGroupList(List<FareGroup> fareGroupList) {
            setChoiceSelect(FARE_GROUP_LIST_CHOICE);
            this.fareGroupList = fareGroupList;
        }

        public boolean ifOptionalServices() {
            return (choiceSelect == OPTIONAL_SERVICES_CHOICE);
        }

        public OptionalServices getOptionalServices() {
            return optionalServices;
        }

        public void setOptionalServices(OptionalServices optionalServices) {
            setChoiceSelect(OPTIONAL_SERVICES_CHOICE);
            this.optionalServices = optionalServices;
        }

        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            // True when the reader is at either branch of the choice. The caller in FlightPriceRS
            // uses it to decide whether to build a Choice at all or to set it to null.
            return (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_1(ctx) || ctx.isAt(null, "OptionalServices"));
        }

        /**
         * Reuses the passed instance, or creates one when it is null. A reused instance keeps its
         * current branch selection.
         */
        public static Choice JiBX_binding_FlightPriceRS_newinstance_1_0(Choice a_, UnmarshallingContext ctx) throws JiBXException {
            if (a_ == null) {
                a_ = new Choice();
            }

            return a_;
        }

        /**
         * The fare group list is tested first, so when the input is at a fare group element the
         * list branch wins. If neither a fare group nor OptionalServices is present, no setter
         * runs and the existing branch selection and values are left untouched.
         */
        public static Choice JiBX_binding_FlightPriceRS_unmarshal_1_0(Choice a_, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_);

            if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_1(ctx))
                a_.setFareGroupList((List<FareGroup> )JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_39(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.
                        getFareGroupList(), ctx), ctx));
            else
            if (ctx.isAt(null, "OptionalServices")) {
                if (ctx.isAt(null, "OptionalServices")) {
                    ctx.parsePastStartTag(null, "OptionalServices");
                    a_.setOptionalServices(OptionalServices.JiBX_binding_FlightPriceRS_unmarshal_1_0(OptionalServices.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.getOptionalServices(),
                             ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "OptionalServices");
                } else
                    a_.setOptionalServices((OptionalServices)null);
            }
            ctx.popObject();
            return a_;
        }

        /**
         * The fare group list is written whenever it is non-null, whatever branch is selected.
         * OptionalServices is written only when that branch is selected through
         * ifOptionalServices().
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Choice a_, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_);

            List list_;
            OptionalServices val_;
            
            if ((list_ = a_.getFareGroupList()) != null)
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_79(list_, ctx);
            if (a_.ifOptionalServices()) {
                val_ = a_.getOptionalServices();
                ctx.startTag(0, "OptionalServices");
                OptionalServices.JiBX_binding_FlightPriceRS_marshal_1_0(val_, ctx);
                ctx.endTag(0, "OptionalServices");
            }
            ctx.popObject();
        }

        /**
         * Holds one priced fare group. Its list fields start empty and every other field starts
         * null.
         */
        public static class FareGroup implements Serializable {

            /**
             * Field travelerGroupList
             */
            private List<TravelerGroup> travelerGroupList;

            /**
             * Field fareGroupCurrencyCode
             */
            private CurrencyCode fareGroupCurrencyCode;

            /**
             * Field fareGroupValidatingCarrier
             */
            private ValidatingCarrier fareGroupValidatingCarrier;

            /**
             * Field optionalServices
             */
            private OptionalServices optionalServices;

            /**
             * Field includedServices
             */
            private IncludedServices includedServices;

            /**
             * Field baggageDataList
             */
            private List<BaggageData> baggageDataList;

            /**
             * Field fareGroupFareCacheKey
             */
            private String fareGroupFareCacheKey;

            /**
             * Field redemption
             */
            private Redemption redemption;

            /**
             * Field awards
             */
            private Awards awards;

            /**
             * Field fareGroupFareType
             */
            private String fareGroupFareType;

            /**
             * Field fareGroupNetFare
             */
            private String fareGroupNetFare;

            public enum FareFormat implements Serializable { LCCB, LCCI }

            /**
             * Field fareGroupFareFormat
             */
            private FareGroup.FareFormat fareGroupFareFormat;

            /**
             * Field fareGroupTravelerCount
             */
            private BigInteger fareGroupTravelerCount;

            /**
             * Field fareGroupTotalPrice
             */
            private BigInteger fareGroupTotalPrice;

            /**
             * Field fareGroupSource
             */
            private String fareGroupSource;

            /**
             * Field fareGroupHistoricPricingDate
             */
            private Date fareGroupHistoricPricingDate;

            public enum ReissueOnly implements Serializable { Y, N }

            /**
             * Field fareGroupReissueOnly
             */
            private FareGroup.ReissueOnly fareGroupReissueOnly;

            /**
             * Field fareGroupFareNumber
             */
            private String fareGroupFareNumber;

            /**
             * Field fareGroupAutoExchange
             */
            private String fareGroupAutoExchange;

            /**
             * Field fareGroupSolutionType
             */
            private String fareGroupSolutionType;

            public enum ExchCalcMethod implements Serializable { BASE, EQV }

            /**
             * Field fareGroupExchCalcMethod
             */
            private FareGroup.ExchCalcMethod fareGroupExchCalcMethod;

            /**
             * Field fareGroupChangeType
             */
            private String fareGroupChangeType;

            /**
             * Both lists start empty so the getters return non-null on a fresh object. The setters
             * accept null.
             */
            public FareGroup() {
                travelerGroupList = new ArrayList<>();
                baggageDataList = new ArrayList<>();
            }

            /**
             * Get the travelerGroupList.
             *
             * @return List<TravelerGroup>
             */
            public List<TravelerGroup> getTravelerGroupList() {
                return travelerGroupList;
            }

            /**
             * Set the travelerGroupList.
             *
             * @param travelerGroupList <code>List<TravelerGroup></code>
             */
            public void setTravelerGroupList(List<TravelerGroup> travelerGroupList) {
                this.travelerGroupList = travelerGroupList;
            }

            /**
             * Get the fareGroupCurrencyCode.
             *
             * @return CurrencyCode
             */
            public CurrencyCode getFareGroupCurrencyCode() {
                return fareGroupCurrencyCode;
            }

            /**
             * Set the fareGroupCurrencyCode.
             *
             * @param fareGroupCurrencyCode <code>CurrencyCode</code>
             */
            public void setFareGroupCurrencyCode(CurrencyCode fareGroupCurrencyCode) {
                this.fareGroupCurrencyCode = fareGroupCurrencyCode;
            }

            /**
             * Get the fareGroupValidatingCarrier.
             *
             * @return ValidatingCarrier
             */
            public ValidatingCarrier getFareGroupValidatingCarrier() {
                return fareGroupValidatingCarrier;
            }

            /**
             * Set the fareGroupValidatingCarrier.
             *
             * @param fareGroupValidatingCarrier <code>ValidatingCarrier</code>
             */
            public void setFareGroupValidatingCarrier(ValidatingCarrier fareGroupValidatingCarrier) {
                this.fareGroupValidatingCarrier = fareGroupValidatingCarrier;
            }

            /**
             * Get the optionalServices.
             *
             * @return OptionalServices
             */
            public OptionalServices getOptionalServices() {
                return optionalServices;
            }

            /**
             * Set the optionalServices.
             *
             * @param optionalServices <code>OptionalServices</code>
             */
            public void setOptionalServices(OptionalServices optionalServices) {
                this.optionalServices = optionalServices;
            }

            /**
             * Get the includedServices.
             *
             * @return IncludedServices
             */
            public IncludedServices getIncludedServices() {
                return includedServices;
            }

            /**
             * Set the includedServices.
             *
             * @param includedServices <code>IncludedServices</code>
             */
            public void setIncludedServices(IncludedServices includedServices) {
                this.includedServices = includedServices;
            }

            /**
             * Get the baggageDataList.
             *
             * @return List<BaggageData>
             */
            public List<BaggageData> getBaggageDataList() {
                return baggageDataList;
            }

            /**
             * Set the baggageDataList.
             *
             * @param baggageDataList <code>List<BaggageData></code>
             */
            public void setBaggageDataList(List<BaggageData> baggageDataList) {
                this.baggageDataList = baggageDataList;
            }

            /**
             * Get the fareGroupFareCacheKey.
             *
             * @return String
             */
            public String getFareGroupFareCacheKey() {
                return fareGroupFareCacheKey;
            }

            /**
             * Set the fareGroupFareCacheKey.
             *
             * @param fareGroupFareCacheKey <code>String</code>
             */
            public void setFareGroupFareCacheKey(String fareGroupFareCacheKey) {
                this.fareGroupFareCacheKey = fareGroupFareCacheKey;
            }

            /**
             * Get the redemption.
             *
             * @return Redemption
             */
            public Redemption getRedemption() {
                return redemption;
            }

            /**
             * Set the redemption.
             *
             * @param redemption <code>Redemption</code>
             */
            public void setRedemption(Redemption redemption) {
                this.redemption = redemption;
            }

            /**
             * Get the awards.
             *
             * @return Awards
             */
            public Awards getAwards() {
                return awards;
            }

            /**
             * Set the awards.
             *
             * @param awards <code>Awards</code>
             */
            public void setAwards(Awards awards) {
                this.awards = awards;
            }

            /**
             * Get the fareGroupFareType.
             *
             * @return String
             */
            public String getFareGroupFareType() {
                return fareGroupFareType;
            }

            /**
             * Set the fareGroupFareType.
             *
             * @param fareGroupFareType <code>String</code>
             */
            public void setFareGroupFareType(String fareGroupFareType) {
                this.fareGroupFareType = fareGroupFareType;
            }

            /**
             * Get the fareGroupNetFare.
             *
             * @return String
             */
            public String getFareGroupNetFare() {
                return fareGroupNetFare;
            }

            /**
             * Set the fareGroupNetFare.
             *
             * @param fareGroupNetFare <code>String</code>
             */
            public void setFareGroupNetFare(String fareGroupNetFare) {
                this.fareGroupNetFare = fareGroupNetFare;
            }

            /**
             * Get the fareGroupFareFormat.
             *
             * @return FareFormat
             */
            public FareGroup.FareFormat getFareGroupFareFormat() {
                return fareGroupFareFormat;
            }

            /**
             * Set the fareGroupFareFormat.
             *
             * @param fareGroupFareFormat <code>FareFormat</code>
             */
            public void setFareGroupFareFormat(FareGroup.FareFormat fareGroupFareFormat) {
                this.fareGroupFareFormat = fareGroupFareFormat;
            }

            /**
             * Get the fareGroupTravelerCount.
             *
             * @return BigInteger
             */
            public BigInteger getFareGroupTravelerCount() {
                return fareGroupTravelerCount;
            }

            /**
             * Set the fareGroupTravelerCount.
             *
             * @param fareGroupTravelerCount <code>BigInteger</code>
             */
            public void setFareGroupTravelerCount(BigInteger fareGroupTravelerCount) {
                this.fareGroupTravelerCount = fareGroupTravelerCount;
            }

            /**
             * Get the fareGroupTotalPrice.
             *
             * @return BigInteger
             */
            public BigInteger getFareGroupTotalPrice() {
                return fareGroupTotalPrice;
            }

            /**
             * Set the fareGroupTotalPrice.
             *
             * @param fareGroupTotalPrice <code>BigInteger</code>
             */
            public void setFareGroupTotalPrice(BigInteger fareGroupTotalPrice) {
                this.fareGroupTotalPrice = fareGroupTotalPrice;
            }

            /**
             * Get the fareGroupSource.
             *
             * @return String
             */
            public String getFareGroupSource() {
                return fareGroupSource;
            }

            /**
             * Set the fareGroupSource.
             *
             * @param fareGroupSource <code>String</code>
             */
            public void setFareGroupSource(String fareGroupSource) {
                this.fareGroupSource = fareGroupSource;
            }

            /**
             * Get the fareGroupHistoricPricingDate.
             *
             * @return Date
             */
            public Date getFareGroupHistoricPricingDate() {
                return fareGroupHistoricPricingDate;
            }

            /**
             * Set the fareGroupHistoricPricingDate.
             *
             * @param fareGroupHistoricPricingDate <code>Date</code>
             */
            public void setFareGroupHistoricPricingDate(Date fareGroupHistoricPricingDate) {
                this.fareGroupHistoricPricingDate = fareGroupHistoricPricingDate;
            }

            /**
             * Get the fareGroupReissueOnly.
             *
             * @return ReissueOnly
             */
            public FareGroup.ReissueOnly getFareGroupReissueOnly() {
                return fareGroupReissueOnly;
            }

            /**
             * Set the fareGroupReissueOnly.
             *
             * @param fareGroupReissueOnly <code>ReissueOnly</code>
             */
            public void setFareGroupReissueOnly(FareGroup.ReissueOnly fareGroupReissueOnly) {
                this.fareGroupReissueOnly = fareGroupReissueOnly;
            }

            /**
             * Get the fareGroupFareNumber.
             *
             * @return String
             */
            public String getFareGroupFareNumber() {
                return fareGroupFareNumber;
            }

            /**
             * Set the fareGroupFareNumber.
             *
             * @param fareGroupFareNumber <code>String</code>
             */
            public void setFareGroupFareNumber(String fareGroupFareNumber) {
                this.fareGroupFareNumber = fareGroupFareNumber;
            }

            /**
             * Get the fareGroupAutoExchange.
             *
             * @return String
             */
            public String getFareGroupAutoExchange() {
                return fareGroupAutoExchange;
            }

            /**
             * Set the fareGroupAutoExchange.
             *
             * @param fareGroupAutoExchange <code>String</code>
             */
            public void setFareGroupAutoExchange(String fareGroupAutoExchange) {
                this.fareGroupAutoExchange = fareGroupAutoExchange;
            }

            /**
             * Get the fareGroupSolutionType.
             *
             * @return String
             */
            public String getFareGroupSolutionType() {
                return fareGroupSolutionType;
            }

            /**
             * Set the fareGroupSolutionType.
             *
             * @param fareGroupSolutionType <code>String</code>
             */
            public void setFareGroupSolutionType(String fareGroupSolutionType) {
                this.fareGroupSolutionType = fareGroupSolutionType;
            }

            /**
             * Get the fareGroupExchCalcMethod.
             *
             * @return ExchCalcMethod
             */
            public FareGroup.ExchCalcMethod getFareGroupExchCalcMethod() {
                return fareGroupExchCalcMethod;
            }

            /**
             * Set the fareGroupExchCalcMethod.
             *
             * @param fareGroupExchCalcMethod <code>ExchCalcMethod</code>
             */
            public void setFareGroupExchCalcMethod(FareGroup.ExchCalcMethod fareGroupExchCalcMethod) {
                this.fareGroupExchCalcMethod = fareGroupExchCalcMethod;
            }

            /**
             * Get the fareGroupChangeType.
             *
             * @return String
             */
            public String getFareGroupChangeType() {
                return fareGroupChangeType;
            }

            /**
             * Set the fareGroupChangeType.
             *
             * @param fareGroupChangeType <code>String</code>
             */
            public void setFareGroupChangeType(String fareGroupChangeType) {
                this.fareGroupChangeType = fareGroupChangeType;
            }

            /**
             * True only when the reader is positioned at a FareGroup element.
             */
            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "FareGroup");
            }

            /**
             * Reuses the passed instance, or creates one when it is null.
             */
            public static FareGroup JiBX_binding_FlightPriceRS_newinstance_1_0(FareGroup a_, UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new FareGroup();
                }

                return a_;
            }

            /**
             * Reads one FareGroup element into the given instance, or into a new one if null.
             * Child elements are read strictly in schema order, so a reorder here must be mirrored
             * in the marshal method. Fields for absent optional children are reset to null, so a
             * reused instance keeps nothing from an earlier parse.
             */
            public static FareGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(FareGroup instance, UnmarshallingContext ctx) throws JiBXException
            {
                // The tracked object must be pushed before any nested unmarshaller runs so they
                // can see their parent. It is popped just before return, and an exception between
                // the two leaves it on the stack.
                ctx.pushTrackedObject(instance);
                // The reader stops on the start tag rather than past it, because attributes can
                // only be read while positioned there.
                ctx.parseToStartTag(null, "FareGroup");
                // No default is given, so a missing FareType fails the parse. TravelerCount and
                // TotalPrice below are required in the same way.
                instance.setFareGroupFareType(ctx.attributeText(null, "FareType"));
                instance.setFareGroupNetFare(ctx.attributeText(null, "NetFare", null));
                // The value is trimmed before the enum lookup, so " LCCB " is accepted. valueOf is
                // case-sensitive and throws IllegalArgumentException for anything other than LCCB
                // or LCCI.
                String fareFormat = WhitespaceConversions.trim(ctx.attributeText(null, "FareFormat", null));
                instance.setFareGroupFareFormat(fareFormat == null ? null : FareFormat.valueOf(fareFormat));
                String travelerCount = WhitespaceConversions.trim(ctx.attributeText(null, "TravelerCount"));
                // The whole attribute must be an integer: "2" gives 2, while "2.0" or an empty
                // value throws NumberFormatException.
                instance.setFareGroupTravelerCount(travelerCount == null ? null : new BigInteger(travelerCount));
                String totalPrice = WhitespaceConversions.trim(ctx.attributeText(null, "TotalPrice"));
                // TotalPrice is held as a BigInteger, so a decimal amount such as "150.00" is
                // rejected here rather than rounded.
                instance.setFareGroupTotalPrice(totalPrice == null ? null : new BigInteger(totalPrice));
                instance.setFareGroupSource(ctx.attributeText(null, "Source", null));
                String historicPricingDate = WhitespaceConversions.trim(ctx.attributeText(null, "HistoricPricingDate", null));
                // The text must be in the plain date form that JiBX Utility accepts, or
                // deserializeSqlDate throws.
                instance.setFareGroupHistoricPricingDate(historicPricingDate == null ? null : Utility.deserializeSqlDate(historicPricingDate));
                String reissueOnly = WhitespaceConversions.trim(ctx.attributeText(null, "ReissueOnly", null));
                // Only Y or N are accepted after trimming. Lowercase or other values throw.
                instance.setFareGroupReissueOnly(reissueOnly == null ? null : ReissueOnly.valueOf(reissueOnly));
                instance.setFareGroupFareNumber(ctx.attributeText(null, "FareNumber", null));
                instance.setFareGroupAutoExchange(ctx.attributeText(null, "AutoExchange", null));
                instance.setFareGroupSolutionType(ctx.attributeText(null, "SolutionType", null));
                String exchCalcMethod = WhitespaceConversions.trim(ctx.attributeText(null, "ExchCalcMethod", null));
                // Only BASE or EQV are accepted after trimming.
                instance.setFareGroupExchCalcMethod(exchCalcMethod == null ? null : ExchCalcMethod.valueOf(exchCalcMethod));
                instance.setFareGroupChangeType(ctx.attributeText(null, "ChangeType", null));
                // All attributes must be consumed before moving past the start tag. Any attribute
                // read after this point would no longer be reachable.
                ctx.parsePastStartTag(null, "FareGroup");
                // The TravelerGroup list is always read, unlike BaggageData below, and the
                // existing list is passed in for reuse.
                instance.setTravelerGroupList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_17(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTravelerGroupList(), ctx), ctx));
                CurrencyCode fareGroupCurrencyCode = instance.getFareGroupCurrencyCode();
                // CurrencyCode and ValidatingCarrier are delegated to the registered CommonTypes
                // unmarshallers. The current value is passed so that it can be reused.
                instance.setFareGroupCurrencyCode((CurrencyCode) ctx
                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                        .unmarshal(fareGroupCurrencyCode, ctx));
                ValidatingCarrier fareGroupValidatingCarrier = instance.getFareGroupValidatingCarrier();
                instance.setFareGroupValidatingCarrier((ValidatingCarrier) ctx
                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                        .unmarshal(fareGroupValidatingCarrier, ctx));
                // Presence is decided by peeking at the next element name. If the schema order is
                // broken, the element is treated as absent and the parse fails later at the
                // FareGroup end tag.
                if (ctx.isAt(null, "OptionalServices"))
                {
                    ctx.parsePastStartTag(null, "OptionalServices");
                    instance.setOptionalServices(OptionalServices.JiBX_binding_FlightPriceRS_unmarshal_1_0(OptionalServices.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getOptionalServices(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "OptionalServices");
                }
                else
                {
                    instance.setOptionalServices(null);
                }
                if (ctx.isAt(null, "IncludedServices"))
                {
                    ctx.parsePastStartTag(null, "IncludedServices");
                    instance.setIncludedServices(IncludedServices.JiBX_binding_FlightPriceRS_unmarshal_1_0(IncludedServices.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getIncludedServices(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "IncludedServices");
                }
                else
                {
                    instance.setIncludedServices(null);
                }
                // BaggageData is null, not an empty list, when the first element is not present.
                // The marshal method depends on this, since it writes nothing for a null list.
                instance.setBaggageDataList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_19(ctx)
                        ? null
                        : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_34(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getBaggageDataList(), ctx), ctx));
                // A missing FareCacheKey yields null because a default of null is supplied.
                instance.setFareGroupFareCacheKey(ctx.parseElementText(null, "FareCacheKey", null));
                if (ctx.isAt(null, "Redemption"))
                {
                    // Redemption carries attributes, so they are read before its content
                    ctx.parseToStartTag(null, "Redemption");
                    // Redemption is handled in two passes, attributes first and then content. Both
                    // passes must work on the same instance, which is why the second call takes
                    // getRedemption.
                    instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getRedemption(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Redemption");
                    instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getRedemption(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Redemption");
                }
                else
                {
                    instance.setRedemption(null);
                }
                if (ctx.isAt(null, "Awards"))
                {
                    ctx.parsePastStartTag(null, "Awards");
                    instance.setAwards(Awards.JiBX_binding_FlightPriceRS_unmarshal_1_0(Awards.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getAwards(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Awards");
                }
                else
                {
                    instance.setAwards(null);
                }
                // Any unexpected trailing child of FareGroup makes this end-tag check fail.
                ctx.parsePastCurrentEndTag(null, "FareGroup");
                ctx.popObject();
                return instance;
            }

            /**
             * Writes the instance as a FareGroup element in the same child order that the
             * unmarshal method expects. Before calling, FareType, TravelerCount, TotalPrice and
             * the TravelerGroup list must be set, because TravelerCount and TotalPrice are
             * dereferenced without a null check. Optional attributes and elements are left out
             * when null.
             */
            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FareGroup instance, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                // All attributes must be written before closeStartContent. Once the start tag is
                // closed, further attribute calls are not valid.
                MarshallingContext context = ctx.startTagAttributes(0, "FareGroup")
                        .attribute(0, "FareType", instance.getFareGroupFareType());
                if (instance.getFareGroupNetFare() != null)
                {
                    context = context.attribute(0, "NetFare", instance.getFareGroupNetFare());
                }
                if (instance.getFareGroupFareFormat() != null)
                {
                    context = context.attribute(0, "FareFormat", instance.getFareGroupFareFormat().name());
                }
                // toString here throws NullPointerException if either value is null. No null guard
                // exists for these required attributes.
                MarshallingContext context1 = context.attribute(0, "TravelerCount",
                        instance.getFareGroupTravelerCount().toString())
                        .attribute(0, "TotalPrice", instance.getFareGroupTotalPrice().toString());
                if (instance.getFareGroupSource() != null)
                {
                    context1 = context1.attribute(0, "Source", instance.getFareGroupSource());
                }
                if (instance.getFareGroupHistoricPricingDate() != null)
                {
                    context1 = context1.attribute(0, "HistoricPricingDate",
                            Utility.serializeSqlDate(instance.getFareGroupHistoricPricingDate()));
                }
                if (instance.getFareGroupReissueOnly() != null)
                {
                    context1 = context1.attribute(0, "ReissueOnly", instance.getFareGroupReissueOnly().name());
                }
                if (instance.getFareGroupFareNumber() != null)
                {
                    context1 = context1.attribute(0, "FareNumber", instance.getFareGroupFareNumber());
                }
                if (instance.getFareGroupAutoExchange() != null)
                {
                    context1 = context1.attribute(0, "AutoExchange", instance.getFareGroupAutoExchange());
                }
                if (instance.getFareGroupSolutionType() != null)
                {
                    context1 = context1.attribute(0, "SolutionType", instance.getFareGroupSolutionType());
                }
                if (instance.getFareGroupExchCalcMethod() != null)
                {
                    context1 = context1.attribute(0, "ExchCalcMethod", instance.getFareGroupExchCalcMethod().name());
                }
                if (instance.getFareGroupChangeType() != null)
                {
                    context1 = context1.attribute(0, "ChangeType", instance.getFareGroupChangeType());
                }
                // context2 is the context after the start tag has been closed. It is reused for
                // FareCacheKey and the end tag, so writes must happen in sequence on this one
                // stream.
                MarshallingContext context2 = context1.closeStartContent();
                // The marshal calls between here and FareCacheKey write through ctx directly, so
                // their output lands before FareCacheKey, matching the read order.
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_59(instance.getTravelerGroupList(), ctx);
                CurrencyCode fareGroupCurrencyCode = instance.getFareGroupCurrencyCode();
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                        .marshal(fareGroupCurrencyCode, ctx);
                ValidatingCarrier fareGroupValidatingCarrier = instance.getFareGroupValidatingCarrier();
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                        .marshal(fareGroupValidatingCarrier, ctx);
                if (instance.getOptionalServices() != null)
                {
                    OptionalServices optionalServices = instance.getOptionalServices();
                    ctx.startTag(0, "OptionalServices");
                    OptionalServices.JiBX_binding_FlightPriceRS_marshal_1_0(optionalServices, ctx);
                    ctx.endTag(0, "OptionalServices");
                }
                if (instance.getIncludedServices() != null)
                {
                    IncludedServices includedServices = instance.getIncludedServices();
                    ctx.startTag(0, "IncludedServices");
                    IncludedServices.JiBX_binding_FlightPriceRS_marshal_1_0(includedServices, ctx);
                    ctx.endTag(0, "IncludedServices");
                }
                List baggageDataList = instance.getBaggageDataList();
                if (baggageDataList != null)
                {
                    // A null list produces no BaggageData output at all, while an empty list is
                    // passed on to the adapter.
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_74(baggageDataList, ctx);
                }
                if (instance.getFareGroupFareCacheKey() != null)
                {
                    context2 = context2.element(0, "FareCacheKey", instance.getFareGroupFareCacheKey());
                }
                if (instance.getRedemption() != null)
                {
                    Redemption redemption = instance.getRedemption();
                    // The Redemption start tag is opened with attributes, closed after
                    // marshalAttr, and then its content is written. This mirrors the two-pass
                    // read.
                    ctx.startTagAttributes(0, "Redemption");
                    Redemption.JiBX_binding_FlightPriceRS_marshalAttr_1_0(redemption, ctx);
                    ctx.closeStartContent();
                    Redemption.JiBX_binding_FlightPriceRS_marshal_1_0(redemption, ctx);
                    ctx.endTag(0, "Redemption");
                }
                if (instance.getAwards() != null)
                {
                    Awards awards = instance.getAwards();
                    ctx.startTag(0, "Awards");
                    Awards.JiBX_binding_FlightPriceRS_marshal_1_0(awards, ctx);
                    ctx.endTag(0, "Awards");
                }
                context2.endTag(0, "FareGroup");
                ctx.popObject();
            }

            public static class TravelerGroup implements Serializable
            {
                /**
                 * Holds one TravelerGroup's pricing, rules and traveler-type attributes. The
                 * fields are plain storage, and reading and writing are done by the binding code.
                 */
                private BaseFareType travelerGroupPriceBaseFare;
                private Taxes travelerGroupPriceTaxes;
                private ExemptedTaxes travelerGroupPriceExemptedTaxes;
                private BigInteger travelerGroupPriceTotal;
                private CommissionGroup commissionGroup;
                /**
                 * List fields start empty rather than null, but their setters accept any list
                 * including null, so callers cannot assume non-null after a set.
                 */
                private List<FareInfo> fareInfoList = new ArrayList<>();
                private String travelerGroupTripMileage;
                private com.evtavan.farelogix.ws.FlightPriceRS.Penalty travelerGroupPenalty;
                private AdvancePurchase advancePurchase;
                private AdvanceTicketing advanceTicketing;
                private InstantPurchase instantPurchase;
                private Ticketless ticketless;
                private MinimumStay minimumStay;
                private MaximumStay maximumStay;
                private TicketByDate travelerGroupTicketByDate;
                private List<Remark> remarkList = new ArrayList<>();
                private List<Endorsement> endorsementList = new ArrayList<>();
                private String travelerGroupFareCalculation;
                private CorporateFares corporateFares;
                private Certificates certificates;
                private String travelerGroupTourCode;
                private RuleBuster ruleBuster;
                private ExchangeInfo exchangeInfo;
                private FeeGroup feeGroup;
                private String travelerGroupTypeRequested;
                private String travelerGroupTypePriced;
                private BigInteger travelerGroupTypeCount;
                private BigInteger travelerGroupTypeTotalPrice;
                private FCICode travelerGroupFCICode;
                private String travelerGroupChangeType;
                private String travelerGroupTour;

                public BaseFareType getTravelerGroupPriceBaseFare() { return travelerGroupPriceBaseFare; }
                public void setTravelerGroupPriceBaseFare(BaseFareType travelerGroupPriceBaseFare) { this.travelerGroupPriceBaseFare = travelerGroupPriceBaseFare; }

                public Taxes getTravelerGroupPriceTaxes() { return travelerGroupPriceTaxes; }
                public void setTravelerGroupPriceTaxes(Taxes travelerGroupPriceTaxes) { this.travelerGroupPriceTaxes = travelerGroupPriceTaxes; }

                public ExemptedTaxes getTravelerGroupPriceExemptedTaxes() { return travelerGroupPriceExemptedTaxes; }
                public void setTravelerGroupPriceExemptedTaxes(ExemptedTaxes travelerGroupPriceExemptedTaxes) { this.travelerGroupPriceExemptedTaxes = travelerGroupPriceExemptedTaxes; }

                public BigInteger getTravelerGroupPriceTotal() { return travelerGroupPriceTotal; }
                public void setTravelerGroupPriceTotal(BigInteger travelerGroupPriceTotal) { this.travelerGroupPriceTotal = travelerGroupPriceTotal; }

                public CommissionGroup getCommissionGroup() { return commissionGroup; }
                public void setCommissionGroup(CommissionGroup commissionGroup) { this.commissionGroup = commissionGroup; }

                public List<FareInfo> getFareInfoList() { return fareInfoList; }
                public void setFareInfoList(List<FareInfo> list) { fareInfoList = list; }

                public String getTravelerGroupTripMileage() { return travelerGroupTripMileage; }
                public void setTravelerGroupTripMileage(String travelerGroupTripMileage) { this.travelerGroupTripMileage = travelerGroupTripMileage; }

                public com.evtavan.farelogix.ws.FlightPriceRS.Penalty getTravelerGroupPenalty() { return travelerGroupPenalty; }
                public void setTravelerGroupPenalty(com.evtavan.farelogix.ws.FlightPriceRS.Penalty travelerGroupPenalty) { this.travelerGroupPenalty = travelerGroupPenalty; }

                public AdvancePurchase getAdvancePurchase() { return advancePurchase; }
                public void setAdvancePurchase(AdvancePurchase advancePurchase) { this.advancePurchase = advancePurchase; }

                public AdvanceTicketing getAdvanceTicketing() { return advanceTicketing; }
                public void setAdvanceTicketing(AdvanceTicketing advanceTicketing) { this.advanceTicketing = advanceTicketing; }

                public InstantPurchase getInstantPurchase() { return instantPurchase; }
                public void setInstantPurchase(InstantPurchase instantPurchase) { this.instantPurchase = instantPurchase; }

                public Ticketless getTicketless() { return ticketless; }
                public void setTicketless(Ticketless ticketless) { this.ticketless = ticketless; }

                public MinimumStay getMinimumStay() { return minimumStay; }
                public void setMinimumStay(MinimumStay minimumStay) { this.minimumStay = minimumStay; }

                public MaximumStay getMaximumStay() { return maximumStay; }
                public void setMaximumStay(MaximumStay maximumStay) { this.maximumStay = maximumStay; }

                public TicketByDate getTravelerGroupTicketByDate() { return travelerGroupTicketByDate; }
                public void setTravelerGroupTicketByDate(TicketByDate travelerGroupTicketByDate) { this.travelerGroupTicketByDate = travelerGroupTicketByDate; }

                public List<Remark> getRemarkList() { return remarkList; }
                public void setRemarkList(List<Remark> list) { remarkList = list; }

                public List<Endorsement> getEndorsementList() { return endorsementList; }
                public void setEndorsementList(List<Endorsement> list) { endorsementList = list; }

                public String getTravelerGroupFareCalculation() { return travelerGroupFareCalculation; }
                public void setTravelerGroupFareCalculation(String travelerGroupFareCalculation) { this.travelerGroupFareCalculation = travelerGroupFareCalculation; }

                public CorporateFares getCorporateFares() { return corporateFares; }
                public void setCorporateFares(CorporateFares corporateFares) { this.corporateFares = corporateFares; }

                public Certificates getCertificates() { return certificates; }
                public void setCertificates(Certificates certificates) { this.certificates = certificates; }

                public String getTravelerGroupTourCode() { return travelerGroupTourCode; }
                public void setTravelerGroupTourCode(String travelerGroupTourCode) { this.travelerGroupTourCode = travelerGroupTourCode; }

                public RuleBuster getRuleBuster() { return ruleBuster; }
                public void setRuleBuster(RuleBuster ruleBuster) { this.ruleBuster = ruleBuster; }

                public ExchangeInfo getExchangeInfo() { return exchangeInfo; }
                public void setExchangeInfo(ExchangeInfo exchangeInfo) { this.exchangeInfo = exchangeInfo; }

                public FeeGroup getFeeGroup() { return feeGroup; }
                public void setFeeGroup(FeeGroup feeGroup) { this.feeGroup = feeGroup; }

                public String getTravelerGroupTypeRequested() { return travelerGroupTypeRequested; }
                public void setTravelerGroupTypeRequested(String travelerGroupTypeRequested) { this.travelerGroupTypeRequested = travelerGroupTypeRequested; }

                public String getTravelerGroupTypePriced() { return travelerGroupTypePriced; }
                public void setTravelerGroupTypePriced(String travelerGroupTypePriced) { this.travelerGroupTypePriced = travelerGroupTypePriced; }

                public BigInteger getTravelerGroupTypeCount() { return travelerGroupTypeCount; }
                public void setTravelerGroupTypeCount(BigInteger travelerGroupTypeCount) { this.travelerGroupTypeCount = travelerGroupTypeCount; }

                public BigInteger getTravelerGroupTypeTotalPrice() { return travelerGroupTypeTotalPrice; }
                public void setTravelerGroupTypeTotalPrice(BigInteger travelerGroupTypeTotalPrice) { this.travelerGroupTypeTotalPrice = travelerGroupTypeTotalPrice; }

                public FCICode getTravelerGroupFCICode() { return travelerGroupFCICode; }
                public void setTravelerGroupFCICode(FCICode travelerGroupFCICode) { this.travelerGroupFCICode = travelerGroupFCICode; }

                public String getTravelerGroupChangeType() { return travelerGroupChangeType; }
                public void setTravelerGroupChangeType(String travelerGroupChangeType) { this.travelerGroupChangeType = travelerGroupChangeType; }

                public String getTravelerGroupTour() { return travelerGroupTour; }
                public void setTravelerGroupTour(String travelerGroupTour) { this.travelerGroupTour = travelerGroupTour; }


                /**
                 * True only when the reader is positioned on a TravelerGroup start tag. The list
                 * reader uses this to decide whether another item follows.
                 */
                public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
                {
                    return ctx.isAt(null, "TravelerGroup");
                }

                /**
                 * Returns the given instance unchanged when one exists, so repeated parsing fills
                 * the same object instead of replacing it.
                 */
                public static TravelerGroup JiBX_binding_FlightPriceRS_newinstance_1_0(TravelerGroup instance, UnmarshallingContext ctx) throws JiBXException
                {
                    return instance == null ? new TravelerGroup() : instance;
                }

				/**
				 * Reads one TravelerGroup element into obj, which may be an existing instance to
				 * refill. Child elements are read in a fixed order, which must match the order the
				 * marshal method writes them in; moving a step in one method without the other
				 * breaks round trips.
				 */
				public static TravelerGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelerGroup obj, UnmarshallingContext ctx)
					throws JiBXException {
					
					ctx.pushTrackedObject(obj);
					
					ctx.parseToStartTag(null, "TravelerGroup");
					obj.setTravelerGroupTypeRequested(ctx.attributeText(null, "TypeRequested"));
					obj.setTravelerGroupTypePriced(ctx.attributeText(null, "TypePriced"));
					// TypeCount and TypeTotalPrice become BigInteger, so a missing attribute gives
					// null, but a present value that is not an integer (for example "12.50") makes
					// new BigInteger throw NumberFormatException.
					String att = WhitespaceConversions.trim(
						ctx.attributeText(null, "TypeCount"));
					obj.setTravelerGroupTypeCount(
						(att == null ? null : new BigInteger(att)));
					att = WhitespaceConversions.trim(ctx.attributeText(null, "TypeTotalPrice"));
					obj.setTravelerGroupTypeTotalPrice(
						(att == null ? null : new BigInteger(att)));
					// These three attributes are optional and fall back to null when absent;
					// FCICode is converted through its own deserializer.
					att = WhitespaceConversions.trim(
						ctx.attributeText(null, "FCICode", null));
					obj.setTravelerGroupFCICode((att == null ? null :
						FCICode._jibx_deserialize(att)));
					obj.setTravelerGroupChangeType(
						ctx.attributeText(null, "ChangeType", null));
					obj.setTravelerGroupTour(
						ctx.attributeText(null, "Tour", null));
					ctx.parsePastStartTag(null, "TravelerGroup");
					
					// Price is required: parseToStartTag fails if the next element is not Price.
					// Its Total attribute is read before moving past the start tag, because
					// attributes can only be read while positioned on the tag.
					ctx.parseToStartTag(null, "Price");
					att = WhitespaceConversions.trim(
						ctx.attributeText(null, "Total"));
					obj.setTravelerGroupPriceTotal(
						(att == null ? null : new BigInteger(att)));
					ctx.parsePastStartTag(null, "Price");
					
					// BaseFare is read in two passes, attributes while on the start tag, then
					// content after it, each pass reusing the instance the previous one filled.
					ctx.parseToStartTag(null, "BaseFare");
					obj.setTravelerGroupPriceBaseFare(BaseFareType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
						BaseFareType.JiBX_binding_CommonTypes_newinstance_1_0(obj.getTravelerGroupPriceBaseFare(), ctx), ctx));
					ctx.parsePastStartTag(null, "BaseFare");
					obj.setTravelerGroupPriceBaseFare(BaseFareType.JiBX_binding_CommonTypes_unmarshal_1_0(
						obj.getTravelerGroupPriceBaseFare(), ctx));
					
					ctx.parsePastCurrentEndTag(null, "BaseFare");
					
					obj.setTravelerGroupPriceTaxes(
						(Taxes)((IUnmarshallingContext)ctx).getUnmarshaller(
							"com.evtavan.farelogix.ws.FlightPriceRS.Taxes")
							.unmarshal(obj.getTravelerGroupPriceTaxes(), ctx));
					
					// ExemptedTaxes is optional; when it is absent the field is reset to null so a
					// reused obj does not keep a stale value.
					if(((IUnmarshallingContext)ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").
						isPresent(ctx)) {
						
						obj.setTravelerGroupPriceExemptedTaxes(
							(ExemptedTaxes)((IUnmarshallingContext)ctx).getUnmarshaller(
								"com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes")
								.unmarshal(obj.getTravelerGroupPriceExemptedTaxes(), ctx));
						
					} else {
						obj.setTravelerGroupPriceExemptedTaxes(null);
					}
					
					// Closes Price; Taxes and ExemptedTaxes must both be consumed before this
					// point.
					ctx.parsePastCurrentEndTag(null, "Price");
					
					// CommissionGroup is optional and, like BaseFare, is read in an attribute pass
					// and then a content pass.
					if(((IUnmarshallingContext)ctx).isAt(null, "CommissionGroup")) {
						ctx.parseToStartTag(null, "CommissionGroup");
						obj.setCommissionGroup(CommissionGroup.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
							CommissionGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getCommissionGroup(), ctx), ctx));
						ctx.parsePastStartTag(null, "CommissionGroup");
						
						obj.setCommissionGroup(CommissionGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							obj.getCommissionGroup(), ctx));
						
						ctx.parsePastCurrentEndTag(null, "CommissionGroup");
					} else {
						obj.setCommissionGroup(null);
					}
					
					// FareRules is required, and every element up to its end tag is read inside
					// it. FareInfoList is read first and is not guarded by a presence test.
					ctx.parsePastStartTag(null, "FareRules");
					
					obj.setFareInfoList(
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_8(
							JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getFareInfoList(), ctx), ctx));
					
					// TripMileage, FareCalculation and TourCode are optional text elements; they
					// become null when absent.
					obj.setTravelerGroupTripMileage(ctx.parseElementText(null, "TripMileage", null));
					
					if(((IUnmarshallingContext)ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.FlightPriceRS.Penalty").
						isPresent(ctx)) {
						
						obj.setTravelerGroupPenalty(
							(com.evtavan.farelogix.ws.FlightPriceRS.Penalty)((IUnmarshallingContext)ctx).getUnmarshaller(
								"com.evtavan.farelogix.ws.FlightPriceRS.Penalty")
								.unmarshal(obj.getTravelerGroupPenalty(), ctx));
						
					} else {
						obj.setTravelerGroupPenalty(null);
					}
					
					// Each optional child is tested for presence before it is unmarshalled, so a
					// missing element yields null rather than a parse error. The test order must
					// follow the element order in the document.
					obj.setAdvancePurchase(AdvancePurchase.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? AdvancePurchase.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvancePurchase.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvancePurchase(), ctx), ctx) : null);
					
					obj.setAdvanceTicketing(AdvanceTicketing.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? AdvanceTicketing.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceTicketing.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvanceTicketing(), ctx), ctx) : null);
					
					obj.setInstantPurchase(InstantPurchase.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? InstantPurchase.JiBX_binding_FlightPriceRS_unmarshal_1_0(InstantPurchase.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getInstantPurchase(), ctx), ctx) : null);
					
					obj.setTicketless(Ticketless.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? Ticketless.JiBX_binding_FlightPriceRS_unmarshal_1_0(Ticketless.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTicketless(), ctx), ctx) : null);
					
					obj.setMinimumStay(MinimumStay.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? MinimumStay.JiBX_binding_FlightPriceRS_unmarshal_1_0(MinimumStay.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMinimumStay(), ctx), ctx) : null);
					
					obj.setMaximumStay(MaximumStay.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? MaximumStay.JiBX_binding_FlightPriceRS_unmarshal_1_0(MaximumStay.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaximumStay(), ctx), ctx) : null);
					
					if(((IUnmarshallingContext)ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate").
						isPresent(ctx)) {
						
						obj.setTravelerGroupTicketByDate(
							(TicketByDate)((IUnmarshallingContext)ctx).getUnmarshaller(
								"com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
								.unmarshal(obj.getTravelerGroupTicketByDate(), ctx));
						
					} else {
						obj.setTravelerGroupTicketByDate(null);
					}
					
					obj.setRemarkList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_10(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_10(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getRemarkList(), ctx), ctx) : null);
					
					obj.setEndorsementList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_11(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_11(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getEndorsementList(), ctx), ctx) : null);
					
					obj.setTravelerGroupFareCalculation(ctx.parseElementText(null, "FareCalculation", null));
					
					obj.setCorporateFares(CorporateFares.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? CorporateFares.JiBX_binding_FlightPriceRS_unmarshal_1_0(CorporateFares.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getCorporateFares(), ctx), ctx) : null);
					
					// Certificates and RuleBuster have only content, with no attributes, so there
					// is no attribute pass before their contents.
					if(((IUnmarshallingContext)ctx).isAt(null, "Certificates")) {
						ctx.parsePastStartTag(null, "Certificates");
						
						obj.setCertificates(Certificates.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							Certificates.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getCertificates(), ctx), ctx));
						
						ctx.parsePastCurrentEndTag(null, "Certificates");
					} else {
						obj.setCertificates(null);
					}
					
					obj.setTravelerGroupTourCode(ctx.parseElementText(null, "TourCode", null));
					
					if(((IUnmarshallingContext)ctx).isAt(null, "RuleBuster")) {
						ctx.parsePastStartTag(null, "RuleBuster");
						
						obj.setRuleBuster(RuleBuster.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							RuleBuster.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getRuleBuster(), ctx), ctx));
						
						ctx.parsePastCurrentEndTag(null, "RuleBuster");
					} else {
						obj.setRuleBuster(null);
					}
					
					// ExchangeInfo and FeeGroup are siblings of FareRules, so FareRules must be
					// closed before they are tested.
					ctx.parsePastCurrentEndTag(null, "FareRules");
					
					if(((IUnmarshallingContext)ctx).isAt(null, "ExchangeInfo")) {
						ctx.parsePastStartTag(null, "ExchangeInfo");
						
						obj.setExchangeInfo(ExchangeInfo.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							ExchangeInfo.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getExchangeInfo(), ctx), ctx));
						
						ctx.parsePastCurrentEndTag(null, "ExchangeInfo");
					} else {
						obj.setExchangeInfo(null);
					}
					if(((IUnmarshallingContext)ctx).isAt(null, "FeeGroup")) {
						ctx.parseToStartTag(null, "FeeGroup");
						obj.setFeeGroup(FeeGroup.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
							FeeGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getFeeGroup(), ctx), ctx));
						ctx.parsePastStartTag(null, "FeeGroup");
						
						obj.setFeeGroup(FeeGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0(
							obj.getFeeGroup(), ctx));
						
						ctx.parsePastCurrentEndTag(null, "FeeGroup");
					} else {
						obj.setFeeGroup(null);
					}
					ctx.parsePastCurrentEndTag(null, "TravelerGroup");
					
					// Pops the object pushed at the start; the push and pop must stay balanced.
					ctx.popObject();
					
					return obj;
				}

				/**
				 * Writes obj as a TravelerGroup element, in the same element order the unmarshal
				 * method expects.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(TravelerGroup obj,
					MarshallingContext ctx) throws JiBXException {
					
					ctx.pushObject(obj);
					
					// TypeCount, TypeTotalPrice and PriceTotal are written without null checks, so
					// a null value throws NullPointerException here. Unmarshalled input can set
					// them to null when the attribute is missing, so such an object cannot be
					// written back until they are filled.
					ctx.startTagAttributes(0, "TravelerGroup")
						.attribute(0, "TypeRequested", obj.getTravelerGroupTypeRequested())
						.attribute(0, "TypePriced", obj.getTravelerGroupTypePriced())
						.attribute(0, "TypeCount", obj.getTravelerGroupTypeCount().toString())
						.attribute(0, "TypeTotalPrice", obj.getTravelerGroupTypeTotalPrice().toString());
					// Optional attributes are written only when non-null, mirroring how they are
					// read back as null.
					if(obj.getTravelerGroupFCICode() != null) {
						ctx.attribute(0, "FCICode", FCICode._jibx_serialize(obj.getTravelerGroupFCICode()));
					}
					if(obj.getTravelerGroupChangeType() != null) {
						ctx.attribute(0, "ChangeType", obj.getTravelerGroupChangeType());
					}
					if(obj.getTravelerGroupTour() != null) {
						ctx.attribute(0, "Tour", obj.getTravelerGroupTour());
					}
					
					// Closes the start tag after the last attribute; no attribute can be added
					// after this.
					ctx.closeStartContent();
					
					ctx.startTagAttributes(0, "Price")
						.attribute(0, "Total", obj.getTravelerGroupPriceTotal().toString());
					
					ctx.closeStartContent();
					
					// BaseFare attributes must be written before closeStartContent, and its
					// content only after it.
					ctx.startTagAttributes(0, "BaseFare");
					BaseFareType.JiBX_binding_CommonTypes_marshalAttr_1_0(obj.getTravelerGroupPriceBaseFare(), ctx);
					
					ctx.closeStartContent();
					
					BaseFareType.JiBX_binding_CommonTypes_marshal_1_0(obj.getTravelerGroupPriceBaseFare(), ctx);
					
					ctx.endTag(0, "BaseFare");
					
					((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").
						marshal(obj.getTravelerGroupPriceTaxes(), ctx);
					
					// Optional children are skipped when null, matching the presence tests on the
					// read side.
					if(obj.getTravelerGroupPriceExemptedTaxes() != null) {
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").
							marshal(obj.getTravelerGroupPriceExemptedTaxes(), ctx);
						
					}
					
					ctx.endTag(0, "Price");
					
					if(obj.getCommissionGroup() != null) {
						CommissionGroup commissionGroup = obj.getCommissionGroup();
						ctx.startTagAttributes(0, "CommissionGroup");
						CommissionGroup.JiBX_binding_FlightPriceRS_marshalAttr_1_0(commissionGroup, ctx);
						
						ctx.closeStartContent();
						
						CommissionGroup.JiBX_binding_FlightPriceRS_marshal_1_0(commissionGroup, ctx);
						
						ctx.endTag(0, "CommissionGroup");
						
					}
					
					// The FareInfoList written inside FareRules is not null-checked; its adapter
					// receives the list as it is.
					ctx.startTag(0, "FareRules");
					
					JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_50(obj.getFareInfoList(), ctx);
					
					if(obj.getTravelerGroupTripMileage() != null) {
						ctx.element(0, "TripMileage", obj.getTravelerGroupTripMileage());
					}
					
					if(obj.getTravelerGroupPenalty() != null) {
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").
							marshal(obj.getTravelerGroupPenalty(), ctx);
						
					}
					
					AdvancePurchase advancePurchase = obj.getAdvancePurchase();
					if(advancePurchase != null) {
						AdvancePurchase.JiBX_binding_FlightPriceRS_marshal_1_0(advancePurchase, ctx);
						
					}
					
					AdvanceTicketing advanceTicketing = obj.getAdvanceTicketing();
					if(advanceTicketing != null) {
						AdvanceTicketing.JiBX_binding_FlightPriceRS_marshal_1_0(advanceTicketing, ctx);
						
					}
					
					InstantPurchase instantPurchase = obj.getInstantPurchase();
					if(instantPurchase != null) {
						InstantPurchase.JiBX_binding_FlightPriceRS_marshal_1_0(instantPurchase, ctx);
						
					}
					
					Ticketless ticketless = obj.getTicketless();
					if(ticketless != null) {
						Ticketless.JiBX_binding_FlightPriceRS_marshal_1_0(ticketless, ctx);
						
					}
					
					MinimumStay minimumStay = obj.getMinimumStay();
					if(minimumStay != null) {
						MinimumStay.JiBX_binding_FlightPriceRS_marshal_1_0(minimumStay, ctx);
						
					}
					
					MaximumStay maximumStay = obj.getMaximumStay();
					if(maximumStay != null) {
						MaximumStay.JiBX_binding_FlightPriceRS_marshal_1_0(maximumStay, ctx);
						
					}
					
					if(obj.getTravelerGroupTicketByDate() != null) {
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate").
							marshal(obj.getTravelerGroupTicketByDate(), ctx);
						
					}
					
					List remarkList = obj.getRemarkList();
					if(remarkList != null) {
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_52(remarkList, ctx);
						
					}
					
					List endorsementList = obj.getEndorsementList();
					if(endorsementList != null) {
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_53(endorsementList, ctx);
						
					}
					
					if(obj.getTravelerGroupFareCalculation() != null) {
						ctx.element(0, "FareCalculation", obj.getTravelerGroupFareCalculation());
					}
					
					CorporateFares corporateFares = obj.getCorporateFares();
					if(corporateFares != null) {
						CorporateFares.JiBX_binding_FlightPriceRS_marshal_1_0(corporateFares, ctx);
						
					}
					
					if(obj.getCertificates() != null) {
						ctx.startTag(0, "Certificates");
						
						Certificates.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getCertificates(), ctx);
						
						ctx.endTag(0, "Certificates");
						
					}
					
					if(obj.getTravelerGroupTourCode() != null) {
						ctx.element(0, "TourCode", obj.getTravelerGroupTourCode());
					}
					
					if(obj.getRuleBuster() != null) {
						ctx.startTag(0, "RuleBuster");
						
						RuleBuster.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getRuleBuster(), ctx);
						
						ctx.endTag(0, "RuleBuster");
						
					}
					
					// ExchangeInfo and FeeGroup follow the FareRules end tag, matching the read
					// order.
					ctx.endTag(0, "FareRules");
					
					if(obj.getExchangeInfo() != null) {
						ctx.startTag(0, "ExchangeInfo");
						
						ExchangeInfo.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getExchangeInfo(), ctx);
						
						ctx.endTag(0, "ExchangeInfo");
						
					}
					
					if(obj.getFeeGroup() != null) {
						FeeGroup feeGroup = obj.getFeeGroup();
						ctx.startTagAttributes(0, "FeeGroup");
						FeeGroup.JiBX_binding_FlightPriceRS_marshalAttr_1_0(feeGroup, ctx);
						
						ctx.closeStartContent();
						
						FeeGroup.JiBX_binding_FlightPriceRS_marshal_1_0(feeGroup, ctx);
						
						ctx.endTag(0, "FeeGroup");
						
					}
					
					ctx.endTag(0, "TravelerGroup");
					
					// Pops the object pushed at the start of marshalling.
					ctx.popObject();
				}

				//== BEGIN NESTED ===================================================================
				public static class CommissionGroup implements java.io.Serializable {

					public List<Commission> getCommissionList() {
						return commissionList;
					}

					public void setCommissionList(List<Commission> commissionList) {
						this.commissionList = commissionList;
					}

					public BigInteger getAmount() {
						return amount;
					}

					public void setAmount(BigInteger amount) {
						this.amount = amount;
					}

					/**
					 * Returns the instance it is given, or a new one if that is null.
					 * Unmarshalling into an existing CommissionGroup therefore overwrites its
					 * fields instead of replacing the object.
					 */
					public static CommissionGroup JiBX_binding_FlightPriceRS_newinstance_1_0(CommissionGroup instance, UnmarshallingContext ctx)
							throws JiBXException {
						if (instance == null) {
							instance = new CommissionGroup();
						}
						return instance;
					}

					/**
					 * Reads only the attributes of the current start tag. It must run while the
					 * parser is still on that tag, before unmarshal_1_0 moves into the content.
					 */
					public static CommissionGroup JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(CommissionGroup instance, UnmarshallingContext ctx)
							throws JiBXException {

						String text;
						// Every push here is matched by the popObject below. An exception between
						// them leaves the context stack unbalanced, so the context should not be
						// reused after a failure.
						ctx.pushTrackedObject(instance);

						// begin unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						text = ctx.attributeText(null, "Amount", null);
						// An absent Amount leaves the field null. A present value is trimmed
						// before parsing, so " 1500 " becomes 1500. Text that is not an integer,
						// such as "15.00" or an empty string, makes the BigInteger constructor
						// throw NumberFormatException.
						instance.setAmount(text == null ? null : new BigInteger(WhitespaceConversions.trim(text)));

						// end unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						ctx.popObject();
						return instance;
					}

					/**
					 * Fills commissionList from the child elements. The current list is handed to
					 * the adapter, so a list already on the instance may be reused rather than
					 * replaced.
					 */
					public static CommissionGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(CommissionGroup instance, UnmarshallingContext ctx)
							throws JiBXException {

						ctx.pushObject(instance);

						// begin unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						instance.setCommissionList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_1(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getCommissionList(), ctx), ctx));
						// end unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						ctx.popObject();
						return instance;
					}

					/**
					 * A null Amount writes no attribute at all, which matches the null that
					 * unmarshalAttr produces when the attribute is absent.
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(CommissionGroup instance, MarshallingContext ctx)
							throws JiBXException {

						ctx.pushObject(instance);

						// start marshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						if (instance.getAmount() != null) {
							ctx.attribute(0, "Amount", instance.getAmount().toString());
						}
						// end marshalAttr

						ctx.popObject();
					}

					/**
					 * Writes only the child content. The enclosing element's start and end tags
					 * are expected to be written by the caller around the calls to marshalAttr and
					 * this method.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(CommissionGroup instance, MarshallingContext ctx)
							throws JiBXException {

						ctx.pushObject(instance);

						// begin marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_43(instance.getCommissionList(), ctx);

						// end marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup

						ctx.popObject();
					}

					//== BEGIN NESTED ===================================================================
					public static class Commission extends CommissionType implements java.io.Serializable {
						public String getRuleCode() {
							return ruleCode;
						}

						public void setRuleCode(String ruleCode) {
							this.ruleCode = ruleCode;
						}

						/**
						 * Reuses a non-null instance, the same way CommissionGroup does.
						 */
						public static Commission JiBX_binding_FlightPriceRS_newinstance_2_0(Commission instance, UnmarshallingContext ctx)
								throws JiBXException {
							if (instance == null) {
								instance = new Commission();
							}
							return instance;
						}

						/**
						 * Superclass attributes are read first, then RuleCode. Both read from the
						 * same start tag, so neither step depends on the other's result. A missing
						 * RuleCode gives null.
						 */
						public static Commission JiBX_binding_FlightPriceRS_unmarshalAttr_2_0(Commission instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushTrackedObject(instance);

							// unmarshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(instance, ctx);

							// begin unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission

							instance.setRuleCode(ctx.attributeText(null, "RuleCode", null));
							// end unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission

							ctx.popObject();
							return instance;
						}

						/**
						 * Commission adds only an attribute. Its element content comes entirely
						 * from CommissionType.
						 */
						public static Commission JiBX_binding_FlightPriceRS_unmarshal_2_0(Commission instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(instance);

							// unmarshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_unmarshal_1_0(instance, ctx);

							ctx.popObject();
							return instance;
						}

						/**
						 * Superclass attributes are written before RuleCode, so RuleCode always
						 * comes last in the output. A null RuleCode is omitted.
						 */
						public static void JiBX_binding_FlightPriceRS_marshalAttr_2_0(Commission instance, MarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(instance);

							// marshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_marshalAttr_1_0(instance, ctx);

							// start marshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.CommissionGroup.Commission

							if (instance.getRuleCode() != null) {
								ctx.attribute(0, "RuleCode", instance.getRuleCode());
							}

							// end marshalAttr

							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_2_0(Commission instance, MarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(instance);

							// marshal superclass: com.evtavan.farelogix.ws.CommonTypes.CommissionType
							CommissionType.JiBX_binding_CommonTypes_marshal_1_0(instance, ctx);

							ctx.popObject();
						}

						private String ruleCode;

					} //== END NESTED ===================================================================

					/**
					 * The list starts empty and non-null, so getCommissionList can be iterated
					 * without a null check unless setCommissionList was given null.
					 */
					private List<Commission> commissionList = new ArrayList<Commission>();
					private BigInteger amount;
				}

				//== BEGIN NESTED ===================================================================
				public static class FareInfo implements java.io.Serializable {

					public Date getFareInfoDepartureDate() {
						return fareInfoDepartureDate;
					}

					public void setFareInfoDepartureDate(Date fareInfoDepartureDate) {
						this.fareInfoDepartureDate = fareInfoDepartureDate;
					}

					public String getFareInfoDepartureCode() {
						return fareInfoDepartureCode;
					}

					public void setFareInfoDepartureCode(String fareInfoDepartureCode) {
						this.fareInfoDepartureCode = fareInfoDepartureCode;
					}

					public String getFareInfoDepartureTime() {
						return fareInfoDepartureTime;
					}

					public void setFareInfoDepartureTime(String fareInfoDepartureTime) {
						this.fareInfoDepartureTime = fareInfoDepartureTime;
					}

					public String getFareInfoArrivalCode() {
						return fareInfoArrivalCode;
					}

					public void setFareInfoArrivalCode(String fareInfoArrivalCode) {
						this.fareInfoArrivalCode = fareInfoArrivalCode;
					}

					public Date getFareInfoArrivalDate() {
						return fareInfoArrivalDate;
					}

					public void setFareInfoArrivalDate(Date fareInfoArrivalDate) {
						this.fareInfoArrivalDate = fareInfoArrivalDate;
					}

					public String getFareInfoArrivalTime() {
						return fareInfoArrivalTime;
					}

					public void setFareInfoArrivalTime(String fareInfoArrivalTime) {
						this.fareInfoArrivalTime = fareInfoArrivalTime;
					}

					public List<RelatedSegment> getRelatedSegmentList() {
						return relatedSegmentList;
					}

					public void setRelatedSegmentList(List<RelatedSegment> relatedSegmentList) {
						this.relatedSegmentList = relatedSegmentList;
					}

					public String getFareInfoComponentMileage() {
						return fareInfoComponentMileage;
					}

					public void setFareInfoComponentMileage(String fareInfoComponentMileage) {
						this.fareInfoComponentMileage = fareInfoComponentMileage;
					}

					public String getFareInfoFareBasisCodeString() {
						return fareInfoFareBasisCodeString;
					}

					public void setFareInfoFareBasisCodeString(String fareInfoFareBasisCodeString) {
						this.fareInfoFareBasisCodeString = fareInfoFareBasisCodeString;
					}

					public String getFareInfoFareBasisCodePriceClass() {
						return fareInfoFareBasisCodePriceClass;
					}

					public void setFareInfoFareBasisCodePriceClass(String fareInfoFareBasisCodePriceClass) {
						this.fareInfoFareBasisCodePriceClass = fareInfoFareBasisCodePriceClass;
					}

					public BigInteger getFareInfoFareBasisCodeCode() {
						return fareInfoFareBasisCodeCode;
					}

					public void setFareInfoFareBasisCodeCode(BigInteger fareInfoFareBasisCodeCode) {
						this.fareInfoFareBasisCodeCode = fareInfoFareBasisCodeCode;
					}

					public FareComponent getFareComponent() {
						return fareComponent;
					}

					public void setFareComponent(FareComponent fareComponent) {
						this.fareComponent = fareComponent;
					}

					public FareRefKey getFareInfoFareRefKey() {
						return fareInfoFareRefKey;
					}

					public void setFareInfoFareRefKey(FareRefKey fareInfoFareRefKey) {
						this.fareInfoFareRefKey = fareInfoFareRefKey;
					}

					public String getFareInfoTicketDesignator() {
						return fareInfoTicketDesignator;
					}

					public void setFareInfoTicketDesignator(String fareInfoTicketDesignator) {
						this.fareInfoTicketDesignator = fareInfoTicketDesignator;
					}

					public AirlineCode getFareInfoAirlineCode() {
						return fareInfoAirlineCode;
					}

					public void setFareInfoAirlineCode(AirlineCode fareInfoAirlineCode) {
						this.fareInfoAirlineCode = fareInfoAirlineCode;
					}

					public String getFareInfoMarketName() {
						return fareInfoMarketName;
					}

					public void setFareInfoMarketName(String fareInfoMarketName) {
						this.fareInfoMarketName = fareInfoMarketName;
					}

					public String getFareInfoMileageZone() {
						return fareInfoMileageZone;
					}

					public void setFareInfoMileageZone(String fareInfoMileageZone) {
						this.fareInfoMileageZone = fareInfoMileageZone;
					}

					public FareRulesRemarks getFareRulesRemarks() {
						return fareRulesRemarks;
					}

					public void setFareRulesRemarks(FareRulesRemarks fareRulesRemarks) {
						this.fareRulesRemarks = fareRulesRemarks;
					}

					public com.evtavan.farelogix.ws.FlightPriceRS.Penalty getFareInfoPenalty() {
						return fareInfoPenalty;
					}

					public void setFareInfoPenalty(com.evtavan.farelogix.ws.FlightPriceRS.Penalty fareInfoPenalty) {
						this.fareInfoPenalty = fareInfoPenalty;
					}

					/**
					 * Looks ahead only: it returns true when the parser is positioned at a
					 * FareInfo start tag and consumes nothing. Callers use it to treat FareInfo as
					 * optional.
					 */
					public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
							throws JiBXException {
						return ((IUnmarshallingContext) ctx).isAt(null, "FareInfo");
					}

					public static FareInfo JiBX_binding_FlightPriceRS_newinstance_1_0(FareInfo instance, UnmarshallingContext ctx)
							throws JiBXException {
						if (instance == null) {
							instance = new FareInfo();
						}
						return instance;
					}

					/**
					 * Children are read strictly in the order below, and that order must match the
					 * document. An element out of place is either skipped as absent (optional
					 * ones) or causes a JiBXException (required ones). DepartureDate,
					 * DepartureCode, ArrivalCode, FareBasisCode and the AirlineCode element have
					 * no default, so any of them missing throws.
					 */
					public static FareInfo JiBX_binding_FlightPriceRS_unmarshal_1_0(FareInfo instance, UnmarshallingContext ctx)
							throws JiBXException {

						String text;
						FareRefKey fareRefKey;
						AirlineCode airlineCode;
						com.evtavan.farelogix.ws.FlightPriceRS.Penalty penalty;
						ctx.pushTrackedObject(instance);

						// begin unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.parsePastStartTag(null, "FareInfo");

						// DepartureDate is required. Its text is trimmed before conversion to
						// java.sql.Date, and a value that is not a valid date makes
						// deserialization fail.
						text = ctx.parseElementText(null, "DepartureDate");
						instance.setFareInfoDepartureDate(text == null ? null : Utility.deserializeSqlDate(WhitespaceConversions.trim(text)));
						instance.setFareInfoDepartureCode(ctx.parseElementText(null, "DepartureCode"));
						instance.setFareInfoDepartureTime(ctx.parseElementText(null, "DepartureTime", null));
						instance.setFareInfoArrivalCode(ctx.parseElementText(null, "ArrivalCode"));
						// ArrivalDate is optional, unlike DepartureDate. Absent text leaves the
						// field null.
						text = ctx.parseElementText(null, "ArrivalDate", null);
						instance.setFareInfoArrivalDate(text == null ? null : Utility.deserializeSqlDate(WhitespaceConversions.trim(text)));
						instance.setFareInfoArrivalTime(ctx.parseElementText(null, "ArrivalTime", null));
						instance.setRelatedSegmentList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_3(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getRelatedSegmentList(), ctx), ctx));
						instance.setFareInfoComponentMileage(ctx.parseElementText(null, "ComponentMileage", null));

						// PriceClass and Code are attributes of FareBasisCode. They must be read
						// while the parser sits on its start tag, before parsePastStartTag moves
						// into the content. Code is trimmed and parsed as BigInteger, so " 7 "
						// gives 7 and a non-numeric value throws NumberFormatException.
						ctx.parseToStartTag(null, "FareBasisCode");
						instance.setFareInfoFareBasisCodePriceClass(ctx.attributeText(null, "PriceClass", null));
						text = ctx.attributeText(null, "Code", null);
						instance.setFareInfoFareBasisCodeCode(text == null ? null : new BigInteger(WhitespaceConversions.trim(text)));
						ctx.parsePastStartTag(null, "FareBasisCode");
						// The text content becomes the fare basis string. Only after this does the
						// parser consume the FareBasisCode end tag.
						instance.setFareInfoFareBasisCodeString(ctx.parseContentText());
						ctx.parsePastCurrentEndTag(null, "FareBasisCode");
						// FareComponent is optional: when the next element is not a FareComponent,
						// the field is set to null.
						instance.setFareComponent(!FareComponent.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null : FareComponent.JiBX_binding_FlightPriceRS_unmarshal_1_0(FareComponent.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getFareComponent(), ctx), ctx));
						// The registered FareRefKey unmarshaller first checks whether its element
						// is present. An absent key clears the field to null.
						fareRefKey = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").isPresent(ctx) ? (FareRefKey) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").unmarshal(instance.getFareInfoFareRefKey(), ctx) : null;
						instance.setFareInfoFareRefKey(fareRefKey);
						instance.setFareInfoTicketDesignator(ctx.parseElementText(null, "TicketDesignator", null));
						// AirlineCode is unmarshalled without a presence check, so the element is
						// mandatory here and its absence raises a JiBXException.
						airlineCode = (AirlineCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(instance.getFareInfoAirlineCode(), ctx);
						instance.setFareInfoAirlineCode(airlineCode);
						instance.setFareInfoMarketName(ctx.parseElementText(null, "MarketName", null));
						instance.setFareInfoMileageZone(ctx.parseElementText(null, "MileageZone", null));
						// FareRulesRemarks is handled inline in two passes on the same instance.
						// First its attributes are read from the start tag, then the parser moves
						// past the tag and the content is read. Reversing these steps would lose
						// the attributes.
						if (((IUnmarshallingContext) ctx).isAt(null, "FareRulesRemarks")) {

							// start unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							ctx.parseToStartTag(null, "FareRulesRemarks");
							instance.setFareRulesRemarks(FareRulesRemarks.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FareRulesRemarks.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getFareRulesRemarks(), ctx), ctx));

							// end unmarshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							ctx.parsePastStartTag(null, "FareRulesRemarks");

							// begin unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							instance.setFareRulesRemarks(FareRulesRemarks.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getFareRulesRemarks(), ctx));
							// end unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							ctx.parsePastCurrentEndTag(null, "FareRulesRemarks");
						} else {
							// Explicitly clearing the field matters when an existing FareInfo is
							// reused, so that stale remarks do not survive a document without
							// them.
							instance.setFareRulesRemarks((FareRulesRemarks) null);
						}
						// Penalty is optional and follows the same presence-check pattern as
						// FareRefKey.
						penalty = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").isPresent(ctx) ? (com.evtavan.farelogix.ws.FlightPriceRS.Penalty) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").unmarshal(instance.getFareInfoPenalty(), ctx) : null;
						instance.setFareInfoPenalty(penalty);

						// end unmarshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.parsePastCurrentEndTag(null, "FareInfo");

						ctx.popObject();
						return instance;
					}

					/**
					 * Writes children in the same order that unmarshal_1_0 reads them, so the
					 * output can be parsed back. Optional values that are null are omitted.
					 * Required ones (DepartureDate, DepartureCode, ArrivalCode, FareBasisCode,
					 * AirlineCode) are always written.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(FareInfo instance, MarshallingContext ctx)
							throws JiBXException {

						MarshallingContext attrContext;
						ctx.pushObject(instance);

						// begin marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.startTag(0, "FareInfo").element(0, "DepartureDate", Utility.serializeSqlDate(instance.getFareInfoDepartureDate())).element(0, "DepartureCode", instance.getFareInfoDepartureCode());
						if (instance.getFareInfoDepartureTime() != null) {
							ctx.element(0, "DepartureTime", instance.getFareInfoDepartureTime());
						}
						ctx.element(0, "ArrivalCode", instance.getFareInfoArrivalCode());
						if (instance.getFareInfoArrivalDate() != null) {
							ctx.element(0, "ArrivalDate", Utility.serializeSqlDate(instance.getFareInfoArrivalDate()));
						}
						if (instance.getFareInfoArrivalTime() != null) {
							ctx.element(0, "ArrivalTime", instance.getFareInfoArrivalTime());
						}
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_45(instance.getRelatedSegmentList(), ctx);
						if (instance.getFareInfoComponentMileage() != null) {
							ctx.element(0, "ComponentMileage", instance.getFareInfoComponentMileage());
						}
						// Attributes have to be added before closeStartContent. After that point
						// only content can follow.
						attrContext = ctx.startTagAttributes(0, "FareBasisCode");
						if (instance.getFareInfoFareBasisCodePriceClass() != null) {
							attrContext = attrContext.attribute(0, "PriceClass", instance.getFareInfoFareBasisCodePriceClass());
						}
						if (instance.getFareInfoFareBasisCodeCode() != null) {
							attrContext = attrContext.attribute(0, "Code", instance.getFareInfoFareBasisCodeCode().toString());
						}
						// The FareBasisCode element is always emitted, even when both attributes
						// are null.
						attrContext.closeStartContent().content(instance.getFareInfoFareBasisCodeString()).endTag(0, "FareBasisCode");
						if (instance.getFareComponent() != null) {
							FareComponent.JiBX_binding_FlightPriceRS_marshal_1_0(instance.getFareComponent(), ctx);
						}
						// A null FareRefKey is skipped entirely, which mirrors the presence check
						// used when reading.
						if (instance.getFareInfoFareRefKey() != null) {
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").marshal(instance.getFareInfoFareRefKey(), ctx);
						}
						if (instance.getFareInfoTicketDesignator() != null) {
							ctx.element(0, "TicketDesignator", instance.getFareInfoTicketDesignator());
						}
						((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(instance.getFareInfoAirlineCode(), ctx);
						if (instance.getFareInfoMarketName() != null) {
							ctx.element(0, "MarketName", instance.getFareInfoMarketName());
						}
						if (instance.getFareInfoMileageZone() != null) {
							ctx.element(0, "MileageZone", instance.getFareInfoMileageZone());
						}
						// The start tag, the attributes, the closing of the start tag, the content
						// and the end tag must be emitted in this sequence to produce a
						// well-formed FareRulesRemarks element.
						if (instance.getFareRulesRemarks() != null) {

							// begin marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks
							ctx.startTagAttributes(0, "FareRulesRemarks");

							// start marshalAttr class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

							FareRulesRemarks.JiBX_binding_FlightPriceRS_marshalAttr_1_0(instance.getFareRulesRemarks(), ctx);

							// end marshalAttr
							ctx.closeStartContent();

							FareRulesRemarks.JiBX_binding_FlightPriceRS_marshal_1_0(instance.getFareRulesRemarks(), ctx);
							ctx.endTag(0, "FareRulesRemarks");
							// end marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.FareRulesRemarks

						}
						if (instance.getFareInfoPenalty() != null) {
							((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Penalty").marshal(instance.getFareInfoPenalty(), ctx);
						}

						// end marshal class: com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo

						ctx.endTag(0, "FareInfo");
						ctx.popObject();
						return;
					}

					private Date fareInfoDepartureDate;
					private String fareInfoDepartureCode;
					private String fareInfoDepartureTime;
					private String fareInfoArrivalCode;
					private Date fareInfoArrivalDate;
					private String fareInfoArrivalTime;
					/**
					 * The list starts empty and non-null, so related segments can be added before
					 * any unmarshalling.
					 */
					private List<RelatedSegment> relatedSegmentList = new ArrayList<RelatedSegment>();
					private String fareInfoComponentMileage;
					private String fareInfoFareBasisCodeString;
					private String fareInfoFareBasisCodePriceClass;
					private BigInteger fareInfoFareBasisCodeCode;
					private FareComponent fareComponent;
					private FareRefKey fareInfoFareRefKey;
					private String fareInfoTicketDesignator;
					private AirlineCode fareInfoAirlineCode;
					private String fareInfoMarketName;
					private String fareInfoMileageZone;
					private FareRulesRemarks fareRulesRemarks;
					private com.evtavan.farelogix.ws.FlightPriceRS.Penalty fareInfoPenalty;


                    /**
                     * Holds one segment that a fare applies to. It is filled in by the JiBX
                     * binding methods below from a FlightPriceRS message.
                     */
                    public static class RelatedSegment implements Serializable {

                        /**
                         * Enum constant names must match the XML text exactly, because parsing
                         * uses valueOf and marshalling uses name().
                         */
                        public enum FlownIndicator implements Serializable {
                            Y, N
                        }

                        public enum StopOverIndicator implements Serializable {
                            X, O
                        }

                        public enum MarriedSegment implements Serializable {
                            B, I, E, S
                        }

                        private String segmentIDRefString;
                        private String segmentIDRefFlightRefKey;
                        private FlownIndicator segmentIDRefFlownIndicator;
                        private AirlineCode airlineCode;
                        private DepartureCode departureCode;
                        private DepartureDate departureDate;
                        private String departureTime;
                        private ArrivalCode arrivalCode;
                        private Date arrivalDate;
                        private String arrivalTime;
                        private FlightNumberWithSuffixType flightNumber;
                        private Cabin cabin;
                        private ClassOfService classOfService;
                        private Meals meals;
                        private BaggageAllowance baggageAllowance;
                        private NVB NVB;
                        private NVA NVA;
                        private boolean segmentMileage;
                        private StopOverIndicator stopOverIndicator;
                        private ElectronicTicketing electronicTicketing;
                        private List<FlightCharacteristic> flightCharacteristicList = new ArrayList<FlightCharacteristic>();
                        private OperatingCarrier operatingCarrier;
                        private MarriedSegment marriedSegment;

                        public String getSegmentIDRefString() {
                            return segmentIDRefString;
                        }

                        public void setSegmentIDRefString(final String segmentIDRefString) {
                            this.segmentIDRefString = segmentIDRefString;
                        }

                        public String getSegmentIDRefFlightRefKey() {
                            return segmentIDRefFlightRefKey;
                        }

                        public void setSegmentIDRefFlightRefKey(final String segmentIDRefFlightRefKey) {
                            this.segmentIDRefFlightRefKey = segmentIDRefFlightRefKey;
                        }

                        public FlownIndicator getSegmentIDRefFlownIndicator() {
                            return segmentIDRefFlownIndicator;
                        }

                        public void setSegmentIDRefFlownIndicator(final FlownIndicator segmentIDRefFlownIndicator) {
                            this.segmentIDRefFlownIndicator = segmentIDRefFlownIndicator;
                        }

                        public AirlineCode getAirlineCode() {
                            return airlineCode;
                        }

                        public void setAirlineCode(final AirlineCode airlineCode) {
                            this.airlineCode = airlineCode;
                        }

                        public DepartureCode getDepartureCode() {
                            return departureCode;
                        }

                        public void setDepartureCode(final DepartureCode departureCode) {
                            this.departureCode = departureCode;
                        }

                        public DepartureDate getDepartureDate() {
                            return departureDate;
                        }

                        public void setDepartureDate(final DepartureDate departureDate) {
                            this.departureDate = departureDate;
                        }

                        public String getDepartureTime() {
                            return departureTime;
                        }

                        public void setDepartureTime(final String departureTime) {
                            this.departureTime = departureTime;
                        }

                        public ArrivalCode getArrivalCode() {
                            return arrivalCode;
                        }

                        public void setArrivalCode(final ArrivalCode arrivalCode) {
                            this.arrivalCode = arrivalCode;
                        }

                        public Date getArrivalDate() {
                            return arrivalDate;
                        }

                        public void setArrivalDate(final Date arrivalDate) {
                            this.arrivalDate = arrivalDate;
                        }

                        public String getArrivalTime() {
                            return arrivalTime;
                        }

                        public void setArrivalTime(final String arrivalTime) {
                            this.arrivalTime = arrivalTime;
                        }

                        public FlightNumberWithSuffixType getFlightNumber() {
                            return flightNumber;
                        }

                        public void setFlightNumber(final FlightNumberWithSuffixType flightNumber) {
                            this.flightNumber = flightNumber;
                        }

                        public Cabin getCabin() {
                            return cabin;
                        }

                        public void setCabin(final Cabin cabin) {
                            this.cabin = cabin;
                        }

                        public ClassOfService getClassOfService() {
                            return classOfService;
                        }

                        public void setClassOfService(final ClassOfService classOfService) {
                            this.classOfService = classOfService;
                        }

                        public Meals getMeals() {
                            return meals;
                        }

                        public void setMeals(final Meals meals) {
                            this.meals = meals;
                        }

                        public BaggageAllowance getBaggageAllowance() {
                            return baggageAllowance;
                        }

                        public void setBaggageAllowance(final BaggageAllowance baggageAllowance) {
                            this.baggageAllowance = baggageAllowance;
                        }

                        public NVB getNVB() {
                            return NVB;
                        }

                        public void setNVB(final NVB NVB) {
                            this.NVB = NVB;
                        }

                        public NVA getNVA() {
                            return NVA;
                        }

                        public void setNVA(final NVA NVA) {
                            this.NVA = NVA;
                        }

                        /**
                         * True only when at least one SegmentMileage element was seen during
                         * unmarshalling. The element's contents are not stored.
                         */
                        public boolean ifSegmentMileagePresent() {
                            return this.segmentMileage;
                        }

                        public void flagSegmentMileagePresent(final boolean segmentMileage) {
                            this.segmentMileage = segmentMileage;
                        }

                        public StopOverIndicator getStopOverIndicator() {
                            return stopOverIndicator;
                        }

                        public void setStopOverIndicator(final StopOverIndicator stopOverIndicator) {
                            this.stopOverIndicator = stopOverIndicator;
                        }

                        public ElectronicTicketing getElectronicTicketing() {
                            return electronicTicketing;
                        }

                        public void setElectronicTicketing(final ElectronicTicketing electronicTicketing) {
                            this.electronicTicketing = electronicTicketing;
                        }

                        public List<FlightCharacteristic> getFlightCharacteristicList() {
                            return flightCharacteristicList;
                        }

                        /**
                         * The list passed in is stored directly, and it may be null.
                         */
                        public void setFlightCharacteristicList(final List<FlightCharacteristic> flightCharacteristicList) {
                            this.flightCharacteristicList = flightCharacteristicList;
                        }

                        public OperatingCarrier getOperatingCarrier() {
                            return operatingCarrier;
                        }

                        public void setOperatingCarrier(final OperatingCarrier operatingCarrier) {
                            this.operatingCarrier = operatingCarrier;
                        }

                        public MarriedSegment getMarriedSegment() {
                            return marriedSegment;
                        }

                        public void setMarriedSegment(final MarriedSegment marriedSegment) {
                            this.marriedSegment = marriedSegment;
                        }

                        /**
                         * JiBX passes in an existing instance when one is being reused. A new one
                         * is created only when none is supplied.
                         */
                        public static RelatedSegment JiBX_binding_FlightPriceRS_newinstance_1_0(RelatedSegment object, UnmarshallingContext ctx) throws JiBXException {
                            if (object == null) {
                                object = new RelatedSegment();
                            }
                            return object;
                        }

                        public static RelatedSegment JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(RelatedSegment object, UnmarshallingContext ctx) throws JiBXException {
                            String text;
                            // Attributes are unmarshalled separately from the content, and this
                            // runs before the element's content is read. Only MarriedSegment comes
                            // from the RelatedSegment element itself.
                            ctx.pushTrackedObject(object);
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "MarriedSegment", null));
                            // MarriedSegment must be exactly B, I, E or S after trimming. Any
                            // other value makes valueOf throw IllegalArgumentException, and an
                            // absent attribute leaves the field null.
                            object.setMarriedSegment(text == null ? null : MarriedSegment.valueOf(text));
                            ctx.popObject();
                            return object;
                        }

                        /**
                         * Reads RelatedSegment's child elements in a fixed order into the given
                         * object. The caller must already have consumed the RelatedSegment start
                         * tag and must consume its end tag afterwards.
                         */
                        public static RelatedSegment JiBX_binding_FlightPriceRS_unmarshal_1_0(RelatedSegment object, UnmarshallingContext ctx) throws JiBXException {
                            String text;
                            ctx.pushObject(object);
                            // SegmentIDRef must come first, and it is required. parseToStartTag
                            // throws a JiBXException if the next element is anything else. Its two
                            // attributes have to be read before parsePastStartTag, because after
                            // that the context has moved past the attributes into the element's
                            // content.
                            ctx.parseToStartTag(null, "SegmentIDRef");
                            object.setSegmentIDRefFlightRefKey(ctx.attributeText(null, "FlightRefKey", null));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "FlownIndicator", null));
                            // A FlownIndicator value other than Y or N makes valueOf throw
                            // IllegalArgumentException, which is not a JiBXException. An absent
                            // attribute gives null. Trimming means " Y " is accepted.
                            object.setSegmentIDRefFlownIndicator(text == null ? null : FlownIndicator.valueOf(text));
                            ctx.parsePastStartTag(null, "SegmentIDRef");
                            // The element body becomes the segment reference text as is, with no
                            // trimming. Leading or trailing whitespace in the message is kept.
                            object.setSegmentIDRefString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "SegmentIDRef");
                            // Each optional child is read only when its unmarshaller or test
                            // reports it is present. Otherwise the field is set to null. The reads
                            // follow the schema's element order, so reordering these statements
                            // makes later elements go unrecognised and usually fail the parse.
                            object.setAirlineCode(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx) ? null : ((AirlineCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(object.getAirlineCode(), ctx)));
                            object.setDepartureCode(!DepartureCode
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : DepartureCode
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureCode
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getDepartureCode(), ctx), ctx));
                            object.setDepartureDate(!DepartureDate
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : DepartureDate
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureDate
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getDepartureDate(), ctx), ctx));
                            // DepartureTime and ArrivalTime are kept as raw strings with no
                            // trimming or format check. A missing element gives null.
                            object.setDepartureTime(ctx.parseElementText(null, "DepartureTime", null));
                            object.setArrivalCode(!ArrivalCode
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : ArrivalCode
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(ArrivalCode
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getArrivalCode(), ctx), ctx));
                            text = WhitespaceConversions.trim(ctx.parseElementText(null, "ArrivalDate", null));
                            // ArrivalDate is trimmed and parsed as a date-only value into
                            // java.sql.Date. A missing element leaves it null. DepartureDate, by
                            // contrast, goes through its own DepartureDate type.
                            object.setArrivalDate(text == null ? null : Utility.deserializeSqlDate(text));
                            object.setArrivalTime(ctx.parseElementText(null, "ArrivalTime", null));
                            object.setFlightNumber(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").isPresent(ctx) ? null : ((FlightNumberWithSuffixType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(object.getFlightNumber(), ctx)));
                            object.setCabin(!Cabin
                                    .JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : Cabin
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(Cabin
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getCabin(), ctx), ctx));
                            object.setClassOfService(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").isPresent(ctx) ? null : ((ClassOfService) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(object.getClassOfService(), ctx)));
                            object.setMeals(!Meals.
                                    JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                    : Meals
                                    .JiBX_binding_FlightPriceRS_unmarshal_1_0(Meals
                                            .JiBX_binding_FlightPriceRS_newinstance_1_0(object.getMeals(), ctx), ctx));
                            object.setBaggageAllowance(!BaggageAllowance.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null : BaggageAllowance.JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageAllowance.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getBaggageAllowance(), ctx), ctx));
                            object.setNVB(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB").isPresent(ctx) ? null : ((NVB) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB").unmarshal(object.getNVB(), ctx)));
                            object.setNVA(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA").isPresent(ctx) ? null : ((NVA) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA").unmarshal(object.getNVA(), ctx)));
                            // SegmentMileage elements are skipped; only whether the first one is there is recorded
                            boolean present = true;
                            while (true) {
                                boolean test = ((IUnmarshallingContext) ctx).isAt(null, "SegmentMileage");
                                if (present) {
                                    object.flagSegmentMileagePresent(test);
                                }
                                if (!test) {
                                    break;
                                }
                                ctx.parsePastElement(null, "SegmentMileage");
                                present = false;
                            }
                            text = WhitespaceConversions.trim(ctx.parseElementText(null, "StopOverIndicator", null));
                            // StopOverIndicator accepts only X or O. Any other text makes valueOf
                            // throw IllegalArgumentException, and a missing element gives null.
                            object.setStopOverIndicator(text == null ? null : StopOverIndicator.valueOf(text));
                            object.setElectronicTicketing(!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").isPresent(ctx) ? null : ((ElectronicTicketing) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").unmarshal(object.getElectronicTicketing(), ctx)));
                            // If the munge adapter's test finds no flight characteristics, the
                            // list is set to null instead of staying as the empty ArrayList from
                            // the field initializer. Callers of getFlightCharacteristicList must
                            // handle null after unmarshalling.
                            object.setFlightCharacteristicList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_2(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_2(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getFlightCharacteristicList(), ctx), ctx));
                            // OperatingCarrier is handled by this method, not through a test
                            // helper. The start and end tags are consumed here, and the nested
                            // unmarshal reads only what lies between them. If the element is
                            // absent, the field is cleared to null, so an earlier value on a
                            // reused object is not kept.
                            if (((IUnmarshallingContext) ctx).isAt(null, "OperatingCarrier")) {
                                ctx.parsePastStartTag(null, "OperatingCarrier");
                                object.setOperatingCarrier(OperatingCarrier.JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getOperatingCarrier(), ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
                            } else {
                                object.setOperatingCarrier((OperatingCarrier) null);
                            }
                            ctx.popObject();
                            return object;
                        }

                        /**
                         * Only MarriedSegment is written as an attribute, and only when it is
                         * non-null. Child content is not written by this method.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(RelatedSegment object, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(object);
                            if (object.getMarriedSegment() != null) {
                                ctx.attribute(0, "MarriedSegment", object.getMarriedSegment().name());
                            }
                            ctx.popObject();
                        }

                        public static class FlightCharacteristic implements Serializable {
                            private String string;
                            private String description;

                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }

                            public String getDescription() {
                                return description;
                            }

                            public void setDescription(String description) {
                                this.description = description;
                            }

                            /**
                             * Reuses a supplied instance and only creates a new one when none is
                             * given, so unmarshalling can fill an existing object.
                             */
                            public static FlightCharacteristic JiBX_binding_FlightPriceRS_newinstance_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {obj = new FlightCharacteristic();
                                } return obj;}
                            public static FlightCharacteristic JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                                // Description is optional; a missing attribute yields null rather
                                // than an error.
                                ctx.pushTrackedObject(obj);obj.setDescription(ctx.attributeText(null, "Description", null));
                                ctx.popObject();
                                return obj;
                            }
                            public static FlightCharacteristic JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightCharacteristic obj, UnmarshallingContext ctx) throws JiBXException {
                                // The element's text content becomes the value; the attribute pass
                                // runs separately, so both methods are needed to fill one object.
                                ctx.pushObject(obj); obj.setString(ctx.parseContentText());
                                ctx.popObject(); return obj;}
                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightCharacteristic obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                // A null description writes no attribute, so it round-trips as
                                // absent rather than as an empty string.
                                if (obj.getDescription() != null) {
                                    ctx.attribute(0, "Description", obj.getDescription());
                                }
                                ctx.popObject();
                            }
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightCharacteristic obj, MarshallingContext ctx) throws JiBXException {
                                // Content is written with no null check; a null string reaches
                                // writeContent directly.
                                ctx.pushObject(obj);ctx.content(obj.getString());    ctx.popObject();}
                        }

                        public static class BaggageAllowance implements Serializable {
                            private String baggageAllowanceString;
                            private String baggageAllowanceAssociationID;

                            public String getBaggageAllowanceString() {
                                return baggageAllowanceString;
                            }

                            public void setBaggageAllowanceString(String baggageAllowanceString) {
                                this.baggageAllowanceString = baggageAllowanceString;
                            }

                            public String getBaggageAllowanceAssociationID() {
                                return baggageAllowanceAssociationID;
                            }

                            public void setBaggageAllowanceAssociationID(String baggageAllowanceAssociationID) {
                                this.baggageAllowanceAssociationID = baggageAllowanceAssociationID;
                            }

                            /**
                             * The test methods let the parser decide whether an optional element
                             * is present before trying to read it.
                             */
                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "BaggageAllowance");
                            } public static BaggageAllowance JiBX_binding_FlightPriceRS_newinstance_1_0(BaggageAllowance obj, UnmarshallingContext ctx) throws JiBXException { if (obj == null) { obj = new BaggageAllowance(); } return obj; } public static BaggageAllowance JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageAllowance obj, UnmarshallingContext ctx) throws JiBXException { ctx.pushTrackedObject(obj); ctx.parseToStartTag(null, "BaggageAllowance"); obj.setBaggageAllowanceAssociationID(ctx.attributeText(null, "AssociationID", null)); ctx.parsePastStartTag(null, "BaggageAllowance"); obj.setBaggageAllowanceString(ctx.parseContentText()); ctx.parsePastCurrentEndTag(null, "BaggageAllowance"); ctx.popObject(); return obj; } public static void JiBX_binding_FlightPriceRS_marshal_1_0(BaggageAllowance obj, MarshallingContext ctx) throws JiBXException { ctx.pushObject(obj); MarshallingContext context = ctx.startTagAttributes(0, "BaggageAllowance");
                                // AssociationID is optional; a null value leaves the attribute
                                // out.
                                if (obj.getBaggageAllowanceAssociationID() != null) {
                                    context = context.attribute(0, "AssociationID",
                                            obj.getBaggageAllowanceAssociationID());
                                }context.closeStartContent().content(obj.getBaggageAllowanceString()).endTag(0,
                                        "BaggageAllowance");ctx.popObject();
                            }

                        }

                        public static class Meals implements Serializable {
                            private String meals;

                            public String getMeals() {
                                return meals;
                            }

                            public void setMeals(String meals) {
                                this.meals = meals;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException { return ctx.isAt(null, "Meals"); }
                            public static Meals JiBX_binding_FlightPriceRS_newinstance_1_0(Meals obj, UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Meals();
                                } return obj;}
                            /**
                             * parseElementText reads the whole Meals element, start tag to end
                             * tag, so the parser must be positioned at it.
                             */
                            public static Meals JiBX_binding_FlightPriceRS_unmarshal_1_0(Meals obj, UnmarshallingContext ctx) throws JiBXException { ctx.pushTrackedObject(obj); obj.setMeals(ctx.parseElementText(null, "Meals")); ctx.popObject();
                                return obj;}
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Meals obj,
                                                                                      MarshallingContext ctx)
                                    throws JiBXException {
                                ctx.pushObject(obj);
                                // A null meals value is passed straight to element without a
                                // check.
                                ctx.element(0, "Meals", obj.getMeals());
                                ctx.popObject();
                            }
                        }

                        public static class Cabin implements Serializable {
                            private CabinInner cabin;

                            public CabinInner getCabin() {
                                return cabin;
                            }

                            public void setCabin(CabinInner cabin) {
                                this.cabin = cabin;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                    throws JiBXException {
                                return ctx.isAt(null, "Cabin");
                            } public static Cabin JiBX_binding_FlightPriceRS_newinstance_1_0(Cabin obj,
                                                                                             UnmarshallingContext ctx)
                                                                                             throws JiBXException {if (obj == null) {
                                                                                                 obj = new Cabin();
                                                                                             }
                                return obj;}
                            public static Cabin JiBX_binding_FlightPriceRS_unmarshal_1_0(Cabin obj, UnmarshallingContext ctx) 
                                    throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The text is trimmed before the enum lookup so surrounding
                                // whitespace in the XML does not cause a mismatch; any value
                                // outside F, C, Y, W, R, J makes valueOf throw
                                // IllegalArgumentException.
                                String s = WhitespaceConversions.trim(ctx.parseElementText(null, "Cabin"));
                                obj.setCabin(s == null ? null: CabinInner.valueOf(s));
                                ctx.popObject();
                                return obj;
                            }
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Cabin obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                // name() is called without a null check, so a Cabin wrapper
                                // holding no value throws NullPointerException here; only the
                                // outer wrapper is checked for null by the caller.
                                ctx.element(0, "Cabin", obj.getCabin().name());
                                ctx.popObject();
                            }

                            /**
                             * The cabin codes accepted on input and written on output are exactly
                             * these six names.
                             */
                            public enum CabinInner implements Serializable {
                                F, C, Y, W, R, J
                            }
                        }

                        public static class ArrivalCode implements Serializable {
                            private String arrivalCode;

                            public String getArrivalCode() {
                                return arrivalCode;
                            }

                            public void setArrivalCode(String arrivalCode) {
                                this.arrivalCode = arrivalCode;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                    throws JiBXException {
                                return ctx.isAt(null, "ArrivalCode");
                            } public static ArrivalCode JiBX_binding_FlightPriceRS_newinstance_1_0(ArrivalCode obj,
                                                                                                   UnmarshallingContext ctx)
                                                                                                   throws JiBXException {if (obj == null) {
                                                                                                       obj = new ArrivalCode();
                                                                                                   }
                                return obj;}
                            public static ArrivalCode JiBX_binding_FlightPriceRS_unmarshal_1_0(ArrivalCode obj, UnmarshallingContext ctx) 
                                                                                               throws JiBXException { ctx.pushTrackedObject(obj);
                                obj.setArrivalCode(ctx.parseElementText(null, "ArrivalCode")); ctx.popObject();
                                return obj;}
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(ArrivalCode obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.element(0, "ArrivalCode", obj.getArrivalCode());
                                ctx.popObject();
                            }
                        }

                        public static class DepartureDate implements Serializable {
                            private Date departureDate;

                            public Date getDepartureDate() {
                                return departureDate;
                            }

                            public void setDepartureDate(Date departureDate) {
                                this.departureDate = departureDate;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                                                                      throws JiBXException {
                                return ctx.isAt(null, "DepartureDate");
                            } public static DepartureDate JiBX_binding_FlightPriceRS_newinstance_1_0(DepartureDate obj,
                                                                                                    UnmarshallingContext ctx)
                                                                                                    throws JiBXException {if (obj == null){ obj = new DepartureDate();
                                                                                                                            }
                                return obj;}
                            public static DepartureDate JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureDate obj,
                                                                                                 UnmarshallingContext ctx)
                                                                                                 throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The date text is trimmed and then parsed as a schema date;
                                // malformed text fails in the JiBX deserializer.
                                String s = WhitespaceConversions.trim(ctx.parseElementText(null, "DepartureDate"));
                                obj.setDepartureDate(s == null ? null : Utility.deserializeSqlDate(s));
                                ctx.popObject();
                                return obj;
                            }
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DepartureDate obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                // The date is serialized in the schema date form, the same form
                                // the unmarshal step reads back.
                                ctx.element(0, "DepartureDate", Utility.serializeSqlDate(obj.getDepartureDate()));
                                ctx.popObject();
                            }
                        }

                        public static class DepartureCode implements Serializable {
                            private String departureCode;

                            public String getDepartureCode() {
                                return departureCode;
                            }

                            public void setDepartureCode(String departureCode) {
                                this.departureCode = departureCode;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                                                                      throws JiBXException {
                                return ctx.isAt(null, "DepartureCode");
                            }

                            public static DepartureCode JiBX_binding_FlightPriceRS_newinstance_1_0(DepartureCode obj,
                                                                                                    UnmarshallingContext ctx)
                                                                                                    throws JiBXException {if (obj == null){ obj = new DepartureCode();
                                                                                                    }
                                return obj;}
                            public static DepartureCode JiBX_binding_FlightPriceRS_unmarshal_1_0(DepartureCode obj, UnmarshallingContext ctx) 
                                                                                                 throws JiBXException { ctx.pushTrackedObject(obj);
                                obj.setDepartureCode(ctx.parseElementText(null, "DepartureCode")); ctx.popObject();
                                return obj;}

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DepartureCode obj,
                                                                                      MarshallingContext ctx)
                                                                                      throws JiBXException {
                                ctx.pushObject(obj);
                                ctx.element(0, "DepartureCode", obj.getDepartureCode());
                                ctx.popObject();
                            }
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(RelatedSegment obj,
                                                                                  MarshallingContext ctx)
                                                                                  throws JiBXException {
                            // Element order in this method is the schema order for a related
                            // segment: SegmentIDRef first, then airline, departure, arrival,
                            // flight number, cabin, class, meals, baggage, NVB, NVA, mileage,
                            // stopover, ticketing, characteristics, operating carrier. Reordering
                            // the blocks changes the XML and can break a validating reader.
                            ctx.pushObject(obj);

                                // SegmentIDRef is always written, even when its text and both
                                // attributes are null, so every related segment opens with this
                                // element.
                                MarshallingContext context = ctx.startTagAttributes(0, "SegmentIDRef");
                                // Attributes must be added before closeStartContent; adding one
                                // after the start tag is closed is not possible with this context.
                                if (obj.getSegmentIDRefFlightRefKey() != null) {
                                    context =
                                            context.attribute(0, "FlightRefKey", obj.getSegmentIDRefFlightRefKey());
                                }
                                if (obj.getSegmentIDRefFlownIndicator() != null) {
                                    context = context.attribute(0, "FlownIndicator",
                                            obj.getSegmentIDRefFlownIndicator().name());
                                }
                                context.closeStartContent().content(obj.getSegmentIDRefString()).endTag(0,
                                        "SegmentIDRef");

                            // Each optional child is written only when non-null, so a missing
                            // value produces no element at all rather than an empty one.
                            if (obj.getAirlineCode() != null) {
                                AirlineCode airlineCode = obj.getAirlineCode();

                                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode,ctx);

                            }if (obj.getDepartureCode() != null) {
                                DepartureCode departureCode = obj.getDepartureCode();
                                DepartureCode.JiBX_binding_FlightPriceRS_marshal_1_0(departureCode,ctx);
                            }if (obj.getDepartureDate() != null) {
                                DepartureDate departureDate = obj.getDepartureDate();
                                DepartureDate.JiBX_binding_FlightPriceRS_marshal_1_0(departureDate,ctx);
                            }
                            // DepartureTime, ArrivalDate and ArrivalTime are written inline here
                            // rather than through wrapper classes, so their element names exist
                            // only in this method; a rename must be made here as well as in the
                            // parser.
                            if (obj.getDepartureTime() != null) {
                                context = context.element(0, "DepartureTime", obj.getDepartureTime());
                            }
                            if (obj.getArrivalCode() != null) {
                                ArrivalCode arrivalCode = obj.getArrivalCode();
                                ArrivalCode.JiBX_binding_FlightPriceRS_marshal_1_0(arrivalCode,ctx);
                            }
                            if (obj.getArrivalDate() != null) {
                                context = context.element(0, "ArrivalDate",
                                        Utility.serializeSqlDate(obj.getArrivalDate()));
                            }

                            if (obj.getArrivalTime() != null) {
                                context = context.element(0, "ArrivalTime", obj.getArrivalTime());
                            }
                            if (obj.getFlightNumber() != null) {
                                FlightNumberWithSuffixType flightNumber = obj.getFlightNumber();
                                ((IMarshallingContext)ctx).getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(
                                                flightNumber,ctx);

                            }
                            if (obj.getCabin() != null) {
                                Cabin cabin = obj.getCabin();
                                Cabin.JiBX_binding_FlightPriceRS_marshal_1_0(cabin,ctx);
                            }
                            if (obj.getClassOfService() != null) {
                                ClassOfService classOfService = obj.getClassOfService();

                                    ((IMarshallingContext)ctx).getMarshaller(
                                                "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(
                                                    classOfService, ctx);

                            }
                            if (obj.getMeals() != null) {
                                Meals meals = obj.getMeals();
                                Meals.JiBX_binding_FlightPriceRS_marshal_1_0(meals,ctx);
                            }if (obj.getBaggageAllowance() != null) {
                                BaggageAllowance baggageAllowance = obj.getBaggageAllowance();
                                BaggageAllowance.JiBX_binding_FlightPriceRS_marshal_1_0(baggageAllowance,ctx);
                            }
                            if (obj.getNVB() != null) {
                                NVB nvb = obj.getNVB();
                                    ((IMarshallingContext)ctx).getMarshaller(
                                            "com.evtavan.farelogix.ws.CommonTypes.NVB").marshal(nvb,
                                                ctx);
                                }
                            if (obj.getNVA() != null) {
                                NVA nva = obj.getNVA();
                                    ((IMarshallingContext)ctx).getMarshaller(
                                            "com.evtavan.farelogix.ws.CommonTypes.NVA").marshal(nva,
                                                ctx);
                                }
                            // SegmentMileage is written only as an empty element when present; no
                            // mileage value is carried in the output, so a reader gets presence
                            // only.
                            if (obj.ifSegmentMileagePresent())
                            ctx.startTagAttributes(0, "SegmentMileage").closeStartEmpty();
                            // StopOverIndicator is written through the SegmentIDRef context
                            // variable rather than ctx; after endTag that context points at the
                            // same writer, so the element still lands after NVA and before
                            // ElectronicTicketing.
                            if (obj.getStopOverIndicator() != null) {
                                context.element(0, "StopOverIndicator", obj.getStopOverIndicator().name());
                            }if (obj.getElectronicTicketing() != null) {
                                ElectronicTicketing electronicTicketing = obj.getElectronicTicketing();
                                ((IMarshallingContext)ctx).getMarshaller(
                                        "com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").marshal(electronicTicketing,ctx);

                            }   List flightCharacteristicList = obj.getFlightCharacteristicList();
                            if (flightCharacteristicList != null) {
                                // The characteristic list is handed to the shared adapter whole; a
                                // null list writes nothing, while an empty list is passed on and
                                // the adapter decides the output.
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_44(flightCharacteristicList, ctx);
                            }
                            if (obj.getOperatingCarrier() != null) {
                            OperatingCarrier operatingCarrier = obj.getOperatingCarrier();
                                // The OperatingCarrier wrapper tag is opened and closed here, so
                                // the nested marshaller must write only the element's content and
                                // not its own outer tag.
                                ctx.startTag(0, "OperatingCarrier");

                                OperatingCarrier.JiBX_binding_FlightPriceRS_marshal_1_0(operatingCarrier, ctx);

                                ctx.endTag(0, "OperatingCarrier");

                        }


                            // Every push in this method is matched by this single pop; an early
                            // return or exception between them leaves the object on the context
                            // stack.
                            ctx.popObject();
                        }

                        public static class OperatingCarrier implements Serializable {
                            private AirlineCode airlineCode;
                            private String airlineName;
                            private FlightNumberWithSuffixType flightNumber;

                            public AirlineCode getAirlineCode() {
                                return airlineCode;
                            }

                            public void setAirlineCode(AirlineCode airlineCode) {
                                this.airlineCode = airlineCode;
                            }

                            public String getAirlineName() {
                                return airlineName;
                            }

                            public void setAirlineName(String airlineName) {
                                this.airlineName = airlineName;
                            }

                            public FlightNumberWithSuffixType getFlightNumber() {
                                return flightNumber;
                            }

                            public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
                                this.flightNumber = flightNumber;
                            }

                            /**
                             * Creates an OperatingCarrier only when none is supplied, so an
                             * existing instance is reused.
                             */
                            public static OperatingCarrier JiBX_binding_FlightPriceRS_newinstance_1_0(OperatingCarrier obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {

                                    obj = new OperatingCarrier();
                                }
                                return obj;
                            }

                            /**
                             * Reads the operating carrier's children in order: airline code,
                             * AirlineName, flight number. AirlineName is required text; missing it
                             * makes parsing fail, while the code and flight number become null
                             * when absent.
                             */
                            public static OperatingCarrier JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                AirlineCode tpValue;
                                {
                                    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx)) {
                                        tpValue = null;
                                    } else {
                                        AirlineCode tpValue0 = obj.getAirlineCode();
                                        tpValue = (AirlineCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                                                .unmarshal(tpValue0, ctx);
                                    }
                                }
                                obj.setAirlineCode(tpValue);
                                // The null default is ignored by the two-argument element reading,
                                // so a missing AirlineName throws rather than yielding null.
                                obj.setAirlineName(ctx.parseElementText((String) null, "AirlineName"));
                                FlightNumberWithSuffixType tpValue1;
                                {
                                    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                            .isPresent(ctx)) {
                                        tpValue1 = null;
                                    } else {
                                        FlightNumberWithSuffixType tpValue2 = obj.getFlightNumber();
                                        tpValue1 = (FlightNumberWithSuffixType) ctx
                                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                                .unmarshal(tpValue2, ctx);
                                    }
                                }
                                obj.setFlightNumber(tpValue1);
                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * The marshaller writes the same order as the unmarshaller reads.
                             * AirlineName is always written, so a null name may not produce the
                             * element the reader expects.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(OperatingCarrier obj,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getAirlineCode() != null) {
                                    AirlineCode tpValue = obj.getAirlineCode();
                                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(tpValue, ctx);
                                }

                                ctx.element(0, "AirlineName", obj.getAirlineName());
                                if (obj.getFlightNumber() != null) {
                                    FlightNumberWithSuffixType tpValue0 = obj.getFlightNumber();
                                    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                            .marshal(tpValue0, ctx);
                                }

                                ctx.popObject();
                            }
                        }
                    }

                    public static class FareComponent implements Serializable {
                        private FiledCurrencyCode fareComponentFiledCurrencyCode;
                        private CurrencyCode fareComponentCurrencyCode;
                        private FiledAmount fareComponentFiledAmount;
                        private Surcharges surcharges;
                        private BigInteger fareComponentBaseFareAmount;
                        /**
                         * Lists start empty for new instances, but unmarshalling may replace them
                         * with null.
                         */
                        private List<Discount> discountList = new ArrayList<Discount>();
                        private List<Markup> markupList = new ArrayList<Markup>();
                        private Taxes fareComponentTaxes;
                        private ExemptedTaxes fareComponentExemptedTaxes;
                        private BigInteger fareComponentTotal;
                        private BigInteger fareComponentFare;
                        public FiledCurrencyCode getFareComponentFiledCurrencyCode() {
                            return fareComponentFiledCurrencyCode;
                        }

                        public void setFareComponentFiledCurrencyCode(FiledCurrencyCode fareComponentFiledCurrencyCode) {
                            this.fareComponentFiledCurrencyCode = fareComponentFiledCurrencyCode;
                        }

                        public CurrencyCode getFareComponentCurrencyCode() {
                            return fareComponentCurrencyCode;
                        }

                        public void setFareComponentCurrencyCode(CurrencyCode fareComponentCurrencyCode) {
                            this.fareComponentCurrencyCode = fareComponentCurrencyCode;
                        }

                        public FiledAmount getFareComponentFiledAmount() {
                            return fareComponentFiledAmount;
                        }

                        public void setFareComponentFiledAmount(FiledAmount fareComponentFiledAmount) {
                            this.fareComponentFiledAmount = fareComponentFiledAmount;
                        }

                        public Surcharges getSurcharges() {
                            return surcharges;
                        }

                        public void setSurcharges(Surcharges surcharges) {
                            this.surcharges = surcharges;
                        }

                        public BigInteger getFareComponentBaseFareAmount() {
                            return fareComponentBaseFareAmount;
                        }

                        public void setFareComponentBaseFareAmount(BigInteger fareComponentBaseFareAmount) {
                            this.fareComponentBaseFareAmount = fareComponentBaseFareAmount;
                        }

                        public List<Discount> getDiscountList() {
                            return discountList;
                        }

                        public void setDiscountList(List<Discount> discountList) {
                            this.discountList = discountList;
                        }

                        public List<Markup> getMarkupList() {
                            return markupList;
                        }

                        public void setMarkupList(List<Markup> markupList) {
                            this.markupList = markupList;
                        }

                        public Taxes getFareComponentTaxes() {
                            return fareComponentTaxes;
                        }

                        public void setFareComponentTaxes(Taxes fareComponentTaxes) {
                            this.fareComponentTaxes = fareComponentTaxes;
                        }

                        public ExemptedTaxes getFareComponentExemptedTaxes() {
                            return fareComponentExemptedTaxes;
                        }

                        public void setFareComponentExemptedTaxes(ExemptedTaxes fareComponentExemptedTaxes) {
                            this.fareComponentExemptedTaxes = fareComponentExemptedTaxes;
                        }

                        public BigInteger getFareComponentTotal() {
                            return fareComponentTotal;
                        }

                        public void setFareComponentTotal(BigInteger fareComponentTotal) {
                            this.fareComponentTotal = fareComponentTotal;
                        }

                        public BigInteger getFareComponentFare() {
                            return fareComponentFare;
                        }

                        public void setFareComponentFare(BigInteger fareComponentFare) {
                            this.fareComponentFare = fareComponentFare;
                        }

                        /**
                         * Tells the caller whether the parser is positioned on a FareComponent
                         * element, used to decide if another component follows.
                         */
                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                throws JiBXException {
                            return ctx.isAt((String) null, "FareComponent");
                        }

                        /**
                         * Creates a FareComponent only when none is supplied, so an existing
                         * instance is filled in place.
                         */
                        public static FareComponent JiBX_binding_FlightPriceRS_newinstance_1_0(FareComponent obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {

                                obj = new FareComponent();
                            }
                            return obj;
                        }

                        public static FareComponent JiBX_binding_FlightPriceRS_unmarshal_1_0(FareComponent obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            // The object is tracked on the context stack during unmarshalling so
                            // nested bindings can refer to it; it is popped before returning.
                            ctx.pushTrackedObject(obj);
                            ctx.parseToStartTag(null, "FareComponent");
                            {
                                // Attributes are read after parseToStartTag and before
                                // parsePastStartTag, because they are only reachable while the
                                // parser sits on the FareComponent start tag.
                                String tpString = WhitespaceConversions.trim(ctx.attributeText(null, "Total", null));
                                // A present Total attribute must be a whole number; a value such
                                // as "12.50" or an empty string after trimming makes new
                                // BigInteger throw NumberFormatException, which is not wrapped as
                                // a JiBXException.
                                BigInteger tpValue = (tpString == null) ? null : new BigInteger(tpString);
                                obj.setFareComponentTotal(tpValue);
                            }

                            {
                                String tpString0 = WhitespaceConversions.trim(ctx.attributeText(null, "Fare", null));
                                // Same rule as Total: the Fare attribute is optional, but when
                                // present it must parse as an integer.
                                BigInteger tpValue0 = (tpString0 == null) ? null : new BigInteger(tpString0);
                                obj.setFareComponentFare(tpValue0);
                            }

                            // Child elements are read in a fixed order: filed currency, currency,
                            // filed amount, BaseFare, discounts, markups, taxes, exempted taxes.
                            // The marshaller writes them in the same order, and reordering either
                            // side breaks round trips.
                            ctx.parsePastStartTag(null, "FareComponent");
                            FiledCurrencyCode tpValue1;
                            {
                                // Each optional child is looked up by its registered type name;
                                // when it is absent the field is cleared to null, and when present
                                // the existing value is handed to the unmarshaller so it can be
                                // reused.
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
                                        .isPresent(ctx)) {
                                    tpValue1 = null;
                                } else {
                                    FiledCurrencyCode tpValue2 = obj.getFareComponentFiledCurrencyCode();
                                    tpValue1 = (FiledCurrencyCode) ctx
                                            .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
                                            .unmarshal(tpValue2, ctx);
                                }
                            }
                            obj.setFareComponentFiledCurrencyCode(tpValue1);
                            CurrencyCode tpValue3;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
                                    tpValue3 = null;
                                } else {
                                    CurrencyCode tpValue4 = obj.getFareComponentCurrencyCode();
                                    tpValue3 = (CurrencyCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                                            .unmarshal(tpValue4, ctx);
                                }
                            }
                            obj.setFareComponentCurrencyCode(tpValue3);
                            FiledAmount tpValue5;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").isPresent(ctx)) {
                                    tpValue5 = null;
                                } else {
                                    FiledAmount tpValue6 = obj.getFareComponentFiledAmount();
                                    tpValue5 = (FiledAmount) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
                                            .unmarshal(tpValue6, ctx);
                                }
                            }
                            obj.setFareComponentFiledAmount(tpValue5);
                            ctx.parseToStartTag(null, "BaseFare");
                            {
                                // The two-argument attributeText makes Amount a required
                                // attribute: a BaseFare without it fails here, unlike Total and
                                // Fare above, which pass a null default and so become null when
                                // absent.
                                String tpString1 = WhitespaceConversions.trim(ctx.attributeText((String) null, "Amount"));
                                BigInteger tpValue7 = (tpString1 == null) ? null : new BigInteger(tpString1);
                                obj.setFareComponentBaseFareAmount(tpValue7);
                            }

                            ctx.parsePastStartTag(null, "BaseFare");
                            // Surcharges is optional; when absent the field is set to null instead
                            // of keeping a previous value, so a reused object does not carry stale
                            // surcharges.
                            if (ctx.isAt(null, "Surcharges")) {
                                ctx.parseToStartTag(null, "Surcharges");
                                // Surcharges is read in two passes: its attributes while on the
                                // start tag, then its child content after moving past it,
                                // mirroring how the marshaller writes it.
                                obj.setSurcharges(Surcharges.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        Surcharges.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getSurcharges(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Surcharges");
                                obj.setSurcharges(
                                        Surcharges.JiBX_binding_FlightPriceRS_unmarshal_1_0(obj.getSurcharges(), ctx));
                                ctx.parsePastCurrentEndTag(null, "Surcharges");
                            } else {
                                obj.setSurcharges((Surcharges) null);
                            }
                            // Surcharges is nested inside BaseFare, so BaseFare is only closed
                            // after the optional Surcharges element has been consumed; moving this
                            // line up would leave Surcharges unread and break the following
                            // element checks.
                            ctx.parsePastCurrentEndTag(null, "BaseFare");
                            // When no discount element is present the list becomes null rather
                            // than empty, so callers reading an unmarshalled component must handle
                            // a null discount list even though a new instance starts with an empty
                            // one.
                            obj.setDiscountList(
                                    (!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_4(ctx)) ? null
                                            : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_5(
                                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                                    obj.getDiscountList(), ctx), ctx));
                            // Like the discount list, the markup list becomes null when its
                            // elements are absent; the marshaller skips null lists, so a null and
                            // an empty list both produce no markup output.
                            obj.setMarkupList(
                                    (!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_5(ctx)) ? null
                                            : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_6(
                                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                                    obj.getMarkupList(), ctx), ctx));
                            Taxes tpValue8;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").isPresent(ctx)) {
                                    tpValue8 = null;
                                } else {
                                    Taxes tpValue9 = obj.getFareComponentTaxes();
                                    tpValue8 = (Taxes) ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes")
                                            .unmarshal(tpValue9, ctx);
                                }
                            }
                            obj.setFareComponentTaxes(tpValue8);
                            ExemptedTaxes tpValue10;
                            {
                                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").isPresent(ctx)) {
                                    tpValue10 = null;
                                } else {
                                    ExemptedTaxes tpValue11 = obj.getFareComponentExemptedTaxes();
                                    tpValue10 = (ExemptedTaxes) ctx
                                            .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes")
                                            .unmarshal(tpValue11, ctx);
                                }
                            }
                            obj.setFareComponentExemptedTaxes(tpValue10);
                            // Closing FareComponent here requires that every child has been
                            // consumed; an unexpected extra element makes this call fail.
                            ctx.parsePastCurrentEndTag(null, "FareComponent");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FareComponent obj, MarshallingContext ctx)
                                throws JiBXException {
                            ctx.pushObject(obj);
                            // The returned context is kept so the start tag's attributes can be
                            // chained and the element closed at the end with the same context.
                            MarshallingContext tpContext = ctx.startTagAttributes(0, "FareComponent");

                            // Null totals and fares are simply omitted, which unmarshals back to
                            // null.
                            if (obj.getFareComponentTotal() != null) {
                                tpContext = tpContext.attribute(0, "Total", obj.getFareComponentTotal().toString());
                            }
                            if (obj.getFareComponentFare() != null) {
                                tpContext = tpContext.attribute(0, "Fare", obj.getFareComponentFare().toString());
                            }
                            tpContext = tpContext.closeStartContent();
                            if (obj.getFareComponentFiledCurrencyCode() != null) {
                                FiledCurrencyCode tpValue = obj.getFareComponentFiledCurrencyCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").marshal(tpValue, ctx);
                            }

                            if (obj.getFareComponentCurrencyCode() != null) {
                                CurrencyCode tpValue0 = obj.getFareComponentCurrencyCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(tpValue0, ctx);
                            }

                            if (obj.getFareComponentFiledAmount() != null) {
                                FiledAmount tpValue1 = obj.getFareComponentFiledAmount();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").marshal(tpValue1, ctx);
                            }

                            // BaseFare and its Amount attribute are always written, so marshalling
                            // throws a NullPointerException when the base fare amount is null,
                            // although unmarshalling would accept a missing Amount only as a parse
                            // error.
                            MarshallingContext tpContext0 = ctx.startTagAttributes(0, "BaseFare").attribute(0, "Amount",
                                    obj.getFareComponentBaseFareAmount().toString()).closeStartContent();
                            if (obj.getSurcharges() != null) {
                                Surcharges tpValue2 = obj.getSurcharges();
                                // Attributes of Surcharges must be written between
                                // startTagAttributes and closeStartContent; child content may only
                                // follow closeStartContent.
                                ctx.startTagAttributes(0, "Surcharges");
                                Surcharges.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tpValue2, ctx);
                                ctx.closeStartContent();
                                Surcharges.JiBX_binding_FlightPriceRS_marshal_1_0(tpValue2, ctx);
                                ctx.endTag(0, "Surcharges");
                            }
                            tpContext0.endTag(0, "BaseFare");
                            // Raw List types are passed to the adapter; elements are expected to
                            // be Discount instances as declared on the field.
                            List tpValue3 = obj.getDiscountList();
                            if (tpValue3 != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter
                                        .JiBX_binding_FlightPriceRS_marshal_1_47(tpValue3, ctx);
                            }

                            List tpValue4 = obj.getMarkupList();
                            if (tpValue4 != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter
                                        .JiBX_binding_FlightPriceRS_marshal_1_48(tpValue4, ctx);
                            }

                            if (obj.getFareComponentTaxes() != null) {
                                Taxes tpValue5 = obj.getFareComponentTaxes();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(tpValue5, ctx);
                            }

                            if (obj.getFareComponentExemptedTaxes() != null) {
                                ExemptedTaxes tpValue6 = obj.getFareComponentExemptedTaxes();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes").marshal(tpValue6, ctx);
                            }
                            tpContext.endTag(0, "FareComponent");
                            ctx.popObject();
                        }
						public static class Surcharges implements Serializable {
							private List<Surcharge> surchargeList = new ArrayList<Surcharge>();
							private BigInteger amount;

							public List<Surcharge> getSurchargeList() {
								return surchargeList;
							}

							public void setSurchargeList(List<Surcharge> array) {
								surchargeList = array;
							}

							public BigInteger getAmount() {
								return amount;
							}

							public void setAmount(BigInteger value) {
								amount = value;
							}

							public static Surcharges JiBX_binding_FlightPriceRS_newinstance_1_0(
									Surcharges instance, UnmarshallingContext ctx)
									throws JiBXException {
								// A passed-in instance is reused as is, so unmarshalling into an
								// existing object overwrites its fields rather than starting from
								// a fresh one.
								if (instance == null) {
									instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges();
								}
								return instance;
							}

							public static Surcharges JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									Surcharges instance, UnmarshallingContext ctx)
									throws JiBXException {
								// The tracked push registers this instance with the context during
								// attribute parsing; the pop below must stay paired with it, or
								// the object stack gets out of step for the enclosing element.
								ctx.pushTrackedObject(instance);
								java.lang.String attrval;
								attrval = WhitespaceConversions.trim(ctx
										.attributeText(null, "Amount", null));
								// A present but non-numeric Amount, such as "12.50", makes the
								// BigInteger constructor throw NumberFormatException; only whole
								// numbers like "1250" are accepted, after surrounding whitespace
								// is trimmed.
								instance
										.setAmount(attrval == null ? null
												: new BigInteger(attrval));
								ctx.popObject();
								return instance;
							}

							public static Surcharges JiBX_binding_FlightPriceRS_unmarshal_1_0(
									Surcharges instance, UnmarshallingContext ctx)
									throws JiBXException {
								// The existing list is handed to the adapter's newinstance call,
								// so a reused instance can keep its list; the result replaces the
								// field either way.
								ctx.pushObject(instance);
								// unmarshal ordered collection field from child element(s)
								instance.setSurchargeList(JiBX_binding_FlightPriceRSMungeAdapter
										.JiBX_binding_FlightPriceRS_unmarshal_1_4(
												JiBX_binding_FlightPriceRSMungeAdapter
														.JiBX_binding_FlightPriceRS_newinstance_1_0(
																instance.getSurchargeList(), ctx),
												ctx));
								ctx.popObject();
								return instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									Surcharges instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								if (instance.getAmount() != null) {
									ctx.attribute(0, "Amount", instance.getAmount()
											.toString());
								}
								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									Surcharges instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								// marshal ordered collection field 'surchargeList'
								JiBX_binding_FlightPriceRSMungeAdapter
										.JiBX_binding_FlightPriceRS_marshal_1_46(
												instance.getSurchargeList(), ctx);
								ctx.popObject();
							}

							/**
							 * A single surcharge entry with a required Amount and designator, plus
							 * an optional segment number and filed currency and amount.
							 */
							public static class Surcharge implements Serializable {
								private String designator;
								private String description;
								private FiledCurrencyCode filedCurrencyCode;
								private FiledAmount filedAmount;
								private BigInteger amount;
								private BigInteger segment;

								public String getDesignator() {
									return designator;
								}

								public void setDesignator(String value) {
									designator = value;
								}

								public String getDescription() {
									return description;
								}

								public void setDescription(String value) {
									description = value;
								}

								public FiledCurrencyCode getFiledCurrencyCode() {
									return filedCurrencyCode;
								}

								public void setFiledCurrencyCode(
										FiledCurrencyCode value) {
									filedCurrencyCode = value;
								}

								public FiledAmount getFiledAmount() {
									return filedAmount;
								}

								public void setFiledAmount(FiledAmount value) {
									filedAmount = value;
								}

								public BigInteger getAmount() {
									return amount;
								}

								public void setAmount(BigInteger value) {
									amount = value;
								}

								public BigInteger getSegment() {
									return segment;
								}

								public void setSegment(BigInteger value) {
									segment = value;
								}

								public static Surcharge JiBX_binding_FlightPriceRS_newinstance_1_0(
										Surcharge instance, UnmarshallingContext ctx)
										throws JiBXException {
									if (instance == null) {
										instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Surcharges.Surcharge();
									}
									return instance;
								}

								public static Surcharge JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
										Surcharge instance, UnmarshallingContext ctx)
										throws JiBXException {
									ctx.pushTrackedObject(instance);
									java.lang.String attrval;
									// This two-argument attributeText form has no default, so
									// Amount is required here, unlike Segment below, which falls
									// back to null when absent.
									attrval = WhitespaceConversions.trim(ctx
											.attributeText(null, "Amount"));
									instance
											.setAmount(attrval == null ? null
													: new BigInteger(attrval));
									attrval = WhitespaceConversions.trim(ctx
											.attributeText(null, "Segment", null));
									instance
											.setSegment(attrval == null ? null
													: new BigInteger(attrval));
									ctx.popObject();
									return instance;
								}

								public static Surcharge JiBX_binding_FlightPriceRS_unmarshal_1_0(
										Surcharge instance, UnmarshallingContext ctx)
										throws JiBXException {
									ctx.pushObject(instance);
									// Designator has no default and is therefore required, while
									// Description, filed currency code and filed amount are
									// optional and stay null when absent.
									instance.setDesignator(ctx.parseElementText(null,
											"Designator"));
									instance.setDescription(ctx.parseElementText(null,
											"Description", null));
									// The filed currency code is only unmarshalled when its
									// registered unmarshaller reports the element is present at
									// the current position, so element order in the input must
									// match this sequence.
									instance
											.setFiledCurrencyCode(!((IUnmarshallingContext) ctx)
													.getUnmarshaller(
															"com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
													.isPresent(ctx) ? null
													: (FiledCurrencyCode) ((IUnmarshallingContext) ctx)
															.getUnmarshaller(
																	"com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
															.unmarshal(
																	instance
																			.getFiledCurrencyCode(),
																	ctx));
									// Filed amount follows the currency code in the required
									// element order; when absent the field is set to null,
									// replacing any earlier value on a reused instance.
									instance
											.setFiledAmount(!((IUnmarshallingContext) ctx)
													.getUnmarshaller(
															"com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
													.isPresent(ctx) ? null
													: (FiledAmount) ((IUnmarshallingContext) ctx)
															.getUnmarshaller(
																	"com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
															.unmarshal(
																	instance.getFiledAmount(),
																	ctx));
									ctx.popObject();
									return instance;
								}

								/**
								 * Amount is written without a null check, so it must be set before
								 * marshalling; Segment is optional and omitted when null.
								 */
								public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
										Surcharge instance, MarshallingContext ctx)
										throws JiBXException {
									ctx.pushObject(instance);
									ctx.attribute(0, "Amount", instance.getAmount()
											.toString());
									if (instance.getSegment() != null) {
										ctx.attribute(0, "Segment", instance
												.getSegment().toString());
									}
									ctx.popObject();
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(
										Surcharge instance, MarshallingContext ctx)
										throws JiBXException {
									ctx.pushObject(instance);
									// Designator is always written, so a null designator must not
									// reach marshalling; the optional children are skipped when
									// null, keeping output in the same order the unmarshaller
									// expects.
									ctx.element(0, "Designator", instance
											.getDesignator());
									if (instance.getDescription() != null) {
										ctx.element(0, "Description", instance
												.getDescription());
									}
									if (instance.getFiledCurrencyCode() != null) {
										((IMarshallingContext) ctx)
												.getMarshaller(
														"com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode")
												.marshal(
														instance
																.getFiledCurrencyCode(),
														ctx);
									}
									if (instance.getFiledAmount() != null) {
										((IMarshallingContext) ctx)
												.getMarshaller(
														"com.evtavan.farelogix.ws.CommonTypes.FiledAmount")
												.marshal(instance.getFiledAmount(),
														ctx);
									}
									ctx.popObject();
								}

							}

						}

						/**
						 * A discount whose element text is a whole number; Type distinguishes A
						 * from P, and CodeID and Reason are optional attributes.
						 */
						public static class Discount implements Serializable {
							public static enum Type implements Serializable {
								A, P
							}

							private BigInteger integer;
							private Type type;
							private String codeID;
							private String reason;

							public BigInteger getInteger() {
								return integer;
							}

							public void setInteger(BigInteger value) {
								integer = value;
							}

							public Type getType() {
								return type;
							}

							public void setType(Type value) {
								type = value;
							}

							public String getCodeID() {
								return codeID;
							}

							public void setCodeID(String value) {
								codeID = value;
							}

							public String getReason() {
								return reason;
							}

							public void setReason(String value) {
								reason = value;
							}

							public static Discount JiBX_binding_FlightPriceRS_newinstance_1_0(
									Discount instance, UnmarshallingContext ctx)
									throws JiBXException {
								if (instance == null) {
									instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Discount();
								}
								return instance;
							}

							public static Discount JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									Discount instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushTrackedObject(instance);
								java.lang.String attrval;
								attrval = WhitespaceConversions.trim(ctx
										.attributeText(null, "Type", null));
								// Type.valueOf is case-sensitive and only accepts exactly "A" or
								// "P" after trimming; any other value throws
								// IllegalArgumentException rather than being stored as null.
								instance
										.setType(attrval == null ? null
												: Type.valueOf(attrval));
								instance.setCodeID(ctx.attributeText(null,
										"CodeID", null));
								instance
										.setReason(ctx.attributeText(null, "Reason", null));
								ctx.popObject();
								return instance;
							}

							public static Discount JiBX_binding_FlightPriceRS_unmarshal_1_0(
									Discount instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								// unmarshal simple content field
								java.lang.String text = WhitespaceConversions
										.trim(ctx.parseContentText());
								instance
										.setInteger(text == null ? null
												: new BigInteger(text));
								ctx.popObject();
								return instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									Discount instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								if (instance.getType() != null) {
									ctx.attribute(0, "Type",
											instance.getType().name());
								}
								if (instance.getCodeID() != null) {
									ctx.attribute(0, "CodeID", instance.getCodeID());
								}
								if (instance.getReason() != null) {
									ctx.attribute(0, "Reason", instance.getReason());
								}
								ctx.popObject();
							}

							/**
							 * The element text comes from getInteger(), so integer must be
							 * non-null before marshalling even though the attributes are all
							 * optional.
							 */
							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									Discount instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								ctx
										.content(instance.getInteger().toString());
								ctx.popObject();
							}

						}

						/**
						 * Has the same structure and parsing rules as Discount, applied to a
						 * markup.
						 */
						public static class Markup implements Serializable {
							public static enum Type implements Serializable {
								A, P
							}

							private BigInteger integer;
							private Type type;
							private String codeID;
							private String reason;

							public BigInteger getInteger() {
								return integer;
							}

							public void setInteger(BigInteger value) {
								integer = value;
							}

							public Type getType() {
								return type;
							}

							public void setType(Type value) {
								type = value;
							}

							public String getCodeID() {
								return codeID;
							}

							public void setCodeID(String value) {
								codeID = value;
							}

							public String getReason() {
								return reason;
							}

							public void setReason(String value) {
								reason = value;
							}

							public static Markup JiBX_binding_FlightPriceRS_newinstance_1_0(
									Markup instance, UnmarshallingContext ctx)
									throws JiBXException {
								if (instance == null) {
									instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareComponent.Markup();
								}
								return instance;
							}

							public static Markup JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									Markup instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushTrackedObject(instance);
								java.lang.String attrval;
								attrval = WhitespaceConversions.trim(ctx
										.attributeText(null, "Type", null));
								// Same rule as the Discount type: only "A" or "P" are accepted,
								// anything else throws IllegalArgumentException.
								instance
										.setType(attrval == null ? null
												: Type.valueOf(attrval));
								instance.setCodeID(ctx.attributeText(null,
										"CodeID", null));
								instance
										.setReason(ctx.attributeText(null, "Reason", null));
								ctx.popObject();
								return instance;
							}

							public static Markup JiBX_binding_FlightPriceRS_unmarshal_1_0(
									Markup instance, UnmarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								// unmarshal simple content field
								java.lang.String text = WhitespaceConversions
										.trim(ctx.parseContentText());
								instance
										.setInteger(text == null ? null
												: new BigInteger(text));
								ctx.popObject();
								return instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									Markup instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								if (instance.getType() != null) {
									ctx.attribute(0, "Type",
											instance.getType().name());
								}
								if (instance.getCodeID() != null) {
									ctx.attribute(0, "CodeID", instance.getCodeID());
								}
								if (instance.getReason() != null) {
									ctx.attribute(0, "Reason", instance.getReason());
								}
								ctx.popObject();
							}

							/**
							 * As with Discount, integer must be set before marshalling, or
							 * toString() throws a NullPointerException.
							 */
							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									Markup instance, MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(instance);
								ctx
										.content(instance.getInteger().toString());
								ctx.popObject();
							}

						}
                    }

					/**
					 * Free-text fare rule lines with an optional Category attribute; textList
					 * keeps element order.
					 */
					public static class FareRulesRemarks implements Serializable {
						private List<String> textList = new ArrayList<String>();
						private String category;

						public List<String> getTextList() {
							return textList;
						}

						public void setTextList(List<String> array) {
							textList = array;
						}

						public String getCategory() {
							return category;
						}

						public void setCategory(String value) {
							category = value;
						}

						public static FareRulesRemarks JiBX_binding_FlightPriceRS_newinstance_1_0(
								FareRulesRemarks instance,
								UnmarshallingContext ctx) throws JiBXException {
							if (instance == null) {
								instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.FareInfo.FareRulesRemarks();
							}
							return instance;
						}

						public static FareRulesRemarks JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
								FareRulesRemarks instance,
								UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(instance);
							// Category has a null default, so it is optional and stays null when
							// the attribute is missing.
							instance.setCategory(ctx.attributeText(null,
									"Category", null));
							ctx.popObject();
							return instance;
						}

						public static FareRulesRemarks JiBX_binding_FlightPriceRS_unmarshal_1_0(
								FareRulesRemarks instance,
								UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(instance);
							// unmarshal ordered collection field from child element(s)
							instance.setTextList(JiBX_binding_FlightPriceRSMungeAdapter
									.JiBX_binding_FlightPriceRS_unmarshal_1_7(
											JiBX_binding_FlightPriceRSMungeAdapter
													.JiBX_binding_FlightPriceRS_newinstance_1_0(
															instance.getTextList(), ctx),
											ctx));
							ctx.popObject();
							return instance;
						}

						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
								FareRulesRemarks instance, MarshallingContext ctx)
								throws JiBXException {
							ctx.pushObject(instance);
							if (instance.getCategory() != null) {
								ctx.attribute(0, "Category", instance.getCategory());
							}
							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_1_0(
								FareRulesRemarks instance, MarshallingContext ctx)
								throws JiBXException {
							ctx.pushObject(instance);
							// marshal ordered collection field 'textList'
							JiBX_binding_FlightPriceRSMungeAdapter
									.JiBX_binding_FlightPriceRS_marshal_1_49(
											instance.getTextList(), ctx);
							ctx.popObject();
						}

					}
				}

				/**
				 * Advance purchase value kept as raw element text, with a unit from H, D or M and
				 * a permitted mode from L, E or O.
				 */
				public static class AdvancePurchase implements Serializable {
					public static enum Unit implements Serializable {
						H, D, M
					}

					public static enum Permitted implements Serializable {
						L, E, O
					}

					private String advancePurchaseString;
					private Unit advancePurchaseUnit;
					private Permitted advancePurchasePermitted;

					public String getAdvancePurchaseString() {
						return advancePurchaseString;
					}

					public void setAdvancePurchaseString(String value) {
						advancePurchaseString = value;
					}

					public Unit getAdvancePurchaseUnit() {
						return advancePurchaseUnit;
					}

					public void setAdvancePurchaseUnit(Unit value) {
						advancePurchaseUnit = value;
					}

					public Permitted getAdvancePurchasePermitted() {
						return advancePurchasePermitted;
					}

					public void setAdvancePurchasePermitted(Permitted value) {
						advancePurchasePermitted = value;
					}

					/**
					 * Reports whether the parser is positioned at an AdvancePurchase start tag, so
					 * the caller can treat the element as optional.
					 */
					public static boolean JiBX_binding_FlightPriceRS_test_1_0(
							UnmarshallingContext ctx) throws JiBXException {
						return ((IUnmarshallingContext) ctx).isAt(null, "AdvancePurchase");
					}

					public static AdvancePurchase JiBX_binding_FlightPriceRS_newinstance_1_0(
							AdvancePurchase instance, UnmarshallingContext ctx)
							throws JiBXException {
						if (instance == null) {
							instance = new FlightPriceRS.Choice.FareGroup.TravelerGroup.AdvancePurchase();
						}
						return instance;
					}

					public static AdvancePurchase JiBX_binding_FlightPriceRS_unmarshal_1_0(
							AdvancePurchase instance, UnmarshallingContext ctx)
							throws JiBXException {
						ctx.pushTrackedObject(instance);
						// The Unit and Permitted attributes are read before moving past the start
						// tag because attributes are only available while positioned on it; the
						// two-argument attributeText form makes both attributes required, so a
						// missing one fails the parse instead of yielding null.
						ctx.parseToStartTag(null, "AdvancePurchase");
						java.lang.String attrval;
						attrval = WhitespaceConversions.trim(ctx.attributeText(
								null, "Unit"));
						instance
								.setAdvancePurchaseUnit(attrval == null ? null
										: Unit.valueOf(attrval));
						attrval = WhitespaceConversions.trim(ctx.attributeText(
								null, "Permitted"));
						instance
								.setAdvancePurchasePermitted(attrval == null ? null
										: Permitted.valueOf(attrval));
						ctx.parsePastStartTag(null, "AdvancePurchase");
						// The content text is stored exactly as read, without trimming or numeric
						// conversion.
						instance.setAdvancePurchaseString(ctx.parseContentText());
						ctx.parsePastCurrentEndTag(null, "AdvancePurchase");
						ctx.popObject();
						return instance;
					}

					public static void JiBX_binding_FlightPriceRS_marshal_1_0(
							AdvancePurchase instance, MarshallingContext ctx)
							throws JiBXException {
						ctx.pushObject(instance);
						// Unit and Permitted are written unconditionally, so both must be set
						// before marshalling or name() throws a NullPointerException; this mirrors
						// the unmarshal side, where both attributes are required.
						ctx.startTagAttributes(0, "AdvancePurchase").attribute(
								0,
								"Unit",
								instance.getAdvancePurchaseUnit()
										.name()).attribute(
								0,
								"Permitted",
								instance.getAdvancePurchasePermitted()
										.name()).closeStartContent().content(
								instance.getAdvancePurchaseString()).endTag(0,
								"AdvancePurchase");
						ctx.popObject();
					}

				}

                public static class AdvanceTicketing implements Serializable {
                    private AdvanceReservation advanceReservation;
                    private AdvanceDeparture advanceDeparture;

                    public AdvanceReservation getAdvanceReservation() {
                        return advanceReservation;
                    }

                    public void setAdvanceReservation(AdvanceReservation advanceReservation) {
                        this.advanceReservation = advanceReservation;
                    }

                    public AdvanceDeparture getAdvanceDeparture() {
                        return advanceDeparture;
                    }

                    public void setAdvanceDeparture(AdvanceDeparture advanceDeparture) {
                        this.advanceDeparture = advanceDeparture;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)(ctx)).isAt(null, "AdvanceTicketing");
                    }

                    /**
                     * Reuses an existing instance when one is passed, so unmarshalling can fill an
                     * object in place; a new one is created only for null.
                     */
                    public static AdvanceTicketing JiBX_binding_FlightPriceRS_newinstance_1_0(AdvanceTicketing obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new AdvanceTicketing();
                        }
                        return obj;
                    }

                    public static AdvanceTicketing JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceTicketing obj, UnmarshallingContext ctx) throws JiBXException {
                        // Push and pop must stay balanced with the tag parsing; a JiBXException
                        // thrown between them leaves the context's object stack unpopped.
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "AdvanceTicketing");
                        // Each child is optional: when the next element is not the expected tag,
                        // the field is set to null. Order matters: AdvanceReservation must precede
                        // AdvanceDeparture, since each test only looks at the current element.
                        obj.setAdvanceReservation(AdvanceReservation.JiBX_binding_FlightPriceRS_test_1_0(ctx) == false ? null :
                                AdvanceReservation.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceReservation.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvanceReservation(), ctx), ctx));
                        obj.setAdvanceDeparture(AdvanceDeparture.JiBX_binding_FlightPriceRS_test_1_0(ctx) == false ? null :
                                AdvanceDeparture.JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceDeparture.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdvanceDeparture(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "AdvanceTicketing");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(AdvanceTicketing obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        final MarshallingContext _td_context = ctx.startTag(0, "AdvanceTicketing");
                        // Null children are skipped, so an empty AdvanceTicketing element is
                        // written when both are unset.
                        if (obj.getAdvanceReservation() != null) {
                            AdvanceReservation.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getAdvanceReservation(), ctx);
                        }
                        if (obj.getAdvanceDeparture() != null) {
                            AdvanceDeparture.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getAdvanceDeparture(), ctx);
                        }
                        _td_context.endTag(0, "AdvanceTicketing");
                        ctx.popObject();
                    }

                    public static class AdvanceReservation implements Serializable {
                        private String advanceReservationString;
                        private Unit advanceReservationUnit;
                        private Permitted advanceReservationPermitted;

                        public String getAdvanceReservationString() {
                            return advanceReservationString;
                        }

                        public void setAdvanceReservationString(String advanceReservationString) {
                            this.advanceReservationString = advanceReservationString;
                        }

                        public Unit getAdvanceReservationUnit() {
                            return advanceReservationUnit;
                        }

                        public void setAdvanceReservationUnit(Unit advanceReservationUnit) {
                            this.advanceReservationUnit = advanceReservationUnit;
                        }

                        public Permitted getAdvanceReservationPermitted() {
                            return advanceReservationPermitted;
                        }

                        public void setAdvanceReservationPermitted(Permitted advanceReservationPermitted) {
                            this.advanceReservationPermitted = advanceReservationPermitted;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ((IUnmarshallingContext)(ctx)).isAt(null, "AdvanceReservation");
                        }

                        public static AdvanceReservation JiBX_binding_FlightPriceRS_newinstance_1_0(AdvanceReservation obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new AdvanceReservation();
                            }
                            return obj;
                        }

                        public static AdvanceReservation JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceReservation obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // Attributes are read while positioned on the start tag, so this must
                            // come before parsePastStartTag; after it the attributes are no longer
                            // available.
                            ctx.parseToStartTag(null, "AdvanceReservation");
                            String unit = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
                            // Enum mapping is exact and case-sensitive after trimming: valueOf
                            // throws IllegalArgumentException for any text other than H, D or M,
                            // so an unexpected value aborts the whole parse. An absent attribute
                            // yields null.
                            obj.setAdvanceReservationUnit(unit == null ? null : Unit.valueOf(unit));
                            String permitted = WhitespaceConversions.trim(ctx.attributeText(null, "Permitted"));
                            // Only L, E or O are accepted; any other text throws
                            // IllegalArgumentException from valueOf.
                            obj.setAdvanceReservationPermitted(permitted == null ? null : Permitted.valueOf(permitted));
                            ctx.parsePastStartTag(null, "AdvanceReservation");
                            // Content text is stored as-is, without trimming, unlike the enum
                            // attributes.
                            obj.setAdvanceReservationString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "AdvanceReservation");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(AdvanceReservation obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // Marshalling assumes both attributes are set: a null Unit or
                            // Permitted makes name() throw NullPointerException, even though
                            // unmarshalling leaves them null when the attribute is absent. A round
                            // trip of a parsed element without attributes therefore fails on
                            // output.
                            ctx.startTagAttributes(0, "AdvanceReservation").attribute(0, "Unit", obj.getAdvanceReservationUnit().name()).attribute(0, "Permitted", obj.getAdvanceReservationPermitted().name()).closeStartContent().content(obj.getAdvanceReservationString()).endTag(0, "AdvanceReservation");
                            ctx.popObject();
                        }

                        /**
                         * Units H, D and M are separate from AdvanceDeparture.Unit even though the
                         * constants match, so values cannot be assigned between the two classes
                         * without conversion.
                         */
                        public enum Unit implements Serializable {
                            H,
                            D,
                            M
                        }

                        public enum Permitted implements Serializable {
                            L,
                            E,
                            O
                        }
                    }

                    public static class AdvanceDeparture implements Serializable {
                        private String advanceDepartureString;
                        private Unit advanceDepartureUnit;
                        private Permitted advanceDeparturePermitted;

                        public String getAdvanceDepartureString() {
                            return advanceDepartureString;
                        }

                        public void setAdvanceDepartureString(String advanceDepartureString) {
                            this.advanceDepartureString = advanceDepartureString;
                        }

                        public Unit getAdvanceDepartureUnit() {
                            return advanceDepartureUnit;
                        }

                        public void setAdvanceDepartureUnit(Unit advanceDepartureUnit) {
                            this.advanceDepartureUnit = advanceDepartureUnit;
                        }

                        public Permitted getAdvanceDeparturePermitted() {
                            return advanceDeparturePermitted;
                        }

                        public void setAdvanceDeparturePermitted(Permitted advanceDeparturePermitted) {
                            this.advanceDeparturePermitted = advanceDeparturePermitted;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ((IUnmarshallingContext)(ctx)).isAt(null, "AdvanceDeparture");
                        }

                        public static AdvanceDeparture JiBX_binding_FlightPriceRS_newinstance_1_0(AdvanceDeparture obj, UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new AdvanceDeparture();
                            }
                            return obj;
                        }

                        public static AdvanceDeparture JiBX_binding_FlightPriceRS_unmarshal_1_0(AdvanceDeparture obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // Attributes must be read before moving past the start tag.
                            ctx.parseToStartTag(null, "AdvanceDeparture");
                            String unit = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
                            obj.setAdvanceDepartureUnit(unit == null ? null : Unit.valueOf(unit));
                            String permitted = WhitespaceConversions.trim(ctx.attributeText(null, "Permitted"));
                            obj.setAdvanceDeparturePermitted(permitted == null ? null : Permitted.valueOf(permitted));
                            ctx.parsePastStartTag(null, "AdvanceDeparture");
                            obj.setAdvanceDepartureString(ctx.parseContentText());
                            ctx.parsePastCurrentEndTag(null, "AdvanceDeparture");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(AdvanceDeparture obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // Same rule as AdvanceReservation: Unit and Permitted must be non-null
                            // before marshalling, or name() throws NullPointerException.
                            ctx.startTagAttributes(0, "AdvanceDeparture").attribute(0, "Unit", obj.getAdvanceDepartureUnit().name()).attribute(0, "Permitted", obj.getAdvanceDeparturePermitted().name()).closeStartContent().content(obj.getAdvanceDepartureString()).endTag(0, "AdvanceDeparture");
                            ctx.popObject();
                        }

                        /**
                         * Distinct type from AdvanceReservation.Unit despite identical constants.
                         */
                        public enum Unit implements Serializable {
                            H,
                            D,
                            M
                        }

                        public enum Permitted implements Serializable {
                            L,
                            E,
                            O
                        }
                    }
                }

                public static class InstantPurchase implements Serializable {
                    private String instantPurchase;

                    public String getInstantPurchase() {
                        return instantPurchase;
                    }

                    public void setInstantPurchase(String instantPurchase) {
                        this.instantPurchase = instantPurchase;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)(ctx)).isAt(null, "InstantPurchase");
                    }

                    public static InstantPurchase JiBX_binding_FlightPriceRS_newinstance_1_0(InstantPurchase obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new InstantPurchase();
                        }
                        return obj;
                    }

                    public static InstantPurchase JiBX_binding_FlightPriceRS_unmarshal_1_0(InstantPurchase obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Reads the whole element including its end tag; the text is kept
                        // untrimmed.
                        obj.setInstantPurchase(ctx.parseElementText(null, "InstantPurchase"));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(InstantPurchase obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // The text is written as the element content; behaviour for a null value
                        // follows the library.
                        ctx.element(0, "InstantPurchase", obj.getInstantPurchase());
                        ctx.popObject();
                    }
                }

                public static class Ticketless implements Serializable {
                    private TicketlessInner ticketless;

                    public TicketlessInner getTicketless() {
                        return ticketless;
                    }

                    public void setTicketless(TicketlessInner ticketless) {
                        this.ticketless = ticketless;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Ticketless");
                    }

                    public static Ticketless JiBX_binding_FlightPriceRS_newinstance_1_0(Ticketless obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Ticketless();
                        }
                        return obj;
                    }

                    public static Ticketless JiBX_binding_FlightPriceRS_unmarshal_1_0(Ticketless obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Ticketless"));
                        // Trimmed element text must be exactly Y or N; anything else, including an
                        // empty element, makes valueOf throw IllegalArgumentException.
                        obj.setTicketless(text == null ? null : TicketlessInner.valueOf(text));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Ticketless obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // The Ticketless value must be set before marshalling; a null
                        // TicketlessInner throws NullPointerException on name().
                        ctx.element(0, "Ticketless", obj.getTicketless().name());
                        ctx.popObject();
                    }

                    public enum TicketlessInner implements Serializable {
                        Y,
                        N
                    }
                }

                /**
                 * Holds a choice between Value and DayOfWeek, tracked by minimumStayChoiceSelect
                 * (-1 means none chosen), followed by an optional list of Text entries.
                 */
                public static class MinimumStay implements Serializable {
                    /**
                     * -1 means no branch selected; 0 and 1 match the constants below.
                     */
                    private int minimumStayChoiceSelect = -1;
                    private static final int MINIMUM_STAY_VALUE_CHOICE = 0;
                    private static final int MINIMUM_STAY_DAY_OF_WEEK_CHOICE = 1;
                    private Value minimumStayValue;
                    private DayOfWeek minimumStayDayOfWeek;
                    private List<Text> minimumStayTextList = new ArrayList<>();

                    /**
                     * The first setter called fixes the choice; calling the other setter
                     * afterwards throws IllegalStateException until clearMinimumStayChoiceSelect()
                     * resets it. Calling the same setter again is allowed.
                     */
                    private void setMinimumStayChoiceSelect(int choice) {
                        if (minimumStayChoiceSelect == -1)
                            minimumStayChoiceSelect = choice;
                        else if (minimumStayChoiceSelect != choice)
                            throw new IllegalStateException("Need to call clearMinimumStayChoiceSelect() before changing existing choice");
                    }

                    /**
                     * Resets only the selector; the previously stored Value or DayOfWeek stays in
                     * its field and is still marshalled if non-null.
                     */
                    public void clearMinimumStayChoiceSelect() {
                        minimumStayChoiceSelect = -1;
                    }

                    public boolean ifMinimumStayValue() {
                        return minimumStayChoiceSelect == MINIMUM_STAY_VALUE_CHOICE;
                    }

                    public Value getMinimumStayValue() {
                        return minimumStayValue;
                    }

                    public void setMinimumStayValue(Value minimumStayValue) {
                        setMinimumStayChoiceSelect(MINIMUM_STAY_VALUE_CHOICE);
                        this.minimumStayValue = minimumStayValue;
                    }

                    public boolean ifMinimumStayDayOfWeek() {
                        return minimumStayChoiceSelect == MINIMUM_STAY_DAY_OF_WEEK_CHOICE;
                    }

                    public DayOfWeek getMinimumStayDayOfWeek() {
                        return minimumStayDayOfWeek;
                    }

                    public void setMinimumStayDayOfWeek(DayOfWeek minimumStayDayOfWeek) {
                        setMinimumStayChoiceSelect(MINIMUM_STAY_DAY_OF_WEEK_CHOICE);
                        this.minimumStayDayOfWeek = minimumStayDayOfWeek;
                    }

                    public List<Text> getMinimumStayTextList() {
                        return minimumStayTextList;
                    }

                    public void setMinimumStayTextList(List<Text> minimumStayTextList) {
                        this.minimumStayTextList = minimumStayTextList;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)(ctx)).isAt(null, "MinimumStay");
                    }

                    public static MinimumStay JiBX_binding_FlightPriceRS_newinstance_1_0(MinimumStay obj, UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new MinimumStay();
                        }
                        return obj;
                    }

                    public static MinimumStay JiBX_binding_FlightPriceRS_unmarshal_1_0(MinimumStay obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        ctx.parsePastStartTag(null, "MinimumStay");
                        // Only one branch of the choice is read: Value wins if present, otherwise
                        // DayOfWeek, otherwise neither is set and the selector stays at -1. The
                        // inner isPresent repeats this test and is always true here.
                        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx)) {
                            obj.setMinimumStayValue(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx) ? (Value)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").unmarshal(obj.getMinimumStayValue(), (IUnmarshallingContext)ctx) : null);
                        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx)) {
                            obj.setMinimumStayDayOfWeek(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx) ? (DayOfWeek)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").unmarshal(obj.getMinimumStayDayOfWeek(), (IUnmarshallingContext)ctx) : null);
                        }
                        // If no Text element follows, the list is replaced with null rather than
                        // left empty, so callers of getMinimumStayTextList must handle null after
                        // parsing.
                        obj.setMinimumStayTextList((JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) == false ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMinimumStayTextList(), ctx), ctx)));
                        ctx.parsePastCurrentEndTag(null, "MinimumStay");
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(MinimumStay obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        final MarshallingContext _td_context = ctx.startTag(0, "MinimumStay");
                        // Each branch is written whenever its field is non-null, independent of
                        // the selector, so a cleared choice with both fields set would emit both
                        // elements.
                        if (obj.getMinimumStayValue() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").marshal(obj.getMinimumStayValue(), ctx);
                        }
                        if (obj.getMinimumStayDayOfWeek() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").marshal(obj.getMinimumStayDayOfWeek(), ctx);
                        }
                        // A null list writes no Text elements; an empty list is passed on to the
                        // adapter.
                        final List _ftc_minimumStayTextList = obj.getMinimumStayTextList();
                        if (_ftc_minimumStayTextList != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(_ftc_minimumStayTextList, ctx);
                        }
                        _td_context.endTag(0, "MinimumStay");
                        ctx.popObject();
                    }
                }

                @SuppressWarnings("unused")
                public static class MaximumStay implements Serializable {
                    //SCELTA
                    private int maximumStayChoiceSelect = -1;
                    private static final int MAXIMUM_STAY_VALUE_CHOICE = 0;
                    private static final int MAXIMUM_STAY_DAY_OF_WEEK_CHOICE = 1;
                    private Value maximumStayValue;
                    private DayOfWeek maximumStayDayOfWeek;
                    /**
                     * Starts as an empty list, but unmarshalling can replace it with null when no
                     * Text element is present.
                     */
                    private List<Text> maximumStayTextList = new ArrayList<Text>();

                    //methods
                    private void setMaximumStayChoiceSelect(int i) {
                        // -1 means no branch chosen yet; the first setter call fixes the branch
                        // and later calls for the same branch are accepted, so setting the same
                        // value twice is allowed.
                        if (maximumStayChoiceSelect == -1) {
                            this.maximumStayChoiceSelect = i;
                        } else if (maximumStayChoiceSelect != i) {
                            // Switching from one branch to the other without clearing throws,
                            // keeping the object to a single XML choice; clearing only resets the
                            // selector and leaves the old field value in place.
                            throw new IllegalStateException("Need to call clearMaximumStayChoiceSelect() before changing existing choice");
                        }
                    }

                    /**
                     * Resets the selector only; the previously set Value or DayOfWeek stays
                     * assigned and will still be marshalled if non-null.
                     */
                    public void clearMaximumStayChoiceSelect() {
                        maximumStayChoiceSelect = -1;
                    }

                    public boolean ifMaximumStayValue () {
                        return maximumStayChoiceSelect == MAXIMUM_STAY_VALUE_CHOICE;
                    }

                    public Value getMaximumStayValue() {
                        return maximumStayValue;
                    }

                    public void setMaximumStayValue(Value maximumStayValue) {
                        setMaximumStayChoiceSelect(MAXIMUM_STAY_VALUE_CHOICE);
                        this.maximumStayValue = maximumStayValue;
                    }



                    public boolean ifMaximumStayDayOfWeek () {
                        return maximumStayChoiceSelect == MAXIMUM_STAY_DAY_OF_WEEK_CHOICE;
                    }


                    public DayOfWeek getMaximumStayDayOfWeek() {
                        return maximumStayDayOfWeek;
                    }

                    public void setMaximumStayDayOfWeek(DayOfWeek maximumStayDayOfWeek) {
                        setMaximumStayChoiceSelect(MAXIMUM_STAY_DAY_OF_WEEK_CHOICE);
                        this.maximumStayDayOfWeek = maximumStayDayOfWeek;
                    }


                    public List<Text> getMaximumStayTextList() {
                        return maximumStayTextList;
                    }

                    public void setMaximumStayTextList(List<Text> maximumStayTextList) {
                        this.maximumStayTextList = maximumStayTextList;
                    }
                    //metodi di bind


                    public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)ctx).isAt(null, "MaximumStay");
                    }

                    public static MaximumStay JiBX_binding_FlightPriceRS_newinstance_1_0 (MaximumStay classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new MaximumStay();
                        }
                        return classInstance;
                    }

                    public static MaximumStay JiBX_binding_FlightPriceRS_unmarshal_1_0 (MaximumStay classInstance, UnmarshallingContext ctx) throws JiBXException {
                        // Tracked push lets the unmarshalling context associate this instance with
                        // the element being read; every exit path pops it before returning.
                        ctx.pushTrackedObject(classInstance);
                        // Consumes the MaximumStay start tag; the child parsing below relies on
                        // the context being positioned just inside it.
                        ctx.parsePastStartTag(null, "MaximumStay");
                        //analisi struttura annidata
                        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx)) {
                            // The second isPresent check always passes here because the enclosing
                            // branch just tested it; the current field value is passed in so an
                            // existing Value instance is reused rather than replaced.
                            classInstance.setMaximumStayValue(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx) ? null : (Value)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").unmarshal(classInstance.getMaximumStayValue(), ctx));
                        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx)) {
                            // Reached only when no Value element is present, so at most one of the
                            // two choice setters runs per element and the choice guard never
                            // throws during unmarshalling.
                            classInstance.setMaximumStayDayOfWeek(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx) ? null : (DayOfWeek)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").unmarshal(classInstance.getMaximumStayDayOfWeek(), ctx));
                        }


                        // When no Text element follows, the list is set to null rather than left
                        // empty, so callers reading getMaximumStayTextList after unmarshalling
                        // must handle null.
                        classInstance.setMaximumStayTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getMaximumStayTextList(), ctx), ctx));
                        // Must run after all children are read, or the end tag check fails because
                        // unread child content remains.
                        ctx.parsePastCurrentEndTag(null, "MaximumStay");
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (MaximumStay classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        MarshallingContext tagCtx = ctx.startTag(0, "MaximumStay");
                        //cotruzione struttura nidificata
                        if (classInstance.getMaximumStayValue() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").marshal(classInstance.getMaximumStayValue(), ctx);
                        }
                        // Both branches are checked independently, so an object holding both a
                        // Value and a DayOfWeek (possible after clearMaximumStayChoiceSelect) is
                        // written with both elements, in this order.
                        if (classInstance.getMaximumStayDayOfWeek() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").marshal(classInstance.getMaximumStayDayOfWeek(), ctx);
                        }

                        List textList;
                        textList = (List)classInstance.getMaximumStayTextList();
                        if (textList != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(textList, ctx);
                        }
                        tagCtx.endTag(0, "MaximumStay");
                        ctx.popObject();
                    }

                }

                @SuppressWarnings("unused")
                public static class Remark implements Serializable {

                    private String remark;


                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    //metodi di bind

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Remark");
                    }

                    public static Remark JiBX_binding_FlightPriceRS_newinstance_1_0 (Remark classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new Remark();
                        }
                        return classInstance;
                    }

                    public static Remark JiBX_binding_FlightPriceRS_unmarshal_1_0 (Remark classInstance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(classInstance);

                        // parseElementText reads the whole Remark element including its start and
                        // end tags, so no separate tag handling is needed.
                        classInstance.setRemark(ctx.parseElementText(null, "Remark"));
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (Remark classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        ctx.element(0, "Remark", classInstance.getRemark());
                        ctx.popObject();
                    }
                }

                @SuppressWarnings("unused")
                public static class Endorsement implements Serializable {
                    private String string;
                    private Type type;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public Type getType() {
                        return type;
                    }

                    public void setType(Type type) {
                        this.type = type;
                    }
                    //metodi di bind


                    public static Endorsement JiBX_binding_FlightPriceRS_newinstance_1_0 (Endorsement classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new Endorsement();
                        }
                        return classInstance;
                    }

                    public static Endorsement JiBX_binding_FlightPriceRS_unmarshalAttr_1_0 (Endorsement classInstance, UnmarshallingContext ctx) throws JiBXException {
                        String value;
                        String trimmed;


                        ctx.pushTrackedObject(classInstance);
                        //preparo lettura attributo
                        if ((value = ctx.attributeText(null, "Type")) != null) {
                            // Surrounding whitespace is stripped so values such as " A " still
                            // match the enum constant name.
                            trimmed = WhitespaceConversions.trim(value);
                        } else {
                            trimmed = null;
                        }
                        //popolo oggetto con segmento ricevuto
                        classInstance.setType(trimmed == null ? null : Type.valueOf(trimmed));
                        ctx.popObject();
                        return classInstance;
                    }

                    public static Endorsement JiBX_binding_FlightPriceRS_unmarshal_1_0 (Endorsement classInstance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);

                        // Reads the element's text content only; the Type attribute is handled
                        // separately by the unmarshalAttr method.
                        classInstance.setString(ctx.parseContentText());
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0 (Endorsement classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);


                        //preparo attributo


                        ctx.attribute(0, "Type", classInstance.getType().name());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (Endorsement classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        ctx.content(classInstance.getString());
                        ctx.popObject();
                    }

                    public static enum Type implements Serializable{
                        A
                    }
                }


                @SuppressWarnings("unused")
                public static class CorporateFares implements Serializable {
                    //SCELTA
                    private int corporateFaresChoiceSelect = -1;
                    private static final int ACCOUNT_NUMBER_LIST_CHOICE = 0;
                    private static final int CONTRACT_CODE_LIST_CHOICE = 1;
                    private List<AccountNumber> accountNumberList = new ArrayList<AccountNumber>();
                    private List<ContractCode> contractCodeList = new ArrayList<ContractCode>();
                    private Priced corporateFaresPriced;
                    //methods
                    private void setCorporateFaresChoiceSelect(int i) {
                        if (corporateFaresChoiceSelect == -1) {
                            this.corporateFaresChoiceSelect = i;
                        } else if (corporateFaresChoiceSelect != i) {
                            throw new IllegalStateException("Need to call clearCorporateFaresChoiceSelect() before changing existing choice");
                        }
                    }

                    public void clearCorporateFaresChoiceSelect() {
                        corporateFaresChoiceSelect = -1;
                    }

                    public boolean ifAccountNumberList () {
                        return corporateFaresChoiceSelect == ACCOUNT_NUMBER_LIST_CHOICE;
                    }

                    public List<AccountNumber> getAccountNumberList() {
                        return accountNumberList;
                    }

                    public void setAccountNumberList(List<AccountNumber> accountNumberList) {
                        setCorporateFaresChoiceSelect(ACCOUNT_NUMBER_LIST_CHOICE);
                        this.accountNumberList = accountNumberList;
                    }

                    public boolean ifContractCodeList () {
                        return corporateFaresChoiceSelect == CONTRACT_CODE_LIST_CHOICE;
                    }

                    public List<ContractCode> getContractCodeList() {
                        return contractCodeList;
                    }

                    public void setContractCodeList(List<ContractCode> contractCodeList) {
                        setCorporateFaresChoiceSelect(CONTRACT_CODE_LIST_CHOICE);
                        this.contractCodeList = contractCodeList;
                    }


                    public Priced getCorporateFaresPriced() {
                        return corporateFaresPriced;
                    }

                    public void setCorporateFaresPriced(Priced corporateFaresPriced) {
                        this.corporateFaresPriced = corporateFaresPriced;
                    }

                    //metodi di bind

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)ctx).isAt(null, "CorporateFares");
                    }

                    public static CorporateFares JiBX_binding_FlightPriceRS_newinstance_1_0 (CorporateFares classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new CorporateFares();
                        }
                        return classInstance;
                    }

                    public static CorporateFares JiBX_binding_FlightPriceRS_unmarshal_1_0 (CorporateFares classInstance, UnmarshallingContext ctx) throws JiBXException {
                        String value;
                        String trimmed;

                        ctx.pushTrackedObject(classInstance);
                        // Positions on the start tag without consuming it so the Priced attribute
                        // can be read before parsePastStartTag moves inside the element.
                        ctx.parseToStartTag(null, "CorporateFares");
                        //preparo lettura attributo tipo
                        if ((value = ctx.attributeText(null, "Priced")) != null) {
                            trimmed = WhitespaceConversions.trim(value);
                        } else {
                            trimmed = null;
                        }
                        // An unknown Priced value makes valueOf throw; only Y and U are accepted,
                        // and an absent attribute leaves the field null.
                        classInstance.setCorporateFaresPriced(trimmed == null ? null : Priced.valueOf(trimmed));


                        ctx.parsePastStartTag(null, "CorporateFares");

                        //analisi struttura annidata
                        if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_12(ctx)) {
                            // The current list is passed in for reuse, so any entries already in
                            // it may be kept alongside the parsed ones depending on the adapter.
                            classInstance.setAccountNumberList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_12(ctx) ? null : (List<AccountNumber>)JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_12(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getAccountNumberList(), ctx), ctx));
                        } else if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_13(ctx)) {
                            // Chosen only when no AccountNumber element is present, so
                            // unmarshalling sets at most one of the two lists and never trips the
                            // choice guard.
                            classInstance.setContractCodeList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_13(ctx) ? null : (List<ContractCode>)JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_13(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getContractCodeList(), ctx), ctx));
                        }


                        ctx.parsePastCurrentEndTag(null, "CorporateFares");
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (CorporateFares classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        // Priced must be set before marshalling; a null value makes name() throw
                        // before the start tag is closed.
                        MarshallingContext tagCtx = ctx.startTagAttributes(0, "CorporateFares").attribute(0, "Priced", classInstance.getCorporateFaresPriced().name()).closeStartContent();
                        //costruzione struttura nidificata

                        List accountNumbers;
                        // Both lists default to empty ArrayLists, so both marshal calls normally
                        // run; an empty list simply writes nothing for that branch.
                        if ((accountNumbers = (List)classInstance.getAccountNumberList()) != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_54(accountNumbers, ctx);
                        }

                        List contractCodes;
                        if ((contractCodes = (List)classInstance.getContractCodeList()) != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_55(contractCodes, ctx);
                        }
                        tagCtx.endTag(0, "CorporateFares");
                        ctx.popObject();
                    }
                    //classi interne
                    @SuppressWarnings("unused")
                    public static class AccountNumber implements Serializable {
                        private String accountNumber;

                        public String getAccountNumber() {
                            return accountNumber;
                        }

                        public void setAccountNumber(String accountNumber) {
                            this.accountNumber = accountNumber;
                        }

                        //metodi di bind

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "AccountNumber");
                        }

                        public static AccountNumber JiBX_binding_FlightPriceRS_newinstance_1_0 (AccountNumber classInstance, UnmarshallingContext ctx) throws JiBXException {
                            if (classInstance == null) {
                                classInstance = new AccountNumber();
                            }
                            return classInstance;
                        }

                        public static AccountNumber JiBX_binding_FlightPriceRS_unmarshal_1_0 (AccountNumber classInstance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(classInstance);

                            classInstance.setAccountNumber(ctx.parseElementText(null, "AccountNumber"));
                            ctx.popObject();
                            return classInstance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0 (AccountNumber classInstance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(classInstance);
                            ctx.element(0, "AccountNumber", classInstance.getAccountNumber());
                            ctx.popObject();
                        }
                    }

                    @SuppressWarnings("unused")
                    public static class ContractCode implements Serializable {
                        private String contractCode;

                        public String getContractCode() {
                            return contractCode;
                        }

                        public void setContractCode(String contractCode) {
                            this.contractCode = contractCode;
                        }

                        //metodi di bind

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "ContractCode");
                        }

                        public static ContractCode JiBX_binding_FlightPriceRS_newinstance_1_0 (ContractCode classInstance, UnmarshallingContext ctx) throws JiBXException {
                            if (classInstance == null) {
                                classInstance = new ContractCode();
                            }
                            return classInstance;
                        }

                        public static ContractCode JiBX_binding_FlightPriceRS_unmarshal_1_0 (ContractCode classInstance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(classInstance);

                            classInstance.setContractCode(ctx.parseElementText(null, "ContractCode"));
                            ctx.popObject();
                            return classInstance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0 (ContractCode classInstance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(classInstance);
                            ctx.element(0, "ContractCode", classInstance.getContractCode());
                            ctx.popObject();
                        }
                    }

                    public static enum Priced implements Serializable{
                        Y,
                        U
                    }
                }


                @SuppressWarnings("unused")
                public static class Certificates implements Serializable {
                    /**
                     * Starts empty; setCertificateList may store null, which the marshal method
                     * passes on unchecked.
                     */
                    private List<CertificateType> certificateList = new ArrayList<CertificateType>();


                    public List<CertificateType> getCertificateList() {
                        return certificateList;
                    }

                    public void setCertificateList(List<CertificateType> certificateList) {
                        this.certificateList = certificateList;
                    }

                    //metodi di bind


                    public static Certificates JiBX_binding_FlightPriceRS_newinstance_1_0 (Certificates classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new Certificates();
                        }
                        return classInstance;
                    }

                    public static Certificates JiBX_binding_FlightPriceRS_unmarshal_1_0 (Certificates classInstance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(classInstance);

                        // Unlike the other readers this one parses no wrapper tag, so it expects
                        // to be positioned directly at the certificate elements.
                        classInstance.setCertificateList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_14(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getCertificateList(), ctx), ctx));
                        ctx.popObject();
                        return classInstance;
                    }


                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (Certificates classInstance, MarshallingContext ctx) throws JiBXException {
                        List certificates;

                        ctx.pushObject(classInstance);

                        certificates = (List)classInstance.getCertificateList();
                        // No null check here, unlike the other list writers, so a null certificate
                        // list is handed straight to the adapter.
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_56(certificates, ctx);
                        ctx.popObject();
                    }
                }

                @SuppressWarnings("unused")
                public static class RuleBuster implements Serializable {
                    private HoldGuarantee holdGuarantee;
                    private Exchangeability exchangeability;
                    private Refundability refundability;

                    public HoldGuarantee getHoldGuarantee() {
                        return holdGuarantee;
                    }

                    public void setHoldGuarantee(HoldGuarantee holdGuarantee) {
                        this.holdGuarantee = holdGuarantee;
                    }

                    public Exchangeability getExchangeability() {
                        return exchangeability;
                    }

                    public void setExchangeability(Exchangeability exchangeability) {
                        this.exchangeability = exchangeability;
                    }

                    public Refundability getRefundability() {
                        return refundability;
                    }

                    public void setRefundability(Refundability refundability) {
                        this.refundability = refundability;
                    }

                    //metodi di bind

                    public static RuleBuster JiBX_binding_FlightPriceRS_newinstance_1_0 (RuleBuster classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new RuleBuster();
                        }
                        return classInstance;
                    }
                    public static class HoldGuarantee implements Serializable {
                        /**
                         * Minus one marks that no alternative has been chosen yet. Zero, one and
                         * two pick DateTime, Hours or Minutes, matching the constants below.
                         */
                        private int holdGuaranteeSelect = -1;
                        private final static int DATE_TIME_CHOICE = 0;
                        private final static int HOURS_CHOICE = 1;
                        private final static int MINUTES_CHOICE = 2;
                        private String dateTime;
                        private boolean hours;
                        private boolean minutes;

                        /**
                         * Enforces that only one of DateTime, Hours and Minutes is chosen. The
                         * first setter called fixes the choice. Calling the same setter again is
                         * allowed. Calling a different one throws IllegalStateException until
                         * clearHoldGuaranteeSelect() is called.
                         */
                        private void setHoldGuaranteeSelect(int holdGuaranteeSelect) {
                            if (this.holdGuaranteeSelect == -1) {
                                this.holdGuaranteeSelect = holdGuaranteeSelect;
                            } else if (this.holdGuaranteeSelect != holdGuaranteeSelect) {
                                throw new IllegalStateException("Need to call clearHoldGuaranteeSelect() before changing existing choice");
                            }
                        }

                        /**
                         * Only the selector is reset here. dateTime, hours and minutes keep their
                         * old values, so ifHoursPresent() or ifMinutesPresent() can still be true
                         * after clearing.
                         */
                        public void clearHoldGuaranteeSelect() {
                            this.holdGuaranteeSelect = -1;
                        }

                        public boolean ifDateTime() {
                            return holdGuaranteeSelect == DATE_TIME_CHOICE;
                        }

                        public String getDateTime() {
                            return dateTime;
                        }

                        public void setDateTime(String dateTime) {
                            setHoldGuaranteeSelect(DATE_TIME_CHOICE);
                            this.dateTime = dateTime;
                        }

                        public boolean ifHours() {
                            return holdGuaranteeSelect == HOURS_CHOICE;
                        }

                        public boolean ifHoursPresent() {
                            return hours;
                        }

                        /**
                         * This fixes the choice to Hours even when passed false. A later
                         * setDateTime or flagMinutesPresent then throws until the choice is
                         * cleared.
                         */
                        public void flagHoursPresent(boolean hours) {
                            setHoldGuaranteeSelect(HOURS_CHOICE);
                            this.hours = hours;
                        }

                        public boolean ifMinutes() {
                            return holdGuaranteeSelect == MINUTES_CHOICE;
                        }

                        public boolean ifMinutesPresent() {
                            return minutes;
                        }

                        /**
                         * As with hours, passing false still locks the choice to Minutes.
                         */
                        public void flagMinutesPresent(boolean minutes) {
                            setHoldGuaranteeSelect(MINUTES_CHOICE);
                            this.minutes = minutes;
                        }

                        /**
                         * An existing instance is returned unchanged, so unmarshalling into a
                         * reused object keeps its fields and its current choice. If that choice
                         * differs from the one in the input, the setters throw.
                         */
                        public static HoldGuarantee JiBX_binding_FlightPriceRS_newinstance_1_0(HoldGuarantee value, UnmarshallingContext ctx) throws JiBXException {
                            if (value == null) {
                                value = new HoldGuarantee();
                            }
                            return value;
                        }

                        /**
                         * Reads the content of a HoldGuarantee element that the caller has already
                         * entered. DateTime is checked first and wins if present. Otherwise Hours
                         * is tried, then Minutes. With none of them, nothing is set and the choice
                         * stays as it was.
                         */
                        public static HoldGuarantee JiBX_binding_FlightPriceRS_unmarshal_1_0(HoldGuarantee value, UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushTrackedObject(value);
                    if (ctx.isAt(null, "DateTime")) {
                        if (ctx.isAt(null, "DateTime")) {
                            ctx.parseToStartTag(null, "DateTime");
                            // The Time attribute is optional. A missing one gives null, which
                            // still selects the DateTime choice.
                            value.setDateTime(ctx.attributeText(null, "Time", null));
                            ctx.parsePastStartTag(null, "DateTime");
                            ctx.parsePastCurrentEndTag(null, "DateTime");
                        }
                    }
                    else {
                        if (ctx.isAt(null, "Hours")) {
                            // Only the first pass sets the flag, so one setter call selects Hours.
                            // Any further consecutive Hours elements are skipped without changing
                            // state.
                            boolean shift = true;
                            do {
                                boolean mapped = ctx.isAt(null, "Hours");
                                if (shift) {
                                    // mapped is always true on the first pass, because this block
                                    // is entered only when Hours is the current element.
                                    value.flagHoursPresent(mapped);
                                }
                                if (!mapped) {
                                    // Hours and Minutes are alternatives: once Hours is read, Minutes is not checked
                                    ctx.popObject();
                                    return value;
                                }
                                ctx.parsePastElement(null, "Hours");
                                shift = false;
                            } while (true);
                        }
                        if (ctx.isAt(null, "Minutes")) {
                            // Same loop as for Hours. Repeated Minutes elements are consumed and
                            // the flag is set once, to true.
                            boolean shift = true;
                            do {
                                boolean mapped = ctx.isAt(null, "Minutes");
                                if (shift) {
                                    value.flagMinutesPresent(mapped);
                                }
                                if (!mapped) {
                                    // Here the loop falls through to the common popObject and
                                    // return below. In the Hours branch it returns early instead.
                                    break;
                                }
                                ctx.parsePastElement(null, "Minutes");
                                shift = false;
                            } while (true);
                        }
                    }
                    ctx.popObject();
                    return value;
                        }

                        /**
                         * Writes empty DateTime, Hours and Minutes elements. DateTime depends on
                         * the selector, but Hours and Minutes depend only on their presence flags.
                         * A stale flag left after clearHoldGuaranteeSelect() therefore still
                         * produces output. The order DateTime, Hours, Minutes matches the reader,
                         * which tries them in that order.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(HoldGuarantee value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (value.ifDateTime()) {
                                // DateTime is always written as an empty element. Its only data is
                                // the Time attribute, which is left out when null.
                                MarshallingContext mctx = ctx.startTagAttributes(0, "DateTime");
                                if (value.getDateTime() != null) {
                                    mctx = mctx.attribute(0, "Time", value.getDateTime());
                                }
                                mctx.closeStartEmpty();
                            }
                            if (value.ifHoursPresent()) {
                                ctx.startTagAttributes(0, "Hours").closeStartEmpty();
                            }
                            if (value.ifMinutesPresent()) {
                                ctx.startTagAttributes(0, "Minutes").closeStartEmpty();
                            }
                            ctx.popObject();
                        }
                    }
                    public static class Exchangeability implements Serializable {
                        public static class Amount implements Serializable {
                            /**
                             * Unit names must match the XML text exactly. The reader maps the
                             * attribute with Unit.valueOf, so any value other than M or P fails
                             * there.
                             */
                            public enum Unit implements Serializable {M, P}
                            private String string;
                            private Unit unit;
                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }

                            public Unit getUnit() {
                                return unit;
                            }

                            public void setUnit(Unit unit) {
                                this.unit = unit;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_newinstance_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                if (value == null) {
                                    value = new Amount();
                                }
                                return value;
                            }

                            /**
                             * Reads only the Unit attribute while the parser sits on the Amount
                             * start tag. The element text is read separately by the unmarshal
                             * method after the start tag is passed.
                             */
                            public static Amount JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(value);
                                // The value is trimmed first, so " M " is accepted as M. An absent
                                // attribute stays null and clears any previous unit. Any other
                                // text makes valueOf throw IllegalArgumentException.
                                String tval = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                                value.setUnit(tval == null ? null : Unit.valueOf(tval));
                                ctx.popObject();
                                return value;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_unmarshal_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(value);
                    // The element text is kept as a raw string with no numeric parsing.
                    value.setString(ctx.parseContentText());
                    ctx.popObject();
                    return value;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                // A null unit leaves the attribute out, which the reader turns
                                // back into null.
                                if (value.getUnit() != null) {
                                    ctx.attribute(0, "Unit", value.getUnit().name());
                                }
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                ctx.content(value.getString());
                                ctx.popObject();
                            }
                        }

                        private Amount amount;
                        private List<Text> textList;
                        private String allowed;
                        public Amount getAmount() {
                            return amount;
                        }

                        public void setAmount(Amount amount) {
                            this.amount = amount;
                        }

                        public List<Text> getTextList() {
                            return textList;
                        }

                        public void setTextList(List<Text> textList) {
                            this.textList = textList;
                        }

                        public String getAllowed() {
                            return allowed;
                        }

                        public void setAllowed(String allowed) {
                            this.allowed = allowed;
                        }

                        /**
                         * Starts with an empty list rather than null. The unmarshaller can still
                         * replace it with null when no text entries follow.
                         */
                        public Exchangeability() {
                            this.textList = new ArrayList<Text>();
                        }

                        public static Exchangeability JiBX_binding_FlightPriceRS_newinstance_1_0(Exchangeability value, UnmarshallingContext ctx) throws JiBXException {
                            if (value == null) {
                                value = new Exchangeability();
                            }
                            return value;
                        }

                        /**
                         * Uses the two-argument attributeText, which requires Allowed to be
                         * present. A missing attribute fails the unmarshal instead of giving null.
                         */
                        public static Exchangeability JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Exchangeability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(value);
                            value.setAllowed(ctx.attributeText(null, "Allowed"));
                            ctx.popObject();
                            return value;
                        }

                        /**
                         * Reads the child content in a fixed order: an optional Amount, then the
                         * text entries. The marshal method below writes them in the same order,
                         * and both must change together.
                         */
                        public static Exchangeability JiBX_binding_FlightPriceRS_unmarshal_1_0(Exchangeability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (ctx.isAt(null, "Amount")) {
                                ctx.parseToStartTag(null, "Amount");
                                // Attributes must be read before parsePastStartTag moves the
                                // parser off the start tag.
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getAmount(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Amount");
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getAmount(), ctx));
                                ctx.parsePastCurrentEndTag(null, "Amount");
                            }
                            else {
                                // An absent Amount explicitly clears any Amount left on a reused
                                // instance.
                                value.setAmount((Amount)null);
                            }
                            // When the test finds no text entries, the list becomes null rather
                            // than empty. When entries are present, they are read into the
                            // existing list if there is one.
                            value.setTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getTextList(), ctx), ctx));
                            ctx.popObject();
                            return value;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Exchangeability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            // Allowed is always written, matching the reader's requirement that it
                            // be present.
                            ctx.attribute(0, "Allowed", value.getAllowed());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Exchangeability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            // A null Amount is simply omitted, which round-trips to the null the
                            // reader sets.
                            if (value.getAmount() != null) {
                                Amount a_val = value.getAmount();
                                ctx.startTagAttributes(0, "Amount");
                                Amount.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                                // The Unit attribute must be written between startTagAttributes
                                // and closeStartContent. After that, only content can follow.
                                ctx.closeStartContent();
                                Amount.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                                ctx.endTag(0, "Amount");
                            }
                            List<Text> a_val = value.getTextList();
                            // A null list writes nothing. An empty list also produces no entries,
                            // so both read back as null.
                            if (a_val != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(a_val, ctx);
                            }
                            ctx.popObject();
                        }
                    }
                    /**
                     * Same structure and wire format as Exchangeability, with its own nested
                     * Amount and Unit types. The two are not interchangeable in Java, so a change
                     * to one does not carry over to the other.
                     */
                    public static class Refundability implements Serializable {
                        public static class Amount implements Serializable {
                            public enum Unit implements Serializable {M, P}
                            private String string;
                            private Unit unit;
                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }

                            public Unit getUnit() {
                                return unit;
                            }

                            public void setUnit(Unit unit) {
                                this.unit = unit;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_newinstance_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                if (value == null) {
                                    value = new Amount();
                                }
                                return value;
                            }

                            /**
                             * Same trimming and valueOf rule as the Exchangeability Amount. Any
                             * unit other than M or P throws.
                             */
                            public static Amount JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(value);
                                String tval = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                                value.setUnit(tval == null ? null : Unit.valueOf(tval));
                                ctx.popObject();
                                return value;
                            }

                            public static Amount JiBX_binding_FlightPriceRS_unmarshal_1_0(Amount value, UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(value);
                    value.setString(ctx.parseContentText());
                    ctx.popObject();
                    return value;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                if (value.getUnit() != null) {
                                    ctx.attribute(0, "Unit", value.getUnit().name());
                                }
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Amount value, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(value);
                                ctx.content(value.getString());
                                ctx.popObject();
                            }
                        }

                        private Amount amount;
                        private List<Text> textList;
                        private String allowed;
                        public Amount getAmount() {
                            return amount;
                        }

                        public void setAmount(Amount amount) {
                            this.amount = amount;
                        }

                        public List<Text> getTextList() {
                            return textList;
                        }

                        public void setTextList(List<Text> textList) {
                            this.textList = textList;
                        }

                        public String getAllowed() {
                            return allowed;
                        }

                        public void setAllowed(String allowed) {
                            this.allowed = allowed;
                        }

                        public Refundability() {
                            this.textList = new ArrayList<Text>();
                        }

                        public static Refundability JiBX_binding_FlightPriceRS_newinstance_1_0(Refundability value, UnmarshallingContext ctx) throws JiBXException {
                            if (value == null) {
                                value = new Refundability();
                            }
                            return value;
                        }

                        /**
                         * Allowed is required here as well. A missing attribute fails the
                         * unmarshal.
                         */
                        public static Refundability JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Refundability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(value);
                            value.setAllowed(ctx.attributeText(null, "Allowed"));
                            ctx.popObject();
                            return value;
                        }

                        /**
                         * The order is Amount, then text entries, mirroring the marshal method
                         * below.
                         */
                        public static Refundability JiBX_binding_FlightPriceRS_unmarshal_1_0(Refundability value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (ctx.isAt(null, "Amount")) {
                                ctx.parseToStartTag(null, "Amount");
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getAmount(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Amount");
                                value.setAmount(Amount.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getAmount(), ctx));
                                ctx.parsePastCurrentEndTag(null, "Amount");
                            }
                            else {
                                // This clears a stale Amount on a reused instance when the element
                                // is absent.
                                value.setAmount((Amount)null);
                            }
                            // The list becomes null, not empty, when no text entries are present.
                            value.setTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getTextList(), ctx), ctx));
                            ctx.popObject();
                            return value;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Refundability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            ctx.attribute(0, "Allowed", value.getAllowed());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Refundability value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(value);
                            if (value.getAmount() != null) {
                                Amount a_val = value.getAmount();
                                ctx.startTagAttributes(0, "Amount");
                                Amount.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                                ctx.closeStartContent();
                                Amount.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                                ctx.endTag(0, "Amount");
                            }
                            List<Text> a_val = value.getTextList();
                            if (a_val != null) {
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(a_val, ctx);
                            }
                            ctx.popObject();
                        }
                    }

                    /**
                     * The three children are optional but must appear in the order HoldGuarantee,
                     * Exchangeability, Refundability. Each check runs once at the current
                     * position, so an element out of order is not matched. Any child that is
                     * absent is set to null on the reused instance.
                     */
                    public static RuleBuster JiBX_binding_FlightPriceRS_unmarshal_1_0(RuleBuster value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(value);
                        if (ctx.isAt(null, "HoldGuarantee")) {
                            // HoldGuarantee carries no attributes, so the start tag is passed
                            // directly. Its children are then read by the nested unmarshaller.
                            ctx.parsePastStartTag(null, "HoldGuarantee");
                            value.setHoldGuarantee(HoldGuarantee.JiBX_binding_FlightPriceRS_unmarshal_1_0(HoldGuarantee.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getHoldGuarantee(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "HoldGuarantee");
                        }
                        else {
                            value.setHoldGuarantee((HoldGuarantee)null);
                        }
                        if (ctx.isAt(null, "Exchangeability")) {
                            // parseToStartTag keeps the parser on the start tag so the Allowed
                            // attribute can be read before moving into the content.
                            ctx.parseToStartTag(null, "Exchangeability");
                            value.setExchangeability(Exchangeability.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Exchangeability.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getExchangeability(), ctx), ctx));
                            ctx.parsePastStartTag(null, "Exchangeability");
                            value.setExchangeability(Exchangeability.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getExchangeability(), ctx));
                            ctx.parsePastCurrentEndTag(null, "Exchangeability");
                        }
                        else {
                            value.setExchangeability((Exchangeability)null);
                        }
                        if (ctx.isAt(null, "Refundability")) {
                            // The same attribute-then-content sequence as Exchangeability. Allowed
                            // is required.
                            ctx.parseToStartTag(null, "Refundability");
                            value.setRefundability(Refundability.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Refundability.JiBX_binding_FlightPriceRS_newinstance_1_0(value.getRefundability(), ctx), ctx));
                            ctx.parsePastStartTag(null, "Refundability");
                            value.setRefundability(Refundability.JiBX_binding_FlightPriceRS_unmarshal_1_0(value.getRefundability(), ctx));
                            ctx.parsePastCurrentEndTag(null, "Refundability");
                        }
                        else {
                            value.setRefundability((Refundability)null);
                        }
                        ctx.popObject();
                        return value;
                    }

                    /**
                     * Writes the children in the same order the reader expects. Any null child is
                     * left out, which reads back as null.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(RuleBuster value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(value);
                        if (value.getHoldGuarantee() != null) {
                            HoldGuarantee a_val = value.getHoldGuarantee();
                            // startTag is used because HoldGuarantee has no attributes. Its
                            // alternatives are written as child elements.
                            ctx.startTag(0, "HoldGuarantee");
                            HoldGuarantee.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                            ctx.endTag(0, "HoldGuarantee");
                        }
                        if (value.getExchangeability() != null) {
                            Exchangeability a_val = value.getExchangeability();
                            // startTagAttributes followed by closeStartContent leaves room for the
                            // required Allowed attribute.
                            ctx.startTagAttributes(0, "Exchangeability");
                            Exchangeability.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                            ctx.closeStartContent();
                            Exchangeability.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                            ctx.endTag(0, "Exchangeability");
                        }
                        if (value.getRefundability() != null) {
                            Refundability a_val = value.getRefundability();
                            ctx.startTagAttributes(0, "Refundability");
                            Refundability.JiBX_binding_FlightPriceRS_marshalAttr_1_0(a_val, ctx);
                            ctx.closeStartContent();
                            Refundability.JiBX_binding_FlightPriceRS_marshal_1_0(a_val, ctx);
                            ctx.endTag(0, "Refundability");
                        }
                        ctx.popObject();
                    }

                }
                /**
                 * Exchange pricing block: a required currency code followed by three optional
                 * children, Penalty, CommPenalty and ValueOfOldTicket, which must appear in that
                 * order when read.
                 */
                public static class ExchangeInfo implements Serializable {

                    private CurrencyCode currencyCode;
                    private Penalty penalty;
                    private CommPenalty commPenalty;
                    private ValueOfOldTicket valueOfOldTicket;

                    public CurrencyCode getCurrencyCode() {
                        return currencyCode;
                    }

                    public void setCurrencyCode(CurrencyCode currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    public Penalty getPenalty() {
                        return penalty;
                    }

                    public void setPenalty(Penalty penalty) {
                        this.penalty = penalty;
                    }

                    public CommPenalty getCommPenalty() {
                        return commPenalty;
                    }

                    public void setCommPenalty(CommPenalty commPenalty) {
                        this.commPenalty = commPenalty;
                    }

                    public ValueOfOldTicket getValueOfOldTicket() {
                        return valueOfOldTicket;
                    }

                    public void setValueOfOldTicket(ValueOfOldTicket valueOfOldTicket) {
                        this.valueOfOldTicket = valueOfOldTicket;
                    }

                    /**
                     * Reuses the instance passed in when there is one, so unmarshalling into an
                     * existing object updates it in place; a new object is made only for null.
                     */
                    public static ExchangeInfo JiBX_binding_FlightPriceRS_newinstance_1_0(ExchangeInfo instance, UnmarshallingContext ctx) throws JiBXException {
                        if (instance == null) {
                            instance = new ExchangeInfo();
                        }
                        return instance;
                    }

                    /**
                     * Reads the content of an ExchangeInfo element; the caller has already
                     * consumed the start tag and its attributes.
                     */
                    public static ExchangeInfo JiBX_binding_FlightPriceRS_unmarshal_1_0(ExchangeInfo instance, UnmarshallingContext ctx) throws JiBXException {
                        // Pushed as a tracked object so the context can link child objects to this
                        // parent; every push must be matched by the popObject at the end, or the
                        // context stack goes out of step.
                        ctx.pushTrackedObject(instance);
                        CurrencyCode currencyCode = instance.getCurrencyCode();
                        // The currency code has no presence check, so it is required: if the input
                        // lacks it, the CurrencyCode unmarshaller decides what happens, not this
                        // method.
                        instance.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(currencyCode, ctx));
                        // Each optional child is tested in document order; an element that comes
                        // out of order is left unread here and the later checks see it as absent.
                        if (((IUnmarshallingContext)ctx).isAt(null, "Penalty")) {
                            // Attributes must be read while the parser sits on the start tag, so
                            // the attribute pass runs before parsePastStartTag and the content
                            // pass after it.
                            ctx.parseToStartTag(null, "Penalty");
                            instance.setPenalty(Penalty.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Penalty.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getPenalty(), ctx), ctx));
                            ctx.parsePastStartTag(null, "Penalty");
                            instance.setPenalty(Penalty.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getPenalty(), ctx));
                            ctx.parsePastCurrentEndTag(null, "Penalty");
                        } else {
                            // An absent Penalty clears any value left over from a reused instance,
                            // rather than keeping stale data.
                            instance.setPenalty((Penalty)null);
                        }
                        if (((IUnmarshallingContext)ctx).isAt(null, "CommPenalty")) {
                            ctx.parseToStartTag(null, "CommPenalty");
                            instance.setCommPenalty(CommPenalty.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(CommPenalty.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getCommPenalty(), ctx), ctx));
                            ctx.parsePastStartTag(null, "CommPenalty");
                            // CommPenalty carries only attributes, so the parser steps straight to
                            // its end tag with no content pass.
                            ctx.parsePastCurrentEndTag(null, "CommPenalty");
                        } else {
                            instance.setCommPenalty((CommPenalty)null);
                        }
                        if (((IUnmarshallingContext)ctx).isAt(null, "ValueOfOldTicket")) {
                            ctx.parseToStartTag(null, "ValueOfOldTicket");
                            instance.setValueOfOldTicket(ValueOfOldTicket.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ValueOfOldTicket.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getValueOfOldTicket(), ctx), ctx));
                            ctx.parsePastStartTag(null, "ValueOfOldTicket");
                            ctx.parsePastCurrentEndTag(null, "ValueOfOldTicket");
                        } else {
                            instance.setValueOfOldTicket((ValueOfOldTicket)null);
                        }

                        ctx.popObject();
                        return instance;
                    }


                    /**
                     * Writes the content of an ExchangeInfo element in the same order the
                     * unmarshaller expects; changing the order would produce XML that this class
                     * cannot read back.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExchangeInfo instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(instance);
                        CurrencyCode currencyCode = instance.getCurrencyCode();
                        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCode, ctx);
                        // Null children are skipped entirely, so a null field round-trips as an
                        // absent element.
                        if (instance.getPenalty() != null) {
                            Penalty penalty = instance.getPenalty();
                            ctx.startTagAttributes(0, "Penalty");
                            Penalty.JiBX_binding_FlightPriceRS_marshalAttr_1_0(penalty, ctx);
                            // closeStartContent leaves the element open for the Taxes child, while
                            // the attribute-only elements below use closeStartEmpty and write a
                            // self-closing tag.
                            ctx.closeStartContent();
                            Penalty.JiBX_binding_FlightPriceRS_marshal_1_0(penalty, ctx);
                            ctx.endTag(0, "Penalty");
                        }
                        if (instance.getCommPenalty() != null) {
                            CommPenalty commPenalty = instance.getCommPenalty();
                            ctx.startTagAttributes(0, "CommPenalty");
                            CommPenalty.JiBX_binding_FlightPriceRS_marshalAttr_1_0(commPenalty, ctx);
                            ctx.closeStartEmpty();
                        }
                        if (instance.getValueOfOldTicket() != null) {
                            ValueOfOldTicket valueOfOldTicket = instance.getValueOfOldTicket();
                            ctx.startTagAttributes(0, "ValueOfOldTicket");
                            ValueOfOldTicket.JiBX_binding_FlightPriceRS_marshalAttr_1_0(valueOfOldTicket, ctx);
                            ctx.closeStartEmpty();
                        }

                        ctx.popObject();
                    }

                    /**
                     * Дополнительная информация о взимаемых сборах или штрафных санкциях.
                     */
                    public static class Penalty implements Serializable {

                        /**
                         * Taxes is optional child content; Total and Amount are attributes of the
                         * Penalty element.
                         */
                        private Taxes taxes;
                        private BigInteger total;
                        private BigInteger amount;

                        public Taxes getTaxes() {
                            return taxes;
                        }

                        public void setTaxes(Taxes taxes) {
                            this.taxes = taxes;
                        }

                        public BigInteger getTotal() {
                            return total;
                        }

                        public void setTotal(BigInteger total) {
                            this.total = total;
                        }

                        public BigInteger getAmount() {
                            return amount;
                        }

                        public void setAmount(BigInteger amount) {
                            this.amount = amount;
                        }

                        public static Penalty JiBX_binding_FlightPriceRS_newinstance_1_0(Penalty instance, UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new Penalty();
                            }
                            return instance;
                        }

                        /**
                         * Both attributes are read with the two-argument attributeText, so JiBX
                         * treats them as required and throws when either is missing; BigInteger
                         * also throws NumberFormatException on text that is not a whole number,
                         * such as "10.50".
                         */
                        public static Penalty JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Penalty instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            String text = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
                            // The null check guards only the trim result; for a required attribute
                            // it serves just as a fallback.
                            instance.setTotal(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                            instance.setAmount(null == text ? null : new BigInteger(text));
                            ctx.popObject();
                            return instance;
                        }

                        public static Penalty JiBX_binding_FlightPriceRS_unmarshal_1_0(Penalty instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            Taxes taxes;
                            // Taxes is optional: when its element is not next, the field is set to
                            // null even if the reused instance held a value.
                            if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").isPresent(ctx)) {
                                taxes = null;
                            } else {
                                Taxes currentTaxes = instance.getTaxes();
                                taxes = (Taxes)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").unmarshal(currentTaxes, ctx);
                            }
                            instance.setTaxes(taxes);
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Penalty instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Total and Amount are written unconditionally, so both must be
                            // non-null before marshalling or toString throws a
                            // NullPointerException; this matches the unmarshaller treating them as
                            // required.
                            ctx.attribute(0, "Total", instance.getTotal().toString()).attribute(0, "Amount", instance.getAmount().toString());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Penalty instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            if (instance.getTaxes() != null) {
                                Taxes taxes = instance.getTaxes();
                                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(taxes, ctx);
                            }

                            ctx.popObject();
                        }
                    }

                    /**
                     * Информация о коммиссионных штрафах.
                     */
                    public static class CommPenalty implements Serializable {

                        /**
                         * Amount is an optional attribute; null means the attribute was absent.
                         */
                        private BigInteger amount;

                        public BigInteger getAmount() {
                            return amount;
                        }

                        public void setAmount(BigInteger amount) {
                            this.amount = amount;
                        }

                        public static CommPenalty JiBX_binding_FlightPriceRS_newinstance_1_0(CommPenalty instance, UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new CommPenalty();
                            }
                            return instance;
                        }

                        public static CommPenalty JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(CommPenalty instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            // The three-argument attributeText returns the given default, null
                            // here, when the attribute is missing, so absence yields a null amount
                            // instead of an error.
                            String text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount", null));
                            instance.setAmount(null == text ? null : new BigInteger(text));
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(CommPenalty instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Omitting a null amount keeps the written element readable by the
                            // optional-attribute unmarshaller above.
                            if (instance.getAmount() != null) {
                                ctx.attribute(0, "Amount", instance.getAmount().toString());
                            }

                            ctx.popObject();
                        }
                    }

                    /**
                     * Содержит информацию о выкупной стоимости авиабилета.
                     */
                    public static class ValueOfOldTicket implements Serializable {

                        /**
                         * Сумма.
                         */
                        private BigInteger amount;
                        /**
                         * The three forfeit amounts are kept as separate optional values; the code
                         * does not check that the total equals fare plus tax.
                         */
                        private BigInteger forfeitFareAmount;
                        /**
                         * Размер  налогов
                         */
                        private BigInteger forfeitTaxAmount;
                        /**
                         * Общая выкупная стоимость
                         */
                        private BigInteger forfeitTotalAmount;
                        /**
                         * The Allow* flags are stored as the raw attribute text with no trimming
                         * or parsing, so values such as "true" and " true" stay distinct.
                         */
                        private String allowPenaltyInResidualFare;
                        private String allowPenaltyInResidualTaxes;
                        private String allowForfeitBSPExchange;
                        private String allowResidualTaxesInADCTaxes;
                        private String allowHigherTaxesInResidual;

                        public BigInteger getAmount() {
                            return amount;
                        }

                        public void setAmount(BigInteger amount) {
                            this.amount = amount;
                        }

                        public BigInteger getForfeitFareAmount() {
                            return forfeitFareAmount;
                        }

                        public void setForfeitFareAmount(BigInteger forfeitFareAmount) {
                            this.forfeitFareAmount = forfeitFareAmount;
                        }

                        public BigInteger getForfeitTaxAmount() {
                            return forfeitTaxAmount;
                        }

                        public void setForfeitTaxAmount(BigInteger forfeitTaxAmount) {
                            this.forfeitTaxAmount = forfeitTaxAmount;
                        }

                        public BigInteger getForfeitTotalAmount() {
                            return forfeitTotalAmount;
                        }

                        public void setForfeitTotalAmount(BigInteger forfeitTotalAmount) {
                            this.forfeitTotalAmount = forfeitTotalAmount;
                        }

                        public String getAllowPenaltyInResidualFare() {
                            return allowPenaltyInResidualFare;
                        }

                        public void setAllowPenaltyInResidualFare(String allowPenaltyInResidualFare) {
                            this.allowPenaltyInResidualFare = allowPenaltyInResidualFare;
                        }

                        public String getAllowPenaltyInResidualTaxes() {
                            return allowPenaltyInResidualTaxes;
                        }

                        public void setAllowPenaltyInResidualTaxes(String allowPenaltyInResidualTaxes) {
                            this.allowPenaltyInResidualTaxes = allowPenaltyInResidualTaxes;
                        }

                        public String getAllowForfeitBSPExchange() {
                            return allowForfeitBSPExchange;
                        }

                        public void setAllowForfeitBSPExchange(String allowForfeitBSPExchange) {
                            this.allowForfeitBSPExchange = allowForfeitBSPExchange;
                        }

                        public String getAllowResidualTaxesInADCTaxes() {
                            return allowResidualTaxesInADCTaxes;
                        }

                        public void setAllowResidualTaxesInADCTaxes(String allowResidualTaxesInADCTaxes) {
                            this.allowResidualTaxesInADCTaxes = allowResidualTaxesInADCTaxes;
                        }

                        public String getAllowHigherTaxesInResidual() {
                            return allowHigherTaxesInResidual;
                        }

                        public void setAllowHigherTaxesInResidual(String allowHigherTaxesInResidual) {
                            this.allowHigherTaxesInResidual = allowHigherTaxesInResidual;
                        }

                        public static ValueOfOldTicket JiBX_binding_FlightPriceRS_newinstance_1_0(ValueOfOldTicket instance, UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new ValueOfOldTicket();
                            }

                            return instance;
                        }

                        /**
                         * Every attribute here is optional and defaults to null. The numeric ones
                         * are trimmed before BigInteger parsing, so " 25 " reads as 25, while a
                         * fractional value such as "25.00" throws NumberFormatException.
                         */
                        public static ValueOfOldTicket JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ValueOfOldTicket instance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            String text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount", null));
                            instance.setAmount(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "ForfeitFareAmount", null));
                            instance.setForfeitFareAmount(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "ForfeitTaxAmount", null));
                            instance.setForfeitTaxAmount(null == text ? null : new BigInteger(text));
                            text = WhitespaceConversions.trim(ctx.attributeText(null, "ForfeitTotalAmount", null));
                            instance.setForfeitTotalAmount(null == text ? null : new BigInteger(text));
                            // The flag strings skip WhitespaceConversions.trim, unlike the amounts
                            // above, so surrounding whitespace is kept exactly as received.
                            instance.setAllowPenaltyInResidualFare(ctx.attributeText(null, "AllowPenaltyInResidualFare", null));
                            instance.setAllowPenaltyInResidualTaxes(ctx.attributeText(null, "AllowPenaltyInResidualTaxes", null));
                            instance.setAllowForfeitBSPExchange(ctx.attributeText(null, "AllowForfeitBSPExchange", null));
                            instance.setAllowResidualTaxesInADCTaxes(ctx.attributeText(null, "AllowResidualTaxesInADCTaxes", null));
                            instance.setAllowHigherTaxesInResidual(ctx.attributeText(null, "AllowHigherTaxesInResidual", null));
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ValueOfOldTicket instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // attribute returns the context, which is carried forward so the calls
                            // can chain while each null attribute is skipped independently.
                            MarshallingContext context = ctx;
                            // Only non-null fields are written, so a fully empty ValueOfOldTicket
                            // produces a bare self-closing element that still reads back as a
                            // present object with all fields null.
                            if (instance.getAmount() != null) {
                                context = context.attribute(0, "Amount", instance.getAmount().toString());
                            }

                            if (instance.getForfeitFareAmount() != null) {
                                context = context.attribute(0, "ForfeitFareAmount", instance.getForfeitFareAmount().toString());
                            }

                            if (instance.getForfeitTaxAmount() != null) {
                                context = context.attribute(0, "ForfeitTaxAmount", instance.getForfeitTaxAmount().toString());
                            }

                            if (instance.getForfeitTotalAmount() != null) {
                                context = context.attribute(0, "ForfeitTotalAmount", instance.getForfeitTotalAmount().toString());
                            }

                            if (instance.getAllowPenaltyInResidualFare() != null) {
                                context = context.attribute(0, "AllowPenaltyInResidualFare", instance.getAllowPenaltyInResidualFare());
                            }

                            if (instance.getAllowPenaltyInResidualTaxes() != null) {
                                context = context.attribute(0, "AllowPenaltyInResidualTaxes", instance.getAllowPenaltyInResidualTaxes());
                            }

                            if (instance.getAllowForfeitBSPExchange() != null) {
                                context = context.attribute(0, "AllowForfeitBSPExchange", instance.getAllowForfeitBSPExchange());
                            }

                            if (instance.getAllowResidualTaxesInADCTaxes() != null) {
                                context = context.attribute(0, "AllowResidualTaxesInADCTaxes", instance.getAllowResidualTaxesInADCTaxes());
                            }

                            if (instance.getAllowHigherTaxesInResidual() != null) {
                                // Last attribute in the chain, so its return value is not kept.
                                context.attribute(0, "AllowHigherTaxesInResidual", instance.getAllowHigherTaxesInResidual());
                            }

                            ctx.popObject();
                        }
                    }
                }
				/**
				 * The three codes travel as the attribute text "0", "1" or "2". The leading
				 * underscore is only there because a Java constant cannot start with a digit.
				 */
				public static enum FCICode implements Serializable {
					_0("0"),
					_1("1"),
					_2("2");

					private final String value;

					FCICode(final String value) {
					        this.value = value;
					}

					public String xmlValue() { return value; }

					/**
					 * This lenient lookup returns null for null or unknown text. The JiBX
					 * deserializer below throws for unknown text instead, so pick the one whose
					 * failure behaviour the caller expects.
					 */
					public static FCICode convert(final String value) {
					    for (FCICode item : FCICode.values()) {
					        if (item.xmlValue().equals(value)) return item;
					    }
					    return null;
					}

					/**
					 * A null enum maps to null text, so the binding leaves out the attribute
					 * rather than writing an empty value.
					 */
					public static String _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_serialize(FCICode value) {
						return value == null ? null
							: value.xmlValue();
					}

					public static String _jibx_serialize(FCICode value) {
						return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_serialize(value);
					}

					/**
					 * Null input yields null, which is how an absent attribute is represented.
					 * Non-null text that matches no constant aborts unmarshalling with a
					 * JiBXException naming the value. Matching is exact and case-sensitive, so "
					 * 1" does not match "1".
					 */
					public static FCICode _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_deserialize(String name) throws JiBXException {
						if (name == null) return null;
						FCICode[] values = FCICode.values();
						// The loop scans from the last constant to the first. Because every
						// xmlValue is distinct, the scan direction does not change the result.
						for (int i = values.length; --i >= 0;) {
							if (name.equals(values[i].xmlValue())) {
								return values[i];
							}
						}
						throw new JiBXException(
							"No match found for value '" + name + "' in enum class com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode");
					}

					public static FCICode _jibx_deserialize(String name) throws JiBXException {
						return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$TravelerGroup$FCICode_jibx_deserialize(name);
					}
				}

				/**
				 *  Collection of fees.
				 *  
				 */
				public static class FeeGroup implements Serializable {
					/**
					 * The list starts empty, but a setter can replace it with null. Code that
					 * reads fees should not assume a non-null list.
					 */
					private List<Fee> feeList = new ArrayList<Fee>();
					private BigInteger amount;

					public List<Fee> getFeeList() {
						return feeList;
					}

					public void setFeeList(List<Fee> value) {
						feeList = value;
					}

					public BigInteger getAmount() {
						return amount;
					}

					public void setAmount(BigInteger value) {
						amount = value;
					}

					/**
					 * Constructor for new instance of object
					 */
					public static FeeGroup JiBX_binding_FlightPriceRS_newinstance_1_0(FeeGroup object, UnmarshallingContext ictx) throws JiBXException {
						// If the binding passes an existing instance, it is reused and filled in
						// place. A new FeeGroup is created only when none is supplied.
						if (object == null) object = new FeeGroup();
						return object;
					}

					/**
					 * Unmarshal attributes of object
					 */
					public static FeeGroup JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FeeGroup object, UnmarshallingContext ictx) throws JiBXException {
						ictx.pushTrackedObject(object);
						// The Amount attribute is trimmed before parsing, so " 25 " becomes 25. If
						// the attribute is absent, amount is set to null. Text that is not an
						// integer, such as "25.00", makes the BigInteger constructor throw
						// NumberFormatException.
						String text = WhitespaceConversions.trim(ictx.attributeText(null,"Amount"));
						object.setAmount(text == null ? null : new BigInteger(text));
						ictx.popObject();
						return object;
					}

					/**
					 * Unmarshal element content of object
					 */
					public static FeeGroup JiBX_binding_FlightPriceRS_unmarshal_1_0(FeeGroup object, UnmarshallingContext ictx) throws JiBXException {
						ictx.pushObject(object);
						// The current fee list is passed in for reuse, and the list that comes
						// back replaces the field. Unlike the optional lists elsewhere, this call
						// has no presence test and never sets the field to null.
						object.setFeeList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_16(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getFeeList(), ictx), ictx));
						ictx.popObject();
						return object;
					}

					/**
					 * Marshal attributes of object
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FeeGroup object, MarshallingContext ictx) throws JiBXException {
						ictx.pushObject(object);
						// Amount is written unconditionally. A FeeGroup with a null amount throws
						// NullPointerException here, so amount must be set before marshalling,
						// even though unmarshalling can leave it null.
						ictx.attribute(0,"Amount",object.getAmount().toString());
						ictx.popObject();
					}

					/**
					 * Marshal element contents of object
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(FeeGroup object, MarshallingContext ictx) throws JiBXException {
						ictx.pushObject(object);
						// Attributes are marshalled by the separate marshalAttr method, which must
						// run before this content step. The fee list has no null guard here.
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_58(object.getFeeList(), ictx);
						ictx.popObject();
					}

					/**
					 *  Fee is a cost charged to the passenger in addition to the FareAmount.
					 *  
					 */
					public static class Fee implements Serializable {
						/**
						 *  Includes the detailed description.
						 *  
						 */
						public static class DescriptionDetails implements Serializable {
							private List<String> textList = new ArrayList<String>();

							public List<String> getTextList() {
								return textList;
							}

							public void setTextList(List<String> value) {
								textList = value;
							}

							/**
							 * Construct new instance of object
							 */
							public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails object, UnmarshallingContext ictx) throws JiBXException {
								// An existing DescriptionDetails is reused when one is passed;
								// otherwise a fresh one with an empty text list is created.
								if (object == null) object = new DescriptionDetails();
								return object;
							}

							/**
							 * Unmarshal attributes and content of object
							 */
							public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails object, UnmarshallingContext ictx) throws JiBXException {
								ictx.pushTrackedObject(object);
								object.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getTextList(), ictx), ictx));
								ictx.popObject();
								return object;
							}

							/**
							 * Marshal attributes and content of object
							 */
							public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails object, MarshallingContext ictx) throws JiBXException {
								ictx.pushObject(object);
								JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(object.getTextList(), ictx);
								ictx.popObject();
							}

						}
						/**
						 *  The payment than can be made with the service.
						 *  
						 */
						private BigInteger amount;
						/**
						 *  Colloquial description of the service.
						 *  
						 */
						private String description;
						/**
						 *  Extended description of the service.
						 *  
						 */
						private DescriptionDetails descriptionDetails;
						/**
						 *  List of travelers to which service is applicable.
						 *  
						 */
						private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
						/**
						 *  Service code
						 *  
						 */
						private String serviceCode;
						/**
						 *  Service subcode
						 *  
						 */
						private String subCode;
						/**
						 *  Designates whether a service is refundable or non-refundable
						 *  
						 */
						private String refundable;

						public BigInteger getAmount() {
							return amount;
						}

						public void setAmount(BigInteger value) {
							amount = value;
						}

						public String getDescription() {
							return description;
						}

						public void setDescription(String value) {
							description = value;
						}

						public DescriptionDetails getDescriptionDetails() {
							return descriptionDetails;
						}

						public void setDescriptionDetails(DescriptionDetails value) {
							descriptionDetails = value;
						}

						public List<TravelerIDRef> getTravelerIDRefList() {
							return travelerIDRefList;
						}

						public void setTravelerIDRefList(List<TravelerIDRef> value) {
							travelerIDRefList = value;
						}

						public String getServiceCode() {
							return serviceCode;
						}

						public void setServiceCode(String value) {
							serviceCode = value;
						}

						public String getSubCode() {
							return subCode;
						}

						public void setSubCode(String value) {
							subCode = value;
						}

						public String getRefundable() {
							return refundable;
						}

						public void setRefundable(String value) {
							refundable = value;
						}

						/**
						 * Constructor for new instance of object
						 */
						public static Fee JiBX_binding_FlightPriceRS_newinstance_1_0(Fee object, UnmarshallingContext ictx) throws JiBXException {
							// A passed-in Fee is reused as is; new Fee() is used only when the
							// argument is null.
							if (object == null) object = new Fee();
							return object;
						}

						/**
						 * Unmarshal attributes of object
						 */
						public static Fee JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Fee object, UnmarshallingContext ictx) throws JiBXException {
							ictx.pushTrackedObject(object);
							// Each of the three attributes is optional and defaults to null when
							// absent. The values are stored as raw strings with no trimming or
							// validation. Refundable in particular is kept as text, not converted
							// to a boolean.
							object.setServiceCode(ictx.attributeText(null,"ServiceCode", null));
							object.setSubCode(ictx.attributeText(null,"SubCode", null));
							object.setRefundable(ictx.attributeText(null,"Refundable", null));
							ictx.popObject();
							return object;
						}

						/**
						 * Unmarshal element content of object
						 */
						public static Fee JiBX_binding_FlightPriceRS_unmarshal_1_0(Fee object, UnmarshallingContext ictx) throws JiBXException {
							ictx.pushObject(object);
							// The child elements are read in a fixed order: Amount, Description,
							// DescriptionDetails, then traveler references. Input has to follow
							// that sequence, and reordering these steps changes which documents
							// parse. Amount is trimmed, and non-integer text throws
							// NumberFormatException.
							String text = WhitespaceConversions.trim(ictx.parseElementText(null,"Amount"));
							object.setAmount(text == null ? null : new BigInteger(text));
							// Description is optional and becomes null when its element is
							// missing.
							object.setDescription(ictx.parseElementText(null,"Description", null));
							if (ictx.isAt(null,"DescriptionDetails")) {
								ictx.parsePastStartTag(null,"DescriptionDetails");
								object.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getDescriptionDetails(), ictx), ictx));
								ictx.parsePastCurrentEndTag(null,"DescriptionDetails");
							} else object.setDescriptionDetails(null);
							// When no traveler reference elements are present, the list becomes
							// null rather than empty. A parsed Fee can therefore return null from
							// getTravelerIDRefList, even though a new Fee starts with an empty
							// list.
							if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_15(ictx)) object.setTravelerIDRefList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getTravelerIDRefList(), ictx), ictx)); else object.setTravelerIDRefList(null);
							ictx.popObject();
							return object;
						}

						/**
						 * Marshal attributes of object
						 */
						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Fee object, MarshallingContext ictx) throws JiBXException {
							ictx.pushObject(object);
							// Null attributes are left out of the output, which mirrors the null
							// defaults used when reading.
							if (object.getServiceCode() != null) ictx.attribute(0,"ServiceCode",object.getServiceCode());
							if (object.getSubCode() != null) ictx.attribute(0,"SubCode",object.getSubCode());
							if (object.getRefundable() != null) ictx.attribute(0,"Refundable",object.getRefundable());
							ictx.popObject();
						}

						/**
						 * Marshal element contents of object
						 */
						public static void JiBX_binding_FlightPriceRS_marshal_1_0(Fee object, MarshallingContext ictx) throws JiBXException {
							ictx.pushObject(object);
							// Amount has no null guard, unlike the other children, so marshalling
							// a Fee whose amount is null throws NullPointerException.
							ictx.element(0,"Amount",object.getAmount().toString());
							if (object.getDescription() != null) ictx.element(0,"Description",object.getDescription());
							if (object.getDescriptionDetails() != null) {
								DescriptionDetails value = object.getDescriptionDetails();
								ictx.startTag(0,"DescriptionDetails");
								DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(value, ictx);
								ictx.endTag(0,"DescriptionDetails");
							}
							// A null traveler list writes nothing, and an empty list also produces
							// no elements. Both round-trip back as null.
							List<TravelerIDRef> list = object.getTravelerIDRefList();
							if (list != null) JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(list, ictx);
							ictx.popObject();
						}

					}
				}

            }

			/**
			 *  Optional services that are available for purchase.
			 *  
			 */
			public static class OptionalServices implements Serializable {
				/**
				 * After parsing, this list is null when the element holds no services. Check for
				 * null before iterating.
				 */
				private List<Service> serviceList = new ArrayList<Service>();

				public List<Service> getServiceList() {
					return serviceList;
				}

				public void setServiceList(List<Service> value) {
					serviceList = value;
				}

				/**
				 * Constructor for new instance of object
				 */
				public static OptionalServices JiBX_binding_FlightPriceRS_newinstance_1_0(OptionalServices object, UnmarshallingContext ictx) throws JiBXException {
					if (object == null) object = new OptionalServices();
					return object;
				}

				/**
				 * Unmarshal element content of object
				 */
				public static OptionalServices JiBX_binding_FlightPriceRS_unmarshal_1_0(OptionalServices object, UnmarshallingContext ictx) throws JiBXException {
					ictx.pushTrackedObject(object);
					// Included and optional services share the same test, unmarshal and marshal
					// helpers, so both groups hold the same Service element layout. A change to
					// one mapping affects both.
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_17(ictx)) object.setServiceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_18(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getServiceList(), ictx), ictx)); else object.setServiceList(null);
					ictx.popObject();
					return object;
				}

				/**
				 * Marshal element contents of object
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(OptionalServices object, MarshallingContext ictx) throws JiBXException {
					ictx.pushObject(object);
					List<Service> list = object.getServiceList();
					if (list != null) JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_60(list, ictx);
					ictx.popObject();
				}

			}

			/**
			 *  Group contains description of included i.e. without payment services.
			 *  
			 */
			public static class IncludedServices implements Serializable {
				/**
				 * This behaves the same as OptionalServices: the list is null, not empty, when no
				 * Service elements are present.
				 */
				private List<Service> serviceList = new ArrayList<Service>();

				public List<Service> getServiceList() {
					return serviceList;
				}

				public void setServiceList(List<Service> value) {
					serviceList = value;
				}

				/**
				 * Constructor for new instance of object
				 */
				public static IncludedServices JiBX_binding_FlightPriceRS_newinstance_1_0(IncludedServices object, UnmarshallingContext ictx) throws JiBXException {
					if (object == null) object = new IncludedServices();
					return object;
				}

				/**
				 * Unmarshal element content of object
				 */
				public static IncludedServices JiBX_binding_FlightPriceRS_unmarshal_1_0(IncludedServices object, UnmarshallingContext ictx) throws JiBXException {
					ictx.pushTrackedObject(object);
					// If no Service element follows, the list is set to null, and that also clears
					// a list on a reused instance.
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_17(ictx)) object.setServiceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_18(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getServiceList(), ictx), ictx)); else object.setServiceList(null);
					ictx.popObject();
					return object;
				}

				/**
				 * Marshal element contents of object
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(IncludedServices object, MarshallingContext ictx) throws JiBXException {
					ictx.pushObject(object);
					List<Service> list = object.getServiceList();
					if (list != null) JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_60(list, ictx);
					ictx.popObject();
				}

			}

			/**
			 *  Contains baggage allowance information and baggage optional services pricing information.
			 *  
			 */
			public static class BaggageData implements Serializable {
				private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
				/**
				 * The class holds fully qualified SegmentIDRef references alongside the imported
				 * TravelerIDRef ones.
				 */
				private List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef>();
				/**
				 *  Contains information how many checked bags included to fare in the US, how much each of them weight, their dimensions i.e. any USDOT extended information.
				 *  
				 */
				private USDOT USDOT1;
				/**
				 *  Piece and weight baggage allowances for any of the segments of the journey, any of the travelers.
				 *  
				 */
				private List<Allowance> allowanceList = new ArrayList<Allowance>();
				/**
				 *  Contains brief description of Carry On Allowance.
				 *  
				 */
				private CarryOnAllowance carryOnAllowance;
				/**
				 *  Optional baggage services i.e. services that could be purchased.
				 *  
				 */
				private Bags bags;

				public List<TravelerIDRef> getTravelerIDRefList() {
					return travelerIDRefList;
				}

				public void setTravelerIDRefList(List<TravelerIDRef> value) {
					travelerIDRefList = value;
				}

				public List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> getSegmentIDRefList() {
					return segmentIDRefList;
				}

				public void setSegmentIDRefList(List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> value) {
					segmentIDRefList = value;
				}

				public USDOT getUSDOT1() {
					return USDOT1;
				}

				public void setUSDOT1(USDOT value) {
					USDOT1 = value;
				}

				public List<Allowance> getAllowanceList() {
					return allowanceList;
				}

				public void setAllowanceList(List<Allowance> value) {
					allowanceList = value;
				}

				public CarryOnAllowance getCarryOnAllowance() {
					return carryOnAllowance;
				}

				public void setCarryOnAllowance(CarryOnAllowance value) {
					carryOnAllowance = value;
				}

				public Bags getBags() {
					return bags;
				}

				public void setBags(Bags value) {
					bags = value;
				}

				/**
				 * Constructor for new instance of object
				 */
				public static BaggageData JiBX_binding_FlightPriceRS_newinstance_1_0(BaggageData object, UnmarshallingContext ictx) throws JiBXException {
					if (object == null) object = new BaggageData();
					return object;
				}

				/**
				 * Unmarshal element content of object
				 */
				public static BaggageData JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageData object, UnmarshallingContext ictx) throws JiBXException {
					// The sections are tried in a fixed order: traveler refs, segment refs, USDOT,
					// allowances, carry-on allowance, then Bags. Each one is read only when its
					// element is next, and any section that is missing is set to null. So after
					// parsing, any of these lists can be null rather than empty.
					ictx.pushTrackedObject(object);
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_15(ictx)) object.setTravelerIDRefList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getTravelerIDRefList(), ictx), ictx)); else object.setTravelerIDRefList(null);
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_20(ictx)) object.setSegmentIDRefList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_20(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getSegmentIDRefList(), ictx), ictx)); else object.setSegmentIDRefList(null);
					if (USDOT.JiBX_binding_FlightPriceRS_test_1_0(ictx)) object.setUSDOT1(USDOT.JiBX_binding_FlightPriceRS_unmarshal_1_0(USDOT.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getUSDOT1(), ictx), ictx)); else object.setUSDOT1(null);
					if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_21(ictx)) object.setAllowanceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_27(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getAllowanceList(), ictx), ictx)); else object.setAllowanceList(null);
					if (CarryOnAllowance.JiBX_binding_FlightPriceRS_test_1_0(ictx)) object.setCarryOnAllowance(CarryOnAllowance.JiBX_binding_FlightPriceRS_unmarshal_1_0(CarryOnAllowance.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getCarryOnAllowance(), ictx), ictx)); else object.setCarryOnAllowance(null);
					// Bags has no separate presence helper. The start tag is checked directly, and
					// the content is parsed between the start and end tags.
					if (ictx.isAt(null,"Bags")) {
						ictx.parsePastStartTag(null,"Bags");
						object.setBags(Bags.JiBX_binding_FlightPriceRS_unmarshal_1_0(Bags.JiBX_binding_FlightPriceRS_newinstance_1_0(object.getBags(), ictx), ictx));
						ictx.parsePastCurrentEndTag(null,"Bags");
					} else object.setBags(null);
					ictx.popObject();
					return object;
				}

                /**
                 * Writes only BaggageData's children; this method emits no wrapping element, so
                 * the caller must open and close the enclosing tag. Null members are skipped, and
                 * the order of these blocks is the element order in the output.
                 */
                public static void JiBX_binding_FlightPriceRS_marshal_1_0(BaggageData instance, MarshallingContext mctx) throws JiBXException {

                    mctx.pushObject(instance);
                    java.util.List travelerIDRefList = instance.getTravelerIDRefList();
                    if (travelerIDRefList != null) {
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(travelerIDRefList, mctx);
                    }
                    java.util.List segmentIDRefList = instance.getSegmentIDRefList();
                    if (segmentIDRefList != null) {
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_61(segmentIDRefList, mctx);
                    }
                    USDOT USDOT1 = instance.getUSDOT1();
                    if (USDOT1 != null) {
                        USDOT.JiBX_binding_FlightPriceRS_marshal_1_0(USDOT1, mctx);
                    }
                    java.util.List allowanceList = instance.getAllowanceList();
                    if (allowanceList != null) {
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_67(allowanceList, mctx);
                    }
                    CarryOnAllowance carryOnAllowance = instance.getCarryOnAllowance();
                    if (carryOnAllowance != null) {
                        CarryOnAllowance.JiBX_binding_FlightPriceRS_marshal_1_0(carryOnAllowance, mctx);
                    }
                    if (instance.getBags() != null) {
                        Bags bags = instance.getBags();

                        // Bags has no start/end tags of its own in its marshaller, so the Bags
                        // wrapper element is written here.
                        mctx.startTag(0, "Bags");
                        Bags.JiBX_binding_FlightPriceRS_marshal_1_0(bags, mctx);
                        mctx.endTag(0, "Bags");
                    }

                    mctx.popObject();
                }

                public static class USDOT implements Serializable {
                    private String USDOTString;
                    private String USDOTDisclosure;
                    private String USDOTInfo;

                    public String getUSDOTString() {
                        return USDOTString;
                    }

                    public void setUSDOTString(String USDOTString) {
                        this.USDOTString = USDOTString;
                    }

                    public String getUSDOTDisclosure() {
                        return USDOTDisclosure;
                    }

                    public void setUSDOTDisclosure(String USDOTDisclosure) {
                        this.USDOTDisclosure = USDOTDisclosure;
                    }

                    public String getUSDOTInfo() {
                        return USDOTInfo;
                    }

                    public void setUSDOTInfo(String USDOTInfo) {
                        this.USDOTInfo = USDOTInfo;
                    }

                    /**
                     * Only checks that the current element is named USDOT, in no namespace;
                     * nothing is consumed.
                     */
                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {

                        IUnmarshallingContext ictx = (IUnmarshallingContext) ctx;
                        return ictx.isAt(null, "USDOT");
                    }

                    /**
                     * Reuses the given instance when there is one, so unmarshalling fills an
                     * existing object instead of replacing it.
                     */
                    public static USDOT JiBX_binding_FlightPriceRS_newinstance_1_0(USDOT a_instance, UnmarshallingContext ctx) throws JiBXException {

                        if (a_instance == null) {
                            // allocate instance
                            a_instance = new USDOT();
                        }
                        return a_instance;
                    }

                    /**
                     * Attributes are read before parsePastStartTag because they are available only
                     * while positioned on the start tag; the element text becomes USDOTString.
                     */
                    public static USDOT JiBX_binding_FlightPriceRS_unmarshal_1_0(USDOT instance, UnmarshallingContext ctx) throws JiBXException {

                        ctx.pushTrackedObject(instance);

                        ctx.parseToStartTag(null, "USDOT");
                        instance.setUSDOTDisclosure(ctx.attributeText(null, "Disclosure", null));
                        instance.setUSDOTInfo(ctx.attributeText(null, "Info", null));

                        ctx.parsePastStartTag(null, "USDOT");

                        // An empty USDOT element gives an empty string here, not null.
                        instance.setUSDOTString(ctx.parseContentText());

                        ctx.parsePastCurrentEndTag(null, "USDOT");
                        ctx.popObject();
                        return instance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(USDOT instance, MarshallingContext mctx) throws JiBXException {

                        mctx.pushObject(instance);
                        MarshallingContext mcontext = mctx.startTagAttributes(0, "USDOT");
                        if (instance.getUSDOTDisclosure() != null) {
                            mcontext = mcontext.attribute(0, "Disclosure", instance.getUSDOTDisclosure());
                        }
                        if (instance.getUSDOTInfo() != null) {
                            mcontext = mcontext.attribute(0, "Info", instance.getUSDOTInfo());
                        }

                        // USDOTString is written as the text content even when it is null; only
                        // the attributes are optional.
                        mcontext.closeStartContent().content(instance.getUSDOTString()).endTag(0, "USDOT");
                        mctx.popObject();
                    }
                }

                /**
                 * One baggage allowance: references to travelers and segments, an optional
                 * TicketBox, and either a maximum piece count or a total weight, but never both at
                 * once.
                 */
                public static class Allowance implements Serializable {
                    private List<TravelerIDRef> allowanceTravelerIDRefList = new ArrayList<TravelerIDRef>();
                    private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();
                    private TicketBox ticketBox;
                    private ChoiceInner choice;

                    // Allow any one of the items in the choice or sequence to be selected.

                    private static final int ALLOWANCE_MAX_PIECES_CHOICE = 0;
                    private static final int TOTAL_WEIGHT_CHOICE = 1;
                    /**
                     * -1 means no branch chosen; marshalling then writes neither MaxPieces nor
                     * TotalWeight, even if a value was assigned earlier and the choice was cleared
                     * afterwards.
                     */
                    private int allowanceChoiceSelect = -1;
                    private BigInteger allowanceMaxPieces;
                    private TotalWeight totalWeight;
                    private List<Piece> pieceList = new ArrayList<Piece>();
                    private String allowanceMSCarrier;
                    private S5 allowanceS5;
                    private S7 allowanceS7;
                    private Diagnostics allowanceDiagnostics;
                    private String allowanceServiceCode;
                    private String allowanceFQTVStatus;
                    private String allowanceFQTVNumber;

                    public List<TravelerIDRef> getAllowanceTravelerIDRefList() {
                        return allowanceTravelerIDRefList;
                    }

                    public void setAllowanceTravelerIDRefList(List<TravelerIDRef> allowanceTravelerIDRefList) {
                        this.allowanceTravelerIDRefList = allowanceTravelerIDRefList;
                    }

                    public List<SegmentIDRef> getSegmentIDRefList() {
                        return segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
                        this.segmentIDRefList = segmentIDRefList;
                    }

                    public TicketBox getTicketBox() {
                        return ticketBox;
                    }

                    public void setTicketBox(TicketBox ticketBox) {
                        this.ticketBox = ticketBox;
                    }

                    public ChoiceInner getChoice() {
                        return choice;
                    }

                    public void setChoice(ChoiceInner choice) {
                        this.choice = choice;
                    }

                    /**
                     * Enforces the MaxPieces / TotalWeight choice: the first setter call fixes the
                     * branch, repeating the same branch is allowed, and switching without
                     * clearAllowanceChoiceSelect() throws IllegalStateException.
                     */
                    private void setAllowanceChoiceSelect(int choice) {

                        // Need to clear current choice before changing it.
                        if (allowanceChoiceSelect == -1) {
                            allowanceChoiceSelect = choice;
                        } else if (allowanceChoiceSelect != choice) {
                            throw new IllegalStateException("Need to call clearAllowanceChoiceSelect() before changing existing choice");
                        }
                    }

                    /**
                     * Resets only the selector, not allowanceMaxPieces or totalWeight, so a value
                     * from the old branch stays readable through its getter but is no longer
                     * written out.
                     */
                    public void clearAllowanceChoiceSelect() {
                        allowanceChoiceSelect = -1;
                    }

                    public boolean ifAllowanceMaxPieces() {
                        return allowanceChoiceSelect == ALLOWANCE_MAX_PIECES_CHOICE;
                    }

                    public BigInteger getAllowanceMaxPieces() {
                        return allowanceMaxPieces;
                    }

                    public void setAllowanceMaxPieces(BigInteger allowanceMaxPieces) {

                        setAllowanceChoiceSelect(ALLOWANCE_MAX_PIECES_CHOICE);
                        this.allowanceMaxPieces = allowanceMaxPieces;
                    }

                    public boolean ifTotalWeight() {
                        return allowanceChoiceSelect == TOTAL_WEIGHT_CHOICE;
                    }

                    public TotalWeight getTotalWeight() {
                        return totalWeight;
                    }

                    public void setTotalWeight(TotalWeight totalWeight) {

                        setAllowanceChoiceSelect(TOTAL_WEIGHT_CHOICE);
                        this.totalWeight = totalWeight;
                    }

                    public List<Piece> getPieceList() {
                        return pieceList;
                    }

                    public void setPieceList(List<Piece> pieceList) {
                        this.pieceList = pieceList;
                    }

                    public String getAllowanceMSCarrier() {
                        return allowanceMSCarrier;
                    }

                    public void setAllowanceMSCarrier(String allowanceMSCarrier) {
                        this.allowanceMSCarrier = allowanceMSCarrier;
                    }

                    public S5 getAllowanceS5() {
                        return allowanceS5;
                    }

                    public void setAllowanceS5(S5 allowanceS5) {
                        this.allowanceS5 = allowanceS5;
                    }

                    public S7 getAllowanceS7() {
                        return allowanceS7;
                    }

                    public void setAllowanceS7(S7 allowanceS7) {
                        this.allowanceS7 = allowanceS7;
                    }

                    public Diagnostics getAllowanceDiagnostics() {
                        return allowanceDiagnostics;
                    }

                    public void setAllowanceDiagnostics(Diagnostics allowanceDiagnostics) {
                        this.allowanceDiagnostics = allowanceDiagnostics;
                    }

                    public String getAllowanceServiceCode() {
                        return allowanceServiceCode;
                    }

                    public void setAllowanceServiceCode(String allowanceServiceCode) {
                        this.allowanceServiceCode = allowanceServiceCode;
                    }

                    public String getAllowanceFQTVStatus() {
                        return allowanceFQTVStatus;
                    }

                    public void setAllowanceFQTVStatus(String allowanceFQTVStatus) {
                        this.allowanceFQTVStatus = allowanceFQTVStatus;
                    }

                    public String getAllowanceFQTVNumber() {
                        return allowanceFQTVNumber;
                    }

                    public void setAllowanceFQTVNumber(String allowanceFQTVNumber) {
                        this.allowanceFQTVNumber = allowanceFQTVNumber;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {

                        IUnmarshallingContext ictx = (IUnmarshallingContext) ctx;
                        return ictx.isAt(null, "Allowance");
                    }

                    public static Allowance JiBX_binding_FlightPriceRS_newinstance_1_0(Allowance a_instance, UnmarshallingContext ctx) throws JiBXException {

                        if (a_instance == null) {
                            // allocate instance
                            a_instance = new Allowance();
                        }
                        return a_instance;
                    }

                    public static Allowance JiBX_binding_FlightPriceRS_unmarshal_1_0(Allowance instance, UnmarshallingContext ctx) throws JiBXException {

                        ctx.pushTrackedObject(instance);

                        ctx.parseToStartTag(null, "Allowance");
                        // Missing attributes become null, and the marshaller below writes only
                        // non-null attributes, so an absent attribute stays absent through a read
                        // and write.
                        instance.setAllowanceServiceCode(ctx.attributeText(null, "ServiceCode", null));
                        instance.setAllowanceFQTVStatus(ctx.attributeText(null, "FQTVStatus", null));
                        instance.setAllowanceFQTVNumber(ctx.attributeText(null, "FQTVNumber", null));

                        ctx.parsePastStartTag(null, "Allowance");
                        instance.setAllowanceTravelerIDRefList(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getAllowanceTravelerIDRefList(), ctx), ctx));
                        instance.setSegmentIDRefList(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_21(
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getSegmentIDRefList(), ctx), ctx));
                        // Parsed in two passes on the same instance: attributes while positioned
                        // on the start tag, then child content after moving past it; swapping the
                        // steps would read attributes from the wrong position.
                        if (((IUnmarshallingContext) ctx).isAt(null, "TicketBox")) {
                            ctx.parseToStartTag(null, "TicketBox");
                            instance.setTicketBox(TicketBox.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                    TicketBox.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTicketBox(), ctx), ctx));
                            ctx.parsePastStartTag(null, "TicketBox");
                            instance.setTicketBox(TicketBox.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getTicketBox(), ctx));
                            ctx.parsePastCurrentEndTag(null, "TicketBox");
                        } else {
                            instance.setTicketBox((TicketBox) null);
                        }
                        // These elements are read strictly in document order: traveler refs,
                        // segment refs, TicketBox, the inner choice, MaxPieces or TotalWeight,
                        // Piece list, MSCarrier, S5, S7, Diagnostics. Reordering these calls
                        // changes the element order the parser expects.
                        instance.setChoice(!ChoiceInner.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : ChoiceInner.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        ChoiceInner.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getChoice(), ctx), ctx));
                        // Only one of MaxPieces and TotalWeight is read; if MaxPieces is present
                        // any following TotalWeight is left unparsed, and the Allowance end-tag
                        // check then meets it.
                        if (ctx.isAt(null, "MaxPieces")) {
                            String text;

                            text = WhitespaceConversions.trim(ctx.parseElementText(null, "MaxPieces"));
                            // The text is trimmed first, so surrounding whitespace is accepted;
                            // non-numeric content makes the BigInteger constructor throw
                            // NumberFormatException rather than a JiBXException.
                            instance.setAllowanceMaxPieces(text == null ? null : new BigInteger(text));
                        } else if (((IUnmarshallingContext) ctx).isAt(null, "TotalWeight")) {
                            // This repeats the enclosing test, so the else branch setting
                            // totalWeight to null never runs.
                            if (((IUnmarshallingContext) ctx).isAt(null, "TotalWeight")) {
                                ctx.parseToStartTag(null, "TotalWeight");
                                instance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        TotalWeight.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTotalWeight(), ctx), ctx));
                                ctx.parsePastStartTag(null, "TotalWeight");
                                instance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getTotalWeight(), ctx));
                                ctx.parsePastCurrentEndTag(null, "TotalWeight");
                            } else {
                                instance.setTotalWeight((TotalWeight) null);
                            }
                        }
                        // When no Piece element is present the list becomes null rather than
                        // empty, so getPieceList() can return null after unmarshalling despite the
                        // field initializer.
                        instance.setPieceList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_25(ctx) ? null
                                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_26(
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getPieceList(), ctx), ctx));
                        // Passing a null default makes MSCarrier optional: a missing element
                        // yields null instead of an exception.
                        instance.setAllowanceMSCarrier(ctx.parseElementText(null, "MSCarrier", null));
                        // S5, S7 and Diagnostics are resolved through the binding's registered
                        // unmarshallers by class name; isPresent decides whether the next element
                        // belongs to that type, otherwise the field becomes null.
                        instance.setAllowanceS5((S5) (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").isPresent(ctx) ? null
                                : ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5")
                                        .unmarshal(instance.getAllowanceS5(), ctx)));
                        instance.setAllowanceS7((S7) (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").isPresent(ctx) ? null
                                : ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7")
                                        .unmarshal(instance.getAllowanceS7(), ctx)));
                        instance.setAllowanceDiagnostics((Diagnostics) (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics")
                                .isPresent(ctx) ? null
                                        : ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics")
                                                .unmarshal(instance.getAllowanceDiagnostics(), ctx)));

                        ctx.parsePastCurrentEndTag(null, "Allowance");
                        ctx.popObject();
                        return instance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Allowance instance, MarshallingContext mctx) throws JiBXException {

                        mctx.pushObject(instance);
                        MarshallingContext mcontext = mctx.startTagAttributes(0, "Allowance");
                        if (instance.getAllowanceServiceCode() != null) {
                            mcontext = mcontext.attribute(0, "ServiceCode", instance.getAllowanceServiceCode());
                        }
                        if (instance.getAllowanceFQTVStatus() != null) {
                            mcontext = mcontext.attribute(0, "FQTVStatus", instance.getAllowanceFQTVStatus());
                        }
                        if (instance.getAllowanceFQTVNumber() != null) {
                            mcontext = mcontext.attribute(0, "FQTVNumber", instance.getAllowanceFQTVNumber());
                        }

                        // Attributes must all be written before closeStartContent(); adding an
                        // attribute after this point would be too late for the start tag.
                        mcontext = mcontext.closeStartContent();
                        java.util.List allowanceTravelerIDRefList = instance.getAllowanceTravelerIDRefList();

                        // Unlike the optional fields below, both lists are passed on without a
                        // null check, so the helper receives null if a setter stored null.
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(allowanceTravelerIDRefList, mctx);
                        java.util.List segmentIDRefList = instance.getSegmentIDRefList();

                        // Segment refs here use a different helper than the one BaggageData uses
                        // for its own segment list.
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_62(segmentIDRefList, mctx);
                        if (instance.getTicketBox() != null) {
                            TicketBox ticketBox = instance.getTicketBox();

                            // Mirrors the two-pass read: attributes go on the open start tag, the
                            // start tag is closed, then child content is written.
                            mctx.startTagAttributes(0, "TicketBox");
                            TicketBox.JiBX_binding_FlightPriceRS_marshalAttr_1_0(ticketBox, mctx);
                            mctx.closeStartContent();
                            TicketBox.JiBX_binding_FlightPriceRS_marshal_1_0(ticketBox, mctx);
                            mctx.endTag(0, "TicketBox");
                        }
                        ChoiceInner choice = instance.getChoice();

                        if (choice != null) {
                            ChoiceInner.JiBX_binding_FlightPriceRS_marshal_1_0(choice, mctx);
                        }
                        if (instance.ifAllowanceMaxPieces()) {
                            // Only reached when setAllowanceMaxPieces was called, so the selector
                            // is set, but a null value passed to that setter still selects this
                            // branch and then fails here on toString(); a MaxPieces element with
                            // no text unmarshals to exactly that null.
                            mcontext = mcontext.element(0, "MaxPieces", instance.getAllowanceMaxPieces().toString());
                        }
                        if (instance.ifTotalWeight()) {
                            TotalWeight totalWeight = instance.getTotalWeight();

                            mctx.startTagAttributes(0, "TotalWeight");
                            TotalWeight.JiBX_binding_FlightPriceRS_marshalAttr_1_0(totalWeight, mctx);
                            mctx.closeStartContent();
                            TotalWeight.JiBX_binding_FlightPriceRS_marshal_1_0(totalWeight, mctx);
                            mctx.endTag(0, "TotalWeight");
                        }
                        java.util.List pieceList = instance.getPieceList();
                        if (pieceList != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_66(pieceList, mctx);
                        }
                        if (instance.getAllowanceMSCarrier() != null) {
                            mcontext = mcontext.element(0, "MSCarrier", instance.getAllowanceMSCarrier());
                        }
                        if (instance.getAllowanceS5() != null) {
                            S5 allowanceS5 = instance.getAllowanceS5();

                            ((IMarshallingContext) mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").marshal(allowanceS5, mctx);
                        }
                        if (instance.getAllowanceS7() != null) {
                            S7 allowanceS7 = instance.getAllowanceS7();

                            ((IMarshallingContext) mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").marshal(allowanceS7, mctx);
                        }
                        if (instance.getAllowanceDiagnostics() != null) {
                            Diagnostics allowanceDiagnostics = instance.getAllowanceDiagnostics();

                            ((IMarshallingContext) mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics").marshal(allowanceDiagnostics, mctx);
                        }

                        // Closing the tag through mcontext works because each element call and
                        // closeStartContent() is chained on the same marshalling context as mctx.
                        mcontext.endTag(0, "Allowance");
                        mctx.popObject();
                    }

                    public static class SegmentIDRef implements Serializable {
                        private String string;
                        private String refType;

                        public String getString() {
                            return string;
                        }

                        public void setString(String string) {
                            this.string = string;
                        }

                        public String getRefType() {
                            return refType;
                        }

                        public void setRefType(String refType) {
                            this.refType = refType;
                        }

                        /**
                         * The supplied instance is reused when present, so unmarshalling into an
                         * existing object overwrites its fields instead of replacing it.
                         */
                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                            if(obj == null) {
                                obj = new SegmentIDRef();
                            }
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // RefType is optional. A missing attribute gives null through the null
                            // default.
                            obj.setRefType(ctx.attributeText(null, "RefType", null));
                            ctx.popObject();
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, UnmarshallingContext ctx) throws JiBXException {
                            // pushObject is used here, while the attribute pass uses
                            // pushTrackedObject. Both are always balanced by popObject before
                            // returning.
                            ctx.pushObject(obj);
                            // The element text becomes the value as returned by parseContentText,
                            // with no trimming, unlike the numeric fields.
                            obj.setString(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // A null RefType is left out of the output, so an absent attribute
                            // round-trips unchanged.
                            if (obj.getRefType() != null) {
                                ctx.attribute(0, "RefType", obj.getRefType());
                            }
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.SegmentIDRef obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.content(obj.getString());
                            ctx.popObject();
                        }
                    }

                    public static class TicketBox implements Serializable {
                        private String string;
                        private FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept concept;

                        /**
                         * The XML spelling of each constant is kept apart from its Java name.
                         * Lookups go through xmlValue(), so renaming a constant does not change
                         * the wire text, but changing the string does.
                         */
                        public static enum Concept implements Serializable {
                            PIECE("Piece"),
                            WEIGHT("Weight"),
                            BLANK("Blank");
                            private final String value;

                            Concept(String v) {
                                value = v;
                            }

                            public String xmlValue() {
                                return value;
                            }

                            /**
                             * Unlike the deserializer, this returns null for an unknown text or
                             * for null, rather than throwing. The match is exact and
                             * case-sensitive, so "piece" gives null.
                             */
                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept convert(String value) {
                                for (Concept inst : values()) {
                                    if (inst.xmlValue().equals(value)) {
                                        return inst;
                                    }
                                }
                                return null;
                            }

                            public static String _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_serialize(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept value) {
                                if (value == null) {
                                    return null;
                                }
                                return value.xmlValue();
                            }

                            public static String _jibx_serialize(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept value) {
                                return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_serialize(value);
                            }

                            /**
                             * Null input gives null. Any other text must equal an xmlValue
                             * exactly, or a JiBXException is raised, so an unrecognised Concept
                             * attribute fails the whole unmarshal.
                             */
                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_deserialize(String value) throws JiBXException {
                                if (value == null) {
                                    return null;
                                }
                                for(Concept inst : values()) {
                                    if(value.equals(inst.xmlValue())) {
                                        return inst;
                                    }
                                }
                                throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept");
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept _jibx_deserialize(String value) throws JiBXException {
                                return _com_evtavan_farelogix_ws_FlightPriceRS_FlightPriceRS$Choice$FareGroup$BaggageData$Allowance$TicketBox$Concept_jibx_deserialize(value);
                            }
                        }

                        public String getString() {
                            return string;
                        }

                        public void setString(String string) {
                            this.string = string;
                        }

                        public FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept getConcept() {
                            return concept;
                        }

                        public void setConcept(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox.Concept concept) {
                            this.concept = concept;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, UnmarshallingContext ctx) throws JiBXException {
                            if(obj == null) {
                                obj = new TicketBox();
                            }
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            String attr;
                            attr = ctx.attributeText(null, "Concept", null);
                            // The attribute is trimmed before matching, so " Piece " is accepted
                            // as PIECE. A missing attribute leaves concept null.
                            obj.setConcept(attr == null ? null : Concept._jibx_deserialize(WhitespaceConversions.trim(attr)));
                            ctx.popObject();
                            return obj;
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            obj.setString(ctx.parseContentText());
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // The Concept attribute is written only when concept is set, so a null
                            // value round-trips as a missing attribute.
                            if (obj.getConcept() != null) {
                                ctx.attribute(0, "Concept", Concept._jibx_serialize(obj.getConcept()));
                            }
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.TicketBox obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            ctx.content(obj.getString());
                            ctx.popObject();
                        }
                    }

                    /**
                     * Holds one of two exclusive content forms of an Allowance: a Sequence of
                     * per-piece limits or a free-text BaggageDescription. The constants
                     * SEQUENCE_CHOICE = 0 and BAGGAGE_DESCRIPTION_CHOICE = 1 are the values stored
                     * in choiceSelect.
                     */
                    public static class ChoiceInner implements Serializable {
                        private int choiceSelect = -1;
                        private static final int SEQUENCE_CHOICE = 0;
                        private FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence sequence;
                        private static final int BAGGAGE_DESCRIPTION_CHOICE = 1;
                        private FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription baggageDescription;

                        // Only one branch of the choice may be set until the selection is cleared
                        private void setChoiceSelect(int choice) {
                            if (choiceSelect == -1) {
                                choiceSelect = choice;
                            } else if (choiceSelect != choice) {
                                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                            }
                        }

                        /**
                         * Resets only the selection flag. Both branch fields keep their values, so
                         * a stale branch can still be read through its getter and, for Sequence,
                         * still be marshalled.
                         */
                        public void clearChoiceSelect() {
                            choiceSelect = -1;
                        }

                        public boolean ifSequence() {
                            return choiceSelect == SEQUENCE_CHOICE;
                        }

                        public FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence getSequence() {
                            return sequence;
                        }

                        /**
                         * The selection is recorded before the field is stored, so a rejected call
                         * leaves the current value unchanged. Passing null still fixes the choice
                         * to this branch.
                         */
                        public void setSequence(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence sequence) {
                            setChoiceSelect(SEQUENCE_CHOICE);
                            this.sequence = sequence;
                        }

                        public boolean ifBaggageDescription() {
                            return choiceSelect == BAGGAGE_DESCRIPTION_CHOICE;
                        }

                        public FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription getBaggageDescription() {
                            return baggageDescription;
                        }

                        /**
                         * The rules are the same as for setSequence: the choice is fixed first,
                         * and null still counts as a selection.
                         */
                        public void setBaggageDescription(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription baggageDescription) {
                            setChoiceSelect(BAGGAGE_DESCRIPTION_CHOICE);
                            this.baggageDescription = baggageDescription;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            // The choice is recognised by its first element: either a start of the
                            // Sequence branch or a BaggageDescription element, so callers can tell
                            // whether an Allowance choice is present before unmarshalling it.
                            return Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx) || ((IUnmarshallingContext) ctx).isAt(null, "BaggageDescription");
                        }

                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner obj, UnmarshallingContext ctx) throws JiBXException {
                            if(obj == null) {
                                obj = new ChoiceInner();
                            }
                            return obj;
                        }

                        /**
                         * Fills at most one branch. The Sequence test comes first, so when content
                         * matches both tests the Sequence branch wins and BaggageDescription is
                         * not read.
                         */
                        public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            if (Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
                                // The Sequence test is repeated inside the branch that already
                                // passed it, so the null arm is never reached here. A null from
                                // the adapter would still go through setSequence and lock the
                                // choice to the Sequence branch.
                                obj.setSequence(Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? Sequence.JiBX_binding_FlightPriceRS_unmarshal_1_0(Sequence.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getSequence(), ctx), ctx) : null);
                            } else if (((IUnmarshallingContext) ctx).isAt(null, "BaggageDescription")) {
                                // This repeats the isAt check from the enclosing branch, so the
                                // else arm that stores null never runs from this path.
                                if (((IUnmarshallingContext) ctx).isAt(null, "BaggageDescription")) {
                                    // The start tag is consumed here and the end tag after the
                                    // body, so BaggageDescription's own unmarshal sees only the
                                    // element content.
                                    ctx.parsePastStartTag(null, "BaggageDescription");
                                    obj.setBaggageDescription(BaggageDescription.JiBX_binding_FlightPriceRS_unmarshal_1_0(BaggageDescription.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getBaggageDescription(), ctx), ctx));
                                    ctx.parsePastCurrentEndTag(null, "BaggageDescription");
                                } else {
                                    obj.setBaggageDescription((FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription) (null));
                                }
                            }
                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Sequence is written whenever its field is non-null, without checking the
                         * selection, while BaggageDescription is written only when it is the
                         * selected branch. Setting both fields after clearChoiceSelect() can
                         * therefore emit both, with Sequence first.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            if (obj.getSequence() != null) {
                                Sequence.JiBX_binding_FlightPriceRS_marshal_1_0(obj.getSequence(), ctx);
                            }
                            // ifBaggageDescription() checks the selection flag, not the field, so
                            // a selected branch holding a null value still passes a null child to
                            // the marshaller.
                            if (obj.ifBaggageDescription()) {
                                BaggageDescription ichild = obj.getBaggageDescription();
                                ctx.startTag(0, "BaggageDescription");
                                BaggageDescription.JiBX_binding_FlightPriceRS_marshal_1_0(ichild, ctx);
                                ctx.endTag(0, "BaggageDescription");
                            }
                            ctx.popObject();
                        }

                        public static class Sequence implements Serializable {
                            /**
                             * Both lists start empty, so a freshly built Sequence is never
                             * null-valued. Unmarshalling may still set either list to null.
                             */
                            private List<MaxWeightPerPiece> maxWeightPerPieceList = new ArrayList<>();
                            private List<MaxLengthPerPiece> maxLengthPerPieceList = new ArrayList<>();

                            public static class MaxWeightPerPiece implements Serializable {
                                private BigDecimal decimal;
                                private String unit;

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal decimal) {
                                    this.decimal = decimal;
                                }

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    if(obj == null) {
                                        obj = new MaxWeightPerPiece();
                                    }
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    // This uses the attributeText form without a default, so Unit
                                    // is required here and a missing attribute is reported by JiBX
                                    // as an error. SegmentIDRef and TicketBox use the form with a
                                    // null default, which makes their attributes optional.
                                    obj.setUnit(ctx.attributeText(null, "Unit"));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    String text;
                                    text = ctx.parseContentText();
                                    // The content is trimmed before parsing, so "  23.5 " becomes
                                    // 23.5. Text that is not a decimal number makes the BigDecimal
                                    // constructor throw NumberFormatException.
                                    obj.setDecimal(text == null ? null : new BigDecimal(WhitespaceConversions.trim(text)));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    // Unit is written on every call, even when null, which mirrors
                                    // it being required on input.
                                    ctx.attribute(0, "Unit", obj.getUnit());
                                    ctx.popObject();
                                }

                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxWeightPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    // Java5DecimalConvert writes the value as decimal text, so
                                    // reading it back gives an equal BigDecimal.
                                    ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
                                    ctx.popObject();
                                }
                            }

                            public static class MaxLengthPerPiece implements Serializable {
                                private BigDecimal decimal;
                                private String unit;

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal decimal) {
                                    this.decimal = decimal;
                                }

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    if(obj == null) {
                                        obj = new MaxLengthPerPiece();
                                    }
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushTrackedObject(obj);
                                    obj.setUnit(ctx.attributeText(null, "Unit"));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, UnmarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    String text;
                                    text = ctx.parseContentText();
                                    // Parsing works the same way as MaxWeightPerPiece: the text is
                                    // trimmed, then parsed as a BigDecimal, and a malformed number
                                    // throws.
                                    obj.setDecimal(text == null ? null : new BigDecimal(WhitespaceConversions.trim(text)));
                                    ctx.popObject();
                                    return obj;
                                }

                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    // Unit is written unconditionally here as well, to match its
                                    // required read.
                                    ctx.attribute(0, "Unit", obj.getUnit());
                                    ctx.popObject();
                                }

                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence.MaxLengthPerPiece obj, MarshallingContext ctx) throws JiBXException {
                                    ctx.pushObject(obj);
                                    ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
                                    ctx.popObject();
                                }
                            }

                            public List<MaxWeightPerPiece> getMaxWeightPerPieceList() {
                                return maxWeightPerPieceList;
                            }

                            /**
                             * The list is stored as given, not copied, so later changes by the
                             * caller show up here and in the marshalled output.
                             */
                            public void setMaxWeightPerPieceList(List<MaxWeightPerPiece> maxWeightPerPieceList) {
                                this.maxWeightPerPieceList = maxWeightPerPieceList;
                            }

                            public List<MaxLengthPerPiece> getMaxLengthPerPieceList() {
                                return maxLengthPerPieceList;
                            }

                            public void setMaxLengthPerPieceList(List<MaxLengthPerPiece> maxLengthPerPieceList) {
                                this.maxLengthPerPieceList = maxLengthPerPieceList;
                            }

                            /**
                             * A Sequence is present if either of its two lists can start at the
                             * current element, because either list may appear on its own.
                             */
                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx) || JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx);
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                                if(obj == null) {
                                    obj = new Sequence();
                                }
                                return obj;
                            }

                            /**
                             * Each list is read only when its own test matches at the current
                             * position. Otherwise the field is set to null, replacing the empty
                             * list from the initializer, so after unmarshalling a missing list is
                             * null and not empty.
                             */
                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The weight list is read before the length list, which matches
                                // the element order the marshaller writes.
                                obj.setMaxWeightPerPieceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_23(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxWeightPerPieceList(), ctx), ctx) : null);
                                obj.setMaxLengthPerPieceList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx) ? JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_24(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxLengthPerPieceList(), ctx), ctx) : null);
                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * A null list is skipped. An empty list is still passed to the
                             * adapter.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.Sequence obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                if (obj.getMaxWeightPerPieceList() != null) {
                                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_63(obj.getMaxWeightPerPieceList(), ctx);
                                }
                                if (obj.getMaxLengthPerPieceList() != null) {
                                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_64(obj.getMaxLengthPerPieceList(), ctx);
                                }
                                ctx.popObject();
                            }
                        }

                        public static class BaggageDescription implements Serializable {
                            /**
                             * The list starts empty. The setter stores the caller's list without
                             * copying it.
                             */
                            private List<String> textList = new ArrayList<>();

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> textList) {
                                this.textList = textList;
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription JiBX_binding_FlightPriceRS_newinstance_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription obj, UnmarshallingContext ctx) throws JiBXException {
                                if(obj == null) {
                                    obj = new BaggageDescription();
                                }
                                return obj;
                            }

                            public static FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription obj, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // Unlike Sequence, the text list is always replaced by the adapter
                                // result, with no presence test first.
                                obj.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTextList(), ctx), ctx));
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightPriceRS.Choice.FareGroup.BaggageData.Allowance.ChoiceInner.BaggageDescription obj, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                // The list is handed to the adapter without a null check, unlike
                                // the lists in Sequence.
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(obj.getTextList(), ctx);
                                ctx.popObject();
                            }
                        }
                    }

                    static public class TotalWeight implements Serializable {
                        private BigDecimal decimal;
                        private String unit;

                        public BigDecimal getDecimal() {
                            return decimal;
                        }

                        public void setDecimal(BigDecimal decimal) {
                            this.decimal = decimal;
                        }

                        public String getUnit() {
                            return unit;
                        }

                        public void setUnit(String unit) {
                            this.unit = unit;
                        }

                        public static TotalWeight JiBX_binding_FlightPriceRS_newinstance_1_0(TotalWeight instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            // Existing instances are reused, so fields not reassigned during
                            // unmarshal keep their previous values.
                            if (instance == null) {
                                instance = new TotalWeight();
                            }
                            return instance;
                        }

                        public static TotalWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(TotalWeight instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            // Unit is stored as given; a missing attribute comes back from
                            // attributeText as this call returns it, and no unit check is done
                            // here.
                            instance.setUnit(ctx.attributeText(null, "Unit"));
                            ctx.popObject();
                            return instance;
                        }

                        public static TotalWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(TotalWeight instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Trimming first lets content such as " 23.5 " parse as 23.5. Content
                            // that is empty after trimming is passed to the BigDecimal
                            // constructor, which throws NumberFormatException.
                            String text = WhitespaceConversions.trim(ctx.parseContentText());
                            instance.setDecimal(text == null ? null : new BigDecimal(text));
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(TotalWeight instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            ctx.attribute(0, "Unit", instance.getUnit());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(TotalWeight instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // The decimal is written as element content after the Unit attribute
                            // has been closed by the caller.
                            ctx.content(Java5DecimalConvert.serializeDecimal(instance.getDecimal()));
                            ctx.popObject();
                        }
                    }

                    /**
                     * The single SubCode attribute is handled apart from the child elements, and
                     * the two must be called around the start tag in the order shown.
                     */
                    static public class Piece implements Serializable {
                        private String description;
                        private DescriptionDetails descriptionDetails;
                        private MaxWeight maxWeight;
                        private MaxDimensions maxDimensions;
                        private BigDecimal maxItems;
                        private S5 s5;
                        private S7 s7;
                        private String subCode;

                        public String getDescription() {
                            return description;
                        }

                        public void setDescription(String description) {
                            this.description = description;
                        }

                        public DescriptionDetails getDescriptionDetails() {
                            return descriptionDetails;
                        }

                        public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                            this.descriptionDetails = descriptionDetails;
                        }

                        public MaxWeight getMaxWeight() {
                            return maxWeight;
                        }

                        public void setMaxWeight(MaxWeight maxWeight) {
                            this.maxWeight = maxWeight;
                        }

                        public MaxDimensions getMaxDimensions() {
                            return maxDimensions;
                        }

                        public void setMaxDimensions(MaxDimensions maxDimensions) {
                            this.maxDimensions = maxDimensions;
                        }

                        public BigDecimal getMaxItems() {
                            return maxItems;
                        }

                        public void setMaxItems(BigDecimal maxItems) {
                            this.maxItems = maxItems;
                        }

                        public S5 getS5() {
                            return s5;
                        }

                        public void setS5(S5 s5) {
                            this.s5 = s5;
                        }

                        public S7 getS7() {
                            return s7;
                        }

                        public void setS7(S7 s7) {
                            this.s7 = s7;
                        }

                        public String getSubCode() {
                            return subCode;
                        }

                        public void setSubCode(String subCode) {
                            this.subCode = subCode;
                        }

                        public static Piece JiBX_binding_FlightPriceRS_newinstance_1_0(Piece instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (instance == null) {
                                instance = new Piece();
                            }
                            return instance;
                        }

                        public static Piece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Piece instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(instance);
                            instance.setSubCode(ctx.attributeText(null, "SubCode"));
                            ctx.popObject();
                            return instance;
                        }

                        public static Piece JiBX_binding_FlightPriceRS_unmarshal_1_0(Piece instance,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            // Description is read without a default, so it is treated as a
                            // required first child of the piece.
                            instance.setDescription(ctx.parseElementText(null, "Description"));
                            // Each optional child is checked with isAt in document order:
                            // Description, DescriptionDetails, MaxWeight, MaxDimensions, MaxItems,
                            // S5, S7. Reordering these blocks would make the parser look for
                            // elements out of sequence.
                            if (((IUnmarshallingContext) ctx).isAt(null, "DescriptionDetails")) {
                                ctx.parsePastStartTag(null, "DescriptionDetails");
                                // newinstance returns the existing DescriptionDetails when one is
                                // present, so parsing into a reused Piece updates that object
                                // instead of replacing it.
                                instance.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getDescriptionDetails(),
                                        ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                            } else {
                                // An absent element explicitly sets null, so a reused instance
                                // does not keep a value from an earlier parse.
                                instance.setDescriptionDetails(null);
                            }
                            if (((IUnmarshallingContext) ctx).isAt(null, "MaxWeight")) {
                                // Attributes are read while the parser sits on the start tag, so
                                // unmarshalAttr must run before parsePastStartTag. Swapping these
                                // two calls would move past the Unit attribute before it is read.
                                ctx.parseToStartTag(null, "MaxWeight");
                                instance.setMaxWeight(MaxWeight.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxWeight.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getMaxWeight(),
                                        ctx), ctx));
                                ctx.parsePastStartTag(null, "MaxWeight");
                                instance.setMaxWeight(MaxWeight.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getMaxWeight(),
                                        ctx));
                                ctx.parsePastCurrentEndTag(null, "MaxWeight");
                            } else {
                                instance.setMaxWeight(null);
                            }
                            if (((IUnmarshallingContext) ctx).isAt(null, "MaxDimensions")) {
                                // Same order as MaxWeight: the Units attribute is read at the
                                // start tag, then the Length/Height/Width children are read after
                                // it.
                                ctx.parseToStartTag(null, "MaxDimensions");
                                instance.setMaxDimensions(MaxDimensions.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxDimensions.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getMaxDimensions(),
                                        ctx), ctx));
                                ctx.parsePastStartTag(null, "MaxDimensions");
                                instance.setMaxDimensions(MaxDimensions.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getMaxDimensions(),
                                        ctx));
                                ctx.parsePastCurrentEndTag(null, "MaxDimensions");
                            } else {
                                instance.setMaxDimensions(null);
                            }
                            // The null default makes MaxItems optional. Trimmed text such as " 2 "
                            // becomes BigDecimal 2, and non-numeric text makes the BigDecimal
                            // constructor throw NumberFormatException.
                            String maxItemsText = WhitespaceConversions.trim(ctx.parseElementText(null, "MaxItems", null));
                            instance.setMaxItems(maxItemsText == null ? null : new BigDecimal(maxItemsText));
                            S5 parsedS5;
                            // The S5 binding is found by class name at run time. When its element
                            // is not at the current position, s5 is cleared to null.
                            if (!((IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").isPresent(ctx)) {
                                parsedS5 = null;
                            } else {
                                S5 currentS5 = instance.getS5();
                                // The current S5 is passed in so the unmarshaller can fill the
                                // existing object.
                                parsedS5 = (S5) ((IUnmarshallingContext) ctx)
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").unmarshal(currentS5, ctx);
                            }
                            instance.setS5(parsedS5);
                            S7 parsedS7;
                            // Same lookup-by-name pattern as S5; S7 is cleared to null when its
                            // element is absent.
                            if (!((IUnmarshallingContext) ctx)
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").isPresent(ctx)) {
                                parsedS7 = null;
                            } else {
                                S7 currentS7 = instance.getS7();
                                parsedS7 = (S7) ((IUnmarshallingContext) ctx)
                                        .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").unmarshal(currentS7, ctx);
                            }
                            instance.setS7(parsedS7);
                            ctx.popObject();
                            return instance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Piece instance,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(instance);
                            ctx.attribute(0, "SubCode", instance.getSubCode());
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Piece instance, MarshallingContext ctx)
                                throws JiBXException {
                            ctx.pushObject(instance);
                            // Description is written unconditionally, matching the unmarshal side
                            // where it is required. The returned context is kept to write MaxItems
                            // later.
                            MarshallingContext context = ctx.element(0, "Description", instance.getDescription());
                            if (instance.getDescriptionDetails() != null) {
                                DescriptionDetails descriptionDetails = instance.getDescriptionDetails();
                                ctx.startTag(0, "DescriptionDetails");
                                DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
                                ctx.endTag(0, "DescriptionDetails");
                            }
                            // Each optional child is written only when non-null, in the same order
                            // the unmarshaller expects.
                            if (instance.getMaxWeight() != null) {
                                MaxWeight maxWeight = instance.getMaxWeight();
                                // startTagAttributes leaves the start tag open so marshalAttr can
                                // add Unit, and closeStartContent must come before the decimal
                                // content is written.
                                ctx.startTagAttributes(0, "MaxWeight");
                                MaxWeight.JiBX_binding_FlightPriceRS_marshalAttr_1_0(maxWeight, ctx);
                                ctx.closeStartContent();
                                MaxWeight.JiBX_binding_FlightPriceRS_marshal_1_0(maxWeight, ctx);
                                ctx.endTag(0, "MaxWeight");
                            }
                            if (instance.getMaxDimensions() != null) {
                                MaxDimensions maxDimensions = instance.getMaxDimensions();
                                ctx.startTagAttributes(0, "MaxDimensions");
                                MaxDimensions.JiBX_binding_FlightPriceRS_marshalAttr_1_0(maxDimensions, ctx);
                                ctx.closeStartContent();
                                MaxDimensions.JiBX_binding_FlightPriceRS_marshal_1_0(maxDimensions, ctx);
                                ctx.endTag(0, "MaxDimensions");
                            }
                            if (instance.getMaxItems() != null) {
                                // MaxItems is written through the context returned by the
                                // Description call, keeping its position after the optional
                                // elements above.
                                context.element(0, "MaxItems", Java5DecimalConvert.serializeDecimal(instance.getMaxItems()));
                            }
                            // S5 and S7 go through marshallers looked up by class name, so a
                            // binding for those types must be registered at run time.
                            if (instance.getS5() != null) {
                                S5 s5 = instance.getS5();
                                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S5")
                                        .marshal(s5, ctx);
                            }
                            if (instance.getS7() != null) {
                                S7 s7 = instance.getS7();
                                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S7")
                                        .marshal(s7, ctx);
                            }
                            ctx.popObject();
                        }

                        static public class DescriptionDetails implements Serializable {
                            private List<String> formattedTextList = new ArrayList<>();
                            private List<String> textList = new ArrayList<>();

                            /**
                             * Returns the live list, so callers that modify it change this
                             * object's state directly.
                             */
                            public List<String> getFormattedTextList() {
                                return formattedTextList;
                            }

                            public void setFormattedTextList(List<String> list) {
                                formattedTextList = list;
                            }

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> list) {
                                textList = list;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    instance = new DescriptionDetails();
                                }
                                return instance;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                // The lists are obtained through newinstance from the current
                                // values, so parsing into a reused object can append to or replace
                                // existing lists depending on the adapter.
                                ctx.pushTrackedObject(instance);
                                // Formatted texts are read before plain texts, and marshal writes
                                // them in the same order. Changing one side alone would break
                                // round trips.
                                instance.setFormattedTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_25(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getFormattedTextList(),
                                        ctx), ctx));
                                instance.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTextList(),
                                        ctx), ctx));
                                ctx.popObject();
                                return instance;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_65(instance.getFormattedTextList(),
                                        ctx);
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(instance.getTextList(),
                                        ctx);
                                ctx.popObject();
                            }
                        }

                        static public class MaxWeight implements Serializable {
                            private BigDecimal decimal;
                            private String unit;

                            public BigDecimal getDecimal() {
                                return decimal;
                            }

                            public void setDecimal(BigDecimal decimal) {
                                this.decimal = decimal;
                            }

                            public String getUnit() {
                                return unit;
                            }

                            public void setUnit(String unit) {
                                this.unit = unit;
                            }

                            public static MaxWeight JiBX_binding_FlightPriceRS_newinstance_1_0(MaxWeight instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    instance = new MaxWeight();
                                }
                                return instance;
                            }

                            public static MaxWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxWeight instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(instance);
                                instance.setUnit(ctx.attributeText(null, "Unit"));
                                ctx.popObject();
                                return instance;
                            }

                            public static MaxWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(MaxWeight instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                // Same content parsing as TotalWeight: trimmed text becomes the
                                // weight value, and malformed text throws from the BigDecimal
                                // constructor.
                                String text = WhitespaceConversions.trim(ctx.parseContentText());
                                instance.setDecimal(text == null ? null : new BigDecimal(text));
                                ctx.popObject();
                                return instance;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(MaxWeight instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                ctx.attribute(0, "Unit", instance.getUnit());
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(MaxWeight instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                ctx.content(Java5DecimalConvert.serializeDecimal(instance.getDecimal()));
                                ctx.popObject();
                            }
                        }

                        /**
                         * Dimension values are independent BigDecimals sharing one Units
                         * attribute; no cross-field check is done.
                         */
                        static public class MaxDimensions implements Serializable {
                            private BigDecimal length;
                            private BigDecimal height;
                            private BigDecimal width;
                            private String units;

                            public BigDecimal getLength() {
                                return length;
                            }

                            public void setLength(BigDecimal length) {
                                this.length = length;
                            }

                            public BigDecimal getHeight() {
                                return height;
                            }

                            public void setHeight(BigDecimal height) {
                                this.height = height;
                            }

                            public BigDecimal getWidth() {
                                return width;
                            }

                            public void setWidth(BigDecimal width) {
                                this.width = width;
                            }

                            public String getUnits() {
                                return units;
                            }

                            public void setUnits(String units) {
                                this.units = units;
                            }

                            public static MaxDimensions JiBX_binding_FlightPriceRS_newinstance_1_0(MaxDimensions instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (instance == null) {
                                    instance = new MaxDimensions();
                                }
                                return instance;
                            }

                            public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(MaxDimensions instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(instance);
                                instance.setUnits(ctx.attributeText(null, "Units"));
                                ctx.popObject();
                                return instance;
                            }

                            public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshal_1_0(MaxDimensions instance,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                // Length has no default and is required. Height and Width pass a
                                // null default, so either may be absent and is then stored as
                                // null.
                                String lengthText = WhitespaceConversions.trim(ctx.parseElementText(null, "Length"));
                                instance.setLength(lengthText == null ? null : new BigDecimal(lengthText));
                                String heightText = WhitespaceConversions.trim(ctx.parseElementText(null, "Height", null));
                                instance.setHeight(heightText == null ? null : new BigDecimal(heightText));
                                String widthText = WhitespaceConversions.trim(ctx.parseElementText(null, "Width", null));
                                instance.setWidth(widthText == null ? null : new BigDecimal(widthText));
                                ctx.popObject();
                                return instance;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(MaxDimensions instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                ctx.attribute(0, "Units", instance.getUnits());
                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(MaxDimensions instance,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(instance);
                                // Length is always written. Height and Width are written only when
                                // non-null, and each call chains from the previous context to keep
                                // the Length, Height, Width order.
                                MarshallingContext context = ctx.element(0, "Length",
                                        Java5DecimalConvert.serializeDecimal(instance.getLength()));
                                if (instance.getHeight() != null) {
                                    context = context.element(0, "Height",
                                            Java5DecimalConvert.serializeDecimal(instance.getHeight()));
                                }
                                if (instance.getWidth() != null) {
                                    context.element(0, "Width", Java5DecimalConvert.serializeDecimal(instance.getWidth()));
                                }
                                ctx.popObject();
                            }
                        }
                    }
                }

                static public class CarryOnAllowance implements Serializable {
                    /**
                     * Both reference lists start empty; the setters replace them with the given
                     * list instance as passed.
                     */
                    private List<TravelerIDRef> carryOnAllowanceTravelerIDRefList = new ArrayList<>();
                    private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();
                    /**
                     * -1 is the "nothing chosen" marker; 0 and 1 are the only alternative indices
                     * defined below.
                     */
                    private int carryOnAllowanceChoiceSelect = -1;
                    private static final int CARRY_ON_ALLOWANCE_MAX_PIECES_CHOICE = 0;
                    private static final int TOTAL_WEIGHT_CHOICE = 1;
                    private BigInteger carryOnAllowanceMaxPieces;
                    private TotalWeight totalWeight;
                    private ChoiceInner choice;
                    private List<Piece> pieceList = new ArrayList<>();
                    private String carryOnAllowanceMSCarrier;
                    private S5 carryOnAllowanceS5;
                    private S7 carryOnAllowanceS7;
                    private String carryOnAllowanceServiceCode;
                    private String carryOnAllowanceFQTVStatus;
                    private String carryOnAllowanceFQTVNumber;

                    public List<TravelerIDRef> getCarryOnAllowanceTravelerIDRefList() {
                        return carryOnAllowanceTravelerIDRefList;
                    }

                    public void setCarryOnAllowanceTravelerIDRefList(List<TravelerIDRef> list) {
                        carryOnAllowanceTravelerIDRefList = list;
                    }

                    public List<SegmentIDRef> getSegmentIDRefList() {
                        return segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List<SegmentIDRef> list) {
                        segmentIDRefList = list;
                    }

                    // Only one alternative of the choice may be set until the selection is cleared
                    private void setCarryOnAllowanceChoiceSelect(int choice) {
                        if (carryOnAllowanceChoiceSelect == -1) {
                            carryOnAllowanceChoiceSelect = choice;
                        } else if (carryOnAllowanceChoiceSelect != choice) {
                            throw new IllegalStateException("Need to call clearCarryOnAllowanceChoiceSelect() before changing existing choice");
                        }
                    }

                    /**
                     * Resets only the selector. The field values already stored for either
                     * alternative stay as they are, so clear or overwrite them too if they must
                     * not be read later.
                     */
                    public void clearCarryOnAllowanceChoiceSelect() {
                        carryOnAllowanceChoiceSelect = -1;
                    }

                    /**
                     * Returns false while nothing is selected (-1), so both this and
                     * ifTotalWeight() can be false at once.
                     */
                    public boolean ifCarryOnAllowanceMaxPieces() {
                        return carryOnAllowanceChoiceSelect == CARRY_ON_ALLOWANCE_MAX_PIECES_CHOICE;
                    }

                    public BigInteger getCarryOnAllowanceMaxPieces() {
                        return carryOnAllowanceMaxPieces;
                    }

                    public void setCarryOnAllowanceMaxPieces(BigInteger carryOnAllowanceMaxPieces) {
                        // The selector is claimed before the field is written, so a rejected call
                        // throws and leaves carryOnAllowanceMaxPieces unchanged.
                        setCarryOnAllowanceChoiceSelect(CARRY_ON_ALLOWANCE_MAX_PIECES_CHOICE);
                        this.carryOnAllowanceMaxPieces = carryOnAllowanceMaxPieces;
                    }

                    /**
                     * True only after the total-weight alternative has claimed the selector; a
                     * non-null totalWeight alone does not make this true.
                     */
                    public boolean ifTotalWeight() {
                        return carryOnAllowanceChoiceSelect == TOTAL_WEIGHT_CHOICE;
                    }

                    public TotalWeight getTotalWeight() {
                        return totalWeight;
                    }

					/**
					 * Setting the weight also sets the choice selector to 1, which keeps the
					 * selector in step with the MaxPieces/TotalWeight alternative.
					 */
					public void setTotalWeight(TotalWeight totalWeight_) {
				        setCarryOnAllowanceChoiceSelect(1);
						totalWeight = totalWeight_;
					}

					public ChoiceInner getChoice() {
						return choice;
					}
					public void setChoice(ChoiceInner choice) {
						this.choice = choice;
					}

					public List<Piece> getPieceList() {
						return pieceList;
					}

					public void setPieceList(List<Piece> list) {
						pieceList = list;
					}
					
					public String getCarryOnAllowanceMSCarrier() {
						return carryOnAllowanceMSCarrier;
					}
					public void setCarryOnAllowanceMSCarrier(String carryOnAllowanceMSCarrier) {
						this.carryOnAllowanceMSCarrier = carryOnAllowanceMSCarrier;
					}

					public S5 getCarryOnAllowanceS5() {
						return carryOnAllowanceS5;
					}
					public void setCarryOnAllowanceS5(S5 s5) {
						carryOnAllowanceS5 = s5;
					}
					public S7 getCarryOnAllowanceS7() {
						return carryOnAllowanceS7;
					}
					public void setCarryOnAllowanceS7(S7 s7) {
						carryOnAllowanceS7 = s7;
					}
					
					public String getCarryOnAllowanceServiceCode() {
						return carryOnAllowanceServiceCode;
					}
					public void setCarryOnAllowanceServiceCode(String carryOnAllowanceServiceCode) {
						this.carryOnAllowanceServiceCode = carryOnAllowanceServiceCode;
					}
					
					public String getCarryOnAllowanceFQTVStatus() {
						return carryOnAllowanceFQTVStatus;
					}
					public void setCarryOnAllowanceFQTVStatus(String carryOnAllowanceFQTVStatus) {
						this.carryOnAllowanceFQTVStatus = carryOnAllowanceFQTVStatus;
					}
					
					public String getCarryOnAllowanceFQTVNumber() {
						return carryOnAllowanceFQTVNumber;
					}
					public void setCarryOnAllowanceFQTVNumber(String carryOnAllowanceFQTVNumber) {
						this.carryOnAllowanceFQTVNumber = carryOnAllowanceFQTVNumber;
					}
					

					/**
					 * Hook for JiBX: tells the enclosing unmarshaller whether the current element
					 * is a CarryOnAllowance, so an absent element leaves the field null instead of
					 * failing.
					 */
					public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
					{
						return ctx.isAt(null, "CarryOnAllowance");
					}

					/**
					 * Reuses the passed object when one exists so unmarshalling can fill in an
					 * already populated instance; a new one is made only on null.
					 */
					public static CarryOnAllowance JiBX_binding_FlightPriceRS_newinstance_1_0(CarryOnAllowance allowance, UnmarshallingContext ctx) throws JiBXException {
						if (allowance == null) {
							allowance = new CarryOnAllowance();
						}
						return allowance;
					}

					/**
					 * Order matters here: the reads follow the element order the binding expects
					 * (traveler refs, segment refs, MaxPieces or TotalWeight, choice, pieces,
					 * MSCarrier, S5, S7), and the parser only moves forward, so reordering these
					 * steps makes later elements go unmatched.
					 */
					public static CarryOnAllowance JiBX_binding_FlightPriceRS_unmarshal_1_0(CarryOnAllowance allowance, UnmarshallingContext ctx) throws JiBXException {
						ctx.pushTrackedObject(allowance);
						ctx.parseToStartTag(null, "CarryOnAllowance");
						// Attributes have to be read while the parser sits on the start tag, which
						// is why they come before parsePastStartTag; each one is null when it is
						// missing.
						allowance.setCarryOnAllowanceServiceCode(ctx.attributeText(null, "ServiceCode", null));
						allowance.setCarryOnAllowanceFQTVStatus(ctx.attributeText(null, "FQTVStatus", null));
						allowance.setCarryOnAllowanceFQTVNumber(ctx.attributeText(null, "FQTVNumber", null));
						ctx.parsePastStartTag(null, "CarryOnAllowance");
						
						allowance.setCarryOnAllowanceTravelerIDRefList(
								JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(
										JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getCarryOnAllowanceTravelerIDRefList(), ctx), ctx));
						
						allowance.setSegmentIDRefList(
								JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_28(
										JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getSegmentIDRefList(), ctx), ctx));

						// MaxPieces and TotalWeight are alternatives: when both are present only
						// MaxPieces is read here, and the TotalWeight element is then left in the
						// stream.
						if (ctx.isAt(null, "MaxPieces")) {
							// Surrounding whitespace is trimmed before parsing, so " 2 " becomes
							// 2; text that is not an integer makes BigInteger throw
							// NumberFormatException.
							String text = WhitespaceConversions.trim(ctx.parseElementText(null, "MaxPieces"));
							allowance.setCarryOnAllowanceMaxPieces((text == null) ? null : new java.math.BigInteger(text));
						} else if(((IUnmarshallingContext)ctx).isAt(null, "TotalWeight")) {
		                    if(((IUnmarshallingContext)ctx).isAt(null, "TotalWeight")){
		                        // TotalWeight is read in two passes: its Unit attribute from the
		                        // start tag, then its decimal from the element content.
		                        ctx.parseToStartTag(null, "TotalWeight");
		                        allowance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
		                           TotalWeight.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getTotalWeight(), ctx), ctx));
		
		                        ctx.parsePastStartTag(null, "TotalWeight");
		                        allowance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshal_1_0(allowance.getTotalWeight(), ctx));
		
		                        ctx.parsePastCurrentEndTag(null, "TotalWeight");
		                    } else allowance.setTotalWeight((TotalWeight)null);
						}

						// The choice and the piece list are set to null when their elements are
						// absent, which replaces any earlier value, including the empty list the
						// field starts with.
						allowance.setChoice(
								!ChoiceInner.JiBX_binding_FlightPriceRS_test_1_0(ctx)
									?null
									:ChoiceInner.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											ChoiceInner.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getChoice(), ctx), ctx));
						
						allowance.setPieceList(
								!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_25(ctx)
									?null
									:JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_31(
											JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(allowance.getPieceList(), ctx), ctx));
						
						// MSCarrier is optional; the null default leaves the field null when the
						// element is absent.
						allowance.setCarryOnAllowanceMSCarrier(ctx.parseElementText(null, "MSCarrier", null));
						// S5 and S7 come from unmarshallers registered under the class name, and
						// each one is asked isPresent first so an absent element gives null.
						allowance.setCarryOnAllowanceS5(
								!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").isPresent(ctx)
									?null
									:(S5)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").unmarshal(
											allowance.getCarryOnAllowanceS5(), ctx));

						allowance.setCarryOnAllowanceS7(
								!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").isPresent(ctx)
									?null
									:(S7)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").unmarshal(
											allowance.getCarryOnAllowanceS7(), ctx));

						ctx.parsePastCurrentEndTag(null, "CarryOnAllowance");
						ctx.popObject();
						return allowance;
					}

					/**
					 * Writes the elements in the same order the unmarshaller reads them, so
					 * whatever is written here can be read back.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(CarryOnAllowance allowance, MarshallingContext ctx) throws JiBXException {
						ctx.pushObject(allowance);
						// Optional attributes are written only when they are non-null, and all of
						// them must be added before closeStartContent ends the start tag.
						MarshallingContext ctx_ = ctx.startTagAttributes(0, "CarryOnAllowance");
						if (allowance.getCarryOnAllowanceServiceCode() != null) {
							ctx_ = ctx_.attribute(0, "ServiceCode", allowance.getCarryOnAllowanceServiceCode());
						}
						if (allowance.getCarryOnAllowanceFQTVStatus() != null) {
							ctx_ = ctx_.attribute(0, "FQTVStatus", allowance.getCarryOnAllowanceFQTVStatus());
						}
						if (allowance.getCarryOnAllowanceFQTVNumber() != null) {
							ctx_ = ctx_.attribute(0, "FQTVNumber", allowance.getCarryOnAllowanceFQTVNumber());
						}

						MarshallingContext ctx1_ = ctx_.closeStartContent();
						
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(allowance.getCarryOnAllowanceTravelerIDRefList(), ctx);
						
						JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_68(allowance.getSegmentIDRefList(), ctx);
						
						if (allowance.ifCarryOnAllowanceMaxPieces()) {
							ctx1_ = ctx1_.element(0, "MaxPieces", allowance.getCarryOnAllowanceMaxPieces().toString());
						}
						// TotalWeight gets its Unit attribute and closed start tag before its
						// content, which mirrors the two-pass read.
						if(allowance.ifTotalWeight()){
		                    TotalWeight totalWeight = allowance.getTotalWeight();
		                    ctx.startTagAttributes(0, "TotalWeight");
		                    TotalWeight.JiBX_binding_FlightPriceRS_marshalAttr_1_0(totalWeight, ctx);
		                    ctx.closeStartContent();
		                    TotalWeight.JiBX_binding_FlightPriceRS_marshal_1_0(totalWeight, ctx);
		
		                    ctx.endTag(0, "TotalWeight");
		                }

						// The choice and the piece list are written only when non-null; an empty
						// piece list is still handed to the adapter.
						ChoiceInner choice = allowance.getChoice();
						if (choice!=null) {
						  ChoiceInner.JiBX_binding_FlightPriceRS_marshal_1_0(choice, ctx);
						}

						List<Piece> pieceList = allowance.getPieceList();
						if (pieceList!=null) {
						  JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_71(pieceList, ctx);
						}

						if (allowance.getCarryOnAllowanceMSCarrier() != null) {
							ctx1_ = ctx1_.element(0, "MSCarrier", allowance.getCarryOnAllowanceMSCarrier());
						}

						if (allowance.getCarryOnAllowanceS5() != null) {
							S5 s5_ = allowance.getCarryOnAllowanceS5();
							((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").marshal(s5_, ctx);
						}

						if (allowance.getCarryOnAllowanceS7() != null) {
							S7 s7_ = allowance.getCarryOnAllowanceS7();
							((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").marshal(s7_, ctx);
						}

						// The end tag comes only after every child element has been written.
						ctx1_.endTag(0, "CarryOnAllowance");
						ctx.popObject();
					}

					/**
					 * A segment reference kept as element text, plus an optional RefType
					 * attribute.
					 */
					public static class SegmentIDRef implements Serializable {

						private String string;

						private String refType;

						public String getString() {
							return string;
						}
						public void setString(String string) {
							this.string = string;
						}

						public String getRefType() {
							return refType;
						}
						public void setRefType(String refType) {
							this.refType = refType;
						}

						public static SegmentIDRef JiBX_binding_FlightPriceRS_newinstance_1_0(SegmentIDRef ref, UnmarshallingContext ctx) throws JiBXException {
							if (ref == null) {
								ref = new SegmentIDRef();
							}
							return ref;
						}

						/**
						 * RefType is optional: it is read with a null default and is only written
						 * when it is non-null.
						 */
						public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(SegmentIDRef ref, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(ref);
							ref.setRefType(ctx.attributeText(null, "RefType", null));
							ctx.popObject();
							return ref;
						}

						public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshal_1_0(SegmentIDRef ref, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(ref);
							ref.setString(ctx.parseContentText());
							ctx.popObject();
							return ref;
						}

						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(SegmentIDRef ref, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(ref);
							if (ref.getRefType() != null) {
								ctx.attribute(0, "RefType", ref.getRefType());
							}
							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_1_0(SegmentIDRef ref, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(ref);
							ctx.content(ref.getString());
							ctx.popObject();
						}
					}

					/**
					 * Weight value held as element text, with a Unit attribute.
					 */
					public static class TotalWeight implements Serializable {

						private BigDecimal decimal;

						private String unit;

						public BigDecimal getDecimal() {
							return decimal;
						}
						public void setDecimal(BigDecimal decimal) {
							this.decimal = decimal;
						}

						public String getUnit() {
							return unit;
						}
						public void setUnit(String unit) {
							this.unit = unit;
						}

						public static TotalWeight JiBX_binding_FlightPriceRS_newinstance_1_0(TotalWeight weight, UnmarshallingContext ctx) throws JiBXException {
							if (weight == null) {
								weight = new TotalWeight();
							}
							return weight;
						}

						/**
						 * Unit is read with the two-argument attributeText, so it counts as
						 * required: a missing Unit attribute throws JiBXException here, unlike the
						 * optional attributes on CarryOnAllowance.
						 */
						public static TotalWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(TotalWeight weight, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushTrackedObject(weight);
							weight.setUnit(ctx.attributeText(null, "Unit"));
							ctx.popObject();
							return weight;
						}

						public static TotalWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(TotalWeight weight, UnmarshallingContext ctx) throws JiBXException {
							ctx.pushObject(weight);
							// Trimmed text is turned into a BigDecimal, so "7.5" gives 7.5; text
							// that is not a number throws NumberFormatException.
							String text = WhitespaceConversions.trim(ctx.parseContentText());
							weight.setDecimal((text == null) ? null : new BigDecimal(text));
							ctx.popObject();
							return weight;
						}

						/**
						 * Unit is always written, with no null check, to match the required read.
						 */
						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(TotalWeight weight, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(weight);
							ctx.attribute(0, "Unit", weight.getUnit());
							ctx.popObject();
						}

						public static void JiBX_binding_FlightPriceRS_marshal_1_0(TotalWeight weight, MarshallingContext ctx) throws JiBXException {
							ctx.pushObject(weight);
							// Java5DecimalConvert turns the BigDecimal into XML text; the decimal
							// is expected to be set.
							ctx.content(Java5DecimalConvert.serializeDecimal(weight.getDecimal()));
							ctx.popObject();
						}
					}

                    public static class ChoiceInner implements Serializable {
                        private int choiceSelect = -1;

                        private void setChoiceSelect(int choice) {

                            // -1 means no member is chosen yet, so the first setter call of either
                            // member always succeeds and fixes the choice.
                            if ((choiceSelect) == (-1)) {
                                choiceSelect = choice;
                            } else {
                                if ((choiceSelect) != (choice)) {
                                    // Re-selecting the member that is already chosen is allowed,
                                    // so the unmarshaller can call the same setter again on a
                                    // reused object; only a switch to the other member throws.
                                    throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                                }
                            }
                        }


                        /**
                         * Cleanup any existing choice selection value.
                         */
                        public void clearChoiceSelect() {
                            // The old member's value is kept; a later setter only replaces the
                            // field of the member it selects, so both fields can hold data while
                            // choiceSelect names just one.
                            choiceSelect = -1;
                        }

                        // integer constants for each possible choice
                        private static final int SEQUENCE_CHOICE = 0;
                        private static final int BAGGAGE_DESCRIPTION_CHOICE = 1;
                        // data values for choice members
                        private Sequence sequence;
                        private BaggageDescription baggageDescription;

                        //
                        // Query methods for choice '' members.
                        //

                        public boolean ifSequence() {
                            return (choiceSelect) == (SEQUENCE_CHOICE);
                        }

                        //
                        // Accessor methods for choice '' member sequence.
                        //

                        public Sequence getSequence() {
                            return sequence;
                        }

                        /**
                         * Setter for the '' choice member. Throws if another member of the choice is currently set.
                         *
                         * @param sequence
                         */
                        public void setSequence(Sequence sequence) {

                            // The choice is checked and recorded before the field is written, so a
                            // rejected call leaves sequence unchanged.
                            setChoiceSelect(SEQUENCE_CHOICE);
                            this.sequence = sequence;
                        }

                        //
                        // Query methods for choice '' members.
                        //

                        public boolean ifBaggageDescription() {
                            return (choiceSelect) == (BAGGAGE_DESCRIPTION_CHOICE);
                        }

                        //
                        // Accessor methods for choice '' member baggageDescription.
                        //

                        public BaggageDescription getBaggageDescription() {
                            return baggageDescription;
                        }

                        /**
                         * Setter for the '' choice member. Throws if another member of the choice is currently set.
                         *
                         * @param baggageDescription
                         */
                        public void setBaggageDescription(BaggageDescription baggageDescription) {

                            // As with setSequence, the state check runs first, so a rejected call
                            // throws without touching baggageDescription.
                            setChoiceSelect(BAGGAGE_DESCRIPTION_CHOICE);
                            this.baggageDescription = baggageDescription;
                        }

                        /**
                         * Checks whether the parser is positioned at the start of any member of this choice.
                         */
                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                throws JiBXException {
                            // Sequence is tested first, and unmarshal follows the same order, so
                            // if both could match the sequence branch wins.
                            return (Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) ||
                                    (ctx.isAt(null, "BaggageDescription"));


                        }

                        /**
                         * Factory method for static unmarshalling code. Should never be called directly.
                         */
                        public static ChoiceInner JiBX_binding_FlightPriceRS_newinstance_1_0(
                                ChoiceInner obj,
                                UnmarshallingContext ctx) throws JiBXException {


                            if (obj == null) {
                                obj = new ChoiceInner();
                            }


                            return obj;
                        }

                        /**
                         * Static unmarshalling method. Should never be called directly.
                         */
                        public static ChoiceInner JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                ChoiceInner obj,
                                UnmarshallingContext ctx) throws JiBXException {


                            ctx.pushTrackedObject(obj);


                            // unmarshal optional content for child '' member 'sequence'

                            if (Sequence.JiBX_binding_FlightPriceRS_test_1_0(ctx)) {
                                // The existing sequence, if any, is handed in so that
                                // unmarshalling onto a reused object fills the same instance
                                // instead of replacing it.
                                Sequence val =
                                        Sequence.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getSequence(), ctx);
                                val = Sequence.JiBX_binding_FlightPriceRS_unmarshal_1_0(val, ctx);
                                // On a reused object that already holds baggageDescription this
                                // throws IllegalStateException unless clearChoiceSelect() was
                                // called first.
                                obj.setSequence(val);
                            }
                            // unmarshal optional content for child '' member 'baggageDescription'
                            else if (ctx.isAt(null, "BaggageDescription")) {
                                // The inner isAt check repeats the outer one and always holds
                                // here, so val is only null if the branch is entered some other
                                // way.
                                BaggageDescription val = null;

                                if (ctx.isAt(null, "BaggageDescription")) {
                                    // The wrapper tag is consumed here, so BaggageDescription's
                                    // own unmarshal sees only its child content.
                                    ctx.parsePastStartTag(null, "BaggageDescription");
                                    val = BaggageDescription.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getBaggageDescription(), ctx);
                                    val = BaggageDescription.JiBX_binding_FlightPriceRS_unmarshal_1_0(val, ctx);
                                    ctx.parsePastCurrentEndTag(null, "BaggageDescription");
                                }
                                // Like setSequence above, this throws if the reused object already
                                // selected the sequence member.
                                obj.setBaggageDescription(val);
                            }

                            // Pops the object pushed at the start of this method; every exit path
                            // has to pop exactly once so the context stack stays balanced.
                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Static marshalling method. Should really never be called directly.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                ChoiceInner obj,
                                MarshallingContext ctx) throws JiBXException {


                            ctx.pushObject(obj);


                            // marshal optional content for child '' member 'sequence'
                            {
                                // The sequence is written whenever its field is non-null, even if
                                // ifSequence() is false, so a stale value left after
                                // clearChoiceSelect() can be written together with
                                // baggageDescription.
                                Sequence val = obj.getSequence();
                                if (val != null) {
                                    Sequence.JiBX_binding_FlightPriceRS_marshal_1_0(val, ctx);
                                }
                            }
                            // marshal optional content for child '' member 'baggageDescription'
                            if (obj.ifBaggageDescription()) {
                                BaggageDescription val = obj.getBaggageDescription();
                                // The wrapper tag is written here because BaggageDescription's
                                // marshal writes only the inner content, matching the unmarshal
                                // side that parses the tag itself.
                                ctx.startTag(0, "BaggageDescription");

                                BaggageDescription.JiBX_binding_FlightPriceRS_marshal_1_0(val, ctx);
                                ctx.endTag(0, "BaggageDescription");


                            }

                            ctx.popObject();
                        }

                        // class definition for nested element </Sequence>
                        public static class Sequence implements Serializable {

                            /**
                             * Both lists start empty, but unmarshalling replaces a list with null
                             * when its elements are absent, so callers must handle null after
                             * parsing.
                             */
                            private List<MaxWeightPerPiece> maxWeightPerPieceList = new ArrayList<MaxWeightPerPiece>();
                            // data values for child '' member 'maxLengthPerPiece'
                            private List<MaxLengthPerPiece> maxLengthPerPieceList = new ArrayList<MaxLengthPerPiece>();

                            //
                            // Accessor methods for child '' member maxWeightPerPiece.
                            //

                            public List<MaxWeightPerPiece> getMaxWeightPerPieceList() {
                                return maxWeightPerPieceList;
                            }

                            /**
                             * The list is stored by reference, not copied, so later changes by the
                             * caller show up here.
                             */
                            public void setMaxWeightPerPieceList(List<MaxWeightPerPiece> maxWeightPerPieceList) {
                                this.maxWeightPerPieceList = maxWeightPerPieceList;
                            }

                            //
                            // Accessor methods for child '' member maxLengthPerPiece.
                            //

                            public List<MaxLengthPerPiece> getMaxLengthPerPieceList() {
                                return maxLengthPerPieceList;
                            }

                            public void setMaxLengthPerPieceList(List<MaxLengthPerPiece> maxLengthPerPieceList) {
                                this.maxLengthPerPieceList = maxLengthPerPieceList;
                            }

                            /**
                             * Checks whether the parser is positioned at the start of any element of this sequence.
                             */
                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                                    throws JiBXException {
                                // True when either list's elements start at the current position,
                                // which lets a sequence with only length entries still count as
                                // present.
                                return (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx)) ||
                                        (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx));


                            }

                            /**
                             * Factory method for static unmarshalling code. Should never be called directly.
                             */
                            public static Sequence JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    Sequence obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                if (obj == null) {
                                    obj = new Sequence();
                                }

                                return obj;
                            }

                            /**
                             * Static unmarshalling method. Should never be called directly.
                             */
                            public static Sequence JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                    Sequence obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                ctx.pushTrackedObject(obj);

                                // unmarshal optional content for member maxWeightPerPieceList (null when absent)
                                {
                                    // Left null when no MaxWeightPerPiece element is next, and the
                                    // null is then stored, replacing the default empty list.
                                    List val = null;
                                    if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_22(ctx)) {
                                        // The current list is passed in so that a reused object
                                        // can keep its existing list instance.
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxWeightPerPieceList(), ctx);
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_29(val, ctx);
                                    }
                                    obj.setMaxWeightPerPieceList(val);
                                }
                                // unmarshal optional content for member maxLengthPerPieceList (null when absent)
                                {
                                    // The weight list is read before the length list, so in the
                                    // input all weight elements must come before any length
                                    // element.
                                    List val = null;
                                    if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_23(ctx)) {
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getMaxLengthPerPieceList(), ctx);
                                        val = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_30(val, ctx);
                                    }
                                    obj.setMaxLengthPerPieceList(val);
                                }

                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Static marshalling method. Should really never be called directly.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                    Sequence obj,
                                    MarshallingContext ctx) throws JiBXException {


                                ctx.pushObject(obj);

                                // Marshal optional element for maxWeightPerPieceList
                                {
                                    List val = obj.getMaxWeightPerPieceList();
                                    // A null list writes nothing; an empty list is still handed to
                                    // the adapter.
                                    if (val != null) {
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_69(val, ctx);
                                    }
                                }

                                // Marshal optional element for maxLengthPerPieceList
                                {
                                    List val = obj.getMaxLengthPerPieceList();
                                    if (val != null) {
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_70(val, ctx);
                                    }
                                }

                                ctx.popObject();
                            }

                            // class definition for reusable element </MaxWeightPerPiece>
                            public static class MaxWeightPerPiece implements Serializable {

                                /**
                                 * The element text holds the number and the Unit attribute holds
                                 * its unit, e.g. 23 with Unit set to whatever the source sends.
                                 */
                                private BigDecimal decimal;
                                private String unit;

                                //
                                // Accessor methods for the decimal content.
                                //

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal d) {
                                    decimal = d;
                                }

                                //
                                // Accessor methods for attribute <..Unit>.
                                //

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                /**
                                 * Factory method for static unmarshalling code. Should never be called directly.
                                 */
                                public static MaxWeightPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(
                                        MaxWeightPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    if (obj == null) {
                                        obj = new MaxWeightPerPiece();
                                    }


                                    return obj;
                                }

                                /**
                                 * Unmarshalling method for XML attributes. Should never be called directly.
                                 */
                                public static MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        MaxWeightPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushTrackedObject(obj);

                                    // Unit is read as given and is null when the attribute is
                                    // missing; no unit values are checked.
                                    obj.setUnit(ctx.attributeText(null, "Unit"));

                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static unmarshalling method. Should never be called directly.
                                 */
                                public static MaxWeightPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        MaxWeightPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // Surrounding whitespace is trimmed before parsing, so " 23.5
                                    // " becomes 23.5.
                                    String value = WhitespaceConversions.trim(ctx.parseContentText());
                                    // A non-numeric text makes the BigDecimal constructor throw
                                    // NumberFormatException, which is not wrapped in a
                                    // JiBXException.
                                    obj.setDecimal(value == null ? null : new BigDecimal(value));


                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static marshalling method for attribute data. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
                                        MaxWeightPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // Writes the attribute from the unit field as stored.
                                    ctx.attribute(0, "Unit", obj.getUnit());


                                    ctx.popObject();
                                }

                                /**
                                 * Static marshalling method. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                        MaxWeightPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // The decimal is written as element content, and the value can
                                    // be null if it was never set.
                                    ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));


                                    ctx.popObject();
                                }
                            }

                            // class definition for reusable element </MaxLengthPerPiece>
                            public static class MaxLengthPerPiece implements Serializable {

                                /**
                                 * Laid out the same way as MaxWeightPerPiece: the element text is
                                 * the number and the Unit attribute is its unit.
                                 */
                                private BigDecimal decimal;
                                private String unit;

                                //
                                // Accessor methods for the decimal content.
                                //

                                public BigDecimal getDecimal() {
                                    return decimal;
                                }

                                public void setDecimal(BigDecimal d) {
                                    decimal = d;
                                }

                                //
                                // Accessor methods for attribute <..Unit>.
                                //

                                public String getUnit() {
                                    return unit;
                                }

                                public void setUnit(String unit) {
                                    this.unit = unit;
                                }

                                /**
                                 * Factory method for static unmarshalling code. Should never be called directly.
                                 */
                                public static MaxLengthPerPiece JiBX_binding_FlightPriceRS_newinstance_1_0(
                                        MaxLengthPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    if (obj == null) {
                                        obj = new MaxLengthPerPiece();
                                    }


                                    return obj;
                                }

                                /**
                                 * Unmarshalling method for XML attributes. Should never be called directly.
                                 */
                                public static MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        MaxLengthPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushTrackedObject(obj);

                                    // Unit is read as given and is null when the attribute is
                                    // missing.
                                    obj.setUnit(ctx.attributeText(null, "Unit"));

                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static unmarshalling method. Should never be called directly.
                                 */
                                public static MaxLengthPerPiece JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        MaxLengthPerPiece obj,
                                        UnmarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    // Trimmed before parsing as in MaxWeightPerPiece, so padding
                                    // whitespace is accepted.
                                    String value = WhitespaceConversions.trim(ctx.parseContentText());
                                    // Text that is not a number throws NumberFormatException from
                                    // the BigDecimal constructor.
                                    obj.setDecimal(value == null ? null : new BigDecimal(value));


                                    ctx.popObject();
                                    return obj;
                                }

                                /**
                                 * Static marshalling method for attribute data. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
                                        MaxLengthPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);


                                    ctx.attribute(0, "Unit", obj.getUnit());


                                    ctx.popObject();
                                }

                                /**
                                 * Static marshalling method. Should really never be called directly.
                                 */
                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                        MaxLengthPerPiece obj,
                                        MarshallingContext ctx) throws JiBXException {


                                    ctx.pushObject(obj);

                                    // Written as element content, just as in MaxWeightPerPiece.
                                    ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDecimal()));

                                    ctx.popObject();
                                }
                            }
                        }

                        // class definition for nested element </BaggageDescription>
                        public static class BaggageDescription implements Serializable {

                            /**
                             * Holds the Text entries of a BaggageDescription in document order.
                             */
                            private List<String> textList = new ArrayList<String>();

                            //
                            // Accessor methods for child '' member TextList.
                            //

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> textList) {
                                this.textList = textList;
                            }

                            /**
                             * Factory method for static unmarshalling code. Should never be called directly.
                             */
                            public static BaggageDescription JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    BaggageDescription obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                if (obj == null) {
                                    obj = new BaggageDescription();
                                }


                                return obj;
                            }

                            /**
                             * Static unmarshalling method. Should never be called directly.
                             */
                            public static BaggageDescription JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                    BaggageDescription obj,
                                    UnmarshallingContext ctx) throws JiBXException {


                                ctx.pushTrackedObject(obj);


                                // unmarshal content for member textList
                                List val = null;
                                // The existing list is passed in so that a reused object can keep
                                // its list instance.
                                val =
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                                obj.getTextList(), ctx);
                                val =
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(
                                                val, ctx);
                                // Unlike the Sequence lists, this member is not optional, so the
                                // adapter result is always stored.
                                obj.setTextList(val);


                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Static marshalling method. Should really never be called directly.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(
                                    BaggageDescription obj,
                                    MarshallingContext ctx) throws JiBXException {


                                ctx.pushObject(obj);


                                    List val = obj.getTextList();
                                    // The list is handed over without a null check, unlike the
                                    // optional lists in Sequence.
                                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(val, ctx);



                                ctx.popObject();
                            }
                        }
                    }

					/**
					 * A carry-on baggage piece with its description, limits and
					 * JiBX binding methods.
					 */
					public static class Piece implements Serializable {
						private String description;
						private DescriptionDetails descriptionDetails;
						private MaxWeight maxWeight;
						private MaxDimensions maxDimensions;
						private BigDecimal maxItems;
						private S5 s5;
						private String subCode;

						public String getDescription() {
							return description;
						}

						public void setDescription(String description) {
							this.description = description;
						}

						public DescriptionDetails getDescriptionDetails() {
							return descriptionDetails;
						}

						public void setDescriptionDetails(
								DescriptionDetails descriptionDetails) {
							this.descriptionDetails = descriptionDetails;
						}

						public MaxWeight getMaxWeight() {
							return maxWeight;
						}

						public void setMaxWeight(MaxWeight maxWeight) {
							this.maxWeight = maxWeight;
						}

						public MaxDimensions getMaxDimensions() {
							return maxDimensions;
						}

						public void setMaxDimensions(MaxDimensions maxDimensions) {
							this.maxDimensions = maxDimensions;
						}

						public BigDecimal getMaxItems() {
							return maxItems;
						}

						public void setMaxItems(BigDecimal maxItems) {
							this.maxItems = maxItems;
						}

						public S5 getS5() {
							return s5;
						}

						public void setS5(S5 s5) {
							this.s5 = s5;
						}

						public String getSubCode() {
							return subCode;
						}

						public void setSubCode(String subCode) {
							this.subCode = subCode;
						}

						/**
						 * Returns the given instance when there is one, so unmarshalling into an
						 * existing object overwrites its fields instead of replacing the object.
						 */
						public static Piece JiBX_binding_FlightPriceRS_newinstance_1_0(
								Piece _instance, UnmarshallingContext ctx)
								throws JiBXException {
							if (_instance == null) {
								return new Piece();
							} else {
								return _instance;
							}
						}

						/**
						 * Reads only the SubCode attribute; the attribute pass is separate from
						 * the element content pass in the unmarshal method.
						 */
						public static Piece JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
								Piece _instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushTrackedObject(_instance);

							_instance.setSubCode(ctx.attributeText(null,
									"SubCode"));

							ctx.popObject();
							return _instance;
						}

						/**
						 * Reads the child elements of a piece in fixed order: Description,
						 * DescriptionDetails, MaxWeight, MaxDimensions, MaxItems, then S5. The
						 * marshal method writes the same order, so reordering one side without the
						 * other breaks round trips.
						 */
						public static Piece JiBX_binding_FlightPriceRS_unmarshal_1_0(
								Piece _instance, UnmarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(_instance);

							_instance.setDescription(ctx.parseElementText(null,
									"Description", null));
							// check for presence of optional element
							if (((IUnmarshallingContext) ctx)
									.isAt(null, "DescriptionDetails")) {

								ctx.parsePastStartTag(null,
										"DescriptionDetails");

								_instance
										.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(
														_instance
																.getDescriptionDetails(),
														ctx), ctx));

								ctx.parsePastCurrentEndTag(null,
										"DescriptionDetails");
							} else {
								// Clearing the field matters when an existing Piece is reused.
								// Without it, a value from an earlier parse would survive a
								// document that omits the element.
								_instance.setDescriptionDetails((DescriptionDetails) null);
							}
							// check for presence of optional element
							if (((IUnmarshallingContext) ctx).isAt(null,
									"MaxWeight")) {

								// The parser stops on the MaxWeight start tag first so the Unit
								// attribute can be read from it. Only after that does it move past
								// the tag to read the content, so these two steps cannot swap.
								ctx.parseToStartTag(null, "MaxWeight");
								_instance.setMaxWeight(MaxWeight
										.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												MaxWeight
														.JiBX_binding_FlightPriceRS_newinstance_1_0(
																_instance
																		.getMaxWeight(),
																ctx), ctx));

								// unmarshal typed object
								ctx.parsePastStartTag(null, "MaxWeight");
								// Passes the instance that the attribute step just filled, so the
								// Unit read above is kept and only the decimal content is added.
								_instance.setMaxWeight(MaxWeight
										.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												_instance.getMaxWeight(), ctx));
								ctx.parsePastCurrentEndTag(null, "MaxWeight");
							} else {
								_instance.setMaxWeight((MaxWeight) null);
							}
							// check for presence of optional element
							if (((IUnmarshallingContext) ctx).isAt(null,
									"MaxDimensions")) {

								// Same two-step pattern as MaxWeight: read the Unit attribute
								// while on the start tag, then move past it for the child
								// elements.
								ctx.parseToStartTag(null, "MaxDimensions");
								_instance.setMaxDimensions(MaxDimensions
										.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												MaxDimensions
														.JiBX_binding_FlightPriceRS_newinstance_1_0(
																_instance
																		.getMaxDimensions(),
																ctx), ctx));

								// unmarshal typed object
								ctx.parsePastStartTag(null, "MaxDimensions");
								_instance
										.setMaxDimensions(MaxDimensions
												.JiBX_binding_FlightPriceRS_unmarshal_1_0(
														_instance
																.getMaxDimensions(),
														ctx));
								ctx.parsePastCurrentEndTag(null,
										"MaxDimensions");
							} else {
								_instance.setMaxDimensions((MaxDimensions) null);
							}
							// The null default makes MaxItems optional, and the text is trimmed
							// before parsing. For example, " 2 " becomes 2. Non-numeric text makes
							// the BigDecimal constructor throw NumberFormatException.
							String maxItemsText = WhitespaceConversions.trim(ctx
									.parseElementText(null, "MaxItems", null));
							_instance.setMaxItems(maxItemsText == null ? null
									: new BigDecimal(maxItemsText));

							{
								// S5 is handled by the unmarshaller registered under the S5 class
								// name, not by a direct call. When isPresent reports no S5
								// element, the field is set to null.
								S5 newValue;
								if (((IUnmarshallingContext) ctx)
										.getUnmarshaller(
												"com.evtavan.farelogix.ws.CommonTypes.S5")
										.isPresent(ctx)) {
									newValue = (S5) ((IUnmarshallingContext) ctx)
											.getUnmarshaller(
													"com.evtavan.farelogix.ws.CommonTypes.S5")
											.unmarshal(_instance.getS5(), ctx);
								} else {
									newValue = null;
								}
								_instance.setS5(newValue);
							}

							ctx.popObject();
							return _instance;
						}

						public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
								final Piece _instance,
								final MarshallingContext ctx)
								throws JiBXException {

							ctx.pushObject(_instance);

							ctx.attribute(0, "SubCode",
									_instance.getSubCode());

							ctx.popObject();
						}

						/**
						 * Writes the child elements in the same order the unmarshal method reads
						 * them. Each optional child is written only when its field is non-null.
						 */
						public static void JiBX_binding_FlightPriceRS_marshal_1_0(
								final Piece _instance,
								final MarshallingContext ctx)
								throws JiBXException {
							ctx.pushObject(_instance);

							// Each element call returns the context, which is kept in element so
							// consecutive simple elements chain on the same writer.
							MarshallingContext element = ctx;
							if (_instance.getDescription() != null) {
								element = element.element(0, "Description",
										_instance.getDescription());
							}
							if (_instance.getDescriptionDetails() != null) {
								final DescriptionDetails object = _instance
										.getDescriptionDetails();
								ctx.startTag(0, "DescriptionDetails");
								DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(
										object, ctx);
								ctx.endTag(0, "DescriptionDetails");
							}
							if (_instance.getMaxWeight() != null) {
								final MaxWeight object = _instance
										.getMaxWeight();
								{
									// The start tag is opened in attribute mode so the attribute
									// method can add Unit. The tag must then be closed with
									// closeStartContent before any content is written.
									ctx.startTagAttributes(0, "MaxWeight");
									MaxWeight
											.JiBX_binding_FlightPriceRS_marshalAttr_1_0(
													object, ctx);
									ctx.closeStartContent();
									MaxWeight
											.JiBX_binding_FlightPriceRS_marshal_1_0(
													object, ctx);
									ctx.endTag(0, "MaxWeight");
								}
							}
							if (_instance.getMaxDimensions() != null) {
								final MaxDimensions object = _instance
										.getMaxDimensions();
								{
									ctx.startTagAttributes(0, "MaxDimensions");
									MaxDimensions
											.JiBX_binding_FlightPriceRS_marshalAttr_1_0(
													object, ctx);
									ctx.closeStartContent();
									MaxDimensions
											.JiBX_binding_FlightPriceRS_marshal_1_0(
													object, ctx);
									ctx.endTag(0, "MaxDimensions");
								}
							}
							if (_instance.getMaxItems() != null) {
								// serializeDecimal gives the text form of the value, so a value
								// read from "2" is written back as 2.
								element = element.element(0, "MaxItems", Java5DecimalConvert.serializeDecimal(
										_instance.getMaxItems()
												));
							}
							// Writing goes through the marshaller registered for the S5 class
							// name, which pairs with the lookup used when reading.
							if (_instance.getS5() != null) {
								S5 s5 = _instance.getS5();
								((IMarshallingContext) ctx)
										.getMarshaller(
												"com.evtavan.farelogix.ws.CommonTypes.S5")
										.marshal(s5, ctx);
							}

							ctx.popObject();
						}

						public static class DescriptionDetails implements
								Serializable {
							/**
							 * Both lists start empty rather than null, so callers can add to them
							 * directly.
							 */
							private List<String> formattedTexts = new ArrayList<String>();
							private List<String> texts = new ArrayList<String>();

							public List<String> getFormattedTexts() {
								return formattedTexts;
							}

							public void setFormattedTexts(
									List<String> formattedTexts) {
								this.formattedTexts = formattedTexts;
							}

							public List<String> getTexts() {
								return texts;
							}

							public void setTexts(List<String> texts) {
								this.texts = texts;
							}

							public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(
									DescriptionDetails _instance,
									UnmarshallingContext ctx)
									throws JiBXException {
								if (_instance == null) {
									return new DescriptionDetails();
								} else {
									return _instance;
								}
							}

							public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(
									DescriptionDetails _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								// Tracked push, as in the attribute passes; the context records
								// this object while the two elements are consumed.
								ctx.pushTrackedObject(_instance);

								// the elements are skipped, their text is not bound
								ctx.parsePastElement(null, "FormattedText");
								ctx.parsePastElement(null, "Text");
								ctx.popObject();
								return _instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									final DescriptionDetails _instance,
									final MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(_instance);

								// one empty element each, the list contents are not written
								ctx.startTagAttributes(0, "FormattedText")
										.closeStartEmpty();
								ctx.startTagAttributes(0, "Text")
										.closeStartEmpty();

								ctx.popObject();
							}
						}

						public static class MaxWeight implements Serializable {
							private BigDecimal decimal;
							private String unit;

							public BigDecimal getDecimal() {
								return decimal;
							}

							public void setDecimal(BigDecimal decimal) {
								this.decimal = decimal;
							}

							public String getUnit() {
								return unit;
							}

							public void setUnit(String unit) {
								this.unit = unit;
							}

							public static MaxWeight JiBX_binding_FlightPriceRS_newinstance_1_0(
									MaxWeight _instance,
									UnmarshallingContext ctx)
									throws JiBXException {
								if (_instance == null) {
									return new MaxWeight();
								} else {
									return _instance;
								}
							}

							/**
							 * Reads only the Unit attribute; the decimal content is read
							 * separately by the unmarshal method after the parser moves past the
							 * start tag.
							 */
							public static MaxWeight JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									MaxWeight _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushTrackedObject(_instance);

								_instance.setUnit(ctx.attributeText(null,
										"Unit"));

								ctx.popObject();
								return _instance;
							}

							public static MaxWeight JiBX_binding_FlightPriceRS_unmarshal_1_0(
									MaxWeight _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								// The element content is trimmed before conversion, so surrounding
								// whitespace does not reach the BigDecimal constructor. Text that
								// is not a number makes it throw NumberFormatException.
								String text = WhitespaceConversions.trim(ctx
										.parseContentText());
								_instance.setDecimal(text == null ? null
										: new BigDecimal(text));

								ctx.popObject();
								return _instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									final MaxWeight _instance,
									final MarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								ctx.attribute(0, "Unit",
										_instance.getUnit());

								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									final MaxWeight _instance,
									final MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(_instance);

								// element content BigDecimal
								ctx.content(Java5DecimalConvert.serializeDecimal(_instance.getDecimal()));

								ctx.popObject();
							}
						}

						public static class MaxDimensions implements
								Serializable {
							private BigDecimal length;
							private BigDecimal height;
							private BigDecimal width;
							private String unit;

							public BigDecimal getLength() {
								return length;
							}

							public void setLength(BigDecimal length) {
								this.length = length;
							}

							public BigDecimal getHeight() {
								return height;
							}

							public void setHeight(BigDecimal height) {
								this.height = height;
							}

							public BigDecimal getWidth() {
								return width;
							}

							public void setWidth(BigDecimal width) {
								this.width = width;
							}

							public String getUnit() {
								return unit;
							}

							public void setUnit(String unit) {
								this.unit = unit;
							}

							public static MaxDimensions JiBX_binding_FlightPriceRS_newinstance_1_0(
									MaxDimensions _instance,
									UnmarshallingContext ctx)
									throws JiBXException {
								if (_instance == null) {
									return new MaxDimensions();
								} else {
									return _instance;
								}
							}

							/**
							 * Reads the Unit attribute shared by all three dimensions; the
							 * dimensions themselves are child elements read by the unmarshal
							 * method.
							 */
							public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
									MaxDimensions _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushTrackedObject(_instance);

								_instance.setUnit(ctx.attributeText(null,
										"Unit"));

								ctx.popObject();
								return _instance;
							}

							public static MaxDimensions JiBX_binding_FlightPriceRS_unmarshal_1_0(
									MaxDimensions _instance,
									UnmarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								// Length is read without a default, so it is required here. Height
								// and Width pass a null default and are optional.
								String lengthText = WhitespaceConversions.trim(ctx
										.parseElementText(null, "Length"));
								_instance.setLength(lengthText == null ? null
										: new BigDecimal(lengthText));
								String heightText = WhitespaceConversions.trim(ctx
										.parseElementText(null, "Height", null));
								_instance.setHeight(heightText == null ? null
										: new BigDecimal(heightText));
								String widthText = WhitespaceConversions.trim(ctx
										.parseElementText(null, "Width", null));
								_instance.setWidth(widthText == null ? null
										: new BigDecimal(widthText));
								ctx.popObject();
								return _instance;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
									final MaxDimensions _instance,
									final MarshallingContext ctx)
									throws JiBXException {

								ctx.pushObject(_instance);

								ctx.attribute(0, "Unit",
										_instance.getUnit());

								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(
									final MaxDimensions _instance,
									final MarshallingContext ctx)
									throws JiBXException {
								ctx.pushObject(_instance);

								MarshallingContext element = ctx;
								// Length is written with no null check, which matches its being
								// required on input. Height and Width are written only when set.
								element = element.element(0, "Length", Java5DecimalConvert.serializeDecimal(
										_instance.getLength()
												));
								if (_instance.getHeight() != null) {
									element = element.element(0, "Height", Java5DecimalConvert.serializeDecimal(
											_instance.getHeight()
													));
								}
								if (_instance.getWidth() != null) {
									element = element.element(0, "Width", Java5DecimalConvert.serializeDecimal(
											_instance.getWidth()
													));
								}

								ctx.popObject();
							}
						}
					}
                }

                public static class Bags implements Serializable {
                    private List<Bag> bagList = new ArrayList<>();

                    public List<Bag> getBagList() {
                        return bagList;
                    }

                    public void setBagList(List<Bag> list) {
                        bagList = list;
                    }

                    public static Bags JiBX_binding_FlightPriceRS_newinstance_1_0(Bags bags, UnmarshallingContext unmarshallingContext) throws JiBXException {
                        if (bags == null) {
                            bags = new Bags();
                        }
                        return bags;
                    }


                    /**
                     * Bags has no wrapper tag of its own. Its Bag elements are read in place from
                     * the enclosing element's content.
                     */
                    public static Bags JiBX_binding_FlightPriceRS_unmarshal_1_0(Bags bags, UnmarshallingContext ix) throws JiBXException {
                        ix.pushTrackedObject(bags);
                        bags.bagList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_33(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bags.bagList, ix), ix);

                        ix.popObject();
                        return bags;
                    }

                    /**
                     * Writes only the Bag children, with no wrapper tag. The caller owns the
                     * surrounding element.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Bags bags, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(bags);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_73(bags.bagList, ctx);

                        ctx.popObject();
                    }

                    /**
                     * One Bag element with an optional Type attribute and a required Description
                     * child. It is followed by an optional ServicePrice and by the traveler and
                     * segment references.
                     */
                    public static class Bag implements Serializable {
                        private String bagDescription;

                        public String getBagDescription() {
                            return bagDescription;
                        }

                        public void setBagDescription(String bagDescription) {
                            this.bagDescription = bagDescription;
                        }

                        private ServicePrice bagServicePrice;

                        public ServicePrice getBagServicePrice() {
                            return bagServicePrice;
                        }

                        public void setBagServicePrice(ServicePrice bagServicePrice) {
                            this.bagServicePrice = bagServicePrice;
                        }

                        private List<TravelerIDRef> bagTravelerIDRefList = new ArrayList<>();

                        public List<TravelerIDRef> getBagTravelerIDRefList() {
                            return bagTravelerIDRefList;
                        }

                        public void setBagTravelerIDRefList(List<TravelerIDRef> list) {
                            bagTravelerIDRefList = list;
                        }

                        private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();

                        public List<SegmentIDRef> getSegmentIDRefList() {
                            return segmentIDRefList;
                        }

                        public void setSegmentIDRefList(List<SegmentIDRef> list) {
                            segmentIDRefList = list;
                        }

                        private String bagType;

                        public String getBagType() {
                            return bagType;
                        }

                        public void setBagType(String bagType) {
                            this.bagType = bagType;
                        }

                        /**
                         * Lets a repeating reader stop at the first sibling that is not a Bag.
                         */
                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ix) throws JiBXException {
                            return ix.isAt(null, "Bag");
                        }


                        public static Bag JiBX_binding_FlightPriceRS_newinstance_1_0(Bag bag, UnmarshallingContext unmarshallingContext) throws JiBXException {
                            if (bag == null) {
                                bag = new Bag();
                            }
                            return bag;
                        }


                        public static Bag JiBX_binding_FlightPriceRS_unmarshal_1_0(Bag bag, UnmarshallingContext ix) throws JiBXException {
                            ix.pushTrackedObject(bag);
                            // Type must be read while the parser sits on the start tag, before
                            // parsePastStartTag moves into content.
                            ix.parseToStartTag(null, "Bag");
                            bag.bagType = ix.attributeText(null, "Type", null);
                            ix.parsePastStartTag(null, "Bag");
                            // Description is required: parseElementText without a default fails if
                            // the element is missing.
                            bag.bagDescription = ix.parseElementText(null, "Description");
                            // ServicePrice is optional. When the unmarshaller reports it is not
                            // present, the field is set to null instead of keeping the passed-in
                            // value.
                            bag.bagServicePrice = ((IUnmarshallingContext) ix).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").isPresent(ix) ? (ServicePrice) ((IUnmarshallingContext) ix).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").unmarshal(bag.bagServicePrice, ix) : null;
                            bag.bagTravelerIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bag.bagTravelerIDRefList, ix), ix);
                            bag.segmentIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_32(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bag.segmentIDRefList, ix), ix);

                            ix.parsePastCurrentEndTag(null, "Bag");
                            ix.popObject();
                            return bag;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Bag bag, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(bag);
                            // ictx keeps the context returned by the start-tag builder so that the
                            // attribute, content and end-tag calls chain on it.
                            MarshallingContext ictx = ctx.startTagAttributes(0, "Bag");


                            if (bag.bagType != null) {
                                ictx = ictx.attribute(0, "Type", bag.bagType);
                            }

                            // Description is written even when null, which is left to the
                            // marshalling context to handle.
                            ictx = ictx.closeStartContent().element(0, "Description", bag.bagDescription);
                            // ServicePrice is written only when set, which matches the optional
                            // read in unmarshal.
                            if (bag.bagServicePrice != null) {
                                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice").marshal(bag.bagServicePrice, ctx);
                            }

                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(bag.bagTravelerIDRefList, ctx);
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_72(bag.segmentIDRefList, ctx);

                            ictx.endTag(0, "Bag");
                            ctx.popObject();
                        }

                        /**
                         * Text-content reference with an optional RefType attribute. Attributes
                         * and content are bound by separate methods, so the caller supplies the
                         * tag.
                         */
                        public static class SegmentIDRef implements Serializable {
                            private String string;

                            public String getString() {
                                return string;
                            }

                            public void setString(String string) {
                                this.string = string;
                            }


                            private String refType;

                            public String getRefType() {
                                return refType;
                            }

                            public void setRefType(String refType) {
                                this.refType = refType;
                            }


                            public static SegmentIDRef JiBX_binding_FlightPriceRS_newinstance_1_0(SegmentIDRef segmentIDRef, UnmarshallingContext unmarshallingContext) throws JiBXException {
                                if (segmentIDRef == null) {
                                    segmentIDRef = new SegmentIDRef();
                                }
                                return segmentIDRef;
                            }


                            /**
                             * Must run while the parser is still on the owning start tag.
                             */
                            public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(SegmentIDRef segmentIDRef, UnmarshallingContext ix) throws JiBXException {
                                ix.pushTrackedObject(segmentIDRef);

                                segmentIDRef.refType = ix.attributeText(null, "RefType", null);

                                ix.popObject();
                                return segmentIDRef;
                            }


                            /**
                             * Reads only the text content. Unlike the attribute reader, it uses
                             * pushObject rather than pushTrackedObject.
                             */
                            public static SegmentIDRef JiBX_binding_FlightPriceRS_unmarshal_1_0(SegmentIDRef segmentIDRef, UnmarshallingContext ix) throws JiBXException {
                                ix.pushObject(segmentIDRef);

                                segmentIDRef.string = ix.parseContentText();

                                ix.popObject();
                                return segmentIDRef;
                            }

                            /**
                             * Must be called between startTagAttributes and closeStartContent of
                             * the caller's tag.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(SegmentIDRef segmentIDRef, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(segmentIDRef);

                                if (segmentIDRef.refType != null) {
                                    ctx.attribute(0, "RefType", segmentIDRef.refType);
                                }

                                ctx.popObject();
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(SegmentIDRef segmentIDRef, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(segmentIDRef);

                                ctx.content(segmentIDRef.string);


                                ctx.popObject();
                            }
                        }

                    }


                }

			}

            /**
             * Redemption block. The Required attribute and the Redeem list are bound separately,
             * so the enclosing binding writes the tag.
             */
            public static class Redemption implements Serializable {
                private List<Redeem> redeemList = new ArrayList<>();

                public List<Redeem> getRedeemList() {
                    return redeemList;
                }

                public void setRedeemList(List<Redeem> list) {
                    redeemList = list;
                }


                private String required;

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }


                public static Redemption JiBX_binding_FlightPriceRS_newinstance_1_0(Redemption redemption, UnmarshallingContext unmarshallingContext) throws JiBXException {
                    if (redemption == null) {
                        redemption = new Redemption();
                    }
                    return redemption;
                }


                /**
                 * Required is optional, and a missing attribute leaves the field null.
                 */
                public static Redemption JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption redemption, UnmarshallingContext ix) throws JiBXException {
                    ix.pushTrackedObject(redemption);

                    redemption.required = ix.attributeText(null, "Required", null);

                    ix.popObject();
                    return redemption;
                }


                public static Redemption JiBX_binding_FlightPriceRS_unmarshal_1_0(Redemption redemption, UnmarshallingContext ix) throws JiBXException {
                    ix.pushObject(redemption);
                    redemption.redeemList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_37(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redemption.redeemList, ix), ix);

                    ix.popObject();
                    return redemption;
                }

                /**
                 * Required is written only when it is non-null, so a null value round-trips as an
                 * absent attribute.
                 */
                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redemption redemption, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(redemption);

                    if (redemption.required != null) {
                        ctx.attribute(0, "Required", redemption.required);
                    }

                    ctx.popObject();
                }

                public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redemption redemption, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(redemption);
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_77(redemption.redeemList, ctx);

                    ctx.popObject();
                }

                /**
                 * One redemption entry. Its children are read in a fixed order: traveler refs,
                 * segment refs, RequiredAmount, optional RedemptionAmountCalc, optional Operation,
                 * then optional Offers.
                 */
                public static class Redeem implements Serializable {
                    private List<TravelerIDRef> travelerIDRefList = new ArrayList<>();

                    public List<TravelerIDRef> getTravelerIDRefList() {
                        return travelerIDRefList;
                    }

                    public void setTravelerIDRefList(List<TravelerIDRef> list) {
                        travelerIDRefList = list;
                    }


                    private List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList<>();

                    public List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> getSegmentIDRefList() {
                        return segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> list) {
                        segmentIDRefList = list;
                    }


                    private BigInteger requiredAmountInteger;

                    public BigInteger getRequiredAmountInteger() {
                        return requiredAmountInteger;
                    }

                    public void setRequiredAmountInteger(BigInteger requiredAmountInteger) {
                        this.requiredAmountInteger = requiredAmountInteger;
                    }


                    private Unit requiredAmountUnit;

                    public Unit getRequiredAmountUnit() {
                        return requiredAmountUnit;
                    }

                    public void setRequiredAmountUnit(Unit requiredAmountUnit) {
                        this.requiredAmountUnit = requiredAmountUnit;
                    }


                    private BigInteger redemptionAmountCalc;

                    public BigInteger getRedemptionAmountCalc() {
                        return redemptionAmountCalc;
                    }

                    public void setRedemptionAmountCalc(BigInteger redemptionAmountCalc) {
                        this.redemptionAmountCalc = redemptionAmountCalc;
                    }


                    private Operation operation;

                    public Operation getOperation() {
                        return operation;
                    }

                    public void setOperation(Operation operation) {
                        this.operation = operation;
                    }


                    private List<Offer> offerList = new ArrayList<>();

                    public List<Offer> getOfferList() {
                        return offerList;
                    }

                    public void setOfferList(List<Offer> list) {
                        offerList = list;
                    }


                    private String program;

                    public String getProgram() {
                        return program;
                    }

                    public void setProgram(String program) {
                        this.program = program;
                    }


                    public static Redeem JiBX_binding_FlightPriceRS_newinstance_1_0(Redeem redeem, UnmarshallingContext unmarshallingContext) throws JiBXException {
                        if (redeem == null) {
                            redeem = new Redeem();
                        }
                        return redeem;
                    }


                    /**
                     * Program is optional and is read from the caller's start tag.
                     */
                    public static Redeem JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redeem redeem, UnmarshallingContext ix) throws JiBXException {
                        ix.pushTrackedObject(redeem);

                        redeem.program = ix.attributeText(null, "Program", null);

                        ix.popObject();
                        return redeem;
                    }


                    public static Redeem JiBX_binding_FlightPriceRS_unmarshal_1_0(Redeem redeem, UnmarshallingContext ix) throws JiBXException {
                        ix.pushObject(redeem);
                        redeem.travelerIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.travelerIDRefList, ix), ix);
                        redeem.segmentIDRefList = JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_20(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.segmentIDRefList, ix), ix);
                        // RequiredAmount is mandatory, and it must follow the traveler and segment
                        // reference lists. parseToStartTag fails if another element stands here.
                        ix.parseToStartTag(null, "RequiredAmount");

                        {
                            String s = WhitespaceConversions.trim(ix.attributeText(null, "Unit"));
                            // Unit.valueOf takes the trimmed text exactly, so only "M" or "P" are
                            // accepted. Any other value, including lowercase, throws
                            // IllegalArgumentException rather than a JiBXException.
                            redeem.requiredAmountUnit = s == null ? null : Unit.valueOf(s);
                        }
                        ix.parsePastStartTag(null, "RequiredAmount");
                        {
                            String s = WhitespaceConversions.trim(ix.parseContentText());
                            // The element text is trimmed before parsing, so surrounding
                            // whitespace is allowed. Empty or non-numeric content makes the
                            // BigInteger constructor throw NumberFormatException.
                            redeem.requiredAmountInteger = s == null ? null : new BigInteger(s);
                        }
                        ix.parsePastCurrentEndTag(null, "RequiredAmount");
                        {
                            // RedemptionAmountCalc is optional: the null default makes a missing
                            // element yield null, and marshal then omits it.
                            String s = WhitespaceConversions.trim(ix.parseElementText(null, "RedemptionAmountCalc", null));
                            redeem.redemptionAmountCalc = s == null ? null : new BigInteger(s);
                        }

                        // Operation is read only if it is the next element. Otherwise the field is
                        // set to null, discarding any value passed in through the reused instance.
                        if (((IUnmarshallingContext) ix).isAt(null, "Operation")) {
                            ix.parseToStartTag(null, "Operation");
                            // Create or reuse the instance and read its attributes before stepping
                            // past the start tag. After that the attributes can no longer be read.
                            redeem.operation = Operation.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.operation, ix);
                            redeem.operation = Operation.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(redeem.operation, ix);
                            ix.parsePastStartTag(null, "Operation");

                            redeem.operation = Operation.JiBX_binding_FlightPriceRS_unmarshal_1_0(redeem.operation, ix);

                            ix.parsePastCurrentEndTag(null, "Operation");
                        } else {
                            redeem.operation = null;
                        }
                        // Offers are optional as a group. When the first Offer element is absent
                        // the list becomes null rather than empty, replacing the ArrayList the
                        // field started with. marshal checks for that null before writing.
                        redeem.offerList = !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_35(ix) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_36(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(redeem.offerList, ix), ix);

                        ix.popObject();
                        return redeem;
                    }

                    /**
                     * Program is written only when it is non-null. The caller must still have the
                     * start tag open.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redeem redeem, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(redeem);

                        if (redeem.program != null) {
                            ctx.attribute(0, "Program", redeem.program);
                        }

                        ctx.popObject();
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redeem redeem, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(redeem);

                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(redeem.travelerIDRefList, ctx);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_61(redeem.segmentIDRefList, ctx);

                        // Always writes RequiredAmount: a null requiredAmountUnit or
                        // requiredAmountInteger throws NullPointerException here, since both are
                        // dereferenced without a check. Unmarshalling can leave them null, but
                        // only if the element carries no Unit attribute or no text.
                        ctx.startTagAttributes(0, "RequiredAmount").attribute(0, "Unit", redeem.requiredAmountUnit.name()).closeStartContent().content(redeem.requiredAmountInteger.toString()).endTag(0, "RequiredAmount");

                        if (redeem.redemptionAmountCalc != null) {
                            ctx.element(0, "RedemptionAmountCalc", redeem.redemptionAmountCalc.toString());
                        }

                        // The Operation tag is written here and not by Operation itself. Its
                        // attributes must be emitted between startTagAttributes and
                        // closeStartContent.
                        if (redeem.operation != null) {
                            Operation operation = redeem.operation;
                            ctx.startTagAttributes(0, "Operation");
                            Operation.JiBX_binding_FlightPriceRS_marshalAttr_1_0(operation, ctx);
                            ctx.closeStartContent();
                            Operation.JiBX_binding_FlightPriceRS_marshal_1_0(operation, ctx);
                            ctx.endTag(0, "Operation");
                        }

                        // offerList may be null after unmarshalling a Redeem that had no Offer
                        // elements, so it is tested before delegating.
                        List<Offer> offers = redeem.offerList;
                        if (offers != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_76(offers, ctx);
                        }

                        ctx.popObject();
                    }

                    /**
                     * Allowed values of the RequiredAmount Unit attribute. Constant names are the
                     * XML text, so renaming a constant changes the wire format.
                     */
                    public enum Unit implements Serializable {M, P;}

                    /**
                     * Operation maps the Seq and Type attributes plus the child elements in fixed
                     * order: optional Adjustment, optional Designator and Reason, then optional
                     * DescriptionDetails. Unmarshal reads in the same order, so reordering either
                     * side breaks round trips.
                     */
                    public static class Operation implements Serializable {
                        private Adjustment adjustment;
                        private String designator;
                        private String reason;
                        private DescriptionDetails descriptionDetails;
                        private String seq;
                        private String type;

                        public Adjustment getAdjustment() {
                            return adjustment;
                        }

                        public void setAdjustment(Adjustment adjustment) {
                            this.adjustment = adjustment;
                        }

                        public String getDesignator() {
                            return designator;
                        }

                        public void setDesignator(String designator) {
                            this.designator = designator;
                        }

                        public String getReason() {
                            return reason;
                        }

                        public void setReason(String reason) {
                            this.reason = reason;
                        }

                        public DescriptionDetails getDescriptionDetails() {
                            return descriptionDetails;
                        }

                        public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                            this.descriptionDetails = descriptionDetails;
                        }

                        public String getSeq() {
                            return seq;
                        }

                        public void setSeq(String seq) {
                            this.seq = seq;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public static Operation JiBX_binding_FlightPriceRS_newinstance_1_0(Operation obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            // Reuses the object the caller already holds when there is one, and
                            // creates a new one only on null.
                            if (obj == null) {
                                obj = new Operation();
                            }
                            return obj;
                        }

                        /**
                         * Attributes must be read while the parser still sits on the Operation
                         * start tag, so the binding calls this before the child unmarshal; a
                         * missing attribute gives null.
                         */
                        public static Operation JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Operation obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            obj.setSeq(ctx.attributeText(null, "Seq", null));
                            obj.setType(ctx.attributeText(null, "Type", null));
                            ctx.popObject();
                            return obj;
                        }

                        public static Operation JiBX_binding_FlightPriceRS_unmarshal_1_0(Operation obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            // An absent Adjustment sets the field to null rather than keeping an
                            // earlier value, so reusing an object for a second parse does not leak
                            // old data.
                            if (((IUnmarshallingContext) ctx).isAt(null, "Adjustment")) {
                                ctx.parseToStartTag(null, "Adjustment");
                                // Adjustment carries only attributes, so after reading them the
                                // parser steps past the start tag and then straight past its end
                                // tag; any child content inside it is skipped.
                                obj.setAdjustment(Adjustment.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getAdjustment(),
                                        ctx), ctx));
                                ctx.parsePastStartTag(null, "Adjustment");
                                ctx.parsePastCurrentEndTag(null, "Adjustment");
                            } else {
                                obj.setAdjustment((Adjustment) null);
                            }
                            // A missing Designator or Reason element yields null rather than an
                            // error, since the default passed is null.
                            obj.setDesignator(ctx.parseElementText(null, "Designator", null));
                            obj.setReason(ctx.parseElementText(null, "Reason", null));
                            // Unlike Adjustment, DescriptionDetails has child content, so the
                            // start tag is consumed first and the child unmarshal runs inside it.
                            if (((IUnmarshallingContext) ctx).isAt(null, "DescriptionDetails")) {
                                ctx.parsePastStartTag(null, "DescriptionDetails");
                                obj.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getDescriptionDetails(),
                                        ctx), ctx));
                                ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                            } else {
                                obj.setDescriptionDetails((DescriptionDetails) null);
                            }
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Operation obj,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            MarshallingContext context = ctx;
                            // Null attributes are left out of the output instead of written empty,
                            // mirroring the null that unmarshal returns for a missing attribute.
                            if (obj.getSeq() != null) {
                                context = context.attribute(0, "Seq", obj.getSeq());
                            }
                            if (obj.getType() != null) {
                                context.attribute(0, "Type", obj.getType());
                            }
                            ctx.popObject();
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Operation obj,
                                MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            MarshallingContext context = ctx;
                            // Adjustment is written as an empty element holding only its
                            // attributes, matching the attribute-only parse above.
                            if (obj.getAdjustment() != null) {
                                Adjustment adjustment = obj.getAdjustment();
                                ctx.startTagAttributes(0, "Adjustment");
                                Adjustment.JiBX_binding_FlightPriceRS_marshalAttr_1_0(adjustment, ctx);
                                ctx.closeStartEmpty();
                            }
                            // Null children are omitted, so a round trip keeps absent elements
                            // absent.
                            if (obj.getDesignator() != null) {
                                context = context.element(0, "Designator", obj.getDesignator());
                            }
                            if (obj.getReason() != null) {
                                context.element(0, "Reason", obj.getReason());
                            }
                            if (obj.getDescriptionDetails() != null) {
                                DescriptionDetails descriptionDetails = obj.getDescriptionDetails();
                                ctx.startTag(0, "DescriptionDetails");
                                DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
                                ctx.endTag(0, "DescriptionDetails");
                            }
                            ctx.popObject();
                        }

                        /**
                         * Adjustment is attribute-only: Input and Result, each null when absent.
                         */
                        public static class Adjustment implements Serializable {
                            private String input;
                            private String result;

                            public String getInput() {
                                return input;
                            }

                            public void setInput(String input) {
                                this.input = input;
                            }

                            public String getResult() {
                                return result;
                            }

                            public void setResult(String result) {
                                this.result = result;
                            }

                            public static Adjustment JiBX_binding_FlightPriceRS_newinstance_1_0(Adjustment obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new Adjustment();
                                }
                                return obj;
                            }

                            public static Adjustment JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                obj.setInput(ctx.attributeText(null, "Input", null));
                                obj.setResult(ctx.attributeText(null, "Result", null));
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Adjustment obj,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                MarshallingContext context = ctx;
                                if (obj.getInput() != null) {
                                    context = context.attribute(0, "Input", obj.getInput());
                                }
                                if (obj.getResult() != null) {
                                    context.attribute(0, "Result", obj.getResult());
                                }
                                ctx.popObject();
                            }
                        }

                        /**
                         * The list starts empty, not null, so callers can add text before any
                         * parse; setTextList can still replace it with null.
                         */
                        public static class DescriptionDetails implements Serializable {
                            private List<String> textList = new ArrayList<>();

                            public List<String> getTextList() {
                                return textList;
                            }

                            public void setTextList(List<String> textList) {
                                this.textList = textList;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new DescriptionDetails();
                                }
                                return obj;
                            }

                            public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails obj,
                                    UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);
                                // The current list is handed to the adapter for reuse when not
                                // null, so repeated parses into the same object may append rather
                                // than replace.
                                obj.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTextList(),
                                        ctx), ctx));
                                ctx.popObject();
                                return obj;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails obj,
                                    MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(obj.getTextList(),
                                        ctx);
                                ctx.popObject();
                            }
                        }
                    }

                    /**
                     * Offer holds only whether a Description was present plus the UnitControl
                     * list; element order is OfferCodeID, optional Descriptions, then UnitControl.
                     */
                    public static class Offer implements Serializable {
                        private boolean description;
                        private List<Units> unitControlList = new ArrayList<>();

                        /**
                         * True only when at least one Description element was seen on the last
                         * parse, or when set by hand.
                         */
                        public boolean ifDescriptionPresent() {
                            return description;
                        }

                        public void flagDescriptionPresent(boolean description) {
                            this.description = description;
                        }

                        public List<Units> getUnitControlList() {
                            return unitControlList;
                        }

                        public void setUnitControlList(List<Units> unitControlList) {
                            this.unitControlList = unitControlList;
                        }

                        public static Offer JiBX_binding_FlightPriceRS_newinstance_1_0(Offer obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new Offer();
                            }
                            return obj;
                        }

                        public static Offer JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer obj,
                                UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            // OfferCodeID is required and its content is skipped; parsePastElement
                            // fails if the next element is anything else, and nothing of it is
                            // stored.
                            ctx.parsePastElement(null, "OfferCodeID");
                            // Only the first check records whether a Description element is present
                            boolean first = true;
                            while (true) {
                                boolean at = ((IUnmarshallingContext) ctx).isAt(null, "Description");
                                if (first) {
                                    obj.flagDescriptionPresent(at);
                                }
                                if (!at) {
                                    break;
                                }
                                // Each Description element is skipped whole, content included; any
                                // number may appear, but only presence is kept, so a count or text
                                // is lost on the way back out.
                                ctx.parsePastElement(null, "Description");
                                first = false;
                            }
                            // UnitControl is required on input: parsing fails if it does not
                            // follow the optional Descriptions.
                            ctx.parsePastStartTag(null, "UnitControl");
                            // The existing list is passed in for reuse when not null, so the
                            // adapter may add to a list already held by this Offer rather than
                            // start a fresh one.
                            obj.setUnitControlList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_35(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getUnitControlList(),
                                    ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "UnitControl");
                            ctx.popObject();
                            return obj;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Offer obj, MarshallingContext ctx)
                                throws JiBXException {
                            ctx.pushObject(obj);
                            // OfferCodeID is always written as an empty element, since no value
                            // for it is held; a round trip drops whatever it carried.
                            ctx.startTagAttributes(0, "OfferCodeID").closeStartEmpty();
                            // Presence becomes a single empty Description element on output, so
                            // three Descriptions read in come back as one.
                            if (obj.ifDescriptionPresent()) {
                                ctx.startTagAttributes(0, "Description").closeStartEmpty();
                            }
                            // UnitControl is always written, even when the list is empty, which
                            // keeps the output readable by the unmarshal side, where the element
                            // is mandatory.
                            MarshallingContext context1 = ctx.startTag(0, "UnitControl");
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_75(obj.getUnitControlList(),
                                    ctx);
                            context1.endTag(0, "UnitControl");
                            ctx.popObject();
                        }
						public static class Units implements Serializable {
							public static class DiscountLevel implements Serializable {
								private String string;
								private String type;

								/**
								 * Get the text content value.
								 * 
								 * @return value
								 */
								public String getString() {
									return string;
								}

								/**
								 * Set the text content value.
								 * 
								 * @param string
								 */
								public void setString(String string) {
									this.string = string;
								}

								/**
								 * Get the 'Type' attribute value.
								 * 
								 * @return value
								 */
								public String getType() {
									return type;
								}

								/**
								 * Set the 'Type' attribute value.
								 * 
								 * @param type
								 */
								public void setType(String type) {
									this.type = type;
								}

								/**
								 * Reuses the passed instance when one exists so repeated
								 * unmarshalling fills the same object; a new one is made only for
								 * null.
								 */
								public static DiscountLevel JiBX_binding_FlightPriceRS_newinstance_1_0(
										DiscountLevel obj, UnmarshallingContext ctx) throws JiBXException {
									if (obj == null) {
										obj = new DiscountLevel();
									}
									return obj;
								}

								public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
										DiscountLevel obj, UnmarshallingContext ctx) throws JiBXException {
									ctx.pushTrackedObject(obj);
									// A missing Type attribute yields null, and a null Type is
									// then left out on write.
									obj.setType(ctx.attributeText(null, "Type", null));
									ctx.popObject();
									return obj;
								}

								public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshal_1_0(DiscountLevel obj,
										UnmarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									// The text content is kept as read, without trimming, unlike
									// the date fields.
									obj.setString(ctx.parseContentText());
									ctx.popObject();
									return obj;
								}

								public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(DiscountLevel obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									if (obj.getType() != null) {
										ctx.attribute(0, "Type", obj.getType());
									}
									ctx.popObject();
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(DiscountLevel obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									ctx.content(obj.getString());
									ctx.popObject();
								}
							}

							/**
							 * Values of the 'EventType' element.
							 */
							public enum EventType implements Serializable {
								/**
								 * Constant names must match the EventType element text exactly,
								 * since conversion uses valueOf and name.
								 */
								ENR, ANN, REV, ADM
							}

							public static class TravelDates implements Serializable {
								public static class EffectiveDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new EffectiveDate();
										}
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										// Time stays a plain string; it is not parsed or checked
										// against the date.
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										// Surrounding whitespace is trimmed before parsing; a null
										// text leaves the date null instead of calling the parser.
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										// The content is read as an XML schema date into a
										// java.sql.Date; malformed text makes deserializeSqlDate
										// throw.
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										// A null date is passed through to serializeSqlDate, since
										// this method writes content without a null check.
										ctx.content(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								public static class ExpirationDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new ExpirationDate();
										}
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										ctx.content(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								private EffectiveDate effectiveDate;
								private ExpirationDate expirationDate;

								/**
								 * Get the 'EffectiveDate' element value.
								 * 
								 * @return value
								 */
								public EffectiveDate getEffectiveDate() {
									return effectiveDate;
								}

								/**
								 * Set the 'EffectiveDate' element value.
								 * 
								 * @param effectiveDate
								 */
								public void setEffectiveDate(EffectiveDate effectiveDate) {
									this.effectiveDate = effectiveDate;
								}

								/**
								 * Get the 'ExpirationDate' element value.
								 * 
								 * @return value
								 */
								public ExpirationDate getExpirationDate() {
									return expirationDate;
								}

								/**
								 * Set the 'ExpirationDate' element value.
								 * 
								 * @param expirationDate
								 */
								public void setExpirationDate(ExpirationDate expirationDate) {
									this.expirationDate = expirationDate;
								}

								public static TravelDates JiBX_binding_FlightPriceRS_newinstance_1_0(TravelDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									if (obj == null) {
										obj = new TravelDates();
									}
									return obj;
								}

								/**
								 * Both children are optional and must appear in the order
								 * EffectiveDate then ExpirationDate; one out of order is left
								 * unread for the caller.
								 */
								public static TravelDates JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									ctx.pushTrackedObject(obj);
									// test for presence of nested element
									if (ctx.isAt(null, "EffectiveDate")) {
										// The start tag is reached first so attributes can be read
										// before parsePastStartTag moves into content.
										ctx.parseToStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getEffectiveDate(), ctx));
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "EffectiveDate");
									} else {
										// Absence clears the field so a reused instance does not
										// carry an earlier date.
										obj.setEffectiveDate((EffectiveDate) null);
									}
									// test for presence of nested element
									if (ctx.isAt(null, "ExpirationDate")) {
										ctx.parseToStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getExpirationDate(), ctx));
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "ExpirationDate");
									} else {
										obj.setExpirationDate((ExpirationDate) null);
									}
									ctx.popObject();
									return obj;
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(TravelDates obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									// check for non-null object for nested optional element
									if (obj.getEffectiveDate() != null) {
										{
											EffectiveDate effectiveDate = obj.getEffectiveDate();
											ctx.startTagAttributes(0, "EffectiveDate");
											EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(effectiveDate, ctx);
											ctx.closeStartContent();
											EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(effectiveDate, ctx);
											ctx.endTag(0, "EffectiveDate");
										}
									}
									// check for non-null object for nested optional element
									if (obj.getExpirationDate() != null) {
										{
											ExpirationDate expirationDate = obj.getExpirationDate();
											ctx.startTagAttributes(0, "ExpirationDate");
											ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(expirationDate, ctx);
											ctx.closeStartContent();
											ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(expirationDate, ctx);
											ctx.endTag(0, "ExpirationDate");
										}
									}
									ctx.popObject();
								}
							}

							public static class BookingDates implements Serializable {
								public static class EffectiveDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new EffectiveDate();
										}
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											EffectiveDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										ctx.content(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								public static class ExpirationDate implements Serializable {
									private Date date;
									private String time;

									/**
									 * Get the date content value.
									 * 
									 * @return value
									 */
									public Date getDate() {
										return date;
									}

									/**
									 * Set the date content value.
									 * 
									 * @param date
									 */
									public void setDate(Date date) {
										this.date = date;
									}

									/**
									 * Get the 'Time' attribute value.
									 * 
									 * @return value
									 */
									public String getTime() {
										return time;
									}

									/**
									 * Set the 'Time' attribute value.
									 * 
									 * @param time
									 */
									public void setTime(String time) {
										this.time = time;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										if (obj == null) {
											obj = new ExpirationDate();
										}
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushTrackedObject(obj);
										obj.setTime(ctx.attributeText(null, "Time", null));
										ctx.popObject();
										return obj;
									}

									public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
											ExpirationDate obj, UnmarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										String text0 = WhitespaceConversions.trim(ctx.parseContentText());
										obj.setDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
										ctx.popObject();
										return obj;
									}

									public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										if (obj.getTime() != null) {
											ctx.attribute(0, "Time", obj.getTime());
										}
										ctx.popObject();
									}

									public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate obj,
											MarshallingContext ctx) throws JiBXException {
										ctx.pushObject(obj);
										ctx.content(Utility.serializeSqlDate(obj.getDate()));
										ctx.popObject();
									}
								}

								private EffectiveDate effectiveDate;
								private ExpirationDate expirationDate;

								/**
								 * Get the 'EffectiveDate' element value.
								 * 
								 * @return value
								 */
								public EffectiveDate getEffectiveDate() {
									return effectiveDate;
								}

								/**
								 * Set the 'EffectiveDate' element value.
								 * 
								 * @param effectiveDate
								 */
								public void setEffectiveDate(EffectiveDate effectiveDate) {
									this.effectiveDate = effectiveDate;
								}

								/**
								 * Get the 'ExpirationDate' element value.
								 * 
								 * @return value
								 */
								public ExpirationDate getExpirationDate() {
									return expirationDate;
								}

								/**
								 * Set the 'ExpirationDate' element value.
								 * 
								 * @param expirationDate
								 */
								public void setExpirationDate(ExpirationDate expirationDate) {
									this.expirationDate = expirationDate;
								}

								public static BookingDates JiBX_binding_FlightPriceRS_newinstance_1_0(BookingDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									if (obj == null) {
										obj = new BookingDates();
									}
									return obj;
								}

								/**
								 * Same layout and order rules as TravelDates: optional
								 * EffectiveDate, then optional ExpirationDate.
								 */
								public static BookingDates JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingDates obj,
										UnmarshallingContext ctx) throws JiBXException {
									ctx.pushTrackedObject(obj);
									// test for presence of nested element
									if (ctx.isAt(null, "EffectiveDate")) {
										ctx.parseToStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getEffectiveDate(), ctx));
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastStartTag(null, "EffectiveDate");
										obj.setEffectiveDate(EffectiveDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getEffectiveDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "EffectiveDate");
									} else {
										obj.setEffectiveDate((EffectiveDate) null);
									}
									// test for presence of nested element
									if (ctx.isAt(null, "ExpirationDate")) {
										ctx.parseToStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_newinstance_1_0(
												obj.getExpirationDate(), ctx));
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastStartTag(null, "ExpirationDate");
										obj.setExpirationDate(ExpirationDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(
												obj.getExpirationDate(), ctx));
										ctx.parsePastCurrentEndTag(null, "ExpirationDate");
									} else {
										obj.setExpirationDate((ExpirationDate) null);
									}
									ctx.popObject();
									return obj;
								}

								public static void JiBX_binding_FlightPriceRS_marshal_1_0(BookingDates obj,
										MarshallingContext ctx) throws JiBXException {
									ctx.pushObject(obj);
									// check for non-null object for nested optional element
									if (obj.getEffectiveDate() != null) {
										{
											EffectiveDate effectiveDate = obj.getEffectiveDate();
											ctx.startTagAttributes(0, "EffectiveDate");
											EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(effectiveDate, ctx);
											ctx.closeStartContent();
											EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(effectiveDate, ctx);
											ctx.endTag(0, "EffectiveDate");
										}
									}
									// check for non-null object for nested optional element
									if (obj.getExpirationDate() != null) {
										{
											ExpirationDate expirationDate = obj.getExpirationDate();
											ctx.startTagAttributes(0, "ExpirationDate");
											ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(expirationDate, ctx);
											ctx.closeStartContent();
											ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(expirationDate, ctx);
											ctx.endTag(0, "ExpirationDate");
										}
									}
									ctx.popObject();
								}
							}

							private DiscountLevel discountLevel;
							/**
							 * Holds only whether a Threshold element was present; the element has
							 * no content here.
							 */
							private boolean threshold;
							private EventType eventType;
							private Date creationDate;
							private TravelDates travelDates;
							private BookingDates bookingDates;
							private String dateControlled;
							private String offerSubCode;

							/**
							 * Get the 'DiscountLevel' element value.
							 * 
							 * @return value
							 */
							public DiscountLevel getDiscountLevel() {
								return discountLevel;
							}

							/**
							 * Set the 'DiscountLevel' element value.
							 * 
							 * @param discountLevel
							 */
							public void setDiscountLevel(DiscountLevel discountLevel) {
								this.discountLevel = discountLevel;
							}

							/**
							 * Tests the presence of the 'Threshold' element value.
							 * 
							 * @return <code>true</code> if present
							 */
							public boolean ifThresholdPresent() {
								return threshold;
							}

							/**
							 * Set presence flag for the 'Threshold' element value.
							 * 
							 * @param threshold
							 */
							public void flagThresholdPresent(boolean threshold) {
								this.threshold = threshold;
							}

							/**
							 * Get the 'EventType' element value.
							 * 
							 * @return value
							 */
							public EventType getEventType() {
								return eventType;
							}

							/**
							 * Set the 'EventType' element value.
							 * 
							 * @param eventType
							 */
							public void setEventType(EventType eventType) {
								this.eventType = eventType;
							}

							/**
							 * Get the 'CreationDate' element value.
							 * 
							 * @return value
							 */
							public Date getCreationDate() {
								return creationDate;
							}

							/**
							 * Set the 'CreationDate' element value.
							 * 
							 * @param creationDate
							 */
							public void setCreationDate(Date creationDate) {
								this.creationDate = creationDate;
							}

							/**
							 * Get the 'TravelDates' element value.
							 * 
							 * @return value
							 */
							public TravelDates getTravelDates() {
								return travelDates;
							}

							/**
							 * Set the 'TravelDates' element value.
							 * 
							 * @param travelDates
							 */
							public void setTravelDates(TravelDates travelDates) {
								this.travelDates = travelDates;
							}

							/**
							 * Get the 'BookingDates' element value.
							 * 
							 * @return value
							 */
							public BookingDates getBookingDates() {
								return bookingDates;
							}

							/**
							 * Set the 'BookingDates' element value.
							 * 
							 * @param bookingDates
							 */
							public void setBookingDates(BookingDates bookingDates) {
								this.bookingDates = bookingDates;
							}

							/**
							 * Get the 'DateControlled' attribute value.
							 * 
							 * @return value
							 */
							public String getDateControlled() {
								return dateControlled;
							}

							/**
							 * Set the 'DateControlled' attribute value.
							 * 
							 * @param dateControlled
							 */
							public void setDateControlled(String dateControlled) {
								this.dateControlled = dateControlled;
							}

							/**
							 * Get the 'OfferSubCode' attribute value.
							 * 
							 * @return value
							 */
							public String getOfferSubCode() {
								return offerSubCode;
							}

							/**
							 * Set the 'OfferSubCode' attribute value.
							 * 
							 * @param offerSubCode
							 */
							public void setOfferSubCode(String offerSubCode) {
								this.offerSubCode = offerSubCode;
							}

							public static Units JiBX_binding_FlightPriceRS_newinstance_1_0(Units obj,
									UnmarshallingContext ctx) throws JiBXException {
								if (obj == null) {
									obj = new Units();
								}
								return obj;
							}

							public static Units JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Units obj,
									UnmarshallingContext ctx) throws JiBXException {
								// Tracked push makes this object the current one for ID and
								// reference tracking while attributes are read.
								ctx.pushTrackedObject(obj);
								obj.setDateControlled(ctx.attributeText(null, "DateControlled", null));
								obj.setOfferSubCode(ctx.attributeText(null, "OfferSubCode", null));
								ctx.popObject();
								return obj;
							}

							public static Units JiBX_binding_FlightPriceRS_unmarshal_1_0(Units obj,
									UnmarshallingContext ctx) throws JiBXException {
								String text0;
								ctx.pushObject(obj);
								// InitialUnits, AvailableUnits, PendingUnits and UsedUnits are
								// required in this order but their content is discarded; each is
								// parsed past whole, so any values in them are lost on a round
								// trip.
								ctx.parsePastElement(null, "InitialUnits");
								ctx.parsePastElement(null, "AvailableUnits");
								ctx.parsePastElement(null, "PendingUnits");
								ctx.parsePastElement(null, "UsedUnits");
								// test for presence of nested element
								if (ctx.isAt(null, "DiscountLevel")) {
									ctx.parseToStartTag(null, "DiscountLevel");
									obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_newinstance_1_0(
											obj.getDiscountLevel(), ctx));
									obj.setDiscountLevel(
											DiscountLevel.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(obj.getDiscountLevel(),
													ctx));
									ctx.parsePastStartTag(null, "DiscountLevel");
									obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											obj.getDiscountLevel(), ctx));
									ctx.parsePastCurrentEndTag(null, "DiscountLevel");
								} else {
									obj.setDiscountLevel((DiscountLevel) null);
								}
								// skip all 'Threshold' elements; the presence flag comes from the first check
								boolean first = true;
								// The loop ends at the first element that is not Threshold; zero,
								// one or many Threshold elements are all accepted.
								for (;;) {
									// test for presence of optional element
									boolean present = ctx.isAt(null, "Threshold");
									if (first) {
										obj.flagThresholdPresent(present);
									}
									if (present) {
										ctx.parsePastElement(null, "Threshold");
									} else {
										break;
									}
									first = false;
								}
								// EventType is required here: parseElementText is called with no
								// default, so a missing element fails the parse rather than
								// yielding null.
								text0 = WhitespaceConversions.trim(ctx.parseElementText(null, "EventType", null));
								// The trimmed text must exactly match an enum constant name such
								// as "ENR"; any other value makes valueOf throw
								// IllegalArgumentException instead of a JiBXException.
								obj.setEventType((text0 == null ? null : EventType.valueOf(text0)));
								// CreationDate is likewise read with no default, so it must follow
								// EventType directly.
								text0 = WhitespaceConversions.trim(ctx.parseElementText(null, "CreationDate", null));
								obj.setCreationDate((text0 == null ? null : Utility.deserializeSqlDate(text0)));
								// test for presence of nested element
								if (ctx.isAt(null, "TravelDates")) {
									ctx.parsePastStartTag(null, "TravelDates");
									obj.setTravelDates(TravelDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											TravelDates.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTravelDates(), ctx),
											ctx));
									ctx.parsePastCurrentEndTag(null, "TravelDates");
								} else {
									// An absent TravelDates clears the field so a reused Units
									// object does not keep a stale value.
									obj.setTravelDates((TravelDates) null);
								}
								// test for presence of nested element
								if (ctx.isAt(null, "BookingDates")) {
									ctx.parsePastStartTag(null, "BookingDates");
									obj.setBookingDates(BookingDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(
											BookingDates.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getBookingDates(),
													ctx), ctx));
									ctx.parsePastCurrentEndTag(null, "BookingDates");
								} else {
									obj.setBookingDates((BookingDates) null);
								}
								ctx.popObject();
								return obj;
							}

							public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Units obj,
									MarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								MarshallingContext ictx = ctx;
								// check for null value that has been set
								if (obj.getDateControlled() != null) {
									// The attribute call returns the context, which is reused for
									// OfferSubCode; both attributes are skipped when null,
									// matching the null default on read.
									ictx = ictx.attribute(0, "DateControlled", obj.getDateControlled());
								}
								if (obj.getOfferSubCode() != null) {
									ictx.attribute(0, "OfferSubCode", obj.getOfferSubCode());
								}
								ctx.popObject();
							}

							public static void JiBX_binding_FlightPriceRS_marshal_1_0(Units obj,
									MarshallingContext ctx) throws JiBXException {
								ctx.pushObject(obj);
								MarshallingContext ictx = ctx;
								// The four unit elements are always written empty, whatever the
								// input held, so output never carries unit counts.
								ctx.startTagAttributes(0, "InitialUnits").closeStartEmpty();
								ctx.startTagAttributes(0, "AvailableUnits").closeStartEmpty();
								ctx.startTagAttributes(0, "PendingUnits").closeStartEmpty();
								ctx.startTagAttributes(0, "UsedUnits").closeStartEmpty();
								// check for non-null object for nested optional element
								if (obj.getDiscountLevel() != null) {
									{
										DiscountLevel discountLevel = obj.getDiscountLevel();
										ctx.startTagAttributes(0, "DiscountLevel");
										DiscountLevel.JiBX_binding_FlightPriceRS_marshalAttr_1_0(discountLevel, ctx);
										ctx.closeStartContent();
										DiscountLevel.JiBX_binding_FlightPriceRS_marshal_1_0(discountLevel, ctx);
										ctx.endTag(0, "DiscountLevel");
									}
								}
								// check for presence of optional element
								if (obj.ifThresholdPresent()) {
									ctx.startTagAttributes(0, "Threshold").closeStartEmpty();
								}
								// check for null value that has been set
								if (obj.getEventType() != null) {
									// ictx is reassigned with the context returned by element and
									// then used for CreationDate, keeping both writes on one
									// chained context.
									ictx = ictx.element(0, "EventType", obj.getEventType().name());
								}
								// check for null value that has been set
								if (obj.getCreationDate() != null) {
									ictx.element(0, "CreationDate", Utility.serializeSqlDate(obj.getCreationDate()));
								}
								// check for non-null object for nested optional element
								if (obj.getTravelDates() != null) {
									{
										TravelDates travelDates = obj.getTravelDates();
										// startTag is used instead of startTagAttributes because
										// these wrapper elements have no attributes.
										ctx.startTag(0, "TravelDates");
										TravelDates.JiBX_binding_FlightPriceRS_marshal_1_0(travelDates, ctx);
										ctx.endTag(0, "TravelDates");
									}
								}
								// check for non-null object for nested optional element
								if (obj.getBookingDates() != null) {
									{
										BookingDates bookingDates = obj.getBookingDates();
										ctx.startTag(0, "BookingDates");
										BookingDates.JiBX_binding_FlightPriceRS_marshal_1_0(bookingDates, ctx);
										ctx.endTag(0, "BookingDates");
									}
								}
								ctx.popObject();
							}
						}
                    }


                }


            }

            public static class Awards implements Serializable{

                /**
                 * Starts as an empty list, so getAwardList never returns null unless a caller sets
                 * null.
                 */
                private List <Award> awardList = new ArrayList();

                public List <Award> getAwardList() {
                    return this.awardList;
                }

                public void setAwardList(List <Award> awardList) {
                    this.awardList = awardList;
                }

                /**
                 * Reuses the instance passed in when it is non-null. Unmarshalling therefore fills
                 * an existing object rather than replacing it.
                 */
                public static Awards JiBX_binding_FlightPriceRS_newinstance_1_0( Awards obj, UnmarshallingContext ctx )
                        throws JiBXException {
                    if (obj == null) {
                        obj = new Awards();
                    }
                    return obj;
                }

                public static Awards JiBX_binding_FlightPriceRS_unmarshal_1_0( Awards obj, UnmarshallingContext ctx )
                        throws JiBXException {
                    // Tracked push lets the unmarshalling context record this object while its
                    // children are read. It must be paired with popObject before returning.
                    ctx.pushTrackedObject(obj);
                    // The current list goes through the list newinstance helper first, so any
                    // elements already present may be kept and added to rather than discarded.
                    obj.setAwardList(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_38(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                obj.getAwardList( ), ctx ), ctx ) );
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRS_marshal_1_0( Awards obj, MarshallingContext ctx )
                        throws JiBXException {
                    ctx.pushObject(obj);
                    // Awards only writes its list. There is no null check, so awardList must not
                    // be null when marshalling.
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_78( obj.getAwardList( ), ctx );
                    ctx.popObject();
                }

                /**
                 * One award entry. Program is an attribute, and the traveler refs, segment refs
                 * and CreditAmount are child elements.
                 */
                public static class Award implements Serializable{

                    private List <TravelerIDRef> travelerIDRefList = new ArrayList();

                    private List <com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList();

                    private String creditAmountString;

                    private String creditAmountUnits;

                    private String program;

                    public List <TravelerIDRef> getTravelerIDRefList() {
                        return this.travelerIDRefList;
                    }

                    public void setTravelerIDRefList(List <TravelerIDRef> travelerIDRefList) {
                        this.travelerIDRefList = travelerIDRefList;
                    }

                    public List <com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> getSegmentIDRefList() {
                        return this.segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List <com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList) {
                        this.segmentIDRefList = segmentIDRefList;
                    }

                    public String getCreditAmountString() {
                        return this.creditAmountString;
                    }

                    public void setCreditAmountString(String creditAmountString) {
                        this.creditAmountString = creditAmountString;
                    }

                    public String getCreditAmountUnits() {
                        return this.creditAmountUnits;
                    }

                    public void setCreditAmountUnits(String creditAmountUnits) {
                        this.creditAmountUnits = creditAmountUnits;
                    }

                    public String getProgram() {
                        return this.program;
                    }

                    public void setProgram(String program) {
                        this.program = program;
                    }

                    /**
                     * Reuses obj when it is non-null, so attribute and content unmarshalling can
                     * fill the same instance in two passes.
                     */
                    public static Award JiBX_binding_FlightPriceRS_newinstance_1_0( Award obj,
                            UnmarshallingContext ctx )
                            throws JiBXException {
                        if (obj == null) {
                            obj = new Award();
                        }
                        return obj;
                    }

                    /**
                     * Program is optional. The three-argument attributeText returns the supplied
                     * default, null, when the attribute is absent.
                     */
                    public static Award JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( Award obj,
                            UnmarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setProgram(ctx.attributeText(null, "Program", null));
                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Child order is fixed: traveler refs, then segment refs, then CreditAmount.
                     * The marshal method writes them in the same order and the two must stay
                     * aligned.
                     */
                    public static Award JiBX_binding_FlightPriceRS_unmarshal_1_0( Award obj,
                            UnmarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushObject(obj);
                        obj.setTravelerIDRefList(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    obj.getTravelerIDRefList( ), ctx ), ctx ) );
                        obj.setSegmentIDRefList(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_20(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    obj.getSegmentIDRefList( ), ctx ), ctx ) );
                        // CreditAmount has no presence test, so it is required. Parsing moves to
                        // its start tag and fails there if another element comes first.
                        ctx.parseToStartTag(null, "CreditAmount");
                        // Units must be read before parsePastStartTag, because the start tag's
                        // attributes are only readable while the parser sits on it. It may be
                        // missing and then becomes null.
                        obj.setCreditAmountUnits(ctx.attributeText(null, "Units", null));
                        ctx.parsePastStartTag(null, "CreditAmount");
                        // The element text is kept as a raw string with no numeric conversion. For
                        // example, a CreditAmount of 12.50 with Units of MILES stores the string
                        // "12.50" and the unit "MILES".
                        obj.setCreditAmountString(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "CreditAmount");
                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Program is left out of the output when it is null, which mirrors the
                     * optional read in unmarshalAttr.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( Award obj, MarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getProgram( ) != null) {
                            ctx.attribute(0, "Program", obj.getProgram( ));
                        }
                        ctx.popObject();
                    }

                    /**
                     * Writes the two ref lists with no null check, so both lists must be non-null.
                     * Their initial values are empty lists.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0( Award obj, MarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushObject(obj);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(
                            obj.getTravelerIDRefList( ), ctx );
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_61(
                            obj.getSegmentIDRefList( ), ctx );
                        // The CreditAmount element is always written, to match the required read.
                        // A null units value omits only the Units attribute.
                        MarshallingContext context = ctx.startTagAttributes(0, "CreditAmount");
                        if (obj.getCreditAmountUnits( ) != null) {
                            context = context.attribute(0, "Units", obj.getCreditAmountUnits( ));
                        }
                        // The content is written even when creditAmountString is null. The
                        // attribute chain has to be closed before content can follow.
                        context.closeStartContent().
                            content(obj.getCreditAmountString( )).endTag(0, "CreditAmount");
                        ctx.popObject();
                    }
                }
            }

        }

        /**
         * Optional currency code followed by a repeated list of services.
         */
        public static class OptionalServices implements Serializable{

            private CurrencyCode currencyCode;

            /**
             * Starts as an empty list. The marshal method writes it without a null check, so it
             * must stay non-null.
             */
            private List <Service> serviceList = new ArrayList();

            public CurrencyCode getCurrencyCode() {
                return this.currencyCode;
            }

            public void setCurrencyCode(CurrencyCode currencyCode) {
                this.currencyCode = currencyCode;
            }

            public List <Service> getServiceList() {
                return this.serviceList;
            }

            public void setServiceList(List <Service> serviceList) {
                this.serviceList = serviceList;
            }

            public static OptionalServices JiBX_binding_FlightPriceRS_newinstance_1_0( OptionalServices obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new OptionalServices();
                }
                return obj;
            }

            public static OptionalServices JiBX_binding_FlightPriceRS_unmarshal_1_0( OptionalServices obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                // The currency code is optional. The unmarshaller for CurrencyCode is looked up by
                // class name, and isPresent checks whether the next element is one it handles.
                // When it is absent the field is set to null instead of keeping any earlier value.
                obj.setCurrencyCode(
                    ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ?
                    (CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode( ), ctx) :
                    null );
                obj.setServiceList(
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_18(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getServiceList( ), ctx ), ctx ) );
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( OptionalServices obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                // Mirrors the optional read: a null currency code writes nothing.
                if (obj.getCurrencyCode( ) != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").
                         marshal(obj.getCurrencyCode( ), ctx);
                }
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_60(
                    obj.getServiceList( ), ctx );
                ctx.popObject();
            }
        }
    }

    /**
     * Either imageList or imageIDList is the selected branch, never both through the setters.
     * videoList is separate from that choice and may accompany either one.
     */
    public static class Images implements Serializable{

        /**
         * The value -1 means no branch is selected yet. Otherwise it holds IMAGE_LIST_CHOICE or
         * IMAGE_ID_LIST_CHOICE.
         */
        private int choiceSelect = -1;

        private static final int IMAGE_LIST_CHOICE = 0;

        private static final int IMAGE_ID_LIST_CHOICE = 1;

        private List <Image> imageList = new ArrayList();

        private List <ImageID> imageIDList = new ArrayList();

        private List <Video> videoList = new ArrayList();

        /**
         * The first call fixes the branch. Calling again with the same branch is allowed, but
         * switching branches throws until clearChoiceSelect is called. For example, setImageList
         * followed by setImageIDList throws IllegalStateException.
         */
        private void setChoiceSelect(int opt) {
            if (choiceSelect == -1) {
                choiceSelect = opt;
            } else {
                if (choiceSelect != opt) {
                    throw new IllegalStateException(
                        "Need to call clearChoiceSelect() before changing existing choice");
                }
            }
        }

        /**
         * Resets the selection only. The contents of both lists are kept.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        /**
         * Returns false on a new instance, because choiceSelect starts at -1 and matches neither
         * branch.
         */
        public boolean ifImageList() {
            return choiceSelect == IMAGE_LIST_CHOICE;
        }

        public List <Image> getImageList() {
            return this.imageList;
        }

        /**
         * Selects the image-list branch even when the argument is null or empty.
         */
        public void setImageList(List <Image> imageList) {
            this.setChoiceSelect(IMAGE_LIST_CHOICE);
            this.imageList = imageList;
        }

        public boolean ifImageIDList() {
            return choiceSelect == IMAGE_ID_LIST_CHOICE;
        }

        public List <ImageID> getImageIDList() {
            return this.imageIDList;
        }

        public void setImageIDList(List <ImageID> imageIDList) {
            this.setChoiceSelect(IMAGE_ID_LIST_CHOICE);
            this.imageIDList = imageIDList;
        }

        public List <Video> getVideoList() {
            return this.videoList;
        }

        /**
         * videoList takes no part in the choice check, so it can be set at any time.
         */
        public void setVideoList(List <Video> videoList) {
            this.videoList = videoList;
        }

        public static Images JiBX_binding_FlightPriceRS_newinstance_1_0( Images obj,
                UnmarshallingContext ctx )
                throws JiBXException {
            if (obj == null) {
                obj = new Images();
            }
            return obj;
        }

        /**
         * At most one of the two branches is read, depending on which element comes next. If
         * neither is present, the choice stays unset and both lists keep their current values.
         */
        public static Images JiBX_binding_FlightPriceRS_unmarshal_1_0( Images obj,
                UnmarshallingContext ctx )
                throws JiBXException {
            ctx.pushTrackedObject(obj);
            if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_40(ctx)) {
                // Unmarshalling into a reused instance that already selected the other branch
                // makes this setter throw IllegalStateException.
                obj.setImageList(
                    !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_40(ctx) ? null :
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_40(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getImageList( ), ctx ), ctx ) );
            } else if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_41(ctx)) {
                obj.setImageIDList(
                    !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_41(ctx) ? null :
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_41(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getImageIDList( ), ctx ), ctx ) );
            }
            // When no video element follows, videoList is set to null and the earlier list is
            // replaced. Callers must handle a null getVideoList after reading.
            obj.setVideoList(
                !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_42(ctx) ? null :
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_42(
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                        obj.getVideoList( ), ctx ), ctx ) );
            ctx.popObject();
            return obj;
        }

        /**
         * Each list is written only when it is non-null. The choice selection is not consulted
         * here.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0( Images obj,
                MarshallingContext ctx )
                throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getImageList( ) != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_80(
                    obj.getImageList( ), ctx );
            }
            if (obj.getImageIDList( ) != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_81(
                    obj.getImageIDList( ), ctx );
            }
            if (obj.getVideoList( ) != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_82(
                    obj.getVideoList( ), ctx );
            }
            ctx.popObject();
        }

        /**
         * Image element. The text content is stored in string, and the attributes are ServiceType,
         * ServiceCode, SubCode and Caption.
         */
        public static class Image implements Serializable{

            private String string;

            private String serviceType;

            private String serviceCode;

            private String subCode;

            private String caption;

            public String getString() {
                return this.string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getServiceType() {
                return this.serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getCaption() {
                return this.caption;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public static Image JiBX_binding_FlightPriceRS_newinstance_1_0( Image obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new Image();
                }
                return obj;
            }

            /**
             * ServiceCode and SubCode use the two-argument attributeText, so they are required on
             * read. ServiceType and Caption default to null when absent.
             */
            public static Image JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( Image obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setServiceType(ctx.attributeText(null, "ServiceType", null));
                obj.setServiceCode(ctx.attributeText(null, "ServiceCode"));
                obj.setSubCode(ctx.attributeText(null, "SubCode"));
                obj.setCaption(ctx.attributeText(null, "Caption", null));
                ctx.popObject();
                return obj;
            }

            public static Image JiBX_binding_FlightPriceRS_unmarshal_1_0( Image obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                // Reads the element's text content as it stands.
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * ServiceCode and SubCode are written unconditionally, to match the required read, so
             * they should be non-null before marshalling. The optional attributes are skipped when
             * they are null.
             */
            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( Image obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getServiceType( ) != null) {
                    ctx.attribute(0, "ServiceType", obj.getServiceType( ));
                }
                ctx.attribute(0, "ServiceCode", obj.getServiceCode( )).
                    attribute(0, "SubCode", obj.getSubCode( ));
                if (obj.getCaption( ) != null) {
                    ctx.attribute(0, "Caption", obj.getCaption( ));
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( Image obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                ctx.content(obj.getString( ));
                ctx.popObject();
            }
        }

        /**
         * Same attributes and content layout as Image, with its own element binding.
         */
        public static class ImageID implements Serializable{

            private String string;

            private String serviceType;

            private String serviceCode;

            private String subCode;

            private String caption;

            public String getString() {
                return this.string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getServiceType() {
                return this.serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getCaption() {
                return this.caption;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public static ImageID JiBX_binding_FlightPriceRS_newinstance_1_0( ImageID obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new ImageID();
                }
                return obj;
            }

            /**
             * ServiceCode and SubCode are required. ServiceType and Caption are optional and null
             * when absent.
             */
            public static ImageID JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( ImageID obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setServiceType(ctx.attributeText(null, "ServiceType", null));
                obj.setServiceCode(ctx.attributeText(null, "ServiceCode"));
                obj.setSubCode(ctx.attributeText(null, "SubCode"));
                obj.setCaption(ctx.attributeText(null, "Caption", null));
                ctx.popObject();
                return obj;
            }

            public static ImageID JiBX_binding_FlightPriceRS_unmarshal_1_0( ImageID obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * ServiceCode and SubCode are always written, while the optional attributes are
             * written only when they are non-null.
             */
            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( ImageID obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getServiceType( ) != null) {
                    ctx.attribute(0, "ServiceType", obj.getServiceType( ));
                }
                ctx.attribute(0, "ServiceCode", obj.getServiceCode( )).
                    attribute(0, "SubCode", obj.getSubCode( ));
                if (obj.getCaption( ) != null) {
                    ctx.attribute(0, "Caption", obj.getCaption( ));
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( ImageID obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                ctx.content(obj.getString( ));
                ctx.popObject();
            }
        }

        /**
         * Same attributes and content layout as Image. It is bound separately from the Images
         * choice.
         */
        public static class Video implements Serializable{

            private String string;

            private String serviceType;

            private String serviceCode;

            private String subCode;

            private String caption;

            public String getString() {
                return this.string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getServiceType() {
                return this.serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getCaption() {
                return this.caption;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public static Video JiBX_binding_FlightPriceRS_newinstance_1_0( Video obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new Video();
                }
                return obj;
            }

            /**
             * ServiceCode and SubCode are required. ServiceType and Caption are optional and null
             * when absent.
             */
            public static Video JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( Video obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setServiceType(ctx.attributeText(null, "ServiceType", null));
                obj.setServiceCode(ctx.attributeText(null, "ServiceCode"));
                obj.setSubCode(ctx.attributeText(null, "SubCode"));
                obj.setCaption(ctx.attributeText(null, "Caption", null));
                ctx.popObject();
                return obj;
            }

            public static Video JiBX_binding_FlightPriceRS_unmarshal_1_0( Video obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * ServiceCode and SubCode are always written, while the optional attributes are
             * written only when they are non-null.
             */
            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( Video obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getServiceType( ) != null) {
                    ctx.attribute(0, "ServiceType", obj.getServiceType( ));
                }
                ctx.attribute(0, "ServiceCode", obj.getServiceCode( )).
                    attribute(0, "SubCode", obj.getSubCode( ));
                if (obj.getCaption( ) != null) {
                    ctx.attribute(0, "Caption", obj.getCaption( ));
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( Video obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                ctx.content(obj.getString( ));
                ctx.popObject();
            }
        }
    }
}
