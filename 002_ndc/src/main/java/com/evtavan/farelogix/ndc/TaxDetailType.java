/*
 * Holds one tax entry, made of an optional total and an optional breakdown into individual taxes,
 * and reads and writes it as XML through the JiBX runtime contexts. Each class pairs plain getters
 * and setters with static hooks. A newinstance hook creates or reuses the target object,
 * unmarshalAttr reads the attributes of the current start tag, unmarshal reads child elements in a
 * fixed order, and marshalAttr and marshal write the same items back in that order. Parent hooks
 * call child hooks in a chain from TaxDetailType through Breakdown and Tax down to CollectionPoint
 * and Conversion. Each marshal and unmarshal hook wraps its work in a push and pop on the
 * context's object stack.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * Extends TaxCoreType and reuses its attribute hooks for every attribute on this element. This
 * class adds only the Total and Breakdown child elements, both optional.
 */
public class TaxDetailType extends TaxCoreType implements Serializable {
    /**
     * Null means no Total element was read, or none will be written. Unmarshalling sets it back to
     * null when the element is absent, so an old value does not survive reuse of the object.
     */
    private CurrencyAmountOptType total;

    /**
     * Null means no Breakdown element. Like total, it is cleared to null on unmarshal when the
     * element is missing.
     */
    private TaxDetailType.Breakdown breakdown;

    /**
     * The JiBX runtime reads this constant when a binding factory is requested for the class. It
     * names the factory class between vertical bars.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public CurrencyAmountOptType getTotal() {
        return total;
    }

    public void setTotal(CurrencyAmountOptType total) {
        this.total = total;
    }

    public TaxDetailType.Breakdown getBreakdown() {
        return breakdown;
    }

    public void setBreakdown(TaxDetailType.Breakdown breakdown) {
        this.breakdown = breakdown;
    }

    /**
     * Returns the caller's instance when there is one, so unmarshalling fills an existing object
     * in place. A new object is created only when the argument is null.
     */
    public static TaxDetailType JiBX_farelogix_ndc_newinstance_2_0(TaxDetailType taxDetailType, UnmarshallingContext ctx) throws JiBXException {
        if (taxDetailType == null) {
            taxDetailType = new TaxDetailType();
        }
        return taxDetailType;
    }

    /**
     * Delegates all attribute reading to TaxCoreType's hook. pushTrackedObject registers this
     * object with the context while the current start tag's attributes are read.
     */
    public static TaxDetailType JiBX_farelogix_ndc_unmarshalAttr_2_0(TaxDetailType taxDetailType, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(taxDetailType);
        TaxCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(taxDetailType, ctx);
        ctx.popObject();
        return taxDetailType;
    }

    /**
     * Expects the context positioned just past this element's start tag. Reads an optional Total
     * and then an optional Breakdown, in that order. isAt only checks the current start tag, so a
     * Breakdown placed before Total leaves total null, and the Total that follows is not consumed
     * here.
     */
    public static TaxDetailType JiBX_farelogix_ndc_unmarshal_2_0(TaxDetailType taxDetailType, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(taxDetailType);
        if (ctx.isAt(null, "Total")) {
            // Each child element follows the same sequence: move to its start tag, read its
            // attributes while that tag is still current, move past the tag, read its content,
            // then consume its end tag. The attribute step must run before parsePastStartTag,
            // because the attributes belong to the start tag.
            ctx.parseToStartTag(null, "Total");
            // newinstance receives the existing total, so a value already set is updated in place
            // rather than replaced.
            taxDetailType.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(taxDetailType.getTotal(), ctx), ctx));
            ctx.parsePastStartTag(null, "Total");
            taxDetailType.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(taxDetailType.getTotal(), ctx));
            ctx.parsePastCurrentEndTag(null, "Total");
        } else {
            // Clears a total left over from an earlier unmarshal into the same object.
            taxDetailType.setTotal(null);
        }
        if (ctx.isAt(null, "Breakdown")) {
            ctx.parseToStartTag(null, "Breakdown");
            // Same sequence as Total. Breakdown's attribute hook reads its refs attribute before
            // its content is parsed.
            taxDetailType.setBreakdown(TaxDetailType.Breakdown.JiBX_farelogix_ndc_unmarshalAttr_1_0(TaxDetailType.Breakdown.JiBX_farelogix_ndc_newinstance_1_0(taxDetailType.getBreakdown(), ctx), ctx));
            ctx.parsePastStartTag(null, "Breakdown");
            taxDetailType.setBreakdown(TaxDetailType.Breakdown.JiBX_farelogix_ndc_unmarshal_1_0(taxDetailType.getBreakdown(), ctx));
            ctx.parsePastCurrentEndTag(null, "Breakdown");
        } else {
            taxDetailType.setBreakdown(null);
        }
        ctx.popObject();
        return taxDetailType;
    }

    /**
     * Mirrors the unmarshalAttr hook: only TaxCoreType's attributes are written, because this
     * class adds none.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(TaxDetailType taxDetailType, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(taxDetailType);
        TaxCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(taxDetailType, ctx);
        ctx.popObject();
    }

    /**
     * Writes Total and then Breakdown, the same order the unmarshal hook expects. A null field
     * leaves its element out entirely, which the reader turns back into null.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(TaxDetailType taxDetailType, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(taxDetailType);
        if (taxDetailType.getTotal() != null) {
            CurrencyAmountOptType total = taxDetailType.getTotal();
            // startTagAttributes leaves the start tag open so the amount's attributes can be
            // appended. closeStartContent then ends the tag before child content is written.
            // Attributes written after that point would land in the wrong place.
            ctx.startTagAttributes(0, "Total");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(total, ctx);
            ctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(total, ctx);
            ctx.endTag(0, "Total");
        }
        if (taxDetailType.getBreakdown() != null) {
            TaxDetailType.Breakdown breakdown = taxDetailType.getBreakdown();
            ctx.startTagAttributes(0, "Breakdown");
            TaxDetailType.Breakdown.JiBX_farelogix_ndc_marshalAttr_1_0(breakdown, ctx);
            ctx.closeStartContent();
            TaxDetailType.Breakdown.JiBX_farelogix_ndc_marshal_1_0(breakdown, ctx);
            ctx.endTag(0, "Breakdown");
        }
        ctx.popObject();
    }

    /**
     * Reports whether the current start tag carries the attributes TaxCoreType tests for. It adds
     * no checks of its own.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        return TaxCoreType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * True when the current element is Total or Breakdown, meaning at least one of this type's
     * children is present. False for any other tag.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Total") || ctx.isAt(null, "Breakdown");
    }

    /**
     * Groups the individual Tax entries under one optional refs attribute. It holds no content
     * other than the tax list.
     */
    public static class Breakdown implements Serializable {
        /**
         * Starts as an empty list, so a newly built Breakdown marshals with no Tax entries.
         * Unmarshal replaces it with the list the munge adapter returns.
         */
        private List<TaxDetailType.Breakdown.Tax> taxList = new ArrayList<>();

        /**
         * Text of the refs attribute, kept as read. Null means the attribute is absent, and then
         * nothing is written.
         */
        private String refs;

        public List<TaxDetailType.Breakdown.Tax> getTaxList() {
            return taxList;
        }

        public void setTaxList(List<TaxDetailType.Breakdown.Tax> list) {
            this.taxList = list;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static TaxDetailType.Breakdown JiBX_farelogix_ndc_newinstance_1_0(TaxDetailType.Breakdown taxDetailTypeBreakdown, UnmarshallingContext ctx) throws JiBXException {
            if (taxDetailTypeBreakdown == null) {
                taxDetailTypeBreakdown = new TaxDetailType.Breakdown();
            }
            return taxDetailTypeBreakdown;
        }

        /**
         * attributeText with a null default gives null when refs is missing, so a reused object
         * does not keep an old value.
         */
        public static TaxDetailType.Breakdown JiBX_farelogix_ndc_unmarshalAttr_1_0(TaxDetailType.Breakdown taxDetailTypeBreakdown, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(taxDetailTypeBreakdown);
            taxDetailTypeBreakdown.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return taxDetailTypeBreakdown;
        }

        /**
         * Passes the current list through the adapter's newinstance routine and then its unmarshal
         * routine, and stores whatever list comes back. Unlike the collection points in Tax, no
         * presence test comes first.
         */
        public static TaxDetailType.Breakdown JiBX_farelogix_ndc_unmarshal_1_0(TaxDetailType.Breakdown taxDetailTypeBreakdown, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(taxDetailTypeBreakdown);
            taxDetailTypeBreakdown.setTaxList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_85(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(taxDetailTypeBreakdown.getTaxList(), ctx), ctx));
            ctx.popObject();
            return taxDetailTypeBreakdown;
        }

        /**
         * Writes refs only when it is set. Otherwise the Breakdown start tag carries no
         * attributes.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(TaxDetailType.Breakdown taxDetailTypeBreakdown, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(taxDetailTypeBreakdown);
            if (taxDetailTypeBreakdown.getRefs() != null) {
                ctx.attribute(0, "refs", taxDetailTypeBreakdown.getRefs());
            }
            ctx.popObject();
        }

        /**
         * Hands the tax list directly to the adapter's marshal routine, which writes the Tax
         * elements in list order.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(TaxDetailType.Breakdown taxDetailTypeBreakdown, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(taxDetailTypeBreakdown);
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_134(taxDetailTypeBreakdown.getTaxList(), ctx);
            ctx.popObject();
        }

        /**
         * One tax line. It has four attributes (refs and three indicators) and a required Amount
         * surrounded by optional elements in a fixed order.
         */
        public static class Tax implements Serializable {
            private String qualifier;

            private CurrencyAmountOptType amount;

            private String nation;

            private String taxCode;

            private String taxType;

            /**
             * Starts empty. Unmarshalling sets it to null, not to an empty list, when no
             * collection point elements are present.
             */
            private List<TaxDetailType.Breakdown.Tax.CollectionPoint> collectionPointList = new ArrayList<>();

            private CurrencyAmountOptType localAmount;

            private String description;

            /**
             * Null unless a Conversion element was read or set.
             */
            private TaxDetailType.Breakdown.Tax.Conversion conversion;

            private CurrencyAmountOptType filedAmount;

            private String fileTaxType;

            private String addlTaxType;

            private String addlFiledTaxType;

            private String refs;

            /**
             * The three indicators use Boolean wrappers so that a missing attribute (null) stays
             * distinct from an explicit false, and a null indicator is not written.
             */
            private Boolean approxInd;

            private Boolean collectionInd;

            private Boolean refundInd;

            public String getQualifier() {
                return qualifier;
            }

            public void setQualifier(String qualifier) {
                this.qualifier = qualifier;
            }

            public CurrencyAmountOptType getAmount() {
                return amount;
            }

            public void setAmount(CurrencyAmountOptType amount) {
                this.amount = amount;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getTaxCode() {
                return taxCode;
            }

            public void setTaxCode(String taxCode) {
                this.taxCode = taxCode;
            }

            public String getTaxType() {
                return taxType;
            }

            public void setTaxType(String taxType) {
                this.taxType = taxType;
            }

            public List<TaxDetailType.Breakdown.Tax.CollectionPoint> getCollectionPointList() {
                return collectionPointList;
            }

            public void setCollectionPointList(List<TaxDetailType.Breakdown.Tax.CollectionPoint> list) {
                this.collectionPointList = list;
            }

            public CurrencyAmountOptType getLocalAmount() {
                return localAmount;
            }

            public void setLocalAmount(CurrencyAmountOptType localAmount) {
                this.localAmount = localAmount;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public TaxDetailType.Breakdown.Tax.Conversion getConversion() {
                return conversion;
            }

            public void setConversion(TaxDetailType.Breakdown.Tax.Conversion conversion) {
                this.conversion = conversion;
            }

            public CurrencyAmountOptType getFiledAmount() {
                return filedAmount;
            }

            public void setFiledAmount(CurrencyAmountOptType filedAmount) {
                this.filedAmount = filedAmount;
            }

            public String getFileTaxType() {
                return fileTaxType;
            }

            public void setFileTaxType(String fileTaxType) {
                this.fileTaxType = fileTaxType;
            }

            public String getAddlTaxType() {
                return addlTaxType;
            }

            public void setAddlTaxType(String addlTaxType) {
                this.addlTaxType = addlTaxType;
            }

            public String getAddlFiledTaxType() {
                return addlFiledTaxType;
            }

            public void setAddlFiledTaxType(String addlFiledTaxType) {
                this.addlFiledTaxType = addlFiledTaxType;
            }

            public String getRefs() {
                return refs;
            }

            public void setRefs(String refs) {
                this.refs = refs;
            }

            public Boolean getApproxInd() {
                return approxInd;
            }

            public void setApproxInd(Boolean approxInd) {
                this.approxInd = approxInd;
            }

            public Boolean getCollectionInd() {
                return collectionInd;
            }

            public void setCollectionInd(Boolean collectionInd) {
                this.collectionInd = collectionInd;
            }

            public Boolean getRefundInd() {
                return refundInd;
            }

            public void setRefundInd(Boolean refundInd) {
                this.refundInd = refundInd;
            }

            /**
             * Reuses the given instance or creates one when it is null, as in the other
             * newinstance hooks.
             */
            public static TaxDetailType.Breakdown.Tax JiBX_farelogix_ndc_newinstance_1_0(TaxDetailType.Breakdown.Tax taxDetailTypeBreakdownTax, UnmarshallingContext ctx) throws JiBXException {
                if (taxDetailTypeBreakdownTax == null) {
                    taxDetailTypeBreakdownTax = new TaxDetailType.Breakdown.Tax();
                }
                return taxDetailTypeBreakdownTax;
            }

            /**
             * refs is stored as raw text. Each indicator attribute is trimmed before parsing, so
             * ApproxInd=" true " yields Boolean.TRUE. When the trimmed text is null the field is
             * set to null rather than parsed.
             */
            public static TaxDetailType.Breakdown.Tax JiBX_farelogix_ndc_unmarshalAttr_1_0(TaxDetailType.Breakdown.Tax taxDetailTypeBreakdownTax, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(taxDetailTypeBreakdownTax);
                taxDetailTypeBreakdownTax.setRefs(ctx.attributeText(null, "refs", null));
                String approxInd = WhitespaceConversions.trim(ctx.attributeText(null, "ApproxInd", null));
                taxDetailTypeBreakdownTax.setApproxInd(approxInd == null ? null : Utility.deserializeBoolean(approxInd));
                String collectionInd = WhitespaceConversions.trim(ctx.attributeText(null, "CollectionInd", null));
                taxDetailTypeBreakdownTax.setCollectionInd(collectionInd == null ? null : Utility.deserializeBoolean(collectionInd));
                String refundInd = WhitespaceConversions.trim(ctx.attributeText(null, "RefundInd", null));
                taxDetailTypeBreakdownTax.setRefundInd(refundInd == null ? null : Utility.deserializeBoolean(refundInd));
                ctx.popObject();
                return taxDetailTypeBreakdownTax;
            }

            /**
             * Reads children strictly in this order: Qualifier, Amount, Nation, TaxCode, TaxType,
             * collection points, LocalAmount, Description, Conversion, FiledAmount, FileTaxType,
             * AddlTaxType, AddlFiledTaxType. Amount is the only child read with no presence check,
             * so it is required at that position.
             */
            public static TaxDetailType.Breakdown.Tax JiBX_farelogix_ndc_unmarshal_1_0(TaxDetailType.Breakdown.Tax taxDetailTypeBreakdownTax, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(taxDetailTypeBreakdownTax);
                // With a null default, parseElementText returns null when the next element is not
                // Qualifier, and parsing moves on to Amount.
                taxDetailTypeBreakdownTax.setQualifier(ctx.parseElementText(null, "Qualifier", null));
                // parseToStartTag expects Amount here. A document that lacks it makes the JiBX
                // runtime throw JiBXException rather than leave amount null.
                ctx.parseToStartTag(null, "Amount");
                taxDetailTypeBreakdownTax.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(taxDetailTypeBreakdownTax.getAmount(), ctx), ctx));
                ctx.parsePastStartTag(null, "Amount");
                taxDetailTypeBreakdownTax.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(taxDetailTypeBreakdownTax.getAmount(), ctx));
                ctx.parsePastCurrentEndTag(null, "Amount");
                taxDetailTypeBreakdownTax.setNation(ctx.parseElementText(null, "Nation", null));
                taxDetailTypeBreakdownTax.setTaxCode(ctx.parseElementText(null, "TaxCode", null));
                taxDetailTypeBreakdownTax.setTaxType(ctx.parseElementText(null, "TaxType", null));
                // The adapter's test checks whether collection point elements start here. If none
                // do, the list becomes null. Otherwise the existing list goes through the
                // adapter's newinstance and unmarshal routines, and the returned list is stored.
                taxDetailTypeBreakdownTax.setCollectionPointList(!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_82(ctx) ? null
                        : com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_83(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(taxDetailTypeBreakdownTax.getCollectionPointList(), ctx), ctx));
                // LocalAmount is optional and follows the same four-step sequence as Amount. When
                // it is absent the field is cleared.
                if (ctx.isAt(null, "LocalAmount")) {
                    ctx.parseToStartTag(null, "LocalAmount");
                    taxDetailTypeBreakdownTax.setLocalAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(taxDetailTypeBreakdownTax.getLocalAmount(), ctx), ctx));
                    ctx.parsePastStartTag(null, "LocalAmount");
                    taxDetailTypeBreakdownTax.setLocalAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(taxDetailTypeBreakdownTax.getLocalAmount(), ctx));
                    ctx.parsePastCurrentEndTag(null, "LocalAmount");
                } else {
                    taxDetailTypeBreakdownTax.setLocalAmount(null);
                }
                taxDetailTypeBreakdownTax.setDescription(ctx.parseElementText(null, "Description", null));
                if (ctx.isAt(null, "Conversion")) {
                    // Conversion has no attribute hook, so the code moves straight past its start
                    // tag without a separate parseToStartTag and attribute step.
                    ctx.parsePastStartTag(null, "Conversion");
                    taxDetailTypeBreakdownTax.setConversion(TaxDetailType.Breakdown.Tax.Conversion.JiBX_farelogix_ndc_unmarshal_1_0(TaxDetailType.Breakdown.Tax.Conversion.JiBX_farelogix_ndc_newinstance_1_0(taxDetailTypeBreakdownTax.getConversion(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "Conversion");
                } else {
                    taxDetailTypeBreakdownTax.setConversion(null);
                }
                // FiledAmount is optional and is handled exactly like LocalAmount.
                if (ctx.isAt(null, "FiledAmount")) {
                    ctx.parseToStartTag(null, "FiledAmount");
                    taxDetailTypeBreakdownTax.setFiledAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(taxDetailTypeBreakdownTax.getFiledAmount(), ctx), ctx));
                    ctx.parsePastStartTag(null, "FiledAmount");
                    taxDetailTypeBreakdownTax.setFiledAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(taxDetailTypeBreakdownTax.getFiledAmount(), ctx));
                    ctx.parsePastCurrentEndTag(null, "FiledAmount");
                } else {
                    taxDetailTypeBreakdownTax.setFiledAmount(null);
                }
                taxDetailTypeBreakdownTax.setFileTaxType(ctx.parseElementText(null, "FileTaxType", null));
                taxDetailTypeBreakdownTax.setAddlTaxType(ctx.parseElementText(null, "AddlTaxType", null));
                taxDetailTypeBreakdownTax.setAddlFiledTaxType(ctx.parseElementText(null, "AddlFiledTaxType", null));
                ctx.popObject();
                return taxDetailTypeBreakdownTax;
            }

            /**
             * Writes only the attributes that are non-null. serializeBoolean turns each indicator
             * back into its XML text form, which the unmarshalAttr hook can parse again.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(TaxDetailType.Breakdown.Tax taxDetailTypeBreakdownTax, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(taxDetailTypeBreakdownTax);
                if (taxDetailTypeBreakdownTax.getRefs() != null) {
                    ctx.attribute(0, "refs", taxDetailTypeBreakdownTax.getRefs());
                }
                if (taxDetailTypeBreakdownTax.getApproxInd() != null) {
                    ctx.attribute(0, "ApproxInd", Utility.serializeBoolean(taxDetailTypeBreakdownTax.getApproxInd()));
                }
                if (taxDetailTypeBreakdownTax.getCollectionInd() != null) {
                    ctx.attribute(0, "CollectionInd", Utility.serializeBoolean(taxDetailTypeBreakdownTax.getCollectionInd()));
                }
                if (taxDetailTypeBreakdownTax.getRefundInd() != null) {
                    ctx.attribute(0, "RefundInd", Utility.serializeBoolean(taxDetailTypeBreakdownTax.getRefundInd()));
                }
                ctx.popObject();
            }

            /**
             * Writes elements in the same order the unmarshal hook reads them. Amount is the only
             * element written unconditionally, and each other element is skipped when its field is
             * null.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(TaxDetailType.Breakdown.Tax taxDetailTypeBreakdownTax, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(taxDetailTypeBreakdownTax);
                if (taxDetailTypeBreakdownTax.getQualifier() != null) {
                    ctx.element(0, "Qualifier", taxDetailTypeBreakdownTax.getQualifier());
                }
                // Unlike the other tags here, the Amount start tag is opened with a namespace
                // declaration using the prefix ns1. The amount's attributes are then appended
                // before closeStartContent ends the tag.
                ctx.startTagNamespaces(0, "Amount", new int[]{3}, new String[]{"ns1"});
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(taxDetailTypeBreakdownTax.getAmount(), ctx);
                ctx.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(taxDetailTypeBreakdownTax.getAmount(), ctx);
                ctx.endTag(0, "Amount");
                if (taxDetailTypeBreakdownTax.getNation() != null) {
                    ctx.element(0, "Nation", taxDetailTypeBreakdownTax.getNation());
                }
                if (taxDetailTypeBreakdownTax.getTaxCode() != null) {
                    ctx.element(0, "TaxCode", taxDetailTypeBreakdownTax.getTaxCode());
                }
                if (taxDetailTypeBreakdownTax.getTaxType() != null) {
                    ctx.element(0, "TaxType", taxDetailTypeBreakdownTax.getTaxType());
                }
                // A null list writes nothing. An empty list is still passed to the adapter's
                // marshal routine.
                List<TaxDetailType.Breakdown.Tax.CollectionPoint> collectionPointList = taxDetailTypeBreakdownTax.getCollectionPointList();
                if (collectionPointList != null) {
                    com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_132(collectionPointList, ctx);
                }
                // Written only when set, with the same open tag, attributes, close start, content
                // and end tag steps used for Amount.
                if (taxDetailTypeBreakdownTax.getLocalAmount() != null) {
                    CurrencyAmountOptType localAmount = taxDetailTypeBreakdownTax.getLocalAmount();
                    ctx.startTagAttributes(0, "LocalAmount");
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(localAmount, ctx);
                    ctx.closeStartContent();
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(localAmount, ctx);
                    ctx.endTag(0, "LocalAmount");
                }
                if (taxDetailTypeBreakdownTax.getDescription() != null) {
                    ctx.element(0, "Description", taxDetailTypeBreakdownTax.getDescription());
                }
                // startTag closes the start tag at once, because Conversion carries no attributes.
                if (taxDetailTypeBreakdownTax.getConversion() != null) {
                    TaxDetailType.Breakdown.Tax.Conversion conversion = taxDetailTypeBreakdownTax.getConversion();
                    ctx.startTag(0, "Conversion");
                    TaxDetailType.Breakdown.Tax.Conversion.JiBX_farelogix_ndc_marshal_1_0(conversion, ctx);
                    ctx.endTag(0, "Conversion");
                }
                // Optional, written with the same steps as LocalAmount.
                if (taxDetailTypeBreakdownTax.getFiledAmount() != null) {
                    CurrencyAmountOptType filedAmount = taxDetailTypeBreakdownTax.getFiledAmount();
                    ctx.startTagAttributes(0, "FiledAmount");
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(filedAmount, ctx);
                    ctx.closeStartContent();
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(filedAmount, ctx);
                    ctx.endTag(0, "FiledAmount");
                }
                // The three trailing text elements are each written only when non-null, in the
                // order the reader expects them.
                if (taxDetailTypeBreakdownTax.getFileTaxType() != null) {
                    ctx.element(0, "FileTaxType", taxDetailTypeBreakdownTax.getFileTaxType());
                }
                if (taxDetailTypeBreakdownTax.getAddlTaxType() != null) {
                    ctx.element(0, "AddlTaxType", taxDetailTypeBreakdownTax.getAddlTaxType());
                }
                if (taxDetailTypeBreakdownTax.getAddlFiledTaxType() != null) {
                    ctx.element(0, "AddlFiledTaxType", taxDetailTypeBreakdownTax.getAddlFiledTaxType());
                }
                ctx.popObject();
            }

            /**
             * One collection point: an optional currency code, an empty AirportAmount element,
             * then an airport code. The codes are handled by unmarshallers and marshallers that
             * the context looks up by class name.
             */
            public static class CollectionPoint implements Serializable {
                private CurrCode currCode;

                private AirportCode airportCode;

                public CurrCode getCurrCode() {
                    return currCode;
                }

                public void setCurrCode(CurrCode currCode) {
                    this.currCode = currCode;
                }

                public AirportCode getAirportCode() {
                    return airportCode;
                }

                public void setAirportCode(AirportCode airportCode) {
                    this.airportCode = airportCode;
                }

                public static TaxDetailType.Breakdown.Tax.CollectionPoint JiBX_farelogix_ndc_newinstance_1_0(TaxDetailType.Breakdown.Tax.CollectionPoint taxDetailTypeBreakdownTaxCollectionPoint, UnmarshallingContext unmarshallingContext) throws JiBXException {
                    if (taxDetailTypeBreakdownTaxCollectionPoint == null) {
                        taxDetailTypeBreakdownTaxCollectionPoint = new TaxDetailType.Breakdown.Tax.CollectionPoint();
                    }
                    return taxDetailTypeBreakdownTaxCollectionPoint;
                }

                /**
                 * The CurrCode unmarshaller's isPresent check decides whether a currency code
                 * starts at the current position. If it does not, currCode is set to null. The
                 * AirportCode unmarshaller is then called with no presence check.
                 */
                public static TaxDetailType.Breakdown.Tax.CollectionPoint JiBX_farelogix_ndc_unmarshal_1_0(TaxDetailType.Breakdown.Tax.CollectionPoint taxDetailTypeBreakdownTaxCollectionPoint, UnmarshallingContext unmarshallingContext) throws JiBXException {
                    org.jibx.runtime.impl.UnmarshallingContext ctx = unmarshallingContext;

                    ctx.pushTrackedObject(taxDetailTypeBreakdownTaxCollectionPoint);
                    taxDetailTypeBreakdownTaxCollectionPoint.setCurrCode((com.evtavan.farelogix.ndc.CurrCode) (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode").isPresent(ctx) ?
                            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode").unmarshal(taxDetailTypeBreakdownTaxCollectionPoint.getCurrCode(), ctx) : null));
                    // parsePastElement consumes the whole AirportAmount element, including any
                    // content, so nothing inside it is kept on the object.
                    ctx.parsePastElement(null, "AirportAmount");
                    taxDetailTypeBreakdownTaxCollectionPoint.setAirportCode((com.evtavan.farelogix.ndc.AirportCode) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportCode").unmarshal(taxDetailTypeBreakdownTaxCollectionPoint.getAirportCode(), ctx));
                    ctx.popObject();
                    return taxDetailTypeBreakdownTaxCollectionPoint;
                }

                /**
                 * Output order mirrors the reader: the currency code (only when set), then
                 * AirportAmount, then the airport code.
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(TaxDetailType.Breakdown.Tax.CollectionPoint taxDetailTypeBreakdownTaxCollectionPoint, MarshallingContext marshallingContext) throws JiBXException {
                    org.jibx.runtime.impl.MarshallingContext ctx = marshallingContext;

                    ctx.pushObject(taxDetailTypeBreakdownTaxCollectionPoint);
                    if (taxDetailTypeBreakdownTaxCollectionPoint.getCurrCode() != null) {
                        ctx.getMarshaller("com.evtavan.farelogix.ndc.CurrCode").marshal(taxDetailTypeBreakdownTaxCollectionPoint.getCurrCode(), ctx);
                    }
                    // closeStartEmpty writes AirportAmount as an empty element carrying the ns1
                    // namespace declaration. The reader discards this element, so no field feeds
                    // its content.
                    ctx.startTagNamespaces(0, "AirportAmount", new int[]{3}, new String[]{"ns1"}).closeStartEmpty();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportCode").marshal(taxDetailTypeBreakdownTaxCollectionPoint.getAirportCode(), ctx);
                    ctx.popObject();
                }
            }

            /**
             * Holds a list of currency amounts followed by a ConversionRate value, which is read
             * and written as a Joda LocalDate.
             */
            public static class Conversion implements Serializable {
                /**
                 * Starts as an empty list. Unmarshal replaces it with the list the adapter
                 * returns.
                 */
                private List<CurrencyAmount> currencyAmountList = new ArrayList<>();

                /**
                 * Value parsed from the ConversionRate element text by
                 * JodaConvert.deserializeLocalDate, and written back with serializeLocalDate.
                 */
                private LocalDate conversionRate;

                public List<CurrencyAmount> getCurrencyAmountList() {
                    return currencyAmountList;
                }

                public void setCurrencyAmountList(List<CurrencyAmount> list) {
                    this.currencyAmountList = list;
                }

                public LocalDate getConversionRate() {
                    return conversionRate;
                }

                public void setConversionRate(LocalDate conversionRate) {
                    this.conversionRate = conversionRate;
                }

                public static TaxDetailType.Breakdown.Tax.Conversion JiBX_farelogix_ndc_newinstance_1_0(TaxDetailType.Breakdown.Tax.Conversion taxDetailTypeBreakdownTaxConversion, UnmarshallingContext unmarshallingContext) throws JiBXException {
                    if (taxDetailTypeBreakdownTaxConversion == null) {
                        taxDetailTypeBreakdownTaxConversion = new TaxDetailType.Breakdown.Tax.Conversion();
                    }
                    return taxDetailTypeBreakdownTaxConversion;
                }

                /**
                 * Reads the currency amounts through the adapter's newinstance and unmarshal
                 * routines, then ConversionRate. The two-argument parseElementText has no default,
                 * so ConversionRate must be present after the amounts.
                 */
                public static TaxDetailType.Breakdown.Tax.Conversion JiBX_farelogix_ndc_unmarshal_1_0(TaxDetailType.Breakdown.Tax.Conversion taxDetailTypeBreakdownTaxConversion, UnmarshallingContext unmarshallingContext) throws JiBXException {
                    org.jibx.runtime.impl.UnmarshallingContext ctx = unmarshallingContext;

                    ctx.pushTrackedObject(taxDetailTypeBreakdownTaxConversion);
                    taxDetailTypeBreakdownTaxConversion.setCurrencyAmountList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_84(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(taxDetailTypeBreakdownTaxConversion.getCurrencyAmountList(), ctx), ctx));
                    // The text is trimmed before conversion, so whitespace around the value in the
                    // document does not reach the date parser. A null result sets the field to
                    // null.
                    String conversionRate = WhitespaceConversions.trim(ctx.parseElementText(null, "ConversionRate"));
                    taxDetailTypeBreakdownTaxConversion.setConversionRate(conversionRate == null ? null : JodaConvert.deserializeLocalDate(conversionRate));
                    ctx.popObject();
                    return taxDetailTypeBreakdownTaxConversion;
                }

                public static void JiBX_farelogix_ndc_marshal_1_0(TaxDetailType.Breakdown.Tax.Conversion taxDetailTypeBreakdownTaxConversion, MarshallingContext marshallingContext) throws JiBXException {
                    org.jibx.runtime.impl.MarshallingContext ctx = marshallingContext;

                    ctx.pushObject(taxDetailTypeBreakdownTaxConversion);
                    // Passes the currency amount list to the adapter's marshal routine before
                    // ConversionRate, the same order the reader uses.
                    com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_133(taxDetailTypeBreakdownTaxConversion.getCurrencyAmountList(), ctx);
                    // ConversionRate is always written, matching the reader, which requires the
                    // element.
                    ctx.element(0, "ConversionRate", JodaConvert.serializeLocalDate(taxDetailTypeBreakdownTaxConversion.getConversionRate()));
                    ctx.popObject();
                }
            }
        }
    }
}
