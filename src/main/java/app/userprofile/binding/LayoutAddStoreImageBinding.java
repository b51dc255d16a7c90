/*
 * Holds the website link field and the add-image view of the store image layout; it has no inflate
 * helpers, so instances come from its concrete subclass's constructor given a root view.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userwidget.AddImageView;

public abstract class LayoutAddStoreImageBinding extends ViewDataBinding {
  public final AhaEditText edtLinkWebsite;

  public final AddImageView imvAddStoreImage;

  protected LayoutAddStoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AhaEditText edtLinkWebsite, AddImageView imvAddStoreImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLinkWebsite = edtLinkWebsite;
    this.imvAddStoreImage = imvAddStoreImage;
  }
}
