package app.messages;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.language.Language;
import app.messaging.MessageService;
import app.settings.SettingRepository;
import app.messaging.MessageTab;
import app.token.TokenRepository;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.domain.message.MessageResponse;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the message list and unread count, paginates with refresh and load-more, and remembers
 * locally read ids until the server confirms them.
 */
@SuppressLint({"CheckResult"})
public final class MessageViewModel {
   private final TokenRepository tokenRepo;
   private final MessageService announcementRepo;
   private final MessageService messageRepo;
   private final SettingRepository settingRepo;
   private final MutableLiveData<List<Message>> messagesData;
   private final MutableLiveData<Integer> unreadCountData;
   // Ids marked read locally but not yet confirmed; guarded by lock because they are read on
   // background threads while responses are processed.
   private final HashSet<String> pendingReadIds;
   private final Unit lock;
   private boolean hasMore;
   private MessageViewModel.LoadState loadState;
   private final LiveData<List<Message>> messages;
   private final LiveData<Integer> unreadCount;

   public MessageViewModel(TokenRepository tokenRepo, MessageService announcementRepo, MessageService messageRepo, SettingRepository settingRepo) {
      super();
      Intrinsics.checkNotNullParameter(tokenRepo, "tokenRepo");
      Intrinsics.checkNotNullParameter(announcementRepo, "announcementRepo");
      Intrinsics.checkNotNullParameter(messageRepo, "messageRepo");
      Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
      this.tokenRepo = tokenRepo;
      this.announcementRepo = announcementRepo;
      this.messageRepo = messageRepo;
      this.settingRepo = settingRepo;
      this.messagesData = new MutableLiveData();
      this.unreadCountData = new MutableLiveData();
      this.pendingReadIds = new HashSet();
      this.lock = Unit.INSTANCE;
      this.loadState = MessageViewModel.LoadState.Idle;
      this.messages = (LiveData)this.messagesData;
      this.unreadCount = (LiveData)this.unreadCountData;
      this.hasMore = true;
      // Starts with no list and no count so observers can tell "not loaded" from an empty result.
      this.resetState();
   }

   public final boolean getHasMore() {
      return this.hasMore;
   }

   public final LiveData<List<Message>> getMessages() {
      return this.messages;
   }

   public final LiveData<Integer> getUnreadCount() {
      return this.unreadCount;
   }

   private final boolean isLoggedIn() {
      return this.tokenRepo.getAccessToken().getValue() != null;
   }

   public final void loadUnreadCount() {
      // Every request first obtains the messaging token, so nothing is sent until that token
      // resolves.
      FirebaseMessaging.getInstance().getToken().addOnSuccessListener( (token) ->{fetchUnreadCount(this, token);});
   }

   public final void deliverReadId(final String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      synchronized(this.lock) {
         this.pendingReadIds.add(id);
      }

      // Marking read is done off the main thread and re-posted on the main thread; if no list is
      // loaded yet only the count and server call are affected.
      final List existingMessages = (List)this.messages.getValue();
      if (existingMessages != null) {
         Observable.just(Unit.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map((it) -> {return findReadMessage(existingMessages, id, it);}).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe((optional) -> {onReadMessageFound(this, existingMessages, optional);});
      }

      Integer count = this.unreadCountData.getValue();
      if (count != null) {
         // Clamped so repeated reads of the same or already-read message never push the count
         // below zero, for example 0 stays 0.
         this.unreadCountData.setValue(Math.max(0, count.intValue() - 1));
      }

      FirebaseMessaging.getInstance().getToken().addOnSuccessListener((token) ->{sendReadState(this, id, token);});
   }

   public final void fetchMessage(String id, String tabCode,  Function1<? super Message, Unit> result) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(result, "result");
      FirebaseMessaging.getInstance().getToken().addOnSuccessListener( (token) ->{fetchMessageWithToken(this, tabCode, id, result, token); });
   }

   public final void refresh() {
      // A refresh already in flight absorbs further refresh calls.
      if (this.loadState == MessageViewModel.LoadState.Refreshing) {
      } else {
         this.loadState = MessageViewModel.LoadState.Refreshing;
         FirebaseMessaging.getInstance().getToken().addOnSuccessListener( (s)-> {
            refreshWithToken(this, s);
         });
      }
   }

   public final void loadMore() {
      // Load-more is refused while either kind of load runs, so pages are not fetched twice or
      // stacked on a list being replaced.
      if (this.loadState != MessageViewModel.LoadState.Loading && this.loadState != MessageViewModel.LoadState.Refreshing) {
         this.loadState = MessageViewModel.LoadState.Loading;
         FirebaseMessaging.getInstance().getToken().addOnSuccessListener(( s) -> {loadMoreWithToken(this, s);});
      }
   }

   private static final void fetchUnreadCount(MessageViewModel viewModel, String token) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      MessageService service = viewModel.repositoryFor(null);
      Intrinsics.checkNotNullExpressionValue(token, "token");
      service.getUnreadCount(token).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(count -> onUnreadCountLoaded(viewModel, count), throwable -> onUnreadCountFailed(viewModel, throwable));
   }

   private static final void onUnreadCountLoaded(MessageViewModel viewModel, Integer count) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.unreadCountData.setValue(count);
   }

   private static final void onUnreadCountFailed(MessageViewModel viewModel, Throwable throwable) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      // On failure the count is cleared to null instead of keeping a stale value.
      viewModel.unreadCountData.setValue(null);
   }

   private static final Optional findReadMessage(final List existingMessages, String id, Unit it) {
      Intrinsics.checkNotNullParameter(existingMessages, "$existingMessages");
      Intrinsics.checkNotNullParameter(id, "$id");
      Intrinsics.checkNotNullParameter(it, "it");
      Object match = null;
      Iterator iterator = existingMessages.iterator();
      while (iterator.hasNext()) {
         Object candidate = iterator.next();
         if (Intrinsics.areEqual(((Message)candidate).getId(), id)) {
            match = candidate;
            break;
         }
      }
      return Optional.ofNullable(match);
   }

   private static final void onReadMessageFound(MessageViewModel viewModel,  List existingMessages, Optional optional) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(existingMessages, "$existingMessages");
      // Only apply when the list has not been replaced in the meantime
      if (optional.isPresent() && Intrinsics.areEqual(viewModel.messages.getValue(), existingMessages)) {
         ((Message)optional.get()).setUnread(false);
         viewModel.messagesData.setValue(existingMessages);
      }

   }

   private static final void sendReadState(MessageViewModel viewModel, final String id, String token) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(id, "$id");
      MessageService service = viewModel.repositoryFor(null);

      Intrinsics.checkNotNullExpressionValue(token, "it");
      // Only a confirmed send removes the id from the pending set; a failed send leaves it pending
      // so later pages still show the message as read.
      service.markRead(token, id).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(unit -> onReadSent(viewModel, id, unit), throwable -> ignoreReadError(throwable));
   }

   private static final void onReadSent(MessageViewModel viewModel, String id, Unit it) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(id, "$id");
      viewModel.markRead(id);
   }

   // Failures to report a read message are ignored
   private static final void ignoreReadError(Throwable throwable) {
   }

   private final void markRead(String id) {
      synchronized(this.lock) {
         this.pendingReadIds.remove(id);
      }
   }

   // Inbox uses the message repository, announcements the announcement one; otherwise it depends on login
   private final MessageService repositoryFor(String tabCode) {
      // With no tab code the choice depends on login: logged-in users get messageRepo, others
      // announcementRepo.
      return Intrinsics.areEqual(tabCode, MessageTab.inbox.getCode())
         ? this.messageRepo
         : (!Intrinsics.areEqual(tabCode, MessageTab.announcements.getCode()) && this.isLoggedIn() ? this.messageRepo : this.announcementRepo);
   }

   private final void resetState() {
      this.messagesData.setValue(null);
      this.unreadCountData.setValue(null);
      this.hasMore = true;
   }

   private static final void fetchMessageWithToken(MessageViewModel viewModel, String tabCode,  String id, final Function1 result, String token) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(id, "$id");
      Intrinsics.checkNotNullParameter(result, "$result");
      MessageService service = viewModel.repositoryFor(tabCode);

      Intrinsics.checkNotNullExpressionValue(token, "token");
     // Requires the language setting to be loaded; a null language throws here.
     Language language = viewModel.settingRepo.getLanguage().getValue();
     Intrinsics.checkNotNull(language);
         service.sendMessage(token, language, id).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(message -> onMessageLoaded(result, message), throwable -> onMessageFailed(result, throwable));
   }

   private static final void onMessageLoaded(Function1 result, Message message) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(message);
   }

   private static final void onMessageFailed(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      // The caller receives null on any failure, so result must accept null.
      result.invoke(null);
   }

   private static final void refreshWithToken(MessageViewModel viewModel, final String token) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      MessageService service = viewModel.repositoryFor(null);
      Intrinsics.checkNotNullExpressionValue(token, "token");
      Object language = viewModel.settingRepo.getLanguage().getValue();
      Intrinsics.checkNotNull(language);
      // Pending reads are applied to the response before it reaches the main thread, so the
      // server's stale unread flags never show.
      service.sendMessageWithResponse(token, (Language)language, null).doOnNext((result) -> {applyPendingReadsOnRefresh(viewModel, result);}).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> onRefreshSucceeded(viewModel, result), throwable -> onRefreshFailed(viewModel, throwable));
   }

   private static final void onRefreshSucceeded(MessageViewModel viewModel, MessageResponse result) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.loadState = MessageViewModel.LoadState.Idle;
      viewModel.hasMore = result.getPageInfo().isHasNext();
      viewModel.messagesData.setValue(result.getMessages());
   }

   private static final void onRefreshFailed(MessageViewModel viewModel, Throwable throwable) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.loadState = MessageViewModel.LoadState.Idle;
      // A failed refresh clears the list and stops paging until the next refresh.
      viewModel.hasMore = false;
      viewModel.messagesData.setValue(null);
   }

   // Messages already reported as read locally are shown as read
   private static final void applyPendingReadsOnRefresh(final MessageViewModel viewModel, MessageResponse response) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      synchronized(viewModel.lock) {
         for (Message message : response.getMessages()) {
            if (viewModel.pendingReadIds.contains(message.getId())) {
               message.setUnread(false);
            }
         }
      }
   }

   private static final void loadMoreWithToken(MessageViewModel viewModel, String token) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      MessageService service = viewModel.repositoryFor(null);
      Intrinsics.checkNotNullExpressionValue(token, "token");
      Object language = viewModel.settingRepo.getLanguage().getValue();
      Intrinsics.checkNotNull(language);
      Object current = viewModel.messagesData.getValue();
      Intrinsics.checkNotNull(current);
     // Pagination is keyed on the id of the last message currently shown, so the list must be
     // non-empty; an empty or null list throws here.
     service.sendMessageWithResponse(token, (Language)language, ((Message)CollectionsKt.last((List)current)).getId()).doOnNext((result) -> {applyPendingReadsOnLoadMore(viewModel, result);}).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> onLoadMoreSucceeded(viewModel, result), throwable -> onLoadMoreFailed(viewModel, throwable));
   }

   // Results are dropped if a refresh took over in the meantime
   private static final void onLoadMoreSucceeded(MessageViewModel viewModel, MessageResponse response) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      // Guards against a refresh that started after this request and already replaced the list.
      if (viewModel.loadState != MessageViewModel.LoadState.Loading) {
         return;
      }
      viewModel.loadState = MessageViewModel.LoadState.Idle;
      viewModel.hasMore = response.getPageInfo().isHasNext();
      MutableLiveData<List<Message>> messagesData = viewModel.messagesData;
      Object current = messagesData.getValue();
      Intrinsics.checkNotNull(current);
      // New page is appended to a copy of the current list, for example 20 shown plus 20 fetched
      // gives a new list of 40.
      messagesData.setValue(CollectionsKt.plus((Collection)current, response.getMessages()));
   }

   private static final void onLoadMoreFailed(MessageViewModel viewModel, Throwable throwable) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      if (viewModel.loadState != MessageViewModel.LoadState.Loading) {
         return;
      }
      viewModel.loadState = MessageViewModel.LoadState.Idle;
      viewModel.hasMore = false;
      // A failed page drops the whole list, not just the failed page, and stops further paging.
      viewModel.messagesData.setValue(null);
   }

   private static final void applyPendingReadsOnLoadMore(MessageViewModel viewModel, MessageResponse response) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      synchronized(viewModel.lock) {
         for (Message message : response.getMessages()) {
            if (viewModel.pendingReadIds.contains(message.getId())) {
               message.setUnread(false);
            }
         }
      }
   }

   private static enum LoadState {
      Refreshing,
      Loading,
      Idle;
   }
}
