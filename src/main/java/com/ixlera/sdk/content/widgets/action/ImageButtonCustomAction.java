/*
 * Settings for an image button on a content widget card: drawables for the default and selected
 * states, margins, an optional predefined action, and a listener.
 */
package com.ixlera.sdk.content.widgets.action;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

public class ImageButtonCustomAction {

    public Drawable defaultStateDrawable;
    public Drawable selectedStateDrawable;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public PredefinedActionType predefinedAction;
    public Listener listener;
    /**
     * Nothing in this class assigns selectable, so it keeps the default false here.
     */
    private boolean selectable;

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Tells the button's state for a card and receives its taps.
     */
    public interface Listener {
        /**
         * Returns the button state to show for the given model.
         */
        boolean onStateCheck(BaseModel model);

        /**
         * Receives the tapped recommendation, the selected flag and the button itself.
         */
        void onReceiveClickAction(Recommendation recommendation, boolean selected, ImageButton button);
    }
}
