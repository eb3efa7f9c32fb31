/*
 * Holds a list of address lines plus an optional refs attribute, both read from and written to XML
 * through JiBX. The attr methods handle refs on the enclosing start tag. The address lines are
 * handed to JiBX_farelogix_ndcMungeAdapter for reading, writing and the presence test, so the
 * element layout of the lines is decided there.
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

public class SimpleAddrType implements Serializable, IUnmarshallable, IMarshallable {

    private List<String> addressLineList;
    private String refs;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Starts with an empty list, so a new instance's getter returns a list rather than null.
     */
    public SimpleAddrType() {
        super();
        this.addressLineList = new ArrayList<String>();
    }

    public List<String> getAddressLineList() {
        return addressLineList;
    }

    public void setAddressLineList(List<String> addressLineList) {
        this.addressLineList = addressLineList;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses the given target, or creates one with an empty list when target is null.
     */
    public static SimpleAddrType JiBX_farelogix_ndc_newinstance_1_0(SimpleAddrType target,
            UnmarshallingContext ctx) throws JiBXException {

        if (target == null)
            target = new SimpleAddrType();

        return target;
    }

    public static SimpleAddrType JiBX_farelogix_ndc_unmarshalAttr_1_0(SimpleAddrType target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(target);
        // A missing refs attribute stores null, so a reused target loses its old value.
        target.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return target;
    }

    public static SimpleAddrType JiBX_farelogix_ndc_unmarshal_1_0(SimpleAddrType target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        // The current list goes through the adapter's newinstance and then its unmarshal, and the
        // list that comes back replaces the field, so the list reference may change.
        target.setAddressLineList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_173(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getAddressLineList(), ctx),
                ctx));
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller by this class name, which must match JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SimpleAddrType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(SimpleAddrType target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        if (target.getRefs() != null)
            ctx.attribute(0, "refs", target.getRefs());
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(SimpleAddrType target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        // The list is passed as it stands and the adapter writes the lines; refs was already
        // written by marshalAttr while the start tag was open.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_173(target.getAddressLineList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.hasAttribute(null, "refs");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        // Presence of this content is judged entirely by the adapter's test, not by any element
        // named in this class.
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_467(ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SimpleAddrType";
    }
}
