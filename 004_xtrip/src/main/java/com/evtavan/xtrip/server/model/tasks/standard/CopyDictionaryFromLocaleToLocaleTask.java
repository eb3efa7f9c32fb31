/*
 * Copies each dictionary entry's translation from a configured source locale into a configured
 * target locale, for airlines, countries, geo locations and geo regions, and saves entries that
 * change. The work list maps each entry type to the codes still to handle. doJob fills it once
 * through updateUids and removes each code after handling it, so toXML and fromXML can store and
 * restore the remaining codes and the total for a resumed run. configure or fromXML must run
 * before doJob, because doJob reads the locales from the configuration they set. Progress goes to
 * the callback on every tenth item.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.CopyLocaleToLocaleTaskConfiguration;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

public class CopyDictionaryFromLocaleToLocaleTask extends BaseLongRunningTask<CopyLocaleToLocaleTaskConfiguration> {

    /**
     * Insertion order fixes the processing order to Airline, Country, GeoLocation, GeoRegion. The
     * lists shrink as codes are handled, and a non-empty map on entry to doJob means the run is
     * resuming.
     */
    private final Map<Class<? extends BaseDictionary>, List<String>> toProceed = new LinkedHashMap<Class<? extends BaseDictionary>, List<String>>();
    private CopyLocaleToLocaleTaskConfiguration configuration;
    /**
     * Total codes across all types when the list was built. It is not reduced as codes are
     * removed, so it stays the denominator for progress.
     */
    private int count = 0;

    public void configure(CopyLocaleToLocaleTaskConfiguration value) throws Exception {
        configuration = value;
    }

    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.CopyDictionaryFromLocaleToLocaleTask_startCopying);
    }

    /**
     * Writes the configuration and count, then one type element per class name holding an item per
     * remaining code. Handled codes are already removed, so a restored task sees only the
     * unfinished work.
     */
    public void toXML(Element elm) throws Exception {
        configuration.toXML(elm);
        Element countElem = XmlUtil.addElement(elm, "count");
        countElem.setAttribute("value", String.valueOf(count));
        for (Class<?> item : toProceed.keySet()) {
            Element typeElement = XmlUtil.addElement(elm, "type");
            typeElement.setAttribute("type", item.getName());
            for (String uid : toProceed.get(item)) {
                Element itemElement = XmlUtil.addElement(typeElement, "item");
                itemElement.setAttribute("uid", uid);
            }
        }
    }

    /**
     * Rebuilds the state written by toXML. A missing count element leaves count at 0, and
     * Class.forName throws if a stored type name cannot be resolved.
     */
    public void fromXML(Element elm) throws Exception {
        configuration = new CopyLocaleToLocaleTaskConfiguration();
        configuration.fromXML(elm);
        Element countElem = XmlUtil.getElement(elm, "count");
        if (countElem != null) {
            count = Integer.parseInt(countElem.getAttribute("value"));
        }
        for (Element typeElement : XmlUtil.getElements(elm, "type")) {
            List<String> uidsByType = new ArrayList<String>();
            for (Element itemElement : XmlUtil.getElements(typeElement, "item")) {
                uidsByType.add(itemElement.getAttribute("uid"));
            }
            toProceed.put((Class<? extends BaseDictionary>) Class.forName(typeElement.getAttribute("type")), uidsByType);
        }
    }

    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {

        log.debug("Begin copy of locale to locale task");

        Locale localeToTransform = configuration.getLocaleTo();

        if (localeToTransform == null) {
            throw new IllegalStateException("LocaleTo not defined");
        }

        Locale localeLetTransform = configuration.getLocaleFrom();

        if (localeLetTransform == null) {
            throw new IllegalStateException("LocaleFrom not defined");
        }

        // Builds the list only when it is empty, so a restored task keeps its saved codes and
        // total.
        updateUids();
        log.debug(String.format("UUIDs to update remains %d", count));
        // Counts only the items handled in this run, while count is the full total.
        int n = 0;
        boolean failed = false;
        boolean stopped = false;
        try {
            for (Class<? extends BaseDictionary> type : toProceed.keySet()) {
                List<String> uidsByType = toProceed.get(type);
                Iterator<String> uids = uidsByType.iterator();
                while (uids.hasNext()) {
                    String uid = uids.next();
                    // Stopping returns without removing the current code, so that code is handled
                    // again when the task resumes. The finally block then does not mark the task
                    // finished.
                    if (isToBeStopped()) {
                        log.debug("task is interrupted");
                        stopped = true;
                        return;
                    }
                    n++;

                    BaseDictionary dr = DictionaryStorage.get().load(type, uid);
                    Map<Locale, String> translations = dr.getTranslations();
                    // Integer division, so with n = 25 and count = 200 the progress is 2500 / 200
                    // = 12. With no codes the loop never runs, so count 0 is never divided by
                    // here.
                    byte progress = (byte) (100 * n / count);
                    log.debug(String.format("processing dictionary reference <%s> %s, %s of %s (%s%%)", dr.getClass(), dr, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
                    // Sends progress only at n = 10, 20, 30 and so on.
                    if (n % 10 == 0) {
                        callback.updateProgress(progress);
                    }
                    boolean hasChanges = false;
                    // Copies only a non-blank source value and overwrites whatever the target
                    // locale held. An entry without one is not saved, but its code is still
                    // removed below.
                    if (translations.keySet().contains(localeLetTransform) && !TextUtil.isBlank(translations.get(localeLetTransform))) {
                        translations.put(localeToTransform, translations.get(localeLetTransform));
                        hasChanges = true;
                    }
                    if (hasChanges) {
                        // Tags the saved entry with this task's name as its data source.
                        dr.setDataSource("CopyDictionaryFromLocaleToLocaleTask");
                        DictionaryStorage.get().save(dr);
                    }
                    // Removing through the iterator keeps the loop valid and leaves only unhandled
                    // codes for toXML.
                    uids.remove();
                }
            }
        } catch (Exception e) {
            // Any failure stops the whole run. The finally block then ends the task without
            // sending the success message or 100% progress.
            failed = true;
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.CopyDictionaryFromLocaleToLocaleTask_errorCopying, e));
        } finally {
            // Runs on every exit from the try, including the stop return, so the flags decide what
            // is reported.
            log.debug("End doctionary copy from en to selectable locale task");
            if (!failed && !stopped) {
                callback.updateProgress((byte) 100);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.CopyDictionaryFromLocaleToLocaleTask_successCopying));
            }
            if (!stopped) {
                callback.taskFinished();
            }
        }
    }

    /**
     * Loads all entries of the four types, passing the epoch as the date, and collects their
     * codes. Each list's size is added to count, so 40 airlines and 200 countries with no
     * locations or regions give 240.
     */
    private void updateUids() throws Exception {
        if (!toProceed.isEmpty()) {
            return;
        }
        Collection<Airline> airlines = (Collection) DictionaryStorage.get().loadAll(new Date(0L), Airline.class);
        List<String> uidsAirline = new ArrayList<String>();
        for (Airline airLine : airlines) {
            uidsAirline.add(airLine.getCode());
        }
        Collection<Country> countries = (Collection) DictionaryStorage.get().loadAll(new Date(0L), Country.class);
        List<String> uidsCountry = new ArrayList<String>();
        for (Country country : countries) {
            uidsCountry.add(country.getCode());
        }
        Collection<GeoLocation> geoLocations = (Collection) DictionaryStorage.get().loadAll(new Date(0L), GeoLocation.class);
        List<String> uidsGeoLocation = new ArrayList<String>();
        for (GeoLocation geoLocation : geoLocations) {
            uidsGeoLocation.add(geoLocation.getCode());
        }
        Collection<GeoRegion> geoRegions = (Collection) DictionaryStorage.get().loadAll(new Date(0L), GeoRegion.class);
        List<String> uidsGeoRegion = new ArrayList<String>();
        for (GeoRegion geoRegion : geoRegions) {
            uidsGeoRegion.add(geoRegion.getCode());
        }
        toProceed.put(Airline.class, uidsAirline);
        count += uidsAirline.size();
        toProceed.put(Country.class, uidsCountry);
        count += uidsCountry.size();
        toProceed.put(GeoLocation.class, uidsGeoLocation);
        count += uidsGeoLocation.size();
        toProceed.put(GeoRegion.class, uidsGeoRegion);
        count += uidsGeoRegion.size();
    }

}
