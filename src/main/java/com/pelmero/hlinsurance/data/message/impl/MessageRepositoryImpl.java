/*
 * Implements MessageService against the announcement endpoints of one Retrofit instance and sends
 * the push token with every call. It goes either as the push_token query parameter or, for
 * markRead, inside a JSON body. Language goes through toApiLanguage, and the list call asks for
 * newest-first pages of 15 from the given cursor id. Results pass straight through, except the
 * unread count, which is unwrapped to an integer.
 */
package com.pelmero.hlinsurance.data.message.impl;

import com.pelmero.hlinsurance.domain.message.AnnouncementMarkReadRequest;
import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.domain.message.MessageResponse;
import com.pelmero.hlinsurance.domain.message.UnreadCountResponse;

import app.messaging.MessageService;

import kotlin.Unit;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.language.Language;

public final class MessageRepositoryImpl implements MessageService {

  private final MessageRepositoryImpl.MessageApi api;

  public MessageRepositoryImpl(Retrofit retrofit) {
    this.api = retrofit.create(MessageApi.class);
  }

  /**
   * This is the same mapping as in InboxRepositoryImpl: only ZH_HANT_HK is rewritten, to
   * "zh-Hant", and other constants use toString().
   */
  private String toApiLanguage(Language language) {
    String apiLanguage;
    switch (language) {
      case ZH_HANT_HK:
        apiLanguage = "zh-Hant";
        break;

      default:
        apiLanguage = language.toString();
    }
    return apiLanguage;
  }

  @Override
  public Observable<Integer> getUnreadCount(String pushToken) {
    return api.getUnreadCount(pushToken)
        .map(it -> it.getCount());
  }

  @Override
  public Observable<Unit> markRead(String pushToken, String id) {
    // Unlike the other calls, markRead puts the push token and the announcement id in an
    // AnnouncementMarkReadRequest body instead of the query string.
    return api.markAnnouncementRead(new AnnouncementMarkReadRequest(pushToken, id));
  }

  @Override
  public Observable<Message> sendMessage(String pushToken, Language language, String id) {
    return api.getMessage(toApiLanguage(language), pushToken, id);
  }

  @Override
  public Observable<MessageResponse> sendMessageWithResponse(String pushToken, Language language,
      String id) {
    // The id argument is sent as the cursor query parameter, together with the fixed "TimeDesc"
    // order and a limit of 15.
    Observable<MessageResponse> result = api.getMessageList(toApiLanguage(language), pushToken, id,
        "TimeDesc", 15);
    return result;
  }

  private interface MessageApi {

    @GET("announcements")
    Observable<MessageResponse> getMessageList(@Query("language") String language,
        @Query("push_token") String pushToken,@Query("cursor") String messageId,
        @Query("order") String timeDesc, @Query("limit") int limit);

    @GET("announcement/unread-count")
    Observable<UnreadCountResponse> getUnreadCount(@Query("push_token") String pushToken);

    @GET("announcements/message")
    Observable<Message> getMessage(@Query("language") String language,
        @Query("push_token") String pushToken, @Query("messageId") String messageId);

    @POST("announcement/markread")
    Observable<Unit> markAnnouncementRead(@Body AnnouncementMarkReadRequest body);
  }
}
