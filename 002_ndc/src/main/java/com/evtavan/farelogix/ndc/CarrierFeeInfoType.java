/*
 * Reads and writes carrier fee data as XML through the JiBX runtime: an optional payment form, an
 * optional list of fees and optional taxes, with each fee holding its own amounts, taxes, payment
 * form, fare component and airline. Unmarshalling walks the child elements in one fixed order and
 * hands each nested element to the static unmarshal method of the matching nested class. Repeated
 * fee and fee-amount elements go through JiBX_farelogix_ndcMungeAdapter. Marshalling emits the
 * same elements in the same order and skips null optional fields. Every newinstance method keeps
 * an object already held in the field and creates one only when the field is null, so
 * unmarshalling into an existing tree updates it in place.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Implementing IUnmarshallable and IMarshallable lets a JiBX context call unmarshal and marshal on
 * an instance directly. Both calls look up the handler registered under this class name and pass
 * this object to it, so the static methods below do the real work.
 */
public class CarrierFeeInfoType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * All three fields are optional in the XML. Unmarshalling sets a field to null when its
     * element is absent, so an object that is read twice does not keep a value from the earlier
     * document.
     */
    private AcceptedPaymentFormType paymentForm;
    private CarrierFeeInfoType.CarrierFees carrierFees;
    private TaxDetailType taxes;
    /**
     * JiBX reads this constant to find the binding factory class for this type. The factory's
     * class name is wrapped in vertical bars.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public CarrierFeeInfoType() {
    }

    public AcceptedPaymentFormType getPaymentForm() {
        return this.paymentForm;
    }

    public void setPaymentForm(AcceptedPaymentFormType paymentForm) {
        this.paymentForm = paymentForm;
    }

    public CarrierFeeInfoType.CarrierFees getCarrierFees() {
        return this.carrierFees;
    }

    public void setCarrierFees(CarrierFeeInfoType.CarrierFees carrierFees) {
        this.carrierFees = carrierFees;
    }

    public TaxDetailType getTaxes() {
        return this.taxes;
    }

    public void setTaxes(TaxDetailType taxes) {
        this.taxes = taxes;
    }

    /**
     * Returns the given target unchanged when it is non-null and creates a new empty instance only
     * when it is null. This lets the caller reuse an existing object when unmarshalling.
     */
    public static CarrierFeeInfoType JiBX_farelogix_ndc_newinstance_1_0(CarrierFeeInfoType target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new CarrierFeeInfoType();
        }

        return target;
    }

    /**
     * The children are read strictly in the order PaymentForm, CarrierFees, Taxes, matching the
     * order the marshal method writes them. An element that appears out of that order is not
     * matched by the checks below.
     */
    public static CarrierFeeInfoType JiBX_farelogix_ndc_unmarshal_1_0(CarrierFeeInfoType target, UnmarshallingContext ctx) throws JiBXException {
        // Keeps the target on the context's object stack while its children are read. Every path
        // through this method reaches the popObject at the end, which keeps pushes and pops
        // balanced.
        ctx.pushTrackedObject(target);
        AcceptedPaymentFormType paymentFormValue;
        // The payment form has its own registered mapping, so its presence is tested by asking
        // that unmarshaller rather than by checking an element name here.
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").isPresent(ctx)) {
            paymentFormValue = null;
        } else {
            // The current value is handed to the unmarshaller so that an existing payment form
            // object can be filled in rather than replaced.
            AcceptedPaymentFormType currentPaymentForm = target.getPaymentForm();
            paymentFormValue = (AcceptedPaymentFormType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").unmarshal(currentPaymentForm, ctx);
        }

        target.setPaymentForm(paymentFormValue);
        // CarrierFees carries no attributes, so the parser moves straight past its start tag,
        // reads the fee list as content, then consumes the matching end tag.
        if (ctx.isAt((String)null, "CarrierFees")) {
            ctx.parsePastStartTag((String)null, "CarrierFees");
            target.setCarrierFees(CarrierFeeInfoType.CarrierFees.JiBX_farelogix_ndc_unmarshal_1_0(CarrierFeeInfoType.CarrierFees.JiBX_farelogix_ndc_newinstance_1_0(target.getCarrierFees(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "CarrierFees");
        } else {
            target.setCarrierFees((CarrierFeeInfoType.CarrierFees)null);
        }

        // Taxes is read in two phases because it has attributes. The parser stops on the start tag
        // so the attributes can be read, then moves past it to read the content, then consumes the
        // end tag. Merging the phases would lose either the attributes or the content.
        if (ctx.isAt((String)null, "Taxes")) {
            ctx.parseToStartTag((String)null, "Taxes");
            // newinstance_2_0 reuses the taxes object already in the field when there is one. The
            // attribute pass then fills that object before the content pass runs.
            target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(target.getTaxes(), ctx), ctx));
            ctx.parsePastStartTag((String)null, "Taxes");
            target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(target.getTaxes(), ctx));
            ctx.parsePastCurrentEndTag((String)null, "Taxes");
        } else {
            target.setTaxes((TaxDetailType)null);
        }

        // Pops the target that was pushed on entry, so the caller's object is back on top of the
        // stack.
        ctx.popObject();
        return target;
    }

    /**
     * Delegates to the unmarshaller registered for this class name, which ends up filling this
     * instance in place.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarrierFeeInfoType").unmarshal(this, ctx);
    }

    /**
     * Returns the key under which the marshaller and unmarshaller for this type are looked up.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CarrierFeeInfoType";
    }

    /**
     * Writes the children in the same order the unmarshal method reads them. Each child is written
     * only when its field is non-null, so an object with all fields null produces no child
     * elements.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(CarrierFeeInfoType source, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(source);
        // The payment form is written by its own registered marshaller, which emits the element
        // itself. No tag is opened for it here.
        if (source.getPaymentForm() != null) {
            AcceptedPaymentFormType paymentForm = source.getPaymentForm();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").marshal(paymentForm, ctx);
        }

        // CarrierFees has no attributes, so a plain start tag is written, then the fee list, then
        // the end tag.
        if (source.getCarrierFees() != null) {
            CarrierFeeInfoType.CarrierFees carrierFees = source.getCarrierFees();
            ctx.startTag(0, "CarrierFees");
            CarrierFeeInfoType.CarrierFees.JiBX_farelogix_ndc_marshal_1_0(carrierFees, ctx);
            ctx.endTag(0, "CarrierFees");
        }

        // The start tag is opened in attribute mode so the taxes attributes can be added.
        // closeStartContent must come after those attributes and before any content, or the
        // attributes would have nowhere to go.
        if (source.getTaxes() != null) {
            TaxDetailType taxes = source.getTaxes();
            ctx.startTagAttributes(0, "Taxes");
            TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(taxes, ctx);
            ctx.closeStartContent();
            TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(taxes, ctx);
            ctx.endTag(0, "Taxes");
        }

        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered for this class name. That marshaller writes this
     * instance at the context's current position.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CarrierFeeInfoType").marshal(this, ctx);
    }

    /**
     * Returns true as soon as any one of the three optional children is at the parser's position.
     * For example, a document whose next element is Taxes gives true even with no payment form or
     * CarrierFees. The result tells a caller whether this type has any content to read.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").isPresent(ctx) || ctx.isAt((String)null, "CarrierFees") || ctx.isAt((String)null, "Taxes");
    }

    /**
     * Wraps the repeated fee elements found inside a CarrierFees element. It is read and written
     * only through the enclosing type.
     */
    public static class CarrierFees implements Serializable {
        /**
         * Starts as an empty list, so getFeeList does not return null on a new instance unless
         * setFeeList was given null.
         */
        private List<CarrierFeeInfoType.CarrierFees.Fee> feeList = new ArrayList<>();

        public CarrierFees() {
        }

        public List<CarrierFeeInfoType.CarrierFees.Fee> getFeeList() {
            return this.feeList;
        }

        public void setFeeList(List<CarrierFeeInfoType.CarrierFees.Fee> list) {
            this.feeList = list;
        }

        /**
         * Reuses a non-null target and otherwise creates an empty wrapper with an empty fee list.
         */
        public static CarrierFeeInfoType.CarrierFees JiBX_farelogix_ndc_newinstance_1_0(CarrierFeeInfoType.CarrierFees target, UnmarshallingContext ctx) throws JiBXException {
            if (target == null) {
                target = new CarrierFeeInfoType.CarrierFees();
            }

            return target;
        }

        /**
         * Hands the existing list, or a new one from the adapter's newinstance method, to the
         * adapter. The adapter reads the repeated fee elements into it, and the returned list
         * replaces the field.
         */
        public static CarrierFeeInfoType.CarrierFees JiBX_farelogix_ndc_unmarshal_1_0(CarrierFeeInfoType.CarrierFees target, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            target.setFeeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_381(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getFeeList(), ctx), ctx));
            ctx.popObject();
            return target;
        }

        /**
         * Writes the fee list through the adapter. No wrapper tag is written here because the
         * caller has already opened CarrierFees.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(CarrierFeeInfoType.CarrierFees source, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(source);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_382(source.getFeeList(), ctx);
            ctx.popObject();
        }

        /**
         * Each fee has a required Type and an ApplicationCode-bearing amount list, plus optional
         * taxes, payment form, fare component, airline and two optional codes. The fields are read
         * and written in the order they are declared.
         */
        public static class Fee implements Serializable {
            private String type;
            /**
             * Starts as an empty list so the adapter has a list to fill when the fee is first
             * unmarshalled.
             */
            private List<CarrierFeeInfoType.CarrierFees.Fee.FeeAmount> feeAmountList = new ArrayList<>();
            private TaxDetailType taxes;
            private AcceptedPaymentFormType paymentForm;
            private CarrierFeeInfoType.CarrierFees.Fee.FareComponent fareComponent;
            private CarrierFeeInfoType.CarrierFees.Fee.AirlineID airlineID;
            private String fareClassCode;
            private String reportingCode;

            public Fee() {
            }

            public String getType() {
                return this.type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<CarrierFeeInfoType.CarrierFees.Fee.FeeAmount> getFeeAmountList() {
                return this.feeAmountList;
            }

            public void setFeeAmountList(List<CarrierFeeInfoType.CarrierFees.Fee.FeeAmount> list) {
                this.feeAmountList = list;
            }

            public TaxDetailType getTaxes() {
                return this.taxes;
            }

            public void setTaxes(TaxDetailType taxes) {
                this.taxes = taxes;
            }

            public AcceptedPaymentFormType getPaymentForm() {
                return this.paymentForm;
            }

            public void setPaymentForm(AcceptedPaymentFormType paymentForm) {
                this.paymentForm = paymentForm;
            }

            public CarrierFeeInfoType.CarrierFees.Fee.FareComponent getFareComponent() {
                return this.fareComponent;
            }

            public void setFareComponent(CarrierFeeInfoType.CarrierFees.Fee.FareComponent fareComponent) {
                this.fareComponent = fareComponent;
            }

            public CarrierFeeInfoType.CarrierFees.Fee.AirlineID getAirlineID() {
                return this.airlineID;
            }

            public void setAirlineID(CarrierFeeInfoType.CarrierFees.Fee.AirlineID airlineID) {
                this.airlineID = airlineID;
            }

            public String getFareClassCode() {
                return this.fareClassCode;
            }

            public void setFareClassCode(String fareClassCode) {
                this.fareClassCode = fareClassCode;
            }

            public String getReportingCode() {
                return this.reportingCode;
            }

            public void setReportingCode(String reportingCode) {
                this.reportingCode = reportingCode;
            }

            /**
             * Reuses a non-null target, otherwise creates an empty fee.
             */
            public static CarrierFeeInfoType.CarrierFees.Fee JiBX_farelogix_ndc_newinstance_1_0(CarrierFeeInfoType.CarrierFees.Fee target, UnmarshallingContext ctx) throws JiBXException {
                if (target == null) {
                    target = new CarrierFeeInfoType.CarrierFees.Fee();
                }

                return target;
            }

            /**
             * Type is read with the two-argument parseElementText, which has no default, so the
             * Type element must be present. Every later child is optional and falls back to null
             * when absent.
             */
            public static CarrierFeeInfoType.CarrierFees.Fee JiBX_farelogix_ndc_unmarshal_1_0(CarrierFeeInfoType.CarrierFees.Fee target, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                target.setType(ctx.parseElementText((String)null, "Type"));
                // The amount elements are read by the adapter into the existing list, or into a
                // new one from its newinstance method, and the result replaces the field.
                target.setFeeAmountList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_380(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getFeeAmountList(), ctx), ctx));
                // Same two-phase read as the outer taxes: the attributes are read while positioned
                // on the start tag, then the content is read, then the end tag is consumed.
                if (ctx.isAt((String)null, "Taxes")) {
                    ctx.parseToStartTag((String)null, "Taxes");
                    target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(target.getTaxes(), ctx), ctx));
                    ctx.parsePastStartTag((String)null, "Taxes");
                    target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(target.getTaxes(), ctx));
                    ctx.parsePastCurrentEndTag((String)null, "Taxes");
                } else {
                    target.setTaxes((TaxDetailType)null);
                }

                AcceptedPaymentFormType paymentFormValue;
                // The payment form's presence is decided by its own registered unmarshaller. When
                // it is absent, the field is set to null rather than left as it was.
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").isPresent(ctx)) {
                    paymentFormValue = null;
                } else {
                    AcceptedPaymentFormType currentPaymentForm = target.getPaymentForm();
                    paymentFormValue = (AcceptedPaymentFormType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").unmarshal(currentPaymentForm, ctx);
                }

                target.setPaymentForm(paymentFormValue);
                // FareComponent has no attributes, so its start tag is passed directly before its
                // four child elements are read.
                if (ctx.isAt((String)null, "FareComponent")) {
                    ctx.parsePastStartTag((String)null, "FareComponent");
                    target.setFareComponent(CarrierFeeInfoType.CarrierFees.Fee.FareComponent.JiBX_farelogix_ndc_unmarshal_1_0(CarrierFeeInfoType.CarrierFees.Fee.FareComponent.JiBX_farelogix_ndc_newinstance_1_0(target.getFareComponent(), ctx), ctx));
                    ctx.parsePastCurrentEndTag((String)null, "FareComponent");
                } else {
                    target.setFareComponent((CarrierFeeInfoType.CarrierFees.Fee.FareComponent)null);
                }

                // AirlineID has attributes, so it uses the same stop, read attributes, pass tag,
                // read content sequence as Taxes.
                if (ctx.isAt((String)null, "AirlineID")) {
                    ctx.parseToStartTag((String)null, "AirlineID");
                    target.setAirlineID(CarrierFeeInfoType.CarrierFees.Fee.AirlineID.JiBX_farelogix_ndc_unmarshalAttr_2_0(CarrierFeeInfoType.CarrierFees.Fee.AirlineID.JiBX_farelogix_ndc_newinstance_2_0(target.getAirlineID(), ctx), ctx));
                    ctx.parsePastStartTag((String)null, "AirlineID");
                    target.setAirlineID(CarrierFeeInfoType.CarrierFees.Fee.AirlineID.JiBX_farelogix_ndc_unmarshal_2_0(target.getAirlineID(), ctx));
                    ctx.parsePastCurrentEndTag((String)null, "AirlineID");
                } else {
                    target.setAirlineID((CarrierFeeInfoType.CarrierFees.Fee.AirlineID)null);
                }

                // The three-argument form returns the given null default when the element is
                // missing, so FareClassCode and ReportingCode may be absent while Type may not.
                target.setFareClassCode(ctx.parseElementText((String)null, "FareClassCode", (String)null));
                target.setReportingCode(ctx.parseElementText((String)null, "ReportingCode", (String)null));
                ctx.popObject();
                return target;
            }

            /**
             * Type and the amount list are written unconditionally. Each later child is written
             * only when non-null, in the same order the unmarshal method expects.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(CarrierFeeInfoType.CarrierFees.Fee source, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(source);
                // element returns the context, and that context is kept in out so the trailing
                // optional text elements can be chained from it.
                MarshallingContext out = ctx.element(0, "Type", source.getType());
                // The adapter writes each fee amount in the list, so an empty list writes nothing
                // at this point.
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_381(source.getFeeAmountList(), ctx);
                TaxDetailType taxes;
                if (source.getTaxes() != null) {
                    taxes = source.getTaxes();
                    // Attributes of the taxes object must be added before closeStartContent ends
                    // the start tag, and only then can the content follow.
                    ctx.startTagAttributes(0, "Taxes");
                    TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(taxes, ctx);
                    ctx.closeStartContent();
                    TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(taxes, ctx);
                    ctx.endTag(0, "Taxes");
                }

                // The payment form's own marshaller writes the whole element, so no tag is opened
                // here.
                if (source.getPaymentForm() != null) {
                    AcceptedPaymentFormType paymentForm = source.getPaymentForm();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AcceptedPaymentFormType").marshal(paymentForm, ctx);
                }

                CarrierFeeInfoType.CarrierFees.Fee.FareComponent fareComponent;
                if (source.getFareComponent() != null) {
                    fareComponent = source.getFareComponent();
                    ctx.startTag(0, "FareComponent");
                    CarrierFeeInfoType.CarrierFees.Fee.FareComponent.JiBX_farelogix_ndc_marshal_1_0(fareComponent, ctx);
                    ctx.endTag(0, "FareComponent");
                }

                CarrierFeeInfoType.CarrierFees.Fee.AirlineID airlineID;
                if (source.getAirlineID() != null) {
                    airlineID = source.getAirlineID();
                    // The AirlineID start tag is opened in attribute mode because both the
                    // inherited attributes and Name are written onto it before the content.
                    ctx.startTagAttributes(0, "AirlineID");
                    CarrierFeeInfoType.CarrierFees.Fee.AirlineID.JiBX_farelogix_ndc_marshalAttr_2_0(airlineID, ctx);
                    ctx.closeStartContent();
                    CarrierFeeInfoType.CarrierFees.Fee.AirlineID.JiBX_farelogix_ndc_marshal_2_0(airlineID, ctx);
                    ctx.endTag(0, "AirlineID");
                }

                // out is reassigned after FareClassCode so that ReportingCode is chained from the
                // latest returned context.
                if (source.getFareClassCode() != null) {
                    out = out.element(0, "FareClassCode", source.getFareClassCode());
                }

                if (source.getReportingCode() != null) {
                    out.element(0, "ReportingCode", source.getReportingCode());
                }

                ctx.popObject();
            }

            /**
             * Adds an optional Name attribute to AirlineIDType. Every method here runs the
             * inherited mapping first and then handles Name.
             */
            public static class AirlineID extends AirlineIDType implements Serializable {
                private String name;

                public AirlineID() {
                }

                public String getName() {
                    return this.name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Reuses a non-null target, otherwise creates an empty airline element.
                 */
                public static CarrierFeeInfoType.CarrierFees.Fee.AirlineID JiBX_farelogix_ndc_newinstance_2_0(CarrierFeeInfoType.CarrierFees.Fee.AirlineID target, UnmarshallingContext ctx) throws JiBXException {
                    if (target == null) {
                        target = new CarrierFeeInfoType.CarrierFees.Fee.AirlineID();
                    }

                    return target;
                }

                /**
                 * Reads the inherited attributes first, then Name. The attribute form with a null
                 * default leaves Name null when the attribute is absent.
                 */
                public static CarrierFeeInfoType.CarrierFees.Fee.AirlineID JiBX_farelogix_ndc_unmarshalAttr_2_0(CarrierFeeInfoType.CarrierFees.Fee.AirlineID target, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(target);
                    AirlineIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(target, ctx);
                    target.setName(ctx.attributeText((String)null, "Name", (String)null));
                    ctx.popObject();
                    return target;
                }

                /**
                 * Only the inherited content mapping applies to the element body; Name is read in
                 * the attribute pass. pushObject and popObject bracket the call so the inherited
                 * method sees this target as the current object.
                 */
                public static CarrierFeeInfoType.CarrierFees.Fee.AirlineID JiBX_farelogix_ndc_unmarshal_2_0(CarrierFeeInfoType.CarrierFees.Fee.AirlineID target, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(target);
                    AirlineIDType.JiBX_farelogix_ndc_unmarshal_1_0(target, ctx);
                    ctx.popObject();
                    return target;
                }

                /**
                 * Writes the inherited attributes, then adds Name only when it is non-null. The
                 * caller must call this before closeStartContent.
                 */
                public static void JiBX_farelogix_ndc_marshalAttr_2_0(CarrierFeeInfoType.CarrierFees.Fee.AirlineID source, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(source);
                    AirlineIDType.JiBX_farelogix_ndc_marshalAttr_1_0(source, ctx);
                    if (source.getName() != null) {
                        ctx.attribute(0, "Name", source.getName());
                    }

                    ctx.popObject();
                }

                /**
                 * Writes the element body through the inherited mapping only, since Name was
                 * already written as an attribute.
                 */
                public static void JiBX_farelogix_ndc_marshal_2_0(CarrierFeeInfoType.CarrierFees.Fee.AirlineID source, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(source);
                    AirlineIDType.JiBX_farelogix_ndc_marshal_1_0(source, ctx);
                    ctx.popObject();
                }
            }

            /**
             * The four children are all optional and are read and written in the order Number,
             * TariffNumber, RuleNumber, RuleCode.
             */
            public static class FareComponent implements Serializable {
                /**
                 * BigInteger allows a number of any size with no overflow, for example a Number of
                 * 12345678901234567890.
                 */
                private BigInteger number;
                private String tariffNumber;
                private String ruleNumber;
                private String ruleCode;

                public FareComponent() {
                }

                public BigInteger getNumber() {
                    return this.number;
                }

                public void setNumber(BigInteger number) {
                    this.number = number;
                }

                public String getTariffNumber() {
                    return this.tariffNumber;
                }

                public void setTariffNumber(String tariffNumber) {
                    this.tariffNumber = tariffNumber;
                }

                public String getRuleNumber() {
                    return this.ruleNumber;
                }

                public void setRuleNumber(String ruleNumber) {
                    this.ruleNumber = ruleNumber;
                }

                public String getRuleCode() {
                    return this.ruleCode;
                }

                public void setRuleCode(String ruleCode) {
                    this.ruleCode = ruleCode;
                }

                /**
                 * Reuses a non-null target, otherwise creates an empty fare component.
                 */
                public static CarrierFeeInfoType.CarrierFees.Fee.FareComponent JiBX_farelogix_ndc_newinstance_1_0(CarrierFeeInfoType.CarrierFees.Fee.FareComponent target, UnmarshallingContext ctx) throws JiBXException {
                    if (target == null) {
                        target = new CarrierFeeInfoType.CarrierFees.Fee.FareComponent();
                    }

                    return target;
                }

                /**
                 * Each child uses the defaulting parseElementText, so any of them may be missing
                 * and the matching field becomes null.
                 */
                public static CarrierFeeInfoType.CarrierFees.Fee.FareComponent JiBX_farelogix_ndc_unmarshal_1_0(CarrierFeeInfoType.CarrierFees.Fee.FareComponent target, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(target);
                    // Surrounding whitespace is trimmed before conversion. For example, " 2 "
                    // becomes "2" and then BigInteger 2. Text that is still not a valid integer
                    // makes the BigInteger constructor throw NumberFormatException.
                    String numberText = WhitespaceConversions.trim(ctx.parseElementText((String)null, "Number", (String)null));
                    // A missing Number element gives null here instead of a conversion attempt.
                    target.setNumber(numberText == null ? null : new BigInteger(numberText));
                    target.setTariffNumber(ctx.parseElementText((String)null, "TariffNumber", (String)null));
                    target.setRuleNumber(ctx.parseElementText((String)null, "RuleNumber", (String)null));
                    target.setRuleCode(ctx.parseElementText((String)null, "RuleCode", (String)null));
                    ctx.popObject();
                    return target;
                }

                /**
                 * Writes only the non-null children. Number is written back as its decimal string,
                 * so BigInteger 2 becomes "2".
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(CarrierFeeInfoType.CarrierFees.Fee.FareComponent source, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(source);
                    // out starts as the context itself so the chain works even when Number is null
                    // and nothing has been written yet.
                    MarshallingContext out = ctx;
                    if (source.getNumber() != null) {
                        out = ctx.element(0, "Number", source.getNumber().toString());
                    }

                    if (source.getTariffNumber() != null) {
                        out = out.element(0, "TariffNumber", source.getTariffNumber());
                    }

                    if (source.getRuleNumber() != null) {
                        out = out.element(0, "RuleNumber", source.getRuleNumber());
                    }

                    if (source.getRuleCode() != null) {
                        out.element(0, "RuleCode", source.getRuleCode());
                    }

                    ctx.popObject();
                }
            }

            /**
             * Type, Amount, ApplicationCode, DepartureCode and ArrivalCode are read without any
             * presence check. Only CurrencyCode is optional.
             */
            public static class FeeAmount implements Serializable {
                private String type;
                private CurrencyAmountOptType amount;
                private String currencyCode;
                private String applicationCode;
                private DepartureCode departureCode;
                private ArrivalCode arrivalCode;

                public FeeAmount() {
                }

                public String getType() {
                    return this.type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public CurrencyAmountOptType getAmount() {
                    return this.amount;
                }

                public void setAmount(CurrencyAmountOptType amount) {
                    this.amount = amount;
                }

                public String getCurrencyCode() {
                    return this.currencyCode;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                public String getApplicationCode() {
                    return this.applicationCode;
                }

                public void setApplicationCode(String applicationCode) {
                    this.applicationCode = applicationCode;
                }

                public DepartureCode getDepartureCode() {
                    return this.departureCode;
                }

                public void setDepartureCode(DepartureCode departureCode) {
                    this.departureCode = departureCode;
                }

                public ArrivalCode getArrivalCode() {
                    return this.arrivalCode;
                }

                public void setArrivalCode(ArrivalCode arrivalCode) {
                    this.arrivalCode = arrivalCode;
                }

                /**
                 * Reuses a non-null target, otherwise creates an empty amount.
                 */
                public static CarrierFeeInfoType.CarrierFees.Fee.FeeAmount JiBX_farelogix_ndc_newinstance_1_0(CarrierFeeInfoType.CarrierFees.Fee.FeeAmount target, UnmarshallingContext ctx) throws JiBXException {
                    if (target == null) {
                        target = new CarrierFeeInfoType.CarrierFees.Fee.FeeAmount();
                    }

                    return target;
                }

                /**
                 * The read order matches the write order in the marshal method. Changing either
                 * one alone would make documents written by this class unreadable by it.
                 */
                public static CarrierFeeInfoType.CarrierFees.Fee.FeeAmount JiBX_farelogix_ndc_unmarshal_1_0(CarrierFeeInfoType.CarrierFees.Fee.FeeAmount target, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(target);
                    // There is no default here, so a missing Type element stops the read with an
                    // error.
                    target.setType(ctx.parseElementText((String)null, "Type"));
                    // parseToStartTag requires the Amount element at this position. The attributes
                    // are read while positioned on the start tag, and the content is read after
                    // moving past it.
                    ctx.parseToStartTag((String)null, "Amount");
                    // newinstance_1_0 reuses the amount object already in the field when there is
                    // one, and the attribute pass fills it first.
                    target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(target.getAmount(), ctx), ctx));
                    ctx.parsePastStartTag((String)null, "Amount");
                    target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(target.getAmount(), ctx));
                    ctx.parsePastCurrentEndTag((String)null, "Amount");
                    // CurrencyCode uses the defaulting form, so it becomes null when absent,
                    // unlike ApplicationCode on the next line, which must be present.
                    target.setCurrencyCode(ctx.parseElementText((String)null, "CurrencyCode", (String)null));
                    target.setApplicationCode(ctx.parseElementText((String)null, "ApplicationCode"));
                    // Each code field's current value is passed to its registered unmarshaller so
                    // that an existing object can be reused. The cast restores the concrete type
                    // from the unmarshaller's Object result.
                    DepartureCode departureCode = target.getDepartureCode();
                    target.setDepartureCode((DepartureCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DepartureCode").unmarshal(departureCode, ctx));
                    ArrivalCode arrivalCode = target.getArrivalCode();
                    target.setArrivalCode((ArrivalCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ArrivalCode").unmarshal(arrivalCode, ctx));
                    ctx.popObject();
                    return target;
                }

                /**
                 * Type, Amount and ApplicationCode are written unconditionally. CurrencyCode is
                 * written only when non-null. Both code fields are handed to their registered
                 * marshallers without a null check.
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(CarrierFeeInfoType.CarrierFees.Fee.FeeAmount source, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(source);
                    // The returned context is kept in out so CurrencyCode and ApplicationCode can
                    // be chained from it after Amount has been written.
                    MarshallingContext out = ctx.element(0, "Type", source.getType());
                    // Opens Amount and declares the namespace at index 3 with prefix ns1 on this
                    // element. The start tag stays open so the attributes written next land on it.
                    MarshallingContext amountStart = ctx.startTagNamespaces(0, "Amount", new int[]{3}, new String[]{"ns1"});
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(source.getAmount(), ctx);
                    // Ends the start tag after the attributes. The context it returns is used to
                    // close Amount once the content has been written.
                    MarshallingContext amountContent = amountStart.closeStartContent();
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(source.getAmount(), ctx);
                    amountContent.endTag(0, "Amount");
                    // out is reassigned here so that ApplicationCode is chained from the latest
                    // context whether or not CurrencyCode was written.
                    if (source.getCurrencyCode() != null) {
                        out = out.element(0, "CurrencyCode", source.getCurrencyCode());
                    }

                    out.element(0, "ApplicationCode", source.getApplicationCode());
                    // Each code object is written by the marshaller registered under its class
                    // name, which emits the element itself.
                    DepartureCode departureCode = source.getDepartureCode();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DepartureCode").marshal(departureCode, ctx);
                    ArrivalCode arrivalCode = source.getArrivalCode();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ArrivalCode").marshal(arrivalCode, ctx);
                    ctx.popObject();
                }
            }
        }
    }
    /**
     * Returns the fully qualified class name, the same string that JiBX_getName returns.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CarrierFeeInfoType";
    }
}
