/*
 * Holds one seat's data for XML binding: optional Descriptions, an optional UOM unit, then either
 * a pitch/width pair or a Keywords list, and an optional Marketing element. It converts to and
 * from XML through static JiBX hooks. The pitch pair and Keywords exclude each other: their
 * setters record the chosen branch in choiceSelect, and calling the other setter throws until
 * clearChoiceSelect resets it. The unmarshal hook reads children in a fixed order (Descriptions,
 * UOM, the choice, Marketing), and the marshal hook writes them back in that same order, skipping
 * null values. The nested Sequence and Keywords classes have their own newinstance, unmarshal and
 * marshal hooks, which the outer hooks call.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SeatDataType implements Serializable {
	
    /**
     * Null when the Descriptions element is absent; the unmarshal hook sets it to null explicitly
     * in that case.
     */
    private com.evtavan.farelogix.ndc.Descriptions descriptions;
    /**
     * Unit of measure
     */
    private com.evtavan.farelogix.ndc.SizeUnitSimpleType UOM;
    /**
     * -1 means no branch of the choice is selected; otherwise it holds SEAT_PITCH_LOW_CHOICE (0)
     * or KEYWORDS_CHOICE (1). Both if* tests read it, and the marshal hook uses ifKeywords to
     * decide which branch to write.
     */
    private int choiceSelect = -1;
    private static final int SEAT_PITCH_LOW_CHOICE = 0;
    private static final int KEYWORDS_CHOICE = 1;
    /**
     * Seat pitch lower value; that is, minimum distance between seats (from the back
     * of on seat to the back of the seat in front of it). Also includes seat width
     * low: minimum width between two neighboring seat arms divided by 2.
     * 
     */
    private com.evtavan.farelogix.ndc.SeatDataType.Sequence seatPitchLow;
    /**
     * Keywords are a list noting unique seat characteristics.
     */
    private com.evtavan.farelogix.ndc.SeatDataType.Keywords keywords;
    /**
     * Marketing is written as an element that carries both attributes and content, so it needs
     * separate attribute and content hooks.
     */
    private com.evtavan.farelogix.ndc.SeatMapMessageType marketing;
    /**
     * The JiBX runtime reads this static list of binding factory class names to find the factory
     * for this class; pipe characters delimit the entries.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public SeatDataType() {
    }
	
    /**
     * Get the 'Descriptions' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.Descriptions getDescriptions() {
        return descriptions;
    }
    
    /**
     * Set the 'Descriptions' element value.
     * 
     * @param descriptions
     */
    public void setDescriptions(com.evtavan.farelogix.ndc.Descriptions descriptions) {
        this.descriptions = descriptions;
    }
	
    /**
     * Get the 'UOM' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.SizeUnitSimpleType getUOM() {
        return UOM;
    }
    
    /**
     * Set the 'UOM' element value.
     * 
     * @param UOM
     */
    public void setUOM(com.evtavan.farelogix.ndc.SizeUnitSimpleType UOM) {
        this.UOM = UOM;
    }
	
    /**
     * Locks the choice the first time a branch is set. From -1 it takes the given value. The same
     * value again is accepted, so one setter can be called repeatedly. A different value throws.
     * Example: setSeatPitchLow then setKeywords throws IllegalStateException unless
     * clearChoiceSelect runs in between.
     */
    private void setChoiceSelect(int choice) {
        if (this.choiceSelect == -1) {
            this.choiceSelect = choice;
        } else if (this.choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect()" +
                " before changing existing choice");
        }
    }
    
    /**
     * Resets only the selection flag; any seatPitchLow or keywords value stays in its field. After
     * this, ifKeywords is false, so a later marshal writes seatPitchLow if it is still non-null.
     */
    public void clearChoiceSelect() {
        this.choiceSelect = -1;
    }
    
    /**
     * Test if choice 'SeatPitchLow' is selected.
     * 
     * @return true if choice is active
     */
    public boolean ifSeatPitchLow() {
        // Becomes true once setSeatPitchLow has run, even with a null argument, and stays true
        // until clearChoiceSelect.
        return this.choiceSelect == SEAT_PITCH_LOW_CHOICE;
    }
    
    /**
     * Get the 'SeatPitchLow' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.SeatDataType.Sequence getSeatPitchLow() {
        return seatPitchLow;
    }
    
    /**
     * Set the 'SeatPitchLow' element value.
     * 
     * @param seatPitchLow
     */
    public void setSeatPitchLow(com.evtavan.farelogix.ndc.SeatDataType.Sequence seatPitchLow) {
    	// The choice is locked before the field is assigned, so when the lock throws, seatPitchLow
    	// keeps its old value.
    	this.setChoiceSelect(SEAT_PITCH_LOW_CHOICE);
        this.seatPitchLow = seatPitchLow;
    }
	
    /**
     * Test if choice 'Keywords' is selected.
     * 
     * @return true if choice is active
     */
    public boolean ifKeywords() {
        return this.choiceSelect == KEYWORDS_CHOICE;
    }
    
    /**
     * Get the 'Keywords' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.SeatDataType.Keywords getKeywords() {
        return keywords;
    }
    
    /**
     * Set the 'Keywords' element value.
     * 
     * @param keywords
     */
    public void setKeywords(com.evtavan.farelogix.ndc.SeatDataType.Keywords keywords) {
    	// As with seatPitchLow, a rejected choice leaves the keywords field unchanged, because the
    	// throw happens first.
    	this.setChoiceSelect(KEYWORDS_CHOICE);
        this.keywords = keywords;
    }
	
    /**
     * Get the 'Marketing' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.SeatMapMessageType getMarketing() {
        return marketing;
    }
    
    /**
     * Set the 'Marketing' element value.
     * 
     * @param marketing
     */
    public void setMarketing(com.evtavan.farelogix.ndc.SeatMapMessageType marketing) {
        this.marketing = marketing;
    }
	
    /**
     * Reuses the passed object when there is one, so unmarshalling can fill an existing instance;
     * only a null argument creates a new one.
     */
    public static com.evtavan.farelogix.ndc.SeatDataType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.SeatDataType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.SeatDataType();
        }
        return obj;
    }
    
    /**
     * Reads a SeatDataType element's children into obj and returns it; ctx must already be past
     * this element's start tag. Descriptions, UOM and Marketing become null when absent,
     * overwriting values in a reused object. When neither choice branch starts here, seatPitchLow,
     * keywords and choiceSelect are left as they were.
     */
    public static com.evtavan.farelogix.ndc.SeatDataType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.SeatDataType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        // Puts obj on the context's object stack while its children are read; the popObject at the
        // end must balance this push.
        ctx.pushTrackedObject(obj);
        
        if (ctx.isAt(null, "Descriptions")) {
            ctx.parsePastStartTag(null, "Descriptions");
            
            // unmarshal nested object
            obj.setDescriptions(com.evtavan.farelogix.ndc.Descriptions.JiBX_farelogix_ndc_unmarshal_1_0
             (com.evtavan.farelogix.ndc.Descriptions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptions(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Descriptions");
        } else {
            obj.setDescriptions((com.evtavan.farelogix.ndc.Descriptions)null);
        }
        
        {
        	// Passing a null default lets a missing UOM produce null text instead of an error, so
        	// UOM stays optional. Trimmed text is converted by SizeUnitSimpleType's deserializer.
        	java.lang.String text = 
        	org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "UOM", null));
        	obj.setUOM(text == null ? null : 
        	com.evtavan.farelogix.ndc.SizeUnitSimpleType._jibx_deserialize(text));
        }
        
        // The pitch/width branch is taken when the next element is SeatPitchLow or SeatWidthLow;
        // Keywords is checked only otherwise. Sequence reads its elements directly at this level
        // with no wrapper tag, so no start or end tag is parsed around it here.
        if (com.evtavan.farelogix.ndc.SeatDataType.Sequence.JiBX_farelogix_ndc_test_1_0(ctx)) {
            obj.setSeatPitchLow(!com.evtavan.farelogix.ndc.SeatDataType.Sequence.JiBX_farelogix_ndc_test_1_0(ctx) ? null : 
            	com.evtavan.farelogix.ndc.SeatDataType.Sequence.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.SeatDataType.Sequence.JiBX_farelogix_ndc_newinstance_1_0(obj.getSeatPitchLow(), ctx), ctx));
        } else if (ctx.isAt(null, "Keywords")) {
            if (ctx.isAt(null, "Keywords")) {
                // Keywords has its own wrapper element, so its start and end tags are consumed
                // around the nested list read.
                ctx.parsePastStartTag(null, "Keywords");
                
                // unmarshal nested object
                obj.setKeywords(com.evtavan.farelogix.ndc.SeatDataType.Keywords.JiBX_farelogix_ndc_unmarshal_1_0
                 (com.evtavan.farelogix.ndc.SeatDataType.Keywords.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeywords(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Keywords");
            } else {
                obj.setKeywords((com.evtavan.farelogix.ndc.SeatDataType.Keywords)null);
            }
        }
        
        if (ctx.isAt(null, "Marketing")) {
            // parseToStartTag stops on the Marketing start tag without consuming it, so the
            // attribute hook can read its attributes first. Only then does parsePastStartTag move
            // into the content, and the same instance from getMarketing receives both the
            // attributes and the content.
            ctx.parseToStartTag(null, "Marketing");
            obj.setMarketing(com.evtavan.farelogix.ndc.SeatMapMessageType.JiBX_farelogix_ndc_unmarshalAttr_1_0
             (com.evtavan.farelogix.ndc.SeatMapMessageType.JiBX_farelogix_ndc_newinstance_1_0(obj.getMarketing(), ctx), ctx));
            ctx.parsePastStartTag(null, "Marketing");
            
            // unmarshal nested object
            obj.setMarketing(com.evtavan.farelogix.ndc.SeatMapMessageType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getMarketing(), ctx));
            ctx.parsePastCurrentEndTag(null, "Marketing");
        } else {
            obj.setMarketing((com.evtavan.farelogix.ndc.SeatMapMessageType)null);
        }
        // Balances the pushTrackedObject at the start, before obj is returned to the caller.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes the children in the order the unmarshal hook reads them. Every optional field is
     * skipped when null, so a null field produces no element at all.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatDataType obj, MarshallingContext ctx) 
     throws JiBXException {
        ctx.pushObject(obj);
        
        if (obj.getDescriptions() != null) {
            com.evtavan.farelogix.ndc.Descriptions descriptions = obj.getDescriptions();
            // Namespace index 0 is used for every element in this hook, matching the null
            // namespace the unmarshal hook reads with.
            ctx.startTag(0, "Descriptions");
            com.evtavan.farelogix.ndc.Descriptions.JiBX_farelogix_ndc_marshal_1_0(descriptions, ctx);
            ctx.endTag(0, "Descriptions");
        }
        
        if (obj.getUOM() != null) {
            ctx.element(0, "UOM", com.evtavan.farelogix.ndc.SizeUnitSimpleType._jibx_serialize(obj.getUOM()));
        }
        // This writes the pitch/width elements when the value is non-null and the Keywords branch
        // is not selected.
        com.evtavan.farelogix.ndc.SeatDataType.Sequence seatPitchLow = obj.getSeatPitchLow();
        if (seatPitchLow != null && !obj.ifKeywords()) {
            // With no wrapper tag, SeatPitchLow and SeatWidthLow appear as siblings of UOM and
            // Marketing.
            com.evtavan.farelogix.ndc.SeatDataType.Sequence.JiBX_farelogix_ndc_marshal_1_0(seatPitchLow, ctx);
        }
        // Keywords is written only when its branch is selected and its value is non-null.
        if (obj.ifKeywords() && obj.getKeywords() != null) {
            com.evtavan.farelogix.ndc.SeatDataType.Keywords keywords = obj.getKeywords();
            ctx.startTag(0, "Keywords");
            com.evtavan.farelogix.ndc.SeatDataType.Keywords.JiBX_farelogix_ndc_marshal_1_0(keywords, ctx);
            ctx.endTag(0, "Keywords");
        }
        
        if (obj.getMarketing() != null) {
            com.evtavan.farelogix.ndc.SeatMapMessageType marketing = obj.getMarketing();
            // startTagAttributes leaves the start tag open so the attribute hook can add
            // attributes; closeStartContent must come before any content is written.
            ctx.startTagAttributes(0, "Marketing");
            com.evtavan.farelogix.ndc.SeatMapMessageType.JiBX_farelogix_ndc_marshalAttr_1_0(marketing, ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.SeatMapMessageType.JiBX_farelogix_ndc_marshal_1_0(marketing, ctx);
            ctx.endTag(0, "Marketing");
        }
        ctx.popObject();
    }
    
    /**
     * Reports whether the current element can begin a SeatDataType's content; every child is
     * optional, so any one of them counts. Example: at a lone SeatWidthLow element, Sequence's
     * test makes the grouped condition true, so this returns true.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Descriptions") || ctx.isAt(null, "UOM") ||
            (com.evtavan.farelogix.ndc.SeatDataType.Sequence.JiBX_farelogix_ndc_test_1_0(ctx) ||
            ctx.isAt(null, "Keywords") ? true : false) ||
            ctx.isAt(null, "Marketing");
    }
    
    /**
     * The pitch/width pair that forms one branch of the outer choice. Both values are optional,
     * and both are read and written as bare sibling elements without a wrapper.
     */
    public static class Sequence implements Serializable {
    	
        private BigDecimal seatPitchLow;
        private BigDecimal seatWidthLow;

        public Sequence() {
        }
        
        /**
         * Get the 'SeatPitchLow' element value.
         * 
         * @return value
         */
        public BigDecimal getSeatPitchLow() {
            return seatPitchLow;
        }
        
        /**
         * Set the 'SeatPitchLow' element value.
         * 
         * @param seatPitchLow
         */
        public void setSeatPitchLow(BigDecimal seatPitchLow) {
            this.seatPitchLow = seatPitchLow;
        }
	
        /**
         * Get the 'SeatWidthLow' element value.
         * 
         * @return value
         */
        public BigDecimal getSeatWidthLow() {
            return seatWidthLow;
        }
        
        /**
         * Set the 'SeatWidthLow' element value.
         * 
         * @param seatWidthLow
         */
        public void setSeatWidthLow(BigDecimal seatWidthLow) {
            this.seatWidthLow = seatWidthLow;
        }
	
        /**
         * True at either element, so the branch is taken even when only SeatWidthLow is present;
         * in that case seatPitchLow reads as null.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "SeatPitchLow") || ctx.isAt(null, "SeatWidthLow");
        }
        
        public static com.evtavan.farelogix.ndc.SeatDataType.Sequence JiBX_farelogix_ndc_newinstance_1_0
         (com.evtavan.farelogix.ndc.SeatDataType.Sequence obj, UnmarshallingContext ctx) 
            throws JiBXException {
            if (obj == null) {
                obj = new com.evtavan.farelogix.ndc.SeatDataType.Sequence();
            }
            return obj;
        }
        
        /**
         * Reads SeatPitchLow, then SeatWidthLow; each becomes null when its element is missing.
         * Text is trimmed and parsed with new BigDecimal, so " 31.5 " gives 31.5, while
         * non-numeric text throws NumberFormatException.
         */
        public static com.evtavan.farelogix.ndc.SeatDataType.Sequence JiBX_farelogix_ndc_unmarshal_1_0
         (com.evtavan.farelogix.ndc.SeatDataType.Sequence obj, UnmarshallingContext ctx) 
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            
            {
            	java.lang.String text = 
            	org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "SeatPitchLow", null));
            	obj.setSeatPitchLow(text == null ? null : 
            	new java.math.BigDecimal(text));
            }
            
            {
            	java.lang.String text = 
            	org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "SeatWidthLow", null));
            	obj.setSeatWidthLow(text == null ? null : 
            	new java.math.BigDecimal(text));
            }
            ctx.popObject();
            return obj;
        }
        
        /**
         * Each non-null BigDecimal is turned into element text by Java5DecimalConvert; null values
         * are skipped, so both elements are also optional in the output.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatDataType.Sequence obj, MarshallingContext ctx) 
         throws JiBXException {
            ctx.pushObject(obj);
            
            if (obj.getSeatPitchLow() != null) {
                ctx.element(0, "SeatPitchLow", org.jibx.runtime.Java5DecimalConvert.serializeDecimal(obj.getSeatPitchLow()));
            }
            
            if (obj.getSeatWidthLow() != null) {
                ctx.element(0, "SeatWidthLow", org.jibx.runtime.Java5DecimalConvert.serializeDecimal(obj.getSeatWidthLow()));
            }
            ctx.popObject();
        }
        
    }
    
    /**
     * Holds the keyword list for the Keywords branch. The outer hooks read and write the Keywords
     * tags, and this class handles only the list inside them.
     */
    public static class Keywords implements Serializable {

    	/**
    	 * Starts as an empty list, which the unmarshal hook passes to the adapter's newinstance
    	 * hook when reading.
    	 */
    	private List<KeyWordType> keyWordList = new ArrayList<KeyWordType>();
    	
    	public Keywords() {
        }
    	
    	public List<KeyWordType> getKeyWordList() {
			return keyWordList;
		}

		public void setKeyWordList(List<KeyWordType> keyWordList) {
			this.keyWordList = keyWordList;
		}

		public static com.evtavan.farelogix.ndc.SeatDataType.Keywords JiBX_farelogix_ndc_newinstance_1_0
         (com.evtavan.farelogix.ndc.SeatDataType.Keywords obj, UnmarshallingContext ctx) 
            throws JiBXException {
            if (obj == null) {
                obj = new com.evtavan.farelogix.ndc.SeatDataType.Keywords();
            }
            return obj;
        }
        
        public static com.evtavan.farelogix.ndc.SeatDataType.Keywords JiBX_farelogix_ndc_unmarshal_1_0
         (com.evtavan.farelogix.ndc.SeatDataType.Keywords obj, UnmarshallingContext ctx) 
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            // The adapter's hooks read the keyword items, and the list they return replaces the
            // field.
            obj.setKeyWordList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_121(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getKeyWordList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatDataType.Keywords obj, MarshallingContext ctx) 
         throws JiBXException {
            ctx.pushObject(obj);
            // The adapter writes each keyword from the list; this class adds no tags of its own.
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_169(obj.getKeyWordList(), ctx);
            ctx.popObject();
        }
        
    }
    
}
