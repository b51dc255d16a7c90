/*
 * Shows a tappable selector with three mutually exclusive panels (a can-not-select panel, a choose
 * prompt and a chosen-value panel), switched by setCanSelect, clearSelectedItem and selection.
 * Callers supply items with setData and a FragmentManager with setFragmentManager. A tap on the
 * container then opens an EKycBottomSheetListView over those items. Either a pick from the sheet
 * or a call to setSelectedItem with a custom id records selectedElement and shows its text. Only a
 * sheet pick notifies the OnItemSelectedListener.
 */
package com.zentatix.ekyc.android.customviews.customlistselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zentatix.ekyc.android.R;
import com.zentatix.ekyc.android.customviews.utils.AlertDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class EKycListSelector extends LinearLayout {

    private RelativeLayout rlChoosingContainer;
    private RelativeLayout rlChoosedContainer;
    private RelativeLayout rlCanNotSelectContainer;
    private TextView txtChoosed;
    private LinearLayout llContainer;
    private LayoutInflater layoutInflater;

    /**
     * Items shown in the sheet; stays null until setData receives a non-empty list, and holds the
     * caller's list by reference.
     */
    private List<EKycBottomSheetListViewModel> data;
    private FragmentManager fragmentManager;
    private EKycBottomSheetListView eKycBottomSheetListView;
    private EKycBottomSheetListViewModel selectedElement;
    /**
     * Evaluated during construction after the LinearLayout super constructor, so getResources() is
     * already usable; getListTitle hides this value until setSelectedItem runs.
     */
    private String listTitle = getResources().getString(R.string.ekyc_list_selector_choose_title);
    private String emptyDataAlertMessage = "";
    /**
     * Set only by setSelectedItem; a pick in the bottom sheet leaves it false, so getListTitle
     * keeps returning an empty string after such a pick.
     */
    private boolean isSelected = false;

    private OnItemSelectedListener listener;

    public EKycListSelector(Context context) {
        super(context);
    }

    public EKycListSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads listTitle, shown as the watermark text, and bottomSheetTitle from XML; a missing
        // attribute gives null, which keeps the layout's default watermark and is passed as-is as
        // the sheet title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EKycListSelector, 0, 0);

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String watermarkText = "";
        try {
            watermarkText = typedArray.getString(R.styleable.EKycListSelector_listTitle);
        } catch (Exception ignored) {
        }

        String bottomSheetTitle = "";
        try {
            bottomSheetTitle = typedArray.getString(R.styleable.EKycListSelector_bottomSheetTitle);
        } catch (Exception ignored) {
        }
        typedArray.recycle();

        // Inflates with attachToRoot true, so the returned view is this LinearLayout and the
        // lookups below search its new children.
        View view = layoutInflater.inflate(R.layout.ekyc_custom_list_selector, this, true);
        TextView txtWatermark = view.findViewById(R.id.txtTitle);
        if (!TextUtils.isEmpty(watermarkText)) {
            txtWatermark.setText(watermarkText);
        }

        rlChoosingContainer = view.findViewById(R.id.rlChoosingContainer);
        rlChoosedContainer = view.findViewById(R.id.rlChoosedContainer);
        rlCanNotSelectContainer = view.findViewById(R.id.rlCanNotSelectContainer);
        txtChoosed = view.findViewById(R.id.txtChoosed);
        llContainer = view.findViewById(R.id.llContainer);

        // Starts in the can-not-select state; setCanSelect(true) switches to the choose prompt.
        setCanSelect(false);

        final String finalBottomSheetTitle = bottomSheetTitle;
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until data is non-empty and setFragmentManager has been called;
                // every tap builds a new sheet from the current data.
                if (data != null && data.size() > 0) {
                    eKycBottomSheetListView = EKycBottomSheetListView.newInstance(data, finalBottomSheetTitle);
                    if (getFragmentManager() != null) {
                        eKycBottomSheetListView.setOnItemChoosedListener(new EKycBottomSheetListViewListenerInterface() {
                            @Override
                            public void onItemChoosed(View view, int position, List<EKycBottomSheetListViewModel> pickItems) {
                                rlChoosingContainer.setVisibility(GONE);
                                rlChoosedContainer.setVisibility(VISIBLE);
                                // position indexes pickItems, the list handed back by the sheet,
                                // not this view's data field.
                                txtChoosed.setText(pickItems.get(position).getText());
                                selectedElement = pickItems.get(position);
                                if(listener != null)
                                {
                                    String id = pickItems.get(position).getCustomId();
                                    listener.onItemSelected(id, pickItems.get(position).getText());
                                }

                            }
                        });
                        eKycBottomSheetListView.show(getFragmentManager(), "bottom_sheet_ekyc_search");
                    }
                }
            }
        });
    }

    public EKycListSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Swaps a non-empty list for a new empty one and leaves the caller's list untouched; a null
     * field stays null. Either way, taps stop opening the sheet, and the shown selection is not
     * reset.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data = new ArrayList<>();
        }
    }

    /**
     * Returns to the choose prompt and drops the selection; isSelected is not reset, so
     * getListTitle still returns the title after an earlier setSelectedItem.
     */
    public void clearSelectedItem(){
        Log.d("SAC", "CLEAR SELECTED ITEM");
        rlChoosingContainer.setVisibility(VISIBLE);
        rlChoosedContainer.setVisibility(GONE);
        rlCanNotSelectContainer.setVisibility(GONE);
        txtChoosed.setText("");
        selectedElement = null;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public String getListTitle() {
        if(isSelected){
            return listTitle;
        }else{
            return "";
        }
    }

    public EKycBottomSheetListViewModel getSelectedItem(){
        return selectedElement;
    }

    public void setCanSelect(boolean canSelect){
        if(canSelect){
            rlCanNotSelectContainer.setVisibility(GONE);
            rlChoosingContainer.setVisibility(VISIBLE);
            rlChoosedContainer.setVisibility(GONE);
            txtChoosed.setText("");
        }else{
            rlCanNotSelectContainer.setVisibility(VISIBLE);
            rlChoosingContainer.setVisibility(GONE);
            rlChoosedContainer.setVisibility(GONE);
            txtChoosed.setText("");
        }
    }

    /**
     * Null or empty input keeps the previous data; a dialog appears only when a non-blank message
     * was set through setEmptyDataAlertMessage, because the default message is blank.
     */
    public void setData(List<EKycBottomSheetListViewModel> dataInput) {
        if (dataInput != null && dataInput.size() > 0) {
            this.data = dataInput;
        } else {
            if (emptyDataAlertMessage.trim().length() > 0) {
                AlertDialogUtils.showDialog(getContext(), getResources().getString(R.string.dialog_notification), emptyDataAlertMessage, new AlertDialogUtils.OnHandleDialog() {
                    @Override
                    public void onClickDialog() {

                    }
                });
            }
        }
    }

    public void setEmptyDataAlertMessage(String emptyDataAlertMessage) {
        this.emptyDataAlertMessage = emptyDataAlertMessage;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Matches by custom id over the whole list, so with ids a, b, a and idSelected a, the third
     * item wins; each item's id must be non-null. With no match the previous selectedElement is
     * kept, but the chosen panel is still shown and isSelected becomes true. A null data field
     * returns before any change.
     */
    public void setSelectedItem(String idSelected){
        if(data == null){
            return;
        }else{
            for (int i = 0; i < data.size(); i++) {
                EKycBottomSheetListViewModel pickItem = data.get(i);
                if(pickItem.getCustomId().equals(idSelected)){
                    selectedElement = pickItem;
                }
            }
        }
        rlChoosingContainer.setVisibility(GONE);
        rlChoosedContainer.setVisibility(VISIBLE);
        if(selectedElement != null){
            txtChoosed.setText(selectedElement.getText());
        }
        isSelected = true;
    }
}
