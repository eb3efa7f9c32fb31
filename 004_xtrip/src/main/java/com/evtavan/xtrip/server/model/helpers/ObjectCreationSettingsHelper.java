/*
 * Decides whether rules debug info should be created for a booking number. It loads the
 * RulesDebugInfoSettings entity under a fixed uid, creates and saves a default one on first use,
 * and tests the number against the entity's pattern.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.RulesDebugInfoSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.util.TextUtil;

/**
 * Шаблон номеров бронирований из настроек RulesDebugInfoSettings (точное совпадение или регулярное выражение)
 * определяет, для каких бронирований нужно создавать инфо по дебагу правил; пустой шаблон -- инфа не нужна
 */
public final class ObjectCreationSettingsHelper {

    public static boolean isCreateRulesDebugInfo(String bookingFileNumber) {
        // Blank numbers return false before storage is touched.
        if (TextUtil.isBlank(bookingFileNumber)) {
            return false;
        }
        EntityContainer<RulesDebugInfoSettings> ctr = EntityStorage.get().load(RulesDebugInfoSettings.class, "RULES_DEBUG_INFO_SETTINGS_UID");
        if (ctr == null) {
            // A missing settings record is created with the entity's registered display name and
            // type OTHER, then saved, so later calls load it instead.
            ctr = new EntityContainer<>(RulesDebugInfoSettings.class, "RULES_DEBUG_INFO_SETTINGS_UID");
            ctr.getEntity().setName(MetaRegistry.get().getEntities().get(RulesDebugInfoSettings.class.getName()).getDisplayName());
            ctr.getEntity().setType(SystemSettingsType.OTHER);
            EntityStorage.get().save(ctr, true);
        }
        String pattern = ctr.getEntity().getBookingNumbersPattern();
        if (TextUtil.isBlank(pattern)) {
            return false;
        }
        try {
            // Exact equality is tested first, so a number equal to the pattern matches even when
            // the pattern is not a valid regex. matches() requires the whole number to fit, so
            // pattern "12" does not match "123". A pattern that fails to compile throws, and the
            // result is false.
            return pattern.equals(bookingFileNumber) || bookingFileNumber.matches(pattern);
        } catch (Exception e) {
            return false;
        }
    }

    private ObjectCreationSettingsHelper() {
    }
}
