/*
 * Builds a full-screen popup where the user picks a spouse yes/no answer and counts of children,
 * friends and joint members, with one control for each type in the list given to the constructor.
 * Each control writes its value into working fields and refreshes the confirm button text.
 * Confirming copies those values into saved fields, reports them through the values listener and
 * closes the popup. showAt loads the saved values back into the controls before showing, and
 * callers seed both sets through the restore methods.
 */
package order.step3;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.ui.binding.DialogEditMemberBinding;

import app.order.viewmodel.OrderViewModel;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.RadioButton;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledNumberPicker;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

public final class MemberCountDialog {
    private final PopupWindow popup;
    /**
     * Working values, changed live by the controls' listeners and used for the button text; they
     * are reported only when confirm is pressed.
     */
    private boolean hasSpouse;
    private int childCount;
    private int friendCount;
    private int jointCount;

    /**
     * Values last confirmed or restored; showAt loads these into the controls, so they are what
     * the dialog reopens with.
     */
    private boolean savedHasSpouse;
    private int savedChildCount;
    private int savedFriendCount;
    private int savedJointCount;
    /**
     * Receives the spouse flag and the child, friend and joint counts, in that order, on confirm;
     * may be null.
     */
    private Function4<? super Boolean, ? super Integer, ? super Integer, ? super Integer, Unit> onValuesChangedListener;
    /**
     * Runs after confirm only when every working value is empty, meaning no spouse and all counts
     * zero.
     */
    private Function0<Unit> onConfirmListener;

    /**
     * One control per member type, used by showAt to reset it. If the type list repeats a type,
     * both controls are added to the layout but the map keeps only the later one.
     */
    private HashMap<MemberTabsFragment.MemberType, View> viewsByType = new HashMap<>();

    // True when no member of any type has been selected.
    private boolean isUnchanged() {
        return !hasSpouse && childCount == 0 && friendCount == 0 && jointCount == 0;
    }

    public MemberCountDialog(Context context, List<? extends MemberTabsFragment.MemberType> types) {
        // Inflated with no parent; its root later becomes the PopupWindow's content.
        DialogEditMemberBinding b = DialogEditMemberBinding.inflate(LayoutInflater.from(context), null, false);
        // Closing this way leaves the saved values untouched, so the next showAt resets the
        // controls to them.
        b.closeButton.setOnClickListener(v -> dismiss());
        b.confirmButton.setOnClickListener(v -> {
            savedHasSpouse = hasSpouse;
            savedChildCount = childCount;
            savedFriendCount = friendCount;
            savedJointCount = jointCount;
            if (onValuesChangedListener != null) {
                onValuesChangedListener.invoke(savedHasSpouse, savedChildCount, savedFriendCount, savedJointCount);
            }
            dismiss();
            // Checked after the values listener and dismiss, so onConfirmListener runs last. For
            // example, confirming with no spouse and 0 children, 0 friends and 0 joint members
            // fires both listeners, while 2 children fires only the values listener.
            if (isUnchanged()) {
                if (onConfirmListener != null) {
                    onConfirmListener.invoke();
                }
            }
        });

        for (MemberTabsFragment.MemberType type : types) {
            View view;
            switch (type) {
                case Spouse: {
                    RadioButton spouseRadio = new RadioButton(context, null);
                    spouseRadio.setOptions(R.array.order_travel_no_of_applicant);
                    // Full width, with the same top margin from the dimen resource as the other
                    // controls.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(
                            0,
                            spouseRadio.getResources().getDimensionPixelOffset(R.dimen.edit_member_dialog_control_margin_y),
                            0,
                            0
                    );
                    spouseRadio.setLayoutParams(params);
                    spouseRadio.setOnValueChangedListener(index -> {
                        // True only when the picked index equals the ordinal of YesNo.Yes; any
                        // other index means no spouse.
                        hasSpouse = index == OrderViewModel.YesNo.Yes.ordinal();
                        updateButtonText();
                        return Unit.INSTANCE;
                    });
                    view = spouseRadio;
                    break;
                }
                case Children: {
                    TitledNumberPicker childrenPicker = new TitledNumberPicker(context, null);
                    childrenPicker.setTitle(R.string.order_step1_no_of_children);
                    // The picker bounds keep the child count between 0 and 4.
                    childrenPicker.setMinimum(0);
                    childrenPicker.setMaximum(4);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(
                            0,
                            childrenPicker.getResources().getDimensionPixelOffset(R.dimen.edit_member_dialog_control_margin_y),
                            0,
                            0
                    );
                    childrenPicker.setLayoutParams(params);
                    childrenPicker.setOnValueChangedListener(value -> {
                        childCount = value;
                        updateButtonText();
                        return Unit.INSTANCE;
                    });
                    view = childrenPicker;
                    break;
                }
                case Friend: {
                    TitledNumberPicker friendPicker = new TitledNumberPicker(context, null);
                    friendPicker.setTitle(R.string.travel_no_of_relatives_and_friends);
                    // The picker bounds keep the friend count between 0 and 6.
                    friendPicker.setMinimum(0);
                    friendPicker.setMaximum(6);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(
                            0,
                            friendPicker.getResources().getDimensionPixelOffset(R.dimen.edit_member_dialog_control_margin_y),
                            0,
                            0
                    );
                    friendPicker.setLayoutParams(params);
                    friendPicker.setOnValueChangedListener(value -> {
                        friendCount = value;
                        updateButtonText();
                        return Unit.INSTANCE;
                    });
                    view = friendPicker;
                    break;
                }
                case Joint: {
                    TitledNumberPicker jointPicker = new TitledNumberPicker(context, null);
                    jointPicker.setTitle(R.string.joint_info_title);
                    // Only a minimum of 0 is set for the joint count.
                    jointPicker.setMinimum(0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(
                            0,
                            jointPicker.getResources().getDimensionPixelOffset(R.dimen.edit_member_dialog_control_margin_y),
                            0,
                            0
                    );
                    jointPicker.setLayoutParams(params);
                    jointPicker.setOnValueChangedListener(value -> {
                        jointCount = value;
                        updateButtonText();
                        return Unit.INSTANCE;
                    });
                    view = jointPicker;
                    break;
                }
                default:
                    // Any type other than these four makes the constructor throw.
                    throw new NoWhenBranchMatchedException();
            }
            // Controls appear in the container in the order of the type list.
            viewsByType.put(type, view);
            b.container.addView(view);
        }

        FrameLayout content = b.getRoot();
        // Focusable popup that fills the screen. updateButtonText reads this field, so it depends
        // on the constructor having finished.
        popup = new PopupWindow(
                content,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );
    }

    private void updateButtonText() {
        // Binds again to the popup's content view rather than keeping the constructor's binding.
        // It shows the next-step text when nothing is selected and the change text otherwise.
        DialogEditMemberBinding b = DialogEditMemberBinding.bind(popup.getContentView());
        b.confirmButton.setText(
                isUnchanged() ? R.string.edit_member_dialog_button_next_step
                        : R.string.edit_member_dialog_button_change
        );
    }

    public final void showAt(View view) {
        // A call while the popup is visible is ignored, so saved values are not pushed into the
        // controls in the middle of an edit.
        if (popup.isShowing())
            return;

        // The lookup is null for types not passed to the constructor, and the instanceof check
        // then skips that type.
        Object spouseView = viewsByType.get(MemberTabsFragment.MemberType.Spouse);
        // True maps to index 1 and false to 0, while the listener treats the index equal to
        // YesNo.Yes.ordinal() as yes.
        if (spouseView instanceof RadioButton) {
            ((RadioButton) spouseView).setDefaultIndex(savedHasSpouse ? 1 : 0);
        }
        Object childrenView = viewsByType.get(MemberTabsFragment.MemberType.Children);
        if (childrenView instanceof TitledNumberPicker) {
            ((TitledNumberPicker) childrenView).setDefaultValue(savedChildCount);
        }
        Object friendView = viewsByType.get(MemberTabsFragment.MemberType.Friend);
        if (friendView instanceof TitledNumberPicker) {
            ((TitledNumberPicker) friendView).setDefaultValue(savedFriendCount);
        }
        Object jointView = viewsByType.get(MemberTabsFragment.MemberType.Joint);
        if (jointView instanceof TitledNumberPicker) {
            ((TitledNumberPicker) jointView).setDefaultValue(savedJointCount);
        }

        // Placed at 0,0 with no gravity; the anchor view only supplies the window to attach to.
        popup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    public final void dismiss() {
        popup.dismiss();
    }

    /**
     * Like the other restore methods, this sets both the saved and working value so the next
     * showAt and the button text agree; neither listener is called.
     */
    public final void restoreHasSpouse(boolean hasSpouse) {
        savedHasSpouse = hasSpouse;
        this.hasSpouse = hasSpouse;
        updateButtonText();
    }

    public final void restoreChildCount(int childCount) {
        savedChildCount = childCount;
        this.childCount = childCount;
        updateButtonText();
    }

    public final void restoreFriendCount(int friendCount) {
        savedFriendCount = friendCount;
        this.friendCount = friendCount;
        updateButtonText();
    }

    public final void restoreJointCount(int jointCount) {
        savedJointCount = jointCount;
        this.jointCount = jointCount;
        updateButtonText();
    }

    public final void setOnValuesChangedListener(Function4<? super Boolean, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        onValuesChangedListener = listener;
    }

    public final void setOnConfirmListener(Function0<Unit> listener) {
        onConfirmListener = listener;
    }
}
