/*
 * Implements MessageService against the inbox endpoints of one Retrofit instance, and each method
 * returns the API Observable with at most a small mapping. Language values pass through
 * toApiLanguage before they are sent. The list request always asks for newest-first pages of 15,
 * starting at the given cursor id.
 */
package com.pelmero.hlinsurance.data.message.impl;

import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.domain.message.MessageResponse;
import com.pelmero.hlinsurance.domain.message.UnreadCountResponse;

import app.messaging.MessageService;

import kotlin.Unit;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.language.Language;

public final class InboxRepositoryImpl implements MessageService {

  private final InboxRepositoryImpl.InboxApi api;

  public InboxRepositoryImpl(Retrofit retrofit) {
    this.api = retrofit.create(InboxApi.class);
  }

  /**
   * ZH_HANT_HK is sent as "zh-Hant", and any other constant is sent in its toString() form, so a
   * constant that needs a different server code needs its own case here.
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
    // The response wrapper is unwrapped to its count, so subscribers receive only the integer.
    return api.getUnreadCount()
        .map(it -> it.getCount());
  }

  @Override
  public Observable<Unit> markRead(String pushToken, String id) {
    // The id goes into the URL path; for example, id "42" posts to inbox/42/markread.
    return api.markInboxRead(id);
  }

  @Override
  public Observable<Message> sendMessage(String pushToken, Language language, String id) {
    return api.getInboxMessage(toApiLanguage(language), id);
  }

  @Override
  public Observable<MessageResponse> sendMessageWithResponse(String pushToken, Language language,
      String id) {
    return api.getInboxList(toApiLanguage(language), id, "TimeDesc", 15);
  }

  private interface InboxApi {

    @GET("inbox")
    Observable<MessageResponse> getInboxList(
        @Query("language") String language,
        @Query("cursor") String cursorId,
        @Query("order") String timeDesc,
        @Query("limit") int limit
    );

    @GET("inbox/unread-count")
    Observable<UnreadCountResponse> getUnreadCount();

    @GET("inbox/message")
    Observable<Message> getInboxMessage(@Query("language") String language,
        @Query("messageId") String messageId);

    @POST("inbox/{id}/markread")
    Observable<Unit> markInboxRead(@Path("id") String id);
  }
}
