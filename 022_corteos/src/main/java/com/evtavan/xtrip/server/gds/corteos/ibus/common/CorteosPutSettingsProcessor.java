/*
 * Reads the stored Corteos settings once per message and publishes them into the message context
 * for later processors. It fails fast on missing settings or on a blank login, password or server
 * address. It also seeds fresh per-message working state: an empty set of things to save, an empty
 * list of unchecked account emails and a false no-account flag. Processors that read these keys
 * need this one to have run on the same context first.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.common;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosGdsSettings;
import com.evtavan.xtrip.common.model.corteos.CorteosHotelProviderSettings;
import com.evtavan.xtrip.common.model.corteos.CorteosSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CorteosPutSettingsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosSettings settings = CorteosHelper.getSettings();
        // Without settings, none of the connection values below exist, so processing stops here
        // with this message.
        Objects.requireNonNull(settings, "Corteos settings not found");

        String login = settings.getLogin();
        TextUtil.requireNonBlank(login, "Login is missing in Corteos settings");
        String password = settings.getPassword();
        TextUtil.requireNonBlank(password, "Password is missing in Corteos settings");
        String serverAddress = settings.getServerAddress();
        TextUtil.requireNonBlank(serverAddress, "Server address is missing in Corteos settings");
        // Unlike the main address, the REST and V3.1 addresses are not checked and may be placed
        // in the context as null.
        String serverRestAddress = settings.getServerV2Address();
        String serverV31Address = settings.getServerV31Address();
        EntityReference<Organization> agency = settings.getAgency();
        Boolean autoFillLatin = settings.isAutoFillLatin();
        Boolean onlyMainEmployment = settings.isOnlyOneEmployment();
        Boolean tryManyRequests = settings.isTryManyRequests();
        Integer assistantRoleId = settings.getAssistantRoleId();
        List<CorteosGdsSettings> gdsSettings = settings.getGdsSettings();
        List<CorteosHotelProviderSettings> hotelProviderSettings = settings.getHotelProviderSettings();
        // Both collections are created anew on each call, so nothing accumulated for one message
        // leaks into the next.
        Set<String> needSave = new HashSet<>();
        List<String> uncheckedAccountEmails = new ArrayList<>();

        ctx.putObject(IbusCorteosContextKeys.AUTH_ACCOUNT, login);
        ctx.putObject(IbusCorteosContextKeys.AUTH_PASSWORD, password);
        ctx.putObject(IbusCorteosContextKeys.SERVICE_ADDRESS, serverAddress);
        ctx.putObject(IbusCorteosContextKeys.SERVICE_V3_1_ADDRESS, serverV31Address);
        ctx.putObject(IbusCorteosContextKeys.REST_SERVICE_ADDRESS, serverRestAddress);
        ctx.putObject(IbusCorteosContextKeys.AGENCY, agency);
        ctx.putObject(IbusCorteosContextKeys.AUTO_FILL_LATIN, autoFillLatin);
        ctx.putObject(IbusCorteosContextKeys.ONLY_ONE_EMPLOYMENT, onlyMainEmployment);
        ctx.putObject(IbusCorteosContextKeys.TRY_MANY_REQUESTS, tryManyRequests);
        ctx.putObject(IbusCorteosContextKeys.GDS_SETTINGS, gdsSettings);
        ctx.putObject(IbusCorteosContextKeys.HOTEL_PROVIDER_SETTINGS, hotelProviderSettings);
        ctx.putObject(IbusCorteosContextKeys.NEED_SAVE, needSave);
        ctx.putObject(IbusCorteosContextKeys.UNCHECKED_ACCOUNT_EMAILS, uncheckedAccountEmails);
        // The no-account flag always starts as false for each message.
        ctx.putObject(IbusCorteosContextKeys.NO_ACCOUNT, false);
        ctx.putObject(IbusCorteosContextKeys.ASSISTANT_ROLE_ID, assistantRoleId);
    }
}
