/*
 * Shows playlists by name and reports taps back by position. The owner sets the list with loadData
 * and assigns the two callbacks. Each row resolves its current position at click time before
 * calling selectPlaylist (row tap) or deletePlaylist (delete icon). The adapter keeps no selection
 * state of its own.
 */
package evbetra.app.speakerlouder90.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.databinding.ItemPlaylistNewBinding
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

class AllPlaylistAdapter : RecyclerView.Adapter<AllPlaylistAdapter.ViewHolder>() {
    var playList: ArrayList<CreatePlaylistModel> = arrayListOf()
    var selectPlaylist: ((pos: Int) -> Unit)? = null
    var deletePlaylist: ((pos: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return playList.size
    }

    /**
     * Keeps the caller's ArrayList itself rather than a copy, so later edits to it appear only
     * after another notify call.
     */
    fun loadData(playList: ArrayList<CreatePlaylistModel>) {
        this.playList = playList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = playList[position]
        holder.binding.txtPlaylistName.text = model.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPlaylistNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class ViewHolder(val binding: ItemPlaylistNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val currentPos = bindingAdapterPosition
                // No position exists while the row is being removed or before layout, so such a
                // tap is dropped instead of reporting a stale index.
                if (currentPos == RecyclerView.NO_POSITION) return@setOnClickListener
                selectPlaylist?.invoke(currentPos)
            }
            binding.imgDelete.setOnClickListener {
                val currentPos = bindingAdapterPosition
                if (currentPos == RecyclerView.NO_POSITION) return@setOnClickListener
                deletePlaylist?.invoke(currentPos)
            }

        }
    }
}
