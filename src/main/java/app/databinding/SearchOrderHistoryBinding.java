/*
 * View binding for the activity_search_order_history layout: it inflates the layout and resolves
 * thirteen child views, plus the root, into final fields. bind is the only place an instance is
 * made, through the private constructor, and it requires every one of those children to be
 * present. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then hands the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.user.R;

public final class SearchOrderHistoryBinding implements ViewBinding {

	/**
	 * Kept private and exposed through getRoot, the ViewBinding accessor.
	 */
	private final ConstraintLayout rootView;

	public final View bgFilter;
	public final LinearLayoutCompat btnFilter;
	public final AppCompatEditText edtSearchOrder;
	public final AppCompatTextView emptyDescriptionText;
	public final AppCompatTextView emptyView;
	public final FrameLayout flSearchBox;
	public final AppCompatImageView imvClearSearch;
	public final LinearLayoutCompat layoutEmptyOrder;
	public final LinearLayout layoutFilter;
	public final RecyclerView rcvOrderList;
	public final Toolbar toolbar;
	public final AppCompatTextView tvFilterTitle;
	public final AppCompatTextView tvResultCount;

	private SearchOrderHistoryBinding(
			ConstraintLayout rootView,
			View bgFilter,
			LinearLayoutCompat btnFilter,
			AppCompatEditText edtSearchOrder,
			AppCompatTextView emptyDescriptionText,
			AppCompatTextView emptyView,
			FrameLayout flSearchBox,
			AppCompatImageView imvClearSearch,
			LinearLayoutCompat layoutEmptyOrder,
			LinearLayout layoutFilter,
			RecyclerView rcvOrderList,
			Toolbar toolbar,
			AppCompatTextView tvFilterTitle,
			AppCompatTextView tvResultCount
	) {
		this.rootView = rootView;
		this.bgFilter = bgFilter;
		this.btnFilter = btnFilter;
		this.edtSearchOrder = edtSearchOrder;
		this.emptyDescriptionText = emptyDescriptionText;
		this.emptyView = emptyView;
		this.flSearchBox = flSearchBox;
		this.imvClearSearch = imvClearSearch;
		this.layoutEmptyOrder = layoutEmptyOrder;
		this.layoutFilter = layoutFilter;
		this.rcvOrderList = rcvOrderList;
		this.toolbar = toolbar;
		this.tvFilterTitle = tvFilterTitle;
		this.tvResultCount = tvResultCount;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static SearchOrderHistoryBinding inflate(LayoutInflater inflater) {
		// With no parent, the inflater has no parent from which to build layout params for the
		// root.
		return inflate(inflater, null, false);
	}

	public static SearchOrderHistoryBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// Passing the parent with attach set to false lets the inflater build the root's layout
		// params from that parent without adding it, and addView then attaches it. With
		// attachToParent true and a null parent, addView throws NullPointerException.
		View root = inflater.inflate(R.layout.activity_search_order_history, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		// bind runs after the root is attached, so a missing child throws while the root is
		// already inside the parent.
		return bind(root);
	}

	public static SearchOrderHistoryBinding bind(View rootView) {
		// Each lookup stores its id first so a missing view can be reported by name.
		int id;
		// When every view is found, control reaches the constructor at the end of the block; a
		// null lookup breaks out with id still holding the missing view's id.
		missingId:
			{
				id = R.id.bgFilter;
				// findChildViewById searches the root's descendants for the id.
				View bgFilter = ViewBindings.findChildViewById(rootView, id);
				if(bgFilter == null) {
					break missingId;
				}

				id = R.id.btnFilter;
				LinearLayoutCompat btnFilter = ViewBindings.findChildViewById(rootView, id);
				if(btnFilter == null) {
					break missingId;
				}

				id = R.id.edtSearchOrder;
				AppCompatEditText edtSearchOrder = ViewBindings.findChildViewById(rootView, id);
				if(edtSearchOrder == null) {
					break missingId;
				}

				// The field names differ from these ids: emptyDescriptionText comes from
				// empty_description_view and emptyView from empty_view.
				id = R.id.empty_description_view;
				AppCompatTextView emptyDescriptionText = ViewBindings.findChildViewById(rootView, id);
				if(emptyDescriptionText == null) {
					break missingId;
				}

				id = R.id.empty_view;
				AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
				if(emptyView == null) {
					break missingId;
				}

				id = R.id.flSearchBox;
				FrameLayout flSearchBox = ViewBindings.findChildViewById(rootView, id);
				if(flSearchBox == null) {
					break missingId;
				}

				id = R.id.imvClearSearch;
				AppCompatImageView imvClearSearch = ViewBindings.findChildViewById(rootView, id);
				if(imvClearSearch == null) {
					break missingId;
				}

				id = R.id.layoutEmptyOrder;
				LinearLayoutCompat layoutEmptyOrder = ViewBindings.findChildViewById(rootView, id);
				if(layoutEmptyOrder == null) {
					break missingId;
				}

				id = R.id.layoutFilter;
				LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
				if(layoutFilter == null) {
					break missingId;
				}

				id = R.id.rcvOrderList;
				RecyclerView rcvOrderList = ViewBindings.findChildViewById(rootView, id);
				if(rcvOrderList == null) {
					break missingId;
				}

				id = R.id.toolbar;
				Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
				if(toolbar == null) {
					break missingId;
				}

				id = R.id.tvFilterTitle;
				AppCompatTextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
				if(tvFilterTitle == null) {
					break missingId;
				}

				id = R.id.tvResultCount;
				AppCompatTextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
				if(tvResultCount == null) {
					break missingId;
				}

				// The cast assumes the layout root is a ConstraintLayout; any other root type
				// throws ClassCastException here.
				return new SearchOrderHistoryBinding((ConstraintLayout) rootView, bgFilter, btnFilter,
						edtSearchOrder, emptyDescriptionText, emptyView, flSearchBox, imvClearSearch,
						layoutEmptyOrder, layoutFilter, rcvOrderList, toolbar, tvFilterTitle,
						tvResultCount);
			}
		// This is reached only through break missingId; getResourceName turns the id into its full
		// name, in the form package:type/entry, for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
