// Stand-in for com.github.atownsend:swipe-open-helper (not served by the registry): a view holder whose swipe view can be swiped open.
package atownsend.swipeopenhelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSwipeOpenViewHolder extends RecyclerView.ViewHolder {
    public BaseSwipeOpenViewHolder(View itemView) {
        super(itemView);
    }

    public abstract View getSwipeView();

    public abstract float getStartHiddenViewSize();

    public abstract float getEndHiddenViewSize();

    public abstract void notifyStartOpen();

    public abstract void notifyEndOpen();
}
