/*
 * Holds an amount string and an optional currency code, and converts them to and from XML through
 * JiBX. The static unmarshal method reads the Amount element first. It then reads a currency code
 * only if the CurrencyCode unmarshaller reports that element is present. The static marshal method
 * writes the elements in the same order and omits a null currency code. The instance unmarshal and
 * marshal methods delegate to handlers registered under this class name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Base implements Serializable, IUnmarshallable, IMarshallable {
    private String amount;
    private CurrencyCode currencyCode;

    //
    // Constructors
    //

    /**
     * Default constructor.
     */
    public Base() {
        super();
    }

    /**
     * The given instance is returned unchanged, so unmarshalling can fill an existing object; a
     * new Base is built only for null.
     */
    public static Base JiBX_binding_PNRViewRS_newinstance_1_0(Base inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new Base();
        }
        return inst;
    }

    public static Base JiBX_binding_PNRViewRS_unmarshal_1_0(Base inst, UnmarshallingContext ctx) throws JiBXException {
        // Makes inst the context's current object while its children are parsed; the matching
        // popObject comes before the return.
        ctx.pushTrackedObject(inst);
        // Amount is read without a presence test, so it must be the next element.
        inst.setAmount(ctx.parseElementText(null, "Amount"));
        CurrencyCode code;
        // When no CurrencyCode element follows, the field becomes null, which also clears any code
        // left on a reused instance.
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
            code = null;
        } else {
            // The existing code is passed in so the unmarshaller can update that object rather
            // than always allocating one.
            CurrencyCode current = inst.getCurrencyCode();
            code = (CurrencyCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(current, ctx);
        }
        inst.setCurrencyCode(
                code
        );
        ctx.popObject();
        return inst;
    }

    //
    // Methods from IUnmarshallable
    //

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Base").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Base";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Base";
    }

    //
    // Type-specific methods
    //

    public static void JiBX_binding_PNRViewRS_marshal_1_0(Base inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // Amount is written before the currency code, which is the order the unmarshal method
        // reads them in.
        ctx.element(0, "Amount", inst.getAmount());
        // A null code writes no element, and the unmarshal method reads that absence back as null.
        if (inst.getCurrencyCode() != null) {
            CurrencyCode current = inst.getCurrencyCode();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(current, ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshal instance to context.
     *
     * @param ctx
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Base").marshal(this, ctx);
    }

    /**
     * Get amount field.
     *
     * @return amount
     */
    public String getAmount() {
        return amount;
    }

    //
    // Accessor methods for field: amount
    //

    /**
     * Set amount field.
     *
     * @param amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Get currencyCode field.
     *
     * @return currencyCode
     */
    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    //
    // Accessor methods for field: currencyCode
    //

    /**
     * Set currencyCode field.
     *
     * @param currencyCode
     */
    public void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
