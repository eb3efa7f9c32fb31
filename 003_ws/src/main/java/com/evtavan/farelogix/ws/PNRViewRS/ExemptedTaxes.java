/*
 * Binds an exempted-taxes element to an ExemptedTaxes bean with JiBX; the element has an Amount
 * attribute and a repeated list of Tax children. The attribute methods convert Amount between text
 * and BigInteger. The content methods pass the tax list to static methods of
 * JiBX_binding_PNRViewRSMungeAdapter, which test for, create, read and write the collection. The
 * instance marshal and unmarshal methods delegate to the marshaller or unmarshaller the context
 * has registered under this class's full name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ExemptedTaxes implements Serializable, IUnmarshallable, IMarshallable {
    
    /**
     * Names the binding factory between bar separators; the JiBX runtime reads it to find the
     * factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
    
    /**
     * A new instance starts with an empty list, but unmarshalling can replace it with null.
     */
    private List<Tax> taxList = new ArrayList<>();
    
    private BigInteger amount;
    
    public List<Tax> getTaxList() {
        return taxList;
    }
    
    public void setTaxList(List<Tax> value) {
        taxList = value;
    }
    
    public BigInteger getAmount() {
        return amount;
    }
    
    public void setAmount(BigInteger value) {
        this.amount = value;
    }
    
    /**
     * JiBX factory for direct instantiation of the default constructor.
     */
    public static ExemptedTaxes JiBX_binding_PNRViewRS_newinstance_1_0(ExemptedTaxes value, UnmarshallingContext dictx)
            throws JiBXException {
        // Returns a supplied object unchanged so it can be filled in place; only null produces a
        // new instance.
        if (value == null) {
            value = new ExemptedTaxes();
        }
        return value;
    }
    
    /**
     * Attribute Unmarshalling Method.
     */
    public static ExemptedTaxes JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ExemptedTaxes value, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushTrackedObject(value);
        String idata;
        idata = dictx.attributeText(null, "Amount");
        // " 150 " trims to "150" and becomes BigInteger 150; non-numeric text throws
        // NumberFormatException from the constructor.
        idata = WhitespaceConversions.trim(idata);
        value.setAmount(idata == null ? null : new BigInteger(idata));
        dictx.popObject();
        return value;
    }
    
    /**
     * Unmarshalling Method.
     */
    public static ExemptedTaxes JiBX_binding_PNRViewRS_unmarshal_1_0(ExemptedTaxes inst, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(inst);
        // When the adapter's test finds no tax content, the list becomes null, replacing the
        // initial empty list. Otherwise the adapter's newinstance receives the current list, and
        // its result goes with the context to the adapter's unmarshal method, whose return value
        // becomes the list.
        inst.setTaxList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_413(dictx)
                ? JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_413(
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(inst.getTaxList(), dictx),
                dictx) : null);
        dictx.popObject();
        return inst;
    }
    
    public void unmarshal(IUnmarshallingContext dictx) throws JiBXException {
        dictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.ExemptedTaxes").unmarshal(this, dictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.ExemptedTaxes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.ExemptedTaxes";
    }
    
    /**
     * Attribute Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ExemptedTaxes value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        // Amount is written in decimal by toString, the form the BigInteger constructor reads
        // back.
        dictx.attribute(0, "Amount", value.getAmount().toString());
        dictx.popObject();
    }
    
    /**
     * Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(ExemptedTaxes value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        List<Tax> taxList = value.getTaxList();
        // A null list, as left by unmarshalling input without taxes, writes no tax children; an
        // empty list is still handed to the adapter.
        if (taxList != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_413(taxList, dictx);
        }
        dictx.popObject();
    }
    
    public void marshal(IMarshallingContext dctx) throws JiBXException {
        dctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.ExemptedTaxes").marshal(this, dctx);
    }
}
