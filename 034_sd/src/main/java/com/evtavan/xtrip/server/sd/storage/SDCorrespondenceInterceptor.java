/*
 * Forwards posts newly added to an issue linked to a booking as service-desk comments. onSave lets
 * through only issue types, skips saves whose data source is "ext-api", checks the service-desk
 * settings, resolves the linked booking file and takes the previous issue from the local operation
 * context. addComment then sends the posts beyond the old count.
 */
package com.evtavan.xtrip.server.sd.storage;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.ibecorp.correspondence.BaseIssue;
import com.evtavan.xtrip.common.model.ibecorp.correspondence.Post;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.sd.SDHelper;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDCorrespondenceInterceptor implements EntityInterceptor {
    private final static Logger log = LoggerFactory.getLogger(SDCorrespondenceInterceptor.class);

    @Override
    public double getPriority() {
        return Double.MIN_VALUE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // isAssignableFrom accepts BaseIssue and every subtype, unlike the exact name check used
        // for bookings.
        if(!BaseIssue.class.isAssignableFrom(data.getEntityType())){
            return;
        }
        if(TextUtil.equals(data.getVersionInfo().getDataSource(), "ext-api", false)){
            return;
        }
        if(SDHelper.isDisabled()){
            return;
        }
        if(SDHelper.isInvalid()){
            log.warn("Service desk settings are not filled");
            return;
        }
        DictionaryReference<ExternalSystem> settingSystem = SDHelper.getExternalSystem();
        if( settingSystem == null){
            log.warn("Service desk settings are enabled but external system is not set");
            return;
        }
        EntityContainer<BaseIssue> issueCtr = (EntityContainer<BaseIssue>) data;
        if(issueCtr.getEntity().getBooking()==null){
            return;
        }
        // If the booking reference does not resolve, a warning is logged and no comment is sent.
        EntityContainer<BookingFile> bookingFileCtr = EntityStorage.get().resolve(issueCtr.getEntity().getBooking());
        if(bookingFileCtr==null){
            log.warn("Failed to resolve booking file "+issueCtr.getEntity().getBooking().getUid());
            return;
        }
        EntityContainer<BaseIssue> oldIssueCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        BaseIssue oldIssue = oldIssueCtr == null ? null : oldIssueCtr.getEntity();
        addComment(issueCtr.getEntity(), oldIssue, bookingFileCtr);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    /**
     * New posts are found by position: as many leading posts as the old issue had are skipped.
     * Example: 3 old posts and 5 now send posts 4 and 5. With no old issue all posts are sent, and
     * with 3 or fewer now nothing is sent. This relies on posts only being appended at the end.
     */
    private void addComment(BaseIssue issue, BaseIssue oldIssue, EntityContainer<BookingFile> bookingFile){
        List<Post> posts = issue.getPosts()
                .stream()
                .skip(oldIssue==null?0:oldIssue.getPosts().size())
                .collect(Collectors.toList());
        if(!posts.isEmpty()) {
            SDHelper.sendComment(posts, bookingFile);
        }
    }

}
