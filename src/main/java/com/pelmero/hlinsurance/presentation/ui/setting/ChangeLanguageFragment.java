/*
 * A settings screen where two checkboxes behave as a radio pair to choose English or Hong Kong
 * traditional Chinese. The view model is shared through the hosting activity and holds the current
 * language. Its observed value decides which box is checked, and a user tapping a box writes the
 * matching language back to it. Each resume also logs an analytics event named after this class,
 * but only when the application is an HlApplication.
 */
package com.pelmero.hlinsurance.presentation.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.setting.SettingViewModel;
import app.ui.binding.FragmentChangeLanguageBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;

import kotlin.Unit;

import app.language.Language;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeLanguageFragment extends BaseFragment<SettingViewModel, FragmentChangeLanguageBinding> {
    @Override
    public void onResume() {
        super.onResume();

        final Activity context = getActivity();
        // When the fragment is not attached to an activity, nothing is logged.
        if (context == null) return;

        Intrinsics.checkNotNullExpressionValue(context, "activity ?: return");
        final Application app = context.getApplication();
        // Any other Application type gives null, so no event is logged.
        final HlApplication app2= app instanceof HlApplication ? (HlApplication) app : null;
        if (app2 != null) app2.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // This cast assumes the host is an AppCompatActivity; the title is set only when that
        // activity has an action bar.
        final ActionBar toolbar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (toolbar != null) toolbar.setTitle(R.string.setting_change_language);

        // Using the view lifecycle owner stops these updates once the view is destroyed, even if
        // the fragment itself lives on.
        getViewModel().getLanguage().observe(
                getViewLifecycleOwner(),
                (language) -> updateLanguageSelection(this, language)
        );

        getBinding().chineseCheckbox.setText(R.string.chinese);
        getBinding().englishCheckbox.setText(R.string.english);

        final class ChineseCheckedListener extends Lambda implements Function1 {
            ChineseCheckedListener() {
                super(1);
            }

            @Override
            public Object invoke(final Object checked) {
                onCheckedChanged(((Boolean) checked));
                return Unit.INSTANCE;
            }
            /**
             * Unchecking Chinese while English is also unchecked re-checks Chinese, so one box
             * always stays selected. Checking Chinese clears English and stores ZH_HANT_HK. If
             * clearing English notifies its own listener with false, that listener sees Chinese
             * checked and does nothing.
             */
            public void onCheckedChanged(final boolean isChecked) {
                if (!getBinding().englishCheckbox.isChecked() && !isChecked) {
                    getBinding().chineseCheckbox.setChecked(true);
                    return;
                }
                if (isChecked) {
                    getBinding().englishCheckbox.setChecked(false);
                    getViewModel().setLanguage(Language.ZH_HANT_HK);
                }
            }
        }
        getBinding().chineseCheckbox.setOnValueChangedListener(new ChineseCheckedListener());

        final class EnglishCheckedListener extends Lambda implements Function1 {
            EnglishCheckedListener() {
                super(1);
            }

            @Override
            public Object invoke(final Object p12) {
                onCheckedChanged(((Boolean) p12));
                return Unit.INSTANCE;
            }
            /**
             * This mirrors the Chinese listener: unchecking the only checked box re-checks it, and
             * checking English clears Chinese and stores EN_US.
             */
            public void onCheckedChanged(final boolean isChecked) {
                if (!getBinding().chineseCheckbox.isChecked() && !isChecked) {
                    getBinding().englishCheckbox.setChecked(true);
                    return;
                }
                if (isChecked) {
                    getBinding().chineseCheckbox.setChecked(false);
                    getViewModel().setLanguage(Language.EN_US);
                }
            }
        }
        getBinding().englishCheckbox.setOnValueChangedListener(new EnglishCheckedListener());
    }

    @Override
    public FragmentChangeLanguageBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        // The binding is not attached to the container here, because the fragment adds the
        // returned view itself.
        final FragmentChangeLanguageBinding result = FragmentChangeLanguageBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(result , "inflate(layoutInflater, container, false)");
        return result;
    }

    /**
     * Both boxes are cleared first, then only the box matching the language is checked. A null
     * language, or any language other than these two, leaves both boxes unchecked.
     */
    private static void updateLanguageSelection(
            final ChangeLanguageFragment fragment,
            final Language language
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.clearSelections();
        if (language == null) return;
        final Checkbox toCheck;
        switch (language) {
            case EN_US: {
                toCheck = fragment.getBinding().englishCheckbox;
                break;
            }
            case ZH_HANT_HK: {
                toCheck = fragment.getBinding().chineseCheckbox;
                break;
            }
            default: return;
        }
        toCheck.setChecked(true);
    }

    private void clearSelections()  {
        getBinding().englishCheckbox.setChecked(false);
        getBinding().chineseCheckbox.setChecked(false);
    }

    @Override
    public SettingViewModel createViewModel() {
        // Scoping to the activity returns the same SettingViewModel instance to any fragment that
        // requests it from that activity.
        final ViewModel result = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(result, "ViewModelProvider(requir\u2026ingViewModel::class.java)");
        return ((SettingViewModel) result);
    }

}
