/*
 * Shows four marketing-consent checkboxes (mail, email, SMS, phone) with HTML-formatted labels and
 * keeps a MarketingConsent value that mirrors them. Each checkbox listener builds a new
 * MarketingConsent with only its own slot replaced and passes it to the registered listener.
 * setConsent goes the other way, copying a supplied value into the field and the checkboxes.
 * createBinding inflates the layout and attaches it to this view.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.MarketingConsentViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.event.ValueBox;

public final class MarketingConsentView extends BindingLinearLayout<MarketingConsentViewBinding>
{
    /**
     * Starts with all four slots boxed as false, so the first checkbox change has real values to
     * copy into the other three slots. The listeners below use the constructor order email, mail,
     * phone, sms.
     */
    private MarketingConsent consent = new MarketingConsent(
        new ValueBox<>(false),
        new ValueBox<>(false),
        new ValueBox<>(false),
        new ValueBox<>(false)
    );

    /**
     * Null until setOnMarketingConsentChangedListener is called; changes made before then only
     * update the consent field.
     */
    @Nullable
    private Function1<? super MarketingConsent, Unit> consentListener;

    public MarketingConsentView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // String.format gets no arguments here, so a lone percent sign in the resource would make
        // it throw; percent signs must be written as %%. Html.fromHtml then turns the markup into
        // styled text.
        @SuppressWarnings("deprecation")
        Spanned mailDeclarationText = Html.fromHtml(
            String.format(getBinding().noMailCheckbox.getResources().getString(R.string.signup_step4_marketing_mail)),
            Html.FROM_HTML_MODE_COMPACT
        );
        getBinding().noMailCheckbox.setText(mailDeclarationText);
        getBinding().noMailCheckbox.setOnValueChangedListener(new Function1<Boolean, Unit>()
        {
            @Override
            public Unit invoke(Boolean checked)
            {
                // Replaces only the mail slot, the second argument, and keeps the other three from
                // the current value; the listener receives the new object.
                consent = new MarketingConsent(consent.getEmail(), new ValueBox<>(checked), consent.getPhone(), consent.getSms());
                // Reading the field once into a local means the null check and the call see the
                // same listener.
                Function1<? super MarketingConsent, Unit> listener = consentListener;
                if (listener != null) {
                    listener.invoke(consent);
                }
                return Unit.INSTANCE;
            }
        });

        @SuppressWarnings("deprecation")
        Spanned emailDeclarationText = Html.fromHtml(
            String.format(getBinding().noEmailCheckbox.getResources().getString(R.string.signup_step4_marketing_email)),
            Html.FROM_HTML_MODE_COMPACT
        );
        getBinding().noEmailCheckbox.setText(emailDeclarationText);
        getBinding().noEmailCheckbox.setOnValueChangedListener(new Function1<Boolean, Unit>()
        {
            @Override
            public Unit invoke(Boolean checked)
            {
                // Email is the first constructor argument.
                consent = new MarketingConsent(new ValueBox<>(checked), consent.getMail(), consent.getPhone(), consent.getSms());
                Function1<? super MarketingConsent, Unit> listener = consentListener;
                if (listener != null) {
                    listener.invoke(consent);
                }
                return Unit.INSTANCE;
            }
        });

        @SuppressWarnings("deprecation")
        Spanned smsDeclarationText = Html.fromHtml(
            String.format(getBinding().noSmsCheckbox.getResources().getString(R.string.signup_step4_marketing_sms)),
            Html.FROM_HTML_MODE_COMPACT
        );
        getBinding().noSmsCheckbox.setText(smsDeclarationText);
        getBinding().noSmsCheckbox.setOnValueChangedListener(new Function1<Boolean, Unit>()
        {
            @Override
            public Unit invoke(Boolean checked)
            {
                // SMS is the fourth constructor argument.
                consent = new MarketingConsent(consent.getEmail(), consent.getMail(), consent.getPhone(), new ValueBox<>(checked));
                Function1<? super MarketingConsent, Unit> listener = consentListener;
                if (listener != null) {
                    listener.invoke(consent);
                }
                return Unit.INSTANCE;
            }
        });

        @SuppressWarnings("deprecation")
        Spanned phoneDeclarationText = Html.fromHtml(
            String.format(getBinding().noPhoneCheckbox.getResources().getString(R.string.signup_step4_marketing_phone)),
            Html.FROM_HTML_MODE_COMPACT
        );
        getBinding().noPhoneCheckbox.setText(phoneDeclarationText);
        getBinding().noPhoneCheckbox.setOnValueChangedListener(new Function1<Boolean, Unit>()
        {
            @Override
            public Unit invoke(Boolean checked)
            {
                // Phone is the third constructor argument.
                consent = new MarketingConsent(consent.getEmail(), consent.getMail(), new ValueBox<>(checked), consent.getSms());
                Function1<? super MarketingConsent, Unit> listener = consentListener;
                if (listener != null) {
                    listener.invoke(consent);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A null argument is ignored, leaving both the field and the checkboxes as they were. A slot
     * holding a null box is shown unchecked. For example, a consent whose mail box is null
     * unchecks noMailCheckbox, while the stored object still holds null there.
     */
    public void setConsent(@Nullable MarketingConsent consent)
    {
        if (consent != null) {
            this.consent = consent;
            ValueBox<Boolean> mail = consent.getMail();
            getBinding().noMailCheckbox.setChecked(mail != null ? mail.getValue() : false);

            ValueBox<Boolean> email = consent.getEmail();
            getBinding().noEmailCheckbox.setChecked(email != null ? email.getValue() : false);

            ValueBox<Boolean> sms = consent.getSms();
            getBinding().noSmsCheckbox.setChecked(sms != null ? sms.getValue() : false);

            ValueBox<Boolean> phone = consent.getPhone();
            getBinding().noPhoneCheckbox.setChecked(phone != null ? phone.getValue() : false);
        }
    }

    @NonNull
    @Override
    public MarketingConsentViewBinding createBinding(@NonNull LayoutInflater layoutInflater)
    {
        MarketingConsentViewBinding binding = MarketingConsentViewBinding.inflate(
            layoutInflater,
            this,
            true
        );
        return binding;
    }

    public void setTitleResId(@StringRes int titleResId)
    {
        getBinding().contentDeclaration.setText(titleResId);
    }

    public void setSubtitleResId(@StringRes int subtitleResId)
    {
        getBinding().understandingDeclaration.setText(subtitleResId);
    }

    /**
     * Unlike the checkbox labels, this text goes through Html.fromHtml without String.format, so
     * percent signs need no escaping.
     */
    @SuppressWarnings("deprecation")
    public void setNoteHtmlResId(@StringRes int noteHtmlResId)
    {
        getBinding().noHopeReceiveDeclaration.setText(
            Html.fromHtml(getResources().getString(noteHtmlResId), Html.FROM_HTML_MODE_COMPACT)
        );
    }

    public void setOnMarketingConsentChangedListener(@NonNull Function1<? super MarketingConsent, Unit> listener)
    {
        this.consentListener = listener;
    }
}
