// Stand-in for net.steamcrafted:load-toast (not served by the registry): a small toast view on top of the activity's content showing text with progress, then success or error.
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class LoadToast {
    private static final long RESULT_SHOWN_MS = 1000;
    private final ViewGroup content;
    private final LinearLayout view;
    private final GradientDrawable background = new GradientDrawable();
    private final ProgressBar progress;
    private final TextView mark;
    private final TextView text;
    private final Runnable hideRunnable = this::hide;
    private List<? extends View> attachedViews = Collections.emptyList();

    /** context must be the activity the toast shows in. */
    public LoadToast(Context context) {
        // Unlike the library, which draws the toast in its own animated view, this stub builds it
        // from plain widgets added to the activity's content frame, with no slide-in or morph
        // animation.
        content = ((Activity) context).findViewById(android.R.id.content);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, 2 * padding, padding);
        view.setElevation(6 * density);
        background.setCornerRadius(20 * density);
        background.setColor(Color.WHITE);
        view.setBackground(background);
        progress = new ProgressBar(context);
        view.addView(progress, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        mark = new TextView(context);
        mark.setTextSize(18);
        mark.setGravity(Gravity.CENTER);
        view.addView(mark, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(padding, 0, 0, 0);
        view.addView(text);
    }

    public LoadToast setText(String message) {
        text.setText(message);
        return this;
    }

    public LoadToast setTextColor(int color) {
        text.setTextColor(color);
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public LoadToast setProgressColor(int color) {
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    public LoadToast setTranslationY(int y) {
        view.setTranslationY(y);
        return this;
    }

    public LoadToast setTranslationY(float y) {
        view.setTranslationY(y);
        return this;
    }

    /** Views disabled while the toast shows progress, enabled again when it ends. */
    public LoadToast setAttachedViews(List<? extends View> views) {
        attachedViews = views;
        return this;
    }

    public LoadToast show() {
        view.removeCallbacks(hideRunnable);
        progress.setVisibility(View.VISIBLE);
        mark.setVisibility(View.GONE);
        if (view.getParent() == null) {
            content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        setAttachedViewsEnabled(false);
        return this;
    }

    public void success() {
        showResult("\u2713", Color.rgb(46, 125, 50));
    }

    public void error() {
        showResult("\u2715", Color.rgb(198, 40, 40));
    }

    public void hide() {
        view.removeCallbacks(hideRunnable);
        content.removeView(view);
        setAttachedViewsEnabled(true);
    }

    private void showResult(String symbol, int color) {
        progress.setVisibility(View.GONE);
        mark.setText(symbol);
        mark.setTextColor(color);
        mark.setVisibility(View.VISIBLE);
        setAttachedViewsEnabled(true);
        view.removeCallbacks(hideRunnable);
        view.postDelayed(hideRunnable, RESULT_SHOWN_MS);
    }

    private void setAttachedViewsEnabled(boolean enabled) {
        for (View attached : attachedViews) {
            attached.setEnabled(enabled);
        }
    }
}
