/*
 * Holds a list of PaymentFormMetadataType entries and moves it to and from XML through the JiBX
 * runtime. The instance methods unmarshal and marshal look up the marshaller registered under this
 * class's name and pass themselves to it. The static helpers do the work: they create an instance
 * if none is given, then read or write the list through JiBX_farelogix_ndcMungeAdapter between a
 * push and a pop of the context's object stack.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PaymentFormMetadatas implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts out empty rather than null, but the setter accepts any list, including null, and
     * unmarshalling replaces it with whatever list the adapter returns.
     */
    private List<PaymentFormMetadataType> paymentFormMetadataList = new ArrayList<PaymentFormMetadataType>();

    /**
     * Names the binding factory class, between bar delimiters, that JiBX consults for this type's
     * bindings.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<PaymentFormMetadataType> getPaymentFormMetadataList() {
        return paymentFormMetadataList;
    }

    public void setPaymentFormMetadataList(List<PaymentFormMetadataType> paymentFormMetadataList) {
        this.paymentFormMetadataList = paymentFormMetadataList;
    }

    public static PaymentFormMetadatas JiBX_farelogix_ndc_newinstance_1_0(PaymentFormMetadatas obj, UnmarshallingContext ictx)
        throws JiBXException {
        if (obj == null) {
            obj = new PaymentFormMetadatas();
        }
        return obj;
    }

    public static PaymentFormMetadatas JiBX_farelogix_ndc_unmarshal_1_0(PaymentFormMetadatas obj, UnmarshallingContext ictx)
        throws JiBXException {
        ictx.pushTrackedObject(obj);
        // The current list goes to the adapter, and the list it returns, which need not be the
        // same object, is the one filled and stored.
        List<PaymentFormMetadataType> obj2 = JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_newinstance_1_0(obj.getPaymentFormMetadataList(), ictx);
        obj2 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_315(obj2, ictx);
        obj.setPaymentFormMetadataList(obj2);
        // clean up before returning to parse other data
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key is the same literal that JiBX_getName and JiBX_className return, so these
        // strings change together.
        IUnmarshaller um = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas");
        um.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PaymentFormMetadatas";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PaymentFormMetadatas obj, MarshallingContext ictx)
        throws JiBXException {
        ictx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_marshal_1_316(obj.getPaymentFormMetadataList(), ictx);
        ictx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller um = ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas");
        um.marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PaymentFormMetadatas";
    }
}
