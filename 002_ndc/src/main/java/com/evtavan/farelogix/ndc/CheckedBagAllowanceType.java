/*
 * Holds a list of checked-bag allowance entries and reads and writes it as XML through the JiBX
 * runtime. The outer type passes its whole content to list helpers in
 * JiBX_farelogix_ndcMungeAdapter. The nested CheckedBag reads and writes its own children in a
 * fixed order: weight allowance, piece allowances, dimension allowance, description,
 * BaggageDeterminingCarrier and BDC_AnalysisResult, plus a refs attribute. Reading an object runs
 * newinstance (create when null), then an attribute pass where one exists, then a content pass.
 * Each pass pushes the object on the context stack and pops it when done, so the caller's object
 * is on top again afterwards.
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

public class CheckedBagAllowanceType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty list so the first unmarshal has a list to hand to the adapter's
     * newinstance helper; the setter stores whatever reference it is given, including null,
     * without copying it.
     */
    private List<CheckedBag> checkedBagList = new ArrayList<>();
    /**
     * Names, between vertical bars, the binding factory class that the JiBX runtime reads from
     * this field for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<CheckedBag> getCheckedBagList() {
        return checkedBagList;
    }

    public void setCheckedBagList(List<CheckedBag> checkedBagList) {
        this.checkedBagList = checkedBagList;
    }

    /**
     * Reuses the object passed in and only builds a new one when given null, so unmarshalling into
     * an existing instance keeps that instance.
     */
    public static CheckedBagAllowanceType JiBX_farelogix_ndc_newinstance_1_0(CheckedBagAllowanceType object,
                                                                         UnmarshallingContext ctx) throws JiBXException{
		if(object == null)object = new CheckedBagAllowanceType();
		return object;
	}
    /**
     * The current list, or a new one from the adapter's newinstance helper, goes to the adapter's
     * unmarshal helper, and whatever list it returns replaces the field. The tracked push makes
     * this object the context's top for the duration, and the pop hands the top back to the
     * caller's object.
     */
    public static CheckedBagAllowanceType JiBX_farelogix_ndc_unmarshal_1_0(CheckedBagAllowanceType object,
                                                                       UnmarshallingContext ctx) throws JiBXException{
		// access tracked object for binding
		ctx.pushTrackedObject(object);
		//start unmarshalling attributes and elements for class
		object.setCheckedBagList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_182(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(object.getCheckedBagList(),
				ctx), ctx));
		ctx.popObject();
		return object;
	}
    /**
     * Runs the unmarshaller registered under this class name on this instance, so the string must
     * match the name used in the binding.
     */
    public void unmarshal(IUnmarshallingContext ic) throws org.jibx.runtime.JiBXException {
        ic.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType").unmarshal(this, ic);
    }
    /**
     * Returns the same class-name key that unmarshal and marshal use for their lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CheckedBagAllowanceType";
    }
    /**
     * Writes no start or end tag of its own: it pushes the object, passes the list to the
     * adapter's marshal helper and pops.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(CheckedBagAllowanceType object,
                                     MarshallingContext ctx) throws JiBXException{
		// access to the context's top object
		ctx.pushObject(object);
		// start of marshalling for class
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_183(object.getCheckedBagList(), ctx);
		ctx.popObject();
	}
    /**
     * Runs the marshaller registered under this class name on this instance.
     */
    public void marshal(IMarshallingContext ic) throws JiBXException {
        (ic.getMarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType")).marshal(this, ic);
    }

    /**
     * Returns the adapter test helper's answer for the current parse position, without consuming
     * any input here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException{
		return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_471(ctx);
	}

    /**
     * One allowance entry. It has no marshal or unmarshal instance methods of its own, so it is
     * read and written only through the static helpers below.
     */
    public static class CheckedBag implements Serializable {
        private WeightAllowance weightAllowance;
        /**
         * Starts empty, but unmarshal sets it to null when the adapter test finds no piece
         * allowance, so readers must check for null; marshal skips it when null.
         */
        private List<BagAllowancePieceType> pieceAllowanceList = new ArrayList<>();
        private BagAllowanceDimensionType dimensionAllowance;
        private BagAllowanceDescType allowanceDescription;
        private BaggageDeterminingCarrierType baggageDeterminingCarrier;
        /**
         * Text of the BDC_AnalysisResult element, or null when that element is absent; a null
         * value is not written on marshal.
         */
        private String BDCAnalysisResult;
        /**
         * Text of the refs attribute, read in the attribute pass; null when the attribute is
         * missing, and then it is left out on output.
         */
        private String refs;

        public WeightAllowance getWeightAllowance() {
            return weightAllowance;
        }

        public void setWeightAllowance(WeightAllowance weightAllowance) {
            this.weightAllowance = weightAllowance;
        }

        public List<BagAllowancePieceType> getPieceAllowanceList() {
            return pieceAllowanceList;
        }

        public void setPieceAllowanceList(List<BagAllowancePieceType> pieceAllowanceList) {
            this.pieceAllowanceList = pieceAllowanceList;
        }

        public BagAllowanceDimensionType getDimensionAllowance() {
            return dimensionAllowance;
        }

        public void setDimensionAllowance(BagAllowanceDimensionType dimensionAllowance) {
            this.dimensionAllowance = dimensionAllowance;
        }

        public BagAllowanceDescType getAllowanceDescription() {
            return allowanceDescription;
        }

        public void setAllowanceDescription(BagAllowanceDescType allowanceDescription) {
            this.allowanceDescription = allowanceDescription;
        }

        public BaggageDeterminingCarrierType getBaggageDeterminingCarrier() {
            return baggageDeterminingCarrier;
        }

        public void setBaggageDeterminingCarrier(BaggageDeterminingCarrierType baggageDeterminingCarrier) {
            this.baggageDeterminingCarrier = baggageDeterminingCarrier;
        }

        public String getBDCAnalysisResult() {
            return BDCAnalysisResult;
        }

        public void setBDCAnalysisResult(String BDCAnalysisResult) {
            this.BDCAnalysisResult = BDCAnalysisResult;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Same reuse-or-create rule as the outer class's newinstance.
         */
        public static CheckedBag JiBX_farelogix_ndc_newinstance_1_0(CheckedBag object,
                                                                         UnmarshallingContext ctx) throws JiBXException{
            if(object == null)object = new CheckedBag();
            return object;
        }
        /**
         * Reads only the refs attribute, so it must run while the parser is still on the start
         * tag, before the content pass; a missing attribute returns the null default.
         */
        public static CheckedBag JiBX_farelogix_ndc_unmarshalAttr_1_0(CheckedBag object,
                                                                               UnmarshallingContext ctx) throws JiBXException {
            // access tracked object for binding
            ctx.pushTrackedObject(object);
            // start of unmarshalling for object attributes
            object.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return object;
        }
        /**
         * Reads the child elements in order. Each optional child is first checked for presence at
         * the current position and stored as null when absent, so reusing an object clears old
         * values. When a child is present, its current value is handed to that child's
         * unmarshaller.
         */
        public static CheckedBag JiBX_farelogix_ndc_unmarshal_1_0(CheckedBag object,
                                                               UnmarshallingContext ctx) throws JiBXException {
            // make the object the context's top object
            ctx.pushObject(object);
            //start unmarshalling attributes and elements for class
            Object inst;
            // isPresent asks the WeightAllowance unmarshaller whether the next element is one it
            // handles; if not, inst stays null and the setter below stores that null.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").isPresent(ctx)){
                inst = null;
            }else {
                inst = object.getWeightAllowance();
                inst = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").unmarshal(inst, ctx);
            }
            object.setWeightAllowance((WeightAllowance)inst);
            // The adapter test decides whether piece allowances are present; when none are, the
            // field becomes null, not an empty list, replacing the initial empty list.
            object.setPieceAllowanceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_101(ctx)?(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_101(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(object.getPieceAllowanceList(),
                    ctx), ctx)):null);
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType")
                    .isPresent(ctx)) {
                inst = null;
            } else {
                inst = object.getDimensionAllowance();
                inst = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType")
                        .unmarshal(inst, ctx);
            }
            object.setDimensionAllowance((com.evtavan.farelogix.ndc.BagAllowanceDimensionType) inst);
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").isPresent(ctx)) {
                inst = null;
            } else {
                inst = object.getAllowanceDescription();
                inst = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType")
                        .unmarshal(inst, ctx);
            }
            object.setAllowanceDescription((com.evtavan.farelogix.ndc.BagAllowanceDescType) inst);
            // Read inline rather than through a registered unmarshaller. The parser moves onto the
            // start tag, the object is created or reused, and its attributes are read while still
            // on that tag. Only then does the parser step past the start tag for the content pass,
            // and finally past the matching end tag.
            if (ctx.isAt(null, "BaggageDeterminingCarrier")) {
                ctx.parseToStartTag(null, "BaggageDeterminingCarrier");
                inst = object.getBaggageDeterminingCarrier();
                inst = BaggageDeterminingCarrierType.JiBX_farelogix_ndc_newinstance_1_0((BaggageDeterminingCarrierType) inst, ctx);
                inst = BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_1_0((BaggageDeterminingCarrierType) inst, ctx);
                // Storing the object before the content pass lets the content call fetch it back
                // through the getter.
                object.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType)inst);
                ctx.parsePastStartTag(null, "BaggageDeterminingCarrier");
                inst = BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshal_1_0(object.getBaggageDeterminingCarrier(), ctx);
                object.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType)inst);
                ctx.parsePastCurrentEndTag(null, "BaggageDeterminingCarrier");
            }else object.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType)null);
            // The optional text element comes last; its null default is returned when it is
            // absent.
            object.setBDCAnalysisResult(ctx.parseElementText(null, "BDC_AnalysisResult", null));
            ctx.popObject();
            return object;
        }
        /**
         * Writes refs only when it is not null, so a missing value produces no attribute at all.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(CheckedBag object,
                                             MarshallingContext ctx) throws JiBXException {
            // access to the context's top object
            ctx.pushObject(object);
            // start of marshalling for object attributes
            if(object.getRefs()!=null)ctx.attribute(0, "refs", object.getRefs());
            ctx.popObject();
        }
        /**
         * Writes children in the same order unmarshal reads them and skips each null field, so
         * output read back through unmarshal fills the same fields.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(CheckedBag object,
                             MarshallingContext ctx) throws JiBXException {
            // access to the context's top object
            ctx.pushObject(object);
            // start of marshalling for class
            if(object.getWeightAllowance()!=null){
                Object inst = object.getWeightAllowance();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.WeightAllowance").marshal(inst, ctx);
            }
            // The list is passed to the adapter only when it is not null, which matches the null
            // that unmarshal stores when no piece allowance was present.
            List pieceAllowanceList = object.getPieceAllowanceList();
            if (pieceAllowanceList!=null)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_150(pieceAllowanceList, ctx);
            if (object.getDimensionAllowance() != null) {
                Object inst = object.getDimensionAllowance();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").marshal(inst, ctx);
            }
            if (object.getAllowanceDescription() != null) {
                Object inst = object.getAllowanceDescription();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").marshal(inst, ctx);
            }
            // Mirrors the inline read: open the start tag for attributes, run the attribute pass,
            // close the start tag with closeStartContent, run the content pass, then write the end
            // tag. The leading 0 in each call is the namespace index.
            if(object.getBaggageDeterminingCarrier()!=null){
                Object inst = object.getBaggageDeterminingCarrier();
                ctx.startTagAttributes(0, "BaggageDeterminingCarrier");
                BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshalAttr_1_0((BaggageDeterminingCarrierType)inst, ctx);
                ctx.closeStartContent();
                BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshal_1_0((BaggageDeterminingCarrierType)inst, ctx);
                ctx.endTag(0, "BaggageDeterminingCarrier");
            }
            if(object.getBDCAnalysisResult()!=null)ctx.element(0, "BDC_AnalysisResult", object.getBDCAnalysisResult());
            ctx.popObject();
        }
    }
    /**
     * Returns the outer class's fully qualified name; CheckedBag has no such method.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CheckedBagAllowanceType";
    }
}
