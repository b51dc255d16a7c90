/*
 * Represents one configured store item: a list of customizations whose options carry a selected
 * flag, plus quantity, a display name and a stored total price. The helper methods walk each
 * customization's options and act only on the selected ones. They build a display string, a
 * filtered copy of the structure or a sum of option prices. theSameAs compares two selections
 * position by position, and the Parcelable pair carries the four fields in a fixed order.
 */
package com.garrefen.library.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StoreItemSelection implements Parcelable{
    private List<StoreItemCustomization> customizations;
    private int quantity;
    private String name;
    private double totalPrice;

    public StoreItemSelection() {

    }

    public List<StoreItemCustomization> getCustomizations() {
        return customizations;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins the names of selected options with newlines, in customization order. For example,
     * Large selected in one customization and Extra cheese in the next give "Large\nExtra cheese".
     * Returns an empty string when customizations is null or nothing is selected. Each
     * customization's getOptions result is iterated directly, so it must not be null.
     */
    public String getOptionsString() {
        String result = null;
        if (customizations == null) {
            return "";
        }

        for (StoreItemCustomization customization : customizations) {
            for (StoreItemOption option : customization.getOptions()) {
                if (option.isSelected()) {
                    if (result == null) {
                        result = option.getName();
                    } else {
                        result += "\n" + option.getName();
                    }
                }
            }
        }
        return result == null ? "":result;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns null when customizations is null. Otherwise it returns a new list with one fresh
     * StoreItemCustomization for each customization that has a selected option, holding the same
     * option objects rather than copies. Customizations with nothing selected are left out, so the
     * result can be shorter than the source or empty.
     */
    public List<StoreItemCustomization> getSelectedCustomizations() {
        if (customizations == null) {
            return null;
        }

        List<StoreItemCustomization> result = new ArrayList<>(customizations.size());
        for (StoreItemCustomization customization : customizations) {
            List<StoreItemOption> options = new ArrayList<>();
            List<StoreItemOption> allOptions = customization.getOptions();
            for (StoreItemOption option : allOptions) {
                if (option.isSelected()) {
                    options.add(option);
                }
            }
            if (!options.isEmpty()) {
                // Only setOptions is called on the new customization, so no other data from the
                // source customization is carried over.
                StoreItemCustomization clone = new StoreItemCustomization();
                clone.setOptions(options);
                result.add(clone);
            }
        }
        return result;
    }

    /**
     * Sums getPrice over every selected option in all customizations; for example, selected
     * options priced 1.5 and 2.0 give 3.5. Returns 0 when customizations is null. The sum is
     * computed on each call and never touches the stored totalPrice field.
     */
    public double getTotalOptionsPrice() {
        double totalPrice = 0;
        if (customizations == null) {
            return totalPrice;
        }
        for (StoreItemCustomization customization : customizations) {
            for (StoreItemOption option : customization.getOptions()) {
                if (option.isSelected()) {
                    totalPrice += option.getPrice();
                }
            }
        }
        return totalPrice;
    }

    /**
     * Returns the value last passed to setTotalPrice or read from a parcel; it is not recalculated
     * from the options.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setCustomizations(List<StoreItemCustomization> customizations) {
        this.customizations = customizations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    // so sanh trong selection co giong nhau khong
    public boolean theSameAs(StoreItemSelection other) {
        // Returns false when either side has null customizations, even when both do.
        if (customizations == null || other.getCustomizations() == null) {
            return false;
        }

        // Matches by index only: customization i here is compared with customization i of the
        // other, and option j with option j, so both sides must share one structure. The other
        // selection needs at least as many customizations, and as many options at each index, or
        // get throws IndexOutOfBoundsException. Extra entries on the other side are never
        // examined.
        for (int i = 0; i < customizations.size(); i++) {
            List<StoreItemOption> options1 = customizations.get(i).getOptions();
            List<StoreItemOption> options2 = other.getCustomizations().get(i).getOptions();
            for (int j = 0; j < options1.size(); j++) {
                if (options1.get(j).isSelected() != options2.get(j).isSelected()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList in the constructor reads it
        // back as null. The write order must match the constructor's reads.
        dest.writeTypedList(this.customizations);
        dest.writeInt(this.quantity);
        dest.writeString(this.name);
        dest.writeDouble(this.totalPrice);
    }

    protected StoreItemSelection(Parcel in) {
        this.customizations = in.createTypedArrayList(StoreItemCustomization.CREATOR);
        this.quantity = in.readInt();
        this.name = in.readString();
        this.totalPrice = in.readDouble();
    }

    public static final Parcelable.Creator<StoreItemSelection> CREATOR = new Parcelable.Creator<StoreItemSelection>() {
        @Override
        public StoreItemSelection createFromParcel(Parcel source) {
            return new StoreItemSelection(source);
        }

        @Override
        public StoreItemSelection[] newArray(int size) {
            return new StoreItemSelection[size];
        }
    };
}
