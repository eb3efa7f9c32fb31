/*
 * Maps an equipment element to an Equipment bean with JiBX; the element has an optional
 * AircraftType attribute, a Code child and a Name child element. The attribute methods handle
 * AircraftType on the element's start tag. The content methods handle the Code child and then the
 * Name element, in the same order for reading and writing. Code goes through the marshaller or
 * unmarshaller the context has registered under its class name, and the instance marshal and
 * unmarshal methods likewise delegate through the context by this class's full name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.Code;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Equipment implements Serializable, IUnmarshallable, IMarshallable {
    
    /**
     * Names the binding factory between bar separators, which the JiBX runtime uses to find the
     * factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
    
    private Code code;
    
    private String name;
    
    private String aircraftType;
    
    public Code getCode() {
        return code;
    }
    
    public void setCode(Code value) {
        this.code = value;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String value) {
        this.name = value;
    }
    
    public String getAircraftType() {
        return aircraftType;
    }
    
    public void setAircraftType(String value) {
        this.aircraftType = value;
    }
    
    /**
     * JiBX factory for direct instantiation of the default constructor.
     */
    public static Equipment JiBX_binding_PNRViewRS_newinstance_1_0(Equipment value, UnmarshallingContext dictx)
            throws JiBXException {
        // A supplied object is reused so it can be filled in place; null produces a new Equipment.
        if (value == null) {
            value = new Equipment();
        }
        return value;
    }
    
    /**
     * Attribute Unmarshalling Method.
     */
    public static Equipment JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Equipment value, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushTrackedObject(value);
        // The third argument is the default, so an element without AircraftType leaves the field
        // null rather than failing.
        value.setAircraftType(dictx.attributeText(null, "AircraftType", null));
        dictx.popObject();
        return value;
    }
    
    /**
     * Unmarshalling Method.
     */
    public static Equipment JiBX_binding_PNRViewRS_unmarshal_1_0(Equipment inst, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(inst);
        Code code = inst.getCode();
        // The current code is handed to the Code unmarshaller, and its return value replaces the
        // field.
        code = (Code) dictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Code")
                .unmarshal(code, dictx);
        inst.setCode(code);
        // Name is read only after Code, because child elements are consumed in sequence.
        inst.setName(dictx.parseElementText(null, "Name"));
        dictx.popObject();
        return inst;
    }
    
    public void unmarshal(IUnmarshallingContext dictx) throws JiBXException {
        dictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Equipment").unmarshal(this, dictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Equipment";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Equipment";
    }
    
    /**
     * Attribute Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Equipment value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        // Skipping a null AircraftType keeps the attribute optional on output, matching the null
        // default used when reading.
        if (value.getAircraftType() != null) {
            dictx.attribute(0, "AircraftType", value.getAircraftType());
        }
        dictx.popObject();
    }
    
    /**
     * Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(Equipment value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        Code code = value.getCode();
        dictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").marshal(code, dictx);
        // Name is written after Code, the same order the unmarshal method expects.
        dictx.element(0, "Name", value.getName());
        dictx.popObject();
    }
    
    public void marshal(IMarshallingContext dctx) throws JiBXException {
        dctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Equipment").marshal(this, dctx);
    }
}
