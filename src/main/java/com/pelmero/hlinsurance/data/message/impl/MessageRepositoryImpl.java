package com.pelmero.hlinsurance.data.message.impl;

import com.pelmero.hlinsurance.domain.message.AnnouncementMarkReadRequest;
import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.domain.message.MessageResponse;
import com.pelmero.hlinsurance.domain.message.UnreadCountResponse;

import app.messaging.MessageService;

import gj.d0_2;

import il.u_2;

import ki.h_2;

import kl.a_2;
import kl.f_2;
import kl.o_2;
import kl.t_2;

import locale.Language;

/**
 * Message service backed by the announcements endpoints. Calls are keyed by push token, not by a
 * signed-in inbox.
 */
public final class MessageRepositoryImpl implements MessageService {

  private final MessageRepositoryImpl.MessageApi api;

  public MessageRepositoryImpl(u_2 retrofit) {
    this.api = retrofit.b(MessageApi.class);
  }

  /**
   * ZH_HANT_HK is sent as "zh-Hant". Every other language is sent as its toString() value, so a
   * new enum constant needs a case here if the API expects a different code.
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
  public h_2<Integer> getUnreadCount(String pushToken) {
    return api.getUnreadCount(pushToken)
        .x(it -> it.getCount());
  }

  @Override
  public h_2<d0_2> markRead(String pushToken, String id) {
    // The push token and id travel in a POST body rather than the query string.
    return api.markAnnouncementRead(new AnnouncementMarkReadRequest(pushToken, id));
  }

  @Override
  public h_2<Message> sendMessage(String pushToken, Language language, String id) {
    return api.getMessage(toApiLanguage(language), pushToken, id);
  }

  @Override
  public h_2<MessageResponse> sendMessageWithResponse(String pushToken, Language language,
      String id) {
    // Fetches one page of announcements, newest first, with at most 15 per page. The id argument
    // is passed as the cursor for the next page.
    h_2<MessageResponse> result = api.getMessageList(toApiLanguage(language), pushToken, id,
        "TimeDesc", 15);
    return result;
  }

  private interface MessageApi {

    @f_2("announcements")
    h_2<MessageResponse> getMessageList(@t_2("language") String language,
        @t_2("push_token") String pushToken,@t_2("cursor") String messageId,
        @t_2("order") String timeDesc, @t_2("limit") int limit);

    /**
     * The unread count is taken from the count field of the response.
     */
    @f_2("announcement/unread-count")
    h_2<UnreadCountResponse> getUnreadCount(@t_2("push_token") String pushToken);

    @f_2("announcements/message")
    h_2<Message> getMessage(@t_2("language") String language,
        @t_2("push_token") String pushToken, @t_2("messageId") String messageId);

    @o_2("announcement/markread")
    h_2<d0_2> markAnnouncementRead(@a_2 AnnouncementMarkReadRequest body);
  }
}
