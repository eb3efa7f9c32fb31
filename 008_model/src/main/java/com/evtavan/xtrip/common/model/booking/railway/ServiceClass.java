/*
 * Lists railway service class codes and renders each one as localized text through the metadata
 * registry, falling back to the bare constant name when no metadata is registered for it.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

public enum ServiceClass implements LocaleString {
    A1,
    A2,
    B1,
    B2,
    B3,
    C2,
    D1,
    D2,
    D3,
    E1,
    E2,
    EE1,
    EE2,
    EE3,
    F1,
    F2,
    G1,
    H1,
    I1,
    I2,
    J1,
    J2,
    J3,
    K2,
    L1,
    L2,
    L3,
    M1,
    M2,
    M3,
    N1,
    N2,
    O3,
    P1,
    P2,
    P3,
    R1,
    R2,
    R3,
    S1,
    S2,
    S3,
    SH2,
    T1,
    T2,
    T3,
    U1,
    U2,
    U3,
    V1,
    V2,
    V3,
    X2,
    YA2,
    YU2;

    public String toString(Locale locale) {
        // The enum's fully qualified name is a hard-coded string, so moving or renaming the enum
        // breaks this lookup and every call falls back to name().
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.booking.railway.ServiceClass");
        if (et == null) return name();
        // Items are keyed by constant name, so renaming a constant also detaches it from its
        // metadata.
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        // A null locale selects the display name without a locale argument, and any other locale
        // selects the locale-specific one.
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
