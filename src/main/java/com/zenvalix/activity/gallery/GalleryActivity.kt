/*
 * Shows a full-screen photo gallery. The intent extras are parsed by GalleryActivityUri into a
 * start index, a list of large photo URLs and a list of thumbnail URLs; with no extras the
 * activity finishes. A horizontal recycler with a start-gravity pager snap shows the large photos
 * one at a time, and a second recycler shows the thumbnails. The two lists are kept in step
 * through the miniature adapter's currentSelection. A snap moves the thumbnail highlight, and
 * tapping a thumbnail scrolls the large photos to it. onCreate calls initGalleryData before
 * initViews because the views read the lists that initGalleryData sets.
 */
package com.zenvalix.activity.gallery

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenvalix.R
import com.zenvalix.activity.base.BaseActivity
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.navigation.deeplink.uri.GalleryActivityUri
import com.zenvalix.utils.safeGet
import com.zenvalix.utils.view.hide
import com.zenvalix.utils.view.show
import com.github.chrisbanes.photoview.PhotoView
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class GalleryActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    companion object {
        @JvmField
        var BIG_PHOTO_URL_LIST_KEY = "big_photo_url_list"
        @JvmField
        var MINIATURE_URL_LIST_KEY = "miniature_url_list"
        @JvmField
        var SELECTED_INDEX = "SELECTED_INDEX"
    }

    /**
     * These lists are nullable because they take whatever GalleryActivityUri returns; initViews
     * falls back to emptyList for the pager data.
     */
    private var bigPhotoUrlList: List<String>? = ArrayList()
    private var miniatureUrlList: List<String>? = ArrayList()
    private var selectedItemPosition: Int = 0
    private var recyclerMainImage: RecyclerView? = null
    private var recyclerMiniatures: RecyclerView? = null
    private val galleryAdapter = GalleryPagerAdapter()
    /**
     * recyclerMainImage is assigned only in initViews, so a selection made before that scrolls
     * nothing.
     */
    private val miniaturesAdapter: GalleryMiniatureAdapter = GalleryMiniatureAdapter(
            onSelectionChanged = {
                recyclerMainImage?.smoothScrollToPosition(it)
            }
    )
    var deviceHeight = 0
    var deviceWidth = 0
    var bigPhotoHeight = 0
    var smallPhotoWidth = 0
    var smallPhotoHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_gallery)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initGalleryData()
        initViews()
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    /**
     * Calling notifyDataSetChanged rebinds every thumbnail. The highlight they then show comes
     * from the adapter's currentSelection, not from this position.
     */
    override fun onPageSelected(position: Int) {
        selectedItemPosition = position
        recyclerMiniatures!!.smoothScrollToPosition(selectedItemPosition)
        recyclerMiniatures!!.adapter!!.notifyDataSetChanged()
    }

    private fun initGalleryData() {
        intent.extras?.let { b ->
            with(GalleryActivityUri.fromArgs(b)) {
                selectedItemPosition = position
                bigPhotoUrlList = photoGallery
                miniatureUrlList = photoZoom
            }
        } ?: run {
            // finish only schedules closing, so onCreate still goes on to initViews with the
            // initially empty lists.
            finish()
        }
    }

    private fun initViews() {
        findViewById<View>(R.id.back).setOnClickListener { onBackPressed() }
        recyclerMainImage = findViewById<RecyclerView?>(R.id.gallery_pager)?.apply {
            layoutManager = LinearLayoutManager(
                    this@GalleryActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false,
            )
            // Data is set before the adapter is attached; the setter also calls
            // notifyDataSetChanged.
            galleryAdapter.data = bigPhotoUrlList ?: emptyList()
            adapter = galleryAdapter
        }
        recyclerMiniatures = findViewById<RecyclerView?>(R.id.gallery_miniatures)?.apply {
            layoutManager = LinearLayoutManager(
                    this@GalleryActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false,
            )
            setHasFixedSize(true)
            // The data setter resets the highlight to 0; setInitSelection below replaces that with
            // the index from the extras.
            miniaturesAdapter.data = miniatureUrlList ?: emptyList()
            adapter = miniaturesAdapter
        }
        // When the main list snaps to a photo, the thumbnail strip scrolls to it and the highlight
        // moves. onSelectionChanged is not called here, so the main list is not told to scroll
        // back to where it already is.
        GravityPagerSnapHelper(Gravity.START) { position ->
            recyclerMiniatures?.smoothScrollToPosition(position)
            miniaturesAdapter.setSelectionFromCallback(position)
        }.attachToRecyclerView(recyclerMainImage)
        // Highlights the start thumbnail and also scrolls the main list to it. For example, index
        // 3 highlights thumbnail 3 and smooth-scrolls to photo 3.
        miniaturesAdapter.setInitSelection(selectedItemPosition)
    }

    /**
     * This adapter is nested rather than inner, so it touches only its own data and none of the
     * activity's state.
     */
    class GalleryPagerAdapter : RecyclerView.Adapter<GalleryPagerViewHolder>() {

        var data: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): GalleryPagerViewHolder = GalleryPagerViewHolder(parent)

        override fun onBindViewHolder(
                holder: GalleryPagerViewHolder,
                position: Int
        ) = holder.bind(data.safeGet(position))

        override fun getItemCount(): Int = data.size
    }

    class GalleryPagerViewHolder(parent: ViewGroup) : BaseDataViewHolder<String>(
            parent,
            R.layout.view_holder_full_gallery_item
    ) {

        private val imageView: PhotoView = itemView.findViewById(R.id.item_image)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.loading_view)
        /**
         * True from the start of a Picasso load until its success or error callback runs.
         */
        private var isRequestPending = false

        init {
            // Every new holder starts with the spinner showing and the photo hidden.
            setLoadingState()
        }

        override fun bind(data: String?) {
            super.bind(data)
            // A holder that is rebound while its load is still in flight drops the running request
            // and starts one for the new photo.
            if (isRequestPending) {
                Picasso.get().cancelRequest(imageView)
            }
            startRequest()
        }

        // Loads the photo; on error the spinner is hidden and no retry is made.
        private fun startRequest() {
            withData { url ->
                isRequestPending = true
                Picasso.get().load(url).into(imageView, object : Callback {
                    override fun onSuccess() {
                        setImageState()
                        isRequestPending = false
                    }

                    // Stops loading and clears the flag, so a later bind can try again.
                    override fun onError(e: Exception) {
                        progressBar.hide()
                        isRequestPending = false
                    }
                })
            }
        }

        private fun setLoadingState() {
            imageView.hide()
            progressBar.show()
        }

        private fun setImageState() {
            imageView.show()
            progressBar.hide()
        }
    }

    /**
     * The adapter is inner so it can read the activity's miniatureUrlList when binding and
     * counting items.
     */
    inner class GalleryMiniatureAdapter(
            val onSelectionChanged: (Int) -> Unit
    ) : RecyclerView.Adapter<GalleryMiniatureViewHolder>() {

        var data: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
                setCurrentSelection(0)
            }

        /**
         * Index of the highlighted thumbnail; every holder compares its own position against it.
         */
        private var currentSelection = 0

        private fun setCurrentSelection(value: Int) {
            currentSelection = value
            // Passing a payload sends each rebind down the payload branch of onBindViewHolder,
            // which updates only the highlight. For example, with 5 items and a selection of 2,
            // all 5 holders are rebound and only item 2 is marked selected, and no images reload.
            notifyItemRangeChanged(0, itemCount, currentSelection)
        }

        /**
         * This only moves the highlight, because the main list has already scrolled on its own.
         */
        fun setSelectionFromCallback(position: Int) {
            setCurrentSelection(position)
        }

        /**
         * Unlike a snap, this also pushes the position to the main list through
         * onSelectionChanged.
         */
        fun setInitSelection(position: Int) {
            setCurrentSelection(position)
            onSelectionChanged(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GalleryMiniatureViewHolder(
                parent,
                onClickAction = { position ->
                    setCurrentSelection(position)
                    onSelectionChanged(position)
                }
        )

        override fun onBindViewHolder(holder: GalleryMiniatureViewHolder, position: Int) {
            holder.bind(miniatureUrlList.safeGet(position))
        }

        override fun onBindViewHolder(
                holder: GalleryMiniatureViewHolder,
                position: Int,
                payloads: MutableList<Any>
        ) {
            when {
                // With an empty payload (a full bind), super routes to the two-argument overload,
                // which loads the thumbnail before the highlight is set.
                payloads.isEmpty() -> {
                    super.onBindViewHolder(holder, position, payloads)
                    holder.setSelection(currentSelection == position)
                }
                else -> {
                    holder.setSelection(currentSelection == position)
                }
            }
        }

        override fun getItemCount(): Int = miniatureUrlList!!.size
    }

    inner class GalleryMiniatureViewHolder(
            parent: ViewGroup,
            onClickAction: (Int) -> Unit
    ) : BaseDataViewHolder<String>(
            parent,
            R.layout.gallery_miniature_photo
    ) {

        var imgMiniaturePhoto: ImageView = itemView.findViewById(R.id.img_gallery_miniature)


        init {
            // The position is read at click time. While a layout is pending it can be
            // RecyclerView.NO_POSITION (-1), and that value is passed on as it is.
            imgMiniaturePhoto.setOnClickListener { onClickAction(getAbsoluteAdapterPosition()) }
        }

        override fun bind(data: String?) {
            super.bind(data)
            withData {
                // noFade makes Picasso show the thumbnail without its fade-in animation.
                Picasso.get().load(it).noFade().into(imgMiniaturePhoto)
            }
        }


        /**
         * A selected thumbnail gets a gray background at full opacity; all others get a
         * transparent background at 0.8 alpha.
         */
        fun setSelection(isSelected: Boolean) {
            if (isSelected) {
                imgMiniaturePhoto.setBackgroundColor(
                        ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                        )
                )
                imgMiniaturePhoto.alpha = 1.0f
            } else {
                imgMiniaturePhoto.setBackgroundColor(
                        ContextCompat.getColor(
                                itemView.context,
                                R.color.transparent
                        )
                )
                imgMiniaturePhoto.alpha = 0.8f
            }
        }
    }
}
