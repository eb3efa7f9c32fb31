/*
 * Maps an XML list of disclosures to and from Java objects through the JiBX runtime.
 * ListOfDisclosureType holds the list and hands reading, writing and presence testing of the whole
 * sequence to JiBX_farelogix_ndcMungeAdapter. Each nested Disclosures entry holds its own list of
 * DescriptionType values plus a DataListObjAttrGroup of attributes. Attributes and child content
 * are handled by separate static methods, each pushing the object on the context stack before its
 * work and popping it after. The instance marshal and unmarshal methods look up the handler
 * registered under this class's fully qualified name.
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

public class ListOfDisclosureType implements Serializable,IUnmarshallable,IMarshallable {
    /**
     * Starts empty rather than null; unmarshalling overwrites it with the list the adapter
     * returns.
     */
    private List<Disclosures> disclosureList = new ArrayList<>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<Disclosures> getDisclosureList() {
        return disclosureList;
    }
    public void setDisclosureList(List<Disclosures> disclosureList) {
        this.disclosureList = disclosureList;
    }


    /**
     * Returns the given object unchanged when present and creates a new one only for null, so
     * unmarshalling can fill an existing instance.
     */
    public static ListOfDisclosureType JiBX_farelogix_ndc_newinstance_1_0(ListOfDisclosureType obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new ListOfDisclosureType();
        }
        return obj;
    }


    /**
     * The current list goes to the adapter's newinstance, and the result of the adapter's
     * unmarshal becomes the field, possibly replacing the old reference.
     */
    public static ListOfDisclosureType JiBX_farelogix_ndc_unmarshal_1_0(ListOfDisclosureType obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(obj);

        obj.setDisclosureList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_268(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDisclosureList(), ctx), ctx));

        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The handler is found by this class-name string, the same string that JiBX_getName and
        // JiBX_className return.
        IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType");
        unmarshaller.unmarshal(this,ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ListOfDisclosureType";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ListOfDisclosureType obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);

        // How the list and each entry are written, including an empty list, is left entirely to
        // the adapter.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_269(obj.getDisclosureList(), ctx);

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.ListOfDisclosureType");
        marshaller.marshal(this,ctx);
    }

    /**
     * The answer comes entirely from the adapter's test method; this class adds no checks of its
     * own.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_492(ctx);
    }

    public static class Disclosures implements Serializable {
        /**
         * Starts empty; unmarshalling replaces it with the list the adapter returns.
         */
        private List<DescriptionType> descriptionList = new ArrayList<>();
        private DataListObjAttrGroup dataListObjAttrGroup;
        public List<DescriptionType> getDescriptionList() {
            return descriptionList;
        }
        public void setDescriptionList(List<DescriptionType> descriptionList) {
            this.descriptionList = descriptionList;
        }
        public DataListObjAttrGroup getDataListObjAttrGroup() {
            return dataListObjAttrGroup;
        }
        public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
            this.dataListObjAttrGroup = dataListObjAttrGroup;
        }

        public static Disclosures JiBX_farelogix_ndc_newinstance_1_0(Disclosures obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                obj = new Disclosures();
            }
            return obj;
        }

        /**
         * Reads the attribute group into the existing DataListObjAttrGroup, or a new one when the
         * field is null; the descriptions are read by the separate unmarshal method.
         */
        public static Disclosures JiBX_farelogix_ndc_unmarshalAttr_1_0(Disclosures obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);

            obj.setDataListObjAttrGroup(DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                DataListObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getDataListObjAttrGroup(), ctx), ctx));

            ctx.popObject();
            return obj;
        }

        public static Disclosures JiBX_farelogix_ndc_unmarshal_1_0(Disclosures obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // Same reuse pattern as the outer list: the current description list is offered to the
            // adapter, and the list it returns is stored.
            obj.setDescriptionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_192(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptionList(), ctx), ctx));

            ctx.popObject();
            return obj;
        }

        /**
         * Writes only the attributes, which belong on the start tag; the descriptions are written
         * by the separate marshal method.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Disclosures obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(), ctx);

            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Disclosures obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_192(obj.getDescriptionList(), ctx);

            ctx.popObject();
        }
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ListOfDisclosureType";
    }
}
