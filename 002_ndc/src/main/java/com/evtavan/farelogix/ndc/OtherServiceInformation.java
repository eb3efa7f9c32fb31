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

/**
 * Use it to communicate the various information objects for other service
 */
public class OtherServiceInformation
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Identifies the TravelerIDRef associated to the OSI message.
     */
    private java.util.List<String> travelerIDRefList = new ArrayList<String>();
    /**
     * Identifies the airlineCode of the airline which GDS O&D is connected to
     */
    private String airlineCode;
    /**
     * Code Identifer to identify Other Service or text code.
     */
    private String OSICode;
    /**
     * Textual part of OSI.
     */
    private String text;
    /**
     * Action code
     */
    private String actionCode;
    /**
     * Names the JiBX binding factory that covers this class; the runtime reads this constant to
     * find its marshallers and unmarshallers.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public java.util.List<String> getTravelerIDRefList() {
        return this.travelerIDRefList;
    }
    
    public void setTravelerIDRefList(java.util.List<String> travelerIDRefList) {
        this.travelerIDRefList = travelerIDRefList;
    }
    
    public String getAirlineCode() {
        return this.airlineCode;
    }
    
    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }
    
    public String getOSICode() {
        return this.OSICode;
    }
    
    public void setOSICode(String OSICode) {
        this.OSICode = OSICode;
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public String getActionCode() {
        return this.actionCode;
    }
    
    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }
    
    /**
     * Create instance of class to receive unmarshalled data.
     * 
     * @param obj instance of OtherServiceInformation to use, or
     * <code>null</code> to create new instance
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static OtherServiceInformation
    JiBX_farelogix_ndc_newinstance_1_0(OtherServiceInformation obj,
    UnmarshallingContext ctx) throws JiBXException {
        // A caller may pass an existing instance so the unmarshalled fields land in it; only a
        // null argument creates a new object.
        if (obj == null) {
            obj = new OtherServiceInformation();
        }
        return obj;
    }
    
    /**
     * Unmarshal object fields.
     * 
     * @param obj instance of OtherServiceInformation to unmarshal
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static OtherServiceInformation JiBX_farelogix_ndc_unmarshal_1_0(OtherServiceInformation obj,
    UnmarshallingContext ctx) throws JiBXException {
        // The object is pushed as tracked before its children are read, so nested unmarshalling
        // sees it as the current parent; popObject at the end must stay balanced with this push.
        ctx.pushTrackedObject(obj);
        // unmarshal field travelerIDRefList
        obj.setTravelerIDRefList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_458(ctx)
        ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_458(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getTravelerIDRefList(), ctx), ctx)
        : null);
        // unmarshal field airlineCode
        obj.setAirlineCode(ctx.parseElementText("http://ndc.farelogix.com/aug"
        , "AirlineCode", null));
        // unmarshal field OSICode
        obj.setOSICode(ctx.parseElementText("http://ndc.farelogix.com/aug", "OSICode"
        , null));
        // unmarshal field text
        obj.setText(ctx.parseElementText("http://ndc.farelogix.com/aug", "Text"));
        // unmarshal field actionCode
        obj.setActionCode(ctx.parseElementText("http://ndc.farelogix.com/aug", "ActionCode"
        , null));
        // Removes the object pushed above; skipping this would leave the context stack one level
        // too deep for the next element.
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
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherServiceInformation").unmarshal(this, ictx);
    }
    
    /**
     * Get qualified name for this instance.
     * 
     * @return qualified name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OtherServiceInformation";
    }
    
    /**
     * Marshal object and content, without element tag.
     * 
     * @param obj instance to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OtherServiceInformation obj,
    MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A separate local is used for the element calls so ctx stays usable for popObject at the
        // end, whatever the element calls return.
        MarshallingContext ictx = ctx;
        // marshal field travelerIDRefList.
        java.util.List<String> travelerIDRefList = obj.getTravelerIDRefList();
        // A null list writes no TravelerIDRef content, while an empty list is still handed to the
        // adapter; unmarshalling sets the field to null when no such content is found.
        if (travelerIDRefList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_459(travelerIDRefList
            , ctx);
        }
        // marshal string field airlineCode as element
        if (obj.getAirlineCode() != null) {
            ictx = ictx.element(3, "AirlineCode", obj.getAirlineCode());
        }
        // marshal string field OSICode as element
        if (obj.getOSICode() != null) {
            // OSICode is optional: a null value writes no element, and a missing element
            // unmarshals back to null.
            ictx = ictx.element(3, "OSICode", obj.getOSICode());
        }
        // marshal string field text as element
        ictx = ictx.element(3, "Text", obj.getText());
        // marshal string field actionCode as element
        if (obj.getActionCode() != null) {
            ictx = ictx.element(3, "ActionCode", obj.getActionCode());
        }
        // Balances the pushObject at the start of this method.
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
        ictx.getMarshaller("com.evtavan.farelogix.ndc.OtherServiceInformation").marshal(this, ictx);
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OtherServiceInformation";
    }
}
