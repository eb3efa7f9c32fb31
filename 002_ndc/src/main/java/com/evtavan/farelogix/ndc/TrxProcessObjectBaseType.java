/*
 * Maps a transaction-processing status object to and from XML attributes through the JiBX runtime.
 * The object holds an optional nested attribute group and five three-state indicator flags.
 * Unmarshalling fills an instance, supplied by the caller or created by the newinstance method, by
 * reading each attribute in turn. Marshalling writes back only the fields that are non-null, so an
 * absent attribute reads as null and a null field produces no attribute. The attribute test
 * reports whether any attribute of this type or of its nested group is present, and both
 * directions bracket their work with a push and a matching pop on the context's object stack.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Boolean wrappers rather than primitives let each indicator hold three states: true, false, or
 * not present in the XML.
 */
public class TrxProcessObjectBaseType implements Serializable {

    /** Attribute group definition for transaction */
    private TrxProcessObjAttrGroup trxProcessObjAttrGroup;

    /** Auth response indicator */
    private Boolean authResponseInd;

    /** Maximum try indicator */
    private Boolean maximumTryInd;

    /** Not processed indicator */
    private Boolean notProcessedInd;

    /** Retry indicator */
    private Boolean retryInd;

    /** Auth request indicator */
    private Boolean authRequestInd;

    public TrxProcessObjAttrGroup getTrxProcessObjAttrGroup() {
        return trxProcessObjAttrGroup;
    }

    public void setTrxProcessObjAttrGroup(TrxProcessObjAttrGroup trxProcessObjAttrGroupParam) {
        this.trxProcessObjAttrGroup = trxProcessObjAttrGroupParam;
    }

    public Boolean getAuthResponseInd() {
        return authResponseInd;
    }

    public void setAuthResponseInd(Boolean authResponseIndParam) {
        this.authResponseInd = authResponseIndParam;
    }

    public Boolean getMaximumTryInd() {
        return maximumTryInd;
    }

    public void setMaximumTryInd(Boolean maximumTryIndParam) {
        this.maximumTryInd = maximumTryIndParam;
    }

    public Boolean getNotProcessedInd() {
        return notProcessedInd;
    }

    public void setNotProcessedInd(Boolean notProcessedIndParam) {
        this.notProcessedInd = notProcessedIndParam;
    }

    public Boolean getRetryInd() {
        return retryInd;
    }

    public void setRetryInd(Boolean retryIndParam) {
        this.retryInd = retryIndParam;
    }

    public Boolean getAuthRequestInd() {
        return authRequestInd;
    }

    public void setAuthRequestInd(Boolean authRequestIndParam) {
        this.authRequestInd = authRequestIndParam;
    }

    /**
     * Reads this type's attributes from the current start tag into the given instance and returns
     * that same instance. It only calls attribute lookups, so it consumes no element content.
     */
    public static TrxProcessObjectBaseType JiBX_farelogix_ndc_unmarshalAttr_1_0(TrxProcessObjectBaseType trxProcessObjectBaseTypeParam, UnmarshallingContext ctx) throws JiBXException
    {

        // The object stays on the context stack while its attributes are read, and the popObject
        // at the end restores the stack for the enclosing mapping.
        ctx.pushTrackedObject(trxProcessObjectBaseTypeParam);

        // unmarshal nested object attribute group field, if present
        trxProcessObjectBaseTypeParam.setTrxProcessObjAttrGroup(!TrxProcessObjAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)?null:
            TrxProcessObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(TrxProcessObjAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(trxProcessObjectBaseTypeParam.getTrxProcessObjAttrGroup(), ctx),
                ctx));
        
        // With a null default, attributeText yields null when the attribute is missing, and that
        // null selects the else branch below.
        String attrTmp_AuthResponseInd = ctx.attributeText(null, "AuthResponseInd", null);
        if (attrTmp_AuthResponseInd != null) {
            // Surrounding whitespace is removed before conversion, so an attribute written as "
            // true " still parses. Text that is not a valid boolean form makes the conversion
            // throw and aborts the whole unmarshal.
            trxProcessObjectBaseTypeParam.setAuthResponseInd(Utility.deserializeBoolean(WhitespaceConversions.trim(attrTmp_AuthResponseInd)));
        } else {
            // Setting null explicitly matters when newinstance returned an existing object,
            // because a flag left over from earlier data is cleared rather than kept. The same
            // pattern is repeated for the four indicators below.
            trxProcessObjectBaseTypeParam.setAuthResponseInd(null);
        }
        
        String attrTmp_MaximumTryInd = ctx.attributeText(null, "MaximumTryInd", null);
        if (attrTmp_MaximumTryInd != null) {
            trxProcessObjectBaseTypeParam.setMaximumTryInd(Utility.deserializeBoolean(WhitespaceConversions.trim(attrTmp_MaximumTryInd)));
        } else {
            trxProcessObjectBaseTypeParam.setMaximumTryInd(null);
        }
        
        String attrTmp_NotProcessedInd = ctx.attributeText(null, "NotProcessedInd", null);
        if (attrTmp_NotProcessedInd != null) {
            trxProcessObjectBaseTypeParam.setNotProcessedInd(Utility.deserializeBoolean(WhitespaceConversions.trim(attrTmp_NotProcessedInd)));
        } else {
            trxProcessObjectBaseTypeParam.setNotProcessedInd(null);
        }
        
        String attrTmp_RetryInd = ctx.attributeText(null, "RetryInd", null);
        if (attrTmp_RetryInd != null) {
            trxProcessObjectBaseTypeParam.setRetryInd(Utility.deserializeBoolean(WhitespaceConversions.trim(attrTmp_RetryInd)));
        } else {
            trxProcessObjectBaseTypeParam.setRetryInd(null);
        }
        
        String attrTmp_AuthRequestInd = ctx.attributeText(null, "AuthRequestInd", null);
        if (attrTmp_AuthRequestInd != null) {
            trxProcessObjectBaseTypeParam.setAuthRequestInd(Utility.deserializeBoolean(WhitespaceConversions.trim(attrTmp_AuthRequestInd)));
        } else {
            trxProcessObjectBaseTypeParam.setAuthRequestInd(null);
        }

        
        ctx.popObject();
        return trxProcessObjectBaseTypeParam;
    }

    /**
     * Writes attributes in a fixed order: first the nested group's, then AuthResponseInd,
     * MaximumTryInd, NotProcessedInd, RetryInd and AuthRequestInd, skipping any field that is
     * null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(TrxProcessObjectBaseType trxProcessObjectBaseTypeParam, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(trxProcessObjectBaseTypeParam);

        // marshal object attribute group field, if present
        if (trxProcessObjectBaseTypeParam.getTrxProcessObjAttrGroup() != null) {
            // The group's attributes are written before this type's own indicators, and a null
            // group writes nothing.
            TrxProcessObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(trxProcessObjectBaseTypeParam.getTrxProcessObjAttrGroup(), ctx);
        }
        
        if (trxProcessObjectBaseTypeParam.getAuthResponseInd() != null) {
            // Namespace index 0 puts the attribute in no namespace, which matches the null
            // namespace used when it is read back. A Boolean.FALSE value is still written, because
            // only null is skipped.
            ctx.attribute(0, "AuthResponseInd", Utility.serializeBoolean(trxProcessObjectBaseTypeParam.getAuthResponseInd()));
        }
        
        if (trxProcessObjectBaseTypeParam.getMaximumTryInd() != null) {
            ctx.attribute(0, "MaximumTryInd", Utility.serializeBoolean(trxProcessObjectBaseTypeParam.getMaximumTryInd()));
        }
        
        if (trxProcessObjectBaseTypeParam.getNotProcessedInd() != null) {
            ctx.attribute(0, "NotProcessedInd", Utility.serializeBoolean(trxProcessObjectBaseTypeParam.getNotProcessedInd()));
        }
        
        if (trxProcessObjectBaseTypeParam.getRetryInd() != null) {
            ctx.attribute(0, "RetryInd", Utility.serializeBoolean(trxProcessObjectBaseTypeParam.getRetryInd()));
        }
        
        if (trxProcessObjectBaseTypeParam.getAuthRequestInd() != null) {
            ctx.attribute(0, "AuthRequestInd", Utility.serializeBoolean(trxProcessObjectBaseTypeParam.getAuthRequestInd()));
        }

        
        ctx.popObject();
    }

    /**
     * Returns true as soon as one attribute of the nested group or of this type is found on the
     * current element, and the short-circuit stops any further lookups. An element carrying only
     * unrelated attributes gives false.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        return TrxProcessObjAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ||
            ctx.hasAttribute(null, "AuthResponseInd") ||
            ctx.hasAttribute(null, "MaximumTryInd") ||
            ctx.hasAttribute(null, "NotProcessedInd") ||
            ctx.hasAttribute(null, "RetryInd") ||
            ctx.hasAttribute(null, "AuthRequestInd");
    }


    /**
     * Reuses the caller's instance when one is supplied and creates a new one only for null, so
     * unmarshalling into an existing object overwrites its fields in place.
     */
    public static TrxProcessObjectBaseType JiBX_farelogix_ndc_newinstance_1_0(TrxProcessObjectBaseType trxProcessObjectBaseTypeParam, UnmarshallingContext ctx) throws JiBXException
    {
        TrxProcessObjectBaseType obj = null;
        if (trxProcessObjectBaseTypeParam == null) {
            obj = new TrxProcessObjectBaseType();
        } else {
            obj = trxProcessObjectBaseTypeParam;
        }
        return obj;
    }

    /**
     * Names the binding factory this class is tied to, in pipe-delimited list form.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
