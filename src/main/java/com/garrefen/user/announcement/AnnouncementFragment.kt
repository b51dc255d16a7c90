/*
 * Shows the signed-in user's announcements as a paged list with a horizontal strip of featured
 * items on top, and reloads it on resume, pull-to-refresh, tab reselection or an app event.
 * loadAnnouncements fetches pages of 10 at the current offset and splits each result into the
 * featured and regular lists. AnnouncementAdapter and BannerAdapter read those shared lists
 * directly. A queue of pending tasks serializes load requests: the request callback clears the
 * loading flag and then runs the next queued task. Clicks mark an item read, send an analytics
 * event and open the detail screen, and the regular list survives state saving through a
 * parcelable wrapper.
 */
package com.garrefen.user.announcement

import app.analytics.AnalyticsManager
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.client.util.AppPreferences
import com.garrefen.library.EventTracker
import com.garrefen.library.model.Announcement
import com.garrefen.library.model.ListOfAnnouncement
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.balance.AnnouncementDetailActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userwidget.databinding.LoadingFooterBinding
import com.squareup.picasso.Picasso
import app.databinding.FeaturedAnnouncementItemBinding
import app.databinding.FeaturedItemBinding
import app.databinding.FragmentAnnouncementBinding
import app.databinding.ItemAnnouncementBinding
import app.exception.AuthException
import app.gateway.DataGateway
import app.home.MainEvent
import me.leolin.shortcutbadger.ShortcutBadger
import app.task.RequestCallback
import app.util.Logger
import app.client.util.RemoteConfigHelper
import app.util.DateFormatUtils
import app.util.ViewUtils
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CompletableFuture
import javax.inject.Inject

/**
 * Registers itself as an app-wide event listener for its whole lifetime, from onCreate until
 * onDestroy, so refresh and read events can arrive while the fragment is hidden.
 */
class AnnouncementFragment : AnnouncementFragmentBase(), SwipeRefreshLayout.OnRefreshListener, EventTracker {
    private lateinit var binding: FragmentAnnouncementBinding
    /**
     * Regular items, shown below the header; null until the first successful load or a state
     * restore.
     */
    private var announcements: MutableList<Announcement>? = null
    /**
     * Featured items for the banner strip; filled only while the first page (offset 0) is being
     * added.
     */
    private var featuredAnnouncements: MutableList<Announcement>? = null
    private var adapter: AnnouncementAdapter? = null
    /**
     * Number of items already requested, advanced by 10 after each successful page; zero means the
     * next load replaces both lists.
     */
    private var offset = 0
    /**
     * When true, paging stops, and the adapter drops its loading footer, which would otherwise
     * trigger the next page.
     */
    private var endReached = false
    /**
     * Set while a fetch is in flight; onRefresh and onResume check it to avoid starting a second
     * fetch.
     */
    private var loading = false
    /**
     * Pixel width measured in onViewCreated and used by BannerAdapter to size banner cards.
     */
    private var screenWidth = 0

    @Inject
    lateinit var apiController: DataGateway

    /**
     * Starts true so the first onResume loads; a successful load clears it and an auth error sets
     * it again.
     */
    private var shouldRefresh = true
    private val pendingTasks: Queue<() -> Unit> = LinkedList()

    /**
     * Creates the adapter on first use; later calls redraw every row because pages are appended
     * without tracking ranges.
     */
    private fun updateAdapter() {
        if (adapter == null) {
            adapter = AnnouncementAdapter()
            binding.announcementList.adapter = adapter
        } else adapter!!.notifyDataSetChanged()
    }

    // Tasks run one after another; the next one starts when the running load finishes
    private fun enqueue(process: () -> Unit) {
        // The task runs right away only if nothing was waiting when it was added; otherwise it
        // stays queued until runNextTask polls it.
        val execute = pendingTasks.isEmpty()
        pendingTasks.add(process)
        if (execute) {
            runNextTask()
        }
    }

    private fun addAnnouncement(announcement: Announcement) {
        // A featured item goes to the banner strip only on the first page; on later pages it is
        // appended to the regular list like any other item.
        if (announcement.isFeatured) {
            if (offset == 0) {
                featuredAnnouncements?.add(announcement)
            } else {
                announcements?.add(announcement)
            }
        } else {
            announcements?.add(announcement)
        }
    }

    private fun loadAnnouncements() {
        // A call while a fetch is running, after the last page, or with no user id falls through
        // to the end and only stops the refresh spinner.
        if (!endReached && !loading) {
            val id = UserBaseApp.getInstance().currentUserId()
            if (!TextUtils.isEmpty(id)) {
                loading = true
                // The page size 10 passed here is the same value used below to detect the last
                // page and to advance the offset.
                apiController.fetchAnnouncements(0, 10, offset, object : RequestCallback<ListOfAnnouncement>(this) {
                    override fun onError(throwable: Throwable): Boolean {
                        // An auth error resets paging to the start and sets shouldRefresh, so the
                        // next onResume reloads from scratch. Any other error ends paging, which
                        // removes the loading footer.
                        if (throwable is AuthException) {
                            shouldRefresh = true
                            endReached = false
                            offset = 0
                        } else {
                            endReached = true
                        }
                        return super.onError(throwable)
                    }

                    // Clears the loading flag and then drains the next queued task; pending
                    // refreshes and footer loads depend on this call to run.
                    override fun onRequest() {
                        binding.setEmptyShown(announcements.isNullOrEmpty())
                        loading = false
                        binding.refreshLayout.isRefreshing = false
                        runNextTask()
                    }

                    override fun onSuccess(response: ListOfAnnouncement) {
                        // A first page discards the old lists instead of appending to them, and it
                        // resets the launcher badge count to 0.
                        if (offset == 0 || announcements == null) {
                            announcements = ArrayList()
                            activity?.let { ShortcutBadger.applyCount(it, 0) }
                        }
                        if (offset == 0 || featuredAnnouncements == null) {
                            featuredAnnouncements = ArrayList()
                        }
                        if (response?.announcements?.isNotEmpty() == true) {
                            addAnnouncements(response.announcements as ArrayList<Announcement>)
                        }
                        updateAdapter()
                        shouldRefresh = false
                        //Prevent endless loading
                        if ((response?.announcements?.size ?: 0) < 10) {
                            endReached = true
                        }
                        offset += 10
                        // Reports the whole accumulated list, not just the new page, in groups of
                        // 5. For example, 23 items send 5 events (5, 5, 5, 5 and 3 titles), each
                        // with titles and categories joined by ';'.
                        if (shouldTrackScroll()) {
                            announcements?.chunked(5)?.forEach {
                                val params = Bundle()
                                params.putString("l_news_titles", it.joinToString(";") { item -> item.title.orEmpty() })
                                params.putString("l_news_type", it.joinToString(";") { item -> item.category ?: "null" })
                                AnalyticsManager.sendEvent("News", "scroll", null, params, AnalyticsManager.DataGroup.BasicGroup)
                            }
                        }
                    }
                })
                return
            }
        }
        // Reached only when no fetch was started, so the spinner does not keep spinning.
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Returns the window width on API 30 and later, and the display size in pixels on older
     * versions. It returns 0 if no activity is attached.
     */
    private fun measureScreenWidth(): Int {
        val display: Display?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = binding.root.context.display
        } else {
            @Suppress("DEPRECATION")
            display = activity?.windowManager?.defaultDisplay
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.windowManager?.currentWindowMetrics?.bounds?.width() ?: 0
        } else {
            val size = Point()
            @Suppress("DEPRECATION")
            display?.getSize(size)
            size.x
        }
    }

    /**
     * Finds the item by id in the regular list only; an id that is not there changes nothing.
     */
    private fun markAsRead(notificationId: String) {
        announcements?.let { list ->
            val index = list.indexOfFirst { it.id == notificationId }
            if (index < 0) return@let
            val announcement = announcements?.get(index) ?: return
            announcement.isUnread = false
            announcements!![index] = announcement
            // Adapter positions are shifted by one while the featured header row exists. For
            // example, index 2 becomes row 3.
            adapter?.notifyItemChanged(index + if (featuredAnnouncements?.isNotEmpty() == true) 1 else 0)
        }
    }

    override fun getTopMarginLayoutParams(): ViewGroup.LayoutParams? = binding.root.layoutParams

    override fun handleActionEvent(event: MainEvent) {
        when (event) {
            is MainEvent.TabReselected ->
                onRefresh()
            else -> {}
        }
    }

    /** Whether the loaded pages are reported as news-list scrolls (a remote switch). */
    private fun shouldTrackScroll(): Boolean =
        RemoteConfigHelper.getBooleanFlag(RemoteConfigHelper.toKey("user_track_news_scroll"))

    /**
     * Events may arrive on any thread, so handling is moved to the UI thread before any state or
     * view is touched. The event is dropped when no activity is attached.
     */
    override fun trackEvent(type: String, data: Any?) {
        activity?.runOnUiThread {
            if ("trigger_announcement" == type) {
                onRefresh()
            } else if (type == "trigger_notification_read" && data is String) {
                markAsRead(data)
            }
        }
    }

    override fun onRefresh() {
        if (loading) {
            // A load is already running: the refresh waits in the queue until that load finishes.
            pendingTasks.add { onRefresh() }
            return
        }
        // Resets paging so the following load replaces both lists with a fresh first page.
        binding.announcementList.scrollToPosition(0)
        endReached = false
        offset = 0
        loadAnnouncements()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getInstance().addEventListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAnnouncementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy();
        App.getInstance().removeEventListener(this);
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AnalyticsManager.logEvent(
                "noti_center",
                "screen_show",
                bundleOf("screen" to "noti_center")
            )
        }
    }

    override fun onResume() {
        super.onResume();
        // Loads only while shouldRefresh is set, so returning to the screen after a successful
        // load keeps the existing list.
        if (shouldRefresh && !loading) {
            enqueue { loadAnnouncements() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the regular list is saved; featured items are not part of the saved state.
        val listOfAnnouncement = ListOfAnnouncement()
        listOfAnnouncement.announcements = announcements
        outState.putParcelable("list_of_announcements", listOfAnnouncement)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Stores the current time as the news read time whenever at least one announcement is
        // loaded.
        if (announcements?.getOrNull(0) != null) {
            val currentTimeMillis = System.currentTimeMillis()
            Logger.d("Kim", "Save news time: $currentTimeMillis")
            AppPreferences.setNewsReadTime(currentTimeMillis)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenWidth = measureScreenWidth()
        // The adapter is created before any data exists; it then shows only the loading footer,
        // whose binding starts the first page.
        adapter = AnnouncementAdapter()
        binding.announcementList.adapter = adapter
        binding.refreshLayout.setColorSchemeResources(R.color.my_main_color)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.navIcon.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the regular list from the saved parcel. The featured list and paging fields are
        // left as they are, so the header appears only after a new first-page load.
        if (savedInstanceState != null) {
            val listOfAnnouncement = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    "list_of_announcements",
                    ListOfAnnouncement::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable("list_of_announcements") as ListOfAnnouncement?
            }
            announcements = listOfAnnouncement?.announcements
            adapter?.notifyDataSetChanged() ?: kotlin.run {
                adapter = AnnouncementAdapter()
                binding.announcementList.adapter = adapter
            }
            binding.setEmptyShown(announcements.isNullOrEmpty())
        }
    }

    /**
     * Routes each item through addAnnouncement, which uses the current offset to decide between
     * banner and regular list.
     */
    fun addAnnouncements(announcements: ArrayList<Announcement>) {
        for (announcement in announcements) {
            addAnnouncement(announcement)
        }
    }

    /**
     * Marks the item read and redraws all rows before opening the detail screen. The analytics
     * index is the position plus one, so a regular row at position 1 under a header is logged as
     * 2.
     */
    fun onAnnouncementClick(announcement: Announcement?, index: Int?) {
        announcement?.isUnread = false
        adapter?.notifyDataSetChanged()

        val params = Bundle()
        if (index != null) {
            params.putInt("noti_index", index + 1)
        }
        params.putString("noti_message", announcement?.description)
        AnalyticsManager.sendEvent(
            "noti_center",
            "view_noti_click",
            null,
            params,
            AnalyticsManager.DataGroup.BasicGroup
        )

        activity?.let {
            AnnouncementDetailActivity.open(
                it,
                announcement,
                "extra:from_notification_list"
            )
        }
    }

    fun runNextTask() {
        // Removes the task before running it, so the queue holds only tasks still waiting.
        val task = pendingTasks.poll() ?: return
        // The task runs on the calling thread; an empty queue makes poll return null and nothing
        // runs.
        task()
    }

    inner class AnnouncementAdapter : RecyclerView.Adapter<ViewHolder>() {
        private val TYPE_HEADER = 1
        private val TYPE_ITEM = 2
        private val TYPE_FOOTER = 3

        override fun getItemCount(): Int {
            // Total rows are the regular items, plus one header row if featured items exist, plus
            // one footer row while more pages may follow. For example, 12 items with featured
            // items and paging open give 14 rows, and the footer sits at row 13.
            return (announcements?.size ?: 0) + (if (featuredAnnouncements?.isNotEmpty() == true) 1 else 0) + if (endReached) 0 else 1
        }

        override fun getItemViewType(position: Int): Int {
            // Row 0 is the header only when featured items exist; otherwise row 0 is a regular
            // item.
            if (position == 0) {
                if (featuredAnnouncements != null && featuredAnnouncements!!.isNotEmpty()) return TYPE_HEADER
            }

            return if (position == itemCount - 1 && !endReached) {
                TYPE_FOOTER
            } else TYPE_ITEM
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val hasFeatured = featuredAnnouncements != null && featuredAnnouncements!!.size > 0
                // Subtracts the header row to index into the regular list; getOrNull yields null
                // for an out-of-range row, and the row then renders empty.
                val announcement: Announcement? = announcements?.getOrNull(position - if (hasFeatured) 1 else 0)
                holder.itemView.setOnClickListener {
                    announcement?.let { onAnnouncementClick(it, position) }
                    notifyItemChanged(position)
                }

                holder.binding.titleText.text = if (announcement?.title == null) "" else announcement.title

                // The time row is hidden unless time is positive. The same-day check receives the
                // push time divided by 1000, while the formatters receive it undivided.
                if ((announcement?.time ?: 0.0) > 0) {
                    if (DateFormatUtils.isSameDay((announcement?.getPushTime() ?: 0L) / 1000)) {
                        holder.binding.timeText.text = DateFormatUtils.formatTodayWithTime(holder.binding.timeText.context, announcement?.getPushTime() ?: 0L)
                    } else {
                        holder.binding.timeText.text = DateFormatUtils.formatDateTime(announcement?.getPushTime() ?: 0L)
                    }
                    holder.binding.timeText.visibility = View.VISIBLE
                } else {
                    holder.binding.timeText.visibility = View.GONE
                }
                // Unread items get a tinted background and the unread marker; read items get a
                // white background without it.
                holder.itemView.setBackgroundColor(Color.parseColor(if (announcement?.isUnread == true) "#FFF2E8" else "#ffffff"))
                holder.binding.unreadImage.visibility = if (announcement?.isUnread == true) View.VISIBLE else View.GONE
                if (announcement?.isTypePromotion() == true) {
                    holder.binding.categoryText.setText(R.string.announcement_promo)
                    holder.binding.categoryImage.setImageResource(R.drawable.ic_announcement_promotion)
                } else {
                    holder.binding.categoryText.setText(R.string.announcement_news)
                    holder.binding.categoryImage.setImageResource(R.drawable.ic_announcement_news)
                }
                ViewUtils.applyIconStyle(holder.binding.categoryImage)
            } else if (holder is HeaderViewHolder) {
                // A fresh BannerAdapter is attached on each bind, so the strip reflects the
                // current featured list.
                holder.binding.featuredList.adapter = BannerAdapter()
            } else {
                // The loading footer became visible: fetch the next page
                enqueue { loadAnnouncements() }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any type other than item or header inflates the loading footer.
            return if (viewType == TYPE_ITEM) {
                val itemBinding = ItemAnnouncementBinding.inflate(inflater, parent, false)
                ItemViewHolder(itemBinding)
            } else if (viewType == TYPE_HEADER) {
                val headerBinding = FeaturedAnnouncementItemBinding.inflate(inflater, parent, false)
                HeaderViewHolder(headerBinding)
            } else {
                val footerBinding = LoadingFooterBinding.inflate(inflater, parent, false)
                FooterViewHolder(footerBinding)
            }
        }

        inner class HeaderViewHolder(val binding: FeaturedAnnouncementItemBinding) : ViewHolder(binding.root)
        inner class FooterViewHolder(private val binding: LoadingFooterBinding) : ViewHolder(binding.root)
        inner class ItemViewHolder(val binding: ItemAnnouncementBinding) : ViewHolder(binding.root)
    }

    inner class BannerAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            // Zero when no first page has been loaded.
            return if (featuredAnnouncements != null) featuredAnnouncements!!.size else 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val announcement: Announcement = featuredAnnouncements!![position]
            val bannerHolder = holder as BannerViewHolder
            bannerHolder.itemView.setOnClickListener {
                onAnnouncementClick(announcement, position)
                notifyItemChanged(position)
            }
            bannerHolder.binding.title.text = announcement.title

            if (announcement.time > 0) {
                if (DateFormatUtils.isSameDay(announcement.getPushTime() / 1000)) {
                    bannerHolder.binding.time.text =
                        DateFormatUtils.formatTodayWithTime(bannerHolder.binding.time.context, announcement.getPushTime())
                } else {
                    bannerHolder.binding.time.text = DateFormatUtils.formatDateTime(announcement.getPushTime())
                }
                bannerHolder.binding.time.visibility = View.VISIBLE
            } else {
                bannerHolder.binding.time.visibility = View.GONE
            }
            if (announcement.isTypePromotion()) {
                bannerHolder.binding.categoryImage.setImageResource(R.drawable.ic_announcement_promotion)
                bannerHolder.binding.categoryText.setText(R.string.announcement_promo)
            } else {
                bannerHolder.binding.categoryImage.setImageResource(R.drawable.ic_announcement_news)
                bannerHolder.binding.categoryText.setText(R.string.announcement_news)
            }
            // A null, empty or whitespace-only URL shows the placeholder; trimming removes every
            // character at or below a space.
            if (announcement.imageUrl != null) {
                if (!TextUtils.isEmpty(announcement.imageUrl?.trim { it <= ' ' })) {
                    Picasso.get().load(announcement.imageUrl).fit()
                        .centerCrop()
                        .into(bannerHolder.binding.featuredImage)
                } else {
                    bannerHolder.binding.featuredImage.setImageResource(R.drawable.ic_big_placeholder)
                }
            } else {
                bannerHolder.binding.featuredImage.setImageResource(R.drawable.ic_big_placeholder)
            }
            // 16 dp converted to pixels for the current density; for example, 48 px at density 3.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f, resources.displayMetrics
            ).toInt()
            // With several banners each card is 66% of the screen wide and 1.05 times that high.
            // For example, a 1080 px screen gives 712 by 748 px cards, and only the last card gets
            // the right margin.
            if (itemCount > 1) {
                bannerHolder.itemView.layoutParams.width = (screenWidth * 0.66).toInt()
                bannerHolder.itemView.layoutParams.height =
                    (screenWidth * 0.66 * 1.05).toInt()
                if (position == itemCount - 1) {
                    (bannerHolder.itemView.layoutParams as RecyclerView.LayoutParams).rightMargin =
                        margin
                } else {
                    (bannerHolder.itemView.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
                }
            } else {
                // A single banner fills the width minus both margins; for example, 1080 − 2 × 48 =
                // 984 px.
                bannerHolder.itemView.layoutParams.width = screenWidth - margin * 2
                (bannerHolder.itemView.layoutParams as RecyclerView.LayoutParams).rightMargin = margin
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = FeaturedItemBinding.inflate(inflater, parent, false)
            return BannerViewHolder(itemBinding)
        }

        inner class BannerViewHolder(val binding: FeaturedItemBinding) :
            ViewHolder(binding.root)
    }

    companion object
}
