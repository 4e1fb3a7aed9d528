/*
 * Loads one message by id for the native message screen and publishes it with a load state.
 * loadMessage sets Loading, asks the message service for the message, and in the callback
 * publishes the message and sets Loaded or Empty. Marking the message read is a separate call that
 * the screen makes, and it goes straight to the service.
 */
package app.inbox;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.messages.MessageViewModel;
import app.messaging.MessageTab;

import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One message shown natively: loaded by id through the application's message service, then marked
 * read.
 */
public final class MessageDetailViewModel extends BaseViewModel {
    /**
     * Idle until the first load; Empty means the service answered with no message.
     */
    public enum MessageDetailState {
        Idle,
        Loading,
        Empty,
        Loaded
    }

    private final MessageViewModel service;
    private final MutableLiveData<MessageDetailState> mutableState = new MutableLiveData<>(MessageDetailState.Idle);
    /**
     * Holds no value until a load finishes, and null after a load that found nothing.
     */
    private final MutableLiveData<Message> mutableMessage = new MutableLiveData<>();

    public MessageDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.service = getHlApplication().getMessageService();
    }

    public final LiveData<MessageDetailState> getState() {
        return this.mutableState;
    }

    public final LiveData<Message> getMessage() {
        return this.mutableMessage;
    }

    // A message opened from the main screen is an announcement; otherwise the list is chosen by
    // login, as the inbox list is.
    public final void loadMessage(String id, boolean fromMain) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.mutableState.setValue(MessageDetailState.Loading);
        this.service.fetchMessage(id, fromMain ? MessageTab.announcements.getCode() : null, message -> {
            // The message is set before the state, so an observer reacting to Loaded can already
            // read the message.
            this.mutableMessage.setValue(message);
            this.mutableState.setValue(message == null ? MessageDetailState.Empty : MessageDetailState.Loaded);
            return Unit.INSTANCE;
        });
    }

    public final void markRead(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.service.deliverReadId(id);
    }
}
