/*
 * Maps unstructured fare calculation data to a sequence of up to four optional child elements:
 * Purpose, PricingCode, ReportingCode and Info. The static unmarshal and marshal methods do the
 * field-by-field work. The instance marshal and unmarshal methods required by the runtime
 * interfaces look up the handler registered under this class's name and delegate to it. Purpose is
 * converted through CouponPurposeListType, and the other three stay plain strings.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Unstructured fare calculation information.
 */
public class UnstructuredFareCalcType implements Serializable, IUnmarshallable, IMarshallable {

    /** Purpose code */
    private CouponPurposeListType purpose;

    /** Pricing code */
    private String pricingCode;

    /** Reporting code */
    private String reportingCode;

    /** Informational text */
    private String info;

    public CouponPurposeListType getPurpose() {
        return purpose;
    }

    public void setPurpose(CouponPurposeListType purposeParam) {
        this.purpose = purposeParam;
    }

    public String getPricingCode() {
        return pricingCode;
    }

    public void setPricingCode(String pricingCodeParam) {
        this.pricingCode = pricingCodeParam;
    }

    public String getReportingCode() {
        return reportingCode;
    }

    public void setReportingCode(String reportingCodeParam) {
        this.reportingCode = reportingCodeParam;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String infoParam) {
        this.info = infoParam;
    }

    /**
     * Reuses a supplied instance and allocates only when given null.
     */
    public static UnstructuredFareCalcType JiBX_farelogix_ndc_newinstance_1_0(UnstructuredFareCalcType unstructuredFareCalcTypeParam, UnmarshallingContext ctx) throws JiBXException
    {
        UnstructuredFareCalcType obj = null;
        if (unstructuredFareCalcTypeParam == null) {
            obj = new UnstructuredFareCalcType();
        } else {
            obj = unstructuredFareCalcTypeParam;
        }
        return obj;
    }

    /**
     * Children are matched strictly in the order Purpose, PricingCode, ReportingCode, Info. Each
     * isAt checks only the element the parser is currently at, so a child placed ahead of its slot
     * is not picked up by its own check. For input holding only PricingCode and Info, Purpose and
     * ReportingCode become null and the two present values are set.
     */
    public static UnstructuredFareCalcType JiBX_farelogix_ndc_unmarshal_1_0(UnstructuredFareCalcType unstructuredFareCalcTypeParam, UnmarshallingContext ctx) throws JiBXException
    {

        ctx.pushTrackedObject(unstructuredFareCalcTypeParam);

        // Purpose text is trimmed before CouponPurposeListType converts it, so padding around the
        // code does not affect the conversion. The other three children keep their text untrimmed.
        unstructuredFareCalcTypeParam.setPurpose(ctx.isAt(null, "Purpose") ? CouponPurposeListType._jibx_deserialize(WhitespaceConversions.trim(ctx.parseElementText(null, "Purpose", null))) : null);
        
        unstructuredFareCalcTypeParam.setPricingCode(ctx.isAt(null, "PricingCode") ? ctx.parseElementText(null, "PricingCode", null) : null);
        
        unstructuredFareCalcTypeParam.setReportingCode(ctx.isAt(null, "ReportingCode") ? ctx.parseElementText(null, "ReportingCode", null) : null);
        
        unstructuredFareCalcTypeParam.setInfo(ctx.isAt(null, "Info") ? ctx.parseElementText(null, "Info", null) : null);

        ctx.popObject();
        return unstructuredFareCalcTypeParam;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The name passed here must match the strings returned by JiBX_getName and JiBX_className,
        // or the lookup will not find this class's unmarshaller.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.UnstructuredFareCalcType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.UnstructuredFareCalcType";
    }

    /**
     * Writes the non-null fields as child elements in the same fixed order the unmarshal method
     * expects, so output read back fills the same fields.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(UnstructuredFareCalcType unstructuredFareCalcTypeParam, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(unstructuredFareCalcTypeParam);

        // contents - field purpose element
        if (unstructuredFareCalcTypeParam.getPurpose() != null) {
            // The purpose value is turned back into its text form before it is written as element
            // text.
            ctx.element(0, "Purpose", CouponPurposeListType._jibx_serialize(unstructuredFareCalcTypeParam.getPurpose()));
        }

        // contents - field pricingCode element
        if (unstructuredFareCalcTypeParam.getPricingCode() != null) {
            ctx.element(0, "PricingCode", unstructuredFareCalcTypeParam.getPricingCode());
        }

        // contents - field reportingCode element
        if (unstructuredFareCalcTypeParam.getReportingCode() != null) {
            ctx.element(0, "ReportingCode", unstructuredFareCalcTypeParam.getReportingCode());
        }

        // contents - field info element
        if (unstructuredFareCalcTypeParam.getInfo() != null) {
            ctx.element(0, "Info", unstructuredFareCalcTypeParam.getInfo());
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        // Uses the same class-name key as unmarshal to find the registered marshaller.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.UnstructuredFareCalcType").marshal(this, ctx);
    }

    /**
     * True when the parser is at any of the four children, which shows whether this optional
     * content starts at the current position. An empty element gives false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Purpose") ||
            ctx.isAt(null, "PricingCode") ||
            ctx.isAt(null, "ReportingCode") ||
            ctx.isAt(null, "Info");
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.UnstructuredFareCalcType";
    }
}
