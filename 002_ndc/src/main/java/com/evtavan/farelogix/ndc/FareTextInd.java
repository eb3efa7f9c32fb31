/*
 * Converts an element whose whole content is one text token into one of two enum constants and
 * back. Reading trims the element's content text and maps it to a FareTextIndInner constant by
 * exact, case-sensitive match, and text that matches no constant raises JiBXException. Writing
 * turns the held constant back into its text and emits it as the element content. unmarshal and
 * marshal look up the context's handler under this class's name and hand it this instance.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FareTextInd implements Serializable, IUnmarshallable, IMarshallable {

    public FareTextInd() { }

    @Getter
    @Setter
    private com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner fareTextInd;
    /**
     * Returns the instance it is given when non-null, and otherwise a new one, so it never returns
     * null.
     */
    public static com.evtavan.farelogix.ndc.FareTextInd JiBX_farelogix_ndc_newinstance_1_0
    (com.evtavan.farelogix.ndc.FareTextInd inst,
    UnmarshallingContext ctx) throws JiBXException{

            if(inst == null){
            inst = new com.evtavan.farelogix.ndc.FareTextInd();
            }
            return inst;
            }
            public static final java.lang.String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
            public static com.evtavan.farelogix.ndc.FareTextInd JiBX_farelogix_ndc_unmarshal_1_0
            (com.evtavan.farelogix.ndc.FareTextInd inst,
            UnmarshallingContext ctx) throws JiBXException{

            ctx.pushTrackedObject(inst);
            java.lang.String text;


            // Trimming lets padded content such as " FullText " still match a constant. Text that
            // does not match any constant fails in the enum's deserializer.
            text = WhitespaceConversions.trim(ctx.parseContentText());
            inst.setFareTextInd


            (text == null ? null : com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner._jibx_deserialize(text));



            ctx.popObject();
            return inst;
            }

            public void unmarshal(IUnmarshallingContext ctx) throws JiBXException{

            (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareTextInd")).unmarshal(this, ctx);
            }


            public java.lang.String JiBX_getName(){

            return "com.evtavan.farelogix.ndc.FareTextInd";
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareTextInd inst,
            MarshallingContext ctx) throws JiBXException{

            ctx.pushObject(inst);
            // A null field serializes to null; a set field serializes to its constant's text, for
            // example MINI_RULE becomes "MiniRule".
            ctx.content(com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner._jibx_serialize(inst.getFareTextInd()));


            ctx.popObject();
            }

            public void marshal(IMarshallingContext ctx) throws JiBXException{

            ctx.getMarshaller("com.evtavan.farelogix.ndc.FareTextInd").marshal(this, ctx);
            }

            /**
             * Each constant carries the exact text used in XML, and every lookup compares that
             * text with equals, so a differently cased word such as "fulltext" finds no constant.
             */
            public enum FareTextIndInner implements Serializable{
            FULL_TEXT("FullText"),
            MINI_RULE("MiniRule");;

            private final java.lang.String value;

        private FareTextIndInner(java.lang.String value){

            this.value = value;
        }


        public java.lang.String xmlValue(){

            return value;
        }


        /**
         * Scans from the first constant upward and returns null when nothing matches, including
         * for null input, instead of throwing as the deserializer does.
         */
        public static com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner convert(java.lang.String value){

            com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner[] values;
            int index;

            values = com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner.values();
            for(index = 0; index < values.length; index++){
                if(values[index].xmlValue().equals(value)){
                    return values[index];
                }
            }
            return null;
        }


        /**
         * Maps null to null; otherwise it returns the constant's XML text.
         */
        public static java.lang.String _com_evtavan_farelogix_ndc_FareTextInd$FareTextIndInner_jibx_serialize
                (com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner inst) {

            if (inst == null) {
                return null;
            }
            return inst.xmlValue();
        }

        public static java.lang.String _jibx_serialize(com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner inst) {

            return _com_evtavan_farelogix_ndc_FareTextInd$FareTextIndInner_jibx_serialize(inst);
        }



        /**
         * Null input returns null, and any other unmatched text throws. For example, "MiniRule" is
         * checked first against index 1, matches there, and returns MINI_RULE.
         */
        public static com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner
        _com_evtavan_farelogix_ndc_FareTextInd$FareTextIndInner_jibx_deserialize(java.lang.String text)
                throws JiBXException {
            int index;

            if(text == null){
                return null;
            }
            com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner[] values =
                    com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner.values();
            // scans from the last constant down to the first
            for(index = values.length; --index >= 0;){
                if(text.equals(values[index].xmlValue())){
                    return values[index];
                }
            }
            throw new JiBXException("No match found for value '" + text +
                    "' in enum class com.evtavan.farelogix.ndc.FareTextInd$FareTextIndInner");
        }


        /**
         * Short entry point that the FareTextInd unmarshal method calls. It has the same null and
         * unmatched-text behaviour as the longer-named method.
         */
        public static com.evtavan.farelogix.ndc.FareTextInd.FareTextIndInner _jibx_deserialize(java.lang.String text) throws JiBXException {

            return _com_evtavan_farelogix_ndc_FareTextInd$FareTextIndInner_jibx_deserialize(text);
        }
    }

    /**
     * Returns the same class name string as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareTextInd";
    }
}
