/*
 * Looks up hotels on the synchronization server. getHotel packs the filters into a DictRequest.
 * processRequest wraps it in a SynchronizationRequest carrying this application's id and sends it
 * to the sync address. Each returned hotel string is decrypted with the class key and parsed from
 * XML into a Hotel. Having no response or no hotel list gives an empty list.
 */
package com.evtavan.xtrip.server.model.dict;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.DictRequest;
import com.evtavan.xtrip.common.model.dict.DictResponse;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.RemoteDictionaryResolver;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServerDictionaryResolver extends RemoteDictionaryResolver {

    // key for decrypting the hotel entries returned by the sync server
    final private static String CONST = "<HOTEL_DATA_KEY>";

    /**
     * Searches by hotel id alone: every other filter is an empty string and at most 50 results are
     * requested.
     */
    @SuppressWarnings("unused")
    public List<Hotel> getHotel(String hotelId) {
        return getHotel(hotelId, "", "", "", "", 50);
    }

    @SuppressWarnings("unused")
    public List<Hotel> getHotel(String hotelId,
                                String countryCode,
                                String cityCode,
                                String chainCode,
                                String partOfName,
                                int limit) {
        DictRequest data = new DictRequest();
        data.setHotelId(hotelId);
        data.setCountryCode(countryCode);
        data.setCityCode(cityCode);
        data.setChainCode(chainCode);
        data.setPartOfName(partOfName);
        data.setLimit(limit);

        SynchronizationResponse<DictResponse> response = processRequest(data);
        List<Hotel> result = new ArrayList<>();
        // A null response, null data or null hotel list each end in an empty list rather than an
        // error. Blank strings in the list are skipped.
        if (response != null) {
            DictResponse dr = response.getData();
            if (dr != null && dr.getHotels() != null) {
                for (String hotelStr : dr.getHotels()) {
                    if (!TextUtil.isBlank(hotelStr)) {
                        Hotel hotel = new Hotel();
                        // A decryption or parse failure is logged, and the loop still continues
                        // with the remaining entries.
                        try {
                            XUtil.fromString(DesUtil.decrypt(CONST.toCharArray(),
                                    hotelStr),hotel);
                        } catch (Exception e) {
                            log.error("Broken xml for dictionary", e);
                        }
                        result.add(hotel);
                    }
                }
            }

        }
        return result;
    }

    private SynchronizationResponse<DictResponse> processRequest (DictRequest data) {
        SynchronizationRequest<DictRequest> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId("dict-processing");
        request.setUser("hotelRequestUser");
        ValueHolder<String> trace = new ValueHolder<>();
        // The timeout is one minute in milliseconds, 60000, cast to int. The operation id and user
        // are the same fixed strings for every hotel request.
        return SynchronizationHelper.execute(request, Address.getSync(),
                (int)TimeUnit.MINUTES.toMillis(1), null, trace);

    }
}
