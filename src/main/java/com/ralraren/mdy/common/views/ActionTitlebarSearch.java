/*
 * A shop search title bar that switches between a collapsed bar, which shows a hint or the last
 * keyword, and an expanded bar with an input field, while a ListView supplied by the host shows
 * the saved history. The listener classes in this package share the package-private fields.
 * SearchOpenClickListener expands the bar and loads the history. SearchSubmitClickListener and
 * HistoryItemClickListener save a keyword and call the SearchListener, and they collapse the bar
 * through resetSearch, as SearchCancelClickListener does. setupSearch must be called before any of
 * this works, because it supplies historyList and wires every listener.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.module.shop.ShopNameAdapter;

import java.util.ArrayList;

/**
 * Title bar with a shop search box and a search history list.
 */
public class ActionTitlebarSearch extends RelativeLayout {
    TextView cancelText;
    private TextView hintText;
    ImageView clearButton;
    EditText searchInput;
    private RelativeLayout cancelArea;
    private RelativeLayout searchButton;
    ImageView searchIcon;
    LinearLayout searchBar;
    RelativeLayout searchTitleBar;
    ListView historyList;
    /**
     * Reloaded from preferences each time the bar expands. Submitted keywords are inserted at
     * index 0, so the newest entry comes first.
     */
    ArrayList<String> history;
    /**
     * The last submitted keyword. resetSearch shows it as the hint and restores it into the input.
     */
    String keyword;

    ShopNameAdapter historyAdapter;
    SearchListener searchListener;
    TextWatcher textWatcher = new SearchTextWatcher(this);

    public ActionTitlebarSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ActionTitlebarSearch(Context context) {
        super(context);
        initViews(context);
    }

    final void resetSearch() {
        historyList.setVisibility(View.GONE);
        // Dropping the adapter means the next expansion builds a new one from freshly read
        // preferences.
        historyAdapter = null;

        searchTitleBar.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.GONE);

        // The input is cleared first so that the no-keyword branch leaves it empty. With a
        // keyword, the text is set again and the cursor is put at its end; for example, keyword
        // "tea" gives selection 3.
        searchInput.setText("");
        clearButton.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        // A visible searchIcon marks the collapsed state. SearchSubmitClickListener checks this to
        // decide whether a tap submits a search.
        searchIcon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(keyword)) {
            hintText.setText(keyword);
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
        } else {
            hintText.setText(R.string.hint_open_search_shop);
        }

        // Hides the soft keyboard for this view's window after collapsing.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_actionbar_search, this);
        hintText = (TextView) findViewById(R.id.search_default_txt);
        searchTitleBar = (RelativeLayout) findViewById(R.id.head_search_title);
        searchBar = (LinearLayout) findViewById(R.id.head_search_bar);
        cancelArea = (RelativeLayout) findViewById(R.id.search_cancel_area);
        searchInput = (EditText) findViewById(R.id.search_input);
        clearButton = (ImageView) findViewById(R.id.search_clear);
        cancelText = (TextView) findViewById(R.id.search_cancel);

        searchIcon = (ImageView) findViewById(R.id.search_btn);
        searchButton = (RelativeLayout) findViewById(R.id.head_right_layout);
    }

    /**
     * The footer row follows the adapter's items. HistoryItemClickListener therefore treats any
     * position at or past the history size as a tap on the clear-history footer.
     */
    public final void setupSearch(ListView listView, SearchListener searchListener) {
        this.searchListener = searchListener;
        historyList = listView;
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View footer = inflater.inflate(R.layout.widget_list_footer_clear_search_history, null);
        historyList.addFooterView(footer);

        searchTitleBar.setOnClickListener(new SearchOpenClickListener(this));

        searchInput.addTextChangedListener(textWatcher);

        clearButton.setOnClickListener(new SearchClearClickListener(this));
        cancelArea.setOnClickListener(new SearchCancelClickListener(this));
        searchButton.setOnClickListener(new SearchSubmitClickListener(this));

    }

    /**
     * true selects the titlebar variant of the search drawable; false selects the actionbar
     * variant.
     */
    public final void updateSearchIcon(boolean titlebar) {
        if (titlebar) {
            searchIcon.setImageResource(R.drawable.btn_titlebar_search_2x);
        } else {
            searchIcon.setImageResource(R.drawable.btn_actionbar_search_2x);
        }
    }
}
