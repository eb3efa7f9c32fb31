/*
 * Holds on-time performance figures as XML attributes and converts them in both directions through
 * JiBX. Reading goes through unmarshalAttr, which fills each field from the current start tag,
 * while writing goes through marshalAttr in the same attribute order. The instance marshal and
 * unmarshal methods look up the handler registered under this class name and delegate to it.
 * Period is the only attribute treated as required on both sides.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Historical on-time performance data and Special Highlighting
 */
@SuppressWarnings("ALL")
public class OnTimePerformance implements Serializable,IUnmarshallable,IMarshallable {
    /** 
     * On-time arrival performance 
     */
    @Getter  @Setter private BigDecimal percent;
    /** 
     * Data period/date range 
     */
    @Getter  @Setter private String period;
    /** 
     * Coded indicating type/purpose of data 
     */
    @Getter  @Setter private String type;
    /** 
     * Adjunct attributes to indicate additional percentages, when applicable (e.g., late, cancelled) 
     */
    @Getter  @Setter private BigDecimal latePercent;
    /** 
     * Adjunct attributes to indicate additional percentages, when applicable (e.g., late, cancelled) 
     */
    @Getter  @Setter private BigDecimal cancelledPercent;
    /** 
     * Special highlighting indicator 
     */
    @Getter  @Setter private Boolean specialHighlightInd;
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public OnTimePerformance(){
    }

    public static OnTimePerformance JiBX_farelogix_ndc_newinstance_1_0(OnTimePerformance instance,UnmarshallingContext ctx) throws JiBXException {
        if (instance==null)
            instance=new OnTimePerformance();
        return instance;
    }

    public static OnTimePerformance JiBX_farelogix_ndc_unmarshalAttr_1_0(OnTimePerformance instance,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        String text;
        // Numeric attributes are trimmed before parsing, so " 87.5 " becomes BigDecimal 87.5. A
        // missing attribute yields null, and text that is not a number makes the BigDecimal
        // constructor throw NumberFormatException.
        text=WhitespaceConversions.trim(ctx.attributeText(null,"Percent",null));
        instance.setPercent(text==null?null:new BigDecimal(text));
        // Unlike the other reads, this call gives no default value, so JiBX rejects a start tag
        // that lacks Period.
        instance.setPeriod(ctx.attributeText(null,"Period"));
        instance.setType(ctx.attributeText(null,"Type",null));
        text=WhitespaceConversions.trim(ctx.attributeText(null,"LatePercent",null));
        instance.setLatePercent(text==null?null:new BigDecimal(text));
        text=WhitespaceConversions.trim(ctx.attributeText(null,"CancelledPercent",null));
        instance.setCancelledPercent(text==null?null:new BigDecimal(text));
        text=WhitespaceConversions.trim(ctx.attributeText(null,"SpecialHighlightInd",null));
        // The flag is converted by JiBX's boolean conversion only when the attribute is present;
        // otherwise it stays null rather than false.
        instance.setSpecialHighlightInd(text==null?null:Utility.deserializeBoolean(text));
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Delegates to whatever unmarshaller the context has registered under this class name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OnTimePerformance").unmarshal(this,ctx);
    }

    public String JiBX_getName(){
        return "com.evtavan.farelogix.ndc.OnTimePerformance";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OnTimePerformance instance,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context=ctx;
        // Each optional attribute is written only when its field is non-null, which mirrors the
        // null defaults used when reading.
        if(instance.getPercent()!=null)
            context=context.attribute(0,"Percent",Java5DecimalConvert.serializeDecimal(instance.getPercent()));
        // Period is written unconditionally. attribute returns the context, which is reassigned so
        // that later attributes follow on the same start tag.
        MarshallingContext afterPeriod=context.attribute(0,"Period",instance.getPeriod());
        if(instance.getType()!=null)
            afterPeriod=afterPeriod.attribute(0,"Type",instance.getType());
        if(instance.getLatePercent()!=null)
            afterPeriod=afterPeriod.attribute(0,"LatePercent",Java5DecimalConvert.serializeDecimal(instance.getLatePercent()));
        if(instance.getCancelledPercent()!=null)
            afterPeriod=afterPeriod.attribute(0,"CancelledPercent",Java5DecimalConvert.serializeDecimal(instance.getCancelledPercent()));
        if(instance.getSpecialHighlightInd()!=null)
            afterPeriod.attribute(0,"SpecialHighlightInd",Utility.serializeBoolean(instance.getSpecialHighlightInd()));
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OnTimePerformance").marshal(this,ctx);
    }

    /**
     * Returns the same class name that is used for the marshaller and unmarshaller lookups.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OnTimePerformance";
    }
}
