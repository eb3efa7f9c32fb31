/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Read side: getOther returns null when the response has no such element.
 */
public class AirShopResMetadataType {
    private AirShopResMetadataType.Other other;

    public AirShopResMetadataType.Other getOther() {
        return other;
    }

    /**
     * The list inside is never null but may be empty, and each entry's getRuleMetadatas may return
     * null.
     */
    public static class Other {
        private List<AirShopResMetadataType.Other.OtherMetadata> otherMetadataList = new ArrayList<>();

        public List<AirShopResMetadataType.Other.OtherMetadata> getOtherMetadataList() {
            return otherMetadataList;
        }

        public static class OtherMetadata {
            private RuleMetadatas ruleMetadatas;

            public RuleMetadatas getRuleMetadatas() {
                return ruleMetadatas;
            }
        }
    }
}
