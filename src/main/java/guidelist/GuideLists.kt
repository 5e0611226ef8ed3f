package guidelist

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The guide's state holder (injected; the guide keeps no state in it yet). */
class GuideModel

/** A grid of the guide's sample images (drawable ids). */
open class GuideAdapter : RecyclerView.Adapter<GuideAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private var items: List<Int> = emptyList()

    fun submitList(list: List<Int>) {
        items = list
        /**
         * Replaces the whole list. Every row rebinds, with no diff.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With a WRAP_CONTENT height, each image keeps its aspect ratio.
        adjustViewBounds = true
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(items[position])
        // The position is read at tap time, not bind time, so it stays right after rows shift. It
        // is NO_POSITION (-1) once the holder is unbound.
        holder.image.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    /**
     * Taps are dropped unless a subclass overrides this.
     */
    protected open fun onItemClick(pos: Int) {}
}

/** Page 1's images; a tap is told to the listener. */
class PagerModel : GuideAdapter() {
    interface Listener {
        fun onItemClick(pos: Int)
    }

    var listener: Listener? = null

    override fun onItemClick(pos: Int) {
        listener?.onItemClick(pos)
    }
}
