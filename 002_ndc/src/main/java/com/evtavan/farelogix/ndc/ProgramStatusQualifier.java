/*
 * Holds a list of program status strings and an optional refs attribute, bound to XML through the
 * JiBX runtime. Unmarshalling reads consecutive ProgramStatus child elements as text, and
 * marshalling writes one such element per string. The refs attribute has its own attribute
 * methods, separate from the element content. Instance marshal and unmarshal delegate to the
 * handlers the context has registered under this class's name.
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
public class ProgramStatusQualifier implements Serializable, IUnmarshallable, IMarshallable {

    // property programStatus
    private List<String> programStatus = new ArrayList<String>();
    
    public List<String> getProgramStatus() {
        return programStatus;
    }
    
    public void setProgramStatus(List<String> programStatus) {
        this.programStatus = programStatus;
    }
    
    // property refs
    private String refs;
    
    public String getRefs() {
        return refs;
    }
    
    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    public static ProgramStatusQualifier JiBX_farelogix_ndc_newinstance_1_0(ProgramStatusQualifier obj, UnmarshallingContext ctx) throws JiBXException {
        if(obj == null) obj = new ProgramStatusQualifier();
        return obj;
    }
    
    // Passing null as the default gives null when the refs attribute is absent.
    public static ProgramStatusQualifier JiBX_farelogix_ndc_unmarshalAttr_1_0(ProgramStatusQualifier obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }
    
    // Reads each ProgramStatus element's text into a new programStatus list.
    public static ProgramStatusQualifier JiBX_farelogix_ndc_unmarshal_1_0(ProgramStatusQualifier obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A new list replaces any existing one, so unmarshalling again into the same object does
        // not append. For example, two ProgramStatus elements with texts A and B give a list of
        // size 2, and none gives an empty list rather than null.
        List<String> list = new ArrayList<String>();
        // Stops at the first element that is not ProgramStatus, leaving it for the enclosing
        // handler to read.
        while (ctx.isAt(null, "ProgramStatus")) {
            list.add(ctx.parseElementText(null, "ProgramStatus"));
        }
        obj.setProgramStatus(list);
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        (ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ProgramStatusQualifier").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ProgramStatusQualifier";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ProgramStatusQualifier obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null refs writes no attribute, which matches a missing attribute being read back as
        // null.
        if(obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(ProgramStatusQualifier obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Writes one ProgramStatus element per value, with namespace index 3 declared under
        // the ns1 prefix. An empty or missing list writes one empty ProgramStatus element.
        List<String> list = obj.getProgramStatus();
        if (list == null || list.isEmpty()) {
            ctx.startTagNamespaces(0, "ProgramStatus", new int[] {3}, new String[]{"ns1"}).closeStartEmpty();
        } else {
            // Values are written in list order, so a list of A then B yields two ProgramStatus
            // elements with those texts in that order.
            for (String value : list) {
                ctx.startTagNamespaces(0, "ProgramStatus", new int[] {3}, new String[]{"ns1"}).closeStartContent().content(value).endTag(0, "ProgramStatus");
            }
        }
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        (ctx).getMarshaller("com.evtavan.farelogix.ndc.ProgramStatusQualifier").marshal(this, ctx);
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ProgramStatusQualifier";
    }
}
