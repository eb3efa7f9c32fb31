/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Order create metadata. Only the Other branch is modelled, and it can only be set.
 */
public class OrdCreateMetadataType {
    private OrdCreateMetadataType.Other other;

    public void setOther(OrdCreateMetadataType.Other other) {
        this.other = other;
    }

    public static class Other {
        /**
         * Live list. Callers add OtherMetadata entries through it, and each entry holds language
         * metadata that can only be set.
         */
        private List<OrdCreateMetadataType.Other.OtherMetadata> otherMetadataList = new ArrayList<>();

        public List<OrdCreateMetadataType.Other.OtherMetadata> getOtherMetadataList() {
            return otherMetadataList;
        }

        public static class OtherMetadata {
            private LanguageMetadatas languageMetadatas;

            public void setLanguageMetadatas(LanguageMetadatas languageMetadatas) {
                this.languageMetadatas = languageMetadatas;
            }
        }
    }
}
