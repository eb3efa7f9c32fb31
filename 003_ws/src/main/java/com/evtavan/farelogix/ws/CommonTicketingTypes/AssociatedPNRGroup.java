/*
 * Holds a list of RecordLocator objects that JiBX binds to repeated XML content. A new object
 * starts with an empty list rather than null. Reading passes the current list through two helper
 * calls on JiBX_binding_CommonTicketingTypesMungeAdapter, first a newinstance step and then an
 * unmarshal step, and stores whatever collection they return. Writing hands the list to a marshal
 * helper on the same class. The instance methods marshal and unmarshal only look up the handler
 * registered under this class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class AssociatedPNRGroup implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Binding factory name read by the JiBX runtime for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    /**
     * Replaced as a whole during reading by the collection the helper returns; the setter accepts
     * any list, including null.
     */
    private List<RecordLocator> recordLocatorList;


    public AssociatedPNRGroup() {
        // Gives a fresh object an empty list, which the reader then passes to the helper as its
        // starting collection.
        recordLocatorList = new ArrayList<RecordLocator>();
    }


    public List<RecordLocator> getRecordLocatorList() {
        return this.recordLocatorList;
    }


    public void setRecordLocatorList(List<RecordLocator> recordLocatorList) {
        this.recordLocatorList = recordLocatorList;
    }


    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup
            JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Reuses a non-null instance so reading fills it; only null creates a new group.
        if (instance == null)
            instance = new com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup
            JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushTrackedObject(instance);
        // unmarshal RecordLocator collection
        {
            // The held list first goes through the helper's newinstance step, and that result is
            // then passed to its unmarshal_1_6 step. The nesting fixes the order of the two steps.
            java.util.Collection recordLocators = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_6(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getRecordLocatorList(),
                    ctx), ctx);
            // The returned Collection is cast to List before storing, so a collection that is not
            // a List would raise ClassCastException here.
            instance.setRecordLocatorList((List) recordLocators);
        }
        // Pops the tracked object so the context stack matches what the caller pushed.
        ctx.popObject();
        return instance;
    }

    // JiBX unmarshaller interface method
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Fills this object in place through the unmarshaller registered under the class name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup").unmarshal(this, ctx);
    }

    // JiBX mapping name
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup";
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        ctx.pushObject(instance);
        // marshal RecordLocator collection
        {
            // The list is read once and handed unchanged to the helper's marshal_1_7 step.
            java.util.Collection recordLocators = instance.getRecordLocatorList();
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_7((List) recordLocators, ctx);
        }
        ctx.popObject();
    }

    // JiBX marshaller interface method
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered under its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup").marshal(this, ctx);
    }
}
