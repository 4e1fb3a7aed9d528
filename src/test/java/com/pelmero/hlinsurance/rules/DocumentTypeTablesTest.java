/*
 * Lists the documenttype source folder and loads each file's class by name, skipping classes that
 * are not enums. For every enum constant it resolves the string behind getResId through the
 * Robolectric application context. It records a blank label or a label already used by another
 * code of the same table. All problems are gathered first so that one failure lists every one of
 * them.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The document-type tables (package documenttype): each code of each table is labelled, and no two codes of a table share a label. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTypeTablesTest {

    @Test
    public void everyDocumentCodeHasItsOwnLabel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> problems = new ArrayList<>();
        int tables = 0;
        // The path is relative to the test's working directory, so the test must run from the
        // module folder.
        for (File file : new File("src/main/java/documenttype").listFiles()) {
            Class<?> type = Class.forName("documenttype." + file.getName().replace(".java", ""));
            if (!type.isEnum()) {
                continue;
            }
            tables++;
            Map<String, String> codeByLabel = new HashMap<>();
            for (Object constant : type.getEnumConstants()) {
                String label = context.getString((Integer) type.getMethod("getResId").invoke(constant));
                String code = ((Enum<?>) constant).name();
                if (label.trim().isEmpty()) {
                    problems.add(type.getSimpleName() + "." + code + " has no label");
                }
                // put returns the code that held this label before, so a non-null result means two
                // codes of one table share it.
                String other = codeByLabel.put(label, code);
                if (other != null) {
                    problems.add(type.getSimpleName() + ": " + other + " and " + code + " both read \"" + label + "\"");
                }
            }
        }
        // A floor on the table count keeps a scan that finds too few enums from passing with no
        // problems.
        assertTrue(tables > 20);
        // Comparing against an empty list makes the failure message print the whole problem list.
        assertEquals(new ArrayList<String>(), problems);
    }
}
