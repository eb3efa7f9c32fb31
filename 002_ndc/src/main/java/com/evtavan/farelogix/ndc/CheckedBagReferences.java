/*
 * Holds the character content of one element as a single string, with no attributes or child
 * elements. Unmarshal reads that text and marshal writes it back. Both push this object on the
 * context stack and pop it afterwards.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CheckedBagReferences implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * The raw text, stored as read, with no splitting or trimming in this class.
     */
    private String checkedBagReferences;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getCheckedBagReferences() {
        return checkedBagReferences;
    }

    public void setCheckedBagReferences(String checkedBagReferences) {
        this.checkedBagReferences = checkedBagReferences;
    }

    /**
     * Reuses the instance passed in and creates one only when given null.
     */
    public static CheckedBagReferences JiBX_farelogix_ndc_newinstance_1_0(CheckedBagReferences object,
                                                                     UnmarshallingContext ctx) throws JiBXException{
		if(object == null)object = new CheckedBagReferences();
		return object;
	}
    /**
     * parseContentText reads the text at the current position; no tag names appear here, so this
     * method handles only the character content.
     */
    public static CheckedBagReferences JiBX_farelogix_ndc_unmarshal_1_0(CheckedBagReferences object,
                                                                   UnmarshallingContext ctx) throws JiBXException{
		// access tracked object for binding
		ctx.pushTrackedObject(object);
		//start unmarshalling content, attributes, and elements for class
		object.setCheckedBagReferences(ctx.parseContentText());
		ctx.popObject();
		return object;
	}
    /**
     * Runs the unmarshaller registered under this class name on this instance.
     */
    public void unmarshal(IUnmarshallingContext ic) throws org.jibx.runtime.JiBXException {
        ic.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagReferences").unmarshal(this, ic);
    }
    /**
     * Returns the class-name key shared by the unmarshal and marshal lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CheckedBagReferences";
    }
    /**
     * Writes the stored string back as character content; the surrounding tags are not written by
     * this method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(CheckedBagReferences object,
                                     MarshallingContext ctx) throws JiBXException{
		// access to the context's top object
		ctx.pushObject(object);
		// start of marshalling for object data
		ctx.content(object.getCheckedBagReferences());
		ctx.popObject();
	}
    /**
     * Runs the marshaller registered under this class name.
     */
    public void marshal(IMarshallingContext ic) throws JiBXException {
        (ic.getMarshaller("com.evtavan.farelogix.ndc.CheckedBagReferences")).marshal(this, ic);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CheckedBagReferences";
    }
}
