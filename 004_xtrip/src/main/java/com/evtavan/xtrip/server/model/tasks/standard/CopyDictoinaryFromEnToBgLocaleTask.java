/*
 * Copies each dictionary entry's English translation into a Bulgarian one where no Bulgarian key
 * exists yet, for airlines, countries, geo locations and geo regions. The work list maps each type
 * to its remaining codes. doJob fills it once through updateUids and removes codes as it handles
 * them, so toXML and fromXML can store and resume the unfinished part. The task takes no
 * configuration, and the locales are fixed.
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
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

@Deprecated
public class CopyDictoinaryFromEnToBgLocaleTask extends BaseLongRunningTask<Serializable> {

    /**
     * Keys are kept in insertion order, so types are processed as Airline, Country, GeoLocation,
     * GeoRegion. A non-empty map at doJob means a restored run.
     */
    private final Map<Class<? extends BaseDictionary>, List<String>> toProceed = new LinkedHashMap<Class<? extends BaseDictionary>, List<String>>();
    /**
     * A language-only locale. Translation keys must equal it exactly, with no country or variant,
     * to be found.
     */
    private final Locale bgLocale = new Locale("bg");
    /**
     * Total codes when the list was built, used as the progress denominator and stored through
     * toXML.
     */
    private int count = 0;

    /**
     * The argument is ignored, since the locales are fixed fields.
     */
    public void configure(Serializable configuration) throws Exception {

    }

    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.CopyDictoinaryFromEnToBgLocaleTask_startCopying);
    }

    /**
     * Writes the count and one type element per class name with an item per remaining code. There
     * is no configuration to store.
     */
    public void toXML(Element elm) throws Exception {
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
     * Restores what toXML wrote. A missing count leaves 0, and an unresolvable type name makes
     * Class.forName throw.
     */
    public void fromXML(Element elm) throws Exception {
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

        log.debug("Begin copy of EN locale to BG locale task");
        // Fills the list only on a fresh task, so a resumed one keeps its saved codes and total.
        updateUids();
        log.debug(String.format("UUIDs to update remains %d", count));
        int n = 0;
        // n counts only this run's items, so progress after a resume is measured against the full
        // original total.
        try {
            for (Class<? extends BaseDictionary> type : toProceed.keySet()) {
                List<String> uidsByType = toProceed.get(type);
                Iterator<String> uids = uidsByType.iterator();
                while (uids.hasNext()) {
                    String uid = uids.next();
                    // Returning here keeps the current code in the list for the next run.
                    if (isToBeStopped()) {
                        log.debug("task is interrupted");
                        return;
                    }
                    n++;

                    BaseDictionary dr = DictionaryStorage.get().load(type, uid);
                    Map<Locale, String> translations = dr.getTranslations();
                    // Integer division, so n = 30 of count = 120 gives 3000 / 120 = 25.
                    byte progress = (byte) (100 * n / count);
                    log.debug(String.format("processing dictionary reference <%s> %s, %s of %s (%s%%)", dr.getClass(), dr, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
                    if (n % 10 == 0) {
                        callback.updateProgress(progress);
                    }
                    boolean hasChanges = false;

                    // Any existing bg key, even one holding a blank value, leaves the entry
                    // unchanged. The English value must be present and non-blank to be copied.
                    if (!translations.keySet().contains(bgLocale) && translations.keySet().contains(Locale.ENGLISH) && !TextUtil.isBlank(translations.get(Locale.ENGLISH))) {
                        translations.put(bgLocale, translations.get(Locale.ENGLISH));
                        hasChanges = true;
                    }
                    if (hasChanges) {
                        dr.setDataSource("CopyDictoinaryFromEnToBgLocaleTask");
                        DictionaryStorage.get().save(dr);
                    }
                    // Removes the code whether or not the entry changed, so toXML keeps only
                    // unhandled codes.
                    uids.remove();
                }
            }
        } catch (Exception e) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.CopyDictoinaryFromEnToBgLocaleTask_errorCopying, e));
        } finally {
            log.debug("End doctionary copy from en to bg locale task");
            callback.updateProgress((byte) 100);
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.CopyDictoinaryFromEnToBgLocaleTask_successCopying));
            callback.taskFinished();
        }
    }

    /**
     * Loads all entries of the four types, passing the epoch as the date, and collects their
     * codes. count grows by each list's size, and a guard keeps this to one build per task.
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
