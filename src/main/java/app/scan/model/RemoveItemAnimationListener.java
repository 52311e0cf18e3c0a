/*
 * Updates the adapter's state around the slide-out animation of one result row. Start sets the
 * adapter's animating flag, which blocks row clicks and further removal animations. End removes
 * the item at the captured position and marks the row's holder discarded, so getView inflates a
 * new view instead of reusing this one. It then clears the flag, prunes deleted items and
 * refreshes the list.
 */
package app.scan.model;

import android.view.View;
import android.view.animation.Animation;

public final class RemoveItemAnimationListener implements Animation.AnimationListener {
    public final ScanResultAdapter adapter;
    public final int position;
    public final View itemView;

    public RemoveItemAnimationListener(int position, View itemView, ScanResultAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        adapter.animating = true;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Removal uses the position captured when the animation was created. Items removed before
        // this point shift the indexes.
        adapter.items.remove(position);
        adapter.items.size();
        ((ResultViewHolder) itemView.getTag()).discarded = true;
        adapter.animating = false;
        adapter.removeDeletedItems();
        adapter.notifyDataSetChanged();
    }
}
