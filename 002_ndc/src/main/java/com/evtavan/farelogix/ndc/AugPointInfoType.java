/*
 * Binds a sequence of AugPointType entries followed by an optional Lists element holding an
 * AugPointListType. The entry list is read, written and detected through
 * JiBX_farelogix_ndcMungeAdapter helpers. Lists is handled by calling AugPointListType's attribute
 * methods while its start tag is open and its content methods afterwards. The instance marshal and
 * unmarshal methods delegate to the marshaller registered under this class name.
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

public class AugPointInfoType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty ArrayList, so the getter returns a list before any unmarshalling has
     * happened.
     */
    private List<AugPointType> augPointList = new ArrayList<AugPointType>();
    private AugPointListType lists;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<AugPointType> getAugPointList() {
        return augPointList;
    }

    public void setAugPointList(List<AugPointType> augPointList) {
        this.augPointList = augPointList;
    }

    public AugPointListType getLists() {
        return lists;
    }

    public void setLists(AugPointListType lists) {
        this.lists = lists;
    }

    public static AugPointInfoType JiBX_farelogix_ndc_newinstance_1_0(AugPointInfoType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new AugPointInfoType();
        }
        return instance;
    }

    /**
     * The entries must come before Lists; Lists is read only if it is the next element once the
     * adapter has finished with the list.
     */
    public static AugPointInfoType JiBX_farelogix_ndc_unmarshal_1_0(AugPointInfoType object, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        object.setAugPointList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_348(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(object.getAugPointList(), ctx), ctx));
        if (ctx.isAt((String) null, "Lists")) {
            // Stops at the Lists start tag without consuming it, because the attributes can be
            // read only while positioned on the tag. Only after that does parsePastStartTag step
            // into the content.
            ctx.parseToStartTag((String) null, "Lists");
            object.setLists(AugPointListType.JiBX_farelogix_ndc_unmarshalAttr_2_0(AugPointListType.JiBX_farelogix_ndc_newinstance_2_0(object.getLists(), ctx), ctx));
            ctx.parsePastStartTag((String) null, "Lists");
            // Reads the content into the same object that the attribute step created or reused, so
            // the attributes and the content end up in one AugPointListType.
            object.setLists(AugPointListType.JiBX_farelogix_ndc_unmarshal_2_0(object.getLists(), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Lists");
        } else {
            // Clears Lists when it is absent, so a reused object does not keep an old value.
            object.setLists((AugPointListType) null);
        }
        ctx.popObject();
        return object;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(AugPointInfoType object, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_356(object.getAugPointList(), ctx);
        if (object.getLists() != null) {
            AugPointListType lists = object.getLists();
            // The tag is opened in attribute mode so AugPointListType can add its attributes.
            // closeStartContent must follow those attributes and come before any child content is
            // written.
            ctx.startTagAttributes(0, "Lists");
            AugPointListType.JiBX_farelogix_ndc_marshalAttr_2_0(lists, ctx);
            ctx.closeStartContent();
            AugPointListType.JiBX_farelogix_ndc_marshal_2_0(lists, ctx);
            ctx.endTag(0, "Lists");
        }
        ctx.popObject();
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AugPointInfoType";
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").marshal(this, ctx);
    }

    /**
     * True when the adapter's test recognises list content at the current position, or when the
     * current element is Lists.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_554(ctx)) {
            return true;
        } else if (ctx.isAt((String) null, "Lists")) {
            return true;
        } else{
            return false;
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AugPointInfoType";
    }
}
