/*
 * Base for dialog fragments built on a view binding that the subclass inflates. The base holds the
 * binding together with a loading indicator created in onCreate. Back key presses in the dialog go
 * to handleBackPressed. It first pops the child fragment back stack and, once that stack is empty,
 * asks the user to confirm leaving. Each change to the child back stack is reported to
 * onErrorsChanged with the current entry count. Subclasses react through empty hooks for that
 * count and for a confirmed or cancelled leave.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.filepicker.DialogUtils;

import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.message.ErrorMessageText;

import app.dialogs.ErrorDialogs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment<T extends androidx.viewbinding.ViewBinding> extends DialogFragment {
    /**
     * Set in onCreateView and read through getBinding, which throws while it is still unset.
     */
    protected T binding;
    protected LoadingIndicator loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes from the theme resource alone.
        setStyle(0, com.hlinsurance.R.style.AppTheme_DialogFragment);

        Object companion = LoadingIndicator.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Created before any view exists, so getLoadingDialog works from onCreateView onward.
        setLoadingDialog(new LoadingIndicator(requireContext));
    }

    /**
     * Called on each onCreateView. The container is passed on as given and may be null.
     */
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setBinding(createBinding(inflater, container));
        return getBinding().getRoot();
    }

    protected final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        // Throws when the binding is read before onCreateView has run. The throw null after it is
        // never reached and only ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    protected final LoadingIndicator getLoadingDialog() {
        LoadingIndicator loadingIndicator = this.loadingDialog;
        if (loadingIndicator != null) {
            return loadingIndicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        throw null;
    }

    /**
     * Receives the child back stack entry count after each change, for example 2 after two pushes
     * and then 1 after one pop. Does nothing by default.
     */
    protected void onErrorsChanged(int errorCount) {
    }

    protected void onLeaveConfirmed() {
    }

    protected void onLeaveCancelled() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final BaseDialogFragment fragment = this;
        // Registered on the child manager, so only pushes and pops of this dialog's own child
        // fragments are reported.
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            fragment.onErrorsChanged(fragment.getChildFragmentManager().getBackStackEntryCount());
        });
    }

    public void handleBackPressed() {
        // While child entries exist, back undoes the latest child step. The leave prompt appears
        // only when the child stack is empty.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else {
            final BaseDialogFragment fragment = this;
            new AlertDialog.Builder(requireContext(), com.hlinsurance.R.style.AppAlertDialog)
                    .setTitle(com.hlinsurance.R.string.claim_flow_leave_dialog_title)
                    .setMessage(com.hlinsurance.R.string.claim_flow_leave_dialog_message)
                    .setPositiveButton(com.hlinsurance.R.string.confirm, (dialogInterface, i) -> {
                        fragment.onLeaveConfirmed();
                        fragment.dismiss();
                    })
                    .setNegativeButton(com.hlinsurance.R.string.cancel, (dialogInterface, i) -> {
                        // Cancelling only notifies the subclass, and the dialog stays open.
                        fragment.onLeaveCancelled();
                    }).show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");


        final BaseDialogFragment fragment = this;
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                int action = event.getAction();
                // Only the ACTION_UP of the back key is handled and consumed. Returning true keeps
                // the dialog from its default back handling, while every other key event returns
                // false and is passed on.
                if (action == KeyEvent.ACTION_UP) {
                    fragment.handleBackPressed();
                    return true;
                }
            }
            return false;
        });

        return dialog;
    }

    protected final void setBinding(T binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    protected final void setLoadingDialog(LoadingIndicator loadingIndicator) {
        Intrinsics.checkNotNullParameter(loadingIndicator, "<set-?>");
        this.loadingDialog = loadingIndicator;
    }

    public final void hideKeyboard() {
        // getView is null before onCreateView and after the view is destroyed. In those cases
        // there is no view to hide the keyboard from.
        View decorView = getView();
        if(decorView != null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            DialogUtils.hideKeyboard(requireContext, decorView, false);
        }
    }

    protected final void showNeedDocumentError() {
        String string = getString(com.hlinsurance.R.string.claim_need_latest_n_document, 0);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.claim\u2026CE_DOCUMENT_MINIMUM_SIZE)");

        List<? extends ErrorMessageText> messages = kotlin.collections.CollectionsKt.listOf(new ErrorMessageText.PlainText(string));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The error dialog is created and shown at once with a single plain-text message, and no
        // reference to it is kept.
        final Dialog dialog = ErrorDialogs.createDialog(messages, requireContext, null, 2, null);
        dialog.show();
    }
}
