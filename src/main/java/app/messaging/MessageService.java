/*
 * Declares per-user messaging operations that each return an RxJava Observable, so callers
 * subscribe to get the result. Sending takes the text and a Language, and marking a message read
 * emits Unit because it carries no value.
 */
package app.messaging;

import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.domain.message.MessageResponse;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Observable;

import app.language.Language;

/**
 * Service to sending message
 */
public interface MessageService
{
    Observable<Integer> getUnreadCount(String userId);

    Observable<Message> sendMessage(
            String userId,
            Language language,
            String text
    );

    Observable<Unit> markRead(
            String userId,
            String messageId
    );

    Observable<MessageResponse> sendMessageWithResponse(
            String userId,
            Language language,
            String text
    );
}
