/*
 * Renders each BabyResultModel in list as a square thumbnail and tracks one selected index. Glide
 * loads the baby image, and the model's optional border is laid over it as the image foreground.
 * The selected row gets the select_art frame as its row foreground. A tap moves the selection,
 * rebinds the old and new rows, and publishes the index through position.
 */
package com.bf.babymarker.ui.home.fragment.result.baby_predict

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.R
import com.bf.babymarker.data.result_model.BabyResultModel
import com.bumptech.glide.Glide

/**
 * The frame variants of one baby result as square thumbnails: the baby image with its border drawn
 * over it. A tap selects the row and posts its index to [position].
 */
class RecycleAdapter(
    private val list: MutableList<BabyResultModel>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<RecycleAdapter.ItemViewHolder>() {

    private val _position = MutableLiveData<Int>()

    /** Index of the variant the user tapped last. */
    val position: LiveData<Int> = _position

    /**
     * Starts at the first model flagged isSelected. With none flagged, indexOfFirst gives -1,
     * which is raised to 0, so the first row is framed. After that, only taps change it.
     */
    private var selected = list.indexOfFirst { it.isSelected }.coerceAtLeast(0)

    inner class ItemViewHolder(private val row: FrameLayout, private val image: ImageView) :
        RecyclerView.ViewHolder(row) {
        fun bind(index: Int) {
            val model = list[index]
            Glide.with(activity).load(model.babyImage).centerCrop().into(image)
            // A null border clears any foreground left over from the row's previous bind.
            image.foreground = model.border?.let { AppCompatResources.getDrawable(activity, it) }
            row.foreground =
                if (index == selected) AppCompatResources.getDrawable(activity, R.drawable.select_art) else null
            row.setOnClickListener {
                val old = selected
                selected = index
                // Rebinding both rows moves the frame. Tapping the already selected row rebinds it
                // twice and sets the same index again, which observers still receive.
                notifyItemChanged(old)
                notifyItemChanged(index)
                _position.value = index
            }
        }
    }

    /**
     * For example, a list 120 pixels tall with 10 pixels of padding at top and bottom gives
     * 100-by-100 rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Square rows as tall as the list.
        val size = parent.height - parent.paddingTop - parent.paddingBottom
        val image = ImageView(activity)
        val row = FrameLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            addView(image, FrameLayout.LayoutParams(size, size))
        }
        return ItemViewHolder(row, image)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = list.size
}
