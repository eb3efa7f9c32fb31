/*
 * Keeps a process-wide flag that says whether statistics may be collected. Whenever it is
 * published, it asks the synchronization service for the current setting for the configured
 * licence key. A blank licence key sets the flag to false without any request. If the response
 * reports an error, the flag falls back to the stored COLLECT_STATISTICS preference. Otherwise the
 * flag takes the service's answer, and the preference is updated so the fallback reflects the last
 * successful answer.
 */
package com.evtavan.xtrip.server.model.statistics;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.statistics.CollectStatisticsRequest;
import com.evtavan.xtrip.common.model.statistics.CollectStatisticsResponse;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

public class CollectStatisticsFlagPublisher implements Publisher {

    /**
     * The user name sent with each synchronization request for this flag.
     */
    public static String STATISTICS_USER = "stat-user";

    /**
     * Starts as false and stays false until updateCollectStatisticsFlag runs; readers get the
     * value from isCollectStatistics.
     */
    private static boolean collectStatistics = false;

    @Override
    public void publish() throws Exception {
        updateCollectStatisticsFlag();
    }

    /**
     * The method is static and synchronized, so concurrent refreshes run one at a time and each
     * one writes the field in full.
     */
    public static synchronized void updateCollectStatisticsFlag() throws Exception {
        String licenseKey = Environment.<ServerConfiguration>getPublished(ServerConfiguration.class).getConfiguration().getProperty("licenceKey");
        if(TextUtil.isBlank(licenseKey)) {
            collectStatistics = false;
            return;
        }
        CollectStatisticsRequest requestData = new CollectStatisticsRequest();
        SynchronizationRequest<CollectStatisticsRequest> request = new SynchronizationRequest<>();
        request.setData(requestData);
        request.setClientId(Environment.getApplicationId());
        request.setOperationId(CollectStatisticsRequest.class.getSimpleName());
        request.setUser(STATISTICS_USER);
        requestData.setLicenseKey(licenseKey);
        // The request goes to the synchronization address with the application id as client id and
        // the request class's simple name as operation id.
        SynchronizationResponse<CollectStatisticsResponse> response = SynchronizationHelper.execute(request, Address.getSync(), null);
        // A single ERROR-type message is enough to take the fallback path, even when the response
        // also carries data.
        boolean hasErrors = response.getMessages().stream().anyMatch(msg -> msg.getType() == MessageType.ERROR);
        if (hasErrors) {
            collectStatistics = DictHelper.getPreferenceValue(PreferenceKey.COLLECT_STATISTICS, false);
        } else {
            collectStatistics = response.getData().isCollectStatistics();
            // A missing preference is created with both key and code set to COLLECT_STATISTICS, so
            // later lookups by key can find it.
            Preference pref = DictHelper.getPreference(PreferenceKey.COLLECT_STATISTICS);
            if (pref == null) {
                pref = new Preference();
                pref.setKey(PreferenceKey.COLLECT_STATISTICS);
                pref.setCode(PreferenceKey.COLLECT_STATISTICS.name());
            }
            String value = Boolean.toString(collectStatistics);
            // The preference is saved only when its stored text differs from "true" or "false". A
            // new preference has no value yet, so it is always saved, and unchanged answers cause
            // no writes.
            if (!value.equals(pref.getValue())) {
                pref.setValue(value);
                pref.setDataSource("CollectStatisticsFlagPublisher");
                DictionaryStorage.get().save(pref);
            }
        }
    }

    public static boolean isCollectStatistics() {
        return collectStatistics;
    }
}
