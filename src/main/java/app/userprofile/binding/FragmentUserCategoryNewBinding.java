/*
 * Holds typed references to the twelve views of the fragment_user_category_new layout, covering a
 * toolbar, a search view with a filter icon, two RecyclerViews, two empty-state layouts and the
 * bottom buttons, and inflates that layout through the data binding library. Fields are set once
 * in the constructor from views a concrete subclass resolves, and both inflate methods return the
 * binding under this abstract type.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaSearchView;
import com.garrefen.library.widget.AhaToolbar;
import com.garrefen.userprofile.R;

public abstract class FragmentUserCategoryNewBinding extends ViewDataBinding {
  public final AhaButton addNewCategoryBtn;

  public final AhaButton btnSave;

  public final AppCompatImageView imvFilter;

  public final LinearLayout layoutBottomButton;

  public final LinearLayout layoutEmpty;

  public final LinearLayout layoutEmptySearch;

  public final RecyclerView rcvCategory;

  public final RecyclerView rcvSubCategory;

  public final AhaSearchView searchView;

  public final AhaToolbar toolbar;

  public final AppCompatTextView tvSearchNotFound;

  public final AppCompatTextView tvSelectCategories;

  /**
   * Parameters follow field declaration order; each is stored as given without checks, and the
   * fields never change afterwards.
   */
  protected FragmentUserCategoryNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AhaButton addNewCategoryBtn, AhaButton btnSave,
      AppCompatImageView imvFilter, LinearLayout layoutBottomButton, LinearLayout layoutEmpty,
      LinearLayout layoutEmptySearch, RecyclerView rcvCategory, RecyclerView rcvSubCategory,
      AhaSearchView searchView, AhaToolbar toolbar, AppCompatTextView tvSearchNotFound,
      AppCompatTextView tvSelectCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCategoryBtn = addNewCategoryBtn;
    this.btnSave = btnSave;
    this.imvFilter = imvFilter;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptySearch = layoutEmptySearch;
    this.rcvCategory = rcvCategory;
    this.rcvSubCategory = rcvSubCategory;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvSearchNotFound = tvSearchNotFound;
    this.tvSelectCategories = tvSelectCategories;
  }

  /**
   * Root supplies layout parameters and attachToRoot decides whether the inflated view is added to
   * it; the default component comes from DataBindingUtil.
   */
  public static FragmentUserCategoryNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCategoryNewBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object _bindingComponent) {
    // The cast holds only while this layout resource maps to this binding type.
    return (FragmentUserCategoryNewBinding)inflateInternal(inflater, R.layout.fragment_user_category_new, root, attachToRoot, _bindingComponent);
  }
}
