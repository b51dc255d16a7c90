// Stand-in for the payment SDK's configuration (the SDK's own code is not in the tree): the KYC capture mode and
// the colours its components are drawn with. The host sets them; the defaults are face capture and the SDK's orange.
package config;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class PaymeConfig {
    public static final PaymeConfig instance = new PaymeConfig();

    public static PaymeConfig getInstance() {
        return instance;
    }

    private final Theme theme = new Theme();
    private final KycConfig config = new KycConfig();
    private final Account account = new Account();

    public Theme theme() {
        return theme;
    }

    public KycConfig getConfig() {
        return config;
    }

    public Account getAccount() {
        return account;
    }

    /** Colours of the SDK's buttons and screens. */
    public static class Theme {
        private String mainColor = "#FF8200";

        public void setMainColor(String color) {
            mainColor = color;
        }

        public Drawable activeBackground() {
            GradientDrawable d = new GradientDrawable();
            d.setColor(Color.parseColor(mainColor));
            d.setCornerRadius(24f);
            return d;
        }

        public Drawable alternateBackground() {
            GradientDrawable d = new GradientDrawable();
            d.setColor(Color.WHITE);
            d.setStroke(2, Color.parseColor(mainColor));
            d.setCornerRadius(24f);
            return d;
        }

        public String alternateTextColor() {
            return mainColor;
        }

        public Drawable background() {
            return new ColorDrawable(Color.WHITE);
        }
    }

    /** Which KYC capture the camera dialog runs: "face", "capture" (identity card) or "video". */
    public class KycConfig {
        private String mode = "face";

        public void setMode(String mode) {
            this.mode = mode;
        }

        public boolean isFaceMode() {
            return "face".equals(mode);
        }

        public boolean isCaptureMode() {
            return "capture".equals(mode);
        }

        public boolean isVideoMode() {
            return "video".equals(mode);
        }

        public Theme theme() {
            return theme;
        }
    }

    /** The merchant account's own colours. */
    public static class Account {
        public String colorSecondary = "#FF8200";

        public String getColorSecondary() {
            return colorSecondary;
        }
    }
}
