/*
 * Prepares fare rules from the context for storage as an XML Document owned by the booking file.
 * It wraps the paragraphs in FareRules and serializes them, then names the Document with a uid
 * derived from the reservation and fare remarks search context. The container is added to the
 * BOOKING_FILE_DOCUMENTS collection in the context. The method itself does not write to
 * EntityStorage.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.gds.model.FareRules;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;

public class SaveFareRulesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr=(EntityContainer<BookingFile>)ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation=(Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<FareRuleParagraph> paragraphs=(List<FareRuleParagraph>)ctx.getMandatoryObject(IBusGdsContextKeys.FARE_RULES);
        String contextStr=(String)ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        FareRules fareRules=new FareRules();
        // The context's paragraphs are copied into a fresh FareRules wrapper, whose XML form
        // LoadSavedFareRulesProcessor parses back.
        fareRules.getParagraphs().addAll(paragraphs);
        String content= XSUtil.toString(fareRules);
        // This is the same uid HasSavedFareRulesProvider checks, so saving again for the same
        // reservation and context yields a container with an equal uid.
        String uid= GDSHelper.buildSavedFareRulesContainerUid(reservation,contextStr);
        EntityContainer<Document> ctr=new EntityContainer<>(Document.class,uid);
        // The checksum is the MD5 of the XML string, written as 32 hex characters.
        ctr.getEntity().setCheckSum(DigestUtils.md5Hex(content));
        // The string is encoded with the platform default charset, which the loader also uses to
        // decode it.
        ctr.getEntity().setContent(content.getBytes());
        ctr.getEntity().setContentType(ContentType.XML);
        ctr.getEntity().setCreated(new Date());
        ctr.getEntity().setName(String.format("%s.xml",uid));
        // The owner reference links the Document to the booking file taken from the context.
        ctr.getEntity().setOwner(bfCtr.toReference());
        ctr.getEntity().setTitle(uid);
        ctr.getEntity().setType(DocumentType.FARE_RULES);
        // The documents collection is shared through the context. It is created on first use and
        // stored back, so later saves in the same message add to the same collection.
        Collection<Object> documents=(Collection<Object>)ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
        if(documents==null){
            documents=new HashSet<>();
            ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS,documents);
        }
        documents.add(ctr);
    }
}
