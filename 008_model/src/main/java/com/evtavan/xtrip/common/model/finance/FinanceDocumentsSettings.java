/*
 * Adds no fields or methods; everything it holds and does comes from BaseEntity.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance documents settings.
 */
public class FinanceDocumentsSettings extends BaseEntity {

    private static final long serialVersionUID = -1811813238326727968L;
}
