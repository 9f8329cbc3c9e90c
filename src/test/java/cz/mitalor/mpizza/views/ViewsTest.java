/*
 * Exercises three custom views under Robolectric using the application context, with no activity
 * launched. RobotoEditTextWithErrorIcon shows an error icon without a message, and typing either
 * clears it or, when turned off, leaves it. SYExpandableListView keeps group 0 as a header that
 * stays open beside at most one other open group. SYSpinner reports re-picking the already
 * selected item exactly once.
 */
package cz.mitalor.mpizza.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SimpleExpandableListAdapter;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void errorIconShowsWithoutMessageAndTypingClearsItUnlessTurnedOff() {
        Drawable icon = new ColorDrawable(Color.RED);
        // The icon is drawn with the bounds it already has, so they are set before it is passed to
        // setError.
        icon.setBounds(0, 0, 10, 10);

        RobotoEditTextWithErrorIcon phone = new RobotoEditTextWithErrorIcon(context);
        phone.setError(null, icon);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the icon sits even
        // though the message is null.
        assertSame(icon, phone.getCompoundDrawables()[2]);
        phone.setText("777");
        // Any text change removes the icon while error clearing is on.
        assertNull(phone.getCompoundDrawables()[2]);

        RobotoEditTextWithErrorIcon street = new RobotoEditTextWithErrorIcon(context);
        street.setErrorClearing(false);
        street.setError(null, icon);
        street.setText("Hlavni 1");
        // With clearing turned off, typing keeps the icon.
        assertSame(icon, street.getCompoundDrawables()[2]);
        // The icon can then be removed only by an explicit setError with a null drawable.
        street.setError(null, null);
        assertNull(street.getCompoundDrawables()[2]);
    }

    @Test
    public void menuListKeepsOneCategoryOpenBesideTheHeader() {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            groups.add(Collections.singletonMap("name", "group " + i));
            children.add(Collections.singletonList(Collections.singletonMap("name", "child " + i)));
        }
        // Four groups with one child each; group 0 plays the header. The fgelv wrapper adapter is
        // what this list is given in place of a plain expandable adapter.
        SYExpandableListView list = new SYExpandableListView(context);
        list.setAdapter(new WrapperExpandableListAdapter(new SimpleExpandableListAdapter(context,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1})));

        list.expandHeader();
        list.onGroupClick(1);
        list.onGroupClick(2);
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
        // Clicking group 2 closed group 1 but left the header open.
        assertTrue(list.isGroupExpanded(2));

        // Closes both the header and the last opened group in one call.
        list.collapseLastOpenedGroupAndHeader();
        assertFalse(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(2));

        list.onGroupClick(3);
        list.onGroupClick(3);
        // A second click on the open group closes it again.
        assertFalse(list.isGroupExpanded(3));
    }

    @Test
    public void venueSpinnerReportsAPickOfTheSelectedItemOnce() {
        SYSpinner spinner = new SYSpinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"A", "B"}));
        final List<Integer> picked = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                picked.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Robolectric's spinner reports every setSelection itself; a device's reports no
        // reselection, which this property makes Robolectric do too.
        spinner.setSelection(0);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // Under device behaviour 0 is already selected, so the platform reports nothing here.
            // The second entry in picked can come only from SYSpinner itself, and the exact list
            // rules out both a missing report and a double one.
            spinner.setSelection(0);
        } finally {
            // Cleared in finally so the property never leaks into later tests in the same JVM.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        assertEquals(Arrays.asList(0, 0), picked);
    }
}
