/*
 * Enum of keys for an external API context, whose display text is looked up in the enum metadata
 * registry and falls back to the constant's name when no entry exists.
 */
package com.evtavan.xtrip.server.externalApi.model;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

public enum IBusExternalApiContextKeys implements LocaleString {
    CURRENT_ORGANIZATION,
    AUTHORIZED_USER,
    ;

    public String toString(Locale locale){
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys");
        // Without registered metadata, the text is the bare name, such as AUTHORIZED_USER.
        if (et==null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei==null) return name();
        return locale==null?ei.getDisplayName():ei.getDisplayName(locale);
    }
    @Override
    public String toString(){
        // A null locale selects the item's default display name.
        return toString(null);
    }
}
