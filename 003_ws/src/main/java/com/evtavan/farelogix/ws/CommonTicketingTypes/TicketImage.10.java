package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {
    private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();

    /**
     * Holds the tax exemption type and the enums used with pricing options. Instances are plain
     * data holders with no checks of their own.
     */
    public static class PricingInfo implements Serializable {
        private Choice choice;

        /**
         * The Choice, the tax codes and the country codes are each optional. After unmarshalling,
         * an absent part is null rather than an empty list.
         */
        public static class TaxExemption implements Serializable {
            private Choice choice;

            public Choice getChoice() {
                return choice;
            }

            public void setChoice(Choice choice) {
                this.choice = choice;
            }

            /**
             * Holds one of two mutually exclusive lists. choiceSelect tracks which one was set
             * through its setter, using 0 for segment element numbers and 1 for flight references.
             */
            public static class Choice implements Serializable {
                // -1 means no alternative has been selected yet
                private int choiceSelect = -1;

                /**
                 * Records the first alternative chosen and rejects a switch to the other one until
                 * clearChoiceSelect() runs. Setting the same alternative again is allowed, so a
                 * setter can be called repeatedly with a new list.
                 */
                private void setChoiceSelect(int id) {
                    if (choiceSelect == -1) {
                        choiceSelect = id;
                    } else if (choiceSelect != id) {
                        throw new IllegalStateException(
                                "Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                /**
                 * Resets to -1, so neither ifSegmentElementNumberList() nor
                 * ifFlightReferenceList() reports true until a setter runs again.
                 */
                public void clearChoiceSelect() {
                    choiceSelect = -1;
                }

                private static final int SEGMENT_ELEMENT_NUMBER_LIST_CHOICE = 0;
                private List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();

                /**
                 * True only after setSegmentElementNumberList has run since the last clear. A
                 * non-empty list alone does not make this true, because the list starts as an
                 * empty ArrayList.
                 */
                public boolean ifSegmentElementNumberList() {
                    return choiceSelect == SEGMENT_ELEMENT_NUMBER_LIST_CHOICE;
                }

                public List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
                    return segmentElementNumberList;
                }

                /**
                 * Throws IllegalStateException if the flight reference alternative is already
                 * selected. The list is stored as given, and null is accepted.
                 */
                public void setSegmentElementNumberList(List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
                    setChoiceSelect(SEGMENT_ELEMENT_NUMBER_LIST_CHOICE);
                    this.segmentElementNumberList = segmentElementNumberList;
                }

                private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

                public boolean ifFlightReferenceList() {
                    return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
                }

                public List<FlightReferences> getFlightReferenceList() {
                    return flightReferenceList;
                }

                /**
                 * Throws IllegalStateException if the segment element number alternative is
                 * already selected. Call clearChoiceSelect() first to switch.
                 */
                public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    this.flightReferenceList = flightReferenceList;
                }
                /**
                 * Reports whether the reader is at the start of either alternative. The caller
                 * uses this to decide whether a Choice exists at all, or whether the field becomes
                 * null.
                 */
                public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) return true;
                    else if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)) return true;
                    return false;
                }
                /**
                 * Reuses an existing instance when one is supplied, so unmarshalling into a
                 * populated object fills it in place.
                 */
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice obj, UnmarshallingContext ctx) throws JiBXException {
                    return obj == null ? new Choice() : obj;
                }
                /**
                 * At most one branch runs, and the segment element number alternative is tested
                 * first. Because each branch goes through its setter, the unmarshalled object
                 * always ends up with choiceSelect matching what was read, or with -1 if neither
                 * matched.
                 */
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject( obj );
                    {
                        if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) {
                            // The list is read into the object's current list
                            // (obj.getSegmentElementNumberList()), which starts empty on a new
                            // instance.
                            obj.setSegmentElementNumberList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)  ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx) : null );
                        }
                        else if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)) {
                            obj.setFlightReferenceList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_121(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx) : null );
                        }
                    }
                    ctx.popObject();
                    return obj;
                }
                /**
                 * Both lists are handed on whenever they are non-null, regardless of choiceSelect.
                 * Both start as empty ArrayLists, so the unselected list is passed too unless it
                 * was set to null.
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject( obj );
                    {
                        List val = obj.getSegmentElementNumberList();
                        if (val != null) {
                            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(val, ctx);
                        }
                        val = obj.getFlightReferenceList();
                        if (val != null) {
                            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_149(val, ctx);
                        }
                    }
                    ctx.popObject();
                }
            }

            private List<TaxCode> taxCodeList = new ArrayList<TaxCode>();

            public List<TaxCode> getTaxCodeList() {
                return taxCodeList;
            }

            public void setTaxCodeList(List<TaxCode> taxCodeList) {
                this.taxCodeList = taxCodeList;
            }

            private List<CountryCode> countryCodeList = new ArrayList<CountryCode>();

            public List<CountryCode> getCountryCodeList() {
                return countryCodeList;
            }

            public void setCountryCodeList(List<CountryCode> countryCodeList) {
                this.countryCodeList = countryCodeList;
            }

            /**
             * One Designator (text with an optional CollectionPoint attribute) followed by an
             * optional list of tax types.
             */
            public static class TaxCode implements Serializable {
                private String designatorString;

                public String getDesignatorString() {
                    return designatorString;
                }

                public void setDesignatorString(String designatorString) {
                    this.designatorString = designatorString;
                }

                private String designatorCollectionPoint;

                public String getDesignatorCollectionPoint() {
                    return designatorCollectionPoint;
                }

                public void setDesignatorCollectionPoint(String designatorCollectionPoint) {
                    this.designatorCollectionPoint = designatorCollectionPoint;
                }

                private List<String> taxTypeList = new ArrayList<String>();

                public List<String> getTaxTypeList() {
                    return taxTypeList;
                }

                public void setTaxTypeList(List<String> taxTypeList) {
                    this.taxTypeList = taxTypeList;
                }
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    return obj == null ? new TaxCode() : obj;
                }
                /**
                 * Designator must be present. parseToStartTag fails if it is missing, so a TaxCode
                 * cannot be read without one.
                 */
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject( obj );
                    {
                        ctx.parseToStartTag( null, "Designator" );
                        // The CollectionPoint attribute is optional and becomes null when absent.
                        // It must be read before parsePastStartTag moves beyond the tag's
                        // attributes.
                        obj.setDesignatorCollectionPoint( ctx.attributeText(null, "CollectionPoint", null) );
                        ctx.parsePastStartTag( null, "Designator" );
                        obj.setDesignatorString( ctx.parseContentText() );
                        ctx.parsePastCurrentEndTag( null, "Designator" );
                        // If no tax type follows, the list is replaced with null rather than kept
                        // empty. Callers of getTaxTypeList() must handle null after unmarshalling.
                        obj.setTaxTypeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_126(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_126(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxTypeList(), ctx), ctx) : null );
                    }
                    ctx.popObject();
                    return obj;
                }
                /**
                 * The steps write the start tag, then the optional attribute, then close the start
                 * tag. Attributes cannot be added after closeStartContent().
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject( obj );
                    {
                        MarshallingContext context = ctx.startTagAttributes( 0, "Designator" );
                        if (obj.getDesignatorCollectionPoint() != null) {
                            context = context.attribute( 0, "CollectionPoint", obj.getDesignatorCollectionPoint() );
                        }
                        // writeContent receives getDesignatorString() directly, so the Designator
                        // element is always written, even when the string is null.
                        context.closeStartContent( ).writeContent( obj.getDesignatorString() ).endTag( 0, "Designator" );
                        List val = obj.getTaxTypeList();
                        if (val != null) {
                            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_152(val, ctx);
                        }
                    }
                    ctx.popObject();
                }
            }

            private String provinceCode;

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            private String governmentBody;

            public String getGovernmentBody() {
                return governmentBody;
            }

            public void setGovernmentBody(String governmentBody) {
                this.governmentBody = governmentBody;
            }

            private String exemptALL;

            public String getExemptALL() {
                return exemptALL;
            }

            public void setExemptALL(String exemptALL) {
                this.exemptALL = exemptALL;
            }
            /**
             * Returns the given instance unchanged, or a new one when it is null, so later reads
             * fill in an existing object.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new TaxExemption() : obj;
            }
            /**
             * Child elements are read in a fixed order: choice, tax codes, country codes,
             * ProvinceCode, GovernmentBody. Input in any other order is not matched by these
             * steps. Absent parts become null, including the lists that start empty.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    // The Choice is created only when one of its alternatives is next. Otherwise
                    // the field is set to null.
                    obj.setChoice( Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChoice(), ctx), ctx) : null );
                    obj.setTaxCodeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_125(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_127(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxCodeList(), ctx), ctx) : null );
                    obj.setCountryCodeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_127(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_128(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCountryCodeList(), ctx), ctx) : null );
                    // Optional element. The trailing null argument is the value stored when
                    // ProvinceCode is absent.
                    obj.setProvinceCode( ctx.parseElementText(null, "ProvinceCode", null) );
                    obj.setGovernmentBody( ctx.parseElementText(null, "GovernmentBody", null) );
                }
                ctx.popObject();
                return obj;
            }
            /**
             * Reads only the ExemptALL attribute. Elements are handled separately in
             * unmarshal_1_0, so the two must be called on the same object to fill it completely.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject( obj );
                {
                    obj.setExemptALL( ctx.attributeText(null, "ExemptALL", null) );
                }
                ctx.popObject();
                return obj;
            }
            /**
             * Each part is skipped when null, and parts are written in the same order
             * unmarshal_1_0 reads them, so the output can be read back.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    MarshallingContext context = ctx;
                    Choice val = obj.getChoice();
                    if (val != null) {
                        Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(val, ctx);
                    }
                    List val2 = obj.getTaxCodeList();
                    if (val2 != null) {
                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_153(val2, ctx);
                    }
                    val2 = obj.getCountryCodeList();
                    if (val2 != null) {
                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_154(val2, ctx);
                    }
                    if (obj.getProvinceCode() != null) {
                        // The chained context is reused for GovernmentBody so that it follows
                        // ProvinceCode.
                        context = context.element( 0, "ProvinceCode", obj.getProvinceCode() );
                    }
                    if (obj.getGovernmentBody() != null) {
                        context.element( 0, "GovernmentBody", obj.getGovernmentBody() );
                    }
                }
                ctx.popObject();
            }
            /**
             * Writes ExemptALL only when it is non-null. With no attribute present, reading it
             * back gives null again.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    if (obj.getExemptALL() != null) {
                        ctx.attribute( 0, "ExemptALL", obj.getExemptALL() );
                    }
                }
                ctx.popObject();
            }
        }

        public static enum FareType implements Serializable {
            NEGO, PUBL, BOTH, ATPC, OPT;
        }

        public static enum BestPricing implements Serializable {
            Y, C, N;
        }

        public static enum Cabin implements Serializable {
            C, F, P, W, Y;
        }

        public static enum ConnectionSelection implements Serializable {
            Y, N;
        }
    }

    /**
     * A total Amount carried as an attribute, plus the fee elements.
     */
    public static class FeeGroup implements Serializable {
        private List<Fee> feeList = new ArrayList<Fee>();

        public List<Fee> getFeeList() {
            return feeList;
        }

        public void setFeeList(List<Fee> feeList) {
            this.feeList = feeList;
        }

        private BigInteger amount;

        public BigInteger getAmount() {
            return amount;
        }

        public void setAmount(BigInteger amount) {
            this.amount = amount;
        }

        /**
         * Fee amounts are whole numbers held as BigInteger, so there is no overflow on large
         * values and no fractional part is accepted.
         */
        public static class Fee implements Serializable {
            private BigInteger amount;

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }

            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Wraps a list of text lines, written inside a DescriptionDetails element.
             */
            public static class DescriptionDetails implements Serializable {
                private List<String> textList = new ArrayList<String>();

                public List<String> getTextList() {
                    return textList;
                }

                public void setTextList(List<String> textList) {
                    this.textList = textList;
                }
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    return obj == null ? new DescriptionDetails() : obj;
                }
                /**
                 * The text list is read without a presence test, unlike the optional lists
                 * elsewhere, so this part is always treated as present inside DescriptionDetails.
                 */
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject( obj );
                    {
                        obj.setTextList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_11(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx) );
                    }
                    ctx.popObject();
                    return obj;
                }
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject( obj );
                    {
                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_13(obj.getTextList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private DescriptionDetails descriptionDetails;

            public DescriptionDetails getDescriptionDetails() {
                return descriptionDetails;
            }

            public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                this.descriptionDetails = descriptionDetails;
            }

            private String serviceCode;

            public String getServiceCode() {
                return serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            private String subCode;

            public String getSubCode() {
                return subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            private String refundable;

            public String getRefundable() {
                return refundable;
            }

            public void setRefundable(String refundable) {
                this.refundable = refundable;
            }
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new Fee() : obj;
            }
            /**
             * Amount is required and comes first. The element text is trimmed before conversion,
             * so "  150 " becomes 150. A non-integer value such as "12.50" makes new BigInteger
             * throw NumberFormatException.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    String str = WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
                    obj.setAmount( str == null ? null : new BigInteger(str) );
                    obj.setDescription( ctx.parseElementText(null, "Description", null) );
                    // DescriptionDetails is optional. The wrapper tag is consumed here, and its
                    // contents are read by DescriptionDetails.
                    if (ctx.isAt(null, "DescriptionDetails")) {
                        ctx.parsePastStartTag( null, "DescriptionDetails" );
                        obj.setDescriptionDetails( DescriptionDetails.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DescriptionDetails.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDescriptionDetails(), ctx), ctx) );
                        ctx.parsePastCurrentEndTag( null, "DescriptionDetails" );
                    } else {
                        // Clears any details left on a reused instance when the element is absent.
                        obj.setDescriptionDetails( null );
                    }
                }
                ctx.popObject();
                return obj;
            }
            /**
             * ServiceCode, SubCode and Refundable are each optional and become null when missing.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject( obj );
                {
                    obj.setServiceCode( ctx.attributeText(null, "ServiceCode", null) );
                    obj.setSubCode( ctx.attributeText(null, "SubCode", null) );
                    obj.setRefundable( ctx.attributeText(null, "Refundable", null) );
                }
                ctx.popObject();
                return obj;
            }
            /**
             * getAmount() is dereferenced with no null check, so marshalling a Fee whose amount is
             * null throws NullPointerException. Description and DescriptionDetails are omitted
             * when null.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    MarshallingContext context = ctx.element( 0, "Amount", obj.getAmount().toString() );
                    if (obj.getDescription() != null) {
                        context.element( 0, "Description", obj.getDescription() );
                    }
                    if (obj.getDescriptionDetails() != null) {
                        DescriptionDetails val = obj.getDescriptionDetails();
                        // The wrapper tag is written here because DescriptionDetails writes only
                        // its contents.
                        ctx.startTag( 0, "DescriptionDetails" );
                        DescriptionDetails.JiBX_binding_CommonTicketingTypes_marshal_1_0(val, ctx);
                        ctx.endTag( 0, "DescriptionDetails" );
                    }
                }
                ctx.popObject();
            }
            /**
             * Only non-null attributes are written. The context returned by each call is chained
             * to the next.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    MarshallingContext context = ctx;
                    if (obj.getServiceCode() != null) {
                        context = context.attribute( 0, "ServiceCode", obj.getServiceCode() );
                    }
                    if (obj.getSubCode() != null) {
                        context = context.attribute( 0, "SubCode", obj.getSubCode() );
                    }
                    if (obj.getRefundable() != null) {
                        context.attribute( 0, "Refundable", obj.getRefundable() );
                    }
                }
                ctx.popObject();
            }
        }

        public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new FeeGroup() : obj;
        }
        /**
         * Fills the fee list in place when the group already has one, because the current list is
         * passed in to be reused.
         */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject( obj );
            {
                obj.setFeeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_129(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFeeList(), ctx), ctx) );
            }
            ctx.popObject();
            return obj;
        }
        /**
         * The Amount attribute is trimmed and parsed as a BigInteger. Whitespace around digits is
         * tolerated, but a decimal or empty value throws NumberFormatException.
         */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject( obj );
            {
                String str = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                obj.setAmount( str == null ? null : new BigInteger(str) );
            }
            ctx.popObject();
            return obj;
        }
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject( obj );
            {
                // The fee list is passed on without a null check. Setting it to null before
                // marshalling leaves the null handling to the called list writer.
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_155(obj.getFeeList(), ctx);
            }
            ctx.popObject();
        }
        /**
         * Amount is written unconditionally, and a null amount throws NullPointerException here.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject( obj );
            {
                ctx.attribute( 0, "Amount", obj.getAmount().toString() );
            }
            ctx.popObject();
        }
    }
}
