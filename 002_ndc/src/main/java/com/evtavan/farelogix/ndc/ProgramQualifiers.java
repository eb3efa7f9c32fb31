/*
 * Wraps a list of program qualifiers plus an optional refs attribute for XML binding through the
 * JiBX runtime. Attributes and element content are handled by separate static methods. The list
 * itself is read and written by methods on JiBX_farelogix_ndcMungeAdapter. The instance methods
 * marshal and unmarshal look up the handler registered under this class's name and hand it this
 * object.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings({"unchecked", "all"})
public class ProgramQualifiers implements Serializable, IUnmarshallable, IMarshallable {

    // property programQualifierList
    private List<ProgramQualifierType> programQualifierList = new ArrayList<ProgramQualifierType>();
    
    public List<ProgramQualifierType> getProgramQualifierList() {
        return programQualifierList;
    }
    
    public void setProgramQualifierList(List<ProgramQualifierType> programQualifierList) {
        this.programQualifierList = programQualifierList;
    }
    
    // property refs
    private String refs;
    
    public String getRefs() {
        return refs;
    }
    
    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    public static ProgramQualifiers JiBX_farelogix_ndc_newinstance_1_0(ProgramQualifiers obj, UnmarshallingContext ctx) throws JiBXException {
        if(obj == null) obj = new ProgramQualifiers();
        return obj;
    }
    
    // Passing null as the default means a missing refs attribute yields null.
    public static ProgramQualifiers JiBX_farelogix_ndc_unmarshalAttr_1_0(ProgramQualifiers obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }
    
    public static ProgramQualifiers JiBX_farelogix_ndc_unmarshal_1_0(ProgramQualifiers obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The adapter's newinstance receives the current list, and whatever the adapter's
        // unmarshal returns replaces the field.
        obj.setProgramQualifierList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_419(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getProgramQualifierList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        (ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ProgramQualifiers";
    }
    
    // refs is written only when non-null, so a value that was null after reading a missing
    // attribute stays absent on output.
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ProgramQualifiers obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if(obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(ProgramQualifiers obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_420(obj.getProgramQualifierList(), ctx);
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        (ctx).getMarshaller("com.evtavan.farelogix.ndc.ProgramQualifiers").marshal(this, ctx);
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    // Returns the same name as JiBX_getName, which is the key used to look up this class's
    // marshaller and unmarshaller in the context.
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ProgramQualifiers";
    }
}
