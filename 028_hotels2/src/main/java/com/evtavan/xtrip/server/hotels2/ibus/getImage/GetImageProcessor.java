/*
 * Downloads a document by uid from the aggregator's documents URL with HTTP Basic authentication
 * and stores the raw bytes under the aggregator response key. Settings come from the context when
 * present and otherwise from the shared helper.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getImage;

import com.evtavan.xtrip.common.hotels2.HotelAggregatorSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

public class GetImageProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String uid = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_GET_IMAGES_PARAM);
        EntityContainer<HotelAggregatorSettings> settingsCtr = ctx.getObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_SETTINGS);
        if (settingsCtr == null)
            settingsCtr = HotelsHelper.getHotelAggregatorSettings();
        HotelAggregatorSettings settings = settingsCtr.getEntity();
        // The credentials are joined as user:password and Base64-encoded to form the value of the
        // Basic Authorization header.
        String authString = settings.getUser() + ":" + settings.getPassword();
        String authEncBytes = Base64.encode(authString.getBytes());

        URL url = new URL(settings.getDocumentsUrl() + "?uid=" + uid);
        URLConnection urlConnection = url.openConnection();
        urlConnection.setRequestProperty("Authorization", "Basic " + authEncBytes);
        byte[] result;
        // A failure while reading is logged and yields an empty array, so later steps see zero
        // bytes rather than an exception. Errors from building the URL or from openConnection
        // occur before this block and still propagate.
        try (InputStream stream = urlConnection.getInputStream()) {
            result = IOUtils.toByteArray(stream);
        } catch (Exception ex) {
            log.error("GET " + url + TextUtil.getExceptionStackTrace(ex));
            result = new byte[0];
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE, result);
    }
}
