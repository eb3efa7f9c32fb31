/*
 * Wraps a list of CheckedBagMetadata entries and reads and writes it as XML through the JiBX
 * runtime. All list work goes to the adapter's _1_335 unmarshal and marshal helpers, with this
 * class only supplying the list and storing the result. Each pass pushes this object on the
 * context stack and pops it afterwards.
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

public class CheckedBagMetadatas implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts empty so the first unmarshal has a list to give to the adapter's newinstance helper;
     * the setter keeps the reference it is given, including null.
     */
    private List<CheckedBagMetadata> checkedBagMetadataList = new ArrayList<>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<CheckedBagMetadata> getCheckedBagMetadataList() {
        return checkedBagMetadataList;
    }

    public void setCheckedBagMetadataList(List<CheckedBagMetadata> checkedBagMetadataList) {
        this.checkedBagMetadataList = checkedBagMetadataList;
    }

    public static CheckedBagMetadatas JiBX_farelogix_ndc_newinstance_1_0(CheckedBagMetadatas object,
                                                                    UnmarshallingContext ctx) throws JiBXException{
		if(object == null)object = new CheckedBagMetadatas();
		return object;
	}
    /**
     * The existing list, or a new one when the adapter's newinstance helper creates it, is filled
     * by the adapter, and the returned list replaces the field.
     */
    public static CheckedBagMetadatas JiBX_farelogix_ndc_unmarshal_1_0(CheckedBagMetadatas object,
                                                                  UnmarshallingContext ctx) throws JiBXException{
		// access tracked object for binding
		ctx.pushTrackedObject(object);
		//start unmarshalling attributes and elements for class
		object.setCheckedBagMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_335(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(object.getCheckedBagMetadataList(),
				ctx), ctx));
		ctx.popObject();
		return object;
	}
    /**
     * Runs the unmarshaller registered under this class name, which must match the binding's name.
     */
    public void unmarshal(IUnmarshallingContext ic) throws org.jibx.runtime.JiBXException {
        ic.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadatas").unmarshal(this, ic);
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CheckedBagMetadatas";
    }
    /**
     * No tag is written here; the adapter's marshal helper receives the list as is and writes its
     * entries.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(CheckedBagMetadatas object,
                                     MarshallingContext ctx) throws JiBXException{
		// access to the context's top object
		ctx.pushObject(object);
		// start of marshalling for class
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_335(object.getCheckedBagMetadataList(), ctx);
		ctx.popObject();
	}
    /**
     * Runs the marshaller registered under this class name on this instance.
     */
    public void marshal(IMarshallingContext ic) throws JiBXException {
        (ic.getMarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadatas")).marshal(this, ic);
    }
    /**
     * Returns the same fully qualified name used by the lookups above.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CheckedBagMetadatas";
    }
}
