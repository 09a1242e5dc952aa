/*
 * Lists every file in the app's layout and menu resource folders, finds each one's generated R id
 * by reflection, and inflates it with the app theme. Failures are gathered, each with its
 * innermost cause, so one run reports every broken file; the assertion passes only on an empty
 * list.
 */
package com.quatevex.yishopcustomer;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.appcompat.widget.PopupMenu;

import com.zhongcizx.www.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout and menu of the app inflates with the app theme: each view class a layout names
 * exists and accepts the place it stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    @Test
    public void everyLayoutAndMenuOfTheAppInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> names = new ArrayList<>();
        for (String folder : new String[] {"layout", "menu"}) {
            // The path is relative, so the test must run with the module directory as its working
            // directory.
            String[] files = new File("src/main/res/" + folder).list();
            Arrays.sort(files);
            for (String file : files) {
                // Each file is taken to end in ".xml": "a.xml" in the menu folder becomes
                // "menu/a".
                names.add(folder + "/" + file.substring(0, file.length() - ".xml".length()));
            }
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            String[] parts = name.split("/");
            try {
                if (parts[0].equals("menu")) {
                    PopupMenu popup = new PopupMenu(context, new FrameLayout(context));
                    popup.inflate(R.menu.class.getField(parts[1]).getInt(null));
                } else {
                    int layout = R.layout.class.getField(parts[1]).getInt(null);
                    // Attaching to a parent lets layouts with a merge root inflate, as those need
                    // a parent and attachToRoot true.
                    LayoutInflater.from(context).inflate(layout, new FrameLayout(context), true);
                }
            } catch (Throwable e) {
                // Inflation errors come wrapped in other exceptions, so only the innermost cause
                // is kept, the one that names the real problem.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(failures.size() + " of " + names.size() + " files fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
