package com.evtavan.farelogix.ws.CommonTicketingTypes;

/** Helper class for xml to object deserialization.
*/
public class CarryOnAllowance implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {

    private com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice choice;
    private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece> maxLengthPerPieceList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece>();
    private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece> maxWeightPerPieceList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece>();
    private java.lang.String MSCarrier;
    private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber> travelerElementNumberList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber>();
    private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();
    private com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription baggageDescription;
    /**
     * This names the binding factory class that JiBX uses to find the marshallers for this type.
     */
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    
    /** Default constructor. */
    public CarryOnAllowance() {
        super();
    }
    
    /** Get choice.
    @return (choice) field value*/
    public com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice getChoice() {
        return choice;
    }
    
    /** Set choice.
    @param choice (choice) field value*/
    public void setChoice(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice choice) {
        this.choice = choice;
    }
    
    /** Get maxLengthPerPiece list.
    @return (maxLengthPerPiece) field values*/
    public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece> getMaxLengthPerPieceList() {
        return maxLengthPerPieceList;
    }
    
    /** Set maxLengthPerPiece list.
    @param maxLengthPerPieceList (maxLengthPerPiece) field values*/
    public void setMaxLengthPerPieceList(java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece> maxLengthPerPieceList) {
        this.maxLengthPerPieceList = maxLengthPerPieceList;
    }
    
    /** Get maxWeightPerPiece list.
    @return (maxWeightPerPiece) field values*/
    public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece> getMaxWeightPerPieceList() {
        return maxWeightPerPieceList;
    }
    
    /** Set maxWeightPerPiece list.
    @param maxWeightPerPieceList (maxWeightPerPiece) field values*/
    public void setMaxWeightPerPieceList(java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece> maxWeightPerPieceList) {
        this.maxWeightPerPieceList = maxWeightPerPieceList;
    }
    
    /** Get MSCarrier.
    @return (MSCarrier) field value*/
    public java.lang.String getMSCarrier() {
        return MSCarrier;
    }
    
    /** Set MSCarrier.
    @param MSCarrier (MSCarrier) field value*/
    public void setMSCarrier(java.lang.String MSCarrier) {
        this.MSCarrier = MSCarrier;
    }
    
    /** Get travelerElementNumber list.
    @return (travelerElementNumber) field values*/
    public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber> getTravelerElementNumberList() {
        return travelerElementNumberList;
    }
    
    /** Set travelerElementNumber list.
    @param travelerElementNumberList (travelerElementNumber) field values*/
    public void setTravelerElementNumberList(java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber> travelerElementNumberList) {
        this.travelerElementNumberList = travelerElementNumberList;
    }
    
    /** Get segmentElementNumber list.
    @return (segmentElementNumber) field values*/
    public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
        return segmentElementNumberList;
    }
    
    /** Set segmentElementNumber list.
    @param segmentElementNumberList (segmentElementNumber) field values*/
    public void setSegmentElementNumberList(java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
        this.segmentElementNumberList = segmentElementNumberList;
    }
    
    /** Get baggageDescription.
    @return (baggageDescription) field value*/
    public com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription getBaggageDescription() {
        return baggageDescription;
    }
    
    /** Set baggageDescription.
    @param baggageDescription (baggageDescription) field value*/
    public void setBaggageDescription(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription baggageDescription) {
        this.baggageDescription = baggageDescription;
    }
    
    //============================================================================
    // General utility code for JiBX bindings
    //============================================================================
    
    /** Unmarshalling factory method for class.
    This creates a new object instance unless the context is in a mode where object
    creation could result in an unwanted redundant instance. A utility method
    used by generated unmarshalling code.
    @param obj instance to be (re)used, or <code>null</code> to force creation of a new instance
    @param ictx unmarshalling context
    @return object instance
    */
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance JiBX_binding_CommonTicketingTypes_newinstance_1_0
     (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance obj,
     org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        
        // An instance that was passed in is reused. A new one is created only when none is given.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance();
        }
        return obj;
    }
    
    /** Unmarshalling utility method for class.
    This contains the actual unmarshalling code. A utility method
    used by generated unmarshalling code.
    @param obj instance to be initialized during unmarshalling
    @param ictx unmarshalling context
    @return (possibly updated) object instance
    */
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance JiBX_binding_CommonTicketingTypes_unmarshal_1_0
     (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance obj,
     org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        
        // The tracked push must stay paired with popObject below, or the context's object stack is
        // left unbalanced for the caller.
        ictx.pushTrackedObject(obj);
        // The Choice group is optional: when neither MaxPieces nor TotalWeight is the next
        // element, choice becomes null. When one is present, any Choice already held by obj is
        // reused, not replaced.
        obj.setChoice(!com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.
         JiBX_binding_CommonTicketingTypes_test_1_0(ictx) ? null :
         com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.
         JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.
         JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChoice(), ictx), ictx));
        // This is an optional group. When the presence test fails, the list is set to null, not to
        // an empty list, so callers may see null here after unmarshalling.
        obj.setMaxLengthPerPieceList(!com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_test_1_1(ictx) ? null :
         com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_unmarshal_1_9(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getMaxLengthPerPieceList(), ictx), ictx));
        // This follows the same rule as maxLengthPerPieceList: the field becomes null, not empty,
        // when no MaxWeightPerPiece element is present.
        obj.setMaxWeightPerPieceList(!com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_test_1_2(ictx) ? null :
         com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_unmarshal_1_10(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getMaxWeightPerPieceList(), ictx), ictx));
        // A missing MSCarrier element yields the null default.
        obj.setMSCarrier(ictx.parseElementText(null, "MSCarrier", null));
        // This list has no presence test. The adapter is always called and reuses the existing
        // list instance when one is held.
        obj.setTravelerElementNumberList(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerElementNumberList(), ictx), ictx));
        // Like the traveler list, this runs unconditionally and fills the existing segment list
        // when one is held.
        obj.setSegmentElementNumberList(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_unmarshal_1_1(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
         JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentElementNumberList(), ictx), ictx));
        // BaggageDescription is an optional wrapper element. Its start and end tags are consumed
        // here, and the nested class reads only the content between them.
        if (ictx.isAt(null, "BaggageDescription")) {
            ictx.parsePastStartTag(null, "BaggageDescription");
            obj.setBaggageDescription(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription.
             JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription.
             JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getBaggageDescription(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "BaggageDescription");
        } else {
            // A missing BaggageDescription clears any value left from earlier use of this
            // instance.
            obj.setBaggageDescription((com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription)null);
        }
        ictx.popObject();
        return obj;
    }
    
    
    //============================================================================
    // Unmarshalling interface implementation
    //============================================================================
    
    /** Unmarshalling interface method.
    This method is delegated to the unmarshalling code for the generated class. A
    public method used to implement the L{IUnmarshallable} interface.
    @param ictx unmarshalling context
    @throws JiBXException on error
    */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        
        // The lookup name must match the string returned by JiBX_getName for the binding to find
        // this class's unmarshaller.
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance").unmarshal(this, ictx);
    }
    
    /** Get mapping name.
    Get name of mapping class used to marshal or unmarshal this class.
    @return mapping name
    */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance";
    }
    
    //============================================================================
    // Marshalling utility code for class
    //============================================================================
    
    /** Marshalling utility method for class.
    This contains the actual marshalling code. A utility method used by generated
    marshalling code.
    
    @param obj instance to be marshalled
    @param octx marshalling context
    * @throws JiBXException on error 
    */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance obj,
     org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
        
        octx.pushObject(obj);
        com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice choice =
         obj.getChoice();
        if (choice != null) {
            com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.
             JiBX_binding_CommonTicketingTypes_marshal_1_0(choice, octx);
        }
        java.util.List maxLengthPerPieceList = obj.getMaxLengthPerPieceList();
        if (maxLengthPerPieceList != null) {
            com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_marshal_1_11(maxLengthPerPieceList, octx);
        }
        java.util.List maxWeightPerPieceList = obj.getMaxWeightPerPieceList();
        if (maxWeightPerPieceList != null) {
            com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_marshal_1_12(maxWeightPerPieceList, octx);
        }
        // MSCarrier is written only when it is set, so a null value produces no element.
        if (obj.getMSCarrier() != null) {
            octx.element(0, "MSCarrier", obj.getMSCarrier());
        }
        // Unlike the two per-piece lists above, the traveler and segment lists are passed to the
        // adapter without a null check here.
        com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(obj.getTravelerElementNumberList(), octx);
        com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(obj.getSegmentElementNumberList(), octx);
        // The wrapper tags are written here, and the nested marshal method writes only the content
        // between them.
        if (obj.getBaggageDescription() != null) {
            com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription
             baggageDescription = obj.getBaggageDescription();
            octx.startTag(0, "BaggageDescription");
            com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription
             .JiBX_binding_CommonTicketingTypes_marshal_1_0(baggageDescription, octx);
            octx.endTag(0, "BaggageDescription");
        }
        octx.popObject();
    }
    
    //============================================================================
    // Marshalling interface implementation
    //============================================================================
    
    /** Marshalling interface method.
    This method is delegated to the marshalling code for the generated class. A
    public method used to implement the L{IMarshallable} interface.
    @param octx marshalling context
    @throws JiBXException on error
    */
    public void marshal(org.jibx.runtime.IMarshallingContext octx) throws org.jibx.runtime.JiBXException {
        
        // The same mapping name as in unmarshal is used, so both directions resolve to the same
        // binding.
        octx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance").marshal(this, octx);
    }
    
    //============================================================================
    // Internal class: Choice
    //============================================================================
    
    /** Helper class for xml to object deserialization (Choice).
    */
    public static class Choice implements java.io.Serializable {
    
        // usage guard for choice support
        private int choiceSelect = -1;
        /**
         * This enforces the rules of the choice. The first setter call fixes the selection.
         * Repeating the same setter is allowed, but calling the other one throws
         * IllegalStateException until clearChoiceSelect() is called. For example, setMaxPieces(x)
         * followed by setTotalWeight(y) throws, while setMaxPieces(x) followed by setMaxPieces(z)
         * does not.
         */
        private void setChoiceSelect(int selectIdx) {
            if (choiceSelect == -1) {
                choiceSelect = selectIdx;
            } else if (choiceSelect != selectIdx) {
                throw new IllegalStateException
                 ("Need to call clearChoiceSelect() before changing existing choice");
            }
        }
        /**
         * This resets only the selection index. Any stored maxPieces or totalWeight value is kept.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }
        private java.math.BigInteger maxPieces;
        private com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight totalWeight;
        /**
         * These selection indices are compared with choiceSelect, where -1 means nothing has been
         * chosen yet.
         */
        private static final int MAX_PIECES_CHOICE = 0;
        private static final int TOTAL_WEIGHT_CHOICE = 1;
        
        /** Default constructor. */
        public Choice() {
            super();
        }
        
        /** Test if maxPieces selected.
        @return <code>true</code> if maxPieces, <code>false</code> if not.*/
        public boolean ifMaxPieces() {
            // This is false on a new instance, because choiceSelect starts at -1.
            return (choiceSelect == MAX_PIECES_CHOICE);
        }
        
        /** Get maxPieces. 
        @return maxPieces value, or <code>null</code> if not present*/
        public java.math.BigInteger getMaxPieces() {
            return maxPieces;
        }
        
        /** Set maxPieces. 
        @param maxPieces value, <code>null</code> to clear*/
        public void setMaxPieces(java.math.BigInteger maxPieces) {
            // The selection is checked before the field is written, so a rejected call leaves
            // maxPieces unchanged. Passing null still marks MaxPieces as selected.
            setChoiceSelect(MAX_PIECES_CHOICE);
            this.maxPieces = maxPieces;
        }
        
        /** Test if totalWeight selected.
        @return <code>true</code> if totalWeight, <code>false</code> if not.*/
        public boolean ifTotalWeight() {
            return (choiceSelect == TOTAL_WEIGHT_CHOICE);
        }
        
        /** Get totalWeight.
        @return totalWeight value, <code>null</code> if no value present*/
        public com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight getTotalWeight() {
            return totalWeight;
        }
        
        /** Set totalWeight.
        @param totalWeight value, <code>null</code> to clear*/
        public void setTotalWeight(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight totalWeight) {
            // The guard runs first, so a conflicting call never overwrites totalWeight. Passing
            // null still selects TotalWeight.
            setChoiceSelect(TOTAL_WEIGHT_CHOICE);
            this.totalWeight = totalWeight;
        }
        
        //============================================================================
        // General utility code for JiBX bindings
        //============================================================================
        
        /** Unmarshal item presence test utility method.
        This checks for the presence of a non-optional object. A utility method used by
        generated unmarshalling code.
        @param ictx unmarshalling context
        @return <code>true</code> if found, <code>false</code> if not
        */
        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0
         (org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            // This is true when either alternative is the next element. The caller uses it to
            // decide between unmarshalling a Choice and setting null.
            return ictx.isAt(null, "MaxPieces") ||
             ictx.isAt(null, "TotalWeight");
        }
        
        /** Unmarshalling factory method for class.
        This creates a new object instance unless the context is in a mode where object
        creation could result in an unwanted redundant instance. A utility method
        used by generated unmarshalling code.
        @param obj instance to be (re)used, or <code>null</code> to force creation of a new instance
        @param ictx unmarshalling context
        @return object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            if (obj == null) {
                obj = new com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice();
            }
            return obj;
        }
        
        /** Unmarshalling utility method for class.
        This contains the actual unmarshalling code. A utility method
        used by generated unmarshalling code.
        @param obj instance to be initialized during unmarshalling
        @param ictx unmarshalling context
        @return (possibly updated) object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            ictx.pushTrackedObject(obj);
            if (ictx.isAt(null, "MaxPieces")) {
                // Surrounding whitespace is trimmed before parsing, so " 2 " reads as 2. Text that
                // is not an integer makes the BigInteger constructor throw NumberFormatException.
                java.lang.String text = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseElementText(null, "MaxPieces"));
                obj.setMaxPieces(text == null ? null :
                 new java.math.BigInteger(text));
            } else if (ictx.isAt(null, "TotalWeight")) {
                if (ictx.isAt(null, "TotalWeight")) {
                    // This stops at the start tag without passing it, so the Unit attribute can be
                    // read before the element content.
                    ictx.parseToStartTag(null, "TotalWeight");
                    obj.setTotalWeight(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight.
                     JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight.
                     JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTotalWeight(), ictx), ictx));
                    // After the attributes are read, the parser moves into the content, which
                    // holds the decimal value.
                    ictx.parsePastStartTag(null, "TotalWeight");
                    // The same TotalWeight instance that already holds Unit is passed on, so the
                    // decimal is added to it rather than to a new object.
                    obj.setTotalWeight(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight.
                     JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getTotalWeight(), ictx));
                    ictx.parsePastCurrentEndTag(null, "TotalWeight");
                } else {
                    obj.setTotalWeight((com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight)null);
                }
            }
            ictx.popObject();
            return obj;
        }
        
        
        
        
        /** Marshalling utility method for class.
        This contains the actual marshalling code. A utility method used by generated
        marshalling code.
        
        @param obj instance to be marshalled
        @param octx marshalling context
        * @throws JiBXException on error 
        */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice obj,
         org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
            
            octx.pushObject(obj);
            // Only the selected alternative is written. Because the setters allow only one
            // selection, at most one of these two blocks emits an element.
            if (obj.ifMaxPieces()) {
                java.math.BigInteger maxPieces = obj.getMaxPieces();
                octx.element(0, "MaxPieces", maxPieces.toString());
            }
            if (obj.ifTotalWeight()) {
                com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight
                 totalWeight = obj.getTotalWeight();
                // Attributes can be written only between startTagAttributes and closeStartContent,
                // so this order must be kept.
                octx.startTagAttributes(0, "TotalWeight");
                com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight
                 .JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(totalWeight, octx);
                // This closes the start tag, so content can follow.
                octx.closeStartContent();
                com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight
                 .JiBX_binding_CommonTicketingTypes_marshal_1_0(totalWeight, octx);
                octx.endTag(0, "TotalWeight");
            }
            octx.popObject();
        }
    
        
        
        
        //============================================================================
        // Internal class: Choice.TotalWeight
        //============================================================================
        
        /** Helper class for xml to object deserialization (Choice.TotalWeight).
        */
        public static class TotalWeight implements java.io.Serializable {
        
            private java.math.BigDecimal decimal;
            private java.lang.String unit;
            
            /** Default constructor. */
            public TotalWeight() {
                super();
            }
            
            /** Get decimal.
            @return (decimal) field value*/
            public java.math.BigDecimal getDecimal() {
                return decimal;
            }
            
            /** Set decimal.
            @param decimal (decimal) field value*/
            public void setDecimal(java.math.BigDecimal decimal) {
                this.decimal = decimal;
            }
            
            /** Get unit.
            @return (Unit) attribute value, <code>null</code> if not present*/
            public java.lang.String getUnit() {
                return unit;
            }
            
            /** Set unit.
            @param unit (Unit) attribute value, <code>null</code> to clear*/
            public void setUnit(java.lang.String unit) {
                this.unit = unit;
            }
            
            //============================================================================
            // General utility code for JiBX bindings
            //============================================================================
            
            /** Unmarshalling factory method for class.
            This creates a new object instance unless the context is in a mode where object
            creation could result in an unwanted redundant instance. A utility method
            used by generated unmarshalling code.
            @param obj instance to be (re)used, or <code>null</code> to force creation of a new instance
            @param ictx unmarshalling context
            @return object instance
            */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight JiBX_binding_CommonTicketingTypes_newinstance_1_0
             (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
                
                if (obj == null) {
                    obj = new com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight();
                }
                return obj;
            }
            
            /** Unmarshalling utility method for class.
            This contains the actual unmarshalling code. A utility method
            used by generated unmarshalling code.
            @param obj instance to be initialized during unmarshalling
            @param ictx unmarshalling context
            @return (possibly updated) object instance
            */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
             (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
                
                ictx.pushTrackedObject(obj);
                // A missing Unit attribute yields null.
                obj.setUnit(ictx.attributeText(null, "Unit"));
                ictx.popObject();
                return obj;
            }
            
            /** Unmarshalling utility method for class.
            This contains the actual unmarshalling code. A utility method
            used by generated unmarshalling code.
            @param obj instance to be initialized during unmarshalling
            @param ictx unmarshalling context
            @return (possibly updated) object instance
            */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight JiBX_binding_CommonTicketingTypes_unmarshal_1_0
             (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
                
                ictx.pushObject(obj);
                // The element text is trimmed before parsing into BigDecimal, so surrounding
                // whitespace is accepted. Text that is not a number throws NumberFormatException.
                java.lang.String text = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseContentText());
                obj.setDecimal(text == null ? null :
                 new java.math.BigDecimal(text));
                ictx.popObject();
                return obj;
            }
            
            
            
            
            /** Marshalling utility method for class.
            This contains the actual marshalling code. A utility method used by generated
            marshalling code.
            
            @param obj instance to be marshalled
            @param octx marshalling context
            * @throws JiBXException on error 
            */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
             (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight obj,
             org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
                
                octx.pushObject(obj);
                octx.attribute(0, "Unit", obj.getUnit());
                octx.popObject();
            }
            
            /** Marshalling utility method for class.
            This contains the actual marshalling code. A utility method used by generated
            marshalling code.
            
            @param obj instance to be marshalled
            @param octx marshalling context
            * @throws JiBXException on error 
            */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
             (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.Choice.TotalWeight obj,
             org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
                
                octx.pushObject(obj);
                // The decimal goes through JiBX's decimal serializer, not through toString().
                octx.content(org.jibx.runtime.Java5DecimalConvert.
                 serializeDecimal(obj.getDecimal()));
                octx.popObject();
            }
        
        }
    }
    
    //============================================================================
    // Internal class: MaxLengthPerPiece
    //============================================================================
    
    /** Helper class for xml to object deserialization (MaxLengthPerPiece).
    */
    public static class MaxLengthPerPiece implements java.io.Serializable {
    
        private java.math.BigInteger integer;
        private java.lang.String unit;
        
        /** Default constructor. */
        public MaxLengthPerPiece() {
            super();
        }
        
        /** Get integer.
        @return (Integer) field value*/
        public java.math.BigInteger getInteger() {
            return integer;
        }
        
        /** Set integer.
        @param integer (Integer) field value*/
        public void setInteger(java.math.BigInteger integer) {
            this.integer = integer;
        }
        
        /** Get unit.
        @return (Unit) attribute value, <code>null</code> if not present*/
        public java.lang.String getUnit() {
            return unit;
        }
        
        /** Set unit.
        @param unit (Unit) attribute value, <code>null</code> to clear*/
        public void setUnit(java.lang.String unit) {
            this.unit = unit;
        }
        
        //============================================================================
        // General utility code for JiBX bindings
        //============================================================================
        
        /** Unmarshalling factory method for class.
        This creates a new object instance unless the context is in a mode where object
        creation could result in an unwanted redundant instance. A utility method
        used by generated unmarshalling code.
        @param obj instance to be (re)used, or <code>null</code> to force creation of a new instance
        @param ictx unmarshalling context
        @return object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece JiBX_binding_CommonTicketingTypes_newinstance_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            if (obj == null) {
                obj = new com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece();
            }
            return obj;
        }
        
        /** Unmarshalling utility method for class.
        This contains the actual unmarshalling code. A utility method
        used by generated unmarshalling code.
        @param obj instance to be initialized during unmarshalling
        @param ictx unmarshalling context
        @return (possibly updated) object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            ictx.pushTrackedObject(obj);
            // A missing Unit attribute yields null.
            obj.setUnit(ictx.attributeText(null, "Unit"));
            ictx.popObject();
            return obj;
        }
        
        /** Unmarshalling utility method for class.
        This contains the actual unmarshalling code. A utility method
        used by generated unmarshalling code.
        @param obj instance to be initialized during unmarshalling
        @param ictx unmarshalling context
        @return (possibly updated) object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece JiBX_binding_CommonTicketingTypes_unmarshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            ictx.pushObject(obj);
            // The content is trimmed before BigInteger parsing. For example, "\n 30 " reads as 30,
            // and non-numeric text throws NumberFormatException.
            java.lang.String text = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseContentText());
            obj.setInteger(text == null ? null :
             new java.math.BigInteger(text));
            ictx.popObject();
            return obj;
        }
        
        
        
        
        /** Marshalling utility method for class.
        This contains the actual marshalling code. A utility method used by generated
        marshalling code.
        
        @param obj instance to be marshalled
        @param octx marshalling context
        * @throws JiBXException on error 
        */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece obj,
         org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
            
            octx.pushObject(obj);
            octx.attribute(0, "Unit", obj.getUnit());
            octx.popObject();
        }
        
        /** Marshalling utility method for class.
        This contains the actual marshalling code. A utility method used by generated
        marshalling code.
        
        @param obj instance to be marshalled
        @param octx marshalling context
        * @throws JiBXException on error 
        */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxLengthPerPiece obj,
         org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
            
            octx.pushObject(obj);
            // The integer is written in plain decimal form through toString().
            octx.content(obj.getInteger().toString());
            octx.popObject();
        }
        
    }
    
    //============================================================================
    // Internal class: MaxWeightPerPiece
    //============================================================================
    
    /** Helper class for xml to object deserialization (MaxWeightPerPiece).
    */
    public static class MaxWeightPerPiece implements java.io.Serializable {
    
        private java.math.BigInteger integer;
        private java.lang.String unit;
        
        /** Default constructor. */
        public MaxWeightPerPiece() {
            super();
        }
        
        /** Get integer.
        @return (Integer) field value*/
        public java.math.BigInteger getInteger() {
            return integer;
        }
        
        /** Set integer.
        @param integer (Integer) field value*/
        public void setInteger(java.math.BigInteger integer) {
            this.integer = integer;
        }
        
        /** Get unit.
        @return (Unit) attribute value, <code>null</code> if not present*/
        public java.lang.String getUnit() {
            return unit;
        }
        
        /** Set unit.
        @param unit (Unit) attribute value, <code>null</code> to clear*/
        public void setUnit(java.lang.String unit) {
            this.unit = unit;
        }
        
        //============================================================================
        // General utility code for JiBX bindings
        //============================================================================
        
        /** Unmarshalling factory method for class.
        This creates a new object instance unless the context is in a mode where object
        creation could result in an unwanted redundant instance. A utility method
        used by generated unmarshalling code.
        @param obj instance to be (re)used, or <code>null</code> to force creation of a new instance
        @param ictx unmarshalling context
        @return object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece JiBX_binding_CommonTicketingTypes_newinstance_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            if (obj == null) {
                obj = new com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece();
            }
            return obj;
        }
        
        /** Unmarshalling utility method for class.
        This contains the actual unmarshalling code. A utility method
        used by generated unmarshalling code.
        @param obj instance to be initialized during unmarshalling
        @param ictx unmarshalling context
        @return (possibly updated) object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            ictx.pushTrackedObject(obj);
            // A missing Unit attribute yields null.
            obj.setUnit(ictx.attributeText(null, "Unit"));
            ictx.popObject();
            return obj;
        }
        
        /** Unmarshalling utility method for class.
        This contains the actual unmarshalling code. A utility method
        used by generated unmarshalling code.
        @param obj instance to be initialized during unmarshalling
        @param ictx unmarshalling context
        @return (possibly updated) object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece JiBX_binding_CommonTicketingTypes_unmarshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            ictx.pushObject(obj);
            // The content is trimmed before BigInteger parsing, and non-numeric text throws
            // NumberFormatException.
            java.lang.String text = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseContentText());
            obj.setInteger(text == null ? null :
             new java.math.BigInteger(text));
            ictx.popObject();
            return obj;
        }
        
        
        
        
        /** Marshalling utility method for class.
        This contains the actual marshalling code. A utility method used by generated
        marshalling code.
        
        @param obj instance to be marshalled
        @param octx marshalling context
        * @throws JiBXException on error 
        */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece obj,
         org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
            
            octx.pushObject(obj);
            octx.attribute(0, "Unit", obj.getUnit());
            octx.popObject();
        }
        
        /** Marshalling utility method for class.
        This contains the actual marshalling code. A utility method used by generated
        marshalling code.
        
        @param obj instance to be marshalled
        @param octx marshalling context
        * @throws JiBXException on error 
        */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.MaxWeightPerPiece obj,
         org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
            
            octx.pushObject(obj);
            // The integer is written in plain decimal form through toString().
            octx.content(obj.getInteger().toString());
            octx.popObject();
        }
        
    }
    
    //============================================================================
    // Internal class: BaggageDescription
    //============================================================================
    
    /** Helper class for xml to object deserialization (BaggageDescription).
    */
    public static class BaggageDescription implements java.io.Serializable {
    
        private java.util.List<java.lang.String> textList = new java.util.ArrayList<java.lang.String>();
        
        /** Default constructor. */
        public BaggageDescription() {
            super();
        }
        
        /** Get text list.
        @return (Text) field values*/
        public java.util.List<java.lang.String> getTextList() {
            return textList;
        }
        
        /** Set text list.
        @param textList (Text) field values*/
        public void setTextList(java.util.List<java.lang.String> textList) {
            this.textList = textList;
        }
        
        //============================================================================
        // General utility code for JiBX bindings
        //============================================================================
        
        /** Unmarshalling factory method for class.
        This creates a new object instance unless the context is in a mode where object
        creation could result in an unwanted redundant instance. A utility method
        used by generated unmarshalling code.
        @param obj instance to be (re)used, or <code>null</code> to force creation of a new instance
        @param ictx unmarshalling context
        @return object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription JiBX_binding_CommonTicketingTypes_newinstance_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            if (obj == null) {
                obj = new com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription();
            }
            return obj;
        }
        
        /** Unmarshalling utility method for class.
        This contains the actual unmarshalling code. A utility method
        used by generated unmarshalling code.
        @param obj instance to be initialized during unmarshalling
        @param ictx unmarshalling context
        @return (possibly updated) object instance
        */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription JiBX_binding_CommonTicketingTypes_unmarshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription obj,
         org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            
            ictx.pushTrackedObject(obj);
            // The Text values are collected into the existing list when one is held.
            obj.setTextList(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_unmarshal_1_11(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ictx), ictx));
            ictx.popObject();
            return obj;
        }
        
        
        
        
        /** Marshalling utility method for class.
        This contains the actual marshalling code. A utility method used by generated
        marshalling code.
        
        @param obj instance to be marshalled
        @param octx marshalling context
        * @throws JiBXException on error 
        */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
         (com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance.BaggageDescription obj,
         org.jibx.runtime.impl.MarshallingContext octx) throws org.jibx.runtime.JiBXException {
            
            octx.pushObject(obj);
            com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_13(obj.getTextList(), octx);
            octx.popObject();
        }
        
    }
    
}
