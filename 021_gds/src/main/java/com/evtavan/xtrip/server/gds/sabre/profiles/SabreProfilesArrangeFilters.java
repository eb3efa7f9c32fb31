/*
 * Compares the filter settings in the sync request with the filters already in Sabre, matching
 * them by name. It sorts them into three context lists: settings to create, (filter ID, settings)
 * pairs to update, and filter IDs to delete. The create list is taken from the context and reused.
 * The update and delete lists are new and are published before they are filled. Later target
 * providers read all three lists by these keys.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SabreProfilesArrangeFilters
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {

      SabreProfilesSynchronizationRequest req = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
      List<PNRBuilderSettings> settingsFromMOM = req.getPnrBuildersSettings();
      List<MiscUtil.Pair<String, String>> existingFiltersFromSabre = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_EXISTED);

      List<PNRBuilderSettings> filterSettingsToCreate = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_CREATE);
      // The list is cleared first so it holds only the settings chosen in this run.
      filterSettingsToCreate.clear();

      List<MiscUtil.Pair<String, PNRBuilderSettings>> filterIdAndSettingsToUpdate = new ArrayList<>();
      ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_UPDATE, filterIdAndSettingsToUpdate);

      List<String> filterIDsToDelete = new ArrayList<>();
      ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_DELETE, filterIDsToDelete);

      // The map is keyed by name, so when two request settings share a name the later one replaces
      // the earlier, and only that one is created or updated.
      Map<String, PNRBuilderSettings> settingsFromMOMMap = new HashMap<>();
      for (PNRBuilderSettings s : settingsFromMOM) {
         settingsFromMOMMap.put(s.getName(), s);
      }

      // Each pair is (ID, name), and this map flips it to name to ID. Two Sabre filters with the
      // same name collapse to the last ID, so the other filter is neither updated nor deleted.
      Map<String, String> existingFiltersFromSabreMap = new HashMap<>();
      for (MiscUtil.Pair<String, String> p : existingFiltersFromSabre) {
         existingFiltersFromSabreMap.put(p.getSecond(), p.getFirst());
      }

      List<String> namesSelectedForUpdate = new ArrayList<>();

      // Example: the request has names A and B, and Sabre has A with ID 7 and C with ID 9. A
      // becomes the pair (7, A's settings) for update, B is added to the create list, and the loop
      // below marks ID 9 for deletion.
      for (Map.Entry<String, PNRBuilderSettings> entry : settingsFromMOMMap.entrySet()) {
         String nameInMOM = entry.getKey();
         PNRBuilderSettings settingInMOM = entry.getValue();
         if (existingFiltersFromSabreMap.containsKey(nameInMOM)) {
            filterIdAndSettingsToUpdate.add(new MiscUtil.Pair<>(existingFiltersFromSabreMap.get(nameInMOM), settingInMOM));
            namesSelectedForUpdate.add(nameInMOM);
         } else {
            filterSettingsToCreate.add(settingInMOM);
         }
      }

      // Any Sabre filter whose name was not chosen for update has its ID scheduled for deletion.
      for (Map.Entry<String, String> entry : existingFiltersFromSabreMap.entrySet()) {
         if (!namesSelectedForUpdate.contains(entry.getKey())) {
            filterIDsToDelete.add(entry.getValue());
         }
      }
   }
}
