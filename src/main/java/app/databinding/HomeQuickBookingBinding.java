/*
 * Declares the typed view fields and the two bound values of the quick booking card.
 * HomeQuickBookingBindingImpl fills every field from its mapped bindings array, and its setters
 * write stop and selected before scheduling a rebind. Seven fields are nested bindings of included
 * layouts; the rest are plain views. Callers change stop and selected through the abstract setters
 * and read selected back with isSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.RouteStop;
import com.garrefen.userwidget.TypeWriterTextView;

/**
 * Abstract binding for the home quick booking card. It only holds views and the stop and selected
 * values; inflation and binding live in subclasses.
 */
public abstract class HomeQuickBookingBinding extends ViewDataBinding {

	/**
	 * The Impl fills this from bindings[1]; every field here is matched to a slot by constructor
	 * position, not by name.
	 */
	public final View rootView;
	public final FrameLayout startFrame;
	public final FrameLayout endFrame;
	public final ConstraintLayout topLayout;
	public final ConstraintLayout bottomLayout;
	public final FrameLayout timelineFrame;
	/**
	 * These three, plus startInclude, middleInclude, endInclude and summaryInfo, are child
	 * bindings. The Impl registers them with setContainedBinding and forwards invalidation,
	 * lifecycle owner and execution to each one.
	 */
	public final ShimmerBaseBinding startInfo;
	public final ShimmerBaseBinding middleInfo;
	public final ShimmerBaseBinding endInfo;
	public final RouteStopBinding startInclude;
	public final RouteStopBinding middleInclude;
	public final RouteStopBinding endInclude;
	public final AppCompatImageView startIcon;
	public final AppCompatImageView endIcon;
	public final LinearLayoutCompat startContainer;
	public final LinearLayoutCompat endContainer;
	public final MotionLayout motionLayout;
	public final ShimmerBaseBinding summaryInfo;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final TypeWriterTextView typingText;
	public final AppCompatTextView addressText;
	public final AppCompatTextView timeText;
	public final AppCompatTextView priceText;
	public final AppCompatTextView statusText;
	public final View divider;
	public final View bottomDivider;

	/**
	 * The Impl passes 7 for _localFieldCount, matching the seven cases of its onFieldChange, one
	 * per child binding.
	 */
	protected HomeQuickBookingBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			View rootView,
			FrameLayout startFrame,
			FrameLayout endFrame,
			ConstraintLayout topLayout,
			ConstraintLayout bottomLayout,
			FrameLayout timelineFrame,
			ShimmerBaseBinding startInfo,
			ShimmerBaseBinding middleInfo,
			ShimmerBaseBinding endInfo,
			RouteStopBinding startInclude,
			RouteStopBinding middleInclude,
			RouteStopBinding endInclude,
			AppCompatImageView startIcon,
			AppCompatImageView endIcon,
			LinearLayoutCompat startContainer,
			LinearLayoutCompat endContainer,
			MotionLayout motionLayout,
			ShimmerBaseBinding summaryInfo,
			AppCompatTextView titleText,
			AppCompatTextView subtitleText,
			TypeWriterTextView typingText,
			AppCompatTextView addressText,
			AppCompatTextView timeText,
			AppCompatTextView priceText,
			AppCompatTextView statusText,
			View divider,
			View bottomDivider
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootView = rootView;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		this.topLayout = topLayout;
		this.bottomLayout = bottomLayout;
		this.timelineFrame = timelineFrame;
		this.startInfo = startInfo;
		this.middleInfo = middleInfo;
		this.endInfo = endInfo;
		this.startInclude = startInclude;
		this.middleInclude = middleInclude;
		this.endInclude = endInclude;
		this.startIcon = startIcon;
		this.endIcon = endIcon;
		this.startContainer = startContainer;
		this.endContainer = endContainer;
		this.motionLayout = motionLayout;
		this.summaryInfo = summaryInfo;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.typingText = typingText;
		this.addressText = addressText;
		this.timeText = timeText;
		this.priceText = priceText;
		this.statusText = statusText;
		this.divider = divider;
		this.bottomDivider = bottomDivider;
	}

	/**
	 * The Impl stores the value, marks bit 0x100 and requests a rebind, so visibility changes on
	 * the next binding pass rather than at once.
	 */
	public abstract void setSelected(boolean v);

	/**
	 * The Impl stores the value, marks bit 0x80 and requests a rebind; the address texts are only
	 * recomputed later in executeBindings.
	 */
	public abstract void setStop(RouteStop v);

	/**
	 * Reads the stored field, so it reflects the last setSelected call even before the rebind has
	 * run, and is false before any call.
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Written by the subclass setter and read by executeBindings, which copies it to a local
	 * first.
	 */
	protected RouteStop stop;

	protected boolean selected;

}
