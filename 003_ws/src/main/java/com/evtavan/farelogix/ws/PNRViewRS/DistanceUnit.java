/*
 * Binds an element whose text is a distance-unit letter to a DistanceUnit bean through JiBX.
 * Unmarshalling trims the element text and converts it to a constant of the nested two-constant
 * enum. Marshalling writes that constant's name back as text. The instance marshal and unmarshal
 * methods delegate to the marshaller or unmarshaller the context has registered under this class's
 * full name.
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

public class DistanceUnit implements Serializable, IUnmarshallable, IMarshallable {
    
    /**
     * Names the binding factory between bar separators, which the JiBX runtime reads to locate the
     * factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
    
    private DistanceUnitInner distanceUnit;
    
    public DistanceUnitInner getDistanceUnit() {
        return distanceUnit;
    }
    
    public void setDistanceUnit(DistanceUnitInner value) {
        this.distanceUnit = value;
    }
    
    /**
     * JiBX factory for direct instantiation of the default constructor.
     */
    public static DistanceUnit JiBX_binding_PNRViewRS_newinstance_1_0(DistanceUnit value, UnmarshallingContext dictx)
            throws JiBXException {
        // A non-null argument is returned as is, so an existing object can be filled; null yields
        // a new instance.
        if (value == null) {
            value = new DistanceUnit();
        }
        return value;
    }
    
    /**
     * Unmarshalling Method.
     */
    public static DistanceUnit JiBX_binding_PNRViewRS_unmarshal_1_0(DistanceUnit inst, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushTrackedObject(inst);
        String idata;
        idata = dictx.parseContentText();
        // Trimming lets text such as " K " match the constant K.
        idata = WhitespaceConversions.trim(idata);
        // valueOf needs an exact, case-sensitive match: "M" gives M, while "m" or any other text
        // throws IllegalArgumentException; null content sets the field to null.
        inst.setDistanceUnit(idata == null ? null : DistanceUnitInner.valueOf(idata));
        dictx.popObject();
        return inst;
    }
    
    public void unmarshal(IUnmarshallingContext dictx) throws JiBXException {
        dictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.DistanceUnit").unmarshal(this, dictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.DistanceUnit";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.DistanceUnit";
    }
    
    /**
     * Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(DistanceUnit value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        // name() yields exactly the text that valueOf accepts, so a value written here reads back
        // as the same constant.
        dictx.content(value.getDistanceUnit().name());
        dictx.popObject();
    }
    
    public void marshal(IMarshallingContext dctx) throws JiBXException {
        dctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.DistanceUnit").marshal(this, dctx);
    }
    
    public static enum DistanceUnitInner implements Serializable {
        M, K;
    }
}
