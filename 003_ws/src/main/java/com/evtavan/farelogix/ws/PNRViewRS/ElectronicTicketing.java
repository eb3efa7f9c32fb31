/*
 * Binds an element whose text is a Y/N flag to an ElectronicTicketing bean through JiBX.
 * Unmarshalling trims the text and maps it onto the nested two-constant enum with valueOf.
 * Marshalling writes the constant's name, which valueOf accepts, so values round-trip unchanged.
 * The instance marshal and unmarshal methods delegate to the marshaller or unmarshaller registered
 * in the context under this class's full name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ElectronicTicketing implements Serializable, IUnmarshallable, IMarshallable {
    
    /**
     * Names the binding factory between bar separators; the JiBX runtime reads it to locate the
     * factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
    
    private ElectronicTicketingInner electronicTicketing;
    
    public ElectronicTicketingInner getElectronicTicketing() {
        return electronicTicketing;
    }
    
    public void setElectronicTicketing(ElectronicTicketingInner value) {
        this.electronicTicketing = value;
    }
    
    /**
     * JiBX factory for direct instantiation of the default constructor.
     */
    public static ElectronicTicketing JiBX_binding_PNRViewRS_newinstance_1_0(ElectronicTicketing value,
            UnmarshallingContext dictx) throws JiBXException {
        // Returns a supplied object unchanged so it can be filled in place; only null produces a
        // new instance.
        if (value == null) {
            value = new ElectronicTicketing();
        }
        return value;
    }
    
    /**
     * Unmarshalling Method.
     */
    public static ElectronicTicketing JiBX_binding_PNRViewRS_unmarshal_1_0(ElectronicTicketing inst,
            UnmarshallingContext dictx) throws JiBXException {
        dictx.pushTrackedObject(inst);
        String idata;
        idata = dictx.parseContentText();
        idata = WhitespaceConversions.trim(idata);
        // "Y" becomes Y and "N" becomes N; lowercase or any other text throws
        // IllegalArgumentException, and null content sets the field to null.
        inst.setElectronicTicketing(idata == null ? null : ElectronicTicketingInner.valueOf(idata));
        dictx.popObject();
        return inst;
    }
    
    public void unmarshal(IUnmarshallingContext dictx) throws JiBXException {
        dictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.ElectronicTicketing").unmarshal(this, dictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.ElectronicTicketing";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.ElectronicTicketing";
    }
    
    /**
     * Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(ElectronicTicketing value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        // Writes "Y" or "N", the exact constant name that unmarshalling reads back.
        dictx.content(value.getElectronicTicketing().name());
        dictx.popObject();
    }
    
    public void marshal(IMarshallingContext dctx) throws JiBXException {
        dctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.ElectronicTicketing").marshal(this, dctx);
    }
    
    public static enum ElectronicTicketingInner implements Serializable {
        Y, N;
    }
}
