/*
 * Shows playlist names in a RecyclerView and reports a tapped row's position to the selectPlaylist
 * callback. loadData swaps in the caller's list and redraws every row, so the position the
 * callback receives indexes into playList as last loaded.
 */
package evbetra.app.speakerlouder90.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.databinding.ItemListPlaylistBinding
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel

class PlaylistBottomAdapter : RecyclerView.Adapter<PlaylistBottomAdapter.ViewHolder>() {

    var playList: ArrayList<CreatePlaylistModel> = ArrayList()

    /**
     * Set by the owner; while it is null, taps on rows do nothing.
     */
    var selectPlaylist: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return playList.size
    }

    fun loadData(playList: ArrayList<CreatePlaylistModel>) {
        // Keeps the caller's list object by reference, so later edits to that list only show after
        // another notify.
        this.playList = playList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = playList[position]
        holder.binding.txtPlaylistName.text = model.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemListPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemListPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION means the holder is no longer bound to a row, for example during
                // removal, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selectPlaylist?.invoke(position)
            }
        }
    }
}
