/*
 * Renames filters about to be created when their name matches an existing filter that is not
 * listed for deletion, by appending "-MOM". All three lists come from the message context, and
 * only the names of the settings in the create list are changed.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class SabreProfilesRenameFiltersToCreate extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<MiscUtil.Pair<String, String>> existingFilters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_EXISTED);
        List<PNRBuilderSettings> filtersToCreate = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_CREATE);
        List<String> filtersToDelete = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_DELETE);

        // No name can clash if either list is empty, so the step returns early.
        if (filtersToCreate.isEmpty() || existingFilters.isEmpty()) {
            return;
        }

        for (PNRBuilderSettings filterToCreate : filtersToCreate) {
            // Existing filters are pairs holding an ID (first) and a name (second). Filters whose
            // ID is in the delete list are skipped, so a name held only by a filter being deleted
            // does not force a rename.
            boolean hasFilterWithSameName = existingFilters.stream()
                    .filter(filter -> isNotForDelete(filter.getFirst(), filtersToDelete))
                    .anyMatch(filter -> TextUtil.isSame(filter.getSecond(), filterToCreate.getName()));
            if (hasFilterWithSameName) {
                // Example: an existing pair ("42", "Default") that is not in the delete list turns
                // a new filter named "Default" into "Default-MOM".
                filterToCreate.setName(filterToCreate.getName() + "-MOM");
            }
        }
    }

    /**
     * Returns true when no ID in the delete list matches the given filter ID under
     * TextUtil.isSame.
     */
    private boolean isNotForDelete(String filterId, List<String> filtersToDelete) {
        return filtersToDelete.stream().noneMatch(id -> TextUtil.isSame(id, filterId));
    }
}
