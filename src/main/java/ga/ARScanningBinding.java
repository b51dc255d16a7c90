package ga;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.arcore.R;
import com.garrefen.library.widget_v1.AhaNavigationBar;

/**
 * Holds the views of the AR scanning screen: the camera's GL surface, the Compose panel over it and
 * the navigation bar.
 */
public final class ARScanningBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AhaNavigationBar back;

  public final ComposeView composeView;

  public final GLSurfaceView scanningSurfaceView;

  private ARScanningBinding(FrameLayout rootView, AhaNavigationBar back, ComposeView composeView,
      GLSurfaceView scanningSurfaceView) {
    this.rootView = rootView;
    this.back = back;
    this.composeView = composeView;
    this.scanningSurfaceView = scanningSurfaceView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ARScanningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ARScanningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ar_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ARScanningBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      AhaNavigationBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.scanningSurfaceView;
      GLSurfaceView scanningSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (scanningSurfaceView == null) {
        break missingId;
      }

      return new ARScanningBinding((FrameLayout) rootView, back, composeView, scanningSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
