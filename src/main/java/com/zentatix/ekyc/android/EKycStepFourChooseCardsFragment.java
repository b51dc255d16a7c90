/*
 * Lets the user pick one card type from a list. newInstance puts the ChooseCardsModel list into
 * the arguments. onViewCreated wires the controls, reads the list and builds a RecyclerView whose
 * adapter holds that same list object, then records the first model already flagged as selected. A
 * tap on a row or a checked radio button goes through onItemClicked, which moves the single
 * selected flag and redraws. The cancel control reports the selected model to the listener before
 * removing the fragment, while the header's left button and back press remove it without
 * reporting.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.EKycConstants;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;

import java.io.Serializable;
import java.util.List;

public class EKycStepFourChooseCardsFragment extends Fragment implements BackButtonListener {
    private static final String BUNDLE_KEY_DATA = "BUNDLE_KEY_DATA";
    private static final String BUNDLE_KEY_CHOOSED_INDEX = "BUNDLE_KEY_CHOOSED_INDEX";
    private RecyclerView recyclerView;
    private ChooseCardsAdapter adapter;
    private AppScreenHeader header;
    private TextView cancel;
    private List<ChooseCardsModel> data;
    /**
     * -1 means no card is selected yet, and onCancelClicked skips the listener while the value
     * stays negative.
     */
    private int choosedIndex = -1;
    /**
     * This is set only through setOnCardChoosedListener and not in onAttach, so the owner must
     * call that method for a choice to be reported.
     */
    private OnCardChoosedListener listener;

    /**
     * Uses only the inflated view, not the data, so it can run before the arguments are read.
     */
    private void findViews(View view) {
        header = (AppScreenHeader) view.findViewById(R.id.header);
        cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClicked(view);
            }
        });

        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUtils.remove(EKycStepFourChooseCardsFragment.this);
            }
        });
    }

    /**
     * Must run after data is assigned, because both the adapter and the selection scan below use
     * it. A null list throws at data.size().
     */
    private void initView(View view) {
        header.setTitle(getString(R.string.ekyc_choose_card_type));

        recyclerView = view.findViewById(R.id.rcvCards);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChooseCardsAdapter(getContext(), data);
        adapter.setClickListener(new ChooseCardsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onItemClicked(view, position);
            }
        });
        recyclerView.setAdapter(adapter);

        // Only the first flagged model counts, so flags {false, true, true} give choosedIndex 1.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                this.choosedIndex = i;
                break;
            }
        }

    }

    /**
     * The cast requires a List implementation that is Serializable, such as ArrayList; any other
     * type throws ClassCastException here.
     */
    public static EKycStepFourChooseCardsFragment newInstance(List<ChooseCardsModel> data) {
        EKycStepFourChooseCardsFragment fragment = new EKycStepFourChooseCardsFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_DATA, (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reports the selected model when there is one and a listener is set, then closes the screen
     * through onBackPressed.
     */
    private void onCancelClicked(View view) {
        if (listener != null && choosedIndex >= 0)
            listener.onCardChoosed(adapter.getItem(choosedIndex));
        onBackPressed();
    }

    /**
     * Rewrites every flag in the shared list so that exactly one model is selected. For example,
     * position 2 in a list of four gives {false, false, true, false}. If getAdapterPosition
     * returned -1, every flag is cleared and choosedIndex goes back to -1.
     */
    private void onItemClicked(View view, int position) {
        choosedIndex = position;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ChooseCardsModel it = adapter.getItem(i);
            if (i == position) {
                it.setSelected(true);
            } else {
                it.setSelected(false);
            }
        }
        // onBindViewHolder calls setChecked, which can fire the radio listener and reach this
        // method while rows are still being bound. Any exception from the redraw request is
        // swallowed, and the flags stay updated.
        try {
            adapter.notifyDataSetChanged();
        }catch (Exception ex){

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Returns true to mark the back event as handled. The fragment removes itself without calling
     * the listener.
     */
    @Override
    public boolean onBackPressed() {
        FragmentUtils.remove(this);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UiUtils.inflate(inflater.getContext(), R.layout.ekyc_step_four_choose_cards);
        return view;
    }

    /**
     * Order matters here: findViews sets up the header and cancel control, data must be read next,
     * and initView then uses both.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        data = (List<ChooseCardsModel>) getArguments().getSerializable(BUNDLE_KEY_DATA);
        initView(view);
    }

    /**
     * Keeps the fragment's own list reference rather than a copy, so the flags changed in
     * onItemClicked are what onBindViewHolder reads when it redraws.
     */
    public static class ChooseCardsAdapter extends RecyclerView.Adapter<ChooseCardsAdapter.ViewHolder> {

        private List<ChooseCardsModel> mData;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;
        private Context context;

        // data is passed into the constructor
        ChooseCardsAdapter(Context context, List<ChooseCardsModel> data) {
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.ekyc_step_four_choose_cards_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the card data to the views of each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ChooseCardsModel cardsModel = mData.get(position);
            holder.txtTitle.setText(cardsModel.getTitle());
            String des = "";
            // Lines are joined with plain newlines and no dash, so {"A","B"} becomes "A\nB". A
            // null description array throws here.
            for (int i = 0; i < cardsModel.getDescription().length; i++) {
                if(i == 0)
                    des = cardsModel.getDescription()[i];
                else
                    des += "\n" + cardsModel.getDescription()[i];
            }
            holder.txtDescription.setText(des);
            // The check listener is already attached from the ViewHolder constructor, so checking
            // a selected row here sends its position back through onItemClick.
            holder.radioChooseCard.setChecked(cardsModel.isSelected());

            RequestOptions reqOpt = new RequestOptions();
            reqOpt = reqOpt.diskCacheStrategy(DiskCacheStrategy.ALL);

            String urlVerify = EKycConstants.getEkycUrl(context);
            // A slash is inserted between the base URL and the image path. The private field is
            // read directly, which the enclosing class permits.
            Glide.with(context)
                    .load(urlVerify + "/" + cardsModel.urlImg)
                    .apply(reqOpt)
                    .into(holder.imgCardImage);
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }

        ChooseCardsModel getItem(int position) {
            return mData.get(position);
        }

        public List<ChooseCardsModel> getItems() {
            return mData;
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
            TextView txtTitle;
            ImageView imgCardImage;
            RadioButton radioChooseCard;
            TextView txtDescription;

            ViewHolder(View itemView) {
                super(itemView);
                txtTitle = itemView.findViewById(R.id.txtTitle);
                imgCardImage = itemView.findViewById(R.id.imgCardImage);
                radioChooseCard = itemView.findViewById(R.id.radioChooseCard);
                txtDescription = itemView.findViewById(R.id.txtDescription);
                itemView.setOnClickListener(this);
                radioChooseCard.setOnCheckedChangeListener(this);
            }

            @Override
            public void onClick(View view) {
                // The position is read at click time, not stored at bind time, so it stays correct
                // after rows move.
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a check is reported, never an uncheck, and the view is passed as null;
                // onItemClicked ignores the view.
                if (mClickListener != null && b == true)
                    mClickListener.onItemClick(null, getAdapterPosition());
            }
        }

        // notified when a row is clicked or its radio button gets checked
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }
    }

    /**
     * Serializable so the list can travel in the arguments bundle. Each setter returns this so
     * calls can be chained, and isSelected is the only field this screen changes.
     */
    public static class ChooseCardsModel implements Serializable {
        private String cardType;
        private String title;
        private String subTitle;
        private String urlImg;
        private String[] description;
        private boolean isSelected;

        public ChooseCardsModel() {

        }

        public String getCardType() {
            return cardType;
        }

        public String[] getDescription() {
            return description;
        }


        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrlImg() {
            return urlImg;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public ChooseCardsModel setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }


        public ChooseCardsModel setDescription(String[] description) {
            this.description = description;
            return this;
        }

        public ChooseCardsModel setSelected(boolean selected) {
            isSelected = selected;
            return this;
        }

        public ChooseCardsModel setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public ChooseCardsModel setTitle(String title) {
            this.title = title;
            return this;
        }

        public ChooseCardsModel setUrlImg(String urlImg) {
            this.urlImg = urlImg;
            return this;
        }

        public ChooseCardsModel(String cardType, String title, String subTitle, String urlImg, String[] description, boolean isSelected) {
            this.cardType = cardType;
            this.title = title;
            this.subTitle = subTitle;
            this.urlImg = urlImg;
            this.description = description;
            this.isSelected = isSelected;
        }
    }

    /**
     * The listener lives only in this field and is not saved in the arguments, so a fragment
     * recreated by the system starts without one.
     */
    public void setOnCardChoosedListener(OnCardChoosedListener listener) {
        this.listener = listener;
    }


}
