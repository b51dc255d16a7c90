/*
 * Shows an order's photos in a horizontal list inside a RecyclerView row and turns a photo tap
 * into an order action. Each photo's root view stores its bound position as a tag. On a click,
 * that tag is read back and passed through an AdapterView click listener to handleItemClick and
 * then to the registered OrderActionListener.
 */
package app.order.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageListItemBinding
import app.binding2.OrderDetailPhotoItemBinding
import app.order.extract.OrderExtractor
import app.order.extract.PhotosField
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso

class PhotoListViewHolder(private val mBinding: ImageListItemBinding) : RecyclerView.ViewHolder(mBinding.root), BaseViewHolder {
    private var mScreenWidth: Float = 0f

    /**
     * This stays null until addOrderActionListener is called, and taps made before then are
     * dropped.
     */
    private var orderActionListener: OrderActionListener? = null

    /**
     * The layout manager is set once here and kept across setData calls; only the adapter is
     * replaced.
     */
    init {
        // Photos scroll sideways.
        val orientation = RecyclerView.HORIZONTAL

        val layoutManager = LinearLayoutManager(mBinding.root.context)
        layoutManager.orientation = orientation
        mBinding.imageList.layoutManager = layoutManager

    }

    private fun handleItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Reports the tapped photo's position under action id 23
        orderActionListener?.onReceiveAction(23, position)
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.orderActionListener = listener
    }

    fun setScreenWidth(screenWidth: Float) {
        this.mScreenWidth = screenWidth
    }

    override fun setData(orderExtractor: OrderExtractor) {

        // Any other extractor type leaves the current adapter, and so any photos already shown, in
        // place.
        if (orderExtractor is PhotosField) {
            val photoAdapter = PhotoAdapter(orderExtractor.photos, AdapterView.OnItemClickListener { adapterView, view, position, id ->
                handleItemClick(adapterView, view, position, id)
            })
            mBinding.imageList.adapter = photoAdapter
        }
    }

    inner class PhotoAdapter(photos: List<String>?, private val itemClickListener: AdapterView.OnItemClickListener?) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        /**
         * A null photo list becomes an empty one, so getItemCount returns 0 and nothing is drawn.
         */
        private var mPhotos: List<String>? = photos ?: ArrayList()

        inner class PhotoViewHolder(val binding: OrderDetailPhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

        private fun handleViewClick(v: View) {
            // The adapter view is passed as null and the id as 0; only the position taken from the
            // tag is used further on.
            itemClickListener?.onItemClick(null, v, v.tag as Int, 0)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val photo = mPhotos?.getOrNull(position)

            // Holders are recycled, so the position is written on every bind; the click handler
            // reads it back.
            holder.binding.root.tag = position

            // Every bind starts a new Picasso load into the item's image view.
            Picasso.get().load(photo).into(holder.binding.photoImage)
        }
        override fun getItemCount(): Int = mPhotos?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {

            val itemBinding = OrderDetailPhotoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            // The listener is attached once at creation rather than on each bind, and it finds the
            // current position through the tag.
            itemBinding.root.setOnClickListener { v -> handleViewClick(v) }

            return PhotoViewHolder(itemBinding)
        }
    }
}
