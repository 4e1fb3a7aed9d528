package com.pelmero.hlinsurance.data.message.impl;

import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.domain.message.MessageResponse;
import com.pelmero.hlinsurance.domain.message.UnreadCountResponse;

import app.messaging.MessageService;

import gj.d0_2;

import il.u_2;

import ki.h_2;

import kl.f_2;
import kl.o_2;
import kl.s_2;
import kl.t_2;

import locale.Language;

/**
 * Inbox variant of the message service. Every pushToken argument is ignored here, and requests
 * rely only on whatever identity the retrofit instance supplies.
 */
public final class InboxRepositoryImpl implements MessageService {

  private final InboxRepositoryImpl.InboxApi api;

  public InboxRepositoryImpl(u_2 retrofit) {
    this.api = retrofit.b(InboxApi.class);
  }

  /**
   * Same mapping as the announcement service: ZH_HANT_HK becomes "zh-Hant", and other languages
   * use toString().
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
    return api.getUnreadCount()
        .x(it -> it.getCount());
  }

  @Override
  public h_2<d0_2> markRead(String pushToken, String id) {
    // The id goes into the URL path, so it must be a single path segment.
    return api.markInboxRead(id);
  }

  @Override
  public h_2<Message> sendMessage(String pushToken, Language language, String id) {
    return api.getInboxMessage(toApiLanguage(language), id);
  }

  @Override
  public h_2<MessageResponse> sendMessageWithResponse(String pushToken, Language language,
      String id) {
    // Same paging rules as announcements: the id is the cursor, the order is TimeDesc, and the
    // limit is 15.
    return api.getInboxList(toApiLanguage(language), id, "TimeDesc", 15);
  }

  private interface InboxApi {

    @f_2("inbox")
    h_2<MessageResponse> getInboxList(
        @t_2("language") String language,
        @t_2("cursor") String cursorId,
        @t_2("order") String timeDesc,
        @t_2("limit") int limit
    );

    @f_2("inbox/unread-count")
    h_2<UnreadCountResponse> getUnreadCount();

    @f_2("inbox/message")
    h_2<Message> getInboxMessage(@t_2("language") String language,
        @t_2("messageId") String messageId);

    @o_2("inbox/{id}/markread")
    h_2<d0_2> markInboxRead(@s_2("id") String id);
  }
}
