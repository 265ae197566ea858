/*
 * Drives PositionTableAdapter under Robolectric with no network. Header cells are built through
 * getView with row -1 and clicked, and the adapter's data list is read back as a comma-joined
 * order of symbols. Each test gets a fresh adapter seeded with three positions whose symbols,
 * quantities and average prices each give a different order. Every sort key and direction
 * therefore yields a distinct string.
 */
package com.daltatro.etnamobile.android.entities.tfh;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.PositionTableAdapter;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.fragment.position.PositionTableModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * Sorting the positions table by tapping column headers. The fixed column sorts by symbol, quantity
 * and average open price in turn, each ascending and then descending.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own would start its analytics and push services.
@Config(application = Application.class)
public class BaseSortableTFHColumnTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);
    /**
     * The list is handed over as BBB, CCC, AAA. The first assertion below shows the adapter
     * presents it by symbol ascending from the start.
     */
    private final PositionTableAdapter adapter = new PositionTableAdapter(context, new PositionTableModel(context),
            Arrays.asList(position("BBB", 1, 10), position("CCC", 2, 30), position("AAA", 3, 20)));

    private static Position position(String symbol, double quantity, double averageOpenPrice) {
        Position position = new Position();
        position.setSymbol(symbol);
        position.setQuantity(quantity);
        position.setAverageOpenPrice(averageOpenPrice);
        return position;
    }

    private String order() {
        return adapter.getDataList().stream().map(Position::getSymbol).collect(Collectors.joining(","));
    }

    private View header(int column) {
        // Row -1 asks the adapter for a header cell. Column -1 is the fixed column and 0 the first
        // other column.
        return adapter.getView(-1, column, null, parent);
    }

    /**
     * Builds a new header each time, so the arrow reflects the adapter's current sort state.
     */
    private int arrowVisibility(int column) {
        return header(column).findViewById(R.id.sortIcon).getVisibility();
    }

    @Test
    public void fixedHeaderCyclesThroughItsFieldsAndDirections() {
        // Taps step from symbol ascending to symbol descending (CCC,BBB,AAA). Then come quantity
        // 1,2,3 (BBB,CCC,AAA), quantity descending (AAA,CCC,BBB), price 10,20,30 (BBB,AAA,CCC) and
        // price descending (CCC,AAA,BBB). The sixth tap wraps back to symbol ascending.
        assertEquals("AAA,BBB,CCC", order());
        List<String> orders = new ArrayList<>();
        for (int tap = 0; tap < 6; tap++) {
            header(-1).performClick();
            orders.add(order());
        }
        assertEquals(Arrays.asList("CCC,BBB,AAA", "BBB,CCC,AAA", "AAA,CCC,BBB", "BBB,AAA,CCC", "CCC,AAA,BBB",
                "AAA,BBB,CCC"), orders);
    }

    @Test
    public void sortingByAnotherColumnRestartsTheFixedColumnCycle() {
        // One tap moves the fixed column to symbol descending, so the last assertion shows the
        // cycle started over rather than moving on to quantity.
        header(-1).performClick();
        assertEquals("CCC,BBB,AAA", order());

        // Sorting by column 0 hides the fixed column's arrow and shows its own.
        header(0).performClick();
        assertEquals(View.INVISIBLE, arrowVisibility(-1));
        assertEquals(View.VISIBLE, arrowVisibility(0));

        // Back on the fixed column, the first tap yields symbol ascending again.
        header(-1).performClick();
        assertEquals("AAA,BBB,CCC", order());
    }
}
