package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesUniqueIDSettings;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Helpers shared by the synchronization of profiles with Sabre Profiles.
 */
public final class ProfileSynchronizationUtil {

    private static final String ILLEGAL_SYMBOLS = "[^A-Za-z0-9 .,\\-/]";

    private ProfileSynchronizationUtil() {
    }

    /**
     * The container of the unique Sabre Profiles connection settings, null when they were never saved.
     */
    public static EntityContainer<SabreProfilesConnectionSettings> getSabreProfilesConnectionSettingsContainer() {
        return EntityStorage.get().load(SabreProfilesConnectionSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(SabreProfilesConnectionSettings.class.getName()));
    }

    /**
     * The unique Sabre Profiles connection settings, null when they were never saved.
     */
    public static SabreProfilesConnectionSettings getSabreProfilesConnectionSettings() {
        EntityContainer<SabreProfilesConnectionSettings> ctr = getSabreProfilesConnectionSettingsContainer();
        return ctr == null ? null : ctr.getEntity();
    }

    /**
     * The pcc settings of the connection settings; empty without settings.
     */
    public static List<SabreProfilesPccSettings> getSabreProfilesPccConnectionSettings() {
        SabreProfilesConnectionSettings settings = getSabreProfilesConnectionSettings();
        return settings == null ? new ArrayList<>() : new ArrayList<>(settings.getPccSettings());
    }

    /**
     * The pcc settings the organization names for itself.
     */
    public static <P extends BaseProfile> List<SabreProfilesPccSettings> getPccSettingsFromProfiles(EntityContainer<P> profile) {
        return getPccSettingsFromProfile(profile);
    }

    /**
     * The pcc settings the profile names for itself.
     */
    public static <P extends BaseProfile> List<SabreProfilesPccSettings> getPccSettingsFromProfile(EntityContainer<P> profile) {
        if (profile == null || profile.getEntity() == null) {
            return Collections.emptyList();
        }
        return profile.getEntity().getSabreProfilesPccSettings();
    }

    /**
     * The global pcc settings whose pcc (ignoring case) the profile names; all of them when the profile
     * names none. The result is a new modifiable list.
     */
    public static List<SabreProfilesPccSettings> filterPccsSettings(List<SabreProfilesPccSettings> profileSettings,
                                                                    List<SabreProfilesPccSettings> globalSettings) {
        if (profileSettings == null || profileSettings.isEmpty()) {
            return new ArrayList<>(globalSettings);
        }
        return globalSettings.stream()
                .filter(global -> profileSettings.stream().anyMatch(own -> own != null && TextUtil.equals(own.getPcc(), global.getPcc(), true)))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The English value of the string, else its value in any other locale; null for a null string.
     */
    public static String getSabreLocale(L10nString value) {
        if (value == null) {
            return null;
        }
        String result = value.toString(LocaleUtil.LOCALE_EN);
        return TextUtil.isBlank(result) ? value.toString() : result;
    }

    /**
     * The English value of the string; null when there is none.
     */
    public static String getEnglishValue(L10nString value) {
        return value == null ? null : value.getValues().get(LocaleUtil.LOCALE_EN);
    }

    /**
     * The English value of the string, null when blank.
     */
    public static String getEnglishOrNullValue(L10nString value) {
        String result = getEnglishValue(value);
        return TextUtil.isBlank(result) ? null : result;
    }

    /**
     * Sets the English value of the string; a blank value removes it.
     */
    public static void setEnglishValue(L10nString target, String value) {
        if (target == null) {
            return;
        }
        if (TextUtil.isBlank(value)) {
            target.getValues().remove(LocaleUtil.LOCALE_EN);
        } else {
            target.getValues().put(LocaleUtil.LOCALE_EN, value);
        }
    }

    /**
     * Whether the value holds Latin letters and the symbols Sabre accepts only; a blank value counts as
     * Latin when blankIsLatin is set.
     */
    public static boolean checkForLatinSymbols(String value, boolean blankIsLatin) {
        if (TextUtil.isBlank(value)) {
            return blankIsLatin;
        }
        return !checkIllegalSymbols(value, false);
    }

    /**
     * Whether the value holds a symbol Sabre does not accept; a blank value holds none unless
     * blankIsIllegal is set.
     */
    public static boolean checkIllegalSymbols(String value, boolean blankIsIllegal) {
        if (TextUtil.isBlank(value)) {
            return blankIsIllegal;
        }
        return !value.replaceAll(ILLEGAL_SYMBOLS, "").equals(value);
    }

    /**
     * The value without the symbols Sabre does not accept, upper-cased when asked; null stays null.
     */
    public static String removeIllegalSymbols(String value, boolean upperCase) {
        if (value == null) {
            return null;
        }
        String result = value.replaceAll(ILLEGAL_SYMBOLS, "").trim();
        return upperCase ? result.toUpperCase() : result;
    }

    /**
     * Each value without the symbols Sabre does not accept.
     */
    public static List<String> removeIllegalSymbols(List<String> values, boolean upperCase) {
        if (values == null) {
            return null;
        }
        return values.stream().map(value -> removeIllegalSymbols(value, upperCase)).collect(Collectors.toList());
    }

    /**
     * The value without slashes and hyphens; null stays null.
     */
    public static String removeSlashesAndHyphens(String value) {
        return value == null ? null : value.replaceAll("[/\\-]", " ").trim();
    }

    /**
     * The value without spaces, slashes and hyphens; null stays null.
     */
    public static String removeSpacesSlashesAndHyphens(String value) {
        return value == null ? null : value.replaceAll("[\\s/\\-]", "");
    }

    /**
     * The Sabre Profiles unique id the profile has for the pcc, null when it has none.
     */
    public static String getSabreProfilesUniqueID(BaseProfile profile, String pcc) {
        SabreProfilesUniqueIDSettings settings = findSabreProfilesUniqueID(profile.getSabreProfilesUniqueIDs(), pcc);
        return settings == null ? null : settings.getUniqueID();
    }

    public static boolean hasSabreProfilesUniqueID(BaseProfile profile, String pcc) {
        return TextUtil.nonBlank(getSabreProfilesUniqueID(profile, pcc));
    }

    public static void setSabreProfilesUniqueID(BaseProfile profile, String pcc, String uniqueId) {
        getOrAddSabreProfilesUniqueID(profile, pcc).setUniqueID(uniqueId);
    }

    public static void setSabreProfilesProfileName(BaseProfile profile, String pcc, String profileName) {
        getOrAddSabreProfilesUniqueID(profile, pcc).setProfileName(profileName);
    }

    /**
     * Removes the entries of the pcc.
     */
    public static void clearSabreProfilesUniqueID(List<SabreProfilesUniqueIDSettings> uniqueIds, String pcc) {
        uniqueIds.removeIf(item -> item.getPcc() != null && item.getPcc().equals(pcc));
    }

    private static SabreProfilesUniqueIDSettings findSabreProfilesUniqueID(List<SabreProfilesUniqueIDSettings> uniqueIds, String pcc) {
        return uniqueIds.stream().filter(item -> item != null && item.getPcc() != null && item.getPcc().equals(pcc)).findFirst().orElse(null);
    }

    private static SabreProfilesUniqueIDSettings getOrAddSabreProfilesUniqueID(BaseProfile profile, String pcc) {
        SabreProfilesUniqueIDSettings settings = findSabreProfilesUniqueID(profile.getSabreProfilesUniqueIDs(), pcc);
        if (settings == null) {
            settings = new SabreProfilesUniqueIDSettings();
            settings.setPcc(pcc);
            profile.getSabreProfilesUniqueIDs().add(settings);
        }
        return settings;
    }
}
