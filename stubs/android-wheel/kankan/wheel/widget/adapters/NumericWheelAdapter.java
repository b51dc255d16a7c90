// Stand-in for android-wheel (kankan.wheel), not the real code: the numbers minValue..maxValue, each shown
// multiplied by multiplier (minutes in steps of 5: 0..11 x 5) as two digits. A cyclic adapter repeats the
// range 2000 times, so a wheel can start in the middle (itemsRange * 1000) and turn both ways; item i
// stands for minValue + i % itemsRange.
package kankan.wheel.widget.adapters;

import android.content.Context;
import java.util.Locale;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private static final int CYCLES = 2000;
    private int minValue;
    private int maxValue;
    private final int multiplier;
    private final boolean cyclic;

    public NumericWheelAdapter(Context context) {
        this(context, 0, 9);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, 1, false);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, int multiplier, boolean cyclic) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.multiplier = multiplier;
        this.cyclic = cyclic;
    }

    public int getMinValue() {
        return minValue;
    }

    /** How many different numbers the adapter has. */
    public int getItemsRange() {
        return Math.max(0, maxValue - minValue + 1);
    }

    public void setMinMax(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return cyclic ? getItemsRange() * CYCLES : getItemsRange();
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        return String.format(Locale.ROOT, "%02d", (minValue + index % getItemsRange()) * multiplier);
    }
}
