package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.choice.HlMultiChoiceView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlBankView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlFastTransView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * This class contains all of the layout information for the {@link android.view.View} returned by
 * {@code view_hl_receive_way}.
 * <p>
 * <p/>
 * Data in constructor is populated with views accessible from parent view.
 */
public final class ReceiveWayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HlSingleLineInputView bankAccountOwner;

    @NonNull
    public final HlBankView bankView;

    @NonNull
    public final HlFastTransView fastView;

    @NonNull
    public final LocalizedTextView hint;

    @NonNull
    public final HlMultiChoiceView multiChoiceView;

    private ReceiveWayBinding(@NonNull final LinearLayout rootView,
                              @NonNull final HlSingleLineInputView bankAccountOwner,
                              @NonNull final HlBankView bankView,
                              @NonNull final HlFastTransView fastView,
                              @NonNull final LocalizedTextView hint,
                              @NonNull final HlMultiChoiceView multiChoiceView) {
        this.rootView = rootView;
        this.bankAccountOwner = bankAccountOwner;
        this.bankView = bankView;
        this.fastView = fastView;
        this.hint = hint;
        this.multiChoiceView = multiChoiceView;
    }

    /**
     * Bind the layout from {@param rootView} to a {@link ReceiveWayBinding}.
     *
     * @param rootView root view of the layout.
     * @return bound {@link ReceiveWayBinding} constructed from {@param rootView}
     * @throws NullPointerException if a view with a non-nullable type does not exist in the provided
     *                              {@param rootView}
     */
    @NonNull
    public static ReceiveWayBinding bind(@NonNull final View rootView) {
        // Set before each lookup so the error message can name whichever view was not found.
        int id;
        // A null lookup breaks here, so the constructor never receives a missing view.
        missingId:
        {
            // Order of lookups decides which missing ID is reported when more than one is absent.
            id = R.id.bankAccountOwner;
            final HlSingleLineInputView bankAccountOwner = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountOwner == null) {
                break missingId;
            }

            id = R.id.bankView;
            final HlBankView bankView = ViewBindings.findChildViewById(rootView, id);
            if (bankView == null) {
                break missingId;
            }

            id = R.id.fastView;
            final HlFastTransView fastView = ViewBindings.findChildViewById(rootView, id);
            if (fastView == null) {
                break missingId;
            }

            id = R.id.hint;
            final LocalizedTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.multiChoiceView;
            final HlMultiChoiceView multiChoiceView = ViewBindings.findChildViewById(rootView, id);
            if (multiChoiceView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException
            // here.
            return new ReceiveWayBinding((LinearLayout) rootView, bankAccountOwner, bankView, fastView,
                    hint, multiChoiceView);
        }
        // Reached only after a break, with id holding the failed lookup's ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate and bind the layout of {@link ReceiveWayBinding}
     * from the layout resource {@code view_hl_receive_way}.
     *
     * @param inflater inflater for resource {@code view_hl_receive_way}
     * @param parent parent to attach the view to, if {@code attach} is {@code true}
     * @param attach whether to attach the inflated hierarchy to {@param parent}
     * @return the binding of {@code view_hl_receive_way}
     */
    @NonNull
    public static ReceiveWayBinding inflate(@NonNull final LayoutInflater inflater,
                                            @NonNull final ViewGroup parent,
                                            final boolean attach) {
        // Inflate without attaching so the returned view is the layout root, not the parent.
        final View view = inflater.inflate(R.layout.view_hl_receive_way, parent, false);
        // Attach by hand afterwards, so bind always receives the inflated root.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root {@link LinearLayout} associated with this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
