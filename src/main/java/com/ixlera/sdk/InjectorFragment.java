/*
 * Base fragment that fills injector page views from page data and forwards user actions to the
 * hosting activity. onAttach stores the host context as a Logger2, and onDetach puts back a
 * placeholder logger, so clicks reach the host only while the fragment is attached. bindPage is
 * the entry point. It finds the root, close button and button views by id and styles them. It then
 * attaches the page action to the button or, when the button is disabled, to the whole root
 * layout.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixlera.sdk.core.utils.ViewUtils;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.Alignment;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;

public abstract class InjectorFragment extends Fragment {

    /**
     * Placeholder used before attach and after detach, so listener is not null when a click
     * arrives.
     */
    private Logger2 listener = Logger2.MISSING_CONTEXT_LOGGER;

    protected void applyText(TextView textView, Text text) {
        // Size is set in sp; the color must be a string that Color.parseColor accepts, or it
        // throws IllegalArgumentException.
        textView.setText(text.getText());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.getSize());
        textView.setTextColor(Color.parseColor(text.getColor()));
        textView.setAlpha(text.getAlpha());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement Logger2, or this cast throws ClassCastException.
        listener = (Logger2) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = Logger2.MISSING_CONTEXT_LOGGER;
    }

    protected void bindPage(View itemView, BasePage pageData) {
        // The view must contain the root, close_button and button ids. The page's background,
        // close button, button and action must not be null.
        ViewGroup layout = itemView.findViewById(R.id.root);
        ImageView closeButton = itemView.findViewById(R.id.close_button);
        Button button = itemView.findViewById(R.id.button);

        applyBackground(layout, pageData.getBackground());
        applyCloseButton(closeButton, pageData.getCloseButton());
        applyButton(button, pageData.getButton());

        // Example: for a page with a disabled button, the button is hidden and a tap anywhere on
        // the root runs the action.
        View actionButton = pageData.getButton().isEnabled() ? button : layout;
        bindAction(actionButton, pageData.getAction());
    }

    private void bindAction(View actionButton, final Action action) {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action types other than deep link and open URL do nothing on click.
                if (action.getType() == ActionType.DEEP_LINK) {
                    listener.onDeepLink(action.getItem());
                } else if (action.getType() == ActionType.OPEN_URL) {
                    listener.onOpenUrl(action.getItem());
                }
            }
        });
    }

    private void applyBackground(ViewGroup container, Background background) {
        // ViewUtils.addAlpha merges the color and alpha into one string before it is parsed.
        container.setBackgroundColor(Color.parseColor(ViewUtils.addAlpha(background.getColor(), background.getAlpha())));
    }

    private void applyButton(Button button, com.ixlera.sdk.injector.net.model.inject.model.Button buttonData) {
        if (buttonData.isEnabled()) {
            button.setVisibility(View.VISIBLE);
            button.setText(buttonData.getText());
            button.setTextColor(Color.parseColor(buttonData.getTextColor()));

            GradientDrawable background = new GradientDrawable();
            // The corner radius is given in dp and converted to pixels for the drawable.
            background.setCornerRadius(ViewUtils.dp2px(buttonData.getCornerRadius(), getContext()));
            background.setColor(Color.parseColor(buttonData.getButtonColor()));

            button.setBackground(background);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void applyCloseButton(ImageView button, CloseButton closeButtonData) {
        if (closeButtonData.isEnabled()) {
            button.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LEFT places the button at the start edge; any other alignment places it at the end.
            closeLayoutParams.gravity = closeButtonData.getAlignment() == Alignment.LEFT ? Gravity.START : Gravity.END;
            // getDimension returns pixels. Dividing by density turns the value back into dp before
            // dp2px, the same form in which the corner radius is passed.
            final int distance = (int) ViewUtils.dp2px(getResources().getDimension(R.dimen.ixlera_space_medium) / getResources().getDisplayMetrics().density, getContext());
            closeLayoutParams.setMargins(distance, distance, distance, distance);
            button.setLayoutParams(closeLayoutParams);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClose();
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
