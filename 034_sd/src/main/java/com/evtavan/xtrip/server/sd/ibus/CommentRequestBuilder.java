/*
 * Route step that turns a post and a ticket code from the message context into a comment request
 * and stores the call parameters under REQUEST_PARAMETERS. Settings, code and post must all be
 * present in the context.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.ibecorp.correspondence.Post;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDEndpoint;
import com.evtavan.xtrip.server.sd.model.CommentRequest;
import com.evtavan.xtrip.server.sd.model.SDParameters;

import java.util.ArrayList;
import java.util.Optional;

public class CommentRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SDSettings settings = ctx.getMandatoryObject(IbusSDContextKeys.SETTINGS);
        String code = ctx.getMandatoryObject(IbusSDContextKeys.CODE);
        Post post = ctx.getMandatoryObject(IbusSDContextKeys.POST);

        CommentRequest request = CommentRequest.builder().build();

        // The author fields stay unset when the post has no author or the reference does not
        // resolve. Otherwise the first EMAIL communication, if there is one, supplies the email.
        Optional.ofNullable(post.getAuthor()).ifPresent(p -> {
            EntityContainer<Person> person = EntityStorage.get().resolve(p);
            if (person == null) return;
            request.setPersonUid(person.getUid());
            request.setAuthorName(ProfileHelper.getFullName(person.getEntity(), LocaleManager.get().getCurrentLocale(), false));
            person.getEntity().getCommunications().stream()
                    .filter(c -> c.getType() == CommunicationType.EMAIL)
                    .findFirst()
                    .ifPresent(e -> request.setAuthorEmail(e.getSense()));
        });

        request.setText(post.getContent());

        // Attachments that cannot be resolved are skipped, and each resolved document is sent with
        // its name and base64 content. The file list is created on first use, so it stays null
        // when no attachment resolves.
        post.getAttachments().forEach(a -> {
            EntityContainer<Document> doc = EntityStorage.get().resolve(a);
            if (doc == null) return;
            CommentRequest.File file = CommentRequest.File.builder().build();
            file.setTitle(doc.getEntity().getName());
            file.setFile(Base64.encode(doc.getEntity().getContent()));
            if (request.getFiles() == null) {
                request.setFiles(new ArrayList<>());
            }
            request.getFiles().add(file);
        });

        request.setPostDate(post.getDateCreated());

        SDParameters parameters = SDParameters.builder().build();
        parameters.setPayload(request);
        // The ticket code fills the %s in the comment path, so code "42" gives
        // ".../ticket/42/comment".
        parameters.setUrl(String.format(SDEndpoint.COMMENT.createUrl(settings.getServerAddress()), code));
        parameters.setMethod(SDEndpoint.COMMENT.getMethod());
        parameters.setResponseClass(SDEndpoint.COMMENT.getResponseClass());
        ctx.putObject(IbusSDContextKeys.REQUEST_PARAMETERS, parameters);
    }

}
