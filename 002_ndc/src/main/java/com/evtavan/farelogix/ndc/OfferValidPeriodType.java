/*
 * Models an offer's validity period as a list of entries, each holding either an Earliest or a
 * Latest date group, and binds it to XML through static JiBX hooks. Reading runs newinstance and
 * then unmarshal, which hands the list to an adapter that builds the Choice entries. Writing hands
 * the same list to the adapter's marshal method. Each Choice records which of its two alternatives
 * is selected, and only that one is written out.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferValidPeriodType implements Serializable {
    /**
     * Starts as an empty ArrayList from the constructor, so it is non-null unless setChoiceList is
     * given null.
     */
    private List<Choice> choiceList;
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public OfferValidPeriodType(){
        choiceList=new ArrayList<>();
    }

    public List<Choice> getChoiceList(){
        return choiceList;
    }

    public void setChoiceList(List<Choice> choiceList) {
        this.choiceList=choiceList;
    }

    /**
     * Reuses the passed instance when there is one and creates a new one only for null, so the
     * caller receives an object either way.
     */
    public static OfferValidPeriodType JiBX_farelogix_ndc_newinstance_1_0(OfferValidPeriodType instance,UnmarshallingContext ctx) throws JiBXException {
        if (instance==null)
            instance=new OfferValidPeriodType();
        return instance;
    }

    public static OfferValidPeriodType JiBX_farelogix_ndc_unmarshal_1_0(OfferValidPeriodType instance,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // The current list goes through the adapter's newinstance step before its unmarshal step,
        // and whatever the unmarshal step returns replaces the field.
        instance.setChoiceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_275(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getChoiceList(),ctx),ctx));
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(OfferValidPeriodType instance,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_277(instance.getChoiceList(),ctx);
        ctx.popObject();
    }

    /**
     * Reports whether the reader is positioned at content this type can read, as decided by the
     * adapter.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_505(ctx);
    }

    public static class Choice implements Serializable {
        @Getter private CoreDateGrpType earliest;
        private CoreDateGrpType latest;

        /**
         * Holds -1 when nothing is selected, 0 for Earliest and 1 for Latest; the setters write it
         * and the if methods read it.
         */
        private int choiceListSelect;

        private static final int EARLIEST_CHOICE=0;
        private static final int LATEST_CHOICE=1;

        public Choice(){
            choiceListSelect=-1;
        }

        /**
         * Allows the first selection and repeats of the same one, but a different selection throws
         * IllegalStateException. For example, setEarliest(a) then setEarliest(b) is fine, but a
         * following setLatest(c) throws until clearChoiceListSelect is called.
         */
        private void setChoiceListSelect(int choice){
            if(choiceListSelect==-1)
                choiceListSelect=choice;
            else if(choiceListSelect!=choice)
                throw new IllegalStateException("Need to call clearChoiceListSelect() before changing existing choice");
        }

        /**
         * Only resets the selection; the earliest and latest fields keep their values, yet marshal
         * then writes neither of them.
         */
        public void clearChoiceListSelect(){
            choiceListSelect=-1;
        }

        public boolean ifEarliest(){
            return choiceListSelect==EARLIEST_CHOICE;
        }

        public void setEarliest(CoreDateGrpType earliest){
            setChoiceListSelect(EARLIEST_CHOICE);
            this.earliest=earliest;
        }

        public boolean ifLatest(){
            return choiceListSelect==LATEST_CHOICE;
        }

        public CoreDateGrpType getLatest(){
            return latest;
        }

        public void setLatest(CoreDateGrpType latest){
            setChoiceListSelect(LATEST_CHOICE);
            this.latest=latest;
        }

        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            // True when the current element is Earliest or Latest, which lets the caller stop
            // reading entries at any other element.
            return ((ctx.isAt(null,"Earliest"))||(ctx.isAt(null,"Latest")));
        }

        public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice instance,UnmarshallingContext ctx) throws JiBXException {
            if(instance==null)
                instance=new Choice();
            return instance;
        }

        public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice instance,UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            // Earliest is tested first; if the reader is at neither element, nothing is set and
            // the selection stays -1.
            if(ctx.isAt(null,"Earliest")){
                if(ctx.isAt(null,"Earliest")){
                    ctx.parseToStartTag(null,"Earliest");
                    // The date group is read from the start tag's attributes before the parser
                    // moves past the tag, and then the end tag is consumed, so the element carries
                    // no content of its own.
                    instance.setEarliest(CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(instance.getEarliest(),ctx),ctx));
                    ctx.parsePastStartTag(null,"Earliest");
                    ctx.parsePastCurrentEndTag(null,"Earliest");
                }
                else
                    instance.setEarliest((CoreDateGrpType)null);
            }
            else
                if(ctx.isAt(null,"Latest")){
                    if(ctx.isAt(null,"Latest")){
                        ctx.parseToStartTag(null,"Latest");
                        instance.setLatest(CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(instance.getLatest(),ctx),ctx));
                        ctx.parsePastStartTag(null,"Latest");
                        ctx.parsePastCurrentEndTag(null,"Latest");
                    }
                    else
                        instance.setLatest((CoreDateGrpType)null);
                }
            ctx.popObject();
            return instance;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Choice instance,MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            if(instance.ifEarliest()){
                CoreDateGrpType earliest=instance.getEarliest();
                // Each date group is written as an empty element whose attributes come from
                // CoreDateGrpType; if no choice is selected, no element is written.
                ctx.startTagAttributes(0,"Earliest");
                CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(earliest,ctx);
                ctx.closeStartEmpty();
            }
            if(instance.ifLatest()){
                CoreDateGrpType latest=instance.getLatest();
                ctx.startTagAttributes(0,"Latest");
                CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(latest,ctx);
                ctx.closeStartEmpty();
            }
            ctx.popObject();
        }
    }

}
