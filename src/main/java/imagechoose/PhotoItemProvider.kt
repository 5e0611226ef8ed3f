/*
 * Adapter for the folder popup's list. updateFolders swaps in a new list and redraws, each row
 * shows a folder's name and photo count, and a tap hands that folder to onItemClick.
 */
package imagechoose

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrenex.toonface.R
import media.ImageFolder

/** The folder list of the folder popup: name and photo count. */
class PhotoItemProvider : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var folders: List<ImageFolder> = emptyList()
    var onItemClick: ((ImageFolder) -> Unit)? = null

    fun updateFolders(list: List<ImageFolder>) {
        folders = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = folders[position]
        (holder.itemView as TextView).text = "${folder.name} (${folder.items.size})"
        // With no onItemClick set, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(folder) }
    }
}
