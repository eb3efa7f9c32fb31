package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * ContractorDescriptionIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedContractorDescriptionIndex extends ContractorDescriptionIndex {

    private static final long serialVersionUID = 478643930804996389L;

    /**
     * Counted under the plain ContractorDescriptionIndex name, not under this subclass.
     */
    private static final String INDEX_ID = ContractorDescriptionIndex.class.getName();

    public InstrumentedContractorDescriptionIndex(String uid) {
        super(uid);
    }

    @Override
    public PredefinedContractorType getPredefinedType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "predefinedType");
        return super.getPredefinedType();
    }

    /**
     * "name" also appears in other indexes. The INDEX_ID passed with it keeps their counts apart.
     */
    @Override
    public L10nString getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
