/*
 * Item animator for RecyclerView that slides removed items off to the right while fading them, and
 * animates vertical moves; adds and changes keep DefaultItemAnimator behaviour. animateMove and
 * animateRemove each start their own ValueAnimator at once instead of queueing for
 * runPendingAnimations. Both report start and finish through the dispatch callbacks so
 * RecyclerView can recycle the holder. Both reset alpha and translation first and restore them on
 * end, so reused holders start from a neutral state.
 */
package com.oblafen.horsebrowser.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class SlideOutRightAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // Only vertical distance is animated. A move with no vertical change finishes at once, and
        // returning false reports that nothing is pending.
        final int deltaY = toY - fromY;

        if (deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }

        resetAnimation(holder);

        final float startY = view.getTranslationY();
        // The view already sits at its new layout position, so it is shifted back by deltaY to
        // appear at the old spot. Example: fromY 100 and toY 300 give deltaY 200, so it starts at
        // -200 (startY is 0 after the reset) and is at -100 when fraction is 0.5.
        view.setTranslationY(startY - deltaY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(getMoveDuration());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                view.setTranslationY(startY - deltaY * (1 - fraction));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel restores the translation but does not dispatch move-finished; only
                // onAnimationEnd does.
                view.setTranslationY(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0f);
                dispatchMoveFinished(holder);
            }
        });
        animator.start();
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);

        final View view = holder.itemView;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(getRemoveDuration());

        // Width is captured once at the start. Example: width 400 at fraction 0.25 gives
        // translationX 100 and alpha 0.75 of the starting alpha.
        final float width = view.getWidth();

        final float startX = view.getTranslationX();
        final float startAlpha = view.getAlpha();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                view.setTranslationX(startX + width * fraction);
                view.setAlpha(startAlpha * (1 - fraction));
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setAlpha(1f);
                view.setTranslationX(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha and position are restored before dispatching finish, so the recycled
                // holder reappears fully visible and in place.
                view.setAlpha(1f);
                view.setTranslationX(0f);
                dispatchRemoveFinished(holder);
            }
        });
        animator.start();
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
    }

    @Override
    public void endAnimations() {
        super.endAnimations();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);

    }

    @Override
    public boolean isRunning() {
        return super.isRunning();
    }

    /**
     * Puts the item view back to full alpha and zero translation. It tolerates a null holder, and
     * it does not stop an animator that is already running.
     */
    public final void resetAnimation(RecyclerView.ViewHolder holder) {
        if (holder != null) {
            holder.itemView.setAlpha(1f);
            holder.itemView.setTranslationX(0f);
            holder.itemView.setTranslationY(0f);
        }
    }

    @Override
    public long getMoveDuration() {
        // Moves and removals both use a fixed 200 ms instead of the configurable defaults.
        return 200;
    }

    @Override
    public long getRemoveDuration() {
        return 200;
    }
}
