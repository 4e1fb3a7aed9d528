package app.inbox;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.language.Language;
import app.messages.MessageViewModel;

import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The inbox list: the messages of the signed-in user, or the announcements for a guest, loaded a
 * page at a time through the application's message service.
 */
public final class InboxViewModel extends BaseViewModel {
    public enum InboxListState {
        Idle,
        Refreshing,
        Display,
        LoadingMore,
        Error,
        Empty
    }

    private final MessageViewModel service;
    private final LiveData<Language> language;
    private final MutableLiveData<InboxListState> mutableState = new MutableLiveData<>(InboxListState.Idle);
    /**
     * The observer is kept in a field so that onCleared removes this same instance. A fresh method
     * reference would not match it.
     */
    private final Observer<List<Message>> messagesObserver = this::onMessagesChanged;
    private List<Message> messages = Collections.emptyList();

    public InboxViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.service = getHlApplication().getMessageService();
        this.language = getHlApplication().getSettingRepo().getLanguage();
        // observeForever has no lifecycle owner, so only the removal in onCleared stops the
        // service from holding and calling this view model. If the service already has a list, it
        // is delivered at once.
        this.service.getMessages().observeForever(this.messagesObserver);
    }

    public final List<Message> getMessages() {
        return this.messages;
    }

    public final LiveData<Language> getLanguage() {
        return this.language;
    }

    public final LiveData<InboxListState> getState() {
        return this.mutableState;
    }

    public final void refresh() {
        // The state is set before the request, so a null answer can be recognized as a failed
        // refresh.
        this.mutableState.setValue(InboxListState.Refreshing);
        this.service.refresh();
    }

    // The next page is asked for only while the server says there is one.
    public final void loadMore() {
        InboxListState state = this.mutableState.getValue();
        // More is loaded only from Display, so a second call while a page is pending does nothing.
        // Error and Empty also never load more.
        if (state == InboxListState.Display && this.service.getHasMore()) {
            this.mutableState.setValue(InboxListState.LoadingMore);
            this.service.loadMore();
        }
    }

    // A null list after a request means the request failed; the service starts with null too,
    // which leaves the state alone until a request has been made.
    private void onMessagesChanged(List<Message> list) {
        InboxListState state = this.mutableState.getValue();
        if (list == null) {
            // On failure the kept list is emptied, including pages loaded earlier.
            this.messages = Collections.emptyList();
            if (state == InboxListState.Refreshing || state == InboxListState.LoadingMore) {
                this.mutableState.setValue(InboxListState.Error);
            }
            return;
        }
        this.messages = list;
        // Any non-null list sets Display or Empty, even after an Error.
        this.mutableState.setValue(list.isEmpty() ? InboxListState.Empty : InboxListState.Display);
    }

    @Override
    protected void onCleared() {
        // The observer is removed before super.onCleared runs.
        this.service.getMessages().removeObserver(this.messagesObserver);
        super.onCleared();
    }
}
