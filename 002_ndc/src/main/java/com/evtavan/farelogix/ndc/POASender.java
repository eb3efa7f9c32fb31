package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Sending credentials contained in the header.
 */
public class POASender extends AirlineMsgPartyCoreType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Names the binding factory used to look up this class's marshaller and unmarshaller.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Create instance of class to receive unmarshalled data.
     * 
     * @param obj instance of POASender to use, or <code>null</code> to create new
     * instance
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static POASender JiBX_farelogix_ndc_newinstance_6_0(POASender obj,
    UnmarshallingContext ctx) throws JiBXException {
        // Reuses the given instance when one is passed; null creates a new one.
        if (obj == null) {
            obj = new POASender();
        }
        return obj;
    }
    
    /**
     * Unmarshal attributes.
     * 
     * @param obj instance of POASender to unmarshal
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static POASender JiBX_farelogix_ndc_unmarshalAttr_6_0(POASender obj,
    UnmarshallingContext ctx) throws JiBXException {
        // This class adds no attributes, so everything is read through the base-type method while
        // this object is tracked.
        ctx.pushTrackedObject(obj);
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(obj, 
        ctx);
        // Balances the pushTrackedObject above.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Unmarshal object content.
     * 
     * @param obj instance of POASender to unmarshal
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static POASender JiBX_farelogix_ndc_unmarshal_6_0(POASender obj,
    UnmarshallingContext ctx) throws JiBXException {
        // Element content is read entirely by the base type, under this object's push.
        ctx.pushObject(obj);
        // unmarshal super-type field content
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(obj, 
        ctx);
        ctx.popObject();
        return obj;
    }
    
    /**
     * Unmarshal this object. This interface is used by generated binding code
     * only.
     * 
     * @param ictx user-defined unmarshalling context structure
     * @throws JiBXException thrown when error occurs during unmarshalling
     */
    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.POASender").unmarshal(this, ictx);
    }
    
    /**
     * Get qualified name for this instance.
     * 
     * @return qualified name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.POASender";
    }
    
    /**
     * Marshal object attributes.
     * 
     * @param obj instance to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshalAttr_6_0(POASender obj,
    MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // All attributes come from the base type; this class writes none of its own.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(obj, 
        ctx);
        ctx.popObject();
    }
    
    /**
     * Marshal object and content, without element tag.
     * 
     * @param obj instance to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_6_0(POASender obj,
    MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Content output is the base type's content, with no element tag written here.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(obj, 
        ctx);
        ctx.popObject();
    }
    
    /**
     * Marshal this object. This interface is used by generated binding code only.
     * 
     * @param ictx user-defined marshalling context structure
     * @throws JiBXException thrown when error occurs during marshalling
     */
    public void marshal(IMarshallingContext ictx)
        throws JiBXException {
        // Looks up the marshaller by this class's name, the same name returned by JiBX_getName.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.POASender").marshal(this, ictx);
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.POASender";
    }
}
