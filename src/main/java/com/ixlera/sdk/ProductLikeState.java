package com.ixlera.sdk;

import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;

/**
 * Class that defined a check state for like a product action. Used as a logic behind {@link ImageButtonCustomAction}
 */
public class ProductLikeState {

    /**
     * Flag that tells if a product connected to this state is liked or not
     */
    protected boolean liked;

    /**
     * Flag that tells if a product button connected to this state is visible or not
     */
    private boolean enabled;

    /**
     * Custom action object that owns this state
     */
    protected ImageButtonCustomAction customAction;

    public ProductLikeState(ImageButtonCustomAction customAction) {
        this.customAction = customAction;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Sets a product connected to this liked or not. Only when enabled.
     * @param liked - is product liked or not
     */
    public void setLiked(boolean liked) {
        if (enabled) {
            this.liked = liked;
        } else {
            this.liked = false;
        }
    }

    /**
     * Updates state with a parameter given in right conditions
     * @param item - product connected to a button
     * @param visible - is product like button visible or not
     */
    protected void updateState(ContentItem item, boolean visible) {
        enabled = visible;
        if (visible) {
            if (customAction.listener != null) {
                // The listener decides the liked state from the item's model each time the button
                // becomes visible.
                liked = customAction.listener.onStateCheck(item.getModel());
            }
        } else {
            liked = false;
        }
    }

    /**
     * Gets a custom action key for button view to interpret
     * @param liked - flag that tells which action key should be used
     * @return dedicated custom action key required by a button view
     */
    protected String getActionKey(boolean liked) {
        if (liked) return "product.like";
        return "product.dislike";
    }

}
