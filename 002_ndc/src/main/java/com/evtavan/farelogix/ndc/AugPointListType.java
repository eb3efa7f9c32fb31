/*
 * Holds an XML element with an optional refs attribute and a sequence of List children; each List
 * has an optional ListKey attribute and a sequence of AugPointAssoc children, which carry only an
 * optional KeyRef attribute. Each level has static hooks: a newinstance hook creates the object
 * when none is supplied, attribute hooks read and write the start tag, and content hooks pass
 * child sequences to JiBX_farelogix_ndcMungeAdapter. When writing, the attribute hook has to run
 * before the content hook, because attributes belong to the start tag. A missing attribute reads
 * as null, and null values are not written, so an omitted attribute stays omitted.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Lists that group augmentation points by key reference.
 */
public class AugPointListType implements Serializable {
    private String refs;
    /**
     * Starts as an empty ArrayList, so a fresh instance writes no List children; only an explicit
     * setListList(null) makes the content hook skip the list.
     */
    private java.util.List<AugPointListType.List> listList = new java.util.ArrayList<AugPointListType.List>();

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public java.util.List<AugPointListType.List> getListList() {
        return listList;
    }

    public void setListList(java.util.List<AugPointListType.List> listList) {
        this.listList = listList;
    }

    /**
     * Returns the supplied instance unchanged, so reading can fill an existing object; a new one
     * is built only when null is passed.
     */
    public static AugPointListType JiBX_farelogix_ndc_newinstance_2_0(AugPointListType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new AugPointListType();
        }
        return inst;
    }

    /**
     * attributeText with a null default gives null when refs is missing, and that null overwrites
     * any earlier refs value on a reused instance.
     */
    public static AugPointListType JiBX_farelogix_ndc_unmarshalAttr_2_0(AugPointListType inst, UnmarshallingContext ctx) throws JiBXException {
        // Pushes inst onto the context's object stack for the duration of the read; the popObject
        // below has to pair with it so the stack stays balanced for later elements.
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.attributeText(null, "refs", null);
        inst.setRefs(text);
        ctx.popObject();
        return inst;
    }

    /**
     * Skipping null means an object read without refs is written back without it.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(AugPointListType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getRefs() != null) {
            ctx.attribute(0, "refs", inst.getRefs());
        }
        ctx.popObject();
    }

    public static AugPointListType JiBX_farelogix_ndc_unmarshal_2_0(AugPointListType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // The current list first goes through the adapter's newinstance hook, so the unmarshal
        // hook gets a list to fill; whatever list it returns replaces the field.
        inst.setListList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_354(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getListList(), ctx), ctx));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(AugPointListType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // The check only fails after setListList(null); an empty list is still passed to the
        // adapter.
        if (inst.getListList() != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_362(inst.getListList(), ctx);
        }
        ctx.popObject();
    }

    /**
     * One keyed group inside the outer element; its AugPointAssoc entries are read and written
     * through the adapter in the same way as the outer list.
     */
    public static class List implements Serializable {
        private String listKey;
        private java.util.List<AugPointListType.List.AugPointAssoc> augPointAssocList = new java.util.ArrayList<AugPointListType.List.AugPointAssoc>();

        public String getListKey() {
            return listKey;
        }

        public void setListKey(String listKey) {
            this.listKey = listKey;
        }

        public java.util.List<AugPointListType.List.AugPointAssoc> getAugPointAssocList() {
            return augPointAssocList;
        }

        public void setAugPointAssocList(java.util.List<AugPointListType.List.AugPointAssoc> augPointAssocList) {
            this.augPointAssocList = augPointAssocList;
        }

        public static AugPointListType.List JiBX_farelogix_ndc_newinstance_1_0(AugPointListType.List inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new AugPointListType.List();
            }
            return inst;
        }

        public static AugPointListType.List JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointListType.List inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text;
            text = ctx.attributeText(null, "ListKey", null);
            inst.setListKey(text);
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(AugPointListType.List inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getListKey() != null) {
                ctx.attribute(0, "ListKey", inst.getListKey());
            }
            ctx.popObject();
        }

        public static AugPointListType.List JiBX_farelogix_ndc_unmarshal_1_0(AugPointListType.List inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            // Same pattern as the outer content hook: the adapter's newinstance hook prepares the
            // existing association list, the unmarshal hook fills it, and the result is stored.
            inst.setAugPointAssocList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_349(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getAugPointAssocList(), ctx), ctx));
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(AugPointListType.List inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getAugPointAssocList() != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_357(inst.getAugPointAssocList(), ctx);
            }
            ctx.popObject();
        }

        /**
         * Leaf entry with no child content, so it has only newinstance and attribute hooks; KeyRef
         * stays null when the attribute is absent.
         */
        public static class AugPointAssoc implements Serializable {
            private String keyRef;

            public String getKeyRef() {
                return keyRef;
            }

            public void setKeyRef(String keyRef) {
                this.keyRef = keyRef;
            }

            public static AugPointListType.List.AugPointAssoc JiBX_farelogix_ndc_newinstance_1_0(AugPointListType.List.AugPointAssoc inst, UnmarshallingContext ctx) throws JiBXException {
                if (inst == null) {
                    inst = new AugPointListType.List.AugPointAssoc();
                }
                return inst;
            }

            public static AugPointListType.List.AugPointAssoc JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointListType.List.AugPointAssoc inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                String text;
                text = ctx.attributeText(null, "KeyRef", null);
                inst.setKeyRef(text);
                ctx.popObject();
                return inst;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(AugPointListType.List.AugPointAssoc inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                if (inst.getKeyRef() != null) {
                    ctx.attribute(0, "KeyRef", inst.getKeyRef());
                }
                ctx.popObject();
            }
        }
    }
}
