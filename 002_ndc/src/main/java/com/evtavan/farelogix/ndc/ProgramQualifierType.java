/*
 * Holds four optional program qualifiers and moves them to and from XML through the JiBX runtime.
 * Each qualifier is read or written by the unmarshaller or marshaller that the context has
 * registered under that qualifier's class name. The order is fixed: discount, incentive, prepaid,
 * then program status. The newinstance method supplies the object, unmarshal fills it, marshal
 * writes it back, and the test method checks whether any qualifier starts at the current position.
 * Push and pop calls bracket each pass so nested handlers see this object as the current one.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings({"unchecked", "all"})
public class ProgramQualifierType implements Serializable {

    // property discountProgramQualifier
    private DiscountProgramType discountProgramQualifier;
    
    public DiscountProgramType getDiscountProgramQualifier() {
        return discountProgramQualifier;
    }
    
    public void setDiscountProgramQualifier(DiscountProgramType discountProgramQualifier) {
        this.discountProgramQualifier = discountProgramQualifier;
    }
    
    // property incentiveProgramQualifier
    private IncentiveProgramType incentiveProgramQualifier;
    
    public IncentiveProgramType getIncentiveProgramQualifier() {
        return incentiveProgramQualifier;
    }
    
    public void setIncentiveProgramQualifier(IncentiveProgramType incentiveProgramQualifier) {
        this.incentiveProgramQualifier = incentiveProgramQualifier;
    }
    
    // property prePaidProgramQualifier
    private PrePaidProgramQualifier prePaidProgramQualifier;
    
    public PrePaidProgramQualifier getPrePaidProgramQualifier() {
        return prePaidProgramQualifier;
    }
    
    public void setPrePaidProgramQualifier(PrePaidProgramQualifier prePaidProgramQualifier) {
        this.prePaidProgramQualifier = prePaidProgramQualifier;
    }
    
    // property programStatusQualifier
    private ProgramStatusQualifier programStatusQualifier;
    
    public ProgramStatusQualifier getProgramStatusQualifier() {
        return programStatusQualifier;
    }
    
    public void setProgramStatusQualifier(ProgramStatusQualifier programStatusQualifier) {
        this.programStatusQualifier = programStatusQualifier;
    }
    
    // Returns the given object when one is supplied, so unmarshal can fill an existing instance; a
    // new empty one is made only for null.
    public static ProgramQualifierType JiBX_farelogix_ndc_newinstance_1_0(ProgramQualifierType obj, UnmarshallingContext ctx) throws JiBXException {
        if(obj == null) obj = new ProgramQualifierType();
        return obj;
    }
    
    // Each qualifier is read only when its unmarshaller reports its element at the current
    // position; otherwise its property is set to null, overwriting any earlier value. The checks
    // run in the order of the setter calls, so elements are matched in that order. The current
    // property value is passed to each unmarshal call so the nested handler can fill it instead of
    // starting fresh.
    public static ProgramQualifierType JiBX_farelogix_ndc_unmarshal_1_0(ProgramQualifierType obj, UnmarshallingContext ctx) throws JiBXException {
        // Paired with the popObject before the return; dropping either call would leave the
        // context's object stack unbalanced for the enclosing element.
        ctx.pushTrackedObject(obj);
        obj.setDiscountProgramQualifier((ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DiscountProgramType").isPresent(ctx) ? ((DiscountProgramType)(ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DiscountProgramType").unmarshal(obj.getDiscountProgramQualifier(), ctx)) : null);
        obj.setIncentiveProgramQualifier((ctx).getUnmarshaller("com.evtavan.farelogix.ndc.IncentiveProgramType").isPresent(ctx) ? ((IncentiveProgramType)(ctx).getUnmarshaller("com.evtavan.farelogix.ndc.IncentiveProgramType").unmarshal(obj.getIncentiveProgramQualifier(), ctx)) : null);
        obj.setPrePaidProgramQualifier((ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PrePaidProgramQualifier").isPresent(ctx) ? ((PrePaidProgramQualifier)(ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PrePaidProgramQualifier").unmarshal(obj.getPrePaidProgramQualifier(), ctx)) : null);
        // Program status is optional as well, so a missing element leaves the property null.
        obj.setProgramStatusQualifier((ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ProgramStatusQualifier").isPresent(ctx) ? ((ProgramStatusQualifier)(ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ProgramStatusQualifier").unmarshal(obj.getProgramStatusQualifier(), ctx)) : null);
        ctx.popObject();
        return obj;
    }
    
    // Null optional properties are skipped, so no element is written for them. Program status is
    // handled the same way.
    public static void JiBX_farelogix_ndc_marshal_1_0(ProgramQualifierType obj, MarshallingContext ctx) throws JiBXException {
        // Writes the child elements in the same order unmarshal reads them, and this method opens
        // no enclosing element of its own.
        ctx.pushObject(obj);
        if(obj.getDiscountProgramQualifier() != null) {
            (ctx).getMarshaller("com.evtavan.farelogix.ndc.DiscountProgramType").marshal(obj.getDiscountProgramQualifier(), ctx);
        }
        if(obj.getIncentiveProgramQualifier() != null) {
            (ctx).getMarshaller("com.evtavan.farelogix.ndc.IncentiveProgramType").marshal(obj.getIncentiveProgramQualifier(), ctx);
        }
        if(obj.getPrePaidProgramQualifier() != null) {
            (ctx).getMarshaller("com.evtavan.farelogix.ndc.PrePaidProgramQualifier").marshal(obj.getPrePaidProgramQualifier(), ctx);
        }
        if(obj.getProgramStatusQualifier() != null) {
            (ctx).getMarshaller("com.evtavan.farelogix.ndc.ProgramStatusQualifier").marshal(obj.getProgramStatusQualifier(), ctx);
        }
        ctx.popObject();
    }
    
    // True if the current element matches any of the four qualifier types. When all four are
    // absent it returns false, which is the case where unmarshal would set every property to null.
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return (ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DiscountProgramType").isPresent(ctx) || (ctx).getUnmarshaller("com.evtavan.farelogix.ndc.IncentiveProgramType").isPresent(ctx) || (ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PrePaidProgramQualifier").isPresent(ctx) || (ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ProgramStatusQualifier").isPresent(ctx);
    }
    
    // Names the binding factory class, between bar delimiters, that these generated methods belong
    // to.
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
