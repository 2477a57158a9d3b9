/*
 * Lists audio items with title, formatted duration, file path and album art, and forwards row taps
 * and delete-button taps as positions to two optional callbacks. loadData swaps in the caller's
 * list by reference and redraws all rows. Both callbacks receive an index into that same list, so
 * the owner must look the item up in the list it loaded.
 */
package evbetra.app.speakerlouder90.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemMusicNewBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.getAlbumArt
import evbetra.app.speakerlouder90.util.CommonMethods

class PlaylistSongAdapter : RecyclerView.Adapter<PlaylistSongAdapter.ViewHolder>() {

    var list: ArrayList<AudioDetailsModel> = ArrayList()

    /**
     * Called with the tapped row's position; null means row taps do nothing.
     */
    var singleAudioPlayListener: ((Int) -> Unit)? = null
    /**
     * Called with the position whose delete icon was tapped; null means the icon does nothing.
     */
    var deleteSingleAudio: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    fun loadData(list: ArrayList<AudioDetailsModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = list[position]
        with(holder.binding) {
            txtSongTitle.text = model.title
            txtDuration.text =
                CommonMethods.longToConvertDuration(model.duration ?: 0)
            txtFilePath.text = model.path
            // Art comes from the albumId through getAlbumArt, with ic_song shown as the
            // placeholder; when albumId is null, null is passed as the model.
            Glide.with(ivIcon)
                .load(model.albumId?.getAlbumArt())
                .placeholder(R.drawable.ic_song).into(ivIcon)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMusicNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemMusicNewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Taps on a holder that is no longer bound to a position are ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                singleAudioPlayListener?.invoke(position)
            }

            binding.imgDelete.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                deleteSingleAudio?.invoke(position)
            }
        }
    }
}
