package com.evtavan.xtrip.common.midoffice.model;

/**
 * The midoffice context keys under the name some supplier parts import: each constant is the key of
 * {@link com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys} itself, so both names address one entry.
 */
public final class IBusMidofficeContextKeys {

    /**
     * The very object held by the other class's constant, so == and equals agree whichever name a
     * caller uses.
     */
    public static final com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys GDS_ACCOUNT =
            com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys.GDS_ACCOUNT;

    public static final com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys SALES_CONTEXT =
            com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys.SALES_CONTEXT;

    private IBusMidofficeContextKeys() {
    }
}
