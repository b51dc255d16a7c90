/*
 * Shows a swipeable strip of images using three full-size ImageViews laid side by side as
 * previous, current and next. A drag moves all three together. On release an AnimatorSet either
 * slides them a full width to commit or back to zero, and onAnimationEnd then rotates the view
 * references, loads only the newly exposed neighbour and lays them out again. Images come from a
 * URL array through Glide or a resource-id array through Picasso, indexed by selectedPosition over
 * count items. The views are created in the first onLayout, so images set before that load only
 * when layout runs.
 */
package com.garrefen.library.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

import com.garrefen.library.R;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FilmStripLayout extends ViewGroup implements Animator.AnimatorListener {
    private boolean animating = false;
    private int count;
    private ImageView currView;
    private ImageView nextView;
    private ImageView prevView;
    private int[] resourceIds;
    private int selectedPosition;
    private int touchSlop;
    /**
     * +1 moves to the next image, -1 to the previous, 0 snaps back; it is set on release and read
     * when the animation ends.
     */
    private int pendingDirection = 0;
    private float touchStartX;
    private boolean touchEnabled;
    private long touchDownTime;
    private boolean useRawLoad;
    private int placeholderRes;
    private ImageView.ScaleType scaleType;

    public interface PositionChangeListener {
        void onSelectedPositionChanged(int selectedPosition);
    }

    private String[] urls;
    private boolean dragging = false;

    private RecyclerView scrollableParent;

    private PositionChangeListener positionListener;

    public FilmStripLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilmStripLayout, 0, 0);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        final int styleAttribute = a.getInt(R.styleable.FilmStripLayout_android_scaleType, -1);
        // Only positive values index ScaleType.values(); a missing attribute (-1) or 0 falls back
        // to FIT_CENTER.
        if (styleAttribute > 0) {
            scaleType = ImageView.ScaleType.values()[styleAttribute];
        } else {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        a.recycle();
    }

    private ImageView createImageView(boolean shouldHaveTransition) {
        final ImageView imageView = new ImageView(getContext(), null);
        // Only the current view is created with true, so it alone carries the transition name.
        if (shouldHaveTransition) {
            imageView.setTransitionName(getContext().getString(R.string.order_image));
        }
        imageView.setScaleType(scaleType);
        imageView.setBackgroundColor(Color.BLACK);
        final ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index -1 appends the child; adding in layout does not request another layout pass from
        // inside onLayout.
        addViewInLayout(imageView, 0xFFFFFFFF, p, true);
        // Exact measure specs built from this view's size give the child its full width and
        // height.
        imageView.measure(MeasureSpec.EXACTLY | getWidth(), MeasureSpec.EXACTLY | getHeight());
        return imageView;
    }

    private int horizontalDistance(MotionEvent e) {
        return (int) Math.abs(e.getX() - touchStartX);
    }

    private void loadImage(int position, ImageView imageView) {
        // The URL array is checked first; a position outside the active array loads nothing and
        // leaves the view's current image. Without raw load, Glide skips both its disk and memory
        // caches.
        if (urls != null && position >= 0 && position < urls.length) {
            if (useRawLoad) {
                Glide.with(this)
                        .load(urls[position])
                        .placeholder(placeholderRes)
                        .into(imageView);
            } else {
                Glide.with(this)
                        .load(urls[position])
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(placeholderRes)
                        .into(imageView);
            }
        } else if (resourceIds != null && position >= 0 && position < resourceIds.length) {
            Picasso.get().load(resourceIds[position]).into(imageView);
        }
    }

    private void layoutImages() {
        // Clears drag translation and places the views at -width, 0 and +width, so translating all
        // three by the same amount slides the strip.
        prevView.setTranslationX(0);
        currView.setTranslationX(0);
        nextView.setTranslationX(0);
        prevView.layout(-getWidth(), 0, 0, getHeight());
        currView.layout(0, 0, getWidth(), getHeight());
        nextView.layout(getWidth(), 0, 2 * getWidth(), getHeight());
    }

    private void refreshImages() {
        if (currView != null) {
            loadImage(selectedPosition, currView);
            loadImage(getNextPosition(), nextView);
            loadImage(getPreviousPosition(), prevView);
        }
    }

    private int getNextPosition() {
        // Wraps around: with count 5, the next position after 4 is 0.
        if (selectedPosition == count - 1) {
            return 0;
        } else {
            return selectedPosition + 1;
        }
    }

    private int getPreviousPosition() {
        // With count 5, the previous position before 0 is 4; with count 0 this returns -1, which
        // loadImage ignores.
        if (selectedPosition == 0) {
            return count - 1;
        } else {
            return selectedPosition - 1;
        }
    }

    public void setGlideUrls(String[] urls, Boolean useRawLoad, int placeHolder) {
        // The Glide options are stored before setUrls so that its refresh already uses them.
        this.useRawLoad = useRawLoad;
        this.placeholderRes = placeHolder;
        setUrls(urls);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Logger.log("Alex", "OnAnimation End");
        // Advancing wraps past the last item to 0. The old previous view becomes the new next
        // view, which layoutImages then places on the right before the next image is loaded into
        // it.
        if (pendingDirection > 0) {
            selectedPosition++;
            if (selectedPosition >= count) {
                selectedPosition = 0;
            }
            // shift the three image views: the old previous view is reused as the new next view

            final ImageView temp = prevView;
            prevView = currView;
            currView = nextView;
            nextView = temp;
            loadImage(getNextPosition(), nextView);

            if (positionListener != null) {
                positionListener.onSelectedPositionChanged(selectedPosition);
            }
        } else if (pendingDirection < 0) {
            // The mirror case: wraps below 0 to count - 1, and the old next view is reused as the
            // new previous view.
            selectedPosition--;
            if (selectedPosition < 0) {
                selectedPosition = count - 1;
            }

            final ImageView temp = nextView;
            nextView = currView;
            currView = prevView;
            prevView = temp;
            loadImage(getPreviousPosition(), prevView);
            if (positionListener != null) {
                positionListener.onSelectedPositionChanged(selectedPosition);
            }
        }
        // reset translations and positions, ready for the next swipe
        layoutImages();
        // Cleared only after relayout, so a new gesture starts with the views back in place;
        // listeners are removed because each release builds a new set.
        animating = false;
        animation.removeAllListeners();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While animating, the gesture is never taken from the children.
        if (animating) return false;
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                dragging = false;
                return false;

            case MotionEvent.ACTION_MOVE:
                if (dragging)
                    return true;
                final int deltaX = horizontalDistance(event);
                // Intercepts only a single-finger horizontal move beyond the touch slop; once
                // dragging, the rest of the gesture is intercepted too, so onTouchEvent receives
                // the moves.
                if (deltaX > touchSlop && event.getPointerCount() == 1) {
                    dragging = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs only when size or position changed; the three views are created on the first such
        // pass and reused afterwards.
        if (changed) {
            if (getChildCount() == 0) {
                prevView = createImageView(false);
                currView = createImageView(true);
                nextView = createImageView(false);
            }
            layoutImages();

            refreshImages();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        // Returning false on DOWN means the rest of the gesture is not delivered here.
        if (urls == null && resourceIds == null) return false;
        float deltaX = 0;
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                // ask parent not scrolling when using this view
                // once message sent, no view can change scroll x,y
                if (scrollableParent != null)
                    scrollableParent.requestDisallowInterceptTouchEvent(true);
                // Prevent rapid clicking -> animation running, reject new request
                if (animating) return false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is released on the direct parent, which may differ from the scrollable
                // parent set on DOWN.
                getParent().requestDisallowInterceptTouchEvent(false);
                deltaX = event.getX() - touchStartX;
                // no move to the previous image at the 1st image, no move to the next image at the last image
                if ((selectedPosition != 0 || !(deltaX > 0)) && (selectedPosition != (count - 1) || !(deltaX < 0))) {
                    // Measured from DOWN over the whole gesture, so a short quick fling can
                    // commit.
                    final long duration = System.currentTimeMillis() - touchDownTime;
                    pendingDirection = 0;
                    // With width 1000, a drag of -250 exceeds 200 and commits; -60 within 500 ms
                    // exceeds 50 and also commits; -30 leaves toValue 0 and the views slide back.
                    float toValue = 0;
                    // deltaX > 1/5 width view -> move to the final position
                    // or swipe so fast -> seem like user want to move faster than animation.
                    if (Math.abs(deltaX) > getWidth() / 5 || duration < 500 && Math.abs(deltaX) > getWidth() / 20) {
                        // direction = +1 -> next image, -1 -> previous
                        pendingDirection = (int) (-deltaX / Math.abs(deltaX));
                        // A drag of -250 gives pendingDirection +1 and toValue -1000, which slides
                        // the current view out to the left.
                        toValue = -pendingDirection * getWidth();
                    }
                    // animate all three views together; the listener on the set swaps them when all are done
                    ObjectAnimator animator = ObjectAnimator.ofFloat(currView, "translationX", toValue);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animator,
                            ObjectAnimator.ofFloat(prevView, "translationX", toValue),
                            ObjectAnimator.ofFloat(nextView, "translationX", toValue));
                    // Only the set gets the listener, so the swap in
                    // onAnimationEnd runs once per swipe.
                    set.addListener(this);
                    // onAnimationStart sets animating, which blocks new gestures until the set
                    // ends or is cancelled.
                    set.start();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                deltaX = event.getX() - touchStartX;
                // Dragging past either end is refused even though neighbour loading wraps, so the
                // first and last images act as hard stops.
                if (selectedPosition == 0 && deltaX > 0 || selectedPosition == count - 1 && deltaX < 0) {
                    return false;
                }
                prevView.setTranslationX(deltaX);
                nextView.setTranslationX(deltaX);
                currView.setTranslationX(deltaX);
                break;
        }
        return true;
    }

    public void setCurrentPosition(int selectedPosition) {
        // The position is clamped to count - 1 only when URLs are set; images for it load at once
        // if the views already exist.
        this.selectedPosition = selectedPosition;
        if (urls != null) {
            if (selectedPosition >= count) this.selectedPosition = count - 1;
        }
        refreshImages();
    }

    public void setEnableTouch(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setPositionChangeListener(PositionChangeListener listener) {
        positionListener = listener;
    }

    public void setScrollableParentView(View v) {
        // Other view types are ignored, so only a RecyclerView is asked on DOWN to stop
        // intercepting.
        if (v instanceof RecyclerView) {
            scrollableParent = (RecyclerView) v;
        }
    }

    public void setUrls(String[] urls) {
        // Resets to the first image; a null array throws on urls.length.
        this.urls = urls;
        this.selectedPosition = 0;
        this.count = urls.length;
        refreshImages();
    }

    public void setUrls(final int[] images) {
        // Used only where loadImage's URL check fails, since that check comes first.
        this.resourceIds = images;
        this.selectedPosition = 0;
        this.count = images.length;
        refreshImages();
    }
}
