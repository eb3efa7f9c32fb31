/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer instructions of an order create request. The list starts empty, is never null, and has no
 * setter.
 */
public class ListOfOfferInstructionsType {
    private List<ListOfOfferInstructionsType.Instruction> instructionList = new ArrayList<>();

    /**
     * Returns the live list, so callers add instructions by changing it; adding to a copy would
     * lose them.
     */
    public List<ListOfOfferInstructionsType.Instruction> getInstructionList() {
        return instructionList;
    }

    /**
     * One instruction. Both fields stay null until set.
     */
    public static class Instruction {
        private DataListObjAttrGroup dataListObjAttrGroup;
        private RemarkType freeFormTextInstruction;

        public DataListObjAttrGroup getDataListObjAttrGroup() {
            return dataListObjAttrGroup;
        }

        public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
            this.dataListObjAttrGroup = dataListObjAttrGroup;
        }

        public RemarkType getFreeFormTextInstruction() {
            return freeFormTextInstruction;
        }

        public void setFreeFormTextInstruction(RemarkType freeFormTextInstruction) {
            this.freeFormTextInstruction = freeFormTextInstruction;
        }
    }
}
