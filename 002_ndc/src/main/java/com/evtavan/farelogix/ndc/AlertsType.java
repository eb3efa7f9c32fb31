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
 * Wraps a list of AlertType entries; the constructor supplies an empty list so getAlertList() does
 * not return null on a new instance.
 */
public class AlertsType implements Serializable,
IUnmarshallable, IMarshallable {

    private List<AlertType> alertList;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public AlertsType() {
        this.alertList = new ArrayList<>();
    }

    public List<AlertType> getAlertList() {
        return this.alertList;
    }

    /**
     * Accepts whatever list is given, including null; marshalling then passes that value straight
     * to the adapter.
     */
    public void setAlertList(final List<AlertType> thealertList) {
        this.alertList = thealertList;
    }

    /** JiBX generated version-specific class to create instances. 
     * @param object object to create or reuse
     * @param ictx unmarshalling context
     * @return instance of object created
     * @throws JiBXException on error
     */
    public static AlertsType JiBX_farelogix_ndc_newinstance_1_0(AlertsType object,
        UnmarshallingContext ictx)
        throws JiBXException {
        
        // Reuses an existing instance when one is passed in, and creates one only when given null.
        if (object == null) {
            object = new AlertsType();
        }
        
        // return result
        return object;
    }

    /** JiBX generated version-specific method to unmarshal instance of class.
     * @param obj object to be unmarshalled
     * @param ctx unmarshalling context
     * @return updated object
     * @throws JiBXException on error
     */
    public static AlertsType JiBX_farelogix_ndc_unmarshal_1_0(AlertsType obj,
        UnmarshallingContext ctx)
        throws JiBXException {
        
        // push object onto stack
        ctx.pushTrackedObject(obj);
        {
            // unmarshal collection property COL.AlertsType.AlertList..0..1.AlertType from unwrapped group
            obj.setAlertList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_227(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAlertList(),
                ctx), ctx));
        }
        
        // pop object from stack and return it
        ctx.popObject();
        return obj;
    }

    /** JiBX generated method to unmarshal this instance through its registered unmarshaller.
     * 
     * @param ictx unmarshalling context
     * @throws JiBXException on error
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
    	// Delegates to the unmarshaller registered under this class name, so this instance is
    	// filled in rather than replaced.
    	ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AlertsType").unmarshal(this, ictx);
    }

    /** JiBX generated method to return name of class. 
     * @return class name
     */
    public String JiBX_getName() {
    	return "com.evtavan.farelogix.ndc.AlertsType";
    }

    /** JiBX generated version-specific method to marshal instance of class.
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AlertsType obj,
        MarshallingContext ctx) throws JiBXException {
        
        // The whole list is written by the adapter method; this class adds no element of its own
        // around the entries.
        ctx.pushObject(obj);
        {
            // marshal collection property COL.AlertsType.AlertList..0..1.AlertType in unwrapped group
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_228(obj.getAlertList(),
                ctx);
        }
        ctx.popObject();
    }

    /** JiBX generated method to marshal this instance through its registered marshaller.
     * 
     * @param ictx marshalling context
     * @throws JiBXException on error
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
    	ictx.getMarshaller("com.evtavan.farelogix.ndc.AlertsType").marshal(this, ictx);
    }

    /** JiBX generated method to check if unmarshalling of variable-class mapping
     * is possible from current element/attribute event.
     * @param ictx unmarshalling context
     * @return <code>true</code> if this mapping can be unmarshalled, <code>false</code> if not
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
        throws JiBXException {
        
        // compute and return result
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_482(ictx);
    }

    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AlertsType";
    }
}
