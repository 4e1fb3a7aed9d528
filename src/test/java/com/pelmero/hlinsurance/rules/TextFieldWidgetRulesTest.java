/*
 * Drives a SecureTextField through its inner EditText, editing the Editable directly as typing and
 * pasting do. Every value the field hands to its text-changed listener is recorded in reported.
 * The tests check the length cap, which changes get reported, all-caps, and the number range.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import testsupport.App;
import testsupport.Backend;

/** What the form text field lets a person type and what it reports to the form (SecureTextField). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TextFieldWidgetRulesTest {
    private SecureTextField field;
    private EditText edit;
    /**
     * Filled by the listener set in setUp, one entry per reported change, oldest first.
     */
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        App.beforeEachTest();
        field = new SecureTextField(new ContextThemeWrapper(App.app(), R.style.AppTheme), null);
        edit = SecureTextField.getTextField(field);
        // The listener must return Unit because it is a Kotlin function type.
        field.setOnTextChangedListener(box -> { reported.add(box.getValue()); return Unit.INSTANCE; });
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    @Test
    public void maxLengthCutsTypingAndPastingButKeepsSurrogatePairsWhole() {
        field.setMaxLength(5);
        // Set a second time; the checks below still see a cap of exactly five characters.
        field.setMaxLength(5);
        edit.getText().append("abc");
        // A paste of five onto "abc" keeps only the two that fit: "abc" + "de" = "abcde".
        edit.getText().append("defgh");
        assertEquals("abcde", edit.getText().toString());
        // At the cap, a further character is dropped entirely.
        edit.getText().append("x");
        assertEquals("abcde", edit.getText().toString());
        // Replacing all five with "1234" leaves room for exactly one char.
        edit.getText().replace(0, 5, "1234");
        // The emoji is two chars (a surrogate pair); only one fits, and neither half is kept
        // rather than a lone half.
        edit.getText().append("\uD83D\uDE00");
        assertEquals("1234", edit.getText().toString());
        // The listener's last report matches the text that survived the cut.
        assertEquals("1234", reported.get(reported.size() - 1));
    }

    @Test
    public void typingIsReportedButSettingTextIsNot() {
        field.setText(new app.event.ValueBox<>("Chan"));
        assertEquals("Chan", edit.getText().toString());
        // Setting text puts the cursor after it, at index 4 for "Chan".
        assertEquals(4, edit.getSelectionEnd());
        // Text set in code reaches the listener zero times; only edits after this are reported.
        assertEquals(0, reported.size());
        edit.getText().append(" Tai");
        assertEquals("Chan Tai", reported.get(reported.size() - 1));
        field.setAllCaps();
        edit.getText().append(" man");
        // All-caps affects only text typed after it: " man" becomes " MAN" while "Chan Tai" keeps
        // its case.
        assertEquals("Chan Tai MAN", edit.getText().toString());
    }

    @Test
    public void numberRangeAppliesOnlyToPlainNumberFields() {
        // The field's input type is still text here, so the range is not enforced and "99" stays.
        field.setNumberRange(10, 1);
        edit.getText().append("99");
        assertEquals("99", edit.getText().toString());
        edit.getText().clear();
        edit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        // Set again after switching to TYPE_CLASS_NUMBER; the range takes effect only now.
        field.setNumberRange(10, 1);
        edit.getText().append("7");
        edit.getText().append("5");
        // "7" then "5" would make 75, above 10, so the "5" is refused and "7" stays.
        assertEquals("7", edit.getText().toString());
        edit.getText().replace(0, 1, "10");
        // Replacing "7" with "10" is accepted, so 10 itself lies inside the range.
        assertEquals("10", edit.getText().toString());
    }
}
