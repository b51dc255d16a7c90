/*
 * Drives a web-view screen's toolbar from two bindable values. enabled chooses which of two
 * included toolbar bindings is visible and sets the toolbar background colour, and title is pushed
 * to both of them. Setters store the value, set a bit in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose bits are set. The included bindings share this binding's lifecycle owner, invalidation and
 * pending-binding check, and their own bindings run at the end of every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.library.R;
import com.garrefen.library.RequestCodes;

public class WebViewBinding extends ActivityWebViewBinding  {

    /**
     * Slot 1, the toolbar, holds two included layouts whose bindings land in slots 2 and 3 of the
     * array. 6 is the total number of slots, with slot 0 being the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1,
                new String[] {"web_view_custom_toolbar", "wv_light_toolbar"},
                new int[] {2, 3},
                new int[] {R.layout.web_view_custom_toolbar,
                        R.layout.wv_light_toolbar});
        // These views are found by ID rather than by binding tag: webView goes to slot 4 and
        // progressBar to slot 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webView, 4);
        viewIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bits: 0x1 title bar binding changed, 0x2 light toolbar binding changed, 0x4 enabled, 0x8
     * title, 0x10 full invalidation. The field starts as -1 so every bit is set until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 6-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (app.binding.TitleBarBinding) bindings[2]
                , (app.binding.WvLightToolbarBinding) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.garrefen.library.widget.TheWebView) bindings[4]
        );
        // Registering the included bindings as contained makes this binding handle their rebind
        // requests.
        this.setContainedBinding(this.titleBar);
        this.setContainedBinding(this.appBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        // Tags root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first pass, which applies the enabled-driven visibility and colour even
        // though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed. 0x10 alone passes both masks, 0x14 and 0x18,
                // in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        appBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits or if either included binding still has work;
     * the lock guards only this object's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs come from RequestCodes: SECOND_CODE carries enabled and FIRST_CODE carries
        // title. A value of the wrong type throws ClassCastException on these casts, and any other
        // ID returns false without changing anything.
        if (RequestCodes.SECOND_CODE == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (RequestCodes.FIRST_CODE == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // 0x4 passes the 0x14 mask, so the next pass recomputes both toolbars' visibility and
            // the background colour but leaves the title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(RequestCodes.SECOND_CODE);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x8 passes only the 0x18 mask, so the next pass pushes the title to both included
            // bindings without touching visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(RequestCodes.FIRST_CODE);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding and local field 1 is the light toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLightToolbar((app.binding.WvLightToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.TitleBarBinding object, int fieldId) {
        // Only a change with fieldId DEFAULT_CODE marks this binding dirty. Bit 0x1 is outside
        // both masks, so it changes none of this binding's own views; the included bindings still
        // run at the end of executeBindings.
        if (fieldId == RequestCodes.DEFAULT_CODE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightToolbar(app.binding.WvLightToolbarBinding object, int fieldId) {
        if (fieldId == RequestCodes.DEFAULT_CODE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during the pass
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.String title = this.title;
        int enabledBooleanGoneDefaultGoneInt = 0;
        int colorEnabledWhiteRObjectWhiteInt = 0;
        int enabledBooleanVisibleGoneDefaultGoneInt = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox maps a null enabled to false. Example: after construction with nothing
                // set, dirtyFlags is 0x10 and enabled reads as false. The title bar root is then
                // VISIBLE, the light toolbar root is GONE and the background is main_color. With
                // enabled true, the two visibilities flip and the background becomes white.
                if (androidx.databinding.ViewDataBinding.safeUnbox(enabled)) {
                        dirtyFlags |= 0x540L;
                }
                else {
                        dirtyFlags |= 0x2a0L;
                }
            }

                // read enabled ? @color/white : @color/main_color
                colorEnabledWhiteRObjectWhiteInt = androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? getColorFromResource(toolbar, R.color.white) : getColorFromResource(toolbar, R.color.main_color);
                // read enabled ? View.GONE : View.VISIBLE
                enabledBooleanGoneDefaultGoneInt = androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read enabled ? View.VISIBLE : View.GONE
                enabledBooleanVisibleGoneDefaultGoneInt = androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // titleBar and appBar always receive opposite visibilities, so after each such pass
            // exactly one of the two toolbars shows.
            this.titleBar.getRoot().setVisibility(enabledBooleanGoneDefaultGoneInt);
            this.appBar.getRoot().setVisibility(enabledBooleanVisibleGoneDefaultGoneInt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorEnabledWhiteRObjectWhiteInt));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both included bindings receive the same title, whichever one is visible.
            this.titleBar.setTitle(title);
            this.appBar.setTitle(title);
        }
        // Runs the included bindings' pending work on every pass, including passes where neither
        // mask matched.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(appBar);
    }
}
