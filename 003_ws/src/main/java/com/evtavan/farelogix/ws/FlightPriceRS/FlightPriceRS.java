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
            a_.setPayloadStdAttributes((PayloadStdAttributes)PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(a_.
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
            a_.setShoppingResponseIDs((ShoppingResponseIDs)ShoppingResponseIDs.JiBX_binding_FlightPriceRS_unmarshal_1_0(ShoppingResponseIDs.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.getShoppingResponseIDs(),
                     ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "ShoppingResponseIDs");
        } else
            a_.setShoppingResponseIDs((ShoppingResponseIDs)null);
        if (Choice.JiBX_binding_FlightPriceRS_test_1_0(ctx))
            a_.setChoice((Choice)Choice.JiBX_binding_FlightPriceRS_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.
                    getChoice(), ctx), ctx));
        else
            a_.setChoice((Choice)null);
        if (ctx.isAt(null, "Images")) {
            ctx.parsePastStartTag(null, "Images");
            a_.setImages((Images)Images.JiBX_binding_FlightPriceRS_unmarshal_1_0(Images.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.getImages(),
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
                    a_.setOptionalServices((OptionalServices)OptionalServices.JiBX_binding_FlightPriceRS_unmarshal_1_0(OptionalServices.JiBX_binding_FlightPriceRS_newinstance_1_0(a_.getOptionalServices(),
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

        }
    }
}
