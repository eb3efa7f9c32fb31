/*
 * Wraps a list of fare qualifier entries and binds it to XML with the JiBX runtime, with no
 * wrapper element around the entries. Both directions pass the list to shared adapter helpers. The
 * instance marshal and unmarshal methods look up the registered marshaller or unmarshaller by this
 * class's name and delegate to it.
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

public class FareQualifierCodes implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts empty, so a new instance returns a non-null list; the setter can still replace it
     * with null.
     */
    private List<FareQualifierType> fareQualifierCodeList = new ArrayList<>();

    public List<FareQualifierType> getFareQualifierCodeList() {
        return fareQualifierCodeList;
    }

    public void setFareQualifierCodeList(List<FareQualifierType> fareQualifierCodeList) {
        this.fareQualifierCodeList = fareQualifierCodeList;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static FareQualifierCodes JiBX_farelogix_ndc_newinstance_1_0(FareQualifierCodes obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new FareQualifierCodes();
        }
        return obj;
    }

    public static FareQualifierCodes JiBX_farelogix_ndc_unmarshal_1_0(FareQualifierCodes obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(obj);

        // unmarshal collection/array for field fareQualifierCodeList
        {
            // The adapter reuses the current list when one is set and then fills it with the
            // unmarshalled entries. The result is stored back in case a new list was created.
            List list = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                obj.getFareQualifierCodeList(), ctx);
            list = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_298(list, ctx);
            obj.setFareQualifierCodeList(list);
        }

        // all values unmarshalled, return resulting object
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // Looks up the unmarshaller by the same class-name string that JiBX_getName returns and
        // lets it fill this instance.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FareQualifierCodes").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareQualifierCodes";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FareQualifierCodes obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);

        // marshal collection as flattened field fareQualifierCodeList
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_299(obj.getFareQualifierCodeList(), ctx);

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.FareQualifierCodes").marshal(this, ictx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareQualifierCodes";
    }
}
