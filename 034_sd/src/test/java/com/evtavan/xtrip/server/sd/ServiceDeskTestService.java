/*
 * Starts as a service to run the sd:event route twice against stored service desk settings, the
 * second time with the server address emptied. start does nothing unless config/test/sd-server
 * exists under the root folder. Otherwise it saves a booking file and the SDSettings entity under
 * the uid the UniqueSettingsRegistry maps to that class, sends the event and logs the first
 * external code. sendEvent builds a context keyed by IbusSDContextKeys names and runs the route
 * synchronously.
 */
package com.evtavan.xtrip.server.sd;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.ExternalSystemReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/sd-server (the
 * address of the service desk stand-in), it saves the service desk settings pointing at it and a
 * booking file of the number in config/test/sd-order, and sends an event of the booking file
 * through the route sd:event; then, with the settings' server address emptied, sends it again.
 * Logs each outcome for the start test.
 */
public class ServiceDeskTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(ServiceDeskTestService.class);

    @Override
    public String getUid() {
        return "service-desk-test";
    }

    /**
     * Nothing is configured here; the values come from the config/test files when start runs.
     */
    @Override
    public void configure(ExtendedProperties config) {
    }

    /**
     * Reads config/test/<name> under the root folder as UTF-8 and trims it, so a trailing newline
     * in the file does not become part of the value; a missing file makes Files.readAllBytes throw
     * out of start.
     */
    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(Environment.getRootFolder(), "config/test/" + name).toPath()), StandardCharsets.UTF_8).trim();
    }

    @Override
    public void start() throws Exception {
        // sd-order is read only after this check, so that file is needed just when sd-server
        // exists.
        if (!new File(Environment.getRootFolder(), "config/test/sd-server").exists())
            return;
        EntityContainer<BookingFile> bookingFile = new EntityContainer<>(BookingFile.class);
        bookingFile.getEntity().setNumber(read("sd-order"));
        EntityStorage.get().save(bookingFile, true);
        // Giving the container the uid registered for SDSettings makes the save write the entity
        // kept under that uid, not a new one with its own uid.
        EntityContainer<SDSettings> settings = new EntityContainer<>(SDSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(SDSettings.class.getName()));
        settings.getEntity().setSyncEnabled(true);
        settings.getEntity().setServerAddress(read("sd-server"));
        settings.getEntity().setLogin("agency");
        settings.getEntity().setPassword("secret");
        settings.getEntity().setExternalSystem(new ExternalSystemReference("SD"));
        EntityStorage.get().save(settings, true);
        sendEvent(bookingFile);
        // Reads the first external code on the booking file after the route has run; if the list
        // is empty, get(0) throws and start ends before the second send.
        log.info("service desk codes of booking file " + bookingFile.getEntity().getNumber() + ": " + bookingFile.getEntity().getExternalCodes().get(0).getCode());
        // The emptied address is saved before the second send, and any exception that send throws
        // is caught and logged with its message instead of ending start.
        settings.getEntity().setServerAddress("");
        EntityStorage.get().save(settings, true);
        try {
            sendEvent(bookingFile);
        } catch (Exception e) {
            log.info("service desk event with no server address refused: " + e.getMessage());
        }
    }

    /**
     * Puts the event code, the booking file container and a message naming the order into a map
     * under the enum constant names. It then runs sd:event synchronously, so the route has
     * finished with the booking file when the call returns.
     */
    private static void sendEvent(EntityContainer<BookingFile> bookingFile) throws Exception {
        Map<String, Object> context = new HashMap<>();
        context.put(IbusSDContextKeys.EVENT_CODE.name(), "201");
        context.put(IbusSDContextKeys.BOOKING_FILE.name(), bookingFile);
        context.put(IbusSDContextKeys.MESSAGE.name(), "documents of order " + bookingFile.getEntity().getNumber());
        IntegrationBusFacade.get().processRouteSync("sd:event", context);
        log.info("service desk event of booking file " + bookingFile.getEntity().getNumber() + " sent");
    }

    @Override
    public void stop() {
    }
}
