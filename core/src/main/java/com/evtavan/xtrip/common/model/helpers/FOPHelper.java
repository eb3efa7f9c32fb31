package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.VatComponent;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Helpers for forms of payment and the data bound to them.
 */
public final class FOPHelper {

    private FOPHelper() {
    }

    /**
     * Replaces the tax uids the VAT components name by their new uids (after the taxes were copied with new uids);
     * uids missing from the mapping stay as they are.
     */
    public static void updateTaxesUids(Collection<VatComponent> components, Map<String, String> uidsMapping) {
        // A null collection or mapping leaves everything unchanged.
        if (components == null || uidsMapping == null) {
            return;
        }
        for (VatComponent component : components) {
            if (component == null) {
                continue;
            }
            List<String> uids = component.getTaxesUids();
            // The list is changed in place, so it must be modifiable. Each uid is looked up once:
            // with A→B and B→C, A becomes B, not C.
            for (int i = 0; i < uids.size(); i++) {
                String mapped = uidsMapping.get(uids.get(i));
                if (mapped != null) {
                    uids.set(i, mapped);
                }
            }
        }
    }
}
