// Stand-in for net.cachapa.expandablelayout:expandablelayout (not served by the registry): a FrameLayout that shows (expanded) or hides (collapsed) its content.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    /** Starts collapsed. */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout, so app:el_expanded is never read here, unlike the
        // library, which can start the layout expanded from XML.
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (animate && getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) getParent());
        }
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }
}
