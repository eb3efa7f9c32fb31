/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rule metadata read from a response.
 */
public class RuleMetadataType extends MetadataObjectBaseType {
    /**
     * Null when the message holds no values. Check it before calling getValueList.
     */
    private RuleMetadataType.Values values;

    public RuleMetadataType.Values getValues() {
        return values;
    }

    public static class Values {
        private List<RuleMetadataType.Values.Value> valueList = new ArrayList<>();

        public List<RuleMetadataType.Values.Value> getValueList() {
            return valueList;
        }

        public static class Value {
            private String instruction;

            public String getInstruction() {
                return instruction;
            }
        }
    }
}
