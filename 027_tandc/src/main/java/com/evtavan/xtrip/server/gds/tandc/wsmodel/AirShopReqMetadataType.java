/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * shopping and other stay null unless set. Setters store the given object without copying it.
 */
public class AirShopReqMetadataType {
    private ShopMetadataGroup shopping;
    private AirShopReqMetadataType.Other other;

    public void setShopping(ShopMetadataGroup shopping) {
        this.shopping = shopping;
    }

    public void setOther(AirShopReqMetadataType.Other other) {
        this.other = other;
    }

    /**
     * otherMetadataList starts empty, so an Other can be set before any entries are added.
     */
    public static class Other {
        private List<AirShopReqMetadataType.Other.OtherMetadata> otherMetadataList = new ArrayList<>();

        public List<AirShopReqMetadataType.Other.OtherMetadata> getOtherMetadataList() {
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
