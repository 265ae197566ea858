package com.daltatro.etnamobile.android.fragment.watchlist;

import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.fragment.BaseTFHColumnEditorFragment;

/**
 * "Columns" tab of the quote screen editor: the columns of the quotes table.
 */
public class QuoteColumnEditorFragment extends BaseTFHColumnEditorFragment<WatchListSecurity> {
}
