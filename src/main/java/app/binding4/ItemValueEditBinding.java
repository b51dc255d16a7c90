/*
 * Concrete binding for one row of an item-value edit layout. It sets the title to the address of a
 * CodEntryDialog stop item and valueText to a number rendered as text. The container and icon
 * visibility depends on whether a count equals one. Setters store a variable, set a bit in
 * dirtyFlags and request a rebind; executeBindings later takes and clears the flags under the lock
 * and updates only the views whose bits are set. invalidateAll sets bit 0x10, which every mask
 * includes, so the first pass after construction updates all views.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrefen.userprebooking.BR;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

public class ItemValueEditBinding extends InputItemValueBinding {

  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that carry no binding expression to their slot in the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Places edtItemValue in slot 5, which the private constructor passes to the base class first.
    sViewsWithIds.put(R.id.edtItemValue, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final AppCompatTextView valueText;

  /**
   * Starts as -1 with all bits set, so hasPendingBindings reports true even before invalidateAll
   * runs. Bit 0x1 belongs to type, 0x4 and 0x8 to the two integer setters, and 0x10 means
   * everything.
   */
  private long dirtyFlags = -1;

  public ItemValueEditBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and returns a 6-slot array, filling tagged views by index
    // and edtItemValue through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemValueEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 5, 2, 1 and 4 go to the base class fields; slots 0 and 3 are kept here as rootLayout
    // and valueText.
    super(bindingComponent, root, 0
        , (com.garrefen.library.widget.AhaEditText) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.container.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.valueText.setTag(null);
    this.title.setTag(null);
    // setRootTag links the root view back to this binding so the binding can be retrieved from the
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock guards dirtyFlags because setters and executeBindings both read and write it.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // requestRebind schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not use; a variable of the wrong type makes the
    // cast throw ClassCastException.
    boolean variableSet = true;
      if (BR.type == variableId) {
        setType((com.garrefen.userprebooking.delivery.CodEntryDialog.StopAdapter.ItemData) variable);
      }
      else if (BR.value == variableId) {
        setValue((java.lang.String) variable);
      }
      else if (BR.count == variableId) {
        setCount((java.lang.Integer) variable);
      }
      else if (BR.maxCount == variableId) {
        setMaxCount((java.lang.Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setType(@Nullable com.garrefen.userprebooking.delivery.CodEntryDialog.StopAdapter.ItemData Type) {
    this.type = Type;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs observers of this binding that type changed, and requestRebind
    // then schedules the view update.
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }
  @Override
  public void setValue(@Nullable java.lang.String Value) {
    this.value = Value;
  }
  @Override
  public void setCount(@Nullable java.lang.Integer Count) {
    this.maxCount = Count;
    synchronized(this) {
      // Bit 0x4 is tested in executeBindings with mask 0x14, which refreshes valueText.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }
  @Override
  public void setMaxCount(@Nullable java.lang.Integer MaxCount) {
    this.count = MaxCount;
    synchronized(this) {
      // Bit 0x8 is tested with mask 0x18, which drives the container and icon visibility.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.maxCount);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observable fields, so no field change ever marks
    // the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the flags and fields so that the rest of the pass works on stable
    // values.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing inside the lock means a setter running during this pass sets fresh bits and
      // triggers another pass instead of being lost.
      this.dirtyFlags = 0;
    }
    com.garrefen.userprebooking.delivery.CodEntryDialog.StopAdapter.ItemData type = this.type;
    java.lang.Integer maxCount = this.maxCount;
    java.lang.Integer count = this.count;
    java.lang.String typeAddress = null;
    java.lang.String maxCountJavaLangObjectNull = null;
    boolean countIntegerOne = false;

    // Mask 0x11 covers the type bit and the all bit; a null type leaves typeAddress null, so the
    // title receives null text.
    if ((dirtyFlags & 0x11L) != 0) {
      if (type != null) {
        // read type.address
        typeAddress = type.getAddress();
      }
    }
    // String concatenation turns the Integer into text, so 3 becomes "3" and a null Integer
    // becomes "null".
    if ((dirtyFlags & 0x14L) != 0) {
      // read '' + maxCount
      maxCountJavaLangObjectNull = "" + maxCount;
    }
    // safeUnbox maps null to 0, so only a value of exactly 1 makes countIntegerOne true, while 0,
    // 2 or null give false.
    if ((dirtyFlags & 0x18L) != 0) {
      // read ViewDataBinding.safeUnbox(count)
      countIntegerOne = ViewDataBinding.safeUnbox(count) == 1;
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // Both adapters receive the same flag, so the container and icon change together from a
      // single comparison.
      BindingAdapterKt.setInvisible(this.container, countIntegerOne);
      BindingAdapterKt.setVisible(this.icon, countIntegerOne);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      TextViewBindingAdapter.setText(this.valueText, maxCountJavaLangObjectNull);
    }
    // Runs last and only when the type bit or the all bit was set, which leaves the title
    // untouched when only the integers changed.
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.title, typeAddress);
    }
  }
}
