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
 * Set of airline specific messaging related carrier party information.
 */
public class POAAirlineParticipantType extends AirlineMsgPartyCoreType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Written and read as the SequenceNumber attribute, next to the attributes inherited from
     * AirlineMsgPartyCoreType.
     */
    private String sequenceNumber;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public String getSequenceNumber() {
        return this.sequenceNumber;
    }
    
    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
    
    /**
     * Create instance of class to receive unmarshalled data.
     * 
     * @param obj instance of POAAirlineParticipantType to use, or
     * <code>null</code> to create new instance
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static POAAirlineParticipantType
    JiBX_farelogix_ndc_newinstance_6_0(POAAirlineParticipantType obj,
    UnmarshallingContext ctx) throws JiBXException {
        // A passed-in instance is reused; null creates a new one.
        if (obj == null) {
            obj = new POAAirlineParticipantType();
        }
        return obj;
    }
    
    /**
     * Unmarshal attributes.
     * 
     * @param obj instance of POAAirlineParticipantType to unmarshal
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static POAAirlineParticipantType
    JiBX_farelogix_ndc_unmarshalAttr_6_0(POAAirlineParticipantType obj,
    UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The base-type attributes are read first and SequenceNumber after, all while this object
        // is the tracked one.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(obj, 
        ctx);
        // unmarshal simple attribute field sequenceNumber
        obj.setSequenceNumber(ctx.attributeText(null, "SequenceNumber", null));
        // Balances the pushTrackedObject above.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Unmarshal object content.
     * 
     * @param obj instance of POAAirlineParticipantType to unmarshal
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static POAAirlineParticipantType JiBX_farelogix_ndc_unmarshal_6_0(POAAirlineParticipantType obj,
    UnmarshallingContext ctx) throws JiBXException {
        // This subclass has no element content of its own; all content comes from the base type.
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
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.POAAirlineParticipantType").unmarshal(this, ictx);
    }
    
    /**
     * Get qualified name for this instance.
     * 
     * @return qualified name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.POAAirlineParticipantType";
    }
    
    /**
     * Marshal object attributes.
     * 
     * @param obj instance to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshalAttr_6_0(POAAirlineParticipantType obj,
    MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The base-type attributes must be written before SequenceNumber, and all of them before
        // the start tag is closed by the caller.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(obj, 
        ctx);
        // marshal attribute field sequenceNumber
        if (obj.getSequenceNumber() != null) {
            ctx.attribute(0, "SequenceNumber", obj.getSequenceNumber());
        }
        // Balances the pushObject at the start of this method.
        ctx.popObject();
    }
    
    /**
     * Marshal object and content, without element tag.
     * 
     * @param obj instance to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_6_0(POAAirlineParticipantType obj,
    MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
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
        ictx.getMarshaller("com.evtavan.farelogix.ndc.POAAirlineParticipantType").marshal(this, ictx);
    }
    
    /**
     * Check if possible attribute fields are present.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if expected values found, <code>false</code> if
     * not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_attrTest_6_0(UnmarshallingContext ctx)
        throws JiBXException {
        // The attribute test passes if any base-type attribute or SequenceNumber is present, so a
        // SequenceNumber alone is enough.
        return AirlineMsgPartyCoreType.JiBX_farelogix_ndc_attrTest_5_0(ctx)
        || ctx.hasAttribute(null, "SequenceNumber");
    }
    
    /**
     * Check start tag matching field names.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if expected values found, <code>false</code> if
     * not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_6_0(UnmarshallingContext ctx)
        throws JiBXException {
        // SequenceNumber is an attribute, not an element, so the element test depends only on the
        // base type.
        return AirlineMsgPartyCoreType.JiBX_farelogix_ndc_test_5_0(ctx);
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.POAAirlineParticipantType";
    }
}
