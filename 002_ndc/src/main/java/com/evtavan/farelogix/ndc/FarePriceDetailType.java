/*
 * Holds a fare price's tax detail, tax exemption, requested date and alignment on top of the
 * inherited base fare price fields, and maps them to and from XML through the JiBX runtime.
 * Unmarshalling reads the base type's content first, then the optional Taxes, tax exemption,
 * RequestedDate and Alignment children in that fixed order. Marshalling writes them in the same
 * order and skips any null member. The test method lets an enclosing binding decide whether this
 * type's content starts at the current parser position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

public class FarePriceDetailType extends FarePriceBaseType implements Serializable{

    private TaxDetailType taxes;
    private TaxExemptionType taxExemption;
    private LocalDate requestedDate;
    private String alignment;

    public TaxDetailType getTaxes() {
        return taxes;
    }

    public void setTaxes(TaxDetailType taxes) {
        this.taxes = taxes;
    }

    public TaxExemptionType getTaxExemption() {
        return taxExemption;
    }

    public void setTaxExemption(TaxExemptionType taxExemption) {
        this.taxExemption = taxExemption;
    }

    public LocalDate getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(LocalDate requestedDate) {
        this.requestedDate = requestedDate;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * Names the binding factory this class is bound through; the JiBX runtime reads this constant
     * to locate it.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses the object passed in and creates one only when it is null, so unmarshalling can fill
     * an existing instance.
     */
    public static FarePriceDetailType JiBX_farelogix_ndc_newinstance_2_0(FarePriceDetailType obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new FarePriceDetailType();
        }
        return obj;
    }

    /**
     * Reads only child content, so the caller must already have handled this element's own start
     * tag and must close it afterwards; the base type's children come first.
     */
    public static FarePriceDetailType JiBX_farelogix_ndc_unmarshal_2_0(FarePriceDetailType obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(obj);

        // unmarshal superclass/mapped-superclass data
        FarePriceBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);

        // check for element child Taxes
        if (ctx.isAt(null, "Taxes")) {
            // Taxes carries attributes, so they are read while the parser sits on its start tag.
            // Only then does the parser move past that tag for the child content, reusing any
            // existing Taxes object.
            ctx.parseToStartTag(null, "Taxes");
            obj.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(
                    obj.getTaxes(), ctx), ctx));
            ctx.parsePastStartTag(null, "Taxes");
            obj.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(obj.getTaxes(), ctx));
            ctx.parsePastCurrentEndTag(null, "Taxes");
        } else {
            // Clears any Taxes value left on a reused object when the element is missing.
            obj.setTaxes((TaxDetailType)null);
        }

        // check for member child TaxExemption object
        TaxExemptionType taxExemption;
        // The unmarshaller registered under this class name decides whether its element is
        // present, and it receives the current value for reuse.
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ctx)) {
            taxExemption = obj.getTaxExemption();
            taxExemption = (TaxExemptionType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType")
                    .unmarshal(taxExemption, ctx);
        } else {
            taxExemption = null;
        }
        obj.setTaxExemption(taxExemption);

        // extract text value for child RequestedDate
        String text;
        // parseElementText returns the given default, here null, when the element is missing, so
        // an absent date leaves requestedDate null instead of failing. Surrounding whitespace is
        // trimmed before the Joda conversion.
        text = ctx.parseElementText(null, "RequestedDate", null);
        text = WhitespaceConversions.trim(text);
        obj.setRequestedDate(text == null ? null : JodaConvert.deserializeLocalDate(text));

        // extract text value for child Alignment
        text = ctx.parseElementText(null, "Alignment", null);
        // Alignment is stored as read, without the trimming applied to the date.
        obj.setAlignment(text);

        // all values unmarshalled, return resulting object
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(FarePriceDetailType obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);

        // marshal superclass/mapped-superclass data
        FarePriceBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

        // output element for bound member taxes
        if (obj.getTaxes() != null) {
            TaxDetailType taxes = obj.getTaxes();
            // The start tag is opened in attribute mode so TaxDetailType can add its attributes
            // before the tag is closed and its children are written.
            ctx.startTagAttributes(0, "Taxes");
            TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(taxes, ctx);
            ctx.closeStartContent();
            TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(taxes, ctx);
            ctx.endTag(0, "Taxes");
        }

        // process member taxExemption binding
        if (obj.getTaxExemption() != null) {
            TaxExemptionType taxExemption = obj.getTaxExemption();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType")
                    .marshal(taxExemption, ctx);
        }

        if (obj.getRequestedDate() != null) {
            ctx.element(0, "RequestedDate", JodaConvert.serializeLocalDate(obj.getRequestedDate()));
        }
        if (obj.getAlignment() != null) {
            ctx.element(0, "Alignment", obj.getAlignment());
        }

        ctx.popObject();
    }

    /**
     * Returns true as soon as any content this type binds is found at the current position,
     * checking the base type first; false means none of its optional parts is there.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        // test for superclass content
        if (FarePriceBaseType.JiBX_farelogix_ndc_test_1_0(ctx)) {
            return true;
        }

        // start tag test for field taxes
        if (ctx.isAt(null, "Taxes")) {
            return true;
        }

        // child check for unmarshaller field taxExemption
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ctx)) {
            return true;
        }

        // start tag test for field requestedDate
        if (ctx.isAt(null, "RequestedDate")) {
            return true;
        }

        // start tag test for field alignment
        if (ctx.isAt(null, "Alignment")) {
            return true;
        }
        return false;
    }
}
