/*
 * Walks a view tree from a root view, picks out clickable views to track and wraps each one's
 * click listener so a click is reported before the original handler runs. startTracking runs the
 * steps in order: it resets the list of collected views, collects them, then attaches listeners.
 * Each collected view sits in a ViewState whose enabled flag marks whether its wrapper is already
 * installed.
 */
package com.ixlera.sdk;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrackedViewCollector extends ViewClickTracker {

    private View rootView;
    private ArrayList<ViewState> trackedViews;
    /**
     * Unlike trackedViews, this list is never reset, so a later startTracking skips any view whose
     * id was collected before.
     */
    private ArrayList<Integer> trackedViewIds = new ArrayList<>();
    private static final List<Class> adapterViewClasses = Arrays.asList(AdapterView.class);
    private static final List<Class> editTextClasses = Arrays.asList(EditText.class);

    public TrackedViewCollector(View view){
        rootView = view;
    }

    private boolean isEditText(View childView) {
        for (Class aClass : editTextClasses) {
            if (aClass.isInstance(childView)) {
                return true;
            }
        }

        return false;
    }

    private boolean isTrackableClickable(View childView){
        return childView.isClickable() && !isAdapterView(childView);
    }

    private boolean isAdapterView(View childView){
        for (Class aClass : adapterViewClasses) {
            if (aClass.isInstance(childView)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Needs trackedViews to exist, so startTracking must run first. The existing listener is read
     * before it is replaced, and the flag is set only after setOnClickListener succeeds. If that
     * call throws, the error is logged and the view keeps its original listener.
     */
    public void attachListeners(){
        for (ViewState viewState : trackedViews) {
            final View view = viewState.getView();
            if(!viewState.getEnabled()) {
                final View.OnClickListener clickListener = getOnClickListener(viewState.getView());

                try {
                    // Wraps the existing listener so the click is tracked before it runs
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            trackClick(v, v.getContext().getClass().getName());
                            if (clickListener != null) {
                                clickListener.onClick(v);
                            }
                        }
                    });
                    viewState.setEnabled(true);
                } catch (RuntimeException e) {
                    LogUtils.logWithTag("IxleraAutotracking", e.toString());
                }
            }
        }
    }

    /**
     * Ids gathered by earlier runs remain, so this pass collects only views with new ids or with
     * no id.
     */
    public void startTracking(){
        trackedViews = new ArrayList<>();
        collectViews(trackedViewIds);
        attachListeners();
    }

    private boolean isTrackable(View view){
        return view != null && view.isClickable() && !isEditText(view);
    }

    /**
     * Views without an id all share View.NO_ID, so they are never treated as already collected
     * by id.
     */
    private boolean isNotTracked(ArrayList<Integer> list, View view){
        return view.getId() == View.NO_ID || !list.contains(view.getId());
    }

    private void collectViews(ArrayList<Integer> trackedViewIds){
        if (rootView instanceof ViewGroup){
            collectChildViews((ViewGroup) rootView, trackedViewIds);
        } else {
            collectView(rootView, trackedViewIds);
        }
    }

    private void collectView(View view,ArrayList<Integer> trackedViewIds){
        if(isTrackable(view) && isNotTracked(trackedViewIds, view)) {
            trackedViewIds.add(view.getId());
            trackedViews.add(new ViewState(false,view));
        }
    }

    /**
     * A ViewGroup is collected when it is clickable and not an AdapterView, and it is searched in
     * either case, so clickable children inside non-clickable containers are still found. A leaf
     * view is collected when it is clickable and not an EditText. Example: a clickable
     * LinearLayout holding a Button, with distinct ids, adds the layout and then the button.
     */
    private void collectChildViews(ViewGroup viewGroup,ArrayList<Integer> trackedViewIds) {

        if(viewGroup == null) {
            return;
        }
        int count = viewGroup.getChildCount();
        for(int i = 0; i < count; i++){
            View childView = viewGroup.getChildAt(i);

            if(childView instanceof ViewGroup){
                if (isTrackableClickable(childView) && isNotTracked(trackedViewIds, childView)){
                    addTrackedView(trackedViewIds, childView);
                }
                collectChildViews((ViewGroup) childView, trackedViewIds);
            } else if(isTrackable(childView) && isNotTracked(trackedViewIds, childView)){
                addTrackedView(trackedViewIds, childView);
            }
        }
    }

    private void addTrackedView(ArrayList<Integer> trackedViewIds, View childView) {
        trackedViewIds.add(childView.getId());
        trackedViews.add(new ViewState(false,childView));
    }

    /**
     * The view id is turned into its resource entry name, and "unknown" is sent when no entry
     * exists. The screen name is the class name of the view's context. Both are passed, with
     * "click", to the inherited trackClick.
     */
    private void trackClick(View v, String screenName){
        TrackerParams.Builder builder = new TrackerParams.Builder();

        try {
            builder.add("viewId", v.getContext().getResources().getResourceEntryName(v.getId()));
        } catch (Resources.NotFoundException e) {
            builder.add("viewId", "unknown");
        }

        builder.add("viewScreen", screenName);
        builder.add("viewType",v.getClass().getSimpleName());
        trackClick(v.getContext().getClass(), "click", builder);
    }
}
