/*
 * Emails a plain-text report of city codes missing from the database, grouped by airline code, to
 * the address stored under "emailTo". process sets the published MailSender's default sender, the
 * recipient and a Russian subject. getBodyData renders the map of airline code to missed city
 * codes into the body text.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.mail.MailAddress;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.mail.MailSender;

import java.util.Map;
import java.util.Set;

public class MissedCityCodesMailSender extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Map<String, Set<String>> accMap = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.MISSED_CITY_CODES);
        MailSender mailSender = Environment.getPublished(MailSender.class);
        MailDocument md = new MailDocument();
        md.setFrom(mailSender.getDefaultFromAddress());
        String emailTo = (String) ctx.getMandatoryObject("emailTo");
        MailAddress ma = new MailAddress();
        ma.setAddress(emailTo);
        md.getTo().add(ma);
        md.setSubject("Пункты назначения авиакомпаний");
        MailPart body = new MailPart();
        body.setContentType(ContentType.TEXT);
        String data = getBodyData(accMap);
        // getBytes() is called without a charset, so the Cyrillic body is encoded with the
        // platform default charset.
        body.setData(data.getBytes());
        md.setBody(body);
        mailSender.send(md);
    }

    /**
     * Writes one heading line, then one "airline - city" line per missed code. For example, {"XX":
     * {"AAA","BBB"}} gives the lines "XX - AAA" and "XX - BBB", in the map's and sets' iteration
     * order. An empty map yields only the heading.
     */
    public String getBodyData(Map<String, Set<String>> accMap) {
        StringBuilder sb = new StringBuilder();
        sb.append("Отсутствующие в базе данных коды городов:").append("\n");
        for (Map.Entry<String, Set<String>> entry : accMap.entrySet()) {
            String airlineCode = entry.getKey();
            Set<String> missedCityCodes = entry.getValue();
            for (String cityCode : missedCityCodes) {
                sb.append(airlineCode).append(" - ").append(cityCode).append("\n");
            }
        }
        return sb.toString();
    }
}
