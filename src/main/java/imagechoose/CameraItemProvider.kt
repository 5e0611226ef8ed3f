/*
 * Adapter for the photo grid. It loads images with coil, always puts the take-photo icon at
 * position 0, and routes each tap to one of two callbacks that the owner sets.
 */
package imagechoose

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.valrenex.toonface.R
import media.ImageItem
import java.io.File

/** The photo grid; item 0 is the take-photo cell. */
class CameraItemProvider : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<ImageItem> = emptyList()
        set(value) {
            field = value
            // Assigning any new list rebinds the whole grid.
            notifyDataSetChanged()
        }
    var onItemClick: ((ImageItem) -> Unit)? = null
    var onTakePhotoClick: (() -> Unit)? = null

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (holder.itemView as ImageView).load(if (position == 0) R.drawable.ic_take_photo else File(item.path))
        // The position is captured at bind time. Cell 0 calls onTakePhotoClick and any other cell
        // calls onItemClick with the bound item; a null callback ignores the tap.
        holder.itemView.setOnClickListener { if (position == 0) onTakePhotoClick?.invoke() else onItemClick?.invoke(item) }
    }
}
