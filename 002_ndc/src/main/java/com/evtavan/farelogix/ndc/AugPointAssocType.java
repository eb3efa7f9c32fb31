/*
 * Holds a list of AugPointAssoc entries together with an optional Owner attribute, exchanged with
 * XML through JiBX static methods. The list is read, written and detected only through helper
 * methods on JiBX_farelogix_ndcMungeAdapter, and this class passes its field to them and stores
 * the result. Each entry carries only attributes: KeyRef, Owner and a numeric Seq held as a
 * BigInteger. This class has no instance marshal or unmarshal methods, so it is reached only
 * through its static entry points.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AugPointAssocType implements Serializable {
    /**
     * Starts as an empty ArrayList, so the getter returns a usable list before any unmarshalling
     * has happened.
     */
    private List<AugPointAssoc> augPointAssocList = new ArrayList<AugPointAssoc>();
    private String owner;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<AugPointAssoc> getAugPointAssocList() {
        return augPointAssocList;
    }

    public void setAugPointAssocList(List<AugPointAssoc> augPointAssocList) {
        this.augPointAssocList = augPointAssocList;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public static AugPointAssocType JiBX_farelogix_ndc_newinstance_1_0(AugPointAssocType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new AugPointAssocType();
        }
        return instance;
    }

    public static AugPointAssocType JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointAssocType object, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        // Owner becomes null when the attribute is absent, because of the null default.
        object.setOwner(ctx.attributeText(null, "Owner", null));
        ctx.popObject();
        return object;
    }

    public static AugPointAssocType JiBX_farelogix_ndc_unmarshal_1_0(AugPointAssocType object, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        // The current list goes through the adapter's newinstance helper, and the list returned by
        // the adapter's unmarshal helper replaces the field.
        object.setAugPointAssocList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_206(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(object.getAugPointAssocList(), ctx), ctx));
        ctx.popObject();
        return object;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AugPointAssocType object, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        // Writes Owner only when it is set, which mirrors the null default used on reading.
        if (object.getOwner() != null) {
            ctx.attribute(0, "Owner", object.getOwner());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(AugPointAssocType object, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_214(object.getAugPointAssocList(), ctx);
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.hasAttribute(null, "Owner")) {
            return true;
        } else{
            return false;
        }
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Whether this type's content is present is decided entirely by the adapter's test helper.
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_553(ctx);
    }

    /**
     * One association entry made up only of attributes, so it has attribute read and write methods
     * and no content methods.
     */
    public static class AugPointAssoc implements Serializable {
        private String keyRef;
        private String owner;
        private BigInteger seq;

        public String getKeyRef() {
            return keyRef;
        }

        public void setKeyRef(String keyRef) {
            this.keyRef = keyRef;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public BigInteger getSeq() {
            return seq;
        }

        public void setSeq(BigInteger seq) {
            this.seq = seq;
        }

        public static AugPointAssoc JiBX_farelogix_ndc_newinstance_1_0(AugPointAssoc instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new AugPointAssoc();
            }
            return instance;
        }

        public static AugPointAssoc JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointAssoc object, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(object);
            object.setKeyRef(ctx.attributeText(null, "KeyRef", null));
            object.setOwner(ctx.attributeText(null, "Owner", null));

            // The Seq text is trimmed before parsing, so " 12 " becomes 12. An absent attribute
            // leaves seq null. Text that is not an integer makes the BigInteger constructor throw
            // NumberFormatException.
            String seqText = WhitespaceConversions.trim(ctx.attributeText(null, "Seq", null));
            object.setSeq(seqText == null ? null : new BigInteger(seqText));

            ctx.popObject();
            return object;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(AugPointAssoc object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(object);
            // Each attribute is skipped when its value is null. Seq is written as its decimal
            // string, so 12 is written as "12", which the trim-and-parse read path turns back into
            // 12.
            MarshallingContext context = ctx;
            if (object.getKeyRef() != null) {
                context = context.attribute(0, "KeyRef", object.getKeyRef());
            }
            if (object.getOwner() != null) {
                context = context.attribute(0, "Owner", object.getOwner());
            }
            if (object.getSeq() != null) {
                context.attribute(0, "Seq", object.getSeq().toString());
            }
            ctx.popObject();
        }
    }
}
