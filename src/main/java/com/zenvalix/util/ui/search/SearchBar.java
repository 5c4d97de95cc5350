/*
 * Builds a search bar by inflating a layout into this RelativeLayout and keeping its text field,
 * search icon, progress bar and cancel button. The cancel button starts hidden and appears only
 * through showCancelButton. Pressing it runs the caller's cancel listener, then clears the text
 * and hides itself again. When XML attributes are given, one boolean attribute decides whether the
 * text field can take focus.
 */
package com.zenvalix.util.ui.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenvalix.R;
import com.zenvalix.util.ui.editText.EditTextB2b;

public class SearchBar extends RelativeLayout {
    private EditTextB2b editText;
    private ImageView searchIcon;
    private View btnCancel;
    private ProgressBar loading;
    /**
     * Starts as a no-op so the cancel handler can call it without a null check.
     */
    private OnClickListener onCancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    public SearchBar(Context context) {
        super(context);

        // Passing null skips the styled-attribute block, so focusability stays at the layout's
        // settings.
        this.inflateView(null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.inflateView(attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.inflateView(attrs);
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        // Null is replaced by a new no-op listener, which keeps onCancelClickListener non-null for
        // the cancel handler.
        if (listener != null) {
            onCancelClickListener = listener;
        } else {
            onCancelClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }
    }

    private void inflateView(AttributeSet attrs) {
        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so the lookups below search inside it.
        View content = inflate(getContext(), R.layout.search_bar_new, this);
        editText = content.findViewById(R.id.et_search);
        searchIcon = content.findViewById(R.id.search_icon);
        loading = content.findViewById(R.id.loading_view);
        btnCancel = content.findViewById(R.id.btn_cancel);

        btnCancel.setVisibility(GONE);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs first, so it still sees the old text before the field
                // is cleared.
                onCancelClickListener.onClick(view);
                editText.setText("");
                btnCancel.setVisibility(GONE);
            }
        });

        if (attrs != null) {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.SearchBar);
            // index 1 of the SearchBar styleable: whether the search box accepts focus
            boolean searchActive = styledAttrs.getBoolean(1, true);
            // The TypedArray is read into a local first and recycled before use, since it must not
            // be touched after recycle.
            styledAttrs.recycle();

            editText.setFocusable(searchActive);
            editText.setFocusableInTouchMode(searchActive);
            // Focus is requested whether or not searchActive is set; when the field was made
            // unfocusable, Android turns the request down.
            editText.requestFocus();
        }
    }

    /**
     * One listener is shared by the text field and the icon, so a tap on either runs the same
     * handler.
     */
    public void setOnBoxClickListener(OnClickListener listener) {
        editText.setOnClickListener(listener);
        searchIcon.setOnClickListener(listener);
    }

    public EditText getEditText() {
        return editText;
    }

    public ProgressBar getLoading() {
        return loading;
    }

    public ImageView getSearchIcon() {
        return searchIcon;
    }

    /**
     * Only visibility changes here; the text and the listener are left as they are.
     */
    public void showCancelButton() {
        btnCancel.setVisibility(VISIBLE);
    }

    public void hideCancelButton() {
        btnCancel.setVisibility(GONE);
    }
}
