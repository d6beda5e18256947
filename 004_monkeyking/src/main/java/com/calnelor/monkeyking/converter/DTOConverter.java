/*
 * Declares MapStruct mappings from inbox records to MessageDetail. They rename subject to title
 * and readStatus to status, and they turn epoch-millisecond times into Date through long2DateTime.
 * There are three overloads of inbox2MessageDetail, and the compiler picks one by the static type
 * of the argument.
 */
package com.calnelor.monkeyking.converter;

import com.calnelor.monkeyking.dto.InboxDetail;
import com.calnelor.monkeyking.dto.InboxDetailDTO;
import com.calnelor.monkeyking.dto.old.MessageDetail;

import java.util.Date;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

@Mapper
public interface DTOConverter {


    DTOConverter INSTANCES = Mappers.getMapper(DTOConverter.class);

    /**
     * For InboxDetail the content shown is the summary, not the full text, and url is carried
     * over.
     */
    @Mappings({
            @Mapping(source = "id",target = "id"),
            @Mapping(source = "subject",target = "title"),
            @Mapping(source = "contentSummary",target = "content"),
            @Mapping(source = "url",target = "url"),
            @Mapping(source = "readStatus",target = "status"),
            @Mapping(source = "createTime",target = "createTime",qualifiedByName = "long2DateTime"),
            @Mapping(source = "readTime",target = "readTime",qualifiedByName = "long2DateTime")
    })
    MessageDetail inbox2MessageDetail(InboxDetail inboxDetail);

   List<MessageDetail> inbox2MessageDetail(List<InboxDetail> inboxDetails);

    /**
     * A null timestamp stays null. Any other value, including 0 or a negative, becomes a Date that
     * many milliseconds from the epoch; for example, 0 gives the epoch itself.
     */
    @Named("long2DateTime")
    default Date long2DateTime(Long timeStamp){

        if (timeStamp == null)
            return null;

        return new Date(timeStamp);
    }

    /**
     * InboxDetailDTO supplies its full content, and url is not mapped.
     */
    @Mappings({
            @Mapping(source = "id",target = "id"),
            @Mapping(source = "subject",target = "title"),
            @Mapping(source = "content",target = "content"),
            @Mapping(source = "readStatus",target = "status"),
            @Mapping(source = "createTime",target = "createTime",qualifiedByName = "long2DateTime"),
            @Mapping(source = "readTime",target = "readTime",qualifiedByName = "long2DateTime")
    })
    MessageDetail inbox2MessageDetail(InboxDetailDTO inboxDetailDTO);


}
