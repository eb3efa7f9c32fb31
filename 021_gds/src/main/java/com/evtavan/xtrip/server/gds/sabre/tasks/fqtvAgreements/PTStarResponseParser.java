/*
 * Reads the response to PT*, which it expects under SABRE_COMMAND_RESPONSE, and splits it into one
 * block per receiving carrier. It turns each block into frequent-traveller agreement objects, then
 * reconciles them with every agreement in DictionaryCache. Agreements that the response lists but
 * the cache lacks are saved through DictionaryStorage. Cached agreements that the response no
 * longer lists are deleted.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.fqtvAgreements;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FrequentTravellerAgreements;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class PTStarResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        List<String> listAirlines = new ArrayList<>();
        // A block starts at each line made of one space, two letters or digits and a hyphen, such
        // as " SU-". Text before the first such line is dropped.
        Pattern pattern = Pattern.compile("^ [A-Z0-9]{2}\\-", Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(response);
        // i holds the start of the previous heading and stays -1 until one is found. Each new
        // heading closes the block that began at i.
        int i = -1;
        while (matcher.find()) {
            if(i != -1) {
                String part = response.substring(i, matcher.start());
                listAirlines.add(part);
            }
            i = matcher.start();
        }
        // The last block runs to the end of the response. If nothing matched, there is no block
        // and every stored agreement is no longer listed.
        if (i != -1) {
            String part = response.substring(i);
            listAirlines.add(part);
        }
        Map<DictionaryReference<Airline>, List<FrequentTravellerAgreements>> actualFtas = new HashMap<>(); //key = receivingCarrier
        // matches() must cover the whole block: leading whitespace, the receiving carrier rc and a
        // hyphen, the rest of that line, a further line, then ocs, then trailing whitespace. In a
        // block of three or more lines that ends with a newline, ocs is the text after the second
        // line.
        pattern = Pattern.compile("\\s+(?<rc>[A-Z0-9]{2})\\-.*\\s+.*(?<ocs>(\\s+.*)+)\\s+");
        for (String p : listAirlines) {
            List<FrequentTravellerAgreements> listFTAs = new ArrayList<>();
            matcher = pattern.matcher(p);
            // A block that does not match lists no agreement, as if its carrier were not in the
            // response.
            if (matcher.matches()) {
                String[] ocs = matcher.group("ocs").trim().split("\\s+");
                // Exactly the two words ALL CARRIERS give one agreement with the all-carriers flag
                // set and no owning carrier. Any other words give one agreement each.
                if (ocs.length == 2 && ocs[0].equals("ALL") && ocs[1].equals("CARRIERS")) {
                    FrequentTravellerAgreements fta = new FrequentTravellerAgreements();
                    fta.setReceivingCarrier(SabreHelper.resolveNativeCode(Airline.class, matcher.group("rc")));
                    fta.setAllCarriers(true);
                    listFTAs.add(fta);
                } else {
                    for (String owningCarrier : ocs) {
                        FrequentTravellerAgreements fta = new FrequentTravellerAgreements();
                        fta.setReceivingCarrier(SabreHelper.resolveNativeCode(Airline.class, matcher.group("rc")));
                        // A three-character token such as "LHX" sets the segment-specific flag,
                        // and only its first two characters become the owning carrier. A token
                        // like "LH" leaves the flag false.
                        if (owningCarrier.length() == 3) {
                            fta.setSegmentSpecificAllowed(true);
                        }
                        fta.setOwningCarrier(SabreHelper.resolveNativeCode(Airline.class, owningCarrier.substring(0, 2)));
                        listFTAs.add(fta);
                    }
                }
                // A later block for the same receiving carrier replaces the list of an earlier
                // one.
                actualFtas.put(SabreHelper.resolveNativeCode(Airline.class, matcher.group("rc")), listFTAs);
            }
        }

        // Every cached agreement is grouped here, whatever its data source. groupingBy throws on a
        // null key, so each agreement needs a receiving carrier.
        Map<DictionaryReference<Airline>, List<FrequentTravellerAgreements>> currentFtas = DictionaryCache.get()
                .getAll(FrequentTravellerAgreements.class).values().stream()
                .collect(Collectors.groupingBy(fta -> fta.getReceivingCarrier()));
        Set<DictionaryReference<Airline>> airlines = new HashSet<>();
        airlines.addAll(actualFtas.keySet());
        airlines.addAll(currentFtas.keySet());
        List<FrequentTravellerAgreements> ftasToAdd = new ArrayList<>();
        List<FrequentTravellerAgreements> ftasToRemove = new ArrayList<>();
        for (DictionaryReference<Airline> airline : airlines) {
            if (actualFtas.containsKey(airline)) {
                if (currentFtas.containsKey(airline)) { //коррекция
                    for (FrequentTravellerAgreements currentFta : currentFtas.get(airline)) { //перебираем то что есть в справочнике и ищем этому соответствие
                        boolean found = false;
                        for (FrequentTravellerAgreements actualFta : actualFtas.get(airline)) {
                            // Two agreements count as the same when the owning carrier and both
                            // flags agree; the group already fixes the receiving carrier. Example:
                            // if the cache holds LH and AF for a carrier and the response lists LH
                            // and KL, AF is removed and KL is added.
                            if (MiscUtil.equals(currentFta.getOwningCarrier(), actualFta.getOwningCarrier())
                                    && currentFta.isSegmentSpecificAllowed() == actualFta.isSegmentSpecificAllowed()
                                    && currentFta.isAllCarriers() == actualFta.isAllCarriers()) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) { //если соответствия не нашли, то его нужно убрать
                            ftasToRemove.add(currentFta);
                        }
                    }
                    for (FrequentTravellerAgreements actualFta : actualFtas.get(airline)) { //перебираем то что должно получиться и ищем этому соответствие
                        boolean found = false;
                        // Duplicates collapse. A pair listed twice in the response but cached once
                        // finds that cached entry both times, so nothing is added.
                        for (FrequentTravellerAgreements currentFta : currentFtas.get(airline)) {
                            if (MiscUtil.equals(currentFta.getOwningCarrier(), actualFta.getOwningCarrier())
                                    && currentFta.isSegmentSpecificAllowed() == actualFta.isSegmentSpecificAllowed()
                                    && currentFta.isAllCarriers() == actualFta.isAllCarriers()) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            ftasToAdd.add(actualFta);
                        }
                    }
                } else {    //создание
                    ftasToAdd.addAll(actualFtas.get(airline));
                }
            } else { //удаление
                ftasToRemove.addAll(currentFtas.get(airline));
            }
        }
        // The parsed objects themselves are saved, tagged with this data source. All saves run
        // before any delete.
        for (FrequentTravellerAgreements fta : ftasToAdd) {
            fta.setDataSource("SabreTask-fqtvAgreements");
            DictionaryStorage.get().save(fta);
        }
        for (FrequentTravellerAgreements fta : ftasToRemove) {
            DictionaryStorage.get().delete(fta);
        }
    }
}
