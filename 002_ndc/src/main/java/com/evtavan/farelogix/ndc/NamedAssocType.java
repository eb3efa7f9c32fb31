package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wraps a list of NamedAssoc entries; reading and writing the list goes through the munge adapter.
 */
public class NamedAssocType implements Serializable {

    private java.util.List<NamedAssoc> namedAssocList = new ArrayList<>();
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * accessor for NamedAssoc
     * @return java.util.List<NamedAssoc>
     */
    public java.util.List<NamedAssoc> getNamedAssocList() {
        return this.namedAssocList;
    }

    /**
     * mutator for NamedAssoc
     * @param namedAssocList java.util.List<NamedAssoc>
     */
    public void setNamedAssocList(java.util.List<NamedAssoc> namedAssocList) {
        this.namedAssocList = namedAssocList;
    }

    /**
     * creates a new instance of NamedAssocType if the parameter null,
     * otherwise it returns the parameter object
     * @param obj nullable NamedAssocType
     * @param ctx automatically generated parameter
     * @return NamedAssocType instance (may be same instance as the parameter)
     */
    public static com.evtavan.farelogix.ndc.NamedAssocType
            JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.NamedAssocType obj,
            UnmarshallingContext ctx) throws JiBXException {

        com.evtavan.farelogix.ndc.NamedAssocType val = obj;
        if (val == null) {
            val = new com.evtavan.farelogix.ndc.NamedAssocType();
        }
        return val;
    }

    /**
     * fill the parameter, NamedAssocType, with unmarshalled data
     * @param obj NamedAssocType to fill
     * @param ctx automatically generated parameter
     * @return the parameter, obj, which has been filled
     */
    public static com.evtavan.farelogix.ndc.NamedAssocType
            JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.NamedAssocType obj,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        {
            // The existing list is handed on so the adapter can add to it; a fresh list is made
            // only when it is null.
            java.util.List<NamedAssoc> res_v0 = obj.getNamedAssocList();
            res_v0 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(res_v0, ctx);
            res_v0 = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_353(res_v0, ctx);
            // The adapter result replaces the field, so after unmarshalling the field may be a
            // different list from the one read out.
            obj.setNamedAssocList(res_v0);
        }
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(NamedAssocType obj,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        {
            java.util.List<NamedAssoc> def_v0 = obj.getNamedAssocList();
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_361(def_v0, ctx);
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
            throws JiBXException { 

        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_555(ctx);
    }

    /**
     * A single association with Target, KeyRef, From and Seq attributes plus three child lists,
     * each of which may be absent.
     */
    public static class NamedAssoc implements Serializable {
        private java.util.List<Group> groupList  = new ArrayList<>();
        private java.util.List<List> listList = new ArrayList<>();
        private java.util.List<UniqueKeyID> uniqueKeyIDList = new ArrayList<>();
        private String target;
        private String keyRef;
        private String from;
        /**
         * Seq is a BigInteger, so any length of integer text is kept without overflow.
         */
        private BigInteger seq;

        /**
         * accessor for Group
         * @return java.util.List<Group>
         */
        public java.util.List<Group> getGroupList() {
            return this.groupList;
        }

        /**
         * mutator for Group
         * @param groupList java.util.List<Group>
         */
        public void setGroupList(java.util.List<Group> groupList) {
            this.groupList = groupList;
        }

        /**
         * accessor for List
         * @return java.util.List<List>
         */
        public java.util.List<List> getListList() {
            return this.listList;
        }

        /**
         * mutator for List
         * @param listList java.util.List<List>
         */
        public void setListList(java.util.List<List> listList) {
            this.listList = listList;
        }

        /**
         * accessor for UniqueKeyID
         * @return java.util.List<UniqueKeyID>
         */
        public java.util.List<UniqueKeyID> getUniqueKeyIDList() {
            return this.uniqueKeyIDList;
        }

        /**
         * mutator for UniqueKeyID
         * @param uniqueKeyIDList java.util.List<UniqueKeyID>
         */
        public void setUniqueKeyIDList(java.util.List<UniqueKeyID> uniqueKeyIDList) {
            this.uniqueKeyIDList = uniqueKeyIDList;
        }

        /**
         * Access method for the target property.
         *
         * @return   the current value of the target property
         */
        public String getTarget() {
            return target;
        }

        /**
         * Sets the target property.
         *
         * @param target the new value for the target property
         */
        public void setTarget(String target) {
            this.target = target;
        }

        /**
         * Access method for the keyRef property.
         *
         * @return   the current value of the keyRef property
         */
        public String getKeyRef() {
            return keyRef;
        }

        /**
         * Sets the keyRef property.
         *
         * @param keyRef the new value for the keyRef property
         */
        public void setKeyRef(String keyRef) {
            this.keyRef = keyRef;
        }

        /**
         * Access method for the from property.
         *
         * @return   the current value of the from property
         */
        public String getFrom() {
            return from;
        }

        /**
         * Sets the from property.
         *
         * @param from the new value for the from property
         */
        public void setFrom(String from) {
            this.from = from;
        }

        public BigInteger getSeq() {
            return seq;
        }

        public void setSeq(BigInteger seq) {
            this.seq = seq;
        }

        /**
         * creates a new instance of NamedAssoc if the parameter null,
         * otherwise it returns the parameter object
         * @param obj nullable NamedAssoc
         * @param ctx automatically generated parameter
         * @return NamedAssoc instance (may be same instance as the parameter)
         */
        public static NamedAssoc
                JiBX_farelogix_ndc_newinstance_1_0(NamedAssoc obj,
                UnmarshallingContext ctx) throws JiBXException {

            NamedAssoc val = obj;
            if (val == null) {
                val = new NamedAssoc();
            }
            return val;
        }

        /**
         * fill the parameter, NamedAssoc, with unmarshalled data
         * @param obj NamedAssoc to fill
         * @param ctx automatically generated parameter
         * @return the parameter, obj, which has been filled
         */
        public static NamedAssoc JiBX_farelogix_ndc_unmarshalAttr_1_0(NamedAssoc obj,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(obj);
            {
                // Target is read with no default value, unlike the other attributes, which get
                // null when absent.
                String res_v0 = ctx.attributeText(
                        (String)null, "Target");
                obj.setTarget(res_v0);
            }
            {
                String res_v1 = ctx.attributeText(
                        (String)null, "KeyRef", (String)null);
                obj.setKeyRef(res_v1);
            }
            {
                String res_v2 = ctx.attributeText(
                        (String)null, "From", (String)null);
                obj.setFrom(res_v2);
            }
            {
                // Leading and trailing whitespace is trimmed before parsing, so " 12 " becomes 12;
                // text that is not an integer, such as "1.5", makes the BigInteger constructor
                // throw NumberFormatException.
                String val = ctx.attributeText((String)null, "Seq", null);
                val = WhitespaceConversions.trim(val);
                BigInteger res_v3 = val == null? null : new BigInteger(val);
                obj.setSeq(res_v3);
            }
            ctx.popObject();
            return obj;
        }

        public static NamedAssoc JiBX_farelogix_ndc_unmarshal_1_0(NamedAssoc obj,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            {
                java.util.List<Group> res_v4;
                // When the children are absent, the field becomes null and not an empty list, so
                // callers must check getGroupList for null after unmarshalling.
                if (!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_349(ctx)) {
                    res_v4 = null;
                } else {
                    java.util.List<Group> res_v4__temp = obj.getGroupList();
                    res_v4__temp = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(res_v4__temp, ctx);
                    res_v4__temp = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_350(res_v4__temp, ctx);
                    res_v4 = res_v4__temp;
                }
                obj.setGroupList(res_v4);
            }
            {
                java.util.List<List> res_v5;
                // An absent List child also sets the field to null.
                if (!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_350(ctx)) {
                    res_v5 = null;
                } else {
                    java.util.List<List> res_v5__temp = obj.getListList();
                    res_v5__temp = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(res_v5__temp, ctx);
                    res_v5__temp = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_351(res_v5__temp, ctx);
                    res_v5 = res_v5__temp;
                }
                obj.setListList(res_v5);
            }
            {
                java.util.List<UniqueKeyID> res_v6;
                // An absent UniqueKeyID child also sets the field to null.
                if (!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_351(ctx)) {
                    res_v6 = null;
                } else {
                    java.util.List<UniqueKeyID> res_v6__temp = obj.getUniqueKeyIDList();
                    res_v6__temp = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(res_v6__temp, ctx);
                    res_v6__temp = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_352(res_v6__temp, ctx);
                    res_v6 = res_v6__temp;
                }
                obj.setUniqueKeyIDList(res_v6);
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Target is always written, even when null; the optional attributes are written only when
         * non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(NamedAssoc obj,
                MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            {
                // The segment returned by attribute is threaded through, so each attribute is
                // appended in this order.
                MarshallingContext seg = ctx.attribute(0, "Target", obj.getTarget());
                if (obj.getKeyRef() != null) {
                    {
                        String def_v1 = obj.getKeyRef();
                        seg = seg.attribute(0, "KeyRef", def_v1);
                    }
                }
                if (obj.getFrom() != null) {
                    {
                        String def_v2 = obj.getFrom();
                        seg = seg.attribute(0, "From", def_v2);
                    }
                }
                if (obj.getSeq() != null) {
                    {
                        BigInteger def_v3 = obj.getSeq();
                        // Seq is written as plain decimal text and read back the same way, so
                        // values round-trip unchanged.
                        seg.attribute(0, "Seq", def_v3.toString());
                    }
                }
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(NamedAssoc obj,
                MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(obj);
            // A null list writes nothing. A list set to null by unmarshalling an absent child
            // therefore stays absent when written back.
            if (obj.getGroupList() != null) {
                {
                    java.util.List<Group> def_v0 = obj.getGroupList();
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_358(def_v0, ctx);
                }
            }
            if (obj.getListList() != null) {
                {
                    java.util.List<List> def_v1 = obj.getListList();
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_359(def_v1, ctx);
                }
            }
            if (obj.getUniqueKeyIDList() != null) {
                {
                    java.util.List<UniqueKeyID> def_v2 = obj.getUniqueKeyIDList();
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_360(def_v2, ctx);
                }
            }
            ctx.popObject();
        }

        /**
         * Group points to a group by key and token reference; all three attributes are optional.
         */
        public static class Group implements Serializable {
            private String groupKeyRef;
            private String tokenRef;
            private BigInteger seq;

            /**
             * Access method for the groupKeyRef property.
             *
             * @return   the current value of the groupKeyRef property
             */
            public String getGroupKeyRef() {
                return groupKeyRef;
            }

            /**
             * Sets the groupKeyRef property.
             *
             * @param groupKeyRef the new value for the groupKeyRef property
             */
            public void setGroupKeyRef(String groupKeyRef) {
                this.groupKeyRef = groupKeyRef;
            }

            /**
             * Access method for the tokenRef property.
             *
             * @return   the current value of the tokenRef property
             */
            public String getTokenRef() {
                return tokenRef;
            }

            /**
             * Sets the tokenRef property.
             *
             * @param tokenRef the new value for the tokenRef property
             */
            public void setTokenRef(String tokenRef) {
                this.tokenRef = tokenRef;
            }

            public BigInteger getSeq() {
                return seq;
            }

            public void setSeq(BigInteger seq) {
                this.seq = seq;
            }

            /**
             * creates a new instance of Group if the parameter null,
             * otherwise it returns the parameter object
             * @param obj nullable Group
             * @param ctx automatically generated parameter
             * @return Group instance (may be same instance as the parameter)
             */
            public static Group
                    JiBX_farelogix_ndc_newinstance_1_0(Group obj,
                    UnmarshallingContext ctx) throws JiBXException {

                Group val = obj;
                if (val == null) {
                    val = new Group();
                }
                return val;
            }

            /**
             * fill the parameter, Group, with unmarshalled data
             * @param obj Group to fill
             * @param ctx automatically generated parameter
             * @return the parameter, obj, which has been filled
             */
            public static Group JiBX_farelogix_ndc_unmarshalAttr_1_0(Group obj,
                    UnmarshallingContext ctx) throws JiBXException {

                ctx.pushTrackedObject(obj);
                {
                    String res_v0 = ctx.attributeText(
                            (String)null, "GroupKeyRef", (String)null);
                    obj.setGroupKeyRef(res_v0);
                }
                {
                    String res_v1 = ctx.attributeText(
                            (String)null, "TokenRef", (String)null);
                    obj.setTokenRef(res_v1);
                }
                {
                    // The same trim-then-parse rule as NamedAssoc Seq applies: an absent attribute
                    // gives null, and text that is not an integer throws.
                    String val = ctx.attributeText((String)null, "Seq", null);
                    val = WhitespaceConversions.trim(val);
                    BigInteger res_v2 = val == null? null : new BigInteger(val);
                    obj.setSeq(res_v2);
                }
                ctx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Group obj,
                    MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);
                {
                    // Starts from the context itself because every attribute here is optional.
                    MarshallingContext seg = ctx;
                    if (obj.getGroupKeyRef() != null) {
                        {
                            String def_v0 = obj.getGroupKeyRef();
                            seg = seg.attribute(0, "GroupKeyRef", def_v0);
                        }
                    }
                    if (obj.getTokenRef() != null) {
                        {
                            String def_v1 = obj.getTokenRef();
                            seg = seg.attribute(0, "TokenRef", def_v1);
                        }
                    }
                    if (obj.getSeq() != null) {
                        {
                            BigInteger def_v2 = obj.getSeq();
                            seg.attribute(0, "Seq", def_v2.toString());
                        }
                    }
                }
                ctx.popObject();
            }
        }

        /**
         * This nested type is named List, so inside NamedAssoc the bare name List means this
         * class, not java.util.List. That is why the fields spell out java.util.List in full.
         */
        public static class List implements Serializable {
            private String listKeyRef;
            private String tokenRef;
            private BigInteger seq;

            /**
             * Access method for the listKeyRef property.
             *
             * @return   the current value of the listKeyRef property
             */
            public String getListKeyRef() {
                return listKeyRef;
            }

            /**
             * Sets the listKeyRef property.
             *
             * @param listKeyRef the new value for the listKeyRef property
             */
            public void setListKeyRef(String listKeyRef) {
                this.listKeyRef = listKeyRef;
            }

            /**
             * Access method for the tokenRef property.
             *
             * @return   the current value of the tokenRef property
             */
            public String getTokenRef() {
                return tokenRef;
            }

            /**
             * Sets the tokenRef property.
             *
             * @param tokenRef the new value for the tokenRef property
             */
            public void setTokenRef(String tokenRef) {
                this.tokenRef = tokenRef;
            }

            public BigInteger getSeq() {
                return seq;
            }

            public void setSeq(BigInteger seq) {
                this.seq = seq;
            }

            /**
             * creates a new instance of List if the parameter null,
             * otherwise it returns the parameter object
             * @param obj nullable List
             * @param ctx automatically generated parameter
             * @return List instance (may be same instance as the parameter)
             */
            public static List
                    JiBX_farelogix_ndc_newinstance_1_0(List obj,
                    UnmarshallingContext ctx) throws JiBXException {

                List val = obj;
                if (val == null) {
                    val = new List();
                }
                return val;
            }

            /**
             * fill the parameter, List, with unmarshalled data
             * @param obj List to fill
             * @param ctx automatically generated parameter
             * @return the parameter, obj, which has been filled
             */
            public static List JiBX_farelogix_ndc_unmarshalAttr_1_0(List obj,
                    UnmarshallingContext ctx) throws JiBXException {

                ctx.pushTrackedObject(obj);
                {
                    String res_v0 = ctx.attributeText(
                            (String)null, "ListKeyRef", (String)null);
                    obj.setListKeyRef(res_v0);
                }
                {
                    String res_v1 = ctx.attributeText(
                            (String)null, "TokenRef", (String)null);
                    obj.setTokenRef(res_v1);
                }
                {
                    // An absent Seq gives null; a present one is trimmed and must be integer text.
                    String val = ctx.attributeText((String)null, "Seq", null);
                    val = WhitespaceConversions.trim(val);
                    BigInteger res_v2 = val == null? null : new BigInteger(val);
                    obj.setSeq(res_v2);
                }
                ctx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(List obj,
                    MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);
                {
                    MarshallingContext seg = ctx;
                    if (obj.getListKeyRef() != null) {
                        {
                            String def_v0 = obj.getListKeyRef();
                            seg = seg.attribute(0, "ListKeyRef", def_v0);
                        }
                    }
                    if (obj.getTokenRef() != null) {
                        {
                            String def_v1 = obj.getTokenRef();
                            seg = seg.attribute(0, "TokenRef", def_v1);
                        }
                    }
                    if (obj.getSeq() != null) {
                        {
                            BigInteger def_v2 = obj.getSeq();
                            seg.attribute(0, "Seq", def_v2.toString());
                        }
                    }
                }
                ctx.popObject();
            }
        }

        /**
         * UniqueKeyID refers to one ID by the UniqueID_Ref attribute, with an optional Seq.
         */
        public static class UniqueKeyID implements Serializable {
            private String uniqueIDRef;
            private BigInteger seq;

            /**
             * Access method for the uniqueIDRef property.
             *
             * @return   the current value of the uniqueIDRef property
             */
            public String getUniqueIDRef() {
                return uniqueIDRef;
            }

            /**
             * Sets the uniqueIDRef property.
             *
             * @param uniqueIDRef the new value for the uniqueIDRef property
             */
            public void setUniqueIDRef(String uniqueIDRef) {
                this.uniqueIDRef = uniqueIDRef;
            }

            public BigInteger getSeq() {
                return seq;
            }

            public void setSeq(BigInteger seq) {
                this.seq = seq;
            }

            /**
             * creates a new instance of UniqueKeyID if the parameter null,
             * otherwise it returns the parameter object
             * @param obj nullable UniqueKeyID
             * @param ctx automatically generated parameter
             * @return UniqueKeyID instance (may be same instance as the parameter)
             */
            public static UniqueKeyID
                    JiBX_farelogix_ndc_newinstance_1_0(UniqueKeyID obj,
                    UnmarshallingContext ctx) throws JiBXException {

                UniqueKeyID val = obj;
                if (val == null) {
                    val = new UniqueKeyID();
                }
                return val;
            }

            /**
             * fill the parameter, UniqueKeyID, with unmarshalled data
             * @param obj UniqueKeyID to fill
             * @param ctx automatically generated parameter
             * @return the parameter, obj, which has been filled
             */
            public static UniqueKeyID JiBX_farelogix_ndc_unmarshalAttr_1_0(UniqueKeyID obj,
                    UnmarshallingContext ctx) throws JiBXException {

                ctx.pushTrackedObject(obj);
                {
                    // UniqueID_Ref is read with no default value, like Target in NamedAssoc.
                    String res_v0 = ctx.attributeText(
                            (String)null, "UniqueID_Ref");
                    obj.setUniqueIDRef(res_v0);
                }
                {
                    String val = ctx.attributeText((String)null, "Seq", null);
                    val = WhitespaceConversions.trim(val);
                    BigInteger res_v1 = val == null? null : new BigInteger(val);
                    obj.setSeq(res_v1);
                }
                ctx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(UniqueKeyID obj,
                    MarshallingContext ctx) throws JiBXException {

                ctx.pushObject(obj);
                {
                    // UniqueID_Ref is always written, even when null; only Seq is optional.
                    MarshallingContext seg = ctx
                            .attribute(0, "UniqueID_Ref", obj.getUniqueIDRef());
                    if (obj.getSeq() != null) {
                        {
                            BigInteger def_v1 = obj.getSeq();
                            seg.attribute(0, "Seq", def_v1.toString());
                        }
                    }
                }
                ctx.popObject();
            }
        }
    }
}
