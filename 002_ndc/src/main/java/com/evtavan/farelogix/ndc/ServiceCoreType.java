/*
 * Holds one service entry of an NDC message and maps it to and from XML through JiBX marshalling
 * hooks. Reading is split in two: the attribute method reads refs and ObjectKey while the start
 * tag is current, and the content method then walks the child elements in a fixed order. Nested
 * values go to the two nested classes and to other bound types. Writing mirrors that order,
 * emitting attributes first and skipping null optional parts. BookingInstructions, UpgradeMethod
 * and Settlement follow the same newinstance, attribute, content and marshal pattern for their own
 * elements, and this file shows callers driving attribute-bearing children in that order.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Fields start null except the two lists, which start empty. Unmarshalling sets an absent list to
 * null rather than leaving it empty, so code reading an unmarshalled instance must null-check
 * getPriceList and getAssociationList.
 */
public class ServiceCoreType implements Serializable {

    private ServiceIDType serviceID;
    private String name;
    private ServiceEncodingType encoding;
    private TimeLimits timeLimits;
    private String feeMethod;
    private ServiceDescriptionType descriptions;
    private Settlement settlement;
    /**
     * Starts as an empty list, but JiBX_farelogix_ndc_unmarshal_1_0 replaces it with null when no
     * price content is found.
     */
    private List<ServicePriceType> priceList=new ArrayList<>();
    private BookingInstructions bookingInstructions;
    private String validatingCarrier;
    /**
     * Same lifecycle as priceList: empty on construction, null after unmarshalling input that has
     * no association content.
     */
    private List<ServiceAssocType> associationList=new ArrayList<>();
    private BaggageDeterminingCarrierType baggageDeterminingCarrier;
    /**
     * Read from and written to the element named BDC_AnalysisResult, with an underscore that the
     * field name lacks.
     */
    private String BDCAnalysisResult;
    /**
     * refs and objectKey are carried as attributes of this element, not as child elements, so only
     * the attribute hooks touch them.
     */
    private String refs;
    private String objectKey;

    public ServiceIDType getServiceID() {
        return serviceID;
    }

    public void setServiceID(ServiceIDType serviceID) {
        this.serviceID = serviceID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ServiceEncodingType getEncoding() {
        return encoding;
    }

    public void setEncoding(ServiceEncodingType encoding) {
        this.encoding = encoding;
    }

    public TimeLimits getTimeLimits() {
        return timeLimits;
    }

    public void setTimeLimits(TimeLimits timeLimits) {
        this.timeLimits = timeLimits;
    }

    public String getFeeMethod() {
        return feeMethod;
    }

    public void setFeeMethod(String feeMethod) {
        this.feeMethod = feeMethod;
    }

    public ServiceDescriptionType getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(ServiceDescriptionType descriptions) {
        this.descriptions = descriptions;
    }

    public Settlement getSettlement() {
        return settlement;
    }

    public void setSettlement(Settlement settlement) {
        this.settlement = settlement;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object; after
     * unmarshalling it may be null.
     */
    public List<ServicePriceType> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<ServicePriceType> priceList) {
        this.priceList = priceList;
    }

    public BookingInstructions getBookingInstructions() {
        return bookingInstructions;
    }

    public void setBookingInstructions(BookingInstructions bookingInstructions) {
        this.bookingInstructions = bookingInstructions;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    /**
     * Returns the stored list itself and may be null after unmarshalling, like getPriceList.
     */
    public List<ServiceAssocType> getAssociationList() {
        return associationList;
    }

    public void setAssociationList(List<ServiceAssocType> associationList) {
        this.associationList = associationList;
    }

    public BaggageDeterminingCarrierType getBaggageDeterminingCarrier() {
        return baggageDeterminingCarrier;
    }

    public void setBaggageDeterminingCarrier(BaggageDeterminingCarrierType baggageDeterminingCarrier) {
        this.baggageDeterminingCarrier = baggageDeterminingCarrier;
    }

    public String getBDCAnalysisResult() {
        return BDCAnalysisResult;
    }

    public void setBDCAnalysisResult(String BDCAnalysisResult) {
        this.BDCAnalysisResult = BDCAnalysisResult;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    /**
     * Models a child element with no attributes of its own. The caller therefore steps past its
     * start tag before calling the content unmarshal method, as done for BookingInstructions in
     * ServiceCoreType.
     */
    public static class BookingInstructions implements Serializable {
        /**
         * Each list starts empty, but the unmarshal method sets it to null when the matching
         * content is absent.
         */
        private List<String> SSRCodeList=new ArrayList<>();
        private List<String> OSITextList=new ArrayList<>();
        private String method;
        private UpgradeMethod upgradeMethod;
        private List<String> textList=new ArrayList<>();
        private String equipment;

        public List<String> getSSRCodeList() {
            return SSRCodeList;
        }

        public void setSSRCodeList(List<String> SSRCodeList) {
            this.SSRCodeList = SSRCodeList;
        }

        public List<String> getOSITextList() {
            return OSITextList;
        }

        public void setOSITextList(List<String> OSITextList) {
            this.OSITextList = OSITextList;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public UpgradeMethod getUpgradeMethod() {
            return upgradeMethod;
        }

        public void setUpgradeMethod(UpgradeMethod upgradeMethod) {
            this.upgradeMethod = upgradeMethod;
        }

        public List<String> getTextList() {
            return textList;
        }

        public void setTextList(List<String> textList) {
            this.textList = textList;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        /**
         * Reuses the instance passed in when there is one, so unmarshalling can fill an existing
         * object; only a null argument creates a new one.
         */
        public static BookingInstructions JiBX_farelogix_ndc_newinstance_1_0
                (BookingInstructions instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new BookingInstructions();
            }
            return instance;
        }

        /**
         * Reads the children strictly in schema order; each check looks only at the current
         * position. For input holding only Method and Equipment, all three list checks fail, so
         * the three lists become null; UpgradeMethod is not current, so it is set to null; Method
         * and Equipment get their text.
         */
        public static BookingInstructions JiBX_farelogix_ndc_unmarshal_1_0
                (BookingInstructions instance, UnmarshallingContext ctx) throws JiBXException {

            // Pushes the instance on the context's object stack for the duration of the read; the
            // popObject at the end keeps that stack balanced.
            ctx.pushTrackedObject(instance);

            List<String> inst_SSRCodeList = instance.getSSRCodeList();
            // The adapter check decides whether the SSR code content is present at the current
            // position. Only then is a list obtained and filled; otherwise null is stored, not the
            // empty initial list.
            if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_110(ctx)) {
                inst_SSRCodeList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst_SSRCodeList, ctx);
                inst_SSRCodeList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_111(inst_SSRCodeList, ctx);
            } else {
                inst_SSRCodeList = null;
            }
            instance.setSSRCodeList(inst_SSRCodeList);
            List<String> inst_OSITextList = instance.getOSITextList();
            if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_111(ctx)) {
                inst_OSITextList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst_OSITextList, ctx);
                inst_OSITextList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_112(inst_OSITextList, ctx);
            } else {
                inst_OSITextList = null;
            }
            instance.setOSITextList(inst_OSITextList);
            // The three-argument parseElementText returns the given default, here null, when
            // Method is not the current element, which makes Method optional.
            instance.setMethod(ctx.parseElementText(null, "Method", null));
            if (((IUnmarshallingContext)ctx).isAt(null, "UpgradeMethod")) {
                // Stops at the start tag rather than past it, because the NewClass attribute can
                // only be read while the start tag is still current.
                ctx.parseToStartTag(null, "UpgradeMethod");
                UpgradeMethod inst_upgradeMethod = instance.getUpgradeMethod();
                inst_upgradeMethod = UpgradeMethod.JiBX_farelogix_ndc_newinstance_1_0(inst_upgradeMethod, ctx);
                inst_upgradeMethod = UpgradeMethod.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_upgradeMethod, ctx);
                // Only after the attributes are read does parsing move into the element body,
                // where the text content is read.
                ctx.parsePastStartTag(null, "UpgradeMethod");
                inst_upgradeMethod = UpgradeMethod.JiBX_farelogix_ndc_unmarshal_1_0(inst_upgradeMethod, ctx);
                // Consumes the UpgradeMethod end tag so that the next check sees the following
                // sibling element.
                ctx.parsePastCurrentEndTag(null, "UpgradeMethod");
                instance.setUpgradeMethod(inst_upgradeMethod);
            } else {
                instance.setUpgradeMethod((UpgradeMethod)null);
            }
            List<String> inst_textList = instance.getTextList();
            if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_112(ctx)) {
                inst_textList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst_textList, ctx);
                inst_textList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_113(inst_textList, ctx);
            } else {
                inst_textList = null;
            }
            instance.setTextList(inst_textList);
            // Equipment is optional by the same null-default rule as Method and is read last,
            // matching the write order.
            instance.setEquipment(ctx.parseElementText(null, "Equipment", null));
            ctx.popObject();
            return instance;
        }

        /**
         * Writes the children in the same order the unmarshal method reads them; any other order
         * would make the output unreadable by that method.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
                (BookingInstructions instance, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(instance);

            List<String> inst_SSRCodeList = instance.getSSRCodeList();
            // A null list writes nothing; an empty list is still handed to the adapter.
            if (inst_SSRCodeList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_160(inst_SSRCodeList, ctx);
            }
            List<String> inst_OSITextList = instance.getOSITextList();
            if (inst_OSITextList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_161(inst_OSITextList, ctx);
            }
            String inst_method = instance.getMethod();
            if (inst_method != null) {
                ctx = ctx.element(0, "Method", inst_method);
            }
            UpgradeMethod inst_upgradeMethod = instance.getUpgradeMethod();
            if (inst_upgradeMethod != null) {
                // startTagAttributes leaves the start tag open so marshalAttr can add NewClass to
                // it; closeStartContent then ends the tag before the text content is written.
                ctx = ctx.startTagAttributes(0, "UpgradeMethod");
                UpgradeMethod.JiBX_farelogix_ndc_marshalAttr_1_0(inst_upgradeMethod, ctx);
                ctx.closeStartContent();
                UpgradeMethod.JiBX_farelogix_ndc_marshal_1_0(inst_upgradeMethod, ctx);
                ctx.endTag(0, "UpgradeMethod");
            }
            List<String> inst_textList = instance.getTextList();
            if (inst_textList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_162(inst_textList, ctx);
            }
            String inst_equipment = instance.getEquipment();
            if (inst_equipment != null) {
                ctx.element(0, "Equipment", inst_equipment);
            }
            ctx.popObject();
        }

        /**
         * Models an element whose text content goes to string and whose optional NewClass
         * attribute goes to newClass.
         */
        public static class UpgradeMethod implements Serializable {
            private String string;
            private String newClass;

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getNewClass() {
                return newClass;
            }

            public void setNewClass(String newClass) {
                this.newClass = newClass;
            }

            public static UpgradeMethod JiBX_farelogix_ndc_newinstance_1_0
                    (UpgradeMethod instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new UpgradeMethod();
                }
                return instance;
            }

            public static UpgradeMethod JiBX_farelogix_ndc_unmarshalAttr_1_0
                    (UpgradeMethod instance, UnmarshallingContext ctx) throws JiBXException {

                ctx.pushTrackedObject(instance);

                // attributeText with a null default yields null when NewClass is missing instead
                // of failing.
                instance.setNewClass(ctx.attributeText(null, "NewClass", null));
                ctx.popObject();
                return instance;
            }

            public static UpgradeMethod JiBX_farelogix_ndc_unmarshal_1_0
                    (UpgradeMethod instance, UnmarshallingContext ctx) throws JiBXException {

                ctx.pushObject(instance);

                // Reads the element's text content; the caller has already moved past the start
                // tag and consumes the end tag afterwards.
                instance.setString(ctx.parseContentText());
                ctx.popObject();
                return instance;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0
                    (UpgradeMethod instance, MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(instance);

                String inst_newClass = instance.getNewClass();
                // A null newClass writes no attribute, which the unmarshal side reads back as
                // null.
                if (inst_newClass != null) {
                    ctx.attribute(0, "NewClass", inst_newClass);
                }
                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0
                    (UpgradeMethod instance, MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(instance);

                // The text is written without a null check, so string is expected to be set
                // whenever this element is written.
                ctx.content(instance.getString());
                ctx.popObject();
            }
        }
    }

    /**
     * Models the Settlement child element: a required Method text and an optional
     * InterlineSettlementValue amount with its own attributes.
     */
    public static class Settlement implements Serializable {
        private String method;
        private CurrencyAmountOptType interlineSettlementValue;

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public CurrencyAmountOptType getInterlineSettlementValue() {
            return interlineSettlementValue;
        }

        public void setInterlineSettlementValue(CurrencyAmountOptType interlineSettlementValue) {
            this.interlineSettlementValue = interlineSettlementValue;
        }

        public static Settlement JiBX_farelogix_ndc_newinstance_1_0
                (Settlement instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Settlement();
            }
            return instance;
        }

        public static Settlement JiBX_farelogix_ndc_unmarshal_1_0
                (Settlement instance, UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(instance);

            // The two-argument parseElementText has no default, so Method is required here; JiBX
            // raises a JiBXException when it is not the current element.
            instance.setMethod(ctx.parseElementText(null, "Method"));
            if (((IUnmarshallingContext)ctx).isAt(null, "InterlineSettlementValue")) {
                // Same attribute-then-content order as UpgradeMethod: stop at the start tag, read
                // attributes, step past the tag, read content, consume the end tag.
                ctx.parseToStartTag(null, "InterlineSettlementValue");
                CurrencyAmountOptType inst_interlineSettlementValue = instance.getInterlineSettlementValue();
                inst_interlineSettlementValue = CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(inst_interlineSettlementValue, ctx);
                inst_interlineSettlementValue = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_interlineSettlementValue, ctx);
                ctx.parsePastStartTag(null, "InterlineSettlementValue");
                inst_interlineSettlementValue = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(inst_interlineSettlementValue, ctx);
                ctx.parsePastCurrentEndTag(null, "InterlineSettlementValue");
                instance.setInterlineSettlementValue(inst_interlineSettlementValue);
            } else {
                instance.setInterlineSettlementValue((CurrencyAmountOptType)null);
            }
            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0
                (Settlement instance, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(instance);

            // Method is written without a null check, matching its required read above.
            ctx.element(0, "Method", instance.getMethod());
            CurrencyAmountOptType inst_interlineSettlementValue = instance.getInterlineSettlementValue();
            if (inst_interlineSettlementValue != null) {
                ctx.startTagAttributes(0, "InterlineSettlementValue");
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(inst_interlineSettlementValue, ctx);
                ctx.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(inst_interlineSettlementValue, ctx);
                ctx.endTag(0, "InterlineSettlementValue");
            }
            ctx.popObject();
        }
    }


    /**
     * Names the JiBX binding factory for this class, delimited by vertical bars; JiBX reads this
     * constant to find the factory that maps the class.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"
            ;
    /**
     * Reads the optional refs and ObjectKey attributes; callers must call it while the start tag
     * is current, before stepping into the content.
     */
    public static ServiceCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0
            (ServiceCoreType instance, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(instance);

        // Missing attributes become null through the null default, so an element with neither
        // attribute leaves both fields null.
        instance.setRefs(ctx.attributeText(null, "refs", null));
        instance.setObjectKey(ctx.attributeText(null, "ObjectKey", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Reads the children in fixed schema order. Name and Descriptions are read without a presence
     * check and so are required; the other parts are checked first and set to null when absent.
     * The method does not read past this element's own end tag; that is left to the caller.
     */
    public static ServiceCoreType JiBX_farelogix_ndc_unmarshal_1_0
            (ServiceCoreType instance, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);

        ServiceIDType inst_serviceID = instance.getServiceID();
        // ServiceID is delegated to whatever unmarshaller the context has registered for
        // ServiceIDType, looked up by class name, rather than to static methods on that class.
        inst_serviceID = (ServiceIDType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").
                unmarshal(inst_serviceID, (IUnmarshallingContext)ctx);
        instance.setServiceID(inst_serviceID);
        // Required: without a default, a missing Name makes JiBX raise a JiBXException and the
        // read stops.
        instance.setName(ctx.parseElementText(null, "Name"));
        if (((IUnmarshallingContext)ctx).isAt(null, "Encoding")) {
            ctx.parseToStartTag(null, "Encoding");
            ServiceEncodingType inst_encoding = instance.getEncoding();
            inst_encoding = ServiceEncodingType.JiBX_farelogix_ndc_newinstance_1_0(inst_encoding, ctx);
            inst_encoding = ServiceEncodingType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_encoding, ctx);
            ctx.parsePastStartTag(null, "Encoding");
            inst_encoding = ServiceEncodingType.JiBX_farelogix_ndc_unmarshal_1_0(inst_encoding, ctx);
            ctx.parsePastCurrentEndTag(null, "Encoding");
            instance.setEncoding(inst_encoding);
        } else {
            instance.setEncoding((ServiceEncodingType)null);
        }
        TimeLimits inst_timeLimits = instance.getTimeLimits();
        // TimeLimits is also handled by its registered unmarshaller; its isPresent check decides
        // whether to read it or store null.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TimeLimits").isPresent(ctx)) {
            inst_timeLimits = instance.getTimeLimits();
            inst_timeLimits = (TimeLimits)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TimeLimits").
                    unmarshal(inst_timeLimits, (IUnmarshallingContext)ctx);
        } else {
            inst_timeLimits = null;
        }
        instance.setTimeLimits(inst_timeLimits);
        // FeeMethod is optional through the null default.
        instance.setFeeMethod(ctx.parseElementText(null, "FeeMethod", null));
        // No presence check here, so a missing Descriptions element makes parsing fail.
        ctx.parseToStartTag(null, "Descriptions");
        ServiceDescriptionType inst_descriptions = instance.getDescriptions();
        inst_descriptions = ServiceDescriptionType.JiBX_farelogix_ndc_newinstance_1_0(inst_descriptions, ctx);
        inst_descriptions = ServiceDescriptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_descriptions, ctx);
        ctx.parsePastStartTag(null, "Descriptions");
        inst_descriptions = ServiceDescriptionType.JiBX_farelogix_ndc_unmarshal_1_0(inst_descriptions, ctx);
        ctx.parsePastCurrentEndTag(null, "Descriptions");
        instance.setDescriptions(inst_descriptions);
        if (((IUnmarshallingContext)ctx).isAt(null, "Settlement")) {
            // Settlement has no attribute hook, so parsing steps straight past its start tag
            // before its content method runs.
            ctx.parsePastStartTag(null, "Settlement");
            Settlement inst_settlement = instance.getSettlement();
            inst_settlement = Settlement.JiBX_farelogix_ndc_newinstance_1_0(inst_settlement, ctx);
            inst_settlement = Settlement.JiBX_farelogix_ndc_unmarshal_1_0(inst_settlement, ctx);
            ctx.parsePastCurrentEndTag(null, "Settlement");
            instance.setSettlement(inst_settlement);
        } else {
            instance.setSettlement((Settlement)null);
        }
        List<ServicePriceType> inst_priceList = instance.getPriceList();
        // The adapter check decides whether price content is present; when it is not, null is
        // stored in place of the initial empty list.
        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_282(ctx)) {
            inst_priceList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst_priceList, ctx);
            inst_priceList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_283(inst_priceList, ctx);
        } else {
            inst_priceList = null;
        }
        instance.setPriceList(inst_priceList);
        // Same pattern as Settlement: no attributes, so the start tag is skipped before the nested
        // content read.
        if (((IUnmarshallingContext)ctx).isAt(null, "BookingInstructions")) {
            ctx.parsePastStartTag(null, "BookingInstructions");
            BookingInstructions inst_bookingInstructions = instance.getBookingInstructions();
            inst_bookingInstructions = BookingInstructions.JiBX_farelogix_ndc_newinstance_1_0(inst_bookingInstructions, ctx);
            inst_bookingInstructions = BookingInstructions.JiBX_farelogix_ndc_unmarshal_1_0(inst_bookingInstructions, ctx);
            ctx.parsePastCurrentEndTag(null, "BookingInstructions");
            instance.setBookingInstructions(inst_bookingInstructions);
        } else {
            instance.setBookingInstructions((BookingInstructions)null);
        }
        instance.setValidatingCarrier(ctx.parseElementText(null, "ValidatingCarrier", null));
        List<ServiceAssocType> inst_associationList = instance.getAssociationList();
        // Association content follows the same present-or-null rule as the price list.
        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_289(ctx)) {
            inst_associationList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst_associationList, ctx);
            inst_associationList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_292(inst_associationList, ctx);
        } else {
            inst_associationList = null;
        }
        instance.setAssociationList(inst_associationList);
        if (((IUnmarshallingContext)ctx).isAt(null, "BaggageDeterminingCarrier")) {
            // BaggageDeterminingCarrier does carry attributes, so it uses the stop-at-start-tag
            // sequence instead of the direct skip used for Settlement.
            ctx.parseToStartTag(null, "BaggageDeterminingCarrier");
            BaggageDeterminingCarrierType inst_baggageDeterminingCarrier = instance.getBaggageDeterminingCarrier();
            inst_baggageDeterminingCarrier = BaggageDeterminingCarrierType.JiBX_farelogix_ndc_newinstance_1_0(inst_baggageDeterminingCarrier, ctx);
            inst_baggageDeterminingCarrier = BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst_baggageDeterminingCarrier, ctx);
            ctx.parsePastStartTag(null, "BaggageDeterminingCarrier");
            inst_baggageDeterminingCarrier = BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshal_1_0(inst_baggageDeterminingCarrier, ctx);
            ctx.parsePastCurrentEndTag(null, "BaggageDeterminingCarrier");
            instance.setBaggageDeterminingCarrier(inst_baggageDeterminingCarrier);
        } else {
            instance.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType)null);
        }
        // Last optional child; it maps to the BDC_AnalysisResult element name.
        instance.setBDCAnalysisResult(ctx.parseElementText(null, "BDC_AnalysisResult", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Writes refs and then ObjectKey into the start tag that is currently open; the caller must
     * have opened it with startTagAttributes and must close it afterwards, as this file does for
     * its own attribute-bearing children.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
            (ServiceCoreType instance, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);

        String inst_refs = instance.getRefs();
        // Null attributes are left out, so they read back as null through the null default in the
        // attribute unmarshal method.
        if (inst_refs != null) {
            ctx = ctx.attribute(0, "refs", inst_refs);
        }
        String inst_objectKey = instance.getObjectKey();
        if (inst_objectKey != null) {
            ctx.attribute(0, "ObjectKey", inst_objectKey);
        }
        ctx.popObject();
    }

    /**
     * Writes the children in the exact order the content unmarshal method expects. Required parts
     * are written unconditionally and optional ones only when non-null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
            (ServiceCoreType instance, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);

        // ServiceID goes through the marshaller registered for ServiceIDType and is written
        // without a null check, matching its unconditional read.
        ServiceIDType inst_serviceID = instance.getServiceID();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceIDType").
                marshal(inst_serviceID, (IMarshallingContext)ctx);
        String inst_name = instance.getName();
        // Name is always written, matching its required read.
        ctx = ctx.element(0, "Name", inst_name);
        ServiceEncodingType inst_encoding = instance.getEncoding();
        if (inst_encoding != null) {
            ctx = ctx.startTagAttributes(0, "Encoding");
            ServiceEncodingType.JiBX_farelogix_ndc_marshalAttr_1_0(inst_encoding, ctx);
            ctx.closeStartContent();
            ServiceEncodingType.JiBX_farelogix_ndc_marshal_1_0(inst_encoding, ctx);
            ctx.endTag(0, "Encoding");
        }
        TimeLimits inst_timeLimits = instance.getTimeLimits();
        // Only a non-null TimeLimits is handed to its registered marshaller; null writes nothing,
        // and the reader then stores null.
        if (inst_timeLimits != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TimeLimits").
                    marshal(inst_timeLimits, (IMarshallingContext)ctx);
        }
        String inst_feeMethod = instance.getFeeMethod();
        if (inst_feeMethod != null) {
            ctx = ctx.element(0, "FeeMethod", inst_feeMethod);
        }
        // Descriptions is always written. Its start tag also declares the binding's namespace
        // index 3 under the prefix ns1, before the description's own attributes are added.
        ctx = ctx.startTagNamespaces(0, "Descriptions", new int[] {3}, new String[] {"ns1"});
        ServiceDescriptionType.JiBX_farelogix_ndc_marshalAttr_1_0(instance.getDescriptions(), ctx);
        ctx = ctx.closeStartContent();
        ServiceDescriptionType.JiBX_farelogix_ndc_marshal_1_0(instance.getDescriptions(), ctx);
        ctx.endTag(0, "Descriptions");
        Settlement inst_settlement = instance.getSettlement();
        if (inst_settlement != null) {
            // startTag opens and closes the start tag in one step because Settlement has no
            // attributes to add.
            ctx.startTag(0, "Settlement");
            Settlement.JiBX_farelogix_ndc_marshal_1_0(inst_settlement, ctx);
            ctx.endTag(0, "Settlement");
        }
        List<ServicePriceType> inst_priceList = instance.getPriceList();
        if (inst_priceList != null) {
            // A null price list writes nothing; an empty list is still passed to the adapter.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_287(inst_priceList, ctx);
        }
        BookingInstructions inst_bookingInstructions = instance.getBookingInstructions();
        if (inst_bookingInstructions != null) {
            ctx.startTag(0, "BookingInstructions");
            BookingInstructions.JiBX_farelogix_ndc_marshal_1_0(inst_bookingInstructions, ctx);
            ctx.endTag(0, "BookingInstructions");
        }
        String inst_validatingCarrier = instance.getValidatingCarrier();
        if (inst_validatingCarrier != null) {
            ctx = ctx.element(0, "ValidatingCarrier", inst_validatingCarrier);
        }
        List<ServiceAssocType> inst_associationList = instance.getAssociationList();
        if (inst_associationList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_295(inst_associationList, ctx);
        }
        BaggageDeterminingCarrierType inst_baggageDeterminingCarrier = instance.getBaggageDeterminingCarrier();
        if (inst_baggageDeterminingCarrier != null) {
            // Attribute-bearing child: open the start tag, add attributes, close it, write the
            // content, then write the end tag.
            ctx = ctx.startTagAttributes(0, "BaggageDeterminingCarrier");
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshalAttr_1_0(inst_baggageDeterminingCarrier, ctx);
            ctx.closeStartContent();
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshal_1_0(inst_baggageDeterminingCarrier, ctx);
            ctx.endTag(0, "BaggageDeterminingCarrier");
        }
        String inst_BDCAnalysisResult = instance.getBDCAnalysisResult();
        if (inst_BDCAnalysisResult != null) {
            // Optional trailing element, written only when set, under the underscored element
            // name.
            ctx.element(0, "BDC_AnalysisResult", inst_BDCAnalysisResult);
        }
        ctx.popObject();
    }

    /**
     * Reuses a supplied instance and creates one only when given null, like the nested classes'
     * newinstance methods.
     */
    public static ServiceCoreType JiBX_farelogix_ndc_newinstance_1_0
            (ServiceCoreType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new ServiceCoreType();
        }
        return instance;
    }

    /**
     * Returns true when either attribute exists on the current start tag. For a tag carrying only
     * ObjectKey, the refs check fails and the ObjectKey check succeeds, so the result is true; a
     * tag with neither returns false.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.hasAttribute(null, "refs") ||
                ctx.hasAttribute(null, "ObjectKey")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the current position is at the start of any child this type reads,
     * checking in the same order as the content unmarshal method. The || chain stops at the first
     * match, so once ServiceID is present no later check runs.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceIDType").
                isPresent(ctx) ||
                ctx.isAt(null, "Name") ||
                ((IUnmarshallingContext)ctx).isAt(null, "Encoding") ||
                ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TimeLimits").
                        isPresent(ctx) ||
                ctx.isAt(null, "FeeMethod") ||
                ((IUnmarshallingContext)ctx).isAt(null, "Descriptions") ||
                ((IUnmarshallingContext)ctx).isAt(null, "Settlement") ||
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_282(ctx) ||
                ((IUnmarshallingContext)ctx).isAt(null, "BookingInstructions") ||
                ctx.isAt(null, "ValidatingCarrier") ||
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_289(ctx) ||
                ((IUnmarshallingContext)ctx).isAt(null, "BaggageDeterminingCarrier") ||
                ctx.isAt(null, "BDC_AnalysisResult")) {
            return true;
        }
        return false;
    }

}
