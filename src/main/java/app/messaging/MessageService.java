package app.messaging;

import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.domain.message.MessageResponse;

import kotlin.Unit;

import async.AsyncResult;

import app.language.Language;

/**
 * Service to sending message
 */
public interface MessageService
{
    AsyncResult<Integer> getUnreadCount(String userId);

    AsyncResult<Message> sendMessage(
            String userId,
            Language language,
            String text
    );

    AsyncResult<Unit> markRead(
            String userId,
            String messageId
    );

    AsyncResult<MessageResponse> sendMessageWithResponse(
            String userId,
            Language language,
            String text
    );
}
