/*
 * Converts the aggregator's hotel folder response into a HotelsFolderInfo and stores it in the
 * message context. Name and address translations are copied into localized strings, one locale per
 * entry. Category, default check-in and check-out times, contacts and vendor codes go through
 * shared helper conversions. Entries without a usable value are skipped rather than failing, so
 * the result can hold fewer translations or vendor codes than the response listed.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getHotelFolder;

import com.evtavan.hotels.web.ws.GeoLocation;
import com.evtavan.hotels.web.ws.GetHotelFolderInfoResponse;
import com.evtavan.hotels.web.ws.GetHotelFolderInfoResponseMessage;
import com.evtavan.hotels.web.ws.TranslationEntry;
import com.evtavan.xtrip.common.hotels2.model.HotelsFolderInfo;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GetHotelFolderInfoResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetHotelFolderInfoResponseMessage response = (GetHotelFolderInfoResponseMessage)
                ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_FOLDER, buildHotelFoldersInfo(response.getResponse()));
    }

    private HotelsFolderInfo buildHotelFoldersInfo(GetHotelFolderInfoResponse response) {
        HotelsFolderInfo result = new HotelsFolderInfo();
        // Translations are added to the object that result.getName() returns rather than assigned
        // through a setter.
        response.getHotelNameTranslations().forEach(te -> putTranslationEntryToL10n(result.getName(), te));
        result.setHotelStars(HotelsBaseHelper.convertHotelCategoryFromGds(response.getCategory()));
        result.setDefaultCheckInTime(HotelsBaseHelper.toLocalTime(response.getDefaultCheckInTime()));
        result.setDefaultCheckOutTime(HotelsBaseHelper.toLocalTime(response.getDefaultCheckOutTime()));
        result.setAddress(buildAddress(response.getLocation(), response.getAdressTranslations()));
        HotelsHelper.fillContacts(result.getContacts(), response.getContact());
        if (response.getVendorCodeMap() != null)
            response.getVendorCodeMap().getEntry().forEach(entry -> putVendorCode(result.getVendorCodes(), entry));
        return result;
    }

    private Address buildAddress(GeoLocation wsLocation, List<TranslationEntry> wsAddressTranslations) {
        Address result = HotelsHelper.convertToAddress(wsLocation);
        // The address is first built from the geo location, and the text entries then only add
        // localized address strings to it.
        wsAddressTranslations.forEach(te -> putTranslationEntryToL10n(result.getAddress(), te));
        return result;
    }

    /**
     * Skips an entry whose value is blank, which is checked before any locale is parsed, or whose
     * language does not parse to a locale; for example, a value of "  " is dropped whatever its
     * language.
     */
    private void putTranslationEntryToL10n(L10nString l10nStr, TranslationEntry wsTranslationEntry) {
        if (TextUtil.isBlank(wsTranslationEntry.getValue()))
            return;
        Locale locale = LocaleHelper.parse(wsTranslationEntry.getLang());
        if (locale == null)
            return;
        L10nStringHelper.setValue(l10nStr, wsTranslationEntry.getValue(), locale);
    }

    /**
     * Entries with a blank code, or with a GDS key that maps to no known provider, are dropped.
     * When two entries map to the same provider only the later code remains, because Map.put
     * replaces the earlier value.
     */
    private void putVendorCode(Map<HotelProvider, String> vendorCodeMap,
            GetHotelFolderInfoResponse.VendorCodeMap.Entry entry) {
        if (TextUtil.isBlank(entry.getValue()))
            return;
        HotelProvider provider = HotelsBaseHelper.convertProviderFromGds(entry.getKey());
        if (provider == null)
            return;
        vendorCodeMap.put(provider, entry.getValue());
    }
}
